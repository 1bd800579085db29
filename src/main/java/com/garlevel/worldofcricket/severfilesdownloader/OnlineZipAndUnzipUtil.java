/*
 * Downloads a zip archive from the URL passed as the first execute() argument and extracts it for
 * the resource slot given to the constructor, reporting to the ExternalResourcesDownloadingStatus
 * callbacks. doInBackground writes the archive to the app's external files directory when external
 * media is mounted writable with enough free space, and otherwise to a private internal file,
 * publishing percent progress to the horizontal dialog opened in onPreExecute. When the download
 * returns "true", onPostExecute starts a plain thread that runs unzip on the matching zip path and
 * output directory. unzip appends each extracted name to OnlineDataCallBacks.getFileNameVector(id)
 * and, on success, stores the count and the list in GlobalStorage; both phases share the dialog
 * and stream fields.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The String parameter is the archive URL, progress values are integer percent strings, and the
 * result is "true" or "false".
 */
public class OnlineZipAndUnzipUtil extends AsyncTask<String, String, String> {

    public static long size = 1605632;
    static String StorezipFileLocation = "WorldOfCricketZip";
    static String storePath = "WorldOfCricket";
    /**
     * Built once when the class loads, so Resources.getDownloadDirectory() is read at that moment
     * and later changes are not picked up.
     */
    private static String DirectoryNameForDownloadExternal = storePath + "/" + Resources.getDownloadDirectory();

    private long startTime;
    ProgressDialog dialog = null;
    /**
     * Receives unzipStart, unzipComplete and unzipFailed for this task's id.
     */
    ExternalResourcesDownloadingStatus resources = OnlineDataCallBacks.getInstance();
    int noOfFiles = 0;
    /**
     * Slot index that selects the name vector, the GlobalStorage keys and the callback target.
     */
    private int id;

    public OnlineZipAndUnzipUtil(int id){
        this.id = id;
    }


	/**
	 * Must run on the UI thread, which onPreExecute provides. The dialog cannot be cancelled by
	 * the user and runs from 0 to 100, matching the percent strings sent to onProgressUpdate.
	 */
	public void showDailog(String mesg) {
        dialog = new ProgressDialog(CricketGameActivity.getInstance());
        dialog.setMessage(mesg);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);


        dialog.show();
    }

    /**
     * Absolute path made of the app-specific external files directory, then WorldOfCricket/, then
     * the download directory name.
     */
    public static String getExternalPath(){
        return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/"+DirectoryNameForDownloadExternal;
    }
    /**
     * Returns a bare relative name, which callers pass to Context methods such as getDir rather
     * than using it as a file path.
     */
    public static String getInternalPath(){
        return storePath;
    }

    public static String getExternalPathForZip(){
        return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/"+StorezipFileLocation;
    }
    /**
     * The name is relative, so unzip takes its internal branch: new File(...).isAbsolute() is
     * false for it.
     */
    public static String getInternalPathForZip(){
        return StorezipFileLocation;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
String mesg =    StringConstant.downloading_files_please_wait ;
showDailog(mesg);
        resources.unzipStart(id);

    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // values[0] is always an integer string built by publishProgress in this class, e.g. "50".
        if (dialog!=null){dialog.setProgress(Integer.parseInt(values[0]));}


    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // result is "true" only after the download loop finished without an exception and "false"
        // otherwise, so it is never null here.
        if (result.equalsIgnoreCase("true")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Extraction gets its own thread because onPostExecute runs on the UI
                        // thread. The same media check chooses between external and internal
                        // again, so the zip is read back from where it was written.
                        if (checkExternalMedia() && isExtrenalStorageAvailable(ZipAndUnzipUtil.size)) {
                            unzip(new String[]{getExternalPathForZip(), getExternalPath()});
                        } else {
                            unzip(new String[]{getInternalPathForZip(), getInternalPath()});
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // The failure paths in doInBackground may already have dismissed the dialog and set it
            // to null, which is why it is checked for null here.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            } catch (Exception e) {

            }

        }
 

        // startTime is set at the start of doInBackground, so this logs the download plus
        // post-execute time and not the extraction, which is still running on the new thread.
        Log.v("Size", "Time  unzip: " + Math.abs(System.currentTimeMillis() - startTime));

    }
    /**
     * unzip only appends names, so clearing the vector for id before a new run keeps names from an
     * earlier run from being counted again.
     */
    public static void reset(int id){
        OnlineDataCallBacks.getFileNameVector(id).removeAllElements();
    }

    InputStream inputstream = null;

    @Override
    protected String doInBackground(String... params) {
        startTime = System.currentTimeMillis();
        outputStream = null;
        inputstream = null;
        System.out.println("Calling onlineZipAndUnzip doinBackground: " + params[0]);
        try {
            if(CricketGameActivity.checkInternetConnection()) {
                URL url = new URL(params[0]);
                // The multi-argument URI constructor percent-encodes characters that are not
                // allowed in a URL, e.g. the path "/packs/a b.zip" becomes "/packs/a%20b.zip"
                // before the connection opens.
                url = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef()).toURL();
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setDoInput(true);
                c.setRequestMethod("GET");
                c.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                c.setConnectTimeout(10000);
                c.connect();

                // Byte count reported by the server; it serves both as the free-space test and as
                // the divisor for progress.
                int lenghtOfFile = c.getContentLength();
                DataInputStream input = new DataInputStream(c.getInputStream());

                byte data[] = new byte[1024];

                long total = 0;
                int count;
                // Free space is measured on the shared external storage root, while the file goes
                // under the app-specific external files directory.
                if (checkExternalMedia() && isExtrenalStorageAvailable(lenghtOfFile)) {

                    outputStream = new FileOutputStream(getExternalPathForZip());
                    while ((count = input.read(data)) != -1) {
                        // total is a long so that total * 100 cannot overflow an int on large
                        // archives; e.g. 512000 of 1024000 bytes gives 50.
                        total += count;
                        // publishing the progress....
                        this.publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        outputStream.write(data, 0, count);
                    }
                    outputStream.close();

                } else if (isInternalStorageAvailable(lenghtOfFile)) {

                    File f = new File(getInternalPathForZip());
                    // openFileOutput takes a bare name, so the archive becomes a private file
                    // named WorldOfCricketZip in the app's internal files directory.
                    outputStream = CricketGameActivity.getInstance().openFileOutput(f.getName(), Context.MODE_PRIVATE);

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        this.publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        outputStream.write(data, 0, count);
                    }
                    outputStream.close();
                }
                input.close();
                result = "true";

            } else {
                // With no connection nothing is downloaded: the unzip-start flag for id is cleared
                // and the user is alerted.
                OnlineDataCallBacks.getInstance().setUnzipStart(false,id);
                CricketGameActivity.showInfoAlert("Please check your Internet connetion", "Check Network");
                result = "false";
            }
        }catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            OnlineDataCallBacks.getInstance().setUnzipStart(false,id);
            resources.unzipFailed(e.getMessage(), id);
            result = "false";

            e.printStackTrace();
        }
        return result;

    }

    /**
     * True only when the shared external storage root has strictly more free bytes than requested.
     */
    public static boolean isExtrenalStorageAvailable(long lenghtOfFile) {
        File external = Environment.getExternalStorageDirectory();
        return external.getFreeSpace() > lenghtOfFile;
    }

    /**
     * Same test, applied to the app's internal files directory.
     */
    public static boolean isInternalStorageAvailable(long lenghtOfFile){
        File external = CricketGameActivity.getInstance().getFilesDir();
        return external.getFreeSpace() > lenghtOfFile;
    }





    FileOutputStream outputStream = null;
    ZipInputStream zis = null;
    String result = "";


    /**
     * params[0] is the zip path and params[1] the output directory. Whether params[0] is absolute
     * decides how the zip is read.
     */
    public void unzip(String[] params) throws IOException {
        inputstream = null;
        outputStream = null;
        try {
            
            if (checkExternalMedia() && new File(params[0]).isAbsolute()) {

                inputstream = new FileInputStream(params[0]);
                zis = new ZipInputStream(new BufferedInputStream(inputstream));
                File f1 = new File(params[0]);
                ZipEntry ze;
                int count, lenghtOfFile = (int) f1.length();
                int total = 0;
                byte[] buffer = new byte[8192];
                String filePath = params[1];
                while ((ze = zis.getNextEntry()) != null) {

                    // drop the top-level folder from the entry path
                    String name = ze.getName();
                    // Strips everything up to and including the first slash, e.g.
                    // "Pack/img/ball.png" becomes "img/ball.png"; names with no slash are kept as
                    // they are.
                    if (ze.getName().contains("/")) {
                        int no = ze.getName().indexOf("/");
                        name = ze.getName().substring((no + 1), ze.getName().length());
                    }
                    // Resolved against filePath; an entry such as "../x.png" resolves outside it
                    // and fails the canonical-path test below.
                    File file = new File(filePath, name);

                    // skip entries that would land outside the target directory
                    if (!file.getCanonicalPath().startsWith(new File(filePath).getCanonicalPath() + File.separator))
                        continue;

                    // Directory entries are skipped before they are recorded, so only files enter
                    // the name vector.
                    if (ze.isDirectory())
                        continue;

                    //To get File names and store into Vector so that I can remove these file names
                    //while removing resourcs.
                    OnlineDataCallBacks.getFileNameVector(id).add(file.getName());


                    File dir = ze.isDirectory() ? file : file.getParentFile();
                    // Creates any missing parent folders. If that fails, the whole extraction is
                    // aborted through the catch below.
                    if (!dir.isDirectory() && !dir.mkdirs())
                        throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                    if (ze.isDirectory())
                        continue;
                    // Closes the previous entry's stream before opening the next one; the last
                    // stream is closed in finally.
                    if (outputStream != null)
                        outputStream.close();
                    outputStream = new FileOutputStream(file);

                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each loop copies exactly one entry.
                    while ((count = zis.read(buffer)) != -1) {
                        total += count;
                        this.publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        outputStream.write(buffer, 0, count);

                    }

                }
            } else {
                File f1 = new File(params[0]);
                // The internal branch opens the zip with openFileInput using only its base name,
                // matching how doInBackground wrote it.
                zis = new ZipInputStream(CricketGameActivity.getInstance().openFileInput(f1.getName()));
                ZipEntry zipEntry;

                byte[] buffer = new byte[8192];
                int count;
                int total = 0;
                int lenghtOfFile = (int) f1.length();

                File mydir = CricketGameActivity.getInstance().getDir(getInternalPath(), Context.MODE_PRIVATE); 
                while ((zipEntry = zis.getNextEntry()) != null) {

                    // mydir only serves to build this File. The bytes are written below through
                    // openFileOutput with file.getName(), so entries land flat in the app's files
                    // directory and two entries with the same base name end up as one file.
                    File file = new File(mydir, zipEntry.getName());
                    // Checks the existing file system, not the entry, and skips names that already
                    // exist as a directory under mydir. Unlike the external branch, the full entry
                    // name is what gets recorded.
                    if (file.isDirectory())
                        continue;

                    //To get File names and store into Vector so that I can remove these file names
                    //while removing resourcs.
                    OnlineDataCallBacks.getFileNameVector(id).add(zipEntry.getName());

                    if (outputStream != null)
                        outputStream.close();
                    outputStream = CricketGameActivity.getInstance().openFileOutput(file.getName(), Context.MODE_PRIVATE);  // to store resources file in internal memory

                    while ((count = zis.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, count);
                        total += count;
                        // Progress is published only when the length is non-zero, which avoids
                        // division by zero.
                        if (lenghtOfFile != 0)
                            this.publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }


                }
            }
            // Reached only after every entry has been extracted.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            /** Zip Download done */
            resources.unzipComplete(id);
            // The count and the name list are stored under the keys indexed by id.
            noOfFiles = OnlineDataCallBacks.getFileNameVector(id).size();
            GlobalStorage.getInstance().addValue(OnlineDataCallBacks.noOffileString[id], noOfFiles);
            GlobalStorage.getInstance().addValue(OnlineDataCallBacks.fileNameString[id], OnlineDataCallBacks.getFileNameVector(id));
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // Any failure reports a fixed message rather than the exception text.
            resources.unzipFailed(StringConstant.Failed_to_download_data, id);
            e.printStackTrace();
        } finally {

            // Closes whichever streams are still open; the last entry's output stream is closed
            // only here.
            try {
                if (outputStream != null)
                    outputStream.close();
                if (zis != null)
                    zis.close();
                if (inputstream != null)
                    inputstream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a single zero byte into a .nomedia file in filePath; Android media scanning skips
     * directories that contain such a file. Errors are only printed.
     */
    private void writeNoMediaFile(String filePath) {
        try {
            File noMedia = new File(filePath, ".nomedia");

            if (noMedia.exists()) {
                Log.v("LFC", ".no media appears to exist already, returning without writing a new file");
            }

            FileOutputStream noMediaOutStream = new FileOutputStream(noMedia);
            noMediaOutStream.write(0);
            noMediaOutStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount or any other state counts as
     * unavailable.
     */
    public static boolean checkExternalMedia() {
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }


}

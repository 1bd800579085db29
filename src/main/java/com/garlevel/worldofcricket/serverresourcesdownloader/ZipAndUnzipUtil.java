/*
 * Downloads a zip archive over HTTP in the background and extracts it into a folder of files. The
 * zip goes to external storage when that is mounted writable and has room, and otherwise to
 * app-private storage. onPreExecute shows a progress dialog and signals the start. doInBackground
 * streams the download and publishes percentages. On success, onPostExecute starts a plain thread
 * that runs unzip with the same kind of storage choice. unzip appends each extracted name to the
 * static fileName vector and saves the vector and its count in GlobalStorage, which load() reads
 * back on a later start.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.server.ServerSettings;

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
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipAndUnzipUtil extends AsyncTask<String, String, Integer> {

	/**
	 * Set by load() from the stored "zipUrl" value or by setDafaultZipUrl(); doInBackground
	 * downloads whatever URL arrives in params[0], not this field.
	 */
	public static String zipURL = null;

	public static String UrlFor_LFC_ = ServerSettings.DOWNLOAD_URL;

	public static String UrlFor_Playblazer_ = "https://cdn.playblazer.com/staticfiles/app/YOUR_APP_ID/";

	public static String UrlFor_Amazon_ = ServerSettings.DOWNLOAD_URL;

	/**
	 * Assigned only by setDafaultZipUrl(), so it stays empty when load() takes the stored URL
	 * instead.
	 */
	public static String url_final = "";

	/**
	 * Byte threshold that onPostExecute passes to isExtrenalStorageAvailable when choosing where
	 * to unzip; the download step uses the server's content length instead.
	 */
	public static  long size = 1605632L;

	/**
	 * Static and shared by every instance: unzip appends to it, load() replaces it with the stored
	 * vector, and reset() empties it.
	 */
	static Vector fileName = new Vector();

	private static String  fileNameString = "TotalFiles";

	private static String noOffileString = "noOfFiles";

	static String StorezipFileLocation = "WorldOfCricketZip";

	static String StorePath = "WorldOfCricket";

	/**
	 * Built once at class initialisation, so Resources.getDownloadDirectory() is read only the
	 * first time the class loads.
	 */
	private static String DirectoryNameForDownloadExternal = StorePath + "/" + Resources.getDownloadDirectory();

	public static Vector getFileNameVector() {
		return fileName;
	}

	private long startTime;

	/**
	 * Created asynchronously on the UI handler, so it may still be null when progress arrives or a
	 * failure path runs; every use checks for null first.
	 */
	ProgressDialog dialog = null;
	ExternalResourcesDownloadingStatus resources = CallBacks.getInstance();
	int noOfFiles = 0;
	/**
	 * These streams are fields so the finally block in unzip can close whichever one was last
	 * opened.
	 */
	InputStream inputstream = null;
	FileOutputStream outputStream = null;
	ZipInputStream zis = null;

	/**
	 * Only posts the dialog creation to the main handler and returns at once; dialog is assigned
	 * later on the UI thread.
	 */
	public void showDailog(final String mesg) {

		CricketGameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				dialog = new ProgressDialog(CricketGameActivity.getInstance());
				dialog.setMessage(mesg);
				dialog.setIndeterminate(false);
				dialog.setMax(100);
				dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				dialog.setCancelable(false);
				dialog.show();
			}
		});

	}

	/**
	 * A stored vector replaces the static one; when nothing is stored, the existing vector is
	 * cleared instead, so earlier names never mix with a fresh session.
	 */
	public static void load(){

		if (GlobalStorage.getInstance().getValue("zipUrl") == null) {
			setDafaultZipUrl();
		} else {
			zipURL = (String) GlobalStorage.getInstance().getValue("zipUrl");
		}

		if (GlobalStorage.getInstance().getValue(fileNameString) != null) {
			fileName = (Vector) GlobalStorage.getInstance().getValue(fileNameString);
		} else {
			fileName.removeAllElements();
		}

		if (fileName == null) {
			fileName = new Vector();
			fileName.removeAllElements();
		}

	}

	public static void setDafaultZipUrl() {
		zipURL = UrlFor_Amazon_ + "STADIUM_2_Xres.zip";
		url_final = zipURL;
	}

	/**
	 * Yields the app's external files directory followed by WorldOfCricket and the download
	 * directory name; unzip writes entries below it.
	 */
	public static String getExternalPath() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/" + DirectoryNameForDownloadExternal;
	}

	/**
	 * Relative name, used only on the internal path: getDir turns it into a private directory and
	 * openFileOutput uses it only by name.
	 */
	public static String getInternalPath() {
		return StorePath;
	}

	/**
	 * Full path of the saved archive; the zip is stored as a plain file with this name and no
	 * extension.
	 */
	public static String getExternalPathForZip() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/" + StorezipFileLocation;
	}

	public static String getInternalPathForZip() {
		return StorezipFileLocation;
	}

	int result = -1;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showDailog(StringConstant.downloading_files_please_wait);
		resources.unzipStart(3);

	}

	@Override
	protected void onProgressUpdate(String... values) {
		if (dialog != null) {
			// values[0] is the whole-number percentage string passed to publishProgress.
			dialog.setProgress(Integer.parseInt(values[0]));
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// 0 means the download finished, 1 means there was no connection and 2 means an exception
		// was thrown.
		if (result == 0) {

			// Unzipping runs on its own thread because onPostExecute runs on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// External paths are chosen only when the media is writable and has more
						// than size bytes free; otherwise unzip gets the bare internal names.
						if (checkExternalMedia() && isExtrenalStorageAvailable(size)) {
							unzip(new String[] { getExternalPathForZip(), getExternalPath() });
						} else {
							unzip(new String[] { getInternalPathForZip(), getInternalPath() });
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		}else{
			
			// The dialog is a UI object, so the dismissal is posted to the main handler.
			CricketGameActivity.getHandler().post( new Runnable() {
				
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}					
				}
			});
			
		}

		// The unzip thread started above is not awaited, so this logs the time from the start of
		// doInBackground to now, not to the end of extraction.
		Log.v("Size", "Time  unzip: " + Math.abs(System.currentTimeMillis() - startTime));

	}

	public static void reset(){
		fileName.removeAllElements();
	}

	@Override
	protected Integer doInBackground(String... params) {
		startTime = System.currentTimeMillis();
		outputStream = null;
		inputstream = null;

		try {

			System.out.println("Calling URL doinBackground: " + params[0]);

			if (CricketGameActivity.checkInternetConnection()) {

				URL url = new URL(params[0]);
				// The multi-argument URI constructor quotes characters that are illegal in a URL,
				// so a path such as "a b.zip" becomes "a%20b.zip" before connecting.
				URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
						url.getPath(), url.getQuery(), url.getRef());
				url = uri.toURL();

				// open a connection to the site
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setConnectTimeout(10000);
				connection.connect();

				// Used both as the free-space requirement and as the percentage denominator: with
				// 2,000,000 bytes and 500,000 read so far, progress is 25.
				int lenghtOfFile = connection.getContentLength();

				DataInputStream input = new DataInputStream(connection.getInputStream());
				byte data[] = new byte[1024];
				long total = 0;
				int count;

				// Store zip File.
				if (checkExternalMedia() && isExtrenalStorageAvailable(lenghtOfFile)) {

					outputStream = new FileOutputStream(getExternalPathForZip());
					while ((count = input.read(data)) != -1) {
						total += count;

						resources.setProgressBarUpdate((int) (total * 100 / lenghtOfFile));
						// publishing the progress....
						publishProgress("" + (int) (total * 100 / lenghtOfFile));
						outputStream.write(data, 0, count);
					}

					outputStream.close();
				} else if (isInternalStorageAvailable(lenghtOfFile)) {

					// Only the file name is used; openFileOutput places it in the app's private
					// files directory.
					File f = new File(getInternalPathForZip());
					outputStream = CricketGameActivity.getInstance().openFileOutput(f.getName(), Context.MODE_PRIVATE);
					while ((count = input.read(data)) != -1) {
						total += count;
						resources.setProgressBarUpdate((int) (total * 100 / lenghtOfFile));
						// publishing the progress....
						publishProgress("" + (int) (total * 100 / lenghtOfFile));
						outputStream.write(data, 0, count);
					}

					outputStream.close();
				}

				// Also reached when neither storage branch ran; then nothing was saved, yet result
				// still becomes 0.
				input.close();
				result = 0;
			} else {
				// Without a connection, the start flag is reset and an alert is shown, and unzip
				// never runs because result is 1.
				CallBacks.getInstance().setUnzipStart(false);
				CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
						StringConstant.CHECK_CONNECTION);
				result = 1;
			}

		} catch (Exception e) {

			// Any failure while connecting or writing ends here; the dialog is closed and
			// listeners get the failure message.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			CallBacks.getInstance().setUnzipStart(false);
			resources.unzipFailed(StringConstant.Failed_to_download_data);
			result = 2;
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Checks the free space of the primary external storage root and requires it to exceed size
	 * strictly, so equal space counts as not enough.
	 */
	public static boolean isExtrenalStorageAvailable(long size) {// here your
																	// size in
																	// byte
		File external = Environment.getExternalStorageDirectory();
		long free = external.getFreeSpace();
		return (free > size);
	}

	public static boolean isInternalStorageAvailable(long size) {// here your
																	// size in
																	// byte
		File external = CricketGameActivity.getInstance().getFilesDir();
		long free = external.getFreeSpace();
		return (free > size);
	}

	public void unzip(String[] params) throws IOException {

		inputstream = null;
		outputStream = null;

		try {

			// A relative params[0] means the caller chose internal storage, so that case falls
			// through to the openFileInput branch.
			if (checkExternalMedia() && new File(params[0]).isAbsolute()) {
				inputstream = new FileInputStream(params[0]);
				zis = new ZipInputStream(new BufferedInputStream(inputstream));

				File f1 = new File(params[0]);
				int lenghtOfFile = (int) f1.length();
				int total = 0;

				ZipEntry ze;
				int count;
				byte[] buffer = new byte[8192];
				String filePath = params[1];
				File file = null;
				File dir = null;

				while ((ze = zis.getNextEntry()) != null) {
					String name = ze.getName();

					// Drops everything up to the first slash, so "pack/img/a.png" is written as
					// "img/a.png" and "top.png" keeps its name.
					if (ze.getName().contains("/")) {
						int no = ze.getName().indexOf("/");
						name = ze.getName().substring(no + 1, ze.getName().length());
					}

					file = new File(filePath, name);
					if (ze.isDirectory()) {
						continue;
					}

					// skip entries that would be written outside the target directory
					if (!file.getCanonicalPath().startsWith(new File(filePath).getCanonicalPath() + File.separator)) {
						continue;
					}

					// Only the base name is recorded on this path, while the internal branch
					// records the full entry name.
					fileName.add(file.getName());

					// Directory entries were already skipped, so dir is always the parent of the
					// target file.
					dir = ze.isDirectory() ? file : file.getParentFile();

					if (!dir.isDirectory() && !dir.mkdirs())
						throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
					if (ze.isDirectory())
						continue;

					outputStream = new FileOutputStream(file);
					while ((count = zis.read(buffer)) != -1) {
						total += count;
						// total counts extracted bytes across all entries, but the denominator is
						// the size of the compressed zip file.
						publishProgress("" + (int) (total * 100 / lenghtOfFile));
						outputStream.write(buffer, 0, count);
					}
					outputStream.close();

				}
			} else {

				File f1 = new File(params[0]);
				zis = new ZipInputStream(CricketGameActivity.getInstance().openFileInput(f1.getName()));
				ZipEntry zipEntry;
				int count;
				byte[] buffer = new byte[8192];
				int total = 0;
				int lenghtOfFile = (int) f1.length();

				File file;
				// Here file is used for its isDirectory test and its base name; the data goes
				// through openFileOutput under that base name, not into mydir.
				File mydir = CricketGameActivity.getInstance().getDir(getInternalPath(), Context.MODE_PRIVATE);
				while ((zipEntry = zis.getNextEntry()) != null) {
					file = new File(mydir, zipEntry.getName());

					if (file.isDirectory()) {
						continue;
					}

					fileName.add(zipEntry.getName());

					outputStream = CricketGameActivity.getInstance().openFileOutput(file.getName(), Context.MODE_PRIVATE);
					while ((count = zis.read(buffer)) != -1) {
						outputStream.write(buffer, 0, count);
						total += count;
						// Progress is skipped when the length reads as 0, which avoids dividing by
						// zero.
						if (lenghtOfFile != 0) {
							publishProgress("" + (int) (total * 100 / lenghtOfFile));
						}
					}
					outputStream.close();

				}
			}

			// Reached only when every entry was written; the dialog closes, listeners hear of
			// completion, and the name list and its count are saved for load().
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			resources.unzipComplete();
			noOfFiles = fileName.size();
			GlobalStorage.getInstance().addValue(noOffileString, noOfFiles);
			GlobalStorage.getInstance().addValue(fileNameString, fileName);
		} catch (Exception e) {

			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Any extraction failure leaves the names collected so far in fileName but never saves
			// them to GlobalStorage.
			resources.unzipFailed("Failed to download data, please try again.");
			e.printStackTrace();
		} finally {

			// Closes whatever streams remain open on both the success and failure paths; a close
			// error is only printed.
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
	 * Returns true only for MEDIA_MOUNTED, because a read-only mount leaves the writable flag
	 * false.
	 */
	public static boolean checkExternalMedia() {
		boolean mExternalStorageWriteable = false;
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Can't read or write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		return mExternalStorageAvailable && mExternalStorageWriteable;
	}

}

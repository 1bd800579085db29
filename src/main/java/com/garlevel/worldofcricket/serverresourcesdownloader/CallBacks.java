/*
 * Tracks whether the downloaded stadium data archive is present, and drives its download and unzip
 * through the status callbacks this class implements. load() restores the stored flags, clears
 * them when the installed app version changed, and checks the expected files on disk.
 * checkDataStatus() is the gate callers use before they need the data; when the data is missing it
 * offers a dialog whose YES button leads to unzipData(). unzipData() then checks free space,
 * permission and network before callForUnzipData() starts a fresh ZipAndUnzipUtil on zipURL. State
 * lives in a lazily created singleton plus static fields, and isClickOnResort decides whether
 * callback results are shown to the user.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

public class CallBacks implements ExternalResourcesDownloadingStatus {
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 90;
    static CallBacks instance = null;
    /**
     * Holds the id passed to unzipStart() while an unzip runs; -1 means none, and it returns to -1
     * on completion, on final failure, or when no network is found.
     */
    private static int resortDataDownding = -1;
    /**
     * Key under which the last seen app versionName is stored; curentApkVersion caches it and
     * stays "0.0" until load() sets it.
     */
    private static String apkVersionKey = "curentApkVersionStr";
    private static String curentApkVersion = "0.0";
    /**
     * Most recent ZipAndUnzipUtil task, replaced on every callForUnzipData() call.
     */
    static ZipAndUnzipUtil unzipInsatnce = null;
    boolean isStartTogetZipFileUrl;
    int progreePercent = 0;
    /**
     * Set by checkDataStatus() when a network is present; completion and failure callbacks show
     * alerts only while it is true, and reset() clears it.
     */
    private boolean isClickOnResort = false;
    private boolean isStadiumDataAvilable = false;
    /**
     * GlobalStorage key for the persisted availability flag, written by unzipComplete() and read
     * by loaddownloadedDataInformation().
     */
    private String stadiumDataAvilableKey = "kitchenDataAvil";
    private boolean isUnzippingStart = false;
    private boolean isDownloadDataForVersion_0 = false;
    AlertDialog myDownloadDialogBox = null;

    /**
     * Lazy and unsynchronized; the static methods below reach the same object through
     * getInstance(), so all callers share these flags.
     */
    public static CallBacks getInstance() {
        if (instance == null) {
            instance = new CallBacks();
        }
        return instance;
    }

    /**
     * Any exception is swallowed, leaving the flags as far as they were set before it.
     */
    public void load() {
        try {
            loaddownloadedDataInformation();
            PackageInfo pInfo = CricketGameActivity.getInstance().getPackageManager()
                    .getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0);
            String apkVersion = pInfo.versionName;
            // Example: stored "1.2" and installed "1.3" resets the archive state, clears
            // availability and stores "1.3"; equal versions, compared ignoring case, change
            // nothing.
            if (GlobalStorage.getInstance().getValue(apkVersionKey) != null) {
                curentApkVersion = (String) GlobalStorage.getInstance().getValue(apkVersionKey);
                if (!curentApkVersion.equalsIgnoreCase(apkVersion)) {
                    ZipAndUnzipUtil.reset();
                    // Only the in-memory flag is cleared; the value under stadiumDataAvilableKey
                    // is not rewritten here.
                    setDataAvilable(false);
                    curentApkVersion = apkVersion;
                    GlobalStorage.getInstance().addValue(apkVersionKey, apkVersion);
                }
            } else {
                curentApkVersion = apkVersion;
                GlobalStorage.getInstance().addValue(apkVersionKey, apkVersion);
                ZipAndUnzipUtil.reset();
                setDataAvilable(false);
            }

            // The external directory wins when it exists: if its files fail verification, the
            // internal path is never tried.
            if (isStadiumDataAvilable) {
                boolean isAvilable;
                File input = new File(ZipAndUnzipUtil.getExternalPath());
                if (input.exists()) {
                    if (verifyFiles(input.getAbsolutePath())) {
                        isAvilable = true;
                    } else {
                        isAvilable = false;
                    }
                } else {
                    File file = CricketGameActivity.getInstance().getFileStreamPath(ZipAndUnzipUtil.getInternalPath());
                    if (!file.exists()) {
                        isAvilable = false;
                    } else {
                        if (verifyFiles(file.getAbsolutePath())) {
                            isAvilable = true;
                        } else {
                            isAvilable = false;

                        }
                    }
                }

                // Missing or incomplete files make the stored flag untrustworthy, so the archive
                // state is reset and availability cleared in memory.
                if (!isAvilable) {
                    ZipAndUnzipUtil.reset();
                    setDataAvilable(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Persisting true here lets the next load() restore availability without downloading again.
     */
    @Override
    public void unzipComplete() {
        setUnzipStart(false);
        setDataAvilable(true);
        resortDataDownding = -1;
        GlobalStorage.getInstance().addValue(stadiumDataAvilableKey, isDataAvilable());
        if (isClickOnResort)
            CricketGameActivity.showInfoAlert(StringConstant.Data_downloaded_successfully, StringConstant.World_Of_Cricket);
    }

    /**
     * playEffect() has an empty body, so this records the id and marks the unzip as running.
     */
    @Override
    public void unzipStart(final int resortnameForZip) {
        resortDataDownding = resortnameForZip;
        playEffect(resortnameForZip);
        setUnzipStart(true);
    }

    @Override
    public void unzipFailed(String message) {
        // When the failing URL is url_final and not already the stadium archive, both fields
        // switch to the stadium archive under UrlFor_LFC_ and the download starts again. Any
        // other failure clears the in-progress state and alerts only if the user asked for the data.
        String stadiumURL = ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip";
        // The second condition bounds the fallback to one retry: once zipURL already equals the
        // stadium URL, a further failure takes the else branch.
        if (ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ZipAndUnzipUtil.url_final)
                && !ZipAndUnzipUtil.zipURL.equalsIgnoreCase(stadiumURL)) {
            if (Resources.getResDirectory().equals("lres")) {
                ZipAndUnzipUtil.zipURL = ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip";
            } else {
                ZipAndUnzipUtil.zipURL = ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip";
            }
            ZipAndUnzipUtil.url_final = ZipAndUnzipUtil.zipURL;
            callForUnzipData();
        } else {
            resortDataDownding = -1;
            setUnzipStart(false);
            if (isClickOnResort)
                CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
        }

    }


    public void playEffect(int resortID) {
    }


    /**
     * Only clears the link-fetching flag; the alert appears only if the user asked for the data.
     */
    @Override
    public void failedTogetLink(String message) {
        isStartTogetZipFileUrl = false;
        if (isClickOnResort) {
            CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, StringConstant.Network);
        }
    }

    @Override
    public void getZipUrlLinkSuccessfully(String url) {
    }

    @Override
    public void setProgressBarUpdate(int upgradePercent) {
        // Keeps only the latest reported percent.
        progreePercent = upgradePercent;
    }


    /**
     * Returns true only when the data is available and no unzip is running; every other path
     * returns false after a side effect. Example: data present but an unzip running shows "Please
     * wait..."; data absent and nothing running opens the download dialog; no network shows the
     * connection alert and leaves isClickOnResort unchanged.
     */
    public boolean checkDataStatus() {
        if (!isUnzippingStart && isStadiumDataAvilable) {
            return true;
        }
        if (CricketGameActivity.checkInternetConnection()) {
            isClickOnResort = true;
            if (isUnzipStart()) {
                CricketGameActivity.DisplayMsg("Please wait...");
            } else if (!isUnzippingStart && !isStadiumDataAvilable) {
                createAndShowUnzipData(StringConstant.you_need_to_download);
            }
        } else {
            CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
        }
        return false;
    }

    public boolean isDataAvilable() {
        return isStadiumDataAvilable;
    }

    public void setDataAvilable(boolean isDataAvilable) {
        this.isStadiumDataAvilable = isDataAvilable;
    }

    public boolean isUnzipStart() {
        return isUnzippingStart;
    }

    public void setUnzipStart(boolean downloadStart) {
        this.isUnzippingStart = downloadStart;
    }

    public boolean isIsClickOnResort() {
        return isClickOnResort;
    }


    /**
     * ZipAndUnzipUtil.load() runs first, then the persisted flag is read; a missing key gives
     * false, and the stored value is cast to Boolean.
     */
    public void loaddownloadedDataInformation() {
        ZipAndUnzipUtil.load();

        if (GlobalStorage.getInstance().getValue(stadiumDataAvilableKey) != null) {
            isStadiumDataAvilable = ((Boolean) GlobalStorage.getInstance().getValue(stadiumDataAvilableKey)).booleanValue();
        } else {
            isStadiumDataAvilable = false;
        }
    }

    /**
     * Returns true when every name in ZipAndUnzipUtil's file name vector exists under path, false
     * for an empty vector, and true when the vector is null. Example: names a.png and b.png with
     * path /x check /x/a.png and /x/b.png.
     */
    private boolean verifyFiles(String path) {
        if (ZipAndUnzipUtil.getFileNameVector() != null) {
            Vector fileName = ZipAndUnzipUtil.getFileNameVector();
            String name;
            if (fileName.size() == 0) {
                return false;
            } else {
                for (int i = 0; i < fileName.size(); i++) {
                    name = (String) fileName.elementAt(i);
                    File pt = new File(path + "/" + name);
                    if (!pt.exists()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void createAndShowUnzipData(final String message) {
        // The dialog is built and shown on the handler's thread, so this can be called from any
        // thread.
        CricketGameActivity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    {
                        if (myDownloadDialogBox != null && myDownloadDialogBox.isShowing()) {
                            myDownloadDialogBox.cancel();
                        }
                        // Clearing the field is required because
                        // createDialogBoxForUnzipDataAlert() returns the existing field when it is
                        // set; otherwise the old dialog and its message would be reused.
                        myDownloadDialogBox = null;
                        myDownloadDialogBox = createDialogBoxForUnzipDataAlert(message);
                        myDownloadDialogBox.show();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Every way of closing the dialog sets myDownloadDialogBox back to null, so the next request
     * builds a fresh one.
     */
    private AlertDialog createDialogBoxForUnzipDataAlert(final String message) {
        if (myDownloadDialogBox != null) {
            return myDownloadDialogBox;
        }
        myDownloadDialogBox = new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.World_Of_Cricket).setMessage(message).setCancelable(false).setPositiveButton(StringConstant.YES,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (myDownloadDialogBox != null) {
                            dialog.dismiss();
                            myDownloadDialogBox = null;
                        }

                        // Accepting repeats the URL and network checks before unzipData(),
                        // clearing the running state and alerting when there is no network.
                        if (ZipAndUnzipUtil.zipURL != null) {
                            if (CricketGameActivity.checkInternetConnection()) {
                                unzipData();
                            } else {
                                resortDataDownding = -1;
                                setUnzipStart(false);
                                CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
                            }
                        } else {
                            CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
                        }
                    }
                }).setNegativeButton(StringConstant.NOT_NOW, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (myDownloadDialogBox != null) {
                    dialog.dismiss();
                    myDownloadDialogBox = null;
                }
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(
                    DialogInterface dialog, int keyCode,
                    KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (myDownloadDialogBox != null) {
                        dialog.dismiss();
                        myDownloadDialogBox = null;
                    }
                }
                // Returning false leaves the key unconsumed; the dismiss above is what closes the
                // dialog, because setCancelable(false) stops Back from cancelling it.
                return false;
            }

        }).create();

        myDownloadDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (myDownloadDialogBox != null && dialog != null) {
                    dialog.dismiss();
                    myDownloadDialogBox = null;
                }
            }
        });
        // A dismiss from any route clears the field, including calls to dismiss() from the
        // listeners above.
        myDownloadDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (myDownloadDialogBox != null) {
                    myDownloadDialogBox = null;
                }
            }
        });
        return myDownloadDialogBox;
    }

    /**
     * Fails early when neither external nor internal storage has ZipAndUnzipUtil.size available.
     * Above API 22, a missing WRITE_EXTERNAL_STORAGE grant makes it request the permission with
     * code 90 and return without downloading. Otherwise both branches run the same URL and network
     * checks before callForUnzipData().
     */
    @SuppressLint("NewApi")
    static void unzipData() {
        if (!ZipAndUnzipUtil.isExtrenalStorageAvailable(ZipAndUnzipUtil.size)
                && !ZipAndUnzipUtil.isInternalStorageAvailable(ZipAndUnzipUtil.size)) {
            CricketGameActivity.showInfoAlert(StringConstant.Not_enough_memory, "");
        } else {
            if (canMakeSmores()) {
                int hasWriteStoragePermission = CricketGameActivity.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    CricketGameActivity.permissionRequestedFromNewClasses = false;
                    CricketGameActivity.clickedId = -1;
                    CricketGameActivity.getInstance().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }


                if (ZipAndUnzipUtil.zipURL != null) {
                    if (CricketGameActivity.checkInternetConnection()) {
                        callForUnzipData();
                    } else {
                        resortDataDownding = -1;
                        getInstance().setUnzipStart(false);
                        CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
                    }
                } else {
                    CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
                }
            } else {
                if (ZipAndUnzipUtil.zipURL != null) {
                    if (CricketGameActivity.checkInternetConnection()) {
                        callForUnzipData();
                    } else {
                        resortDataDownding = -1;
                        getInstance().setUnzipStart(false);
                        CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
                    }
                } else {
                    CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
                }
            }
        }
    }


    // Runtime permissions are only needed above API 22
    static boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void callForUnzipData() {
        unzipInsatnce = new ZipAndUnzipUtil();

        try {
            unzipInsatnce.execute(ZipAndUnzipUtil.zipURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole response body as one byte array, or prints the exception and rethrows it.
     */
    public byte[] download(String imageUrl) throws Exception {

        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            URLConnection conexion = url.openConnection();

            conexion.setConnectTimeout(5000);
            conexion.setReadTimeout(5000);
            conexion.connect();

            // The returned length is not used; the loop reads until the end of the stream whatever
            // the server reports.
            conexion.getContentLength();

            // The body is read through the same connection, with the 5000 ms timeouts set above.
            // The whole body is held in memory, copied in chunks of 1024 * 50 = 51200 bytes.
            input = new BufferedInputStream(conexion.getInputStream());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] data = new byte[1024 * 50];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {

                total += count;
                bos.write(data, 0, count);
            }

            bos.flush();
            input.close();

            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Wrapped so a null input, when the failure came before the stream opened, cannot
            // replace the rethrown exception.
            try {
                input.close();
            } catch (Exception e) {
            }
        }
    }

    public void setToFailZipUrl() {
        // Clears the link-fetching flag that startTogetZipUrlLink() sets.
        isStartTogetZipFileUrl = false;
    }

    @Override
    public void startTogetZipUrlLink() {
        isStartTogetZipFileUrl = true;
    }

    public void reset() {
        // Clears the user-request flag so later callbacks stay silent until checkDataStatus() is
        // called again.
        this.isClickOnResort = false;
    }
}

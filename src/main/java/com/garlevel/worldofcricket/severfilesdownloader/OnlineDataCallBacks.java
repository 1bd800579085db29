/*
 * Manages optional downloadable stadium packs, indexed 0 and 1, from checking them at startup to
 * fetching and unpacking them when the player asks. load() builds the two URL sets and resets
 * saved state when the app version changes. It then checks each saved file list against storage
 * and relocks a stadium whose files are gone. download_stadium_data() shows a confirm dialog whose
 * positive button leads through unzipData() and callForUnzipData() to an OnlineZipAndUnzipUtil
 * task. That task reports back through the ExternalResourcesDownloadingStatus methods here, which
 * update per-stadium flags, persist availability, and retry once on the fallback URL before giving
 * up.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.server.ServerSettings;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * Per-stadium arrays here are indexed by STADIUM_2 (0) and STADIUM_3 (1), so any array read with a
 * stadium id must hold at least two entries.
 */
public class OnlineDataCallBacks implements ExternalResourcesDownloadingStatus {

	/**
	 * Created on the first getInstance() call and reused; static helpers such as unzipData() reach
	 * instance state through it.
	 */
	static OnlineDataCallBacks instance = null;
	/**
	 * Holds one OnlineZipAndUnzipUtil per stadium; callForUnzipData() replaces the entry on every
	 * attempt.
	 */
	static OnlineZipAndUnzipUtil[] unzipInsatnce = { null, null, null };
	public static final int STADIUM_2 = 0;
	public static final int STADIUM_3 = 1;
	/**
	 * Its length (2) sets how many stadiums load() processes; the key arrays below are indexed the
	 * same way.
	 */
	public static final String[] onlineZipURLKey = { "Stadium_2_URL", "Stadium_3_URL" };
	public static final String[] fileNameString = { "Stadium_2_TotalFiles", "Stadium_3_TotalFiles" };
	public static final String[] noOffileString = { "Stadium_2_NoOfFiles", "Stadium_3_NoOfFiles" };
	/**
	 * GlobalStorage key under which unzipComplete() saves the availability flag that
	 * loaddownloadedDataInformation() reads back.
	 */
	public static final String[] worldofCrickeDataAvilable = { "Stadium_2_DataAvil", "Stadium_3_DataAvil" };
	/**
	 * Per-stadium lists of file names that verifyFiles() expects to find; replaced from
	 * GlobalStorage when a saved list exists.
	 */
	private static Vector fileName[] = { new Vector(), new Vector(), new Vector() };
	/**
	 * URL used by the next download; getURL() fills it with the ZipAndUnzipUtil-based address, and
	 * a failure switches it to the ServerSettings-based one.
	 */
	public static String[] onlineZipURLs = { null,null,};

	public static boolean[] isStadiumDataAvilable = { false,false, };
	public static boolean[] isDownLoadDataChecked = { false,false, };

	/**
	 * Holds -1 while a stadium is idle; unzipStart() sets it to the stadium id, and every end or
	 * failure path sets it back to -1.
	 */
	private static int[] resortDataDownding = { -1,-1, };
	int progreePercent = 0;
	private boolean[] isUnzippingStart = { false, false, };
	/**
	 * Set once the player asks for a stadium, so the callbacks show alerts and log analytics only
	 * for downloads the player started.
	 */
	private boolean[] isClickOnResort = { false, false };

	/**
	 * GlobalStorage key holding the version name seen on the last run; a mismatch forces every
	 * stadium's data to be reset.
	 */
	private static String apkVersionKey = "curentApkVersionStr";

	public static String[] UrlFor_LFC_ = { null,null };
	public static String[] UrlFor_PLAYBLAZER_ = { null, null };
	public static String[] UrlFor_AMAZON_ = { null,null };
	private static String curentApkVersion = "0.0";
	private boolean[] isStartTogetZipFileUrl = { false,false, };
	private boolean isVersionUpdate = false;
	/**
	 * Builds both URL sets from their base plus getFileSysytem(i) and ".zip"; for example, stadium
	 * 1 gives base + "STADIUM_3_Xres.zip". onlineZipURLs is overwritten with the
	 * ZipAndUnzipUtil-based set, so any earlier fallback switch is undone.
	 */
	public void getURL() {

		for (int i = 0; i < UrlFor_LFC_.length; i++) {

			UrlFor_LFC_[i] = ServerSettings.DOWNLOAD_URL + getFileSysytem(i) + ".zip";
		}
		for (int i = 0; i < UrlFor_AMAZON_.length; i++) {
			UrlFor_AMAZON_[i] = ZipAndUnzipUtil.UrlFor_Amazon_ + getFileSysytem(i) + ".zip";
			onlineZipURLs[i] = UrlFor_AMAZON_[i];
		}

	}

	public static OnlineDataCallBacks getInstance() {
		if (instance == null) {
			instance = new OnlineDataCallBacks();
		}
		return instance;
	}
	private AlertDialog myDownloadDialogBox = null;

	/**
	 * Must run before any download so the URLs exist; an exception, such as a failed package
	 * lookup, is printed and the remaining stadiums are skipped.
	 */
	public void load(){
		try {
			getURL();

			PackageInfo pInfo = CricketGameActivity.getInstance().getPackageManager()
					.getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0);
			String apkVersion = pInfo.versionName;
			// A missing saved version counts as an update, so a first run also resets all stadium
			// data.
			if (GlobalStorage.getInstance().getValue(apkVersionKey) != null) {
				curentApkVersion = (String) GlobalStorage.getInstance().getValue(apkVersionKey);
				if (!curentApkVersion.equalsIgnoreCase(apkVersion)) {
					isVersionUpdate = true;
					 curentApkVersion = apkVersion;
					GlobalStorage.getInstance().addValue(apkVersionKey, apkVersion);
				}

			} else {
				curentApkVersion = apkVersion;
				GlobalStorage.getInstance().addValue(apkVersionKey, apkVersion);
				isVersionUpdate = true;
			}
			for (int i = 0; i < onlineZipURLKey.length; i++) {
				loaddownloadedDataInformation(i);
				// After a reset the stadium is marked unavailable, so the file check below is
				// skipped for it.
				if (isVersionUpdate) {
					resetServerData(i);
				}
				if (isStadiumDataAvilable[i]) {

					// Files are looked for under the external path when it exists, otherwise under
					// the app's internal files directory.
					boolean legist = false;
					File file = new File(OnlineZipAndUnzipUtil.getExternalPath());

					if (file.exists()) {
						boolean isVerified = verifyFiles(file.getAbsolutePath(), i);
						if (isVerified) {
							legist = true;
						} else {
							legist = false;
						}
					} else {
						file = CricketGameActivity.getInstance().getFilesDir();
						if (file.exists()) {
							boolean isVerified = verifyFiles(file.getAbsolutePath(), i);
							if (isVerified) {
								legist = true;
							} else {
								legist = false;
							}
						} else {
							legist = false;
						}
					}
					if (!legist) {
						OnlineZipAndUnzipUtil.reset(i);
						// Settings stadium indexes are one higher than the ids used here, so id i
						// relocks index i + 1; the selected stadium is then set to index 0 and
						// saved.
						MatchSettingMenu.getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(i + 1, false);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(0);
						MatchSettingMenu.getInstance().saveSetting();
						// Only the in-memory flag changes here; nothing is written to
						// GlobalStorage.
						setDataAvilable(false,i);
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Clears stored download state through OnlineZipAndUnzipUtil.reset() and marks the stadium
	 * unavailable in memory.
	 */
	private void resetServerData(int i) {

		OnlineZipAndUnzipUtil.reset(i);
		setDataAvilable(false,i);
	}

	@Override
	public void unzipComplete(int stediumId) {
		setUnzipStart(false,stediumId);
		setDataAvilable(true,stediumId);
		resortDataDownding[stediumId] = -1;
		GlobalStorage.getInstance().addValue(worldofCrickeDataAvilable[stediumId], isDataAvilable(stediumId));
		if (isClickOnResort[stediumId]) {
			CustomAnalytics.stadiumDownloaded(stediumId);
			CricketGameActivity.showInfoAlert(StringConstant.Data_downloaded_successfully, StringConstant.World_Of_Cricket);
		}
	}

	@Override
	public void unzipStart(int stediumId) {
		resortDataDownding[stediumId] = stediumId;
		setUnzipStart(true,stediumId);
	}

	@Override
	public void failedTogetLink(final String info, int stediumId) {
		if(onlineZipURLs[stediumId].equalsIgnoreCase(UrlFor_AMAZON_[stediumId])){
			onlineZipURLs[stediumId] = UrlFor_LFC_[stediumId];
			callForUnzipData(stediumId);
		}else {
			resortDataDownding[stediumId] = -1;
			isStartTogetZipFileUrl[stediumId] = false;
			if(isClickOnResort[stediumId]){
				CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, StringConstant.Network);
			}
		}
	}

	@Override
	public void getZipUrlLinkSuccessfully(String url, int stediumId) {
	}

	@Override
	public void setProgressBarUpdate(int percent, int stediumId) {
		progreePercent = percent;

	}

	@Override
	public void unzipFailed(String info, int stediumId) {

		// The second test stops the retry from repeating when both URL sets hold the same address,
		// since switching would leave the first test true. Trace: primary A fails, so the URL
		// switches to B and retries; B fails, B differs from A, so the else branch gives up.
		if(onlineZipURLs[stediumId].equalsIgnoreCase(UrlFor_AMAZON_[stediumId]) && !onlineZipURLs[stediumId].equalsIgnoreCase(UrlFor_LFC_[stediumId])){

				CricketGameActivity.DisplayMsg(" Playblazer failed LFC Link use");
				onlineZipURLs[stediumId] = UrlFor_LFC_[stediumId];
				callForUnzipData(stediumId);
		}else {
			resortDataDownding[stediumId] = -1;
			setUnzipStart(false,stediumId);
			if(isClickOnResort[stediumId]){
				CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
			}
		}
	}


	/**
	 * Returns true only when the stadium's data is present and not being unpacked. Otherwise it
	 * starts the confirm flow or shows a network alert and returns false, meaning the stadium is
	 * not usable yet.
	 */
	public boolean download_stadium_data(int stediumId) {
		if (!isUnzippingStart[stediumId] && isStadiumDataAvilable[stediumId]) {
			return true;
		} else {
			if (CricketGameActivity.checkInternetConnection()) {
				Log.v("DOWNLOAD", " INTERNET CONNECTION IS AVAILABLE");
				isClickOnResort[stediumId] = true;
				// While an unpack is already running, only a log line is written, so a second tap
				// never starts a second task.
				if (isUnzipStart(stediumId)) {
					Log.v("DOWNLOAD", "UNZIP DATA AVAILALE");
				} else if (!isUnzippingStart[stediumId] && !isStadiumDataAvilable[stediumId]) {
					// The confirm text is the shared coin message with "1000" replaced, giving
					// 5000 for stadium 0 and 10000 for stadium 1.
					if (stediumId == STADIUM_2) {
						createAndShowUnzipData(
								StringConstant.you_need_coins_to_1000.replace("1000", "5000"),
								stediumId);
					}else {
						createAndShowUnzipData(
								StringConstant.you_need_coins_to_1000.replace("1000", "10000"),
								stediumId);
					}
				}

			} else {
				Log.v("DOWNLOAD", "LOST INTERNET CONNECTION");
				CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
						StringConstant.CHECK_CONNECTION);
			}
		}

		return false;
	}


	public boolean isDataAvilable(int stediumId) {
		return isStadiumDataAvilable[stediumId];
	}

	public void setDataAvilable(boolean isDataAvilable,int stediumId) {
		this.isStadiumDataAvilable[stediumId] = isDataAvilable;
	}

	public boolean isUnzipStart(int stediumId) {
		return isUnzippingStart[stediumId];
	}

	public void setUnzipStart(boolean downloadStart,int stediumId) {
		this.isUnzippingStart[stediumId] = downloadStart;
	}

	public boolean isIsClickOnResort(int stediumId) {
		return isClickOnResort[stediumId];
	}


	/**
	 * Reads the saved file list and availability flag for one stadium; an absent list key empties
	 * the existing Vector, and an absent flag gives false.
	 */
	public void loaddownloadedDataInformation(int stediumId) {


		if (GlobalStorage.getInstance().getValue(fileNameString[stediumId]) != null) {
			fileName[stediumId] = (Vector) GlobalStorage.getInstance().getValue(fileNameString[stediumId]);
		} else {
			fileName[stediumId].removeAllElements();
		}
		if (fileName[stediumId] == null) {
			fileName[stediumId] = new Vector();
			fileName[stediumId].removeAllElements();
		}

		if (GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[stediumId]) != null) {
			isStadiumDataAvilable[stediumId] = (Boolean) GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[stediumId]);
		} else {
			isStadiumDataAvilable[stediumId] = false;
		}
	}

	/**
	 * Returns false for an empty list and true only when every saved name exists under the root;
	 * for example, names a.png and b.png under /x require /x/a.png and /x/b.png.
	 */
	private boolean verifyFiles(String rootFolderPath,int stediumId) {

		if (getFileNameVector(stediumId) != null) {
			Vector fileName = getFileNameVector(stediumId);
			if (fileName.size() == 0) {
				return false;
			} else {
				for (int i = 0; i < fileName.size(); i++) {
					String name = (String) fileName.elementAt(i);
					File pt = new File(rootFolderPath + "/" + name);
					if (!pt.exists()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public AlertDialog getMyDownloadDialogBox() {
		return myDownloadDialogBox;
	}

	public void setMyDownloadDialogBox(AlertDialog myDownloadDialogBox) {
		this.myDownloadDialogBox = myDownloadDialogBox;
	}

	/**
	 * Posts to the activity's handler so the dialog is built and shown on that handler's thread.
	 * Any open dialog is cancelled and the field cleared first, which makes
	 * createDialogBoxForUnzipDataAlert() build a fresh dialog with the new message.
	 */
	public void createAndShowUnzipData(final String msg, final int stadiumId) {
		CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Prepare the dialog
				try {
					if (myDownloadDialogBox != null && myDownloadDialogBox.isShowing()) {
						myDownloadDialogBox.cancel();
					}
					myDownloadDialogBox = null;
					myDownloadDialogBox = createDialogBoxForUnzipDataAlert(msg, stadiumId);
					myDownloadDialogBox.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Returns the held dialog unchanged when one exists, ignoring msg. Every close path (buttons,
	 * back key, cancel, dismiss) clears myDownloadDialogBox so the next request builds anew.
	 */
	private AlertDialog createDialogBoxForUnzipDataAlert(String msg, final int stadiumId) {

		if (myDownloadDialogBox != null) {
			return myDownloadDialogBox;
		}
		myDownloadDialogBox = new AlertDialog.Builder(CricketGameActivity.getInstance())
				.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE).setMessage(msg).setCancelable(false)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						if (myDownloadDialogBox != null) {
							dialog.dismiss();
							myDownloadDialogBox = null;
						}
						// Only getURL() fills these URLs, so null here means it has not run.
						if (onlineZipURLs[stadiumId] != null) {
							if (CricketGameActivity.checkInternetConnection()) {
								unzipData(stadiumId);
							} else {
								resortDataDownding[stadiumId] = -1;
								setUnzipStart(false,stadiumId);
								CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
										StringConstant.CHECK_CONNECTION);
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
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (myDownloadDialogBox != null) {
								dialog.dismiss();
								myDownloadDialogBox = null;
							}
						}
						// Returning false leaves the key event unconsumed.
						return false;
					}
				}).create();

		myDownloadDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (myDownloadDialogBox != null) {
					if (dialog != null) {
						dialog.dismiss();
						myDownloadDialogBox = null;
					}
				}
			}
		});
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
	 * Request code sent with the storage permission request; CricketGameActivity.clickedId records
	 * which stadium asked.
	 */
	public static final int REQUEST_CODE_ASK_PERMISSIONS = 90;
	@SuppressLint("NewApi")
	static void unzipData(int stadiumId) {

		// Free space is checked against OnlineZipAndUnzipUtil.size on either storage before
		// anything else; with neither, only a memory alert is shown.
		if (OnlineZipAndUnzipUtil.isExtrenalStorageAvailable(OnlineZipAndUnzipUtil.size) || OnlineZipAndUnzipUtil.isInternalStorageAvailable(OnlineZipAndUnzipUtil.size) ) {

			// On API levels above 22 write permission is granted at run time. A missing grant
			// sends a permission request and returns without downloading.
			if (canMakeSmores()) {
				int hasWriteStoragePermission = CricketGameActivity.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
					CricketGameActivity.permissionRequestedFromNewClasses = true;
					CricketGameActivity.clickedId = stadiumId;
					CricketGameActivity.getInstance().
							requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_ASK_PERMISSIONS);
					return;
				}else {
					if(onlineZipURLs[stadiumId] != null) {
						if (CricketGameActivity.checkInternetConnection()) {
							callForUnzipData(stadiumId);
						} else {
							resortDataDownding[stadiumId] = -1;
							getInstance().setUnzipStart(false,stadiumId);
							CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
						}
					}else{
						CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
					}
				}
			}else {
				if(onlineZipURLs[stadiumId] != null) {
					if (CricketGameActivity.checkInternetConnection()) {
						callForUnzipData(stadiumId);
					} else {
						resortDataDownding[stadiumId] = -1;
						getInstance().setUnzipStart(false,stadiumId);
						CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
					}
				}else{
					CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
				}
			}
		}else{
			CricketGameActivity.showInfoAlert(StringConstant.Not_enough_memory, "");
		}

	}
	/**
	 * True from API 23 upward, where runtime permissions apply.
	 */
	static boolean canMakeSmores() {
		return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void callForUnzipData(int stadiumId) {

		try {
			System.out.println("Calling URL 1: " + onlineZipURLs[stadiumId]);
			unzipInsatnce[stadiumId] = null;
			unzipInsatnce[stadiumId] = new OnlineZipAndUnzipUtil(stadiumId);
			unzipInsatnce[stadiumId].execute(onlineZipURLs[stadiumId]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Maps a stadium id to the archive base name; any unknown id falls back to the stadium 0 name.
	 */
	public static String getFileSysytem(int stadiumId) {
		switch (stadiumId) {
		case STADIUM_2:
			return "STADIUM_2_Xres";
		case STADIUM_3:
			return "STADIUM_3_Xres";
		}
		return "STADIUM_2_Xres";
	}


	/**
	 * Returns the shared Vector itself, so a caller's changes affect later verifyFiles() checks.
	 */
	public static Vector getFileNameVector(int stadiumId) {
		return fileName[stadiumId];
	}

	/**
	 * Marks that a URL lookup is in progress; setToFailZipUrl() and the final failure path in
	 * failedTogetLink() clear it.
	 */
	@Override
	public void startTogetZipUrlLink(int stediumId) {
		isStartTogetZipFileUrl[stediumId] = true;
	}

	public void setToFailZipUrl(int stediumId) {
		isStartTogetZipFileUrl[stediumId] = false;
	}

	/**
	 * Reads the whole response into memory in 50 KB chunks, with 5-second connect and read
	 * timeouts; any failure is printed and rethrown to the caller.
	 */
	public byte[] download(String imageUrl) throws Exception {
		InputStream input = null;
		try {
			URL url = new URL(imageUrl);
			URLConnection conexion = url.openConnection();
			conexion.setConnectTimeout(5 * 1000);
			conexion.setReadTimeout(5 * 1000);
			conexion.connect();
			conexion.getContentLength();
			// download the file
			input = new BufferedInputStream(conexion.getInputStream());

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte data[] = new byte[50 * 1024];
         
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
			try {
				input.close();
			} catch (Exception ala) {
			}
		}

	}
}

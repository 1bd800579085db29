/*
 * The shared Activity base. onCreate publishes the instance and a main-thread Handler in static
 * fields that game code reads. It also loads the stored profile and coins, fixes a landscape
 * screen size, and sets up the sign-in client, the screen receiver and the ads. onResume and
 * onPause start and stop the draw view's thread, onWindowFocusChanged restarts it after an
 * overlay, and the static toast, alert, permission and video helpers work through the instance.
 * Subclasses create drawView in their onCreate and implement the reward, purchase and trophy
 * hooks.
 */
package com.garlevel.worldofcricket.accessories;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.Toast;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.serverresourcesdownloader.CallBacks;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.google.android.gms.common.api.GoogleApiClient;
import com.server.ServerConstant;

/**
 * Base of the game's Activity: the instance and UI-thread handler that the game code works with,
 * dialogs and toasts posted to the UI thread, permissions, the Play Games sign-in of the local
 * player, the ads and the rewarded video, and the life of the draw view: its game thread runs
 * while the Activity is in the foreground, and the canvas hears of pause, resume and back.
 */
public abstract class CricketGameActivity extends AppOnAdActivity {

    /** Request code of the Google sign-in screen, as ShowMessageDialogs starts it. */
    private static final int RC_SIGN_IN = 10011;
    /** Request code of the storage permission, as the stadium downloaders ask for it. */
    private static final int REQUEST_CODE_STORAGE = 90;
    /**
     * Request code of the microphone permission that askPermission asks for;
     * onRequestPermissionsResult stores the answer under this code.
     */
    private static final int REQUEST_CODE_AUDIO = 91;

    /**
     * Set in onCreate and null until then, yet the static helpers below dereference it.
     */
    private static CricketGameActivity instance;

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public static Handler handler;
    public static AppOnAds apponAds;

    /** Ads are removed by a purchase. */
    public static boolean premiumVesion = false;
    public static boolean comboPack_purchased = false;
    /** False while the screen is off; no sound plays then. */
    public static boolean wasScreenOn = true;
    /** The stadium whose download waits for the storage permission, and which downloader asked. */
    public static int clickedId = -1;
    /**
     * True hands clickedId to OnlineDataCallBacks once storage is granted; false calls CallBacks
     * with no id.
     */
    public static boolean permissionRequestedFromNewClasses = false;

    protected CricketDrawView drawView;

    /**
     * True between onResume and onPause; it guards the thread restart on a focus gain.
     */
    private boolean inForground;
    private GoogleApiClient apiClient;
    private final TimerRewardsEngine supplyEngine = new TimerRewardsEngine();

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than screen off, meaning screen on, marks the screen as on.
            wasScreenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        }
    };

    public static CricketGameActivity getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Sets up what the game needs before its view: storage with the stored server profile and
     * coins, the screen size (landscape), the sign-in client and the ads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so code reached from the setup below can already call
        // getInstance.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        GlobalStorage.getInstance().init(this, true);
        ServerConstant.USER_PROFILE.loadRms();
        Wallet.getInstance().loadRMS();
        Display display = getWindowManager().getDefaultDisplay();
        // Width takes the larger side and height the smaller, so the game is landscape even if the
        // display reports portrait: 720 by 1280 gives 1280 by 720.
        Constants.SCREEN_WIDTH = Math.max(display.getWidth(), display.getHeight());
        Constants.SCREEN_HEIGHT = Math.min(display.getWidth(), display.getHeight());
        apiClient = new GoogleApiClient(this);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered here and unregistered in onDestroy, matching the Activity's life.
        registerReceiver(screenReceiver, screen);
        apponAds = new AppOnAds();
        apponAds.setup(this);
        apponAds.attachActivity(this);
        apponAds.setupHouseAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForground = true;
        // Pairs with dettachActivity in onPause.
        apponAds.attachActivity(this);
        apponAds.excecuteDismissEntry();
        // drawView must already have been created by the subclass's onCreate, or this throws
        // NullPointerException.
        drawView.threadStart();
        drawView.getCanvas().showNotify();
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForground = false;
        // The canvas hears of the pause before the thread stops, the reverse of the order in
        // onResume.
        drawView.getCanvas().hideNotify();
        drawView.threadStop();
        apponAds.dettachActivity();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        apponAds.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the Activity; the canvas decides what back
        // does.
        drawView.getCanvas().OnBackPressed();
    }

    /** A dialog or ad screen over the game has closed: the game thread runs again. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A focus gain after onPause does not restart the thread, because inForground is false
        // then.
        if (hasFocus && inForground) {
            drawView.threadStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as Android gives for an interrupted request, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // A denied storage request does nothing, while the audio answer is stored either way.
        if (requestCode == REQUEST_CODE_STORAGE && granted) {
            if (permissionRequestedFromNewClasses) {
                OnlineDataCallBacks.callForUnzipData(clickedId);
            } else {
                CallBacks.callForUnzipData();
            }
        } else if (requestCode == REQUEST_CODE_AUDIO) {
            GlobalStorage.getInstance().addValue("permission_granted", granted);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful sign-in screen connects the client; a cancelled one leaves it unconnected.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            apiClient.connect();
        }
    }

    public boolean isInForground() {
        return inForground;
    }

    public CricketDrawView getCanvas() {
        return drawView;
    }

    /** The timers of the limited offers. */
    public TimerRewardsEngine getSupplyEngine() {
        return supplyEngine;
    }

    /** Banner ads: no banner network is built in, so there is nothing to show or hide. */
    public void enableAdvertise() {
    }

    public void disableAdvertise() {
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    /** Signs the player in to Play Games. */
    public void beginUserInitiatedSignIn() {
        apiClient.connect();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void appFlierEventForFtueComplete() {
        Analytics.logEventWithData("FtueComplete", new String[0], new String[0]);
    }

    public boolean isPackageExists(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            // A package that is not installed throws NameNotFoundException, which becomes false.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shows a short message; any thread may call it. */
    public void showToast(final String message) {
        // Toasts must be made on the UI thread, so the work is posted to handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CricketGameActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void DisplayMsg(String message) {
        getInstance().showToast(message);
    }

    /** Shows a message with an OK button; any thread may call it. */
    public static void showInfoAlert(final String message, final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // getInstance is read when the runnable runs, so the dialog uses the Activity that
                // is current then.
                new AlertDialog.Builder(getInstance()).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
            }
        });
    }

    /**
     * Asks for the microphone permission that the data consent dialog names; the answer is kept
     * as "permission_granted".
     */
    public static void askPermission() {
        CricketGameActivity activity = getInstance();
        // Below API level M permissions are granted at install, so the flag is stored as granted
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            GlobalStorage.getInstance().addValue("permission_granted", true);
        } else {
            activity.requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_AUDIO);
        }
    }

    /** Plays a rewarded video; once it was watched, onRewardedVideoWatched grants its reward. */
    public static void showRewardedAddVideo() {
        RewardedVideoAd.getInstance().showVideo(new Runnable() {
            @Override
            public void run() {
                // The instance is looked up when the callback runs, not when the video starts.
                getInstance().onRewardedVideoWatched();
            }
        });
    }

    /** Grants the reward that the screen which asked for the video has flagged. */
    protected abstract void onRewardedVideoWatched();

    /** Buys pack packId (see WorldOfCricketActivity.getSKUName) and grants it once paid. */
    public abstract void doPurchase(int packId);

    /** Takes the trophy penalty of a multiplayer match left unfinished, if one is due. */
    public abstract void reduceTheTroffies();
}

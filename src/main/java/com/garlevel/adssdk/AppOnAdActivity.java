/*
 * Base Activity that stores itself in a static field during onCreate, so static ad code can reach
 * a Context and a main-looper Handler. Dialog requests are posted to that Handler, so they run on
 * the UI thread whichever thread calls them. The wait dialog is kept in a field, so at most one
 * exists until it is dismissed.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Base of the game's Activity for the ads: the Activity and UI-thread Handler that the ad code
 * works with, and the dialogs that AppOnAds asks for (the house ad, or a wait dialog).
 */
public class AppOnAdActivity extends Activity {

    /**
     * Holds the most recently created instance; it is null until some instance has run onCreate.
     */
    public static AppOnAdActivity adsActivity;

    private Handler adsHandler;
    private Dialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsActivity = this;
        // Bound to the main looper, so every Runnable posted by the dialog methods runs on the UI
        // thread.
        adsHandler = new Handler(Looper.getMainLooper());
    }

    public static AppOnAdActivity getAdsActivity() {
        return adsActivity;
    }

    public Handler getAdsHandler() {
        return adsHandler;
    }

    /** Whether the device has a network connection. */
    public static boolean checkInternetConnection() {
        // The service comes from the static adsActivity, so an instance must already have run
        // onCreate.
        ConnectivityManager manager = (ConnectivityManager) adsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the dialog of an AppOnAds status: the house ad, else a wait dialog. */
    public void showAdsDialogue(final int status) {
        adsHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status == AppOnAds.STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG) {
                    AppOnAds.instance.getHouseAdDialog().show();
                } else if (waitDialog == null) {
                    // Java inner-class creation: the PleaseWait dialog is tied to the
                    // AppOnAds.instance object.
                    waitDialog = AppOnAds.instance.new PleaseWait(AppOnAdActivity.this);
                    waitDialog.setContentView(new ProgressBar(AppOnAdActivity.this));
                    waitDialog.show();
                }
            }
        });
    }

    /** Closes the wait dialog. */
    public void dissmissAdsDialogue() {
        adsHandler.post(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                    // Clearing the field lets the next showAdsDialogue create a new wait dialog.
                    waitDialog = null;
                }
            }
        });
    }
}

/*
 * Coordinates the game's full-screen ads. It keeps two AdMob interstitials (a plain one, whose
 * request carries AppLovin extras with muted audio, and a video one), an optional house-ad dialog
 * and an AdsAI waterfall, and picks one of them each time the game asks for an ad. setup must run
 * first, because it builds adsAI and both interstitials, and later calls dereference them. loadAd
 * switches between posting start to the ads handler and showing directly on the game handler, and
 * the time kept in lastAdShownTime throttles both. The soFarAdsShown counter, lastStoredTime and
 * lastLocation feed the analytics events, and dismiss requests made while no activity is attached
 * are queued until excecuteDismissEntry replays them.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AppOnAds {
    private static final String TAG = "APPONADS";
    /**
     * Set by the constructor, so it holds the most recently constructed instance.
     */
    public static AppOnAds instance = null;
    public static final int VERSION_NO = 1;
    /**
     * Location codes passed to loadAd and loadAdMobAd; only APP_END changes anything here, turning
     * the analytics "exit" value to "true".
     */
    public final static int APP_START = 0;
    public final static int APP_MIDDLE = 1;
    public final static int APP_END = 2;
    private static final int ID_MOPUB = 0;
    private static final int ID_HOUSE_AD = 1;
    private static final int TOTAL_AD_NETWORKS = 2;
    public static boolean firstTimeSkipAd = false;
    public static boolean ON_DEVICE_DEBUG = false;
    public static boolean showReminders = true;
    public static boolean enableVideoAds = false;
    public static int VIDEO_ADS_TIMER = 150000;
    /**
     * Starts at 1, and the analytics methods treat the value 1 as "no ad yet" and report a delay
     * of 0. House ads become eligible once this count reaches the house ad's getStartFrom value.
     */
    public static int soFarAdsShown = 1;
    public static boolean isHouseAdServer = false;
    /**
     * Dialog statuses: the wait status makes setShowDialog post start, and STATUS_NO_DIALOG is
     * what setDismissDialog resets to.
     */
    public static final int STATUS_SHOWING_COMMAN_WAIT_DIALOG = 0;
    public static final int STATUS_HOWING_VSERV_WAIT_DIALOG = 1;
    public static final int STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG = 2;
    public static final int STATUS_NO_DIALOG = 3;
    /**
     * Static, so it is shared by every instance rather than kept per instance.
     */
    private static int dialogStatus;
    private AppOnAdActivity context;
    private int level = 0;
    private boolean isAbortOperation = false;
    private long overallTime;
    /**
     * Statuses whose dismissal was requested while no activity was attached, oldest first.
     */
    private ArrayList<Integer> dismissWaitList = new ArrayList<Integer>();
    private boolean waitUntilLoaded = false;
    /**
     * Zero at first, so the first ad request always passes the MIDDLE_AD_TIME_DELAY check.
     */
    private long lastAdShownTime = 0;
    AdsAI adsAI;
    public long videoAdsTimer = 0;
    /**
     * Stays -1 until an ad is shown. Any delay computed from it before then is replaced by 0,
     * because soFarAdsShown is still 1 at that point.
     */
    private long lastStoredTime = -1;
    /**
     * When true, the next loadAd goes through the mediation path (start); the direct path sets it
     * back to true.
     */
    private boolean isAlternate=false;
    private int lastLocation = 0 ;
    InterstitialAd mInterstitial;
    InterstitialAd mInterstitialVideo;

    /**
     * overallTime marks the start of the session, and every analytics event reports the time
     * elapsed since then as "overalltime".
     */
    public AppOnAds() {
        instance = this;
        overallTime = System.currentTimeMillis();
    }

    /**
     * Does nothing; the analytics methods pass it the same event name and values they log.
     */
    public void printMessage(String logs,String[] values){
    }

    /**
     * Logs "AdShownNew" with the ad index, the network name, the geo shortcode from the waterfall,
     * the delay, the exit flag and the overall time, all as strings. Needs adsAI, so setup must
     * have run.
     */
    public void adShownForAnalytics(String mediation) {
        long overallTimeCheck=(System.currentTimeMillis()-overallTime)/1000;
        String exitValue = "false";
        if(lastLocation == APP_END)
            exitValue= "true";

        String [] adKeys = {"Index","Name","geo","delay","exit","overalltime"};
        // Whole seconds since the last shown ad, truncated by integer division. For example,
        // lastStoredTime 100500 ms and now 112900 ms give 12400 / 1000 = 12.
        long delay =      (System.currentTimeMillis()-lastStoredTime)/1000;
        if(soFarAdsShown == 1)
            delay = 0;
        String [] adValues = {""+soFarAdsShown,mediation,adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
                ""+delay,exitValue,""+overallTimeCheck};
        Analytics.getInstance().logEventWithData("AdShownNew", adKeys, adValues);
        printMessage("AdShownNew", adValues);
    }

    /**
     * Same fields and delay rules as adShownForAnalytics, logged as "AdClickedNew".
     */
    public void adClickedForAnalytics(String mediation){

        long overallTimeCheck=(System.currentTimeMillis()-overallTime)/1000;
        String exitValue = "false";
        if(lastLocation == APP_END )
            exitValue= "true";
         long delay =     (System.currentTimeMillis()-lastStoredTime)/1000;
        if(soFarAdsShown == 1)
            delay = 0;
        String[] adKeys = new String[]{"Index","Name", "geo","delay", "exit", "overalltime"};
        String[] adValues = new String[]{""+soFarAdsShown, mediation, adsAI.getWaterfallGenerator().getLocalGeoShortcode(), ""+delay,exitValue ,""+overallTimeCheck};
        Analytics.getInstance().logEventWithData("AdClickedNew", adKeys, adValues);
        printMessage("AdClickedNew",adValues);

    }
    /**
     * Same fields as the other analytics methods, logged as "EmptryInventryNew" when no network
     * filled the slot; it also writes a verbose log line.
     */
    public void inventryLeftEmptry(String mediation){
        long overallTimeCheck=(System.currentTimeMillis()-overallTime)/1000;
        String exitValue = "false";
        if(lastLocation == APP_END )
            exitValue= "true";
         long delay =     (System.currentTimeMillis()-lastStoredTime)/1000;
        if(soFarAdsShown == 1)
            delay = 0;
         String [] adKeys = {"Index","Name","geo","delay","exit","overalltime"};
        String []adValues = {""+soFarAdsShown,mediation, adsAI.getWaterfallGenerator().getLocalGeoShortcode(), ""+delay,exitValue,""+overallTimeCheck};
        Analytics.getInstance().logEventWithData("EmptryInventryNew", adKeys, adValues);
        printMessage("EmptryInventryNew", adValues);
        Log.v("EmptryInventryNew", " inventry left empty"+soFarAdsShown);
    }

    public void adLoaded(){
    }
   /**
    * The order matters: the SDK is initialised, then AdsAI is created, then both interstitials get
    * their listeners before their first loads, and the video timer is stamped before the waterfall
    * load is queued.
    */
   public void setup(Activity activity){
       MobistInitializer.getInstance().initMobista();
            adsAI = new AdsAI(activity, this);
            mInterstitial = new InterstitialAd(activity);
            mInterstitial.setAdUnitId("YOUR_AD_UNIT_ID");
            mInterstitial.setAdListener(new InterstitialAdListener());

            mInterstitialVideo = new InterstitialAd(activity);
            mInterstitialVideo.setAdUnitId("YOUR_AD_UNIT_ID");


            // Reloading in onAdClosed gives the video interstitial a fresh ad for the next show; a
            // failed load is only printed and is not retried here.
            mInterstitialVideo.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    System.out.println("Ravi loaded video fullscreen: ");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialVideo();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    System.out.println("Ravi Failed video fullscreen: " + i);
                }
            });


            loadAdmob();
            loadInterstitialVideo();
           videoAdsTimer = System.currentTimeMillis();
            reloadMopubAd("First time");
    }

    /**
     * Asks AppLovin, through AdMob mediation, to mute audio, then starts loading the plain
     * interstitial.
     */
    private void loadAdmob(){
        Bundle extras = new AppLovinExtras.Builder()
                .setMuteAudio(true)
                .build();
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(ApplovinAdapter.class, extras)
                .build();

        mInterstitial.loadAd(request);
    }

    private void loadInterstitialVideo(){


        mInterstitialVideo.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Skips the load only when an activity is attached and offline; with no activity it still
     * queues the load. Any exception thrown while posting is swallowed, so the load is then
     * skipped without notice.
     */
    public void reloadMopubAd(String short_code){
       if (context != null && !isOnline())
            return;

        try{
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				public void run() {
					adsAI.loadWaterfallAD();
				}
			});
		}catch(Exception e){ }


    }



    /**
     * While no activity is attached, isOnline returns false, setShowDialog shows nothing and
     * setDismissDialog queues its status.
     */
    public void attachActivity(AppOnAdActivity context){
        this.context = context;
    }

    public AppOnAdActivity getContext() {
        return context;
    }

    public void dettachActivity(){
        context = null;
    }



    /**
     * Premium users get no ads, and requests arriving within MIDDLE_AD_TIME_DELAY of the last
     * stamped ad are dropped.
     */
    public void loadAd(int location) {
        if (CricketGameActivity.premiumVesion)
            return;

        if((System.currentTimeMillis() - lastAdShownTime) < AdsConstants.MIDDLE_AD_TIME_DELAY)
            return;


        System.out.println("Ravi Fullscreen Ads isAlternate: "+isAlternate);
        if(isAlternate){
            // from mediation

            lastLocation = location;
            System.out.println("Ravi Fullscreen Ads: admob ");
            level = 0;
            // Stored for setShowDialog and setDismissDialog; start ignores the value it is passed.
            this.location = location;
            isAbortOperation = false;
            lastAdShownTime = System.currentTimeMillis();
            try{
                AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
                    public void run() {
                        start(0);
                    }
                });
            }catch(Exception e){ }
            isAlternate = false;

        }else {
            if (dialog != null) {
                System.out.println("Calling Housead @soFarAdsShown: " + soFarAdsShown);
                System.out.println("Calling Housead @startFrom: "+dialog.getHouseAd().getStartFrom());
                System.out.println("Calling Housead @isAdOver: "+dialog.getHouseAd().isAdOver());
                System.out.println("Calling Housead @actualLoaded: "+dialog.getHouseAd().actualAdLoaded());
                System.out.println("Calling Housead @isLoaded: "+dialog.getHouseAd().isAdLoaded());
            }

            // from house ad

                if (dialog != null
                        && soFarAdsShown >= dialog.getHouseAd().getStartFrom() &&
                        dialog.getHouseAd().isAdLoaded()
                        && !dialog.getHouseAd().isAdOver() &&
                        dialog.getHouseAd().actualAdLoaded()) {
                    // Reached only when the house ad is loaded, not over, actually loaded and
                    // soFarAdsShown has reached its start index. This return leaves isAlternate
                    // and lastAdShownTime unchanged, so the next request checks the house ad again
                    // without being throttled.
                    System.out.println("Calling Housead showing: ");
                    showHouseAd();
                    return;

                }

            // The counter goes up here, before the posted task runs, even if that task finds
            // nothing to show.
            isAlternate = true;
            soFarAdsShown++;
            CricketGameActivity.getHandler().post(new Runnable() {
                public void run() {
                    // Order of preference is video, then plain interstitial, then house ad; this
                    // last fallback calls showHouseAd without checking the house ad's load flags.
                    if(mInterstitialVideo.isLoaded()){
                        System.out.println("Calling showing video ads............: ");
                        mInterstitialVideo.show();

                    }else if(mInterstitial.isLoaded()){
                        System.out.println("Calling showing ads............: ");
                        mInterstitial.show();

                    }else if(dialog != null){
                        System.out.println("Calling showing housead............: ");
                        showHouseAd();
                    }
                }

            });
            lastAdShownTime = System.currentTimeMillis();
        }

    }

    /**
     * Always takes the mediation path and leaves isAlternate alone. Unlike loadAd, it records
     * lastLocation even when the throttle then drops the request.
     */
    public void loadAdMobAd(int location) {
        if (CricketGameActivity.premiumVesion)
            return;
        lastLocation = location;
        if((System.currentTimeMillis() - lastAdShownTime) < AdsConstants.MIDDLE_AD_TIME_DELAY)
            return;

        level = 0;
        this.location = location;
        isAbortOperation = false;
        lastAdShownTime = System.currentTimeMillis();
        try{
            AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
                public void run() {
                    start(0);
                }
            });
        }catch(Exception e){ }
    }

    /**
     * Shows the AdMob interstitial, if one is loaded, on the UI thread (the start of the game
     * calls it from the game thread). It is counted like the ads of loadAd, and the next ones wait
     * MIDDLE_AD_TIME_DELAY after it.
     */
    public void showAdmobAds() {
        if (CricketGameActivity.premiumVesion)
            return;
        CricketGameActivity.getHandler().post(new Runnable() {
            public void run() {
                if (mInterstitial.isLoaded()) {
                    lastStoredTime = System.currentTimeMillis();
                    soFarAdsShown++;
                    mInterstitial.show();
                    adShownForAnalytics("admob");
                }
            }
        });
        // Stamped on the calling thread before the posted check runs, so the throttle restarts
        // even when no interstitial turns out to be loaded.
        lastAdShownTime = System.currentTimeMillis();
    }

    /**
     * Needs dialog to be non-null (see setupHouseAd). It pauses the game canvas thread, stamps the
     * time and shows the ad dialog through setShowDialog. It reports through
     * Analytics.houseAdShown rather than adShownForAnalytics.
     */
    public void showHouseAd(){

            soFarAdsShown++;
        CricketGameActivity.getInstance().getCanvas().threadStop();
            lastStoredTime = System.currentTimeMillis();
            setShowDialog(AppOnAds.STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG);
            dialog.getHouseAd().houseAdShown();
            Analytics.getInstance().houseAdShown();
    }

    /**
     * Tries the eligible house ad first, then only the plain interstitial (not the video one).
     * After that it falls back to a house ad under a looser test, and finally records empty
     * inventory.
     */
    private void start(int location) {
        // Copies the rewarded-video switch on each run, so changes to it take effect on the next
        // ad attempt.
        enableVideoAds = RewardedVideoAd.showVideoAds;
        if (dialog != null) {
            System.out.println("Calling Housead @soFarAdsShown: " + soFarAdsShown);
            System.out.println("Calling Housead @startFrom: "+dialog.getHouseAd().getStartFrom());
            System.out.println("Calling Housead @isAdOver: "+dialog.getHouseAd().isAdOver());
            System.out.println("Calling Housead @actualLoaded: "+dialog.getHouseAd().actualAdLoaded());
            System.out.println("Calling Housead @isLoaded: "+dialog.getHouseAd().isAdLoaded());
        }

            if (dialog != null
                    && soFarAdsShown >= dialog.getHouseAd().getStartFrom() &&
                    dialog.getHouseAd().isAdLoaded()
                    && !dialog.getHouseAd().isAdOver() &&
                    dialog.getHouseAd().actualAdLoaded()) {
                System.out.println("Calling showing housead 11111111............: ");
                showHouseAd();
                return;

            }

            System.out.println("Ravi Fullscreen Ads: admob isLoaded: ");
            if (mInterstitial.isLoaded()) {
                    lastStoredTime = System.currentTimeMillis();
                    soFarAdsShown++;
                System.out.println("Calling showing fullscreen 11111111............: ");
                    mInterstitial.show();
                adShownForAnalytics("mediation");
            }else if(dialog != null && (dialog.getHouseAd().isAdLoaded() || dialog.getHouseAd().actualAdLoaded())){
                System.out.println("Calling showing fallbakc houseads 11111111............: ");
                showHouseAd();
                inventryLeftEmptry("mediation");
            }else{
                // The index advances even though nothing was shown, so the next event's "Index"
                // skips a value.
                soFarAdsShown++;
                inventryLeftEmptry("mediation");

            }




    }

    public void destroy() {
    }


    /**
     * Reports offline when no activity is attached; a connection that is still being set up counts
     * as online.
     */
    public boolean isOnline() {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * A bare Dialog subclass with no behaviour of its own.
     */
    public class PleaseWait extends Dialog {
        public PleaseWait(Context context) {
            super(context);
        }

    }
    /**
     * With an activity attached, any non-wait status is shown, while the wait dialog is shown only
     * when location is 0. A wait status also posts start, so showing the wait dialog is what
     * triggers the ad attempt.
     */
    public void setShowDialog(int status) {
        dialogStatus = status;
        if (context != null) {
            if ((location == 0 && status == AppOnAds.STATUS_SHOWING_COMMAN_WAIT_DIALOG) || status != AppOnAds.STATUS_SHOWING_COMMAN_WAIT_DIALOG) {
                if (context != null) {
                    AppOnAdActivity.adsActivity.showAdsDialogue(status);
                }
            }
            if (status == AppOnAds.STATUS_SHOWING_COMMAN_WAIT_DIALOG) {
                try {
					AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
						public void run() {
							start(location);

						}
					});
				} catch (Exception e) { }
            }
        }

    }

    /**
     * Clears the stored status only if it matches the one being dismissed. With an activity
     * attached, only the wait dialog at location 0 is dismissed and other statuses cause no UI
     * change; without an activity the status is queued.
     */
    public void setDismissDialog(int status) {
        if (status == dialogStatus)
            dialogStatus = STATUS_NO_DIALOG;
        if (context != null) {
            if (location == 0 && status == STATUS_SHOWING_COMMAN_WAIT_DIALOG) {
                if (context != null) {
                    AppOnAdActivity.adsActivity.dissmissAdsDialogue();
                }
            }
        } else {
            dismissWaitList.add(status);
        }
    }

    /**
     * Replays queued dismissals oldest first, passing each through setDismissDialog with an
     * activity attached.
     */
    public void excecuteDismissEntry() {
        while (dismissWaitList.size() > 0) {
            setDismissDialog(dismissWaitList.get(0));
            dismissWaitList.remove(0);
        }
    }


    /**
     * Creates the dialog once, and only when an activity is attached. If the constructor throws,
     * houseAdInit stays false, so a later call tries again.
     */
    public void setupHouseAd() {
        try {
            if (!houseAdInit && context != null) {
                dialog = new HouseAdDialog(context);
                houseAdInit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HouseAdDialog getHouseAdDialog() {
    	return dialog;
    }
    private boolean houseAdInit = false;




    /**
     * Null until setupHouseAd succeeds; the house-ad checks in loadAd and start test for null
     * before using it.
     */
    HouseAdDialog dialog;

	private int location;
    /**
     * Listener for the plain interstitial: it reloads after each close so an ad is ready for the
     * next request, and failures are only printed.
     */
    private class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            System.out.println("Ravi loaded video fullscreen1111: ");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            System.out.println("Ravi Fullscreen Ads: admob failed: "+errorCode);
        }

        @Override
        public void onAdOpened() {




        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
          loadAdmob();
        }
    }

}

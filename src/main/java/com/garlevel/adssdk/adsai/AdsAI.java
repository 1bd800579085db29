/*
 * Chooses and shows full-screen ads from a waterfall of named ad networks. The constructor
 * registers one AdMob-backed network under the default name "ad" and creates the
 * WaterfallGenerator that parses the downloaded configuration. loadWaterfallAD calls
 * refillWaterFall, which takes the next entry of the downloaded sequence and appends that entry's
 * fallback networks. showAd and isAdAvailable then pick a loaded network by priority. The adapters
 * report back through the ApponAdsListener callbacks, which update load state, usage counts and
 * the display flag.
 */
package com.garlevel.adssdk.adsai;

import android.app.Activity;
import android.util.Log;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.apponadaptor.AppOnAdmobFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;

import java.util.Iterator;
import java.util.Vector;

public class AdsAI implements ApponAdsListener{

	public static final String DEBUG_TAG = "NewAds";
	
	/**
	 * Static, so all AdsAI instances share it; refillWaterFall empties it and rebuilds it on every
	 * call.
	 */
	public static Vector<String> waterFall = new Vector<String>();

	private static AppOnFullScreenAbstractAd currentADNetowrk;
	private static String defaultAdNetowrkName = "ad";
	/**
	 * Static registry of name-to-adapter pairs; lookups by name are trimmed and case-insensitive,
	 * and the constructor empties it, so creating a new AdsAI drops the networks of any earlier
	 * one.
	 */
	public static Vector<AdNetwork> allAdNetowrks = new Vector<AdNetwork>(); // NETWORKNAME - WRAPPER
	Vector<String> faildWaterfallADs = new Vector<String>();
	/**
	 * Names still to be used from the downloaded sequence; refillWaterFall consumes it from the
	 * head, one entry per refill.
	 */
	Vector<String> currentSequence = new Vector<String>(); // refill and first time download same waterfall
	
	WaterfallGenerator waterfallGenerator;
	boolean firstTimeLoad = false;
	private String loadingAd = null;
	private AppOnAds appOnAds;
	private boolean alreadyRemoved = false; // refill and first time download same waterfall
	private boolean firstTime = false;
	boolean cachedVideoAdsCheck = false;
	
	
	public static boolean appnext_Crash = false;
	private String lastAdAlreadyShown; // refill and first time download same waterfall

	private boolean isAdLoading = false;
	long timeHold;
	
	public AdsAI(Activity activityContext, AppOnAds appOnAds) {
		this.appOnAds = appOnAds;
		// Clears the shared registry before registering, so the default network appears once even
		// if AdsAI is constructed again.
		allAdNetowrks.removeAllElements();
		AppOnFullScreenAbstractAd appOnMopubFullscreenAd = new AppOnAdmobFullscreenAd(activityContext,
				this);
		allAdNetowrks.add(new AdNetwork(defaultAdNetowrkName, appOnMopubFullscreenAd));
		// findAd always resolves here, because the default name was registered on the line above.
		currentADNetowrk = findAd(defaultAdNetowrkName);
		
		waterfallGenerator = new WaterfallGenerator(this);

	}
	
	public WaterfallGenerator getWaterfallGenerator() {
		return waterfallGenerator;
	}
	
	public Vector<String> getCurrentSequence() {
		return currentSequence;
	}
	
	public static Vector<AdNetwork> getAllAdNetowrks() {
		return allAdNetowrks;
	}
	
	/**
	 * Each call rebuilds waterFall from scratch, so an earlier waterfall never carries over into
	 * the next load.
	 */
	public void refillWaterFall() {
		Log.v(DEBUG_TAG, "Refilling now");
		waterFall.removeAllElements();
		
		
		// Copies the downloaded sequence only once it is parsed and the local copy is used up;
		// getDownloadedSequence first drops networks that have reached their max limit.
		if(waterfallGenerator.isDataDownloaded() && currentSequence.size() == 0   && waterfallGenerator.getDownloadedSequenceSize() > 0 ) {
			currentSequence.addAll(waterfallGenerator.getDownloadedSequence());
			
			// On the first copy only, a head entry equal to the last shown network is dropped. For
			// example, with last shown "ad" and the sequence [ad, x], x becomes the next head.
			if(!firstTimeLoad && currentSequence.size() > 0 && lastAdAlreadyShown != null && lastAdAlreadyShown.equalsIgnoreCase(currentSequence.get(0))) { 
				alreadyRemoved = true;
				currentSequence.remove(0);
			}
			firstTimeLoad = true;
		} else  if(waterFall.size() == 0 && currentSequence.size() == 0) {
			// Without downloaded data, the waterfall is every registered network except one named
			// "video", in registration order.
			for(AdNetwork element : allAdNetowrks) {
				if("video".equalsIgnoreCase(element.getAdNetowrkName())) {
					//skip...
				} else {
					waterFall.add(element.getAdNetowrkName().trim());
				}
			}
		}
		
		// Pops one head name and follows it with its configured fall list. For example, head "ad"
		// with the default fall {"ad"} gives waterFall [ad, ad].
		if(currentSequence.size() != 0) {
			waterFall.add(currentSequence.get(0)); // add first item
			currentSequence.remove(0);
			
			// The head came from the downloaded sequence, which is built only from parsed AdInfo
			// names. parseAndFillData also clears currentSequence whenever it replaces them, so
			// this lookup finds an entry.
			String[] fall = waterfallGenerator.findAdInfo(waterFall.get(0)).getWaterfall();
			for(int i = 0; i < fall.length; i++) { // add fall if contains
				// Fallback names are kept only when registered here and not excluded by a geo
				// filter for this device's country.
				if(isAdRegister(fall[i])){
					if(!waterfallGenerator.isFallFilltered(fall[i])) {
						waterFall.add(fall[i]);
					}
				}
			}
			
		}
		
		
	}
	

	private boolean isItemExist(Vector<String> listWaterfall, String string) {
		Iterator<String> iterator = faildWaterfallADs.iterator();
		while (iterator.hasNext()) {
			String ad = (String) iterator.next();
			if(ad.trim().equalsIgnoreCase(string.trim())) {
				return true;
			}
		} 
		return false;
	}

	public String getLoadingAd() {
		return loadingAd;
	}
	
	private void internalLoad() {
	}
	
	public boolean isSomeotherAdLoading() {
		if(waterFall == null || waterFall.isEmpty()) {
			return false;
		}
		// True only while the first downloaded load has not happened, no first-time override is
		// set, and loadingAd names a network other than the waterfall head.
		return waterfallGenerator.isDataDownloaded() && !firstTimeLoad  && loadingAd != null  && !loadingAd.equals(waterFall.get(0)) && !firstTime;
	}
	
	public void loadWaterfallAD() {
		// A load flag older than 20000 ms after timeHold is treated as stale and cleared.
		if(System.currentTimeMillis() - timeHold >= 20000 && isAdLoading) {
			isAdLoading = false;
		}
		
		// While a load is in progress, the call returns early unless isSomeotherAdLoading reports
		// a different network. In that case firstTime is set, and that makes isSomeotherAdLoading
		// false on later calls.
		if(isAdLoading) {
			isAdLoading = false;
			
			if(!isSomeotherAdLoading()) {
				return;
			} else {
				firstTime = true;
			}
		}
		
		isAdLoading = false;
		
		// Failures recorded by adFailedToLoad apply only to the previous waterfall, so they are
		// reset before refilling.
		faildWaterfallADs.removeAllElements();
		
		refillWaterFall();
		
		internalLoad();
		
		return;
		
	}
	
	

	/**
	 * Priority is the current network, then the default network, then the first loaded network in
	 * registration order. The shown name is stored for refillWaterFall, and "Default" is returned
	 * when nothing is loaded.
	 */
	public String showAd() {
		String ad = "Default";
		
		if (currentADNetowrk != null && currentADNetowrk.isAdLoaded()) {
			lastAdAlreadyShown = currentADNetowrk.getName();
			currentADNetowrk.displayAd();
			return (ad = currentADNetowrk.getName());
				
		} else if (findAd(defaultAdNetowrkName).isAdLoaded()) {
			lastAdAlreadyShown = defaultAdNetowrkName;
			findAd(defaultAdNetowrkName).displayAd();
			return (ad = defaultAdNetowrkName);

		} else {
			for(AdNetwork element : allAdNetowrks) {
				if(element.getAdNetwork().isAdLoaded()) {
					lastAdAlreadyShown = element.getAdNetowrkName();
					element.getAdNetwork().displayAd();
					return element.getAdNetwork().getName();
				}
			}
		} 
		
		return ad;
	}
	
	

	/**
	 * The third path only reports the ad it finds. cachedVideoAdsCheck is set on every exit, so
	 * the first loaded "video" found before any earlier check returns false once only.
	 */
	public boolean isAdAvailable() {
		if (currentADNetowrk != null && currentADNetowrk.isAdLoaded()) {
			cachedVideoAdsCheck = true;
			return true;
		}
		
		else if (findAd(defaultAdNetowrkName).isAdLoaded()) {
			cachedVideoAdsCheck = true;
			return true;
		} else {
			for(AdNetwork element : allAdNetowrks) {
				if(element.getAdNetwork().isAdLoaded()) {
					
					if(!cachedVideoAdsCheck && element.getAdNetwork().getName().equalsIgnoreCase("video")) {
						cachedVideoAdsCheck = true;
						return false;
					}
					
					cachedVideoAdsCheck = true;
					return true;
				}
			}
		} 
		cachedVideoAdsCheck = true;
		
		return false;
		
	}


	public boolean isAdRegister(String add) {
		for(AdNetwork element : allAdNetowrks) {
			if(element.getAdNetowrkName().trim().equalsIgnoreCase(add.trim())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Unknown names fall back once to the default name. If that is not registered either, the
	 * first registered network is returned, and an empty registry makes get(0) throw.
	 */
	public AppOnFullScreenAbstractAd findAd(String string) {

		for(AdNetwork element : allAdNetowrks) {
			if(element.getAdNetowrkName().trim().equalsIgnoreCase(string.trim())) {
				return element.getAdNetwork();
			}
		}
		
		// unknown name: fall back to the default network
		if(!defaultAdNetowrkName.trim().equalsIgnoreCase(string.trim())) {
			return findAd(defaultAdNetowrkName);
		}
		
		return allAdNetowrks.get(0).getAdNetwork();
	}

	class AdNetwork {
		String adNetowrkName;
		AppOnFullScreenAbstractAd adNetwork;

		/**
		 * Gives the adapter the registered name, so getName() on the adapter matches lookups
		 * against the registry.
		 */
		public AdNetwork(String adNetowrkName, AppOnFullScreenAbstractAd adNetwork) {
			super();
			this.adNetowrkName = adNetowrkName;
			this.adNetwork = adNetwork;
			adNetwork.setName(adNetowrkName);
		}

		public String getAdNetowrkName() {
			return adNetowrkName;
		}

		public AppOnFullScreenAbstractAd getAdNetwork() {
			return adNetwork;
		}
		
	}
	@Override
	public void adFailedToLoad(String name) {
		isAdLoading = false;
		Log.v(DEBUG_TAG, "Ad Failed to load..: "+ name);
		// Kept in faildWaterfallADs until the next loadWaterfallAD clears the list.
		faildWaterfallADs.add(name);
		internalLoad();
	}

	@Override
	public void adClicked(String adName) {
		AppOnAds.instance.adClickedForAnalytics(adName);
	}

	@Override
	public void adLoaded(String name) {
		Log.v(DEBUG_TAG, "Ad Got Loaded..: " + name);
		isAdLoading = false;
		
		
		// Counts only toward networks configured with a max limit; filterAdsByLimit later removes
		// them from the downloaded sequence once they reach it.
		waterfallGenerator.increaseUsedRefrenceCount(name);
		appOnAds.adLoaded();
		
		
	}

	@Override
	public void requestReload(String name) {
		// The failing network's name is ignored; every reload request is passed on with the same
		// "default" reason.
		appOnAds.reloadMopubAd("default");
		
	}
	
	@Override
	public void adDisplayed(String name , AppOnFullScreenAbstractAd ad) {
		if(ad != null) {
			ad.setAdBeingDisplayed(true);
		} 
	}
	
	@Override
	public void adClosed(String name , AppOnFullScreenAbstractAd ad) {
		if(ad != null) {
			ad.setAdBeingDisplayed(false);
		} 
	}


}

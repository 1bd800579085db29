/*
 * Shows a tappable sponsor badge on certain menu and in-game screens, and opens a full-screen
 * interstitial ad when the badge is pressed and released. loadSpnserAdScreen builds the
 * InterstitialAd, requests an ad and attaches the listener, then loads the badge animations. paint
 * runs every frame: it picks a badge position from the canvas state (and, in game, the engine
 * state) and draws one of three animation clones. pointerPressed and pointerReleased hit-test
 * touches against the position stored by the latest paint, so the badge must have been painted
 * before touches register. randValue is advanced by each loaded ad and selects which clone is
 * drawn.
 */
package com.garlevel.adssdk;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TrigeredAds {

	public static TrigeredAds instance;
	/**
	 * Lazily creates the shared instance on first call; there is no locking, so it relies on
	 * callers using one thread.
	 */
	public static TrigeredAds getInstance() {
		if (instance == null) {
			instance = new TrigeredAds();
		}
		return instance;
	}
	boolean isPressedSponserAd = false;
	private ENAnimation play_anim;
	private ENAnimation play_anim1;
	private ENAnimation play_anim2;
	private ENAnimationGroup group;
	
	/**
	 * Badge centre written by paint and read by the touch handlers; the hit rectangle is centred
	 * on it.
	 */
	boolean isShowingSponserAd = false;
	
	int sposerAdWidth;
	int sposerAdHeight;
	int sponserAdX;
	int sponserAdY;
	InterstitialAd interstitialAd;
	/**
	 * Set by listener callbacks only; showAds checks interstitialAd.isLoaded() instead.
	 */
	public static boolean isTriggerdAdLoaded = false;//this is only use to handle interstitial ad
	public static int randValue = 0;
	public int getSposerAdWidth(){
		return sposerAdWidth;
	}
	public int getSposerAdHeight(){
		return sposerAdHeight;
	}
	public void loadAds(){
		// Posted to the activity handler so the ad request runs on that handler's thread; the null
		// check covers a call made before loadSpnserAdScreen has created the ad.
		CricketGameActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				if (interstitialAd != null) {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});

		
	}
	
	public void showAds(){
		// Does nothing until an ad has finished loading; otherwise stops the game canvas thread
		// before the ad covers the screen.
		if (interstitialAd == null || !interstitialAd.isLoaded()) {
			return;
		}
		CricketGameActivity.getInstance().getCanvas().threadStop();
		interstitialAd.show();
	}
	
	public void adsListener(){
		interstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
				// Requests the next ad as soon as one is closed, so a fresh one is usually ready
				// for the next tap.
				loadAds();
				
			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				isTriggerdAdLoaded = false;
				
			}
			
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				isTriggerdAdLoaded = false;
			}
			
			public void onAdLoaded() {
				super.onAdLoaded();
				// cycle through the three sponsor animations
				{
					// Cycles 0→1→2→0; starting from 0, the first loaded ad switches the badge to
					// the second clone.
					if (randValue == 0) {
						randValue = 1;
					} else if (randValue == 1) {
						randValue = 2;
					} else if (randValue == 2) {
						randValue = 0;
					}
				}
				isTriggerdAdLoaded = true;
			}
			
			
			public void onAdOpened() {
				// Stops the canvas thread on a separate thread, and any exception from it is
				// swallowed, so the ad callback returns at once.
				Thread t = new Thread(new Runnable() {
					
					public void run() {
						try {
							CricketGameActivity.getInstance().getCanvas().threadStop();
						} catch (Exception e) {
						}
					}
				});
				t.start();
			}
		});
	}
	public void loadSpnserAdScreen() {
		try {
			interstitialAd = new InterstitialAd(CricketGameActivity.getInstance());
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			loadAds();
			adsListener();
		
			
			 // Any failure in this block is only printed, leaving later fields null;
			 // paintSponserAD checks each clone for null before drawing.
			 group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/sponsor_ad.clips", CricketGameActivity.getInstance()));
			ImagePack imagePack = new ImagePack();
			imagePack.load(GTantra.getFileByteData("/sponsor_ad.modules", WorldOfCricketActivity.getInstance()), (int)(ImagePack.perY - 100), (int)(ImagePack.perY - 100));
			group.setImagePack(imagePack);
			group.port((int)(ImagePack.perY - 100), (int)(ImagePack.perY - 100));
			// Three clones of animation 0 so each can keep its own playback state while only one
			// is drawn at a time.
			play_anim = group.getAnimation(0).clone();
			play_anim1 = group.getAnimation(0).clone();
			play_anim2 = group.getAnimation(0).clone();
			 // Both sides use yScale, so the badge and its hit area are square.
			 sposerAdWidth = Util.getScaleValue( 65 , Constants.yScale);
			 sposerAdHeight = Util.getScaleValue( 65 , Constants.yScale);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void paint(Canvas g, Paint paintObject) {
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		// screens with the ad placed left of the bottom-right button
		case 7:
		case 15:{
			int offsetX = Util.getScaleValue(15, Constants.xScale);
			int offsetY = Util.getScaleValue(2, Constants.yScale);
			// Example: screen width 800, badge 65, button 100, offsetX 15 gives sponserAdX = 800 -
			// (65 + 130) = 605, to the left of the bottom-right button.
			int x = Constants.BUTTON_BG.getWidth() + offsetX +offsetX ;
			int y = Constants.BUTTON_BG.getHeight();

			sponserAdX =  ((Constants.SCREEN_WIDTH) - ( sposerAdWidth + x) );
			sponserAdY = ((Constants.SCREEN_HEIGHT) - (sposerAdHeight +  offsetY) );

			paintSponserAD(g, paintObject);
			
			break;
		}

		// tournament selection
		case 18:{
			
			// With a 66-pixel badge, X = buttonX - 33 and Y = buttonY + 33; since the hit
			// rectangle is centred on these, it spans buttonX-66..buttonX and buttonY..buttonY+66.
			sponserAdX = TournamentSelectionMode.getInstance().getSponsorButtonX() - (sposerAdWidth >> 1);
			sponserAdY = TournamentSelectionMode.getInstance().getSponsorButtonY() + (sposerAdHeight >> 1);


			paintSponserAD(g, paintObject);

			break;
		}
		
		// challenge main menu
		case 13:{
			sponserAdX = ChallengeMenuMainMode.getInstance().getSponsorButtonX() - (sposerAdWidth >> 1);
			sponserAdY = ChallengeMenuMainMode.getInstance().getSponsorButtonY() + (sposerAdHeight >> 1);


			paintSponserAD(g, paintObject);

			break;
		}
		// challenge sub menu
		case 14:{
			sponserAdX = ChallengeMenuSubMode.getInstance().getSponsorButtonX() - (sposerAdWidth >> 1);
			sponserAdY = ChallengeMenuSubMode.getInstance().getSponsorButtonY() + (sposerAdHeight >> 1);


			paintSponserAD(g, paintObject);
			break;
		}
		
		// in game
		case 3:{
			int engnieState = WorldOfCricketEngine.getWorldOfCricketEngineState();
			paintSponserAdIngame(engnieState, g, paintObject);
			break;
		}
		}
	}
	
	public void paintSponserAD(Canvas g, Paint paint){
		// Read once into a local so the save and restore below always pair up, even if the field
		// changes during painting.
		boolean pressed = isPressedSponserAd;
		if (pressed) {
			g.save();
			// Grows the badge by 10% around its anchor point while a press is held, as visual
			// feedback.
			g.scale(1.1F, 1.1F, sponserAdX, sponserAdY);
			
		}
		{
			// randValue is always 0, 1 or 2, so exactly one branch draws.
			if (play_anim != null && randValue == 0) {
				play_anim.render(g, sponserAdX, sponserAdY, group, paint, true);
				// Resets the shared Paint after rendering and restores the smoothing flags, so
				// later drawing with it is not affected by what render left set.
				paint.reset();
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setDither(true);
			}
			
			if (play_anim1 != null && randValue == 1) {
				play_anim1.render(g, sponserAdX, sponserAdY, group, paint, true);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setDither(true);
			}
			
			if (play_anim2 != null && randValue == 2) {
				play_anim2.render(g, sponserAdX, sponserAdY, group, paint, true);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setDither(true);
			}
		}
		if (pressed) {
			g.restore();
		}
	}
	
	
	
	private void paintSponserAdIngame(int engnieState, Canvas g, Paint paintObject) {

		switch (engnieState) {
		// ad placed at the bottom-left
		case 37:
		case 33:
			{
				int offsetX;
				int offsetY;
				
				 // Bottom-left placement: X is a fixed scaled 55, and Y sits a scaled 55 plus the
				 // badge height above the bottom edge.
				 offsetX = Util.getScaleValue( 55 , Constants.xScale);
				 offsetY = Util.getScaleValue( 55 , Constants.yScale);
					sponserAdX = offsetX;
					sponserAdY = ((Constants.SCREEN_HEIGHT) - (sposerAdHeight + offsetY) );
				
				paintSponserAD(g, paintObject);
				
			break;}
			
		case 40:{
			// No badge in multiplayer here; pointerPressed and pointerReleased return early for
			// the same state.
			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				break;
			}
			int offsetX = Util.getScaleValue(15, Constants.xScale);
			int offsetY = Util.getScaleValue(2, Constants.yScale);
			int x = Constants.BUTTON_BG.getWidth() + offsetX +offsetX ;
			int y = Constants.BUTTON_BG.getHeight();

			sponserAdX =  ((Constants.SCREEN_WIDTH) - ( sposerAdWidth + x) );
			sponserAdY = ((Constants.SCREEN_HEIGHT) - (sposerAdHeight +  offsetY) );

			paintSponserAD(g, paintObject);
			
			break;}
		case 34:{
			// Play mode 2 hides the badge on this engine state; pointerPressed applies the same
			// condition.
			if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
				int offsetX = Util.getScaleValue(15, Constants.xScale);
				int offsetY = Util.getScaleValue(2, Constants.yScale);
				int x = Constants.BUTTON_BG.getWidth() + offsetX +offsetX ;
				int y = Constants.BUTTON_BG.getHeight();

				sponserAdX =  ((Constants.SCREEN_WIDTH) - ( sposerAdWidth + x) );
				sponserAdY = ((Constants.SCREEN_HEIGHT) - (sposerAdHeight +  offsetY) );

				paintSponserAD(g, paintObject);
			}
			
			
			break;
		}
		

		}
	}

	public void pointerPressed(int x, int y){
		// Matches paint, which draws nothing in multiplayer for engine state 40, so an invisible
		// badge cannot be pressed.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {
				return;
			}
		}
				
		// The accepted states mirror those in which paint draws the badge, so the stored position
		// is current.
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13 || 
				WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18 || 
				WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14 ||
				WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 7 ||
				WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 15 ||
				(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 &&
				((WorldOfCricketEngine.getWorldOfCricketEngineState() == 34 && Constants.CURRENT_PLAY_MODE_STATE != 2) ||
				WorldOfCricketEngine.getWorldOfCricketEngineState() == 40 ||
				WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||
				WorldOfCricketEngine.getWorldOfCricketEngineState() == 33))){
			
				// Checks the touch against the square centred on the last painted position; only a
				// hit here arms pointerReleased.
				if(Util.isInRect( sponserAdX - (sposerAdWidth >> 1),sponserAdY - (sposerAdHeight >> 1),sposerAdWidth,sposerAdHeight, x, y)){
					System.out.println("Triggered ads: pointerPressed========== ");
					isPressedSponserAd = true;
				}
			
		}
	}

	public void pointerReleased(int x, int y){
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {
				return;
			}
		}
		
		// Unlike pointerPressed, engine states 34, 40, 37 and 33 are accepted here without
		// checking canvas state or play mode; the isPressedSponserAd check still requires a valid
		// press.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 7
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 15
				|| WorldOfCricketEngine
						.getWorldOfCricketEngineState() == 34
				|| WorldOfCricketEngine
						.getWorldOfCricketEngineState() == 40
				|| WorldOfCricketEngine
						.getWorldOfCricketEngineState() == 37
				|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 33) {

			if (isPressedSponserAd) {
				if (Util.isInRect(
						sponserAdX - (sposerAdWidth >> 1),
						sponserAdY - (sposerAdHeight >> 1), sposerAdWidth,
						sposerAdHeight, x, y)) {
					System.out.println("Triggered ads: pointerReleased========== ");
					// Showing is posted to the activity handler rather than run on the touch
					// thread.
					CricketGameActivity.getHandler().post(new Runnable() {
						
						@Override
						public void run() {
							showAds();
						}
					});
					
				}
			}

		}
		// Cleared on every release that gets past the multiplayer check, so a press that moves off
		// the badge is cancelled.
		isPressedSponserAd = false;
	}

	
}

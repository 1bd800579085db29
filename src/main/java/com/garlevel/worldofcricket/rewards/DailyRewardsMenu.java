/*
 * Runs the daily bonus screen through one shared menu object. load builds the screen's control
 * tree from a layout file and stores it in MenuHandler. reset fills in its texts and marks which
 * day tile is current. paint and the pointer events pass through to that stored container. Once
 * coins have been granted and the wallet coin animation has finished, paint moves the game canvas
 * on. load must run before reset, since reset looks controls up inside the loaded container.
 */
package com.garlevel.worldofcricket.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class DailyRewardsMenu implements MenuInterface {

	public static final int IDENTIFIER_DAY_REWARD = 8901;
	public static final int IDENTIFIER_DAY_REWARD_BUTTON = 8902;
	static DailyRewardsMenu instance;
	int currentDay = -1;
	boolean coinsAdded = false;
	public static boolean IS_EVENT_TAKEN = false;
	
	/**
	 * @return the currentDay
	 */
	public int getCurrentDay() {
	    return currentDay;
	}

	/**
	 * @param currentDay the currentDay to set
	 */
	public void setCurrentDay(int currentDay) {
	    this.currentDay = currentDay;
	}

	public void setCoinsAdded (boolean val) {
	    coinsAdded = val;
	}
	public boolean isCoinsAdded () {
	    return coinsAdded;
	}
	
	/**
	 * Created on the first call and reused afterwards, so currentDay and coinsAdded persist
	 * between showings of the screen.
	 */
	public static DailyRewardsMenu getInstance() {
		if (instance == null) {
			instance = new DailyRewardsMenu();
		}
		return instance;
	}

	@Override
	public void update() {
	 

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// Checked on every frame after drawing, so the screen stays up until the wallet reports
		// its coin animation is over.
		MenuHandler.getInstance().getDailyRewardsContainer().paintUI(c, paintObject);
		if(isCoinsAdded() && WalletHud.getInstance().isCoinAnimOver()) {
		    WorldOfCricketCanvas.isFromLogo = true;
		    WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerReleased(x, y);
	}

	@Override
	public void load() {
		try {
			// Registers ARIAL_B as font slot 0 before the layout is parsed.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			// The layout is authored for 1280 by 800 and scaled to the actual screen size.
			MenuHandler.getInstance().setDailyRewardsContainer(
					 Util.loadContainer(
							GTantra.getFileByteData( "/dailyRewards.menuex" ,CricketGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	@Override
	public void unload() {
		MenuHandler.getInstance().setDailyRewardsContainer( null);
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int width, int height, Paint paint) {
		
	}

	@Override
	public void reset() {
	    // Clears the granted flag, so a new showing waits for coins to be added again.
	    setCoinsAdded(false);
	   
		TextControl tc = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 6);
		tc.setPallate( 31);
		tc.setSelectionPallate( 31);
		tc.setText(StringConstant.DAILY_BONUS);

		tc = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 7);
		tc.setFont( Constants.ARIAL_N);
		tc.setPallate( 36);
		tc.setSelectionPallate( 36);
		tc.setText(StringConstant.CLAIM_YOUR_TODAYS_BONUS);

		tc = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 18);
		tc.setFont( Constants.ARIAL_N);
		tc.setPallate( 61);
		tc.setSelectionPallate( 61);
		tc.setText(StringConstant.PLAY_EVERYDAY_TO_EARN_BONUS_COINS);

		
		ScrollableContainer conainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 8);
		// Each tile's day is its position plus one, e.g. the third child is day 3; setDay runs
		// before setControlProperty, as the tile requires.
		for(int i=0; i<conainer.getChildrens().size(); i++) {
		    DailyRewardsCustomControl control = (DailyRewardsCustomControl) conainer.getChild(i);
		    control.setDay(i + 1);
		    control.setToday(false);
		    control.setControlProperty();
		}
		
		// Caps the highlighted day at 5, so a streak at day 9 still highlights the fifth tile,
		// whose title shows 5+.
		if(currentDay >  6 - 1) {
		    currentDay = 6 - 1;
		}
		
		try {
		    // The tile index is the day minus one. If the lookup or the cast throws, currentDay
		    // falls back to 1 and the first tile is highlighted instead.
		    DailyRewardsCustomControl control = (DailyRewardsCustomControl) conainer.getChild(currentDay - 1);
		    control.setToday(true);
		}
		catch (Exception e) {
		    currentDay = 1;
		    DailyRewardsCustomControl control = (DailyRewardsCustomControl) conainer.getChild(currentDay - 1);
		    control.setToday(true);
		    e.printStackTrace();
		}
		
		// Lays the container out again after the tile properties have changed.
		Util.reallignContainer(MenuHandler.getInstance().getDailyRewardsContainer());
	}

	@Override
	public void OnBackPressed() {
		
	}

}

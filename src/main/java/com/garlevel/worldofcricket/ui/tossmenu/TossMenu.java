/*
 * Runs the coin-toss screen: the player swipes upward, a flip animation plays, and a random draw
 * picks the next canvas state. load() fetches the coin, arrow and hand animations and the layout,
 * and must come before reset() and before any size query, because getCustomHeight and
 * getCustomWidth read the loaded animations. Touch input records where a press began, and a long
 * enough upward drag marks the coin as swiped. Painting does the rest: the coin control plays the
 * flip, sounds the landing once and picks the next state when the flip ends, while the swipe
 * control shows the arrow and a delayed hand hint until the swipe.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class TossMenu implements MenuInterface {

	public static final int COIN_CONTROL_INDENTIFIER = 501;
	public static final int SWIPE_CONTROL_INDENTIFIER = 502;
	private static final int COIN_SWIPE_FPS = 24;

	/**
	 * Switches both custom controls from the idle coin and hints to the flip animation.
	 */
	private boolean isCoinSwiped = false;
	/**
	 * Gap between the animation anchor and the bottom of its control: 20 design pixels scaled to
	 * screen height.
	 */
	int swipeYpadding = Util.getScaleValue(20, Constants.yScale);
	private ENAnimation coinSwipeAnim = null;
	private ENAnimation normalCoinAnim = null;
	private ENAnimation arrowSwipeAnim = null;

	private ENAnimation  handSwipeAnim = null;
	/**
	 * Swipe gesture state: pressY is where the press started, and the flag stays true until the
	 * swipe fires or the pointer is released.
	 */
	boolean isPointerPressed = false;
	int pressY = 0;

	private boolean isCoinFallSoundPlayed = false;
	/**
	 * When true, reset() starts the screen already swiped, so the flip plays without touch input.
	 */
	private static final boolean IS_IN_DEVELOPER_MODE = false;
	private static TossMenu instance;

	public static TossMenu getInstance() {
		if (instance == null) {
			instance = new TossMenu();
		}
		return instance;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		MenuHandler.getInstance().getTossMenuContainer().paintUI(c, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTossMenuContainer().pointerPressed(x, y);
		isPointerPressed = true;
		pressY = y;
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTossMenuContainer().pointerDragged(x, y);
		// an upward drag of at least half the swipe control's height tosses the coin
		if (isPointerPressed && pressY > y && Math.abs(pressY - y) >= (getCustomHeight(SWIPE_CONTROL_INDENTIFIER) >> 1)) {
			// For example, a swipe control 180 pixels tall needs a 90 pixel upward drag; clearing
			// isPointerPressed stops the rest of the same drag from tossing again.
			TossMenu.getInstance().setCoinSwiped(true);
			isPointerPressed = false;
			pressY = y;
		}

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTossMenuContainer().pointerReleased(x, y);
		// Releasing before the drag is long enough cancels the gesture, so a new swipe needs a new
		// press.
		if (isPointerPressed) {
			isPointerPressed = false;
			pressY = y;
		}
	}

	@Override
	public void load() {
		// The hand-hint delay restarts only here, not in reset().
		swipeCounter = 0;
		normalCoinAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(1);
		arrowSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(2);
		coinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(3);
		coinSwipeAnim.setAnimationFps(COIN_SWIPE_FPS);
		handSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(6);
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setTossMenuContainer(Util.loadContainer(GTantra.getFileByteData("/tossScreen.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
		Control control = Util.findControl(MenuHandler.getInstance().getTossMenuContainer(), 2);
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		Util.reallignContainer(MenuHandler.getInstance().getTossMenuContainer());

	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setTossMenuContainer(null);
	}

	@Override
	public void reset() {
		// Rewinds the landing-sound flag and the coin, flip and arrow animations so a later toss
		// replays from the first frame.
		isCoinSwiped = IS_IN_DEVELOPER_MODE;
		isCoinFallSoundPlayed = false;
		coinSwipeAnim.reset();
		normalCoinAnim.reset();
		arrowSwipeAnim.reset();
		isPointerPressed = false; 
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTossMenuContainer(), 3);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.Swipe_upwards_to_toss_coin);
		Util.reallignContainer(MenuHandler.getInstance().getTossMenuContainer());

	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
		// Control 5 is the coin: while swiped, the flip is anchored at bottom centre less
		// swipeYpadding, sound 14 plays once after index 18, and setNewState() runs when the flip
		// is over.
		case 5:
			if(isCoinSwiped){
				coinSwipeAnim.render(c, x + (prefferedWidth >> 1), y + prefferedHeight - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);
				if (coinSwipeAnim.isAnimOverAcoordingToIndex(18) && !isCoinFallSoundPlayed) {
					SoundManager.getInstance().playSound(14);
					isCoinFallSoundPlayed = true;
				}
				if(coinSwipeAnim.isAnimOver()){
					setNewState();    
				}
			}else{
				normalCoinAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			}
			break;
		// Control 6 shows the swipe hints, which are hidden once the coin is swiped.
		case 6:
			if(!isCoinSwiped){
				// show the hand hint only after a delay
				if(swipeCounter < maxSwipeCounter){
					swipeCounter++;
					// The delay counts paint calls; at the 50th, the arrow is rewound so it
					// restarts when the hand first appears.
					if(swipeCounter == maxSwipeCounter){
						arrowSwipeAnim.reset();
					}
				}else{
					handSwipeAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				}
				arrowSwipeAnim.render(c, x + (prefferedWidth >> 1), y + prefferedHeight - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			}
			break;
		}

	}

	/**
	 * Paints of the swipe control so far, capped at maxSwipeCounter; the hand renders only once
	 * the cap is reached.
	 */
	int swipeCounter = 0;
	int maxSwipeCounter = 50;

	private void setNewState() {
		// the toss can only be lost once it has been won at least 3 times
		if((WorldOfCricketProjectHelper.getRandomNumber(1, 100) > 70) &&  Constants.tossCount >= 3){
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(12);
		}else{
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(11);
			if(Constants.tossCount < 3){
				Constants.tossCount++;
				Constants.saveTossCountRms();
			}
		}
	}

	@Override
	public void OnBackPressed() {

	}

	/**
	 * Passing true plays sound 12 on every call.
	 */
	public void setCoinSwiped(boolean isCoinSwiped) {
		this.isCoinSwiped = isCoinSwiped;
		if(isCoinSwiped){
			SoundManager.getInstance().playSound(12);
		}
	}

	/**
	 * Takes the height of the first shape in the first time frame of layer 1 of the idle coin, or
	 * of layer 2 of the arrow, cast to APRectShape; other identifiers give 0.
	 */
	public int getCustomHeight(int identifier) {
		switch (identifier) {
		case COIN_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) (((ENTimeFrame) (((ENLayer) normalCoinAnim.getLayers().get(1))
					.getTimeFrames().get(0))).getShapes().get(0))).getHeight();

		case SWIPE_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) (((ENTimeFrame) (((ENLayer) arrowSwipeAnim.getLayers().get(2))
					.getTimeFrames().get(0))).getShapes().get(0))).getHeight();

		}
		return 0;
	}

	/**
	 * Width counterpart of getCustomHeight, read from the same rectangle shapes.
	 */
	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case COIN_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) (((ENTimeFrame) (((ENLayer) normalCoinAnim.getLayers().get(1))
					.getTimeFrames().get(0))).getShapes().get(0))).getWidth();

		case SWIPE_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) (((ENTimeFrame) (((ENLayer) arrowSwipeAnim.getLayers().get(2))
					.getTimeFrames().get(0))).getShapes().get(0))).getWidth();

		}
		return 0;
	}

}

/*
 * Runs the popup shown after a wicket falls. It is a single shared instance that fills a menu
 * container loaded from a layout file with the dismissed batsman's details, counts down five
 * seconds and then hands control back to the match engine. reset must follow load, because it
 * writes into the container's text controls and restarts the countdown from holdTime.
 * setBatsmanAnim must run before the sad-batsman custom control is painted. Each
 * paintCustomControl call recomputes the seconds left and sets changeState once they reach zero,
 * unless a coin or video revive is under way; paint then moves the engine on. When the user bats
 * outside multiplayer, taps on the revive buttons set click flags, and the next paint of those
 * buttons consumes the flag and starts the purchase or the rewarded ad.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.wallet.Wallet;

/**
 * Implements MenuInterface, so the menu system routes painting, touches, back presses and
 * custom-control drawing here. The constructor is private, so getInstance is the only way to
 * obtain the instance.
 */
public class BatsmanOutPopupMenu implements MenuInterface {
	/**
	 * Horizontal scroll offset. Each paint decreases it until its magnitude reaches the game
	 * background width, then wraps it to zero; getBgMovingX reads it.
	 */
	private double bgMovingX;
	private int playerX, playerY;
	/**
	 * Pixels per paint that bgMovingX moves. paint raises it to 1 if scaling yields zero or less,
	 * so the scroll never stalls.
	 */
	private double batsmanMovingSpeed = Util.getScaleValue(2, Constants.xScale);
	/**
	 * Stays null until setBatsmanAnim runs, and the background custom control renders it with no
	 * null check.
	 */
	private GAnim batsman_sad_Anim_on_out;

	/**
	 * Top-left corner of the close cross, computed in load from control 18. pointerReleased also
	 * builds its hit box from it.
	 */
	private int crossX, crossY;

	/**
	 * These values are matched against cy in both paintCustomControl overloads to choose what to
	 * draw.
	 */
	public static final int BG_CUST_CTRL_IDENTIFER = 251;
	public static final int FLAG_CUST_CTRL_IDENTIFER = 250;
	public static final int TTC_CUST_CTRL_IDENTIFER = 252;

	private static BatsmanOutPopupMenu instance;
	/**
	 * Batting team id captured in reset and used to pick the flag image.
	 */
	private int countryID;
	
	private static int BG_MOVE_MAX_Y = Util.getScaleValue(400, Constants.yScale);

	/**
	 * Set true by paintCustomControl when the countdown ends with no revive in progress, and
	 * cleared in reset. While it is true, paint hands control to the engine and the background
	 * stops scrolling.
	 */
	private boolean changeState;

	private static int FLAG_CUST_CTRL_ID = 15;
	private static int BG_CUST_CTRL_ID = 14;
	private static int SAD_ANIM_RIGHT = 4;
	private static int SAD_ANIM_LEFT = 5;
	/**
	 * Layout sizes applied in load. containerHeight is scaled by yScale for control 18, and the
	 * two percentages become control 1's width and height weights.
	 */
	static public int containerHeight = 70; 
	static public int containerHeightPercentage = 55; 
	static public int containerWidthPercentage = 65; 
	static public int reViewButtonPercentage = 65; 
	static public int reViewButtonPercentage_LRES = 75; 
	
	/**
	 * Design-space height given to the top and bottom child containers, after scaling by yScale.
	 */
	static public int childContainerHeight = 56;
    public static final int OBJECTIVE_MENU_FLAG_PERCENAGE = 30;
    
	/**
	 * Set by the event handler when control 22 or 23 is tapped, and consumed by the next paint of
	 * custom control 996 or 997.
	 */
	boolean isVideoReviewClicked = false;
	boolean isCoinReviewClicked = false;

	
	
	/**
	 * True while a video or coin revive is under way; either flag stops the countdown from setting
	 * changeState. reset clears both.
	 */
	boolean isVideoRevive = false;
	boolean isCoinRevive = false;
public boolean isVideoReviewClicked(){
	return isVideoReviewClicked;
}
public boolean isVideoRevieve(){
	return isVideoRevive;
}
public void setVideoRevive(boolean videoRevieve){
	this.isVideoRevive = videoRevieve;
}

public void setCoinRevive(boolean findCoinReview){
	this.isCoinRevive = findCoinReview;
}
public boolean isCoinRevive(){
	return isCoinRevive;
}

public void setCoinReviewClicked(boolean isCoinReviewClicked){
	this.isCoinReviewClicked = isCoinReviewClicked;
}
public void setVideoReviewClicked(boolean videoReviewClicked){
	this.isVideoReviewClicked = videoReviewClicked;
}
	
	
	
	

	
/**
 * Not synchronised; the first call creates the instance and later calls return it.
 */
public static BatsmanOutPopupMenu getInstance() {
		if (instance == null) {
			instance = new BatsmanOutPopupMenu();
		}
		return instance;
	}

	private BatsmanOutPopupMenu() {
	}

	/**
	 * Draws a dark full-screen overlay, then the container, and outside multiplayer the close
	 * cross, and then acts on changeState.
	 */
	public void paint(Canvas canvas, Paint paint) {
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 220, 0xC8000000, canvas, paint);
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().paintUI(canvas, paint);
		
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode())
		GraphicsUtil.drawBitmap(canvas, Constants.CROSS_IMG.getImage(), crossX, crossY,  0, true, 150, paint);
		
		// With the user batting, the engine goes to state 30 unless the inning is over, in which
		// case afterBallThrown(false) finishes the delivery. When CURRENT_PLAY_MODE_STATE is 3,
		// the test-match inning check is used instead.
		if (changeState && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if(Constants.CURRENT_PLAY_MODE_STATE == 3){
				if(! WorldOfCricketEngine.getInstance().isInningOverTestMatch())
					WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					else
						WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}else{
				if(!WorldOfCricketEngine.getInstance().isInningOver())
					WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					else
						WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
			
		} else if (changeState && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()&& !MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBatsman(WorldOfCricketEngine.getInstance().getCaptainAi().getOutBatsmanType());
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			WorldOfCricketEngine.getInstance().afterBallThrown(false);
		}
		if (batsmanMovingSpeed <= 0) {
			batsmanMovingSpeed = 1;
		}
		// /////////////////// moving code of background
		if (!changeState) {
			// Example: with a background width of 1280 and a speed of 2, the offset runs 0, -2, -4
			// and so on, and is reset to 0 once it reaches -1280.
			bgMovingX -= batsmanMovingSpeed;

			if (Math.abs(bgMovingX) >= Constants.GAME_BG_getWidth()) {
				bgMovingX = 0;
			}
		}
	}

	public void update() {

	}

	/**
	 * Touches reach the container only when the revive buttons are enabled, so presses and drags
	 * are dropped in multiplayer or while the opponent bats.
	 */
	public void pointerPressed(int x, int y) {
		if(!isEnableRevieveButton())
			return;
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		if(!isEnableRevieveButton())
			return;
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().pointerDragged(x, y);
	}

	/**
	 * The cross area is tested first, using a 70 by 70 scaled box that starts a scaled 10 pixels
	 * left of and above the cross. Any other tap while revives are disabled acts as tap to
	 * continue: it plays sound 17 and leaves the popup.
	 */
	public void pointerReleased(int x, int y) {
		if(Util.isInRect(crossX - Util.getScaleValue(10, Constants.xScale), crossY - Util.getScaleValue(10, Constants.yScale), 
				Util.getScaleValue(70, Constants.xScale), Util.getScaleValue(70, Constants.yScale), x, y)){
			OnBackPressed();
			return;
		}
		if(!isEnableRevieveButton()){
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
			return;
		}
		
		
		// Forwards the release to the container, whose event manager handles the revive buttons.
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().pointerReleased(x, y);
	}

	/**
	 * Must run before reset, which writes into this container. Any exception is printed and
	 * swallowed, leaving the player and cross positions at their earlier values.
	 */
	public void load() {
		try {
			loadContainer();

			// Control 1 is sized by percentage weights, while control 18 gets a fixed scaled
			// height.
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 1).setWidthWeight(containerWidthPercentage);
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 1).setHeightWeight(containerHeightPercentage);
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18).setHeight(Util.getScaleValue(containerHeight, Constants.yScale));

			Control topContainerControl = Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 4);
			topContainerControl.setBgColor(0xFF3766AC);
			topContainerControl.setSelectionBgColor(0xFF3766AC);
			topContainerControl.setBorderColor(0xFFFFFFFF);
			topContainerControl.setSelectionBorderColor(0xFFFFFFFF);
			topContainerControl.setHeight(Util.getScaleValue(childContainerHeight, Constants.yScale));
			topContainerControl.setBgType(2);

			Control bottomContainerControl = Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 9);
			bottomContainerControl.setBgColor(0xFF282E50);
			bottomContainerControl.setSelectionBgColor(0xFF282E50);
			bottomContainerControl.setBorderColor(0xFFFFFFFF);
			bottomContainerControl.setHeight(Util.getScaleValue(childContainerHeight, Constants.yScale));
			bottomContainerControl.setSelectionBorderColor(0xFFFFFFFF);
			bottomContainerControl.setBgType(3);

			Control middleContainerControl = Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18);
			middleContainerControl.setBgColor(0xFF282E50);
			middleContainerControl.setSelectionBgColor(0xFF282E50);
			middleContainerControl.setBorderColor(0xFFFFFFFF);
			middleContainerControl.setSelectionBorderColor(0xFFFFFFFF);
			middleContainerControl.setBgType(2);
			
			// Layout is recomputed before actual positions are read, so the coordinates below
			// reflect the new sizes.
			Util.reallignContainer(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer());
			
			playerY = Util.getActualY(Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 2));
			playerX = Util.getScaleValue(100, Constants.xScale);
			
			crossY = Util.getActualY(Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18));
			// The cross sits inside the right edge of control 18, offset by 150 percent of its
			// image width to match the 150 passed to drawBitmap in paint. For example, a 40 pixel
			// wide image is placed 60 pixels left of that edge.
			crossX = Util.getActualX(Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18)) + Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18).getWidth() - (Constants.CROSS_IMG.getWidth()* 150 / 100);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the layout from /batsmanOut.menuex, which is designed for 1280 by 800 and scaled to
	 * the screen, then installs the event handler.
	 */
	private void loadContainer() throws Exception {
		ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
		MenuHandler
				.getInstance()
				.setBatsmanOutPopupMenuContainer(
						Util.loadContainer(
								GTantra.getFileByteData("/batsmanOut.menuex", CricketGameActivity.getInstance()),
								1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
      
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().setEventManager(new EventManager() {
			@Override
			public void event(Event ev) {
				// Events with id 4 and id 0 are both treated as activation.
				if ((ev.getEventId() == 4) || (ev.getEventId() == 0)) {
					switch (ev.getSource().getId()) {
					case 22:
						if(!isEnableRevieveButton())
							return;
						// The sound plays and the flag is set only on the first tap. Further taps
						// before the button paint consumes the flag do nothing.
						if (!isCoinReviewClicked) {
							SoundManager.getInstance().playSound(17);
							isCoinReviewClicked = true;
						}

						break;
					case 23:
						if(!isEnableRevieveButton())
							return;
						if (!isVideoReviewClicked) {
							SoundManager.getInstance().playSound(17);
							isVideoReviewClicked = true;
						}
						break;

					default:
						break;
					}

				} 
			}
		});

	}

	/**
	 * After this the container getter returns null, so load must run again before reset or
	 * painting.
	 */
	public void unload() {
		MenuHandler.getInstance().setBatsmanOutPopupMenuContainer(null);
	}

	PlayingPlayer player;
	
	/**
	 * Countdown length in milliseconds, measured from holdTime, which reset sets to the current
	 * time.
	 */
	long maxDelay = 5000;
	long holdTime = 0;

	public PlayingPlayer getPlayer() {
		return player;
	}
	/**
	 * Returns false in multiplayer; otherwise true only when the current inning has the user
	 * batting.
	 */
	public boolean isEnableRevieveButton(){
		if(MultiplayerHandler.getInstance().isInMultiplaerMode())
			 return false;
		
		return WorldOfCricketEngine.getInstance().getCurrentInning().isBatting();
	}
	/**
	 * Prepares the popup for a new wicket: clears the revive flags, restarts the timer and the
	 * scroll, and chooses whose dismissal to show.
	 */
	public void reset() {
		setVideoRevive(false);
		setCoinRevive(false);
		holdTime = System.currentTimeMillis();
		bgMovingX = 0;
		player = null;
		countryID = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
		changeState = false;
		// The dismissed player comes from the batsman selection screen when the user bats. In
		// multiplayer it is the striker or non-striker, whichever matches the multiplayer out id.
		// Otherwise it comes from the AI captain.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			player = PlayerSelection.getInstance().getOutBatsman();
		} else if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if(MultiplayerHandler.getInstance().getBatsmanOutId() == WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId()){
				player = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman();
			}else{
				player = WorldOfCricketEngine.getInstance().getCurrentInning().getNonCurrentStrikeBatsman();
			}
		}else {
			player = WorldOfCricketEngine.getInstance().getCaptainAi().getOutBatsman();
		}
		
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setPallate(40);
		// Wicket types 0 to 3 map to the caught, run out, bowled and LBW labels, and any other
		// value leaves the label empty. Caught and run out also name the fielder.
		String wicketName = "";
		// Exceptions from the switch are printed and skipped, and the code goes on to fill the
		// remaining labels.
		try {
			switch (player.getWicketType()) {
			case 0:
				wicketName = StringConstant.CATCH_OUT_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.CATCH_By
						+ "   " + player.getWicketTakenFielderName() + "\t\t\t " + StringConstant.Bowler + "   "
						+ player.getWicketTakenBowlerName());

				break;

			case 1:
				wicketName = StringConstant.RUN_OUT_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.RUN_OUT_By
						+ "   " + player.getWicketTakenFielderName() + "\t\t\t " + StringConstant.Bowler + "   "
						+ player.getWicketTakenBowlerName());

				break;

			case 2:
				wicketName = StringConstant.BOWLED_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.BOWLED_By
						+ "   " + player.getWicketTakenBowlerName());

				break;

			case 3:
				wicketName = StringConstant.LBW;
				((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.LBW_By
						+ "   " + player.getWicketTakenBowlerName());
				break;

			default:
				wicketName = "";
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setPallate(52);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setText(wicketName);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setPallate(9);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setText(player.getName());
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setPallate(9);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setText("  " + player.getRunsScored() + " "
				+ StringConstant.RUNS);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setPallate(34);

		((TextControl) Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setText(StringConstant.BALLS + "  "
				+ player.getBallFaced());
	
		// Re-aligns the container once every label holds its new text, as load does after sizing.
		Util.reallignContainer(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer());
	}

	/**
	 * Called for each custom control, with cy as its identifier. Every call also advances the
	 * countdown, so the popup times out only while custom controls are being painted.
	 */
	@Override
	public void paintCustomControl(Canvas canvas, int cx, int cy, int x, int y, int width, int height, Paint paint) {
		long timerCounter = System.currentTimeMillis() - holdTime;
		// seconds left before the popup moves on
		int remainTime = (int) ((maxDelay / 1000) - (timerCounter / 1000));
		// Example: 3200 ms after reset, remainTime is 5 - 3 = 2. At 5000 ms it is 0, and with no
		// revive running changeState is set. At 6500 ms it is -1 and is shown as 0.
		if(remainTime <= 0 && ! isVideoRevive && ! isCoinRevive){
		changeState = true;
		}
		if(remainTime < 0)
			remainTime = 0;
		switch (cy) {
		case FLAG_CUST_CTRL_IDENTIFER:
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(countryID), x, y, 0, true, 30, paint);

			break;

		case BG_CUST_CTRL_IDENTIFER:
			// The animation is centred on the control horizontally and offset vertically by the
			// frame's minimum y plus a quarter of it.
			batsman_sad_Anim_on_out.render(canvas, playerX + x + (width >> 1), playerY + (batsman_sad_Anim_on_out.getCurrentFrameMinimumY() + (batsman_sad_Anim_on_out.getCurrentFrameMinimumY() >> 2)), 0, true, paint);
			break;
		case TTC_CUST_CTRL_IDENTIFER:
			// Multiplayer shows a waiting message with a growing row of dots; the font colour is
			// saved and restored around it.
			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				int color = Constants.ARIAL_B.getColor();
				Constants.ARIAL_B.setColor(9);
				String message = null;
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
					message = "Waiting for Opponent";
				}else{
					message = "Wait. Opponent is selecting \"BATSMAN\"";
				}
				// The dots grow from one to five. The sixth call clears them and draws none, and
				// the seventh starts again with one.
				ellipses.append(".");
				if(ellipses.length() > 5){
					ellipses.delete(0, ellipses.length());
				}
				int widthText = Constants.ARIAL_B.getStringWidth(message);
				// The x position centres the message without the dots, so the added dots extend it
				// to the right without shifting it.
				Constants.ARIAL_B.drawString(canvas, message + ellipses.toString(), ((width/2) + x - (widthText/2)), (y + yPadding + (height >> 1)),	257, paint);
				Constants.ARIAL_B.setColor(color);
				return;
			}
			if (!isEnableRevieveButton()) {
				// text is visible for the first 11 frames of each blink cycle
				if(blinkCounter % mod == 0 || blinkCounter % mod == 1 || blinkCounter % mod == 2 ||
						blinkCounter % mod == 3 || blinkCounter % mod == 4 ||
						blinkCounter % mod == 5 || blinkCounter % mod == 6 ||
						blinkCounter % mod == 7 || blinkCounter % mod == 8 ||
						blinkCounter % mod == 9 || blinkCounter % mod == 10 
						){
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, x, y + yPadding, width, height, 272, paint);
				}
				// blinkCounter is shared with the other overload and wraps at 44, which is two
				// blink cycles of 22.
				blinkCounter++;
				if(blinkCounter >= maxBlinkCounter){
					blinkCounter = 0;
				}
				return;
			} else {
				// With revives enabled, this draws a yellow bar with the review text and a red
				// circle holding the seconds left.
				GraphicsUtil.fillDoubleRect(x, y, width, height, 2, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
				
				Constants.ARIAL_B.setColor(31);	
				Constants.ARIAL_B.drawPage(canvas, StringConstant.REVIEW_THIS_PLAYER, x, y, width, height, 272, paint);
				
				
				paint.setColor(0xFFFF1212);
				
				// The circle is centred on the bar's top-right corner. For a height of 50 and a
				// scaled margin of 20 it is 70 across, drawn from 35 left of and 35 above that
				// corner.
				int arcSize = height + Util.getScaleValue(20, Constants.yScale);
				int XParam = x + width ;
				int YParam = y ;
				int arcRadius = (arcSize >> 1);
				GraphicsUtil.fillArc(canvas, XParam-arcRadius, YParam-arcRadius, arcSize, arcSize, 0, 360, paint);
				
				Constants.ARIAL_B.setColor(77);				
				Constants.ARIAL_B.drawString(canvas, remainTime+"" , XParam, y , 272, paint);
				
			}
			break;
		case 996:
			if(!isEnableRevieveButton())
				return;	
			// The click flag is cleared before the purchase, so one tap charges at most once. The
			// price button is drawn in both branches.
			if(isCoinReviewClicked){
				isCoinReviewClicked = false;
			
				GraphicsUtil.fillDoubleRectWithText(price+" ~", Constants.ARIAL_B,9, 0, 0, com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.xScale), com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale), com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
			
			onCoinReviewPressed();
			}else{
				GraphicsUtil.fillDoubleRectWithText(price+" ~", Constants.ARIAL_B,9, 0, 0, com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.xScale), com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale), com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);	
			}
			
			break;	
		case 997:
		
			if(!isEnableRevieveButton())
				return;	
			// The video button follows the same pattern; onVideoReviewPressed clears the flag
			// whichever way its ad check goes.
			if(isVideoReviewClicked){
				
				int width1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.xScale);
				int height1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale);
				GraphicsUtil.fillDoubleRect(x, y, width1, height1, 2, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
				
				Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
				// The icon sits against the right end of the button, half its width plus a scaled
				// 4 pixels in from the edge. FREE and WATCH split the remaining width across the
				// two halves of the height.
				int imageX = width1 - ((Constants.VIDEO_AD_MENU_ICON.getWidth()>>1)) - com.garlevel.util.Util.getScaleValue(4, Constants.xScale);
				int imageY = height1 >> 1;
				GraphicsUtil.drawBitmap(canvas, image, imageX, imageY, 80, paint);
				
				Constants.ARIAL_B.setColor(9);	
				Constants.ARIAL_B.drawPage(canvas, "FREE", x, y, width1 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
				Constants.ARIAL_B.setColor(18);	
				Constants.ARIAL_B.drawPage(canvas, "WATCH", x, y +imageY, width1 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
				
				paint.setColor(0xFFEB7E3C);
				
				onVideoReviewPressed();
				}else{
					int width1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.xScale);
					int height1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale);
					GraphicsUtil.fillDoubleRect(x, y, width1, height1, 2, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
					
					Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
					int imageX = width1 - ((Constants.VIDEO_AD_MENU_ICON.getWidth()>>1)) - com.garlevel.util.Util.getScaleValue(4, Constants.xScale);
					int imageY = height1 >> 1;
					GraphicsUtil.drawBitmap(canvas, image, imageX, imageY, 80, paint);
					
					Constants.ARIAL_B.setColor(9);	
					Constants.ARIAL_B.drawPage(canvas, "FREE", x, y, width1 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
					Constants.ARIAL_B.setColor(18);	
					Constants.ARIAL_B.drawPage(canvas, "WATCH", x, y +imageY, width1 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
					
					paint.setColor(0xFFEB7E3C);
					
				}
			
			break;
		case 998:
			if(!isEnableRevieveButton())
				return;	
			Constants.ARIAL_B.setColor(77);
			Constants.ARIAL_B.drawString(canvas, "OR", x + ((width - Constants.ARIAL_B.getStringWidth("OR")) >> 1), y + ((height - Constants.ARIAL_B.getStringHeight("OR")) >> 1),  0, paint);

			break;
		default:
			break;
		}

	}

	
	
/**
 * Spends price coins when the wallet holds at least that many; with price 500, a total of 500
 * succeeds and 499 shows the insufficient message. Success marks a coin revive, which halts the
 * timeout, and the engine revives the player shown.
 */
private void onCoinReviewPressed() {
		
		if(price <= Wallet.getInstance().getTotalCoins()){
			Wallet.getInstance().deductCoins(price);

			setCoinRevive(true);
			setCoinReviewClicked(false);
			 WorldOfCricketEngine.getInstance().revivePlayer(BatsmanOutPopupMenu.getInstance().getPlayer());
			
		}else{
			CricketGameActivity.DisplayMsg("Insufficient Coins");
		}
		
	}
	
	/**
	 * Starting the ad marks a video revive, so the countdown cannot close the popup while it
	 * plays. With no ad available, the click is cleared and a message is shown, and the timer
	 * keeps running.
	 */
	private void onVideoReviewPressed() {
		if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
			setVideoRevive(true);
			setVideoReviewClicked(false);
			CricketGameActivity.getInstance().showRewardedAddVideo();
			
		}else{
			setVideoReviewClicked(false);
			CricketGameActivity.DisplayMsg(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
			
		}
		
	}
	
	
	
	
	/**
	 * Dot string for the multiplayer waiting message; it is kept across frames and shared by both
	 * overloads.
	 */
	StringBuffer ellipses = new StringBuffer();
	private int yPadding = Util.getScaleValue(20, Constants.yScale);

	/**
	 * Blink timing: the text shows when blinkCounter mod 22 is 0 to 10, and the counter wraps at
	 * 44.
	 */
	int blinkCounter =0;
	int mod = 22;
	int maxBlinkCounter = 44;
	/**
	 * Coin cost of a revive, checked against the wallet and deducted from it.
	 */
	int price = 500;

	/**
	 * Variant that places the batsman animation relative to flagCenterY and draws the coin and
	 * video buttons without reacting to clicks. It shares the countdown and changeState with the
	 * other overload.
	 */
	public void paintCustomControl(Canvas canvas, int cx, int cy, int x, int y, int width, int height, Paint paint,int flagCenterY ) {
		long timerCounter = System.currentTimeMillis() - holdTime;
		int remainTime = (int) ((maxDelay / 1000) - (timerCounter / 1000));
		if(remainTime <= 0 && ! isVideoRevive && ! isCoinRevive){
		changeState = true;
		}
		if(remainTime < 0)
			remainTime = 0;
		switch (cy) {
		case FLAG_CUST_CTRL_IDENTIFER:
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(countryID), x, y, 0, true, 30, paint);

			break;

		case BG_CUST_CTRL_IDENTIFER:
			// The vertical position is flagCenterY minus a quarter of the frame's minimum y; for
			// example, a minimum y of -80 gives flagCenterY + 20.
			batsman_sad_Anim_on_out.render(canvas, playerX + x + (width >> 1), flagCenterY -( batsman_sad_Anim_on_out.getCurrentFrameMinimumY() >> 2), 0, true, paint);
			break;
		case TTC_CUST_CTRL_IDENTIFER:
			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				int color = Constants.ARIAL_B.getColor();
				Constants.ARIAL_B.setColor(9);
				String message = null;
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
					message = "Waiting for Opponent";
				}else{
					message = "Wait. Opponent is selecting \"BATSMAN\"";
				}
				ellipses.append(".");
				if(ellipses.length() > 5){
					ellipses.delete(0, ellipses.length());
				}
				int widthText = Constants.ARIAL_B.getStringWidth(message);
				Constants.ARIAL_B.drawString(canvas, message + ellipses.toString(), ((width/2) + x - (widthText/2)), (y + yPadding + (height >> 1)),	257, paint);
				Constants.ARIAL_B.setColor(color);
				return;
			}
			
			
			if (!isEnableRevieveButton()) {
				
				if(blinkCounter % mod == 0 || blinkCounter % mod == 1 || blinkCounter % mod == 2 ||
						blinkCounter % mod == 3 || blinkCounter % mod == 4 ||
						blinkCounter % mod == 5 || blinkCounter % mod == 6 ||
						blinkCounter % mod == 7 || blinkCounter % mod == 8 ||
						blinkCounter % mod == 9 || blinkCounter % mod == 10 
						){
				Constants.ARIAL_B.setColor(37);
				Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, x, y + yPadding, width, height, 272, paint);
				}
				blinkCounter++;
				if(blinkCounter >= maxBlinkCounter){
					blinkCounter = 0;
				}
				return;
			} else {
				GraphicsUtil.fillDoubleRect(x, y, width, height, 2, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
				
				Bitmap image =Constants.VIDEO_AD_MENU_ICON.getImage();
				int imageX = x ;
				int imageY =  height >> 1;
				GraphicsUtil.drawBitmap(canvas, image, imageX, imageY, 80, paint);
				
				Constants.ARIAL_B.setColor(31);	
				Constants.ARIAL_B.drawPage(canvas, StringConstant.REVIEW_THIS_PLAYER, x, y, width, height, 272, paint);
				
				
				
				int XParam = x + width ;
				int YParam = y ;
				// Here the circle is as wide as the bar is tall and is centred on the bar's
				// top-right corner, with no extra margin.
				int  arcRadius = (height >> 1);
				GraphicsUtil.fillArc(canvas, XParam-arcRadius, YParam-arcRadius, height, height, 0, 360, paint);
				
				Constants.ARIAL_B.setColor(0);				
				Constants.ARIAL_B.drawString(canvas, remainTime+"" , x + width, y , 272, paint);
				
			}
			break;
		case 996:
	
			// The button size comes from 196 by 70 design units, both scaled here by yScale.
			int width1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.yScale);
			int height1 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale);
			GraphicsUtil.fillDoubleRectWithText(price+" ~", Constants.ARIAL_B,9, 0, 0, width1, height1, com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);

		
			break;	
		case 997:
				int width2 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196, Constants.yScale);
				int height2 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70, Constants.yScale);
				GraphicsUtil.fillDoubleRect(x, y, width2, height2, 2, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
				
				Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
				int imageX = width2 - ((Constants.VIDEO_AD_MENU_ICON.getWidth()>>1)) - com.garlevel.util.Util.getScaleValue(4, Constants.xScale);
				int imageY = height2 >> 1;
				GraphicsUtil.drawBitmap(canvas, image, imageX, imageY, 80, paint);
				
				Constants.ARIAL_B.setColor(9);	
				Constants.ARIAL_B.drawPage(canvas, "FREE", x, y, width2 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
				Constants.ARIAL_B.setColor(18);	
				Constants.ARIAL_B.drawPage(canvas, "WATCH", x, y +imageY, width2 - Constants.VIDEO_AD_MENU_ICON.getWidth(), imageY, 272, paint);
				
				paint.setColor(0xFFEB7E3C);
	
			
			break;
		
		default:
			break;
		}

	}
	/**
	 * Leaves the popup with the same hand-off paint uses after the timeout, except that with the
	 * user batting in multiplayer nothing happens.
	 */
	@Override
	public void OnBackPressed() {
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			if(!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				boolean inningOver = Constants.CURRENT_PLAY_MODE_STATE == 3 ? WorldOfCricketEngine.getInstance().isInningOverTestMatch() : WorldOfCricketEngine.getInstance().isInningOver();
				if(!inningOver)
					WorldOfCricketEngine.setWorldOfCricketEngineState(30);
				else
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
			} else if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && !MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBatsman(WorldOfCricketEngine.getInstance().getCaptainAi().getOutBatsmanType());
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			WorldOfCricketEngine.getInstance().afterBallThrown(false);
		}
		
	}

	/**
	 * Builds the sad batsman animation from the given sprite source using SAD_ANIM_LEFT. It must
	 * be called before the background custom control is painted.
	 */
	public void setBatsmanAnim(GTantra gTantra) {
		batsman_sad_Anim_on_out = new GAnim(gTantra, SAD_ANIM_LEFT);
	}

	public double getBgMovingX() {
		return bgMovingX;
	}
}

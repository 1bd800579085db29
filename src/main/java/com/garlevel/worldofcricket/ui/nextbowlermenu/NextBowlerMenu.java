/*
 * Builds and runs the between-overs screen of a cricket match. It shows the next bowler, both
 * batsmen's stats, overs left, the target or run rate, the last over's balls and two achievement
 * slots whose rewards are claimed by tapping or swiping right. load() inflates a control container
 * from a layout asset and styles it, reset() reads the engine's current innings and players into
 * that container, and paint() draws it scaled 1.2x about the screen centre, with custom widgets
 * drawn through paintCustomControl. Slot and achievement rectangles are cached in layout space, so
 * touch handlers convert them to screen space before hit testing. In multiplayer, multiPlayerState
 * chooses between a waiting overlay and the normal continue flow.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;

import java.util.Vector;

public class NextBowlerMenu implements MenuInterface{
	
	
	

	/**
	 * Identifiers passed as constant1 to getCustomHeight and getCustomWidth; paintCustomControl
	 * switches on the *_ID values below instead of these.
	 */
	public static final int NEXT_BOWLER_MENU_ACHIEVEMNET_MEDAL_IDENTIFIER = 802;
	public static final int NEXT_BOWLER_MENU_BALL_IDENTIFIER = 803;
	public static final int NEXT_BOWLER_MENU_MEDAL_IDENTIFIER = 804;
	public static final int NEXT_BOWLER_MENU_SKILL_IDENTIFIER = 805;
	public static final int NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_IDENTIFIER = 806;
	public static final int NEXT_BOWLER_CURRENT_SCORE_IDENTIFIER = 807;
	public static final int NEXT_BOWLER_COUNTRY_IDENTIFIER = 808;
	public static final int NEXT_BOWLER_LAST_OVER_SCORE_IDENTIFIER = 809;
	public static final int NEXT_BOWLER_MENU_BAT_IDENTIFIER = 810;


	/**
	 * Control ids resolved by paintCustomControl; the three STAR ids map to isObjectiveAchieved
	 * indices 0, 1 and 2.
	 */
	public static final int NEXT_BOWLER_MENU_STAR_ID1 = 22;
	public static final int NEXT_BOWLER_MENU_STAR_ID2 = 25;
	public static final int NEXT_BOWLER_MENU_STAR_ID3 = 28;
	public static final int NEXT_BOWLER_MENU_BOWLER_MEDAL_ID = 41;
	public static final int NEXT_BOWLER_MENU_BATSMAN_MEDAL_ID1 = 77;
	public static final int NEXT_BOWLER_MENU_BATSMAN_MEDAL_ID2 = 92;
	public static final int NEXT_BOWLER_MENU_ACHIEVEMNET_MEDAL_ID = 111;
	public static final int NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_ID = 48;
	public static final int NEXT_BOWLER_CURRENT_SCORE_ID = 50;
	public static final int NEXT_BOWLER_COUNTRY_ID = 51;
	public static final int NEXT_BOWLER_LAST_OVER_SCORE_ID = 52;
	public static final int NEXT_BOWLER_MENU_BALL_ID = 40;
	public static final int NEXT_BOWLER_MENU_SKILL_ID = 42;
	public static final int NEXT_BOWLER_MENU_BAT_ID = 62;

	/**
	 * Draw percentages handed to the icon sheet, so the ball and bat frames are drawn at 130% and
	 * 120% of their frame size.
	 */
	public static final int NEXT_BOWLER_MENU_BALL_PERCENAGE = 130;
	public static final int NEXT_BOWLER_MENU_BAT_PERCENAGE = 120;

	/**
	 * One row per last-over cell, each holding x, y, width and height relative to the last-over
	 * frame; rows 0 to 5 hold ball results and row 6 holds the wide count.
	 */
	public static int[][] NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS = new int[7][4];
	


	 /**
	  * Control ids of the two achievement slots; index i here matches index i in the Claim*,
	  * achievementIds, rewards, message, targetCurrentValue and isObjectiveAchieved arrays.
	  */
	 int[] containerIds = {24,27};
	
	 /**
	  * Slot rectangles in layout (unscaled) coordinates, filled by resetClaimXY; hit tests pass
	  * them through getScaleX and getScaleValue because paint draws the layout at 1.2x.
	  */
	 int[] ClaimX = new int[2];
	int[] ClaimY = new int[2];
	int[] ClaimW = new int[2];
	int[] ClaimH = new int[2];
	int achievementX=0;
	int achievementY=0;
	int achievementW=0;
	int achievementH=0;
	/**
	 * X of the last press, or -1 when no press is active; drags and releases only claim while it
	 * is set.
	 */
	int claimXpressed = -1;
	ENAnimation[] claimEffects = new ENAnimation[2];
	/**
	 * Star animations of claims still playing; tempClaims collects finished ones during paint so
	 * they are removed after the loop rather than while iterating.
	 */
	Vector<Claim> claims = new Vector<Claim>();
	Vector<Claim> tempClaims = new Vector<Claim>();
	/**
	 * Achievement index shown in each slot, -1 when resetClaim found nothing for that slot.
	 */
	private int[] achievementIds = {-1,-1};
	private int[] rewards = {0,0};
	String[] message = {"",""};
	String[] targetCurrentValue = new String[]{"",""};
	
	int blinkCounter = 0;
	int mod = 16;
	int maxBlinkCounter = 16*2;
	/**
	 * True for a slot whose achievement can be claimed now; set by resetClaim and cleared by a
	 * claim, so the same slot cannot pay out twice.
	 */
	boolean[] isObjectiveAchieved = {true,true,false};
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Draw percentage of the achievement medal icon, used both to size it in
	 * getCustomWidth/getCustomHeight and to draw it in paintCustomControl.
	 */
	private static final float ACHEIVEMNT_MEDAL_PERCENAGE = 90;
	
	/**
	 * Medal frame for the bowler and both batsmen, read in reset and setText and drawn by
	 * paintMedal together with the matching upgrade level index.
	 */
	private int bowlerMedaltype;
	private int strikerBatsmanMedaltype;
	private int nonStrikerBatsmanMedaltype;

	private int bowlerUpgradeLevelIndex;
	private int strikerBatsmanUpgradeLevelIndex;
	private int nonStrikerBatsmanUpgradeLevelIndex;

	private String bowlerName;


	/**
	 * Area below the touch-to-continue control down to the screen bottom, computed in reset.
	 */
	int   touchX, touchY, touchW,  touchH;

	/**
	 * Clones made in load, so this screen advances its own frame state instead of the shared group
	 * animation.
	 */
	private ENAnimation handCoinSwipeAnim;
	ENAnimation scoreInfoAnim = null;
	
	private int skill;
	private int speed;

	/**
	 * Skill bar rectangle copied from the player selection screen; barCurrentCollisionW is the
	 * filled part, proportional to skill out of 100.
	 */
	private int barCollisionX;

	private int barCollisionY;

	private int barCollisionW;

	private int barCollisionH;

	private int barCurrentCollisionW;
	/**
	 * Rectangle of the multiplayer waiting overlay, measured by applyMultiplayerProperties in
	 * states 0 and 1.
	 */
	int getMultiPlayerBlackBoxX = 0;
	int getMultiPlayerBlackBoxY = 0;
	int getMultiPlayerBlackBoxW = 0;
	int getMultiPlayerBlackBoxH = 0;
	/**
	 * Grows by one dot on each painted frame while waiting and is emptied once it passes five, so
	 * the dots cycle 1, 2, 3, 4, 5, then none.
	 */
	StringBuffer ellipses = new StringBuffer();
	private static NextBowlerMenu instance;
	
	/**
	 * Created lazily on the first call and shared by every caller afterwards.
	 */
	public static NextBowlerMenu getInstance() {
		if(instance==null)
			instance = new NextBowlerMenu();
		return instance;
	}
	
	@Override
	public void update() {
		
		
	}

	int lastHeightWeight = -1;
	int paddingY =0;
	/**
	 * Draws one frame. It lays down a dim layer, then draws the whole layout inside a 1.2x scale
	 * about the screen centre, then the buttons or the multiplayer timer, and finally any claim
	 * star animations in plain screen space. Claim effects and the swipe hint only appear after
	 * the container's start animation finishes. When a claim animation ends, the slots are
	 * refilled through resetClaim so the next achievement appears.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Restores full alpha in case an earlier draw left the shared paint faded, then darkens
		// the scene behind the menu with the tinter at alpha 160.
		paint.setAlpha(255);
		Tinter.getInstance().paintAplha(canvas, 160, Tinter.getInstance().getNormalPaint());

		canvas.save();
		canvas.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1);
		// States 0 and 1 are the multiplayer waiting states: a translucent box covers the area
		// measured by applyMultiplayerProperties, and a waiting message is drawn below it.
		if (multiPlayerState == 0 || multiPlayerState == 1) {

			paint.setColor(0X90000000);
			GraphicsUtil.fillRect(getMultiPlayerBlackBoxX, getMultiPlayerBlackBoxY, getMultiPlayerBlackBoxW, getMultiPlayerBlackBoxH, canvas, paint);
			// The font object is shared, so its colour is saved here and put back after the
			// message is drawn.
			int color = Constants.ARIAL_B.getColor();
			Constants.ARIAL_B.setColor(9);
			String string = "";
			if (multiPlayerState == 1) {
				string = "Wait. Opponent is selecting \"BOWLER\"";

			} else {
				if(MultiplayerHandler.getInstance().isFirstSelection()){
					if(MultiplayerHandler.getInstance().isSelectingNonStrikeBatsman()){
						string  = "Wait. Opponent is selecting \"NONSTRIKE\" batsman" ; 
					}else{
						string  = "Wait. Opponent is selecting \"STRIKE\" batsman" ; 
					}
				}else {
					string = "Wait. Opponent is selecting \"BATSMAN\"";
				}
			}
			
			// Dots advance once per paint call, so their rhythm follows the frame rate.
			ellipses.append(".");
			if (ellipses.length() > 5) {
				ellipses.delete(0, ellipses.length());
			}
			// Width is measured without the dots, so the message stays centred and only the dots
			// grow to the right.
			int stringWidth = Constants.ARIAL_B.getStringWidth(string);
			Constants.ARIAL_B.drawString(canvas, string+ellipses.toString(),  (Constants.SCREEN_WIDTH - stringWidth)>>1,  paddingY + (getMultiPlayerBlackBoxY + getMultiPlayerBlackBoxH), 5, paint);
			Constants.ARIAL_B.setColor(color);
		}
		MenuHandler.getInstance().getNextBowlerMenuContainer().paintUI(canvas, paint);
		paintTouchToContinue(touchX, touchY, touchW, touchH >> 1, canvas, paint);

		// Remembers the first achieved slot so the swipe hint is drawn over it; -1 means no slot
		// is claimable and no hint is drawn.
		int paintIndex = -1 ;
		if (isAnimOver()) {
			for (int i = 0; i < ClaimH.length; i++) {

				if (isObjectiveAchieved[i]) {
					claimEffects[i].render(canvas, ClaimX[i], ClaimY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, true);
					if(paintIndex==-1){
						paintIndex = i;
					}
				}
			}
			
			paintSwipeHelp(canvas, paint , paintIndex);
		}
		
		canvas.restore();
		// The timer box replaces the buttons only in multiplayer state 3; every other case goes to
		// paintButtons, which itself hides the buttons in the other multiplayer states.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && multiPlayerState==3){
			WorldOfCricketEngine.getInstance().getTimerBox().paint(canvas, paint);
		}else{
			paintButtons(canvas, paint);
		}
		// Claims are drawn after canvas.restore because their x and y were already converted to
		// screen space when the claim was made.
		if(isAnimOver() && !claims.isEmpty()){
			boolean reallign = false;
			tempClaims.removeAllElements();
			for(int i=0 ; i<claims.size() ; i++){
				if(claims.elementAt(i).isOver()){
					tempClaims.add(claims.elementAt(i));
					reallign = true;
				}else{
					claims.elementAt(i).paint(canvas, paint);
				}
			}
			// After a finished claim, the slots are rebuilt and control 1's start animation is
			// forced over, so the screen stays interactive after the relayout.
			if(reallign){
				claims.removeAll(tempClaims);
				resetClaim();
				Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1).getStartAnimation().setIsAnimationOver(true);
			}
		}
		

		
	}

	/**
	 * Shows the swipe-to-claim hand over the given slot until the player has claimed once; the
	 * hand sits an eighth of the slot width right of, and a quarter of its height above, the
	 * slot's layout corner.
	 */
	private void paintSwipeHelp(Canvas canvas, Paint paint,int paintIndex) {
		if(!WorldOfCricketCanvas.isCoinSwipeHelpOver && paintIndex!=-1){
			handCoinSwipeAnim.render(canvas, ClaimX[paintIndex]+ (ClaimW[paintIndex]>>3), ClaimY[paintIndex]- (ClaimH[paintIndex]>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
		}
		
	}

	/**
	 * Gate for all touch handling and for claim visuals: true once the opening animation of
	 * control 1 has ended.
	 */
	private boolean isAnimOver() {
		return Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1).getStartAnimation().isAnimationOver();
	}

	/**
	 * Fills the two achievement slots from the 44 achievement indices: first up to two claimable
	 * ones (this pass is skipped in multiplayer), then upcoming ones for any slot still empty.
	 * Example: if only achievement 7 is claimable and 12 is the first upcoming one, slot 0 gets 7
	 * marked achieved and slot 1 gets 12 marked not achieved. A slot neither pass fills keeps id
	 * -1 and not achieved, while its message, progress and reward keep their earlier values. Then
	 * the slot texts and colours are rewritten and the container is relaid out.
	 */
	private void resetClaim() {
		int achivementIndex = 0;
		// Clears both slots first; only indices 0 and 1 are touched, so isObjectiveAchieved[2] is
		// not changed here.
		for (int i = 0; i < achievementIds.length; i++) {
			achievementIds[i] = -1;
			isObjectiveAchieved[i] = false;
		}
		for (int i = 0; i < 44; i++) {
			if(MultiplayerHandler.getInstance().isInMultiplaerMode() ){
				break;
			}
			if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {

				achievementIds[achivementIndex] = i;
				isObjectiveAchieved[achivementIndex] = true;
				message[achivementIndex] = WorldOfCricketAchievement.getINFO(i);
				targetCurrentValue[achivementIndex] = WorldOfCricketAchievement.getcurrentTagetValue(i);
				rewards[achivementIndex] = WorldOfCricketAchievement.getReward(i);
				achivementIndex++;
				if (achivementIndex >= 2) {
					break;
				}
			}
		}

		// The second pass does not check multiplayer, so upcoming achievements still fill the
		// slots there.
		if (achivementIndex < 2) {
			for (int i = 0; i < 44; i++) {
				if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {

					achievementIds[achivementIndex] = i;
					isObjectiveAchieved[achivementIndex] = false;
					message[achivementIndex] = WorldOfCricketAchievement.getINFO(i);
					targetCurrentValue[achivementIndex] = WorldOfCricketAchievement.getcurrentTagetValue(i);
					
					rewards[achivementIndex] = WorldOfCricketAchievement.getReward(i);
					
					achivementIndex++;
					if (achivementIndex >= 2) {
						break;
					}
				}
			}
		}

		TextControl achievementm = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 23);
		achievementm.setPallate(18);
		achievementm.setSelectionPallate(18);
		achievementm.setText(StringConstant.ACHIVEMENTS);
		achievementm = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 26);
		achievementm.setPallate(34);
		achievementm.setSelectionPallate(34);
		achievementm.setText(message[0]);
		achievementm = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 29);
		achievementm.setPallate(34);
		achievementm.setSelectionPallate(34);
		achievementm.setText(message[1]);
		//.............Setting COin rewards area
		TextControl c = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 106);
		Control container = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), containerIds[0]);
		
		// An achieved slot shows its coin reward prefixed with a tilde on the achieved background;
		// otherwise it shows progress toward the target on the plain background.
		if(isObjectiveAchieved[0]){
			c.setPallate(17);
			c.setSelectionPallate(17);
			c.setText("~"+rewards[0]);
			container.setBgColor(0X840DE317);
			container.setSelectionBgColor(0X840DE317);
		}else{
			c.setPallate(19);
			c.setSelectionPallate(19);
			c.setText(targetCurrentValue[0]);
			container.setBgColor(0XFF333951);
			container.setSelectionBgColor(0XFF333951);
		}
		container.setBorderColor(0XFFFFFFFF);
		container.setSelectionBorderColor(0XFFFFFFFF);
		
		//......................First Container Setting Complete.....................
		
		//............. Setting Second Container----------
		
		c = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 107);
		container = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), containerIds[1]);
		
		if(isObjectiveAchieved[1]){
			c.setPallate(17);
			c.setSelectionPallate(17);
			c.setText("~"+rewards[1]);
			container.setBgColor(0X840DE317);
			container.setSelectionBgColor(0X840DE317);
		}else{
			c.setPallate(19);
			c.setSelectionPallate(19);
			c.setText(targetCurrentValue[1]);
			container.setBgColor(0XFF1D2D3D);
			container.setSelectionBgColor(0XFF1D2D3D);
			
		}
		container.setBorderColor(0XFFFFFFFF);
		container.setSelectionBorderColor(0XFFFFFFFF);
		// Multiplayer visibility is applied before the relayout, so hidden controls are left out
		// of the size calculation.
		applyMultiplayerProperties();
		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());
	}

	/**
	 * Adjusts the layout for multiplayer only; in single player it does nothing beyond recording
	 * control 1's height weight on the first call. State 0 hides control 59 and state 1 hides
	 * control 8. Each measures the overlay box from control 3's absolute top-left down to the
	 * bottom of control 35 or 90, plus the height of control 11. Any other multiplayer state shows
	 * both hidden controls again and restores control 3's translucent background.
	 */
	public void applyMultiplayerProperties() {
		if (lastHeightWeight == -1) {
			lastHeightWeight = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1).getHeightWeight();
		}
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (multiPlayerState == 0) {

				Control lastOver = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 59);
				lastOver.setVisible(false);
				// Skipping the hidden control in the parent's wrap size keeps it from leaving an
				// empty gap when the container is relaid out.
				lastOver.setSkipParentWrapSizeCalc(true);
				
				Control blackBox = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 3);
				Control moveLeft = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 35);
				
				
				getMultiPlayerBlackBoxX = Util.getAddonParentsX(blackBox)+blackBox.getX();
				getMultiPlayerBlackBoxY = (Util.getAddonParentsY(blackBox)+blackBox.getY());
				getMultiPlayerBlackBoxW = blackBox.getWidth();
				// Height runs from the box's top to the bottom of the control named moveLeft,
				// extended by control 11's height; paint places the waiting text below this
				// bottom, shifted down by paddingY.
				getMultiPlayerBlackBoxH = Util.getAddonParentsY(moveLeft)+moveLeft.getY()  +moveLeft.getHeight() - getMultiPlayerBlackBoxY+ Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 11).getHeight();
				paddingY = moveLeft.getHeight();
				
				blackBox.setBgColor(0xffffffff);
				blackBox.setBorderColor(0xffffffff);
			} else if (multiPlayerState == 1) {
				
				Control baterDetailNonStroke = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 8);
				baterDetailNonStroke.setVisible(false);
				baterDetailNonStroke.setSkipParentWrapSizeCalc(true);
				
				Control blackBox = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 3);
				Control moveLeft = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 90);
				
				getMultiPlayerBlackBoxX = Util.getAddonParentsX(blackBox)+blackBox.getX();
				getMultiPlayerBlackBoxY =  (Util.getAddonParentsY(blackBox)+blackBox.getY());
				getMultiPlayerBlackBoxW = blackBox.getWidth();
				getMultiPlayerBlackBoxH = Util.getAddonParentsY(moveLeft)+moveLeft.getY()+ moveLeft.getHeight() - getMultiPlayerBlackBoxY+ Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 11).getHeight();
				paddingY = moveLeft.getHeight();
				blackBox.setBgColor(0xffffffff);
				blackBox.setBorderColor(0xffffffff);
				
			}else if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				Control lastOver = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 59);
				lastOver.setVisible(true);
				lastOver.setSkipParentWrapSizeCalc(false);
				
				Control baterDetailNonStroke = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 8);
				baterDetailNonStroke.setVisible(true);
				baterDetailNonStroke.setSkipParentWrapSizeCalc(false);
				
				Control blackBox = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 3);
				blackBox.setBgColor(0x90000000);
			}
		}
	}

	/**
	 * Multiplayer phase set by callers; this class treats 0 and 1 as waiting states and 3 as the
	 * state in which the screen can be continued.
	 */
	private int multiPlayerState = 0 ;
	public void setMultiPlayerState(int state){
		multiPlayerState = state;
	}
	/**
	 * Touch input is ignored until the opening animation ends. A hit on the achievement box is
	 * consumed there; otherwise the buttons are checked and the press x is stored for swipe
	 * claims.
	 */
	@Override
	public void pointerPressed(int x, int y) {
		
		if(!isAnimOver()){
			return;
		}
		
		
		if(onAchievmentPressed(x, y)){
			return;
		}
		
		onButtonPressed(x, y);
		onClaimPressed(x, y);
		
	}
	
	@Override
	public void pointerDragged(int x, int y) {
		
		onClaimdragged(x, y);
		
	}
	
	
	/**
	 * Releases only act once both the opening animation and the wallet coin animation have
	 * finished, so a new claim cannot start while coins are still flying.
	 */
	@Override
	public void pointerReleased(int x, int y) {
		
		if(isAnimOver() && WalletHud.getInstance().isCoinAnimOver()){
			onButtonReleased(x, y);
			onClaimRealeased(x, y);
		}
		
	}


	/**
	 * Returns true when the press falls inside the achievement box converted to screen space, and
	 * opens the Google Play Games achievements screen if the player is signed in. An exception
	 * from the launch is swallowed, and the press still counts as consumed.
	 */
	private boolean onAchievmentPressed(int x, int y) {
		// The y coordinate also goes through getScaleX, with the screen height, because the scale
		// is about the centre on both axes.
		if (Util.isInRect((int) getScaleX(achievementX, Constants.SCREEN_WIDTH), (int) getScaleX(achievementY, Constants.SCREEN_HEIGHT), (int) getScaleValue(achievementW), (int) getScaleValue(achievementH), x, y)) {
			try {

				if (CricketGameActivity.getInstance().isSignedIn() && CricketGameActivity.getInstance().getApiClient() != null) {
					CricketGameActivity.getInstance().startActivityForResult(Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()), 0);
				}

			} catch (Exception e) {

			}

			return true;
		}
		return false;
	}
	
	private void onClaimPressed(int x, int y) {
		claimXpressed = x;
	}
	
	/**
	 * A claim fires once the finger has moved right more than a quarter of slot 0's layout width
	 * from the press point and is over an achieved slot. Example: with ClaimW[0] of 200 and a
	 * press at x 300, a drag inside the slot claims from x 351 on. Clearing the slot's flag during
	 * the claim stops later drag events from paying it again.
	 */
	private void onClaimdragged(int x, int y) {
		if (claimXpressed != -1) {
			if (x - claimXpressed > ClaimW[0] >> 2) {
				for (int i = 0; i < ClaimX.length; i++) {
					if (isObjectiveAchieved[i] && Util.isInRect((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH), (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT), (int) getScaleValue(ClaimW[i]), (int) getScaleValue(ClaimH[i]), x, y)) {
						onClaimPressed(i, ((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH) + (((int) getScaleValue(ClaimW[i])) >> 1)), ((int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT) + (((int) getScaleValue(ClaimH[i])) >> 1)), rewards[i]);
					}
				}
			}
		}
	}
	
	/**
	 * A release over an achieved slot claims it, so a plain tap works as well as a swipe; the
	 * stored press is cleared afterwards either way.
	 */
	private void onClaimRealeased(int x, int y) {
		if (claimXpressed != -1) {
			for (int i = 0; i < ClaimX.length; i++) {
				if (isObjectiveAchieved[i] && Util.isInRect((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH), (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT), (int) getScaleValue(ClaimW[i]), (int) getScaleValue(ClaimH[i]), x, y)) {
					onClaimPressed(i, ((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH) + (((int) getScaleValue(ClaimW[i])) >> 1)), ((int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT) + (((int) getScaleValue(ClaimH[i])) >> 1)), rewards[i]);
				}
			}

		}
		claimXpressed = -1;
	}


	/**
	 * Pays out one slot. A star animation is queued at the slot's screen centre, the coin effect
	 * flies the reward from there, the achievement is marked claimed and the slot is no longer
	 * achieved. The first claim also ends the swipe hint and saves that state, so the hint does
	 * not return.
	 */
	private void onClaimPressed(int index ,int x, int y,int reward) {
		claims.add(new com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu.Claim(x,y,AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));
		CoinCollection.addCoinEffect(x, y, reward);
		
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isObjectiveAchieved[index] = false;
		if(!WorldOfCricketCanvas.isCoinSwipeHelpOver){
			WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
			WorldOfCricketCanvas.saveCoinSwipeHelp();
		}
	}
	
	// Maps a coordinate from the 1.2x scaled (around screen centre) space back to screen space.
	private float getScaleX(int x, int w) {
		// Worked value: with w 1280 and x 100 the result is 100 + (100 - 640) * 0.2, about -8; a
		// point at the centre, x 640, stays at 640.
		return (int) (x + ((x - (w * 0.5f)) * 0.20000005f));
	}

	/**
	 * Lengths only need the 1.2 factor because they do not depend on the scale centre; a width of
	 * 100 becomes 120.
	 */
	private float getScaleValue(int w) {
		return 1.2f * w;
	}

	
	
	
	/**
	 * Builds the screen once. It clones the animations, sets up buttons, loads the layout asset
	 * designed for 1280x800 and scaled to the screen, then styles controls and sets static labels.
	 * The font resource is registered before loading so the layout can use it, and resources are
	 * cleared afterwards. Relayout must run before resetClaimXY, since the slot rectangles are
	 * read from laid-out positions.
	 */
	@Override
	public void load() {
		 handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();
		 scoreInfoAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(3).clone();
		
		try {
			loadButtons();
			
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setNextBowlerMenuContainer(Util.loadContainer(GTantra.getFileByteData("/NextBowlerMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getNextBowlerMenuContainer().setEventManager(new EventManager() {

				public void event(Event event) {
					switch (event.getEventId()) {
					case 4:
					case 0: {
						event.getSource().getId();
					}
							break;

					}

					
				}
			});

		} catch (Exception e) {
		}
		Control nextBowlerContainer;
		ResourceManager.getInstance().clear();
		nextBowlerContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1);
		nextBowlerContainer.setWidthWeight(58);
		// The low-resolution asset set gets a wider panel, width weight 70 instead of 58.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			nextBowlerContainer.setWidthWeight(70);
		}
		nextBowlerContainer.setHeightWeight(70);
		nextBowlerContainer.getStartAnimation().setMaxTimer(250);
		int[] tempArray = new int[] {3,73 };

		for (int i = 0; i < tempArray.length; i++) {
			Control commonControl = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), tempArray[i]);
			commonControl.setBgColor(0X90000000);
			commonControl.setSelectionBgColor(0X90000000);
			commonControl.setBorderColor(0XFFFFFFFF);
			commonControl.setSelectionBorderColor(0XFFFFFFFF);
		}
		tempArray = new int[] { 65, 69, 73, 80, 84, 88, 95, 99, 103 };

		for (int i = 0; i < tempArray.length; i++) {
			Control commonControl = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), tempArray[i]);
			commonControl.setBgColor(0X25000000);
			commonControl.setSelectionBgColor(0X25000000);
			commonControl.setBorderColor(0XFFFFFFFF);
			commonControl.setSelectionBorderColor(0XFFFFFFFF);
		}
		
		//Team Name...........
		Control teamName = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 2);
		teamName.setBgColor(0XFF353D6B);
		teamName.setSelectionBgColor(0XFF353D6B);
		teamName.setBorderColor(0XFFFFFFFF);
		teamName.setSelectionBorderColor(0XFFFFFFFF);
		teamName.setBgType(2);
		
		
		//Overs left
		Control coreInfoContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 15);
		coreInfoContainer.setBgColor(0XFF982729);
		coreInfoContainer.setSelectionBgColor(0XFF982729);
		coreInfoContainer.setBorderColor(0XFFFFFFFF);
		coreInfoContainer.setSelectionBorderColor(0XFFFFFFFF);
		// Setting the width equal to the height makes these info boxes square.
		coreInfoContainer.setWidth(coreInfoContainer.getHeight());

		//Remaining Target
		coreInfoContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 56);
		coreInfoContainer.setBgColor(0XFF31568A);
		coreInfoContainer.setSelectionBgColor(0XFF31568A);
		coreInfoContainer.setBorderColor(0XFFFFFFFF);
		coreInfoContainer.setSelectionBorderColor(0XFFFFFFFF);
		coreInfoContainer.setWidth(coreInfoContainer.getHeight());

		//Last over
		coreInfoContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 60);
		coreInfoContainer.setBgColor(0XFF3966AA);
		coreInfoContainer.setSelectionBgColor(0XFF3966AA);
		coreInfoContainer.setBorderColor(0XFFFFFFFF);
		coreInfoContainer.setSelectionBorderColor(0XFFFFFFFF);
		coreInfoContainer.setBgType(2);
		
		
		Control skillContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 75);
		skillContainer.setBgColor(0XFF282E50);
		skillContainer.setSelectionBgColor(0XFF282E50);
		skillContainer.setBorderColor(0XFFFFFFFF);
		skillContainer.setSelectionBorderColor(0XFFFFFFFF);
		
		skillContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 90);
		skillContainer.setBgColor(0XFF282E50);
		skillContainer.setSelectionBgColor(0XFF282E50);
		skillContainer.setBorderColor(0XFFFFFFFF);
		skillContainer.setSelectionBorderColor(0XFFFFFFFF);
		
		Control batDetailContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 9);
		batDetailContainer.setBgColor(0XFFFFC000);
		batDetailContainer.setSelectionBgColor(0XFFFFC000);
		batDetailContainer.setBorderColor(0XFFFFFFFF);
		batDetailContainer.setSelectionBorderColor(0XFFFFFFFF);
		batDetailContainer.setBgType(2);
		
		batDetailContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 35);
		batDetailContainer.setBgColor(0XFF5F4603);
		batDetailContainer.setSelectionBgColor(0XFF5F4603);
		batDetailContainer.setBorderColor(0XFFFFFFFF);
		batDetailContainer.setSelectionBorderColor(0XFFFFFFFF);
		
		batDetailContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 14);
		batDetailContainer.setBgColor(0XFF1D2D3D);
		batDetailContainer.setSelectionBgColor(0XFF1D2D3D);
		batDetailContainer.setBorderColor(0XFFFFFFFF);
		batDetailContainer.setSelectionBorderColor(0XFFFFFFFF);
		batDetailContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 24);
		batDetailContainer.setBgColor(0XFF333951);
		batDetailContainer.setSelectionBgColor(0XFF333951);
		batDetailContainer.setBorderColor(0XFFFFFFFF);
		batDetailContainer.setSelectionBorderColor(0XFFFFFFFF);
		batDetailContainer = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 27);
		batDetailContainer.setBgColor(0XFF1D2D3D);
		batDetailContainer.setSelectionBgColor(0XFF1D2D3D);
		batDetailContainer.setBorderColor(0XFFFFFFFF);
		batDetailContainer.setSelectionBorderColor(0XFFFFFFFF);
		
		MultilineTextControl oversLeftText = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 54);
		oversLeftText.setPallate(34);
		oversLeftText.setSelectionPallate(34);
		oversLeftText.setText(StringConstant.OVERS_LEFT + "\n" + StringConstant._LEFT);

		MultilineTextControl remainingTarget = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 57);
		remainingTarget.setPallate(34);
		remainingTarget.setSelectionPallate(34);
		remainingTarget.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);

		TextControl lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 108);
		lastOverTitle.setPallate(16);
		lastOverTitle.setSelectionPallate(16);
		lastOverTitle.setText(StringConstant.EXTRAS );
		
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 64);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.CURRENT_BATSMAN );
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 66);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.RUNS );
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 68);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.BALLS );
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 70);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.Fours );
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 72);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.sixes );
		
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 74);
		lastOverTitle.setPallate(34);
		lastOverTitle.setSelectionPallate(34);
		lastOverTitle.setText(StringConstant.STR_RATE );
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 43);
		lastOverTitle.setPallate(43);
		lastOverTitle.setSelectionPallate(43);
		lastOverTitle.setText(StringConstant.NEXT_BOWLER );
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 45);
		lastOverTitle.setPallate(43);
		lastOverTitle.setSelectionPallate(43);
		lastOverTitle.setText(StringConstant.SKILLS );
		
		lastOverTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 46);
		lastOverTitle.setPallate(43);
		lastOverTitle.setSelectionPallate(43);
		lastOverTitle.setText(StringConstant.AVG_SPEED );
		

		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());
		resetClaimXY();
	}

	/**
	 * Rebuilds the per-slot claim effects and caches the layout-space rectangles of both slots and
	 * of the achievement box, control 14. It must run after every relayout, or hit tests use old
	 * positions.
	 */
	public void resetClaimXY() {
		for (int i = 0; i < ClaimX.length; i++) {
			claimEffects[i] = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
			Control controlCon = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), containerIds[i]);
			ClaimX[i] = Util.getActualX(controlCon);
			ClaimY[i] = Util.getActualY(controlCon);
			ClaimW[i] = controlCon.getWidth();
			ClaimH[i] = controlCon.getHeight();
		}
		Control controlCon = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 14);
		achievementX = Util.getActualX(controlCon);
		achievementY = Util.getActualY(controlCon);
		achievementW = controlCon.getWidth();
		achievementH = controlCon.getHeight();
	}


	/**
	 * Drops the container; load has to run again before reset or paint, which both look it up
	 * through MenuHandler.
	 */
	@Override
	public void unload() {
		MenuHandler.getInstance().setNextBowlerMenuContainer(null);
	}


	/**
	 * Reads the engine state for the coming over: bowler stats and medal, skill bar width, balls
	 * left and runs to the target, then fills the texts through setText. Example: skill 75 with a
	 * bar width of 200 fills 150 of it.
	 */
	@Override
	public void reset() {
		
		PlayingPlayer bolwer = WorldOfCricketEngine.getInstance().getCurrentBowler();
		UpgradeLevel upgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bolwer);

		bowlerUpgradeLevelIndex = bolwer.getUpgradeLevelIndex();
		bowlerMedaltype = PlayerManager.getMedalType(bowlerUpgradeLevelIndex);
		
		skill = bolwer.getBowlingSkills();
		speed = UpgradeManager.getInst().getMaxBowlingSpeed(upgradeLevel, bolwer);
		bowlerName = bolwer.getName();
		
		
		
		
		barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
		barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
		barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
		barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
		// skill * barCollisionW is integer arithmetic before the division, so skill 0 gives an
		// empty bar and 100 a full one.
		barCurrentCollisionW = (int)(skill * barCollisionW / 100.0F);
		
		
		int remaingballs = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() - WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown();
		int remainingTarget = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() - WorldOfCricketEngine.getInstance().getCurrentInning().getRuns();
			
			
		// Play mode 3 counts the balls left in the current day instead of in the whole match.
		if( Constants.CURRENT_PLAY_MODE_STATE==3){
			remaingballs = WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay() - WorldOfCricketEngine.getInstance().getCurrentMatch().getBallsThrownInADay();
			
		}
		
		
		
		
		// Overs are whole overs and leftover balls, not a decimal fraction: 20 balls become "3.2",
		// that is 3 overs and 2 balls.
		setText(remaingballs / 6 + "." + remaingballs % 6, remainingTarget, speed, bowlerName, WorldOfCricketEngine.getInstance().getStrikeBatsman(), WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
		
		// The touch area starts at the bottom of control 48 and runs full width to the screen
		// bottom.
		Control touchControl = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_ID);
		touchX = 0;
		touchY = Util.getActualY(touchControl)+touchControl.getHeight();
		touchW = Constants.SCREEN_WIDTH;
		touchH = Constants.SCREEN_HEIGHT - touchY ;

		
	}
	
	/**
	 * Writes every text on the screen from the given values, then relays out and recaches the
	 * slots. The header shows LAST_OVER once any ball of the innings has been bowled, and
	 * THIS_OVER before that. In a test match the second info box shows the day, counted from 1,
	 * and the inning; otherwise it shows the run rate or the remaining target, as chosen below.
	 */
	private void setText(String overLeft, int remaingTarget,int speed,String bowlerName,PlayingPlayer strikerBatsmanPlayer,PlayingPlayer nonStrikerBatsman) {
		MultilineTextControl remainingTarget = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 57);
		remainingTarget.setPallate(34);
		remainingTarget.setSelectionPallate(34);

		strikerBatsmanUpgradeLevelIndex = strikerBatsmanPlayer.getUpgradeLevelIndex();
		nonStrikerBatsmanUpgradeLevelIndex = nonStrikerBatsman.getUpgradeLevelIndex();
	
		strikerBatsmanMedaltype = PlayerManager.getMedalType(strikerBatsmanUpgradeLevelIndex);
		nonStrikerBatsmanMedaltype = PlayerManager.getMedalType(nonStrikerBatsmanUpgradeLevelIndex);
		
		TextControl m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 53);
		m.setPallate(45);
		m.setSelectionPallate(45);
		m.setText(overLeft);

		//Last over score show 
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 4);
		m.setPallate(9);
		m.setSelectionPallate(9);
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {
			m.setText(StringConstant.LAST_OVER);
		} else {
			m.setText(StringConstant.THIS_OVER);
		}
		
		
		// Update Run rate
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 58);
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
			remainingTarget.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant.MATCH);
			m.setPallate(33);
			m.setSelectionPallate(33);
			m.setText(StringConstant.DAY +" " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter()+1));
			
			
			m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 112);
			m.setPallate(33);
			m.setSelectionPallate(33);
			if(WorldOfCricketEngine.getInstance().getCurrentMatch().IsTestMatchSecondInning()){
				m.setText( StringConstant.INNING+" 2");
			}else{
				m.setText( StringConstant.INNING+" 1");
			}
			
		}else {
			m.setPallate(45);
			m.setSelectionPallate(45);
			// Run rate is shown in a first innings outside mode 2, or in mode 2 once the innings
			// runs are above the target; every other case shows the runs still needed.
			if((!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE!=2) || (Constants.CURRENT_PLAY_MODE_STATE==2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget())){
				double runrate = WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate();

				 remainingTarget.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant._RUN_RATE);
				 m.setText(WorldOfCricketProjectHelper.getDecimal2PlacesString((float)runrate) + "");	
				
			}else{
				 remainingTarget.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);
				 m.setText(remaingTarget + "");
			}
			
			m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 112);
			m.setPallate(33);
			m.setSelectionPallate(33);
			m.setText(" ");
		}
		
		
		
		// Slots are refreshed here, before the relayout at the end, so their new texts are
		// measured by it.
		resetClaim();

		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 44);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(bowlerName);

		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 47);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+speed);
				

		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 79);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(strikerBatsmanPlayer.getName());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 81);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+strikerBatsmanPlayer.getRunsScored());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 83);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+strikerBatsmanPlayer.getBallFaced());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 85);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+strikerBatsmanPlayer.getTotalFour());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 87);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+strikerBatsmanPlayer.getTotalSix());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 89);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+strikerBatsmanPlayer.getStrikeRate());
		
		
		
		
		
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 94);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(nonStrikerBatsman.getName());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 96);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+nonStrikerBatsman.getRunsScored());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 98);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+nonStrikerBatsman.getBallFaced());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 100);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+nonStrikerBatsman.getTotalFour());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 102);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+nonStrikerBatsman.getTotalSix());
		
		m = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 104);
		m.setPallate(38);
		m.setSelectionPallate(38);
		m.setText(""+nonStrikerBatsman.getStrikeRate());

		// Order matters: visibility changes first, then the relayout, then the slot rectangles are
		// recached from the new positions.
		applyMultiplayerProperties();
		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());
		resetClaimXY();
		
	}


	/**
	 * Draws the custom widgets the layout delegates back to this menu, chosen by control id.
	 * Centering uses (available - frame) >> 1, since subtraction binds before the shift: with 100
	 * available and a frame 60 wide, the icon starts 20 in.
	 */
	@Override
	public void paintCustomControl(Canvas canvas, int identifier, int constant2, int startX, int startY, int availedWidth, int availedHeight, Paint paint) {
		
		switch (identifier) {
			case NEXT_BOWLER_MENU_SKILL_ID:{
				int x = startX + (availedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1);
				int y = startY + (availedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas,3 , x, y, 0, paint);
				
				// The skill bar is drawn twice: the empty frame 3, then frame 4 clipped to
				// barCurrentCollisionW, so only the skill share of the fill shows.
				canvas.save();
				canvas.clipRect(barCollisionX + x, barCollisionY + y, barCollisionX + x + barCurrentCollisionW, barCollisionY + y + barCollisionH);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas,4 , x, y, 0, paint);
				canvas.restore();
			}
			break;
			case NEXT_BOWLER_MENU_BALL_ID:{
				// Ball and bat icons are drawn with the tinter's HD paint at their percentage
				// scale rather than with the passed paint.
				int x = startX + (availedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(2, true, NEXT_BOWLER_MENU_BALL_PERCENAGE ) >> 1);
				int y = startY + (availedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2, true, NEXT_BOWLER_MENU_BALL_PERCENAGE) >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas,2 , x, y, 0, true, NEXT_BOWLER_MENU_BALL_PERCENAGE, Tinter.getInstance().getHdPaint());
			}
				break;
			case NEXT_BOWLER_MENU_BAT_ID:
				{
					int x = startX + (availedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(0, true, NEXT_BOWLER_MENU_BAT_PERCENAGE ) >> 1);
					int y = startY + (availedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0, true, NEXT_BOWLER_MENU_BAT_PERCENAGE) >> 1);
					GGHandler.SMALL_ICON_GG.DrawFrame(canvas,0 , x, y, 0, true, NEXT_BOWLER_MENU_BAT_PERCENAGE, Tinter.getInstance().getHdPaint());
				}
				break;
			
			case NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_ID:{
				
			
			}
				break;
			// Draws the last-over frame and seven cells. Cells 0 to 5 show each ball's runs, "W"
			// for a negative value, or "-" for every cell before the innings' first ball; cell 6
			// shows "+" with the innings' wide count.
			case NEXT_BOWLER_LAST_OVER_SCORE_ID:{

				GGHandler.SMALL_ICON_GG.DrawFrame(canvas,18 , startX, startY, 0, Tinter.getInstance().getHdPaint());

				for (int i = 0; i < NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS.length; i++) {
					if (i != 6) {
						if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {

							if (WorldOfCricketEngine.getInstance().getLastOver()[i] < 0) {
								Constants.ARIAL_B.setColor(57);
								Constants.ARIAL_B.drawPage(canvas, "W", startX + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], startY + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3],
										272, paint);
							} else {
								Constants.ARIAL_B.setColor(31);
								Constants.ARIAL_B.drawPage(canvas, "" + WorldOfCricketEngine.getInstance().getLastOver()[i], startX + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], startY + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3],
										272, paint);
							}
						} else {
							Constants.ARIAL_B.setColor(31);
							Constants.ARIAL_B.drawPage(canvas,"-", startX + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], startY + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3], 272, paint);
						}

					} else {
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawPage(canvas, "+" + WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(), startX + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], startY + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3],
								272, paint);
					}
				}
}
				break;
			case NEXT_BOWLER_MENU_BOWLER_MEDAL_ID:
				paintMedal(canvas, startX, startY, availedWidth, availedHeight, bowlerMedaltype, bowlerUpgradeLevelIndex, paint);
				break;
			case NEXT_BOWLER_MENU_BATSMAN_MEDAL_ID1:
				paintMedal(canvas, startX, startY, availedWidth, availedHeight, strikerBatsmanMedaltype, strikerBatsmanUpgradeLevelIndex, paint);
				break;
			case NEXT_BOWLER_MENU_BATSMAN_MEDAL_ID2:
				paintMedal(canvas, startX, startY, availedWidth, availedHeight, nonStrikerBatsmanMedaltype, nonStrikerBatsmanUpgradeLevelIndex, paint);
				break;
			case NEXT_BOWLER_MENU_ACHIEVEMNET_MEDAL_ID:
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas,26 , startX, startY, 0,true, ACHEIVEMNT_MEDAL_PERCENAGE, paint);
				break;
			case NEXT_BOWLER_MENU_STAR_ID1:
					paintStar(canvas, startX, startY, availedWidth, availedHeight, isObjectiveAchieved[0], paint);
				break;
			case NEXT_BOWLER_MENU_STAR_ID2:
				paintStar(canvas, startX, startY, availedWidth, availedHeight, isObjectiveAchieved[1], paint);
				break;
			case NEXT_BOWLER_MENU_STAR_ID3:
					paintStar(canvas, startX, startY, availedWidth, availedHeight, isObjectiveAchieved[2], paint);
				break;
				
			// Draws score badge frame 1 at the control's origin, with the CURRENT_SCORE label and
			// runs/wickets each centred in its text rectangle from AnimHandler.
			case NEXT_BOWLER_CURRENT_SCORE_ID:{
				scoreInfoAnim.paintFrame(canvas,startX , startY,AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false, 1);
				
				Constants.ARIAL_B.setColor(43);
				String str = StringConstant.CURRENT_SCORE;
				int textWidth = Constants.ARIAL_B.getStringWidth(str);
				int textHeight = Constants.ARIAL_B.getStringHeight(str);
				int currentTextX = startX + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[0] + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[2] - textWidth >> 1));
				int currentTextY = startY + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[1] + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[3] - textHeight >> 1));
				Constants.ARIAL_B.drawString(canvas, str, currentTextX, currentTextY, 0, paint);
				
				Constants.ARIAL_B.setColor(31);
				str = WorldOfCricketEngine.getInstance().getCurrentInning().getRuns()+"/"+WorldOfCricketEngine.getInstance().getCurrentInning().getWickets();
				textWidth = Constants.ARIAL_B.getStringWidth(str);
				textHeight = Constants.ARIAL_B.getStringHeight(str);
				currentTextX = startX + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[0] + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[2] - textWidth >> 1));
				currentTextY = startY + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[1] + (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[3] - textHeight >> 1));
				Constants.ARIAL_B.drawString(canvas, str, currentTextX, currentTextY, 0, paint);
			}break;
			// Drawn to the right of the control's area, at startX + availedWidth. In multiplayer
			// the country comes from the local flag when not batting and from the opponent flag
			// when batting; in single player it is the bowling team's country.
			case NEXT_BOWLER_COUNTRY_ID:{
				
				
				
				scoreInfoAnim.paintFrame(canvas,startX+availedWidth , startY,AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false, 0);
				
				Constants.ARIAL_B.setColor(46);
				String str = StringConstant.VS;
				int textWidth = Constants.ARIAL_B.getStringWidth(str);
				int textHeight = Constants.ARIAL_B.getStringHeight(str);
				int currentTextX = startX+availedWidth + (AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[0] + (AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[2] - textWidth >> 1));
				int currentTextY = startY + (AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[1] + (AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[3] - textHeight >> 1));
				Constants.ARIAL_B.drawString(canvas, str, currentTextX, currentTextY, 0, paint);
				
				Constants.ARIAL_B.setColor(47);
				 if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						if (!MultiplayerHandler.getInstance().isBatting()) {
							str = PlayerManager.getCountryName(PlayerProfileConstant.flagID);
						} else {
							str =  PlayerManager.getCountryName(PlayerProfileConstant.opponent_flagID);
						}
				} else {
					str = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId());
										
				}
				textWidth = Constants.ARIAL_B.getStringWidth(str);
				textHeight = Constants.ARIAL_B.getStringHeight(str);
				currentTextX = startX+availedWidth + (AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[0] + (AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[2] - textWidth >> 1));
				currentTextY = startY + (AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[1] + (AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[3] - textHeight >> 1));
				Constants.ARIAL_B.drawString(canvas, str, currentTextX, currentTextY, 0, paint);
			}break;
				
			}
	}

	private void paintTouchToContinue(int x, int y, int availedWidth, int availedHeight, Canvas canvas, Paint paint) {
	}

	/**
	 * Draws the medal frame chosen by medaltype and writes the upgrade level number centred inside
	 * that frame's bounds.
	 */
	private void paintMedal(Canvas canvas, int startX, int startY, int availedWidth, int availedHeight, int medaltype, int upgardeLevelIndex, Paint paint) {

		GGHandler.SMALL_ICON_GG.DrawFrame(canvas,medaltype , startX, startY, 0, paint);

		Constants.ARIAL_B.setColor(37);
		Constants.ARIAL_B
				.drawPage(canvas, "" + (upgardeLevelIndex), startX,startY, GGHandler.SMALL_ICON_GG.getFrameWidth(medaltype), GGHandler.SMALL_ICON_GG.getFrameHeight(medaltype), 272, paint);
	}


	/**
	 * Continues to the next over only when the swipe hint is done or neither slot has a claim
	 * waiting, so while the hint is pending a claimable slot must be claimed first. It resets the
	 * last over and moves the engine to state 28. When the local side is bowling it also signals
	 * bowler ready to the multiplayer handler and sets internal state 12. During FTUE state 13,
	 * input is opened only over a strip at the right edge as wide as the dial circle.
	 */
	@Override
	public void OnBackPressed() {
		// Reads as isCoinSwipeHelpOver || (!isObjectiveAchieved[0] && !isObjectiveAchieved[1])
		// because && binds tighter than ||.
		if (WorldOfCricketCanvas.isCoinSwipeHelpOver || !isObjectiveAchieved [0] && !isObjectiveAchieved [1]) {
			WorldOfCricketEngine.getInstance().resetLastOver();
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				MultiplayerHandler.getInstance().sendBowlerReady();
				MultiplayerHandler.getInstance().setStopSendingBowlerReady(false);
			}

			if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				WorldOfCricketEngine.getInstance().setInternalState(12);
				if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState()==13) {
					FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
					FtueManager.getInstance().setFtueInputEnable(true);
				}

			}
	
	
	
	
		}
	}

	
	
	
	/**
	 * Size the layout requests for a custom control, keyed by the *_IDENTIFIER constants; several
	 * types return constant2 unchanged, and unknown identifiers get 0.
	 */
	public int getCustomHeight(int constant1, int constant2) {
		switch (constant1) {
		case NEXT_BOWLER_LAST_OVER_SCORE_IDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(18);
		case NEXT_BOWLER_MENU_ACHIEVEMNET_MEDAL_IDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(26,true,ACHEIVEMNT_MEDAL_PERCENAGE);
		case NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_CURRENT_SCORE_IDENTIFIER:
			return AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[3];
		case NEXT_BOWLER_COUNTRY_IDENTIFIER:
			return AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[3];
		case NEXT_BOWLER_MENU_BALL_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_BAT_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_MEDAL_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_SKILL_IDENTIFIER:
			return constant2;
		}

		return 0;
	}

	/**
	 * Width counterpart of getCustomHeight: it takes index 2 of the score and country rectangles
	 * where the height takes index 3.
	 */
	public int getCustomWidth(int constant1, int constant2) {
		switch (constant1) {
		case NEXT_BOWLER_LAST_OVER_SCORE_IDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(18);
		case NEXT_BOWLER_MENU_ACHIEVEMNET_MEDAL_IDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(26,true,ACHEIVEMNT_MEDAL_PERCENAGE);
		case NEXT_BOWLER_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_CURRENT_SCORE_IDENTIFIER:
			return AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[2];
		case NEXT_BOWLER_COUNTRY_IDENTIFIER:
			return AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[2];
		case NEXT_BOWLER_MENU_BALL_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_BAT_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_MEDAL_IDENTIFIER:
			return constant2;
		case NEXT_BOWLER_MENU_SKILL_IDENTIFIER:
			return constant2;
		}

		return 0;
	}

	/**
	 * Star burst of one claim at a screen-space point; paint draws it until the animation ends,
	 * after which NextBowlerMenu removes it.
	 */
	class Claim {
		int x;
		int y;
		ENAnimation animation;

		public Claim(int x, int y, ENAnimation anim) {
			this.x = x;
			this.y = y;
			animation = anim;
			// Resetting the clone starts the burst from its first frame.
			animation.reset();
		}

		public void paint(Canvas canvas, Paint paint) {
			if (!animation.isAnimOver()) {
				animation.render(canvas, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
			}
		}

		public boolean isOver() {
			return animation.isAnimOver();
		}
	}

	

	
	/**
	 * Draws icon frame 26 centred in the available area.
	 */
	private void paintStar(Canvas canvas, int startX, int startY, int availedWidth, int availedHeight, boolean isObjectiveAchieved, Paint paint) {
		int x = (availedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(26)>>1) +startX;
		int y = (availedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(26)>>1) +startY ;
		GGHandler.SMALL_ICON_GG.DrawFrame(canvas,26, x, y, 0, paint);
	}
	
	
	/**
	 * Places both buttons at the bottom corners, inset 15 units from the side and 5 from the
	 * bottom, with the insets scaled by the screen's x and y scale.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		// Left button
		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		// Right button
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

	}

	/**
	 * Only the right button is drawn, and in multiplayer only in state 3; paint.reset clears any
	 * alpha or colour left on the shared paint.
	 */
	private void paintButtons(Canvas canvas, Paint paint) {
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && multiPlayerState!=3){
			return;
		}
		paint.reset();

		rightButton.paint(canvas, paint);
	}
	
	public Button getRightButton(){
		return rightButton;
	}
	
	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x,y)) {

		}

	}
	
	/**
	 * A right-button release continues under the same condition as OnBackPressed: it plays sound
	 * 17 and, in single player, calls OnBackPressed; in multiplayer nothing more happens here.
	 */
	private void onButtonReleased(int x, int y) {
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && multiPlayerState!=3){
			return;
		}
		if (leftButton.isButtonReleased(x, y)) {

		} else if (rightButton.isButtonReleased(x,y)) {
			if(WorldOfCricketCanvas.isCoinSwipeHelpOver || !isObjectiveAchieved [0] && !isObjectiveAchieved [1]){
				SoundManager.getInstance().playSound(17);
				if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					OnBackPressed();
				}
			}
		}
	}
}

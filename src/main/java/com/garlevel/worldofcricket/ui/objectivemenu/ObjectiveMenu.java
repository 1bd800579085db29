/*
 * Drives the objective screen shown during a match: it shows the chase target and overs, the
 * current bowler's medal, skill and speed, and three achievement slots whose claimable entries pay
 * out coins. load() builds the menu container from a layout file, styles its controls and sets up
 * the buttons. reset() reads the engine's current inning and bowler, and setText() fills the
 * labels, rebuilds the slots with resetClaim() and records their rectangles with resetClaimXY().
 * paint() draws the container scaled 1.2x about the screen centre, so the touch handlers scale the
 * stored rectangles with getScaleX/getScaleValue before hit-testing. Input waits until control 1's
 * start animation has finished. The screen can be left only once the coin-swipe help is done or no
 * slot is claimable.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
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

public class ObjectiveMenu implements MenuInterface {

	/**
	 * Custom-control ids dispatched by paintCustomControl; the 70x identifiers below are the keys
	 * getCustomWidth/getCustomHeight switch on.
	 */
	public static final int OBJECTIVE_MENU_BALL_ID = 40; 
	public static final int OBJECTIVE_MENU_MEDAL_ID = 41;
	public static final int OBJECTIVE_MENU_SKILL_ID = 42;
	public static final int OBJECTIVE_MENU_FLAG_ID = 20;
	public static final int OBJECTIVE_MENU_STAR_ID1 = 22;
	public static final int OBJECTIVE_MENU_STAR_ID2 = 25;
	public static final int OBJECTIVE_MENU_STAR_ID3 = 28;
	public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID = 48;
	public static final int OBJECTIVE_MENU_FLAG_IDENTIFIER = 701;
	public static final int OBJECTIVE_MENU_STAR_IDENTIFIER = 702;
	public static final int OBJECTIVE_MENU_BALL_IDENTIFIER = 703;
	public static final int OBJECTIVE_MENU_MEDAL_IDENTIFIER = 704;
	public static final int OBJECTIVE_MENU_SKILL_IDENTIFIER = 705;
	public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER = 706;
	
	
	/**
	 * Scale percentages passed to the image and frame draw calls for the flag and the ball icon.
	 */
	public static final int OBJECTIVE_MENU_FLAG_PERCENAGE = 30;
	public static final int OBJECTIVE_MENU_BALL_PERCENAGE = 130;
	
	/**
	 * Match values cached by reset() for the labels and custom drawing.
	 */
	private int CountryId;
	private String maxOvers;
	private int requiredScore;
	
	private int bowlerUpgardeLevelIndex;
	private int skill;
	private int speed;
	
	/**
	 * Skill-bar clip rectangle, as offsets from the skill icon's drawn position, copied from
	 * PlayerSelection in reset(); barCurrentCollisionW is the filled part of barCollisionW.
	 */
	private int barCollisionX;
	private int barCollisionY;
	private int barCollisionW;
	private int barCollisionH;
	private int barCurrentCollisionW;
	
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	private int bowlerMedalType;
	private String bowlerName;
	
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static ObjectiveMenu getInstance() {
		if (instance == null) {
			instance = new ObjectiveMenu();
		}
		return instance;
	}
	private static ObjectiveMenu instance;
	/**
	 * Layout ids of the three objective slot containers; index i here lines up with ClaimX[i],
	 * achievementIds[i], rewards[i] and isObjectiveAchieved[i].
	 */
	int[] containerIds = {14,24,27 };
	/**
	 * Slot rectangles in unscaled layout coordinates, filled by resetClaimXY(); touch code must
	 * scale them by 1.2 before comparing them with pointer positions.
	 */
	int[] ClaimX = new int[3];
	int[] ClaimY = new int[3];
	int[] ClaimW = new int[3];
	int[] ClaimH = new int[3];
	/**
	 * Rectangle of control 12, whose tap opens the achievements list; filled by resetClaimXY().
	 */
	int achievementX = 0;
	int achievementY = 0 ;
	int achievementW = 0;
	int achievementH = 0;

	public void update() {
		

	}
	
    private ENAnimation handCoinSwipeAnim;

	/**
	 * Paint order matters. The dim overlay comes first, then the 1.2x-scaled container with the
	 * slot effects and the hand hint, then the unscaled next button, and last the star bursts of
	 * pending claims, which are drawn on top at screen coordinates.
	 */
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		// Darkens whatever is behind the menu with an overlay of alpha 160 before the menu is
		// drawn.
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		c.save();
		// Scales about the screen centre, so any point painted inside this save/restore block is
		// displaced; getScaleX reproduces the same mapping for hit tests.
		c.scale(1.2f, 1.2f, (Constants.SCREEN_WIDTH  >> 1), (Constants.SCREEN_HEIGHT   >> 1));
		MenuHandler.getInstance().getObjectiveMenuContainer().paintUI( c, paintObject);
		// Index of the first claimable slot, or -1 when none is claimable; the swipe hint is drawn
		// only over that slot.
		int handHelpIndex = -1;
		if(isAnimOver()){
			for(int i  = 0 ; i < ClaimH.length ; i ++){
				if(isObjectiveAchieved[i])
				{
					// Plays the highlight effect on each claimable slot at its unscaled position,
					// which the canvas scale then maps onto the enlarged container.
					claimEffects[i].render(c, ClaimX[i], ClaimY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, true);
					if(handHelpIndex==-1){
						handHelpIndex = i;
					}
				}
				
			}
			paintSwipeHelp(c,paintObject, handHelpIndex);
		}
		c.restore();
		
		paintButtons(c, paintObject);
		if(isAnimOver()){
			if(!claims.isEmpty()){
				boolean reallign = false ;
				// tempClaims is a scratch list reused every frame. Finished bursts are collected
				// into it and removed after the loop so that the index-based loop never shrinks
				// the vector it is walking.
				tempClaims.removeAllElements();
				for(int i = 0 ; i < claims.size() ; i++){
					if(claims.elementAt(i).isOver()){
						tempClaims.add(claims.elementAt(i));
						reallign=  true ;
					}else{
						claims.elementAt(i).paint(c, paintObject);
					}
				}
				if(reallign){
					// Once a burst has finished, the slots are rebuilt so that a claimed
					// achievement leaves its slot and the next claimable or upcoming one takes its
					// place.
					claims.removeAll(tempClaims);
					resetClaim();
					// Marks control 1's start animation finished again after the rebuild, so
					// isAnimOver keeps returning true for painting and input.
					Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1).getStartAnimation().setIsAnimationOver(true);
				}
			}
		}
	}
	private void paintSwipeHelp(Canvas g, Paint paintObject, int index) {
		// No hint once the help flag has been saved as done, or when no slot is claimable (index
		// -1).
		if(WorldOfCricketCanvas.isCoinSwipeHelpOver || index==-1){
			return;
		}
		// The hand sits an eighth of the slot width in from the left and a quarter of its height
		// above it. Example: a slot at (200,300) of size 400x80 gives the hand at (250,280), in
		// unscaled coordinates because the canvas is still scaled.
		handCoinSwipeAnim.render(g, 
								 ClaimX[index]+(ClaimW[index]>>3), 
								 (ClaimY[index]-(ClaimH[index]>>2)), 
								 AnimHandler.COIN_SWIPE_ANIM_GROUP, 
								 paintObject, 
								 true);
	
		
	}
	private boolean isAnimOver(){
		return Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1).getStartAnimation().isAnimationOver();
	}
	// Fills the three slots with claimable achievements first, then upcoming ones
	private void resetClaim(){
		// Clears every slot first, so a slot left unfilled by the scans below keeps id -1, no
		// claim flag and reward 0.
		for(int i = 0 ; i < achievementIds.length ; i++){
			achievementIds[i] = -1;
			isObjectiveAchieved[i] = false;
			rewards[i] = 0;
		}
		int count = 0;
		// Scans the 44 achievement indices in order and takes claimable ones first, stopping after
		// three.
		for(int i = 0 ; i < 44 ; i++){
			if(WorldOfCricketAchievement.isAvailabelforClaim(i)){
				achievementIds[count] = i;
				isObjectiveAchieved[count] = true;
				message[count] = WorldOfCricketAchievement.getINFO(i);
				targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
				rewards[count] = WorldOfCricketAchievement.getReward(i);
				count++;
				if(count >= 3){
					break;
				}
			}
		}
		if(count < 3){
			// Any slots still free are filled with upcoming achievements in index order. With no
			// candidates they stay cleared, but message and targetCurrentValue keep their earlier
			// text.
			for(int i = 0 ; i < 44 ; i++){
				if(WorldOfCricketAchievement.isUpcommingAchievement(i)){
					achievementIds[count] = i;
					isObjectiveAchieved[count] = false;
					message[count] = WorldOfCricketAchievement.getINFO(i);
					targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
					rewards[count] = WorldOfCricketAchievement.getReward(i);
					count++;
					if(count >= 3){
						break;
					}
				}
			}
		}
		
		// Text controls 23, 26 and 29 carry the descriptions of slots 0, 1 and 2.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 23);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[0]);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 26);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[1]);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 29);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[2]);
		
		// Controls 50, 51 and 52 show each slot's value. A claimable slot shows "~" plus the
		// reward and gets the claimable background; otherwise the progress text is shown and the
		// background goes back to the same colour load() gives that container.
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 50);
		Control control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[0]);
		if(isObjectiveAchieved[0]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[0]);
			control.setBgColor(0x840de317);
			control.setSelectionBgColor(0x840de317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[0]);
			control.setBgColor(0xff1d2d3d);
			control.setSelectionBgColor(0xff1d2d3d);
		}
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 51);
		control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[1]);
		if(isObjectiveAchieved[1]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[1]);
			control.setBgColor(0x840de317);
			control.setSelectionBgColor(0x840de317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[1]);
			control.setBgColor(0xff333951);
			control.setSelectionBgColor(0xff333951);
		}
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 52);
		control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[2]);
		if(isObjectiveAchieved[2]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[2]);
			control.setBgColor(0x840de317);
			control.setSelectionBgColor(0x840de317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[2]);
			control.setBgColor(0xff1d2d3d);
			control.setSelectionBgColor(0xff1d2d3d);
		}
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		// Relayout after the text changes so control sizes and positions match the new content.
		Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());
	}

	@Override
	public void pointerPressed(int x, int y) {
		// Touches are ignored while the intro animation of control 1 is still running.
		if(!isAnimOver()){
			return ;
		}
		// A tap on the achievements control is consumed here and reaches neither the buttons nor
		// the slots.
		if(onAchievmentPressed(x,y)){
			return ;
		}
		onButtonPressed(x, y);
		// Records the press x as the start of a possible swipe over a slot.
		onClaimPressed(x,y);
	}
	@Override
	public void pointerDragged(int x, int y) {
	  onClaimdragged(x,y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		// Releases act only once the wallet's coin animation has also finished, so a new claim or
		// exit cannot start while coins are still flying.
		if(isAnimOver() && WalletHud.getInstance().isCoinAnimOver()){
			onButtonReleased(x, y);
			onClaimRealeased(x,y);
		}
	}

	private void onClaimPressed(int x, int y) {
		// claimXpressed holds the press x while a touch is down; -1 means no press is being
		// tracked.
		claimXpressed =  x  ;
	
	}
	private void onClaimdragged(int x, int y) {
		// A swipe counts once the finger has moved right by more than a quarter of slot 0's
		// unscaled width. Example: ClaimW[0]=400 needs more than 100 px. Leftward drags never
		// trigger.
		if(claimXpressed!=-1 && x - claimXpressed > ClaimW[0]>>2){
			for(int i = 0 ; i < ClaimX.length ; i++ ){
				// Hit-tests against the 1.2x-scaled slot rectangle, with the screen height as the
				// centre for y, and claims at that rectangle's centre. Clearing the slot flag
				// inside onClaimPressed stops the same slot from being claimed again on later drag
				// events.
				if(	isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT),(int) getScaleValue(ClaimW[i]),(int)getScaleValue(ClaimH[i]), x, y) ){
					onClaimPressed(i,(int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH)+(((int)getScaleValue(ClaimW[i]))>>1), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT)+(((int)getScaleValue(ClaimH[i]))>>1),rewards[i]);
				}
			}
		}

	}
	private void onClaimRealeased(int x ,int y){
		// A release over a claimable slot after a tracked press claims it, so a plain tap also
		// works. The tracking then ends whatever the outcome.
		if(claimXpressed!=-1){
			for(int i = 0 ; i < ClaimX.length ; i++ ){
				if(	isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT),(int) getScaleValue(ClaimW[i]),(int)getScaleValue(ClaimH[i]), x, y) ){
					onClaimPressed(i,(int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH)+(((int)getScaleValue(ClaimW[i]))>>1), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT)+(((int)getScaleValue(ClaimH[i]))>>1),rewards[i]);
				}
			}
		}
		claimXpressed = -1;
	}
	private boolean onAchievmentPressed(int x, int y) {
		// Opens the Google Play Games achievements screen only when signed in, but returns true
		// either way so the tap is always consumed.
		if(Util.isInRect((int)getScaleX(achievementX,Constants.SCREEN_WIDTH), (int)getScaleX(achievementY,Constants.SCREEN_HEIGHT),(int) getScaleValue(achievementW),(int)getScaleValue(achievementH), x, y) ){
			if(CricketGameActivity.getInstance().isSignedIn()){
			CricketGameActivity.getInstance().startActivityForResult(Games.Achievements.getAchievementsIntent( CricketGameActivity.getInstance().getApiClient() ),0);
			
			}
			return true;
		}
		
		return false;
	}
	private void onClaimPressed(int index,int x, int y,int reward) {
		
		// Each claim gets its own clone of the star animation, so several bursts can play at once
		// without sharing frame state.
		claims.add(new Claim(x, y, AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));
		CoinCollection.addCoinEffect(x, y, reward);
		// Marks the achievement claimed and clears the slot flag. That stops the slot's highlight
		// and blocks a second claim before the slots are rebuilt after the burst ends.
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isObjectiveAchieved[index] = false;
		// The first claim ever finishes the swipe tutorial and saves that state, so the hint is
		// not shown again.
		if(!WorldOfCricketCanvas.isCoinSwipeHelpOver){
			WorldOfCricketCanvas.isCoinSwipeHelpOver = true ;
			WorldOfCricketCanvas.saveCoinSwipeHelp();
		}
		
	} 
	// Maps a coordinate into the 1.2x scaled space centered on w / 2
	private float getScaleX(int x, int w ){
		// Example with screen width 1280 (centre 640): x=100 becomes 100 + (100-640)*0.2 = -8, and
		// x=1000 becomes 1072. The result is truncated to int before being returned as a float.
		return (int)(x+((x-w*.5f)*(1.2f - 1)));
	}
	/**
	 * Sizes are only multiplied by 1.2; unlike positions they need no shift toward the centre.
	 */
	private float getScaleValue(int w ){
		return (w*1.2f);
	}
	@Override
	public void load() {
		// The hint animation is cloned so its playback state is separate from the shared animation
		// group.
		handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();

		try {
			loadButtons();
			// Font and image resources are registered before the container is parsed; the second
			// block clears them once loading is done.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is authored for a 1280x800 screen and scaled to the actual screen size
			// while loading.
			MenuHandler.getInstance().setObjectiveMenuContainer(Util.loadContainer(GTantra.getFileByteData("/OjectiveMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			
			MenuHandler.getInstance().getObjectiveMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						default:
							break;
						}

					}
				}
			});

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			ResourceManager.getInstance().clear();
			
			// Control 1 is the panel whose start animation gates all input. It is made wider on
			// the "lres" resource directory, and its animation timer is set to 250.
			Control control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1);
			control.setWidthWeight(58);
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				control.setWidthWeight(70);
			}
			control.setHeightWeight(60);
			control.getStartAnimation().setMaxTimer(250);
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 2);
			control.setBgColor(0xff353d6b);
			control.setSelectionBgColor(0xff353d6b);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control.setBgType(2);

			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 35);
			control.setBgColor(0xff353d6b);
			control.setSelectionBgColor(0xff353d6b);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 9);
			control.setBgColor(0xff3966aa);
			control.setSelectionBgColor(0xff3966aa);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control.setBgType(2);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 12);
			control.setBgColor(0xff3966aa);
			control.setSelectionBgColor(0xff3966aa);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 13);
			control.setBgColor(0xff3966aa);
			control.setSelectionBgColor(0xff3966aa);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 6);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 7);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 14);
			control.setBgColor(0xff1d2d3d);
			control.setSelectionBgColor(0xff1d2d3d);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 24);
			control.setBgColor(0xff333951);
			control.setSelectionBgColor(0xff333951);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 27);
			control.setBgColor(0xff1d2d3d);
			control.setSelectionBgColor(0xff1d2d3d);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			
			
			
			
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 4);
			textControl.setPallate(9);
			textControl.setSelectionPallate(9);
			textControl.setText(StringConstant.OBJECTIVE);
			
			
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),21);
			textControl.setPallate(18);
			textControl.setSelectionPallate(18);
			textControl.setText(StringConstant.ACHIVEMENTS);
			
			
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),17);
			textControl.setPallate(40);
			textControl.setSelectionPallate(40);
			textControl.setText(StringConstant.RUNS);
			 
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),43);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.FIRST_BOWLER);
			
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),45);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.SKILLS);
			
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),46);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.AVG_SPEED);
			
			
			// Removes control 11 from container 3 so that it is neither laid out nor drawn.
			Container container = (Container) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3);
			container.removeChildren(Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 11));
			
			Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());

			// Slot rectangles are read only after the relayout, because they come from the final
			// control positions.
			resetClaimXY();
			
		}catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void resetClaimXY(){
		
		
		// Gives each slot a fresh clone of the effect animation and records the slot's unscaled
		// position and size. It must run after every relayout or the hit tests drift.
		for(int i = 0 ; i < ClaimX.length ; i++){
			
			
			claimEffects[i] = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
			Control controlCon = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[i]);
			ClaimX[i] = Util.getActualX(controlCon);
			ClaimY[i] =  Util.getActualY(controlCon);
			ClaimW[i] =  controlCon.getWidth();
			ClaimH[i] = controlCon.getHeight();
		}
		Control controlCon = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 12);
		achievementX = Util.getActualX(controlCon);
		achievementY =  Util.getActualY(controlCon);
		achievementW =  controlCon.getWidth();
		achievementH = controlCon.getHeight();
		
	}


	@Override
	public void unload() {
		// Releases the container reference; load() builds a new one.
		MenuHandler.getInstance().setObjectiveMenuContainer(null);

	}

	@Override
	public void reset() {
		// Reads the current bowler, batting team, target and total overs from the engine, so a
		// match and inning must be in progress when this runs.
		PlayingPlayer bolwer = WorldOfCricketEngine.getInstance().getCurrentBowler();
		CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
		requiredScore = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget();
		maxOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();
		UpgradeLevel u = UpgradeManager.getInst().getBowlingUpgradeLevel(bolwer);
		bowlerUpgardeLevelIndex = bolwer.getUpgradeLevelIndex();
		bowlerMedalType = PlayerManager.getMedalType(bowlerUpgardeLevelIndex);
		skill = bolwer.getBowlingSkills();
		speed = UpgradeManager.getInst().getMaxBowlingSpeed(u, bolwer);
		bowlerName = bolwer.getName();

		barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
		barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
		barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
		barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
		// Filled width of the skill bar, with skill read as a percentage. Example: skill 75 and
		// bar width 120 give 75*120/100 = 90 px. The product is computed in int before the float
		// division.
		barCurrentCollisionW = (int) (skill*barCollisionW/100.0f);
		setText(CountryId,requiredScore,maxOvers,speed,bowlerName);
		
	}
	/**
	 * Fills the header and bowler labels, rebuilds the objective slots, switches the layout for
	 * batting versus bowling, and then re-reads the slot rectangles from the new layout.
	 */
	private void setText(int countryId,int requiredScore,String maxOvers, int speed,String bowlerName){
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),18);
		textControl.setPallate(18);
		textControl.setSelectionPallate(18);
		textControl.setText(PlayerManager.getCountryShortName(countryId)+" "+StringConstant.NEEDS);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),16);
		textControl.setPallate(23);
		textControl.setSelectionPallate(23);
		textControl.setText(""+requiredScore);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),17);
		textControl.setPallate(40);
		textControl.setSelectionPallate(40);
		textControl.setText(StringConstant.RUNS);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(),19);
		textControl.setPallate(33);
		textControl.setSelectionPallate(33);
		textControl.setText(maxOvers+" "+StringConstant.OVERS);
		
		
		resetClaim();
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 44);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(bowlerName);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 47);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(""+speed);
		// When batting, control 8 is shown and counted in its parent's size. Otherwise it is
		// hidden, given weight -1 and skipped in the wrap-size calculation so it takes no space,
		// and containers 3 and 5 get the other height weights.
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3).setHeightWeight(88);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 5).setHeightWeight(68);
			
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setHeightWeight(22);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setSkipParentWrapSizeCalc(false);
			
		}else{
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3).setHeightWeight(70);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 5).setHeightWeight(88);


			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setVisible(false);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setHeightWeight(-1);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setSkipParentWrapSizeCalc(true);
		}
		Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());
		// The relayout above moves the slots, so their rectangles are captured again here.
		resetClaimXY();
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth,int prefferedHeight, Paint paintObject) {
		// Chooses the drawing by custom-control id; any other id draws nothing.
		switch (id) {
		case OBJECTIVE_MENU_FLAG_ID:
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, OBJECTIVE_MENU_FLAG_PERCENAGE, paintObject);
			break;
		case OBJECTIVE_MENU_STAR_ID1:
			
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 26 , x, y, 0, paintObject);
			break;
		case OBJECTIVE_MENU_STAR_ID2:
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 26 , x, y, 0, paintObject);
			break;
		case OBJECTIVE_MENU_STAR_ID3:
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 26 , x, y, 0, paintObject);
			break;
		case OBJECTIVE_MENU_BALL_ID:
			 // Centres the ball frame, scaled to 130%, inside the preferred box. Example: box
			 // width 100 and frame width 60 move x right by 20.
			 x+= (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(2, true, OBJECTIVE_MENU_BALL_PERCENAGE))>>1;
            y+= (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2, true, OBJECTIVE_MENU_BALL_PERCENAGE))>>1;
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 2, x, y, 0, true, OBJECTIVE_MENU_BALL_PERCENAGE, Tinter.getInstance().getHdPaint());
            break;
			
		case OBJECTIVE_MENU_MEDAL_ID:
			// The medal frame comes from the bowler's medal type and is centred in the box; the
			// upgrade level number is then drawn inside the frame's bounds.
			x+= (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(bowlerMedalType))>>1;
			y+= (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(bowlerMedalType))>>1;
			GGHandler.SMALL_ICON_GG.DrawFrame(c, bowlerMedalType, x, y, 0, paintObject);
			Constants.ARIAL_B.setColor(37);
			Constants.ARIAL_B.drawPage(c, bowlerUpgardeLevelIndex+"", x, y, GGHandler.SMALL_ICON_GG.getFrameWidth(bowlerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(bowlerMedalType), 272, paintObject);
			break;
			
		case OBJECTIVE_MENU_SKILL_ID:
			x+= (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(3))>>1;
			y+= (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3))>>1;
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 3, x, y, 0, paintObject);
			
			// Frame 3 is drawn whole, then frame 4 is drawn clipped to the first
			// barCurrentCollisionW pixels of the bar rectangle, so the fill shows the skill
			// fraction.
			c.save();
            c.clipRect(barCollisionX + x, barCollisionY + y, barCollisionX + x+barCurrentCollisionW, barCollisionY
                + y + barCollisionH);
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 4, x, y, 0, paintObject);
            c.restore();
            break;
            
		case OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID:
			
			// Equivalent to blinkCounter % 22 <= 10. The text shows for 11 paints and hides for
			// the next 11; counters 0-10 and 22-32 show, 11-21 and 33-43 hide. The blink rate
			// follows how often this control is painted.
			if(blinkCounter % mod ==0||blinkCounter % mod ==1||blinkCounter % mod ==2||blinkCounter % mod ==3||blinkCounter % mod ==4||blinkCounter % mod ==5||blinkCounter % mod ==6 ||blinkCounter % mod ==7||blinkCounter % mod ==8||blinkCounter % mod ==9||blinkCounter % mod ==10 ){
				Constants.ARIAL_B.setColor(48);
				Constants.ARIAL_B.drawPage(c, StringConstant.TAP_TO_CONTINUE, x, y-yPadding, prefferedWidth, prefferedHeight, 272, paintObject);
			}
			blinkCounter++;
			// The counter wraps at 44, two full blink cycles, so it never grows without bound.
			if(blinkCounter >= maxBlinkCounter){
				blinkCounter = 0 ;
			}
			break;
		}

	}

	@Override
	public void OnBackPressed() {
		// Leaving is blocked while the swipe tutorial is still pending and some slot is claimable.
		// The next engine state depends on whether the current inning is batting.
		if( WorldOfCricketCanvas.isCoinSwipeHelpOver || !(isObjectiveAchieved[0]||isObjectiveAchieved[1]||isObjectiveAchieved[2])){
		
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				WorldOfCricketEngine.setWorldOfCricketEngineState(30);
			}else{
				WorldOfCricketEngine.setWorldOfCricketEngineState(39);
			}
		}
	}
	/**
	 * claims holds star bursts still playing, and paint removes them once they finish.
	 * claimEffects holds one highlight animation per slot, replaced by resetClaimXY().
	 */
	Vector<Claim> claims = new Vector<Claim>();
	Vector<Claim> tempClaims = new Vector<Claim>();
	int claimXpressed = -1 ;
	ENAnimation[] claimEffects = new ENAnimation[3]; 
	
	/**
	 * One star burst at a fixed screen point. It is reset on construction so it always starts from
	 * its first frame.
	 */
	class Claim {
		int x;
		int y;

		public Claim(int x, int y,ENAnimation anim) {
			super();
			this.x = x;
			this.y = y;
			animation = anim;
			animation.reset();
		}

		public void paint(Canvas c, Paint paint) {
			// A finished burst draws nothing; paint then drops it through isOver().
			if (!animation.isAnimOver()) {
				animation.render(c, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
			}
		}

		public boolean isOver() {
			return animation.isAnimOver();
		}

		ENAnimation animation;
	}

	/**
	 * Per-slot state kept in parallel with the slot arrays above and rebuilt by resetClaim(); an
	 * id of -1 marks an empty slot.
	 */
	private int[] achievementIds = new int[]{ -1, -1, -1};
	private int[] rewards = new int[]{ 0, 0, 0};
	private boolean[] isObjectiveAchieved = {false,false,false};
	String[] message = { "", "", "" };
	String[] targetCurrentValue = { "", "", "" };
	/**
	 * Blink timing for the tap-to-continue text: mod is the period in paints and maxBlinkCounter
	 * the wrap point.
	 */
	int blinkCounter = 0;
	int mod = 22;
	int maxBlinkCounter = 44;
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Raises the tap-to-continue text by one scaled pixel.
	 */
	private int yPadding = Util.getScaleValue(1, Constants.yScale);
	
	/**
	 * Layout callback for custom controls. The flag is sized at 30% of its full height, stars use
	 * frame 26, the other identifiers fill the parent, and unknown identifiers get 0.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		switch (identifier) {
		
		case OBJECTIVE_MENU_FLAG_IDENTIFIER: 
			return  GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, OBJECTIVE_MENU_FLAG_PERCENAGE);
			
		case OBJECTIVE_MENU_STAR_IDENTIFIER: 
            return GGHandler.SMALL_ICON_GG.getFrameHeight(26);
            
		case OBJECTIVE_MENU_BALL_IDENTIFIER: 
            return parentHeight;
            
		case OBJECTIVE_MENU_MEDAL_IDENTIFIER: 
			 return   parentHeight;
        
		case OBJECTIVE_MENU_SKILL_IDENTIFIER: 
			 return   parentHeight;
        
		case OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
			 return   parentHeight;
        
		}
		return 0;
	}

	/**
	 * Mirrors getCustomHeight for widths, with the same identifier cases and 0 for unknown ones.
	 */
	public int getCustomWidth(int identifier, int parentWidth) {
		switch (identifier) {
		
		case OBJECTIVE_MENU_FLAG_IDENTIFIER: 
			 return  GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, OBJECTIVE_MENU_FLAG_PERCENAGE);
           
			case OBJECTIVE_MENU_STAR_IDENTIFIER: 
	            return GGHandler.SMALL_ICON_GG.getFrameWidth(26);
	            
			case OBJECTIVE_MENU_BALL_IDENTIFIER: 
	            return parentWidth;
	            
			case OBJECTIVE_MENU_MEDAL_IDENTIFIER: 
				 return   parentWidth;
	        
			case OBJECTIVE_MENU_SKILL_IDENTIFIER: 
				 return parentWidth;
				 
			case OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
				 return parentWidth;
	        
		}
        return 0;
	}
	private void loadButtons() {
		// Places the back button at the bottom left and the next button at the bottom right, each
		// inset by scaled padding; only the right one is painted.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

	}
	private void paintButtons(Canvas c, Paint paint) {
		rightButton.paint(c, paint);
	}

	private void onButtonPressed(int x, int y) {
		// The left button gets the press first; the right one is tested only when the left was not
		// hit.
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}
	}

	private void onButtonReleased(int x, int y) {
		if (!leftButton.isButtonReleased(x, y)) {
			if ( rightButton.isButtonReleased(x, y)) {
				

				// The next button does nothing until the pending tutorial claim is made. Otherwise
				// it plays a sound and leaves through OnBackPressed, which checks the same
				// condition.
				if(!WorldOfCricketCanvas.isCoinSwipeHelpOver && (isObjectiveAchieved[0]||isObjectiveAchieved[1]||isObjectiveAchieved[2])){
					return ;
				}
				SoundManager.getInstance().playSound(17);
				OnBackPressed();
			}
		}
	}

}

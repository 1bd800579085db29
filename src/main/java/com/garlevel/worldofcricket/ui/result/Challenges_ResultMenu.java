/*
 * Shows the end-of-match result screen, filling its scorecard from the current match and building
 * friends and global leaderboard panes inside a menu container held by MenuHandler. load() must
 * run first: it builds that container from a layout file and places the two bottom buttons, and
 * every later step finds its controls in it by numeric id. reset() is the per-match entry. It
 * computes win, draw and bonus in calculateResult, reports them through sendResult, fills the text
 * in setText, then saves the match and seeds the leaderboard panes in setValues. update() polls
 * static fetch flags and lists that other code fills, and rebuilds the matching pane once data
 * arrives. paint draws the container, the not-out marks and the buttons, and paintCustomControl
 * draws the custom controls the layout declares, such as team panels, objective stars and ticks.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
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
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.facebook.AccessToken;
import com.server.ServerConstant;

import java.util.ArrayList;

/**
 * Singleton screen driven by the menu framework through MenuInterface: load, reset, update, paint,
 * pointer events and back presses. Match state lives in the instance fields between reset() and
 * the next paint calls.
 */
public class Challenges_ResultMenu implements MenuInterface{

    /**
     * Control ids of the two custom-drawn team panels; paintCustomControl switches on them to call
     * paintUserBg or paintOpponentBg.
     */
    public static final int USER_BG_CONTROL_ID 			= 41; 
    public static final int OPPONENT_BG_CONTROL_ID 		= 43; 
//    Control ID for Objective 1
    public static final int STAR_CONTROL_ID1 			= 72; 
    public static final int TICK_MARK_CONTROL_ID1 		= 80; 
//    Control ID for Objective 2
    public static final int STAR_CONTROL_ID2 			= 73; 
    public static final int TICK_MARK_CONTROL_ID2 		= 82; 
    /**
     * Objective 3 has three custom controls: a star, a tick, and a text line drawn by
     * paintObjectiveMarkForMaxRun.
     */
    public static final int STAR_CONTROL_ID3 			= 74; 
    public static final int OBJETIVE_CONTROL_ID3		= 97; 
    public static final int TICK_MARK_CONTROL_ID3		= 85; 
    
    
    /**
     * Identifiers the layout passes to getCustomWidth and getCustomHeight to size custom controls;
     * they are a separate number space from the control ids above.
     */
    public static final int BG_CONTROL_INDENTIFIER 			= 9996;
    public static final int STAR_CONTROL_INDENTIFIER 		= 9997;
    public static final int TICK_MARK_CONTROL_INDENTIFIER 	= 9998;
    public static final int OBJECTIVE_CONTROL_INDENTIFIER 	= 9999;
    
    /**
     * Set in load() from SCORE_EFFECT_ANIM_GROUP; both panel painters dereference it, so they
     * depend on load() having run.
     */
    private ENAnimation bgAnim 	= null;
    
    

    
    /**
     * Created lazily by getInstance() and kept for the life of the process.
     */
    private static Challenges_ResultMenu instance; 
    /**
     * Percentage arguments for rescaling: flags use 30 when drawn and measured, stars and ticks
     * use 120 when getCustomWidth/Height report their size.
     */
    private static final int FLAG_PERCENAGE 	= 30;
    private static final int STAR_PERCENAGE 	= 120;
    private static final int TICK_PERCENAGE 	= 120;
    
    
	/**
	 * Set by calculateResult to 0 or 1; sendResult passes it to the tour's onWin/onLoose only for
	 * tournament states 3 and 4.
	 */
	int bonusPoint =0;
    /**
     * Raised by leaderboard-fetch code outside this class; update() consumes each flag and lowers
     * it after rebuilding the matching pane.
     */
    public static boolean IS_GLOBAL_DATA_FETCHED  = false;
    public static boolean IS_FRIEND_DATA_FETCHED  = false;
    /**
     * Row controls for the two leaderboards; the same objects are added as children on every
     * rebuild, so the panes hold references to these list entries.
     */
    public static ArrayList < FriendsAndGloble > GloblesArrayList  = new ArrayList<FriendsAndGloble>();
    public static ArrayList < FriendsAndGloble > friendsArrayList  = new ArrayList<FriendsAndGloble>();
    
    
    /**
     * Horizontal gap between a team flag and its country name in the panel painters, scaled by the
     * screen's x scale.
     */
    private int textPadding 	= Util.getScaleValue(10, Constants.xScale);

	/**
	 * Per-objective achievement state; index i selects the star (frame 10 or 11) and tick (frame
	 * 12 or 13) drawn for objective i+1.
	 */
	boolean isObjectiveAchieved[]	= new boolean[]{true, true, false};
	/**
	 * Each pair is {name control id, runs control id} for one batsman row; row i lines up with
	 * userBatsManValues[i] and isUserBatsManOut[i].
	 */
	int userBatsManIds[][]	={{18,20}, {23,24}, {27,28}};
	int oppBatsManIds[][]	={{48,49}, {52,53}, {56,57}};
	
	/**
	 * A false entry makes paint() draw a "*" beside that batsman, marking him not out.
	 */
	boolean isUserBatsManOut[]	={true, true, true};
	boolean isOppBatsManOut[]	={true, true, true};
	
	/**
	 * Name and runs pairs per batsman row; setText overwrites them from the match innings before
	 * the text controls receive them.
	 */
	String userBatsManValues[][]= {{"VIRAT KHOLI", "123"} , { "M.S.DHONI" , "70"} , {"S. KUMAR" , "50" }} ;
	String oppBatsManValues[][]	= {{"GETWELL", "123"} , { "M. BAILS" , "70"} , {"E. LOPES" , "50" }} ;

	/**
	 * Each pair is {bowler name control id, figures control id}, one per bowler row.
	 */
	int userBallerIds[][]	= {{31,32},{35,36},{39,40}};
	int oppBallerIds[][]	= {{61,62},{65,66},{69,70}};
	/**
	 * Figures are written as wickets-runs, so 3 wickets for 54 runs becomes "3-54".
	 */
	String userBallerValues[][]	={{"BOWLER", "3-54"} , { "BOWLER" , "4-60"} , {"FAST BOWLER" , "3-40" }} ;
	String oppBallerValues[][]	={{"BOWLER", "3-54"} , { "BOWLER" , "4-60"} , {"FAST BOWLER" , "3-40" }} ;
	
	// positions of the "not out" marks next to the batsmen
	int userBatsManStarActualXY[][]	= new int[3][2];
	int OppBatsManStarActualXY[][]	= new int[3][2];
	
	
	/**
	 * Rebuilds the friends pane (control 93): clears it, including any sign-in or loading entry,
	 * and then appends each FriendsAndGloble row in list order. With an empty list the pane stays
	 * empty.
	 */
	public void setFriendsLeaderboard() {
		ScrollableContainer playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
		playerStatusCont.removeAll();
		playerStatusCont.setBorderThickness(0);
		System.out.println("playblazer: SIZE friendsArrayList" + friendsArrayList.size());
		for (int i = 0; i < friendsArrayList.size(); i++) {
			FriendsAndGloble uiMainMenu = friendsArrayList.get(i);
			playerStatusCont.addChildren(uiMainMenu);
			// Each row is initialised after it has been attached to the pane.
			uiMainMenu.init();
		}

		// Re-running layout on the whole container is what gives the newly added rows their
		// positions.
		Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
	}
	/**
	 * Same rebuild as setFriendsLeaderboard, but for the global pane (control 95) fed from
	 * GloblesArrayList.
	 */
	public void setGlobalLeaderboard() {
		ScrollableContainer playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 95);
		playerStatusCont.removeAll();
		playerStatusCont.setBorderThickness(0);
		System.out.println("playblazer: SIZE GloblesArrayList" + GloblesArrayList.size());
		for (int i = 0; i < GloblesArrayList.size(); i++) {
			FriendsAndGloble uiMainMenu = GloblesArrayList.get(i);
			playerStatusCont.addChildren(uiMainMenu);
			uiMainMenu.init();
		}

		Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
	}
	
	
	
	/**
	 * Clears both leaderboard panes and seeds them with SignAndLoading entries: a loading or
	 * no-connection entry in the global pane when no global rows exist yet, and a sign-in entry in
	 * the friends pane whose login state depends on the stored profile id and the current access
	 * token. It then styles both tab buttons and may switch to the global tab.
	 */
	public void setValues() {
		ScrollableContainer playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
		playerStatusCont.removeAll();
		playerStatusCont.setBorderThickness(0);
		 // The variable now points at the global pane (95), so the loading entry below goes there,
		 // not into the friends pane.
		 playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 95);
		playerStatusCont.removeAll();
		playerStatusCont.setBorderThickness(0);
		
		
		System.out.println("playblazer: SIZE GloblesArrayList" + GloblesArrayList.size());
		System.out.println("playblazer: SIZE friendsArrayList" + friendsArrayList.size());
		// No global rows yet: the message depends on the connection check, LOADING when online and
		// CHECK_CONNECTION otherwise.
		if(GloblesArrayList.size() <= 0) {
			System.out.println("playblazer: setIsLoadingEntry true");
			SignAndLoading signAndLoading = new SignAndLoading();
			if (CricketGameActivity.checkInternetConnection()) {
				signAndLoading.setMsg(StringConstant.LOADING);
			} else {
				signAndLoading.setMsg(StringConstant.CHECK_CONNECTION);
			}
			
			signAndLoading.setIsLoadingEntry(true);
			// The entry is sized to the pane it is placed in.
			signAndLoading.init(playerStatusCont.getWidth(), playerStatusCont.getHeight());
			playerStatusCont.addChildren(signAndLoading);
		}
		
		// A missing profile id, or one of at most one character, counts as signed out, so the
		// friends pane gets a sign-in entry with loginSuccess false.
		if(ServerConstant.USER_PROFILE.getFbid() == null ||  ServerConstant.USER_PROFILE.getFbid().length() <= 1)
		{
			SignAndLoading signAndLoading = new SignAndLoading();
			playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
			signAndLoading.init(playerStatusCont.getWidth(), playerStatusCont.getHeight());
			signAndLoading.setIsSignEntry(true);
			signAndLoading.setLoginSuccess(false);
			playerStatusCont.addChildren(signAndLoading);
		}
		else if( AccessToken.getCurrentAccessToken() != null &&   AccessToken.getCurrentAccessToken().isExpired() == false)
		{
			SignAndLoading signAndLoading = new SignAndLoading();
			playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
			signAndLoading.init(playerStatusCont.getWidth(), playerStatusCont.getHeight());
			signAndLoading.setIsSignEntry(true);
			signAndLoading.setLoginSuccess(true);
			signAndLoading.setIsLoadingEntry(false);
			playerStatusCont.addChildren(signAndLoading);
		}
		else
		{
			
			SignAndLoading signAndLoading = new SignAndLoading();
			playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
			signAndLoading.init(playerStatusCont.getWidth(), playerStatusCont.getHeight());
			signAndLoading.setIsSignEntry(true);
			signAndLoading.setLoginSuccess(false);
			playerStatusCont.addChildren(signAndLoading);
			
		}
		
		
		// Both tab buttons (92 friends, 94 global) get the same palettes and border; only the
		// label differs.
		TabPane tab_chnage_state = (TabPane) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 92); // FRIENDS
		tab_chnage_state.getTabButton().setPallet(94);
		tab_chnage_state.getTabButton().setSelectionPallet(95);
		tab_chnage_state.getTabButton().setHighlightPallet(95);
		tab_chnage_state.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tab_chnage_state.getTabButton().setText(StringConstant.FRIENDS);
		
		tab_chnage_state = (TabPane) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 94); // GLOBAL
		tab_chnage_state.getTabButton().setPallet(94);
		tab_chnage_state.getTabButton().setSelectionPallet(95);
		tab_chnage_state.getTabButton().setHighlightPallet(95);
		tab_chnage_state.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tab_chnage_state.getTabButton().setText(StringConstant.GLOBAL);
		TabControl tabControl = (TabControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 91);

		
		// With 0 or 1 friend rows the tab control jumps to index 1 (global). For example, size 1
		// selects global, while size 2 leaves the current selection.
		if(friendsArrayList.size() <= 1)
		{
			tabControl.setSelectedIndex(1);
		}
		
	}

	/**
	 * Lazily creates the shared instance on first call.
	 */
	public static Challenges_ResultMenu getInstance() {
		if (instance == null) {
			instance = new Challenges_ResultMenu();
		}
		return instance;
	}

	@Override
	public void update() {
		if (!CricketGameActivity.checkInternetConnection()) {
			return;
		}
		
		// When the global flag is up, pane 95 is filled from GloblesArrayList, and then
		// setGlobalLeaderboard clears and refills the same pane and realigns the container.
		if(IS_GLOBAL_DATA_FETCHED && GloblesArrayList.size() >= 0)
		{
			System.out.println("playblazer: update() ======== "+ GloblesArrayList.size());
			ScrollableContainer playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 95);
			playerStatusCont.removeAll();
			playerStatusCont.setBorderThickness(0);
				{
					for (int i = 0; i < GloblesArrayList.size(); i++) {
						FriendsAndGloble uiMainMenu = GloblesArrayList.get(i);
						playerStatusCont.addChildren(uiMainMenu);
						uiMainMenu.init();
					}
					
					setGlobalLeaderboard();
				}
				// Lowering the flag limits the rebuild to once per fetch.
				IS_GLOBAL_DATA_FETCHED = false;
				System.out.println("playblazer: update() IS_GLOBAL_DATA_FETCHED: " + IS_GLOBAL_DATA_FETCHED);
					
				
			}
		
		
		// The friends flag is only consumed while the profile id looks valid (longer than one
		// character). Otherwise it stays raised, and the sign-in entry from setValues remains.
		if(IS_FRIEND_DATA_FETCHED)
		{
			if(ServerConstant.USER_PROFILE.getFbid() != null &&  ServerConstant.USER_PROFILE.getFbid().length() > 1) 
			{
				ScrollableContainer 	playerStatusCont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 93);
				playerStatusCont.removeAll();
				playerStatusCont.setBorderThickness(0);
			  
					for (int i = 0; i < friendsArrayList.size(); i++) {
						FriendsAndGloble uiMainMenu = friendsArrayList.get(i);
						playerStatusCont.addChildren(uiMainMenu);
						uiMainMenu.init();
					}
					
					setFriendsLeaderboard();
				
				// Cleared only inside the valid-id branch, after the pane has been rebuilt.
				IS_FRIEND_DATA_FETCHED = false;
			}
			
		}
		
	}
	

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		paintObject.setAlpha(255);
		Tinter.getInstance().paintAplha(canvas, 160, Tinter.getInstance().getNormalPaint());
		canvas.save();
		canvas.scale(1.1f,1.1f, Constants.SCREEN_WIDTH>>1,Constants.SCREEN_HEIGHT>>1);
		MenuHandler.getInstance().getChalleage_resultMenuContainer().paintUI(canvas, paintObject);
		// For row i, a "*" goes at the stored position for each side whose batsman is not out.
		for (int i = 0; i < userBatsManIds.length; i++) {
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);
			}
			if (!isOppBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
			}

		}
		canvas.restore();
		// Buttons are painted last so they sit above the container.
		paintButtons(canvas, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {
		// The container sees the press first; then the buttons are tested with the same raw
		// coordinates.
		MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		// The container gets the release first, then the buttons, and the button release can
		// trigger navigation.
		MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		loadButtons();
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
				MenuHandler.getInstance().setChalleage_resultMenuContainer(Util.loadContainer(GTantra.getFileByteData("/Challenges_ResultMenu.menuex", CricketGameActivity.getInstance()),
						1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			 
		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();

		// Control 1 gets width and height weights of 84 and 62.
		Control control =Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 1);
		control.setWidthWeight(84);
		control.setHeightWeight(62);
		control =Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 4);
		// Controls 4 and 8 share an opaque fill with white borders and bg type 2. Controls 5 and 9
		// use a black fill with alpha 0x90 (144 of 255), so what lies behind shows through.
		control.setBgColor(0xff353D6B);
		control.setSelectionBgColor(0xff353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		
		control =Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 5);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		control =Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 8);
		control.setBgColor(0xff353D6B);
		control.setSelectionBgColor(0xff353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		
		control =Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 9);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		

		
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 87); // Title
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		textControl.setText(StringConstant.CHALLENGE_COMPLETE);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 6); // Summary
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.MATCH_SUMMARY);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 96); // Leaderboard
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.LEADERBOARD);
		
		// Control 89 is taken out of container 88 before the final layout pass.
		Container bottomcont = (Container) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 88);
		bottomcont.removeChildren(Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 89));

		// Layout is recomputed after the recolouring and the removal above.
		Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setChalleage_resultMenuContainer(null);
	}

	@Override
	public void reset() {
		Constants.saveEnabledFromResultMenu =true;
		SoundManager.getInstance().stopSoundAndMusic(false);
		calculateResult();
		sendResult();
		if (isWon) 
		{
			// A win (draws included) shows NEXT on the right button, and anything else shows
			// REPLAY. The same button calls onNextPressed, which passes isWon to the challenge
			// logic in mode 2.
			rightButton.changeButtonIcon(Constants.NEXT.getImage());
		}
		else
		{
			rightButton.changeButtonIcon(Constants.REPLAY.getImage());
		}
		setText();

		WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		setValues();
		
		TextControl textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 87);
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		// The title is set here even though setText may already have set it; the draw check comes
		// last so CHALLENGE_DRAW overrides the won text.
		if(isWon){
		textControl.setText(StringConstant.CHALLENGE_COMPLETE);
		}else{
			textControl.setText(StringConstant.CHALLENGE_LOST);
		}
		if(isDraw){
			textControl.setText(StringConstant.CHALLENGE_DRAW);
		}
		
	
		Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
		
		// The sound plays once the screen is fully populated.
		SoundManager.getInstance().playSound(0);
	}

	/**
	 * Outcome flags written by calculateResult. A draw also sets isWon, so code that checks isWon
	 * treats a tie as a win.
	 */
	private boolean isWon = false;
	private boolean isDraw = false;
	
	/**
	 * Decides win, draw and bonus, then sends analytics events. In play mode 2 the opponent score
	 * is the user innings' target minus one. For example, target 151 gives oppRuns 150: the user
	 * scoring 150 is a draw and a win, and 149 is a loss. In other modes both innings' runs are
	 * compared directly.
	 */
	private void calculateResult() {
		bonusPoint =0;
		isWon = false;
		isDraw = false;
		int userRuns = 0;
		int oppRuns = 0;
		
		if(Constants.CURRENT_PLAY_MODE_STATE == 2)
		{
			userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
			oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget() - 1;
		}
		else
		{
			userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
			oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
			
		}
		
		int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		int oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		// A tie sets isDraw, and the following >= test also sets isWon.
		if(userRuns == oppRuns){
			isDraw= true;
		}
		if (userRuns >= oppRuns) {
			isWon = true;
			// The first-challenge-win achievement hook fires on every win or draw.
			WorldOfCricketAchievement.onFirstChallengeWin();
		}
		if(isWon){
			// Bonus is 1 when the winner's runs reach the loser's plus a quarter, with >>2
			// dividing by 4. For example, oppRuns 120 gives 120+30=150, so 150 earns the bonus and
			// 149 does not. On a loss, user 100 against opponent 125 also gives bonus 1.
			if(userRuns>=oppRuns+(oppRuns>>2)){
				bonusPoint = 1;
			}
		}
		else{
			if(oppRuns>=userRuns+(userRuns>>2)){
				bonusPoint = 1;
			}
		}
		
		
		
		if(isWon){
		// matchWon receives the mode-adjusted userRuns and oppRuns, while matchLost and
		// matchCompleted below read the two innings' runs directly.
		CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
				PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
				FtueManager.getInstance().isFtueHighStatus(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
				userRuns,
				oppRuns, 
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix()
				);
		}else{
			CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
					PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
					FtueManager.getInstance().isFtueHighStatus(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), 
					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix()
					);
		}
		
		
		CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
				CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
				PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
				FtueManager.getInstance().isFtueHighStatus(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting() ,
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(),
				isWon );
		
		// End-of-innings analytics take every figure from the engine's current inning, not from
		// the user or opponent innings chosen above.
		CustomAnalytics.EndOfInnings(	Constants.CURRENT_PLAY_MODE_STATE,
										CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
										WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(),
										FlurryAnalyticsData.getInstance().getMatchesPlayed(),
										WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(),
										WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot());
		
		CustomAnalytics.MatchResult(userRuns, oppRuns, userWicket, oppWicket, isWon, Constants.CURRENT_PLAY_MODE_STATE ,
									CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), 
									2);
		
		
	}

	/**
	 * Fills the scorecard. The user column and panel hold the side that batted first: when the
	 * user batted second, user and opponent innings and team ids are swapped. Each column takes
	 * the top scorer from getTopScoredBatsMan and the next two from the score-sorted list at
	 * indices 1 and 2, so each list must hold at least three players. Bowlers are filled the same
	 * way, then the overs, score strings and result text are built.
	 */
	private void setText() {
		int userWickets;
		int oppWickets;
		PlayingPlayer user1;
		PlayingPlayer user2;
		PlayingPlayer user3;
		// batting status
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			user1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			user2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			user3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

			oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		} else {
			user1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			user2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			user3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

			oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		}
		// Runs become text by string concatenation; the out flag decides whether paint() adds a
		// not-out "*".
		userBatsManValues[0][0] = user1.getName();
		userBatsManValues[0][1] = ""+user1.getRunsScored();
		isUserBatsManOut[0] = user1.IsOut();
		
		userBatsManValues[1][0] = user2.getName();
		userBatsManValues[1][1] = ""+user2.getRunsScored();
		isUserBatsManOut[1] = user2.IsOut();
		
		// The third row is filled only when this innings lost at least one wicket. Otherwise it is
		// blanked and marked out, so no "*" is drawn for it.
		if(userWickets > 0)
		{
			userBatsManValues[2][0] = user3.getName();
			userBatsManValues[2][1] = ""+user3.getRunsScored();
			isUserBatsManOut[2] = user3.IsOut();
		}
		else
		{
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}
		
		
		
		// batting status
		PlayingPlayer opp1;
		PlayingPlayer opp2;
		PlayingPlayer opp3;
		// The opponent column comes from the innings not used for the user column above.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			opp1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			opp2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			opp3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
		} else {
			opp1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			opp2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			opp3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
		}
		oppBatsManValues[0][0] = opp1.getName();
		oppBatsManValues[0][1] = ""+opp1.getRunsScored();
		isOppBatsManOut[0] = opp1.IsOut();
		
		oppBatsManValues[1][0] = opp2.getName();
		oppBatsManValues[1][1] = ""+opp2.getRunsScored();
		isOppBatsManOut[1] = opp2.IsOut();
		
		// The same third-row rule, keyed on the other innings' wicket count.
		if(oppWickets > 0)
		{
			oppBatsManValues[2][0] = opp3.getName();
			oppBatsManValues[2][1] = ""+opp3.getRunsScored();
			isOppBatsManOut[2] = opp3.IsOut();
		}
		else
		{
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;
		}
		

		// bowling status
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			user1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			user2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			user3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
			opp1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			opp2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			opp3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
		} else {
			user1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			user2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			user3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);

			opp1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			opp2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			opp3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
		}
		// Figures are wickets-runs; a bowler with 2 wickets for 31 runs shows "2-31".
		userBallerValues[0][0] = user1.getName();
		userBallerValues[0][1] = user1.getWicketTaken() + "-" + user1.getRunsGiven();

		userBallerValues[1][0] = user2.getName();
		userBallerValues[1][1] = user2.getWicketTaken() + "-" + user2.getRunsGiven();

		userBallerValues[2][0] = user3.getName();
		userBallerValues[2][1] = user3.getWicketTaken() + "-" + user3.getRunsGiven();
		
		
		oppBallerValues[0][0] = opp1.getName();
		oppBallerValues[0][1] = opp1.getWicketTaken() + "-" + opp1.getRunsGiven();

		oppBallerValues[1][0] = opp2.getName();
		oppBallerValues[1][1] = opp2.getWicketTaken() + "-" + opp2.getRunsGiven();

		oppBallerValues[2][0] = opp3.getName();
		oppBallerValues[2][1] = opp3.getWicketTaken() + "-" + opp3.getRunsGiven();

		
		// Overs read "overs.balls" plus the OVERS label, so overThrown 4 and ballCounter 3 give
		// "4.3 OVERS". Scores read "runs/wickets", for example "150/7".
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			userTeamOvers = "" +  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown()  + "." 
										+  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter()   + " " +  StringConstant.OVERS;
			
			opponentTeamOvers = "" +  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown()  + "." 
					+  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()   + " " +  StringConstant.OVERS;
			
			userTeamScore = "" +  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() +  "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets()  ;
			
			opponentTeamScore = "" +  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns()  +  "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		}
		else {
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			
			opponentTeamOvers = ""+  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown()  +"." 
										+  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter()   + " " +  StringConstant.OVERS;
			userTeamOvers = ""+  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() +"." 
									+  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()    + " " +  StringConstant.OVERS;
			
			opponentTeamScore = "" +  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns()  +  "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			userTeamScore = ""+  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() +"/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets()  ;
		}
		
		// Styles and fills each batsman name and runs control and each bowler name and figures
		// control for the ids listed in userBatsManIds and userBallerIds.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), userBatsManIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][0]);
			
			TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), userBatsManIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBatsManValues[i][1]);
			
			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), userBallerIds[i][0]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBallerValues[i][0]);
			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), userBallerIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBallerValues[i][1]);
		}

		// Short names use the real user and opponent team ids, not the swapped panel ids.
		String userCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		

		// In play mode 2 control 7 gets a result line. A win shows the margin as 10 minus the
		// current inning's wickets, so 3 down reads "won by 7 WICKET". A loss shows the absolute
		// difference between the current inning's runs and target, so 140 against 151 reads 11
		// runs. Hindi or Marathi text puts the count after the country, then the label and
		// se_jit_gaya; other languages use WON_BY first.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

			if (isWon) {
				int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWickets();
				TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 7);
				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				   if(Constants.Hindi_Marathi_Selected())
		        	{
			        	textControl.setText(userCountryName + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET +" " +StringConstant.se_jit_gaya);
		        	}
		        	
		        	else
		        	{
		        		textControl.setText(userCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET);
		        	}
				
				// On a draw, isWon is also true, so the line set just above is replaced by a
				// blank.
				if(isDraw){
					textControl.setText(" ");
				}
			} else {
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getTarget();
				TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 7);
				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				 if(Constants.Hindi_Marathi_Selected())
				 {
		        	textControl.setText(opponentCountryName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS +" " +StringConstant.se_jit_gaya );
				 }
		         else {
		        	 textControl.setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS);
		         }
				if(isDraw){
					textControl.setText(" ");
				}
			}
		}
		// A loss recolours the title with palette 92 and sets the lost text; reset() later sets
		// the title again.
		if (!isWon) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 87);
			textControl.setPallate(92);
			textControl.setSelectionPallate(92);
			textControl.setText(StringConstant.CHALLENGE_LOST);
		}

	
		// Layout is recomputed because text lengths changed.
		Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
	
		String str = "*";
		Constants.ARIAL_B.setColor(47);
		int strHeight = Constants.ARIAL_B.getStringHeight(str);
		strHeight = Constants.ARIAL_B.getStringHeight(str);

	}

	private int padding = Util.getScaleValue(2, Constants.yScale);

	@Override
	public void paintCustomControl(Canvas canvas, int controlID, int identifier, int x, int y, int w, int h, Paint paint) {
		switch (controlID) {
		case STAR_CONTROL_ID1:
			
				paintStar(canvas,x, y,w,h, isObjectiveAchieved[0], paint);

			break;
		case TICK_MARK_CONTROL_ID1:
			
				paintTickMark(canvas, x, y,w,h, isObjectiveAchieved[0], paint);
			

			break;
		case STAR_CONTROL_ID2:
			
				paintStar(canvas,x, y,w,h, isObjectiveAchieved[1], paint);

			break;
		case TICK_MARK_CONTROL_ID2:
			
				paintTickMark(canvas, x, y,w,h, isObjectiveAchieved[1], paint);
			

			break;

		case STAR_CONTROL_ID3:
			
				paintStar(canvas,x, y,w,h, isObjectiveAchieved[2], paint);

			break;
		case OBJETIVE_CONTROL_ID3:
			
			paintObjectiveMarkForMaxRun(canvas, x, y,w,h, paint);
		

		break;
		case TICK_MARK_CONTROL_ID3:
			
				paintTickMark(canvas, x, y,w,h, isObjectiveAchieved[2], paint);
			

			break;
		
		
		case OPPONENT_BG_CONTROL_ID:
			// For the "lres" resource directory the panel is drawn under a 0.85 scale about the
			// canvas origin, so x and y shrink along with the artwork. getCustomWidth/Height
			// report sizes scaled by the same factors.
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
				canvas.save();
				canvas.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(canvas, x, y,w,h, paint);
				canvas.restore();
			}
			else
			{
				paintOpponentBg(canvas, x, y,w,h, paint);
			}
			
			break;
		case USER_BG_CONTROL_ID:
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
				canvas.save();
				canvas.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(canvas, x, y,w,h, paint);
				canvas.restore();
			}
			else
			{
				paintUserBg(canvas, x, y,w,h, paint);	
			}
			
			
			break;
		}

	}
	
	/**
	 * Panel scale factors for "lres"; painting and custom-size reporting both use them, so they
	 * must change together.
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;
	 
	/**
	 * Set by setText and read by the panel painters. The user fields hold the side that batted
	 * first.
	 */
	private int  userTeamId =0;
	String userTeamCountryName ;
	String userTeamOvers ; 
	String userTeamScore ;
	
	int opponentTeamID =0;
	String opponentTeamCountryName;
	String opponentTeamOvers ;
	String opponentTeamScore ;
	

	/**
	 * Paints frame 1 of the panel animation, then the opponent flag and country name; this panel
	 * draws no overs or score. The flag is centred in the flag rectangle: newX = x + rect.x +
	 * (rect.w - flagW)/2, so rect.x 10, rect.w 100 and a 40-wide flag give x+40. The name starts
	 * textPadding past the flag and is centred vertically in the name rectangle.
	 */
	private void paintOpponentBg(Canvas canvas, int x, int y, int w, int h, Paint paint)
	{
		bgAnim.paintScane(canvas, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
		int newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] +
				((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);
		int newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);
		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), newX, newY, 0, true, FLAG_PERCENAGE, paint);

		Constants.ARIAL_B.setColor(11);
		newX += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding;
		newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + 
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamCountryName, newX, newY, 0, paint);
	}
	/**
	 * Same flag and name layout on frame 0, plus overs and score, each centred horizontally and
	 * vertically in its own rectangle from the animation's collision arrays. The flag is drawn
	 * with the tinter's HD paint.
	 */
	private void paintUserBg(Canvas canvas, int x, int y, int w, int h, Paint paint)
	{
		bgAnim.paintScane(canvas, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
		// flag
		int newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] +
				((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);
		int newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);
		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId), newX, newY, 0, true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
		// country name
		Constants.ARIAL_B.setColor(11);
		newX += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding;
		newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + 
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamCountryName, newX, newY, 0, paint);
		// overs
		Constants.ARIAL_B.setColor(44);
		newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
		newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamOvers, newX, newY, 0, paint );
		
		// score
		Constants.ARIAL_B.setColor(11);
		newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
		newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] +
				( ( AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] -  Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(canvas,  userTeamScore , newX, newY, 0, paint);
	}
	
	/**
	 * Centres the icon in the control using frame 11's size for both frames: frame 10 when
	 * achieved, frame 11 otherwise. It draws with the tinter's HD paint, not the paint argument.
	 */
	private void paintStar(Canvas canvas, int x, int y, int w, int h, boolean isObjectiveAchieved, Paint paint) {
		int x1 = ((w - GGHandler.SMALL_ICON_GG.getFrameWidth(11 ))>> 1) + x;
		int  y1 = ((h   - GGHandler.SMALL_ICON_GG.getFrameHeight(11 ))>> 1) + y;
		
		if (isObjectiveAchieved) {
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 10, x1, y1, 0, Tinter.getInstance().getHdPaint());
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 11, x1, y1, 0, Tinter.getInstance().getHdPaint());
		}
	}

	/**
	 * Centres using frame 12's size, drawing frame 12 when achieved and frame 13 otherwise, with
	 * the paint passed in.
	 */
	private void paintTickMark(Canvas canvas, int x, int y,int w , int h, boolean isObjectiveAchieved, Paint paint) {
		int x1 = ((w - GGHandler.SMALL_ICON_GG.getFrameWidth(12 ))>> 1) + x;
		int  y1 = ((h   - GGHandler.SMALL_ICON_GG.getFrameHeight(12 ))>> 1) + y;
		if (isObjectiveAchieved) {
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 12 , x1, y1, 0, paint);
		} else {
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 13 , x1, y1, 0, paint);

		}
	}
	
	/**
	 * Draws one centred line: the OBJECTIVE label, the user innings' target, the RUNS_IN text with
	 * getTotalOvers() and OVERS (plus me for Hindi or Marathi), then a tick or cross frame. Each
	 * segment is measured in the font style it is drawn with, because widths depend on style. The
	 * leftover width halved becomes paddingHalf; with w 600 and a total of 400 it is 100. Style 86
	 * and frame 12 mark the target reached, and style 91 and frame 13 mark it missed.
	 */
	private void paintObjectiveMarkForMaxRun(Canvas canvas, int x, int y,int w, int h, Paint paint) {
		
		int opponentRun =WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget();
		int userRun = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		String totalBall = ""+WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();
		
		
		
		// measure the whole line to center it
		Constants.ARIAL_B.resetFontStyle(23);
		Constants.ARIAL_B.setColor(23);
		int fontHeight =Constants.ARIAL_B.getFontHeight();
		int widthTotal = w;
		Constants.ARIAL_B.resetFontStyle(10);
		Constants.ARIAL_B.setColor(10);
		int cont1Width= Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE+" : ");
		Constants.ARIAL_B.resetFontStyle(23);
		Constants.ARIAL_B.setColor(23);
		cont1Width+= Constants.ARIAL_B.getStringWidth(" "+opponentRun+" ");
		Constants.ARIAL_B.resetFontStyle(91);
		Constants.ARIAL_B.setColor(91);
		if(Constants.Hindi_Marathi_Selected()){
		cont1Width+= Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS+" "+StringConstant.me);
		}
		else
		{
			cont1Width+= Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS);
		}

		// tick / cross icon
		cont1Width+=GGHandler.SMALL_ICON_GG.getFrameWidth(12);
		// In "lres" one extra frame-13 width is reserved in the measure, and the same width is
		// added before the icon is placed.
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			cont1Width+=GGHandler.SMALL_ICON_GG.getFrameWidth(13);	
		}
		int padding = (widthTotal -cont1Width);
		int paddingHalf = (padding>>1);
		
		
		// objective label
		Constants.ARIAL_B.resetFontStyle(10);
		Constants.ARIAL_B.setColor(10);
		// The drawn label omits the space that the measured label has, so the target's position
		// follows the drawn width.
		int cont= Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE+" :");
		Constants.ARIAL_B.drawString(canvas,StringConstant.OBJECTIVE+" :" , paddingHalf, y+(fontHeight >>1), 0, paint);
		
		// runs to get
		Constants.ARIAL_B.resetFontStyle(23);
		Constants.ARIAL_B.setColor(23);
		Constants.ARIAL_B.drawString(canvas, " "+opponentRun+" ", paddingHalf+cont , y, 4, paint);
		cont +=Constants.ARIAL_B.getStringWidth(" "+opponentRun+" ");
		
		// objective status
		if(userRun>=opponentRun){
			Constants.ARIAL_B.resetFontStyle(86);
			Constants.ARIAL_B.setColor(86);
		}else{
			Constants.ARIAL_B.resetFontStyle(91);
			Constants.ARIAL_B.setColor(91);
		}
		if(Constants.Hindi_Marathi_Selected()){
		Constants.ARIAL_B.drawString(canvas,StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS+" "+StringConstant.me+" " , paddingHalf+cont , y+(fontHeight >>1), 0, paint);
		cont +=Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS+" "+StringConstant.me+" ");
		}
		else{
			Constants.ARIAL_B.drawString(canvas,StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS+" " , paddingHalf+cont , y+(fontHeight >>1), 0, paint);
			cont +=Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN+totalBall+" "+StringConstant.OVERS+" ");
		}
		 if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			 cont +=GGHandler.SMALL_ICON_GG.getFrameWidth(13);
		 }
        if(userRun>=opponentRun){
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 12 , paddingHalf+cont, y+(fontHeight>>1), 0, paint);
		}else{
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 13 , paddingHalf+cont, y+(fontHeight>>1), 0, paint);
		}
		
		
		
		
	}

	
	/**
	 * Reports custom control widths by identifier. The panel and objective controls both use the
	 * background rectangle width, scaled by l_xScaleFactor in "lres" to match the scaled painting.
	 * Stars and ticks use frames 11 and 12 at 120 percent, and any other identifier gets 0.
	 */
	public int getCustomWidth(int identifier) {
		switch (identifier) { 
		case BG_CONTROL_INDENTIFIER:
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
			return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
			}
			else
			{
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];	
			}
		case OBJECTIVE_CONTROL_INDENTIFIER:
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
			}else{
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
			}
			
		case STAR_CONTROL_INDENTIFIER:
			
			return GGHandler.SMALL_ICON_GG.getFrameWidth(11, true, STAR_PERCENAGE);
		case TICK_MARK_CONTROL_INDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(12, true, TICK_PERCENAGE);
		}
		return 0;
	}

	/**
	 * Height counterpart of getCustomWidth, using the rectangle height and l_yScaleFactor for
	 * "lres".
	 */
	public int getCustomHeight(int identifier) {
		switch (identifier) {
		case BG_CONTROL_INDENTIFIER:
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
			return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
			}
			else
			{
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
			}
			
		case OBJECTIVE_CONTROL_INDENTIFIER:
			
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
			}else{
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];	
			}
		case STAR_CONTROL_INDENTIFIER:
			
			return 	GGHandler.SMALL_ICON_GG.getFrameHeight(11, true, STAR_PERCENAGE);
		case TICK_MARK_CONTROL_INDENTIFIER:
			
			return 	GGHandler.SMALL_ICON_GG.getFrameHeight(12, true, TICK_PERCENAGE);
		}
		return 0;
	}

	@Override
	public void OnBackPressed() {
		SoundManager.getInstance().playSound(17);
		OnHomePressed();
	}
	
	
	// button functionality
		Button leftButton 	= new Button();
		Button rightButton 	= new Button();
		
		/**
		 * Sizes both buttons from BUTTON_BG and pins them to the bottom corners with scaled
		 * paddings of 15 and 2. With a 1280-wide screen, a 120-wide button and padding 15, the
		 * right button starts at 1280-135=1145. The right icon starts as NEXT, and reset()
		 * replaces it.
		 */
		private void loadButtons() {
			int xPadding = Util.getScaleValue(15, Constants.xScale);
			int yPadding = Util.getScaleValue(2, Constants.yScale);
			int width = Constants.BUTTON_BG.getWidth();
			int height = Constants.BUTTON_BG.getHeight();
			int x = xPadding;
			int y = Constants.SCREEN_HEIGHT - (height + yPadding);
			leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, x, y, width, height);
			x = Constants.SCREEN_WIDTH - (width + xPadding);
			y = Constants.SCREEN_HEIGHT - (height + yPadding);
			rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, width, height);
		}

		private void paintButtons(Canvas canvas, Paint paintObject) {
			leftButton.paint(canvas, paintObject);
			rightButton.paint(canvas, paintObject);

		}

		/**
		 * The right button is tested only when the left one did not take the press, so one press
		 * marks at most one button.
		 */
		private void onButtonPressed(int x, int y) {
			if (!leftButton.isButtonPressed(x, y)) {
				rightButton.isButtonPressed(x, y);
			}
		}

		/**
		 * The left button wins if both report a release. Each release plays sound 17 before
		 * navigating.
		 */
		private void onButtonReleased(int x, int y) {
			if (leftButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				OnHomePressed();
			} else if (rightButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				onNextPressed();
			}
		}

		/**
		 * Saves tournament data for the current play mode and switches the canvas to state 5. Mode
		 * 0 also queues state 19 to follow loading.
		 */
		private void OnHomePressed() {
	    	if(Constants.CURRENT_PLAY_MODE_STATE == 0){
	    		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
	    		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	    		WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
	        }
	        else{
	        	WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
	        	WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	        }
			
	    	WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}

		/**
		 * Mode 0 behaves like home, mode 1 saves and queues state 15 after state 5, and mode 2
		 * hands the outcome to ChallengesDeseigner. Other modes do nothing.
		 */
		private void onNextPressed() {
			switch (Constants.CURRENT_PLAY_MODE_STATE) {
			case 0:{
	    		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
	    		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	    		WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
	    		break;
	        }
	        
			case 1: {
				WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(15);
				break;
			}
			
			case 2:{
				
				ChallengesDeseigner.onNextPressed(isWon);
				break;
			}
			
			}
		
		}

		/**
		 * Reports the outcome once per reset. In mode 1, tournament states 3 and 4 call
		 * onWin/onLoose with 4 and the bonus; other states call them with 2 and no bonus. Mode 2
		 * goes to ChallengesDeseigner. Draws go down the win path because isWon is set, and other
		 * modes report nothing here.
		 */
		private void sendResult() {
			switch (Constants.CURRENT_PLAY_MODE_STATE) {
			case 1:{
				if (Constants.CURRENT_TOURNAMENT_STATE == 3 || Constants.CURRENT_TOURNAMENT_STATE == 4)
					{if(isWon){
						WorldOfCricketEngine.getInstance().getCurrentTour().onWin(4, bonusPoint);
						}else{
							WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(4,bonusPoint);
						}
					}else{

					if (isWon) {
						WorldOfCricketEngine.getInstance().getCurrentTour().onWin(2,0);
					} else {
						WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(2,0);
					}
				}
				break;
			}
			
			case 2:{
				if (isWon) {
					ChallengesDeseigner.onWin();
				} else {
					ChallengesDeseigner.onLose();
				}

				break;
			}
			
			
			 
			}

		}

}

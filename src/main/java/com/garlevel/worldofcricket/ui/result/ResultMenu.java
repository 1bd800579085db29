/*
 * Builds and drives the post-match result screen. reset() runs when the screen is shown. It scores
 * the match from the engine's current innings, reports it to analytics and to the running series
 * or tournament, and fills the menu container's text controls with batting and bowling leaders,
 * team scores, the result line and up to three achievement slots. paint() draws the container
 * enlarged about the screen centre, then not-out stars, the home and next buttons, any running
 * claim-star animations and an FTUE hand. update() saves game data once after each reset. Home and
 * next do nothing until that save and the result calculations have finished.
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
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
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
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.rateus.RateUsMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;

import java.util.Vector;

/**
 * A single shared instance keeps all result-screen state between matches, so every field shown on
 * screen must be refreshed by reset() before it is painted.
 */
public class ResultMenu implements MenuInterface {

	/**
	 * Created on the first getInstance() call and reused after that, so values from the previous
	 * match stay until reset() overwrites them.
	 */
	private static ResultMenu instance;

	/** Custom control ids of the user and opponent score backgrounds. */
	public static final int USER_BG_CONTROL_ID = 0x0029;
	public static final int OPPONENT_BG_CONTROL_ID = 0x002B;

	/** The Constant BG_CONTROL_INDENTIFIER. */
	public static final int BG_CONTROL_INDENTIFIER = 0x0385;

	/** The Constant CLAIM_CONTROL_IDENTIFIER. */
	public static final int CLAIM_CONTROL_ID1 = 0x0048;
	/**
	 * The three claim control ids map in order to slots 0, 1 and 2 of isClaimAvailable, reward and
	 * achievementIds. cotainerIds lists them in the same order for touch hit testing.
	 */
	public static final int CLAIM_CONTROL_ID2 = 0x0049;
	public static final int CLAIM_CONTROL_ID3 = 0x004A;
	/**
	 * Identifier that getCustomWidth and getCustomHeight use to size the claim controls.
	 */
	public static final int CLAIM_CONTROL_INDENTIFIER = 0x0386;

	/** The Constant MEDAL_CONTROL_IDENTIFIER. */
	public static final int MEDAL_CONTROL_ID1 = 0x0050;
	/**
	 * Medal control ids map in order to slots 0, 1 and 2 in paintCustomControl, each drawing a
	 * tick-mark frame.
	 */
	public static final int MEDAL_CONTROL_ID2 = 0x0052;
	public static final int MEDAL_CONTROL_ID3 = 0x0055;
	/**
	 * Identifier that getCustomWidth and getCustomHeight use to size the medal controls from icon
	 * frame 27.
	 */
	public static final int MEDAL_CONTROL_INDENTIFIER = 0x0387;
	
	private static final int STAR_PERCENAGE = 120;

	/**
	 * Percentage passed to GraphicsUtil to rescale the team flag when it is drawn and centred
	 * inside the score backgrounds.
	 */
	private static final int FLAG_PERCENAGE = 30;

	/**
	 * Display fields for the two score panels. setText fills the "user" side from whichever team
	 * batted first and the "opponent" side from the other. When the opponent batted first, these
	 * user fields therefore hold the opponent's team, overs and score.
	 */
	String opponentTeamCountryName;
	int opponentTeamID;
	String opponentTeamOvers;
	String opponentTeamScore;
	String userTeamCountryName;
	int userTeamId;
	String userTeamOvers;
	String userTeamScore;

	/**
	 * Background animation for both score panels, fetched in load() from index 5 of the
	 * score-effect group. It must be loaded before either background control paints.
	 */
	private ENAnimation bgAnim = null;
	/**
	 * Starts true. reset() sets it false, and the next update() saves game data and sets it true
	 * again. Home, next and back are ignored while it is false, so the player can't leave before
	 * the save runs.
	 */
	private boolean isSaved = true;
	
	/**
	 * Set in calculateResult when both sides score equal runs. A draw also leaves isWon true, and
	 * setText lets the draw override the won text.
	 */
	private boolean isdraw=false;
	/**
	 * False while load() or reset() is running and true only at the end of reset(). The navigation
	 * handlers check it so they don't act on half-computed results.
	 */
	private boolean isAllCalulationOver=false;

	int SavedCounter = 0;
    /**
     * Either 0 or 1. calculateResult sets it to 1 when the winning side's runs reach at least 125%
     * of the loser's. sendResult passes it to the tournament only in tournament states 3 and 4.
     */
    int bonusPoint = 0;
    
	/**
	 * Lazily creates the shared instance. Callers still need load() and reset() before painting,
	 * because the menu container and the result text are set up there.
	 */
	public static ResultMenu getInstance() {
		if (instance == null) {
			instance = new ResultMenu();
		}
		return instance;
	}

	/**
	 * Horizontal gap between the drawn flag and the country name, scaled from 10 by the x scale.
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);

	/**
	 * Per-slot achievement state for the three rows, filled by resetClaim. A slot is claimable
	 * only while its entry is true. onClaimPressed clears it so the same slot can't be granted
	 * twice.
	 */
	boolean[] isClaimAvailable = { false, false, false };

	/**
	 * Coin reward per slot. The claim button shows it, and the largest of the three also sets the
	 * shared coin layout width in paintClaimButton and paintCoin.
	 */
	int[] reward = { 0, 0, 0 };
	/**
	 * Achievement index per slot, or -1 when resetClaim found nothing for that slot.
	 * onClaimPressed passes it to setAchievementClaimed.
	 */
	int[] achievementIds = { -1, -1, -1 };
	/**
	 * Description text per slot. resetClaim overwrites only the slots it fills, so an unfilled
	 * slot keeps its earlier text.
	 */
	String[] message = { "", "", "" };
	/**
	 * Progress text per slot. A value of exactly one space hides that progress control and
	 * collapses its row in resetClaim.
	 */
	String[] targetCurrentValue = { "", "", "" };

	/**
	 * Each row is {name control id, runs control id} for the first-batting side's top three
	 * batsmen. The row index matches userBatsManValues, isUserBatsManOut and
	 * userBatsManStarActualXY.
	 */
	int[][] userBatsManIds = { { 18, 20 }, { 23, 24 }, { 27, 28 } };

	/**
	 * Same {name id, runs id} layout as userBatsManIds, for the second-batting side's top three
	 * batsmen.
	 */
	int[][] oppBatsManIds = { { 48, 49 }, { 52, 53 }, { 56, 57 } };

	/**
	 * Out flags per batting row. paint draws a star only where the flag is false, and a blanked
	 * third row is forced to true so it never gets a star.
	 */
	boolean[] isUserBatsManOut = { true, true, true };
	boolean[] isOppBatsManOut = { true, true, true };

	/**
	 * Rows of {name, runs text}. setText overwrites all three before the screen shows and
	 * uppercases them into the matching controls.
	 */
	String[][] userBatsManValues = {
			{"VIRAT KHOLI", "123"},
			{"M.S.DHONI", "70" },
			{"S. KUMAR", "50" } };
	String[][] oppBatsManValues = {
			{ "GETWELL", "123"},
			{ "M. BAILS", "70" },
			{ "E. LOPES", "50"} };

	/**
	 * {name id, figures id} control pairs for the three bowler rows shown under the first-batting
	 * side.
	 */
	int[][] userBallerIds = { { 31, 32 }, { 35, 36 }, { 39, 40 } };

	/**
	 * {name id, figures id} control pairs for the three bowler rows shown under the second-batting
	 * side.
	 */
	int[][] oppBallerIds = { { 61, 62 }, { 65, 66 }, { 69, 70 } };

	/**
	 * Rows of {name, "wickets-runs"}. setText rebuilds each second entry from getWicketTaken and
	 * getRunsGiven, for example 3 wickets for 54 runs becomes "3-54".
	 */
	String[][] userBallerValues = {
			{ "BOWLER", "3-54" },
			{ "BOWLER", "4-60" },
			{ "FAST BOWLER", "3-40" } };
	
	
	String[][] oppBallerValues = {
			{ "BOWLER", "3-54" },
			{ "BOWLER", "4-60" },
			{ "FAST BOWLER", "3-40" } };

	/**
	 * Top-left points for the not-out star beside each runs control. setText computes them in
	 * container coordinates, and paint draws them inside the same 1.1 scale as the container so
	 * they stay aligned.
	 */
	int[][] userBatsManStarActualXY = new int[3][2];
	int[][] OppBatsManStarActualXY = new int[3][2];
	/**
	 * Inner padding of the claim buttons, scaled from 2 by the y scale. It feeds all the w, h and
	 * coin offset arithmetic below.
	 */
	private int padding = Util.getScaleValue(2, Constants.yScale);
	/**
	 * Set by pointerPressed when a claimable slot is touched. paintCustomControl reads it on the
	 * next draw, grants the reward and clears it, so one touch grants at most once.
	 */
	private boolean isClaimButton1Pressed = false;
	private boolean isClaimButton2Pressed = false;
	private boolean isClaimButton3Pressed = false;
	/**
	 * Claim control ids in slot order, used to find each slot's control for hit testing and for
	 * placing the coin effect.
	 */
	private int[] cotainerIds = new int[] { ResultMenu.CLAIM_CONTROL_ID1,
			ResultMenu.CLAIM_CONTROL_ID2, ResultMenu.CLAIM_CONTROL_ID3, };

	/**
	 * Screen rectangle of the achievements panel (control 8). reset() captures it after the layout
	 * is realigned, and onAchievmentPressed hit-tests touches against it.
	 */
	int achievementX = 0;
	int achievementY = 0;
	int achievementW = 0;
	int achievementH = 0;

	
	/**
	 * Scale applied both to the canvas when painting the score backgrounds and to their reported
	 * custom sizes, but only when the resource directory is "lres".
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor =0.85f;
	
	/**
	 * Saves game data once after each reset(). Keeping the save in the update loop, rather than in
	 * reset(), lets the navigation guards wait for it through isSaved.
	 */
	public void update() {
		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}
	}

	
	/**
	 * Star animations for rewards already granted, one per claim, painted each frame until they
	 * finish. tempClaims is scratch space that collects finished entries so they are removed after
	 * the loop, not while indexing through it.
	 */
	Vector<Claim> claims = new Vector<Claim>();
	Vector<Claim> tempClaims = new Vector<Claim>();
	
	/**
	 * Paint order matters. The dim overlay goes first, then the container and stars under one
	 * scale, then the unscaled buttons, then the claim animations and the FTUE hand on top, so
	 * later layers are never hidden.
	 */
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		// Darkens whatever was drawn before with an overlay of alpha 160 so the result panel
		// stands out.
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		c.save();
		// Enlarges everything until restore() by 1.1 about the screen centre. For example, a point
		// 100 px right of centre is drawn 110 px right of it, while the centre itself stays put.
		c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT>> 1);
		MenuHandler.getInstance().getResultMenuContainer().paintUI(c, paintObject);
		// Marks each batsman still not out with a "*" at the position setText worked out beside
		// his runs, for both sides' rows.
		for (int i = 0; i < userBatsManIds.length; i++) {
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);

			}
			if (!isOppBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
			}

		}
		// The scale is undone before the buttons, so they paint at the exact screen rectangles set
		// in loadButtons and match their touch areas.
		c.restore();

		paintButtons(c, paintObject);
		
		// Finished star animations are gathered during the loop and removed afterwards. resetClaim
		// then re-reads achievement availability so the freed slot can show the next claimable or
		// upcoming achievement.
		if(!claims.isEmpty()){
			boolean reallign = false;
			tempClaims.removeAllElements();
			for (int i = 0; i < claims.size(); i++) {
				if(claims.elementAt(i).isOver()){
					tempClaims.add(claims.elementAt(i));
					reallign = true;
					continue;
				}
				claims.elementAt(i).paint(c, paintObject);
			}
			if(reallign){
				claims.removeAll(tempClaims);
				resetClaim();
			}
		}
		
		// During FTUE and outside play mode 2, a hand points at the home button only after the
		// first match. reset() disables the next button under the same condition.
		if (Constants.CURRENT_PLAY_MODE_STATE!=2 && FtueManager.getInstance().isFtueOn()) {
			if (FtueManager.getInstance().getMatchesPlayed()==1){
				// point the hand at the home button
				int blockX = leftButton.getButtonX();
				int blockY = leftButton.getButtonY();
				int blockWidth = leftButton.getButtonW();
				int blockHeight = leftButton.getButtonH();
				
				FtueManager.getInstance().paintHandAnimFromOutside(c, paintObject, blockX, blockY, blockWidth, blockHeight, 3);
			}
		}
		
	}

	@Override
	public void pointerPressed(int x, int y) {
		if(!WalletHud.getInstance().isCoinAnimOver()){
			return;
		}

		// A touch inside the achievements panel is fully consumed here, so it never reaches the
		// buttons or claim controls.
		if (onAchievmentPressed(x, y)) {
			return;
		}
		onButtonPressed(x, y);
		
		
		// Tests the claim slots in order and flags only the first claimable, not-yet-flagged slot
		// under the touch, then stops. The grant itself happens later, in paintCustomControl.
		for (int i = 0; i < cotainerIds.length; i++) {
			actualControl = ((ResultMenuCustomControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), cotainerIds[i]));
			if (isClaimAvailable[i]) {
				if(!isClaimButtonPressed(i)){
					// The hit width is twice the control's preferred width. For example, a 92 px
					// claim control accepts touches across 184 px from its left edge.
					if (Util.isInRect(Util.getActualX(actualControl), Util.getActualY(actualControl),
							actualControl.getPreferredWidth() * 2, actualControl.getPreferredHeight(), x, y)) {
						setClaimButtonPressed(i);
						SoundManager.getInstance().playSound(17);
						break;
					}
				}
			}
		}
	}

	
	/**
	 * Reads the pressed flag for slot 0, 1 or 2. Any other index reports true, so pointerPressed
	 * treats it as already pressed and never flags it.
	 */
	private boolean isClaimButtonPressed(int i){
		
		switch (i) {
		case 0:
			return isClaimButton1Pressed;
			
		case 1:
			return isClaimButton2Pressed;
			
		case 2:
			return isClaimButton3Pressed;
		default:
			break;
		}
		return true;
	}
	/**
	 * Sets the pressed flag for slot 0, 1 or 2. Other indices change nothing.
	 */
	private void setClaimButtonPressed(int i){
		
		switch (i) {
		case 0:
			isClaimButton1Pressed = true;
			break;
			
		case 1:
			isClaimButton2Pressed = true;
			break;
			
		case 2:
			isClaimButton3Pressed = true;
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void pointerDragged(int x, int y) {

	}

	@Override
	public void pointerReleased(int x, int y) {
		if(!WalletHud.getInstance().isCoinAnimOver()){
			return;
		}
		
		onButtonReleased(x, y);
	}

	/**
	 * Home button on the left and next button on the right. Their bitmaps and screen rectangles
	 * are assigned in loadButtons.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();
	
	@Override
	public void load() {
		isAllCalulationOver=false;
		loadButtons();
		
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		
		try {
			// Font slot 0 and image slot 0 are registered only for the container load and cleared
			// by ResourceManager.clear() right after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setResultMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/ResultMenu.menuex", CricketGameActivity.getInstance()), 1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getResultMenuContainer().setEventManager(new EventManager() {
						@Override
						public void event(Event event) {
							if (event.getEventId() == 4 || event.getEventId() == 0) {
								event.getSource().getId();
							}
						}
					});

		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
		
		Control control;
		
		control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),1);
		control.setWidthWeight(84);
		control.setHeightWeight(62);
		
        // Each row is {control id, colour}. The loop below gives that control the same colour as
        // its normal and selected background and a white border in both states.
        int containerBgBorderColor[][] = {
        		{17, 		16777215},
        		{21, 		16777215},
        		{25, 		16777215},
        		
        		{29, 		-3380},
        		{33, 		-3380},
        		{37, 		-3380},
        		
        		{46, 		16777215},
        		{50, 		16777215},
        		{54, 		16777215},
 
        		{59, 		-4466189},
        		{63, 		-4466189},
        		{67, 		-4466189},
        		
        };
        
        for (int i = 0; i < containerBgBorderColor.length; i++) {
        	 control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),containerBgBorderColor[i][0]);
        	 control.setBgColor(containerBgBorderColor[i][1]);
        	 control.setSelectionBgColor(containerBgBorderColor[i][1]);
        	 control.setBorderColor(0xFFFFFFFF);
        	 control.setSelectionBorderColor(0xFFFFFFFF);
		}
		
		
        // Controls 4, 5, 8 and 9 get fixed normal and selected backgrounds with white borders.
        // Controls 4 and 8 also switch to background type 2.
        control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),4);
   	 	control.setBgColor(-13288085);
   	 	control.setSelectionBgColor(-13288085);
   	 	control.setBorderColor(0xFFFFFFFF);
   	 	control.setSelectionBorderColor(0xFFFFFFFF);
   	 	control.setBgType(2);
   	 	 
   	 	control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),5);
   	    control.setBgColor(0x90000000);
   	 	control.setSelectionBgColor(0x90000000);
   	 	control.setBorderColor(0xFFFFFFFF);
   	 	control.setSelectionBorderColor(0xFFFFFFFF);
   	 	 
        control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),8);
   	 	control.setBgColor(-13288085);
   	 	control.setSelectionBgColor(-13288085);
   	 	control.setBorderColor(0xFFFFFFFF);
   	 	control.setSelectionBorderColor(0xFFFFFFFF);
   	 	control.setBgType(2);
   	 	
    	
        control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),9);
   	 	control.setBgColor(0x90000000);
   	 	control.setSelectionBgColor(0x90000000);
   	 	control.setBorderColor(0xFFFFFFFF);
   	 	control.setSelectionBorderColor(0xFFFFFFFF);
   	 	
           // Controls 78, 81 and 84 get fixed background colours with white borders, the same in
           // normal and selected states.
           control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),78);
	  	 	control.setBgColor(-14077357);
	  	 	control.setSelectionBgColor(-14077357);
	  	 	control.setBorderColor(0xFFFFFFFF);
	  	 	control.setSelectionBorderColor(0xFFFFFFFF);
    	   
           control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),81);
	  	 	control.setBgColor(-14535829);
	  	 	control.setSelectionBgColor(-14535829);
	  	 	control.setBorderColor(0xFFFFFFFF);
	  	 	control.setSelectionBorderColor(0xFFFFFFFF);
    	   
           control=Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),84);
	  	 	control.setBgColor(-14077357);
	  	 	control.setSelectionBgColor(-14077357);
	  	 	control.setBorderColor(0xFFFFFFFF);
	  	 	control.setSelectionBorderColor(0xFFFFFFFF);
    	   
        TextControl textControl;


        // The header (control 87) starts with the challenge-complete text. setText replaces it
        // with won, lost or draw during reset().
        textControl=(TextControl)Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),87);
        textControl.setPallate(49);
        textControl.setSelectionPallate(49);
        textControl.setText(StringConstant.CHALLENGE_COMPLETE);	
        
 
        // Controls 6 and 77 hold the match summary and achievements headings, both drawn with
        // palette 9.
        textControl=(TextControl)Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),6);
        textControl.setPallate(9);
        textControl.setSelectionPallate(9);
        textControl.setText(StringConstant.MATCH_SUMMARY);	
         
        textControl=(TextControl)Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),77);
        textControl.setPallate(9);
        textControl.setSelectionPallate(9);
        textControl.setText(StringConstant.ACHIVEMENTS);	
        
        
         // Detaches control 89 from container 88 before the layout is recalculated.
         Container con1=(Container)Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),88);
     	con1.removeChildren(Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 89));
     	
     	Container con2=(Container)Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),88);
     	con2.removeChildren(Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 89));

        // Recomputes positions after the styling and child removal above, so later getActualX and
        // getActualY lookups return final coordinates.
        Util.reallignContainer(MenuHandler.getInstance().getResultMenuContainer());	
	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setResultMenuContainer(null);
		
	}

	@Override
	public void reset() {
		if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 44) {
			return;
		}
		
		Constants.saveEnabledFromResultMenu=true;
		isAllCalulationOver=false;
		calculateResult();
		sendResult();
		SavedCounter = 0;
		// Arms the one-time save that update() performs and blocks navigation until it has run.
		isSaved=false;
		setText();
		// In play mode 1 the tournament's current match is also marked with status 2, in addition
		// to the engine's current match below.
		if(Constants.CURRENT_PLAY_MODE_STATE==1)
		TournamentDiseigner.getCurrentTournament().getCurrentMatch().setMatchStatus(2);
		
		WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
		rightButton.setDisabled(false);
		// The next button is re-enabled on every reset and disabled only during FTUE after the
		// first match outside mode 2. This leaves home as the only way out, matching the hand
		// painted in paint().
		if (Constants.CURRENT_PLAY_MODE_STATE!=2 && FtueManager.getInstance().isFtueOn()) {
			if (FtueManager.getInstance().getMatchesPlayed()==1){
				rightButton.setDisabled(true);
			}
		}
		isAllCalulationOver=true;
		
		if (RateUsMenu.getInstance().isRateUsAvailable()) {
			RateUsMenu.getInstance().creatAndShowRateUS();
		}
		
		// Captured after setText, whose resetClaim realigns the container, so the hit rectangle
		// reflects the final layout.
		Control controlCon = Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 8);
		 achievementX =Util.getActualX(controlCon);
		 achievementY =Util.getActualY(controlCon);
		 achievementW=controlCon.getWidth();
		 achievementH=controlCon.getHeight();
		 
		 
		 // Stops current sound and music before playing sound 0 for the result screen.
		 SoundManager.getInstance().stopSoundAndMusic(false);
		 
		 SoundManager.getInstance().playSound(0);
	}

	/**
	 * Decides win, draw and bonus from the two innings' runs and logs match, innings and result
	 * analytics. The result is a win whenever user runs are at least opponent runs, so a tie sets
	 * both isWon and isdraw.
	 */
	private void calculateResult() {
		bonusPoint = 0;
		isWon = false;
		isdraw=false;
		int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
		int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		int oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

		if (userRuns >= oppRuns)
			isWon = true;
		
		if (userRuns == oppRuns)
			isdraw=true;

		

		if (isWon) {
			// x >> 2 is a quarter of x. For example, if the opponent made 100, the user wins with
			// a bonus at 125 or more. If the user made 80 and lost, the bonus applies when the
			// opponent reached 100 or more.
			if (userRuns >= oppRuns + (oppRuns >> 2))
				bonusPoint = 1;
		} else {
			if (oppRuns >= userRuns + (userRuns >> 2))
				bonusPoint = 1;
		}
		
		
		
		// Custom Analytics
		
		if(isWon){
			 CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(), 
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), userRuns, oppRuns, WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
		}else{
			CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE) , PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(), 
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
		}
		
		
		CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(), 
				WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), isWon);

		// End Of Inning Analytics
		
		CustomAnalytics.EndOfInnings(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), 
				WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(), FlurryAnalyticsData.getInstance().getMatchesPlayed(), WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(), WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(), 
				WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(), WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(), 
				WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(), 
				WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(), 
				WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot()
				);
		
		// Challenge mode (state 2) always reports innings id 2. The other modes report the match's
		// own innings id.
		int inningId = 2;
		if(Constants.CURRENT_PLAY_MODE_STATE!=2){
			inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
		}
		
		// Match Result
		CustomAnalytics.MatchResult(userRuns, oppRuns, userWicket, oppWicket, isWon, Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), inningId);
	
	}

	/**
	 * Fills every text control and score panel field from the finished match. The side that batted
	 * first always fills the "user" arrays. Row one comes from getTopScoredBatsMan() and rows two
	 * and three from the score-sorted list, so each innings list must have at least three entries.
	 */
	private void setText() {
		PlayingPlayer platerMan1, platerMan2, platerMan3;
		PlayingPlayer opppPlater1, opppPlater2, opppPlater3;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			platerMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			platerMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			platerMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			int wickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

			opppPlater1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			opppPlater2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score()
					.get(1);
			opppPlater3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score()
					.get(2);

			int oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

			userBatsManValues[0][0] = platerMan1.getName();
			userBatsManValues[0][1] = "" + platerMan1.getRunsScored();
			isUserBatsManOut[0] = platerMan1.IsOut();

			userBatsManValues[1][0] = platerMan2.getName();
			userBatsManValues[1][1] = "" + platerMan2.getRunsScored();
			isUserBatsManOut[1] = platerMan2.IsOut();
			// When this innings lost no wickets, the third batting row is blanked with single
			// spaces and marked out so no star is drawn for it.
			if (wickets > 0) {
				userBatsManValues[2][0] = platerMan3.getName();
				userBatsManValues[2][1] = "" + platerMan3.getRunsScored();
				isUserBatsManOut[2] = platerMan3.IsOut();
			} else {
				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] = " ";
				isUserBatsManOut[2] = true;
			}
		
			oppBatsManValues[0][0] = opppPlater1.getName();
			oppBatsManValues[0][1] = "" + opppPlater1.getRunsScored();
			isOppBatsManOut[0] = opppPlater1.IsOut();

			oppBatsManValues[1][0] = opppPlater2.getName();
			oppBatsManValues[1][1] = "" + opppPlater2.getRunsScored();
			isOppBatsManOut[1] = opppPlater2.IsOut();
			
			if (oppWickets > 0) {
				oppBatsManValues[2][0] = opppPlater3.getName();
				oppBatsManValues[2][1] = "" + opppPlater3.getRunsScored();
				isOppBatsManOut[2] = opppPlater3.IsOut();
			} else {
				oppBatsManValues[2][0] = " ";
				oppBatsManValues[2][1] = " ";
				isOppBatsManOut[2] = true;
			}

		} else {
			platerMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			platerMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			platerMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			int wickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

			opppPlater1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			opppPlater2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			opppPlater3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);

			int oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

			userBatsManValues[0][0] = platerMan1.getName();
			userBatsManValues[0][1] = "" + platerMan1.getRunsScored();
			isUserBatsManOut[0] = platerMan1.IsOut();

			userBatsManValues[1][0] = platerMan2.getName();
			userBatsManValues[1][1] = "" + platerMan2.getRunsScored();
			isUserBatsManOut[1] = platerMan2.IsOut();

			if (wickets > 0) {
				userBatsManValues[2][0] = platerMan3.getName();
				userBatsManValues[2][1] = "" + platerMan3.getRunsScored();
				isUserBatsManOut[2] = platerMan3.IsOut();
			} else {
				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] = " ";
				isUserBatsManOut[2] = true;
			}

			oppBatsManValues[0][0] = opppPlater1.getName();
			oppBatsManValues[0][1] = "" + opppPlater1.getRunsScored();
			isOppBatsManOut[0] = opppPlater1.IsOut();

			oppBatsManValues[1][0] = opppPlater2.getName();
			oppBatsManValues[1][1] = "" + opppPlater2.getRunsScored();
			isOppBatsManOut[1] = opppPlater2.IsOut();

			if (oppWickets > 0) {
				oppBatsManValues[2][0] = opppPlater3.getName();
				oppBatsManValues[2][1] = "" + opppPlater3.getRunsScored();
				isOppBatsManOut[2] = opppPlater3.IsOut();
			} else {

				oppBatsManValues[2][0] = " ";
				oppBatsManValues[2][1] = " ";
				isOppBatsManOut[2] = true;
			}
		}

		// Bowler rows use the same innings choice as the batting rows. All three rows are always
		// filled, with no wicket check.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			platerMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			platerMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			platerMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);

			opppPlater1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			opppPlater2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score()
					.get(1);
			opppPlater3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score()
					.get(2); 
		} else {
			platerMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			platerMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning()
					.getSortedBowler_wrt_Score().get(1);
			platerMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning()
					.getSortedBowler_wrt_Score().get(2);

			opppPlater1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			opppPlater2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score()
					.get(1);
			opppPlater3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score()
					.get(2);

		}

		userBallerValues[0][0] = platerMan1.getName();
		userBallerValues[0][1] = platerMan1.getWicketTaken() + "-" + platerMan1.getRunsGiven();

		userBallerValues[1][0] = platerMan2.getName();
		userBallerValues[1][1] = platerMan2.getWicketTaken() + "-" + platerMan2.getRunsGiven();

		userBallerValues[2][0] = platerMan3.getName();
		userBallerValues[2][1] = platerMan3.getWicketTaken() + "-" + platerMan3.getRunsGiven();

		oppBallerValues[0][0] = opppPlater1.getName();
		oppBallerValues[0][1] = opppPlater1.getWicketTaken() + "-" + opppPlater1.getRunsGiven();

		oppBallerValues[1][0] = opppPlater2.getName();
		oppBallerValues[1][1] = opppPlater2.getWicketTaken() + "-" + opppPlater2.getRunsGiven();

		oppBallerValues[2][0] = opppPlater3.getName();
		oppBallerValues[2][1] = opppPlater3.getWicketTaken() + "-" + opppPlater3.getRunsGiven();

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			// Overs text is "<overs>.<balls> " plus the overs label. For example, 19 overs and 4
			// balls gives "19.4 OVERS". Scores read "<runs>/<wickets>", such as "156/7".
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
					+ StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()
					+ " " + StringConstant.OVERS;
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns()
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets());
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns()
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets());

		} else {
			// When the opponent batted first, the team ids, overs and scores are swapped, so the
			// "user" panel still shows the first-batting side.
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
					+ StringConstant.OVERS;
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()
					+ " " + StringConstant.OVERS;
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns()
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets());
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns()
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets());

		}

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
				87);
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		
		// A draw also sets isWon, so the won text is written first and then replaced by the draw
		// text.
		if (isWon)
			textControl.setText(StringConstant.MATCH_WON);
		else {
			textControl.setText(StringConstant.MATCH_LOST);
		}
		
		if(isdraw){
			textControl.setText(StringConstant.MATCH_DRAW);
		}

		for (int i = 0; i < userBatsManIds.length; i++) {
			
			TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance()
					.getResultMenuContainer(), userBatsManIds[i][0]);
			// Every batting and bowling row control gets the normal font and palette 82 in both
			// states, and its text uppercased.
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBatsManValues[i][0].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					userBatsManIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBatsManValues[i][1].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					oppBatsManIds[i][0]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(oppBatsManValues[i][0].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					oppBatsManIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);

			textControl1.setText(oppBatsManValues[i][1].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					userBallerIds[i][0]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBallerValues[i][0].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					userBallerIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(userBallerValues[i][1].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					oppBallerIds[i][0]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(oppBallerValues[i][0].toUpperCase());

			textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
					oppBallerIds[i][1]);
			textControl1.setFont(Constants.ARIAL_N);
			textControl1.setPallate(82);
			textControl1.setSelectionPallate(82);
			textControl1.setText(oppBallerValues[i][1].toUpperCase());
		}

		
		String userCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getUserTeamId());
		String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getOpponentTeamId());
		
		TextControl textControlMatchStatus = null;
		
		// The margin line (control 7) depends on who batted first. A first-batting winner wins by
		// runs, for example 180 against 150 gives 30. A chasing winner wins by 10 minus wickets
		// lost, for example 4 down gives 6. A draw blanks the line.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

			if (isWon) {
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();

				textControlMatchStatus = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getResultMenuContainer(), 7);

				textControlMatchStatus.setPallate(27);
				textControlMatchStatus.setSelectionPallate(27);
				// For Hindi or Marathi the phrase ends with se_jit_gaya after the number. Other
				// languages put WON_BY before the number.
				if (Constants.Hindi_Marathi_Selected()) {
					textControlMatchStatus.setText(userCountryName + " "
							+ Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS+" "+StringConstant.se_jit_gaya);
				} else {
					textControlMatchStatus.setText(userCountryName + " " + StringConstant.WON_BY + " "
							+ Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS);
				}
				if(isdraw){
					textControlMatchStatus.setText(" ");
				}
				
			} else {
				int oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

				textControlMatchStatus = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getResultMenuContainer(), 7);
				textControlMatchStatus.setPallate(27);
				textControlMatchStatus.setSelectionPallate(27);
				if (Constants.Hindi_Marathi_Selected()) {
					textControlMatchStatus.setText(opponentCountryName
							+ " " + Math.abs(10 - oppWicket) + " " + StringConstant.WICKET+" "+StringConstant.se_jit_gaya);
				} else {
					textControlMatchStatus.setText(opponentCountryName + " "
							+ StringConstant.WON_BY + " " + Math.abs(10 - oppWicket) + " "
							+ StringConstant.WICKET);
				}
				if(isdraw){
					textControlMatchStatus.setText(" ");
				}
			}

		} else {
			if (isWon) {
				int userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

				textControlMatchStatus = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getResultMenuContainer(), 7);
				textControlMatchStatus.setPallate(27);
				textControlMatchStatus.setSelectionPallate(27);
				if (Constants.Hindi_Marathi_Selected()) {
					textControlMatchStatus.setText(userCountryName + " "
							+ Math.abs(10 - userWickets) + " " + StringConstant.WICKET+" "+StringConstant.se_jit_gaya);
				} else {
					textControlMatchStatus.setText(userCountryName + " " + StringConstant.WON_BY + " "
							+ Math.abs(10 - userWickets) + " " + StringConstant.WICKET);
				}
				if(isdraw){
					textControlMatchStatus.setText(" ");
				}
			} else {
				// The user batted second and lost, so the opponent defended a total and the margin
				// is the absolute run difference.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();

				textControlMatchStatus = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getResultMenuContainer(), 7);
				textControlMatchStatus.setPallate(27);
				textControlMatchStatus.setSelectionPallate(27);
				if (Constants.Hindi_Marathi_Selected()) {
					textControlMatchStatus.setText(opponentCountryName + " "
							+ Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS+" "+StringConstant.se_jit_gaya);
				} else {
					textControlMatchStatus.setText(opponentCountryName + " " + StringConstant.WON_BY + " "
							+ Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS);
				}
				if(isdraw){
					textControlMatchStatus.setText(" ");
				}
			}

		}

		// Set claim button
		resetClaim();

		Constants.ARIAL_B.setColor(47);
		int height = Constants.ARIAL_B.getStringHeight("*");
		int width = Constants.ARIAL_B.getStringHeight("*");
		// set * position in both side table
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl textControl3 = ((TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBatsManIds[i][1]));
			// Each star sits just right of its runs control (its width plus a sixteenth of the
			// glyph size) and is raised by half the glyph height.
			userBatsManStarActualXY[i][0] = Util.getActualX(textControl3) + (textControl3.getWidth()) + (width >> 4);
			userBatsManStarActualXY[i][1] = Util.getActualY(textControl3) - (height >> 1);

			TextControl textControl4 = ((TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBatsManIds[i][1]));
			OppBatsManStarActualXY[i][0] = Util.getActualX(textControl4) + (textControl4.getWidth()) + (width >> 4);
			OppBatsManStarActualXY[i][1] = Util.getActualY(textControl4) - (height >> 1);
		}
	}

	/**
	 * Returns true for any touch inside the achievements panel, even when the player isn't signed
	 * in. Only when signed in does it open the Google Play Games achievements screen, with request
	 * code 0.
	 */
	private boolean onAchievmentPressed(int x, int y) {
		if (Util.isInRect(achievementX, achievementY, achievementW, achievementH, x, y)) {
			if (CricketGameActivity.getInstance().isSignedIn()) {
				CricketGameActivity.getInstance().startActivityForResult(
						Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()), 0);
			} 
			
			return true;
		}
		
		return false;
	}

	/**
	 * Refills the three slots. The first pass scans achievement indices 0 to 43 for claimable
	 * ones. The second pass fills any remaining slots with upcoming ones, which are not claimable.
	 * For example, if 5 and 12 are claimable and 3 is the first upcoming, the slots become 5, 12,
	 * 3 with claim flags true, true, false.
	 */
	private void resetClaim() {
		for (int i = 0; i < achievementIds.length; i++) {
			achievementIds[i] = -1;
			isClaimAvailable[i] = false;
		}
		int count = 0;
		for (int i = 0; i < 44; i++) {

			if (count >= 3) {
				break;
			}
			if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
				achievementIds[count] = i;
				isClaimAvailable[count] = true;
				message[count] = WorldOfCricketAchievement.getINFO(i);
				targetCurrentValue[count] =WorldOfCricketAchievement. getcurrentTagetValue(i);
				reward[count] =WorldOfCricketAchievement. getReward(i);
				count++;
			}

		}

		// fill the remaining slots with upcoming achievements
		if (count < 3) {
			for (int i = 0; i < 44; i++) {

				if (count >= 3) {
					break;
				}
				if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
					achievementIds[count] = i;
					isClaimAvailable[count] = false;
					message[count] = WorldOfCricketAchievement.getINFO(i);
					targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
					reward[count] = WorldOfCricketAchievement.getReward(i);
					count++;
				}
			}
		}

		// Slot 0 text goes to control 92 and its progress to control 79. Slots 1 and 2 use 93/83
		// and 94/86.
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance()
				.getResultMenuContainer(), 92);
		
		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);
		multilineTextControl.setText(message[0]);
		TextControl textControl = ((TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
				79));
		// Claimable slots show their progress in palette 17. Others use palette 84 but keep 17 as
		// the selection palette.
		if (isClaimAvailable[0]) {
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
		} else {
			textControl.setPallate(84);
			textControl.setSelectionPallate(17);
		}

		textControl.setText(targetCurrentValue[0]);

		// A progress value of exactly one space hides the control, sets height weight -1 and
		// excludes it from the parent's wrap size, so the row collapses. Any other value restores
		// it.
		if (targetCurrentValue[0].equals(" ")) {
			textControl.setVisible(false);
			textControl.setHeightWeight(-1);
			textControl.setSkipParentWrapSizeCalc(true);
		} else {
			textControl.setVisible(true);
			textControl.setHeightWeight(0);
			textControl.setSkipParentWrapSizeCalc(false);
		}

		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance()
				.getResultMenuContainer(), 93);
		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);
		multilineTextControl.setText(message[1]);
		textControl = ((TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 83));

		if (isClaimAvailable[1]) {
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
		} else {
			textControl.setPallate(84);
			textControl.setSelectionPallate(17);
		}
		
        
		textControl.setText(targetCurrentValue[1]);

		if (targetCurrentValue[1].equals(" ")) {
			textControl.setVisible(false);
			textControl.setHeightWeight(-1);
			textControl.setSkipParentWrapSizeCalc(true);
		} else {
			textControl.setVisible(true);
			textControl.setHeightWeight(0);
			textControl.setSkipParentWrapSizeCalc(false);
		}

		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance()
				.getResultMenuContainer(), 94);
		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);
		multilineTextControl.setText(message[2]);
		TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(),
				86);
		if (isClaimAvailable[2]) {
			textControl1.setPallate(17);
			textControl1.setSelectionPallate(17);
		} else {
			textControl1.setPallate(84);
			textControl1.setSelectionPallate(17);
		}
		
		textControl1.setText(targetCurrentValue[2]);

		if (targetCurrentValue[2].equals(" ")) {
			textControl1.setVisible(false);
			textControl1.setHeightWeight(-1);
			textControl1.setSkipParentWrapSizeCalc(true);
		} else {
			textControl1.setVisible(true);
			textControl1.setHeightWeight(0);
			textControl1.setSkipParentWrapSizeCalc(false);
		}
		

		// Realigns because the visibility and height weights above change the layout.
		Util.reallignContainer(MenuHandler.getInstance().getResultMenuContainer());

	}

	@Override
	public void paintCustomControl(Canvas c, int controlId, int identifier, int actualX, int actualY,
			int preferredWidth, int preferredHeight, Paint paintObject) {
		switch (controlId) {
		case USER_BG_CONTROL_ID:
		{
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
				c.save();
				// With the "lres" resources the canvas is scaled about its origin by the same 0.85
				// factor that getCustomWidth and getCustomHeight apply to the background
				// identifier.
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(c, actualX, actualY, preferredWidth, preferredHeight,paintObject);	
				c.restore();
			}else
				paintUserBg(c, actualX, actualY, preferredWidth, preferredHeight,paintObject);
		}break;
		case OPPONENT_BG_CONTROL_ID:
		{
			if(Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(c, actualX, actualY, preferredWidth, preferredHeight,paintObject);
				c.restore();
			}else
				paintOpponentBg(c, actualX, actualY, preferredWidth, preferredHeight,paintObject);
		}break;
			
		case CLAIM_CONTROL_ID1:
			// A slot flagged by pointerPressed is drawn 1.1 times larger about its own centre for
			// this frame, then granted through onClaimPressed. Its flag is cleared right after, so
			// the press shows for a single paint and pays out only once.
			if (isClaimButton1Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, actualX + (preferredWidth >> 1), actualY + (preferredHeight >> 1));
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[0], reward[0], paintObject);
				c.restore();
				onClaimPressed(0, reward[0]);
				isClaimButton1Pressed = false;
			} else {
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[0], reward[0], paintObject);
			}

			
			break;
		case CLAIM_CONTROL_ID2:
			if (isClaimButton2Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, actualX + (preferredWidth >> 1), actualY + (preferredHeight >> 1));
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[1], reward[1], paintObject);
				c.restore();
				onClaimPressed(1, reward[1]);
				isClaimButton2Pressed = false;
			} else {
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[1], reward[1], paintObject);
			}

			break;
		case CLAIM_CONTROL_ID3:
			if (isClaimButton3Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, actualX + (preferredWidth >> 1), actualY + (preferredHeight >> 1));
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[2], reward[2], paintObject);
				c.restore();
				onClaimPressed(2, reward[2]);
				isClaimButton3Pressed = false;
			} else {
				paintClaimButton(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[2], reward[2], paintObject);
			}

			
			break;
			
		case MEDAL_CONTROL_ID1:
			// Medal slots draw the same tick frame for slots 0 to 2, passing each slot's claim
			// flag.
			paintTickMark(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[0],paintObject);
			break;
		case MEDAL_CONTROL_ID2:
			paintTickMark(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[1],paintObject);
			break;
		case MEDAL_CONTROL_ID3:
			paintTickMark(c, actualX, actualY, preferredWidth, preferredHeight, isClaimAvailable[2],paintObject);
			break;

		default:
			break;
		}

	}

	
	/**
	 * Draws the first-batting side's panel. Positions come from the animation's collision boxes
	 * laid out as {x, y, w, h} relative to the panel. For example, a 100-wide flag box and a
	 * 60-wide rescaled flag put the flag 20 px in, since (100 - 60) >> 1 = 20. Subtraction binds
	 * tighter than the shift.
	 */
	private void paintUserBg(Canvas c, int actualX, int actualY, int preferredWidth, int preferredHeight,Paint paintObject) {

		bgAnim.paintScane(c, actualX, actualY, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);
		
		int xPos = actualX+ AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] 
				- GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)>> 1);
		int yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] 
				- GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)>> 1);
		
		
		GraphicsUtil.drawBitmap(c,PlayerManager.getFlagImage(userTeamId),xPos,yPos, 0, true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
		
		// ARIAL_B is a shared font object, so its colour is set again before each string rather
		// than relying on earlier calls.
		Constants.ARIAL_B.setColor(11);
		// The country name starts right after the flag plus textPadding, and is centred vertically
		// in the name box.
		xPos += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding;
		yPos = actualY + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] 
				+ (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] 
						- Constants.ARIAL_B.getStringHeight(userTeamCountryName)>> 1);
		Constants.ARIAL_B.drawString(c, userTeamCountryName, xPos, yPos, 0, paintObject);
		
		
		Constants.ARIAL_B.setColor(44);
		
		// Overs
		xPos = actualX + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] 
				- Constants.ARIAL_B.getStringWidth(userTeamOvers)>> 1);
		yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] 
				- Constants.ARIAL_B.getStringHeight(userTeamOvers)>> 1);
				
		Constants.ARIAL_B.drawString(c, userTeamOvers, xPos, yPos, 0, paintObject);

		// Score
		
		Constants.ARIAL_B.setColor(11);
		xPos = actualX + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] 
				- Constants.ARIAL_B.getStringWidth(userTeamScore)>> 1);
		yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] 
				- Constants.ARIAL_B.getStringHeight(userTeamScore)>> 1);
		
             Constants.ARIAL_B.drawString(c, userTeamScore, xPos, yPos, 0, paintObject);
	}
	
	
	
	/**
	 * Same layout as paintUserBg, but uses animation scene 1 and the second-batting side's flag,
	 * name, overs and score.
	 */
	private void paintOpponentBg(Canvas c, int actualX, int actualY, int preferredWidth, int preferredHeight,Paint paintObject) {

		bgAnim.paintScane(c, actualX, actualY, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);
		
		int xPos = actualX+ AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] 
				- GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)>> 1);
		int yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] 
				- GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)>> 1);
		
		
		
		GraphicsUtil.drawBitmap(c,PlayerManager.getFlagImage(opponentTeamID),xPos,yPos, 0, true, FLAG_PERCENAGE, paintObject);
		
		Constants.ARIAL_B.setColor(11);
		xPos += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding;
		yPos = actualY + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] 
				+ (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] 
						- Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)>> 1);
		Constants.ARIAL_B.drawString(c, opponentTeamCountryName, xPos, yPos, 0, paintObject);
		
		Constants.ARIAL_B.setColor(44);
		
		// Overs
		xPos = actualX + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] 
				- Constants.ARIAL_B.getStringWidth(opponentTeamOvers)>> 1);
		yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] 
				- Constants.ARIAL_B.getStringHeight(opponentTeamOvers)>> 1);
				
		Constants.ARIAL_B.drawString(c, opponentTeamOvers, xPos, yPos, 0, paintObject);
		
		// Score
		Constants.ARIAL_B.setColor(11);
		xPos = actualX + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] 
				- Constants.ARIAL_B.getStringWidth(opponentTeamScore)>> 1);
		yPos = actualY+ AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]  + (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] 
				- Constants.ARIAL_B.getStringHeight(opponentTeamScore)>> 1);
		
		Constants.ARIAL_B.drawString(c, opponentTeamScore, xPos, yPos, 0, paintObject);
	
	}
	
	
	/**
	 * Shared by pointerPressed and onClaimPressed to hold the claim control just looked up. Each
	 * use reassigns it before reading.
	 */
	ResultMenuCustomControl actualControl;

	/**
	 * Grants slot index. It finds the coin centre using the same layout maths as paintClaimButton,
	 * starts a cloned star animation and the coin collection effect there with this reward, marks
	 * the achievement claimed and makes the slot unclaimable so its button goes back to coin-only.
	 */
	private void onClaimPressed(int index, int reward) {
		actualControl = ((ResultMenuCustomControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), cotainerIds[index]));
		int x = Util.getActualX(actualControl);
		int y = Util.getActualY(actualControl);
		Constants.ARIAL_B.setColor(33);
		int w = actualControl.getWidth() - ((padding << 1) + (padding >> 2));
		int h = (actualControl.getHeight() - ((padding << 1) + padding)) >> 1;
		
		String text= " " + reward;
		int coinW = GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, 60.0f);
		int coinH = GGHandler.SMALL_ICON_GG.getFrameHeight(21, true, 60.0f);
		int totalW = Constants.ARIAL_B.getStringWidth(text) + coinW;
		// The button's top-left coin offset plus half the coin size gives the coin's centre, which
		// is the anchor for both the star animation and the coin effect.
		int coinX=  padding + x + ((w - (totalW))>>1) + (coinW>>1);
		int coinY=  padding + y + (padding >> 1) + ((h - coinH) >> 1) +  (coinH>>1);
		claims.add(new Claim(coinX, coinY, AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));
		
		CoinCollection.addCoinEffect(coinX, coinY, reward);
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isClaimAvailable[index] = false;
	}

/**
 * One-shot star burst at a fixed point. Each Claim gets its own clone of the animation so several
 * bursts can run with separate frame state. The constructor resets it to the start.
 */
class Claim{
	
		ENAnimation animation;
		int x,y;
		
		public Claim(int x, int y, ENAnimation anim) {
			this.x = x;
			this.y = y;
			this.animation = anim;
			animation.reset();
		}
		
		/**
		 * Draws nothing once the animation has finished. ResultMenu.paint removes finished entries
		 * using isOver().
		 */
		public void paint(Canvas c, Paint paint){

			if (!animation.isAnimOver())
				animation.render(c, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);				
		}
		
		public boolean isOver(){
			return animation.isAnimOver();
		}
		
	}
	
	/**
	 * A slot that isn't claimable shows only its coin and reward. A claimable slot gets a
	 * two-colour filled rectangle, with the coin and reward in the top half and the CLAIM label
	 * written into the bottom half.
	 */
	private void paintClaimButton(Canvas c, int actualX, int actualY, int preferredWidth, int preferredHeight,
			boolean isObjectiveAchieved, int reward, Paint paintObject) {

		if (!isObjectiveAchieved) {
			paintCoin(c, actualX, actualY, preferredWidth, preferredHeight, reward, paintObject);
		} else {
			int per = 60;
			GraphicsUtil
					.fillDoubleRect(actualX, actualY, preferredWidth, preferredHeight, padding, -16616446, -16600319, c, paintObject);

			
			Constants.ARIAL_B.setColor(33);
			// Inner width leaves 2p + p/4 of padding, and each half is (height - 3p) >> 1. For
			// example, with padding 4 and height 60 that is width - 9 and halves of 24.
			int w = preferredWidth - ((padding << 1) + (padding >> 2));
			int h = (preferredHeight - ((padding << 1) + padding)) >> 1;
			// The coin is positioned using the widest reward among the three slots. For example,
			// rewards 50, 100 and 200 all lay out as " 200", so the coins line up across the
			// buttons whatever each slot's own reward is.
			String text = " " + Math.max(Math.max(this.reward[0], this.reward[1]), this.reward[2]);
			int totalW = GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, per) + Constants.ARIAL_B.getStringWidth(text);
			GGHandler.SMALL_ICON_GG.DrawFrame(
					c,
					21,
					actualX + padding + ((w - (totalW)) >> 1),
					actualY + padding + (padding >> 1)
							+ ((h - GGHandler.SMALL_ICON_GG.getFrameHeight(21, true, per)) >> 1), 0, true, per,
					Tinter.getInstance().getHdPaint());
			// The text drawn is this slot's own reward, placed right after the coin frame at the x
			// computed from the shared width.
			text = " " + reward;
			Constants.ARIAL_B.drawString(
					c,
					text,
					actualX
							+ padding
							+ ((w - (totalW)) >> 1)
							+ GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, per),
					actualY + padding + ((h - Constants.ARIAL_B.getStringHeight(text)) >> 1), 0, paintObject);
			text = StringConstant.CLAIM;
			Constants.ARIAL_B.setColor(47);
			Constants.ARIAL_B.drawPage(c, text, actualX + padding, actualY + padding + h, preferredWidth - ((padding << 1) + (padding >> 2)),
					h, 272, paintObject);
		}

	}
	
	/**
	 * Same horizontal layout as the claimable button, but h covers the full inner height, so the
	 * coin and reward are centred vertically in the whole control instead of its top half.
	 */
	private void paintCoin(Canvas c, int actualX, int actualY, int preferredWidth, int preferredHeight, int reward, Paint paintObject) {
		int per = 60;
			Constants.ARIAL_B.setColor(33);
			int w = preferredWidth - ((padding << 1) + (padding >> 2));
			int h = (preferredHeight - ((padding << 1) + padding));
			String text = " " + Math.max(Math.max(this.reward[0], this.reward[1]), this.reward[2]);
			int totalW = GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, per) + Constants.ARIAL_B.getStringWidth(text);
			text = " " + reward;
			GGHandler.SMALL_ICON_GG.DrawFrame(
					c,
					21,
					actualX + padding + ((w - (totalW)) >> 1),
					actualY + padding + (padding >> 1)
							+ ((h - GGHandler.SMALL_ICON_GG.getFrameHeight(21, true, per)) >> 1), 0, true, per,
					Tinter.getInstance().getHdPaint());
			Constants.ARIAL_B.drawString(
					c,
					text,
					actualX
							+ padding
							+ ((w - (totalW)) >> 1)
							+ GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, per),
					actualY + padding + ((h - Constants.ARIAL_B.getStringHeight(text)) >> 1), 0, paintObject);
	}

	
	/**
	 * Centres icon frame 27 in the control box using the frame's width and height.
	 */
	private void paintTickMark(Canvas c, int actualX, int actualY, int preferredWidth, int preferredHeight, boolean isObjectiveAchieved, Paint paintObject) {
		
		int x = actualX + ((preferredWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(27)) >> 1);
		int y = actualY + ((preferredHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(27)) >> 1);
		GGHandler.SMALL_ICON_GG.DrawFrame(c, 27, x, y, 0, paintObject);

		
	}
	
	@Override
	public void OnBackPressed() {
		OnHomePressed();
	}

	/**
	 * Reports heights for custom controls by identifier. The background uses its collision box
	 * height, scaled by 0.85 under "lres". Claim controls fill the parent height. Medals use icon
	 * frame 27. Identifier 904 uses a flag rescaled to 38%. Any other identifier gets 0.
	 */
	public int getCustomHeight(int controlIntefier,  int parentHeight) {
		int height = 0;
		switch (controlIntefier) {

		case BG_CONTROL_INDENTIFIER :
			{
				if(Resources.getResDirectory().equalsIgnoreCase("lres"))
					return (int)com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
				else
					return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
			}

		case CLAIM_CONTROL_INDENTIFIER:
			return parentHeight;
		case MEDAL_CONTROL_INDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(27);
		case 904:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 38);
		default:
			break;
		}
		return height;
	}

	/**
	 * Width counterpart of getCustomHeight. Claim controls are 92 px scaled by the x scale, and
	 * unknown identifiers get 0.
	 */
	public int getCustomWidth(int controlIntefier) {
		int width = 0;
		switch (controlIntefier) {
		case BG_CONTROL_INDENTIFIER :
			{
				if(Resources.getResDirectory().equalsIgnoreCase("lres"))
					return (int)com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
				else
					return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];	
			}

		case CLAIM_CONTROL_INDENTIFIER:
			return Util.getScaleValue(92, Constants.xScale);
		case MEDAL_CONTROL_INDENTIFIER:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(27);
		case 904:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 38);
		default:
			break;
		}
		return width;
	}
	
	

	/**
	 * Places home at the bottom-left and next at the bottom-right, inset by the scaled paddings.
	 * For example, on a 1280x800 screen with an unscaled 100x80 button and paddings 15 and 2, home
	 * lands at (15, 718) and next at (1165, 718).
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);
		
		int buttonW = Constants.BUTTON_BG.getWidth(); 
		int buttonH = Constants.BUTTON_BG.getHeight();
		
		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT -(buttonH  +buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}
	
	
	private void paintButtons(Canvas c, Paint paintObject) {
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
	}
	
	/**
	 * The left button is tested first. The right button is tested only when the left one did not
	 * take the press.
	 */
	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
			return;
		} else {
			rightButton.isButtonPressed(x, y);
		}

	}

	/**
	 * A release over a button plays sound 17 and runs its action. The left button wins when both
	 * report a release.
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
	 * Leaves for canvas state 5 once the save and calculations are done. In mode 0, a completed
	 * single-match series is cleared and its saved data deleted first. Only mode 0 also queues
	 * next state 2 for after the load.
	 */
	private void OnHomePressed() {

		if (!isSaved){
			return;
		}
		if (!isAllCalulationOver) {
			return;			
		}
		CustomAnalytics.ResultScreenHomeButtonPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
			if(((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches()==1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			
			}else{
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			}
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}

	/**
	 * Same guards as home. Mode 0 queues state 9 after a completed single-match series (cleared
	 * first) or state 19 otherwise. Mode 1 queues state 15. Mode 2 hands the result to
	 * ChallengesDeseigner. Other modes do nothing.
	 */
	private void onNextPressed() {
		if (!isSaved)
			return;
		if (!isAllCalulationOver) {
			return;			
		}
		CustomAnalytics.ResultScreenNextButtonPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));

		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			if(((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches()==1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
			
			}else{
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
			}
			
			break;
		case 1:
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(15);
			break;
			
		case 2:
			ChallengesDeseigner.onNextPressed(isWon); 
			break;
			
		default:
			break;
		}
	}

	/**
	 * Must run after calculateResult. Mode 0 tells the series whether this match was won. Mode 1
	 * reports to the tournament with 4 and the bonus point in tournament states 3 and 4, and with
	 * 2 and no bonus otherwise.
	 */
	private void sendResult() {
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
					.OnComplete(isWon);
			break;
		case 1:
			if(Constants.CURRENT_TOURNAMENT_STATE == 3 ||Constants.CURRENT_TOURNAMENT_STATE == 4){
				if(isWon)
					TournamentDiseigner.getCurrentTournament().onWin(4, bonusPoint);
				else
					TournamentDiseigner.getCurrentTournament().onLoose(4, bonusPoint);
			}else{
				if(isWon)
					TournamentDiseigner.getCurrentTournament().onWin(2, 0);
				else
					TournamentDiseigner.getCurrentTournament().onLoose(2, 0);
			}
				
			break;
		default:
			break;
		}
	}

	/**
	 * Right edge of the main panel (control 1) in screen coordinates, for callers positioning a
	 * sponsor button beside it. The container must be loaded.
	 */
	public int getSponsorButtonX() {
		Control control = Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 1);

		int X = Util.getActualX(control) + control.getWidth();
		return X;
	}

	/**
	 * Top edge of the same panel (control 1), pairing with getSponsorButtonX.
	 */
	public int getSponsorButtonY() {
		Control control = Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 1);

		int Y = Util.getActualY(control);
		return Y;
	}
	
	/**
	 * Set by calculateResult and true whenever user runs are at least opponent runs, ties
	 * included. It drives the header, the margin line, sendResult and challenge navigation.
	 */
	private boolean isWon=false;

}

package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.Multiplayer_ObjectiveMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener , TestButtonListener , GAnimListener , ThrowBallListener , ScoreListener , KeeparListener{

	
	private static int worldOfCricketEngineState;
	
    private int internalState = 0;

	Tour currentTour;

    Bitmap userBitmap =null, opponentBitmap = null;

   GAnim leftShots[] = new GAnim[56];
   GAnim rightShots[] = new GAnim[56];
	
	Dial dial ;
	GameButtonManager gameButtons;
	ScoreBoard scoreBoard ;
	
	BattingAI battingAI ;
	private boolean enableLBWCheck;
	private boolean isOverCompleted;
	private boolean isAllOverCompleted;
	
	Button pauseButton ;
	Button helpButton;

	boolean isPauseMoveIN_Inited ;
	boolean isPauseMoveOUT_Inited ;
	
	int playerProfilePer ;
	
	BallReflection reflect;
	BatsmanHittingShots currentShot;
	
	CaptainAi captainAi;
	
	/**
	 * Routes the back key to whichever menu owns the current engine state, so a new menu state
	 * needs a case here or back does nothing.
	 */
	public void OnBackPressed(){
		switch (worldOfCricketEngineState) {
		case 40:
			InningResultMenu.getInstance().OnBackPressed();
			break;
		case 34:
		    // One state value serves every result screen, so the play mode picks the menu that
		    // receives back.
		    if(Constants.CURRENT_PLAY_MODE_STATE == 2){
			Challenges_ResultMenu.getInstance().OnBackPressed();
		    }else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
			QuickPlay_ResultMenu.getInstance().OnBackPressed();
		    }else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			TestMatchResultMenu.getInstance().OnBackPressed();
		    }else{
			ResultMenu.getInstance().OnBackPressed();
		    }
			break;
		case 41:
			WinLooseMenu.getInstance().OnBackPressed();
			break;
		case 36:
			UpgradeMenu.getInstance().OnBackPressed();
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().OnBackPressed();
			break;
		case 43:
			AutoPlayMenu.getInstance().OnBackPressed();
			break;
		case 33:
			NextBowlerMenu.getInstance().OnBackPressed();
			break;
		case 37:
			BatsmanOutPopupMenu.getInstance().OnBackPressed();
			break;
		case 39:
			BowlerSelection.getInstance().OnBackPressed();
			break;
		case 30:
			PlayerSelection.getInstance().OnBackPressed();
			break;
		case 31:
			ObjectiveMenu.getInstance().OnBackPressed();
			break;
		case 32:
			Multiplayer_ObjectiveMenu.getInstance().OnBackPressed();
			break;
		case 35:
			VersusScreen.getInstance().OnBackPressed();
			break;
		case 28:
		    // Back is ignored during gameplay in multiplayer, because the match cannot be paused
		    // there.
		    if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			break;
		    }
		    if (FtueManager.getInstance().canHandlePause()) {
			PauseMenu.getInstance().pauseButtonClicked();
			// No ad is loaded while the FTUE is at step 17, but the pause menu still opens.
			if (FtueManager.getInstance().getCurrentFtueState() != 17) {
			    WorldOfCricketActivity.apponAds.loadAd(1);
			}
			// Switching to 29 right after pausing makes the next back press reach the pause menu
			// in the case below.
			WorldOfCricketEngine.setWorldOfCricketEngineState(29);
		    }
			break;
			
		case 29:
			if (FtueManager.getInstance().canHandlePause()){
			PauseMenu.getInstance().OnBackPressed();
			}
			break;
			
		case 44:
			InAppPurchaseMenu.getInstance().OnBackPressed();
			break;
		case 38:
			ResetViewScreen.getInstance().onBackPressed();
			break;
		case 46:
			HelpGuide.getInstance().onBackPressed();
			break;
		case 47:
			    FollowOnConfirmationMenu.getInstance().OnBackPressed();
			break;
		case 48:
			OpponentFollowOnMenu.getInstance().OnBackPressed();
			break;
		case 42:
			Multiplayer_WinLooseMenu.getInstance().OnBackPressed();
			break;
		case 52:
			VersusMultiplayerScreen.getInstance().OnBackPressed();
			break;
		default:
			break;
		}
	}

	public PlayingPlayer getStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
	}
	
	public PlayingPlayer getNonStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getNonCurrentStrikeBatsman();
	}
	
	public PlayingPlayer getCurrentBowler() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
	}

	public Bowler getCurrentBowlerObj() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
	}

	public int getCurrentBowlerId() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getPlayerId();
	}
	
	
	/**
	 * @return the currentInning
	 */
	public TeamInningStatus getCurrentInning() {
		return currentTour.getCurrentMatch().getCurrentInning();
	}
	/**
	 * Returns false instead of dereferencing when no tour, match or inning exists yet. The other
	 * getters here have no such guard and throw if currentTour is null.
	 */
	public boolean isLeftHandBatsman(){
	    if(currentTour == null || currentTour.getCurrentMatch() == null  || currentTour.getCurrentMatch().getCurrentInning() == null){
		return false;
	    }
	    return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
	}
	public TeamInningStatus getotherInning() {
		return currentTour.getCurrentMatch().getOtherInning();
	}

	public Match getCurrentMatch() {
		return currentTour.getCurrentMatch();
	}
	
	public Tour getCurrentTour() {
		return currentTour;
	}

	public void setOverCompleted(boolean isOverCompleted) {
		this.isOverCompleted = isOverCompleted;
	}

	public boolean isOverCompleted() {
		return isOverCompleted;
	}

	public int[] getLastOver() {
		return getInstance().getCurrentInning().getLastOver();
	}

	public void addRunToOver(int runs) {
		// An index at or past the end of the over array is ignored, so extra balls in an over
		// write nothing.
		if (getCurrentInning().getCurrentRunIndex() < getInstance().getCurrentInning().getLastOver().length) {
			// a negative run marks the ball and is never overwritten afterwards
			if (runs < 0) {
				getLastOver()[getCurrentInning().getCurrentRunIndex()] = -1;
			}
			// Zero leaves the slot as it was, and a slot already at -1 keeps it. For example, runs
			// of -2 store -1; a later 4 for that index is skipped because -1 is not >= 0.
			if (runs != 0 && getLastOver()[getCurrentInning().getCurrentRunIndex()] >= 0) {
				getLastOver()[getCurrentInning().getCurrentRunIndex()] = runs;
			}
		}
	}

	/**
	 * Clears every slot of the last over and restarts the index at 0, together with the
	 * over-completed flag and the scoreboard's ball count, so the next over starts empty.
	 */
	public void resetLastOver() {
		for (int i = 0; i < getInstance().getCurrentInning().getLastOver().length; i++) {
			getInstance().getCurrentInning().getLastOver()[i] = 0;
		}
		getInstance().getCurrentInning().setCurrentRunIndex(0);
		getInstance().setOverCompleted(false);
		scoreBoard.resetCurrentBallThrown();
	}

	public void setAllOverCompleted(boolean isAllOverCompleted) {
		this.isAllOverCompleted = isAllOverCompleted;
	}

	public boolean isAllOverCompleted() {
		return isAllOverCompleted;
	}

	public GameButtonManager getGameButtons() {
		return gameButtons;
	}

	public Dial getDial() {
		return dial;
	}

	
	/**
	 * Saved data for the current mode is deleted before the status check, so it is gone even when
	 * no new match is generated.
	 */
	public void generateNextQuickPlayMatch(){
	    if(currentTour != null){
		deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		// A new match is generated only when the current match status is 2.
		if (currentTour.getCurrentMatch().getMatchStatus() == 2){
		    currentTour.generateNextMatch(Constants.IS_USER_BATTING , Constants.CURRENT_MATCH_DIFFICULTY , Constants.TOTAL_BALLS);
		    // The batting AI gets the opposite of whether the user bats first.
		    battingAI.resetOnce(currentTour ,  !currentTour.getCurrentMatch().isUserFirstBatting()) ;
		}
	    }
	}

	/**
	 * Places pause at the top-right corner and help one button width plus padding to its left.
	 */
	private void loadButtons() {
		// pause Button
		
		int xPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale)  ;
		int yPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.yScale) ;
		int w = Constants.SOUND_BUTTON_BG.getWidth();
		int h = Constants.SOUND_BUTTON_BG.getHeight();
		int x = Constants.SCREEN_WIDTH - (w + xPadding) ;
		int y = yPadding ;
		pauseButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() ,Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.PAUSE.getImage() , -1 , x , y , w , h);

		// help Button
		x -= (w + xPadding) ;
		
		// In multiplayer both buttons are disabled and help gets no properties here, because the
		// opponent profile takes that corner.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			pauseButton.setDisabled(true);
			helpButton.setDisabled(true);
			x = Constants.SCREEN_WIDTH - (w + xPadding) - xPadding - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_DEFAULT_IMG.getWidth(),  playerProfilePer) ;
			
		}else{
			pauseButton.setDisabled(false);
			helpButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() ,Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.HELP_ICON.getImage() , -1 , x , y , w , h);
		}
		
	
	}
	

	public void PlayerHudpointerRelease(int x , int y) {
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			return;
		}
		
		// The hit area is the opponent profile frame at the top-right, sized with the same rescale
		// as in paintPlayerHud, so the two must change together.
		int rectX  = 		Constants.SCREEN_WIDTH -GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer);
		int rectY  =  0; 
		int  width =  GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) ;
		int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer) ;
		
		if(com.garlevel.worldofcricket.accessories.Util.isInRect(rectX, rectY, width, height, x, y)){
			
			// The dialog is built inside a Runnable posted to the activity handler, so it runs on
			// that handler's thread and not in the touch callback.
			CricketGameActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
				
					final Dialog dialog = new Dialog(CricketGameActivity.getInstance());
					dialog.setContentView(R.layout.opponent);
					dialog.setTitle("Opponent Profile");
					TextView txvw = (TextView)dialog.findViewById(R.id.selectAvtar);
					String stringToDisplay = (" Name:\t  "+PlayerProfileConstant.opponent_playerName+
							"\n Trophies:  "+ PlayerProfileConstant.TOTAL_TROPHY_OPPONENT+
							"\n Wins:    "+ PlayerProfileConstant.TOTAL_WINS_OPPONENT+
							"\n Matches: "+ PlayerProfileConstant.TOTAL_MATCHES_OPPONENT +
							"\n Max Score: "+ PlayerProfileConstant.MAX_SCORE_OPPONENT +
							"\n Version: "+ PlayerProfileConstant.VERSION_OPPONENT );
					txvw.setText(stringToDisplay);
					android.widget.Button declineButton = (android.widget.Button)dialog.findViewById(R.id.declineButton);
					
					dialog.show();
					declineButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					
				}
			});
			
		}
	}

	public void PlayerHudpointerPressed(int x , int y) {
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			return;
		}
		int rectX  = 		Constants.SCREEN_WIDTH -GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer);
		int rectY  =  0; 
		int  width = GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) ;
		int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer) ;
		
		com.garlevel.worldofcricket.accessories.Util.isInRect(rectX, rectY, width, height, x, y);

	}


	private void paintFirstTimeBatsManInfo(Canvas c , Paint paint ){
	    NewBatsmanMenu.getInstance().paint(c, paint);
	    
	}
	
	
	/**
	 * The opponent is drawn at the right edge and the user at the left. Each frame is painted
	 * after its picture so it sits on top.
	 */
	private void paintPlayerHud(Canvas c, Paint PaintObject) {
		// Without a downloaded bitmap, the default profile image is drawn at the playerProfilePer
		// rescale.
		if(opponentBitmap != null){
			GraphicsUtil.drawBitmap(c, opponentBitmap, Constants.SCREEN_WIDTH - opponentBitmap.getWidth(), 0, 0, PaintObject);
		}else{
		    GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage() , Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_DEFAULT_IMG.getWidth(),  playerProfilePer) , 0, playerProfilePer, PaintObject );
		}
		GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage() , Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) , 0, playerProfilePer, PaintObject );
		
		Constants.ARIAL_B.setColor(0x57);
		
		// A null or empty opponent name falls back to the text "Opponent", placed under the frame
		// with the same offsets.
		if(PlayerProfileConstant.opponent_playerName  != null && PlayerProfileConstant.opponent_playerName.length() > 0){
			
			Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName, Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth(PlayerProfileConstant.opponent_playerName)>>1)-com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale), GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer)+ com.garlevel.worldofcricket.accessories.Util.getScaleValue(10 , Constants.yScale), 272, PaintObject);
		}else{
		Constants.ARIAL_B.drawString(c, "Opponent", Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth("Opponent")>>1)-com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale), GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer)+ com.garlevel.worldofcricket.accessories.Util.getScaleValue(10 , Constants.yScale), 272, PaintObject);
		}

		if(userBitmap != null){
			GraphicsUtil.drawBitmap(c, userBitmap, 0, 0, 0, PaintObject);
		}else{
		    GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage() , 0  , 0 , playerProfilePer , PaintObject) ;
		}
		
		
		GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage() , 0  , 0 , playerProfilePer , PaintObject) ;
		// The info icon uses a fixed rescale of 55, not playerProfilePer.
		GraphicsUtil.paintRescaleImage(c, Constants.INFO_BLUE_IMG.getImage(), Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.INFO_BLUE_IMG.getWidth(), 55), 0, 55, PaintObject);
}




	/**
	 * Draws nothing at all, pause included, while the FTUE disallows pausing.
	 */
	private void paintButtons(Canvas c, Paint PaintObject) {
		
		if (!FtueManager.getInstance().canHandlePause()) {
			return;
		}
		
		PaintObject.setAlpha(255);
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			int currentFtueState = FtueManager.getInstance().getCurrentFtueState();

			// Help is shown only outside state 29, while the user's side is batting and after FTUE
			// state 11.
			if(getWorldOfCricketEngineState() != 29 && getCurrentMatch().getCurrentInning().isBatting() && (currentFtueState > 11)){
				// Only these internal states enable help. In any other state it stays disabled and
				// is not drawn.
				if(internalState == 0
				|| internalState == 8 || internalState == 3
				|| internalState == 1 || internalState == 18
				 || internalState == 17 || internalState == 19){
				    helpButton.setDisabled(false);
				    helpButton.paint(c, PaintObject);
				} else{
				    helpButton.setDisabled(true);
				}
			}else{
				helpButton.setDisabled(true);
			}
		}
		pauseButton.paint(c, PaintObject);
		
		// A pause release only sets this flag, and the back press runs here on the next paint.
		// That opens the pause menu once the button already shows the resume icon.
		if(isPauseMoveOUT_Inited){
			OnBackPressed();
			isPauseMoveOUT_Inited = false;
		}
	}

	private void onButtonPressed(int x, int y) {
		pauseButton.isButtonPressed(x, y);
		if(helpButton.isButtonPressed(x, y)){
			helpButton.isDisabled();
		}
		
	}




	private void onButtonReleased(int x, int y) {
		// A pause press does nothing in multiplayer or while the FTUE blocks pausing.
		if(pauseButton.isButtonReleased(x, y) ){
		    if (!MultiplayerHandler.getInstance().isInMultiplaerMode() && FtueManager.getInstance().canHandlePause()) {
			// In state 29 the same button resumes through the pause menu's back handling.
			if (worldOfCricketEngineState == 29) {
			    PauseMenu.getInstance().OnBackPressed();
			} else {
			    // The ad loads only after the FTUE is complete and from the second session on.
			    if(FtueManager.getInstance().isFtueComplete() && FtueManager.getInstance().getSessionCount() >= 2){
				WorldOfCricketActivity.apponAds.loadAd(1);
			    }
			    SoundManager.getInstance().playSound(17);
			    pauseButtonMoveOut();
			    
			}
		    }
		}
		
		// Help opens only when the button is enabled. paintButtons sets that every frame, so a
		// release in a non-help state is ignored.
		if(helpButton.isButtonReleased(x, y) && !helpButton.isDisabled()){
			if(!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			    setWorldOfCricketEngineState(46);
			}
			
		}
	}
	
	
	/**
	 * Puts the pause icon back and sets the move-in flag. Nothing in this class reads that flag.
	 */
	public void pauseButtonMoveIn(){
		pauseButton.setButtonIcon(Constants.PAUSE.getImage());
		isPauseMoveIN_Inited = true ;

	}
	
	/**
	 * Shows the resume icon and defers the actual pause to the next paintButtons call.
	 */
	public void pauseButtonMoveOut( ){
		pauseButton.setButtonIcon(Constants.RESUME.getImage());
		isPauseMoveOUT_Inited = true ;
	}

	/**
	 * @return the currentShot
	 */
	public BatsmanHittingShots getCurrentShot() {
		return currentShot;
	}
	
	/**
	 * @return the leftShots
	 */
	public GAnim[] getLeftShots() {
		return leftShots;
	}
	
	/**
	 * @return the rightShots
	 */
	public GAnim[] getRightShots() {
		return rightShots;
	}


	/**
	 * @return the reflect
	 */
	public BallReflection getReflect() {
		return reflect;
	}


	/**
	 * @param enableLBWCheck the enableLBWCheck to set
	 */
	public void setEnableLBWCheck(boolean enableLBWCheck) {
		this.enableLBWCheck = enableLBWCheck;
	}

	/**
	 * @return the enableLBWCheck
	 */
	public boolean isEnableLBWCheck() {
		return enableLBWCheck;
	}

	/**
	 * @return the captainAi
	 */
	public CaptainAi getCaptainAi() {
		return captainAi;
	}
	
	/**
	 * Serializes the tour, compresses it, and leaves the key and bytes in Constants.name1 and
	 * Constants.data1 without writing storage here.
	 */
	public void saveCurrentTournamentData(int CURRENT_PLAY_MODE) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			Serilize.serialize(currentTour, bos);
			Constants.name1 = getRmsNameForMode(CURRENT_PLAY_MODE);
			Constants.data1 = CompressionUtils.compress(bos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}

package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;

import java.io.ByteArrayInputStream;
import java.util.zip.DataFormatException;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

    public static String RMS_TOURNAMENT = "appon_tournament";

    Tour currentTour;
    Point pointPosition;
    public boolean enableDialDirectionHelp = false;
    GameButtonManager gameButtons;
    
    public Tour loadTournamentData(int playMode) {
		try {
			Tour tour = null;
			byte[] mydata = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(playMode));
			if (mydata != null) {
				try {
					// Saves may be stored compressed or not, so a failed inflate falls back to the
					// raw bytes.
					mydata = CompressionUtils.decompress(mydata);
				} catch (DataFormatException e) {
					// data not compressed: read it again as stored
					mydata = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(playMode));
				} catch (Exception e) {
					// Any other decompression failure is reported like a missing save.
					return null;
				}
				ByteArrayInputStream bis = new ByteArrayInputStream(mydata);
				tour = (Tour) Serilize.deserialize(bis, CricketSerilize.getInstance());

			}
			return tour;
		} catch (Exception e) {
			
			// A corrupt or unreadable save also yields null, so callers cannot tell it from no
			// save.
			return null;
		}
	}
    
	public static String getRmsNameForMode(int mode) {
		switch (mode) {
		case 0:
			return RMS_TOURNAMENT + "_" + mode;
		case 1:
			// Mode 1 keys also carry CURRENT_TOURNAMENT_STATE, so each state keeps its own save,
			// e.g. state 2 gives "appon_tournament_1_2".
			return RMS_TOURNAMENT + "_" + mode + "_" + Constants.CURRENT_TOURNAMENT_STATE;
		case 2:
			return RMS_TOURNAMENT + "_" + mode;
		case 3:
			return RMS_TOURNAMENT + "_" + mode;
		}

		// Every other mode, known or not, uses "appon_tournament_<mode>", e.g. mode 3 gives
		// "appon_tournament_3".
		return RMS_TOURNAMENT + "_" + mode;
	}

	@Override
	public void onWithinPerfectTiming() {
		KeeparManager.keeparAnimLoop = false;
		gameButtons.getBattingScreen().setEnable(true);
		// The keeper loop stops and batting is enabled before the FTUE highlight is placed over
		// the perfect-timing button.
		setInternalState(16);
		GameButton timingButton = getGameButtons().getBattingScreen().getGameButton(ScoreChecker.PERFECT_BUTTON_INDEX);
		FtueManager.getInstance().setFtueBlockSize(timingButton.getX(), timingButton.getY(), timingButton.getWidth(), timingButton.getHeight());
		FtueManager.getInstance().setFtueOn(true);

	}

	public static void deleteTournamentData(int mode) {

		com.garlevel.worldofcricket.accessories.Util.deleteRMS(getRmsNameForMode(Constants.CURRENT_PLAY_MODE_STATE));
	}

	public void selectVelocityStateFromFtuePopup() {
		enableDialDirectionHelp = false;
		readyTheBowler();
		setInternalState(8);
		pointPosition = null;
		enableDialDirectionHelp = false;
		// The dial stays enabled only when exactly 2 balls have been thrown.
		if (FtueManager.getInstance().getBallsThrown() != 2) {
			Dial.disableDial = true;
		}
	}

	@Override
	public void onUserSelectedCorrectHelpAngle() {
		if (FtueManager.getInstance().isFtueOn()) {
			// In FTUE state 9, and outside the FTUE, the bowler is readied at once; other FTUE
			// states show the popup and save FTUE progress instead.
			if (FtueManager.getInstance().getCurrentFtueState() == 9) {
				enableDialDirectionHelp = false;
				readyTheBowler();
				setInternalState(8);
				pointPosition = null;
				enableDialDirectionHelp = false;
				if (FtueManager.getInstance().getBallsThrown() != 2) {
					Dial.disableDial = true;
				}
			} else {
				enableDialDirectionHelp = false;
				if (FtueManager.getInstance().getBallsThrown() != 2) {
					Dial.disableDial = true;
				}
				FtueManager.getInstance().setShowingPopup(true);
				FtueManager.getInstance().resetFtuePopup();
				FtueManager.getInstance().saveRms();
			}
		} else {
			enableDialDirectionHelp = false;
			readyTheBowler();
			setInternalState(8);
			pointPosition = null;
			enableDialDirectionHelp = false;
			if (FtueManager.getInstance().getBallsThrown() != 2) {
				Dial.disableDial = true;
			}
		}
	}
	
	public void onRestart(){
		
		// Set before the canvas state changes so the reload is treated as a gameplay restart.
		WorldOfCricketCanvas.IsReloadingGameplay = true;
		
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			Constants.USER_COUNTRY_ID = ChallengesDeseigner.worldCups[ChallengesDeseigner.currentPlayingWorldCupId][0];
			Constants.OPP_COUNTRY_ID = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][0];
			Constants.CURRENT_MATCH_DIFFICULTY = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][1];
			Constants.CURRENT_MATCH_TARGET = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][2];
			Constants.CURRENT_MATCH_TITLE = ChallengesDeseigner.WorldCupsMatchesTittle[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId];
			// Challenge mode takes opponent, difficulty and target from columns 0, 1 and 2 of the
			// match table and always plays 18 balls.
			Constants.TOTAL_BALLS = 18;

		} else {
			Constants.USER_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			Constants.OPP_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			Constants.CURRENT_MATCH_DIFFICULTY = WorldOfCricketEngine.getInstance().getCurrentMatch().getDiffculty();
			Constants.TOTAL_BALLS = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls();
			// Only challenge mode uses a target; other modes reset it to 0.
			Constants.CURRENT_MATCH_TARGET = 0;
			Constants.IS_USER_BATTING = getCurrentMatch().isUserFirstBatting();

		}
		// The match values above are copied before the tour is cleared.
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		
		
		
	}

	public void revivePlayer(PlayingPlayer playerToRevive) {
		// only these wicket types were credited to the bowler
		switch (playerToRevive.getWicketType()) {
		case 0:
		case 2:
		case 3:
			// A revive undoes the wicket, so the bowler loses the credit for it.
			getCurrentBowler().addWicketsTaken(-1);
			break;
		}
		currentTour.getCurrentMatch().getCurrentInning().setWickets(currentTour.getCurrentMatch().getCurrentInning().getWickets() - 1);
		// The strike slot is restored first; only if it is already set is the non-strike slot
		// restored.
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setStrikeBatsManSet(true);
		} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()
				&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {

			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setNonStrikeBatsManSet(true);
		}

		WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(1);
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
		WorldOfCricketEngine.getInstance().resetTheView(true, false);
		WorldOfCricketEngine.getInstance().afterBallThrown(false);
		BatsmanOutPopupMenu.getInstance().setVideoRevive(false);
	}

	public void addExtraBallsTomatch() {
		// Each call adds 3 balls and hands the ball to a new bowler.
		getCurrentMatch().setTotalBalls(WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() + 3);
		getCurrentMatch().getCurrentInning().changeBowler();
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
	}

	public void declareInnings() {
		boolean matchOver = false;
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
			// Declaring marks the third innings as all out; for any other innings matchOver stays
			// false.
			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setWickets(10);
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
				int opponet_score = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				// Strictly less: on equal totals the match goes on and the fourth innings gets a
				// target of 1.
				if (opponet_score < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
					matchOver = true;

				} else {
					// Target is one more than the lead, e.g. innings 2 plus 3 at 250 against
					// innings 1 at 200 gives 51.
					int target = opponet_score - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + 1;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).setTarget(target);

				}

			} else {
				int opponet_score = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				if (opponet_score < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
					matchOver = true;

				} else {
					int target = opponet_score - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + 1;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).setTarget(target);

				}

			}

		}

		if (matchOver) {
			// Internal state 2 marks the match as over, 1 marks it as continuing.
			TestMatchResultMenu.getInstance().setInternalState(2);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            	System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 13");

				MultiplayerHandler.getInstance();
				// If the opponent already left, the client is disconnected before the result
				// state.
				if (MultiplayerHandler.isIsOpponenetLeftTheGame()) {
					MultiplayerHandler.getInstance().disconnectClient(11);

				}
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
			} else {
				System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 14");

				WorldOfCricketEngine.setWorldOfCricketEngineState(41);
			}
		} else {
			TestMatchResultMenu.getInstance().setInternalState(1);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            	System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 15");

				MultiplayerHandler.getInstance();
				if (MultiplayerHandler.isIsOpponenetLeftTheGame()) {
					MultiplayerHandler.getInstance().disconnectClient(11);
				}
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
			} else {
				System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 16");
				WorldOfCricketEngine.setWorldOfCricketEngineState(34);
			}
		}

	}

}

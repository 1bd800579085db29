package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerDataManager;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,  ScoreListener, KeeparListener {

	Batsman batsman;

	private static int worldOfCricketEngineState;

	public static boolean isWideBall = false;
	public static boolean isSuperWideBall = false;
	public static boolean isNoBall = false;

	Tour currentTour;
	ENAnimation directionMarker;
	ENAnimation pitchMarker;
	Point pointPosition;
	ENAnimationGroup stumpsAnimations;
	ENAnimationGroup transitionAnims;
	private int internalState = 0;
	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();
	BowlerEngine bowlerEngine;
	GameButtonManager gameButtons;
	private int DEFAULT_SHOT_ID;
	ScoreBoard scoreBoard;
	VarTrail trailObject;
	BattingAI battingAI;
	int _time;
	private boolean isOverCompleted;
	private boolean isAllOverCompleted;
	private boolean isLostWicket;
	boolean strikeDetailsSent;
	Camera camera;
	boolean triggerToSendStrikeData;
	public boolean hasViewReset;
	boolean enableFieldChangeAtMultiplaer;
	long extraBallThrowTime;
	VelocityBar bar;
	CollisionDetector batCollider;
	BatsmanHittingShots currentShot;
	int playerPositionX;
	int playerPositionY;

	public void afterBallThrownMatch(boolean callreset) {

		if (callreset) {
			scoreBoard.resetScoreBoardAfterBallThrown();
		}

		boolean isInningOver = isInningOver();
		// All overs bowled or inning over takes priority over the per-ball handling below. All
		// three flags are cleared before changing state so the next inning starts clean.
		if (isAllOverCompleted || isInningOver) {
			isOverCompleted = false;
			isLostWicket = false;
			isAllOverCompleted = false;
			// Only a first inning outside play mode 2 goes to state 40; every other case ends the
			// match.
			if (!getInstance().getCurrentMatch()
					.isSecondInning()
					&& Constants.CURRENT_PLAY_MODE_STATE != 2) {

				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}
				setWorldOfCricketEngineState(40);
			} else {
				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}
				if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
					FtueManager.getInstance().addMatchesPlayed(1);
				}
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 5: "
									+ worldOfCricketEngineState);
					if (MultiplayerHandler.getInstance()
							.isIsOpponenetLeftTheGame()) {
						MultiplayerHandler.getInstance().disconnectClient(11);
					}

					WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				} else {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 6");
					WorldOfCricketEngine.setWorldOfCricketEngineState(41);
				}
			}

		} else {

			if (!isMatchOver()) {

				if (!isLostWicket) {
					if (isOverCompleted) {
						int ballsthrownThisInning = getInstance()
								.getCurrentInning().getBallsThrown();
						// Six balls per over, e.g. 12 balls gives 2 overs (even, AdMob ad) and 18
						// gives 3 (odd, the other ad).
						int oversCompletedThisInning = ballsthrownThisInning / 6;
						// alternate between the two ad types at the end of each over
						if (oversCompletedThisInning % 2 == 0
								&& !MultiplayerHandler.getInstance()
										.isInMultiplaerMode()) {

							WorldOfCricketActivity.apponAds.loadAdMobAd(1);

						} else {
							if (!MultiplayerHandler.getInstance()
									.isInMultiplaerMode()) {

								WorldOfCricketActivity.apponAds.loadAd(1);
							}
						}

						if (getInstance().getCurrentInning().isBatting()) {
							if (MultiplayerHandler.getInstance()
									.isInMultiplaerMode()) {
								setWorldOfCricketEngineState(33);
							} else {
								setWorldOfCricketEngineState(33);
							}

						} else {
							setWorldOfCricketEngineState(39);
						}
						Constants.saveGameData(false);
						isOverCompleted = false;
					}
				} else {
					isLostWicket = false;
					MultiplayerHandler.getInstance().sendOutBatsmanId(
							PlayerSelection.getInstance().getOutBatsman()
									.getPlayerId(),
							getCurrentInning().getCurrentStrikeBatsman()
									.getPlayerId());
					setWorldOfCricketEngineState(37);
					MultiplayerHandler.getInstance().setWasBatsmanOut(true);
				}

				// Runs after every ball that does not end the match, whether or not a wicket fell
				// or an over ended.
				getInstance().getCaptainAi().switchBowlerSide();

			} else {
				isOverCompleted = false;
				isLostWicket = false;
				isAllOverCompleted = false;

				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}

				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 3");
					if (MultiplayerHandler.getInstance()
							.isIsOpponenetLeftTheGame()) {
						MultiplayerHandler.getInstance().disconnectClient(11);
					}

					WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				} else {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 4");
					WorldOfCricketEngine.setWorldOfCricketEngineState(41);
				}
				FtueManager.getInstance().addMatchesPlayed(1);
			}
		}
	}
	/**
	 * Play mode 3 uses the test-match flow; every other mode uses the limited-overs flow.
	 */
	public void afterBallThrown(boolean callreset) {
		if(Constants.CURRENT_PLAY_MODE_STATE != 3){
			afterBallThrownMatch(callreset);
		}
		else{
			afterBallThrownTestMatch(callreset);
		}
		
	}

	/**
	 * Records the ball with the current wide and no-ball flags before the inning mechanics run.
	 */
	public void callBallThrown_And_ApplyInningMech() {
		currentTour.getCurrentMatch().getCurrentInning()
		.ballThrown(isWideBall, isNoBall);
		currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
	}

	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

	boolean drawTimerBox = false;

	public static boolean updateTheSync = false;

	private int tipX, tipY;

	public int getTipX() {
		return tipX;
	}

	public int getTipY() {
		return tipY;
	}

	public static boolean enableSelectTipPointHelp = false;

	public boolean isEnableFieldChangeAtMultiplaer() {
		return enableFieldChangeAtMultiplaer;
	}

	public void setEnableFieldChangeAtMultiplaer(
			boolean enableFieldChangeAtMultiplaer) {
		this.enableFieldChangeAtMultiplaer = enableFieldChangeAtMultiplaer;
	}

	/**
	 * Prepares the next delivery. fromLoad skips recording the previous ball, and
	 * callApplyInningMech runs the inning mechanics after the flags are cleared.
	 */
	public void resetTheView(boolean fromLoad, boolean callApplyInningMech) {

		if (getCurrentInning().isBatting()) {
			drawTimerBox = false;
		}
		
		// In multiplayer the AI result starts from the default shot with timing 3, so strike
		// details never carry a stale shot.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			battingAI.getAiResult().shotIndex = availableShots.get(DEFAULT_SHOT_ID).getShotIndex();
			battingAI.getAiResult().shot = availableShots.get(DEFAULT_SHOT_ID);
			battingAI.getAiResult().timing = 3;
		}
		
		extraBallThrowTime = -1;
		// Strike details go out at most once per ball; both flags are cleared right after, whether
		// or not they were sent.
		if (!strikeDetailsSent && getCurrentInning().isBatting()
				&& triggerToSendStrikeData) {
			// Shot index 0 forces the sent AI result to index 0 as well.
			if (currentShot.getShotIndex() == 0) {
				battingAI.getAiResult().shotIndex = 0;
			}
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
			
		}
		
		strikeDetailsSent = false;
		triggerToSendStrikeData = false;
		MultiplayerHandler.getInstance().resetSession();

		resetBlink();
		camera.setPause(false);
		if (transitionAnims != null) {
			transitionAnims.resetAllAnims();
		}
		// When restoring from a load the delivery is not recorded again, but the flags below are
		// still cleared.
		if (!fromLoad) {
			currentTour.getCurrentMatch().getCurrentInning()
					.ballThrown(isWideBall, isNoBall);
		}
		hasGoneForSixFour = false;
		currentTour.getCurrentMatch().getCurrentInning().setAiNewBowler();

		// Clear the extra-ball flags only after ballThrown above has read them; clearing them
		// earlier would record every wide or no-ball as a legal delivery.
		isWideBall = false;
		isSuperWideBall = false;
		isNoBall = false;
		// The ball timer restarts at -2800 for each delivery.
		_time = -2800;
		ball.wocBallReset();

		if (callApplyInningMech) {
			currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
		}

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !getCurrentInning().isBatting()
				&& MultiplayerHandler.getInstance().isScoreSynced()) {
			MultiplayerHandler.getInstance().setScoreSynced(false);
		}

		// Swap strike before reading the striker, so p is the batsman who faces the next ball and
		// drives handedness, bar images and keeper side below.
		currentTour.getCurrentMatch().getCurrentInning().swapBatsManAfterEffect();

		PlayingPlayer p = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman();

		FielderManager.getInstance().reset();

		Bowler currentBowler = this.getCurrentBowlerObj();

		if (currentBowler != null) {
			currentBowler.generateNextDelivery();
			this.applyPropertiesToBall(currentBowler, ball);
			currentBowler.setFlipSide(p.isLeftHanded());
		}
		ScoreChecker.getInst().reset();
		currentStumpAnim = 4;
		stumpsAnimations.resetAllAnims();
		batCollider.reset();
		ball.setScale(100);

		pitchMarker.setAdditionalOverAllScale(0);
		directionMarker.setAdditionalOverAllScale(0);
		trailObject.setFieldingState(false);

		// A left-handed batsman is placed with the extra X offsets; a right-hander uses none.
		if (p.isLeftHanded())
			batsman.reset(playerPositionX, playerPositionY,
					GameConstants.PLAYER_EXTRA_X,
					GameConstants.PLAYER_POS_DIFF_X, currentTour
							.getCurrentMatch().getCurrentInning()
							.getCurrentBaller().getBallerObject());
		else {
			batsman.reset(playerPositionX, playerPositionY, 0, 0, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
		}

		RunnerManager.getInst().reset();

		gameButtons.setCurrentScreen(0);
		gameButtons.getBattingScreen().setEnable(false);
		gameButtons.getFieldingScreen().setEnable(true);

		batCollider.setTimingBarImage(p.getTimingBarImage());
		batCollider.setHudTimingBarImage(p.getHudTimingBarImage());
		batCollider.reset(p.getSafeHeight(), p.getEarlyHeight(),
				p.getLateHeight());

		dial.reset();
		trailObject.setEnable(false);

		// With no bowler the keeper is reset as for bowler type 1.
		if (currentBowler == null) {
			KeeparManager.getInst().reset(true, p.isLeftHanded());
		} else {
			KeeparManager.getInst().reset(
					currentBowler.getBowlerType() == 1,
					p.isLeftHanded());
		}

		// Each delivery starts from the default shot.
		currentShot = availableShots.get(DEFAULT_SHOT_ID);

		BallVaritionAI.getInst().reset(currentTour.getCurrentMatch());
		if (currentTour.getCurrentMatch()
				.getCurrentInning().isBatting()) {
			bar.setMODE(VelocityBar.MODE_AUTOMATIC);

			if (p.isFirstTimeFacingBall()) {
				setInternalState(9);
			} else {
				setInternalState(0);
			}

		} else {

			pointPosition = null;
			bar.setMODE(VelocityBar.MODE_MENUAL);
			// In internal state 11 the view keeps its state, and no bowler-ready message is sent.
			if (internalState != 11) {
				
				
				if(!MultiplayerHandler.getInstance().isStopSendingBowlerReady() && !getCurrentInning().isBatting() && !MultiplayerHandler.getInstance().isFirstSelection()){
					MultiplayerHandler.getInstance().sendBowlerReady();
				}
				setInternalState(12);
				enableFieldChangeAtMultiplaer = true;
			}
			
			
			
			gameButtons.setCurrentScreen(2);

		}

		// First-time guidance by balls thrown: 0 locks movement and dial, 1 unlocks the dial with
		// direction and runner help, 2 unlocks movement. From 3 on, all helps are off.
		if (FtueManager.getInstance().getBallsThrown() < 3) {
			if (FtueManager.getInstance().getBallsThrown() == 2) {
				Batsman.disableBatsmanMovement = false;
				setEnablebBatsmanMovementHelp(true);
				ScoreChecker.getInst().setCheckPerfectTiming(false);
			} else if (FtueManager.getInstance().getBallsThrown() == 1) {
				Batsman.disableBatsmanMovement = true;
				Dial.disableDial = false;
				ScoreChecker.PERFECT_BUTTON_INDEX = 1;
				setEnableDialDirectionHelp(true);
				ScoreChecker.getInst().setCheckPerfectTiming(true);
				setEnableRunnerHelp(true);
			} else if (FtueManager.getInstance().getBallsThrown() == 0) {
				Batsman.disableBatsmanMovement = true;
				Dial.disableDial = true;
				ScoreChecker.getInst().setCheckPerfectTiming(true);
			}
		} else {
			Batsman.disableBatsmanMovement = false;
			setEnableDialDirectionHelp(false);
			setEnablebBatsmanMovementHelp(false);
			Dial.disableDial = false;
			ScoreChecker.getInst().setCheckPerfectTiming(false);
		}
		
		
		// The tip-point help shows only on the first ball of the first match, when the player is
		// bowling.
		if (FtueManager.getInstance().getMatchesPlayed() == 0
				&& getInstance().getCurrentInning().getBallsThrown() == 0
				&& !getInstance().getCurrentInning().isBatting()) {
			setEnableSelectTipPointHelp(true);
		} else {
			setEnableSelectTipPointHelp(false);
		}
		
		hasViewReset = true;
		
		// A multiplayer match reported over forces state 42, unless it is already set.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isMatchOver() && 
				worldOfCricketEngineState != 42){
			setWorldOfCricketEngineState(42);
		}
		
		// Delivery sync runs once per request. The batting side counts and broadcasts; the other
		// side adopts a received value and clears it to -1, or counts locally if none arrived.
		if (WorldOfCricketEngine.updateTheSync) {
			if (getCurrentInning().isBatting()) {
				// sync using deliveries
				MultiplayerDataManager.getInstance().incrSyncDelivery();
				MultiplayerHandler.getInstance().sendSyncManager();
			} else {
				if (MultiplayerHandler.getSyncRecieved() != -1) {
					MultiplayerDataManager.setSyncDelivery(MultiplayerHandler
							.getSyncRecieved());
					MultiplayerHandler.setSyncRecieved(-1);
				} else {
					MultiplayerDataManager.getInstance().incrSyncDelivery();
				}
			}
			
			WorldOfCricketEngine.updateTheSync = false;
		}
		// Any result other than -1 ends the match through state 42.
		int res = getExtraBallsWinAndLooseStatus();
		if (res != -1) {
			MultiplayerHandler.getInstance().setWasBatsmanOut(true);
			MultiplayerHandler.getInstance().setIsGameRunningFine(true);
			getInstance()
					.setWorldOfCricketEngineState(42);

		}

	}
	
	public static void setEnableSelectTipPointHelp(boolean tipPointhelp) {
		enableSelectTipPointHelp = tipPointhelp;
		
	}

	boolean hasGoneForSixFour;

	private int currentStumpAnim;

	Dial dial;
	public void moveButtonOut() {
		gameButtons.setDefaultShifter();
		dial.setDefaultShifter();
	}

	/**
	 * Moves the pitch point's x by the ball's perspective shift at that y before handing it to the
	 * velocity bar; y is passed as is. The throw origin comes from the bowler's run-up.
	 */
	public void pitchPointSet(int x, int y) {
		int _initialX, _initialY;
		double xPDiff;
		_initialX = bowlerEngine.getBowlerRunup().getThrowX();
		_initialY = bowlerEngine.getBowlerRunup().getThrowY();

		xPDiff = ball.getPrespectiveXShift(y, x);

		this.getBar().pitchPointSet(_initialX, _initialY, (int) (x - xPDiff), y);
		
	}

}

package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.umpire.Umpire;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, 
		ThrowBallListener, ScoreListener, KeeparListener {
	Tour currentTour;
	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);
	private int internalState = 0;

	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];
	ENAnimationGroup transitionAnims;
	private boolean isAllOverCompleted;
	private int currentStumpAnim;
	int currentFPS;
	public static int currentShotRuns = 0;
	public static boolean isNoBall = false;
	public static boolean isCurrentWicket = false;

	public void setStrikeBatsman(int playerPos) {
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentStrikeBatsman(playerPos);
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentStrikeBatsman(playerPos);
		// The timing bar images and the collider's safe, early and late heights are taken from the
		// new striker. This keeps batting timing matched to that player.
		batCollider.setTimingBarImage(currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman()
				.getTimingBarImage());
		batCollider.setHudTimingBarImage(currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman()
				.getHudTimingBarImage());
		batCollider.reset(currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().getSafeHeight(), currentTour
				.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()
				.getEarlyHeight(), currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman().getLateHeight());
		PlayingPlayer strikeBatsman = getCurrentInning()
				.getCurrentStrikeBatsman();
		if (strikeBatsman != null) {
			if (batsman != null) {
				// Left-handed batsmen get the extra X offset and the position difference;
				// right-handed ones get 0 for both.
				if (strikeBatsman.isLeftHanded()) {
					batsman.reset(
							playerPositionX,
							playerPositionY,
							GameConstants.PLAYER_EXTRA_X,
							GameConstants.PLAYER_POS_DIFF_X,
							currentTour.getCurrentMatch().getCurrentInning()
									.getCurrentBaller().getBallerObject());
				} else {
					batsman.reset(
							playerPositionX,
							playerPositionY,
							0,
							0,
							currentTour.getCurrentMatch().getCurrentInning()
									.getCurrentBaller().getBallerObject());
				}
			}
		}
	}

	public void setNonStrikeBatsman(int playerPos) {
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentNonBatsman(playerPos);
	}

	public void unLoad() {
		CricketBackground.getInstance().unLoad();
		playerGT.unload();
		userBitmap = null;
		opponentBitmap = null;
		leftShots = null;
		rightShots = null;
		bowlerEngine.unLoad();
		stumpsPack.unLoad();
		stumpsAnimations.unLoad();
		
		tilesGT.unload();
		FielderManager.getInstance().unload();
		batsman.unload();
		gameButtons.unload();
		
		Umpire.getInstance().unload();
		KeeparManager.getInst().unload();
		Constants.BALL.clear();
		transitionAnims.unLoad();
		Constants.BALL_RED.clear();
	}

	public void animationOver(ENAnimation anim) {
		if (anim.equals(pitchMarkerEntry)) {

			switch (internalState) {
			default:
				break;
			}
		}
	}

	public void setExtraBallThrowTime(long currentTimeMillis) {
		extraBallThrowTime = currentTimeMillis;
	}

	public long getRunTimeChecker() {
		return runTimeChecker;
	}

	ImagePack stumpsPack;
	ENAnimationGroup stumpsAnimations;

	public int buttonClicked(int id) {
		// In state 5 buttons request runs. The time since runTimeChecker, set on body hit or LBW,
		// is sent before the runners move again.
		if (internalState == 5) {
			MultiplayerHandler.getInstance().sendRunData(
					id,
					(int) (System.currentTimeMillis() - runTimeChecker));
			RunnerManager.getInst().runAgain(id);

		} else {
			// Outside state 5, id 1 calls strike(true) and id 2 calls strike(false). Other ids do
			// nothing, and the result is always 0.
			switch (id) {
			case 1: {
				strike(true);
			}
				break;
			case 2: {
				strike(false);
			}
				break;
			}
		}
		return 0;
	}

	public void frameChanged(GAnim anim) {
	}

	public void animationOver(GAnim anim) {
	}

	GTantra tilesGT;
	BowlerEngine bowlerEngine;
	GameButtonManager gameButtons;
	BattingAI battingAI;
	Batsman batsman;

	@Override
	public void ballThrown() {
		// The velocity is fixed before the LBW projection is calculated from it.
		velocitySelected();
		WorldOfCricketEngine.getInstance().calculateLBWProjection();
	}

	CricketGrid cameraSwitchOuterGrid;

	public boolean isGoneForSizeNFour() {
		return hasGoneForSixFour;
	}

	/**
	 * Runs go to the bowler and to runsStrikeBatsman before the milestone checks. The fifty and
	 * hundred flags make each milestone sound only once per batsman.
	 */
	public void runScored(int run) {
		currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().addRunsGiven(run);
		runsStrikeBatsman.addRunsScored(run);
		if(!runsStrikeBatsman.isFiftyConsidered() && runsStrikeBatsman.getRunsScored()>=50){
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(50);
			runsStrikeBatsman.setFiftyConsidered(true);
		}
		if(!runsStrikeBatsman.isHundredConsidered() && runsStrikeBatsman.getRunsScored()>=100){
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(100);
			runsStrikeBatsman.setHundredConsidered(true);
		}
			currentTour.getCurrentMatch().getCurrentInning().addRuns(run);
			WorldOfCricketAchievement.checkAchievement(run);
			currentShotRuns = run;
			// A six or four stops the runners, disables running and sets hasGoneForSixFour. A
			// strike swap is only done for other totals.
			if (run == 6) {
				FielderManager.getInstance().resetOtherFielders(null);
				addRunToOver(6);
				EffectManager.getInst().setPlainText(6);
				if(getCurrentMatch().getCurrentInning().isBatting()){
					FlurryAnalyticsData.getInstance().addTotalSix(1);
				}
				
				RunnerManager.getInst().disbaleRunButton(false);
				SoundManager.getInstance().playSound(6);
				SoundDesigher.getInstance().playRunsScoredVoiceOver(6);
				RunnerManager.getInst().stopRunners();
				runsStrikeBatsman.setTotalSix(runsStrikeBatsman.getTotalSix()+1);
				hasGoneForSixFour = true;
			} else if (run == 4) {
				if(getCurrentMatch().getCurrentInning().isBatting()){
					FlurryAnalyticsData.getInstance().addTotalFours(1);
				}
				FielderManager.getInstance().resetOtherFielders(null);
				addRunToOver(4);
				EffectManager.getInst().setPlainText(4);
				RunnerManager.getInst().disbaleRunButton(false);
				SoundManager.getInstance().playSound(6);
				SoundDesigher.getInstance().playRunsScoredVoiceOver(4);
				
				RunnerManager.getInst().stopRunners();
				runsStrikeBatsman.setTotalFour(runsStrikeBatsman.getTotalFour()+1);
				hasGoneForSixFour = true;
				
			} else {
				addRunToOver(run);
				MsgManager.getInst().setPlainText(run + "");
				// Odd runs (1, 3, 5) swap the striker and the non-striker.
				if (run % 2 != 0) {
					currentTour.getCurrentMatch().getCurrentInning()
							.swapBatsman();
				}
				SoundDesigher.getInstance().playRunsScoredVoiceOver(run);
			}
		

	}

	@Override
	public void runPreSix() {
	}

	public void cleanBowled(int rCode) {
		currentStumpAnim = rCode;
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendBowledSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		// On a no-ball the batsman survives and nothing is recorded, though the stump animation
		// code is still kept.
		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			// The outs report codes to the over: -1 bowled, -2 caught, -3 LBW, -4 run out. Each is
			// paired with its own code in setWicketStatus (2, 0, 3, 1). The fielder id there is -1
			// when no fielder is involved.
			addRunToOver(-1);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1,
					getCurrentBowler().getName(), 2);
			getCurrentBowler().addWicketsTaken(1);
			SoundManager.getInstance().playSound(5);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playBowledVoiceOver();
			KeeparManager.getInst().setState(7);
			EffectManager.getInst().setPlainText(2,StringConstant.BOWLED,
					Constants.ARIAL_B, 800);
			WorldOfCricketAchievement.checkAchievement(-1);
			isCurrentWicket = true;
		}
	}

	/**
	 * Once all overs are done the inning is always over. Otherwise only 10 wickets, or reaching
	 * the target in the second inning, ends it.
	 */
	public boolean isInningOver() {
		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWickets() >= 10) {
					return true;
				}
				// In play mode 2, a user inning that reaches its target does not end the inning
				// here.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns() >= WorldOfCricketEngine
						.getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {
					return false;
				}
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isSecondInning()) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getRuns() >= WorldOfCricketEngine.getInstance()
							.getCurrentInning().getTarget()) {
						return true;
					}
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getWickets() >= 10) {
						return true;
					}

				} else {
					if (!WorldOfCricketEngine.getInstance().getCurrentMatch()
							.isSecondInning()
							&& WorldOfCricketEngine.getInstance()
									.getCurrentInning().getWickets() >= 10) {
						return true;
					}
				}
			}
			return false;
			
		} else {
			return true;
		}
	}

	public boolean isAllWicketsFall() {
		return WorldOfCricketEngine.getInstance().getCurrentInning()
				.getWickets() >= 10;
	}

	/**
	 * Unlike isInningOver, a first inning that loses 10 wickets does not end the match here.
	 */
	public boolean isMatchOver() {
		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWickets() >= 10) {
					return true;
				}
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns() >= WorldOfCricketEngine
						.getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {
					return false;
				}
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isSecondInning()) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getRuns() >= WorldOfCricketEngine.getInstance()
							.getCurrentInning().getTarget()) {
						return true;
					}
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getWickets() >= 10) {
						return true;
					}

				}
			}
			return false;
		} else {
			return true;
		}
	}

	public void catchOut(Fielder f) {
		if (!isNoBall) {
			SoundDesigher.getInstance().playCatchOutVoiceOver();
			getCurrentInning().strikeBatsmanOut();
			addRunToOver(-2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 0);
			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			getCurrentBowler().addWicketsTaken(1);
			EffectManager.getInst().setPlainText(3,StringConstant.CAUGHT,
					Constants.ARIAL_B, 800);
			WorldOfCricketAchievement.checkAchievement(-1);
			isCurrentWicket = true;
		}
		// The run button is disabled even when a no-ball cancels the catch.
		RunnerManager.getInst().disbaleRunButton(false);
	}

	/**
	 * Run outs are not checked against isNoBall and do not add a wicket to the bowler.
	 */
	public void runOut(Fielder f, int currentPlayer) {
		SoundManager.getInstance().playSound(10);
		SoundDesigher.getInstance().playRunOutVoiceOver();
		FielderManager.getInstance().setAllFieldersCheerState();
		addRunToOver(-4);
		EffectManager.getInst().setPlainText(4,StringConstant.RUN_OUT,
				Constants.ARIAL_B, 800);
		WorldOfCricketAchievement.checkAchievement(-1);
		isCurrentWicket = true;
		// Player 0 is the striker; any other value puts out the non-striker.
		if (currentPlayer == 0) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 1);
		} else {
			currentTour.getCurrentMatch().getCurrentInning()
					.nonStrikeBatsmanOut();
			WorldOfCricketEngine.getInstance().getNonStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getNonStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 1);
		}

	}

	@Override
	public void onWideBall() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendWideSelect();
		}
		
		SoundDesigher.getInstance().playWideVoiceOver();
		
		
		// In multiplayer the message shows extras left. Example: with the wide counter at 0 it
		// reads "2/3".
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
		MsgManager.getInst().setPlainText(
				StringConstant.WIDE_BALL  +"\n"+(3-getCurrentInning().getWideBallCounter()-1)+"/3 Extras allowed",
				Constants.messegingFont, 1000);
		}else{
			MsgManager.getInst().setPlainText(StringConstant.WIDE_BALL,
					Constants.messegingFont, 1000);
		}
		
	}

	Bitmap userBitmap = null,opponentBitmap = null;
	GTantra playerGT = new GTantra();
	PlayingPlayer runsStrikeBatsman;

	@Override
	public void catchTaken() {
		KeeparManager.getInst().setCatchedByKeeper(true);
	}

	boolean hasGoneForSixFour;
	ENAnimation pitchMarkerEntry;

	public void switchToZoomOutState() {
			zoomValue = 100.0;
			zoomValueBall = 100.0;
			setInternalState(7);

			// The zoom lasts about as long as the ball needs to cover half the width of the camera
			// switch grid.
			double distanceToCoverOuterElipse = cameraSwitchOuterGrid.getWidth() / 2;
			double ballSpeed = Math.sqrt(ball.getVel_x() * ball.getVel_x()
					+ ball.getVel_y() * ball.getVel_y());
			double timeForBallToTravel =  distanceToCoverOuterElipse / ballSpeed ;
			// Only a moving ball gives a travel time. Example: half-width 400 at speed 5 is 80
			// units, and with a visual speed of 2 that is 1000 * 80 / 2 = 40000 ms, which the cap
			// below cuts to 400.
			if( ballSpeed != 0){
				timeForBallToTravel = distanceToCoverOuterElipse / ballSpeed ;
				timeForBallToTravel = ( 1000 * timeForBallToTravel / WorldOfCricketBall.getBALL_VISUAL_SPEED());
			}
			// The zoom-out time is held to at most 400 ms, and a zero result also becomes 400 so
			// the zoom never takes no time.
			if (timeForBallToTravel == 0
					|| timeForBallToTravel > 400) {
				timeForBallToTravel = 400;
			}
			// At 25 fps or lower a fixed 100 ms replaces the computed time, even when that time
			// was shorter.
			if(currentFPS <= 25){
				timeForBallToTravel = 100 ;
			}
			timeToZoom = timeForBallToTravel;
			setInternalState(7);
	}

	private double zoomValue;
	private double timeToZoom;
	private double zoomValueBall;
	long runTimeChecker;
	long extraBallThrowTime;
	BallReflection reflect;
	CollisionDetector batCollider;

	@Override
	public void onBodyHit() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendBodyHitSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		// The run timer starts at body contact, so the run data sent in state 5 is measured from
		// here.
		runTimeChecker = System.currentTimeMillis();
		ball.setHitedToBody(true);
		
		reflect.calculateReflectionLBW(ball);
		onBodyCollision_or_lbw();
	}

	@Override
	public void onLBW() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendLBWSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		ball.setHitedToBody(true);
		reflect.calculateReflectionLBW(ball);
		runTimeChecker = System.currentTimeMillis();
		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			addRunToOver(-3);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1,
					getCurrentBowler().getName(), 3);
			getCurrentBowler().addWicketsTaken(1);
			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playLBWVoiceOver();
			KeeparManager.getInst().setState(7);
			EffectManager.getInst().setPlainText(5,StringConstant.LBW,
					Constants.ARIAL_B, 800);
			// LBW reports -5 to the achievements, where the other dismissals report -1.
			WorldOfCricketAchievement.checkAchievement(-5);
			isCurrentWicket = true;
		}
		onBodyCollision_or_lbw();
		RunnerManager.getInst().disbaleRunButton(false);
	}

	private void onBodyCollision_or_lbw() {
		// After hitting the body or pad the ball can no longer be caught. The camera then zooms
		// out from it.
		ball.setCatchable(false);
		
		switchToZoomOutState();
		SoundManager.getInstance().playSound(4);
	}

	int playerPositionX, playerPositionY;

}

/*
 * Tracks one side's innings: runs, wickets, overs and balls, the batting and bowling lists, and
 * which batsmen and bowler are current. init or resetInning rebuilds both player lists from
 * PlayerManager team lists. ballThrown counts each delivery and raises pending flags
 * (swapBatsmans, setAiNewBowler). applyInningMech, swapBatsManAfterEffect and setAiNewBowler
 * consume those flags, so they must run after ballThrown for the same ball. Bowler delivery sets
 * and batsman timing-bar images are built lazily when a player first becomes current, and
 * serialize/deserialize persist the state in one fixed field order.
 */
package com.garlevel.worldofcricket.tour;

import android.util.Log;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.bowler.DeliveryType;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the mutable state of a single innings; under Serilizable it reports the constant class
 * code 105 and writes and reads its own fields.
 */
public class TeamInningStatus implements Serilizable {

	/**
	 * Tell whether the striker and non-striker slots hold a chosen batsman; applyInningMech clears
	 * one of them when a batsman is out, so a replacement has to be picked before play continues.
	 */
	private boolean isStrikeBatsManSet = false;
	private boolean isNonStrikeBatsManSet = false;

	public boolean isNonStrikeBatsManSet() {
		return isNonStrikeBatsManSet;
	}

	public boolean isStrikeBatsManSet() {
		return isStrikeBatsManSet;
	}

	public void setStrikeBatsManSet(boolean isStrikeBatsManSet) {
		this.isStrikeBatsManSet = isStrikeBatsManSet;
	}

	public void setNonStrikeBatsManSet(boolean isNonStrikeBatsManSet) {
		this.isNonStrikeBatsManSet = isNonStrikeBatsManSet;
	}

	/**
	 * Constant class code for this type under Serilizable; every instance returns the same value.
	 */
	@Override
	public int getClassCode() {
		return 105;
	}

	// -------------------------------------------------------------------
	// @seriazable used
	// -------------------------------------------------------------------
	int runs, battingTeamId, bowlingTeamId, totalSix, totalFour, overThrown;
	/**
	 * Persisted with the other counters, set only through setComplete.
	 */
	boolean complete;

	/**
	 * Legal deliveries bowled in the current over. Wides and no-balls do not raise it, and it goes
	 * back to 0 when an over is closed; for example, after the sixth legal ball it reads 6 until
	 * ballThrown resets it.
	 */
	int currentBallCounter;
	/**
	 * Counts wides and no-balls together; both raise it by one in the extras branch of ballThrown.
	 */
	int WideBallCounter;

	// -------------------------------------------------------------------

	ArrayList<PlayingPlayer> batsman;
	/**
	 * Playing wrappers for the bowling side, indexed by currentBowler; rebuilt by init and
	 * resetInning and replaced wholesale by deserialize.
	 */
	ArrayList<PlayingPlayer> bowlers;
	private boolean isBatting;

	/**
	 * Indices into batsman for striker and non-striker; they start as the first two players and
	 * swapBatsman exchanges them.
	 */
	private int currentStrikeBatsman = 0;
	private int currentNonBatsman = 1;
	/**
	 * Index into bowlers; setCurrentBowler clamps it to a valid position before storing.
	 */
	private int currentBowler = 0;

	int target = 0;
	/**
	 * Compared against getBallsThrown in getReQuiredRunRate, so it holds a ball count.
	 */
	int totalBalls;
	int wickets = 0;

	/**
	 * ballThrown plays sound 9 on every fourth delivery: the counter goes 1, 2, 3, then 4 which
	 * exceeds 3, plays the sound and resets to 0.
	 */
	int randomSoundCounter = 0;
	boolean stopNextSound = false;
	/**
	 * Position within the over shown for the current ball; set to the legal ball count after each
	 * legal delivery and to 0 when a new bowler takes over.
	 */
	int currentRunIndex = 0;

	// AI's new Bowler selection flag that safe us from multiple calls
	private boolean setAiNewBowler = false;
	/**
	 * Set by applyInningMech when an over ended; swapBatsManAfterEffect performs the swap once and
	 * clears it, so the exchange happens after the over's effects have played.
	 */
	private boolean swapBatsmanAfterEffect = false;

	/**
	 * Pending per-ball flags: ballThrown sets the swap flag at an over end and the out methods set
	 * the wicket flags; applyInningMech reads all three and clears them.
	 */
	boolean swapBatsmans = false;
	boolean strikeBatsmanOut = false;
	boolean nonStrikeBatsmanOut = false;
	/**
	 * Six slots, one per ball of an over; getLastOver returns this same array, so callers writing
	 * into it change the stored state.
	 */
	int[] lastOver = { 0, 0, 0, 0, 0, 0 };

	public int[] getLastOver() {
		return lastOver;
	}

	/**
	 * Lists start empty; nothing may index them until init or resetInning fills them or
	 * deserialize replaces them.
	 */
	public TeamInningStatus() {

		batsman = new ArrayList<PlayingPlayer>();
		bowlers = new ArrayList<PlayingPlayer>();
	}

	/**
	 * Copies the data of the playing players of the other side into the
	 * matching opponent team players found by the multiplayer handler.
	 */
	public void initUpgradeMultipler(boolean isBatting, int battingTeamId, int bowlingTeamId) {
		// Only one list is copied: the bowlers when this side bats, the batsmen otherwise; players
		// for which the handler finds no opponent match are skipped.
		if (isBatting) {
			for (Player p : bowlers) {
				Player opp = MultiplayerHandler.getInstance().findOponentTeamPlayer(p.getPlayerId());
				if (opp != null) {
					opp.copy(p);
				}
			}
		} else {
			for (Player p : batsman) {
				Player opp = MultiplayerHandler.getInstance().findOponentTeamPlayer(p.getPlayerId());
				if (opp != null) {
					opp.copy(p);
				}
			}
		}
	}

	/**
	 * Resets the pending bowler and swap flags, records the side and team ids, and rebuilds both
	 * lists as fresh PlayingPlayer wrappers. Outside multiplayer it also installs the opening
	 * bowler. It has to run before any method that indexes batsman or bowlers.
	 */
	public void init(boolean isBatting, int battingTeamId, int bowlingTeamId) {

		Log.v("MULTY", "INIT called.....: " + battingTeamId + " : " + bowlingTeamId);

		this.setAiNewBowler = false;
		this.swapBatsmanAfterEffect = false;

		this.isBatting = isBatting;
		this.battingTeamId = battingTeamId;
		this.bowlingTeamId = bowlingTeamId;
		// Initiazing batsman
		batsman.removeAll(batsman);
		ArrayList<Player> battingPlayers = PlayerManager.getInst().getTeamList(battingTeamId);

		for (Player battingPlayer : battingPlayers) {
			batsman.add(new PlayingPlayer(battingPlayer));

		}
		// Initiazing Bowlers
		bowlers.removeAll(bowlers);
		ArrayList<Player> bowlingPlayers = PlayerManager.getInst().getTeamList(bowlingTeamId);
		for (Player bowlingPlayer : bowlingPlayers) {
			bowlers.add(new PlayingPlayer(bowlingPlayer));

		}

		// Outside multiplayer the captain AI picks the opener now, and passing true keeps
		// setCurrentBowler from flagging an over as completed. With fewer than three selections it
		// asks for a non-spinner; otherwise an even random number, say 42, asks for a spinner and
		// an odd one does not.
		if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (Constants.selectBolwerCount < 3) {
				setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(false), true);
			} else {// now select random between Spiner || faster
				boolean isSpinner = false;
				if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0) {
					isSpinner = true;
				}
				setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner), true);
			}

		}

		// init done

		MultiplayerHandler.isInitHappended = true;

	}

	/**
	 * Rebuilds both lists as init does, from the stored team ids, but leaves scores, counters,
	 * current indices and flags unchanged.
	 */
	public void resetInning() {
		// Initiazing batsman
		batsman.removeAll(batsman);
		ArrayList<Player> battingPlayers = PlayerManager.getInst().getTeamList(battingTeamId);
		for (Player battingPlayer : battingPlayers) {
			batsman.add(new PlayingPlayer(battingPlayer));

		}
		// Initiazing Bowlers
		bowlers.removeAll(bowlers);
		ArrayList<Player> bowlingPlayers = PlayerManager.getInst().getTeamList(bowlingTeamId);
		for (Player bowlingPlayer : bowlingPlayers) {
			bowlers.add(new PlayingPlayer(bowlingPlayer));

		}

	}

	public void setTotalBalls(int totalOvers) {
		this.totalBalls = totalOvers;
	}

	public int getTotalBalls() {
		return totalBalls;
	}

	/**
	 * Whole overs times six plus balls in the current over; for example 3 overs and 4 balls give
	 * 22. This is the same sum as getBallsThrown.
	 */
	public int getTotalBallsThrown() {
		return (overThrown * 6) + currentBallCounter;
	}

	/**
	 * Builds the batting timing bar for a player. The perfect, early and late zone sizes come from
	 * GameConstants ranges via calculatePer at 100. Hard mode shrinks them, and the player's
	 * timing upgrade scales the perfect zone. The resulting images and bar heights are stored on
	 * the player.
	 */
	public void loadTimerBarImages(PlayingPlayer playingPlayer) {

		CollisionDetector collider = new CollisionDetector(0, 0, 0, 0);
		UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(playingPlayer);
		int timing = u.getTiming();

		int st = 100;

		int pefectSize = WorldOfCricketProjectHelper.calculatePer(GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT,
				GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, st);

		int lateSize = WorldOfCricketProjectHelper.calculatePer(GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT,
				GameConstants.BAT_COLLIDER_LATE_HEIGHT, st);
		int earlySize = WorldOfCricketProjectHelper.calculatePer(GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT,
				GameConstants.BAT_COLLIDER_EARLY_HEIGHT, st);

		// Hard mode cuts the perfect zone to 75% and the early and late zones to 90%, using
		// integer division, so a perfect size of 40 becomes 30. In the high FTUE state, a timing
		// below 90 is raised to 90 instead.
		if (MatchSettingInformation.isHard()) {
			pefectSize = pefectSize * 75 / 100;
			lateSize = lateSize * 90 / 100;
			earlySize = earlySize * 90 / 100;
		} else if (FtueManager.getInstance().isFtueHighStatus() && (timing < 90)) {
			timing = 90;
		}

		// the perfect zone is scaled by the timing percentage
		if (timing <= 100) {
			// For example, a perfect size of 40 with timing 80 gives 40*80/100 = 32; a timing
			// above 100 takes the other branch and leaves the full size.
			collider.reset(pefectSize * timing / 100, earlySize, lateSize);
		} else {
			collider.reset(pefectSize, earlySize, lateSize);
		}

		// Once timingBarImage is non-null, isLoaded reports true and later setCurrentStrikeBatsman
		// or setCurrentNonBatsman calls skip this rebuild until unload clears it.
		playingPlayer.setTimingBarImage(collider.createImage());
		playingPlayer.setHudTimingBarImage(collider.createImageTopHud());

		playingPlayer.setSafeHeight(collider.getPerfectBarHeight());
		playingPlayer.setLateHeight(collider.getLateBarHeight());
		playingPlayer.setEarlyHeight(collider.getEarlyBarHeight());

	}

	/**
	 * Closes a full over outside ballThrown: it resets the ball counter and flags a swap.
	 * setAiNewBowler only acts if its own flag was already set by ballThrown.
	 */
	public void changeBowler() {
		if (currentBallCounter >= 6) {
			currentBallCounter = 0;
			swapBatsmans = true;
			setAiNewBowler();
		}
	}

	/**
	 * Handles one delivery. A legal ball raises the over's ball counter, the bowler's balls and
	 * the striker's balls faced. A wide or no-ball instead adds one run to the team and to the
	 * bowler's runs given, and raises WideBallCounter. The method then decides whether the over or
	 * the whole innings has ended and sets the matching engine and pending flags.
	 */
	public void ballThrown(boolean isWideBall, boolean isNoBall) {

		System.out.println("CurrentBall at BallThrow: " + currentBallCounter);
		randomSoundCounter++;
		if (randomSoundCounter > 3) {
			randomSoundCounter = 0;
			SoundManager.getInstance().playSound(9);
		}

		int extra = 0;
		// While the bonus flag is on, deliveries change no score or counter and send no analytics.
		// With the count at 1, two calls take it to 2 and then 3, which clears the flag and resets
		// the count to 1.
		if (WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {
			WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT++;
			if (WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT >= 3) {
				WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = false;
				WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT = 1;
			}

			if (!isWideBall && !isNoBall) {
				FtueManager.getInstance().updateGameVars(this);
				FtueManager.getInstance().saveRms();
				setCurrentRunIndex(currentBallCounter);
			}
			WorldOfCricketEngine.getInstance().resetBall();
			return;

		}

		if (!isWideBall && !isNoBall) {

			// Only legal balls count toward a test match's per-day total.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
				WorldOfCricketEngine.getInstance().getCurrentMatch().incrementBallsThorwnInaDay();
			}
			currentBallCounter++;
			FtueManager.getInstance().updateGameVars(this);
			FtueManager.getInstance().saveRms();
			// The run index follows the ball just counted, so after the third legal ball it is 3.
			setCurrentRunIndex(currentBallCounter);
			bowlers.get(currentBowler).addBallsThrown(1);
			getCurrentStrikeBatsman().addBallFaced(1);

		}

		else {
			FtueManager.getInstance().updateGameVars(this);
			// The extra value, 2 for a no-ball and 1 for a wide, goes only to analytics; the team
			// and the bowler are charged one run in both cases.
			if (isNoBall)
				extra = 2;
			else if (isWideBall)
				extra = 1;
			WorldOfCricketAchievement.checkAchievement(1);

			runs++; // Wide and No Ball also Add the Runs
			WideBallCounter++;
			bowlers.get(currentBowler).addRunsGiven(1); // adding run to
			// bowler's runsGiven

			bowlers.get(currentBowler).addWideBallsThrown(1);
		}
		// Ball analytics are sent only while the human side is batting.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {// real batsman is batting
			CustomAnalytics.Ball(WorldOfCricketEngine.currentShotAngle, WorldOfCricketEngine.currentTimimng,
					WorldOfCricketEngine.currentShotRuns, extra, WorldOfCricketEngine.isCurrentWicket,
					WorldOfCricketEngine.currentShotPlayermovement);
		}
		WorldOfCricketEngine.getInstance().resetBall();

		// In this mode an over also closes when the innings reaches the match's total balls
		// mid-over, but overThrown rises only on a full over. For example, with 2 max overs and 12
		// total balls, the twelfth ball makes overThrown 2 and balls thrown 12, so all overs are
		// marked completed and the ball counter stays at 6. Below the limit, the counter resets
		// and either the AI bowler change (human batting) or the over-complete flag (human
		// bowling) is set.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

			if ((currentBallCounter >= 6 || WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning()
					.getBallsThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls())
					&& !isWideBall && !isNoBall) {

				if (currentBallCounter >= 6) {
					this.overThrown++;
				}
				if (this.overThrown >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers()) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning()
							.getBallsThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls()) {

						WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
					}

				} else {

					currentBallCounter = 0;
					swapBatsmans = true;
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

						setAiNewBowler = true;
					} else {
						WorldOfCricketEngine.getInstance().setOverCompleted(true);
					}
				}

			}

		} else {
			// Here only a sixth legal ball closes an over. A test match never ends on overs in
			// this branch and always moves to the next bowler. Other matches end once overThrown
			// reaches max overs.
			if (currentBallCounter >= 6 && !isWideBall && !isNoBall) {
				currentBallCounter = 0;

				this.overThrown++;
				swapBatsmans = true;
				MultiplayerHandler.getInstance().setStopSendingBowlerReady(true);
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

						setAiNewBowler = true;
					} else {
						WorldOfCricketEngine.getInstance().setOverCompleted(true);
					}

				} else {
					if (this.overThrown >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers()) {
						WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
					} else {

						if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

							setAiNewBowler = true;
						} else {
							WorldOfCricketEngine.getInstance().setOverCompleted(true);
						}
					}
				}

			}
		}
		System.out.println("CurrentBall at ballthrow 1 : " + currentBallCounter);
	}

	public void setSetAiNewBowler(boolean setAiNewBowler) {
		this.setAiNewBowler = setAiNewBowler;
	}

	/**
	 * Acts only when ballThrown left the flag set, and clears it in both modes, so repeated calls
	 * do nothing until the next over ends. Outside multiplayer the captain AI picks the next
	 * bowler, passing true when the current bowler's type is 0, and then resets the field. In
	 * multiplayer it moves to the next-bowler menu through engine state 50 and game state 7.
	 */
	public void setAiNewBowler() {
		if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (setAiNewBowler) {
				boolean isSpinner = false;
				if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 0) {
					isSpinner = true;
				}
				this.setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner),
						false);
				WorldOfCricketEngine.getInstance().getCaptainAi().selectFieldPosition();
				setAiNewBowler = false;
			}
		} else {// next bowler multiplayer modes
			if (setAiNewBowler) {

				MultiplayerHandler.getInstance().setBowlerSelectionTrigger(false);

				NextBowlerMenu.getInstance().setMultiPlayerState(1);
				WorldOfCricketEngine.setWorldOfCricketEngineState(50);
				MultiplayerHandler.getInstance().setGameState(7);

				setAiNewBowler = false;
			}
		}
	}

	/**
	 * Performs the swap queued by applyInningMech at most once per over end.
	 */
	public void swapBatsManAfterEffect() {
		if (swapBatsmanAfterEffect) {
			swapBatsman();
			swapBatsmanAfterEffect = false;
		}
	}

	public void takeNextBowler() {

	}

	public void setWickets(int wickets) {
		this.wickets = wickets;
	}

	public int getWickets() {
		return wickets;
	}

	/**
	 * Exchanges the two indices only; it does not change the set flags or load timing images.
	 */
	public void swapBatsman() {
		int tmp = currentStrikeBatsman;
		currentStrikeBatsman = currentNonBatsman;
		currentNonBatsman = tmp;
	}

	/**
	 * Counts the wicket at once but only flags the striker; applyInningMech later decides which
	 * slot becomes empty.
	 */
	public void strikeBatsmanOut() {
		strikeBatsmanOut = true;
		wickets++;
	}

	public void nonStrikeBatsmanOut() {
		nonStrikeBatsmanOut = true;
		wickets++;
	}

	/**
	 * Turns this ball's wicket flags into cleared slot flags and tells the engine a wicket fell,
	 * whichever side is batting. Call it after ballThrown and before swapBatsManAfterEffect. It
	 * clears all three per-ball flags on exit, so each wicket is applied only once.
	 */
	public void applyInningMech() {
		if (swapBatsmans) {
			swapBatsmanAfterEffect = true;

			// the batsmen are swapped later, so the out batsman's slot is the other one
			if (strikeBatsmanOut) {

				if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
					this.isNonStrikeBatsManSet = false;

				} else {
					this.isNonStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
			// With a swap queued, a non-striker who is out ends up at the strike end after the
			// swap, so the strike slot is the one emptied.
			if (nonStrikeBatsmanOut) {

				if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
					this.isStrikeBatsManSet = false;

				} else {
					this.isStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
		} else {
			// With no swap pending, each dismissed batsman's own slot is the one emptied.
			if (strikeBatsmanOut) {

				if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
					this.isStrikeBatsManSet = false;

				} else {
					this.isStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
			if (nonStrikeBatsmanOut) {

				if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
					this.isNonStrikeBatsManSet = false;
				} else {
					this.isNonStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
		}
		strikeBatsmanOut = false;
		nonStrikeBatsmanOut = false;
		swapBatsmans = false;
	}

	/**
	 * A player counts as loaded once its main timing bar image exists; the HUD image is not
	 * checked.
	 */
	public boolean isLoaded(PlayingPlayer p) {
		return p.timingBarImage != null;
	}

	/**
	 * Recycles and nulls both images, so isLoaded turns false and the next set call for this
	 * player rebuilds them through loadTimerBarImages.
	 */
	public void unload(PlayingPlayer p) {
		if (p.hudTimingBarImage != null) {
			p.hudTimingBarImage.recycle();
			p.hudTimingBarImage = null;
		}
		if (p.timingBarImage != null) {
			p.timingBarImage.recycle();
			p.timingBarImage = null;
		}
	}

	/**
	 * Sets the index without loading timing images, unlike setCurrentStrikeBatsman.
	 */
	public void setCurrentStrikeBatsmanVarOnly(int strikeBatsman) {
		this.currentStrikeBatsman = strikeBatsman;
	}

	/**
	 * An index of -1 is treated as the first batsman. Other out-of-range values reach
	 * ArrayList.get and throw. Timing images are built only if this player has none yet.
	 */
	public void setCurrentStrikeBatsman(int strikeBatsman) {
		if (strikeBatsman == -1) {
			strikeBatsman = 0;
		}
		this.currentStrikeBatsman = strikeBatsman;
		if (!isLoaded(this.batsman.get(strikeBatsman))) {
			loadTimerBarImages(this.batsman.get(strikeBatsman));
		}
	}

	public void setCurrentNonBatsmanVar(int nonBatsman) {
		this.currentNonBatsman = nonBatsman;
	}

	/**
	 * Unlike the striker setter, -1 is not mapped here, so the index must already be valid.
	 */
	public void setCurrentNonBatsman(int nonBatsman) {
		this.currentNonBatsman = nonBatsman;
		if (!isLoaded(this.batsman.get(nonBatsman))) {
			loadTimerBarImages(this.batsman.get(nonBatsman));
		}
	}

	/**
	 * Installs a bowler. -1 or an index past the end falls back to the last bowler, so with 11
	 * bowlers a request for 15 becomes 10. The bowler is marked as used. Its Bowler object and
	 * delivery list are built only the first time the player bowls.
	 */
	public void setCurrentBowler(int bowler, boolean isFirstBowler) {

		if ((bowler == -1) || bowlers.size() <= bowler) {
			bowler = bowlers.size() - 1;

		}
		this.currentBowler = bowler;
		// mark this bowler as used
		bowlers.get(currentBowler).setCurrentBowlerUsedStatus(1);
		PlayingPlayer player = bowlers.get(currentBowler);
		if (player.getBallerObject() == null) {
			int playerId = player.getPlayerId();
			player.setBallerObject(new Bowler(playerId));
			UpgradeLevel u = UpgradeManager.getInst().getBowlingUpgradeLevel(player);
			u.getTiming();
			int del[] = u.getDeliveries(player);
			for (int i = 0; i < del.length; i++) {
				DeliveryType deliveryType = PlayerManager.getInst().getDeliveryType(del[i]);

				int minSpeed = UpgradeManager.getInst().getMinBowlingSpeed(u, player);
				int maxSpeed = UpgradeManager.getInst().getMaxBowlingSpeed(u, player);

				// findItemInArray gives -1 when the bowling team is not listed; for listed teams
				// the easier speed range replaces the normal one.
				if (WorldOfCricketProjectHelper.findItemInArray(getBowlingTeamId(),
						PlayerManager.EAZY_TEAMS) != -1) {

					minSpeed = UpgradeManager.getInst().getMinBowlingSpeedEazy(u, player);
					maxSpeed = UpgradeManager.getInst().getMaxBowlingSpeedEazy(u, player);
				}

				ArrayList<Delivery> deliveries = player.getBallerObject().getDeliveries();
				// Each delivery's speeds are percentages of the upgrade range: a minSpeed of 120
				// with a min-speed percent of 80 gives 96, truncated to int. The swing or spin
				// bounds are scaled the same way.
				deliveries.add(new Delivery(deliveryType.getGridsAllowed(), (int) ((double) minSpeed * deliveryType.getMinSpeedPer() / 100.0), (int) ((double) maxSpeed * deliveryType.getMaxSpeedPer() / 100.0), deliveryType.getRestitution(), deliveryType.getBowlerDirection(), deliveryType.getVspeed(), new double[] { UpgradeManager.getInst().getMinSwingSpin(u, player) * deliveryType.getSwingPerMin() / 100, UpgradeManager.getInst().getMaxSwingSpin(u, player) * deliveryType.getSwingPerMax() / 100 }, (double) deliveryType.getChances()));
			}

			player.getBallerObject().setBowlerType(player.getBowlerType());
			player.getBallerObject().setleftHanded(player.isLeftHandBowlerType());
			// Type and handedness are set before the first delivery is generated.
			player.getBallerObject().generateNextDelivery();

		}

		// the over complete call is skipped for the first bowler
		WorldOfCricketEngine.getInstance().getCaptainAi().selectBowlerSideRadomly();
		// The over-complete flag is raised only while the human side bats.
		if (!isFirstBowler) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				WorldOfCricketEngine.getInstance().setOverCompleted(true);
			}
		}

		// A new bowler starts the over's run index at 0.
		setCurrentRunIndex(0);
	}

	public PlayingPlayer getCurrentStrikeBatsman() {
		return batsman.get(currentStrikeBatsman);
	}

	public int getCurrentStrikeBatsmanVar() {
		return currentStrikeBatsman;
	}

	public int getCurrentNonStrikeBatsmanVar() {
		return currentNonBatsman;
	}

	/**
	 * Falls back instead of throwing on a bad index: one past the end, such as 12 with 11 batsmen,
	 * gives the last batsman, and a negative index gives the first. An empty list still throws
	 * from the final get.
	 */
	public PlayingPlayer getNonCurrentStrikeBatsman() {
		try {
			return batsman.get(currentNonBatsman);
		} catch (Exception e) {

			try {
				if (currentNonBatsman >= batsman.size()) {
					return batsman.get(batsman.size() - 1);
				}
			} catch (Exception e2) {
				return batsman.get(0);
			}
			return batsman.get(0);
		}
	}

	public int getCurrentStrikeBatsmanIndex() {
		return currentStrikeBatsman;
	}

	public PlayingPlayer getCurrentBaller() {

		return bowlers.get(currentBowler);
	}

	public int getRuns() {
		return runs;
	}

	public void setRuns(int runs) {
		this.runs = runs;
	}

	/**
	 * Exactly 4 or 6 also counts as a boundary; any other value, including 5, only adds to runs.
	 */
	public void addRuns(int runs) {
		if (runs == 4)
			totalFour++;
		if (runs == 6)
			totalSix++;
		this.runs += runs;
	}

	public int getBattingTeamId() {
		return battingTeamId;
	}

	public void setBattingTeamId(int battingTeamId) {
		this.battingTeamId = battingTeamId;
	}

	public int getBowlingTeamId() {
		return bowlingTeamId;
	}

	public void setBowlingTeamId(int bowlingTeamId) {
		this.bowlingTeamId = bowlingTeamId;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public int getTotalSix() {
		return totalSix;
	}

	public void setTotalSix(int totalSix) {
		this.totalSix = totalSix;
	}

	public int getTotalFour() {
		return totalFour;
	}

	public void setTotalFour(int totalFour) {
		this.totalFour = totalFour;
	}

	public int getOverThrown() {
		return overThrown;
	}

	public void setOverThrown(int overThrown) {
		this.overThrown = overThrown;
	}

	public int getCurrentBallCounter() {
		return currentBallCounter;
	}

	public void setCurrentBallCounter(int currentBallCounter) {
		this.currentBallCounter = currentBallCounter;
	}

	public int getBallsThrown() {

		return (int) ((overThrown * 6) + currentBallCounter);
	}

	/**
	 * currentBallCounter / 6 is integer division, so 3 overs and 4 balls give 3.0; only a counter
	 * of 6 adds a whole over.
	 */
	public float getOversThrown() {

		return overThrown + (currentBallCounter / 6);
	}

	/**
	 * For example, 45 runs from 27 balls is 4.5 overs, giving 10.0 after rounding to two places.
	 * No balls bowled, or a non-positive rate, gives 0.
	 */
	public double getRunRate() {
		float runsScored = getRuns();
		float oversThrown = ((float) getBallsThrown() / 6);
		if (oversThrown <= 0)
			return 0;
		float runRate = runsScored / oversThrown;
		runRate = WorldOfCricketProjectHelper.getDecimal2Places(runRate);
		if (runRate <= 0)
			return 0;
		return runRate;
	}

	/**
	 * For example, with a target of 150, 100 runs, 120 total balls and 60 bowled, 50 runs over 10
	 * overs gives 5.0. It returns 0 when no balls remain or the target is already reached.
	 */
	public double getReQuiredRunRate() {
		float remainingTarget = getTarget() - getRuns();
		float remaingOvers = ((float) (getTotalBalls() - getBallsThrown()) / 6);
		if (remaingOvers <= 0)
			return 0;
		float rrunRate = remainingTarget / remaingOvers;
		rrunRate = WorldOfCricketProjectHelper.getDecimal2Places(rrunRate);
		if (rrunRate <= 0)
			return 0;
		return rrunRate;
	}

	public ArrayList<PlayingPlayer> getBatsman() {
		return batsman;
	}

	public void setBatsman(ArrayList<PlayingPlayer> batsman) {
		this.batsman = batsman;
	}

	public ArrayList<PlayingPlayer> getBowlers() {
		return bowlers;
	}

	public void setBowlers(ArrayList<PlayingPlayer> bowlers) {
		this.bowlers = bowlers;
	}

	public boolean isBatting() {
		return isBatting;
	}

	public void setBatting(boolean isBatting) {
		this.isBatting = isBatting;
	}

	public int getCurrentNonBatsman() {
		return currentNonBatsman;
	}

	public int getCurrentBowler() {
		return currentBowler;
	}

	public PlayingPlayer getCurrentBowlerObj() {
		return bowlers.get(currentBowler);
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getWideBallCounter() {
		return WideBallCounter;
	}

	/**
	 * Reused result lists: each getTop call refills and reorders the same object, so a list
	 * returned earlier changes on the next call.
	 */
	ArrayList<PlayingPlayer> sortedBatsman_wrt_Score = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBowler_wrt_Score = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBatsman_wrt_Skill = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBowler_wrt_Skill = new ArrayList<PlayingPlayer>();

	/**
	 * Comparable used
	 */
	public ArrayList<PlayingPlayer> getTopScoredBatsMan() {
		// The static engine flags are reset and then set just before sorting, so PlayingPlayer's
		// natural ordering follows them. They stay set after return.
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = true;
		WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = true;
		sortedBatsman_wrt_Score.removeAll(sortedBatsman_wrt_Score);
		sortedBatsman_wrt_Score.addAll(batsman);
		Collections.sort(sortedBatsman_wrt_Score);

		return sortedBatsman_wrt_Score;
	}

	/**
	 * Reaching the target exactly also returns true.
	 */
	public boolean isRunHigherThenTarget() {
		return runs >= target;
	}

	public ArrayList<PlayingPlayer> getSortedBatsman_wrt_Score() {
		return sortedBatsman_wrt_Score;
	}

	/**
	 * Comparable used
	 */
	public ArrayList<PlayingPlayer> getTopScoredBowler() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = false;
		WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = true;
		sortedBowler_wrt_Score.removeAll(sortedBowler_wrt_Score);
		sortedBowler_wrt_Score.addAll(bowlers);
		Collections.sort(sortedBowler_wrt_Score);

		return sortedBowler_wrt_Score;
	}

	public ArrayList<PlayingPlayer> getSortedBowler_wrt_Score() {
		return sortedBowler_wrt_Score;
	}

	/**
	 * Comparable used
	 */
	public ArrayList<PlayingPlayer> getTopSkillBatsMan() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = true;
		WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL = true;
		sortedBatsman_wrt_Skill.removeAll(sortedBatsman_wrt_Skill);
		sortedBatsman_wrt_Skill.addAll(batsman);
		Collections.sort(sortedBatsman_wrt_Skill);

		return sortedBatsman_wrt_Skill;
	}

	/**
	 * Comparable used
	 */
	public ArrayList<PlayingPlayer> getTopSkillBowler() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = false;
		WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL = true;
		sortedBowler_wrt_Skill.removeAll(sortedBowler_wrt_Skill);
		sortedBowler_wrt_Skill.addAll(bowlers);
		Collections.sort(sortedBowler_wrt_Skill);

		return sortedBowler_wrt_Skill;
	}

	/**
	 * Asks every bowler to reset its own status, including those not yet used.
	 */
	public void resetBowlerStatus() {
		for (int i = 0; i < bowlers.size(); i++) {
			bowlers.get(i).resetBowlerStatus();
		}
	}

	public int getCurrentRunIndex() {
		return currentRunIndex;
	}

	public void setCurrentRunIndex(int currentRunIndex) {
		this.currentRunIndex = currentRunIndex;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeBoolean(bos, isStrikeBatsManSet);
		Util.writeBoolean(bos, isNonStrikeBatsManSet);
		Util.writeInt(bos, runs, 4);
		Util.writeInt(bos, battingTeamId, 4);
		Util.writeInt(bos, bowlingTeamId, 4);

		Util.writeBoolean(bos, complete);

		Util.writeInt(bos, totalSix, 4);
		Util.writeInt(bos, totalFour, 4);
		Util.writeInt(bos, overThrown, 4);
		Util.writeInt(bos, currentBallCounter, 4);
		Util.writeInt(bos, WideBallCounter, 4);
		Serilize.serialize(batsman, bos);
		Serilize.serialize(bowlers, bos);

		Util.writeBoolean(bos, isBatting);

		Util.writeSignedInt(bos, currentStrikeBatsman, 4);
		Util.writeSignedInt(bos, currentNonBatsman, 4);

		Util.writeSignedInt(bos, currentBowler, 4);
		Util.writeInt(bos, target, 4);
		Util.writeInt(bos, wickets, 4);

		Util.writeInt(bos, totalBalls, 4);

		Util.writeInt(bos, randomSoundCounter, 4);

		Util.writeBoolean(bos, stopNextSound);

		Util.writeInt(bos, currentRunIndex, 4);

		Util.writeBoolean(bos, setAiNewBowler);
		Util.writeBoolean(bos, swapBatsmanAfterEffect);

		Util.writeBoolean(bos, this.swapBatsmans);
		Util.writeBoolean(bos, this.strikeBatsmanOut);
		Util.writeBoolean(bos, this.nonStrikeBatsmanOut);
		Util.writeIntArray(bos, lastOver);

		Util.writeInt(bos, veryEarlyShot, 4);
		Util.writeInt(bos, earlyShot, 4);
		Util.writeInt(bos, perfectShot, 4);
		Util.writeInt(bos, lateShot, 4);
		Util.writeInt(bos, veryLateShot, 4);
		Util.writeInt(bos, missedShot, 4);
		Util.writeInt(bos, wrongShot, 4);

		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		isStrikeBatsManSet = Util.readBoolean(bis);
		isNonStrikeBatsManSet = Util.readBoolean(bis);
		runs = Util.readInt(bis, 4);
		battingTeamId = Util.readInt(bis, 4);
		bowlingTeamId = Util.readInt(bis, 4);
		complete = Util.readBoolean(bis);
		totalSix = Util.readInt(bis, 4);
		totalFour = Util.readInt(bis, 4);
		overThrown = Util.readInt(bis, 4);
		currentBallCounter = Util.readInt(bis, 4);
		WideBallCounter = Util.readInt(bis, 4);
		batsman = (ArrayList<PlayingPlayer>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		bowlers = (ArrayList<PlayingPlayer>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		isBatting = Util.readBoolean(bis);

		currentStrikeBatsman = Util.readSignedInt(bis, 4);
		currentNonBatsman = Util.readSignedInt(bis, 4);

		currentBowler = Util.readSignedInt(bis, 4);
		target = Util.readInt(bis, 4);
		wickets = Util.readInt(bis, 4);
		totalBalls = Util.readInt(bis, 4);

		randomSoundCounter = Util.readInt(bis, 4);
		stopNextSound = Util.readBoolean(bis);

		currentRunIndex = Util.readInt(bis, 4);
		setAiNewBowler = Util.readBoolean(bis);
		swapBatsmanAfterEffect = Util.readBoolean(bis);

		this.swapBatsmans = Util.readBoolean(bis);
		this.strikeBatsmanOut = Util.readBoolean(bis);
		this.nonStrikeBatsmanOut = Util.readBoolean(bis);
		// The array read here replaces lastOver, so earlier callers of getLastOver keep the old
		// array.
		lastOver = Util.readIntArray(bis);

		veryEarlyShot = Util.readInt(bis, 4);
		earlyShot = Util.readInt(bis, 4);
		perfectShot = Util.readInt(bis, 4);
		lateShot = Util.readInt(bis, 4);
		veryLateShot = Util.readInt(bis, 4);
		missedShot = Util.readInt(bis, 4);
		wrongShot = Util.readInt(bis, 4);

		return bis;
	}

	/**
	 * Per-innings tallies of shot timing results. Callers raise them through the increment
	 * methods, and they are persisted last in the serialized record.
	 */
	private int veryEarlyShot;
	private int earlyShot;
	private int lateShot;
	private int missedShot;

	private int veryLateShot;

	private int perfectShot;

	private int wrongShot;

	public void incrementVeryEarlyShot() {
		this.veryEarlyShot++;
	}

	public void incrementEarlyShot() {
		this.earlyShot++;
	}

	public void incrementPerfectShot() {
		this.perfectShot++;
	}

	public void incrementLateShot() {
		this.lateShot++;
	}

	public void incrementVeryLateShot() {
		this.veryLateShot++;
	}

	public void incrementMissedShot() {
		this.missedShot++;
	}

	public void incrementWrongShot() {
		this.wrongShot++;
	}

	/**
	 * Stores the given array itself; later writes by the caller change this innings' record.
	 */
	public void setLastOver(int[] lastOver) {
		this.lastOver = lastOver;
	}

	public int getVeryEarlyShot() {
		return veryEarlyShot;
	}

	public int getEarlyShot() {
		return earlyShot;
	}

	public int getLateShot() {
		return lateShot;
	}

	public int getVeryLateShot() {
		return veryLateShot;
	}

	public int getMissedShot() {
		return missedShot;
	}

	public int getPerfectShot() {
		return perfectShot;
	}

	public int getWrongShot() {
		return wrongShot;
	}

}

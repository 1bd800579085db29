/*
 * Moves the two running batsmen between the creases. init places both runners at their ends.
 * runAgain starts, extends or turns back a run, triggered by the run and cancel buttons or by the
 * AI logic. update advances both runners by elapsed wall-clock time. Each Runner reports back
 * through runCompleted, which settles a run only once both have arrived. Runs build up in
 * totalRunsTaken until disbaleRunButton passes them on. setEngine must come before load and init,
 * which convert coordinates through the engine, and setRuunerButton must come before
 * disbaleRunButton.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.score.ScoreChecker;

public class RunnerManager implements RunnerListener {
	
	/**
	 * Both runners report to this manager through RunnerListener. swapMultiplayer and a cancelled
	 * runAgain exchange these two references, while each Runner keeps its own position, targets
	 * and direction.
	 */
	Runner strikeEndBatsman = new Runner(this);
	Runner nonStrikeEndBatsman = new Runner(this);
	
	WorldOfCricketEngine engine;
	
	public int nonStrikeBatsmanMapX;
	public int nonStrikeBatsmanMapY;
	
	GameButton runerButton;
	GameButton runerCancelButton;
	
	public GAnim forwardAnimations []= new GAnim[2];
	public GAnim backwardAnimations []= new GAnim[2];
	
	public GAnim forwardShadowAnimations []= new GAnim[2];
	public GAnim backwardShadowAnimations []= new GAnim[2];
	
	/**
	 * Animation indices in the GTantra set passed to load, paired position for position with the
	 * animation arrays above.
	 */
	public int forwardAnimationsIndex []={12,13};
	public int backwardAnimationsIndex []={14,15};
	
	/**
	 * Set by the first runAgain and cleared only by reset. Until it is set, paint shows the idle
	 * non-striker animation instead of the runners and update does not move them; once it is set,
	 * init does nothing.
	 */
	public boolean initRun = false;
	boolean madeRun = false;
	
	/**
	 * Chooses the broken-stump animation over the standing one in paint.
	 */
	private boolean breakWickets = false;
	/**
	 * True from runAgain until runCompleted sees both runners arrive. It gates stopRunners, the
	 * AI's next run and how runAgain reads the run and cancel buttons.
	 */
	private boolean stillRunning = false;
	
	int totalRunsTaken = 0;
	
	/**
	 * While true, a completed run is not added to totalRunsTaken.
	 */
	boolean alreadyOut = false;
	
	static RunnerManager inst;
	GAnim nonStrikeBatsmanAnim;
	
	public ENAnimation runnersPitch;
	/**
	 * Map Y range of the first crease entry, from one perspective height above it down to the
	 * entry itself; both stay -1 until load. paintRunnerShaddow measures runner Y from minY.
	 */
	private double minY = -1;
	private double maxY = -1;
	
	
	public ENAnimation stadingStumpAnimation;
	public ENAnimation breakingStumpAnimation;
	
	public boolean isResetTheView = false;

	/**
	 * Wall-clock time of the last update, used to work out each frame's delay. init and the first
	 * runAgain refresh it so the first step does not include idle time.
	 */
	long timeHolder;

	public void setTimeHolder(long timeHolder) {
		this.timeHolder = timeHolder;
	}

	/**
	 * Puts both runners back to state 0 and clears the run, out, AI and view flags so the next
	 * init can place the runners again. The stump positions and animations built by load are kept.
	 */
	public void reset() {
		initRun = false;
		strikeEndBatsman.setState(0);
		nonStrikeEndBatsman.setState(0);
		breakWickets = false;
		totalRunsTaken = 0;
		alreadyOut = false;
		isResetTheView = false;
		isRunningEnabled = false;
		isAddRunEnabled = false;
		
		aiRunsCanTaken = 0 ;
		stillRunning = false ;
		setRunningEnabled(false) ;
		setAddRunEnabled(false);
	}

	public void setRuunerButton(GameButton runerButton, 	GameButton runerCancelButton) {
		this.runerButton = runerButton;
		this.runerCancelButton = runerCancelButton;
	}

	public void swapMultiplayer() {
		Runner tmp = strikeEndBatsman;
		strikeEndBatsman = nonStrikeEndBatsman;
		nonStrikeEndBatsman = tmp;
	}

	public void setEngine(WorldOfCricketEngine engine) {
		this.engine = engine;
	}

	public void setNonStrikeBatsmanAnim(GAnim nonStrikeBatsmanAnim) {
		this.nonStrikeBatsmanAnim = nonStrikeBatsmanAnim;
	}
	public void setBreakingStumpAnimation(ENAnimation breakingStumpAnimation) {
		this.breakingStumpAnimation = breakingStumpAnimation;
	}
	
	public void setBreakWickets(boolean breakWickets) {
		this.breakWickets = breakWickets;
	}
	
	public boolean isBreakWickets() {
		return breakWickets;
	}

	
	
	public static RunnerManager getInst() {
		if(null == inst) {
			inst = new RunnerManager();
		}
		return inst;
	}

	public void setNonStrikeBatsmanMapX(int nonStrikeBatsmanMapX) {
		this.nonStrikeBatsmanMapX = nonStrikeBatsmanMapX;
	}

	public void setNonStrikeBatsmanMapY(int nonStrikeBatsmanMapY) {
		this.nonStrikeBatsmanMapY = nonStrikeBatsmanMapY;
	}
	
	/**
	 * State 4 is applied only while a run is in progress, so calling this when idle leaves state-0
	 * runners as they are.
	 */
	public void stopRunners(){
		if(isStillRunning()){
			strikeEndBatsman.setState(4);
			nonStrikeEndBatsman.setState(4);
		}
	}




	int stumpX ; 
	int stumpY ;
	ENAnimationGroup  stumsGroup ;
	
	/**
	 * Forward and backward runner animations come from tantra indices 12, 13 and 14, 15. The
	 * shadow animations come from the runner shadow set, in the order 0, 3 for forward and 2, 1
	 * for backward.
	 */
	public void load(GTantra tantra,ENAnimationGroup stumps, int stumpX , int stumpY)
	{
		for(int i =0 ; i < forwardAnimations.length ; i++)
		{
			forwardAnimations[i] = new GAnim(tantra,forwardAnimationsIndex[i]);
			backwardAnimations[i] = new GAnim(tantra,backwardAnimationsIndex[i]);
		}
		
		forwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG,0);
		forwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG,3);
		backwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG,2);
		backwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG,1);
		
		runnersPitch = stumps.getAnimation(16);
		
		minY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1] - 
			    GameConstants.BALL_PRESPECTIVE_HEIGHT);
		maxY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1]);
		
		this.stadingStumpAnimation = stumps.getAnimation(24);
		this.breakingStumpAnimation = stumps.getAnimation(15);
		
		this.stumpX = engine.convertCoordinateToMapXScale(stumpX);
		this.stumpY = engine.convertCoordinateToMapYScale(stumpY);
		this.stumsGroup = stumps; 
		
		
	}

	/**
	 * Stumps are drawn first so the runners appear over them; camX and camY turn map coordinates
	 * into screen coordinates.
	 */
	public void paint(Canvas c, Paint p,int camX ,int camY) {
		if(breakWickets){
			breakingStumpAnimation.render(c, stumpX - camX	, stumpY - camY , stumsGroup, p, false);
		}else{
			stadingStumpAnimation.render(c, stumpX- camX, stumpY - camY, stumsGroup, p, false);
		}
		
		// Before a run starts, only the non-striker's idle animation is drawn, scaled by the field
		// zoom percentage about the fielding map centre; for example, a ZOOM_VALUE_OF_FIELD of 50
		// gives a scale of 0.5. save and restore keep that scale from reaching later drawing.
		if( !initRun ) {
			c.save();
			float scale = ((float )GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
			int px = FielderManager.getInstance().getMapCenterX() - camX;
			int py = FielderManager.getInstance().getMapCenterY() - camY;
			c.scale(scale,scale,px,py);
			nonStrikeBatsmanAnim.render(c, nonStrikeBatsmanMapX - camX, nonStrikeBatsmanMapY - camY, 0, true, p);
			c.restore();
		}else {
			strikeEndBatsman.paint(c, p,camX ,camY);
			nonStrikeEndBatsman.paint(c, p,camX ,camY);
		}
	}
	
	/**
	 * Draws the pitch bar at a fixed screen position and places each runner's shadow marker along
	 * it according to the runner's map Y.
	 */
	public void paintRunnerShaddow(Canvas c, Paint p,int camX ,int camY ) {
		
		int _x = GameConstants.RUNNER_BAR_X;
		int _y = GameConstants.RUNNER_BAR_Y;
		int w = GameConstants.RUNNER_BAR_W;
		
		runnersPitch.render(c,  _x, _y, null, p, false);
		
		// From here, marker offsets are measured from RUNNER_BAR_X minus half the bar width.
		_x -= w/2;
		
        // The Y span the runners cover (perspective height scaled by field zoom) is stretched over
        // the bar width. For example, with width 200 and maxH 100, a runner 25 map units past minY
        // is drawn 50 pixels along.
        double maxH = (double)GameConstants.BALL_PRESPECTIVE_HEIGHT * (double)GameConstants.ZOOM_VALUE_OF_FIELD / 100;
        double x = 0;
        // Before the run starts, the striker's marker stays at offset 0, while the non-striker's
        // marker is always placed from its Y.
        if(initRun){
			x = (strikeEndBatsman.getY() - minY) *(double) w / maxH;
        }
		strikeEndBatsman.paintShadowRun(c, p, _x + (int)x , _y);
		
		
		x = (nonStrikeEndBatsman.getY() - minY) *(double) w / maxH;
		nonStrikeEndBatsman.paintShadowRun(c, p, _x + (int)x , _y);
		
	}

	/**
	 * AI and multiplayer decisions are applied before movement. A run they start resets
	 * timeHolder, so its first step uses a delay near zero.
	 */
	public void update(boolean isAI) {
		updateRunnersAI();
		
		long delay = (System.currentTimeMillis()
				- timeHolder);

		timeHolder = System.currentTimeMillis();
		if (initRun) {
			strikeEndBatsman.update((int) delay);
			nonStrikeEndBatsman.update((int) delay);
		}
	}
	/**
	 * Number of runs the AI may still start before the throw, set by runnerAICalculation and
	 * counted down by updateRunnersAI.
	 */
	int aiRunsCanTaken = 0;
	long checkTime = 0;
	
	public void updateRunnersAI() {

		// In multiplayer, the multiplayer handler drives the runners and this AI is skipped.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			MultiplayerHandler.getInstance().updateRunnersMultiplayer();
			return;
		}
		// Decides only between runs, never mid-run; once the keeper has collected the ball, no
		// further run starts.
		if ( aiRunsCanTaken > 0 && !stillRunning ) {
			if(FielderManager.hasKeeparCollectedTheBall){
				return;
			}
			// Before the throw, each new run spends one credit. The add-run flag is set first so
			// that runCompleted counts the run.
			if ( !FielderManager.hasFilederThrewTheBall ) {
				aiRunsCanTaken --;
				getInst().setAddRunEnabled(true);
				runAgain(3);
				
			}else {
				
				
				// After the throw, a run starts only if the ball's remaining flight time is longer
				// than the time one run takes; no credit is spent on this path.
				WorldOfCricketBall b = WorldOfCricketEngine.getInstance().getBall();
				double time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(b.getZ(), b.getVel_z() );
            	double tComplete = ((double )((double) ACTUAL_DISTANCE*10)/Runner.RUNNER_SPEED)  ;
            	if(time > tComplete){
            		getInst().setAddRunEnabled(true);
            		runAgain(3);
            	}
            	
			}
			
		}
		
	}
	
	/**
	 * Map Y distance between the two ends, set by init and read by both run-time formulas.
	 */
	public static int ACTUAL_DISTANCE = 0;
	
	/**
	 * Estimates how many runs fit before the ball comes back. It adds the fielder's time to reach
	 * the ball to the flight time of a 30 degree throw from there to the keeper, divides by the
	 * time of one run and truncates. For example, 2.5 s to field plus 1.5 s in the air, over a 2 s
	 * run, gives 2.
	 */
	public void runnerAICalculation() {

		double timeForFielderToCatchTheBall = FielderManager.finalMinimumTime ;
		
		double keeparBallDistance = WorldOfCricketProjectHelper.getDistance(FielderManager.getInstance().getKeeparPositionX(), FielderManager.getInstance().getKeeparPositionY(), FielderManager.finalTargetX, FielderManager.finalTargetY);
		// Throw speed from the keeper distance at a 30 degree angle with gravity 9.8. Only its
		// vertical component is used, giving a flight time from ground level.
		double v = WorldOfCricketProjectHelper.getVelocity(keeparBallDistance, 0, 30, 9.8f);
		double vz = v * Math.sin(Math.toRadians(30));
		
		double timeForBallToComeBack = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0 , vz ); 
		
		double tComplete = ((double )((double)ACTUAL_DISTANCE*10)/Runner.RUNNER_SPEED)  ;

		aiRunsCanTaken = (int) ( ( timeForBallToComeBack + timeForFielderToCatchTheBall  )/ ( tComplete  ) );
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			aiRunsCanTaken =0;
		}
	}

	/**
	 * The striker starts at the batsman's own map position. Its start is crease entry (1 - side)
	 * one perspective height up, and its target is that entry's Y. The non-striker stands at entry
	 * side's Y and targets one perspective height up, so the two run in opposite directions over
	 * the same span. The side must be 0 or 1.
	 */
	public void init(Batsman batsman) {

		if (initRun) {
			return;
		}
		strikeEndBatsman.x = engine.convertCoordinateToMapXScale((int)batsman.getX());
		strikeEndBatsman.y = engine.convertCoordinateToMapYScale((int)batsman.getY());
		int index = 1 - batsman.getNonStrikeBatsmanSide();
		strikeEndBatsman.targetX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][0]);
		strikeEndBatsman.targetY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][1] );
		strikeEndBatsman.startX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][0]);
		strikeEndBatsman.startY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][1] - 
				GameConstants.BALL_PRESPECTIVE_HEIGHT);
		ACTUAL_DISTANCE = (int)Math.abs(strikeEndBatsman.targetY - strikeEndBatsman.startY);
		strikeEndBatsman.setRunningDirection(0);
		strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1],forwardShadowAnimations[0],forwardShadowAnimations[1]);
		

		nonStrikeEndBatsman.targetX = engine
				.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.getNonStrikeBatsmanSide()][0]);
		nonStrikeEndBatsman.targetY = engine
				.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.getNonStrikeBatsmanSide()][1] - 
						GameConstants.BALL_PRESPECTIVE_HEIGHT);
		nonStrikeEndBatsman.startX = nonStrikeEndBatsman.x = engine
				.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.getNonStrikeBatsmanSide()][0]);
		nonStrikeEndBatsman.startY =nonStrikeEndBatsman.y =  engine
				.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.getNonStrikeBatsmanSide()][1]);
		// maxY follows the non-striker's actual start, replacing the value set in load.
		maxY =  nonStrikeEndBatsman.y;
		nonStrikeEndBatsman.setRunningDirection(1);
		nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1],backwardShadowAnimations[0],backwardShadowAnimations[1]);

		timeHolder = System.currentTimeMillis();
	}

	public boolean isInitRun() {
		return initRun;
	}

	// buttonId 3 is the run button, 4 the run-cancel button
	public void runAgain(int buttonId) {
		checkTime = System.currentTimeMillis();
		// First call: cancel is ignored, and anything else starts both runners in state 1. An id
		// other than 3 or 4 starts the run but leaves the running flag off.
		if (!initRun) {
			
			if (buttonId == 3) {
				isRunningEnabled = true;
			}else if (buttonId == 4) {
				return;
			}
			
			strikeEndBatsman.setState(1);
			nonStrikeEndBatsman.setState(1);
			timeHolder = System.currentTimeMillis();
			initRun = true;
			stillRunning = true;
		}else{
			// Later calls: run pressed mid-run while already enabled is ignored; otherwise it
			// enables running and reverses both runners. Cancel acts only mid-run while enabled,
			// clearing the flag and turning both runners back; cancel between runs is ignored.
			if (buttonId == 3) {
				if(stillRunning){
					if(isRunningEnabled)
						return;
					isRunningEnabled = true;
				}else if(!stillRunning) {
					isRunningEnabled = true;
				}
			}else if (buttonId == 4) {
				if(stillRunning){
					if(!isRunningEnabled)
						return;
					isRunningEnabled = false;
				}else if(!stillRunning) {
					return;
				}
			}
			// Swapping start and target reverses each runner's leg, whether it sets off from a
			// crease for the next run or turns back from mid-pitch.
			double x = strikeEndBatsman.targetX;
			strikeEndBatsman.targetX = strikeEndBatsman.startX;
			strikeEndBatsman.startX = x;

			double y = strikeEndBatsman.targetY;
			strikeEndBatsman.targetY = strikeEndBatsman.startY;
			strikeEndBatsman.startY = y;

			x = nonStrikeEndBatsman.targetX;
			nonStrikeEndBatsman.targetX = nonStrikeEndBatsman.startX;
			nonStrikeEndBatsman.startX = x;

			y = nonStrikeEndBatsman.targetY;
			nonStrikeEndBatsman.targetY = nonStrikeEndBatsman.startY;
			nonStrikeEndBatsman.startY = y;

			strikeEndBatsman.setRunningDirection(1 - strikeEndBatsman.getRunningDirection());
			nonStrikeEndBatsman.setRunningDirection(1 - nonStrikeEndBatsman.getRunningDirection());

			// After the flip, a strike-end runner with direction 0 takes the forward set and the
			// other runner takes the backward set; direction 1 swaps the sets. This way the
			// animation follows the direction of travel, not the Runner object.
			int dir = 1 - strikeEndBatsman.getRunningDirection();
			if (dir != 0) {

				strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1],forwardShadowAnimations[0],forwardShadowAnimations[1]);
				nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1],backwardShadowAnimations[0],backwardShadowAnimations[1]);

			} else {
				nonStrikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1],forwardShadowAnimations[0],forwardShadowAnimations[1]);
				strikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1],backwardShadowAnimations[0],backwardShadowAnimations[1]);
			}
			
			strikeEndBatsman.setState(1);
			nonStrikeEndBatsman.setState(1);
			// Only a cancel also exchanges which Runner is held at each end.
			if (buttonId == 4) {
				
				Runner tmp = strikeEndBatsman;
				strikeEndBatsman = nonStrikeEndBatsman;
				nonStrikeEndBatsman = tmp;
				
			}
			stillRunning = true;
			
		}

	}

	/**
	 * Returns 1 when the runner held as non-strike-end has direction 0, otherwise 0. init gives
	 * that runner direction 1, so the result is 0 before any run.
	 */
	public int getBatsmanIndex() {
		int batsmanIndex= 0;
		if(nonStrikeEndBatsman.getRunningDirection() == 0) {
			batsmanIndex= 1;
		}else {
			batsmanIndex= 0;
		}
		return batsmanIndex;
		
		
	}

	/**
	 * Each Runner calls this on arrival, and nothing happens until both runCompleted flags are
	 * set, so a run is settled once. It is counted only with add-run enabled and nobody out.
	 * Clearing stillRunning then lets updateRunnersAI start another run.
	 */
	@Override
	public void runCompleted(Runner r) {
		if (strikeEndBatsman.runCompleted && nonStrikeEndBatsman.runCompleted) {
			if(isAddRunEnabled() && !alreadyOut)
				totalRunsTaken++;
			stillRunning  = false;

			setRunningEnabled(false);
			setAddRunEnabled(false);
		}
	}

	public boolean isRunningEnabled() {
		return isRunningEnabled;
	}

	public void setRunningEnabled(boolean isButtonEnabled) {
		this.isRunningEnabled = isButtonEnabled;
	}
	/**
	 * True while the current leg is a requested run; the run and cancel paths of runAgain read and
	 * flip it.
	 */
	boolean isRunningEnabled = false;

	public void setAddRunEnabled(boolean isAddRunEnabled) {
		this.isAddRunEnabled = isAddRunEnabled;
	}
	/**
	 * Must be true when a run finishes for runCompleted to count it; it is cleared after every
	 * settled run.
	 */
	boolean isAddRunEnabled = false;

	public int getTotalRunsTaken() {
		return totalRunsTaken;
	}

	public void setTotalRunsTaken(int totalRunsTaken) {
		this.totalRunsTaken = totalRunsTaken;
	}

	public boolean isAddRunEnabled() {
		return isAddRunEnabled;
	}

	public void setAlreadyOut(boolean alreadyOut) {
		this.alreadyOut = alreadyOut;
	}

	public boolean isStillRunning() {
		return stillRunning;
	}
	

	/**
	 * With b true, a nonzero total is passed to ScoreChecker; with b false or a zero total, the
	 * count is cleared. When batting with b true, the total (possibly 0) is also sent to the
	 * multiplayer handler. Both buttons' parents are then disabled, and isResetTheView stays true
	 * until reset.
	 */
	public void disbaleRunButton(boolean b) {
		if (totalRunsTaken != 0 && b) {
			ScoreChecker.getInst().runsTaken(totalRunsTaken);

		} else {
			totalRunsTaken = 0;

		}
		
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && b) {
			MultiplayerHandler.getInstance().sendTotalRuns(totalRunsTaken);
		}
		
		isAddRunEnabled = false;
		isRunningEnabled = false;
		runerButton.getParent().setEnable(false);
		runerCancelButton.getParent().setEnable(false);
		isResetTheView = true;
	}

	public GameButton getRunerButton() {
		return runerButton;
	}
	
	public GameButton getRunerCancelButton() {
		return runerCancelButton;
	}
	
	public boolean isResetTheView() {
		return isResetTheView;
	}
	
}

/*
 * Models one fielder as a per-frame state machine driven by the shared ball: update() moves the
 * fielder, detects when the ball is within reach and switches state, and paint() draws the
 * animation that matches the current state and facing direction. Facing directions are reduced to
 * eight indices by getAppropriateAnimIndex, and those indices select entries in the static
 * direction tables that point into the anims array. States should be entered through setState,
 * which resets the animation to play and fixes the throw or receive direction at that moment. A
 * throw hands the ball to the keeper, who then waits to receive it, runs behind the wicket, stumps
 * or settles. Catches and run-outs are reported to ScoreChecker and RunnerManager, and in
 * multiplayer the outcome is synchronised through MultiplayerHandler. The static timeStored
 * timestamp is shared by every fielder and is refreshed at the end of each update.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.score.ScoreChecker;

/**
 * Ordering compares vertical position only, through compareTo at the end of the class.
 */
public class Fielder implements Comparable<Fielder> {
	/**
	 * Ground position in world coordinates; paint subtracts the camera offset to get screen
	 * coordinates.
	 */
	double x, y;
	double	targetX, targetY;
	/**
	 * Heading in radians used for movement and the run animation; -1 marks a heading that is not
	 * yet computed, which run-towards-point fills in once per leg and reset restores.
	 */
	double	targetAngle		 = -1;
	public double speed			= GameConstants.FILEDER_SPEED;

	public void setTakeFourceCatch(boolean takeFourceCatch) {
		this.takeFourceCatch = takeFourceCatch;
	}

	/**
	 * State codes kept in state and switched on by both update and paint; the jump to 45–48 below
	 * is because those values are used directly as anims slots, not as states.
	 */
	public static final int STATE_IDOL = 0;
	public static final int STATE_GO_TO_CATCH = 1;
	public static final int STATE_RUN_TOWARDS_POINT = 2;
	public static final int STATE_FOLLOW_BALL = 3;
	public static final int STATE_THROW_BALL_BACK = 4;
	public static final int STATE_WAIT_TO_RECIVE = 5;
	public static final int STATE_CATCHING_BALL = 6;
	public static final int STATE_WAIT_TO_CATCH = 7;
	public static final int STATE_FIX_DIRECTION_IDOL = 8;
	public static final int RUN_BEHIND_WICKET = 9;
         public static final int DO_STUMPING = 10;
 public static final int WIN_STATE = 11;
      /**
       * These four values are anims indices for the pre-delivery poses and are rendered as
       * anims[index] directly in paintInPlayMode.
       */
      public static final int IDEL_BEFORE_READY_180_270 = 45;
      public static final int IDEL_BEFORE_READY_180_270_GO_READY = 46;
      public static final int IDEL_BEFORE_READY_270_0 = 47;
      public static final int IDEL_BEFORE_READY_270_0_GO_READY = 48;
      public static final int FIELDER_BALL_THROW_ANGLE = 30;
	
	/**
	 * Holds 49 slots so index 48, the highest pre-ready pose, fits; reset walks it from the start
	 * and stops at the first null slot.
	 */
	GAnim[] anims = new GAnim[49];
	int throwBackAnimDirection;
	int receiveBackAnimDirection;
	int fixDirectionIdol;
	/**
	 * Each table has eight entries, one per direction from getAppropriateAnimIndex: entry k is the
	 * pose facing k*45 degrees, so entry 0 faces +x and entry 2 faces +y.
	 */
	static int[]	runAnims	 = { 16, 15, 0, 1, 2, 3, 4, 17 };
	static int[]	catchAnims	 = { 19, 18, 5, 6, 7, 8, 9, 20 };
	static int[]	throwBallBack	 = { 22, 11, 10, 21, 12, 23, 14, 13 };
	static int[]	idolAnims	 = { 30, 29, 24, 25, 26, 27, 28, 44 };
	static int[]	winAnims	 = { 40, 39, 34, 35, 36, 37, 38, 41 };
         static int stumpingAnimation = 32;
        /**
         * Shared by every fielder; when true, run animations are rendered without looping.
         */
        public static  boolean pauseAllAnim = false;

	/**
	 * Changed through setState, except in reset, which assigns STATE_IDOL directly and skips the
	 * per-state setup.
	 */
	private int	state;
	private boolean isThrowingBack = false;
        private boolean isKeepar = false;
        private boolean reachedBehindWtk = false;
        private boolean isHavingBall = false;
        private boolean runToCatch = false;
        private boolean pauseRunAnim = false;
        int id;
        WorldOfCricketBall ballLocked;
        int origionalAngle = 0;
       /**
        * When set, a fielder in STATE_FOLLOW_BALL who reaches the ball goes to STATE_CATCHING_BALL
        * instead of throwing it back; reset clears it.
        */
       boolean takeFourceCatch = false;

	public void setOrigionalAngle(int origionalAngle) {
		this.origionalAngle = origionalAngle;
	}

	public int getOrigionalAngle() {
		return origionalAngle;
	}

         /**
          * Prepares this fielder as keeper for a new delivery by clearing the behind-wicket and
          * ball-held flags; state and position are left as they are.
          */
         public void resetKeepar()
         {
             isKeepar = true;
             reachedBehindWtk = false;
             isHavingBall = false;

         }
         public void setKeepar(boolean iskeepar)
         {
             this.isKeepar = iskeepar;
         }
         public boolean isKeepar()
         {
            return isKeepar;
         }

        public void setHavingBall(boolean isHavingBall)
        {
            this.isHavingBall = isHavingBall;
        }

        public boolean isHavingBall()
        {
            return this.isHavingBall;
        }

        public void setReachedBehindWtk(boolean reachedBehindWtk)
        {
            this.reachedBehindWtk = reachedBehindWtk;
        }

        public void setSpeed(double speed)
        {
            this.speed = speed;
        }

        public boolean isReachedBehindWkt()
        {
            return this.reachedBehindWtk;
        }

        /**
         * Faces the win pose toward the ball shadow using the same eight-way mapping; it needs
         * ballLocked to be non-null.
         */
        public void setAllWinAngles()
        {
            double dx = ballLocked.getShadowX() - x;
            double dy = ballLocked.getShadowY() - y;
            double paintAngle = Math.toDegrees(Math.atan2(dy, dx));
                winAngleIndex = getAppropriateAnimIndex(paintAngle);
        }

         /**
          * Setup here must happen before the state is stored, because update checks animation
          * frame numbers (throw release at 6, catch at 3, stumping at 4) that only mean something
          * if the animation was reset on entry.
          */
         public void setState(int state) {

       

            if (state == Fielder.DO_STUMPING) {
                anims[stumpingAnimation].reset();

            }

            if (state == Fielder.STATE_THROW_BALL_BACK) {
                // Cleared so the ball is released only once during this throw, at frame 6 in
                // update.
                isThrowingBack = false;
                // The throw direction is frozen from the ball shadow now and is not recomputed
                // while the throw animation plays.
                double dx = ballLocked.getShadowX() - x;
                double dy = ballLocked.getShadowY() - y;
                double paintAngle = Math.toDegrees(Math.atan2(dy, dx));
                throwBackAnimDirection = getAppropriateAnimIndex(paintAngle);
                anims[throwBallBack[throwBackAnimDirection]].reset();
                pauseRunAnim = false;


            }


            // Both states share the catch table and receiveBackAnimDirection; when the keeper is
            // switched here during a throw, the ball was just moved to the thrower, so the keeper
            // faces the thrower.
            if (state == Fielder.STATE_WAIT_TO_RECIVE || state == Fielder.STATE_CATCHING_BALL) {

                double dx = ballLocked.getShadowX() - x;
                double dy = ballLocked.getShadowY() - y;
                double paintAngle = Math.toDegrees(Math.atan2(dy, dx));

                receiveBackAnimDirection = getAppropriateAnimIndex(paintAngle);
                anims[catchAnims[receiveBackAnimDirection]].reset();

            }

            if (state == Fielder.STATE_WAIT_TO_CATCH) {
                // The fielder starts in an idle pose; update sets runToCatch only once the ball's
                // predicted peak is below fielder height.
                runToCatch = false;
            }


        if(state == Fielder.STATE_RUN_TOWARDS_POINT)
        {
            // A fresh run leg starts with the run animation playing, even if the previous leg
            // ended paused.
            pauseRunAnim = false;
        }
        this.state = state;
    }
	public GAnim[] getAnims() {
	    return anims;
	}
	

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

    /**
     * Restores the per-delivery animation and flags but not position, target or keeper flags; the
     * loop stops at the first unfilled slot.
     */
    public void reset() {

	hasFielderBecomeReady = false;
        for (int i = 0; i < anims.length; i++) {
            if(anims[i] == null)
            {
                break;
            }
            anims[i].reset();
        }
        targetAngle	= -1;
        state = STATE_IDOL;
	hasCompletedRuns = false;
        takeFourceCatch = false;

    }


	/**
	 * Besides binding the ball, this restarts the shared timestamp so the next update measures
	 * time from now.
	 */
	public void init(WorldOfCricketBall ball) {
		timeStored = System.currentTimeMillis();
		this.ballLocked = ball;
	}

	public Fielder(int id, WorldOfCricketBall ball) {
		this.ballLocked = ball;
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public int getHeight() {
		return GameConstants.FILEDER_HEIGHT;
	}

	public void setTargetX(double tx) {
		this.targetX = tx;
	}

	public void setTargetY(double ty) {
		this.targetY = ty;
	}

	public double getTargetX() {
		return this.targetX;
	}

	public double getTargetY() {
		return this.targetY;
	}

	public double getSpeed() {
		return this.speed;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void set(double x, double y) {
		this.x = x;
		this.y = y;

	}
        /**
         * Chooses between the two pre-delivery branches of paintInPlayMode after the bowler starts
         * running; reset sets it back to false.
         */
        boolean hasFielderBecomeReady = false;

    /**
     * The x and y here are already screen coordinates. The fielder faces the stumps, and only some
     * directions have a pre-delivery pose. For example, a fielder directly left of the stumps gets
     * dx > 0 and dy = 0, so the angle is 0 and the index is 0, which selects
     * IDEL_BEFORE_READY_270_0.
     */
    public void paintInPlayMode(Canvas canvas, Paint paint, int x, int y, double shadowX, double shadowY,  WorldOfCricketBall ballLocked) {

        int windowX = 0;
        int windowY = 0;
        int windowWidth = Constants.SCREEN_WIDTH;
        int windowHeight = Constants.SCREEN_HEIGHT;
        boolean isLoop = true;
        boolean paintIdolAnim = false;


        double screenX=  GameConstants.STUMPS_X;
        double screenY=  GameConstants.STUMPS_Y;

	// Bounds are inclusive on all four sides, so a fielder exactly on the screen edge is still
	// drawn.
	if (isInRect(windowX, windowY, windowWidth, windowHeight, x, y)) {

             double dy = screenY - y;
            double dx = screenX - x;
            double paintAngle = Math.toDegrees(Math.atan2(dy, dx));
		 int index = getAppropriateAnimIndex(paintAngle);

            // Before the run-up, directions 0 and 7 use the 270–0 idle, 4 and 5 use the 180–270
            // idle, and every other direction draws nothing.
            if (!ballLocked.isBowlerStartedRunning()) {

                if (index != 4 && index != 5) {
                    if (index == 0 || index == 7) {
                        index = IDEL_BEFORE_READY_270_0;
                    } else {
                        index = -1;
                    }

                } else {
                    index = IDEL_BEFORE_READY_180_270;
                }


            } else if (ballLocked.isBowlerStartedRunning() && !hasFielderBecomeReady) {

                // Once the bowler runs, the same direction groups switch to their go-ready poses,
                // played once instead of looping.
                isLoop = false;
                if (index != 4 && index != 5) {
                    if (index == 0 || index == 7) {
                        index = IDEL_BEFORE_READY_270_0_GO_READY;
                    } else {
                        index = -1;
                    }

                } else {
                    index = IDEL_BEFORE_READY_180_270_GO_READY;
                }

            } else if (ballLocked.isBowlerStartedRunning() && hasFielderBecomeReady) {
                paintIdolAnim = true;
                // After becoming ready, the normal idle table is used, except that direction 0
                // borrows direction 7's pose.
                if (index == 0) {
                    index = 7;
                }
            }

            if (index == -1) {
                return;
            }
            // Alpha is forced opaque because the Paint object is shared with other drawing.
            paint.setAlpha(255);


            if (paintIdolAnim) {
                anims[idolAnims[index]].render(canvas, x, y, 0, isLoop, paint);
            } else {

                anims[index].render(canvas, x, y, 0, isLoop, paint);

            }
	}
	}
    /**
     * Shared across all fielders, so each update measures elapsed time since the last update of
     * any fielder.
     */
    public static long timeStored = 0;

	/**
	 * The default facing is toward the ball shadow; moving states override it with targetAngle so
	 * the runner faces where it is going.
	 */
	public void paint(Canvas canvas, Paint paint, int camX, int camY) {
        int windowX = 0;
        int windowY = 0;

        int windowWidth = Constants.SCREEN_WIDTH;
        int windowHeight = Constants.SCREEN_HEIGHT;


	if (isInRect(windowX, windowY, windowWidth, windowHeight, (int)x - camX, (int)y - camY)) {

       double dy = ballLocked.getShadowY() - y;
            double dx = ballLocked.getShadowX() - x;
            double paintAngle = Math.toDegrees(Math.atan2(dy, dx));
            switch (state) {
                case STATE_IDOL:

                    int index = getAppropriateAnimIndex(paintAngle);

                    anims[idolAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);

                    break;
                case STATE_GO_TO_CATCH:
                case STATE_RUN_TOWARDS_POINT:
                case STATE_FOLLOW_BALL:
                case RUN_BEHIND_WICKET:
                   

                    // When the fielder is at its point and paused, it stands facing the ball
                    // instead of running in place.
                    if ((state == STATE_RUN_TOWARDS_POINT) && pauseRunAnim) {
                        index = getAppropriateAnimIndex(paintAngle);

                        anims[idolAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
                        break;

                    }

                    // targetAngle is in radians while the mapper expects degrees, so it is
                    // converted first.
                    paintAngle = Math.toDegrees(targetAngle);
                    index = getAppropriateAnimIndex(paintAngle);

                    anims[runAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, !pauseAllAnim, paint);
                    lastAngle = targetAngle;
                    break;
                case STATE_THROW_BALL_BACK:
                    anims[throwBallBack[throwBackAnimDirection]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
                    break;
                case STATE_WAIT_TO_RECIVE:
                    // While the keeper waits, the catch animation starts only once canCatchTheBall
                    // holds; until then the keeper idles facing the ball.
                    if (canCatchTheBall()) {
                        anims[catchAnims[receiveBackAnimDirection]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
                    } else {
                        index = getAppropriateAnimIndex(paintAngle);
                        anims[idolAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);

                    }
                    break;
                case STATE_CATCHING_BALL:
                    anims[catchAnims[receiveBackAnimDirection]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
                    break;
                case STATE_WAIT_TO_CATCH:

                    if (runToCatch) {
                        paintAngle = Math.toDegrees(targetAngle);
                        index = getAppropriateAnimIndex(paintAngle);

                        anims[runAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, !pauseAllAnim, paint);
                    } else {
                        index = getAppropriateAnimIndex(paintAngle);
                        anims[idolAnims[index]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);

                    }
                    break;
                case STATE_FIX_DIRECTION_IDOL:
                    // fixDirectionIdol is copied from the receive direction in update, so the
                    // fielder keeps facing the way the ball arrived.
                    anims[idolAnims[fixDirectionIdol]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);

                    break;
		    case DO_STUMPING:


							// On the multiplayer fielding side, a pending settlement is closed
							// once the local run count has reached the remote count or the runner
							// has stopped; the run button is then disabled.
							if(hasCompletedRuns && MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && (RunnerManager.getInst().getTotalRunsTaken()>=MultiplayerHandler.getInstance().getRunsTaken() || !RunnerManager.getInst().isStillRunning())){


                RunnerManager.getInst().disbaleRunButton(true);
								hasCompletedRuns = false;
							}

        anims[stumpingAnimation].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
        // The breakWickets flag makes the run-out logic at frame 4 run once per delivery, even
        // though paint is called every frame.
        if(!RunnerManager.getInst().isBreakWickets())
        {
		if(anims[stumpingAnimation].getCurrentFrameIndex() == 4)
      {

					RunnerManager.getInst().setBreakWickets(true);
										if( MultiplayerHandler.getInstance().isInMultiplaerMode()){

											// On the batting side, a batsman still running is
											// given out and the result is sent to the other
											// player.
											if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && RunnerManager.getInst().isStillRunning())
											{
												ScoreChecker.getInst().setRunOut(Fielder.this, RunnerManager.getInst().getBatsmanIndex());
												RunnerManager.getInst().setAlreadyOut(true);
												if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())
												{
													MultiplayerHandler.getInstance().sendRunOutSelect(RunnerManager.getInst().getTotalRunsTaken(), RunnerManager.getInst().getBatsmanIndex(), WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId());
												}

											}else if(MultiplayerHandler.getInstance().isPlayerRunOut()){
												RunnerManager.getInst().setTotalRunsTaken(MultiplayerHandler.getInstance().getRunsTaken());
												if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId() != MultiplayerHandler.getInstance().getPlayerId()){
													RunnerManager.getInst().swapMultiplayer();
												}
												ScoreChecker.getInst().setRunOut(Fielder.this, RunnerManager.getInst().getBatsmanIndex());
												RunnerManager.getInst().setAlreadyOut(true);
											}
										}
										else{
											// In single player, breaking the wicket is a run-out
											// only while a run is still in progress.
											if(RunnerManager.getInst().isStillRunning() ){
												ScoreChecker.getInst().setRunOut(Fielder.this, RunnerManager.getInst().getBatsmanIndex());
												RunnerManager.getInst().setAlreadyOut(true);
											}
										}
										// If the multiplayer fielding side's run count still
										// differs from the remote one, disabling the run button is
										// deferred through hasCompletedRuns and settled on later
										// frames.
										if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && RunnerManager.getInst().getTotalRunsTaken()!=MultiplayerHandler.getInstance().getRunsTaken())
										{
											hasCompletedRuns = true;
										}else
										{

											RunnerManager.getInst().disbaleRunButton(true);
										}
      }
        }
        break;
		   case WIN_STATE:
			   anims[winAnims[winAngleIndex]].render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
			   break;
	       }
	       }
	}

    // maps an angle in degrees to one of the eight animation directions
    public int getAppropriateAnimIndex(double paintAngle) {
        // atan2 gives -180 to 180 degrees, so negative angles are shifted into 0–360; for example
        // -30 becomes 330.
        if (paintAngle < 0) {
            paintAngle = 360 + paintAngle;
        }
        if (paintAngle > 360) {
            paintAngle = paintAngle - 360;
        }

	 // Rounding to 22.5-degree steps and bumping odd steps up gives index k for angles from
	 // 45k−33.75 to 45k+11.25. For example, 100 gives 4.44, which rounds to 4 and maps to index 2;
	 // 20 gives 0.89, which rounds to 1, is bumped to 2 and maps to index 1; 350 gives 16, which
	 // maps to 8 and wraps to 0.
	 int index = (int)Math.round(paintAngle /22.5);
        if(index%2 != 0)
            index++;
        index = index/2;
        if(index >=8)
        {
            index = 0;
        }

        return index;
    }

    /**
     * Compares squared distance with the squared radius, so no square root is needed; points
     * exactly on the circle count as inside.
     */
    boolean inCircle(double x1, double y1, double z, double x2, double y2) {
	if (((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)) <= z * z) {
	    return true;
	} else {
	    return false;
	}
    }

    public static void setTimeStored(long time) {
        timeStored = time;
        
    }

    /**
     * The fielder moves by speed * deltaT along targetAngle, using the ball's own time step so
     * fielders and ball advance together each frame.
     */
    public void update() {
	if(ballLocked ==null){
		return;
	}
        long currentTime = System.currentTimeMillis();
        double deltaBallPassedInVisualTime = currentTime - timeStored;
        // Wall-clock time since the shared timestamp, scaled by the ball's visual speed.
        double ballPassedInVisualTime = WorldOfCricketBall.getBALL_VISUAL_SPEED() * deltaBallPassedInVisualTime / 1000.0;
        double deltaT = ballLocked.getDeltaTime();
        switch (state) {
            // There is no break here, so STATE_GO_TO_CATCH runs the run-towards-point code and
            // state checks below decide where the two differ.
            case STATE_GO_TO_CATCH:
                


            case STATE_RUN_TOWARDS_POINT:
                
                double distance = WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY);
                // The heading is set once per leg and not re-aimed, so the fielder runs in a
                // straight line to the target.
                if (targetAngle == -1) {
		    targetAngle = Math.atan2(targetY - y, targetX - x);
		}
		// Arrival means the remaining distance is no more than one step; for example, speed 2 with
		// deltaT 0.5 gives a step of 1, so 0.8 remaining counts as arrived. A go-to-catch fielder
		// then waits to catch, and a point runner pauses only when strictly closer than one step.
		if (distance > getSpeed() * deltaT) {
		    x += getSpeed() * Math.cos(targetAngle) * deltaT;
		    y += getSpeed() * Math.sin(targetAngle) * deltaT;
                    pauseRunAnim = false;
                } else {
                    if (state == STATE_GO_TO_CATCH) {
                        setState(STATE_WAIT_TO_CATCH);
                        break;
                    } else if(distance < getSpeed() * deltaT)
                    {
                        pauseRunAnim = true;
                    }
                }
		// In these moving states canCatchTheBall uses its radius checks rather than the
		// waiting-state check. When it holds, the ball is paused and hidden, the other fielders
		// are reset, and the fielder throws back.
		if (canCatchTheBall()) {
                    ballLocked.setPause(true);
                    ballLocked.setHideBall(true);
			if(state ==STATE_GO_TO_CATCH){
				setState(STATE_CATCHING_BALL);
			}else{
			    if(state !=STATE_GO_TO_CATCH){
				MultiplayerHandler.getInstance().selectFielderCaughtBall((short)this.getId(),false);
			    }
			    FielderManager.getInstance().resetOtherFielders(this ,FielderManager.getInstance().getKeeper());
				setState(STATE_THROW_BALL_BACK);
			}
		    break;
		}
		double shadowVelocity1 = Math.sqrt(ballLocked.getVel_x() * ballLocked.getVel_x() + ballLocked.getVel_y() * ballLocked.getVel_y());
	        // The fielder switches to chasing the ball if it would pass within one ball step while
	        // staying below fielder height, or if it has stopped.
	        if (distance < shadowVelocity1 * deltaT && calculateMaxHeight(ballLocked.getVel_z(), ballLocked.getZ()) < getHeight()||
					ballLocked.isStoped()) {
		    setState(STATE_FOLLOW_BALL);
		    break;
		} else {
		    if(state ==STATE_RUN_TOWARDS_POINT){
			// A point runner also chases once the ball shadow is within one ball step of the
			// runner's target point.
			distance = WorldOfCricketProjectHelper.getDistance((double) ballLocked.getShadowX(), (double) ballLocked.getShadowY(), targetX, targetY);
			double shadowVelocity = Math.sqrt(ballLocked.getVel_x() * ballLocked.getVel_x() + ballLocked.getVel_y() * ballLocked.getVel_y());
			if (distance < shadowVelocity * deltaT) {
			    setState(STATE_FOLLOW_BALL);
			    break;
			}
		    }
		}
                // If the fielder leaves the area that FielderManager accepts, a point runner
                // chases the ball and a go-to-catch fielder gives up and idles.
                if (!FielderManager.getInstance().isBallPositionWithinGroundFielder(x, y,ballLocked.isStoped())) {
                    if (state == STATE_RUN_TOWARDS_POINT) {
			setState(STATE_FOLLOW_BALL);
		    }else{
		    	setState(STATE_IDOL);
		    }

                }

                break;
            case STATE_FOLLOW_BALL:
                // The heading is re-aimed at the current shadow every frame and there is no
                // arrival check, so the chase ends only by catching or by leaving the ground.
                targetAngle = Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x);


                x += getSpeed() * Math.cos(targetAngle) * deltaT;
                y += getSpeed() * Math.sin(targetAngle) * deltaT;

                if (canCatchTheBall()) {
			if(takeFourceCatch) {
                                setState(STATE_CATCHING_BALL);
                        }else
			{
				MultiplayerHandler.getInstance().selectFielderCaughtBall((short)this.getId(),false);
				ballLocked.setPause(true);
				FielderManager.getInstance().resetOtherFielders(this ,FielderManager.getInstance().getKeeper());
				setState(STATE_THROW_BALL_BACK);
			}
                    break;
                }
                if (!FielderManager.getInstance().isBallPositionWithinGroundFielder(x, y,ballLocked.isStoped())) {
                    setState(STATE_IDOL);

                }




                break;
            // The ball stays hidden while the throw plays and is released at frame 6;
            // isThrowingBack prevents a second release on later frames that show the same frame.
            case STATE_THROW_BALL_BACK:
                if (anims[throwBallBack[throwBackAnimDirection]].isAnimationOver()) {
                    setState(STATE_IDOL);
                } else {
                    ballLocked.setHideBall(true);
                }
                if (anims[throwBallBack[throwBackAnimDirection]].getCurrentFrameIndex() == 6 && !isThrowingBack) {
					ballLocked.setBallGoingToKeepar(true);
					FielderManager.hasFilederThrewTheBall = true;
                    isThrowingBack = true;
                    double angleOfProjection = FIELDER_BALL_THROW_ANGLE;
                    Fielder keepar = FielderManager.getInstance().getKeeper();
                    // The throw speed comes from the distance to the keeper at a fixed 30-degree
                    // elevation with g = 9.8, and the heading comes from the slope between thrower
                    // and keeper.
                    double d = WorldOfCricketProjectHelper.getDistance(keepar.getX(), keepar.getY(), x, y);
                    double velocity = WorldOfCricketProjectHelper.getVelocity(d, 0, angleOfProjection, 9.8f);
                    double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(x, y, keepar.getX(), keepar.getY()));
                    ballLocked.setPause(false);
		    ballLocked.setGrounded(false);
                    // The current scale is saved before setScale overwrites it, so it can be
                    // passed on to setImageScale.
                    float scaleToSet =(float) ballLocked.getScale();
                    ballLocked.setHitedToBody(false);
                    ballLocked.setScale(99.99f);
                    ballLocked.setImageScale(scaleToSet);


                    // The ball starts from the thrower's position at fielder height, and this must
                    // be set before the keeper's setState below, which takes the keeper's receive
                    // direction from the ball shadow.
                    ballLocked.setX(x);
                    ballLocked.setY(y);
                    ballLocked.setZ(getHeight());
                    ballLocked.applyFource(angle, angleOfProjection, velocity);
                    // A keeper still running to its spot is snapped there so it receives the throw
                    // from the wicket position.
                    if (keepar.getState() == RUN_BEHIND_WICKET) {
                        keepar.set(keepar.getTargetX(), keepar.getTargetY());
                    }
                     if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			  MultiplayerHandler.getInstance().sendDisableRunButton();
		     }
		    keepar.setState(Fielder.STATE_WAIT_TO_RECIVE);
                    this.setState(Fielder.STATE_IDOL);
                    ballLocked.setHideBall(false);
                }
                break;
            case STATE_WAIT_TO_RECIVE:
            case STATE_CATCHING_BALL:
                // If the ball stops short while the keeper waits, the closest fielder is sent
                // after it unless already chasing or throwing, and the keeper goes idle.
                if(state ==Fielder.STATE_WAIT_TO_RECIVE && ballLocked.isStoped()) {

                    Fielder f= FielderManager.getInstance().getClosestFielder(ballLocked.getShadowX(), ballLocked.getShadowY());
                        if(f != null && !(f.getState() ==Fielder.STATE_FOLLOW_BALL || f.getState() ==Fielder.STATE_THROW_BALL_BACK))
                        {
                            f.setState(Fielder.STATE_FOLLOW_BALL);
                            this.setState(Fielder.STATE_IDOL);
                        }

                }

                if (canCatchTheBall()) {
		    ballLocked.setHideBall(true);
                    ballLocked.setPause(true);
                    // The catch completes at animation frame 3 while a run is in progress, or when
                    // the animation ends; either way the fielder will hold the receive direction
                    // afterwards.
                    if ((anims[catchAnims[receiveBackAnimDirection]].getCurrentFrameIndex() >= 3 && RunnerManager.getInst().isStillRunning()) || anims[catchAnims[receiveBackAnimDirection]].isAnimationOver()) {
				    fixDirectionIdol = receiveBackAnimDirection;
				    if(state ==Fielder.STATE_CATCHING_BALL) {


					// On a no-ball a catch does not dismiss, so the ball is thrown back instead.
					if(WorldOfCricketEngine.isNoBall)
					{
					    MultiplayerHandler.getInstance().selectFielderCaughtBall((short)this.getId(),false);
					    ballLocked.setPause(true);
							FielderManager.getInstance().resetOtherFielders(this ,FielderManager.getInstance().getKeeper());
							setState(STATE_THROW_BALL_BACK);
							break;

					}
					if(state ==STATE_CATCHING_BALL){
					    MultiplayerHandler.getInstance().selectFielderCaughtBall((short)this.getId(),true);
					}



					// A completed catch is recorded as out, the others are reset and all fielders
					// switch to their cheer state.
					ScoreChecker.getInst().setCatchOut(this);
					FielderManager.getInstance().resetOtherFielders(this);
					FielderManager.getInstance().setAllFieldersCheerState();
					winAngleIndex = receiveBackAnimDirection;
					break;

				    }else if(state ==Fielder.STATE_WAIT_TO_RECIVE){

                        // A pending multiplayer settlement on the keeper is closed when the runs
                        // have caught up or the ball is paused with no run in progress.
                        if(hasCompletedRuns && MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && (RunnerManager.getInst().getTotalRunsTaken()>=MultiplayerHandler.getInstance().getRunsTaken() || (ballLocked.isPause() && !RunnerManager.getInst().isStillRunning()))){

                                hasCompletedRuns = false;
                                setState(Fielder.STATE_FIX_DIRECTION_IDOL);
                                RunnerManager.getInst().disbaleRunButton(true);
                        }

										FielderManager.hasKeeparCollectedTheBall = true;
					// A keeper already behind the wicket settles immediately: it idles if no run
					// is in progress and no remote run-out was reported, and stumps otherwise.
					if(isReachedBehindWkt())
					{
                        if(!RunnerManager.getInst().isStillRunning() && (!MultiplayerHandler.getInstance().isInMultiplaerMode() || !MultiplayerHandler.getInstance().isPlayerRunOut())){

											if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && RunnerManager.getInst().getTotalRunsTaken()!=MultiplayerHandler.getInstance().getRunsTaken())
											{
												hasCompletedRuns = true;
												break;
											}
											this.setState(Fielder.STATE_FIX_DIRECTION_IDOL);
                                            RunnerManager.getInst().disbaleRunButton(true);

										}else
										{
											this.setState(Fielder.DO_STUMPING);
										}
					}else
					{
					    // A receiver not yet behind the wicket carries the ball there, and
					    // RUN_BEHIND_WICKET makes the same decision on arrival.
					    this.setTargetX(FielderManager.getInstance().getKeeparPositionX());
					    this.setTargetY(FielderManager.getInstance().getKeeparPositionY());
					    this.setHavingBall(true);
					    this.setState(Fielder.RUN_BEHIND_WICKET);
					}
					}else{
					    // This is reached when the state changed earlier in this frame, for
					    // example to idle after the stopped ball was handed to the closest
					    // fielder.
					    this.setState(Fielder.STATE_FIX_DIRECTION_IDOL);
						if(state ==Fielder.STATE_FIX_DIRECTION_IDOL){
							RunnerManager.getInst().disbaleRunButton(true);
						}
					}

			}else{
				// catch animation still running; keep every fielder's win angle facing the ball
			    FielderManager.getInstance().setAllWinAngles();
			}
                }


                break;
            // The fielder waits in place and moves toward the shadow only when the ball's
            // predicted peak is below fielder height, which is also when paint switches to the run
            // animation.
            case STATE_WAIT_TO_CATCH:
                if (canCatchTheBall()) {
                    setState(STATE_CATCHING_BALL);
                    break;
                } else {
                    double maxHeight = calculateMaxHeight(ballLocked.getVel_z(), ballLocked.getZ());
                    if (maxHeight < getHeight()) {
                        runToCatch = true;
                        targetAngle = Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x);
                        x += getSpeed() * Math.cos(targetAngle) * deltaT;
                        y += getSpeed() * Math.sin(targetAngle) * deltaT;

                    }
                }


                break;
            case RUN_BEHIND_WICKET:
	           // This is the same pending-run settlement as at stumping. Returning rather than
	           // breaking also leaves the shared timeStored unchanged for this frame.
	           if(hasCompletedRuns && MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && (RunnerManager.getInst().getTotalRunsTaken()>=MultiplayerHandler.getInstance().getRunsTaken() || !RunnerManager.getInst().isStillRunning())){
                                hasCompletedRuns = false;
                                setState(Fielder.STATE_FIX_DIRECTION_IDOL);
                                RunnerManager.getInst().disbaleRunButton(true);
                        }
			if(hasCompletedRuns){
			    return;
			}
		   distance = WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY);
                    // The heading is re-aimed every frame, unlike run-towards-point, so the
                    // fielder closes on the target without drifting.
                    targetAngle = Math.atan2(targetY - y, targetX - x);
                    if (distance > getSpeed() * deltaT) {
                        x += getSpeed() * Math.cos(targetAngle) * deltaT;
                        y += getSpeed() * Math.sin(targetAngle) * deltaT;
                    } else {
                        // On arrival, a fielder holding the ball settles or stumps by the same
                        // rules as the keeper receiving the throw; one without the ball just
                        // idles.
                        this.setReachedBehindWtk(true);
                        if(this.isHavingBall())
                        {

                            if(!RunnerManager.getInst().isStillRunning() && (!MultiplayerHandler.getInstance().isInMultiplaerMode() || !MultiplayerHandler.getInstance().isPlayerRunOut())){
					if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && RunnerManager.getInst().getTotalRunsTaken()!=MultiplayerHandler.getInstance().getRunsTaken()){
                                            hasCompletedRuns = true;
                                            break;
                                        }
                                   this.setState(Fielder.STATE_FIX_DIRECTION_IDOL);
				   RunnerManager.getInst().disbaleRunButton(true);

					}else
					{
						this.setState(Fielder.DO_STUMPING);
					}

                        }else
                        {
                            this.setState(Fielder.STATE_IDOL);

                        }

                    }

                break;
        }
	// Stamped for every state, so the next fielder's elapsed time is measured from here.
	timeStored = System.currentTimeMillis();
    }

    public static double getDistance(double x, double y, double x0, double y0) {

        return Math.sqrt((x - x0) * (x - x0) + (y - y0) * (y - y0));

    }
    double lastAngle = 0;

    /**
     * Catch range has three paths. Waiting states use the normal line-of-sight radius. The
     * multiplayer fielding side widens it by 30 percent, so 100 becomes 130, but only when the
     * ball has stopped or the remote side reports a catch or has not applied fielder data yet. All
     * other cases use the normal radius. Every path also needs the ball below fielder height.
     */
    private boolean canCatchTheBall() {
	boolean catchTheBall = false;
	if((state ==Fielder.STATE_WAIT_TO_RECIVE ||state ==Fielder.STATE_WAIT_TO_CATCH)
		&& ballLocked.getZ() < getHeight()
		&& inCircle(x, y,GameConstants.FILEDER_LINE_OF_SIGHT,ballLocked.getShadowX(), ballLocked.getShadowY())) {
                catchTheBall = true;
	}else{
	    if (MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
		if (ballLocked.isStoped() && !MultiplayerHandler.getInstance().isBatting()) {
		    if (MultiplayerHandler.getInstance().isInMultiplaerMode() && ballLocked.getZ() < getHeight() && inCircle(x, y, (GameConstants.FILEDER_LINE_OF_SIGHT * 130) / 100, ballLocked.getShadowX(), ballLocked.getShadowY())) {
			    catchTheBall = true;
		    }
		} else if ((MultiplayerHandler.getInstance().isFielderCaughtTheBall() || !MultiplayerHandler.getInstance().isFielderDataAplied()) && ballLocked.getZ() < getHeight() && inCircle(x, y, (GameConstants.FILEDER_LINE_OF_SIGHT * 130) / 100, ballLocked.getShadowX(), ballLocked.getShadowY())) {
		    catchTheBall = true;
		}
	    } else if (ballLocked.getZ() < getHeight()
		    && inCircle(x, y, GameConstants.FILEDER_LINE_OF_SIGHT, ballLocked.getShadowX(), ballLocked.getShadowY())) {
		catchTheBall = true;
	    }
	}
        return catchTheBall;
    }

    public static boolean isInRect(int windowX, int windowY, int windowWidth, int windowHeight, int x, int y) {


        if ((x >= windowX) && (x <= (windowX + windowWidth))) {
            if (y >= windowY && y <= (windowY + windowHeight)) {
                return true;
            }

        }
        return false;

    }

    /**
     * Peak height from vertical speed under g = 9.8: t = v/g and h = v*t − g*t²/2; for example v =
     * 9.8 and z = 1 give t = 1, h = 4.9 and a result of 5.9.
     */
    public double calculateMaxHeight(double velocity, double z) {
        double time = velocity / (9.8f);
        double height = velocity * time - (9.8f) * time * time / 2;


        return (z + height);
    }
    /**
     * The direction of the win pose, set from the receive direction after a catch or through
     * setAllWinAngles.
     */
    int winAngleIndex = 0;
    /**
     * Marks a multiplayer fielding-side outcome still waiting for the remote run count to match;
     * it is cleared by reset and by the settlement checks.
     */
    boolean hasCompletedRuns = false;

    /**
     * The other fielder's y is truncated before subtracting and the difference is cast to int, so
     * fielders less than one unit apart can compare as equal; for example 10.7 against 10.2 gives
     * 0.7, which becomes 0.
     */
    @Override
    public int compareTo(Fielder another) {
        double thisY = this.getY();
	int anotherY = (int) another.getY();
	return  (int) (thisY -anotherY) ;
    }
}

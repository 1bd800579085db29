/*
 * Decides the outcome of each delivery from the ball's state and reports it through a
 * ScoreListener: boundaries, predicted sixes, bowled, wides, LBW or body hits, catches and run
 * outs. A single shared instance comes from getInst, and setListener must be called before any
 * method that reports, because a null listener throws NullPointerException. The game feeds the
 * ball to update and the check methods repeatedly. Flags kept across those calls make each result
 * fire only once per delivery, and reset clears them for the next one. In multiplayer mode several
 * decisions come from MultiplayerHandler flags instead of the local geometry tests.
 */
package com.garlevel.worldofcricket.score;

import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ScoreChecker {
	/**
	 * Receives every outcome. It stays null until setListener is called, so any reporting method
	 * used before then throws.
	 */
	ScoreListener listener;
	/**
	 * Created on the first getInst call and reused by every later one.
	 */
	static ScoreChecker inst;
	public static int PERFECT_BUTTON_INDEX = 0; 
	/**
	 * Set once a boundary, catch or bowled dismissal has been reported, and by an LBW in
	 * checkForLBW. While it is set, update reports no more runs and checkBowled and checkForLBW
	 * return early. Only reset clears it.
	 */
	boolean callBackOnlyOnce = false; 
	
	/**
	 * Armed from outside; checkPerfectTiming disarms it on the first good contact, so
	 * onWithinPerfectTiming fires at most once per arming.
	 */
	public boolean checkPerfectTiming = false;
	
	
	private ScoreChecker(){
		
	}
	
	 /**
	  * Limits boundary reflection to one attempt per delivery. It is set even when the ball is too
	  * high to reflect.
	  */
	 boolean hasBouncedBack = false;
	
	public static ScoreChecker getInst() {
		if(inst == null){
			inst = new ScoreChecker();
		}
		return inst;
	}
	
	
	/**
	 * Arms or disarms the perfect-timing test without touching any other flag.
	 */
	public void setCheckPerfectTiming(boolean checkPerfectTiming) {
		this.checkPerfectTiming = checkPerfectTiming;
	} 
	
	public ScoreListener getListener() {
		return listener;
	}
	
	/**
	 * Does nothing unless armed. It asks the bat collider whether the ball is in the good zone and
	 * clears the flag before calling the listener.
	 */
	public void checkPerfectTiming(WorldOfCricketBall ball ,CollisionDetector batCollider){
		if(checkPerfectTiming){
			if (batCollider.isInGoodPerfect(ball)) {
				checkPerfectTiming = false;
				listener.onWithinPerfectTiming();
			}
		}
	}

	/**
	 * Restores the per-delivery flags. checkWide goes back to true, meaning the wide test is
	 * allowed again, while every other flag goes back to false.
	 */
	public void reset(){
		callBackOnlyOnce = false;
		checkWide = true;
		wideCallBackOnce = false;
		checkPerfectTiming = false;
		hasBouncedBack = false;
		bowledTriggger = false;
	}
	
	/**
	 * Forwards straight to the listener and leaves callBackOnlyOnce untouched, so later checks can
	 * still report.
	 */
	public void setRunOut(Fielder fielder,int batsman){
		listener.runOut(fielder,batsman);
	}
	
	/**
	 * The ball's shadow is its ground position, so a boundary is scored once that shadow leaves
	 * the ground area.
	 */
	public void update(WorldOfCricketBall ball){

		boolean b = FielderManager.getInstance().isBallPositionWithinGround(ball.getShadowX(),
				ball.getShadowY());
		
		
		
		if(!b){
			//check for catcching
			if(ball.isCatchable()){ 
				// update keeps being called while the ball is outside, so this guard keeps
				// runScored from firing every frame.
				if(!callBackOnlyOnce){
					listener.runScored(6);
					if(WorldOfCricketEngine.getInstance().getCurrentInning()
							.isBatting()){
						MultiplayerHandler.getInstance().sendSixSelect();
					}
				}
				callBackOnlyOnce = true;
			}else{
				// A ball that has already landed is a four, except on the fielding side in
				// multiplayer, where the remote isHitSix flag chooses between six and four.
				if(false == callBackOnlyOnce){
					if(!WorldOfCricketEngine.getInstance().getCurrentInning()
							.isBatting()){
						if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
							if(MultiplayerHandler.getInstance().isHitSix()){
								listener.runScored(6);
							}else{
								listener.runScored(4);
							}
						}else{
							listener.runScored(4);
						}
					}else{
						listener.runScored(4);
					}
				}
				callBackOnlyOnce = true;
			}
		}
		
	}

	/**
	 * Plain run reports do not set callBackOnlyOnce, so a later boundary or dismissal can still be
	 * reported.
	 */
	public void runsTaken(int run){
		listener.runScored(run);
	}
	
	 
	
	/**
	 * Setting callBackOnlyOnce after the catch stops update, checkBowled and checkForLBW from
	 * reporting anything else for this delivery.
	 */
	public void setCatchOut(Fielder f){
		listener.catchOut(f); 
		callBackOnlyOnce = true;
		
	}

	public void setListener(ScoreListener listener) {
		this.listener = listener;
	} 
	
	
	

	/**
	 * True until the local wide decision has been evaluated for this delivery; checkWide clears it
	 * so WorldOfCricketEngine.checkWideBall runs at most once.
	 */
	boolean checkWide = true;
	/**
	 * Latched true once the shadow's Y drops below STUMPS_Y + STUMPS_HEIGHT and kept until reset;
	 * the remote-bowled path needs it.
	 */
	boolean bowledTriggger = false; 
	public void checkBowled(WorldOfCricketBall ball) {
		
		// In multiplayer, only the batting side or a shot-fire trigger continues; the fielding
		// side otherwise leaves bowled decisions alone.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(MultiplayerHandler.getInstance().isShotFireTrigger() || MultiplayerHandler.getInstance().isBatting()){
				//DO nothing
			}else{
				return;
			}
		}
		
		if(callBackOnlyOnce)
			return;

		// A ball that was struck, is about to collide or hit the body cannot be bowled, unless the
		// remote side has already declared it bowled.
		if ( (ball.isStriked() || ball.isWillCollide()||ball.isHittedToBody() ) && !MultiplayerHandler.getInstance().isBowled() ) {
			
		}else{ 
		 
			// Stumps box with STUMPS_X at its centre and STUMPS_Y at its base. For example,
			// STUMPS_X=100, WIDTH=20, HEIGHT=60 and STUMPS_Y=300 give x=90 and y=240.
			int x = GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH / 2;         
			int y = GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT;            
			int width = GameConstants.STUMPS_WIDTH;                                  
			int height = GameConstants.STUMPS_HEIGHT;                               
			
			
			int xCordinate = x;
			// Only a thin strip of STUMPS_THICKNESS at the base of the stumps is tested. With the
			// example numbers and a thickness of 4, its top edge is at 296.
			int yCordinate = y + height - GameConstants.STUMPS_THICKNESS ;
			int nBallX = (int) ball.getShadowX();
			int nBallY = (int)ball.getShadowY();
			boolean willBowled = false;
			
			if(nBallY < (GameConstants.STUMPS_Y + GameConstants.STUMPS_HEIGHT))
				bowledTriggger = true;
			
			// A remote bowled result needs the trigger latch. The multiplayer fielding side never
			// decides locally. Everywhere else the shadow must be inside the strip and the ball's
			// height z must be below the stumps height.
			if(MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isBowled() && bowledTriggger){
				willBowled = true;
			}else if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !MultiplayerHandler.getInstance().isBatting()){
				//do nothing
			}else{  
				if(Util.isInRect(xCordinate, yCordinate, width, GameConstants.STUMPS_THICKNESS, nBallX, nBallY )){  
					if(ball.getZ()<GameConstants.STUMPS_HEIGHT){
						willBowled = true;
					}
				}
			}
			
			if(willBowled){
				
				// stumps width split for the animation: |30% left| 30% centre |30% right|
				int leftRightPer = 30;
				// With a stumps width of 20 this gives 6 pixels, and the integer division
				// truncates.
				int leftRightWidth = (GameConstants.STUMPS_WIDTH * leftRightPer )/100;  
				int middleStumps = x + width/2;
				int direction = 1; //0 -- left, 1 -- centre, 2 -- right, 3 -- in between
				// Example with x=90, width=20, leftRightWidth=6 and middle=100: 95 or less gives
				// 0, 98 to 102 gives 1, 105 or more gives 2, and 96, 97, 103 and 104 fall in the
				// gaps and give 3.
				if(nBallX < (x+leftRightWidth)){
					direction = 0;
				}else if(nBallX<(middleStumps + leftRightWidth/2) && nBallX>(middleStumps - leftRightWidth/2)){ 
					direction = 1;
				}else if(nBallX>(x+width-leftRightWidth)){
					direction = 2;
				}else{
					direction = 3;
				}
				
				
				// The flag is set before the callback, so a listener that triggers more checks
				// cannot report bowled twice.
				callBackOnlyOnce = true; 
				listener.cleanBowled(direction);
			}
		}
	}
	
		
	/**
	 * Reports a wide at most once per delivery. The batting side decides it locally, the
	 * multiplayer fielding side takes the remote isWide flag, and the single-player fielding side
	 * only reports a wide already flagged in WorldOfCricketEngine.isWideBall.
	 */
	public void checkWide(WorldOfCricketBall ball){
		 
		if(wideCallBackOnce)
			return;
		
		// Continues only for a ball the batsman missed that is not a no-ball, or when the remote
		// side says wide.
		if ( !(ball.isStriked() || ball.isWillCollide()||ball.isHittedToBody() || WorldOfCricketEngine.isNoBall ) || MultiplayerHandler.getInstance().isWide()) {
			
			// Reports the remote wide once the shadow passes STUMPS_Y and sets the global flag.
			// Execution then falls through, but the batting branch returns on isWideBall and the
			// fielding branch requires single player, so nothing is reported twice.
			if(MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isWide() && ball.getShadowY() < GameConstants.STUMPS_Y){
				wideCallBackOnce = true;
				listener.onWideBall();
				WorldOfCricketEngine.isWideBall = true;
			}else if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !MultiplayerHandler.getInstance().isBatting()){
				return;
			}
			 
			// The batting side evaluates the wide itself from the shadow's X and the striker's
			// handedness.
			if(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()){
				if(WorldOfCricketEngine.isWideBall || false == checkWide){
					return;
				}
				
				if(MultiplayerHandler.getInstance().isInMultiplaerMode() ){
					// Multiplayer evaluates as soon as the shadow passes STUMPS_Y.
					if(ball.getShadowY() < GameConstants.STUMPS_Y){
						WorldOfCricketEngine.checkWideBall((int)ball.getShadowX(),
								WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());//test for wide ball
						checkWide = false; 
					}
				}else {  
					// Single player uses a threshold a third of the stumps height further, for
					// example 20 pixels beyond STUMPS_Y for a height of 60.
					if(ball.getShadowY() < GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT/3 ){
						WorldOfCricketEngine.checkWideBall((int)ball.getShadowX(),
								WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());//test for wide ball
						checkWide = false; 
					}
				}
				
				// Reports once WorldOfCricketEngine.isWideBall is set, which can happen on this
				// call or a later one.
				if(WorldOfCricketEngine.isWideBall){
					wideCallBackOnce = true;
					listener.onWideBall();
				}
			}else{
				// Single-player fielding side: passes on a wide already flagged globally once the
				// shadow passes STUMPS_Y.
				if(!MultiplayerHandler.getInstance().isInMultiplaerMode() ){
					if(WorldOfCricketEngine.isWideBall && ball.getShadowY() < GameConstants.STUMPS_Y){
						wideCallBackOnce = true;
						listener.onWideBall();
					}
				}
			}
			
		}
	}
	
	/**
	 * Guards checkWide so onWideBall fires at most once until reset.
	 */
	boolean wideCallBackOnce = false;

	/**
	 * Predicts where a catchable ball will land and calls runPreSix when that point is outside the
	 * ground. There is no once-only flag here, so every call with an outside prediction reports
	 * again.
	 */
	public void preSixCheck(WorldOfCricketBall crickBall) { 
		if (crickBall.isCatchable()) { 
			double ballX = crickBall.getShadowX();
			double ballY = crickBall.getShadowY(); 
			
			// Direction of travel on the ground plane.
			double movementAngle = Math.atan2(crickBall.getVel_y(), crickBall.getVel_x());
			double timeForAllToEndJumpInBowledDimnsion = WorldOfCricketProjectHelper.
					calculateCompleteProjectileTime(crickBall.getZ(),
							crickBall.getVel_z());   
			// Ground distance covered during the rest of the flight, equal to horizontal velocity
			// times remaining air time; the magnitude is truncated to an int.
			double despX = (double) (crickBall.getVel_x() * timeForAllToEndJumpInBowledDimnsion);
			double despY = (double) (crickBall.getVel_y() * timeForAllToEndJumpInBowledDimnsion);
			double totalDespByBallOnGround = (int) Math.sqrt(despX * despX + despY * despY);
			// Ellipse scale factor: sqrt((W·cosθ)²+(H·sinθ)²)/W. It is 1 along the X axis and H/W
			// along the Y axis, so W=400 and H=300 at 90° give 0.75.
			double leftDisPartInPer = ((Math.sqrt((GameConstants.MAP_ELIPSE_WIDTH * Math.cos(movementAngle))
					* (GameConstants.MAP_ELIPSE_WIDTH * Math.cos(movementAngle))
					+ (GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(movementAngle))
					* (GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(movementAngle))))
					/ (GameConstants.MAP_ELIPSE_WIDTH));
			// Multiplied by the field zoom and divided by 100 below, so a zoom of 100 leaves the
			// factor unchanged.
			leftDisPartInPer = (float) (GameConstants.ZOOM_VALUE_OF_FIELD * leftDisPartInPer); 
			totalDespByBallOnGround = totalDespByBallOnGround * leftDisPartInPer / 100.0;
			double despXbyOnground = Math.cos(movementAngle) * totalDespByBallOnGround;
			double despYbyOnground = Math.sin(movementAngle) * totalDespByBallOnGround;
			ballX = ballX + despXbyOnground;
			ballY = ballY + despYbyOnground;
			

			boolean b = FielderManager.getInstance().isBallPositionWithinGround(ballX, ballY);
			if (!b) {
				listener.runPreSix(); 
			}
		} 
	} 
	
	/**
	 * Uses the same base-of-stumps strip and height test as the local path in checkBowled, but
	 * with no flags or multiplayer rules, so it can be called freely for prediction.
	 */
	public boolean preBowledcheck(WorldOfCricketBall ball) {
		int x = GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH / 2;             
		int y = GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT;            
		int width = GameConstants.STUMPS_WIDTH;                                  
		int height = GameConstants.STUMPS_HEIGHT;                               
		

		int xCordinate = x;
		int yCordinate = y + height - GameConstants.STUMPS_THICKNESS ;
		
		if(Util.isInRect(xCordinate, yCordinate, width, GameConstants.STUMPS_THICKNESS, (int)ball.getShadowX(), (int)ball.getShadowY() ) ){
			if(ball.getZ()<GameConstants.STUMPS_HEIGHT){ 
				return true;
			}
		}
		
		return false;
		
	}	 
	
	/**
	 * While a six is in flight, the first time the shadow leaves the working boundary polygon, a
	 * ball lower than 1.5 × stumps height (90 for a height of 60) bounces back: the trail is
	 * disabled, the reflection is computed and the camera pauses.
	 */
	public void checkForBoundryReflection(boolean hasGoneForSix, WorldOfCricketBall ball, int x2d, int y2d, BallReflection ballReflection, Camera camera ){  
		if(hasGoneForSix  && false == hasBouncedBack){
			boolean pnpoly = getInst().insidePoly(GameConstants.BOUNDRY_POLY_WORKING_X, GameConstants.BOUNDRY_POLY_WORKING_Y, (int)ball.getShadowX(), (int)ball.getShadowY());
			if(!pnpoly){
				if(ball.getZ() < GameConstants.STUMPS_HEIGHT * 1.5){
					WorldOfCricketEngine.getInstance().getTrailObject().setEnable(false);
					ballReflection.calculateReflectionSixFour(ball); 
					camera.setPause(true);
				} 
				hasBouncedBack = true;
			} 
		} 
	}
	 

	/**
	 * Even-odd ray casting counts how many polygon edges a ray going right from (x, y) crosses; an
	 * odd count means inside. j trails i, starting at the last vertex, so the closing edge is
	 * included. Empty arrays give false.
	 */
	public boolean insidePoly(int[] polyX, int[] polyY, int x, int y ) {
	    int i, j = 0;
	    boolean c = false;
	
	    for (i = 0, j = polyY.length - 1; i < polyY.length; j = i++) {
	        // The first test needs the edge's endpoints to lie on opposite sides of y, so polyY[j]
	        // differs from polyY[i]. Because && short-circuits, the division never runs with a
	        // zero denominator. The crossing X is computed with integer division and is truncated.
	        if ((polyY[i] > y) != (polyY[j] > y) &&
	                         (x < (polyX[j] - polyX[i]) * (y - polyY[i]) / (polyY[j] - polyY[i]) + polyX[i])) {
	                   c = !c;
	           }
	       }
	
	    return c;
	}

	//vertx and verty -- vertex points x and y ..
	boolean pnpoly(int[] vertx, int[] verty, float testx, float testy) {
	    int i, j = 0;
	    boolean c = false;
	    // Same crossing test as insidePoly, but with a float test point, so the crossing X is
	    // computed in float arithmetic.
	    for (i = 0, j = vertx.length - 1; i < vertx.length; j = i++) {
	        if ( ((verty[i] > testy) != (verty[j] > testy)) &&
			(testx < (vertx[j] - vertx[i]) * (testy - verty[i]) / (verty[j] - verty[i]) + vertx[i]) ) {
              c = !c; }
	    }
	    return c;
	}

	/**
	 * Two paths. The multiplayer fielding side trusts the remote LBW or body-hit flag and confirms
	 * the ball's 2D Y against the current animation frame. The batting or single-player side
	 * requires the unstruck ball to lie inside one of the frame's collision rectangles.
	 */
	public void checkForLBW(WorldOfCricketBall ball, Batsman batsman){
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(MultiplayerHandler.getInstance().isShotFireTrigger() || MultiplayerHandler.getInstance().isBatting()){
				//DO nothing
			}else{
				return;
			}
		}
		 
		
		boolean lbw = false;
		if(callBackOnlyOnce)
			return;
		// Skips balls that were struck, are about to collide or already hit the body, unless the
		// remote side reported an LBW or body hit.
		if ( (ball.isStriked() || ball.isWillCollide()||ball.isHittedToBody() ) && !MultiplayerHandler.getInstance().isLBW() && !MultiplayerHandler.getInstance().isBodyHit()) {
			
		}else{
			if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !MultiplayerHandler.getInstance().isBatting()){
				if(MultiplayerHandler.getInstance().isLBW() || MultiplayerHandler.getInstance().isBodyHit()){

					int batsmanX;
					int batsmanY;
					int batsmanW;
					int batsmanH;
					// getCollisionRect fills this array with X offset, Y offset, width and height;
					// the offsets are added to the batsman's position.
					int[] collionArray = new int[4];
					boolean callAction = false;
					// Shot index 0 uses the tapping animation for the striker's hand; other shots
					// use the left or right shot set chosen by handedness.
					if (WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex() == 0) {
						int currentFrameIndex = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameId();
						int collisionCount = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameNoOfCollisions();
						
						for (int i = 0; i < collisionCount; i++) {
							batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getgTantra().
							getCollisionRect(currentFrameIndex, collionArray, i);
							batsmanX = (int) batsman.getX() + collionArray[0];
							batsmanY = (int) batsman.getY() + collionArray[1];
							batsmanW = collionArray[2];
							batsmanH = collionArray[3];
							// Accepts the ball when its 2D Y is above the rectangle's vertical
							// midpoint, for example below 220 for a top of 200 and a height of 40.
							if (ball.getY2D() < (batsmanY + batsmanH / 2)) {
								callAction = true;
								break;
							}
						}

					} else {
						if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().
								getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
							int currentFrameIndex = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                          getShotIndex()].getCurrentFrameId();
							int collisionCount = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                       getShotIndex()].getCurrentFrameNoOfCollisions();
							
							for (int i = 0; i < collisionCount; i++) {
								collionArray = new int[4];
								WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
								                                                  getShotIndex()].getgTantra().getCollisionRect(currentFrameIndex, collionArray, i);
								batsmanX = (int) batsman.getX() + collionArray[0];
								batsmanY = (int) batsman.getY() + collionArray[1];
								batsmanW = collionArray[2];
								batsmanH = collionArray[3];  
								 

								if (ball.getY2D() < (batsmanH / 2 + batsmanY)) {
									callAction = true;
									break;
								}

							}

						} else {

							int currentFrameIndex = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                           getShotIndex()].getCurrentFrameId();
							int collisionCount = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                        getShotIndex()].getCurrentFrameNoOfCollisions();
							
							for (int i = 0; i < collisionCount; i++) {
								collionArray = new int[4];
								WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
								                                                   getShotIndex()].getgTantra().getCollisionRect(currentFrameIndex, collionArray, i);
								batsmanX = (int) batsman.getX() + collionArray[0];
								batsmanY = (int) batsman.getY() + collionArray[1];
								batsmanW = collionArray[2];
								batsmanH = collionArray[3];
								
								if (ball.getY2D() < (batsmanH / 2 + batsmanY)) {
									callAction = true;
									break;
								}

							}
						}
					}
					
					// An LBW locks out further results, while a body hit plays sound 7 without
					// setting the flag, so it can be reported again.
					if(callAction){
						if(MultiplayerHandler.getInstance().isLBW()){
							
							callBackOnlyOnce = true;
							listener.onLBW();
						}else{
							SoundManager.getInstance().playSound(7);
							listener.onBodyHit();
						}
					}
				}
			}
			else if(!MultiplayerHandler.getInstance().isInMultiplaerMode() || MultiplayerHandler.getInstance().isBatting()){ 
				
				// ball has be not hit actually for lbw...
				if((int)ball.getShadowY() <= (int)batsman.getY()){

					// Local path, reached only when the shadow is at or above the batsman's Y.
					int batsmanX;
					int batsmanY;
					int batsmanW;
					int batsmanH;
					int[] collionArray;
					
					if (WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex() == 0) {
						int currentFrameIndex = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameId();
						int collisionCount = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameNoOfCollisions();
						
						 
						for (int i = 0; i < collisionCount; i++) {
							collionArray = new int[4];
							batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getgTantra().
							getCollisionRect(currentFrameIndex, collionArray, i);
							batsmanX = (int) batsman.getX() + collionArray[0];
							batsmanY = (int) batsman.getY() + collionArray[1];
							batsmanW = collionArray[2];
							batsmanH = collionArray[3];
							
							// The ball must not have been struck and its 2D point must fall inside
							// this collision rectangle; the first match stops the search.
							if(!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int)ball.getX2D(), (int)ball.getY2D())){
								lbw = true;
								break;
							} 

						}

					} else {
						if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().
								getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
							int currentFrameIndex = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                          getShotIndex()].getCurrentFrameId();
							int collisionCount = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                       getShotIndex()].getCurrentFrameNoOfCollisions();
							
							for (int i = 0; i < collisionCount; i++) {
								collionArray = new int[4];
								WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
								                                                  getShotIndex()].getgTantra().getCollisionRect(currentFrameIndex, collionArray, i);
								batsmanX = (int) batsman.getX() + collionArray[0];
								batsmanY = (int) batsman.getY() + collionArray[1];
								batsmanW = collionArray[2];
								batsmanH = collionArray[3]; 
								if(!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int)ball.getX2D(), (int)ball.getY2D())){
									lbw = true;
									break;
								}

							}

						} else {

							int currentFrameIndex = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                           getShotIndex()].getCurrentFrameId();
							int collisionCount = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
							                                                                        getShotIndex()].getCurrentFrameNoOfCollisions();
							
							for (int i = 0; i < collisionCount; i++) {
								collionArray = new int[4];
								WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().
								                                                   getShotIndex()].getgTantra().getCollisionRect(currentFrameIndex, collionArray, i);
								batsmanX = (int) batsman.getX() + collionArray[0];
								batsmanY = (int) batsman.getY() + collionArray[1];
								batsmanW = collionArray[2];
								batsmanH = collionArray[3];
								if(!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int)ball.getX2D(), (int)ball.getY2D())){
									lbw = true;
									break;
								}

							}
						}
					}
				}
				// When the engine's LBW check is disabled, contact counts only as a body hit and
				// does not end the delivery's checks.
				if(lbw){
					if(WorldOfCricketEngine.getInstance().isEnableLBWCheck()){
						callBackOnlyOnce = true;
						listener.onLBW();
					}else{
						SoundManager.getInstance().playSound(7);
						listener.onBodyHit();
					}
				}
			}
		}
	}
}

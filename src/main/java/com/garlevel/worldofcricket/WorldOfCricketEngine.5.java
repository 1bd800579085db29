package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import java.util.Iterator;
import java.util.Vector;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener , TestButtonListener,  GAnimListener, ThrowBallListener, ScoreListener, KeeparListener{
	
	private static int worldOfCricketEngineState;  
	static int worldOfCricketEnginePreveousState; 
	

	public static  boolean isWideBall=false ,isSuperWideBall=false;

	Batsman batsman;
	Tour currentTour;
	float initialX;
	Point pointPosition;
	private int tipX;
	private int tipY;
	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
	TimerBox timerBox = new TimerBox();
	private int thetaCap = 57;
	int batsmanGridPosY;
	BowlerEngine bowlerEngine;
	WorldOfCricketBall gridDetectionBall;
	com.garlevel.animlib.util.Point collisionPoint;
	private int currentGrid;
	WorldOfCricketBall b;
	WorldOfCricketBall wb;
	WorldOfCricketBall initalProjectionBall;
	long time;
	VelocityBar bar;
	float initialY;
	float intitalHeight;
	int batsmanGridHeight;
	
	public void addTrialPoints(FixTrail trail, double spin) {
		// No trail is built while batting on difficulty 2.
		if(currentTour.getCurrentMatch().getDiffculty() == 2 && getCurrentInning().isBatting()) {
			return;
		}
		
		WorldOfCricketBall.hardCodeTime = -1;

		// This uses b, the copy left by calculateProjectionActual, so that method has to run
		// first.
		final WorldOfCricketBall ball = b;

		float progress = bar.getProgress();
		// While batting, the tip stored earlier is kept. Otherwise it is taken from pointPosition.
		if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();
		}

		Bowler bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
		if (bowler.getBowlerType() == 1) {
			initialX = bowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getFastBowlerThrowBall(bowler.isleftHanded()), bowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(bowlerEngine.getFastBowlerThrowBall(bowler.isleftHanded()), bowler);
		} else {
			initialX = bowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getSpinBowlerThrowBall(bowler.isleftHanded()), bowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(bowlerEngine.getSpinBowlerThrowBall(bowler.isleftHanded()), bowler);
		}

		// the perspective-corrected tip x is kept locally, the field stays untouched
		double xShift = ball.getPrespectiveXShift(tipY, this.tipX);
		int tipX = (int) (this.tipX - xShift);
		
		ball.setPosition(initialX, initialY, intitalHeight);
		double horizontalRange = (WorldOfCricketProjectHelper.getDistance(initialX, initialY, tipX,tipY));

		float minVel = WorldOfCricketProjectHelper.portFource(bowler
				.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
		float maxVel = WorldOfCricketProjectHelper.portFource(bowler
				.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		double velocity = WorldOfCricketProjectHelper.getVelocity( horizontalRange, 
				-intitalHeight, 45.0, 9.8f);
		// Progress blends the speeds between a lower end of at least minVel and an upper end of at
		// least maxVel. For example, with a computed speed of 10, min 12 and max 20, the ends are
		// 12 and 20.
		velocity = WorldOfCricketProjectHelper.interpolate((float) Math.max(velocity, minVel), (float) Math.max(maxVel, velocity), progress);

		double angle = WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, tipX, tipY);
		angle = Math.toDegrees(angle);

		
		// These lines map the tip to a cell of a 5x5 split of the bowler grid. Integer division
		// truncates toward zero, so an offset of -50 with a cell height of 100 still counts as row
		// 0.
		int _x = tipX-GameConstants.BOWLER_GRID_X;
		int _y = tipY-GameConstants.BOWLER_GRID_Y;
		
		int w = GameConstants.BOWLER_GRID_WIDTH / 5;
		int h = GameConstants.BOWLER_GRID_HEIGHT / 5;
		
		_x /= w;
		_y /= h;
		
		double theta = 0;
		// The last argument is true when the tip lies in the top three rows.
		theta = WorldOfCricketProjectHelper.getAngleSpinner(horizontalRange, -intitalHeight, velocity, 9.8f, 
				 thetaCap, _y<=2?true:false);
		
		theta = Math.toDegrees(theta);
		
		ball.wocBallReset();
		ball.applyFource(angle, theta, velocity);
		if (bowler.getBowlerType() == 1) {
			
			ball.setSwingAngle(spin, horizontalRange);
		} else {
			
			ball.setSpeenAngle(spin);
		}
		// The visual speed is forced to 14 while simulating and restored before returning.
		double original = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14;
		int timeStep = 300;
		int totalTime = 0;

		trail.removeAll();
		
		boolean didTrialAdded = false;
		int curTime=_time;
		// Steps the copy 300 ms at a time until its shadow reaches three quarters of the way down
		// the batsman grid, or until the trail reports it is full.
		while (ball.getShadowY() > batsmanGridPosY +  batsmanGridHeight*3/4) {
			// snapshot the ball at the bat time once
			if (totalTime+timeStep>=_time && !didTrialAdded) {
				ball.clone(wb);
				if(_time>totalTime){
					int bt = _time-totalTime;
					wb.update(bt, 1.0);
				}
				
				trail.setWCounter(0);
				
				didTrialAdded = true;
				
				// The 130 added here is never undone, so later reads of _time see the shifted
				// value.
				_time+=130;
			}
			trail.addPoint((int) (ball.getX2D()), (int) (ball.getY2D()),
					(int) ball.getShadowX(), (int) ball.getShadowY());
			totalTime += timeStep;
			ball.update(timeStep, 1.0);
			if (trail.isOver()) {
				break;
			}
		}
		// If the bat time was not reached before the loop ended, _time is set to -2800.
		if(_time>=totalTime || curTime>=totalTime){
			_time = -2800;
		}
		WorldOfCricketBall.BALL_VISUAL_SPEED = original;
		WorldOfCricketBall.hardCodeTime = 1;
	}

	public void calculateProjection(boolean checkSureMiss) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			currentGrid = directGridDetection(gridDetectionBall,
					 batsmanGridPosY + (batsmanGridHeight), initalProjectionBall, false,
					 (int)batsman.getDiffX(), checkSureMiss);
		} else {
			currentGrid = directGridDetection(gridDetectionBall,
					 batsmanGridPosY + (batsmanGridHeight), initalProjectionBall, true,
					 (int)batsman.getDiffX(), checkSureMiss);
		}
	}
	
	private int ballCrossingBatsmanX,ballCrossingBatsmanY;
	
	private int calculateProjectionActual(WorldOfCricketBall ballTemp) {
		double original = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14;
		
		ballTemp.printBasicStuff();

		b = ballTemp.clone(b);
		int delta_time=420;
		int theta = 0;
		
		int  thrashhold = Constants.SCREEN_HEIGHT*70/1080;
		
		// This coarse pass uses 420 ms steps and stops within a screen-scaled margin above the
		// batsman line. On a 1080-high screen that margin is 70 px.
		while (b.getShadowY() > batsmanGridPosY + (batsmanGridHeight)+thrashhold && !b.isStoped()) {
			theta =theta+ delta_time;
			b.update(delta_time, 1.0);
			
		}
		// theta always becomes zero here, so the fine pass below starts again from the unadvanced
		// clone.
		theta = theta-theta;
		b = ballTemp.clone(b);
		b.update(theta);
		// Steps 5 at a time until the shadow crosses the batsman line. ballCrossingBatsmanY keeps
		// the last y seen before the crossing.
		while (b.getShadowY() > batsmanGridPosY + (batsmanGridHeight) && !b.isStoped()) {
			ballCrossingBatsmanY = (int)b.getShadowY() ; 
			b.update(5.0F);
			theta += 5;
		}
		
		int foundFlag = -1;
		
		ballCrossingBatsmanX = (int) ( b.getShadowX() );
		
		Vector<CricketGrid> gridVector = CricketBackground.getInstance().getGridVector();
		// The 2D position is shifted by the batsman's diffX. The first grid that collides wins and
		// is set blinking, and -1 means no grid was hit.
		for (Iterator iterator = gridVector.iterator(); iterator.hasNext();) {
			CricketGrid grid = (CricketGrid) iterator.next();
			if(grid.isCollision(((int) b.getX2D() + (int)batsman.getDiffX())/1, (int) b.getY2D()/1)){
				foundFlag = grid.getIndex();
				grid.setBlink(true);
				break;
			}
		} 
		
			// For a left-handed strike batsman, a found index is mirrored so it matches that side.
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
			if(foundFlag != -1)		
				foundFlag = CricketBackground.getInstance().flipGrid(foundFlag);
		}
		int checkY = GameConstants.STUMPS_Y;
		// The wide check runs only when the local side is not batting.
		if(!currentTour.getCurrentMatch().getCurrentInning().isBatting())
		{
			// follow the ball up to the stumps to check for a wide
			while (b.getShadowY() > checkY) {
				ballCrossingBatsmanY = (int)b.getShadowY() ; 
				b.update(15.0F);
				theta +=15;
				if (b.isStoped())
					break;
			}
		checkWideBall((int) b.getShadowX(), currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
		}
		
		WorldOfCricketBall.BALL_VISUAL_SPEED = original;
		
		return foundFlag;
	}
	
	/**
	 * This only ever sets the two flags to true and never clears them. A super wide is always also
	 * a wide.
	 */
	public static void checkWideBall(int x, boolean isLeft) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !MultiplayerHandler.getInstance().isBatting()) {
			return;
		}
		// The two margins swap with handedness. For example, with STUMPS_X 500, X1 40, X2 60 and
		// SUPER 30, a right-hander gets a wide below 440 or above 540, and a super wide below 410
		// or above 570.
		if (isLeft) {
			if (x < GameConstants.STUMPS_X - (GameConstants.WIDE_BALL_X1)
					|| x > GameConstants.STUMPS_X + (GameConstants.WIDE_BALL_X2)) {

				if (x < GameConstants.STUMPS_X
						- (GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)
						|| x > GameConstants.STUMPS_X
								+ (GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		} else {
			if (x < GameConstants.STUMPS_X - (GameConstants.WIDE_BALL_X2)
					|| x > GameConstants.STUMPS_X + (GameConstants.WIDE_BALL_X1)) {
				if (x < GameConstants.STUMPS_X
						- (GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)
						|| x > GameConstants.STUMPS_X
								+ (GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;

			}
		}
	}
	
	public  void calculateLBWProjection() {
		gridDetectionBall = ball.clone(gridDetectionBall);
		WorldOfCricketBall ballTemp = gridDetectionBall;
		int checkY;
		checkY=GameConstants.STUMPS_Y;
		
		double initialSx = ballTemp.getShadowX();
		double initialSy = ballTemp.getShadowY();
		
		// A ball that has not bounced yet is run through the air to its landing point and grounded
		// there, so sx and sy become the landing shadow.
		if(ballTemp.getTipCount() == 0){
			double totalTime = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(
					ballTemp.getZ(), ballTemp.getVel_z());
			ballTemp.updateAirOnly((float) totalTime);
			ballTemp.applyGroundedVarsAirOnly(true);
		}
		
		double sx = ballTemp.getShadowX();
		double sy = ballTemp.getShadowY();
		
		// move the ball to where its path crosses the stumps line
		if(sy < checkY	&& ballTemp.getTipCount() == 0) {
			double time ;
			ballTemp = ball.clone(ballTemp);
			get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, sx, sy, collisionPoint); 
			double dist = WorldOfCricketProjectHelper.getDistance(
					collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);
			time = dist/ballTemp.get2DVelocity();
			ballTemp.updateAirOnly(time);
		}else{
			// Otherwise a ray one screen height long is cast from the current shadow along the
			// velocity direction, and its crossing with the stumps line gives the remaining
			// distance.
			double angle = Math.atan2(ballTemp.getVel_y(), ballTemp.getVel_x());
			double fake = Constants.SCREEN_HEIGHT;
			double fake_x = fake * Math.cos(angle);
			double fake_y = fake * Math.sin(angle);
			get_line_intersection(sx, sy, sx+fake_x, sy+fake_y, 0, checkY, Constants.SCREEN_WIDTH, checkY, collisionPoint);
			double dist = WorldOfCricketProjectHelper.getDistance(
					collisionPoint.getX(), collisionPoint.getY(), sx, sy);
			double time = dist/ballTemp.get2DVelocity();
			ballTemp.updateAirOnly(time);
		}
		
		if (ScoreChecker.getInst().preBowledcheck(ballTemp)) {
			enableLBWCheck = true;
		} else {
			enableLBWCheck = false;

		}
	}
	
	private boolean enableLBWCheck;
	
	private static WorldOfCricketEngine myGameEngine;

	/**
	 * In multiplayer mode, once three wides have been counted, this returns 1 when batting and 2
	 * when bowling. In every other case it returns -1.
	 */
	public int getExtraBallsWinAndLooseStatus(){
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
			if((3 - getCurrentInning().getWideBallCounter()) <=0){
				
				return (getCurrentInning().isBatting()?1:2);
			}
		}
		return -1;
	}

	public static void setWorldOfCricketEngineState(int myGameEngineState) {
		// Ads are shown only in states 40 and 31.
		if(myGameEngineState == 40
				|| myGameEngineState == 31) {
			CricketGameActivity.getInstance().enableAdvertise();
		}else{
			CricketGameActivity.getInstance().disableAdvertise();
		}
		if(ChatMenu.SHOW_CHAT_MENU 
				&& (myGameEngineState == 28
				|| myGameEngineState == 37
				|| myGameEngineState == 38
				|| myGameEngineState == 42
			)){
			ChatMenu.SHOW_CHAT_MENU = false;
		}

		if(myGameEngineState == 42){
			ReplayButton.enableReplay = true;
			Multiplayer_WinLooseMenu.enableReplay = true;
			
			// book keeping for : Multiplayer match complete
			CustomAnalytics.multiMatchComplete();
			
			// Any exception while reading the innings is swallowed, so a state change is never
			// aborted by it.
			try {
				if(getInstance().getCurrentInning().isBatting()){
					if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().getRuns()){
						PlayerProfileConstant.MAX_SCORE  = getInstance().getCurrentInning().getRuns();
					}
				}
			} catch (Exception e) {}
		}		
		
		if (!MultiplayerHandler.getInstance().isGameRunningFine()
				&& myGameEngineState == 42) {
			MultiplayerHandler.getInstance().sendWinLoseNotification();

		}
		if (myGameEngineState == 37
				&& !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			MultiplayerHandler.getInstance().sendAtBatsmanOutState();
		}
		if (myGameEngineState == 42) {
			MultiplayerHandler.getInstance().sendMatchOver();
			// playDataUpdated limits the completed-match counters to a single update.
			if(!playDataUpdated) {
				
				// In this case the counters are left untouched, but the balance clamp and the save
				// below still run.
				if (!MultiplayerHandler.getInstance().isGameRunningFine()
						&& MultiplayerHandler.getInstance().isCulPit()) {
					
				} else {
					
					PlayerProfileConstant.isFirstMatch = false;
					if (getInstance().getCurrentInning().isBatting()) {
						PlayerProfileConstant.battingCompleted += 1;
					} else {
						PlayerProfileConstant.bowlingCompleted += 1;
					}
				
				}
				// The gap between batting and bowling completions is capped at 2. For example,
				// batting 7 and bowling 4 becomes batting 6.
				if(Math.abs(PlayerProfileConstant.bowlingCompleted - PlayerProfileConstant.battingCompleted) >2) {
					if(PlayerProfileConstant.battingCompleted>PlayerProfileConstant.bowlingCompleted) {
						PlayerProfileConstant.battingCompleted = PlayerProfileConstant.bowlingCompleted + 2;
					}else {
						PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.battingCompleted + 2;
					}
				}
				PlayerProfileConstant.saveProfileData();
				playDataUpdated = true;
			}
		}
		if(myGameEngineState == 40) {
			
			try {
				if(getInstance().getCurrentInning().isBatting()){
					if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().getRuns()){
						PlayerProfileConstant.MAX_SCORE  = getInstance().getCurrentInning().getRuns();
					}
				}
			} catch (Exception e) {}
			if(!playDataUpdated) {
				PlayerProfileConstant.isFirstMatch = false;
				if (getInstance().getCurrentInning().isBatting()) {
					PlayerProfileConstant.battingCompleted ++;
				} else {
					PlayerProfileConstant.bowlingCompleted ++;
				}
				if(Math.abs(PlayerProfileConstant.bowlingCompleted - PlayerProfileConstant.battingCompleted) >2) {
					if(PlayerProfileConstant.battingCompleted>PlayerProfileConstant.bowlingCompleted) {
						PlayerProfileConstant.battingCompleted = PlayerProfileConstant.bowlingCompleted + 2;
					}else {
						PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.battingCompleted + 2;
					}
				}
				PlayerProfileConstant.saveProfileData();
				playDataUpdated = true;
			}
			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
	    	timerBox.reset(x, y, 1, 11, 3, "NULL");
	    	MultiplayerHandler.getInstance().sendInningOver();
	    	MultiplayerHandler.getInstance().setInningOver(false);
		}
		if(myGameEngineState == 39) {
			
			WorldOfCricketEngine.getInstance().getTimerBox().reset(BowlerSelection.getInstance().getRightButton().getButtonX() - Constants.TIMER_PIC.getWidth() - com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), BowlerSelection.getInstance().getRightButton().getButtonY() + BowlerSelection.getInstance().getRightButton().getButtonH()/2, 1, 3, 7, "NULL");
		}else if(myGameEngineState == 30) {
			
			WorldOfCricketEngine.getInstance().getTimerBox().reset(PlayerSelection.getInstance().getRightButton().getButtonX() - Constants.TIMER_PIC.getWidth() - com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), PlayerSelection.getInstance().getRightButton().getButtonY() + PlayerSelection.getInstance().getRightButton().getButtonH()/2, 1, 4, 7, "NULL");
		}else if(myGameEngineState == 33){

			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
			timerBox.reset(x, y, 1, 5, 3, "NULL");
		}
		
		if(myGameEngineState == 32) {
			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
			timerBox.reset(x, y, 1, 12, 3, "NULL");
		}
		
		// The previous state must be saved before it is overwritten, because
		// getWorldOfCricketEnginePreveousState reads it.
		worldOfCricketEnginePreveousState = worldOfCricketEngineState;
		worldOfCricketEngineState = myGameEngineState;
		SoundManager.getInstance().updateSoundInEngineState(worldOfCricketEngineState);
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4) {
			System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE !!!!!!!!!!!!: "
					+ WorldOfCricketEngine.worldOfCricketEngineState);
			MenuHandler.getInstance().reset();
		}
		// call load on ads sdk
		if (myGameEngineState == 41) {
			// An ad is loaded only once FTUE is done or at least two sessions have passed, and
			// more than two matches have been played.
			if(FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount() >= 2) {
				if(FlurryAnalyticsData.getInstance().getMatchesPlayed() > 2) {
					System.out.println("ADS_ALEX+++++++++++++++++++++++++++++++++++++++++");
					WorldOfCricketActivity.apponAds.loadAd(1);
				}
			}
		}
	}
	
	public static int getWorldOfCricketEnginePreveousState() {
		return worldOfCricketEnginePreveousState;
	}
	


	/**
	 * The instance is created lazily on the first call, and isInit is set at that point.
	 */
	public static WorldOfCricketEngine getInstance(){
		if(myGameEngine == null){
			myGameEngine = new WorldOfCricketEngine();
			isInit = true;
		}
		
		return myGameEngine;
		
	}

	public static  boolean  isInit = false;	

	int _time;
	public static boolean playDataUpdated = false; 
}

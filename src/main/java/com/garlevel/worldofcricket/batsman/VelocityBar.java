/*
 * Runs a delivery's two-step input. First a power bar reads its value from the current time frame
 * of animation 11. Then a swing or spin marker sweeps back and forth between minAngle and maxngle
 * degrees. reset prepares each delivery, update advances the sweep, and paint draws the bar and
 * dial. In automatic mode update also makes the AI's choices, or copies the opponent's choices
 * from MultiplayerHandler. setBarSelected and setAngleSelected only raise a pending flag, which
 * the drawing code commits after a few frames and sends to the opponent when the local side is
 * bowling. The static frameToSend, angleToSend, backupMinSpin and backupMaxSpin are shared with
 * other classes, and drawVelocityBar writes the bar's centre into GameConstants on every frame.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerDataManager;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.NewBowlingGridLogic;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class VelocityBar {
	/**
	 * Power frames that count as a no-ball. calculateProgress maps frames 18 to 21 to 94 to 100,
	 * the top of the bar's swing.
	 */
	public static final int[] NOBALL_FRAME_INDEXES = new int[] { 18, 19, 20,  21 };
	
	/**
	 * Frame of the bar's peak. The animation rises to it and falls back, so calculateProgress
	 * mirrors frames above MAX_TIME_FRAMES+1.
	 */
	public static final int MAX_TIME_FRAMES = 19;
	public static int frameToSend=0;
	public static float angleToSend=0;
	
	public static final int VELOCITY_BAR_ANIMATION_INDEX = 11;
	/**
	 * Power from 0 to 100, refreshed by calculateProgress on each update. reset seeds it with a
	 * random value.
	 */
	float progress = 0;
	public int MODE = 0;
	
	public static int MODE_AUTOMATIC = 0;
	public static int MODE_MENUAL = 1;
	
	ENAnimationGroup animationGroup;
	WorldOfCricketEngine engine;
	Shader shader;
	
	/**
	 * Bar frame as of the last update, which isNoballSelected tests.
	 */
	int currentFrameIndex =0;
	/**
	 * Millisecond base for the automatic delays. Each automatic selection moves it back so that
	 * the next delay counts from that moment.
	 */
	long automaticTime = 0;
	public int AUTOMATIC_DELAY =100;
	public int DELAY_FOR_SLECTION =1500;
	public int DELAY_FOR_ANGLE_SLECTION =1300;
	
	/**
	 * isBarSelected is the committed power choice. isBarGoiningToBeSelected is a pending choice
	 * that paint commits after five frames.
	 */
	boolean isBarSelected =false;
	boolean isBarGoiningToBeSelected =false;
	boolean selectTipState = false;

	/**
	 * Sweep bounds in degrees, where 270 is the centre with no swing or spin. reset and
	 * limitSpinsAngle both rewrite them.
	 */
	private int minAngle = 225;
	private int maxngle   = 315; 
	
	/**
	 * Marker position in the same 270-centred degrees.
	 */
	private double angle = 0;
	/**
	 * Sweep speed in degrees per second; update sets it to 80 or 50.
	 */
	private double speed = 50;

	

	/**
	 * true moves the marker up toward maxngle, false moves it down toward minAngle.
	 */
	private boolean direction = false;

	private boolean angleSelected = false;
	private boolean angleGoingToBeSelected = false;
	
	Paint paint = new Paint();
	
	long counter = 0;
	private boolean isSwing = false;

	/**
	 * Fixed range used in place of reset's arguments when isSwing is set. getAngle rescales it
	 * back with swingOrigionalBackup.
	 */
	int minSwingAngle = -30;
	int maxSwingAngle = 30;
	
	/**
	 * Frames drawn since a pending selection was raised.
	 */
	int barSelectedCounter = 0;
	int angleSelectedCounter = 0;
	
	/**
	 * AI targets chosen by setAIParams and consumed by update.
	 */
	int frameToSelect;
	int angleToSelect = 0;
	/**
	 * The maxSwingAngle passed to reset, kept for rescaling swing angles.
	 */
	int swingOrigionalBackup = 0;
	
	boolean goForNoBall = false;
	boolean isGoForFlatDelivery = false;
	RandomGeneratorHelper randomHelperNoBall = new RandomGeneratorHelper();
	int flatDeliveryCounter = 0;
	
	public int currentTimeFrame;
	
	/**
	 * Sweep range from the latest reset. limitSpinsAngle restores the bounds to these values.
	 */
	public static int backupMaxSpin=0;
	public static int backupMinSpin=0;
	
	int noBallCounter = 0;
	public VelocityBar() {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		
	}
	
	/**
	 * True when the frame seen by the last update is one of NOBALL_FRAME_INDEXES.
	 */
	public boolean isNoballSelected() {
		for(int i=0;i<NOBALL_FRAME_INDEXES.length;i++){
			if(currentFrameIndex == NOBALL_FRAME_INDEXES[i])
				return true;
		}
		return false;
	}
	
	public void setMODE(int mode) {
		MODE = mode;
	}

	public void setEngine(WorldOfCricketEngine engine) {
		this.engine = engine;
	}
	
	public void setMinAngle(int minAngle) {
		this.minAngle = minAngle;
	}

	public int getMaxngle() {
		return maxngle;
	}

	public void setMaxngle(int maxngle) {
		this.maxngle = maxngle;
	}

	public static int getMaxTimeFrames() {
		return MAX_TIME_FRAMES;
	}
	
	public boolean isAutomatic(){
		return MODE == MODE_AUTOMATIC;
	}
	
	
	public void load(ENAnimationGroup group) {
		this.animationGroup = group;
	}

	public void paint(Canvas g2d, Paint paint2) {
		paint(g2d, paint2, false);
	}
	/**
	 * Only raises the pending flag; drawVelocityBar commits it after a few frames.
	 */
	public void setAngleSelected(boolean angleGoingToBeSelected) {
		this.angleGoingToBeSelected=angleGoingToBeSelected;
	}
	public boolean isSwing() {
		return isSwing;
	}

	public void setSwing(boolean isSwing) {
		this.isSwing = isSwing;
	}
	
	/**
	 * Draws the title for the current bowling step: power first, then swing for bowler type 1 or
	 * spin otherwise. It then draws the bar.
	 */
	public void paint(Canvas g2d, Paint paint2, boolean isBowling) {
		if(isBowling){
			if(!selectTipState){
				if(!isBarSelected){
					drawBoxAndTitle(g2d, paint2, StringConstant.Select_Power, true);
				}else if(!angleSelected){
					if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentBaller().getBowlerType() == 1)
						drawBoxAndTitle(g2d, paint2, StringConstant.Select_Swing, false);
					else
						drawBoxAndTitle(g2d, paint2, StringConstant.Select_Spin, false);
					
				}
			}else{
				drawPowerTitle(g2d, paint2);
			}
		}
		// While a power choice is pending, the bar is drawn 15% larger around the centre left by
		// the previous drawVelocityBar call. The fifth such paint commits the choice.
		if(isBarGoiningToBeSelected){
			currentTimeFrame =animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).getCurrentTimeFrame();
			int _x = GameConstants.VELOCITY_BAR_X;
			int _y = GameConstants.VELOCITY_BAR_Y;
			g2d.save();
			g2d.scale(1.15f, 1.15f, _x, _y);
			drawVelocityBar(g2d, isBowling, paint2);
			g2d.restore();
			
			barSelectedCounter++;
			if(barSelectedCounter>=5){
				isBarSelected = isBarGoiningToBeSelected;
				barSelectedCounter = 0;
				isBarGoiningToBeSelected = false;
				// A frame beyond the animation's last frame is sent as 0.
				frameToSend=animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).getCurrentTimeFrame();
				if(frameToSend>animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).getMaxTimeFrame())
					frameToSend = 0;
				// Only the bowling side reports its frame; the batting side picks it up in update.
				if(!(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())){
					MultiplayerHandler.getInstance().sendSelectVelocity(frameToSend);
					
					MultiplayerDataManager.getInstance().getCurrentData().setVelocityFrame(frameToSend);
				}
				
			}
			
		}else
			drawVelocityBar(g2d, isBowling, paint2);
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(WorldOfCricketEngine.getInstance().isDrawTimerBox())
				WorldOfCricketEngine.getInstance().getTimerBox().paint(g2d, paint2);
		}
	}

	public int getFrameToSelect() {
		return frameToSelect;
	}
	
	public int getAngleToSelect() {
		return angleToSelect;
	}
	/**
	 * Maps a frame to power from 0 to 100. Frames up to 19 scale linearly and frame 20 is held at
	 * the peak. Higher frames count down as 40 minus the frame, floored at 0. Example: frame 25
	 * becomes 15, and 15*100/19 gives 78 with integer division.
	 */
	public int calculateProgress(int currentIndex){
		if(currentIndex<= MAX_TIME_FRAMES){
			
		}else if(currentIndex > MAX_TIME_FRAMES+1){
			currentIndex = (MAX_TIME_FRAMES+1)*2 - currentIndex;
			if(currentIndex < 0)
				currentIndex = 0;
		}else {
			currentIndex = MAX_TIME_FRAMES;
		}
		return currentIndex*100/MAX_TIME_FRAMES;
	}
	
	/**
	 * Same mapping as above, applied to animation 11's current frame.
	 */
	public int calculateProgress(){
		int currentIndex = animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).getCurrentTimeFrame();
		if(currentIndex<= MAX_TIME_FRAMES){
			
		}else if(currentIndex > MAX_TIME_FRAMES+1){
			currentIndex = (MAX_TIME_FRAMES+1)*2 - currentIndex;
			if(currentIndex < 0)
				currentIndex = 0;
		}else {
			currentIndex = MAX_TIME_FRAMES;
		}
		return currentIndex*100/MAX_TIME_FRAMES;
	}
	public boolean isGoForNoBall() {
		return goForNoBall;
	}

	/**
	 * Draws from Util.getRandomNumber(0, 40) and redraws while the frame is a no-ball frame,
	 * unless goForNoBall is set. With goForNoBall the first draw is kept, so a no-ball becomes
	 * possible but is not forced.
	 */
	public int getRandomFrame() {
		int num = Util.getRandomNumber(0, MAX_TIME_FRAMES *2+2);
		while(true){
			if(goForNoBall){
				break;
			}
			if(WorldOfCricketProjectHelper.findItemInArray(num, NOBALL_FRAME_INDEXES)==-1){
				break;
			}
			num = Util.getRandomNumber(0, MAX_TIME_FRAMES *2+2);
		}
		return num;
	}
	
	/**
	 * Picks a target inside the sweep range. For bowler type 1 it may reflect the target about 270
	 * so that its side matches getAngle's sign and isTakenLeg; 250 becomes 290, for example. If a
	 * reflection lands outside the range, the next pass reflects it back, because the sign test
	 * does not change inside the loop.
	 */
	public int getRandomAngle() {
		int randomNum = WorldOfCricketProjectHelper.getRandomNumber(minAngle, maxngle);
		if(WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 1){
			do{
				if(NewBowlingGridLogic.getInst().isTakenLeg()){
					if(getAngle() > 0)
						randomNum = 270 - randomNum + 270;
				}else{
					if(getAngle() < 0)
						randomNum = 270 - randomNum + 270;
				}
			}while(randomNum > maxngle || randomNum < minAngle);
			
			if(randomNum > maxngle || randomNum < minAngle )
				randomNum = minAngle;
			
		}
		return randomNum;
	}
	
	/**
	 * Only single-player AI picks here, since multiplayer choices come from the opponent. Flat
	 * deliveries aim at the centre, 270.
	 */
	public void setAIParams() {
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			frameToSelect= getRandomFrame();
			angleToSelect= getRandomAngle();
			if(isGoForFlatDelivery)
				angleToSelect = 270;
		}
	}
	
	
  

	/**
	 * Pauses the bar once power is chosen or stopAutoUpdate is set, lays the bar out at the right
	 * edge and renders it. It then draws the spin dial when batting, or when bowling after power
	 * is chosen and no tip is showing.
	 */
	private void drawVelocityBar(Canvas g2d, boolean isBowling, Paint paint2) {
		if(isBarSelected || stopAutoUpdate){
		    animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setPause(true);
		    
		}else{
			animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setPause(false);
		}
		int _w = GameConstants.VELOCITY_BAR_BOX_W;
		int _h = GameConstants.VELOCITY_BAR_BOX_H;
		int _x = Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - _w;
		int _y = GameConstants.VELOCITY_BAR_BOX_Y;
		// These statics are read by paint, drawBoxAndTitle and drawPowerTitle, so before this runs
		// they hold the previous frame's layout. The 32/1080 term scales the downward shift with
		// screen height.
		GameConstants.VELOCITY_BAR_X = _x+_w/2;
		GameConstants.VELOCITY_BAR_Y = _y+_h/2 + Constants.SCREEN_HEIGHT*32/1080;
		_x = GameConstants.VELOCITY_BAR_X;
		
		// In multiplayer the batting side runs the bar at 30 fps until the velocity is chosen;
		// everything else runs at 12.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				if(!isVelocitySelected()){
					animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setAnimationFps(30);
				} else{
					animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setAnimationFps(12);
				}
			}else{
				animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setAnimationFps(12);
			}
		}else{
			animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).setAnimationFps(12);
		}
		
		// render advances the animation, while renderWithOutUpdate draws the current frame without
		// advancing it.
		if(Constants.isAnimAllowed()){
			animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).render(g2d, _x, GameConstants.VELOCITY_BAR_Y , animationGroup, paint2, true);		
		}else{
			animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).renderWithOutUpdate(g2d, _x, GameConstants.VELOCITY_BAR_Y , animationGroup, paint2, true);
		}
		
		if(!isBowling || (isBowling && isBarSelected && !selectTipState) ){
			int _hitPtX = GameConstants.VELOCITY_BAR_X;
			int _hitPtY = GameConstants.VELOCITY_BAR_Y+ Constants.SCREEN_HEIGHT*18/1080;
			int _hitPtR = GameConstants.SPIN_BAR_RADIUS;
			// A pending angle is drawn 1.5 times larger. It is committed after 5 frames, or after
			// 2 in multiplayer.
			if(angleGoingToBeSelected){
				int _x2 = GameConstants.VELOCITY_BAR_X;
				int _y2 = GameConstants.VELOCITY_BAR_Y;
				g2d.save();
				g2d.scale(1.5f, 1.5f, _x2, _y2);
				if(Constants.isAnimAllowed()){
					animationGroup.getAnimation(13).render(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);		
				}else{
					animationGroup.getAnimation(13).renderWithOutUpdate(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);		
				}
				
				// The marker sits on a circle of SPIN_BAR_RADIUS around the hit point. Canvas y
				// grows downward, so 270 degrees gives cos 0 and sin -1 and places the marker
				// straight above the centre.
				_hitPtX = (int) (_hitPtX+ _hitPtR * Math.cos(Math.toRadians(angle)));
				_hitPtY = (int) (_hitPtY+ _hitPtR * Math.sin(Math.toRadians(angle)));
				if(Constants.isAnimAllowed()){
					animationGroup.getAnimation(14).render(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);		
				}else{
					animationGroup.getAnimation(14).renderWithOutUpdate(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);
				}
				g2d.restore();
				
				angleSelectedCounter++;
				
				if(angleSelectedCounter >=5 || (angleSelectedCounter >=2 && MultiplayerHandler.getInstance().isInMultiplaerMode())){
				
					// These side effects run once per commit: the timer box resets to "BATSMAN
					// PREPARING", field changes are disabled, and a bowling side sends the angle.
					if(	angleGoingToBeSelected && !angleSelected){
						WorldOfCricketEngine.getInstance().getTimerBox().reset((Constants.SCREEN_WIDTH) / 2,
								((Constants.TIMER_PIC.getHeight()) / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)), 0, 10, 7, "BATSMAN PREPARING");
						WorldOfCricketEngine.getInstance().setDrawTimerBox(true);
						WorldOfCricketEngine.getInstance().setEnableFieldChangeAtMultiplaer(false);
						if(!(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())){
						MultiplayerHandler.getInstance().sendAngleSelected((float) angle);
						angleToSend = (float) angle;
						MultiplayerDataManager.getInstance().getCurrentData().setAngle(angleToSend);
						}
					}
				
					angleSelected = angleGoingToBeSelected ;
					angleSelectedCounter = 0;
					angleGoingToBeSelected = false;
				}
			}else{
				if(Constants.isAnimAllowed()){
					animationGroup.getAnimation(13).render(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);
				}else{
					animationGroup.getAnimation(13).renderWithOutUpdate(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);
				}
				_hitPtX = (int) (_hitPtX+ _hitPtR * Math.cos(Math.toRadians(angle)));
				_hitPtY = (int) (_hitPtY+ _hitPtR * Math.sin(Math.toRadians(angle)));
				if(Constants.isAnimAllowed()){
					
					animationGroup.getAnimation(14).render(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);
				}else{
					animationGroup.getAnimation(14).renderWithOutUpdate(g2d, _hitPtX , _hitPtY, animationGroup, paint2, false);
				}
			}
			
		}
	}

	private void drawBoxAndTitle(Canvas g2d, Paint paint2,String title, boolean paintPower) {
		
		// Resetting paint2 stops settings from earlier draws carrying into the box fill.
		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setFilterBitmap(true);
		paint2.setDither(true);
		
		int _w = GameConstants.VELOCITY_BAR_BOX_W;
		int _h = GameConstants.VELOCITY_BAR_BOX_H;
		int _x = Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - _w;
		int _y = GameConstants.VELOCITY_BAR_BOX_Y;
		
		paint2.setColor(0x44000000);
		GraphicsUtil.fillRect(_x, _y, _w, _h, g2d, paint2);
		
		Constants.ARIAL_B.setColor(2);
		// The title strip is three times the height of "F" and sits above the box.
		int th = Constants.ARIAL_B.getStringHeight("F") * 3;
		paint2.setColor(0xFF182909);
		GraphicsUtil.fillRect(_x, _y-th, _w, th, g2d, paint2);
		// The title moves right by half the timer picture while a type 1 timer box shows for the
		// bowling side in multiplayer.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && ( !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() ) && (WorldOfCricketEngine.getInstance().getTimerBox().getType() == 1 )){
			Constants.ARIAL_B.drawString(g2d, title, _x +_w/2 + Constants.TIMER_PIC.getWidth() / 2, _y-th/2, 272, paint2);
		}else
		Constants.ARIAL_B.drawString(g2d, title, _x +_w/2, _y-th/2, 272, paint2);
		boolean paintGreen = false;
		
		// The green border shows while less than 250 ms have passed since counter, and counter
		// restarts once 600 ms have passed. Because reset sets counter to 0, the first call
		// restarts it immediately.
		if(System.currentTimeMillis() - counter < 250){
			if(Constants.isAnimAllowed()){
				int color =  0xff00ff00;
				paint2.setColor(color);
				GraphicsUtil.drawBorder(g2d, _x, _y-th, _w, _h + th, 255, color, 2, paint2);
				paintGreen =true;
			}
		}else if(System.currentTimeMillis() - counter >600){
			counter = System.currentTimeMillis();
		}
		// The SPEED label changes colour in step with the green border.
		if(paintPower){
			
			if(paintGreen)
				Constants.ARIAL_B.setColor(0x38);
			else
				Constants.ARIAL_B.setColor(0x33);
			
			_x = GameConstants.VELOCITY_BAR_X;
			_y = GameConstants.VELOCITY_BAR_Y;
			Constants.ARIAL_B.drawString(g2d, StringConstant.SPEED, _x, _y, 272, paint2);
		}
	}

	private void drawPowerTitle(Canvas g2d, Paint paint2) {
		int _x = GameConstants.VELOCITY_BAR_X;
		int _y = GameConstants.VELOCITY_BAR_Y;
		Constants.ARIAL_B.setColor(2);
		Constants.ARIAL_B.drawString(g2d, StringConstant.SPEED, _x, _y, 272, paint2);
	
	}
    
	public void setSelectTipState(boolean selectTipState) {
		this.selectTipState = selectTipState;
	}

	public void paintTrial(Canvas g2d, Paint paint2) {
		trail.paint(g2d, paint2);
	}
	 public float getProgress() {
		return progress;
	}
	 /**
	  * Offset from the centre in degrees, negative below 270. In swing mode the ±30 sweep is
	  * rescaled to reset's maxSwingAngle. Example: angle 300 with swingOrigionalBackup 15 gives
	  * 30*15/30 = 15.
	  */
	 public double getAngle(){
			if(isSwing){
				return (angle - 270) * swingOrigionalBackup / (double) maxSwingAngle;
			}
			return angle - 270;
		}
	 
	 public double getAngleO(){
			return angle ;
		}
	 
	 /**
	  * Same mapping as getAngle, applied to the AI target angleToSelect.
	  */
	 public double getFutureAngle(){
			if(isSwing){
				return (angleToSelect - 270) * (double) swingOrigionalBackup / (double) maxSwingAngle;
			}
			return angleToSelect - 270;
		}
	public void setNoBallCounter(int noBallCounter) {
		this.noBallCounter = noBallCounter;
	}
	public void setGoForNoBall(boolean goForNoBall) {
		this.goForNoBall = goForNoBall;
	}
	
	//ROUND ANGLE SO IT IS BETWEEN 0 and 360 degrees
    private double roundAngle(double angle){
            // Example: -30 becomes 330 and 725 becomes 5. Exactly 360 is kept as 360.
            while(angle<0)
                    angle=angle+360;
            while (angle>360)
                    angle=angle-360;
            return angle;
    }
    // limits the swing/spin range from the angle between the two points
    public void pitchPointSet(int x1, int y1,int x2, int y2){
            //CALCULATE ANGLE
            double deg = Math.toDegrees(Math.atan2(y2-y1,x2-x1));
            // The direction runs from the first point to the second. The clamped angle that
            // limitSpinsAngle returns is not used here; only its changes to the bounds matter.
            deg = roundAngle(deg);
            //SEND IT AGAIN TO SPIN
            limitSpinsAngle(Math.toRadians(deg),0.0);
    }
    // limits the spin range around the given angle and returns the clamped angle in radians
    public double limitSpinsAngle(double spinangle, double angleVar){
    	//round up angle to contain it in 360 deg
    	spinangle = roundAngle(Math.toDegrees(spinangle));
    	//calculate the angle at which ball will bounce including the swing
    	double reqAngle =  spinangle + angleVar;
    	
    	// Bounds saved by the latest reset, which this method restores to when there is room.
    	int logicMinAngle = VelocityBar.backupMinSpin;
    	int logicMaxAngle = VelocityBar.backupMaxSpin;
    	
    	// These locals shadow the field bounds, so the fields are reached through this. The bounce
    	// angle must stay within 210 to 330.
    	int maxAngle = 330;
    	int minAngle = 210;
    	//calculate the min and max angle as per spin bounce
    	int nMaxAngle 	= maxAngle - (int)Math.round(spinangle) + 270;
    	int nMinAngle 	= minAngle + 270 - (int)Math.round(reqAngle);
    	
    	// If the lowest offset would take the bounce below 210, the lower bound is raised so that
    	// reqAngle plus the new offset equals 210. If the backup leaves room, the backup is
    	// restored. Otherwise the bound moves to nMinAngle only when that lowers it without going
    	// past the backup.
    	if(spinangle - (270 - this.minAngle) < minAngle ) {
			
    		this.minAngle = minAngle + 270 - (int)Math.round(reqAngle);
    		
		} else if(spinangle - (270 - logicMinAngle) > minAngle){
			this.minAngle = logicMinAngle;
		}else{
			if(nMinAngle < this.minAngle && nMinAngle >=logicMinAngle )
				this.minAngle = nMinAngle;
		}
    	
    	// Mirror of the lower-bound logic. Example with a ±30 sweep (240 to 300): spinangle 315
    	// plus 30 exceeds 330, so maxngle becomes 330-315+270=285 and the upward offset shrinks to
    	// 15.
    	if(spinangle + (this.maxngle - 270)  > maxAngle) {
			this.maxngle = maxAngle - (int)Math.round(spinangle) + 270;
		}else if(spinangle  + (logicMaxAngle - 270) < maxAngle){
			this.maxngle = logicMaxAngle;
			
		}else{
			if(nMaxAngle > this.maxngle && nMaxAngle <=logicMaxAngle)
				this.maxngle = nMaxAngle;
		}

    	// The returned angle is clamped to 210 to 330 and converted back to radians.
    	if(reqAngle < minAngle )
    		reqAngle = minAngle;
    	else if(reqAngle > maxAngle)
    		reqAngle = maxAngle;
    	
    	return Math.toRadians(reqAngle) ;
    }
	

	boolean stopAutoUpdate = false;
	public void reset(int minSwingAngle, int maxSwingAngle, int noBallPer) {
		stopAutoUpdate =false;
		isAngleReached =false;
		// Balls thrown 0 to 2 are flat deliveries, and no-balls stay off while three or fewer
		// balls have been thrown.
		if(FtueManager.getInstance().getBallsThrown() <3){
			isGoForFlatDelivery = true;
		}else{
			isGoForFlatDelivery = false;
		}
		flatDeliveryCounter = 0;
		
		if(randomHelperNoBall.isProbability(noBallPer)){
			goForNoBall = true;
		}else{
			goForNoBall = false;
		}
		
		if(FtueManager.getInstance().getBallsThrown() <= 3){
			goForNoBall = false;
		}
			
		
		if(goForNoBall){
			// Caps no-balls per match. Example: 120 total balls gives 14, and a no-ball stays
			// possible while noBallCounter is at most 14; each use increments it.
			int count = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() * 12/100;
			if(noBallCounter > count)
				goForNoBall = false;
			else 
				noBallCounter++;
		}
		automaticTime = System.currentTimeMillis();
		progress = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		isBarSelected = false;
		isBarGoiningToBeSelected = false;
		// The bar restarts at a random frame from 0 to 19. Any exception here is printed and the
		// rest of reset still runs.
		try{
			this.animationGroup.getAnimation(11).reset();
			this.animationGroup.getAnimation(11).setCurrentTimeFrame(WorldOfCricketProjectHelper.getRandomNumber(0, MAX_TIME_FRAMES));
		}catch(Exception e){
			e.printStackTrace();
		}
		// The sweep range is reset's arguments offset by 270. In swing mode it becomes the fixed
		// ±30, and swingOrigionalBackup keeps the passed maximum for rescaling.
		minAngle = minSwingAngle + 270;
		maxngle   = maxSwingAngle + 270; 
		
		swingOrigionalBackup = maxSwingAngle;
		if(isSwing ){
			minAngle = this.minSwingAngle + 270;
			maxngle   = this.maxSwingAngle + 270; 
			
		}
		
		backupMaxSpin=maxngle;
		backupMinSpin=minAngle;
		
		// The marker starts at a random point inside the range.
		angle =  WorldOfCricketProjectHelper.getRandomNumber(minAngle, maxngle);
		
		direction = false;
		angleSelected = false;
		angleGoingToBeSelected = false;
		trail.removeAll();
		trail.setDisplayWhileTrail(true);
		
		counter = 0;

	}
	
	public boolean isBarSelected() {
		// True only once both steps are committed and 2900 ms (100+1500+1300) have passed since
		// automaticTime. An automatic angle commit moves automaticTime back 1600 ms, so this turns
		// true about 1300 ms after that commit.
		return angleSelected && isBarSelected && (System.currentTimeMillis() - automaticTime > (AUTOMATIC_DELAY) + DELAY_FOR_SLECTION + DELAY_FOR_ANGLE_SLECTION);
			
	}
	
	public boolean isAngleSelected() {
		return angleSelected;
	}

	public boolean isVelocitySelected() {
		return isBarSelected;
	}

	
	/**
	 * Collects the marker path: update feeds it getAngle values through engine.addTrialPoints
	 * during the sweep.
	 */
	FixTrail trail= new FixTrail(100);
	public FixTrail getTrail() {
		return trail;
	}

	/**
	 * Set when the last sweep step crossed angleToSelect. Automatic angle commits wait for it so
	 * the marker rests on the target.
	 */
	boolean isAngleReached =false;
	/**
	 * dt is in milliseconds.
	 */
	public void update(float dt) {
		boolean isPreviouslyBarSelected = isBarSelected;
		
		int index =animationGroup.getAnimation(VELOCITY_BAR_ANIMATION_INDEX).getCurrentTimeFrame();
		progress = calculateProgress();
		currentFrameIndex = index;
		
		if(isAutomatic()){
			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
			// Integer.MIN_VALUE means nothing has been received yet. The remote frame is committed
			// only when the local bar shows the same frame, so both screens show the same power.
			if(MultiplayerHandler.getInstance().getVelocityFrame() != Integer.MIN_VALUE && !isBarSelected){
				if(MultiplayerHandler.getInstance().getVelocityFrame() == index){
					isBarSelected = true;
					isBarGoiningToBeSelected = false;
					automaticTime = System.currentTimeMillis() - AUTOMATIC_DELAY;
				}
						
			}else{
				if(MultiplayerHandler.getInstance().getAngle() != Integer.MIN_VALUE && isBarSelected && !angleSelected && isAngleReached   ){
					angle = MultiplayerHandler.getInstance().getAngle();
					angleSelected = true;
					angleGoingToBeSelected = false;
					automaticTime = System.currentTimeMillis() - AUTOMATIC_DELAY -DELAY_FOR_SLECTION;
				}
			}
			}else{
				
			// The AI commits power after 100 ms, exactly when the bar hits frameToSelect. It
			// commits the angle after a further 1500 ms, once the sweep crosses angleToSelect.
			if(System.currentTimeMillis() - automaticTime > (AUTOMATIC_DELAY) && !isBarSelected ){
					if(index == frameToSelect){
						isBarSelected = true;
						isBarGoiningToBeSelected = false;
						automaticTime = System.currentTimeMillis() - AUTOMATIC_DELAY;
					}
				}else 
				if(System.currentTimeMillis() - automaticTime > (AUTOMATIC_DELAY) + DELAY_FOR_SLECTION && isBarSelected && !angleSelected &&  isAngleReached  ){
					angle = angleToSelect + 0;
					angleSelected = true;
					angleGoingToBeSelected = false;
					automaticTime = System.currentTimeMillis() - AUTOMATIC_DELAY -DELAY_FOR_SLECTION;
				}
				
			}
		}
		
		// The trail display is switched off once both choices are made.
		if(isBarSelected && angleSelected){
			trail.setDisplayWhileTrail(false);
		}
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				speed =80;
			}else{
				speed =50;
			}
		}else{
			speed =50;
		}
		// The sweep moves speed degrees per second; at 50 and a 16 ms step that is 0.8 degrees. At
		// either bound it clamps and reverses.
		if(isBarSelected   && !angleSelected){
			double prevAngle = angle;
			if(direction){
				angle+=(dt/1000.0)*speed;
				if(angle > maxngle){
					angle = maxngle;
					direction = false;
				}
			}else{
						
					angle-=(dt/1000.0)*speed;
					if(angle < minAngle){
						angle = minAngle;
						direction = true;
					}
					if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
						if(isGoForFlatDelivery &&  isAutomatic() && 
								( ( prevAngle < 0 && angle > 0) || (  prevAngle > 0 && angle < 0) )){
							if(flatDeliveryCounter > 1){
								angleSelected = true;
								angleGoingToBeSelected = false;
							}
							flatDeliveryCounter++;
						}
					}
			}
			
		
		engine.addTrialPoints(trail, getAngle());
		
		// limitSpinsAngle may narrow the bounds, so the AI target is pulled back inside them:
		// first to 270, then to minAngle.
		if(isAutomatic()){
			if(angleToSelect> maxngle || angleToSelect < minAngle)
				angleToSelect = 270;
			if(angleToSelect> maxngle || angleToSelect < minAngle)
				angleToSelect = minAngle;
		}
		
		// Checks whether the target lies between the previous and the new marker position.
		if((prevAngle <= angleToSelect && angle >= angleToSelect) ||  (prevAngle >= angleToSelect && angle <= angleToSelect))
			isAngleReached = true;
		else 
			isAngleReached =  false;
		
		}
		
		
	}

	public void setAngleToSelect(int angle) {
		this.angleToSelect = angle;
	}

	/**
	 * Only raises the pending flag; paint commits it after five frames.
	 */
	public void setBarSelected(boolean barSelected) {
		this.isBarGoiningToBeSelected = barSelected;
	}
}

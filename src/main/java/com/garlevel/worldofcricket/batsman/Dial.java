/*
 * Draws the shot-direction dial and turns touches on it into an angle in degrees, which other code
 * reads through getAngle. Each frame, paint picks the tutorial target from the balls-thrown count,
 * advances the slide-in offset, and draws the circle, mini fielders, label and rotated arrow. When
 * direction help is enabled it also overlays a ghost arrow that sweeps toward the target. The
 * pointer methods hit-test the circle at its resting position, ignoring the slide offset, and set
 * angle from the touch. The static disableDial flag turns touches into a restriction message
 * instead.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.ZoomEffect;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtueMessege;
import com.garlevel.worldofcricket.score.ScoreChecker;

public class Dial {
	/**
	 * Static, so one assignment disables touch input on every Dial instance; touches inside the
	 * circle then only try to raise the restriction message.
	 */
	public static boolean disableDial = false;

	/**
	 * Length in milliseconds of the slide-in that eases yShifter from maxShifter down to 0 in
	 * update.
	 */
	private static final int MAX_STEPS_TIME    = 1100;
	
	int paddingX = GameConstants.DIAL_PADDING_X;
	int paddingY = GameConstants.DIAL_PADDING_Y;

	int anchorX = GameConstants.ARROW_IMAGE_ANCHOR_X;
	int anchorY = GameConstants.ARROW_IMAGE_ANCHOR_Y;

	/**
	 * Arrow rotation in degrees as passed to Canvas.rotate; pointer input stores whole degrees
	 * here, and getAngle folds a negative value into range.
	 */
	double angle = 135; // my angle
	 boolean drag = false; //drag only if i press diel
	boolean hasSetTheAngle = false;

	private boolean hasPressedDial = false;
	long counter = 0;
	float autoSelectCounter = 0;

	/**
	 * Angle the tutorial wants picked; paintHelp reports success once angle is within 10 degrees
	 * of it.
	 */
	private int angleToFollow = 0;
	boolean hasReset = false;

	// vector 
	int helpAngle = 0;
	/**
	 * Start time of the current help phase, also refreshed on every drag inside the circle so
	 * paintHelp can tell when dragging stopped 150 ms ago.
	 */
	long timeHolder = System.currentTimeMillis();
	boolean displaySetHelper = false;
	boolean displaySetHelperFirstHalfCompleted = false;
	boolean isDraggingForWithinHelp = false; //the check you want to focus
	
	private boolean showRestrictMessage = false;
	private long restrictTimeMessage = 0;
	
	//for tutorial help
	FtueMessege ftueMessegepopup = new FtueMessege();
	
	boolean autoSetDial = false;
	double autoSetAngle = 0;
	long holderAutoSet = 0;
	long timeHolderForAutoAngleSet = 0;
	
	/**
	 * Only after the first three tutorial balls (count above 2); the angle is assigned at once and
	 * autoSetDial is cleared again before returning.
	 */
	public void setAutoSetAngle(int angle) {
		if (FtueManager.getInstance().getBallsThrown() > 2) {
			autoSetDial = true;
			autoSetAngle = angle;
			holderAutoSet = System.currentTimeMillis();

			this.angle = angle;
			autoSetDial = false;
		}
	}

	ZoomEffect effect = new ZoomEffect();

	/**
	 * Rotates angle toward autoSetAngle at 120 degrees per second, using the time since the
	 * previous call as the step; e.g. 16 ms gives 16 * 120 / 1000 = 1.92 degrees. When the
	 * remaining gap is smaller than one step it stops without snapping, so angle can stop up to
	 * one step short.
	 */
	private void autoSetAngle() {
		if (!autoSetDial)
			return;

		double timeDiff = System.currentTimeMillis() - holderAutoSet;
		timeDiff = timeDiff * 120 / 1000;

		double step = timeDiff;
		if (WorldOfCricketProjectHelper.AngleDifference(angle, autoSetAngle) < step) {
			autoSetDial = false;
		} else {
			if (WorldOfCricketProjectHelper.isGoClockWise(angle, autoSetAngle))
				step *= -1;

			angle += step;
		}
		// Re-stamped every call so the next step measures only the time of one frame.
		holderAutoSet = System.currentTimeMillis();
	}

	//for coming back again after having helper
	double angleUpdator;
	
	/**
	 * Restarts the help sweep: the ghost arrow angleUpdator starts again from the player's current
	 * angle and the phase timer restarts. Setting hasReset keeps the sweep branch of paintHelp
	 * from calling this every frame.
	 */
	private void resetHelp() {
		isDraggingForWithinHelp = false;
		hasReset = true;
		displaySetHelperFirstHalfCompleted = false;
		timeHolder = System.currentTimeMillis();
		displaySetHelper = false;
		angleUpdator = angle;
	}

	public void paintHelp(Canvas c, Paint paintObject, 
			int dialX, int dialY, int centerX,int centerY) {
		// A drag inside the circle sets isDraggingForWithinHelp; the overlay stays hidden until
		// 150 ms pass with no further drag, then the sweep restarts from the new angle.
		if (isDraggingForWithinHelp && System.currentTimeMillis() - timeHolder > 150)
			resetHelp();
		else if (isDraggingForWithinHelp)
			return;
		
		// Hold phase: the ghost arrow sits on the target at alpha 150, with the swipe hint for the
		// first 350 ms and the arrow alone until 1200 ms, after which the sweep phase runs again.
		if (displaySetHelper) {
			if (!displaySetHelperFirstHalfCompleted
					&& System.currentTimeMillis()
							- timeHolder > 350)
				displaySetHelperFirstHalfCompleted = true;
			else if (displaySetHelperFirstHalfCompleted
					&& System.currentTimeMillis()
							- timeHolder > 1200)
				displaySetHelper = false;

			

			paintObject.setAlpha(150);

			c.save();
			c.rotate(helpAngle, dialX
					+ Constants.DIAL_CIRCLE.getWidth() / 2, dialY
					+ Constants.DIAL_CIRCLE.getHeight() / 2);

			c.drawBitmap(Constants.DIAL_ARROW.getImage(), centerX,
					centerY, paintObject);
			c.restore();

			if (!displaySetHelperFirstHalfCompleted) {
				// swipe hint positioned on the moving helper arrow
				int helpRadius = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
				float newX = dialX + Constants.DIAL_CIRCLE.getWidth() / 2;
				float newY = dialY + Constants.DIAL_CIRCLE.getHeight() / 2;
				// The hint sits helpRadius pixels from the dial centre along angleUpdator, which
				// stays frozen during the hold phase at the angle where the sweep ended.
				newX =  (int) (newX + helpRadius
						* Math.cos(Math.toRadians(this.angleUpdator)));
				newY = (int) (newY + helpRadius
						* Math.sin(Math.toRadians(this.angleUpdator)));

				ENAnimation anim = AnimHandler.COIN_SWIPE_ANIM_GROUP
						.getAnimation(12);
				anim.render(c, (int) newX, (int) newY,
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);
			}

		} else {
			if (!hasReset) {
				resetHelp();
			}

			// Elapsed milliseconds times 7 is divided as a long before becoming a float, so the
			// step is whole degrees and is 0 for the first 142 ms. Because timeHolder is not
			// refreshed here, the step grows with time since the sweep began; e.g. 500 ms gives 3
			// degrees per frame.
			float step = (System.currentTimeMillis() - timeHolder) * 7 / 1000;
			// Arriving within one step of helpAngle ends the sweep and starts the hold phase with
			// a fresh timer; hasReset = false lets the next sweep call resetHelp.
			if (WorldOfCricketProjectHelper.AngleDifference(
					this.angleUpdator, helpAngle) < step) {
				displaySetHelper = true;
				hasReset = false;
				timeHolder = System.currentTimeMillis();

			} else {
				// The direction comes from the player's angle, not from angleUpdator, so the ghost
				// turns the way the player's arrow would have to turn.
				if (WorldOfCricketProjectHelper.isGoClockWise(
						angle, helpAngle)) {
					step *= -1;
				}

				this.angleUpdator += step;
			}
			// helper
			c.save();

			// change alpha to very very less
			paintObject.setAlpha(80);
			// The moving ghost and the fixed target arrow are both drawn faintly at alpha 80, each
			// rotated about the dial centre.
			c.rotate((int) this.angleUpdator, dialX
					+ Constants.DIAL_CIRCLE.getWidth() / 2, dialY
					+ Constants.DIAL_CIRCLE.getHeight() / 2);
			c.drawBitmap(Constants.DIAL_ARROW.getImage(), centerX,
					centerY, paintObject);
			c.restore();

			// target arrow
			c.save();
			paintObject.setAlpha(80);
			c.rotate(helpAngle,
					dialX + Constants.DIAL_CIRCLE.getWidth() / 2, dialY
							+ Constants.DIAL_CIRCLE.getHeight() / 2);

			c.drawBitmap(Constants.DIAL_ARROW.getImage(), centerX,
					centerY, paintObject);
			c.restore();

			// swipe hint positioned on the moving helper arrow
			int helpRadius = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
			float newX = dialX + Constants.DIAL_CIRCLE.getWidth() / 2;
			float newY = dialY + Constants.DIAL_CIRCLE.getHeight() / 2;

			newX =(int) (newX + helpRadius
					* Math.cos(Math.toRadians(this.angleUpdator)));
			newY = (int) (newY + helpRadius
					* Math.sin(Math.toRadians(this.angleUpdator)));

			ENAnimation anim = AnimHandler.COIN_SWIPE_ANIM_GROUP
					.getAnimation(12);
			anim.render(c, (int) newX, (int) newY,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);

		}
		// Checked every frame in either phase: landing within 10 degrees of the target notifies
		// the score listener and ends the drag, so pointerReleased then reports no drag.
		if (WorldOfCricketProjectHelper.AngleDifference(angle,
				angleToFollow) < 10) {
			ScoreChecker.getInst().getListener().onUserSelectedCorrectHelpAngle();
			drag = false;
		}
	}

	public ZoomEffect getZoomEffect() {
		return effect;
	}

	 /**
	  * Order matters: setTheAnglesToFollow may pin angle on the first tutorial ball, and update
	  * moves yShifter before dialY is computed from it. Alpha is forced back to 255 because
	  * paintHelp leaves it lowered.
	  */
	 public void paint(Canvas c, Paint paintObject, WorldOfCricketBall ball, boolean paintDial) {
		 setTheAnglesToFollow();
		 paintObject.setAlpha(255);
		 update();
		 


		
		int dialX = paddingX;
		// getyShifter pushes the dial down during the slide-in; with the default shifter the dial
		// starts just below the bottom edge.
		int dialY = Constants.SCREEN_HEIGHT 
		        - paddingY - Constants.DIAL_CIRCLE.getHeight()
				+ getyShifter();

		if (WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp())
			Tinter.getInstance().paintAplha(c, 180,
					Tinter.getInstance().getNormalPaint());
		// The zoom scale covers only the circle and the mini fielders, pivoting on the dial
		// centre; effect.update advances it once per painted frame.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !effect.isPaused()) {
			c.save();
			c.scale((float) effect.getCurrentScale(), (float) effect
					.getCurrentScale(), paddingX
					+ Constants.DIAL_CIRCLE.getWidth() / 2, Constants.DIAL_CIRCLE
					.getHeight()
					/ 2 + dialY);

		}

		
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), dialX, dialY, paintObject);

		 int miniRadious = GameConstants.MINI_DIAL_RADIUS;

		FielderManager.getInstance().paintMiniFielders(
				c,
				paintObject, // Paint
				dialX
						+ (Constants.DIAL_CIRCLE.getWidth() / 2 - miniRadious), // Mini
																					// dial
																					// X
				dialY
						+ (Constants.DIAL_CIRCLE.getHeight() / 2 - miniRadious), // Mini
																					// dial
																					// Y
				miniRadious, // Mini dial radious
				ball);

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !effect.isPaused()) {
			c.restore();
			effect.update();
		}
		
		Constants.ARIAL_B.setColor(98);
		int centerX = (dialX + Constants.DIAL_CIRCLE.getWidth() / 2);
		// The label anchor is the dial centre lowered by half the text height, and the text is
		// drawn a further half circle height down, at the dial's bottom edge.
		int centerY = (dialY + Constants.DIAL_CIRCLE.getHeight() / 2
				+ (Constants.ARIAL_B
						.getStringHeight(StringConstant.SHOT_DIRECTION) >> 1));
		Constants.ARIAL_B.drawString(c, StringConstant.SHOT_DIRECTION, centerX, centerY + Constants.DIAL_CIRCLE.getHeight() / 2, 20, paintObject);

		// The arrow bitmap is offset by its anchor so that, after rotating about the dial centre,
		// the anchor stays on the centre.
		int dialArrow1X = (Constants.DIAL_CIRCLE.getWidth() / 2 + dialX - anchorX);
		int dialArrow1Y = (Constants.DIAL_CIRCLE.getHeight() / 2 + dialY - anchorY);

		// With paintDial false only the arrow is skipped; auto-rotation and help still run.
		if (paintDial) {
			c.save();
			c.rotate((int) angle, Constants.DIAL_CIRCLE.getWidth() / 2
					+ dialX, Constants.DIAL_CIRCLE.getHeight() / 2 + dialY);

			c.drawBitmap(Constants.DIAL_ARROW.getImage(), dialArrow1X, dialArrow1Y, paintObject);

			c.restore();
		}
		// Runs after the arrow is drawn, so each auto-rotation step shows on the following frame.
		autoSetAngle();

		if (WorldOfCricketEngine.getInstance()
				.isEnableDialDirectionHelp()) {
			paintHelp(c, paintObject, dialX, dialY, dialArrow1X,
					dialArrow1Y);
			
			ftueMessegepopup.setMessege(StringConstant.FTUE_CHANGE_SHOT_DIRECTION);
			ftueMessegepopup.setX_pos(dialX);
			// The popup sits above the dial with a gap of a quarter of paddingY.
			ftueMessegepopup.setY_pos(dialY - 
									 (ftueMessegepopup.getHeight()
											  + (paddingY >> 2) ) );
			ftueMessegepopup.paintFtueMessge(c, paintObject);
		}
		
		// Restriction text is laid out inside the circle with a 10% side margin and clears one
		// second after enableRestrictMsg last fired.
		if(showRestrictMessage){
			Constants.ARIAL_N.setColor(83);
			 int margin = Constants.DIAL_CIRCLE.getWidth()*10/100;
			 Constants.ARIAL_N.drawPage(c, StringConstant.Restricted_for_tutorial,
					 dialX + margin , dialY, Constants.DIAL_CIRCLE.getWidth() - (margin*2), 
					 Constants.DIAL_CIRCLE.getHeight(), 272, paintObject);
			 
			 if((System.currentTimeMillis() - restrictTimeMessage) > 1 * 1000){
				 showRestrictMessage = false;
			 }
		}
		
		
	}

	/**
	 * Forces the tutorial target to 90 degrees, mirrored for a left-handed striker, and restarts
	 * the ghost arrow from the current angle.
	 */
	public void patchFix() {
		angleToFollow = 90;
		if (WorldOfCricketEngine.getInstance().getCurrentInning()
				.getCurrentStrikeBatsman().isLeftHanded()) {
			angleToFollow = (int)WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
		}
		helpAngle = angleToFollow;
		
		angleUpdator = angle;
	}

	boolean lastBatsmanDirection = false;
	
	/**
	 * Runs every frame from paint. Tutorial ball 1 targets 0 degrees and ball 2 targets 90, both
	 * mirrored with xFlipAngle for a left-hander. On ball 0 the arrow itself is pinned to 135, or
	 * its mirror, every frame, so drags cannot move it. Other counts keep the last target.
	 */
	public void setTheAnglesToFollow() {
		if (FtueManager.getInstance().getBallsThrown() == 1) {
			angleToFollow = 0;
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				angleToFollow = (int)WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
			}
			lastBatsmanDirection = WorldOfCricketEngine.getInstance()
					.getCurrentInning().getCurrentStrikeBatsman()
					.isLeftHanded();
		} else if (FtueManager.getInstance().getBallsThrown() == 2) {
			angleToFollow = 90;
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				angleToFollow = (int)WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
			}
			lastBatsmanDirection = WorldOfCricketEngine.getInstance()
					.getCurrentInning().getCurrentStrikeBatsman()
					.isLeftHanded();
		} else if (FtueManager.getInstance().getBallsThrown() == 0) {
			angle = 135;
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
			}
		}
		// Since helpAngle has just been copied from angleToFollow, the test below resyncs the
		// ghost arrow only when handedness differs from lastBatsmanDirection, which balls 1 and 2
		// have just refreshed.
		helpAngle = angleToFollow;
		
		//handle batsman direction switch
		if (helpAngle != angleToFollow
				|| lastBatsmanDirection != WorldOfCricketEngine.getInstance()
						.getCurrentInning().getCurrentStrikeBatsman()
						.isLeftHanded()) {
			angleUpdator = angle;
		}
	}

	/**
	 * Clears the per-ball selection state but leaves angle, so the arrow keeps its last direction
	 * into the next ball.
	 */
	public void reset() {
		hasSetTheAngle = false;
		counter = 0;
		autoSelectCounter = 0;
		hasPressedDial = false;
		
		timeHolderForAutoAngleSet = -1;
	}

	public boolean hasDraggedDial() {
		return drag;
	}

	 public void paint(Canvas c, Paint paintObject, WorldOfCricketBall ball) {
		 paint(c, paintObject, ball, true);
	 }
	
	/**
	 * for displaying message
	 */
	private void enableRestrictMsg(){
		// Suppressed for 300 ms after a completed dial drag, so the release itself does not flash
		// the message; longTimerLastRelease is -1 when no drag was released, which makes the
		// difference large enough to pass.
		if( (System.currentTimeMillis() - longTimerLastRelease) >= 300 ){
			showRestrictMessage = true;
			restrictTimeMessage = System.currentTimeMillis();
		}
	}
	
	/**
	 * collision for dial
	 */
	public boolean checkPointerCollisionForRestriction(int pointerX, int pointerY) {

		int dialX = paddingX;
		int dialY = Constants.SCREEN_HEIGHT - paddingY -  Constants.DIAL_CIRCLE
				.getHeight();

		int centerX = (Constants.DIAL_CIRCLE
				.getWidth()
				/ 2 + dialX);

		int centerY = (Constants.DIAL_CIRCLE
				.getHeight()
				/ 2 + dialY);
		// The hit area is a circle of radius half the bitmap width around the dial's resting
		// centre; a hit also tries to raise the message.
		boolean opRetrun = WorldOfCricketProjectHelper.isPointInCircle(centerX,
				centerY, Constants.DIAL_CIRCLE.getWidth() / 2,
				pointerX, pointerY);
		if (opRetrun) {
			enableRestrictMsg();
			return true;
		}
		return false;
	}
	
	public boolean pointerPressed(int pointerX, int pointerY) {

		int dialX = paddingX;
		int dialY = Constants.SCREEN_HEIGHT - paddingY -  Constants.DIAL_CIRCLE
				.getHeight();

		int centerX = (Constants.DIAL_CIRCLE.getWidth() / 2 + dialX);

		int centerY = (Constants.DIAL_CIRCLE.getHeight() / 2 + dialY);

		// While disabled, a press on the dial is used only for the message and reports false, so
		// no drag starts.
		if(disableDial && WorldOfCricketProjectHelper.isPointInCircle(centerX,
				centerY, Constants.DIAL_CIRCLE.getWidth() / 2,
				pointerX, pointerY)){
			enableRestrictMsg();
			return false;
		}
		
		 
		
		 if (WorldOfCricketProjectHelper.isPointInCircle(centerX,
				centerY, Constants.DIAL_CIRCLE.getWidth() / 2,
				pointerX, pointerY)) {
			 
			 // Touching the dial cancels auto-rotation and jumps the arrow to the touch direction,
			 // converted with Math.toDegrees and truncated to whole degrees.
			 autoSetDial = false;
			 
			 hasPressedDial = true;
			 
			 drag = true;
			 angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(centerX,
					centerY, pointerX,
					pointerY));
			return true;
		} 
		return false;
	
	}
	public boolean pointerDragged(int pointerX, int pointerY) {
		int dialX = paddingX;
		int dialY = Constants.SCREEN_HEIGHT - paddingY -  Constants.DIAL_CIRCLE
				.getHeight();

		int centerX = (dialX + Constants.DIAL_CIRCLE
				.getWidth()
				/ 2);
		int centerY = (dialY + Constants.DIAL_CIRCLE
				.getHeight()
				/ 2);
		//disableDial
		if( disableDial ){
			if( WorldOfCricketProjectHelper.isPointInCircle(centerX,
					centerY, Constants.DIAL_CIRCLE.getWidth()/2,
					pointerX, pointerY) ){
				enableRestrictMsg();
			}
			return false;
		}
		
		if(WorldOfCricketProjectHelper.isPointInCircle(centerX,
				centerY, Constants.DIAL_CIRCLE.getWidth()/2,
				pointerX, pointerY)){
			// Marks recent drag activity so paintHelp hides the overlay until dragging pauses.
			isDraggingForWithinHelp = true;
			timeHolder = System.currentTimeMillis();
		}
		
		// With no dial drag active and the batsman in move mode, a drag that reaches the dial
		// becomes a dial press, and the batsman receives a release at that point.
		if(!drag && WorldOfCricketEngine.getInstance().getBatsmanObj().isMoveBatsman() ){
			if(pointerPressed(pointerX, pointerY))
				WorldOfCricketEngine.getInstance().getBatsmanObj().pointerReleasedMatsmanMove(pointerX, pointerY);
		}
		// dragging stays valid in a margin around the dial
		int extradimension = Constants.DIAL_CIRCLE.getHeight()*60/100/2;
		if (Util.isInRect(dialX - extradimension, dialY - extradimension,
				Constants.DIAL_CIRCLE.getWidth() + extradimension*2, Constants.DIAL_CIRCLE.getHeight()+extradimension*2, pointerX, pointerY)
				&& drag) {

			autoSetDial = false;
			
			angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(centerX,
					centerY, pointerX, pointerY));
			return true;
		} 
		return false;
	}

	long longTimerLastRelease = -1;
	public boolean pointerReleased(int pointerX, int pointerY) {
		  // Returns whether a dial drag was in progress and always ends it; only a real drag marks
		  // the angle as set and stamps the time used by enableRestrictMsg.
		  boolean lastVal = drag;
		 if (drag) {
			 
			 autoSetDial = false;
		  
			hasSetTheAngle = true;
			 longTimerLastRelease = System.currentTimeMillis();

		 }
		 else{
			 longTimerLastRelease = -1;
		 }
		drag = false;
		return lastVal;
	}

	public int getAngle() {
		// Adds 360 once to a negative angle and stores it, e.g. -30 becomes 330, then truncates to
		// int.
		if (angle < 0) {
			 angle += 360;
		}
		return (int)angle;
	}

	public boolean isHasSetTheAngle() {
		return true;
	}

	// *********************************************************************************************************
	// Dial Showing effect

	long timeStored;

	int yShifter = 0;
	private boolean isShiftingEnabeled = false;
	int maxShifter = 0;

	boolean resetShift = false;
	/**
	 * Runs only while the engine reports state 28. The first call in that state stamps timeStored,
	 * then yShifter eases from maxShifter to 0 with progress delay / 1100, e.g. 0.5 after 550 ms.
	 * resetShift stays true until setDefaultShifter.
	 */
	private void update() {
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28) {
			if (!resetShift)
				timeStored = System.currentTimeMillis();
			resetShift = true;

			long delay = (System.currentTimeMillis() - timeStored);

			if (delay > MAX_STEPS_TIME) {
				setyShifter(0);
				isShiftingEnabeled = false;
			} else {
				setyShifter((int) WorldOfCricketProjectHelper.easeOut(maxShifter, 0, delay/(float)MAX_STEPS_TIME));
				isShiftingEnabeled = true;
			}
		}
		
		
	}
	
	public void setDefaultShifter() {
		int dialY = Constants.SCREEN_HEIGHT
		- paddingY - Constants.DIAL_CIRCLE.getHeight();
		
		// maxShifter equals paddingY plus the dial height; e.g. screen 720, padding 20 and height
		// 200 give dialY 500 and maxShifter 220, so the painted top is 720 and the dial starts
		// off-screen.
		maxShifter = Constants.SCREEN_HEIGHT - dialY;
		setyShifter(maxShifter);
		isShiftingEnabeled = false;
		
		// Clearing resetShift lets update restart the slide-in timer.
		resetShift = false;
	}
	
	/**
	 * @return the yShifter
	 */
	public int getyShifter() {
		return yShifter;
	}

	/**
	 * @param yShifter the yShifter to set
	 */
	public void setyShifter(int yShifter) {
		// Negative values are clamped to 0 through a second call.
		this.yShifter = yShifter;
		if(getyShifter() < 0)
			setyShifter(0);
	}

	public boolean isShiftingEnabeled() {
		return isShiftingEnabeled;
	}
}

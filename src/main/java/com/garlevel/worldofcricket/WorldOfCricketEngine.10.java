package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,
		ScoreListener, KeeparListener {

	public static boolean isNoBall = false;

	Point pointPosition;
	Tour currentTour;

	private int tipX;
	private int tipY;

	private int internalState = 0;

	private int thetaCap = 57;

	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

	private int currentStumpAnim;

	ENAnimation directionMarker;
	Dial dial;
	Batsman batsman;
	ENAnimation redDirectionArrow;
	ENAnimation redDirectionArrowSmall;
	BowlerEngine bowlerEngine;
	ScoreBoard scoreBoard;
	Camera camera;
	VelocityBar bar;

	ENAnimationGroup stumpsAnimations;

	float initialX;
	float initialY;
	float intitalHeight;

	private void paintStumps(Canvas g, Paint p, int aX, int aY) {
		// Offsets of -1 and -1 draw in field coordinates without zoom. Any other pair draws on the
		// map, shifted by aX, aY.
		if (aX == -1 && aY == -1) {
			stumpsAnimations.getAnimation(currentStumpAnim).render(g, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations,
					p, false);
		} else {
			g.save();
			float scale = (float) ((double) GameConstants.ZOOM_VALUE_OF_FIELD / 100D);

			int sX = getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			int sY = getInstance().convertCoordinateToMapYScale(GameConstants.STUMPS_Y);

			// Scaling about the stumps' own drawing point keeps them anchored there; a
			// ZOOM_VALUE_OF_FIELD of 50 halves them. The restore below keeps the scale out of
			// later drawing.
			g.scale(scale, scale, sX - aX, sY - aY);
			
			stumpsAnimations.getAnimation(currentStumpAnim).render(g, sX - aX, sY - aY,
					stumpsAnimations, p, false);

			g.restore();
		}
	
	}															

	private void paintAds(Canvas g, Paint p, int aX, int aY) {
	}
	
	private void paintAds_stadium_2(Canvas g, Paint p, int aX, int aY) {
	}

	int dirXPadding;

	// Draws the shot direction marker around the batsman once the dial has been dragged (not in hard mode).
	private void paintDirection(Canvas c, Paint p) {
		if (dial.hasDraggedDial() && !MatchSettingInformation.isHard()) {
			directionMarker.setAdditionalYScale(getYscale(dial.getAngle()));

			int px, py;
			// The padding is mirrored for left-handed batsmen, so the marker is offset to the
			// other side.
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}

			py = (int) batsman.getY();
			c.save();
			c.rotate(dial.getAngle() - 90, px, py);
			directionMarker.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		}
	}

	int angleToBlink;
	boolean blinkDirection;
	HintAngleDirection hintAngleDirection;

	public boolean isCorrectDirection(int dialAngle, int currentgrid) {
		// Returns true when any shot has an angle range and a grid list that both match. Shots
		// missing either are skipped, and an empty list gives false.
		for (BatsmanHittingShots type : availableShots) {
			if (type.getGridsAllowed() != null) {
				if (type.getAngularAngles() != null) {
					if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle,
							type.getAngularAngles()[0],
							type.getAngularAngles()[1])
							&& WorldOfCricketProjectHelper.findItemInArray(
									currentgrid, type.getGridsAllowed()) != -1) {
						return true;
					}
				}
			}

		}
		return false;
	}

	public void resetBlink() {
		// -1 marks that no angle is chosen.
		angleToBlink = -1;
		blinkDirection = false;
	}
	
	public void paintBlinkDirection(Canvas c, Paint p, int angle, int clickCount, int aX, int aY,
			double scale) {
		// Neither the hint nor the arrow is drawn until blinkDirection is set.
		if (!blinkDirection) {
			return;
		}
		hintAngleDirection.paint(c, p, angle, clickCount, aX, aY, scale);
		// An aX of 0 draws the large arrow in field space. Any other value draws the small arrow
		// converted to map coordinates.
		if (aX == 0) {
			redDirectionArrow.setAdditionalYScale(getYscale(dial.getAngle()));

			int px, py;
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}

			py = (int) batsman.getY();
			c.save();
			c.rotate(dial.getAngle() - 90, px, py);
			redDirectionArrow.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		} else {
			redDirectionArrowSmall.setAdditionalYScale(getYscale(dial
					.getAngle()));

			int px, py;
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}
			py = (int) batsman.getY();

			px = convertCoordinateToMapXScale(px) - aX;
			py = convertCoordinateToMapYScale(py) - aY;

			c.save();
			c.rotate(dial.getAngle() - 90, px, py);
			redDirectionArrowSmall.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		}

	}
	
	DashPathEffect dottedLine;
	
	public void drawArc(Canvas g, Paint p, int cenX, int cenY, int startAnglex,
			int entangle) {
		if (currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().isLeftHanded()) {
			// Both angles are mirrored for left-handed batsmen before the wrap check below.
			startAnglex = (int) WorldOfCricketProjectHelper
					.xFlipAngle(startAnglex);
			entangle = (int) WorldOfCricketProjectHelper.xFlipAngle(entangle);
		}
		// The arc is drawn in an oval 250 by 170 in radius, centred on cenX, cenY.
		final int RW = 250;
		final int RH = 170;
		cenX -= RW;
		cenY -= RH;

		// Keeps the sweep positive when the arc crosses 0 degrees: start 300 and end 30 become end
		// 390, a 90-degree sweep.
		if (entangle < startAnglex) {
			entangle = 360 + entangle;
		}
		p.setColor(0x3300FF00);
		p.setStyle(Paint.Style.FILL);
		g.drawArc(cenX, cenY, cenX + RW * 2, cenY + RH * 2, startAnglex,
				(entangle - startAnglex), true, p);

	}

	// Vertical stretch of the direction arrow depending on the dial angle quadrant.
	private float getYscale(int angle) {
		if ((angle >= 0) && (angle <= 90)) {
			// Each quadrant is a straight line: 0 and 180 give 1.3, 90 gives 1.0, 270 gives 0.72,
			// and 225 gives about 1.01.
			return 1f + ((90 - angle) / ((float) 90 / (1.3f - 1f)));
		} else if ((angle >= 90) && (angle <= 180)) {
			return 1f + ((90 - (180 - angle)) / ((float) 90 / (1.3f - 1f)));
		} else if ((angle >= 180) && (angle <= 270)) {
			return 0.72f + ((270 - angle) / ((float) 90 / (1.3f - 0.72f)));
		} else if ((angle >= 270) && (angle <= 360)) {
			return 0.72f + ((90 - (360 - angle)) / ((float) 90 / (1.3f - 0.72f)));
		}
		// Angles below 0 or above 360 leave the arrow unstretched.
		return 1;
	}

	public int getInternalState() {
		return internalState;
	}

	public ScoreBoard getScoreBoard() {
		return scoreBoard;
	}
	
	private void drawRope(Canvas g, Paint p, int ropeX, int ropeY, boolean fieldIN) {

		// Only the thirty-yard circle is dashed. The effect is cleared afterwards so later strokes
		// with this Paint stay solid.
		if (fieldIN)
			p.setPathEffect(dottedLine);

		int FieldCenterX = FielderManager.getInstance().getMapCenterX();
		int FieldCenterY = FielderManager.getInstance().getMapCenterY();

		int x = FieldCenterX - camera.getX();
		int y = FieldCenterY - camera.getY();

		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2.0f);
		GraphicsUtil.drawArc(g, x - ropeX, y - ropeY,
				ropeX * 2, ropeY * 2, 0, 360, p);

		p.setStrokeWidth(1.0f);

		if (fieldIN)
			p.setPathEffect(null);
	}
	
	private void paintBorderRope(Canvas g, Paint p) {
		p.setColor(0xFFFFFFFF);
		drawRope(g, p, GameConstants.MAP_ELIPSE_WIDTH, GameConstants.MAP_ELIPSE_HEIGHT, false);
		drawRope(g, p, GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT, true);
	}
	
	
	private void paintPauseButton(Canvas g, int x, int y, int w, int h,
			Paint p) {

		 // y arrives as the button's bottom edge and becomes its top edge here.
		 y -= h;

		GraphicsUtil.drawBitmap(g,
				Constants.BUTTON_BG
						.getImage(), x, y, 0, p);

		// Shift binds looser than minus, so this adds (w - width) >> 1 and centres the icon; a
		// 120-wide button with a 40-wide icon moves x by 40.
		x += w - Constants.PAUSE.getWidth() >> 1;
		y += h - Constants.PAUSE.getHeight() >> 1;

		GraphicsUtil
				.drawBitmap(g, Constants.PAUSE
						.getImage(), x, y, 0, p);

	}

	private boolean isFirstPhaseOver;

	public void onNewBatsManIntroOver() {
		isFirstPhaseOver = true;
		NewBatsmanMenu.getInstance().startEndAnimation();
	}

	public void applyPropertiesToBall(Bowler currentBowler, WorldOfCricketBall ball) {
		// Speeds are set for a 1080-pixel-high screen; at 720 the multiplier is about 0.67.
		float BallspeedMultiplier = Constants.SCREEN_HEIGHT / 1080.0f;
		double currentBallSpeedPortfoarce = WorldOfCricketProjectHelper.portFource((float) currentBowler.getCurrentDelivey().getVspeed(), BallspeedMultiplier);

		// Hard mode adds 2 more units, scaled by the same multiplier.
		if(MatchSettingInformation.isHard()) {
			currentBallSpeedPortfoarce += WorldOfCricketProjectHelper.portFource(2.0f, BallspeedMultiplier) ;
		}

		WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE =
				(int) WorldOfCricketProjectHelper.portFource(15.0f, BallspeedMultiplier);
		WorldOfCricketBall.setFIX_VISUAL_SPEED(currentBallSpeedPortfoarce);
		ball.setReductionZ(currentBowler.getCurrentDelivey().getRestitution());
	}

	private void velocitySelectedProjection(WorldOfCricketBall ball) {
		Bowler currentBowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();

		float normalized = bar.calculateProgress(bar.getFrameToSelect());
		isNoBall = bar.isNoballSelected();

			// Only a player-bowled delivery takes its tip from pointPosition; while batting, the
			// tip from the previous call is reused.
			if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
				this.tipX = pointPosition.getX();
				this.tipY = pointPosition.getY();
			}

			// Bowler type 1 takes its release point from the fast throw. Any other type uses the
			// spin throw.
			if (currentBowler.getBowlerType() == 1) {
				initialX = currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getFastBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
				initialY = GameConstants.BALL_RELEASE_Y;
				intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(
						bowlerEngine.getFastBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
			} else {
				initialX = currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getSpinBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
				initialY = GameConstants.BALL_RELEASE_Y;
				intitalHeight = bowlerEngine.getBowlerRunup()
						.getStaticThrowHeight(bowlerEngine.getSpinBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
			}

		// tip x corrected for the perspective of the pitch
		double xPerspectivediff = ball.getPrespectiveXShift(tipY,tipX);
		int perspetiveTipX = (int) (tipX - xPerspectivediff);
			ball.setPosition(initialX, initialY, intitalHeight);
			double groundDistance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, perspetiveTipX, tipY);

			// velocity based on normalization
			double velocityFromNormalization = WorldOfCricketProjectHelper.getVelocity(groundDistance,
					-intitalHeight, 45.0, 9.8f);

			// minspeed
			float minSpeedPerfource = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey()
					.getMinSpeed(), Constants.yScalePhysc);
			//maxspeed
			float maxSpeedPerfource  = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey()
					.getMaxSpeed(), Constants.yScalePhysc);
			// Both ends of the range are raised to at least velocityFromNormalization, and the bar
			// progress picks the point between them.
			double velocityBasedProjection =
					WorldOfCricketProjectHelper.interpolate((float)Math.max(velocityFromNormalization, minSpeedPerfource),(float)Math.max(velocityFromNormalization, maxSpeedPerfource), normalized);

			//launch angle
				double launchControl = WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, perspetiveTipX, tipY);
				launchControl = Math.toDegrees(launchControl);
		//z gird
		int gridW = GameConstants.BOWLER_GRID_WIDTH;
		int gridH = GameConstants.BOWLER_GRID_HEIGHT;
		int limitedXGrid = perspetiveTipX - GameConstants.BOWLER_GRID_X;
		int limitedYGrid = tipY - GameConstants.BOWLER_GRID_Y;
		// The grid is split into 5 by 5 cells, so a height of 500 gives 100-pixel rows and a tip
		// 250 below BOWLER_GRID_Y lands in row 2. Both sizes must be at least 5, or the divisions
		// below throw.
		int unitLengthWidth = gridW/5;
		int unitLengthHeight = gridH/5;

		int u255Grid = limitedXGrid/unitLengthWidth;
		// Integer division truncates toward zero, so a tip less than one row above the grid still
		// gives row 0, and any tip above the grid counts as short.
		int yunitGrid = limitedYGrid/unitLengthHeight;

		// the first three rows of the 5x5 bowler grid count as short balls
		boolean isShortBall = false;
		if(yunitGrid<=2){
			isShortBall = true;
		}

        double angleCupped = WorldOfCricketProjectHelper.getAngleSpinner(groundDistance, -intitalHeight, velocityBasedProjection, 9.8f, thetaCap, isShortBall);
		angleCupped  = Math.toDegrees(angleCupped);

		ball.wocBallReset();
		if (currentBowler.getBowlerType() == 1) {
			double futureAngle = bar.getFutureAngle();

			ball.setSwingAngle(bar.getFutureAngle(),groundDistance);

		}else{
			double futureSpin = bar.getFutureAngle();
			ball.setSpeenAngle(futureSpin);
		}

		ball.applyFource(launchControl, angleCupped, velocityBasedProjection);
	}	
}

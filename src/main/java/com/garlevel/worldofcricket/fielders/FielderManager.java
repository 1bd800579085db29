/*
 * Places eleven fielders on an elliptical ground from fifteen fixed layouts, predicts the flight
 * of a struck ball as a chain of segments, and picks which fielder chases or catches it and where.
 * calculatePositions fills the pooled BallPosition segments, then calculateTimeForFielder times
 * every fielder except the keeper against them, keeps a best choice, a runner-up and an off-ground
 * fallback, and sets those fielders' states and targets. In multiplayer the batting side sends its
 * choice and the fielding side replaces its own with the received one. The local calculation and
 * the received data can arrive in either order, so flags record which came first and the later one
 * applies both. The class is a singleton: load must run before any method that reads allFielders,
 * and map coordinates are centred on the ellipse centre set there.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class FielderManager {

	static FielderManager instance;

	public static final boolean DEBUG_FIELDERS = false;
	public static final boolean DISABLE_FIELDERS = false;

	public static final int KEEPER_INDEX = 0;
	public static final int BOWLER_INDEX = 1;

	public static final int NearFieldersPositionStartIndex = 0;
	public static final int NearFieldersPositionEndIndex = 5;

	public static final int FarFieldersPositionStartIndex = 5;
	public static final int FarFieldersPositionEndIndex = 15;

	private int currentFielderPositionIndex = 0;
	/**
	 * Fifteen layouts, each holding eleven map points in fielder index order; the first two
	 * points, the same in every layout, are the keeper's and the bowler's spots. reset adds the
	 * shift fields to each point and may mirror its x about the map centre.
	 */
	public int[][][] positions = new int[][][] {
			
{ {2642,1535},{2579,2050},{2068,656},{1988,1424},{2408,2180},{3040,1244},{3216,1284},{3728,1384},{3368,1704},{3420,2140},{4416,1888} },
{ {2642,1535},{2579,2050},{2056,660},{2008,1420},{1440,2212},{2416,2180},{3048,1228},{3728,1392},{3364,1708},{3908,1752},{3412,2132} },
{ {2642,1535},{2579,2050},{2448,1048},{1988,1416},{2040,1900},{2036,2688},{2940,1212},{3644,1260},{3840,1564},{3700,1888},{3760,2752} },
{ {2642,1535},{2579,2050},{2132,1260},{1964,1692},{2400,2192},{2948,1204},{3604,620},{3628,1268},{3788,1576},{3700,1896},{3740,2772} },
{ {2642,1535},{2579,2050},{1428,1092},{1964,1684},{2400,2180},{3216,1280},{3732,1372},{3360,1688},{3772,1720},{4540,1604},{3460,2180} },
{ {2642,1535},{2579,2050},{1992,544},{2004,1432},{2040,1900},{2044,2680},{3684,684},{3732,1388},{3780,1852},{4368,2220},{3700,2708} },
{ {2642,1535},{2579,2050},{2036,620},{1288,1376},{2040,1884},{2004,2744},{3328,1044},{3768,1568},{4428,1332},{4292,2200},{3412,2136} },
{ {2642,1535},{2579,2050},{1420,1088},{2456,1048},{1416,2200},{2404,2168},{3200,1272},{3772,1568},{4420,1324},{3704,1912},{3672,2684} },
{ {2642,1535},{2579,2050},{1288,1372},{2040,1888},{2460,1048},{2008,2748},{3060,1240},{3660,1252},{4500,1608},{3720,1896},{3664,2664} },
{ {2642,1535},{2579,2050},{2048,660},{1292,1368},{1440,2208},{2028,2708},{2836,1320},{3332,1048},{3740,1372},{3800,1744},{3428,2164} },
{ {2642,1535},{2579,2050},{2452,1036},{1982,1420},{1256,1880},{2040,2680},{3324,1056},{3640,1272},{3764,1572},{3412,2140},{4416,1888} },
{ {2642,1535},{2579,2050},{2452,1044},{1996,1416},{1268,1876},{2412,2168},{3680,684},{3632,1260},{3760,1564},{3692,1880},{3664,2648} },
{ {2642,1535},{2579,2050},{2112,1252},{1972,1680},{1440,2204},{2412,2176},{3200,1280},{3416,2140},{3752,1720},{4388,1344},{4280,2184} },
{ {2642,1535},{2579,2050},{2116,1256},{1972,1684},{2040,2664},{3048,1248},{3360,1696},{3412,2132},{3636,1260},{4396,1340},{4284,2180} },
{ {2642,1535},{2579,2050},{2004,1424},{2448,1048},{2408,2172},{2964,1328},{3320,1056},{3692,1876},{3664,2648},{4388,1336},{4416,1896} }

			};

	/**
	 * One flag per layout; reset mirrors the layout when its flag differs from the striking
	 * batsman's hand value.
	 */
	public int[] fieldDirection = {1,1,1,1,1,1,1,1,1,0,1,1,1,1,1};
	
	
	/**
	 * Index equals fielder id, because load creates fielder i with id i; index 0 is the keeper and
	 * index 1 the bowler.
	 */
	public ArrayList<Fielder> allFielders = new ArrayList<Fielder>();
	/**
	 * Pool of 25 reusable segments created in getInstance; calculatePositions overwrites them on
	 * each ball, so a path never has more than 25 segments.
	 */
	ArrayList<BallPosition > ballPositions = new ArrayList<BallPosition>();
	GTantra filedersGT;

	private FielderManager() {
	}

	/**
	 * Linear scan by id; returns null when no fielder has it.
	 */
	public Fielder findFielder(int id) {
		for (int i =0; i < allFielders.size(); i++) {
			if (allFielders.get(i).getId() == id) {
				return allFielders.get(i);
			}
		}
		return null;
	}

	/**
	 * Starts at index 1 so the keeper is never chosen, and returns null when the list holds the
	 * keeper alone or nothing. On a tie the lower index stays, because only a strictly shorter
	 * distance replaces the current pick.
	 */
	public Fielder getClosestFielder( double x, double y) {

		double shortDistance = Integer.MAX_VALUE;
		int closestIndex = -1;
		for (int i = 1; i < allFielders.size(); i++) {
			double distance = WorldOfCricketProjectHelper.getDistance(x, y,
					allFielders.get(i).getX(), allFielders.get(i).getY());
			if (distance < shortDistance) {
				shortDistance = distance;
				closestIndex = i;
			}

		}

		if (closestIndex != -1) {
			return allFielders.get(closestIndex);
		}

		return null;
	}

	/**
	 * Sets state 0 on every fielder not passed in; the match is by reference, and a null array
	 * idles all of them.
	 */
	public void resetOtherFielders(Fielder... f) {
		for (Fielder type : allFielders) {
			boolean shouldTurnIdel = true;

			if (f != null) {
				for (int i = 0; i < f.length; i++) {
					if (type == f[i]) {
						shouldTurnIdel = false;
					}
				}
			}

			if (shouldTurnIdel) {
				type.setState(0);
			}
		}
	}

	public ArrayList<Fielder> getAllFielders() {
		return allFielders;
	}

	/**
	 * Scratch fields: time, time2, resultX/Y, resultX2/Y2 and timeForFielder hold the last remote
	 * selection stored by multiPlayerDataReceived until applyPlayerDataReceived reads it.
	 */
	double resultX;
	double resultY;
	double time;
	double time2;
	double resultX2;
	double resultY2;
	double timeForFielder;

	/**
	 * Outputs of calculateGroundedBallTiming, read by the caller right after each call.
	 */
	double fielderTime;
	double filderTargetX;
	double filderTargetY;

	/**
	 * Earliest time at which a fielder running straight at his speed can meet a ball moving in a
	 * line at constant velocity. With theta the angle between the ball's direction and the line
	 * from ball to fielder, the law of cosines gives (vel²−speed²)t² − 2·d·vel·cos(theta)·t + d² =
	 * 0. Example: a ball at the origin moving (10,0) and a fielder at (30,0) with speed 5 give
	 * 75t² − 600t + 900 = 0, with roots 6 and 2, so 2 is returned.
	 */
	private double getFilderReachTimeMoving(Fielder f, double x, double y,
			double velx, double vely) {

		double fCenterX = f.getX();
		double fCenterY = f.getY();


		double vel = Math.sqrt(velx * velx + vely * vely);
		double ballAngle = Math.atan2(vely, velx);
		double theta = ballAngle
				- Math.atan2(fCenterY - y, fCenterX - x);

		double dToBall = getDistance(fCenterX, fCenterY, x, y);

		double aa = vel * vel - f.getSpeed() * f.getSpeed();
		double b = -2 * dToBall * vel * Math.cos(theta);
		double c = dToBall * dToBall;

		// A negative discriminant makes both roots NaN; NaN fails every comparison below, so that
		// case ends in Double.MAX_VALUE.
		double answer1 = (-b + Math.sqrt(Math.pow(b, 2) - (4 * aa * c)))
				/ (2 * aa);
		double answer2 = (-b - Math.sqrt(Math.pow(b, 2) - (4 * aa * c)))
				/ (2 * aa);

		// Keeps the smaller positive root; zero and negative roots are meeting times now or in the
		// past and are ignored.
		double answare = -1;
		if (answer1 > 0) {
			answare = answer1;
		}
		if (answer2 > 0) {
			if (answer1 > 0) {
				answare = Math.min(answare, answer2);
			} else {
				answare = answer2;
			}
		}

		double tCheck = answare;
		if (tCheck > 0) {
			// fielder can reach here in time of tCheck
			return tCheck;
		}

		return Double.MAX_VALUE;
	}

	/**
	 * Same meeting condition for a rolling ball whose travelled distance is s(t) = vel·t − g·t²/2,
	 * with g the ground deceleration. Squaring s(t) turns the law-of-cosines equation into a
	 * quartic in t, which Solvers.solveQuartic solves. Results go to filderTargetX, filderTargetY
	 * and fielderTime rather than to a return value.
	 */
	private void calculateGroundedBallTiming(Fielder f, BallPosition pos) {

		double fCenterX = f.getX();
		double fCenterY = f.getY();

		double x = pos.getX();
		double y = pos.getY();

		double velx = pos.getVelx();
		double vely = pos.getVely();

		double vel = Math.sqrt(pos.getVelx() * pos.getVelx() + pos.getVely()
				* pos.getVely());
		double ballAngle = Math.atan2(vely, velx);
		double theta = ballAngle
				- Math.atan2(fCenterY - y, fCenterX - x);

		double dToBall = getDistance(fCenterX, fCenterY, x, y);
		// distance along the ball path: x(t) = v*t - a*t*t/2
		double a = GameConstants.GROUND_DECELERATION * GameConstants.GROUND_DECELERATION
				/ 4;

		double b = -GameConstants.GROUND_DECELERATION * vel;
		double c = vel * vel + GameConstants.GROUND_DECELERATION * dToBall
				* Math.cos(theta)
				- (f.getSpeed() * f.getSpeed());

		double d = -2 * dToBall * Math.cos(theta) * vel;
		double e = dToBall * dToBall;

		double[] t = Solvers.solveQuartic(a, b, c, d, e);

		// The ball stops at vel/g; a root after that would use the formula past the point where
		// the ball has come to rest.
		double totalTimeOfBall = vel / GameConstants.GROUND_DECELERATION;
		double finalT = -1;

		// Takes the first root, in the order the solver returns them, that is positive and not
		// after the stop time.
		for (int i = 0; t != null && i < t.length; i++) {
			double tCheck = t[i];

			if (tCheck > 0 && (totalTimeOfBall >= tCheck)) {
				// fielder can reach here in time of tCheck
				// check it value is not more then reachTime or and of ball
				double maxLengthOfBall = vel * finalT - GameConstants.GROUND_DECELERATION * finalT
						* finalT / 2;
				double tx = x + Math.cos(ballAngle) * (maxLengthOfBall);
				double ty = y + Math.sin(ballAngle) * (maxLengthOfBall);

				filderTargetX = tx;
				filderTargetY = ty;
				finalT = tCheck;
				break;
			}
		}
		// No usable root: the fielder heads for the point where the ball stops, and the time is
		// that straight-line distance over his speed. Example: vel 20 and g 4 stop the ball after
		// 5 time units, 20·5 − 4·25/2 = 50 units from its start.
		if (finalT == -1) {
			double maxLengthOfBall = vel
					* totalTimeOfBall - GameConstants.GROUND_DECELERATION
					* totalTimeOfBall * totalTimeOfBall / 2;
			filderTargetX = x + Math.cos(ballAngle) * (maxLengthOfBall);
			filderTargetY = y + Math.sin(ballAngle) * (maxLengthOfBall);

			double distance = getDistance(fCenterX, fCenterY, filderTargetX,
					filderTargetY);

			finalT = distance / f.getSpeed();
		} else {
			double maxLengthOfBall = vel
					* finalT - GameConstants.GROUND_DECELERATION * finalT
					* finalT / 2;
			filderTargetX = x + Math.cos(ballAngle) * (maxLengthOfBall);
			filderTargetY = y + Math.sin(ballAngle) * (maxLengthOfBall);
		}

		// fielder can reach here in time of finalT
		fielderTime = finalT;

	}

	public static double getDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
	}

	/**
	 * Time to reach of the last chosen fielder, shared statically with other code.
	 */
	public static double finalMinimumTime = 0;
	/**
	 * One candidate choice: the fielder, his time to reach, the target point and whether it is a
	 * catch; a time of −1 means no candidate yet.
	 */
	class FielderResult {

		boolean goForCatch = false;
		double time = -1;
		Fielder finalFielder = null;
		double resultX = 0;
		double resultY = 0;

		boolean isSureCaught = false;

		private void reset() {
			goForCatch = false;
			time = -1;
			finalFielder = null;
			resultX = 0;
			resultY = 0;
			isSureCaught = false;
		}
	}

	/**
	 * Target of the last chosen fielder, copied from finalResult.
	 */
	public static double finalTargetX = 0;
	public static double finalTargetY = 0;

	/**
	 * Three candidates rebuilt for each ball: the best in-ground choice, the runner-up, and the
	 * quickest fielder to a point outside the ground, which is used only when no in-ground choice
	 * exists.
	 */
	private FielderResult finalResult = new FielderResult();
	private FielderResult outsideFielderResult = new FielderResult();
	private FielderResult secondBest = new FielderResult();
	/**
	 * Wall-clock milliseconds when the last selection finished.
	 */
	public long timeForFielderHolder = 0;

	/**
	 * Walks every fielder except the keeper through the ball segments. A segment whose peak is
	 * below the fielder's height is intercepted on the ground or in flight; a higher one can only
	 * be met at its end point, where it is caught if catchable. Once any catch is chosen, later
	 * non-catch options can no longer replace it.
	 */
	private void calculateTimeForFielder(ArrayList<BallPosition> positions,
			WorldOfCricketBall ball, int kx, int ky) {

		finalResult.reset();
		outsideFielderResult.reset();
		secondBest.reset();

		for (Fielder f : allFielders) {
			// Tests the id rather than the index, but the two coincide because load assigns them
			// so.
			if (f.getId() == 0) {
				// keeper calculation is done outside
				continue;
			}

			for (BallPosition ballPosition : positions) {

				// Segments are in time order, so once one starts outside the ellipse the rest of
				// the path is ignored for this fielder.
				if (!isBallPositionWithinGround(ballPosition.getX(),
						ballPosition.getY())) {
					break;
				}

				if (ballPosition.getMaxHeight() < f.getHeight()
						&& !finalResult.goForCatch) {

					// type 1 is a grounded ball
					if (ballPosition.getType() == 1) {

						calculateGroundedBallTiming(f, ballPosition);
						if (isBallPositionWithinGround(filderTargetX,
								filderTargetY)) {

							// Replaces the best when this fielder is faster, when nothing is
							// chosen yet, or when the current best is the bowler and his target
							// lies farther from him than BALL_PRESPECTIVE_HEIGHT, which hands a
							// distant target to another fielder.
							if (finalResult.time > fielderTime
									|| (finalResult.finalFielder == getBolwer() && GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(
											finalResult.resultX,
											finalResult.resultY,
											finalResult.finalFielder.getX(),
											finalResult.finalFielder.getY()))
									|| finalResult.time == -1) {
								finalResult.time = fielderTime;
								finalResult.finalFielder = f;
								finalResult.resultX = filderTargetX;
								finalResult.resultY = filderTargetY;
							} else if ((secondBest.time == -1 || secondBest.time > fielderTime)
									&& f != finalResult.finalFielder) {
								// A fielder that loses to the best becomes the runner-up if he is
								// quicker than the current one, and the runner-up is never the
								// best fielder himself.
								secondBest.time = fielderTime;
								secondBest.finalFielder = f;
								secondBest.resultX = filderTargetX;
								secondBest.resultY = filderTargetY;
							}
						} else {
							// The grounded target is outside the ground, so only the quickest
							// fielder to it is remembered for the fallback.
							if (!isBallPositionWithinGround(filderTargetX,
									filderTargetY)
									&& (outsideFielderResult.time > fielderTime || outsideFielderResult.time == -1)) {

								outsideFielderResult.time = fielderTime;
								outsideFielderResult.finalFielder = f;
								outsideFielderResult.resultX = filderTargetX;
								outsideFielderResult.resultY = filderTargetY;
							}
						}
					} else {

						// Airborne segment lower than the fielder: solve for meeting the ball
						// along its straight-line velocity within this segment.
						double reachTime = getFilderReachTimeMoving(f,
								ballPosition.getX(), ballPosition.getY(),
								ballPosition.getVelx(), ballPosition.getVely());

						if (isBallPositionWithinGround(
								ballPosition.getX()
										+ ballPosition.getVelx() * reachTime,
								ballPosition.getY()
										+ ballPosition.getVely() * reachTime)) {
							// Same replacement rule as the grounded case, and the meeting must
							// also fall before the segment ends.
							if ((finalResult.time > reachTime
									|| (finalResult.finalFielder == getBolwer() && GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(
											finalResult.resultX,
											finalResult.resultY,
											finalResult.finalFielder.getX(),
											finalResult.finalFielder.getY()))
									|| finalResult.time == -1)

									&& (ballPosition.getEndTime() > reachTime)) {
								finalResult.time = reachTime;
								finalResult.finalFielder = f;
								finalResult.resultX = ballPosition.getX()
										+ ballPosition.getVelx() * reachTime;
								finalResult.resultY = ballPosition.getY()
										+ ballPosition.getVely() * reachTime;

							} else if ((secondBest.time == -1 || secondBest.time > reachTime)
									&& f != finalResult.finalFielder) {
								secondBest.time = reachTime;
								secondBest.finalFielder = f;
								secondBest.resultX = ballPosition.getX()
										+ ballPosition.getVelx() * reachTime;
								secondBest.resultY = ballPosition.getY()
										+ ballPosition.getVely() * reachTime;
							}
						} else {

							// Off-ground fallback only while no in-ground fielder is chosen and
							// this segment ends outside.
							if (finalResult.finalFielder == null
									&& !isBallPositionWithinGround(
											ballPosition.getEndX(),
											ballPosition.getEndY())
									&& (outsideFielderResult.time > reachTime || outsideFielderResult.time == -1)) {

								outsideFielderResult.time = reachTime;
								outsideFielderResult.finalFielder = f;
								outsideFielderResult.resultX = ballPosition
										.getX() + ballPosition.getVelx()
										* reachTime;
								outsideFielderResult.resultY = ballPosition
										.getY() + ballPosition.getVely()
										* reachTime;
							}

						}
					}

				} else {
					// The ball passes above the fielder, so he can only meet it where the segment
					// ends; the time is direct distance over speed.
					double catchTime = getFilderReachTimeStatic(f,
							ballPosition.getEndX(), ballPosition.getEndY());

					// Counts only if he gets there before the segment ends and the point is inside
					// the ground.
					if (catchTime < ballPosition.getEndTime()
							&& isBallPositionWithinGround(
									ballPosition.getEndX(),
									ballPosition.getEndY())) {

						if (ballPosition.isCatchable()) {
							// A catch replaces any non-catch choice; between two catches the
							// faster one wins, with the same bowler rule as above.
							if (!finalResult.goForCatch
									|| ((catchTime < finalResult.time)
											|| (finalResult.finalFielder == getBolwer() && GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(
													finalResult.resultX,
													finalResult.resultY,
													finalResult.finalFielder
															.getX(),
													finalResult.finalFielder
															.getY())) || finalResult.time == -1)) {
								finalResult.goForCatch = true;
								finalResult.time = catchTime;
								finalResult.finalFielder = f;
								finalResult.resultX = ballPosition.getEndX();
								finalResult.resultY = ballPosition.getEndY();
							}
						} else if (!finalResult.goForCatch
								&& ((finalResult.time > catchTime)
								|| (finalResult.time == -1))) {

							// A non-catchable end point counts only while no catch is chosen and
							// only when it is faster.
							finalResult.time = catchTime;
							finalResult.finalFielder = f;
							finalResult.resultX = ballPosition.getEndX();
							finalResult.resultY = ballPosition.getEndY();
						}

					} else if (finalResult.finalFielder == null
							&& !isBallPositionWithinGround(
									ballPosition.getEndX(),
									ballPosition.getEndY())
							&& (outsideFielderResult.time > catchTime || outsideFielderResult.time == -1)) {

						outsideFielderResult.time = catchTime;
						outsideFielderResult.finalFielder = f;
						outsideFielderResult.resultX = ballPosition.getEndX();
						outsideFielderResult.resultY = ballPosition.getEndY();
					}
				}
				// A grounded segment is always the last one in the path.
				if (ballPosition.getType() == 1) {
					// if type is ground ball then after this no ball comes
					break;
				}
			}
		}

		// The keeper always gets the given point and state 9, whatever was chosen for the others.
		getKeeper().setTargetX(kx);
		getKeeper().setTargetY(ky);
		getKeeper().resetKeepar();
		getKeeper().setState(9);
		getKeeper().init(ball);

		if (finalResult.time != -1 && finalResult.finalFielder != null) {
			// The fielding side in multiplayer uses state 2 even for a catch; state 1 then comes
			// from applyPlayerDataReceived or applyCatchOut.
			if(finalResult.goForCatch)
			{
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
						finalResult.finalFielder.setState(2);
					}else{
						finalResult.finalFielder.setState(1);
					}
				}else{
					finalResult.finalFielder.setState(1);
				}
			}
			else
			{
				finalResult.finalFielder.setState(2);
			}

			finalMinimumTime = finalResult.time;
			finalTargetX = finalResult.resultX;
			finalTargetY = finalResult.resultY;

			finalResult.finalFielder.setTargetX(finalResult.resultX);
			finalResult.finalFielder.setTargetY(finalResult.resultY);
			finalResult.finalFielder.init(ball);

		}else if(outsideFielderResult.time != -1){
			// Fallback: no in-ground choice exists, so the fielder quickest to the point off the
			// ground chases it.
			outsideFielderResult.finalFielder.setState(2);
			outsideFielderResult.finalFielder.setTargetX(outsideFielderResult.resultX);
			outsideFielderResult.finalFielder.setTargetY(outsideFielderResult.resultY);
			outsideFielderResult.finalFielder.init(ball);
		}

		// The runner-up also chases unless he is the best fielder.
		if (secondBest.time != -1
				&& secondBest.finalFielder != finalResult.finalFielder) {
			secondBest.finalFielder.setState(2);
			secondBest.finalFielder.setTargetX(secondBest.resultX);
			secondBest.finalFielder.setTargetY(secondBest.resultY);
			secondBest.finalFielder.init(ball);
		}
		// The batting side in multiplayer sends both choices with coordinates converted for the
		// other side. The last argument repeats the best time, which the receiver stores as its
		// timeForFielder.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			int id1 = -1;
			double time = finalResult.time;
			boolean goForCatch = finalResult.goForCatch;
			double resultX = BowlerPitchPointSelect.convertMultiplayerY(finalResult.resultX);
			double resultY = BowlerPitchPointSelect.convertMultiplayerY(finalResult.resultY);
			if(finalResult.finalFielder != null){
				id1 = finalResult.finalFielder.getId();
			}
			int id2 = -1;
			double time2 = secondBest.time;
			double resultX2 = BowlerPitchPointSelect.convertMultiplayerY(secondBest.resultX);
			double resultY2 = BowlerPitchPointSelect.convertMultiplayerY(secondBest.resultY);
			if(secondBest.finalFielder != null){
				id2 = secondBest.finalFielder.getId();
			}
			MultiplayerHandler.getInstance().sendFielderSelect(id1, time, goForCatch, resultX, resultY, id2, time2, resultX2, resultY2, time);
		}
		timeForFielderHolder = System.currentTimeMillis();
	
		// Fielding side: if the remote choice already arrived, apply it now; otherwise
		// isDataApplied tells multiPlayerDataReceived to apply it on arrival.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				if(runnerDataReceived){
					applyPlayerDataReceived(ball);
					if(isCatchDataReceived && !catchOutDetailsApplied){
						applyCatchOut();
					}
				}else{
					isDataApplied = true;
				}
			}else{
				// The batting side keeps only its chosen fielder active.
				if(finalResult.finalFielder != null){
					makeOtherFilederIdol(finalResult.finalFielder.getId());	
				}
			}
		}

	}

	/**
	 * Stores the remote catch-out and applies it at once when the fielder selection is already
	 * applied; otherwise the pending flags let the later selection path apply it.
	 */
	public void catchOutTheBatsman(int id){
		catchOutId =  id;
		isCatchDataReceived = true;
		catchOutDetailsApplied = false;
		
		if(MultiplayerHandler.getInstance().isFielderDataAplied()){
			applyCatchOut();
		}
	}
	/**
	 * Puts the named fielder into state 1 unless he is already in state 1, 6 or 7, and flags both
	 * chosen fielders with setTakeFourceCatch.
	 */
	public void applyCatchOut(){
		Fielder f = findFielder(catchOutId);
		if(f != null && f.getState() != 1 && f.getState() != 7 && f.getState() != 6 ){
			f.setState(1);
			if(finalResult.finalFielder != null){
				finalResult.finalFielder.setTakeFourceCatch(true);
			}
			if(secondBest.finalFielder != null){
				secondBest.finalFielder.setTakeFourceCatch(true);
			}
			catchOutDetailsApplied = false;
		}
	}
	/**
	 * Replaces the local selection with the remote one, then starts the same fielders the local
	 * path would, except that the runner-up only runs outside multiplayer or on the batting side.
	 */
	public void applyPlayerDataReceived(WorldOfCricketBall ball){
		runnerDataReceived = false;
		if(id != -1){
			finalResult.finalFielder = findFielder(id);
		}
		finalResult.time = time;
		finalResult.goForCatch = goForCatch;
		finalResult.resultX = resultX;
		finalResult.resultY = resultY;
		finalResult.time = timeForFielder;
		
		if(id2 != -1){
			secondBest.finalFielder = findFielder(id2);
		}
		secondBest.time = time2;
		secondBest.resultX = resultX2;
		secondBest.resultY = resultY2;
		if (finalResult.time != -1 && finalResult.finalFielder != null) {
			if(finalResult.goForCatch)
			{
				finalResult.finalFielder.setState(1);
			}
			else
			{
				finalResult.finalFielder.setState(2);
			}
			finalMinimumTime = finalResult.time;
			finalTargetX = finalResult.resultX;
			finalTargetY = finalResult.resultY;
			finalResult.finalFielder.setTargetX(finalResult.resultX);
			finalResult.finalFielder.setTargetY(finalResult.resultY);
			finalResult.finalFielder.init(ball);
		}else if(outsideFielderResult.time != -1){
			outsideFielderResult.finalFielder.setState(2);
			outsideFielderResult.finalFielder.setTargetX(outsideFielderResult.resultX);
			outsideFielderResult.finalFielder.setTargetY(outsideFielderResult.resultY);
			outsideFielderResult.finalFielder.init(ball);
		}
		if (secondBest.time != -1
				&& secondBest.finalFielder != finalResult.finalFielder && (!MultiplayerHandler.getInstance().isInMultiplaerMode() || WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())) {
			secondBest.finalFielder.setState(2);
			secondBest.finalFielder.setTargetX(secondBest.resultX);
			secondBest.finalFielder.setTargetY(secondBest.resultY);
			secondBest.finalFielder.init(ball);
		}
			MultiplayerHandler.getInstance().setFielderDataAplied(true);
			// Re-aims a catcher at the first catchable segment end, then sets his speed to
			// distance over the received time so he arrives in step with the remote side. The
			// speed is only ever raised, and only when it is below three times his base speed.
			// Example: 300 units over time 2 gives 150; with base speed 60 the cap is 180, so 150
			// is used. Other fielders go idle only when under the cap.
			if(finalResult.finalFielder != null && timeForFielder != -1){
				if(finalResult.goForCatch){
					BallPosition b = getCatchPosition();
					if(b != null){
						finalResult.resultX = b.getEndX();
						finalResult.resultY = b.getEndY();
						finalResult.finalFielder.setTargetX(b.getEndX());
						finalResult.finalFielder.setTargetY(b.getEndY());
						finalResult.finalFielder.init(ball);
					}
				}
				double speed = getFilderDistance(finalResult.finalFielder, finalResult.resultX, finalResult.resultY) / timeForFielder;
				double maxSpeed = finalResult.finalFielder.getSpeed() * 3;
				
				if(speed < maxSpeed){
					if(speed > finalResult.finalFielder.speed && timeForFielder != 0 && speed != 0){
						finalResult.finalFielder.setSpeed(speed);
					}
					makeOtherFilederIdol(finalResult.finalFielder.getId());	
				}
			}
	}
	/**
	 * First catchable segment among all pooled segments, including ones not part of the latest
	 * path.
	 */
	public BallPosition getCatchPosition(){
		for(int i = 0; i < ballPositions.size() ; i++){
			if(ballPositions.get(i).isCatchable){
				return ballPositions.get(i);
			}
		}
		return null;
	}
	/**
	 * Sets state 0 on every fielder except the one with the given id.
	 */
	public void makeOtherFilederIdol(int id){
		for(Fielder fielder : allFielders){
			if(fielder.getId() != id){
				fielder.setState(0);
			}
		}
	}
	
	int id;
	int id2;
	boolean goForCatch;
	boolean isDataApplied = false;
	boolean runnerDataReceived = false;
	boolean isCatchDataReceived = false; 
	boolean catchOutDetailsApplied = false; 
	int catchOutId = 0;
	/**
	 * Stores the remote selection and applies it now when the local calculation has already run
	 * for this ball; otherwise runnerDataReceived stays set and calculateTimeForFielder applies it
	 * later.
	 */
	public void multiPlayerDataReceived( int id,double time,boolean goForCatch, double resultX, double resultY, int id2, double time2, double resultX2, double resultY2, double timeToReach){
		this.id = id;
		this.time = time;
		this.goForCatch = goForCatch;
		this.resultX = resultX;
		this.resultY = resultY;
		this.id2 = id2;
		this.time2 = time2;
		this.resultX2 = resultX2;
		this.resultY2 = resultY2;
		this.timeForFielder = timeToReach;
		runnerDataReceived = true;
		
		if(isDataApplied){
			applyPlayerDataReceived(WorldOfCricketEngine.getInstance().getBall());
			if(isCatchDataReceived && !catchOutDetailsApplied){
				applyCatchOut();
			}
		}
	}

	/**
	 * Places every fielder at the current layout, sets his angle from the stumps and his speed,
	 * and clears the per-ball flags. The flags after the try block are cleared even when placement
	 * throws.
	 */
	public void reset() {

		try {
			isFourceStop = false;
			// Tutorial balls up to the third always use the first layout.
			if(FtueManager.getInstance().getBallsThrown()<=3){
				currentFielderPositionIndex = 0;
			}

			int stumpsPositionMapX = WorldOfCricketEngine.getInstance()
					.convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			int stumpsPositionMapY = WorldOfCricketEngine.getInstance()
					.convertCoordinateToMapXScale(GameConstants.STUMPS_Y);

			// Relies on allFielders holding at least as many fielders as the layout has points,
			// which load provides.
			for (int i = 0; i < positions[currentFielderPositionIndex].length; i++) {
				Fielder f = allFielders.get(i);
				
				// Mirroring about the centre gives x' = 2·cx − x. Example: centre 2600 and x 3000
				// give 2200; y is unchanged.
				if(fieldDirection[currentFielderPositionIndex] != WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getHand()){
					// mirror the position around the map center
					int xx = positions[currentFielderPositionIndex][i][0] + additionShiftFielderX ;
					xx -= getMapCenterX();
					xx = getMapCenterX() - xx;
					f.set(xx, positions[currentFielderPositionIndex][i][1]+ additionShiftFielderY);

				}else{
					
					
					f.set(positions[currentFielderPositionIndex][i][0] + additionShiftFielderX,positions[currentFielderPositionIndex][i][1]+ additionShiftFielderY);
					
				}

				// Angle from the stumps to the fielder in degrees, truncated to an int.
				double deltaY = f.getY() - stumpsPositionMapY;
				double deltaX = f.getX() - stumpsPositionMapX;

				f.setOrigionalAngle((int) Math.toDegrees(Math
						.atan2(deltaY, deltaX)));
				
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && MatchSettingInformation.isHard())
				{
					f.setSpeed(GameConstants.FILEDER_SPEED);							
				}
				else
				{
					f.setSpeed(GameConstants.FILEDER_HARD_SPEED);
				}

				// The fielding side in multiplayer overrides the speed chosen above.
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
						f.setSpeed(GameConstants.FILEDER_MULTY_PLAYER_SPEED);
					}
				}
				
				f.reset();
			}
		} catch (Exception e) {
			// any failure leaves the remaining fielders where they are
		}

		isCatchDataReceived = false;
		catchOutDetailsApplied = false;
		isDataApplied = false;
		hasFilederThrewTheBall = false;
		hasKeeparCollectedTheBall = false;

	}

	/**
	 * The bowler is the fielder at index 1.
	 */
	public void setBolwerPosition(int startX, int startY) {
		getBolwer().set(startX, startY);
	}

	/**
	 * True for a point inside or on the boundary ellipse centred on the map centre. Example: radii
	 * 1000 and 800 with offsets 600 and 640 give 0.36 + 0.64 = 1, so the point counts as inside.
	 */
	public boolean isBallPositionWithinGround(double x, double y) {
		double _xRadius = GameConstants.MAP_ELIPSE_WIDTH;
		double _yRadius = GameConstants.MAP_ELIPSE_HEIGHT;

		double dx = x - mapCenterX;
		double dy = y - mapCenterY;

		double op1 = ((dx * dx) / (_xRadius * _xRadius));
		double op2 = ((dy * dy) / (_yRadius * _yRadius));

		if (op1 + op2 <= 1.0) {
			return true;
		}

		return false;

	}

	/**
	 * Same test with both radii shrunk by 1 percent while the ball is moving, so a moving ball
	 * counts as out slightly before the boundary; a stopped ball uses the full ellipse.
	 */
	public boolean isBallPositionWithinGroundFielder(double x, double y,
			boolean isStopped) {

		double _xRadius = GameConstants.MAP_ELIPSE_WIDTH * 0.99f;
		double _yRadius = GameConstants.MAP_ELIPSE_HEIGHT * 0.99f;

		if (isStopped) {
			_xRadius = GameConstants.MAP_ELIPSE_WIDTH;
			_yRadius = GameConstants.MAP_ELIPSE_HEIGHT;
		}

		double dx = x - mapCenterX;
		double dy = y - mapCenterY;

		double op1 = ((dx * dx) / (_xRadius * _xRadius));
		double op2 = ((dy * dy) / (_yRadius * _yRadius));

		if (op1 + op2 <= 1.0) {
			return true;
		}

		return false;

	}

	/**
	 * Straight-line run time, ignoring where the ball goes meanwhile.
	 */
	private double getFilderReachTimeStatic(Fielder f, double x, double y) {
		double fx = f.getX();
		double fy = f.getY();

		double dx = x - fx;
		double dy = y - fy;

		double d = Math.sqrt((dx * dx) + (dy * dy));

		double t = d / f.getSpeed();
		return t;
	}
	/**
	 * Distance only, used to derive a speed from a received time.
	 */
	private double getFilderDistance(Fielder f, double x, double y) {
		double fx = f.getX();
		double fy = f.getY();

		double dx = x - fx;
		double dy = y - fy;
		
		double d = Math.sqrt((dx * dx) + (dy * dy));

		return d;
	}

	/**
	 * Static per-ball flags; reset clears the first two.
	 */
	public static boolean hasFilederThrewTheBall = false;
	public static boolean hasKeeparCollectedTheBall = false;
	public static boolean updateTheSync = false;
	public static boolean isFourceStop = false;

	/**
	 * Overwrites the ball with a fixed position and velocity.
	 */
	public void setLastValues(WorldOfCricketBall ball) {

		ball.setPosition(2250, 1768, 10);
   
		ball.setVel_x(-41);
		ball.setVel_y(69);
		ball.setVel_z(11);
	}

	/**
	 * Height at the top of the arc: the time to apex is velZ/9.8 and the rise is velZ·t −
	 * 9.8·t²/2. Example: velZ 19.6 and z 1 give t 2 and a rise of 19.6, so 20.6.
	 */
	public double calculateMaxHeight(double velZ, double z) {
		double accelerationZ = 9.8f;
		double time = velZ / accelerationZ;
		double displacementZ = (velZ * time)
				- (accelerationZ * time * time) / 2;
		return z + displacementZ;
	}
	/**
	 * Keeper target from the last calculatePositions call.
	 */
	int keeparPositionX;
	int keeparPositionY;
	public int getKeeparPositionX() {
		return keeparPositionX;
	}
	public int getKeeparPositionY() {
		return keeparPositionY;
	}

	
	/**
	 * Simulates the hit ball as successive arcs, one per pooled segment, and possibly a final
	 * roll, then hands the used segments to calculateTimeForFielder with the keeper point x, y.
	 */
	public void calculatePositions(WorldOfCricketBall crickBall, int screenTime,int x,int y) {
		
		
		WorldOfCricketBall ball = crickBall;
		keeparPositionX = x;
		keeparPositionY = y;
		
		double x2 = crickBall.getX();
		double y2 = crickBall.getY();
		double ballInitialPosX = crickBall.getShadowX();
		double ballInitialPosY = crickBall.getShadowY();
		double z = crickBall.getZ();
		double velx = crickBall.getVel_x();
		double vely = crickBall.getVel_y();
		double velz = crickBall.getVel_z();
		double reduceZ = crickBall.getReductionZ();
		float reduce = crickBall.getReduction();

		double totalTime = 0;
		boolean isCatchable = crickBall.isCatchable();

		// All end points lie on one straight line from the shadow start at this angle; only the
		// distance along it grows with each segment.
		ballAngle = Math.toDegrees(Math.atan2(vely, velx));
		totalDistance = 0;
		boolean groundTrigered = false;
		ArrayList<BallPosition> usedPositions = new ArrayList<BallPosition>();
		// Bounded by the 25 pooled segments; each one is reused and overwritten.
		for (int i = 0; i < ballPositions.size(); i++) {
			BallPosition ballPosition = ballPositions.get(i);
			usedPositions.add(ballPosition);

			// Airborne duration of the current arc from height z and vertical speed.
			double time = WorldOfCricketProjectHelper
					.calculateCompleteProjectileTime(z, velz);
			int newZ = (int) this.calculateMaxHeight(velz, z);

			ballPosition.setX(ball.getScaleValueFromCenterX(x2));
			ballPosition.setY(ball.getScaleValueFromCenterY(y2));
			ballPosition.setZ(ball.getScaledZ( z));
			ballPosition.setVelx(ball.scaleValue(velx));
			ballPosition.setVely(ball.scaleValue(vely));
			ballPosition.setVelz(velz);
			ballPosition.setMaxHeight(ball.getScaledZ(newZ));
			double angle = Math.atan2(vely, velx);
			ballPosition.setThetaRadian(angle);

			double dx = velx * time;
			double dy = vely * time;

			velz = velz - time * 9.8f;
			z = z + velz * time;

			double vel = Math.sqrt(velx * velx + vely * vely);
			// After a weak bounce the next segment is a roll to rest and ends the path; a roll is
			// never catchable.
			if (groundTrigered) {
				isCatchable = false;
				double groundTime = vel / GameConstants.GROUND_DECELERATION;
				ball.convertTime(groundTime);
				double groundDistance = vel * groundTime - GameConstants.GROUND_DECELERATION * groundTime * groundTime
						/ 2;

				// Raw distances are scaled by the ball's scale percent before being added to the
				// path length.
				groundDistance = groundDistance * crickBall.getScale() / 100;
				ballPosition.setDistance(groundDistance);
				totalDistance = totalDistance + groundDistance;
				double xPos = ballInitialPosX + totalDistance
						* Math.cos(Math.toRadians(ballAngle));
				double yPos = ballInitialPosY + totalDistance
						* Math.sin(Math.toRadians(ballAngle));

				ballPosition.setEndX(xPos);
				ballPosition.setEndY(yPos);
				ballPosition.setType(1);
				ballPosition.setStartTime(totalTime);
				ballPosition.setMaxHeight(0);
				ballPosition.setEndTime(totalTime + groundTime);
				ballPosition.setCatchable(isCatchable);
				break;
			}

			double distanceTravled = (int) Math.sqrt(dx * dx + dy * dy);
			x2 = x2 + velx * time;
			y2 = y2 + vely * time;
			distanceTravled = crickBall.getScale() * distanceTravled / 100;
			totalDistance = totalDistance + distanceTravled;
			// The segment keeps the catchable value from before this landing is processed, so the
			// first arc stays catchable when the ball was.
			ballPosition.setCatchable(isCatchable);

			// On landing the vertical speed reverses scaled by reduceZ and the horizontal speed
			// scales by reduce; a rebound below 9.8 makes the following segment a roll.
			if (z <= 0) {
				// bounce: the ball loses speed and can no longer be caught
				isCatchable = false;
				velz = -velz * (reduceZ);
				vely = vely * reduce;
				velx = velx * reduce;
				z = 0;
				if (Math.abs(velz) < 9.8f) {
					groundTrigered = true;
				}
			}

			double xPos = ballInitialPosX + totalDistance * Math.cos(Math.toRadians(ballAngle));
			double yPos = ballInitialPosY + totalDistance * Math.sin(Math.toRadians(ballAngle));
			ballPosition.setEndX(xPos);
			ballPosition.setEndY(yPos);
			ballPosition.setType(0);
			ballPosition.setStartTime(totalTime);
			totalTime = totalTime + time;
			ballPosition.setEndTime(totalTime);

			ballPosition.setDistance(distanceTravled);

			// Also stops when horizontal speed falls below 9.8, leaving no rolling segment.
			if (vel < 9.8f) {
				break;
			}

		}
		// This function will also calculate for all fielders
		calculateTimeForFielder(usedPositions, ball, x, y);
		
	}
	
	double totalDistance = 0;
	double ballAngle = 0;

	/**
	 * Creates the instance on first call and fills the segment pool; fielders stay empty until
	 * load.
	 */
	public static FielderManager getInstance() {

		if (instance == null) {
			
			
			instance = new FielderManager();
			for (int i = 0; i < 25; i++) {
				instance.ballPositions.add(new BallPosition());
			}
		
		}
		
		return instance;
	}
	/**
	 * Rescales every layout coordinate in place, so each call compounds on the previous one.
	 */
	public void port(int xScale, int yScale) {
		for(int i1 = 0 ; i1 < positions.length; i1++){
			for(int i = 0; i < positions[i1].length; i++){
				positions[i1][i][0] = Util.getScaleValue(positions[i1][i][0], yScale);
				positions[i1][i][1] = Util.getScaleValue(positions[i1][i][1], yScale);
			}
		}
	}

	/**
	 * Draws fielders in Fielder's natural order, skipping keeper and bowler. The umpire is painted
	 * once, just before the first fielder whose y exceeds UMPIRE_Y, so with sorted order those
	 * fielders are drawn over him.
	 */
	public void paintFieldersInPlayMode(Canvas c, Paint p, Batsman batsman, WorldOfCricketBall ball) {
		p.setAlpha(0xff);

		fieldersToPaint.addAll(allFielders);
		Collections.sort(fieldersToPaint);
		boolean isUmirePainted = false;
		for (Fielder fielder : fieldersToPaint) {

			// keeper and bowler are not painted here
			if (fielder.getId() == 0
					|| fielder.getId() == 1) {
				continue;
			}
			

		if (fielder.getY() > GameConstants.UMPIRE_Y) {

			if (!isUmirePainted) {
				isUmirePainted = true;
				Umpire.getInstance().paintUmpire(c, p, -1, -1);
			}
			fielder.paintInPlayMode(c, p, convertXCoordinateToPlayMode(fielder
					.getX()), convertYCoordinateToPlayMode(fielder.getY()),
					batsman.getIntialX(), batsman.getInitialY(), ball);

		} else {
			fielder.paintInPlayMode(c, p, convertXCoordinateToPlayMode(fielder
					.getX()), convertYCoordinateToPlayMode(fielder.getY()),
					batsman.getIntialX(), batsman.getInitialY(), ball);
		}
	}
		// fieldersToPaint is a shared scratch list and must be empty before the next paint.
		fieldersToPaint.clear();
	}
	
	/**
	 * Map to screen: the offset from the centre is scaled by (200 − ZOOM_VALUE_OF_FIELD)/100 and
	 * then centred. Example: zoom 50 gives factor 1.5, so 100 right of centre lands at
	 * SCREEN_WIDTH/2 + 150.
	 */
	private int convertXCoordinateToPlayMode(double x) {
		double mapX = x;

		mapX -= mapCenterX;
		mapX = mapX * (200 - GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		mapX += Constants.SCREEN_WIDTH / 2;
		return (int) mapX;
	}

	private int convertYCoordinateToPlayMode(double y) {
		double mapY = y;

		mapY -= mapCenterY;
		mapY = mapY * (200 - GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		mapY += Constants.SCREEN_HEIGHT / 2;
		return (int) mapY;
	}

	public void updateFielder() {
		Iterator<Fielder> iterator = allFielders.iterator();
		while (iterator.hasNext()) {
			Fielder fielder = iterator.next();
			fielder.update();
		}
	}

	/**
	 * True when any fielder other than the given id is not in state 0.
	 */
	public boolean isThereAnyOtherActiveFielder(int fielderId) {
		for (Fielder fielder : allFielders) {
			if (fielder.getId() != fielderId
					&& fielder.getState() != 0) {
				return true;
			}
		}

		return false;
	}

	ArrayList<Fielder> fieldersToPaint = new ArrayList<Fielder>();
	
	/**
	 * Map view with the same ordering and umpire rule, but keeper and bowler are drawn too.
	 */
	public void paintFielders(Canvas c, Paint p, int mapOffsetX, int mapOffsetY) {
		 
		p.setAlpha(0xff);
		fieldersToPaint.addAll(allFielders);
		
		boolean isUmirePainted = false;
		
		Collections.sort(fieldersToPaint);
		for (Fielder fielder : fieldersToPaint) {
			if (fielder.getY() > GameConstants.UMPIRE_Y) {

				if (!isUmirePainted) {
					isUmirePainted = true;
					Umpire.getInstance().paintUmpire(c, p, mapOffsetX,
							mapOffsetY);
				}
				fielder.paint(c, p, mapOffsetX, mapOffsetY);
			} else {
				fielder.paint(c, p, mapOffsetX, mapOffsetY);
			}
		}
		fieldersToPaint.clear();
	}

	public void paintMiniFielders(Canvas c, Paint p, int viewXOrigin,
			int viewYOrigin, int viewRangeX, WorldOfCricketBall ball) {
		paintMiniFielders(c, p, viewXOrigin, viewYOrigin, viewRangeX, ball,
				false);
	}
	
	/**
	 * Minimap: the offset from the centre is scaled by viewRangeX over each ellipse radius, so the
	 * ellipse spans 2·viewRangeX on both axes with its centre at origin + viewRangeX. Integer
	 * division truncates toward zero.
	 */
	public void paintMiniFielders(Canvas c, Paint p, int viewXOrigin,
			int viewYOrigin, int viewRangeX, WorldOfCricketBall ball, boolean calledFromFielderDial) {
		for (Fielder fielder : allFielders) {

			int fielderX = (int) fielder.getX() - mapCenterX;
			int fielderY = (int) fielder.getY() - mapCenterY;

			int viewX = fielderX * viewRangeX / GameConstants.MAP_ELIPSE_WIDTH;
			int viewY = fielderY * viewRangeX / GameConstants.MAP_ELIPSE_HEIGHT;

			viewX += viewXOrigin + viewRangeX;
			viewY += viewYOrigin + viewRangeX;

			paintMiniFielder(c, p, viewX, viewY, fielder.getId());

		}
		
		//Draw ball shadow
		if(ball.isBalllThrown() && !calledFromFielderDial && WorldOfCricketEngine.getInstance().getInternalState() == 5){
			// The ball shadow is drawn only during internal state 5, not for the fielder dial, and
			// only inside the ground.
			int radius = (int) GameConstants.MINI_FIELDER_SIZE;
			p.setColor(Color.WHITE);
			
			int fielderX = (int) (ball.getShadowX() - mapCenterX);
			int fielderY = (int) (ball.getShadowY() - mapCenterY);

			int viewX = fielderX * viewRangeX / GameConstants.MAP_ELIPSE_WIDTH;
			int viewY = fielderY * viewRangeX / GameConstants.MAP_ELIPSE_HEIGHT;

			viewX += viewXOrigin + viewRangeX;
			viewY += viewYOrigin + viewRangeX;
			
			if(isBallPositionWithinGround(ball.getShadowX(), ball.getShadowY())){
				GraphicsUtil.fillArc(c, viewX - radius, viewY - radius, radius * 2, radius * 2, 0, 360, p);
			}
		}

	}

	/**
	 * Red while the multiplayer dial's zoom effect runs, otherwise green.
	 */
	private void paintMiniFielder(Canvas c, Paint p, int viewX, int viewY,
			int fielderId) {

		int radius = (int) GameConstants.MINI_FIELDER_SIZE;

		boolean alreadySet=false;
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && WorldOfCricketEngine.getInstance().getDial() != null && 
				!WorldOfCricketEngine.getInstance().getDial().getZoomEffect().isPaused()){
			p.setColor(Color.RED);
			alreadySet=true;
		}
		if(!alreadySet)
			p.setColor(Color.GREEN);
		
		GraphicsUtil.fillArc(c, viewX - radius, viewY - radius, radius * 2,
				radius * 2, 0, 360, p);

	}

	/**
	 * Both throw an index exception until load fills the list.
	 */
	public Fielder getKeeper() {
		return allFielders.get(KEEPER_INDEX);
	}
	public Fielder getBolwer() {
		return allFielders.get(BOWLER_INDEX);
	}

	/** Variable for storing the map center formed by ellipse */
	int mapCenterX, mapCenterY;

	/**
	 * Sets the map centre, picks a team palette for the sprite sheet (16 in play mode state 3),
	 * and appends one fielder per point of the first layout with id equal to its index. It
	 * appends, so unload must run before another load.
	 */
	public void load(int x, int y, WorldOfCricketBall ball) {
		


		currentFielderPositionIndex = 0;
		
		int stumpsPositionMapX = (int) (2 * x);
		int stumpsPositionMapY = (int) (2 * y);

		this.mapCenterX =  x;
		this.mapCenterY = y; 

		double noOfFielders = positions[currentFielderPositionIndex].length; 

		filedersGT = new GTantra();
		
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			filedersGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		}else{
			filedersGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		}
		
		if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			filedersGT.setCurrentPallete(16);	
		}
		
		filedersGT
				.Load(GTantra.getFileByteDataInputStream(
						"/filder_GG.GT",
						CricketGameActivity.getInstance()),
						true, "filder_GG");

		for (int i = 0; i < noOfFielders; i++) {
			Fielder f = new Fielder(i, ball);

			f.set(positions[currentFielderPositionIndex][i][0] + additionShiftFielderX, positions[currentFielderPositionIndex][i][1]+ additionShiftFielderY);
			GAnim[] anims = f.getAnims();
			for (int j = 0; j < anims.length; j++) {
				anims[j] = new GAnim(filedersGT, j);
			}
			allFielders.add(f);
		}

	}

	public void setAllFieldersCheerState() {
		for (Fielder fielder : allFielders) {
			fielder.setState(11);
		}
	}
	
	public void setAllWinAngles() {
		for(Fielder type : allFielders){
			type.setAllWinAngles();
		}
	}

	public int getMapCenterX() {
		return mapCenterX;

	}

	public int getMapCenterY() {

		return mapCenterY;
	}

	/**
	 * Empties allFielders so load can rebuild it.
	 */
	public void unload() {
		filedersGT.unload();
		allFielders.removeAll(allFielders);
	}

	/**
	 * Moves to the next layout, wrapping from 14 to 0, and notifies the remote side when fielding.
	 */
	public void incrementFielderPositionIndex() {

		if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			MultiplayerHandler.getInstance().sendFieldSelect(true);	
		}
		currentFielderPositionIndex++;
		if (currentFielderPositionIndex >= MaxFielderPosition) {
			currentFielderPositionIndex = 0;
		}

		reset();
	}

	/**
	 * Moves to the previous layout, wrapping from 0 to 14, with the same notice.
	 */
	public void decrementFielderPositionIndex() {
		
		if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			MultiplayerHandler.getInstance().sendFieldSelect(false);
		}
		currentFielderPositionIndex--;
		if (currentFielderPositionIndex < 0) {
			currentFielderPositionIndex = MaxFielderPosition - 1;
		}
		reset();

	}

	public int getCurrentFielderPositionIndex() {
		return currentFielderPositionIndex;
	}

	/**
	 * Stores the index as given and calls reset, which places the fielders at once.
	 */
	public void setCurrentFielderPositionIndex(int currentFielderPositionIndex) {
		this.currentFielderPositionIndex = currentFielderPositionIndex;
		reset();
	}

	ArrayList<Point> debugPoints = new ArrayList<Point>();
	/**
	 * Number of layouts, equal to the rows of positions.
	 */
	private static final int MaxFielderPosition = 15;
	/**
	 * Offset added to every layout point by load and reset.
	 */
	int additionShiftFielderX,additionShiftFielderY;
}

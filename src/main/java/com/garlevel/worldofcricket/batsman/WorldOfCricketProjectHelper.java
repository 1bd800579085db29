/*
 * Static math and formatting helpers shared by the batting and bowling code: bounded random
 * integers, degree-angle arithmetic on a 0..360 circle, two-decimal rounding, run rate, colour
 * blending, easing, and projectile solutions for time of flight, launch angle and speed. Every
 * member is static, and the only shared state is the Random and DecimalFormat instances, so
 * callers need no set-up order. The angle helpers take degrees, while getAngle, getAngleSpinner
 * and getSlopeAcurate return radians.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

import java.text.DecimalFormat;
import java.util.Random;

public class WorldOfCricketProjectHelper {
	
public static Random random=new Random();
	
	/**
	 * Pattern "#.00" always prints two fraction digits and no leading zero below one, so 0.5
	 * prints as ".50" and 7.5 as "7.50", with the separator following the default locale.
	 */
	static DecimalFormat df = new DecimalFormat("#.00");
	
	static String zero = "0";

	/**
	 * Returns a value in [min, max), so min 0 and max 5 give 0..4, and equal bounds return max
	 * itself; callers pass array lengths or counts as max, so the result can index directly.
	 */
	public static int getRandomNumber(int min,int max){
		if(max == min){
			return max;
		}
		random.setSeed(System.currentTimeMillis());
		int randomNum =  Math.abs(random.nextInt());
		// nextInt can return Integer.MIN_VALUE, whose abs stays negative, so the remainder is
		// passed through abs again before min is added.
		return Math.abs(randomNum % (max - min)) + min;
	}
	/**
	 * Twice the distance from the grid's left edge to PLAYER_POS_X, minus the grid width, negated;
	 * grid x 100, width 200, player x 250 gives (150*2 - 200) = 100, returned as -100.
	 */
	public static int calculateLeftBowlerGridShift(){
		int gridWidth = GameConstants.BOWLER_GRID_WIDTH;
		int actualWiktCenter = GameConstants.PLAYER_POS_X	;
		int gridXstart = GameConstants.BOWLER_GRID_X;
		int gridexActualCenter = (actualWiktCenter - gridXstart)*(2);
		int shift = gridexActualCenter - gridWidth; 
		return -shift;
	}
	
	
	 /**
	  * Java % keeps the dividend's sign, so -30 stays -30 and is then lifted to 330, keeping the
	  * result in 0..359.
	  */
	 static int modN(int n)
	{
	   int N = 360;
	   n = n % N;
	   if(n < 0) n += N;
	   return n;
	}
	 
	 /**
	  * Rounds by formatting and parsing back, so the value follows the "#.00" rounding; any
	  * exception returns 0.
	  */
	 public static float getDecimal2Places(float _value) {
		 try {
			 
			 return df.parse(df.format(_value)).floatValue();
	} catch (Throwable e) {
	}
		 
	return 0;
	 }
	 
	 
	 /**
	  * Exactly zero (also -0.0) returns "0"; any other value comes back in the "#.00" form, e.g.
	  * 7.5 gives "7.50".
	  */
	 public static String getDecimal2PlacesString(float _value) {

		 String st = df.format(_value);

		 if (_value == 0)
			 return zero;

		 if (st.length() > 6) {
			 int id = st.indexOf(".");
			 if (id != -1) {
				 if (id + 2 < st.length()) {
					 st = st.substring(0, st.indexOf(".") + 2);
				 }
			 }
			 id = st.indexOf(",");
			 if (id != -1) {
				 if (id + 2 < st.length()) {
					 st.substring(0, st.indexOf(",") + 2);
				 }
			 }
		 }

		 return df.format(_value);
	 }
	 
	 
	 /**
	  * Linear search for the first matching index; an empty array or no match returns -1.
	  */
	 public static int findItemInArray(int item, int[] array) {
		 
		 for(int i= 0;i<array.length;i++) {
			 
			 if(array[i] == item)
				 return i;
		 }
		 return -1; 
	 }
	 
	 /**
	  * True when p lies on the arc going up in degrees from a to b, ends included: a=350, b=10,
	  * p=5 gives modN(-345)=15 <= modN(-340)=20, true; p=20 gives 30 > 20, false.
	  */
	 static boolean point_in_closed_interval(int  p, int a, int b) {
			return modN(p-a) <= modN(b-a);
	    	}
	 
	 
	 /**
	  * Fractional degrees are truncated toward zero before the arc test, so 10.9 is treated as 10.
	  */
	 public static boolean isAngleBetween(float aX, float bX, float cX) {
			int a = (int) aX;
			int b = (int) bX;
			int c = (int) cX;
			return point_in_closed_interval(a, b, c);
		}
	 
	/**
	 * Unsigned gap in 0..180: 350 and 10 give (-340+180)%360-180 = -340, corrected by +360 to 20.
	 */
	public static double AngleDifference(double a1, double a2)
	{
	    // Get the difference
	    double difference = a2 - a1;

	    // Get it back inside -180 .. 180
	    difference = (difference + 180.0) % 360.0 - 180.0;

	    // Correct the case where modulo returns a negative number
	    if (difference < -180.0)
	        difference += 360.0;

	    return Math.abs(difference);
	}
	/**
	 * Mirrors a degree angle across the vertical axis: 30 gives 150, and 200 gives -20 wrapped to
	 * 340.
	 */
	public static double xFlipAngle(double angle) {

		double x = 180 - angle;
		if (x < 0) {
			 x = 360 + x;
		}
		return x;
	}
	
	/**
	 * True when d1-d2 falls in 0..180 or -360..-180: d1=90, d2=30 gives 60, true; d1=30, d2=90
	 * gives -60, false.
	 */
	public static boolean isGoClockWise(double d1, double d2) {
		double a = d1 - d2;
		return a >= 0 && a <= 180 || a <= -180 && a >= -360 ? true : false;
	}
	/**
	 * Runs needed per six-ball over: target 150, score 90, 120 balls, 60 bowled gives 60/(60/6) =
	 * 6.0; returning -1 once all balls are used keeps the divisor above zero.
	 */
	public static float calculateRequiredRunRate(float score, float currentScore, float totalBalls, float ballsThrown) {
		if (ballsThrown >= totalBalls) {
			return -1;
		}		
		return (score - currentScore) / ((totalBalls - ballsThrown) / 6);

	}
	
	/**
	 * Mixes two ARGB ints channel by channel with ratio clamped to 0..1; 0xFFFF0000 with
	 * 0xFF0000FF at 0.5 gives R=127, B=127 and alpha 254, since each half is truncated separately.
	 */
	public static int blend(int rgbA, int rgbB, float ratio) {
		if (ratio > 1.f)
			ratio = 1.f;
		else if (ratio < 0.f)
			ratio = 0.f;

		float iRatio = 1.0f - ratio;

		// >> on int is an arithmetic shift, so the 0xff mask is what keeps the alpha byte
		// positive.
		int aA = (rgbA >> 24 & 0xff);
		int aR = ((rgbA & 0xff0000) >> 16);
		int aG = ((rgbA & 0xff00) >> 8);
		int aB = (rgbA & 0xff);

		int bA = (rgbB >> 24 & 0xff);
		int bR = ((rgbB & 0xff0000) >> 16);
		int bG = ((rgbB & 0xff00) >> 8);
		int bB = (rgbB & 0xff);

		int A = (int) (aA * iRatio) + (int) (bA * ratio);
		int R = (int) (aR * iRatio) + (int) (bR * ratio);
		int G = (int) (aG * iRatio) + (int) (bG * ratio);
		int B = (int) (aB * iRatio) + (int) (bB * ratio);

		return A << 24 | R << 16 | G << 8 | B;
	}
	
	/**
	 * Scales _y by the square root of _f; reversePortFource divides by the same factor, so
	 * applying both returns _y.
	 */
	public static float portFource(float _y, float _f) {
		return (float) (_y * Math.sqrt(_f));
	}
	
	public static float reversePortFource(float _y, float _f) {
		return (float) (_y /Math.sqrt(_f));
	}
	
	/**
	 * Mirrors x about the screen's horizontal centre: on an 800-wide screen, 300 maps to 500.
	 */
	public static int getFlipX(int _x) {
		int clipX = _x - (Constants.SCREEN_WIDTH >> 1);
		clipX = (Constants.SCREEN_WIDTH >> 1)- clipX;
		return clipX;
	}
	
	/**
	 * Quadratic ease with pro expected in 0..1: at 0.5, easeIn covers 25% of the way from a to b
	 * and easeOut covers 75%.
	 */
	public static float easeIn(float a, float b, float pro) {
		return (float) (a + (b-a) * Math.pow(pro, 2));
	}

	public static float easeOut(float a, float b, float pro) {
		return (float) (a + (b -a) * (1 - Math.pow(1 - pro, 2)));
	}
	
	/**
	 * Inside or on the edge when the squared offsets, each divided by its squared radius, sum to
	 * at most 1.
	 */
	public static boolean isInElipse( double cx, double cy, double width, double height, double px, double py){
        double _xRadius = width / 2;
        double _yRadius = height / 2;
        double dx = px- cx;
        double dy = py - cy;
        double d = ((dx * dx) / (_xRadius * _xRadius)) / ((dy * dy) / (_yRadius * _yRadius));
 
        if (((dx * dx) / (_xRadius * _xRadius)) + ((dy * dy) / (_yRadius * _yRadius)) <= 1) {
            return true;
        }
        return false;
    }
	/**
	 * function to calculate the position based on percentage(per)
	 * @param minValue - minimum value
	 * @param maxValue - maximum value
	 * @param per - percentage
	 * @return - int value
	 */
	public static int calculatePer(float minValue, float maxValue, float per) {
		float val = maxValue - minValue;
		float pos = (val * per) / 100f;
		pos += minValue;
		return (int) pos;
	}
	
	/**
	 * Positive root of (G/2)t^2 - velY*t - currHeight = 0, the time until height reaches zero;
	 * height 0 and velY 9.8 give roots 0 and 2, so 2.
	 */
	public static double calculateCompleteProjectileTime(double currHeight, double velY) {
		double G = 9.8f;
		double a = G/2;
		double b = -velY;
		double c = -currHeight;
		double answer1 = (-b + Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		double answer2 = (-b - Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		double time = Math.max(answer1, answer2);
		return time;
	}

	/**
	 * Uses G rather than G/2 as the t^2 coefficient, so the same inputs give half the time: height
	 * 0 and velY 9.8 give 1.
	 */
	public static double calculateCompleteProjectileTime2(double currHeight, double velY) {
		double G = 9.8f;
		double a = G;
		double b = -velY;
		double c = -currHeight;
		double answer1 = (-b + Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		double answer2 = (-b - Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		double time = Math.max(answer1, answer2);
		return time;
	}
	
	/**
	 * Returns the '+' root when isPositive, else the '-' root; a negative discriminant makes both
	 * NaN.
	 */
	public static double solveQuardaticEquation(double a, double b,double c, boolean isPositive) {
		double answer1 = (-b + Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		double answer2 = (-b - Math.sqrt(Math.pow(b, 2)- 4*a*c) )/ (2*a);
		
		if (!Double.isNaN(answer1)) {
			Double.isNaN(answer2);
		}
		return isPositive ? answer1  : answer2;
	}

	/**
	 * Steeper solution of tan(o) = (v^2 ± sqrt(s)) / (G*bX) for a target bX away and h high, in
	 * radians; a negative s means the target is out of reach, and sqrt yields NaN.
	 */
	public static double getAngle(double bX, double h, double v, double G) {
		double s = (v * v * v * v) - ((G * (bX * bX) + 2 * h * (v * v)) * G);
		double o = Math.atan((v * v + Math.sqrt(s)) / (G * bX));
		return o;
	}
	/**
	 * Calculate the launch angle required to reach the target for spinner.
	 * 
	 * Uses the higher solution unless it exceeds angleToHit or the lower
	 * solution is requested.
	 */
	public static double getAngleSpinner(double bX, double h, double v, double G, int angleToHit, boolean isToHitLowerVelocity) {
		double s = (v * v * v * v) - ((G * (bX * bX) + 2 * h * (v * v)) * G);
		double o = Math.atan((v * v + Math.sqrt(s)) / (G * bX));
		// angleToHit is in degrees while o stays in radians, so o is converted only for this
		// comparison.
		if (Math.toDegrees(o) > angleToHit || isToHitLowerVelocity) {
			o = Math.atan((v * v - Math.sqrt(s)) / (G * bX));
		}
		return o;
	}
	
	/**
	 * Speed to reach distance d at height y with theta in degrees; the quotient is positive only
	 * while tan(theta)*d > y, otherwise sqrt yields NaN.
	 */
	public static double getVelocity(double d, double y, double theta, double G) {
		theta = Math.toRadians(theta);
		double p = (G * d * d);
		double q = (2 * Math.cos(theta) * Math.cos(theta) * (Math.tan(theta) * d - y));
		return Math.sqrt(p / q);
	}

	public static double getDistance(double X1,double Y1,double X2, double Y2){
        return Math.sqrt((X1-X2)*(X1-X2)+(Y1-Y2)*(Y1-Y2));
    }

	/**
	 * atan2 handles every quadrant, giving -PI..PI from point 1 toward point 2.
	 */
	public static double getSlopeAcurate(double X1, double Y1, double X2, double Y2) {

		return Math.atan2(Y2 - Y1, X2 - X1);
	}

	/**
	 * sp is a percentage: from 10, to 20, sp 50 gives 15.
	 */
	public static float interpolate(float from, float to, float sp) {
		return (from + (to - from) * sp / 100f);
	}
	
	/**
	 * Strict comparison, so a point exactly on the circle counts as outside.
	 */
	public static boolean isPointInCircle(int circleX, int circleY, int radius, int point_x, int point_y) {
		return ((circleX - point_x) * (circleX - point_x) + (circleY - point_y) * (circleY - point_y) < radius
				* radius);
	}

}

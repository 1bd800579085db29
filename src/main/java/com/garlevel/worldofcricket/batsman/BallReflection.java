/*
 * Turns a bat or body contact into a new ball velocity. The reflection paths set the angle field
 * themselves, call reset() to rebuild a unit normal pointing along that angle, and mirror the
 * ball's velocity about that normal, scaled by restitution. The force path instead hands the ball
 * to applyFource, using whatever angle and batAngle callers left in place. The angle, the normals
 * and the static zoom level stay behind as state from the last call.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

public class BallReflection {

    public static final float BAT_RESTITUTION = 0.6f;
    private SpeedVector normal;
    /**
     * Scales reflected velocities. The reflected direction is a unit vector, so
     * calculateReflection(ball) leaves the ball with a horizontal speed of 0.35 whatever its speed
     * was.
     */
    private double restition = 0.35f;
    double begX;
    double begY;
    double endX;
    double endY;
    public int angle = 45;
    int centerX;
    int centerY;
    public int batAngle = 45;
    public static float BALL_ZOOM_LEVEL = 0;

    double batBegX;
    double batBegY;
    double batEndX;
    double batEndY;

    private SpeedVector batVerticalNormal;
    
    
    public BallReflection(int groupCenterX, int groupCenterY) {
        centerX = groupCenterX;
        centerY = groupCenterY;
    }

    

    /**
     * Applies a shot at the stored angle and batAngle. The zoom scale is ZOOM_VALUE_OF_FIELD times
     * the length of the ellipse point in that direction, divided by the ellipse width. At 0
     * degrees the ratio is 1, and at 90 degrees it is MAP_ELIPSE_HEIGHT / MAP_ELIPSE_WIDTH.
     */
    public void calculateReflection(WorldOfCricketBall ball, double fource, double zfource, double ballVelocityAddPer) {
        double angleRad = Math.toRadians(angle);
        // zoom follows the distance to the ellipse edge in the shot direction
        double aBS = Math.sqrt((GameConstants.MAP_ELIPSE_WIDTH * Math.cos(angleRad)) * (GameConstants.MAP_ELIPSE_WIDTH * Math.cos(angleRad))
                + (GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(angleRad)) * (GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(angleRad)));
        aBS = aBS / (GameConstants.MAP_ELIPSE_WIDTH);
        BALL_ZOOM_LEVEL =(float)(GameConstants.ZOOM_VALUE_OF_FIELD * (aBS));
        
        // Adds a share of the ball's current horizontal speed to the force: fource 2, speed 10 and
        // ballVelocityAddPer 1 push with 12.
        double fourceAPplied = fource + Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y()) * ballVelocityAddPer;   
        ball.applyFource(angle, batAngle, fourceAPplied, zfource);   
    }

    
    public void reset() {
	
        int ballVelocityAngle = 300;
        
        if(angle < 0)
           angle =  angle + 360;
        if(angle >360)
            angle = angle - 360;
        // Subtracting 90 degrees before taking the perpendicular makes normal point along angle
        // itself. For angle 90 the segment runs 300 along +x, giving a normal of (0, 1).
        double angleRad = Math.toRadians(angle - 90);
        
        
        
        double xProjection = (double)ballVelocityAngle  * Math.cos(angleRad);
        double yProjection = (double)ballVelocityAngle  * Math.sin(angleRad);
        begX = centerX;
        begY = centerY;
        
        endX = begX + xProjection;
        endY = begY + yProjection;

        normal = new SpeedVector(-(endY - begY), endX - begX);

        batVerticalNormal = new SpeedVector(-(batEndY - batBegY), batEndX - batBegX);

        normal.normalize();
        batVerticalNormal.normalize();
    }

    /**
     * Reflects the ball off the fixed normal (0, 1), since angle is forced to 90. Only the
     * direction of the horizontal velocity is used, mirrored about the normal and scaled by
     * restitution.
     */
    public void calculateReflection(WorldOfCricketBall ball) {
    	angle = 90;
        reset();
        double dp = SpeedVector.dotProduct(normal, ball);
        double fvX;
        double fvY;

        double dn = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y()
                * ball.getVel_y());
        double unitvx = ball.getVel_x() / dn;
        double unitvy = ball.getVel_y() / dn;
        
        double udp = unitvx * normal.getX() + unitvy * normal.getY();
        fvX = (unitvx - 2 * udp * normal.getX())*restition;
        fvY = (unitvy - 2 * udp * normal.getY())*restition;
        
        double fvZ =(ball.getVel_z() - 2* dp * batVerticalNormal.getY())*restition ;
    
        double largeFactor_x = (ball.getVel_x() - 2* dp * batVerticalNormal.getX())*restition ;
        
        // With angle fixed at 90, both sign checks below leave fvX and fvY non-negative, so the
        // ball leaves towards +x and +y.
        if (angle > 90 && angle < 270) {
            if (fvX > 0)
                fvX = -fvX;
        } else
        if (fvX < 0)
            fvX = -fvX;

        if (angle <= 180) {
            if (fvY < 0)
                fvY = -fvY;
        } else
        if (fvY > 0)
            fvY = -fvY;

        ball.setVel_x(fvX);
        ball.setVel_y(fvY);
        ball.setVel_z(fvZ);
    }
    /**
     * Reflects about the normal (0, 1) only to pick a direction. The atan2 angle may be negative,
     * and reset() folds it into 0..360. The ball is then pushed at that angle with force 2 plus
     * its full horizontal speed.
     */
    public void calculateReflectionLBW(WorldOfCricketBall ball){
    	
    	angle = 90;
        reset();
        double dp = SpeedVector.dotProduct(normal, ball);
        double fvX;
        double fvY;

        double dn = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y()
                * ball.getVel_y());
        double unitvx = ball.getVel_x() / dn;
        double unitvy = ball.getVel_y() / dn;
        
        fvX = (unitvx - 2 * dp * normal.getX())*restition;
        fvY = (unitvy - 2 * dp * normal.getY())*restition;
    
        
        
        angle = (int)Math.toDegrees(Math.atan2(fvY, fvX));
        reset();
        calculateReflection(ball, 2, 0, 1);
    
    }
    
    /**
     * Sends the ball back opposite to its horizontal travel. atan2 gives -180..180 degrees, so
     * adding 180 lands in 0..360; a velocity of (3, 0) gives angle 180. Speed is kept but capped
     * at the scaled value of 20, with no bat angle or lift.
     */
    public void calculateReflectionSixFour(WorldOfCricketBall ball) {
       
        angle =(int) Math.toDegrees(Math.atan2(ball.getVel_y(), ball.getVel_x())) + 180;

       
        if (angle > 360)
            angle = angle % 360;
        
       
        float maXXBallSpeed = WorldOfCricketProjectHelper.portFource(20 , Constants.yScalePhysc);

        double fourceApplied = Math.sqrt(ball.getVel_x() * ball.getVel_x()
                + ball.getVel_y() * ball.getVel_y());
        
        fourceApplied = Math.min(fourceApplied, maXXBallSpeed);
        ball.applyFource(angle, 0, fourceApplied, 0);
    
    
        
    }
    


	public void paint(Canvas g, Paint paint) {
	}

    

}

/*
 * Models one cricket ball as a 3D point (x, y on the pitch, z as height) with velocities, and
 * projects it to the screen with its shadow. update advances it by frame time scaled by the shared
 * static BALL_VISUAL_SPEED. The ball flies under gravity G, bounces with reductionZ and reduction,
 * and rolls with ground deceleration once grounded. On the first bounce of an unstruck ball, swing
 * or spin turns its direction. setScale switches between pitch and field views by changing the
 * projection scale, the height perspective factor and the shared visual speed. paint then draws
 * the ball from the current state.
 */
package com.garlevel.worldofcricket.batsman;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;

public class WorldOfCricketBall {

    /**
     * xDeceleration and yDeceleration hold the rolling deceleration split along the heading. They
     * are set by resetDeceleration and applied only while grounded.
     */
    private double x,y,z,vel_x,vel_y,vel_z,yDeceleration,xDeceleration;

    public static final float G = 9.8f;

    /**
     * The static speed fields are shared by every ball. setScale overwrites BALL_VISUAL_SPEED,
     * which changes the time rate for all instances at once.
     */
    private static double FIX_VISUAL_SPEED = 6;
    public static int FIX_VISUAL_SPEED_FIELD_MODE=15;
    public static int prespectiveUpperLength=281;
    public static int prespectiveLowerLength=407;

    public static double BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
    public static int hardCodeTime = 1;
    public static boolean nullyfieTheTime = false;
    /**
     * scale is a percentage of the projection around (scaleCenterX, scaleCenterY), where 100 means
     * unscaled.
     */
    private double scale=100;
    private double speenAngle=0;
    private double swingAngle=0;

    private int radius = GameConstants.BALL_SIZE_PLAY_MODE;

    /**
     * reductionZ is kept from vertical speed on a bounce, with its direction reversed. reduction
     * is kept from horizontal speed.
     */
    private float  reductionZ = 0.60f;
    private float  reduction = 0.80f;

    private int scaleCenterX,scaleCenterY;

    private boolean striked=false;

    /**
     * zPerpecive converts height into a screen-space upward offset in getY2D.
     */
    private float zPerpecive=1f;
    private boolean pause=false;
    private boolean hideBall = false;
    private boolean isGrounded = false;
    private boolean isCatchable = false;
    private boolean willCollide = false;
    private VarTrail trail;
    private boolean mainObject = false;
    private boolean isBowlerStartedRunning = false;
    private boolean isBalllThrown;
    private Paint p=new Paint();
    public WorldOfCricketBall() {
      p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
    }
    public void setHitX(int hitX) {
        this.hitX = hitX;
    }

    public void setHitY(int hitY) {
        this.hitY = hitY;
    }

    public boolean isBowlerStartedRunning() {
        return isBowlerStartedRunning;
    }

    public void setBowlerStartedRunning(boolean isBowlerStartedRunning) {
        this.isBowlerStartedRunning = isBowlerStartedRunning;
    }

    public void setMainObject(boolean mainObject) {
        this.mainObject = mainObject;
    }

    public void setTrail(VarTrail trail) {
        this.trail = trail;
    }

    public void setWillCollide(boolean willCollide) {
        this.willCollide = willCollide;
    }

    public boolean isWillCollide() {
        return willCollide;
    }

    public boolean isHideBall() {
        return hideBall;
    }

    public WorldOfCricketBall(double x, double y, double z) {

        this.x=x;
        this.y=y;
        this.z=z;

    }
    /**
     * tipCount counts ground contacts. Spin and swing turn the ball only while it is 0.
     */
    int tipCount = 0;
    public double getPrespectiveXShift(double y,double x){
        return 0.0;
    }

    public void setCatchable(boolean isCatchable) {
        this.isCatchable = isCatchable;
    }

    public boolean isCatchable() {
        return isCatchable;
    }

    public boolean isGrounded() {
        return isGrounded;
    }


    public double getxDeceleration() {
        return xDeceleration;
    }
    public boolean isBalllThrown() {
        return isBalllThrown;
    }
    public int getTipCount() {
        return tipCount;
    }
    public double getyDeceleration() {
        return yDeceleration;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
    public void setHideBall(boolean hideBall) {
        this.hideBall = hideBall;
    }
    public boolean isPause() {
        return pause;
    }
    public void setStriked(boolean striked) {
        this.striked = striked;
    }

    public void setScaleCenterX(int centerX) {
        this.scaleCenterX = centerX;
    }

    public void setScaleCenterY(int centerY) {
        this.scaleCenterY = centerY;
    }

    public boolean isStriked() {
        return striked;
    }
    /**
     * Clears per-delivery state so the same ball can be bowled again. Position, scale centers,
     * deceleration, reductionZ and timeCutOff keep their values. hitX and hitY of -1 mean there is
     * no hit point, which stops paint drawing the hit stars.
     */
    public void wocBallReset() {
        hitX = -1;
        hitY = -1;
        if (EffectManager.getInst().getBallHitAnimation() != null) {
            EffectManager.getInst().getBallHitAnimation().reset();
        }
        scale = 100;
        vel_x = vel_y = vel_z = 0;

        striked = false;
        isHittedToBody = false;
        pause = false;
        isGrounded = false;
        isCatchable = false;
        tipCount = 0;
        hideBall = false;
        willCollide = false;
        isBalllThrown = false;
        isBowlerStartedRunning = false;
        swingAngle = 0;
        swing_vel_x = 0;
        swing_x = 0;
        // swingAngle is already 0 here, so spin is cleared too.
        speenAngle=swingAngle;
        isGoingToKeepar = false;
    }

    public void setBalllThrown(boolean isBalllThrown) {
        this.isBalllThrown = isBalllThrown;
    }

    public static void setFIX_VISUAL_SPEED(double _FIX_VISUAL_SPEED) {
        FIX_VISUAL_SPEED = _FIX_VISUAL_SPEED;
    }
    float imageScale;

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }
    /**
     * 100 means non scaled value <br>
     * and 200 will mean 2X of the actual value <br>
     * @param scale
     */
    public void setScale(float scale) {
        this.scale = scale;

        setImageScale(scale);
        // At 100 the pitch view uses the fixed speed and no height scaling. Otherwise the field
        // speed is used unless the ball hit the body. Height is stretched by scale/100*1.1, so a
        // scale of 50 gives zPerpecive 0.55.
        if(scale == 100){
            BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
            zPerpecive = 1f;

        }else{
            if (isHittedToBody()) {
                BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
            }else {
                BALL_VISUAL_SPEED = FIX_VISUAL_SPEED_FIELD_MODE;
            }
            zPerpecive = ((scale/100f)*1.1f) ;
        }
    }
    public static void setBALL_VISUAL_SPEED(float speed){

        BALL_VISUAL_SPEED = speed;
    }
    public static double getBALL_VISUAL_SPEED() {
        return BALL_VISUAL_SPEED;
    }

    /**
     * Copies kinematic, bounce, swing and projection state into b and returns b. Flags such as
     * pause, hideBall, isCatchable, mainObject, trail and timeCutOff stay as they were in b.
     */
    public WorldOfCricketBall clone(WorldOfCricketBall b){

        b.x = x;
        b.y = y;
        b.z = z;

        b.vel_x = vel_x;
        b.vel_y = vel_y;
        b.vel_z = vel_z;
        b.speenAngle = speenAngle;

        b.tipCount = tipCount;
        b.striked = striked;
        b.isHittedToBody = isHittedToBody;
        b.isGrounded = isGrounded;

        b.scale = scale;
        b.speenAngle = speenAngle;
        b.scaleCenterX = scaleCenterX;
        b.scaleCenterY = scaleCenterY;
        b.xDeceleration = xDeceleration;
        b.yDeceleration = yDeceleration;
        b.zPerpecive = zPerpecive;

        b.swingAngle=swingAngle;
        b.swing_vel_x=swing_vel_x;
        b.swing_x=swing_x;
        b.swing_ball_time=swing_ball_time;
        b.total_time_ground=total_time_ground;
        b.reductionZ=reductionZ;


        return b;
    }
    /**
     * Hit point where the star animation is drawn. A value of -1 means none.
     */
    private int hitX, hitY;
    @SuppressLint("NewApi")
    public void paint(Canvas g, int camX, int camY) {
        if(hideBall){
            return;
        }
        // Stars are drawn only while the hit animation is running and a hit point was recorded. In
        // engine state 5 the hit point is converted to map coordinates and the drawing is zoomed
        // around it.
        if(isStriked()){
            if(EffectManager.getInst().getBallHitAnimation().isAnimOver()==false && (hitX != -1 || hitY != -1)){

                resetPaint();
                if (WorldOfCricketEngine.getInstance().getInternalState() == 5) {
                    g.save();
                    g.scale((float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0), (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0), WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - camX, WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - camY);
                    EffectManager.getInst().getBallHitAnimation().render(g, WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - camX, WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - camY, AnimHandler.STARS_ANIM_GROUP, p, false);
                    g.restore();
                } else {
                    EffectManager.getInst().getBallHitAnimation().render(g, hitX, hitY, AnimHandler.STARS_ANIM_GROUP, p, false);
                }
            }
        }
        // trail is painted on every visible frame, so setTrail must be called before paint.
        trail.paint(g, p, camX,camY, this);

        // The pixel radius is interpolated between the map and play-mode ball sizes by imageScale.
        // s then scales the bitmap so it is drawn radius pixels wide.
        int radius = (int)WorldOfCricketProjectHelper.interpolate(GameConstants.BALL_SIZE_MAP, GameConstants.BALL_SIZE_PLAY_MODE, imageScale);

        float s= (float)(radius)/Constants.BALL.getWidth();
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xAA000000);
        // The shadow sits at the ground projection without height, while the ball bitmap uses
        // getY2D, which lifts it by z.
        double _x = getScaleValueFromCenterX(x);
        double _y = getScaleValueFromCenterY(y);
        // shadow on the ground
        GraphicsUtil.drawArc(g, (int)_x - radius/2 - camX, (int)_y - radius/2 - camY, radius , radius ,0 , 360, p);
        g.save();


        int bx = (int)(_x-radius/2)-camX;
        int by = (int)(getY2D()-radius/2)-camY;
        // Alpha is restored after the translucent shadow color so the ball bitmap draws opaque.
        p.setAlpha(255);
        g.scale(s, s,bx, by);

        if(Constants.CURRENT_PLAY_MODE_STATE==3){
            g.drawBitmap(Constants.BALL_RED.getImage(), bx, by, p);
        }else {
            g.drawBitmap(Constants.BALL.getImage(), bx, by, p);
        }

        g.restore();
    }


    private void resetPaint() {
        p.reset();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
    }
    /**
     * Draws two red horizontal guide lines centered on the screen. The shorter upper line sits
     * BALL_PRESPECTIVE_HEIGHT above the release row, and the longer lower line sits on it.
     */
    private void paintPrespectiveLines(Canvas c, Paint p) {
        p.setColor(0xFFFF0000);
        int x = Constants.SCREEN_WIDTH/2 - prespectiveUpperLength/2;
        int y = GameConstants.BALL_RELEASE_Y - GameConstants.BALL_PRESPECTIVE_HEIGHT;
        c.drawLine(x, y, x+ prespectiveUpperLength, y, p);

        x = Constants.SCREEN_WIDTH/2 - prespectiveLowerLength/2;
        y = GameConstants.BALL_RELEASE_Y;
        c.drawLine(x, y, x+ prespectiveLowerLength, y, p);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * angle is a heading in degrees on the ground plane and inclanation is an elevation in
     * degrees. The horizontal part is shortened by cos(inclanation). For example, angle 90,
     * inclanation 30 and speed 20 give vel_x≈0, vel_y≈17.32 and vel_z=10. Deceleration is then
     * aimed along the heading.
     */
    public void applyFource(double angle,double inclanation,double speed){

        double aRad = Math.toRadians(angle);
        double incRad = Math.toRadians(inclanation);

        vel_x = Math.cos(aRad) * speed;
        vel_y = Math.sin(aRad) * speed;
        vel_z = Math.sin(incRad) * speed;

        //change inclanation as the x,y are incline to z

        vel_x *= Math.cos(incRad);
        vel_y *= Math.cos(incRad);

        resetDeceleration(aRad);
    }
    /**
     * Like the three-argument form, but vertical speed comes from zPower instead of speed, so
     * height and ground speed can be set separately.
     */
    public void applyFource(double angle,double inclanation,double speed , double zPower){

        double aRad = Math.toRadians(angle);
        double incRad = Math.toRadians(inclanation);

        vel_x = Math.cos(aRad) * speed;
        vel_y = Math.sin(aRad) * speed;
        vel_z = Math.sin(incRad) * zPower;

        //change inclanation as the x,y are incline to z

        vel_x *= Math.cos(incRad);
        vel_y *= Math.cos(incRad);

        vel_z = Math.sin(incRad) * zPower;
        resetDeceleration(aRad);
    }
    public void resetDeceleration(double angRad){
        xDeceleration = -GameConstants.GROUND_DECELERATION * Math.cos(angRad);
        yDeceleration = -GameConstants.GROUND_DECELERATION * Math.sin(angRad);

    }
    /**
     * Normalises the given velocity to aim the deceleration. If both components are zero, len is 0
     * and the results are NaN.
     */
    public void resetDeceleration(double _vel_x , double _vel_y){

        double len = Math.sqrt(_vel_x*_vel_x+_vel_y*_vel_y);
        xDeceleration = -GameConstants.GROUND_DECELERATION *(_vel_x/len);
        yDeceleration = -GameConstants.GROUND_DECELERATION *(_vel_y/len);

    }

    /**
     * Predicts the position after delta_time milliseconds without changing the ball. It uses real
     * seconds with no visual speed and applies gravity to vertical speed before moving. Height is
     * clamped at ground level.
     */
    public void simulate(float delta_time , Vector3 outPos){

        delta_time/=1000f;

        double  tmp_vel_z = vel_z - (delta_time*G);
        outPos.x = x + vel_x * delta_time ;
        outPos.y = y + vel_y * delta_time ;
        outPos.z = z + delta_time * tmp_vel_z;

        if(outPos.z<0)
            outPos.z = 0;
    }

    /**
     *
     * @param delta_time
     * time which is passed in current update.
     */
    public void update(float delta_time){
        update(delta_time, BALL_VISUAL_SPEED);
    }
    public float  getReduction(){
        return reduction;
    }
    public float getReductionZ() {
        return reductionZ;
    }
    public void setReductionZ(float reductionZ) {
        this.reductionZ = reductionZ;
    }
    /**
     * Converts simulated seconds into real milliseconds at the current visual speed. For example,
     * 0.6 at speed 6 gives 100 ms. convertTimeReverse is the inverse.
     */
    public double  convertTime(double delta_time){
        return  1000f*delta_time  / BALL_VISUAL_SPEED;
    }
    public double convertTimeReverse(double delta_time){
        return delta_time  * BALL_VISUAL_SPEED/1000f;
    }

    public void setSpeenAngle(double speenAngle) {
        this.speenAngle = speenAngle;
    }
    public double getDeltaTime() {
        return deltaTime;
    }
    double swing_vel_x;
    double swing_x;
    double swing_ball_time,total_time_ground;

    /**
     * Computes a sideways swing speed from the helper and a projectile time for it. It also
     * records total_time_ground, the time for the current z and vel_z to reach the ground.
     * Position and vertical velocity must therefore be set before calling this method.
     */
    public void setSwingAngle(double swingAngle1,double swing_vel) {
        double swing_velocity = 0;

        swing_velocity=WorldOfCricketProjectHelper.getVelocity(swing_vel, 0, Math.abs(swingAngle1), WorldOfCricketBall.G);

        swing_vel_x =  Math.sin(Math.toRadians(Math.abs(swingAngle1)))*(swing_velocity);
        this.swingAngle=swingAngle1;

        swing_ball_time=WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0, swing_vel_x);
        total_time_ground=WorldOfCricketProjectHelper.  calculateCompleteProjectileTime(z, vel_z);

        swing_x=0;

    }
    double deltaTime = 0;
    private boolean isHittedToBody = false;
    /**
     * When not -1, update caps each frame step at 45 ms in engine state 3 and at 58 ms otherwise.
     */
    int timeCutOff = -1;
    public void setTimeCutOff(int timeCutOff) {
        this.timeCutOff = timeCutOff;
    }
    boolean isGoingToKeepar = false;
    public void setBallGoingToKeepar(boolean isGoingToKeepar) {
        this.isGoingToKeepar = isGoingToKeepar;

    }
    public double get2DVelocity(){
        return Math.sqrt(vel_x*vel_x + vel_y*vel_y);
    }
    /**
     * dt is in milliseconds. It is converted to simulated seconds as dt*visualSpeed/1000, so 16 ms
     * at speed 6 gives 0.096.
     */
    public void update(double dt ,double visualSpeed){

        if(timeCutOff != -1){
            if (WorldOfCricketEngine.getInstance().getInternalState() == 3)
                dt = Math.min(45 ,dt);
            else
                dt = Math.min(58 ,dt);

        }
        // nullyfieTheTime turns one frame into a zero step and then clears itself.
        if(nullyfieTheTime){
            dt= 0;
            nullyfieTheTime = false;
        }
        // While paused, the trail is still updated with zero time so it stays attached, but the
        // ball does not move.
        if(pause){
            if(mainObject){
                trail.update(this, 0);
            }

            return;
        }
        if(mainObject){
            trail.update(this, (float)dt);
        }

        double dtPerVisual = (dt * visualSpeed ) / 1000f;
        if(isGrounded==false){
            //lets estimate first if it will tuch the ground in end of tha frame or not
            double z1;
            // Predicts the height at the end of the step. If the ball would pass below ground, the
            // step is shortened to the exact landing time, so the bounce happens at z=0 and not
            // below it.
            z1 = z + (vel_z-((dtPerVisual*G)))*dtPerVisual;
            if(z1 <= 0){
                //this will go below
                //lets alter the dt
                double tt = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(z, vel_z);

                if(tt > 0 && tt < dtPerVisual){//lie between the dta
                    dtPerVisual = tt;
                }
            }
        }

        deltaTime = dtPerVisual;

        // Gravity is applied to the velocity before the position moves, which is semi-implicit
        // stepping.
        vel_z -= ((dtPerVisual*G));

        if(isGrounded){

            isCatchable=false;

            z=0;
            vel_z=0;
            // Below a speed threshold the ball is stopped outright.
            if(isStoped()){
                vel_y = 0;
                vel_x = 0;
                vel_z = 0;
            }else{
                x+=(vel_x * dtPerVisual) - (xDeceleration * dtPerVisual * dtPerVisual / 2);
                y+=(vel_y * dtPerVisual) - (yDeceleration * dtPerVisual * dtPerVisual / 2);
            }

            // Each horizontal component moves toward zero by the deceleration and is clamped, so
            // it never flips sign. For example, vel_x 2, xDeceleration -5 and a step of 0.5 give
            // -0.5, which is clamped to 0.
            if(vel_x > 0){
                vel_x = Math.max(vel_x+ (xDeceleration*dtPerVisual), 0);
            }else if(vel_x != 0){
                vel_x = Math.min(vel_x + (xDeceleration*dtPerVisual), 0);
            }

            if(vel_y > 0){
                vel_y = Math.max(vel_y+ (yDeceleration*dtPerVisual), 0);
            }else if(vel_y != 0){
                vel_y = Math.min(vel_y + (yDeceleration*dtPerVisual), 0);
            }

        }else{
            x+=vel_x * dtPerVisual;
            y+=vel_y * dtPerVisual;
            z+=vel_z * dtPerVisual;

            //swing calulations
            if(swingAngle!=0){

                // Maps this step's share of the flight time onto the swing timeline. The swing
                // offset then moves against the sign of swingAngle, and getScaleValueFromCenterX
                // adds it to the screen x.
                double current_swing=swing_ball_time*(dtPerVisual)/total_time_ground;
                swing_vel_x-=G*current_swing;
                if(swingAngle>0){
                    swing_x-=swing_vel_x*current_swing;
                }else{
                    swing_x+=swing_vel_x*current_swing;
                }
            }
            if(z<=0){

                isCatchable=false;
                z=0;
                // Bounce: for example, landing at vel_z -20 leaves 12 and the ball keeps bouncing.
                // Landing at -15 leaves 9, which is below G, so the ball is grounded and starts
                // rolling.
                vel_z=-vel_z*reductionZ;
                vel_y=vel_y*reduction;
                vel_x=vel_x*reduction;

                if(Math.abs(vel_z) < G ){
                    isGrounded = true;
                }else{
                    isGrounded = false;
                }
                // Only the first bounce of an unstruck ball turns it. Swing takes priority and is
                // cleared afterwards. Otherwise spin turns the heading through convertAngle while
                // speed is kept.
                if(isStriked()==false && tipCount == 0){
                if(swingAngle!=0){
                    double vel = Math.sqrt(vel_x*vel_x + vel_y*vel_y);
                    double angle = Math.atan2(vel_y, vel_x);
                    angle = convertAngle(angle, swingAngle);
                    vel_x = Math.cos(angle)*vel;
                    vel_y = Math.sin(angle)*vel;
                    swingAngle=0;
                    swing_vel_x=0;
                    //will convert the 3D spin to 2D telescopic angle action.
                }
                else if(speenAngle!=0){
                    double vel = Math.sqrt(vel_x*vel_x + vel_y*vel_y);
                    double angle = Math.atan2(vel_y, vel_x);
                    angle = convertAngle(angle, speenAngle);
                    vel_x = Math.cos(angle)*vel;
                    vel_y = Math.sin(angle)*vel;
                }
  }

                tipCount ++ ;
            }
        }
    }

    /**
     * Returns the new heading chosen by the engine bar's limitSpinsAngle from the current heading
     * and the given turn.
     */
    public double convertAngle(double angle , double plusRad){
        return WorldOfCricketEngine.getInstance().getBar().limitSpinsAngle(angle, plusRad);
    }
    /**
     * Applies a bounce like update does, but rotates the heading by the raw swing or spin degrees.
     * It leaves isGrounded and tipCount unchanged.
     */
    public void applyGroundedVarsAirOnly(boolean isUseSpinInfo){
        z=0;
        vel_z=-vel_z*reductionZ;
        vel_y=vel_y*reduction;
        vel_x=vel_x*reduction;
        if(isUseSpinInfo){
            if(swingAngle!=0){
                double vel = Math.sqrt(vel_x*vel_x + vel_y*vel_y);
                double angle = Math.atan2(vel_y, vel_x);
                angle += Math.toRadians(swingAngle);
                vel_x = Math.cos(angle)*vel;
                vel_y = Math.sin(angle)*vel;
                swingAngle=0;
                swing_vel_x=0;
                //will convert the 3D spin to 2D telescopic angle action.
            }
            else if(speenAngle!=0){
                double vel = Math.sqrt(vel_x*vel_x + vel_y*vel_y);
                double angle = Math.atan2(vel_y, vel_x);
                angle += Math.toRadians(speenAngle);
                vel_x = Math.cos(angle)*vel;
                vel_y = Math.sin(angle)*vel;
            }
        }
    }
    public void updateAirOnly(double dt){
        updateAirOnly(dt, true);
    }
    /**
     * dt is already in simulated seconds, and height uses the exact constant-gravity formula.
     * Nothing here stops the ball at the ground or handles a bounce.
     */
    public void updateAirOnly(double dt,boolean isUseSpin){
        x+=vel_x * dt;
        y+=vel_y * dt;
        z+=(vel_z*dt) - (G*dt*dt/2f);
        vel_z -= ((dt*G));

        if(isUseSpin && swingAngle!=0 ){

            double current_swing=swing_ball_time*dt/total_time_ground;
            swing_vel_x-=G*current_swing;

            if(swingAngle>0){
                swing_x-=swing_vel_x*current_swing;
            }else{
                swing_x+=swing_vel_x*current_swing;
            }
        }
    }
    public double getX2D(){
        return getScaleValueFromCenterX(x);
    }
    /**
     * Screen y is the scaled ground position raised by height times zPerpecive.
     */
    public double getY2D(){
        return getScaleValueFromCenterY(y) - (z  * zPerpecive );
    }
    public double getShadowX(){
        return getScaleValueFromCenterX(x);
    }

    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }

    public void setZ(double z) {
        this.z = z;
    }
    public void setGrounded(boolean isGrounded) {
        this.isGrounded = isGrounded;
    }
    public void setX(double x) {
        this.x = x;
    }
    public void setY(double y) {
        this.y = y;
    }
    public double getZ() {
        return z;
    }

    public double getShadowY() {
        return getScaleValueFromCenterY(y);
    }
    public void setVel_x(double vel_x) {
        this.vel_x = vel_x;
    }
    public void setVel_y(double vel_y) {
        this.vel_y = vel_y;
    }
    public double getVel_x() {
        return vel_x;
    }

    public double getVel_y() {
        return vel_y;
    }
    public void setVel_z(double vel_z) {
        this.vel_z = vel_z;
    }
    public double getVel_z() {
        return vel_z;
    }

    /**
     * The threshold comes from portFource applied to 10 and the ratio of screen height to 1080, so
     * it depends on resolution.
     */
    public boolean isStoped(){
        double v = Math.sqrt(vel_x*vel_x + vel_y*vel_y + vel_z*vel_z) ;

        float deltaY = Constants.SCREEN_HEIGHT/1080f;

        return (v)<(WorldOfCricketProjectHelper.portFource(10, deltaY));
    }
    /**
     * Scales num toward scaleCenterX. For example, center 540, num 640 and scale 50 give 590. The
     * swing offset and perspective shift are added only for an unstruck ball at scale 100.
     */
    public double getScaleValueFromCenterX(double num){
        if(isStriked()==false && scale == 100)
            return scaleCenterX + (scale * (num - scaleCenterX) / 100) + getPrespectiveXShift(y, x) + swing_x;
        else
        return scaleCenterX + (scale * (num - scaleCenterX) / 100) ;
    }
    public double scaleValue(double num){
        return  (scale * (num) / 100);
    }
    /**
     * Same scaling around scaleCenterY, with no swing offset.
     */
    public double getScaleValueFromCenterY(double num){
        return scaleCenterY + (scale * (num - scaleCenterY) / 100) ;
    }
    public double getScaledZ(double number){
        return zPerpecive*number ;
    }
    public double getScale() {
        return scale;
    }

    public void printBasicStuff(){
    }

    public void setHitedToBody(boolean isHittedToBody) {
        this.isHittedToBody = isHittedToBody;
    }

    public boolean isHittedToBody() {
        return isHittedToBody;
    }

}

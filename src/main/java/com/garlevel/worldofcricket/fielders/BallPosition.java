/*
 * A mutable record of one path segment: its start position and velocity, where and when it ends,
 * its peak height and whether it can be caught. Fields are package-private, so classes of this
 * package also read the ones that have only setters here, such as z, velz, startTime and distance.
 */
package com.garlevel.worldofcricket.fielders;

/**
 * One segment of the ball's predicted path, from one bounce to the next (type 0) or the final
 * roll along the ground (type 1), as FielderManager works it out to send fielders.
 */
public class BallPosition {

    double x;
    double y;
    double z;
    double velx;
    double vely;
    double velz;
    double endX;
    double endY;
    double startTime;
    double endTime;
    double distance;
    double thetaRadian;
    /**
     * Holds 0 or 1 as described above; the default 0 marks a bounce segment until setType says
     * otherwise.
     */
    int type;
    int maxHeight;
    boolean isCatchable;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public double getVelx() {
        return velx;
    }

    public void setVelx(double velx) {
        this.velx = velx;
    }

    public double getVely() {
        return vely;
    }

    public void setVely(double vely) {
        this.vely = vely;
    }

    public void setVelz(double velz) {
        this.velz = velz;
    }

    public double getEndX() {
        return endX;
    }

    public void setEndX(double endX) {
        this.endX = endX;
    }

    public double getEndY() {
        return endY;
    }

    public void setEndY(double endY) {
        this.endY = endY;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setThetaRadian(double thetaRadian) {
        this.thetaRadian = thetaRadian;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * The peak height of the segment, kept in whole units as the fielders' heights are.
     */
    public void setMaxHeight(double maxHeight) {
        // The cast truncates toward zero, so a peak of 4.9 is kept as 4.
        this.maxHeight = (int) maxHeight;
    }

    public boolean isCatchable() {
        return isCatchable;
    }

    public void setCatchable(boolean isCatchable) {
        this.isCatchable = isCatchable;
    }
}

/*
 * Holds the fixed settings for one kind of delivery: its name and id, the grid cells it may land
 * in, a bounce restitution, a bowler direction, a vertical speed, lower and upper speed and swing
 * bounds, and a chance count. Every value comes in through the one constructor and is read or
 * replaced through plain getters and setters. Nothing is checked, so a minimum above its maximum
 * or an empty grid array is stored as given.
 */
package com.garlevel.worldofcricket.bowler;

public class DeliveryType {
    
    int id;
    /**
     * This field is public as well as settable, so callers can swap the array without calling
     * setGridsAllowed. The getter hands out this same array, so editing its elements changes the
     * delivery.
     */
    public int[] gridsAllowed;
    public float restitution;
    int bowlerDirection;
    /**
     * The zero default never survives construction, because the constructor always assigns vspeed.
     */
    double vspeed = 0;
    double minSpeedPer;
    double maxSpeedPer;
    int chances;
    String name;
    int swingPerMin;
    int swingPerMax;
    /**
     * maxSpeedPer arrives as an int and is widened to the double field, while minSpeedPer is
     * already a double.
     */
    public DeliveryType(String name, int id, int[] gridsAllowed, float restitution, int bowlerDirection, double vspeed, double minSpeedPer, int maxSpeedPer, int swingPerMin, int swingPerMax, int chances) {
        this.id = id;
        this.gridsAllowed = gridsAllowed;
        this.restitution = restitution;
        this.bowlerDirection = bowlerDirection;
        this.vspeed = vspeed;
        this.minSpeedPer = minSpeedPer;
        this.maxSpeedPer = maxSpeedPer;
        this.chances = chances;
        this.name = name;
        this.swingPerMin = swingPerMin;
        this.swingPerMax = swingPerMax;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int[] getGridsAllowed() {
        return gridsAllowed;
    }

    public void setGridsAllowed(int[] gridsAllowed) {
        this.gridsAllowed = gridsAllowed;
    }

    public float getRestitution() {
        return restitution;
    }

    public void setRestitution(float restitution) {
        this.restitution = restitution;
    }

    public int getBowlerDirection() {
        return bowlerDirection;
    }

    public void setBowlerDirection(int bowlerDirection) {
        this.bowlerDirection = bowlerDirection;
    }

    public double getVspeed() {
        return vspeed;
    }

    public void setVspeed(double vspeed) {
        this.vspeed = vspeed;
    }

    public int getChances() {
        return chances;
    }

    public void setChances(int chances) {
        this.chances = chances;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinSpeedPer() {
        return minSpeedPer;
    }

    public void setMinSpeedPer(double minSpeedPer) {
        this.minSpeedPer = minSpeedPer;
    }

    public double getMaxSpeedPer() {
        return maxSpeedPer;
    }

    public void setMaxSpeedPer(double maxSpeedPer) {
        this.maxSpeedPer = maxSpeedPer;
    }

    public int getSwingPerMin() {
        return swingPerMin;
    }

    public void setSwingPerMin(int swingPerMin) {
        this.swingPerMin = swingPerMin;
    }

    public int getSwingPerMax() {
        return swingPerMax;
    }

    public void setSwingPerMax(int swingPerMax) {
        this.swingPerMax = swingPerMax;
    }
}

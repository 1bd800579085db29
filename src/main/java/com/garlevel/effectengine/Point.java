/*
 * Holds a mutable integer point, starting at (0, 0); setPoints changes both coordinates in one
 * call.
 */
package com.garlevel.effectengine;

/**
 * A point with int coordinates.
 */
public class Point {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPoints(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

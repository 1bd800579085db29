/*
 * Plain mutable holder filled through its setters. The dialog reads the event as a link string and
 * the rect in the image's pixel coordinates.
 */
package com.garlevel.adssdk.housead;

import com.garlevel.adssdk.Rectangle;

/**
 * A tappable area of a house ad: what a tap does, where on the image, and its colour.
 */
public class HouseAdEvent {

    private String event;
    private Rectangle rect;
    private int color;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle rect) {
        this.rect = rect;
    }

    /** ARGB. */
    public void setColor(int color) {
        this.color = color;
    }
}

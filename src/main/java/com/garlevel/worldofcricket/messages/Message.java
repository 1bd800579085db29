/*
 * Holds a banner's text, with the font and display time set after construction; until they are
 * set, the font is null and the time 0.
 */
package com.garlevel.worldofcricket.messages;

import com.garlevel.gtantra.GFont;

/**
 * A banner message waiting in MsgManager until the one on screen is done.
 */
public class Message {

    private String text;
    private GFont font;
    private int time;

    public Message(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public GFont getFont() {
        return font;
    }

    public void setFont(GFont font) {
        this.font = font;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

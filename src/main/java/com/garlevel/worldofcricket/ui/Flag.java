/*
 * Plain holder whose three values are set once in the constructor and never changed afterwards;
 * they are only read back through the getters.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;

/**
 * One team in the flag carousel: its name, flag image and country id.
 */
public class Flag {

    private String flagName;
    private Bitmap flag;
    private int flagId;

    public Flag(String flagName, Bitmap flag, int flagId) {
        this.flagName = flagName;
        this.flag = flag;
        this.flagId = flagId;
    }

    public String getFlagName() {
        return flagName;
    }

    public Bitmap getFlag() {
        return flag;
    }

    public int getFlagId() {
        return flagId;
    }
}

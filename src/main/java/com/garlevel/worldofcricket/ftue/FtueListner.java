/*
 * One no-argument callback; FtueButton triggers it on FtueManager's instance.
 */
package com.garlevel.worldofcricket.ftue;

/**
 * Told when the button of a tutorial popup is pressed.
 */
public interface FtueListner {

    void buttonClicked();
}

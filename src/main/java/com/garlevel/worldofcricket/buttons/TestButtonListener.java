package com.garlevel.worldofcricket.buttons;

/**
 * Receives the game buttons' clicks (ButtonScreen, GameButtonManager). The contract,
 * int buttonClicked(int index), is the one of test.TestButtonListener, so an implementer also
 * serves TestButtonManager.
 */
public interface TestButtonListener extends com.garlevel.worldofcricket.test.TestButtonListener {
}

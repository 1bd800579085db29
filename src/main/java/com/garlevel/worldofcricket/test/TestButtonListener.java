/*
 * Callback receiving the index of a test button that was pressed.
 */
package com.garlevel.worldofcricket.test;

public interface TestButtonListener {
	int buttonClicked(int index);

}

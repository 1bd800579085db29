/*
 * Draws a medal frame from the small icon set with the upgrade index written across it; the medal,
 * and with it the control's size, follow the index set through setUpgradeIndex.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.players.PlayerManager;

/**
 * Level badge of an upgrade option: the medal of the level the player reaches with it, with the
 * level index (upgrade level / 10) written on the medal.
 */
public class UpgradeLevelControl extends CustomControl {

	int upgradeIndex;
	/**
	 * Starts with the medal of index 0, so the size is valid before setUpgradeIndex is called.
	 */
	int medalType = PlayerManager.getMedalType(0);

	/**
	 * The medal follows the index, so the size can change with it; UpgradeMenu realigns after
	 * setting it.
	 */
	public void setUpgradeIndex(int upgradeIndex) {
		this.upgradeIndex = upgradeIndex;
		medalType = PlayerManager.getMedalType(upgradeIndex);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// medalType is used as the frame number in the icon set.
		GGHandler.SMALL_ICON_GG.DrawFrame(g, medalType, 0, 0, 0, paintObject);
		Constants.ARIAL_B.setColor(37);
		// The number is laid out across the whole medal frame, whose size is the control's
		// preferred size.
		Constants.ARIAL_B.drawPage(g, "" + upgradeIndex, 0, 0, getPreferredWidth(), getPreferredHeight(), 272, paintObject);
	}

	@Override
	public int getPreferredHeight() {
		// Width and height both come from the current medal's frame, so they change with
		// setUpgradeIndex.
		return GGHandler.SMALL_ICON_GG.getFrameHeight(medalType);
	}

	@Override
	public int getPreferredWidth() {
		return GGHandler.SMALL_ICON_GG.getFrameWidth(medalType);
	}

	@Override
	public void callpointerPressed(int xPos, int yPos) {
	}

	@Override
	public void callpointerRealease(int xPos, int yPos) {
	}

	@Override
	public void callpointerDragged(int xPos, int yPos) {
	}
}

/*
 * Draws one row of the upgrade table with three cells: an attribute name, the current level and
 * the upgraded level. setProperties supplies the values, shortening the name with ellipsize. paint
 * lays the cells out left to right as percentages of the control width.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class UpgradeParameterControl extends CustomControl {
	String attributeValue = StringConstant.POWER;
	int controlheight = Util.getScaleValue(40, Constants.yScale);
	int controlWidth = Util.getScaleValue(255, Constants.xScale);
	int currentLevel;
	int upradedLevel;
	int attributeWidthPercentage = 59;
	int upgradeLevelWidthPercentage = 20;
	int currentLevelWidthPercentage = 20;
	int paddingPercentage = 1;
	
	int maxCharactors = 10;

	public void setProperties(String attributeValue, int currentLevel, int upradedLevel) {
		// Names of maxCharactors (10) characters or more are cut to 7 characters plus "...".
		this.attributeValue = ellipsize(attributeValue, maxCharactors, 3);
		this.currentLevel = currentLevel;
		this.upradedLevel = upradedLevel;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	public static String ellipsize(String input, int maxCharacters, int charactersAfterEllipsis) {
	    if (input == null || input.length() < maxCharacters) {
	        return input;
	    }
	    // Example with maxCharacters 10: "Concentration" (13) becomes "Concent...". A name of
	    // exactly 10 characters is also cut, because the test is strictly less than.
	    return input.substring(0, maxCharacters - 3) + "...";
	}

	@Override
	public void paint(Canvas g, Paint mPaint) {

		// fill base background
		mPaint.setColor(0xFFCDC4A5);
		GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), g, mPaint);
		// With a width of 255 the cells are 150 for the name, 51 for the current level, a 2-wide
		// gap, then 51 for the new level: 254 in total after integer division.
		int tempWidth = (getPreferredWidth() * attributeWidthPercentage) / 100;

		int tempX = 0;

		Constants.ARIAL_B.setColor(24);
		// The name is indented by an eighth of its column width.
		Constants.ARIAL_B.drawPage(g, attributeValue, tempWidth >> 3, 0, tempWidth, getPreferredHeight(), 257, mPaint);

		tempX = tempWidth;
		tempWidth = (getPreferredWidth() * currentLevelWidthPercentage) / 100;

		// cur bg
		mPaint.setColor(0xFFE6DCB9);
		GraphicsUtil.fillRect(tempX, 0, tempWidth, getPreferredHeight(), g, mPaint);

		Constants.ARIAL_B.setColor(55);
		Constants.ARIAL_B.drawPage(g, "" + currentLevel, tempX, 0, tempWidth, getPreferredHeight(),
				272, mPaint);

		tempX += tempWidth;
		tempX += (getPreferredWidth() * paddingPercentage) / 100;
		// The new-level cell reuses currentLevelWidthPercentage, so both level cells have equal
		// width.
		tempWidth = (getPreferredWidth() * currentLevelWidthPercentage) / 100;

		// new level bg
		mPaint.setColor(0xFFE6DCB9);
		GraphicsUtil.fillRect(tempX, 0, tempWidth, getPreferredHeight(), g, mPaint);

		Constants.ARIAL_B.setColor(61);

		// A suffix is appended to the upgraded value only when it differs from the current level.
		if (currentLevel != upradedLevel) {
			Constants.ARIAL_B.drawPage(g, "" + upradedLevel + " `", tempX, 0, tempWidth, getPreferredHeight(),
					272, mPaint);
		} else {
			Constants.ARIAL_B.drawPage(g, "" + upradedLevel, tempX, 0, tempWidth, getPreferredHeight(),
					272, mPaint);
		}

	}

	@Override
	public int getPreferredHeight() {
		return controlheight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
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

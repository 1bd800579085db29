/*
 * Draws one pool tab, labelled pool A or pool B according to the identifier given at construction.
 * Each paint asks the shared StandingsMenu for the current pool, so the highlight follows
 * setCurrent_Pool without any notification. The current pool is drawn in the yellow colours with
 * 24, the other in the blue colours with 32.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class StandingsMenuButtonCustomCtrl extends CustomControl {

	private int preferWidth;
	private int preferHeight;
	private int offset;
	private int index;
	

	public StandingsMenuButtonCustomCtrl(int classCode, int id) {
		super(classCode);
		super.setIdentifier(id);

		// Width and height are both scaled by yScale, so the 194 by 68 shape keeps its proportions
		// on any screen.
		preferWidth = Util.getScaleFloatValue(194, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(68, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
		// Identifier 1401 sets index 0 and 1402 sets index 1; any other identifier leaves it at 0.
		switch (id) {
		case StandingsMenu.STANDINGS_MENU_POOL_A_IDNTIFIER:
			index=0;
			break;
		case StandingsMenu.STANDINGS_MENU_POOL_B_IDNTIFIER:
			index=1;
			break;

		default:
			break;
		}

	}

	public void load() {
	}

	@Override
	public void callpointerPressed(int _x, int _y) {

	}

	@Override
	public void callpointerRealease(int _x, int _y) {

	}

	@Override
	public void callpointerDragged(int _x, int _y) {
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// An identifier that is neither pool constant falls to the default branch and draws
		// nothing.
		switch (super.getIdentifier()) {

		case StandingsMenu.STANDINGS_MENU_POOL_A_IDNTIFIER:
			
			if(StandingsMenu.getInstance().getCurrent_Pool()==StandingsMenu.POOL_A){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_A, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight,
						offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);

			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_A, Constants.ARIAL_B, 32, 0, 0, preferWidth, preferHeight,
						offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);

				}
			break;

		case StandingsMenu.STANDINGS_MENU_POOL_B_IDNTIFIER:
			if(StandingsMenu.getInstance().getCurrent_Pool()==StandingsMenu.POOL_B){			
				GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_B, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight,
				offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_B, Constants.ARIAL_B, 32, 0, 0, preferWidth, preferHeight,
						offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);

				}
			break;
		default:
			break;

		}

	}


	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}
}

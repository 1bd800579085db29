/*
 * Draws one of three pop-up controls and handles its release, depending on the identifier passed
 * to the constructor. Identifier 3601 is an icon frame from the small icon sheet, 3602 is a blue
 * double rectangle with text, and 3603 is a yellow double rectangle with text plus a video icon.
 * The text comes from setText. While the control is selected it is drawn 10% larger about its
 * centre. On release, 3601 and 3602 hide the rematch popup in WinLooseMenu, while 3603 asks the
 * activity to show a rewarded video.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

public class RematchRewardControl extends CustomControl {

	/**
	 * The base sizes of 210 by 75 are scaled by the global x and y scales. The text variants and
	 * any unknown identifier report this size.
	 */
	int controlWidth = Util.getScaleValue(210, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	String text;
	
	/**
	 * Because this is static, every instance shares it. Changing it resizes the 3601 icon in both
	 * paint and the preferred size.
	 */
	public static int				closeButtonScalePercent	= 150;

	int offset =Util.getScaleValue(4, Constants.yScale);
	/**
	 * An identifier outside 3601 to 3603 paints nothing and does nothing on release, yet it still
	 * reports controlWidth by controlHeight.
	 */
	int identifierCustom = 0;
	
	public RematchRewardControl(int identifier){
		this.identifierCustom = identifier;
	}
	
	public int getIdentifierCustom() {
		return identifierCustom;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		switch (getIdentifierCustom()) {
		case 3601:
			if (isSelected()) {
				g.save();
				// The scale pivots on half the preferred width and height, so the control grows
				// evenly on every side; a 210 by 75 button grows about the point (105, 37). The
				// save and restore calls keep the scale from reaching later drawing.
				g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent, paintObject);
				g.restore();
			} else
				GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent, paintObject);
			break;
		case 3602:
			if(isSelected()) {
				g.save();
				g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, (Constants.blueDarkColor), (Constants.blueLightColor), g, paintObject);
				g.restore();
			} else {
				GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, (Constants.blueDarkColor), (Constants.blueLightColor), g, paintObject);
			}
			break;
		case 3603:
			if(isSelected()) {
				g.save();
				g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, (Constants.yellowDarkColor), (Constants.yellowLightColor), g, paintObject);
				// The video icon sits at the left edge with its position tied to half the control
				// height, and it is drawn inside the same scaled region as the text.
				GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight()>> 1, 80, paintObject);
				g.restore();
			} else {
				GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, (Constants.yellowDarkColor), (Constants.yellowLightColor), g, paintObject);
				GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight()>> 1, 80, paintObject);
			}
			break;
		default:
			break;
		}	
	}
	
	@Override
	public int getPreferredHeight() {
		switch (getIdentifierCustom()) {
		case 3601:
			// The size is measured from frame 25 at the same scale percent used in paint, so the
			// touch area matches the drawn icon.
			return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent);
		case 3602:
		case 3603:
			return controlHeight;

		default:
			break;
		}
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		switch (getIdentifierCustom()) {
		case 3601:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent);
		case 3602:
		case 3603:
			return controlWidth;
		default:
			break;
		}
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// The highlight is cleared first, so the next paint draws the control at normal size
		// whichever branch runs.
		setSelected(false);
		switch (getIdentifierCustom()) {
		case 3601:
			WinLooseMenu.getInstance().setShowingRematchPopup(false);
			break;
		case 3602:
			WinLooseMenu.getInstance().setShowingRematchPopup(false);
			break;
		case 3603:
			// Unlike the other two variants, this one leaves the rematch popup showing.
			CricketGameActivity.getInstance().showRewardedAddVideo();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
}

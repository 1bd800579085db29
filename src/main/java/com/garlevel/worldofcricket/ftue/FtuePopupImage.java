/*
 * A control that draws one bitmap, given through setImage, centred at half its own preferred width
 * and height. Its height follows the coach image held in Constants rather than its own bitmap, and
 * it does nothing with pointer input.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class FtuePopupImage extends CustomControl {
	
	Bitmap image;

	@Override
	public int getClassCode() {
		return 0;
	}
	
	public void setImage(Bitmap image){
		this.image = image;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		paint.setAlpha(255);
		// The draw point is half the preferred size, so a 200 by 120 control places its image at
		// (100, 60).
		GraphicsUtil.drawBitmap(g, image, getPreferredWidth()>> 1 , getPreferredHeight()>> 1, 80, paint);
		
	}

	@Override
	public int getPreferredHeight() {
		// Returning 1 while the coach image is not loaded keeps the height positive.
		if(Constants.FTUE_COACH.getImage()==null){
			return 1;
		}
		return Constants.FTUE_COACH.getImage().getHeight();
	}

	@Override
	public int getPreferredWidth() {
		// Width falls back to 1 until both the coach image and this control's bitmap exist.
		if(Constants.FTUE_COACH.getImage()==null || image == null ){
			return 1;
		}
		if(Constants.FTUE_COACH.getImage().getWidth()==image.getWidth()){
			return Constants.FTUE_COACH.getImage().getWidth();
		}
		return image.getWidth();
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}

}

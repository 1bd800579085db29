/*
 * Adds a chat menu cell whose drawing is done by ChatMenu.paintItem, which receives this control's
 * id and identifier and its preferred size as the cell size. The size is chosen by identifier
 * code, with 6000, 6001 and 6002 having fixed sizes and any other value a default.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class ChatMenuCustomControl extends CustomControl{
	public int id ;
	public int identifier ;
	

	
	public ChatMenuCustomControl(int id , int identifier ){
		this.id = id ;
		this.identifier = identifier ;
		
		
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		ChatMenu.getInstance().paintItem(g ,id , identifier ,0, 0,getPreferredWidth() ,getPreferredHeight() , paintObject);
	}



	@Override
	public int getPreferredHeight() {
		
		// 6000 gives 112 by 112, with both sides on the y scale so the cell stays square. 6001
		// gives 170 wide by 60 high, 6002 gives 99 by 99, and any other value gives 90 wide by 99
		// high.
		if (identifier==6000) {

			return Util.getScaleValue(112, Constants.yScale);

		} else if  (identifier==6001) {

			return Util.getScaleValue(60, Constants.yScale);

		} else if  (identifier==6002) {

			return Util.getScaleValue(99, Constants.yScale);

		}
		
		else {

			return   Util.getScaleValue(99, Constants.yScale);

		}
	}

	@Override
	public int getPreferredWidth() {
		if (identifier==6000) {

			return Util.getScaleValue(112, Constants.yScale);

		} else if (identifier==6001) {

			return Util.getScaleValue(170, Constants.xScale);

		}else if (identifier==6002) {

			return Util.getScaleValue(99, Constants.xScale);

		}else {

			return Util.getScaleValue(90, Constants.xScale);

		}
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

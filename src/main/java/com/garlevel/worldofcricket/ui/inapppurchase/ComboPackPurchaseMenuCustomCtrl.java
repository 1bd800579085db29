/*
 * Draws the combo pack's buy button as a double rectangle that shows the price, with its size and
 * inner offset scaled by Constants.yScale. The price starts as a fixed default and is replaced by
 * the store price for SKU index 4 whenever the activity's price map has an entry for it. When
 * selected, the button is drawn 10% larger around its centre. The pointer callbacks are empty, so
 * taps are handled by the surrounding container.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.Util;

public class ComboPackPurchaseMenuCustomCtrl extends CustomControl {
	private int preferWidth;
	private int preferHeight;
	private int index;
	private int offset;
	String price;

	public ComboPackPurchaseMenuCustomCtrl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
		// Both the width and the height are scaled with yScale, so the button keeps its 196:70
		// proportions on any screen.
		preferWidth = Util.getScaleFloatValue(196.0F, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(70.0F, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
		
		
		price = "$49.99";
		// If the price map has no entry for the SKU name, get returns null and the default price
		// is kept.
		String str = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(4));
		if(str != null) {
			price = str;
		}
		
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (isSelected()) {
			g.save();
			// The pivot is half the width and half the height, for example 196 >> 1 = 98 before
			// scaling, so the enlarged button grows evenly around its centre.
			g.scale(1.1f, 1.1f, preferWidth >> 1, preferHeight >> 1);
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, g, paintObject);
			g.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, g, paintObject);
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

	@Override
	public void callpointerPressed(int xVal, int yVal) {

	}

	@Override
	public void callpointerRealease(int xVal, int yVal) {

	}

	@Override
	public void callpointerDragged(int xVal, int yVal) {

	}

}

/*
 * Draws one settings row: a shadowed double rectangle with a title on the left and its current
 * value right-aligned. A focused row is drawn enlarged about its centre, and releasing the pointer
 * clears focus. Value colour and visibility depend on the control id and on whether the value
 * reads as "on".
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class SettingsCustomControl extends CustomControl {

    /**
     * Sizes are scaled when the object is created, so Constants.xScale and yScale must be set
     * before any row is built.
     */
    int controlWidth = Util.getScaleValue(435, Constants.xScale);
    int controlHeight = Util.getScaleValue(75, Constants.yScale);
    int verticlepadding = Util.getScaleValue(10, Constants.xScale);
    public String title = "";
    public String title_value = "";
    int offset = Util.getScaleValue(4, Constants.yScale);

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle_value(String s) {
        title_value = s;
    }

    public String getTitle_value() {
        return title_value;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {

        if (isSelected()) {
            g.save();

            // Enlarges the row by 10% about its centre; the save/restore pair limits the scale to
            // this row.
            g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);

            GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff2f3662, 0xff3f4a8a, g, paintObject);

            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(g, title, verticlepadding, getPreferredHeight() >> 1, 256, paintObject);
            // Id 12 always gets the same colour as an "on" value; other rows use it only for an
            // "on" value (case ignored) and a second colour for anything else.
            if (getId() == 12) {
                Constants.ARIAL_B.setColor(86);
            } else if (title_value.equalsIgnoreCase(StringConstant.ON)) {
                Constants.ARIAL_B.setColor(86);
            } else {
                Constants.ARIAL_B.setColor(52);

            }
            int str_w = Constants.ARIAL_B.getStringWidth(title_value);
            // Id 14 shows only its title, never a value.
            if (getId() != 14) {
                // Right-aligns the value: width 435, value width 60 and padding 15 give x = 360.
                Constants.ARIAL_B.drawString(g, title_value, getPreferredWidth() - str_w - Util.getScaleValue(15, Constants.xScale), getPreferredHeight() >> 1, 256, paintObject);
            }

            g.restore();

        } else {
            GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff2f3662, 0xff3f4a8a, g, paintObject);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(g, title, verticlepadding, getPreferredHeight() >> 1, 256, paintObject);

            if (getId() == 12) {
                Constants.ARIAL_B.setColor(86);
            } else if (title_value.equalsIgnoreCase(StringConstant.ON)) {
                Constants.ARIAL_B.setColor(86);
            } else {
                Constants.ARIAL_B.setColor(52);

            }
            int str_w = Constants.ARIAL_B.getStringWidth(title_value);
            if (getId() != 14) {
                Constants.ARIAL_B.drawString(g, title_value, getPreferredWidth() - str_w - Util.getScaleValue(15, Constants.xScale), getPreferredHeight() >> 1, 256, paintObject);
            }

        }
    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
        return controlWidth;
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    /**
     * Releasing the pointer clears selection, so the enlarged look ends when the finger lifts.
     */
    @Override
    public void callpointerRealease(int x, int y) {
        setSelected(false);
    }

    @Override
    public void callpointerDragged(int x, int y) {
    }

}

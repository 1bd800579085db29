/*
 * Draws the "match setting" heading bar: a rounded rectangle with its lower part clipped off and
 * the title text centred on it. Its width follows the parent, so it resizes with the parent panel
 * once attached.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class MatchSettingMenuTitleCustCtrl extends CustomControl{

    int preferWidth;
    int preferHeight;

    /**
     * The first argument becomes the control id and the second its identifier.
     */
    public MatchSettingMenuTitleCustCtrl(int x, int y) {
        super(x);
        this.setIdentifier(y);
        load();
    }

    public void load() {
        preferWidth = Util.getScaleValue(870, Constants.yScale);
        preferHeight = Util.getScaleValue(100, Constants.yScale);
    }

    /**
     * Sets width to 90% of the parent, but getPreferredWidth() sets it to 85% of the parent
     * whenever a parent is present.
     */
    public void reset() {
        if (getParent() != null) {
            preferWidth = Math.round(getParent().getWidth() * (90) / 100);
        }

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        g.save();
        // Clipping to 88% of the height cuts away the bottom of the rounded shape, e.g. rows
        // 88–100 for a height of 100.
        g.clipRect(0, 0, getPreferredWidth(), getPreferredHeight() * (88) / 100);
        GraphicsUtil.fillRoundRect(0, 0, getPreferredWidth(), preferHeight, g, Constants.unSelectedDarkPaint);
        // Restores before drawing text so the clip does not apply to the title.
        g.restore();
        Constants.ARIAL_B.setColor(8);
        Constants.ARIAL_B.drawString(g, StringConstant.MATCH_SETTING, getPreferredWidth() >> 1, preferHeight >> 1, 272, paintObject);

    }

    @Override
    public int getPreferredHeight() {
        return preferHeight;
    }

    @Override
    public int getPreferredWidth() {
        // Recomputed on every call so the width tracks the parent's current width; without a
        // parent the value from load() or reset() is returned.
        if (getParent() != null) {
            preferWidth = getParent().getWidth() * 85 / 100;
        }
        return preferWidth;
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

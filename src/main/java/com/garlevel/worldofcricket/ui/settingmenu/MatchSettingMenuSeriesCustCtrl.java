/*
 * Draws one series tile with the same two-rectangle look as the other setting tiles, the match
 * count in the upper half and the MATCH label in the lower half. reset sets which index and count
 * the tile stands for, and paint lights it when pressed or when that index is the saved series.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

/**
 * Tile for one series length: the number of matches over the MATCH label. The saved series of the
 * quick play (or test match) settings is highlighted.
 */
public class MatchSettingMenuSeriesCustCtrl extends CustomControl {

    /**
     * Position of this option in the series list, matched against getSelectedSeriesIndex.
     */
    int index;
    /**
     * Number of matches shown on the tile.
     */
    int series;
    int preferWidth, preferHeight;
    int border;

    public MatchSettingMenuSeriesCustCtrl(int id, int cc) {
        super(id);
        setIdentifier(cc);
        preferWidth = Util.getScaleValue(120, Constants.yScale);
        preferHeight = Util.getScaleValue(100, Constants.yScale);
        border = Util.getScaleValue(5, Constants.yScale);
    }

    public void reset(int index, int series) {
        this.index = index;
        this.series = series;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // Always reads the quick play settings, whatever the current play mode is.
        if (isSelected() || MatchSettingMenu.getQuickPlayMatchSettingInformation().getSelectedSeriesIndex() == index) {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.selectedDarkPaint);
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.selectedLightPaint);
            Constants.ARIAL_B.setColor(5);
        } else {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.unSelectedDarkPaint);
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.unSelectedLightPaint);
            Constants.ARIAL_B.setColor(6);
        }
        // With a height of 100 the count sits at y 25 and the label at y 75.
        Constants.ARIAL_B.drawString(g, "" + series, preferWidth >> 1, preferHeight >> 2, 272, paintObject);
        Constants.ARIAL_B.drawString(g, StringConstant.MATCH, preferWidth >> 1, (preferHeight * 3) >> 2, 272, paintObject);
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
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
    }

    @Override
    public void callpointerDragged(int x, int y) {
    }

}

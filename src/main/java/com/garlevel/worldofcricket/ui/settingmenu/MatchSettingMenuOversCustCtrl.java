/*
 * Draws one overs tile with the same two-rectangle look as the other setting tiles, the over count
 * in the upper half and the OVERS label in the lower half. reset fills index, count and lock
 * state; paint reads the saved overs index from the settings of the current play mode, and touches
 * are handled by the menu around the tile.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

/**
 * Tile for one overs option: the number of overs over the OVERS label, and a lock badge while the
 * option still has to be bought. The saved option of the current play mode is highlighted.
 */
public class MatchSettingMenuOversCustCtrl extends CustomControl {

    /**
     * Position of this option in the overs list, matched against the saved getMatchOverCountIndex.
     */
    int index;
    /**
     * Over count shown on the tile, kept apart from index.
     */
    int overs;
    /**
     * When false, the tile never lights up and gets the lock badge.
     */
    boolean isUnlocked;
    int preferWidth, preferHeight;
    int border;

    public MatchSettingMenuOversCustCtrl(int id, int cc) {
        super(id);
        setIdentifier(cc);
        preferWidth = Util.getScaleValue(110, Constants.yScale);
        preferHeight = Util.getScaleValue(100, Constants.yScale);
        border = Util.getScaleValue(5, Constants.yScale);
    }

    /**
     * Stores only; the next paint shows the new values.
     */
    public void reset(int index, int overs, boolean isUnlocked) {
        this.index = index;
        this.overs = overs;
        this.isUnlocked = isUnlocked;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        int savedIndex;
        if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
            // Play mode 1 reads the current tournament's settings, every other mode the quick play
            // ones.
            savedIndex = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex();
        } else {
            savedIndex = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
        }
        // A locked option is never drawn as the chosen one.
        if (isUnlocked && (isSelected() || savedIndex == index)) {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.selectedDarkPaint);
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.selectedLightPaint);
            Constants.ARIAL_B.setColor(5);
        } else {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.unSelectedDarkPaint);
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.unSelectedLightPaint);
            Constants.ARIAL_B.setColor(6);
        }
        // The number sits in the upper half and the label in the lower half.
        Constants.ARIAL_B.drawString(g, "" + overs, preferWidth >> 1, preferHeight >> 2, 272, paintObject);
        // With a height of 100 the number sits at y 25 and the label at y 75.
        Constants.ARIAL_B.drawString(g, StringConstant.OVERS, preferWidth >> 1, (preferHeight * 3) >> 2, 272, paintObject);

        if (!isUnlocked) {
            // The badge is placed from the tile's top-right corner point.
            GraphicsUtil.drawBitmap(g, Constants.OVER_COUNT_LOCK_IMAGE.getImage(), preferWidth, 0, 6, paintObject);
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
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
    }

    @Override
    public void callpointerDragged(int x, int y) {
    }

}

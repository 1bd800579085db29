/*
 * Draws one difficulty tile as an outer rectangle with a border-inset inner rectangle and its
 * centred title, in selected colours when the tile is pressed or its level is the saved one. reset
 * sets the level and its label; touches are left to the menu holding the tile, since the pointer
 * methods do nothing.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.TextIds;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

/**
 * Tile for one difficulty level (0 easy, 1 moderate, 2 hard). It is highlighted while its level is
 * the one saved in the settings of the current play mode, or while it is pressed.
 */
public class MatchSettingMenuDifficultyLvlCustCtrl extends CustomControl {

    /**
     * Level this tile stands for, compared exactly with the saved difficulty in paint.
     */
    int level;
    /**
     * Empty until reset is called, so a tile drawn before then shows no title.
     */
    String title = "";
    int preferWidth, preferHeight;
    int border;

    public MatchSettingMenuDifficultyLvlCustCtrl(int id, int cc) {
        super(id);
        setIdentifier(cc);
        // Width and height are both scaled by yScale, which keeps the tile's shape on any screen.
        preferWidth = Util.getScaleValue(184, Constants.yScale);
        preferHeight = Util.getScaleValue(60, Constants.yScale);
        // Width of the dark ring left around the light inner rectangle.
        border = Util.getScaleValue(5, Constants.yScale);
    }

    /**
     * The label is read from the text table here, so a reset after a language change shows the
     * new language.
     */
    public void reset(int level) {
        this.level = level;
        // Any level other than 0 or 1 gets the HARD label, e.g. 3 shows HARD but is only
        // highlighted when the saved level is also 3.
        switch (level) {
            case 0:
                title = WorldOfCricketCanvas.getTextAtId(TextIds.EASY);
                break;
            case 1:
                title = WorldOfCricketCanvas.getTextAtId(TextIds.MODERATE);
                break;
            default:
                title = WorldOfCricketCanvas.getTextAtId(TextIds.HARD);
                break;
        }
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // Play mode 1 reads the current tournament's settings, every other mode the quick play
        // ones, as the stadium tiles do.
        int savedLevel;
        if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
            savedLevel = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
        } else {
            savedLevel = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
        }
        // isSelected gives the pressed look; a match with the saved level keeps the tile lit after
        // release.
        if (isSelected() || savedLevel == level) {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.selectedDarkPaint);
            // Inset by border on every side, e.g. a width of 184 with border 5 gives an inner
            // rectangle 174 wide at x 5.
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.selectedLightPaint);
            Constants.ARIAL_B.setColor(5);
        } else {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.unSelectedDarkPaint);
            GraphicsUtil.fillRect(border, border, preferWidth - (border << 1), preferHeight - (border << 1), g, Constants.unSelectedLightPaint);
            Constants.ARIAL_B.setColor(6);
        }
        // The title is anchored at the tile's centre point.
        Constants.ARIAL_B.drawString(g, title, preferWidth >> 1, preferHeight >> 1, 272, paintObject);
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

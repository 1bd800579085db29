/*
 * Draws one stadium card for the match settings screen: a background, a frame holding the stadium
 * picture, and a name strip beneath it. load() fixes the card size, reset() must then run to pick
 * the stadium and lay out the frame and strip, and paint() reads the stadium chosen in the current
 * tournament or quick-play settings to pick the highlighted or plain palette. Locked cards always
 * use the plain palette and get an extra download icon. The strip size and border are static, so
 * they are shared by every card.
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

public class MatchSettingMenuStediumCustCtrl extends CustomControl {

    /**
     * Strip position, computed in reset() and used by paint(); zero until reset() runs.
     */
    private int stediumStripX;
    private int stediumStripY;
    /**
     * Static, so each instance's reset() overwrites the value for all cards.
     */
    private static int stediumStripWidth;
    private static int stediumStripHeight;
    private static int border;
    private boolean isUnlocked = false;

    int stediumBgW, stediumBgH;
    int preferHeight, preferWidth;
    int borderW, borderH;
    int stediumImagePaintX, stediumImagePaintY;

    int stediumID = 0;

    /**
     * Runs load() so the card has a size before reset() is called.
     */
    public MatchSettingMenuStediumCustCtrl(int id, int cc) {
        super(id);
        setIdentifier(cc);
        load();
    }

    public void load() {

        // Width is scaled with the vertical factor too, so the card keeps its proportions whatever
        // the screen aspect.
        preferWidth = Util.getScaleValue(184, Constants.yScale);
        preferHeight = Util.getScaleValue(280, Constants.yScale);

        border = Util.getScaleValue(5, Constants.yScale);

    }

    /**
     * Stadium ids 0–2 select the picture whose size drives the layout; any other id keeps the
     * previous picture size and later draws no picture.
     */
    public void reset(boolean check, int stediumElement) {

        this.isUnlocked = check;
        this.stediumID = stediumElement;

        if (stediumID == 0) {
            stediumBgW = Constants.STEDIUM_IMG_MUMBAI.getWidth();
            stediumBgH = Constants.STEDIUM_IMG_MUMBAI.getHeight();
        } else if (stediumID == 1) {
            stediumBgW = Constants.STEDIUM_IMG_KOLKOTTA.getWidth();
            stediumBgH = Constants.STEDIUM_IMG_KOLKOTTA.getHeight();
        } else if (stediumID == 2) {
            stediumBgW = Constants.STEDIUM_IMG_MELBOURNE.getWidth();
            stediumBgH = Constants.STEDIUM_IMG_MELBOURNE.getHeight();
        }

        borderW = preferWidth;
        // Frame height is the picture plus one border above and below; a 150-high picture with
        // border 5 gives 160.
        borderH = stediumBgH + (border << 1);

        stediumImagePaintY = border;

        // Centres the picture horizontally: a card 184 wide with a 160-wide picture gives x = 12.
        stediumImagePaintX = (preferWidth - stediumBgW) >> 1;

        stediumStripX = Util.getScaleValue(5, Constants.yScale);
        // The strip starts 4 scaled units below the frame.
        stediumStripY = borderH + Util.getScaleValue(4, Constants.yScale);

        // Leaves equal margins on both sides; with stripX 5 and width 184 the strip is 174 wide.
        stediumStripWidth = preferWidth - (stediumStripX << 1);
        stediumStripHeight = Util.getScaleValue(50, Constants.yScale);

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    /**
     * Any id outside 0–2 falls back to the Kolkata name.
     */
    public String getStadiumName(int id) {
        switch (id) {
            case 0:
                return StringConstant.STADIUM_MUMBAI;

            case 1:
                return StringConstant.STADIUM_KOLKATA;

            case 2:
                return StringConstant.STADIUM_MELBORNE;
        }

        return StringConstant.STADIUM_KOLKATA;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {

        int tempStediumId = 0;
        // Mode 1 reads the current tournament's settings; every other mode reads the quick-play
        // settings.
        if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
            tempStediumId = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getStediumId();
        } else {
            tempStediumId = MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() ;

        }

        // Plain palette when the card is neither focused nor the chosen stadium, or whenever it is
        // locked, so a locked card never looks highlighted.
        if ((!isSelected() && tempStediumId != stediumID) || (!isUnlocked)) {
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.unSelectedDarkPaint);
            GraphicsUtil.fillRect(0, 0, borderW, borderH, g, Constants.unSelectedLightPaint);

            if (stediumID == 0) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MUMBAI.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            } else if (stediumID == 1) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            } else if (stediumID == 2) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MELBOURNE.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            }

            GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, g, Constants.unSelectedLightPaint);

            Constants.ARIAL_B.setColor(6);
            Constants.ARIAL_B.drawString(g, getStadiumName(stediumID), stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272, paintObject);
        } else {

            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, g, Constants.selectedDarkPaint);
            GraphicsUtil.fillRect(0, 0, borderW, borderH, g, Constants.selectedLightPaint);

            if (stediumID == 0) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MUMBAI.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            } else if (stediumID == 1) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            } else if (stediumID == 2) {
                GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MELBOURNE.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
            }

            GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, g, Constants.selectedLightPaint);

            Constants.ARIAL_B.setColor(5);
            Constants.ARIAL_B.drawString(g, getStadiumName(stediumID), stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272, paintObject);
        }

        if (!isUnlocked) {
            // Places the icon at the card's right edge and 5% down, e.g. y = 14 for a height of
            // 280.
            GraphicsUtil.drawBitmap(g, Constants.STEDIUM_DOWNLAOD_IMAGE.getImage(), getPreferredWidth() + 0, getPreferredHeight() * 5 / 100, 6, paintObject);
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

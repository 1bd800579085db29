/*
 * Draws one country's flag at the control's top-left corner, unscaled, and ignores every touch.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.players.PlayerManager;

/**
 * Flag of one of the two teams in the auto-play popup. AutoPlayMenu sets the country on every
 * reset; the control is sized to the shared flag size.
 */
public class AutoPlayFlags extends CustomControl {
    /**
     * Starts at 0, so until AutoPlayMenu sets it the flag of country 0 is shown; -1 draws nothing
     * because getFlagImage returns null.
     */
    int countryId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(countryId), 0, 0, 0, paintObject);
    }

    @Override
    public int getPreferredHeight() {
        // Sized from the shared flag constants rather than from the bitmap, so every flag gets the
        // same box whatever its image size.
        return Constants.FLAG_HEIGHT;
    }

    @Override
    public int getPreferredWidth() {
        return Constants.FLAG_WIDTH;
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

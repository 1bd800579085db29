/*
 * Draws the close cross at the control's origin and, on a release over it, plays the click sound
 * and closes the auto-play popup through AutoPlayMenu. The pressed look comes from the framework's
 * selection flag, which paint uses to enlarge the cross; the press callback itself does nothing.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.sounds.SoundManager;

/**
 * Close cross of the auto-play popup. A release on it leaves the popup the same way as back.
 */
public class AutoPLayClose extends CustomControl {

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        if (isSelected()) {
            g.save();
            // The pressed cross grows 10% about its centre.
            g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
            GraphicsUtil.drawBitmap(g, Constants.CROSS_IMG.getImage(), 0, 0, 0, paintObject);
            g.restore();
        } else {
            GraphicsUtil.drawBitmap(g, Constants.CROSS_IMG.getImage(), 0, 0, 0, paintObject);
        }
    }

    @Override
    public int getPreferredHeight() {
        return Constants.CROSS_IMG.getHeight();
    }

    @Override
    public int getPreferredWidth() {
        return Constants.CROSS_IMG.getWidth();
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Selection is cleared first, so the cross returns to its normal size even when the
        // release lands off the cross and nothing else happens.
        setSelected(false);
        // The release reaches the control that took the press wherever it ends, so only a release
        // still on the cross closes the popup.
        if (Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
            SoundManager.getInstance().playSound(17);
            // Closing goes through the menu's own back handling, so the cross and the back key
            // leave the popup in the same state.
            AutoPlayMenu.getInstance().OnBackPressed();
        }
    }

    @Override
    public void callpointerDragged(int x, int y) {
    }
}

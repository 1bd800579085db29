/*
 * Contract for a menu screen: lifecycle (load, unload, reset), per-frame update and paint, pointer
 * and back-key input, and a hook for painting a custom control inside a scrolled view box.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface MenuInterface {

    void load();

    void unload();

    void update();

    void paint(Canvas canvas, Paint paintObject);

    void pointerPressed(int x, int y);

    void pointerReleased(int x, int y);

    void pointerDragged(int x, int y);

    void OnBackPressed();
    
    void reset();

	void paintCustomControl(Canvas g, int boxX, int boxY, int contentMinX,
			int viewOrignX, int baseLineY, int viewableHeight,
			Paint paintObject);
}

/*
 * Draws and sizes a menu control by handing its id and identifier to the TestMatchResultMenu
 * singleton, which decides what is painted and how wide and tall it is; the control itself keeps
 * no drawing logic and ignores every pointer callback. Its height is computed from the parent's
 * height, so the control must be attached to a parent before it is measured.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class TestMatchResultMenuCustomControl extends CustomControl {
    public int identifier = 0;
    public int id;
    public boolean isControlSelected =false;
    
    
    public TestMatchResultMenuCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public void paint(Canvas c, Paint paintObject) {
        TestMatchResultMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }
    
    @Override
    public void callpointerDragged(int x, int y) {
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public int getPreferredHeight() {
        return TestMatchResultMenu.getInstance().getCustomHeight(identifier,getParent().getHeight());
    }

    @Override
    public int getPreferredWidth() {
        return TestMatchResultMenu.getInstance().getCustomWidth(identifier);
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
    }
}

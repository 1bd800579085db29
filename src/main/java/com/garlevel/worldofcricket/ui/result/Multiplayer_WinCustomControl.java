/*
 * Custom control whose drawing and size both come from Multiplayer_WinLooseMenu, keyed by
 * identifier. paint passes its id and identifier with origin 0,0 and its preferred size; the
 * pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class Multiplayer_WinCustomControl extends CustomControl{

    public int id;
    public int identifier;
    
    public boolean isControlSelected;
    
    public Multiplayer_WinCustomControl(int id, int identifier){
        this.id= id;
        this.identifier =identifier;
    }

    @Override
    public void paint(Canvas g, Paint p) {

        Multiplayer_WinLooseMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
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

    /**
     * Width and height are looked up on each call, so they follow the menu's current values for
     * this identifier.
     */
    @Override
    public int getPreferredHeight() {
        return Multiplayer_WinLooseMenu.getInstance().getCustomHeight(identifier);
    }

    @Override
    public int getPreferredWidth() {
        return Multiplayer_WinLooseMenu.getInstance().getCustomWidth(identifier);
    }

    @Override
    public int getClassCode() {
       return 0;
    }

}

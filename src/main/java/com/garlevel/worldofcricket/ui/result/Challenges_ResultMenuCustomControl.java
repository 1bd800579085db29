/*
 * Custom control that hands its painting to a result menu and takes its size from
 * Challenges_ResultMenu. It passes its id and identifier straight through to paintCustomControl,
 * drawing at origin 0,0 with its preferred width and height.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class Challenges_ResultMenuCustomControl extends CustomControl{

    public int id;
    public int identifier;
    
    public boolean isControlSelected;
    
    public Challenges_ResultMenuCustomControl(int id, int identifier){
        this.id= id;
        this.identifier =identifier;
    }

    @Override
    public void paint(Canvas g, Paint p) {
        // engine state 34 paints this menu, any other state the inning result
        if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 34) {
            Challenges_ResultMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0,  getPreferredWidth(), getPreferredHeight(), p);
        } else {
            InningResultMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
        }
    }

    /**
     * The pointer callbacks are empty, so this control ignores touch input.
     */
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
     * Size always comes from Challenges_ResultMenu for this identifier, even when paint draws with
     * InningResultMenu.
     */
    @Override
    public int getPreferredHeight() {
        return Challenges_ResultMenu.getInstance().getCustomHeight(identifier);
    }

    @Override
    public int getPreferredWidth() {
        return Challenges_ResultMenu.getInstance().getCustomWidth(identifier);
    }

    @Override
    public int getClassCode() {
       return 0;
    }

}

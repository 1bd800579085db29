/*
 * Draws a flag cell by handing painting to whichever screen singleton matches the current canvas
 * or engine state, passing along the control's id, identifier and preferred size. Width and height
 * are nonzero only for identifier 301, where they are rescaled from the flag constants with 48.
 * The pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

public class PlayerSelectionFlagCustomControl extends CustomControl {

    /**
     * Not read here except to pass unchanged to each paintCustomControl call, together with
     * identifier.
     */
    int id;
    public int identifier;
    public boolean isControlSelected;

    public PlayerSelectionFlagCustomControl(final int id, final int indentifier) {
        this.id = id;
        this.identifier = indentifier;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // Canvas state 24 is checked before any engine state, so it wins whatever the engine state
        // is. Otherwise engine states 30, 39 and 45 pick the painter, and any other engine state
        // draws nothing.
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 24) {
            // Drawing starts at 0,0 with the preferred size, so a control whose identifier is not
            // 301 is painted into a 0 by 0 area.
            AllTeamUpgradeMenu.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
        } else {
            if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 30) {
                PlayerSelection.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);

            } else if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 39){
                BowlerSelection.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
            }else if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 45){
                AllTeamUpgradeMenu.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);

            }
        }
    }

    /**
     * All three pointer handlers are empty, so the control itself ignores touches.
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

    @Override
    public int getPreferredHeight() {
        // Any identifier other than 301 gives a height of 0, and getPreferredWidth follows the
        // same rule.
        if (identifier == 301) {
            return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
        } else {
            return 0;
        }
    }

    @Override
    public int getPreferredWidth() {
        if (identifier == 301) {
            return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48);
        } else {
            return 0;
        }

    }


}

/*
 * A menu control that runs a batch of simulated deliveries when tapped. On release it simulates
 * ballsToSimulate balls of the current match through SimulationHelper, then tells AutoPlayMenu to
 * show the simulated effect, resets the engine view and plays a sound. It paints a shadowed box
 * with its message centered, scaled by 10% while selected. Sizes are scaled from base values using
 * the Constants scale factors.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ai.SimulationHelper;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class AutoPlayButton extends CustomControl{
    String messege;
    int ballsToSimulate;
    /**
     * Field initializers read Constants.xScale and yScale when the control is constructed, so the
     * scales must already be set by then.
     */
    int controlWidth = Util.getScaleValue(300, Constants.xScale);
    /**
     * Used instead of controlWidth when the resource directory is "lres".
     */
    int controlWidth_L = Util.getScaleValue(400, Constants.xScale);
    int controlHeight = Util.getScaleValue(75, Constants.yScale);
    int verticlepadding = Util.getScaleValue(4, Constants.yScale);
    int offset = Util.getScaleValue(4, Constants.yScale);

    public void setBallsToSimulate(int ballsToSimulate) {
        this.ballsToSimulate = ballsToSimulate;
    }

    public void setMessege(String messege) {
        this.messege = messege;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        if(isSelected()){
            g.save();
            // Scales around the control's center in its local coordinates, where drawing starts at
            // 0,0.
            g.scale(1.1f, 1.1f,  getPreferredWidth() >> 1, getPreferredHeight() >> 1 );
            GraphicsUtil.fillDoubleRectWithShaddow(0, 0, getPreferredWidth(), controlHeight,
                    offset, -13683102,
                    -12629366,  g, paintObject);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(g, messege  , getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
            g.restore();
        }
        else {
            GraphicsUtil.fillDoubleRectWithShaddow(0, 0, getPreferredWidth(), controlHeight,
                    offset, -13683102,
                    -12629366,  g, paintObject);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(g, messege, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
        }
    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
        if(Resources.getResDirectory().equalsIgnoreCase("lres"))
            return controlWidth_L;
        return controlWidth;
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Clears the selection first, so the control is drawn unscaled afterwards.
        setSelected(false);
        // Test matches go through simulateTest; every other match type goes through simulate.
        if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
            SimulationHelper.getInst().simulateTest(WorldOfCricketEngine.getInstance().getCurrentMatch() , ballsToSimulate) ;
        }else
            SimulationHelper.getInst().simulate(WorldOfCricketEngine.getInstance().getCurrentMatch() , ballsToSimulate) ;

        AutoPlayMenu.getInstance().setShowSimulatedEffect(true);
        WorldOfCricketEngine.getInstance().resetTheView(false, true);
        SoundManager.getInstance().playSound(17);
    }

    @Override
    public void callpointerDragged(int x, int y) {

    }
}

/*
 * Builds the controls of the batsman-out popup and fixes each one's size once in the constructor,
 * from its identifier and the screen scale. Painting goes to BatsmanOutPopupMenu, except for the
 * container (identifier 251). The container first draws a scrolling pair of backgrounds and the
 * current stump animation from WorldOfCricketEngine, and then the menu paints over them, given the
 * stump's y position. Sizes never change after construction, and the touch callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;

public class BatsmanOutPopupMenuCustomControl extends CustomControl {

    private int preferHeight;
    private int preferWidth;
    /**
     * Scaled once, when the object is built, using the y scale in force at that moment; getStumpY
     * subtracts it from the control's half height.
     */
    int stumpY = Util.getScaleValue(178, Constants.yScale);

    public BatsmanOutPopupMenuCustomControl(int id, int identifier) {
        super(id);
        super.setIdentifier(identifier);
        // An identifier not listed here leaves both sizes at 0.
        switch (identifier) {
            case 250:
                preferWidth = (Constants.FLAG_WIDTH * 30) / 100;
                preferHeight = (Constants.FLAG_HEIGHT * 30) / 100;
                break;
            case 251:
                preferWidth = (Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerWidthPercentage) / 100;
                preferHeight = (Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerHeightPercentage) / 100;
                break;
            case 252:
                if ((Resources.getResDirectory().equals("mres"))) {
                    // The shift halves the button percentage before it is scaled to the screen
                    // width; for example, a percentage of 40 becomes 20, which on a 1280-pixel
                    // screen gives 256 pixels.
                    preferWidth = (Constants.SCREEN_WIDTH * ((BatsmanOutPopupMenu.reViewButtonPercentage_LRES - 5) >> 1)) / 100;
                } else if ((Resources.getResDirectory().equals("lres"))) {
                    preferWidth = (Constants.SCREEN_WIDTH * ((BatsmanOutPopupMenu.reViewButtonPercentage_LRES) >> 1)) / 100;
                } else {
                    preferWidth = (Constants.SCREEN_WIDTH * ((BatsmanOutPopupMenu.reViewButtonPercentage) >> 1)) / 100;
                }
                preferHeight = Util.getScaleValue(50, Constants.yScale);
                break;
            case 996:
            case 997:
                preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.xScale);
                break;
            case 998:
                preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(80.0f, Constants.xScale);
                break;

        }
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // The shared Paint may still hold a lower alpha from earlier drawing, so it is set back to
        // fully opaque before anything is drawn.
        paintObject.setAlpha(255);
        if (super.getIdentifier() != 251) {
            BatsmanOutPopupMenu.getInstance().paintCustomControl(g, super.getId(), super.getIdentifier(), 0, 0,
                    preferWidth, preferHeight, paintObject);
        } else {

            int paintX = (int) BatsmanOutPopupMenu.getInstance().getBgMovingX();

            // Two copies of the background are drawn side by side, the second offset by one
            // background width, and both are shifted by the menu's moving x, so the area stays
            // covered while the background scrolls.
            Constants.drawBg(g, ((getPreferredWidth() >> 1) + paintX) - (Constants.GAME_BG_getWidth() >> 1),
                    (getPreferredHeight() >> 1) - (Constants.GAME_BG_getHeight() >> 1), paintObject);
            Constants.drawBg(g, (Constants.GAME_BG_getWidth() + (getPreferredWidth() >> 1) + paintX) - (Constants.GAME_BG_getWidth() >> 1),
                    (getPreferredHeight() >> 1) - (Constants.GAME_BG_getHeight() >> 1), paintObject);

            WorldOfCricketEngine.getInstance().getStumpsAnimations()
                    .getAnimation(WorldOfCricketEngine.getInstance().getCurrentStumpAnim())
                    .render(g, paintX + (getPreferredWidth() >> 1), getStumpY(),
                            WorldOfCricketEngine.getInstance().getStumpsAnimations(), paintObject, false
                    );

            // This overload also receives the stump y, so the menu can place its own drawing
            // relative to the stumps.
            BatsmanOutPopupMenu.getInstance().paintCustomControl(g, super.getId(), super.getIdentifier(), 0, 0, preferWidth, preferHeight, paintObject, getStumpY());
        }
    }

    private int getStumpY() {
        // Example: a height of 600 and a stumpY of 178 give 300 - 178 = 122; on lres, half of
        // stumpY is added back, giving 122 + 89 = 211.
        int tempY = (getPreferredHeight() >> 1) - stumpY;
        if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
            tempY = (stumpY >> 1) + tempY;
        }
        return tempY;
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

/*
 * Shows a yes/no dialog over the match that either offers the follow-on to the opponent or asks
 * the user whether to declare, chosen by the mode given to setInternalMode. load builds the layout
 * into the container held by MenuHandler, reset fills the prompt and flag for the current mode,
 * and the container then receives the paint and pointer input this singleton forwards. A press
 * only raises a flag in the event handler; the next paint of that button draws it enlarged, clears
 * the flag and runs the follow-on or declare action.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class FollowOnConfirmationMenu implements MenuInterface {

    public static final int FOLLOW_ON_MODE = 0;
    public static final int DECLARE_MODE = 1;

    /**
     * Starts at -1, which every mode check treats like DECLARE_MODE because only FOLLOW_ON_MODE is
     * tested; set the mode before reset so the text and flag match it.
     */
    private int internalMode = -1;

    /**
     * Country whose flag the flag control draws; reset sets it to the opponent in follow-on mode
     * and to the user otherwise.
     */
    int CountryId = 0;
    public static final int FLAG_CONTROL_ID = 8;
    public static final int FLAG_CONTROL_INDENTIFIER = 503;

    public static final int BATTING_CONTROL_ID = 5;
    public static final int BATTING_CONTROL_INDENTIFIER = 504;

    public static final int BOWLING_CONTROL_ID = 6;
    public static final int BOWLING_CONTROL_INDENTIFIER = 505;

    int battingOuterColor = 0xffbd9019;
    int battingInnerColor = 0xffffbc27;

    int bowlingOuterColor = 0xff2e3869;
    int bowlingInnerColor = 0xff3f498e;
    /**
     * Inset passed to fillDoubleRectWithText: the base value 4 scaled by the vertical screen scale
     * so it keeps its proportion at other resolutions.
     */
    private int offset = Util.getScaleValue(4, Constants.yScale);

    public void setInternalMode(int mode) {
        internalMode = mode;
    }

    public int getInternalMode() {
        return internalMode;
    }

    private static FollowOnConfirmationMenu instance;

    /**
     * Lazily creates the shared instance on first call; later calls return the same object, so the
     * mode and press flags persist between showings.
     */
    public static FollowOnConfirmationMenu getInstance() {

        if (instance == null) {
            instance = new FollowOnConfirmationMenu();
        }
        return instance;
    }

    @Override
    public void update() {
    }

    @Override
    public void paint(Canvas c, Paint paintObject) {

        // Semi-transparent black (alpha 0x99) dims the whole screen behind the dialog; alpha is
        // then set back to opaque so the container is not drawn faded.
        paintObject.setColor(0x99000000);
        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
        paintObject.setAlpha(255);

        MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().paintUI(c, paintObject);

    }

    @Override
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerPressed(x, y);
    }

    @Override
    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerDragged(x, y);
    }

    @Override
    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerReleased(x, y);
    }

    @Override
    public void OnBackPressed() {

    }

    @Override
    public void load() {
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);

            // The layout is authored for 1280x800 and scaled to the real screen size while
            // loading, using the font registered just above.
            MenuHandler.getInstance().setFollowOnConfirmationMenuContainer(Util.loadContainer(GTantra.getFileByteData("/wonTossScreen.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
            MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event ids 4 and 0 count as a press; the flag test makes repeated events
                    // before the next paint play the sound once and queue a single action.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        switch (event.getSource().getId()) {
                            case BATTING_CONTROL_ID:
                                if (!yesPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    yesPressed = true;
                                }
                                break;

                            case BOWLING_CONTROL_ID:
                                if (!noPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    noPressed = true;
                                }
                                break;

                        }
                    }
                }
            });
        } catch (Exception e) {
        }
        // Drops the resources registered for loading; this and the styling below run after the try
        // block whether or not loading succeeded.
        ResourceManager.getInstance().clear();

        // Control 2 gets a solid dark-blue fill and white border in both normal and selected
        // states; control 4 gets a translucent black fill with a white border.
        Control control = Util.findControl(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer(), 2);
        control.setBgColor(0xff353d6b);
        control.setSelectionBgColor(0xff353d6b);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);
        control.setBgType(2);
        control = Util.findControl(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer(), 4);
        control.setBorderColor(0xffffffff);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);

        Util.reallignContainer(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer());
    }

    @Override
    public void unload() {
        MenuHandler.getInstance().setFollowOnConfirmationMenuContainer(null);

    }

    @Override
    public void reset() {

        // Follow-on mode names and flags the opponent; any other mode shows the declare question
        // with the user's flag.
        if (getInternalMode() == FOLLOW_ON_MODE) {
            CountryId = Constants.OPP_COUNTRY_ID;
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer(), 3);
            textControl.setPallate(0);
            textControl.setSelectionPallate(0);
            textControl.setText(StringConstant.Give_Follow_On_To + " " + PlayerManager.getCountryShortName(CountryId));
        } else {
            CountryId = Constants.USER_COUNTRY_ID;
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer(), 3);
            textControl.setPallate(0);
            textControl.setSelectionPallate(0);
            textControl.setText(StringConstant.WOULD__YOU_LIKE_TO_DECLARE_INNINGS);
        }

        // The prompt text differs between modes, so the container is realigned after it is set.
        Util.reallignContainer(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer());

    }

    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
            case BATTING_CONTROL_ID:
                if (yesPressed) {
                    // Draw the pressed button enlarged once, then act on it
                    c.save();
                    // Scales by 10% around the button's centre so it grows in place; e.g. a 200x80
                    // button at 0,0 pivots on (100,40) and is drawn as 220x88 over the same
                    // centre.
                    c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
                    c.restore();
                    // Clearing the flag before the action means the enlarged frame is drawn once
                    // and the action runs once per press.
                    yesPressed = false;
                    onyesPressed();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);

                }
                break;
            case BOWLING_CONTROL_ID:
                if (noPressed) {
                    c.save();
                    c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, c, paintObject);
                    c.restore();
                    // Same one-frame pattern as the yes button: flag cleared first, then the no
                    // action.
                    noPressed = false;
                    onNoPressed();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, c, paintObject);
                }
                break;
            case FLAG_CONTROL_ID:
                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, paintObject);
                break;

        }
    }

    /**
     * Written by the event handler and consumed by paintCustomControl, shared between them through
     * this instance.
     */
    private boolean yesPressed = false, noPressed = false;

    private void onyesPressed() {
        if (getInternalMode() == FOLLOW_ON_MODE) {
            // Accepting the follow-on marks it on the current match, then reloads gameplay through
            // canvas state 4.
            WorldOfCricketEngine.getInstance().getCurrentMatch().setFollowon(true);
            WorldOfCricketCanvas.IsReloadingGameplay = true;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
        } else {
            // In declare mode, yes hands over to the engine's declareInnings with no canvas change
            // here.
            WorldOfCricketEngine.getInstance().declareInnings();

        }
    }

    private void onNoPressed() {
        if (getInternalMode() == FOLLOW_ON_MODE) {
            // Declining the follow-on reloads gameplay the same way as accepting, but without
            // setting follow-on on the match.
            WorldOfCricketCanvas.IsReloadingGameplay = true;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
        } else {
            // Declining to declare moves the engine to state 28 instead of changing the canvas
            // state.
            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        }
    }

}

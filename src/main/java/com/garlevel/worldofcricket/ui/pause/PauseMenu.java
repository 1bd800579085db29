/*
 * Runs the in-match pause overlay: it loads a menu layout, routes its button events to engine and
 * canvas state changes, and draws two sound toggle buttons (music and SFX) on top of it. The
 * expected order is that load() builds the container and fixes the button geometry, reset()
 * relabels rows for the current play mode, and pauseButtonClicked() starts the buttons flying out
 * from the pause button. paint() then advances the animations frame by frame. Touch input is
 * ignored until every animation flag is idle. Any button that leaves the menu calls
 * goToBackState(), and once the buttons have fallen back, the menu resumes play or opens the
 * autoplay menu. Button positions are shared with other code through Constants.MUSIX_X/Y and
 * SFX_X/Y, and the container is held by MenuHandler.
 */
package com.garlevel.worldofcricket.ui.pause;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.ParabolicPath;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

public class PauseMenu implements MenuInterface {

    /*
     * Container ids
     */
    private static final int PAUSE_TITLE_ID = 0x02;
    /**
     * Ids of rows in the loaded layout; the event handler switches on the source control's id and
     * Util.findControl looks rows up by these same values.
     */
    private static final int RESUME_ID = 0x04;

    private static final int AUTOPLAY_ID = 0x06;
    private static final int UPGRADE_ID = 0x08;

    private static final int RESTART_ID = 0x0A;
    private static final int HOME_ID = 0x0C;
    /**
     * Handled as a share action in the event switch; the AUTOPLAY row also shares when the play
     * mode is 2.
     */
    private static final int SHARE_ID = 0xF;

    /**
     * Lazily created single instance; every access goes through getInstance().
     */
    private static PauseMenu instance;

    /**
     * isStartAnim is true while the sound buttons travel out and isEndAnim while they travel back.
     * The two container flags are set by container events 5 and 6 and must both be true before
     * input is accepted.
     */
    private boolean isStartAnim = false;
    boolean isContainerStartAnimOver = false;
    boolean isContainerEndAnimOver = false;
    private boolean isStartAnimOver = false;
    private boolean isEndAnim = false;

    /**
     * Centre of the pause button, computed in load(); both animations start from or return to this
     * point.
     */
    private int buttonInitedX;
    private int buttonInitedY;

    /**
     * Straight-line paths used for the fly-out; each runs from the pause button centre to the
     * resting position of its button.
     */
    private LineWalker lineMusicOnOff = new LineWalker();
    private LineWalker lineSFXOnOff = new LineWalker();

    /**
     * Arc paths used on close, from the current button position back to the pause button centre.
     */
    private ParabolicPath projectileMusicOnOff = new ParabolicPath();
    private ParabolicPath projectileSFXOnOff = new ParabolicPath();
    /**
     * Index into angleArray; during the close animation it advances each frame and wraps to 0 when
     * it reaches 8, so it stays within 0..7.
     */
    private int counter;
    private int[] angleArray = { 0, 45, 90, 135, 180, 225, 270, 315, 360 };

    /**
     * Fade level for the close animation; reset to 255 whenever the menu is reset or closed.
     */
    private int alphaValue = 255;
    /**
     * Distance from the pause button centre to each sound button, scaled for screen height.
     */
    private int RADIUS = Util.getScaleValue(130, Constants.yScale);
    /**
     * Current drawn centres of the two sound buttons; paintSoundButton moves them, and the pointer
     * handlers hit-test against them.
     */
    private int musicX;
    private int musicY;
    private int sfxX;
    private int sfxY;
    /**
     * True while a finger is held on that button; this selects the pressed artwork and the shifted
     * icon.
     */
    private boolean isPressSFXButton;
    private boolean isPressMusicButton;
    /**
     * Cleared by reset() so that update() saves game data once after the fly-out finishes.
     */
    private boolean isSaved  = true;
    /**
     * -1 means no pending action; AUTOPLAY_ID means the autoplay menu opens once the close
     * animation ends instead of gameplay resuming.
     */
    int colntrolClicked = -1;

    private PauseMenu() {
    }

    /**
     * The null check is not synchronized, so the first call is expected from the single game
     * thread.
     */
    public static PauseMenu getInstance() {
        if (instance == null) {
            instance = new PauseMenu();
        }
        return instance;
    }

    @Override
    public void update() {

        // Waits until both fly-out paths are over, so the save happens after the opening
        // animation. The isSaved flag limits it to one save per reset(), and the save is skipped
        // if Constants.isDataSaveCalled shows a save already ran.
        if (isSaved == false && lineMusicOnOff.isOver() && lineSFXOnOff.isOver()) {
            if (!Constants.isDataSaveCalled) {
                Constants.saveGameData(false);
            }

            isSaved = true;
        }

    }

    @Override
    public void paint(Canvas c, Paint p) {
        // The container is drawn first so that the sound buttons appear above the menu rows.
        MenuHandler.getInstance().getPauseMenuContainer().paintUI(c, p);
        paintSoundButton(c, p);

        // In play mode 3, row 4 acts as Declare; when the current inning is not batting it gets a
        // translucent grey overlay, matching reset() making it unselectable.
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            Control declareControl = ((Container) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 1))
                    .getChild(4));

            if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                p.setColor(0x33cccccc);
                GraphicsUtil.fillRect(Util.getActualX(declareControl), Util.getActualY(declareControl), declareControl.getWidth(),
                        declareControl.getHeight(), c, p);
            }
        }
    }

    /**
     * Clears press and animation flags and starts the fly-out. This relies on load() having set
     * buttonInitedX/Y and the Constants target positions; before that, all of them are 0.
     */
    public void pauseButtonClicked() {
        isPressSFXButton = false;
        isPressMusicButton = false;
        isStartAnimOver = false;
        isStartAnim = false;
        isEndAnim = false;
        isStartAnim = true;

        // Both buttons start at the same centre and walk to their own targets, so they appear to
        // spread out from the pause button.
        lineMusicOnOff.init(buttonInitedX, buttonInitedY, Constants.MUSIX_X, Constants.MUSIX_Y);
        lineSFXOnOff.init(buttonInitedX, buttonInitedY, Constants.SFX_X, Constants.SFX_Y);

    }

    @Override
    public void load() {

        // Duration of the fly-out; it is set before any init() call made by pauseButtonClicked().
        lineMusicOnOff.setMaxTime(250f);
        lineSFXOnOff.setMaxTime(250f);

        // Must run before the rest of this method, which reads the container that this call
        // installs into MenuHandler.
        loadContainer();

        ScrollableContainer container = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 1));

        container.setWidthWeight(20);
        container.setBgColor(0xffffffff);
        container.setSelectionBgColor(-1);
        container.setBorderColor(0xffffffff);
        container.setSelectionBorderColor(0xffffffff);

        ((LinearLayout) container.getLayout()).setPadding(1);
        container.getRelativeLocation().setAdditionalPaddingY(Util.getScaleValue(55, Constants.yScale));

        // Each row gets a fixed scaled height of 75 and pulls its label 45 scaled units left. Row
        // 0 is the title, with a blue background and a thin translucent border. The other rows
        // share a dark background with no border.
        for (int i = 0; i < container.getSize(); i++) {
            container.getChild(i).setSizeSettingY(2);
            container.getChild(i).setHeight(Util.getScaleValue(75, Constants.yScale));

            ((Container) container.getChild(i)).getChild(0).getRelativeLocation().setAdditionalPaddingX(Util.getScaleValue(-45, Constants.yScale));

            if (i == 0) {
                container.getChild(i).setSelectionBgColor(0xff353d6b);
                container.getChild(i).setBgColor(0xff353d6b);

                container.getChild(i).setBorderThickness(1);
                container.getChild(i).setBorderColor(0x64ffffff);
                container.getChild(i).setSelectionBorderColor(0x64ffffff);

            } else {
                container.getChild(i).setSelectionBgColor(0xff0a1d17);
                container.getChild(i).setBgColor(0xff0a1d17);
                container.getChild(i).setBorderThickness(0);
                container.getChild(i).setBorderColor(0xffffffff);
                container.getChild(i).setSelectionBorderColor(0xffffffff);

            }

            // Row 0 and the last row get distinct background types, so the top and bottom of the
            // list render differently from the middle rows.
            if (i == 0) {
                container.getChild(i).setBgType(8);
            }
            if (i == container.getSize() - 1) {
                container.getChild(i).setBgType(7);

            }
        }

        // Labels are set before reallignContainer so that layout is computed with the final text.
        setText();

        Util.reallignContainer(MenuHandler.getInstance().getPauseMenuContainer());

        int pauseButtonW = Constants.SOUND_BUTTON_SELECTION_BG.getWidth();

        // The centre sits half a button width plus padding in from the top-right corner. For
        // example, a 100-wide button, padding 20 and screen width 1280 give x = 1280 - (50 + 20) =
        // 1210 and y = 20 + 50 = 70.
        buttonInitedX = (Constants.SCREEN_WIDTH - ((pauseButtonW >> 1) + Constants.PAUSE_RESUME_BUTTON_PADDING));
        buttonInitedY = Constants.PAUSE_RESUME_BUTTON_PADDING + (pauseButtonW >> 1);

        // The right shift by 14 divides out a 16384 scale on the trig values. For example, with
        // RADIUS 130 and a cos result of -15396, the offset is (130 * -15396) >> 14 = -123, so
        // MUSIX_X would be 1210 - 123 = 1087. SFX uses a different angle, so the two buttons land
        // apart on the same circle.
        Constants.MUSIX_X = buttonInitedX + ((RADIUS * ProjectileMotion.cos(160)) >> 14);
        Constants.MUSIX_Y = buttonInitedY + ((RADIUS * ProjectileMotion.sin(160)) >> 14);

        Constants.SFX_X = buttonInitedX + ((RADIUS * ProjectileMotion.cos(115)) >> 14);
        Constants.SFX_Y = buttonInitedY + ((RADIUS * ProjectileMotion.sin(115)) >> 14);

    }

    /**
     * Rows 0 to 5 get fixed labels by index; later rows keep their layout text but still get the
     * font and palette.
     */
    public void setText() {
        ScrollableContainer container = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 1));

        for (int i = 0; i < container.getSize(); i++) {
            switch (i) {
                case 0:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.PAUSE);
                    break;
                case 1:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.RESUME);
                    break;
                case 2:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.AUTO_PLAY);
                    break;
                case 3:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.UPGRADE);
                    break;
                case 4:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.RESTART);
                    break;
                case 5:
                    ((TextControl) ((Container) container.getChild(i)).getChild(0)).setText(StringConstant.HOME);
                    break;
                default:
                    break;
            }

            // The title row uses palette 0x35 and the button rows use 0x09, both in the same bold
            // font.
            if (i == 0) {
                ((TextControl) ((Container) container.getChild(i)).getChild(0)).setFont(Constants.ARIAL_B);
                ((TextControl) ((Container) container.getChild(i)).getChild(0)).setPallate(0x35);
            } else {
                ((TextControl) ((Container) container.getChild(i)).getChild(0)).setFont(Constants.ARIAL_B);
                ((TextControl) ((Container) container.getChild(i)).getChild(0)).setPallate(0x09);
            }
        }
    }

    /**
     * Loads the menu and attaches the event manager that drives every button.
     */
    private void loadContainer() {

        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            // The layout is authored for 1280x800 and scaled to the actual screen size.
            MenuHandler.getInstance().setPauseMenuContainer(
                    Util.loadContainer(GTantra.getFileByteData("/pauseMenu.menuex", CricketGameActivity.getInstance()), 1280,
                            800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

            MenuHandler.getInstance().getPauseMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event e) {
                    // Event 5 marks the opening container animation as done. If the tutorial is at
                    // step 17, the tutorial's input block is placed over the autoplay row and
                    // tutorial input is enabled.
                    if (e.getEventId() == 5) {
                        isContainerStartAnimOver = true;

                        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 17) {
                            int x = Util.getActualX(PauseMenu.getInstance().getAutoPlayButton());
                            int y = Util.getActualY(PauseMenu.getInstance().getAutoPlayButton());
                            int w = PauseMenu.getInstance().getAutoPlayButton().getWidth();
                            int h = PauseMenu.getInstance().getAutoPlayButton().getHeight();
                            FtueManager.getInstance().setFtueBlockSize(x, y, w, h);
                            FtueManager.getInstance().setFtueInputEnable(true);
                        }
                    } else if (e.getEventId() == 6) {
                        isContainerEndAnimOver = true;
                    } else if (e.getEventId() == 4 || e.getEventId() == 0) {
                        int id = e.getSource().getId();
                        String shareBody = "";

                        switch (id) {

                            // Starts the close animation and resumes the engine; clearing
                            // colntrolClicked makes the animation end in resumeGamePlay().
                            case RESUME_ID:
                                goToBackState();
                                WorldOfCricketEngine.getInstance().onResume();
                                colntrolClicked = -1;

                                SoundManager.getInstance().playSound(17);

                                break;
                            case AUTOPLAY_ID:
                                // in this play mode the button shows "Share" instead of "Auto Play"
                                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                                    goToBackState();
                                    SoundManager.getInstance().playSound(17);

                                    shareBody = "https://play.google.com/store/apps/details?id=com.garlevel.worldofcricket";
                                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "World Of Cricket (Open it in Google Play Store to Download the Application)");
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                    CricketGameActivity.getInstance().startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                } else {
                                    // Only records the choice; openAutoplayMenu() runs from
                                    // paintSoundButton once both buttons have fallen back.
                                    colntrolClicked = AUTOPLAY_ID;
                                    goToBackState();
                                    SoundManager.getInstance().playSound(17);
                                }
                                break;

                            // isEndAnim is cleared right after goToBackState starts, so the close
                            // animation is cut off and neither follow-up runs. The engine moves
                            // straight to state 45 instead.
                            case UPGRADE_ID:
                                goToBackState();
                                WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
                                isEndAnim = false;
                                AllTeamUpgradeMenu.getInstance().setUserCurrentScreenId(-1);
                                WorldOfCricketEngine.setWorldOfCricketEngineState(45);
                                SoundManager.getInstance().playSound(17);
                                break;

                            // The extra-ball offer is reset before the mode check, so it is
                            // cleared for both Declare and Restart.
                            case RESTART_ID:

                                WatchVideoGetExtraBall.getWatchVideoGetExtraBall().reset();
                                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                                    // in this play mode the button is "Declare"
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                        FollowOnConfirmationMenu.getInstance().setInternalMode(1);
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(47);
                                        goToBackState();
                                        WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
                                    }
                                } else {
                                    // Outside play mode 3, a rewarded video is requested and the
                                    // match restarts. In mode 3 with the inning not batting, only
                                    // the click sound plays and the menu stays open.
                                    CricketGameActivity.getInstance().showRewardedAddVideo();
                                    goToBackState();
                                    WorldOfCricketEngine.getInstance().onRestart();
                                }
                                SoundManager.getInstance().playSound(17);
                                break;

                            // The canvas is sent to state 5, with state 2 queued for after
                            // loading.
                            case HOME_ID:

                                goToBackState();

                                OnHomePressed();

                                WatchVideoGetExtraBall.getWatchVideoGetExtraBall().reset();
                                SoundManager.getInstance().playSound(17);

                                break;
                            // Opens the platform share chooser with a plain-text subject and body,
                            // then closes the menu.
                            case SHARE_ID:

                                shareBody = "https://play.google.com/store/apps/details?id=com.garlevel.worldofcricket";
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "World Of Cricket (Open it in Google Play Store to Download the Application)");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                CricketGameActivity.getInstance().startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                SoundManager.getInstance().playSound(17);
                                goToBackState();

                                break;

                            default:
                                break;
                        }
                    }
                }
            });

        } catch (Exception e) {

        }
        // Sits outside the try, so font resources are cleared whether or not loading succeeded.
        ResourceManager.getInstance().clear();
    }

    /**
     * Hands control to the canvas, which moves to its next state after it finishes loading.
     */
    private void OnHomePressed() {
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
    }

    @Override
    public void unload() {

        // Drops the container; getInstance() keeps the same object, so load() must run again
        // before this menu is used.
        MenuHandler.getInstance().setPauseMenuContainer(null);

    }

    @Override
    public void pointerPressed(int x, int y) {

        // Input is ignored while a sound-button animation runs or either container animation is
        // still pending.
        if (isEndAnim || isStartAnim || isContainerEndAnimOver == false || isContainerStartAnimOver == false) {
            return;
        }

        // Sound buttons can only be pressed after the fly-out; each hit box is one selection
        // background centred on the current button position.
        if (isStartAnimOver) {
            if (Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                    Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
                isPressMusicButton = true;

            } else if (Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                    Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
                isPressSFXButton = true;
            }
        }

        // The touch is always passed on to the container as well, so menu rows still respond.
        MenuHandler.getInstance().getPauseMenuContainer().pointerPressed(x, y);
    }

    @Override
    public void pointerReleased(int x, int y) {
        if (isEndAnim || isStartAnim || isContainerEndAnimOver == false || isContainerStartAnimOver == false) {
            return;
        }

        // The toggle fires on release inside the button, whatever its pressed state, and plays the
        // click sound first.
        if (isStartAnimOver) {
            if (Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                    Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
                SoundManager.getInstance().playSound(17);
                SoundManager.getInstance().musicSwitchToggle();
                isPressMusicButton = false;
            } else if (Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                    Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
                SoundManager.getInstance().playSound(17);
                SoundManager.getInstance().soundSwitchToggle();
                isPressSFXButton = false;
            }
        }

        MenuHandler.getInstance().getPauseMenuContainer().pointerReleased(x, y);

    }

    @Override
    public void pointerDragged(int x, int y) {

        if (isEndAnim || isStartAnim || isContainerEndAnimOver == false || isContainerStartAnimOver == false) {
            return;
        }

        // Moving off a button clears its pressed look, so a later release elsewhere leaves its
        // state unchanged.
        if (!Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
            isPressMusicButton = false;
        }

        if (!Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1),
                Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), x, y)) {
            isPressSFXButton = false;
        }

        MenuHandler.getInstance().getPauseMenuContainer().pointerDragged(x, y);

    }

    @Override
    public void reset() {
        // isContainerEndAnimOver is set true here so that only the opening container animation
        // (event 5) still gates input.
        alphaValue = 255;
        isContainerStartAnimOver = false;
        isContainerEndAnimOver = true;

        // Sound ids 1 and 2 are stopped individually before everything else is stopped.
        if (SoundManager.getInstance().isPlaying(1)) {
            SoundManager.getInstance().stopSound(1);
        }

        if (SoundManager.getInstance().isPlaying(2)) {
            SoundManager.getInstance().stopSound(2);
        }

        SoundManager.getInstance().stopSoundAndMusic(true);

        ScrollableContainer container = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 1));

        // Row 2 reads Share in play mode 2 and Auto Play otherwise, matching the AUTOPLAY branch
        // in the event handler.
        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
            ((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(StringConstant.SHARE);
        } else {
            ((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(StringConstant.AUTO_PLAY);
        }

        // In play mode 3, row 4 becomes Declare and is selectable only while the current inning is
        // batting; in other modes it is a selectable Restart.
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                ((Container) container.getChild(4)).setSelectable(false);
            } else {
                ((Container) container.getChild(4)).setSelectable(true);
            }

            ((TextControl) ((Container) container.getChild(4)).getChild(0)).setText(StringConstant.DECLARE);
        } else {
            ((Container) container.getChild(4)).setSelectable(true);
            ((TextControl) ((Container) container.getChild(4)).getChild(0)).setText(StringConstant.RESTART);
        }

        Util.reallignContainer(MenuHandler.getInstance().getPauseMenuContainer());

        // Arms the one-time save that update() performs after the fly-out.
        isSaved = false;

    }

    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint p) {

    }

    @Override
    public void OnBackPressed() {

        // Uses the same gate as touch input, so Back is ignored mid-animation.
        if (isEndAnim || isStartAnim || isContainerEndAnimOver == false || isContainerStartAnimOver == false) {
            return;
        }

        // Back is blocked during tutorial step 17, which needs the autoplay row to be tapped.
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 17) {
            return;
        }

        // Queues a resume click instead of acting directly, so Back goes through the same handler
        // as the Resume row.
        EventQueue.getInstance().addEvent(new Event(0, Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), RESUME_ID), null));

        // Cleared until the container reports event 6, which blocks further input while the menu
        // closes.
        isContainerEndAnimOver = false;

        goToBackState();

    }

    /**
     * Launches both buttons from their current positions back to the pause button centre;
     * paintSoundButton picks the follow-up action once both have landed.
     */
    private void goToBackState() {
        isStartAnimOver = false;
        isEndAnim = true;
        alphaValue = 255;
        // Music and SFX pass different values (40 and 20) as the fifth argument, so their return
        // arcs differ.
        projectileMusicOnOff.ballInit(musicX, musicY, buttonInitedX, buttonInitedY, 40, 00);
        projectileSFXOnOff.ballInit(sfxX, sfxY, buttonInitedX, buttonInitedY, 20, 00);
    }

    private void paintSoundButton(Canvas c, Paint p) {

        // Starts each frame at full opacity, because the close branch below changes alpha.
        p.setAlpha(0xff);
        // Animation advances inside paint, so its pace follows the paint rate. Each position is
        // read before update(), and once a path is over it snaps to the exact end point.
        if (isStartAnim) {

            if (lineMusicOnOff.isOver() == false) {
                musicX = lineMusicOnOff.getX();
                musicY = lineMusicOnOff.getY();

                lineMusicOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);

                if (lineMusicOnOff.isOver()) {
                    musicX = lineMusicOnOff.getFinalX();
                    musicY = lineMusicOnOff.getFinalY();
                }
            }

            if (lineSFXOnOff.isOver() == false) {
                sfxX = lineSFXOnOff.getX();
                sfxY = lineSFXOnOff.getY();

                lineSFXOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
                if (lineSFXOnOff.isOver()) {
                    sfxX = lineSFXOnOff.getFinalX();
                    sfxY = lineSFXOnOff.getFinalY();
                }
            }

            // Once both walkers are done, pointer hit-testing on the sound buttons is enabled.
            if (lineMusicOnOff.isOver() && lineSFXOnOff.isOver()) {
                isStartAnim = false;
                isStartAnimOver = true;
            }

        } else if (isEndAnim) {
            if (!projectileMusicOnOff.hasFall()) {
                musicX = projectileMusicOnOff.getShadowX();
                musicY = projectileMusicOnOff.getShadowY();

                projectileMusicOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
            }

            if (!projectileSFXOnOff.hasFall()) {
                sfxX = projectileSFXOnOff.getShadowX();
                sfxY = projectileSFXOnOff.getShadowY();

                projectileSFXOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
            }

            // Both follow-up methods clear isEndAnim, so this choice runs only once per close.
            if (projectileSFXOnOff.hasFall() && projectileMusicOnOff.hasFall()) {

                if (colntrolClicked != -1) {
                    openAutoplayMenu();
                    colntrolClicked = -1;
                } else {
                    resumeGamePlay();    
                }

            }

        }

        // During close, alphaValue drops by 5 per frame and is held at 10 once it reaches 0 or
        // below. For example, at 50 the paint alpha is 50 * 255 / 100 = 127.
        if (isEndAnim) {

            alphaValue -= 5;

            counter++;
            if (counter >= angleArray.length - 1) {
                counter = 0;
            }

            if (alphaValue <= 0) {
                alphaValue = 10;
            }

            p.setAlpha((alphaValue * 255) / 100);
            paintMusicButton(c, p, musicX, musicY, angleArray[counter]);
            paintSFXButton(c, p, sfxX, sfxY, angleArray[counter]);

            p.setAlpha(0xff);

        } else {

            // When neither closing nor fading, the buttons are drawn at their current positions at
            // full opacity.
            paintMusicButton(c, p, musicX, musicY, 0);
            paintSFXButton(c, p, sfxX, sfxY, 0);

        }

    }

    /**
     * Moves the pause button back in and switches the engine to state 43.
     */
    private void openAutoplayMenu() {
        WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
        isEndAnim = false;
        WorldOfCricketEngine.setWorldOfCricketEngineState(43);
    }

    /**
     * Public so that other code can end the pause; it moves the pause button in and sets engine
     * state 28.
     */
    public void resumeGamePlay() {
        WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
        isEndAnim = false;
        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
    }

    /**
     * When pressed, the selection background is drawn and the icon is shifted down by
     * SHIFT_SELECTION_BUTTON. The icon reflects whether music is off.
     */
    private void paintMusicButton(Canvas c, Paint p, int x, int y, int angle) {

        if (isPressMusicButton) {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, 0, 80, p);
            if (!SoundManager.getInstance().isMusicOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_ON.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, p);
            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_OFF.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, p);
            }
        } else {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_BG.getImage(), x, y, 0, 80, p);
            if (!SoundManager.getInstance().isMusicOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_ON.getImage(), x, y, 0, 80, p);
            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_OFF.getImage(), x, y, 0, 80, p);
            }
        }

    }

    /**
     * Same layout as the music button, but the icon follows the sound-effects switch.
     */
    private void paintSFXButton(Canvas c, Paint p, int x, int y, int angle) {

        if (isPressSFXButton) {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, 0, 80, p);
            if (!SoundManager.getInstance().isSoundOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_ON.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, p);
            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_OFF.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, p);
            }
        } else {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_BG.getImage(), x, y, 0, 80, p);
            if (!SoundManager.getInstance().isSoundOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_ON.getImage(), x, y, 0, 80, p);
            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_OFF.getImage(), x, y, 0, 80, p);
            }
        }

    }

    /**
     * The tutorial uses this to position its highlight block over the autoplay row when the
     * container finishes opening.
     */
    public Control getAutoPlayButton() {
        return Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), AUTOPLAY_ID);
    }

}

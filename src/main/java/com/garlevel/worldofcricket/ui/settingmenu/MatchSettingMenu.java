/*
 * Runs the match-setting screen, where the player picks a stadium, a number of overs, a difficulty
 * and a series length before a match starts. A layout loaded from settingMenu.menuex is stored in
 * MenuHandler, and an event listener on it maps control ids to changes in the active
 * MatchSettingInformation. Purchases go through Android dialogs and the Wallet. Two settings
 * objects, one for quick play and one for test matches, are chosen by the current play mode and
 * persisted as serialized records. load() must run before reset() or any method that looks
 * controls up, and unload() clears the container again.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Singleton menu with two states: the settings layout, and the same layout dimmed under an
 * overs-unlock popup that then takes all pointer input.
 */
public class MatchSettingMenu implements MenuInterface {

    /**
     * Created lazily by getInstance() and never cleared here, so the button objects and
     * backStateToSet survive unload() and load().
     */
    private static MatchSettingMenu instance;

    /**
     * Holds MATCH_SETTING_STATE or OVERS_UNLOCK_STATE and starts at 0, the settings state; reset()
     * forces it back to the settings state.
     */
    private int currentState;
    /**
     * Identifier constants from 200 to 215 for overs, difficulty, series and title; this class
     * reads none of them, because its event handling matches layout control ids instead.
     */
    public static final int MATHC_OVERS_2_IDENTIFIER = 203;
    public static final int MATHC_OVERS_5_IDENTIFIER = 204;
    public static final int MATHC_OVERS_10_IDENTIFIER = 205;
    public static final int MATHC_OVERS_20_IDENTIFIER = 206;
    public static final int MATHC_OVERS_30_IDENTIFIER = 207;
    public static final int MATHC_OVERS_50_IDENTIFIER = 208;
    public static final int DIFFCULTY_EASY_IDENTIFIER = 209;
    public static final int DIFFCULTY_MEDIUM_IDENTIFIER = 210;
    public static final int DIFFCULTY_HARD_IDENTIFIER = 211;
    public static final int SERIES_1_IDENTIFIER = 212;
    public static final int SERIES_2_IDENTIFIER = 213;
    public static final int SERIES_3_IDENTIFIER = 214;
    public static final int TITLE_IDENTIFIER = 215;

    /**
     * Values of currentState; paint, pointer and back handling switch on them.
     */
    public static final int MATCH_SETTING_STATE = 0;
    public static final int OVERS_UNLOCK_STATE = 1;

    public static final int STEDIUM_1_IDENTIFIER = 200;
    public static final int STEDIUM_2_IDENTIFIER = 201;
    public static final int STEDIUM_3_IDENTIFIER = 202;
    
    /**
     * Canvas state used by OnBackPressed; only the value 9 is acted on, and the default -1 or any
     * other value sends the back action to canvas state 2.
     */
    int backStateToSet = -1;

    private MatchSettingMenu() {
    }

    /**
     * Callers set this before opening the screen to choose where the back button leads.
     */
    public void setBackStateToSet(int backStateToSet) {
        this.backStateToSet = backStateToSet;
    }
    
    /**
     * Returns the single shared menu, building it on the first call.
     */
    public static MatchSettingMenu getInstance() {
        if (instance == null) {
            instance = new MatchSettingMenu();
        }
        return instance;
    }

    /**
     * Nothing changes per frame; every setting change happens inside pointer and dialog handlers.
     */
    @Override
    public void update() {
    }

    /**
     * Draws the settings screen; in the unlock state it draws the same screen and then covers it
     * with a dark fill and the popup.
     */
    @Override
    public void paint(Canvas c, Paint paintObject) {
        switch (currentState) {
        case MATCH_SETTING_STATE:
            
          // Shifting the screen size right by one gives its centre, so on a 1280 by 800 screen the
          // background is drawn around 640, 400.
          GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
                    Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
                    80, paintObject);
          
            MenuHandler
                    .getInstance()
                    .getMatchSettingMenuContainer()
                    .paintUI(c, paintObject);
            // Buttons are painted after the container so they stay on top of the scrolled layout.
            paintButtons(c, paintObject);
            break;
            
        case OVERS_UNLOCK_STATE:
            GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
                    Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
                    80, paintObject);
            MenuHandler
                    .getInstance()
                    .getMatchSettingMenuContainer()
                    .paintUI(c, paintObject);
            paintButtons(c, paintObject);
            // A black full-screen fill goes over the menu before the popup is painted, so the
            // popup is the top layer.
            GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
                    Constants.SCREEN_HEIGHT, 180, Color.BLACK, c, paintObject);
            OversUnlockPopupMenu.getInstance().paint(c, paintObject);
            break;

        }
    }

    /**
     * Sends a press to the layout and the back and next buttons, or only to the popup while it is
     * open, so the menu beneath cannot react.
     */
    @Override
    public void pointerPressed(int x, int y) {
        switch (currentState) {
        case MATCH_SETTING_STATE:
            MenuHandler.getInstance().getMatchSettingMenuContainer()
                    .pointerPressed(x, y);
            // Buttons only record the press here; the back or next action fires on release in
            // onButtonReleased.
            onButtonPressed(x, y);
            break;
            
        case OVERS_UNLOCK_STATE:
            
            OversUnlockPopupMenu.getInstance().pointerPressed(x, y);
            break;
        }

    }

    /**
     * Drags let the scrollable layout scroll; while the popup is open only the popup gets them.
     */
    @Override
    public void pointerDragged(int x, int y) {
        switch (currentState) {
        case MATCH_SETTING_STATE:
            MenuHandler.getInstance().getMatchSettingMenuContainer()
                    .pointerDragged(x, y);
            break;
        case OVERS_UNLOCK_STATE:
            OversUnlockPopupMenu.getInstance().pointerDragged(x, y);
            break;
        }

    }

    /**
     * Release is where container events (event id 4) and the back and next buttons act.
     */
    @Override
    public void pointerReleased(int x, int y) {
        switch (currentState) {
        case MATCH_SETTING_STATE:
            MenuHandler.getInstance().getMatchSettingMenuContainer()
                    .pointerReleased(x, y);
            onButtonReleased(x, y);
            break;
        case OVERS_UNLOCK_STATE:
            OversUnlockPopupMenu.getInstance().pointerReleased(x, y);
            break;
        }

    }

    /**
     * Builds the screen in a set order: the buttons, then the saved settings, then the layout, and
     * only then the stadium controls, because resetStediumData looks up control 7 inside the
     * container that loadContainer has just stored.
     */
    @Override
    public void load() {

        loadButtons();
        loadSetting();
        loadContainer();
        MatchSettingMenu.getInstance().resetStediumData();
        // Controls 3 and 19 get extra scaled height, 80 and 25 units on the yScale, with a y size
        // setting of 2 before the layout is realigned.
        Container c = (Container) Util
                .findControl(MenuHandler.getInstance()
                        .getMatchSettingMenuContainer(), 3);
        c.setAdditionalHeight(Util.getScaleValue(80, Constants.yScale));
        c.setSizeSettingY(2);

        c = (Container) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 19);

        c.setAdditionalHeight(Util.getScaleValue(25, Constants.yScale));
        c.setSizeSettingY(2);

        // On the lres and mres resource sets, container 1 gets a width weight of 99 and container
        // 30 loses its extra top padding.
        if (Resources.getResDirectory().equalsIgnoreCase("lres")
                || Resources.getResDirectory().equalsIgnoreCase("mres")) {
            ((Container) Util.findControl(MenuHandler.getInstance()
                    .getMatchSettingMenuContainer(), 1)).setWidthWeight(99);

            ((Container) Util.findControl(MenuHandler.getInstance()
                    .getMatchSettingMenuContainer(), 30))
                    .getRelativeLocation().setAdditionalPaddingY(0);
        }
        // Realignment must come last so it sees every size and padding change made above.
        Util.reallignContainer(MenuHandler.getInstance()
                .getMatchSettingMenuContainer());

    }

    /**
     * Loads the settings layout, stores it in MenuHandler and attaches the listener that turns
     * control releases into setting changes. Any exception is printed and swallowed, so load()
     * goes on with whatever container MenuHandler then holds.
     */
    private void loadContainer() {
        try {
            // Font slot 0 is set before parsing, so text controls built from the layout use it.
            ResourceManager
                    .getInstance()
                    .setFontResource(0,
                            Constants.ARIAL_B);
       // The layout was made for a 1280 by 800 design and is scaled to the real screen size during
       // loading.
       ScrollableContainer conatiner = (ScrollableContainer) Util
                    .loadContainer(GTantra.getFileByteData("/settingMenu.menuex",
                            CricketGameActivity.getInstance()),
                            1280, 800, Constants.SCREEN_WIDTH,
                            Constants.SCREEN_HEIGHT, true);
            MenuHandler.getInstance().setMatchSettingMenuContainer((conatiner));
            // Every handler below calls getQuickPlayMatchSettingInformation() again instead of
            // keeping a reference, because resetStediumData and loadSetting can replace the
            // settings objects.
            MenuHandler
                    .getInstance()
                    .getMatchSettingMenuContainer()
                    .setEventManager(new EventManager() {

                        @Override
                        public void event(Event event) {
                            // 4 is the pointer-released event; cases are control ids from settingMenu.menuex
                            if (event.getEventId() == 4) {
                                switch (event.getSource().getId()) {
                                // Stadium 0 is only selected if its flag is unlocked; a locked tap
                                // does nothing and has no purchase path.
                                case 34:
                                    if (getQuickPlayMatchSettingInformation()
                                            .getIsStediumUnLockd(0)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setStediumId(0);

                                    }

                                    break;
                                // Stadium 1 has three paths: a coming-soon dialog when no download
                                // URL is set, direct selection when unlocked, or a download
                                // followed by selection or an offer to buy.
                                case 35:
                               
                                 
                                // A null URL leaves every setting as it was; the dialog only
                                // informs.
                                if(Constants.DOWNLOAD_STADIUM_2_URL == null){
                                    new AlertDialog.Builder(CricketGameActivity.getInstance())
                                    .setTitle(StringConstant.COMING_SOON_TILLE) 
                                    .setMessage(StringConstant.STADIUM_UNAVAILABLE)
                                    .setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
                                        
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                           dialog.dismiss();
                                            
                                        }
                                    }).show();
                                    
                                }
                                else{
                                
                                    // An unlocked stadium is selected at once, with no download or
                                    // charge.
                                    if (getQuickPlayMatchSettingInformation()
                                            .getIsStediumUnLockd(1)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setStediumId(1);

                                    } 
                                    
                           
                                    else {
                                        // Download slot 0 serves stadium 1. If the call returns
                                        // false, nothing changes and no dialog is shown.
                                        if (OnlineDataCallBacks.getInstance().download_stadium_data(0)) {

                                            
                                            // The unlock flag is read again after the download; if
                                            // it is set, the flag is written back, stadium 1 is
                                            // selected and the controls are refreshed, which also
                                            // saves.
                                            if (getQuickPlayMatchSettingInformation()
                                                    .getIsStediumUnLockd(1)) {
                                                getQuickPlayMatchSettingInformation()
                                                .setIsStediumUnLockdAtIndex(1, true);
                                                getQuickPlayMatchSettingInformation()
                                                        .setStediumId(1);
                                                getInstance().resetStediumData();
                                            } else {
                                                // The literal 1000 in the template text is replaced
                                                // by GameConstants.STADIUM_2_COST, so the dialog
                                                // shows the actual price.
                                                new AlertDialog.Builder(CricketGameActivity.getInstance())
                                                        .setTitle(StringConstant.UNLOCK_STADIUM)
                                                        .setMessage(StringConstant.DO_YOU_WANT_TO_UNLOCK_STADIUM.replace("1000",
                                                                "" + GameConstants.STADIUM_2_COST))
                                                        .setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {
                                                            // With enough coins the cost is deducted, stadium 1
                                                            // is unlocked and selected, and resetStediumData
                                                            // saves both settings. With too few coins the
                                                            // current canvas state is recorded in
                                                            // InAppPurchaseMenu as the place to return to, and
                                                            // the canvas moves to state 21.
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                if (Wallet.getInstance().getTotalCoins() >= GameConstants.STADIUM_2_COST) {
                                                                    Wallet.getInstance().deductCoins(GameConstants.STADIUM_2_COST);
                                                                    getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(1, true);
                                                                    getQuickPlayMatchSettingInformation()
                                                                            .setStediumId(1);
                                                                    getInstance().resetStediumData();
                                                                } else {
                                                                    InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
                                                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
                                                                }
                                                               

                                                            }
                                                        })
                                                        .setNegativeButton(StringConstant.CANCEL, new DialogInterface.OnClickListener() {
                                                            // Cancelling marks stadium 1 locked, falls back to
                                                            // stadium 0 and refreshes and saves, so a cancelled
                                                            // offer never leaves stadium 1 selected.
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(1, false);
                                                               getQuickPlayMatchSettingInformation().setStediumId(0);
                                                                getInstance().resetStediumData();
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                            }

                                        }

                                    }
                                
                                }
                                  
                                    break;
                                // Stadium 2 follows the same three paths as stadium 1, using
                                // DOWNLOAD_STADIUM_3_URL, download slot 1 and STADIUM_3_COST.
                                case 36:
                                   if(Constants.DOWNLOAD_STADIUM_3_URL == null){
                                    new AlertDialog.Builder(CricketGameActivity.getInstance())
                                    .setTitle(StringConstant.COMING_SOON_TILLE) 
                                    .setMessage(StringConstant.STADIUM_UNAVAILABLE)
                                    .setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
                                        
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                           dialog.dismiss();
                                            
                                        }
                                    }).show();
                                   }
                                    else{
                                       

                                    if (getQuickPlayMatchSettingInformation()
                                            .getIsStediumUnLockd(2)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setStediumId(2);
                                  
                                    } 

                                    else {
                                        // Download slot 1 serves stadium 2; a false result leaves
                                        // every setting unchanged.
                                        if (OnlineDataCallBacks.getInstance().download_stadium_data(1)) {
                                            if (getQuickPlayMatchSettingInformation()
                                                    .getIsStediumUnLockd(2)) {
                                                getQuickPlayMatchSettingInformation()
                                                .setIsStediumUnLockdAtIndex(2, true);
                                                getQuickPlayMatchSettingInformation()
                                                        .setStediumId(2);
                                                getInstance().resetStediumData();
                                            } else {
                                            	new AlertDialog.Builder(CricketGameActivity.getInstance())
                                                .setTitle(StringConstant.UNLOCK_STADIUM)
                                                .setMessage(StringConstant.DO_YOU_WANT_TO_UNLOCK_STADIUM.replace("1000",
                                                        "" + GameConstants.STADIUM_3_COST))
                                                .setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {
                                                    // Same purchase flow as stadium 1 with
                                                    // STADIUM_3_COST, except that the dialog is
                                                    // dismissed before the coin check.
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        if (Wallet.getInstance().getTotalCoins() >= GameConstants.STADIUM_3_COST) {
                                                            Wallet.getInstance().deductCoins(GameConstants.STADIUM_3_COST);
                                                            getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(2, true);
                                                            getQuickPlayMatchSettingInformation()
                                                                    .setStediumId(2);
                                                            getInstance().resetStediumData();
                                                        } else {
                                                            InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
                                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
                                                        }
                                                       

                                                    }
                                                })
                                                .setNegativeButton(StringConstant.CANCEL, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(2, false);
                                                       getQuickPlayMatchSettingInformation().setStediumId(0);
                                                        getInstance().resetStediumData();
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                            }

                                        }

                                    }
                                    }
                                    break;
                                // Controls 22, 23 and 24 set difficulty levels 0, 1 and 2;
                                // difficulty needs no unlock.
                                case 22:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setDifficultylevel(0);
                                    break;
                                case 23:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setDifficultylevel(1);
                                    break;
                                case 24:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setDifficultylevel(2);
                                    break;
                                // Controls 13 to 18 map to overs indices 0 to 5. An index is
                                // selected only when Constants reports it unlocked; otherwise the
                                // unlock dialog for that index opens.
                                case 13:
                                    if (Constants
                                            .getIsOverUnlockedToPlay(0)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(0);
                                    } else {
                                       
                                    	// replaceAll treats its first argument as a regex, but
                                    	// 4000 has no special characters, so the literal 4000 in
                                    	// the text becomes the unlock price for index 0.
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]),0 );
                                                   
                                    }
                                    break;
                                case 14:
                                    if (Constants
                                            .getIsOverUnlockedToPlay(1)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(1);
                                    } else {
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]),1 );
                                    }
                                    break;
                                case 15:

                                    if (Constants
                                            .getIsOverUnlockedToPlay(2)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(2);

                                    } else {
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]),2 );
                           
                                    }
                                    break;

                                case 16:
                                    if (Constants
                                            .getIsOverUnlockedToPlay(3)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(3);

                                    } else {
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]),3 );
                                    }
                                    break;
                                case 17:
                                    if (Constants
                                            .getIsOverUnlockedToPlay(4)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(4);

                                    } else {
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]),4 );

                                    }
                                    break;
                                case 18:
                                    if (Constants
                                            .getIsOverUnlockedToPlay(5)) {
                                        SoundManager.getInstance().playSound(17);
                                        getQuickPlayMatchSettingInformation()
                                                .setMatchOversIndex(5);
                                    } else {
                                    	getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000","" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]),5 );

                                    }
                                    break;

                                // Controls 31, 32 and 33 select series indices 0, 1 and 2 with no
                                // unlock check.
                                case 31:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setSelectedSeriesIndex(0);

                                    break;
                                case 32:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setSelectedSeriesIndex(1);

                                    break;
                                case 33:
                                    SoundManager.getInstance().playSound(17);
                                    getQuickPlayMatchSettingInformation()
                                            .setSelectedSeriesIndex(2);

                                    break;

                                }
                            }
                        }
                    });

        } catch (Exception e) {
            // Failures in loading the layout or attaching the listener end up here and are only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Drops the layout; every control lookup, including reset() and resetStediumData(), needs
     * load() to run again first.
     */
    @Override
    public void unload() {
        MenuHandler.getInstance().setMatchSettingMenuContainer(null);
    }

    /**
     * Refreshes the stadium controls from the active settings and persists them. Needs the
     * container loaded, since it looks up control 7.
     */
    public void resetStediumData() {

        Container continar = (Container) Util.findControl(MenuHandler
                .getInstance().getMatchSettingMenuContainer(), 7);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuStediumCustCtrl ctrl = (MatchSettingMenuStediumCustCtrl) continar
                    .getChild(i);
            // Each child at position i gets stadium i's unlock flag, so children must be in
            // stadium order 0, 1, 2.
            ctrl.reset(getQuickPlayMatchSettingInformation().getIsStediumUnLockd(i), i);
        }
        // The save and then load round trip replaces both static settings objects with freshly
        // deserialized copies, so references taken earlier no longer point at the live settings.
        saveSetting();
        loadSetting();

    }
    
    /**
     * Refreshes the overs controls in container 12 after an unlock or on returning from the popup,
     * then saves. It does not reload, so the current settings objects stay in place.
     */
    private void resetoversData() {

        Container continar = (Container) Util.findControl(MenuHandler
                .getInstance().getMatchSettingMenuContainer(), 12);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuOversCustCtrl ctrl = (MatchSettingMenuOversCustCtrl) continar
                    .getChild(i);
            // Each child i gets its index, the overs count stored at that index and the unlock
            // flag from Constants, which is shared by both play modes.
            ctrl.reset(i, getQuickPlayMatchSettingInformation()
                    .getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
        }
        saveSetting();
    }

    /**
     * Separate settings for quick play and test matches; each is saved under its own record key
     * and loaded back from it.
     */
    static MatchSettingInformation quickPlayMatchSettingInformation = new MatchSettingInformation();
    static MatchSettingInformation testMatchSettingInformation = new MatchSettingInformation();

    /**
     * Returns the test-match settings when CURRENT_PLAY_MODE_STATE is 3 and the quick-play
     * settings for every other mode, so the same handlers edit whichever mode is active.
     */
    public static MatchSettingInformation getQuickPlayMatchSettingInformation() {
        if (Constants.CURRENT_PLAY_MODE_STATE
                    == 3){
            return testMatchSettingInformation;
        }

        return quickPlayMatchSettingInformation;
    }

    /**
     * Record names for the two serialized settings objects in storage.
     */
    public String RMS_QUICK_PLAY = "appon_quick_play";
    public String RMS_TEST_MATCH = "appon_test_match";
    /**
     * Serializes the quick-play settings into a byte array whatever the current mode; exceptions
     * reach the caller.
     */
    public static byte[] serializeQuickplay() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Serilize.serialize(quickPlayMatchSettingInformation, bos);
        return bos.toByteArray();
    }
    
    /**
     * Same as serializeQuickplay for the test-match settings.
     */
    public static byte[] serializeTestMatch() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Serilize.serialize(testMatchSettingInformation, bos);
        return bos.toByteArray();
    }

    /**
     * Always writes both records, not just the active mode's.
     */
    public void saveSetting(){
        saveQuickPlayRMS();
        saveTestMatchRMS();
    }

    /**
     * Reloads both records; a missing record keeps the object currently in memory.
     */
    public void loadSetting(){
        loadQuickPlayRMS();
        loadTestMatchRMS();
    }

    /**
     * Any failure in serializing or storing is printed and the save is skipped, with nothing
     * reported to the caller.
     */
    public void saveQuickPlayRMS() {
        try {
            byte[] quick_play = serializeQuickplay();
            com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_QUICK_PLAY, quick_play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveTestMatchRMS() {
        try {
            byte[] quick_play = serializeTestMatch();
            com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_TEST_MATCH, quick_play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the quick-play settings from storage when a record exists.
     */
    public void loadQuickPlayRMS() {
        try {
            byte[] data = com.garlevel.worldofcricket.accessories.Util.
                    getRmsData(RMS_QUICK_PLAY);
            // No stored record yet, as on first run, leaves the default object built at class
            // load.
            if (data != null) {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                // Deserializing needs the CricketSerilize instance; if this throws, the catch
                // keeps the previous object.
                quickPlayMatchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, CricketSerilize.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test-match counterpart of loadQuickPlayRMS, with the same null and failure handling.
     */
    public void loadTestMatchRMS() {
        try {
            byte[] data = com.garlevel.worldofcricket.accessories.Util.
                    getRmsData(RMS_TEST_MATCH);
            if (data != null) {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                testMatchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, CricketSerilize.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings every control up to date with stored settings each time the screen is shown. It
     * reloads settings, refreshes the stadium, difficulty, series and overs groups, sets the
     * titles, realigns, applies the tutorial lock and returns to the settings state.
     */
    @Override
    public void reset() {
        loadSetting();
        // In modes 0 and 3 the series result flag is cleared before a new setup.
        if(Constants.CURRENT_PLAY_MODE_STATE 
                == 0){
            MatchSeriesMenu.getInstance().setResultShown(false);
        }
        
        if(Constants.CURRENT_PLAY_MODE_STATE 
                == 3){
            MatchSeriesMenu.getInstance().setResultShown(false);
        }

        // Same stadium refresh as resetStediumData, but without the save and reload.
        Container continar = (Container) Util.findControl(MenuHandler
                .getInstance().getMatchSettingMenuContainer(), 7);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuStediumCustCtrl ctrl = (MatchSettingMenuStediumCustCtrl) continar
                    .getChild(i);
            ctrl.reset(getQuickPlayMatchSettingInformation().getIsStediumUnLockd(i), i);
        }

        // The difficulty group ends up with two controls showing levels 0 and 2. On the first
        // call, with 3 children, each gets its own index and the child at position 1 is then
        // removed, so the children become 0 and 2. On later calls there are 2 children: i = 0 gets
        // reset(0) and i = 1 gets reset(2).
        continar = (Container) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 21);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuDifficultyLvlCustCtrl ctrl = (MatchSettingMenuDifficultyLvlCustCtrl) continar
                    .getChild(i);

            // With fewer than three children, every child after the first is set to level 2.
            if (continar.getSize() < 3) {
                if (i > 0) {
                    ctrl.reset(2);
                } else {
                    ctrl.reset(i);
                }

            } else {
                ctrl.reset(i);
            }

        }

        // Runs after the loop so all three children are reset before the middle one is removed;
        // the check keeps later calls from removing a second child.
        if (continar.getSize() >= 3) {
            continar.removeChildren((MatchSettingMenuDifficultyLvlCustCtrl) continar
                    .getChild(1));
        }

        // Container 30 holds the series controls; each is reset with its index and the series
        // value stored at that index.
        continar = (Container) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 30);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuSeriesCustCtrl ctrl = (MatchSettingMenuSeriesCustCtrl) continar
                    .getChild(i);
            ctrl.reset(i,
                    getQuickPlayMatchSettingInformation().getSeriesByIndex(i));
        }

        // Overs controls get the same refresh as resetoversData, without the save.
        continar = (Container) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 12);
        for (int i = 0; i < continar.getSize(); i++) {
            MatchSettingMenuOversCustCtrl ctrl = (MatchSettingMenuOversCustCtrl) continar
                    .getChild(i);
            ctrl.reset(i, getQuickPlayMatchSettingInformation()
                    .getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
        }

        // Control 37 is the screen title; it gets palette 0, a dark-blue background of type 2 and
        // 30 scaled units of extra height.
        TextControl textControl = (TextControl) Util.findControl(MenuHandler
                .getInstance().getMatchSettingMenuContainer(), 37);
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);
        textControl.setBgType(2);
        textControl.setBgColor(Constants.blueDarkColor);
        // Height goes through Util.getScaleValue with yScale, so it grows with screen height.
        textControl.setAdditionalHeight(Util.getScaleValue(30,
                Constants.yScale));
        textControl.setText(StringConstant.MATCH_SETTING_TITLE);

        // Section titles 6, 11, 29 and 20 share palette 6; the difficulty title also gets a
        // 10-unit scaled top inset.
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 6);
        textControl.setPallate(6);
        textControl.setSelectionPallate(6);
        textControl.setText(StringConstant.MATCH_SETTING_STEDIUM_TITLE);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 11);
        textControl.setPallate(6);
        textControl.setSelectionPallate(6);
        textControl.setText(StringConstant.MATCH_SETTING_OVERS_TITLE);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 29);
        textControl.setPallate(6);
        textControl.setSelectionPallate(6);
        textControl.setText(StringConstant.MATCH_SETTING_SERIES_TITLE);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
                .getMatchSettingMenuContainer(), 20);
        textControl.setPallate(6);
        textControl.setSelectionPallate(6);
        textControl.setTopInBound(Util.getScaleValue(10, Constants.yScale));
        textControl.setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);

        // Text and size changes above alter control sizes, so the layout is realigned after them.
        Util.reallignContainer(MenuHandler.getInstance()
                .getMatchSettingMenuContainer());

        // In tutorial state 2, back is disabled and the tutorial block region is set to the next
        // button's bounds, steering the player to press next; in every other case back is enabled
        // again.
        if (FtueManager.getInstance().isFtueOn()
                && FtueManager.getInstance().getCurrentFtueState() 
                == 2) {
            leftButton.setDisabled(true);
            int blockX = rightButton.getButtonX();
            int blockY = rightButton.getButtonY();
            int blockWidth = rightButton.getButtonW();
            int blockHeight = rightButton.getButtonH();
            // The block uses the next button's x, y, width and height as set in loadButtons.
            FtueManager.getInstance().setFtueBlockSize(blockX, blockY,
                    blockWidth, blockHeight);
            FtueManager.getInstance().setFtueInputEnable(false);
        } else {
            leftButton.setDisabled(false);
        }

        // The popup is reset and the settings state restored on every show, so the screen never
        // reopens with the popup up.
        OversUnlockPopupMenu.getInstance().reset();
        currentState = MATCH_SETTING_STATE;
     
    }

    /**
     * No custom controls are drawn by this menu; the layout's own controls paint themselves.
     */
    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x,
            int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
    }

    /**
     * Back during the tutorial's state 2 is ignored; otherwise it leaves for backStateToSet's
     * target, or the popup handles it when open.
     */
    @Override
    public void OnBackPressed() {
        switch (currentState) {
        case MATCH_SETTING_STATE:
            if (FtueManager.getInstance().isFtueOn()
                    && FtueManager.getInstance().getCurrentFtueState() 
                    == 2) {
                return;
            }
            // Only 9 is passed through; any other value, including the default -1, goes to canvas
            // state 2.
            if(backStateToSet == 9){
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
           }
            else{
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            }
            break;
        case OVERS_UNLOCK_STATE:
            OversUnlockPopupMenu.getInstance().OnBackPressed();
            break;
            
        }

    }

    /**
     * Saves both settings and copies the chosen match count, difficulty and total balls into
     * Constants before moving the canvas to state 10.
     */
    public void OnNextPressed() {
        saveSetting();
        // The match count is the series value at the selected series index, not the index itself.
        Constants.CURRENT_MATCH_COUNT = getQuickPlayMatchSettingInformation().getSeriesByIndex(
                getQuickPlayMatchSettingInformation().getSelectedSeriesIndex());
        Constants.CURRENT_MATCH_DIFFICULTY = getQuickPlayMatchSettingInformation().getDifficultylevel();
        // Balls are overs times six; an overs entry of 20 gives TOTAL_BALLS = 120.
        Constants.TOTAL_BALLS = getQuickPlayMatchSettingInformation().getOversByIndex(
                getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
        WorldOfCricketCanvas
                .setWorldOfCricketCanvasState(10);
    }

    /**
     * Back and next buttons; their positions and images are set in loadButtons, which runs on each
     * load.
     */
    Button leftButton = new Button();
    Button rightButton = new Button();

    /**
     * Places back at the bottom-left and next at the bottom-right, each inset by scaled padding.
     * For example, with an 800-pixel screen, a 100-pixel button and padding scaled to 5, both
     * buttons get y = 800 - 105 = 695.
     */
    private void loadButtons() {
        int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
        int buttonW = Constants.BUTTON_BG.getWidth();
        int buttonH = Constants.BUTTON_BG.getHeight();

        int buttonX = buttonXPadding;
        int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
                Constants.BACK.getImage(), -1, buttonX,
                buttonY, buttonW, buttonH);

        // Next sits one button width plus padding in from the right edge, mirroring back's left
        // inset.
        int buttonX1 = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        int buttonY1 = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
                Constants.NEXT.getImage(), -1, buttonX1,
                buttonY1, buttonW, buttonH);

    }

    /**
     * Painted on top of the layout in both states.
     */
    private void paintButtons(Canvas c, Paint paintObject) {
        leftButton.paint(c, paintObject);
        rightButton.paint(c, paintObject);
    }

    /**
     * Back is tested first; next is checked only when back was not hit, so one press marks at most
     * one button.
     */
    private void onButtonPressed(int x, int y) {
        if (!leftButton.isButtonPressed(x, y)) {
            rightButton.isButtonPressed(x, y);
        }
    }

    /**
     * Release fires back before next, and each plays the same sound as the layout controls.
     */
    private void onButtonReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            MatchSettingMenu.getInstance().OnBackPressed();
        } else if (rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            MatchSettingMenu.getInstance().OnNextPressed();
        }
    }

    /**
     * Returns MATCH_SETTING_STATE or OVERS_UNLOCK_STATE.
     */
    public int getCurrentState() {
        return currentState;
    }

    /**
     * Switching back to the settings state refreshes and saves the overs controls, so an unlock
     * made in the popup shows at once.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        if (this.currentState == MATCH_SETTING_STATE) {
            resetoversData();
        }

    }

	/**
	 * Builds and shows a yes or no dialog for unlocking overs index 0 to 5 and returns it. The
	 * index must be valid for COINS_FOR_UNLOCK_OVERS, because it is read before the switch.
	 */
	public AlertDialog getAlerDialog(String message, final int index) {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(CricketGameActivity.getInstance())
					.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE)
					.setMessage(message)
					.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						    dialog.dismiss();
						    {
								// With too few coins the current canvas state is stored for
								// InAppPurchaseMenu and the canvas moves to state 21, with no
								// deduction and no unlock.
								if (Wallet.getInstance().getTotalCoins() < MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
									InAppPurchaseMenu
											.getInstance()
											.setPreviousState(
													WorldOfCricketCanvas
															.getWorldOfCricketCanvasState());
									WorldOfCricketCanvas
											.setWorldOfCricketCanvasState(21);
								} else {
								    // Every case from 0 to 5 runs the same steps for its index,
								    // and any other index does nothing.
								    switch (index) {
                                    case 0:
                                        // The balance is checked again before deducting. On
                                        // success the overs index is selected in the active mode's
                                        // settings, Constants marks it unlocked for every mode,
                                        // and resetoversData refreshes and saves.
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;
                                    case 1:
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;
                                    case 2:
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;
                                    case 3:
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;
                                    case 4:
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;
                                    case 5:
                                        if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
                                            Wallet.getInstance().deductCoins(
                                                    MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]);
                                            MatchSettingMenu.getQuickPlayMatchSettingInformation()
                                                    .setMatchOversIndex(index);
                                            Constants.setOverUnLockAtIndex(
                                                                    index,
                                                                    true);
                                            resetoversData();
                                        }
                                        break;


                                    default:
                                        break;
                                    }
								}
						    }
						}
					})
					.setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {
						// Declining only closes the dialog; the wallet and settings stay as they
						// were.
						public void onClick(DialogInterface dialog, int which) {
							
						    dialog.dismiss();
						}
					});

			// show() both displays the dialog and returns it, so callers may ignore the return
			// value.
			return alertDialog.show();
	}

}

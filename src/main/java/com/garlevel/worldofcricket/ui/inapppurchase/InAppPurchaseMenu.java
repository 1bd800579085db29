/*
 * Drives the in-game store screen. It loads a menu layout from a binary menu file and fills two
 * scrollable containers, one with paid coin-pack cards and one with free-offer cards, and switches
 * between them when the buy or free tab is selected. One shared instance is used, and load() must
 * run before reset(), paint() or any input, since it creates the container, arrow animations and
 * buttons those methods use. Touches go to the container and the screen buttons, or to
 * ComboPackPurchaseMenu while the combo state is active. Horizontal drags flag an arrow animation
 * that paintCustomControl plays for up to 1500 ms.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class InAppPurchaseMenu implements MenuInterface {

    /**
     * Card size for each pack card, scaled from a 200 by 280 design size by the screen scale
     * factors; addCustomControl passes it to every card in both containers.
     */
    private int totalWidth = Util.getScaleValue(200, Constants.xScale);
    private int totalHeight = Util.getScaleValue(280, Constants.yScale);

    /**
     * X of the last press outside the combo state; pointerDragged measures the drag from here.
     */
    int pressX = 0;

    /**
     * Order in which paid pack cards are added; each value indexes packCOINS, extraCoins and
     * packPrice. Pack 4 is the combo card, which is skipped in premium builds and removed once
     * comboPack_purchased is set or onRemoveAds(4) runs.
     */
    private static int[] packIDSequence = new int[]{0, 1, 2, 3, 4};
    /**
     * Values of curretnState. In COMBO_PACK_BUY_STATE, input and extra painting go to
     * ComboPackPurchaseMenu; the other two states choose which container is visible.
     */
    public static final int BUY_STATE = 0;
    public static final int FREE_STATE = 1;
    public static final int COMBO_PACK_BUY_STATE = 2;
    /**
     * Number of free-offer cards built, with ids 0 to 2, the same values as WATCH_VIDEO_CARD_ID
     * through FACEBOOK_CARD_ID.
     */
    public static final int TOTAL_FREE_PACKS = 3;

    /**
     * Starts at 0, which is BUY_STATE; change it only through setCurretnState so that container
     * visibility follows.
     */
    private int curretnState;
    private int previousState;
    private ENAnimation rightArrowAnim;
    private ENAnimation leftArrowAnim;
    /**
     * Time of the last qualifying drag; an arrow animation keeps playing until more than
     * maxAmimTime ms have passed since then.
     */
    long amimTime = 0;
    long maxAmimTime = 1500;

    /**
     * Control ids in the loaded layout that the selection event handles.
     */
    public static final int BUY_BUTTON_ID = 13;
    public static final int FREE_BUTTON_ID = 14;
    public static final int COMBO_PACK_ID = 17;

    /**
     * Total coins per pack and the bonus share of that total; the card is given packCOINS minus
     * the bonus as the base amount.
     */
    public final static int COIN_PACK_1_COINS = 800;
    public static final int COIN_PACK_1_EXTRA_GEMS = 0;

    public final static int COIN_PACK_2_COINS = 16500;
    public static final int COIN_PACK_2_EXTRA_GEMS = 1500;

    public final static int COIN_PACK_3_COINS = 37500;
    public static final int COIN_PACK_3_EXTRA_GEMS = 7500;

    public final static int COIN_PACK_4_COINS = 75000;
    public static final int COIN_PACK_4_EXTRA_GEMS = 25000;

    public final static int COMBO_PACK_COINS = 255000;
    public static final int COMBO_PACK_EXTRA_GEMS = 105000;

    /**
     * Control ids of the arrow controls; paintCustomControl switches on these.
     */
    public static final int LEFT_ARROW_CONTROL_ID = 9;
    public static final int RIGHT_ARROW_CONTROL_ID = 10;

    /**
     * Identifier passed to getCustomWidth and getCustomHeight for the arrow controls.
     */
    public static final int ARROW_CONTROL_INDENTIFIER = 751;
    public static final int FREE_AND_BUY_BUTTON_IDENTIFER = 750;

    public static final int WATCH_VIDEO_CARD_ID = 0;
    public static final int TAPJOY_CARD_ID = 1;
    public static final int FACEBOOK_CARD_ID = 2;
    /**
     * Same value as COMBO_PACK_ID; both name control 17.
     */
    public static final int REMOVE_ADS_ID = 17;

    /**
     * Indexed by pack id 0 to 4, in the same order as the constants above.
     */
    private static int[] packCOINS = new int[]{COIN_PACK_1_COINS, COIN_PACK_2_COINS, COIN_PACK_3_COINS, COIN_PACK_4_COINS, COMBO_PACK_COINS};
    private static int[] extraCoins = new int[]{COIN_PACK_1_EXTRA_GEMS, COIN_PACK_2_EXTRA_GEMS, COIN_PACK_3_EXTRA_GEMS, COIN_PACK_4_EXTRA_GEMS, COMBO_PACK_EXTRA_GEMS};

    /**
     * Six default display prices; index 5 has no coin pack in packCOINS. Because the array is
     * static, prices replaced by getSkuPrice stay for later card builds and for getPackPrice.
     */
    private static String[] packPrice = new String[]{"₹ 10.00", "₹ 30.00", "₹ 60.00", "₹ 100.00", "₹ 299.00", "₹ 10.00"};

    private static InAppPurchaseMenu instance;

    private boolean isLeftScrolled = false;
    private boolean isRightScrolled = false;
    /**
     * One-shot return state set by setBackState; -1 means none, and OnBackPressed clears it after
     * use.
     */
    int backState = -1;

    private int XpaddIng = Util.getScaleValue(200, Constants.xScale);

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static InAppPurchaseMenu getInstance() {
        if (instance == null) {
            instance = new InAppPurchaseMenu();
        }

        return instance;
    }

    @Override
    public void update() {
    }

    @Override
    public void paint(Canvas c, Paint paintObject) {
        // Dims whatever lies beneath with a 200-alpha overlay before the store is drawn.
        Tinter.getInstance().paintAplha(c, 200, Tinter.getInstance().getNormalPaint());

        // The store container and back button are drawn in every state; in the combo state a
        // further 200-alpha black layer covers them and ComboPackPurchaseMenu is drawn on top.
        if (curretnState != COMBO_PACK_BUY_STATE) {
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().paintUI(c, paintObject);
            paintButtons(c, paintObject);
        } else {
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().paintUI(c, paintObject);
            paintButtons(c, paintObject);

            GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 200, 0xff000000, c, paintObject);
            ComboPackPurchaseMenu.getInstance().paint(c, paintObject);

        }
    }

    @Override
    public void pointerPressed(int x, int y) {
        // While the combo popup is open it takes all presses, so the store beneath does not react.
        if (curretnState != COMBO_PACK_BUY_STATE) {
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerPressed(x, y);
            pressX = x;
            onButtonPressed(x, y);
        } else {
            ComboPackPurchaseMenu.getInstance().pointerPressed(x, y);
        }
    }

    @Override
    public void pointerDragged(int x, int y) {
        if (curretnState != COMBO_PACK_BUY_STATE) {
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerDragged(x, y);
            // A drag counts only once it is 5 px or more from the press; a leftward drag flags the
            // left arrow, a rightward one the right arrow, and either restarts the animation
            // timer. Example: press at 300 and drag to 290 gives -10, so isLeftScrolled is set.
            if (Math.abs(x - pressX) >= 5) {
                if (x - pressX < 0) {
                    amimTime = System.currentTimeMillis();
                    isLeftScrolled = true;
                    isRightScrolled = false;
                } else if (x - pressX > 0) {
                    amimTime = System.currentTimeMillis();
                    isLeftScrolled = false;
                    isRightScrolled = true;
                }
            }

        } else {
            ComboPackPurchaseMenu.getInstance().pointerDragged(x, y);
        }
    }

    @Override
    public void pointerReleased(int x, int y) {

        if (curretnState != COMBO_PACK_BUY_STATE) {
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerReleased(x, y);
            // Arrow animations rewind on each release outside the combo state, before the back
            // button is checked.
            leftArrowAnim.reset();
            rightArrowAnim.reset();
            onButtonReleased(x, y);
        } else {
            ComboPackPurchaseMenu.getInstance().pointerReleased(x, y);
        }

    }

    @Override
    public void load() {
        // Buttons are placed first because they depend only on image sizes and the screen size,
        // not on the container.
        loadButtons();
        try {
            // Frames 4 and 5 of the coin swipe group serve as the right and left arrows;
            // getCustomWidth and getCustomHeight read their shape sizes.
            rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
            leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
            // Font slot 0 and image slot 0 are set for the layout loader and are cleared
            // afterwards by ResourceManager.clear().
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            // The layout is authored at 1280 by 800 and scaled to the current screen size.
            MenuHandler.getInstance().setInAppPurchaseMenuContainer(Util.loadContainer(GTantra.getFileByteData("/inAppPurchseMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
            // The remove-ads control is hidden on every load, before the premium check below hides
            // it again.
            getInstance().removeAds();
            Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
            // Selecting the buy or free tab switches containers through setCurretnState.
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    switch (event.getEventId()) {
                        // selection event
                        case 4:
                            int indentifier = event.getSource().getId();
                            switch (indentifier) {

                                case BUY_BUTTON_ID:
                                    SoundManager.getInstance().playSound(17);
                                    setCurretnState(BUY_STATE);
                                    break;
                                case FREE_BUTTON_ID:
                                    SoundManager.getInstance().playSound(17);
                                    setCurretnState(FREE_STATE);
                                    break;
                                case REMOVE_ADS_ID:
                                    SoundManager.getInstance().playSound(17);
                                    // The purchase of pack 5 is posted to the activity's Handler
                                    // rather than called inside the event callback, so it runs on
                                    // that handler's thread.
                                    CricketGameActivity.getHandler().post(new Runnable() {

                                        @Override
                                        public void run() {
                                            SoundManager.getInstance().playSound(17);
                                            CricketGameActivity.getInstance().doPurchase(5);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resource slots are cleared even when loading failed; the lookups after this need the
        // container to exist.
        ResourceManager.getInstance().clear();

        int borderColor = 0xffffffff;
        // Styling is applied by control id after load: 1 gets a white border, 12, 2, 4 and 5 get
        // fixed fill colours with white borders, and 2 and 4 switch to background type 2.
        Control bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 1);
        bgControl.setBorderColor(borderColor);

        int nextStateBgColor = 0xf7090c05;
        bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 12);
        bgControl.setBgColor(nextStateBgColor);
        bgControl.setSelectionBgColor(nextStateBgColor);
        bgControl.setBorderColor(borderColor);
        bgControl.setSelectionBorderColor(borderColor);

        int buyButtonsBgColor = 0xffefefef;
        int freeButtonsBgColor = 0xff353d6b;

        bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 2);
        bgControl.setBgColor(buyButtonsBgColor);
        bgControl.setSelectionBgColor(buyButtonsBgColor);
        bgControl.setBorderColor(borderColor);
        bgControl.setSelectionBorderColor(borderColor);
        bgControl.setBgType(2);

        bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 4);
        bgControl.setBgColor(freeButtonsBgColor);
        bgControl.setSelectionBgColor(freeButtonsBgColor);
        bgControl.setBorderColor(borderColor);
        bgControl.setSelectionBorderColor(borderColor);
        bgControl.setBgType(2);

        int packContainerBgColor = 0x90000000;
        bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 5);
        bgControl.setBgColor(packContainerBgColor);
        bgControl.setSelectionBgColor(packContainerBgColor);
        bgControl.setBorderColor(borderColor);
        bgControl.setSelectionBorderColor(borderColor);
        bgControl.setBgType(0);

        // Premium builds hide the remove-ads control and make it unselectable.
        if (CricketGameActivity.premiumVesion == true) {
            bgControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), REMOVE_ADS_ID);
            bgControl.setVisible(false);
            bgControl.setSelectable(false);
        }

        // setText also rebuilds both card lists, so it comes after styling and before the combo
        // card is pruned.
        setText();

        // After a combo purchase the card with pack id 4 is removed; the loop stops at the first
        // match because removal shifts the later indices.
        if (CricketGameActivity.comboPack_purchased) {
            ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
            for (int i = 0; i < scrollableContainer.getSize(); i++) {
                InAppPurchaseMenuCardCustCtrl scrollableContainerChild = (InAppPurchaseMenuCardCustCtrl) scrollableContainer.getChild(i);
                if (scrollableContainerChild.getInAppPurchasePackID() == 4) {
                    scrollableContainer.removeChildren(scrollableContainerChild);
                    break;
                }
            }
        }

        // Realigned again because cards were added and may have been removed.
        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
    }

    /**
     * Refreshes prices, rebuilds every card, then sets the title and subtitle text and palettes on
     * controls 6 and 7.
     */
    public void setText() {

        getSkuPrice();
        addCustomControl();
        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 6);
        textControl.setPallate(31);
        textControl.setSelectionPallate(31);
        textControl.setText(StringConstant.STORE_TITLE);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 7);
        textControl.setFont(Constants.ARIAL_N);
        textControl.setPallate(36);
        textControl.setSelectionPallate(36);
        textControl.setText(StringConstant.IN_APP_PURCHSE_STRING);
    }

    @Override
    public void unload() {

    }

    /**
     * Runs each time the store opens: re-applies the header text, records a store-open analytics
     * event, rewinds the arrows, clears the drag flags, returns to BUY_STATE and resets the combo
     * popup. Card lists are not rebuilt here, so prices that arrive later show only after setText.
     */
    @Override
    public void reset() {

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 6);
        textControl.setPallate(31);
        textControl.setSelectionPallate(31);
        textControl.setText(StringConstant.STORE_TITLE);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 7);
        textControl.setFont(Constants.ARIAL_N);
        textControl.setPallate(36);
        textControl.setSelectionPallate(36);
        textControl.setText(StringConstant.IN_APP_PURCHSE_STRING);

        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
        CustomAnalytics.StoreMenuOpen();
        leftArrowAnim.reset();
        rightArrowAnim.reset();

        isLeftScrolled = false;
        isRightScrolled = false;

        setCurretnState(0);
        ComboPackPurchaseMenu.getInstance().reset();

    }

    /**
     * Copies store prices, looked up by each SKU name for ids 0 to 5, over packPrice; a missing
     * price keeps the existing string. A null or empty map changes nothing, and any exception or
     * error is swallowed, keeping the prices copied so far.
     */
    public void getSkuPrice() {
        try {
            if (WorldOfCricketActivity.getInstance().getSkuPrices() != null && WorldOfCricketActivity.getInstance().getSkuPrices().size() > 0) {
                // Store prices replace the defaults where available
                String val;
                String price;
                val = "" + packPrice[0];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(0));
                val = price == null ? val : price;
                packPrice[0] = val;
                val = "" + packPrice[1];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(1));
                val = price == null ? val : price;
                packPrice[1] = val;
                val = "" + packPrice[2];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(2));
                val = price == null ? val : price;
                packPrice[2] = val;
                val = "" + packPrice[3];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(3));
                val = price == null ? val : price;
                packPrice[3] = val;
                val = "" + packPrice[4];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(4));
                val = price == null ? val : price;
                packPrice[4] = val;
                val = "" + packPrice[5];
                price = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(5));
                val = price == null ? val : price;
                packPrice[5] = val;
            }
        } catch (Exception | Error e) {

        } catch (Throwable e) {
        }
    }

    /**
     * Rebuilds container 8 with one card per pack id in packIDSequence and container 15 with
     * TOTAL_FREE_PACKS free cards; removeAll runs first, so repeated calls do not duplicate cards.
     */
    private void addCustomControl() {
        ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
        container.removeAll();
        for (int i = 0; i < packIDSequence.length; i++) {
            int j = packIDSequence[i];
            if (CricketGameActivity.premiumVesion && j == 4) {
                continue;
            }
            // Only pack 4 is built with this flag set.
            boolean allMybanned = false;
            if (j == 4) {
                allMybanned = true;
            }

            // bonusExist is true when the pack has extra coins. Example: pack 2 has 16500 total
            // and 1500 extra, so bonusExist is true and actualGemsPack is 15000; pack 0 has 800
            // and 0, giving false and 800.
            boolean bonusExist = false;
            if (extraCoins[j] != 0) {
                bonusExist = true;
            }

            int actualGemsPack = packCOINS[j] - extraCoins[j];
            InAppPurchaseMenuCardCustCtrl inAppPurchaseMenuCardCustCtrl = new InAppPurchaseMenuCardCustCtrl(totalWidth, totalHeight, j, packPrice[j], packCOINS[j], allMybanned, bonusExist, actualGemsPack);
            inAppPurchaseMenuCardCustCtrl.setWidth(totalWidth);
            inAppPurchaseMenuCardCustCtrl.setHeight(totalHeight);
            inAppPurchaseMenuCardCustCtrl.setBorderColor(0xffffffff);
            inAppPurchaseMenuCardCustCtrl.setSelectionBorderColor(0xffffffff);
            container.addChildren(inAppPurchaseMenuCardCustCtrl);
        }
        container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
        container.removeAll();
        for (int i = 0; i < TOTAL_FREE_PACKS; i++) {
            InAppPurchaseMenuFreeCustCtrl inAppPurchaseMenuFreeCustCtrl = new InAppPurchaseMenuFreeCustCtrl(totalWidth, totalHeight, i);
            inAppPurchaseMenuFreeCustCtrl.setWidth(totalWidth);
            inAppPurchaseMenuFreeCustCtrl.setHeight(totalHeight);
            inAppPurchaseMenuFreeCustCtrl.setBorderColor(0xffffffff);
            inAppPurchaseMenuFreeCustCtrl.setSelectionBorderColor(0xffffffff);
            container.addChildren(inAppPurchaseMenuFreeCustCtrl);
        }
    }

    /**
     * Draws each arrow control centred in its bounds. When its flag is clear, frame 1 is painted
     * still; when set, the animation renders, and once more than 1500 ms have passed since the
     * last drag both flags clear, so the next paint shows the still frame.
     */
    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
            case (RIGHT_ARROW_CONTROL_ID): {
                if (!isRightScrolled) {
                    rightArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
                } else {
                    rightArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
                    if (System.currentTimeMillis() - amimTime > maxAmimTime) {
                        leftArrowAnim.reset();
                        isRightScrolled = false;
                        isLeftScrolled = false;
                    }
                }
                break;
            }
            case (LEFT_ARROW_CONTROL_ID): {
                if (!isLeftScrolled) {
                    leftArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
                } else {
                    leftArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
                    if (System.currentTimeMillis() - amimTime > maxAmimTime) {
                        leftArrowAnim.reset();
                        isRightScrolled = false;
                        isLeftScrolled = false;
                    }
                }
                break;
            }
        }
    }

    /**
     * Sets a one-time override for where the next back press leads.
     */
    public void setBackState(int backState) {
        this.backState = backState;
    }

    /**
     * Back press order: a pending backState wins and is consumed; otherwise an open combo popup
     * closes to BUY_STATE; otherwise the screen returns to previousState. Canvas state 3 sends the
     * change to the engine state instead of the canvas state.
     */
    @Override
    public void OnBackPressed() {
        if (backState != -1) {
            if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
                WorldOfCricketEngine.setWorldOfCricketEngineState(backState);
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(backState);
            }
            backState = -1;
            return;
        }
        if (curretnState != COMBO_PACK_BUY_STATE) {
            if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
                WorldOfCricketEngine.setWorldOfCricketEngineState(getPreviousState());
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(getPreviousState());
            }
        } else {
            setCurretnState(BUY_STATE);
        }

    }

    /**
     * Places the back button at the bottom-left and the next button at the bottom-right, each
     * inset 15 scaled units from its side and 5 from the bottom. Example at scale 1 with an
     * 800-high screen and a 60-high button: y1 = 800 - (60 + 5) = 735.
     */
    private void loadButtons() {
        { //Back Button
            final int x1 = Util.getScaleValue(15, Constants.xScale);
            final int y = Util.getScaleValue(5, Constants.yScale);

            int width = Constants.BUTTON_BG.getWidth();
            int height = Constants.BUTTON_BG.getHeight();
            int x11 = x1;
            int y1 = Constants.SCREEN_HEIGHT - (height + y);
            leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, x11, y1,
                    width, height);
        }
        { //Next Button
            final int x1 = Util.getScaleValue(15, Constants.xScale);
            final int y = Util.getScaleValue(5, Constants.yScale);
            int width = Constants.BUTTON_BG.getWidth();
            int height = Constants.BUTTON_BG.getHeight();
            int x11 = Constants.SCREEN_WIDTH - (width + x1);
            int y1 = Constants.SCREEN_HEIGHT - (height + y);
            rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x11, y1,
                    width, height);
        }
    }

    Button leftButton = new Button();
    Button rightButton = new Button();

    /**
     * Only the back button is drawn.
     */
    private void paintButtons(Canvas c, Paint paint) {

        leftButton.paint(c, paint);

    }

    private void onButtonPressed(int px, int py) {
        if (leftButton.isButtonPressed(px, py)) {

        } else if (rightButton.isButtonPressed(px, py)) {
        }
    }

    /**
     * A release on the back button plays a sound and acts like the device back key.
     */
    private void onButtonReleased(int px, int py) {
        if (leftButton.isButtonReleased(px, py)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else if (rightButton.isButtonReleased(px, py)) {
        }
    }

    public int getCurretnState() {
        return curretnState;
    }

    /**
     * Container visibility is updated only when neither the old nor the new state is
     * COMBO_PACK_BUY_STATE. Example: going BUY to COMBO to BUY makes no visibility change, so the
     * tab shown before the popup stays shown. Setting the same non-combo state again still
     * reapplies it.
     */
    public void setCurretnState(int curretnState) {
        int prevState = this.curretnState;
        this.curretnState = curretnState;
        if (prevState == COMBO_PACK_BUY_STATE || this.curretnState == COMBO_PACK_BUY_STATE) {
            return;
        }
        changeMenuState();
    }

    /**
     * BUY shows container 8 and both arrows and hides container 15; FREE does the reverse; both
     * then realign the layout.
     */
    private void changeMenuState() {
        switch (curretnState) {

            case BUY_STATE: {

                Container container = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
                container.setVisible(true);
                container = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
                container.setVisible(false);

                Control control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), LEFT_ARROW_CONTROL_ID);
                control.setVisible(true);

                control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), RIGHT_ARROW_CONTROL_ID);
                control.setVisible(true);

                Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
                break;
            }

            case FREE_STATE: {
                Container container = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
                container.setVisible(false);
                container = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
                container.setVisible(true);

                Control control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), LEFT_ARROW_CONTROL_ID);
                control.setVisible(false);

                control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), RIGHT_ARROW_CONTROL_ID);
                control.setVisible(false);

                Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());

                break;
            }
            case COMBO_PACK_BUY_STATE: {

                break;
            }
        }
    }

    /**
     * Height of the arrow control, read from the first shape of the first time frame of layer 1 in
     * the right arrow animation; other identifiers get 0. It needs load() to have set
     * rightArrowAnim.
     */
    public int getCustomHeight(int identifier) {
        switch (identifier) {
            case ARROW_CONTROL_INDENTIFIER:
                return (int) ((APRectShape) (((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0))).getHeight();

            default:
                return 0;
        }
    }

    /**
     * Width counterpart of getCustomHeight, taken from the same shape.
     */
    public int getCustomWidth(int identifier) {
        switch (identifier) {
            case ARROW_CONTROL_INDENTIFIER:
                return (int) ((APRectShape) (((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0))).getWidth();

            default:
                return 0;
        }
    }

    /**
     * Returns the current display price, either the default or the one from the store; id must be
     * 0 to 5.
     */
    public static String getPackPrice(int id) {
        return packPrice[id];
    }

    /**
     * Hides the remove-ads control and stops it from being selected.
     */
    public void removeAds() {
        Control control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), REMOVE_ADS_ID);
        control.setVisible(false);
        control.setSelectable(false);

    }

    /**
     * Called with the id of a bought pack: the remove-ads control is hidden for any pack, and pack
     * 4 also drops the combo card from container 8, as load does.
     */
    public void onRemoveAds(int packID) {
        Control control = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), REMOVE_ADS_ID);
        control.setVisible(false);
        control.setSelectable(false);
        if (packID == 4) {
            ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
            for (int i = 0; i < scrollableContainer.getSize(); i++) {
                InAppPurchaseMenuCardCustCtrl scrollableContainerChild = (InAppPurchaseMenuCardCustCtrl) scrollableContainer.getChild(i);
                if (scrollableContainerChild.getInAppPurchasePackID() == 4) {
                    scrollableContainer.removeChildren(scrollableContainerChild);
                    break;
                }
            }
        }
        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
    }

    /**
     * @return the previousState
     */
    public int getPreviousState() {
        // OnBackPressed uses this as the return state when no backState is pending and the combo
        // popup is closed.
        return previousState;
    }

    /**
     * @param previousState the previousState to set
     */
    public void setPreviousState(int previousState) {
        this.previousState = previousState;
    }

}

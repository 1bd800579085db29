/*
 * Runs a limited-time sale for a pack that makes every team player pro: a pulsing, timed offer
 * badge drawn in certain screen states, and a purchase popup built from a loaded menu container.
 * Timer callbacks alternate two persisted flags, offer-open and wait-before-next-offer, so the
 * offer and wait periods follow each other and survive restarts once loadRms restores them. load
 * must run before paint, the pointer handlers or reset, since they all use the container kept in
 * MenuHandler. setSalePosition must run before the badge is drawn or hit-tested, because it sets
 * the badge rectangle and the anchor for the countdown text. Input reaches the container only
 * while the popup flag is set; a badge tap or showOfferHelp sets it, and the cancel button or
 * OnBackPressed clear it.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.timerrewards.TimerRewardListener;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * Used as a single shared instance; startSalePack registers that instance as the listener that
 * receives timer completions.
 */
public class AllTeamProPopUp implements TimerRewardListener {
    /**
     * Index into scaleArray, advanced once per badge paint; it is static, so the pulse phase is
     * kept across uses of the instance.
     */
    private static int scalePercent;
    /**
     * Persisted under its own key, restored by loadRms, and set only by showOfferHelp, so the
     * automatic popup opens once across sessions.
     */
    private static boolean IS_LIMITED_OFFER_PACK_HELP_SHOWN = false;
    /**
     * True while an offer window runs; startSalePack and openNewSalePack set it, saleTimeCompleted
     * clears it, and each change is saved to GlobalStorage.
     */
    public static boolean IS_LIMITED_OFFER_PACK_OPENED = false;
    /**
     * True during the wait between offers; set by saleTimeCompleted and cleared by
     * openNewSalePack, both of which persist it.
     */
    public static boolean IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
    private static AllTeamProPopUp inst;

    /**
     * Gates both drawing of the popup and forwarding of pointer input to the container.
     */
    private boolean ShowPurchasePopup = false;

    public void setShowPurchasePopup(boolean showPurchasePopup) {
        ShowPurchasePopup = showPurchasePopup;
    }

    public boolean isShowPurchasePopup() {
        return ShowPurchasePopup;
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AllTeamProPopUp getInstance() {
        if (inst == null) {
            inst = new AllTeamProPopUp();
        }
        return inst;
    }

    /**
     * Scaled strip image built in load and passed to the container as image resource 3.
     */
    Bitmap offerbg = null;
    /**
     * Text on the buy button; reset replaces it with the store price for SKU name 7, and the
     * literal stays when no price is known.
     */
    String purchasePrice="$0.99";

    /**
     * Nothing is advanced here; the badge animation steps inside paintSale.
     */
    public void update() {
    }

    /**
     * The badge is painted first, so the dimming overlay and the popup drawn afterwards cover it.
     */
    public void paint(Canvas c, Paint paintObject) {

        if (IS_LIMITED_OFFER_PACK_OPENED && IS_PACK_AVAILABLE_FOR_SALE()) {
            paintSale(c, paintObject);
        }

        if (!isShowPurchasePopup()) {
            return;
        }

        Tinter.getInstance().paintAplha(c, 0xB4, Tinter.getInstance().getNormalPaint());
        MenuHandler.getInstance().getMakeProContainer().paintUI(c, paintObject);

    }

    /**
     * Checks run in order: sale unavailable or pack already owned gives false even if the popup is
     * open. A tap inside the badge while the popup is hidden refreshes the prices through reset
     * and opens the popup. Once the popup is open, every press goes to the container and returns
     * true, whatever its position, so screens behind never receive it.
     */
    public boolean pointerPressed(int x, int y) {
        if (IS_LIMITED_OFFER_PACK_OPENED && IS_PACK_AVAILABLE_FOR_SALE()) {
            if(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()){
                return false;
            }else if (!isShowPurchasePopup() && Util.isInRect(comboDealX, comboDealY, comboDealWidth, comboDealHeight, x, y)) {
                reset();
                setShowPurchasePopup(true);
                return true;
            } else if (!isShowPurchasePopup()) {
                return false;
            } else {
                MenuHandler.getInstance().getMakeProContainer().pointerPressed(x, y);
                return true;
            }
        } else {
            return false;
        }

    }

    /**
     * Drag and release are forwarded whenever the popup shows; unlike pointerPressed, they do not
     * check sale availability or purchase state.
     */
    public boolean pointerDragged(int x, int y) {
        if (isShowPurchasePopup()) {
            MenuHandler.getInstance().getMakeProContainer().pointerDragged(x, y);
            return true;
        }
        return false;

    }

    public boolean pointerReleased(int x, int y) {
        if (isShowPurchasePopup()) {
            MenuHandler.getInstance().getMakeProContainer().pointerReleased(x, y);
            return true;
        }
        return false;

    }

    /**
     * The order matters: IAP_UI is loaded first so that setSalePosition can read its frame size,
     * and the ResourceManager slots are filled before loadContainer so the container can resolve
     * font 0 and images 1 to 3. The layout is passed with reference size 1280x800 together with
     * the real screen size. Exceptions inside the try block are swallowed.
     */
    public void load() {

        // Width becomes 250% and height 120% of the strip; a 100x40 strip gives a 250x48 image.
        offerbg = com.garlevel.worldofcricket.accessories.Util.resizeImageWithTransperency(Constants.SUPER_COMBO_STRIP.getImage(),
                Constants.SUPER_COMBO_STRIP.getWidth() * 250 / 100,
                Constants.SUPER_COMBO_STRIP.getHeight() * 120 / 100);
        Constants.IAP_UI.Load(GTantra.getFileByteDataInputStream("/IAP_UI.GT", CricketGameActivity.getInstance()), true,"IAP_UI");

        try {

            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            ResourceManager.getInstance().setImageResource(1, Constants.OFFER_CARD.getImage());
            ResourceManager.getInstance().setImageResource(2, Constants.CROSS_IMG.getImage());
            ResourceManager.getInstance().setImageResource(3, offerbg);

            // The container is built from ProMenu.menuex and stored in MenuHandler, where paint
            // and the pointer handlers fetch it.
            MenuHandler.getInstance().setMakeProContainer(
                    Util.loadContainer(GTantra.getFileByteData("/ProMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
                            Constants.SCREEN_HEIGHT, true));

            MenuHandler.getInstance().getMakeProContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event ids 4 and 0 are handled; the id of the source control then picks
                    // the action.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        int id = event.getSource().getId();

                        switch (id) {
                            case 7: // cancel button
                                SoundManager.getInstance().playSound(17);
                                // Cancel only hides the popup; the badge and the offer timer are
                                // left as they are.
                                ShowPurchasePopup = false;
                                break;
                            case 14: // buy button
                                SoundManager.getInstance().playSound(17);

                                // Sending the Skupackage-id to be purchased to the Activity for handling.
                                CricketGameActivity.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundManager.getInstance().playSound(17);
                                        // Posted to the activity handler so the purchase runs
                                        // there; argument 7 matches the SKU name index whose price
                                        // reset shows on the buy button.
                                        CricketGameActivity.getInstance().doPurchase(7);
                                    }
                                });

                                break;

                        }

                    }
                }
            });
        } catch (Exception e) {

        }

        // The slots are emptied once the container has been built from them.
        ResourceManager.getInstance().clear();

        //bg
        Control c = Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 1);
        // Control 1 gets a two-stop gradient background and the same colour for its normal and
        // selected borders.
        c.setBgGradientColors(new int[]{0xffb31e94, 0xff141b76});

        c.setBorderColor(0xfffdf001);
        c.setSelectionBorderColor(0xfffdf001);


        //bottom text
        c = Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 4);
        c.setBgColor(0x50000000);

        c.setBorderColor(Color.WHITE);
        c.setSelectionBorderColor(Color.WHITE);


        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 6);
        textControl.setText("MAKE ALL PRO-PLAYERS");
        // The palette of control 6 depends on the resource directory: 77 for lres, 99 for every
        // other directory.
        if (Resources.getResDirectory().equalsIgnoreCase("lres")){
            textControl.setPallate(77);
            textControl.setSelectionPallate(77);
        }else{
            textControl.setPallate(99);
            textControl.setSelectionPallate(99);
        }


        //title text
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 9);
        textControl.setText("MAKE ALL TEAM PLAYER");
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 10);
        textControl.setText("PRO-PLAYERS");
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);


        //offer tag
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 16);
        textControl.setText("OFFER");
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);

        // Realigns the container after all the texts above are set, so control positions are
        // recomputed with them in place.
        Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());

    }

    /**
     * After this call paint, the pointer handlers and reset must not run until load runs again,
     * because they call methods on the container.
     */
    public void unload() {
        MenuHandler.getInstance().setMakeProContainer(null);
    }

    /**
     * Runs each time the popup is opened, so prices that reached the SKU price map after load
     * still appear.
     */
    private void reset() {

    	String val = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(2));

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 13);
        // Control 13 shows the price for SKU name 2, or the fixed fallback when the map has no
        // entry.
        textControl.setText("WAS FOR " + (val == null ? "$5.99" : val));

        // Palette 0 is used for the lres, mres and hres directories, and palette 22 for any other.
        if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")||Resources.getResDirectory().equalsIgnoreCase("hres")){
            textControl.setPallate(0);
            textControl.setSelectionPallate(0);
        }else {
            textControl.setPallate(22);
            textControl.setSelectionPallate(22);
        }
        val = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(7));
        purchasePrice = (val == null ? "$0.99" : val);
        Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());
    }

    
    /**
     * horPadding is 5 units scaled by yScale and separates the icon from the text in the coin
     * boxes; offset is 2 scaled units for the buy button.
     */
    int horPadding = Util.getScaleValue(5, Constants.yScale);
    int offset = Util.getScaleValue(2, Constants.yScale);
    /**
     * Called with the id of a custom control. Ids 11 and 17 draw an icon followed by three text
     * pieces inside a black rounded box, id 14 draws the buy button, and any other id draws
     * nothing.
     */
    public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

        switch (id) {


            case 11:
                int tempY = y;


                // Every piece is measured with the same colour selected as when it is drawn, so
                // the widths match the drawn text.
                int w1 = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
                Constants.ARIAL_B.setColor(9);
                int w2 = Constants.ARIAL_B.getStringWidth("X/");
                Constants.ARIAL_B.setColor(91);
                int w3 = Constants.ARIAL_B.getStringWidth("XX");
                Constants.ARIAL_B.setColor(86);
                int w4 = Constants.ARIAL_B.getStringWidth("100");
                // (horPadding << 1) + horPadding is 3 * horPadding. Example: preferred width 200
                // and content widths summing to 131 with padding 3 give 131 + 9 = 140, difference
                // 60, tempX 30.
                int diffeernceX = prefferedWidth - (w1 + w2 + w3 + w4 + (horPadding << 1) + horPadding);
                int tempX = diffeernceX >> 1;

                // Drawing a rect behind the coin with rounded corners.
                paintObject.setColor(Color.BLACK);
                // The box is twice the height of the sample string; text is drawn on its middle
                // line at tempY plus one string height, and the icon is centred on that same line.
                GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, w1 + w2 + w3 + w4 + (horPadding << 1) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paintObject);
                GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, tempX, Constants.ARIAL_B.getStringHeight("0983/") + tempY - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
                // After the icon the cursor moves past it plus one padding; the three text pieces
                // then follow each other with no gap.
                tempX += (GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding);
                Constants.ARIAL_B.setColor(9);
                Constants.ARIAL_B.drawString(g, "X/", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
                tempX += Constants.ARIAL_B.getStringWidth("X/");
                Constants.ARIAL_B.setColor(91);
                Constants.ARIAL_B.drawString(g, "XX", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
                tempX += Constants.ARIAL_B.getStringWidth("XX");
                Constants.ARIAL_B.setColor(86);
                Constants.ARIAL_B.drawString(g, "100", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);


                break;

            case 14: // buy button

                // Draws purchasePrice, as last set by reset, on a two-shade green button inset by
                // offset.
                GraphicsUtil.fillDoubleRectWithText(purchasePrice, Constants.ARIAL_B,
                        0, x, y, prefferedWidth, prefferedHeight, offset, 0xff077300, 0xff04b203, g, paintObject);

                break;

            case 17:
                tempY = y;


                w1 = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
                Constants.ARIAL_B.setColor(9);
                w2 = Constants.ARIAL_B.getStringWidth("X/");
                Constants.ARIAL_B.setColor(91);
                w3 = Constants.ARIAL_B.getStringWidth("XX");
                Constants.ARIAL_B.setColor(86);
                w4 = Constants.ARIAL_B.getStringWidth("100");
                diffeernceX = prefferedWidth - (w1 + w2 + w3 + w4 + (horPadding << 1) + horPadding);
                tempX = diffeernceX >> 1;

                // Drawing a rect behind the coin with rounded corners.
                paintObject.setColor(Color.BLACK);
                GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, w1 + w2 + w3 + w4 + (horPadding << 1) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paintObject);
                // Frame 2 is centred in a slot as wide as frame 0: with w1 = 40 and frame 2 width
                // 30, it is drawn 5 pixels right of tempX. The vertical position still uses frame
                // 0's height.
                GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX + ((w1 - GGHandler.SMALL_ICON_GG.getFrameWidth(2)) >> 1), Constants.ARIAL_B.getStringHeight("0983/") + tempY - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
                tempX += (GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding);
                Constants.ARIAL_B.setColor(9);
                Constants.ARIAL_B.drawString(g, "X/", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
                tempX += Constants.ARIAL_B.getStringWidth("X/");
                Constants.ARIAL_B.setColor(91);
                Constants.ARIAL_B.drawString(g, "XX", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
                tempX += Constants.ARIAL_B.getStringWidth("XX");
                Constants.ARIAL_B.setColor(86);
                Constants.ARIAL_B.drawString(g, "100", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);


                break;
        }
    }


    /**
     * The badge rectangle: position comes from loadSale, size from setSalePosition; paintSale
     * scales around its centre and pointerPressed hit-tests against it.
     */
    private int comboDealX;
    private int comboDealY;
    private int comboDealWidth;
    private int comboDealHeight;
    /**
     * Centre of IAP_UI collision rect 0, moved to the badge position; the countdown text is drawn
     * there.
     */
    private int timeX;
    private int timeY;

    private void loadSale(int comboDealX, int comboDealY) {
        this.comboDealX = comboDealX;
        this.comboDealY = comboDealY;

        int[] collisionRect = new int[4];
        Constants.IAP_UI.getCollisionRect(0, collisionRect, 0);
        // Example: badge at (20, 600) and collision rect {10, 5, 60, 20} give timeX = 20 + 10 + 30
        // = 60 and timeY = 600 + 5 + 10 = 615.
        this.timeX = this.comboDealX + collisionRect[0] + (collisionRect[2] >> 1);
        this.timeY = this.comboDealY + collisionRect[1] + (collisionRect[3] >> 1);

    }


    /**
     * 21 factors rising from 1.00 to 1.10 and back. The index advances before each read and wraps
     * after entry 20, so one pulse spans 21 paints, and entries 20 and 0 make two unscaled frames
     * in a row.
     */
    private float[] scaleArray = {
            1f, 1.01f, 1.02f, 1.03f, 1.04f, 1.05f, 1.06f, 1.07f, 1.08f,1.09f, 1.1f, 1.09f, 1.08f,1.07f,1.06f,1.05f,1.04f,1.03f,1.02f,1.01f, 1f
    };

    /**
     * The badge is drawn only while the pack is unowned and on sale, the offer is open and the
     * offer timer status equals 3. Otherwise the global timer is asked to revive.
     */
    public void paintSale(Canvas g, Paint mPaint) {
        if (!WorldOfCricketActivity.isAllTeamPlayerProPackPurchased() && IS_PACK_AVAILABLE_FOR_SALE()) {

            if (IS_LIMITED_OFFER_PACK_OPENED && 3 == TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME]) {

                // save and restore keep the pulse scale from affecting anything drawn after the
                // badge.
                g.save();
                scalePercent ++;
                if (scalePercent>= scaleArray.length){
                    scalePercent = 0;
                }
                float scaleFactor = scaleArray[scalePercent];
                // Scaling around the badge centre makes it grow and shrink in place rather than
                // drift toward the origin.
                g.scale(scaleFactor, scaleFactor, comboDealX + (comboDealWidth >> 1), comboDealY + (comboDealHeight >> 1));
                Constants.IAP_UI.DrawFrame(g, 0, comboDealX, comboDealY, 0, mPaint);

                Constants.ARIAL_B.setColor(24);
                if (IS_LIMITED_OFFER_PACK_OPENED) {
                    Constants.ARIAL_B.drawString(g, "" + CricketGameActivity.getInstance().getSupplyEngine().getCurrentTimeText(TimerRewardsEngine.LIMITED_OFFER_TIME),
                            timeX, timeY, 272, mPaint);
                }
                g.restore();

            } else {
                GlobalTimer.getGlobalTimerInst().tryToRevive();
            }
        }

    }

    /**
     * Offer end moves the cycle to the wait period and wait end opens the next offer; other reward
     * ids are ignored.
     */
    @Override
    public void timerCompleted(int reward) {

        if (reward == TimerRewardsEngine.LIMITED_OFFER_TIME) {
            saleTimeCompleted();
        } else if (reward == TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME) {
            openNewSalePack();
        }
    }

    /**
     * loadRms runs first, so flags saved in earlier sessions decide the branch. A fresh offer is
     * opened only when neither flag is set; otherwise the running offer or wait timer is kept.
     * Every call that gets past the ownership check starts the timer engine and registers this
     * listener, so repeated calls never open a second offer.
     */
    public void startSalePack() {
        loadRms();
        if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
            return;
        }

        if (IS_LIMITED_OFFER_PACK_OPENED || IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START) {

        } else {
            IS_LIMITED_OFFER_PACK_OPENED = true;
            saveLimitedOfferPack_Available();
            CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
        }

        CricketGameActivity.getInstance().getSupplyEngine().startTimerRewardEngine(CricketGameActivity.getInstance());
        CricketGameActivity.getInstance().getSupplyEngine().setTimerRewardListener(getInstance());

    }

    /**
     * Ends the wait and saves that. If no offer is open, it opens one, starts its timer, saves the
     * flag and claims the finished wait timer.
     */
    private void openNewSalePack() {
        if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
            return;
        }
        IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
        saveLimitedOfferWaitTimeStart();

        if (IS_LIMITED_OFFER_PACK_OPENED) {

        } else {
            IS_LIMITED_OFFER_PACK_OPENED = true;
            CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
            saveLimitedOfferPack_Available();
            CricketGameActivity.getInstance().getSupplyEngine().rewardClaimed(TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME, CricketGameActivity.getInstance());
        }
    }

    /**
     * Closes the offer, claims its timer, enters the wait state, saves both flags and starts the
     * wait timer, which later brings control back to openNewSalePack.
     */
    private void saleTimeCompleted() {
        if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
            return;
        }
        IS_LIMITED_OFFER_PACK_OPENED = false;
        CricketGameActivity.getInstance().getSupplyEngine().rewardClaimed(TimerRewardsEngine.LIMITED_OFFER_TIME, CricketGameActivity.getInstance());
        IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
        saveLimitedOfferPack_Available();
        saveLimitedOfferWaitTimeStart();
        CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);
    }

    /**
     * Each save helper writes one static flag, boxed as an Object, under the key that loadRms
     * reads back.
     */
    private void saveLimitedOfferPack_Available() {
        GlobalStorage.getInstance().addValue("WOC_IS_LIMITED_OFFER_PACK_OPENED",
                (Object) IS_LIMITED_OFFER_PACK_OPENED);
    }

    private void saveLimitedOfferWaitTimeStart() {
        GlobalStorage.getInstance().addValue("WOC_IS_WAIT_TIME_START",
                (Object) IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START);

    }

    private void saveHelp() {
        GlobalStorage.getInstance().addValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN",
                (Object) IS_LIMITED_OFFER_PACK_HELP_SHOWN);

    }

    /**
     * Each stored value is applied only when its key is present, so absent keys leave the current
     * static values unchanged. Besides this class's flags, it restores purchase flags and
     * PRO_COUNTER held in other classes.
     */
    private void loadRms() {
        if (GlobalStorage.getInstance() != null) {

            Object obj = GlobalStorage.getInstance().getValue(
                    "comboPack_purchased");
            if (obj != null) {
                CricketGameActivity.comboPack_purchased = (Boolean) obj;
            }
        }
        if (GlobalStorage.getInstance().getValue(
                "ALL_TEAM_PLAYER_PRO_PACK_PURCHASED") != null) {
            WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = ((Boolean) GlobalStorage.getInstance()
                    .getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED"));
        }

        if (GlobalStorage.getInstance().getValue("PRO_COUNTER") != null) {
            WorldOfCricketCanvas.PRO_COUNTER = ((Integer) GlobalStorage.getInstance().getValue("PRO_COUNTER"));
        }

        if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN") != null) {
            IS_LIMITED_OFFER_PACK_HELP_SHOWN = ((Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN"));
        }

        if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED") != null) {
            IS_LIMITED_OFFER_PACK_OPENED = ((Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED"));
        }
        if (GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START") != null) {
            IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = ((Boolean) GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START"));
        }
    }

    /**
     * Opens the popup automatically once, and only after the FTUE is complete, while the pack is
     * unowned and on sale, the canvas state is 2 and the offer is open with timer status 3.
     */
    public void showOfferHelp() {

        if (!FtueManager.getInstance().isFtueComplete() || WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()
                || !IS_PACK_AVAILABLE_FOR_SALE() || WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 2) {
            return;
        }

        if (IS_LIMITED_OFFER_PACK_OPENED && 3 == TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME]) {
            if (!IS_LIMITED_OFFER_PACK_HELP_SHOWN) {

                // If the popup is already showing, it is left as is, but the help is still marked
                // as shown and saved.
                if (!isShowPurchasePopup()) {
                    reset();
                    setShowPurchasePopup(true);
                }

                IS_LIMITED_OFFER_PACK_HELP_SHOWN = true;
                saveHelp();
            }
        }

    }

    /**
     * The size comes from frame 0 of IAP_UI only when it is loaded; otherwise the previous size
     * stays, which starts at zero. The position depends on the canvas state and, in state 3, on
     * the engine state. States without a case keep the previous position.
     */
    public void setSalePosition() {


        if (Constants.IAP_UI != null && Constants.IAP_UI.Isloaded()) {
            this.comboDealWidth = Constants.IAP_UI.getFrameWidth(0);
            this.comboDealHeight = Constants.IAP_UI.getFrameHeight(0);
        }


        switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
            case 2:
                try {
                    // Raised above the bottom by the badge height, 5 plus 105 scaled units and 1.5
                    // times the sign-in icon height. Example: screen 800, badge 100, scaled terms
                    // 5 and 105, icon 60 give y = 800 - (100 + 5 + 105 + 60 + 30) = 500.
                    loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT
                            - (comboDealHeight +
                            Util.getScaleValue(5, Constants.yScale) +
                            Util.getScaleValue(105, Constants.yScale) + Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight()
                            + (Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() >> 1)
                    ));
                } catch (Exception e) {
                    try {
                        // to load the image
                        Constants.GOOGLE_PLAY_SIGN_IN_ICON.loadImage();
                        if (Constants.GOOGLE_PLAY_SIGN_IN_ICON != null) {
                            loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT
                                    - (comboDealHeight + Util.getScaleValue(5, Constants.yScale) +
                                    Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() +
                                    (Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() >> 1)
                            ));
                        }
                    } catch (Throwable t1) {
                    }
                }
                break;

            case 3:

                switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
                    case 30:
                        loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT -
                                (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
                        break;

                    case 44:
                        // Right-aligned: x is the screen width minus the badge width and a 15-unit
                        // scaled margin.
                        loadSale(Constants.SCREEN_WIDTH - (comboDealWidth + Util.getScaleValue(15, Constants.xScale)),
                                Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
                        break;

                    case 39:
                        loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT -
                                (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));

                        break;

                    case 34:
                        // Placed to the right of BUTTON_BG, with a 25-unit scaled gap from the
                        // left edge.
                        loadSale(Util.getScaleValue(25, Constants.xScale) +
                                        Constants.BUTTON_BG.getWidth(),
                                Constants.SCREEN_HEIGHT -
                                        (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
                        break;
                }

                break;

            case 21:
                loadSale(Constants.SCREEN_WIDTH - (comboDealWidth + Util.getScaleValue(15, Constants.xScale)),
                        Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
                break;

        }

    }

    /**
     * Returns true only after the FTUE is complete and in canvas state 2 or 21, or in state 3 with
     * engine state 30, 34, 39 or 44. These are the same states that setSalePosition places the
     * badge for.
     */
    private boolean IS_PACK_AVAILABLE_FOR_SALE() {
        if (!FtueManager.getInstance().isFtueComplete()) {
            return false;
        }

        switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
            case 2: {
                return true;
            }
            case 3: {

                switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
                    case 30:
                    case 34:
                    case 39:
                    case 44:
                        return true;
                }

                return false;
            }
            case 21: {
                return true;
            }

        }

        return false;
    }

    /**
     * Only hides the popup; nothing is returned, so the caller cannot tell whether the press was
     * used.
     */
    public void OnBackPressed() {
        if (ShowPurchasePopup) {
            ShowPurchasePopup = false;
        }
    }

}

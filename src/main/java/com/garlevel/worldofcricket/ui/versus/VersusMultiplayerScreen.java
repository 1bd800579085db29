/*
 * Runs the multiplayer matchmaking screen. While isUserFound is false, it draws a static versus
 * layout with a spinning loader over the opponent slot and a "Searching for Opponent..." caption.
 * Once an opponent is found, it plays a background and a foreground animation and then sends pairs
 * of chips from each player's coin box to a bet box. When every chip has landed, update counts
 * down, takes the multiplayer stake from the wallet and switches the canvas state. load must run
 * before painting, because both animations are fetched there, and the static flags isUserFound and
 * currentTimeHolder are set from outside.
 */
package com.garlevel.worldofcricket.ui.versus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.ChipsMove;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Vector;

/**
 * Implements MenuInterface, so the canvas drives it through load, update, paint, pointer events
 * and unload. One instance is shared through getInstance, so its fields carry over between visits
 * until resetVerSesMode or reset clears them.
 */
public class VersusMultiplayerScreen implements MenuInterface {

    private static VersusMultiplayerScreen instance        = null;
    /**
     * Read by update and paint to switch from the searching layout to the match-up animation. This
     * class only ever clears it, in resetVerSesMode, so whatever finds an opponent must set it,
     * together with currentTimeHolder.
     */
    public static boolean                  isUserFound     = false;
    private ENAnimation                    bgAnim;

    private ENAnimation                    fgAnim;

    /**
     * Start time in milliseconds for the 3000 ms wait in update. It is compared against
     * System.currentTimeMillis and never assigned in this class.
     */
    public static long                     currentTimeHolder = 0;
    boolean                                isPLayedsound   = false;

    /**
     * Holds the ChipsMove objects flying toward the bet box. paint adds them in pairs (player,
     * then opponent) and removes them all in one step once every chip reports isOver.
     */
    Vector                                 chipsVecror     = new Vector();
    /**
     * Counts paint frames of the chip-spawn phase after both animations end. Chips spawn on even
     * values below maxCounter; with 10 that is at 2, 4, 6 and 8, which gives four pairs or eight
     * chips, and reaching 10 ends the phase.
     */
    int                                    counter         = 0;
    int                                    maxCounter      = 10;
    /**
     * Set when the spawn phase finishes. From then on paint only advances the existing chips and
     * waits for all of them to finish.
     */
    boolean                                searchDone      = false;
    boolean                                bringBetBoxToCenter      = false;

    /**
     * Bet figure shown as "@" + count while chips are in flight. isAllChipsMoved adds 10 on each
     * call that finds a chip still moving, so the figure climbs by 10 on each such paint frame.
     */
    int                                    count           = 0;
    /**
     * update counts qualifying calls here and acts at maxWaitCounter, which is 60 calls.
     * maxWaitCondition is the 3000 ms that must pass after currentTimeHolder before an
     * opponent-found screen starts counting even without the chip trigger.
     */
    private int                            currentWaitCounter = 0;
    private int                            maxWaitCounter  = 60;
    private long                           maxWaitCondition  = 3000;                //3 seconds

    /**
     * Set by paint once the chips have landed and been cleared. update then starts its 60-call
     * countdown even if the 3000 ms have not yet passed.
     */
    public boolean                         isCoinAnimation = false;

    /**
     * The two colours handed to every fillGradientRect_VS call for the band behind the title.
     */
    int                                    gradient_coolor[] = {
            0xAA211271, 0xAA740B00
                                           };

    /**
     * Back button, positioned by loadButtons. update disables it once an opponent is known, and a
     * press on it leaves the multiplayer session.
     */
    Button                                 leftButton       = new Button();

    /**
     * Private, so getInstance is the only way to obtain the screen.
     */
    private VersusMultiplayerScreen() {

    }

    /**
     * Reports whether every chip has finished, with a side effect: the first unfinished chip it
     * finds adds 10 to count before returning false, which is what makes the bet figure tick
     * upward. An empty vector returns false, so a caller that means "nothing left" must test
     * isEmpty separately, as paint does.
     */
    public boolean isAllChipsMoved() {

        if (chipsVecror.isEmpty()) {
            return false;
        }
        for (int i = 0; i < chipsVecror.size(); i++) {
            ChipsMove chipsMove = (ChipsMove) chipsVecror.elementAt(i);
            if (!chipsMove.isOver()) {
                count += 10;
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the screen on the first call and returns that same object afterwards. load must
     * still run before paint or resetVerSesMode, because the animations are assigned there.
     */
    public static VersusMultiplayerScreen getInstance() {
        if (instance == null) {
            instance = new VersusMultiplayerScreen();
        }
        return instance;
    }

    @Override
    public void update() {
        // Counting starts on either trigger: the chip sequence has finished (isCoinAnimation), or
        // an opponent is known and more than 3000 ms have passed since currentTimeHolder. While a
        // trigger holds, each call adds one to currentWaitCounter.
        if (isCoinAnimation || (isUserFound && System.currentTimeMillis() - currentTimeHolder > maxWaitCondition)) {
            currentWaitCounter++;
            // After 60 qualifying calls the stake is deducted and saveRMS is called before the
            // screen is left, so the wallet is written before resetVerSesMode clears this screen.
            // Example: counter at 59, this call makes 60, the deduction happens and the counter
            // returns to 0.
            if (currentWaitCounter >= maxWaitCounter) {
                Wallet.getInstance().deductCoins(PlayerProfileConstant.MULTIPLYAER_COINS);
                Wallet.getInstance().saveRMS();
                setNextState();
                currentWaitCounter = 0;
            }
        }
        // Re-disabled on every call while an opponent is known. Only loadButtons enables the
        // button again, on the next load.
        if (isUserFound) {
            leftButton.setDisabled(true);
        }
    }

    /**
     * Returns the screen to its searching state, including the static isUserFound flag and both
     * animations. It dereferences fgAnim and bgAnim, so it must not run between unload and the
     * next load.
     */
    public void resetVerSesMode() {
        isUserFound = false;
        currentWaitCounter = 0;
        fgAnim.reset();
        bgAnim.reset();
        count = 0;
        counter = 0;
        this.isCoinAnimation = false;
        chipsVecror.removeAllElements();
        searchDone = false;
        bringBetBoxToCenter = false;


    }

    /**
     * Clears the screen first, then sets the play mode state to 0, drops the current tour and
     * switches the canvas to state 4. update calls it only after the stake has been taken.
     */
    private void setNextState() {
        resetVerSesMode();
        Constants.CURRENT_PLAY_MODE_STATE = 0;
        WorldOfCricketEngine.getInstance().setCurrentTour(null);
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
    }

    @Override
    public void paint(Canvas c, Paint paintObject) {
        // Draws a tint with alpha 200 over whatever lies beneath, before any of this screen's
        // content.
        paintObject.setAlpha(255);
        Tinter.getInstance().paintAplha(c, 200, Tinter.getInstance().getNormalPaint());
        // Before an opponent is found, draws the static layout and a caption centred horizontally,
        // raised from the bottom by its own height plus a scaled 40 pixels.
        if (isUserFound == false) {
            paintNormal(c, paintObject);
            Constants.ARIAL_B.setColor(33);
            // Centring example: on an 800-wide screen with a 300-wide caption, textStartX is (800
            // - 300) >> 1 = 250.
            int textStartX = (Constants.SCREEN_WIDTH - Constants.ARIAL_B.getStringWidth("Searching for Opponent...")) >> 1;
            int textStartY = Constants.SCREEN_HEIGHT - Constants.ARIAL_B.getStringHeight("Searching for Opponent...")
                    - Util.getScaleValue(40, Constants.yScale);

            Constants.ARIAL_B.drawString(c, "Searching for Opponent...", textStartX, textStartY, 0, paintObject);
        } else {

            // The layout and the bet menu are drawn first, so the chips painted below appear on
            // top of the bet box.
            paintAnimations(c, paintObject);
            paintBetMenu(c, paintObject);

            // The chip sequence does not begin until both animations have run to their end.
            if (bgAnim.isAnimOver() && fgAnim.isAnimOver()) {
                if (searchDone == false) {
                    counter++;
                    if (counter < maxCounter) {
                        // Every second frame a chip flies from each player's coin box to the bet box
                        if (counter % 2 == 0) {
                            // Chip start points use the horizontal centre of each profile box at
                            // its final keyframe, row 6. Vertically they use the middle of the
                            // coin box that paintCoin draws just below that profile box, since bgH
                            // equals paintCoin's scaled height of 50.
                            int bgX = Constants.SCREEN_WIDTH >> 1;
                            int bgY = Constants.SCREEN_HEIGHT >> 1;
                            int bgW = Util.getScaleValue(100, Constants.xScale);
                            int bgH = Util.getScaleValue(50, Constants.yScale);
                            int startXPlayer = bgX + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                            int startYPlayer = bgY + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][1] + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][3] + (bgH >> 1);

                            int startXOppo = bgX + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                            int startYOppo = bgY + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][1] + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][3] + (bgH >> 1);
                            // Runs once, with i = 0. The start point is offset by Util.cos(0) and
                            // Util.sin(0), each shifted right by 14 bits.
                            for (int i = 0; i < 1; i++) {
                                int startX1 = (Util.cos(i) >> 14) + startXPlayer;
                                int startY1 = (Util.sin(i) >> 14) + startYPlayer;

                                // Both chips of a pair share one target, the centre of the bet box
                                // that paintBetMenu fills.
                                int startX2 = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[0] + (AnimHandler.TOSS_BET_COLLISION_ARRAY[2] >> 1);
                                int startY2 = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_COLLISION_ARRAY[3] >> 1);

                                chipsVecror.add(new ChipsMove(startX1, startY1, startX2, startY2));
                                startX1 = (Util.cos(i) >> 14) + startXOppo;
                                startY1 = (Util.sin(i) >> 14) + startYOppo;
                                chipsVecror.add(new ChipsMove(startX1, startY1, startX2, startY2));
                            }
                        }
                    } else {
                        // At counter 10 the spawn phase ends. counter is zeroed and searchDone
                        // moves later frames to the draining branch below.
                        counter = 0;
                        searchDone = true;
                        bringBetBoxToCenter = false;
                    }

                    // Chips are painted on every frame of the spawn phase, including the frame
                    // that ends it.
                    for (int i = 0; i < chipsVecror.size(); i++) {
                        ChipsMove chipsMove = (ChipsMove) chipsVecror.elementAt(i);
                        chipsMove.paint(c, paintObject);
                    }
                } else {
                    // There are three cases. If chips exist and all are over, the vector is
                    // cleared at once. If the vector is already empty, isCoinAnimation lets update
                    // begin its countdown. Otherwise the chips keep moving, and each
                    // isAllChipsMoved check that finds a moving chip adds 10 to the shown bet.
                    if (searchDone) {
                        if (!chipsVecror.isEmpty() && isAllChipsMoved()) {
                            chipsVecror.removeAllElements();
                        } else if (chipsVecror.isEmpty()) {
                            isCoinAnimation = true;
                        } else {
                            for (int i = 0; i < chipsVecror.size(); i++) {
                                ChipsMove chipsMove = (ChipsMove) chipsVecror.elementAt(i);
                                chipsMove.paint(c, paintObject);
                            }

                        }
                    }
                }
            }
        }
        // The back button is drawn last, so it stays on top in both states.
        paintButtons(c, paintObject);
    }

    /**
     * Draws both coin boxes, then the green bet box with its "BET" label centred in the text
     * rectangle, then the amount centred in the image rectangle.
     */
    private void paintBetMenu(Canvas c, Paint paintObject) {
        paintCoin(c, paintObject);
        paintObject.setColor(0xff428240);
        GraphicsUtil.fillRoundRect((Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[0],
                (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[1], AnimHandler.TOSS_BET_COLLISION_ARRAY[2], AnimHandler.TOSS_BET_COLLISION_ARRAY[3],
                c, paintObject);
        int startX = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[0] + (AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[2] >> 1);
        int startY = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[3] >> 1);

        Constants.ARIAL_B.setColor(58);
        int X = startX - (Constants.ARIAL_B.getStringWidth("BET") >> 1);
        int Y = startY - (Constants.ARIAL_B.getStringHeight("Bet") >> 1);
        Constants.ARIAL_B.drawString(c, "BET", X, Y, 0, paintObject);

        startX = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[0] + (AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[2] >> 1);
        startY = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[3] >> 1);
        Constants.ARIAL_B.setColor(58);
        // Once the chips have landed and been removed, the amount is fixed at "@100"; until then
        // it shows the running count. Both branches centre on the digits alone and then shift
        // right by a scaled 15 or 14 pixels, so the "@" prefix takes no part in the centring.
        if (chipsVecror.isEmpty() && searchDone == true) {
            X = startX - (Constants.ARIAL_B.getStringWidth("100") >> 1) + Util.getScaleValue(15, Constants.xScale);
            Y = startY - (Constants.ARIAL_B.getStringHeight("100") >> 1);
            Constants.ARIAL_B.drawString(c, "@100", X, Y, 0, paintObject);
        } else {
            X = startX - (Constants.ARIAL_B.getStringWidth("" + count) >> 1) + Util.getScaleValue(14, Constants.xScale);
            Y = startY - (Constants.ARIAL_B.getStringHeight("" + count) >> 1);
            Constants.ARIAL_B.drawString(c, "@" + count, X, Y, 0, paintObject);
        }
    }

    /**
     * Draws a dark rounded box, scaled 100 by 50, below each profile picture at row 6 and centred
     * horizontally on it. It puts "@" near the box's left edge and "50" starting at its horizontal
     * centre. Example: startX 400 and w 100 give a box from x 350, with "50" at x 400.
     */
    public void paintCoin(Canvas c, Paint paint) {
        int startX = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
        int startY = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][1]
                + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][3];

        paint.setColor(0xff222222);

        int w = Util.getScaleValue(100, Constants.xScale);
        int h = Util.getScaleValue(50, Constants.yScale);

        GraphicsUtil.fillRoundRect(startX - (w >> 1), startY, w, h, c, paint);

        int X = startX - (w >> 1) + Util.getScaleValue(4, Constants.xScale);
        // The "@" is drawn before setColor(58), so it takes whatever colour ARIAL_B was last set
        // to.
        int Y = startY + ((h - Constants.ARIAL_B.getStringHeight("@")) >> 1);
        Constants.ARIAL_B.drawString(c, "@", X, Y, 0, paint);

        Constants.ARIAL_B.setColor(58);
        X = startX - (w >> 1) + (w >> 1);
        Y = startY + ((h - Constants.ARIAL_B.getStringHeight("50")) >> 1);
        Constants.ARIAL_B.drawString(c, "50", X, Y, 0, paint);

        // The opponent's box repeats the same steps from the opponent profile table's row 6,
        // reusing w and h.
        startX = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
        startY = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][1]
                + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][3];

        paint.setColor(0xff222222);

        GraphicsUtil.fillRoundRect(startX - (w >> 1), startY, w, h, c, paint);

        X = startX - (w >> 1) + Util.getScaleValue(4, Constants.xScale);
        Y = startY + ((h - Constants.ARIAL_B.getStringHeight("@")) >> 1);
        Constants.ARIAL_B.drawString(c, "@", X, Y, 0, paint);

        Constants.ARIAL_B.setColor(58);
        X = startX - (w >> 1) + (w >> 1);
        Y = startY + ((h - Constants.ARIAL_B.getStringHeight("50")) >> 1);

        Constants.ARIAL_B.drawString(c, "50", X, Y, 0, paint);
    }

    /**
     * Draws both profile pictures in the static searching layout, each as a picture with its frame
     * on top. slowProges is not used here, and both slots take their size from the opponent
     * rectangle.
     */
    private void paintProfileImages(Canvas c, int startx, int startY, int slowProges, Paint paintObject) {
        int playerX = startx + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY[0] ;
        int playerY = startY + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY[1] ;
        int oppoX = startx + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[0] ;
        int oppoY = startY + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[1] ;

        float w = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[2] ;
        float h = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[3] ;
        // Rescaling is given as a percentage of the source image: target width over image width,
        // times 100. Example: a 120-wide slot and a 240-wide frame image give a wPercent of 50.
        float wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        float hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;

        float NewPaintW, NewPaintH;

        if (PlayerProfileConstant.profilePic != null){
            NewPaintW = w ;
            NewPaintH = h ;
            // A real picture is scaled against its own size, so it fills the slot exactly.
            wPercent = (NewPaintW / (float) PlayerProfileConstant.profilePic.getWidth()) * 100f;
            hPercent = (NewPaintH / (float) PlayerProfileConstant.profilePic.getHeight()) * 100f;

            GraphicsUtil.paintRescaleImage(c, PlayerProfileConstant.profilePic, playerX , playerY , wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }
        else {
            // The default image is scaled against the frame image's size, not its own, so it fills
            // the slot only when both images are the same size.
            wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
            hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
            GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage(), playerX , playerY , wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }

        // The frame is drawn after the picture, so it lies over the picture's edges.
        wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
        GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage(), playerX , playerY , wPercent, hPercent, Tinter.getInstance().getHdPaint());

        if(PlayerProfileConstant.opponentPic != null){
            NewPaintW = w ;
            NewPaintH = h ;
            wPercent = (NewPaintW / (float) PlayerProfileConstant.opponentPic.getWidth()) * 100f;
            hPercent = (NewPaintH / (float) PlayerProfileConstant.opponentPic.getHeight()) * 100f;
            GraphicsUtil.paintRescaleImage(c, PlayerProfileConstant.opponentPic, oppoX , oppoY , wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }
        else {
            // No opponent picture yet: black placeholder behind the loading circle
            wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
            hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
            // save and restore confine the 0.9 scale to this one fill. The scale shrinks the black
            // rectangle about its centre, ((w >> 1) + oppoX, (h >> 1) + oppoY).
            c.save();
            c.scale(0.9f , 0.9f ,((int)w >> 1 ) + oppoX , ((int)h >> 1 ) + oppoY);
            GraphicsUtil.fillRect(oppoX, oppoY,  w - 0 ,h - 0 , 0xff000000, c, paintObject);
            c.restore();
        }

        wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
        GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage(), oppoX , oppoY , wPercent, hPercent, Tinter.getInstance().getHdPaint());

    }

    /**
     * Animated counterpart of paintProfileImages. Positions come from row slowProges of the
     * keyframe tables, the opponent is drawn before the player, and both use the opponent row's
     * width and height. The caller must pass a row that exists; paintAnimations passes only 0 to
     * 6.
     */
    private void paint_AnimProfileImages(Canvas c, int slowProges, int startx, int startY, Paint paintObject) {
        int oppoX = startx + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[slowProges][0];
        int oppoY = startY + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[slowProges][1];

        float w = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[slowProges][2];
        float h = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[slowProges][3];
        float wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        float hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;

        float NewPaintW, NewPaintH;

        if (PlayerProfileConstant.opponentPic != null) {
            NewPaintW = w;
            NewPaintH = h;
            wPercent = (NewPaintW / (float) PlayerProfileConstant.opponentPic.getWidth()) * 100f;
            hPercent = (NewPaintH / (float) PlayerProfileConstant.opponentPic.getHeight()) * 100f;
            GraphicsUtil.paintRescaleImage(c, PlayerProfileConstant.opponentPic, oppoX, oppoY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        } else {
            wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
            hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
            GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage(), oppoX, oppoY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }

        wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
        GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage(), oppoX, oppoY, wPercent, hPercent, Tinter.getInstance().getHdPaint());

        int playerX = startx + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[slowProges][0];
        int playerY = startY + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[slowProges][1];

        if (PlayerProfileConstant.profilePic != null) {
            NewPaintW = w;
            NewPaintH = h;
            wPercent = (NewPaintW / (float) PlayerProfileConstant.profilePic.getWidth()) * 100f;
            hPercent = (NewPaintH / (float) PlayerProfileConstant.profilePic.getHeight()) * 100f;
            GraphicsUtil.paintRescaleImage(c, PlayerProfileConstant.profilePic, playerX, playerY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        } else {

            wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
            hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;

            GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage(), playerX, playerY, wPercent, hPercent, Tinter.getInstance().getHdPaint());

        }
        wPercent = ((float) w / (float) Constants.PROFILE_FRAME_IMG.getWidth()) * 100f;
        hPercent = ((float) h / (float) Constants.PROFILE_FRAME_IMG.getHeight()) * 100f;
        GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage(), playerX, playerY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
    }

    /**
     * Static layout for the searching state: background animation, title band and text, both
     * names, flags, profile pictures, the loader and the VS image. Later calls paint over earlier
     * ones, so the loader sits above the opponent placeholder.
     */
    private void paintNormal(Canvas c, Paint paintObject) {
        bgAnim.render(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_MULTIPLYER_ANIM_GROUP, paintObject, false);

        // Gradient behind the title
        GraphicsUtil
                .fillGradientRect_VS(AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[1] + (Constants.SCREEN_HEIGHT >> 1),
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[3], c,
                        Tinter.getInstance().getNormalPaint(),
                        gradient_coolor);
        // Title
        paintText(c, "MULTIPLAYER", AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[1] + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[2],
                AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[3], 9, paintObject);

        // PlayerName
        paintText_left_align(c, PlayerProfileConstant.playerName, AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[1]+(Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[2],
                AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[3], 35, paintObject);
        // Opponent name
        paintText_right_align(c, PlayerProfileConstant.opponent_playerName, AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[1]+(Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[2],
                AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[3], 35, paintObject);

        // Each helper takes the screen centre as its origin, and every table offset is relative to
        // that point.
        paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 0, paintObject);
        paintProfileImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 0, paintObject);
        rotateLoadingImage(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1 , paintObject);
        // The VS image is centred in its rectangle: the origin, plus the rectangle offset, plus
        // half the spare space. For example, a 100-wide rectangle and a 60-wide image place it 20
        // pixels in.
        GraphicsUtil.drawBitmap(c, Constants.VS_IMG.getImage(), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[0]
                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[2] - Constants.VS_IMG.getWidth()) >> 1), (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[1]
                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[3] - Constants.VS_IMG.getHeight()) >> 1), 0, paintObject);
    }

    // Paints the match-up screen once an opponent has been found.
    private void paintAnimations(Canvas c, Paint paintObject) {
        // The foreground animation's current frame drives the layout. Frames 0 to 6 index the
        // keyframe tables directly; any other value, negatives included, holds at row 6 and adds
        // the win and trophy figures. Any exception in this block is printed and drawing carries
        // on, so fgAnim and the title are still drawn.
        int SLOW_MO_PROGRESS = fgAnim.getCurrentTimeFrame();
        try {
            if (SLOW_MO_PROGRESS >= 0 && SLOW_MO_PROGRESS <= 6) {
                // Gradient behind the title
                GraphicsUtil
                        .fillGradientRect_VS(AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[SLOW_MO_PROGRESS][0] + (Constants.SCREEN_WIDTH >> 1),
                                AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[SLOW_MO_PROGRESS][1] + (Constants.SCREEN_HEIGHT >> 1),
                                AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[SLOW_MO_PROGRESS][2],
                                AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[SLOW_MO_PROGRESS][3], c, Tinter.getInstance().getNormalPaint(), gradient_coolor);

                paint_AnimProfileImages(c, SLOW_MO_PROGRESS, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paintObject);
                paintAnimationFlagsImages(c, SLOW_MO_PROGRESS, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paintObject);

                GraphicsUtil.drawBitmap(c, Constants.VS_IMG.getImage(),
                        (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[SLOW_MO_PROGRESS][0]
                                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[SLOW_MO_PROGRESS][2] - Constants.VS_IMG.getWidth()) >> 1),
                        (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[SLOW_MO_PROGRESS][1]
                                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[SLOW_MO_PROGRESS][3] - Constants.VS_IMG.getHeight()) >> 1), 0, paintObject);
            } else {

                // Gradient behind the title
                GraphicsUtil.fillGradientRect_VS(
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][0] + (Constants.SCREEN_WIDTH >> 1),
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][1] + (Constants.SCREEN_HEIGHT >> 1),
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][2],
                        AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][3], c,
                        Tinter.getInstance().getNormalPaint(), gradient_coolor);
                // Row 6 is the settled layout. paintBetMenu, paintCoin and the chip start points
                // read the same row, so they line up with what is drawn here.
                paint_AnimProfileImages(c, 6, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paintObject);
                paintAnimationFlagsImages(c, 6, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paintObject);

                GraphicsUtil.drawBitmap(c, Constants.VS_IMG.getImage(),
                        (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][0]
                                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][2] - Constants.VS_IMG.getWidth()) >> 1),
                        (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][1]
                                + ((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][3] - Constants.VS_IMG.getHeight()) >> 1), 0, paintObject);

                // WINS
                paintText(c, Integer.toString(PlayerProfileConstant.TOTAL_WINS),
                        AnimHandler.PLAYER_WIN_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.PLAYER_WIN_COLLISION_ARRAY[1]
                                + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.PLAYER_WIN_COLLISION_ARRAY[2], AnimHandler.PLAYER_WIN_COLLISION_ARRAY[3],
                        36, paintObject);

                paintText(c, Integer.toString(PlayerProfileConstant.TOTAL_WINS_OPPONENT),
                        AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[1]
                                + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[2], AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[3],
                        36, paintObject);

                // TROPHY
                paintText(c, Integer.toString(PlayerProfileConstant.TROPHIES.getValue()),
                        AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[1]
                                + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[2], AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[3],
                        36, paintObject);

                paintText(c, Integer.toString(PlayerProfileConstant.TOTAL_TROPHY_OPPONENT),
                        AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[1]
                                + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[2], AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[3],
                        36, paintObject);

                // Labels
                paintText(c, "WINS", AnimHandler.WIN_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.WIN_TEXT_COLLISION_ARRAY[1]
                        + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.WIN_TEXT_COLLISION_ARRAY[2], AnimHandler.WIN_TEXT_COLLISION_ARRAY[3],
                        42, paintObject);
                paintText(c, "TROPHIES", AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[1]
                        + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[2], AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[3],
                        42, paintObject);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drawn after the layout, so the foreground animation paints over it. The title that
        // follows always uses row 0 of its table, whatever the frame.
        fgAnim.render(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_MULTIPLYER_ANIM_GROUP, paintObject, false);

        paint_AnimTitle(c, "MULTIPLAYER", 0, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paintObject);

        // The toss result appears from frame 18 onward. Which pair of texts shows depends on
        // isUserBatting, given whether this device is the host. An exception there is printed, and
        // only the toss text is skipped.
        if (SLOW_MO_PROGRESS >= 18) {

            try {
                if (PlayerProfileConstant.isUserBatting(MultiplayerHandler.getInstance().isHost())) {
                    paintText(c, "It's head", AnimHandler.TOSS_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.TOSS_TEXT_COLLISION_ARRAY[1]
                            + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.TOSS_TEXT_COLLISION_ARRAY[2], AnimHandler.TOSS_TEXT_COLLISION_ARRAY[3], 0,
                            paintObject);
                    paintText(c, "You are batting", AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                            AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[1] + (Constants.SCREEN_HEIGHT >> 1),
                            AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[2], AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[3], 0, paintObject);
                } else {
                    paintText(c, "It's tail", AnimHandler.TOSS_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1), AnimHandler.TOSS_TEXT_COLLISION_ARRAY[1]
                            + (Constants.SCREEN_HEIGHT >> 1), AnimHandler.TOSS_TEXT_COLLISION_ARRAY[2], AnimHandler.TOSS_TEXT_COLLISION_ARRAY[3], 0,
                            paintObject);
                    paintText(c, "You are bowling", AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[0] + (Constants.SCREEN_WIDTH >> 1),
                            AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[1] + (Constants.SCREEN_HEIGHT >> 1),
                            AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[2], AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[3], 0, paintObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Draws both flags in the static layout, scaled against Constants.FLAG_WIDTH and FLAG_HEIGHT,
     * with the player flag rectangle's size used for both. When opponent_flagID is -1, nothing is
     * drawn in the opponent slot.
     */
    private void paintFlagsImages(Canvas c, int startx, int startY, int slowProges, Paint paintObject) {
        int playerX = startx + AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY[0];
        int playerY = startY + AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY[1];
        int oppoX = startx + AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY[0];
        int oppoY = startY + AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY[1];

        float w = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY[2];
        float h = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY[3];
        float wPercent = ((float) w / (float) Constants.FLAG_WIDTH) * 100f;
        float hPercent = ((float) h / (float) Constants.FLAG_HEIGHT) * 100f;

        GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), playerX, playerY, wPercent, hPercent, Tinter.getInstance().getHdPaint());

        if( PlayerProfileConstant.opponent_flagID != - 1) {
            GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), oppoX, oppoY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }
    }

    /**
     * Keyframed version: both flags and both names are placed from row slowProges, with the same
     * -1 check on the opponent flag.
     */
    private void paintAnimationFlagsImages(Canvas c, int slowProges, int startx, int startY, Paint paintObject) {
        int playerX = startx + AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[slowProges][0];
        int playerY = startY + AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[slowProges][1];
        int oppoX = startx + AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[slowProges][0];
        int oppoY = startY + AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[slowProges][1];

        float w = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[slowProges][2];
        float h = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[slowProges][3];
        float wPercent = ((float) w / (float) Constants.FLAG_WIDTH) * 100f;
        float hPercent = ((float) h / (float) Constants.FLAG_HEIGHT) * 100f;

        GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), playerX, playerY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        if( PlayerProfileConstant.opponent_flagID != - 1) {
            GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), oppoX, oppoY, wPercent, hPercent, Tinter.getInstance().getHdPaint());
        }

        paintText_left_align(c, PlayerProfileConstant.playerName, AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[slowProges][0] + (Constants.SCREEN_WIDTH >> 1),
                AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[slowProges][1]+(Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[slowProges][2],
                AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[slowProges][3], 35, paintObject);

        paintText_right_align(c, PlayerProfileConstant.opponent_playerName, AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[slowProges][0] + (Constants.SCREEN_WIDTH >> 1),
                AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[slowProges][1]+(Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[slowProges][2],
                AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[slowProges][3], 35, paintObject);

    }


    /**
     * Looks up the title rectangle in row slowProges and draws the text in colour 9.
     */
    private void paint_AnimTitle(Canvas c, String str, int slowProges, int startX, int startY, Paint paintObject) {

        int playerX = startX + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[slowProges][0];
        int playerY = startY + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[slowProges][1];

        int w = AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[slowProges][2];
        int h = AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[slowProges][3];

        paintText(c, str, playerX, playerY, w, h, 9, paintObject);
    }

    /**
     * All text goes through ARIAL_B.drawPage inside a w by h rectangle. This helper and the next
     * two differ only in the last argument passed to drawPage: 272, 257 or 258. setColor changes
     * the shared font, so the colour remains for later draws until it is set again.
     */
    private void paintText(Canvas c, String str, int startX, int startY, int w, int h, int color, Paint paintObject) {
        Constants.ARIAL_B.setColor(color);
        Constants.ARIAL_B.drawPage(c, str, startX, startY, w, h, 272, paintObject);
    }

    private void paintText_left_align(Canvas c, String str, int startX, int startY, int w, int h, int color, Paint paintObject) {
        Constants.ARIAL_B.setColor(color);
        Constants.ARIAL_B.drawPage(c, str, startX, startY, w, h, 257, paintObject);
    }
    private void paintText_right_align(Canvas c, String str, int startX, int startY, int w, int h, int color, Paint paintObject) {
        Constants.ARIAL_B.setColor(color);
        Constants.ARIAL_B.drawPage(c, str, startX, startY, w, h, 258, paintObject);
    }

    /**
     * Places the back button at the bottom-left, inset a scaled 15 pixels from the left and raised
     * a scaled 5 pixels above the bottom edge. It also re-enables the button after update disabled
     * it on an earlier visit. Example: screen height 480, button height 60 and padding 5 give a
     * buttonY of 415.
     */
    private void loadButtons() {
        int buttonXPadding = com.garlevel.miniframework.Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = com.garlevel.miniframework.Util.getScaleValue(5, Constants.yScale);

        int buttonW = Constants.BUTTON_BG.getWidth();
        int buttonH = Constants.BUTTON_BG.getHeight();

        int buttonX = buttonXPadding;
        int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
        leftButton.setDisabled(false);
    }

    private void paintButtons(Canvas c, Paint paintObject) {
        leftButton.paint(c, paintObject);
    }

    /**
     * Acts on press rather than release: it passes 5 to disconnectClient and then returns to the
     * profile screen.
     */
    private void onButtonPressed(int x, int y) {
        if (leftButton.isButtonPressed(x, y)) {
            MultiplayerHandler.getInstance().disconnectClient(5);
            MultiplayerHandler.getInstance().goBackToProfileScreen();
        }
    }

    /**
     * A release only plays sound 17; leaving the screen already happened on press.
     */
    private void onButtonReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
        }
    }

    @Override
    public void load() {
        loadButtons();
        bgAnim = AnimHandler.VS_MULTIPLYER_ANIM_GROUP.getAnimation(0);
        bgAnim.setReverseAnimEnabeled(false);
        fgAnim = AnimHandler.VS_MULTIPLYER_ANIM_GROUP.getAnimation(1);
        fgAnim.setReverseAnimEnabeled(false);
        fgAnim.reset();
        bgAnim.reset();
        Constants.LOADING_CIRCLE.loadImage();
        Constants.CHIP_COIN.loadImage();

    }

    @Override
    public void unload() {
        bgAnim = null;
        fgAnim = null;

    }

    @Override
    public void pointerPressed(int x, int y) {
        onButtonPressed(x, y);

    }

    @Override
    public void pointerReleased(int x, int y) {
        onButtonReleased(x, y);
    }

    @Override
    public void pointerDragged(int x, int y) {

    }

    @Override
    public void reset() {
        this.isPLayedsound = false;
        this.isCoinAnimation = false;
        this.searchDone = false;
        this.bringBetBoxToCenter = false;
        this.chipsVecror.removeAllElements();
        this.count = 0;
        this.counter = 0;
    }

    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth,
            int prefferedHeight, Paint paintObject) {

    }

    @Override
    public void OnBackPressed() {

    }
    
    /**
     * Current rotation of the loader in degrees, advanced on each paint of the searching layout.
     */
    private int angle = 0 ;

    /**
     * Spins the loading circle over the opponent slot by 4 degrees per call, wrapping to 0 at 360,
     * so one full turn takes 90 paint calls. Example: 356 + 4 = 360, which resets to 0.
     */
    private void rotateLoadingImage(Canvas c, int startx, int startY, Paint paintObject) {

        int newImageWidth = (Constants.LOADING_CIRCLE.getWidth());
        int newImageHeight = (Constants.LOADING_CIRCLE.getHeight());

        int oppoX = startx + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[0];
        int oppoY = startY + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[1];

        int originalW = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[2];
        int originalH = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY[3];

        float wPercent = ((float) originalW / (float) newImageWidth) * 100f;
        float hPercent = ((float) originalH / (float) newImageHeight) * 100f;

        int cx = originalW >> 1;
        int cy = originalH >> 1;
        angle = angle + 4;
        if (angle >= 360) {
            angle = 0;
        }

        c.save();
        // The 0.5 scale, taken about a point a scaled 3 pixels inside the slot's corner, halves
        // the drawn circle. save and restore keep that scale out of later drawing.
        c.scale(0.5f, 0.5f, Util.getScaleValue(3, Constants.xScale) + oppoX, Util.getScaleValue(3, Constants.yScale) + oppoY);
        GraphicsUtil.paintRoatateImage(c, Constants.LOADING_CIRCLE.getImage(), Util.getScaleValue(3, Constants.xScale) + oppoX, oppoY + Util.getScaleValue(3, Constants.yScale), angle, Tinter.getInstance().getHdPaint());
        c.restore();

    }
}

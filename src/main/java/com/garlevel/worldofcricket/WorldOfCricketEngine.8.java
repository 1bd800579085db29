package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener,KeeparListener {
    public static boolean DRAW_BOWLER_POSITIONS = false;
    FieldDial fieldDial;

    Batsman batsman;
    Tour currentTour;
    /**
     * Shared by all static paint helpers; each one resets it before use and leaves no state that
     * callers depend on.
     */
    static Matrix matrix = new Matrix();

    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

    ENAnimationGroup stumpsAnimations;

    float intitalHeight;

    BowlerEngine bowlerEngine;



    /**
     * Paints the four-part background at the given scale, then the in-game ad logo on top when one
     * is available.
     */
    public static void paintRescaleBgImage(Canvas c, long x, int y, float percentage, Paint p) {


        paintRescaleIamgeSKP(c, Constants.GAME_BG1.getImage(), x, y, percentage, p);


        // The logo is drawn only when the bitmap exists and the ads flag is set; otherwise only
        // the background is painted.
        if (Constants.INGAME_ADS_LOG0 != null && AdsConstants.GREEDY_SHOW) {


            float width = Constants.INGAME_ADS_LOG0.getWidth();
            float height = Constants.INGAME_ADS_LOG0.getHeight();
            double newWidth = Math.ceil((float) (width) * percentage / 100.0f);
            double newHeight = Math.ceil((float) (height) * percentage / 100.0f);


            float scaleWidth = (float) (newWidth) / width;
            float scaleHeight = (float) (newHeight) / height;

            WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X);
            WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y);


            matrix.reset();
            matrix.postScale(scaleWidth, scaleHeight);


            // The logo offset is given in base-layout units and scaled per axis, so it follows the
            // background origin at any screen size.
            matrix.postTranslate((float) x + com.garlevel.util.Util.getScaleValue(350, Constants.xScale),
                    (float) y + com.garlevel.util.Util.getScaleValue(415, Constants.yScale));

            c.drawBitmap(Constants.INGAME_ADS_LOG0, matrix, p);
            matrix.reset();
        }

    }

    // Draws the background as four quadrant images, skipping those that lie off screen.
    public static void paintRescaleIamgeSKP(Canvas g, Bitmap bitmap, double x, double y, float percentage, Paint p) {

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Rounding up keeps the tile size whole, so each quadrant starts exactly where the
        // previous one ends; e.g. width 1000 at 50.05 percent gives 501 and scale 0.501.
        double newWidth = Math.ceil((width) * percentage / 100);
        double newHeight = Math.ceil((height) * percentage / 100);


        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;


        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);



        matrix.postTranslate( (float) x,  (float) y);

        // Culling checks the unscaled-offset rectangle against the full screen starting at the
        // origin.
        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x,
                y,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {

            g.drawBitmap(bitmap, matrix, p);
        }
        // The matrix translations add up, so the order must stay right, then down, then left,
        // ending on the bottom-left quadrant. The scale computed from the first bitmap is reused
        // for the other three images.
        matrix.postTranslate( (float)newWidth, 0);

        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x+newWidth,
                y,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG2.getImage(), matrix, p);
        }

        matrix.postTranslate( 0,  (float)newHeight);

        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x+newWidth,
                y+newHeight,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG4.getImage(), matrix, p);
        }

        matrix.postTranslate(- (float)newWidth, 0);
        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x,
                y+newHeight,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG3.getImage(), matrix, p);
        }

    }

    /**
     * Paints a single image at the given percentage with no off-screen check.
     */
    public static void paintRescaleIamge(Canvas g, Bitmap bitmap, double x, double y, float percentage, Paint p) {

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        double newWidth = Math.ceil((width) * percentage / 100);
        double newHeight = Math.ceil((height) * percentage / 100);

        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;

        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);

        matrix.postTranslate((float) x, (float) y);

        g.drawBitmap(bitmap, matrix, p);

    }

    private void drawBolwerInformations(Canvas c, Paint paintObject) {
        // Debug markers for the ball release point and the point raised by the initial height;
        // they are drawn only while the flag is on.
        if (DRAW_BOWLER_POSITIONS) {
            getCurrentBowlerObj();
            paintObject.setColor(Color.RED);
            Bowler bowlerObj = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();

            GraphicsUtil.fillRect(bowlerObj.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y, 10, 10, c, paintObject);
            GraphicsUtil.fillRect(bowlerObj.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y - intitalHeight, 10, 10, c, paintObject);
        }
    }

    /**
     * Convenience overload that always paints the idle bowler.
     */
    private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p) {
        paintEssentials(c, paintObject, paintBatColliderImage, p, true);
    }

    private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p, boolean paintIdolBowler) {

        // Full alpha is restored so alpha left by earlier drawing cannot fade the background.
        paintObject.setAlpha(255);
        // Layers are painted back to front: background, keeper, player, idle bowler, fielders,
        // then the field dial.
        CricketBackground.getInstance().paint(c, paintObject);

        KeeparManager.getInst().paint(c, paintObject);

        paintPlayer(c, paintObject);

        // The same flag is passed to the field dial, so both draw the same bowling state.
        if (paintIdolBowler) {
            bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
        }
        FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject, batsman, ball);
        fieldDial.paint(c, paintObject,
                ball,stumpsAnimations,
                paintIdolBowler
        );

    }


    public BowlerSideSelect getBowlerSideSelect() {
        return bowlerSideSelect;
    }


    BowlerSideSelect bowlerSideSelect;


}

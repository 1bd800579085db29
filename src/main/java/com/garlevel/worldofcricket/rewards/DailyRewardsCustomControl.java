/*
 * Draws one tile of the daily bonus list: a title strip with the day number, a coin pack picture,
 * the reward amount at the bottom and, for the current day, a brighter background, a ring of
 * turning rays and a ribbon carrying the Today string. Positions are worked out once in
 * setControlProperty and then read by paint on every frame. The ray angle lives in a field and
 * moves on each paint of the current day's tile, which is what makes the rays turn across frames.
 */
package com.garlevel.worldofcricket.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

/**
 * One tile in the daily rewards list. Call setDay() before setControlProperty(), because the
 * latter reads DAY_REWARDS[day - 1].
 */
public class DailyRewardsCustomControl extends CustomControl {
    
    /**
     * Tile size is a 200 by 250 design size scaled per axis to the screen.
     */
    private int preferWidth = Util.getScaleValue(200, Constants.xScale);
    private int preferHeight = Util.getScaleValue(250, Constants.yScale);

    int padding = Util.getScaleValue(10, Constants.yScale);
    int tringleWidth = Util.getScaleValue(20, Constants.xScale);
    private int day, rewardX, rewardY, iconX, iconY, todayX, todayY;
    int titleRectHeight;

    /**
     * Current ray rotation, advanced by paintTringLeEffect on each call and wrapped back to 0 at
     * 360.
     */
    private int rotatingAngle = 10;
    boolean isToday;
    
    /**
     * Number of rays; they are spaced 360 / tringlesCount apart, 60 for six.
     */
    private int tringlesCount = 6;

    public void setToday(boolean isToday) {
	this.isToday = isToday;
    }

    public void setDay(int day) {
	this.day = day;
    }

    /**
     * Centres the icon in the tile and puts the reward label at the bottom: rewardY is the tile
     * height minus the label's text height, e.g. 250 - 30 = 220 when the text is 30 high. A day
     * outside 1 to DAY_REWARDS.length makes the array index fail.
     */
    public void setControlProperty() {
	titleRectHeight = Util.getScaleValue(50, Constants.yScale);
	rewardX = 0;
	iconX = this.preferWidth >> 1;
	iconY = this.preferHeight >> 1;
	Constants.ARIAL_B.setColor(0x60);
	rewardY = this.preferHeight - Constants.ARIAL_B.getStringHeight(AdsConstants.DAY_REWARDS[day - 1] + "");
	todayX = 0;
	todayY = titleRectHeight;
    }

    @Override
    public int getClassCode() {
	return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
	// The current day's tile gets the gradient over the whole tile, the yellow-light border and
	// the rays; other tiles get the gradient only below the title strip.
	if(isToday){
		 GraphicsUtil.fillGradientRect(0, 0, preferWidth, preferHeight, g, paintObject, new int[] { 0xff9E1C88, 0xff181C77 });
		paintObject.setColor(0xff02203A);
		GraphicsUtil.fillRect(0, 0, this.preferWidth, titleRectHeight, g, paintObject);
		paintObject.setColor(Constants.yellowLightColor);		
		GraphicsUtil.drawRect(0, 0,preferWidth, preferHeight, g, paintObject);
		// Rays radiate from the icon centre and reach half the width of the second coin pack
		// image.
		paintTringLeEffect(g, iconX, iconY, Constants.COIN_PACK_1.getImage().getWidth() >> 1);
	}else{
		GraphicsUtil.fillGradientRect(0, titleRectHeight, preferWidth, preferHeight - titleRectHeight, g, paintObject, new int[] { 0xff043667, 0xff050133 });
		paintObject.setColor(0xff02203A);
		GraphicsUtil.fillRect(0, 0, this.preferWidth, titleRectHeight, g, paintObject);
		paintObject.setColor(0xff5C83AA);		
		GraphicsUtil.drawRect(0, 0,preferWidth, preferHeight, g, paintObject);
	}
	Constants.ARIAL_B.setColor(0x000A);
	// From day 5 on, the title gets a trailing plus sign, e.g. day 5 shows the DAY string followed
	// by " - 5+".
	if(day>=5) {
	    Constants.ARIAL_B.drawPage(g, StringConstant.DAY + " - " + day + "+", 0, 0, this.preferWidth, titleRectHeight, 272, paintObject);
	}
	else{ 
	    Constants.ARIAL_B.drawPage(g, StringConstant.DAY + " - " + day , 0, 0, this.preferWidth, titleRectHeight, 272, paintObject);
	}
 	
	// Picks the coin pack picture by day; day 4 reuses the third pack mirrored, and day 5 and
	// every other day use the first pack.
	switch(day) {
	case 1:
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);
	    break;
	case 2:
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_1.getImage(), iconX, iconY, 80, paintObject);
	    break;
	case 3:
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_2.getImage(), iconX, iconY, 80, paintObject);
	    break;
	case 4:
	    // save and restore keep the horizontal mirror, pivoted on the icon centre, from affecting
	    // later drawing.
	    g.save();
	    g.scale(-1f, 1f, iconX,iconY);
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_2.getImage(), iconX, iconY, 80, paintObject);
	    g.restore();
	    break;
	case 5:
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);
	    break;
	default:
	    GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);
	    break;	
	    
	}
	
	
	Constants.ARIAL_B.setColor(0x60);
	// Shows the same DAY_REWARDS entry that setControlProperty measured to place rewardY.
	Constants.ARIAL_B.drawPage(g, AdsConstants.DAY_REWARDS[day - 1] + " ~", 0, rewardY, this.preferWidth, -1,
		272, paintObject);

	// DRAW TODAYS STRIP
	if(isToday) {
	    g.save();
	    // Mirrors the ribbon horizontally about a vertical line at half its width, pivoting at the
	    // ribbon's top y.
	    g.scale(-1f, 1f, Constants.BONUS_STRIP.getImage().getWidth() >> 1,  todayY);
	    GraphicsUtil.drawBitmap(g, Constants.BONUS_STRIP.getImage(), todayX, todayY, 5, paintObject);
	    g.restore();
	    Constants.ARIAL_B.setColor(0x22);
	    // Centres the label across the ribbon, nudged 4 scaled units left, and at half the ribbon
	    // height.
	    Constants.ARIAL_B.drawString(g, StringConstant.Today, todayX + (Constants.BONUS_STRIP.getWidth() >> 1) - Util.getScaleValue(4, Constants.xScale), todayY
		    + (Constants.BONUS_STRIP.getImage().getHeight() >> 1), 272, paintObject);
	}

	 
    }
 
    /**
     * Draws tringlesCount translucent white triangles fanning out from (trinagleX, tringaleY).
     * Each call first adds 10 to rotatingAngle, so 350 becomes 360 and resets to 0. With six rays,
     * triangle i spans from rotatingAngle + 60 * (i + 1) to that angle plus tringleWidth. Its tips
     * are the centre plus radius times ProjectileMotion cos or sin, shifted right 14 bits (divided
     * by 16384) to bring the fixed-point result back to pixels.
     */
    public void paintTringLeEffect(Canvas g, int trinagleX, int tringaleY, int radius) {
        if (Resources.getResDirectory().equals( "xlarges" )) {
            tringleWidth = Util.getScaleValue( 20, Constants.xScale );
        } else if (Resources.getResDirectory().equals( "xhres" )) {
            tringleWidth = Util.getScaleValue( 20, Constants.xScale );
        } 

        rotatingAngle += 10;
        if (rotatingAngle >= 360) {
            rotatingAngle = 0;
        } 

        int rotatingAngleTmp = rotatingAngle;
        // A separate Paint carries the translucent colour, leaving the caller's paintObject
        // unchanged.
        Paint paint=new Paint();
        for (int i = 0; i < tringlesCount; i++) {
            rotatingAngleTmp += 360 / tringlesCount;

            // triangle
            int xTrangle1 = trinagleX + ((radius * ProjectileMotion.cos( rotatingAngleTmp )) >> 14);
            int yTrangle1 = tringaleY + ((radius * ProjectileMotion.sin( rotatingAngleTmp )) >> 14);

            int xTrangle2 = trinagleX + ((radius * ProjectileMotion.cos( rotatingAngleTmp + tringleWidth )) >> 14);
            int yTrangle2 = tringaleY + ((radius * ProjectileMotion.sin( rotatingAngleTmp + tringleWidth )) >> 14);

            paint.setColor(0x80FFFFFF);
            GraphicsUtil.fillTriangle( g, paint , trinagleX , tringaleY , xTrangle1 , yTrangle1 ,
        	    xTrangle2 , yTrangle2 );
        }
    }

   
    @Override
    public int getPreferredHeight() {
	return preferHeight;
    }

    @Override
    public int getPreferredWidth() {
	return preferWidth;
    }

    /**
     * The tile ignores pointer input; all three pointer callbacks do nothing.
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

}

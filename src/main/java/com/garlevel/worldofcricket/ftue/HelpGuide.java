/*
 * Draws a help overlay of four text callouts, each with an arrow, plus an orange close bar at the
 * top right, and closes it on a tap of that bar. One shared instance comes from getInstance;
 * initHelpGuide must run before paintHelpGuide, since it builds the messages and sets the static
 * close-bar size that painting and hit tests read. A press inside the bar marks it pressed, and a
 * release still inside then calls onBackPressed, which changes the engine state.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class HelpGuide {

	public static HelpGuide instance;
	private static final int UP_ARROW = 0;
	private static final int DOWN_ARROW = 1;
	private static final int LEFT_ARROW = 2;
	private static final int RIGHT_ARROW = 3;

	FtueMessege[] messeges;
	
	/**
	 * Stays 0 until initHelpGuide runs, so before then the close hit area has no height.
	 */
	public static int closeHeight = 0;
	public static int closeButtonScalePercent = 150;
	public static int closePadding = Util.getScaleValue(20, Constants.yScale);
	/**
	 * Left edge of the close bar, which runs from here to the screen's right edge.
	 */
	public static int closeX = 0;
	/**
	 * Set only by a press inside the bar and cleared on every release.
	 */
	boolean isClosePressed = false;

	public static HelpGuide getInstance() {
		if (instance == null)
			instance = new HelpGuide();
		return instance;
	}

	public void initHelpGuide() {
		closeHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent) + closePadding;
		Constants.ARIAL_B.setColor(0x000000);
		// Three paddings sit before the label, between label and icon, and after the icon; with
		// screen 1280, label 100, padding 20 and icon 40, closeX is 1280 - 200 = 1080.
		closeX = Constants.SCREEN_WIDTH - ( Constants.ARIAL_B.getStringWidth(StringConstant.Close_help) + closePadding*3 + GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent));
		messeges = new FtueMessege[4];
		for (int i = 0; i < messeges.length; i++) {
			messeges[i] = new FtueMessege();
			switch (i) {
			case 0:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].setX_pos(Constants.HELP_GUIDE_1_X);
				// Callouts 0 and 1 are centred vertically on their anchor, 2 is centred
				// horizontally and sits above its anchor, and 3 is centred horizontally and hangs
				// below it.
				messeges[i].setY_pos(Constants.HELP_GUIDE_1_Y
						- (messeges[i].getHeight() >> 1));
			
				break;
			case 1:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_2);
				messeges[i].setX_pos(Constants.HELP_GUIDE_2_X);
				messeges[i].setY_pos(Constants.HELP_GUIDE_2_Y
						- (messeges[i].getHeight() >> 1));
				
				break;
			case 2:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_3);
				messeges[i].setX_pos(Constants.HELP_GUIDE_3_X
						- (messeges[i].getWidth() >> 1));
				messeges[i].setY_pos(Constants.HELP_GUIDE_3_Y
						- messeges[i].getHeight() );
				
				break;
			case 3:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_4);
				messeges[i].setX_pos(Constants.HELP_GUIDE_4_X
						- (messeges[i].getWidth() >> 1));
				messeges[i].setY_pos(Constants.HELP_GUIDE_4_Y 
						);
				break;
			
			// Not reached while the array holds four entries.
			default:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].setX_pos(Constants.HELP_GUIDE_1_X);
				messeges[i].setY_pos(Constants.HELP_GUIDE_1_Y);

				break;
			}
			
		}
	}

	public void paintHelpGuide(final Canvas g, Paint paint) {
		// Each arrow is drawn at its callout's anchor point after the callout text.
		for (int i = 0; i < messeges.length; i++) {
			messeges[i].paintFtueMessge(g, paint);
			switch (i) {
			case 0:
				g.save();
				// Rotating about the anchor turns the arrow there without moving its position;
				// callout 2 uses it unrotated and callout 3 turned 180 degrees.
				g.rotate(90, Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y, 20, paint);
				g.restore();
				break;
			case 1:
				g.save();
				g.rotate(90, Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y, 20, paint);
				g.restore();
				break;
			case 2:
					GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_3_X, Constants.HELP_GUIDE_3_Y, 0, paint);
				break;
			case 3:
				g.save();
				g.rotate(180, Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y, 0, paint);
				g.restore();
				break;
				
			}
			
		}
		// Painted last so the bar lies over the callouts.
		paintCloseButton(g, paint);
	}
	
	private void paintCloseButton(Canvas g, Paint paint){
		if(isClosePressed){
			g.save();
			// The pressed bar grows by a tenth about its own centre; with closeX 1080 on a 1280
			// screen that centre is x 1180, y closeHeight / 2.
			g.scale(1.1f, 1.1f, closeX + ((Constants.SCREEN_WIDTH - closeX)>>1) , closeHeight>>1);
			paint.setColor(0xffeb7e3c);
			int tempX = closeX;
			GraphicsUtil.fillRect(tempX, 0, Constants.SCREEN_WIDTH - closeX, closeHeight, g, paint);
			tempX += closePadding;
			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.drawString(g, StringConstant.Close_help, tempX, closeHeight>>1, 257, paint);tempX += closePadding + Constants.ARIAL_B.getStringWidth(StringConstant.Close_help);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, tempX, 0, 0, true, closeButtonScalePercent, paint);
			g.restore();
		}else{
			paint.setColor(0xffeb7e3c);
			int tempX = closeX;
			GraphicsUtil.fillRect(tempX, 0 , Constants.SCREEN_WIDTH - closeX, closeHeight, g, paint);
			tempX += closePadding;
			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.drawString(g, StringConstant.Close_help, tempX, closeHeight>>1, 257, paint);tempX += closePadding + Constants.ARIAL_B.getStringWidth(StringConstant.Close_help);
			// Centres the icon vertically: half the bar height minus half the scaled icon height.
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, tempX, (closeHeight>>1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent)>>1), 0, true, closeButtonScalePercent, paint);
		}
	
	}
	
	
	public void pointerPressed(int x, int y){
		
		// Hits are tested against the unscaled bar, the same rectangle painted when not pressed.
		if(Util.isInRect(closeX, 0, Constants.SCREEN_WIDTH - closeX, closeHeight, x, y)){
			isClosePressed = true;
		}
	}
	
	public void pointerReleased(int x, int y){
		if(isClosePressed){
			if(Util.isInRect(closeX, 0, Constants.SCREEN_WIDTH - closeX, closeHeight, x, y)){
				onBackPressed();
			}
		}
		// Cleared even when the release lands outside, so a press dragged off the bar closes
		// nothing and loses its highlight.
		isClosePressed = false;
	}
	
	public void pointerDragged(int x, int y){
		
	}
	
	public void onBackPressed(){
		// The close bar reaches this through pointerReleased.
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
		

	}
}

/*
 * A button that spends coins to make the player pro, or shakes itself and then opens the in-app
 * store when there are too few coins. On release it stores the parent's id in the static
 * PLAYER_PRO_ID and posts a task to the activity's handler. That task checks the wallet and either
 * pays and calls makePlayerPro, or sets animate. The next paint calls then run a shrinking
 * horizontal shake and switch state to the store, sharing the counter and addCount fields with the
 * handler task.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

public class MakeProBuyControl extends CustomControl {
	
	
	
	/**
	 * This is shared by all instances and carries the parent id from release to the posted task.
	 * The value -1 means no purchase is pending.
	 */
	public static int PLAYER_PRO_ID = -1;

	int controlWidth = Util.getScaleValue(150, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int verticlepadding = Util.getScaleValue(4, Constants.yScale);
	
	 
	
	String strPrice = ""+2000+" #";;
	 /**
	  * This value is the one compared with and taken from the wallet. The label is built
	  * separately in strPrice, so changing one does not change the other.
	  */
	 int price = 2000;
	
	
	String val = "";
	int offset =Util.getScaleValue(4, Constants.yScale);
	int counter = 0;
	int maxCounter = 10;
	boolean animate;
	/**
	 * This is the shake amplitude. It drops by addCountsubtractor each frame and is set back to
	 * the scaled 10 when the shake ends.
	 */
	private int addCount = Util.getScaleValue(0x0a, Constants.xScale); 
	int addCountsubtractor = Util.getScaleValue(0x02, Constants.xScale);
		
	@Override
	public int getClassCode() {
		return 0;
	}
	
	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		if(animate){
			g.save();
			counter++;
			// At scale 1, addCount goes 10, 8, 6, 4, 2 on frames 1 to 5, shifting left on odd
			// frames and right on even ones. On frame 6 addCount is 0, so the store branch runs
			// before maxCounter is reached.
			if(counter < maxCounter && addCount > 0){
				if(counter % 2 == 0){
					g.translate(addCount, 0);
				}else{
					g.translate(-addCount, 0);
				}
				addCount = addCount - addCountsubtractor;
			}else{
				 //open store
				
				if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) 
				{
					// Both paths call donotReset before the state changes. They differ only in the
					// back state given to the store and in which state machine switches, which
					// depends on whether the canvas state is 3.
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(36); 
					WorldOfCricketEngine.setWorldOfCricketEngineState(44); 
				} else 
				{
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(23);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}
				// The shake fields are reset so a later failed purchase replays the full shake.
				// The button is still drawn this frame, inside the saved canvas state.
				addCount =Util.getScaleValue(0x0a, Constants.xScale);
				g.translate(0, 0);
				animate = false;
				counter = 0;
			}
			paintButton(g, paintObject);
			g.restore();

		}else{
			paintButton(g, paintObject);
		}
		
	}
	
	private void paintButton(Canvas g, Paint paintObject) {
		

		
		if(isSelected()) {
			g.save();
			// The scale pivots on the centre, giving the same 10% press growth as the other
			// buttons, and save and restore keep it to this button.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			
			
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, -5087222, -1344506, g, paintObject);
			
			 
			 Constants.ARIAL_B.setColor(9);
			 // The label sits above mid-height by half its text height plus padding. The price on
			 // the next lines sits below by the same rule, so the pair is centred vertically.
			 Constants.ARIAL_B.drawString(g, StringConstant.UNLOCK, getPreferredWidth()>>1, (getPreferredHeight()>>1)-(Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK)>>1)-verticlepadding, 272, paintObject);
			 
			 Constants.ARIAL_B.setColor(11);
			 Constants.ARIAL_B.drawString(g, strPrice , getPreferredWidth()>>1, (getPreferredHeight()>>1)+(Constants.ARIAL_B.getStringHeight(""+2000+" `")>>1)+verticlepadding, 272, paintObject);
			 
			 g.restore();
			  
		} else {
			
			
		 GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, -5087222, -1344506, g, paintObject);
		  
		 Constants.ARIAL_B.setColor(9);
		 Constants.ARIAL_B.drawString(g, StringConstant.UNLOCK, getPreferredWidth()>>1, (getPreferredHeight()>>1)-(Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK)>>1)-verticlepadding, 272, paintObject);
		 
		 Constants.ARIAL_B.setColor(11);
		 Constants.ARIAL_B.drawString(g, strPrice , getPreferredWidth()>>1, (getPreferredHeight()>>1)+(Constants.ARIAL_B.getStringHeight(""+2000+" `")>>1)+verticlepadding, 272, paintObject);
		}

	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		setSelected(false);
		SoundManager.getInstance().playSound(17);
		 // The parent id is read on the touch thread before posting, and the posted task reads it
		 // back from the static field.
		 PLAYER_PRO_ID =getParent().getId();
		 CricketGameActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				
				SoundManager.getInstance().playSound(17);
				
				
				// A balance equal to the price is enough. After a successful purchase the pending
				// id goes back to -1.
				if (price <= Wallet.getInstance().getTotalCoins()) {
					Wallet.getInstance().deductCoins(price);
					 UpgradeMenu.getInstance().makePlayerPro(PLAYER_PRO_ID);
					 PLAYER_PRO_ID = -1;
				} else {
					// go to inapp purchase
					animate = true;
				}
			}
		});
		
		
	}

	
	@Override
	public void callpointerDragged(int x, int y) {
		
	}
	
}

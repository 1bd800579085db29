/*
 * Draws one store card for a coin pack and turns a tap on it into a purchase or, for the combo
 * card, into the combo buy state. A press inside the card arms isPressed, and a release inside
 * while armed sets isReleased. The next paint draws the price button enlarged and then calls
 * onBuyPressed, which clears both flags so that one tap acts only once. A coin pack hands its
 * packID to the activity's doPurchase through the main handler. All layout comes from the card
 * size and three scaled heights fixed at construction.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;

/**
 * Card of one coin pack in the store: pack image, coin amount, bonus strip and price button. A
 * release on a coin pack starts its purchase; the combo pack (id 4) opens the combo overlay
 * instead, which has its own buy button.
 */
public class InAppPurchaseMenuCardCustCtrl extends CustomControl {

	private int totalWidth;
	private int totalHeight;
	private int packID;
	private String price;
	private int coins;
	private boolean isComboPack;
	private boolean bonusExist;
	private int actualGemsPack;

	/**
	 * Scaled to the screen height once per card: the border offset, the price button height and
	 * the title row height. The image area is whatever is left between the title row and the
	 * button.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int buttonH = Util.getScaleValue(60, Constants.yScale);
	private int tittleH = Util.getScaleValue(50, Constants.yScale);

	/**
	 * Tap state, set by the pointer callbacks and used up by paint.
	 */
	private boolean isPressed = false;
	private boolean isReleased = false;

	/**
	 * coins is the total the pack credits and actualGemsPack its base amount; the difference is
	 * shown as bonus.
	 */
	public InAppPurchaseMenuCardCustCtrl(int totalWidth, int totalHeight, int packID, String price, int coins, boolean isComboPack, boolean bonusExist,
			int actualGemsPack) {
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.packID = packID;
		this.price = price;
		this.coins = coins;
		this.isComboPack = isComboPack;
		this.bonusExist = bonusExist;
		this.actualGemsPack = actualGemsPack;
	}

	public int getInAppPurchasePackID() {
		return packID;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.fillDoubleRect(0, 0, totalWidth, totalHeight, offset, 0xFF2F3662, 0xFF3F4A8A, g, paintObject);

		// The title row shows the base coins; the combo pack shows its name on the combo strip.
		if (isComboPack) {
			GraphicsUtil.drawBitmap(g, Constants.SUPER_COMBO_STRIP.getImage(), totalWidth >> 1, tittleH >> 1, 80, paintObject);
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawPage(g, StringConstant.COMBO_PACK_TITLE, 0, 0, totalWidth, tittleH, 272, paintObject);
		} else {
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawPage(g, actualGemsPack + " ~", 0, 0, totalWidth, tittleH, 272, paintObject);
		}

		// The pack image is centred between the title row and the price button.
		Bitmap packImage = getPackImage();
		// Example with tittleH 50, buttonH 60 and totalHeight 300: the image centre lands at 50 +
		// (300 - 60 - 50) / 2 = 145.
		GraphicsUtil.drawBitmap(g, packImage, totalWidth >> 1, tittleH + ((totalHeight - buttonH - tittleH) >> 1), 80, paintObject);

		if (bonusExist) {
			GraphicsUtil.drawBitmap(g, Constants.BONUS_STRIP.getImage(), 0, tittleH, 0, paintObject);
			Constants.ARIAL_B.setColor(9);
			// The bonus is the credited total minus the base amount: coins 120 and actualGemsPack
			// 100 show +20.
			Constants.ARIAL_B.drawPage(g, "+" + (coins - actualGemsPack), 0, tittleH, Constants.BONUS_STRIP.getWidth(), Constants.BONUS_STRIP.getHeight(), 272,
					paintObject);
		}

		int buttonY = totalHeight - buttonH;
		if (isReleased) {
			// The released card shows its pressed button for one frame, then acts.
			g.save();
			// Scaling by 1.1 about the button's centre enlarges it in place; save and restore keep
			// the scale off everything painted after it.
			g.scale(1.1f, 1.1f, totalWidth >> 1, buttonY + (buttonH >> 1));
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, buttonY, totalWidth, buttonH, offset, 0xFF077300, 0xFF04B203, g, paintObject);
			g.restore();
			onBuyPressed();
		} else {
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, buttonY, totalWidth, buttonH, offset, 0xFF077300, 0xFF04B203, g, paintObject);
		}
	}

	private Bitmap getPackImage() {
		// Ids 0 to 3 each have their own image; any other id, the combo pack's 4 included, uses
		// COIN_PACK_4.
		switch (packID) {
		case 0:
			return Constants.COIN_PACK_0.getImage();
		case 1:
			return Constants.COIN_PACK_1.getImage();
		case 2:
			return Constants.COIN_PACK_2.getImage();
		case 3:
			return Constants.COIN_PACK_3.getImage();
		default:
			return Constants.COIN_PACK_4.getImage();
		}
	}

	private void onBuyPressed() {
		// The flags are cleared first, so the following paints draw the normal button and do not
		// buy again.
		isPressed = false;
		isReleased = false;
		SoundManager.getInstance().playSound(17);
		if (isComboPack) {
			// Only changes the store's state; no purchase is started from this card.
			InAppPurchaseMenu.getInstance().setCurretnState(InAppPurchaseMenu.COMBO_PACK_BUY_STATE);
		} else {
			// Posted like the remove-ads purchase, so billing starts outside the paint pass.
			CricketGameActivity.getHandler().post(new Runnable() {
				@Override
				public void run() {
					// The card's packID is the only thing passed to doPurchase.
					CricketGameActivity.getInstance().doPurchase(packID);
				}
			});
		}
	}

	@Override
	public int getPreferredHeight() {
		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		// A press outside the card leaves isPressed as it was.
		if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// A press and a release on the card buy it on the next paint.
		if (isPressed && com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isReleased = true;
		} else {
			// A release elsewhere, or one without a press on this card, disarms it. Drags are
			// ignored, so sliding off the card and releasing outside cancels the tap.
			isPressed = false;
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}

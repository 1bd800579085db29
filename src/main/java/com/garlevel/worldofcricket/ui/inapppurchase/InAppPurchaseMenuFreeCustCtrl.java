/*
 * Draws one free-coins card and runs its offer when tapped, with the same press, release and
 * next-paint flow as the coin pack cards. A press inside arms isPressed, and a release inside sets
 * isReleased. The next paint then draws the button enlarged and calls onFreePressed, which clears
 * both flags. The index chooses the title, the icon and the action, and only the watch-video id
 * can start anything.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.TextIds;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.FreeCoinsWatchVideo;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;

/**
 * Card of one free-coins offer in the store (0 watch video, 1 Tapjoy, 2 Facebook). The video card
 * plays a rewarded video for Constants.WATCH_VIDEO_COINS coins, like the green FREE button; the
 * other offers have no service behind them and say so.
 */
public class InAppPurchaseMenuFreeCustCtrl extends CustomControl {

	private int totalWidth;
	private int totalHeight;
	private int index;

	/**
	 * The same scaled heights as the coin pack card, giving the same title row, image area and
	 * button.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int buttonH = Util.getScaleValue(60, Constants.yScale);
	private int tittleH = Util.getScaleValue(50, Constants.yScale);

	private boolean isPressed = false;
	private boolean isReleased = false;

	public InAppPurchaseMenuFreeCustCtrl(int totalWidth, int totalHeight, int index) {
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.index = index;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.fillDoubleRect(0, 0, totalWidth, totalHeight, offset, 0xFF2F3662, 0xFF3F4A8A, g, paintObject);

		Constants.ARIAL_B.setColor(9);
		Constants.ARIAL_B.drawPage(g, getTitle(), 0, 0, totalWidth, tittleH, 272, paintObject);

		// The icon is centred in the space between the title row and the button, as on the coin
		// pack card.
		GraphicsUtil.drawBitmap(g, getIcon(), totalWidth >> 1, tittleH + ((totalHeight - buttonH - tittleH) >> 1), 80, paintObject);

		// Only the video card adds its coin amount after the FREE text; the other cards show FREE
		// alone.
		String buttonText = index == InAppPurchaseMenu.WATCH_VIDEO_CARD_ID ? StringConstant.FREE + " " + Constants.WATCH_VIDEO_COINS + " ~" : StringConstant.FREE;
		int buttonY = totalHeight - buttonH;
		if (isReleased) {
			g.save();
			// Enlarges the button by 1.1 about its own centre for the frame in which the tap is
			// acted on.
			g.scale(1.1f, 1.1f, totalWidth >> 1, buttonY + (buttonH >> 1));
			GraphicsUtil.fillDoubleRectWithText(buttonText, Constants.ARIAL_B, 13, 0, buttonY, totalWidth, buttonH, offset, 0xFF077300, 0xFF04B203, g, paintObject);
			g.restore();
			onFreePressed();
		} else {
			GraphicsUtil.fillDoubleRectWithText(buttonText, Constants.ARIAL_B, 13, 0, buttonY, totalWidth, buttonH, offset, 0xFF077300, 0xFF04B203, g, paintObject);
		}
	}

	private String getTitle() {
		// Any index other than the video and Tapjoy ids gets the Facebook title, and getIcon does
		// the same for the icon.
		switch (index) {
		case InAppPurchaseMenu.WATCH_VIDEO_CARD_ID:
			return WorldOfCricketCanvas.getTextAtId(TextIds.WATCH_VIDEO);
		case InAppPurchaseMenu.TAPJOY_CARD_ID:
			return WorldOfCricketCanvas.getTextAtId(TextIds.TAPJOY);
		default:
			return WorldOfCricketCanvas.getTextAtId(TextIds.FACEBOOK);
		}
	}

	private Bitmap getIcon() {
		switch (index) {
		case InAppPurchaseMenu.WATCH_VIDEO_CARD_ID:
			return Constants.FREE_COINS_VIDEO_ICON.getImage();
		case InAppPurchaseMenu.TAPJOY_CARD_ID:
			return Constants.TAPJOY_ICON.getImage();
		default:
			return Constants.FACEBOOK_ICON.getImage();
		}
	}

	private void onFreePressed() {
		// Cleared before acting, so the next paint draws the plain button and does not run the
		// offer again.
		isPressed = false;
		isReleased = false;
		SoundManager.getInstance().playSound(17);
		if (index == InAppPurchaseMenu.WATCH_VIDEO_CARD_ID) {
			// Availability is checked at tap time; with no video ready the user gets an info alert
			// and the reward flag is left alone.
			if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
				// The same reward flag as the green FREE button: the video callback credits it.
				FreeCoinsWatchVideo.freeCoinsVideoWatched = true;
				// The flag is set before the video starts, so it is already in place when the
				// video's callback runs.
				CricketGameActivity.showRewardedAddVideo();
			} else {
				CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
			}
		} else {
			// Tapjoy, Facebook and any other index only show the coming-soon alert.
			CricketGameActivity.showInfoAlert(StringConstant.COMING_SOON_TILLE, StringConstant.NOT_AVAIBLE);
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
		if (isPressed && com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isReleased = true;
		} else {
			// A release elsewhere, or without a press on this card, disarms it; since drags are
			// ignored, sliding off cancels the tap.
			isPressed = false;
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}

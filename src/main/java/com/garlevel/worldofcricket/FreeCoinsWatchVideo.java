/*
 * Draws a green button with a video icon and a label built from StringConstant.FREE and the coin
 * amount, and starts a rewarded video when the button is tapped. One lazily created instance is
 * shared. paint picks the button position from the canvas state (and, in state 3, the engine
 * state) and stores it in x and y. pointerPressed hit-tests taps against those stored values, so a
 * tap registers only where the button was last painted. When an ad is available, pointerPressed
 * sets freeCoinsVideoWatched and shows it; otherwise noVideo posts an alert.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public class FreeCoinsWatchVideo {

	private static FreeCoinsWatchVideo freeCoinsWatchVideo;
	/**
	 * Set just before a rewarded video is requested. Nothing in this class clears it.
	 */
	public static boolean freeCoinsVideoWatched = false;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static FreeCoinsWatchVideo getFreeCoinsWatchVideo() {
		if (freeCoinsWatchVideo == null) {
			freeCoinsWatchVideo = new FreeCoinsWatchVideo();
		}
		return freeCoinsWatchVideo;
	}

	/**
	 * Scaled size and default position. Each painting case overwrites x and y, and pointerPressed
	 * then reads them as the hit rectangle's top-left corner.
	 */
	int offset = Util.getScaleValue(4, Constants.xScale);
	int prefferedWidth = Util.getScaleValue(300, Constants.yScale);
	int prefferedHeight = Util.getScaleValue(80, Constants.yScale);
	int x = Util.getScaleValue(240, Constants.xScale);
	int y = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.yScale);

	public void paint(Canvas canvas, Paint paint) {

		// textWidth is measured on every paint but used only by the right-aligned layouts of
		// states 2 and 21.
		String watchText = StringConstant.FREE + " " + Constants.WATCH_VIDEO_COINS + " ~";
		Constants.ARIAL_B.setColor(0x000000);
		int textWidth = Constants.ARIAL_B.getStringWidth(watchText);
		// States without a case draw nothing and leave x and y at whatever was last stored.
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {

		case 3:

			// only shown while the engine is in state 36 or 44
			WorldOfCricketEngine.getInstance();
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 36
					|| WorldOfCricketEngine.getInstance().getWorldOfCricketEngineState() == 44) {

				// Places the button right of a BUTTON_BG-wide area plus two 15-unit gaps, with its
				// top a BUTTON_BG height plus 4 units above the bottom edge. States 6, 9 and 23
				// repeat this placement.
				x = Constants.BUTTON_BG.getWidth()
						+ Util.getScaleValue(15, Constants.xScale)
						+ Util.getScaleValue(15, Constants.xScale);

				y = Constants.SCREEN_HEIGHT
						- (Constants.BUTTON_BG.getHeight()
								+ Util.getScaleValue(4, Constants.yScale));

				// The icon is centred at textPosition, which is an 8-unit inset plus half the icon
				// width. The label starts half an icon width plus 4 units past that centre, just
				// after the icon's right edge. For example, x 200 with icon width 40 gives an icon
				// centre of 228 and a label at 252.
				int textPosition = x
						+ Util.getScaleValue(8, Constants.xScale)
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

				// The background is filled first so the label and icon draw on top of it.
				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,
						prefferedHeight, offset, 0xFF027402, 0xFF02B301,
						canvas, paint);
				Constants.ARIAL_B.drawString(canvas, watchText,
						textPosition
								+ (Constants.VIDEO_AD_MENU_ICON.getImage()
										.getWidth() >> 1)
								+ Util.getScaleValue(4, Constants.xScale), y
								+ (prefferedHeight >> 1), 257, paint);

				GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
						.getImage(), textPosition,
						y + (prefferedHeight >> 1), 80, paint);

			}

			break;

		// Same placement and drawing as the engine-gated branch of state 3, but without the engine
		// check.
		case 6:
			x = Constants.BUTTON_BG.getWidth()
					+ Util.getScaleValue(15, Constants.xScale)
					+ Util.getScaleValue(15, Constants.xScale);

			y = Constants.SCREEN_HEIGHT
					- (Constants.BUTTON_BG.getHeight() + Util.getScaleValue(4,
							Constants.yScale));

			int textPosition = x
					+ Util.getScaleValue(8, Constants.xScale)
					+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, canvas, paint);
			Constants.ARIAL_B.drawString(canvas, watchText,
					textPosition
							+ (Constants.VIDEO_AD_MENU_ICON.getImage()
									.getWidth() >> 1)
							+ Util.getScaleValue(4, Constants.xScale), y
							+ (prefferedHeight >> 1), 257, paint);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
					.getImage(), textPosition,
					y + (prefferedHeight >> 1), 80, paint);

			break;
		case 9:
			x = Constants.BUTTON_BG.getWidth()
					+ Util.getScaleValue(15, Constants.xScale)
					+ Util.getScaleValue(15, Constants.xScale);

			y = Constants.SCREEN_HEIGHT
					- (Constants.BUTTON_BG.getHeight() + Util.getScaleValue(4,
							Constants.yScale));

			// Same layout again, with the label start precomputed separately as textPosition2.
			int textPosition1 = x
					+ Util.getScaleValue(8, Constants.xScale)
					+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			int textPosition2 = (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
					+ textPosition1 + Util.getScaleValue(4, Constants.xScale);

			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, canvas, paint);
			Constants.ARIAL_B.drawString(canvas, watchText, textPosition2, y
					+ (prefferedHeight >> 1), 257,
					paint);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
					.getImage(), textPosition1, y + (prefferedHeight >> 1),
					80, paint);

			break;
		case 23:
			x = Constants.BUTTON_BG.getWidth()
					+ Util.getScaleValue(15, Constants.xScale)
					+ Util.getScaleValue(15, Constants.xScale);

			y = Constants.SCREEN_HEIGHT
					- (Constants.BUTTON_BG.getHeight() + Util.getScaleValue(4,
							Constants.yScale));

			int textPosition4 = x
					+ Util.getScaleValue(8, Constants.xScale)
					+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			// Same as state 9, with the label start held in textPosition3.
			int textPosition3 = (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
					+ textPosition4 + Util.getScaleValue(4, Constants.xScale);

			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, canvas, paint);
			Constants.ARIAL_B.drawString(canvas, watchText, textPosition3, y
					+ (prefferedHeight >> 1), 257,
					paint);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
					.getImage(), textPosition4, y + (prefferedHeight >> 1),
					80, paint);
			break;
		case 2:
			// The button starts 240 scaled units in, and its top is one BUTTON_BG height above the
			// bottom edge, with no extra gap.
			x = Util.getScaleValue(240, Constants.xScale);

			y = Constants.SCREEN_HEIGHT
					- Constants.BUTTON_BG.getHeight();

			// Right-aligns the label so it ends 20 scaled units short of the button's right edge.
			// With unit scale, width 300 and text width 180 give a start of 220 + 120 = 340, an
			// end of 520, and a button spanning 240 to 540. Text wider than the button starts
			// further left.
			int textPosition6 = Util.getScaleValue(220, Constants.xScale)
					+ (prefferedWidth - textWidth);

			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, canvas, paint);

			Constants.ARIAL_B.drawString(canvas, watchText, textPosition6, y
					+ (prefferedHeight >> 1), 257,
					paint);

			// Centres the icon one offset plus half its width before the label start, so the
			// icon's right edge sits offset units before the text.
			int textPosition8 = textPosition6
					- offset
					- (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
					.getImage(), textPosition8, y + (prefferedHeight >> 1),
					80, paint);

			break;

		case 21:
			// Same right-aligned layout as state 2, shifted 100 scaled units left.
			x = Util.getScaleValue(140, Constants.xScale);

			y = Constants.SCREEN_HEIGHT
					- Constants.BUTTON_BG.getHeight();

			int textPosition7 = Util.getScaleValue(120, Constants.xScale)
					+ (prefferedWidth - textWidth);

			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, canvas, paint);

			Constants.ARIAL_B.drawString(canvas, watchText, textPosition7, y
					+ (prefferedHeight >> 1), 257,
					paint);

			int textPosition9 = textPosition7
					- offset
					- (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON
					.getImage(), textPosition9, y + (prefferedHeight >> 1),
					80, paint);

			break;

		}

	}

	/**
	 * Uses the x and y that paint last stored, so it only matches the button if paint has already
	 * run in the current state. A tap in a state without a case is ignored.
	 */
	public void pointerPressed(int x, int y) {

		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {

		case 3:

			WorldOfCricketEngine.getInstance();
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 36
					|| WorldOfCricketEngine.getInstance().getWorldOfCricketEngineState() == 44) {

				if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth,
						prefferedHeight, x, y)) {
					System.out
							.println("FREE_COIN_WATCH_VIDEO======================= ");
					// The flag is raised only when an ad is reported available. Otherwise the
					// no-video alert is shown and the flag is left as it was.
					if (RewardedVideoAd.getInstance()
							.isRewardedVideoAdAvailable()) {
						freeCoinsVideoWatched = true;
						CricketGameActivity.showRewardedAddVideo();
					} else {
						noVideo();
					}
				}
			}

			break;

		case 6:
			if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth, prefferedHeight,
					x, y)) {
				System.out
						.println("FREE_COIN_WATCH_VIDEO======================= ");
				if (RewardedVideoAd.getInstance()
						.isRewardedVideoAdAvailable()) {
					freeCoinsVideoWatched = true;
					CricketGameActivity.showRewardedAddVideo();
				} else {
					noVideo();
				}

			}

			break;

		// States 2 and 21 share one test because paint stores each state's own position in x and y
		// before any tap is checked.
		case 2:
		case 21:
			if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth, prefferedHeight,
					x, y)) {
				System.out
						.println("FREE_COIN_WATCH_VIDEO======================= ");
				if (RewardedVideoAd.getInstance()
						.isRewardedVideoAdAvailable()) {
					freeCoinsVideoWatched = true;
					CricketGameActivity.showRewardedAddVideo();

				} else {
					noVideo();
				}

			}

			break;
		case 9:
		case 23:
			if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth, prefferedHeight,
					x, y)) {
				System.out
						.println("FREE_COIN_WATCH_VIDEO======================= ");
				if (RewardedVideoAd.getInstance()
						.isRewardedVideoAdAvailable()) {
					freeCoinsVideoWatched = true;
					CricketGameActivity.showRewardedAddVideo();

				} else {
					noVideo();
				}

			}
			break;
		}

	}

	/**
	 * Posts to the handler so the dialog is created and shown on that handler's thread. Unlike the
	 * cached exit dialog, a new alert is built on every call.
	 */
	private void noVideo() {
		CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CricketGameActivity.getInstance());
				builder.setTitle(StringConstant.NOT_AVAIBLE);
				builder.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);

				builder.setCancelable(true);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Calls cancel and then dismiss, ignoring any exception thrown by
								// either.
								try {
									dialog.cancel();
									dialog.dismiss();
								} catch (Exception e) {

								}

							}
						});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});
	}

	/**
	 * Release and drag are accepted but do nothing, so only a press can trigger the button.
	 */
	public void pointerRelease(int x, int y) {

	}

	public void pointerDragged(int x, int y) {

	}

}

/*
 * Draws a reward button and acts on its release in one of two ways, chosen by its id: id 19 pays
 * the current day's reward at once with a coin animation, and any other id tries a rewarded video
 * for double coins. Both paths read the day from the DailyRewardsMenu singleton and are guarded by
 * its static IS_EVENT_TAKEN flag, so a release acts only once until the flag is cleared. The OK
 * button of the no-video dialog is the one place here that clears it. noVideoAdAvialable builds a
 * separate dialog and is not called from this class.
 */
package com.garlevel.worldofcricket.rewards;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;

public class RewardsButton extends CustomControl {

	int claimButtonColor1 = 0xFF027402;
	int claimButtonColor2 = 0xFF02B301;

	/**
	 * The preferred size is scaled from a 200 by 65 base by the Constants scale factors and is
	 * fixed when the button is built.
	 */
	int prefeeredWidth = Util.getScaleValue(200, Constants.xScale);
	int prefeeredHeight = Util.getScaleValue(65, Constants.yScale);

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {

		// A selected button draws the same content enlarged to 110 percent; save and restore keep
		// that scale from affecting later painting.
		if (isSelected()) {
			g.save();
			// The pivot is half the preferred width and height, so the button grows about its own
			// centre.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			if (getId() == 19) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 0x02, 0xFF0F487D, 0xFF0A6DC2, g, paintObject);
			} else {
				paintObject.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 0x02, claimButtonColor1, claimButtonColor2, g, paintObject);
			}
			g.restore();
		} else {
			if (getId() == 19) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 0x02, 0xFF0F487D, 0xFF0A6DC2, g, paintObject);
			} else {
				paintObject.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 0x02, claimButtonColor1, claimButtonColor2, g, paintObject);
			}
		}

	}

	@Override
	public void callpointerPressed(int pressedX, int pressedY) {
	}

	@Override
	public void callpointerRealease(int pressedX, int pressedY) {
		// A negative day means there is nothing to claim, and the video path below sets it to -1,
		// so the release returns early.
		if (DailyRewardsMenu.getInstance().getCurrentDay() < 0)
			return;

		if (DailyRewardsMenu.IS_EVENT_TAKEN)
			return;

		// The flag is set before branching, so a second release during the animation or the ad is
		// ignored.
		DailyRewardsMenu.IS_EVENT_TAKEN = true;
		// id 19 is the plain claim button; the other one doubles the reward via a rewarded video
		if (getId() == 19) {
			DailyRewardsMenu.getInstance().setCoinsAdded(true);
			int coinPathX = com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1);
			int coinPathY = com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1);
			// DAY_REWARDS is read at day minus one, so days start at 1: day 3 reads
			// DAY_REWARDS[2].
			CoinCollection.addCoinEffect(coinPathX, coinPathY, AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().getCurrentDay() - 1]);
		} else if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
			DailyRewardsMenu.getInstance().setCoinsAdded(true);

			// The doubled amount is kept in REWARD_COINS, so a day worth 50 gives 100; the
			// animation itself adds 0 coins.
			AdsConstants.REWARD_COINS = AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().getCurrentDay() - 1] * 2;

			int coinPathX = com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1);
			int coinPathY = com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1);
			CoinCollection.addCoinEffect(coinPathX, coinPathY, 0);
			DailyRewardsMenu.getInstance().setCurrentDay(-1);
			CricketGameActivity.showRewardedAddVideo();
		} else {

			// With no video the flag stays set, so the button is blocked until OK is pressed.
			AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.getInstance());
			builder.setTitle(StringConstant.NOT_AVAIBLE);

			builder.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
			builder.setCancelable(true);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					try {
						// Clearing the flag makes the button usable again; the batsman-out
						// video-review flag is reset as well.
						DailyRewardsMenu.IS_EVENT_TAKEN = false;
						if(BatsmanOutPopupMenu.getInstance().isVideoReviewClicked()){
							BatsmanOutPopupMenu.getInstance().setVideoReviewClicked(false);
						}
						dialog.cancel();
					} catch (Exception e) {
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();

		}

	}

	@Override
	public void callpointerDragged(int pressedX, int pressedY) {
	}

	@Override
	public int getPreferredHeight() {
		return prefeeredHeight;
	}

	@Override
	public int getPreferredWidth() {
		return prefeeredWidth;
	}
	/**
	 * Holds the last dialog built, so its listeners can dismiss it.
	 */
	AlertDialog myVideoDialogBox = null;

	public AlertDialog noVideoAdAvialable() {
		myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
				.setTitle(StringConstant.NOT_AVAIBLE).setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1).setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						myVideoDialogBox.dismiss();
					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							myVideoDialogBox.dismiss();
						}
						// Returning false leaves the back key unconsumed, so the dialog's default
						// key handling still runs.
						return false;
					}
				}).create();

		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});

		return myVideoDialogBox;
	}

}

/*
 * Renders the square upgrade button under a player's training row and applies the upgrade when it
 * is released. The button has three faces: a rewarded-video button, a priced or free "train"
 * button, and a greyed maximum-level button when price is -1. A release either starts a rewarded
 * video, upgrades the player held by UpgradeMenu (paying from Wallet unless free), or sets animate
 * so that paint shakes the button and then switches to the in-app purchase menu. upgrade() raises
 * the level by percetageToIncrease on the menu's player and its team-list copy, and also on live
 * match players when the canvas is in state 3. It then flags the selection screens and the FTUE
 * state.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.ArrayList;

public class UpgradeBuyControl extends CustomControl {

	/**
	 * Set to -1 to show the button as maxed out: grey, with MAX text, and releases are ignored.
	 */
	int price;
	boolean isFree;
	/**
	 * Added as-is to the player's current upgrade level in upgrade().
	 */
	int percetageToIncrease;

	int controlWidth = Util.getScaleValue(170, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int verticlepadding = Util.getScaleValue(4, Constants.yScale);
	/**
	 * When true, the video face is drawn and a release opens a rewarded ad instead of spending
	 * coins.
	 */
	boolean isVideoControl = false;

	public void setVideoControl(boolean isVideoControl) {
		this.isVideoControl = isVideoControl;
	}

	public boolean isVideoControl() {
		return isVideoControl;
	}

	public void setFree(boolean free) {
		isFree = free;
	}

	public boolean isFree() {
		return isFree;
	}

	public void setPercetageToIncrease(int percetageToIncrease) {
		this.percetageToIncrease = percetageToIncrease;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Counter, addCount and addCountsubtractor drive the shake: each frame shifts the button by
	 * addCount, alternating direction, then shrinks addCount by addCountsubtractor.
	 */
	int counter = 0;
	int maxCounter = 10;
	private int addCount = Util.getScaleValue(10, Constants.xScale);
	int addCountsubtractor = Util.getScaleValue(2, Constants.xScale);

	int offset = Util.getScaleValue(4, Constants.yScale);

	@Override
	public void paint(Canvas g, Paint mPaint) {
		// Example at scale 1: frames 1 to 5 translate by -10, +8, -6, +4 and -2. On frame 6
		// addCount is 0, so the else branch navigates and resets. maxCounter only ends the shake
		// early if scaling keeps addCount positive for 10 frames.
		if (animate) {
			// shake the button, then open the in-app purchase menu
			g.save();
			counter++;
			if (counter < maxCounter && addCount > 0) {
				if (counter % 2 == 0) {
					g.translate(addCount, 0);
				} else {
					g.translate(-addCount, 0);
				}
				addCount = addCount - addCountsubtractor;
			} else {
				// The purchase menu is given a different back state and opened through the engine
				// or the canvas depending on the current canvas state. donotReset is called in
				// both cases, so the upgrade menu keeps its contents on return.
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(36);
					WorldOfCricketEngine.setWorldOfCricketEngineState(44);
				} else {
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(23);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}
				// Restores the starting shake distance and clears the flag, so the next failed
				// purchase shakes again from full width.
				addCount = Util.getScaleValue(10, Constants.xScale);
				g.translate(0, 0);
				animate = false;
				counter = 0;
			}
			paintButton(g, mPaint);
			g.restore();
		} else {
			paintButton(g, mPaint);
		}
	}

	private void paintButton(Canvas g, Paint mPaint) {
		if (isSelected()) {
			g.save();
			// The selected look is the normal face scaled by 1.1 around the button centre; the
			// drawing below repeats the unselected branch.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			if(isVideoControl()){
				
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, Constants.yellowDarkColor,
						Constants.yellowLightColor, g, mPaint);

			GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight() >> 1, 80, mPaint);
			
			}else{
				
			
				if (price != -1) {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset,
							0xFF038501, 0xFF04B203, g, mPaint);
				} else {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset,
							0xFF4D4D4D, 0xFF666666, g, mPaint);
				}
			if (price != -1) {
				Constants.ARIAL_B.setColor(9);
				if (isFree) {
					Constants.ARIAL_B.drawString(g, StringConstant.FREE, getPreferredWidth() >> 1,
							(getPreferredHeight() >> 1), 272, mPaint);
				} else {
				
					Constants.ARIAL_B.setColor(11);
					// The title sits half its own height plus padding above the centre, and the
					// price sits the same distance below. The price offset is measured from a
					// fixed sample string, so the line does not move as the number of digits
					// changes.
					Constants.ARIAL_B.drawString(g, StringConstant.TRAIN_CAP, getPreferredWidth() >> 1,
							(getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP)>>1) - verticlepadding , 272, mPaint);
					
					Constants.ARIAL_B.drawString(g, price +" #", getPreferredWidth() >> 1,
							(getPreferredHeight() >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `")>>1) + verticlepadding , 272, mPaint);
				}
			} else {
				Constants.ARIAL_B.setColor(11);
				Constants.ARIAL_B.drawString(g, StringConstant.MAX,
						getPreferredWidth() >> 1, (getPreferredHeight() >> 1),
						272, mPaint);
	
			}
		}

			g.restore();
		}
		else {
			
			if(isVideoControl()){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, Constants.yellowDarkColor,
						Constants.yellowLightColor, g, mPaint);

			GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight() >> 1, 80, mPaint);
			
			}else{
		if (price != -1) {
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset,
					0xFF038501, 0xFF04B203, g, mPaint);
		} else {
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset,
					0xFF4D4D4D, 0xFF666666, g, mPaint);
		}
		
		if (price != -1) {
			Constants.ARIAL_B.setColor(9);
			if (isFree) {
				Constants.ARIAL_B.drawString(g, StringConstant.FREE, getPreferredWidth() >> 1,
						(getPreferredHeight() >> 1), 272, mPaint);
			} else {
				Constants.ARIAL_B.setColor(11);
				Constants.ARIAL_B.drawString(g, StringConstant.TRAIN_CAP, getPreferredWidth() >> 1,
						(getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP)>>1) - verticlepadding , 272, mPaint);
				
				
				Constants.ARIAL_B.drawString(g, price +" #", getPreferredWidth() >> 1,
						(getPreferredHeight() >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `")>>1) + verticlepadding , 272, mPaint);
			}
		} else {
			
			Constants.ARIAL_B.setColor(11);
			Constants.ARIAL_B.drawString(g, StringConstant.MAX,
					getPreferredWidth() >> 1, (getPreferredHeight() >> 1),
					272, mPaint);

		}
			}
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
	public void callpointerPressed(int xPos, int yPos) {
	}

	boolean	animate;

	@Override
	public void callpointerRealease(int xPos, int yPos) {
		// Deselecting here clears the enlarged pressed look before any branch returns.
		SoundManager.getInstance().playSound(17);
		setSelected(false);

		if (isVideoControl()) {
			// The parent's id and the reward flag are stored on UpgradeMenu before the ad is
			// shown, so the menu knows which row to reward when the video finishes.
			if(	RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
				UpgradeMenu.getInstance().setIdOfControlForEffect(getParent().getId());
				UpgradeMenu.getInstance().setRewardVideoPressed(true);

				CricketGameActivity.getInstance();
				CricketGameActivity.showRewardedAddVideo();
				
			} else {
				CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
				
			}

		} else {
			// Presses are ignored while UpgradeMenu's effect is still playing. paintEffect is set
			// true by upgrade(), so this blocks a second upgrade until the effect flag is cleared.
			if (UpgradeMenu.getInstance().isPaintEffect() || price == -1) {
				return;
			}
			if (isFree) {
				// A free upgrade moves the FTUE to state 18 before upgrading, and nothing is
				// charged.
				FtueManager.getInstance().setCurrentFtueState(18);
				upgrade();
				PlayerManager.getInst().saveRms();
			} else {
				// Coins are deducted only when the balance covers the full price. Example: price
				// 2000 with 1500 coins sets animate, so the next paint frames shake the button and
				// then open the purchase menu.
				if (price <= Wallet.getInstance().getTotalCoins()) {
					Wallet.getInstance().deductCoins(price);
					upgrade();
					PlayerManager.getInst().saveRms();
				} else {
					// not enough coins: shake, then show the purchase menu
					animate = true;
				}
			}
		}
	}

	/**
	 * Computes nextLevel once and writes that same value to every copy of the player: the menu's
	 * player, the matching entries in the team list, and (in canvas state 3) the match innings
	 * lists. Any exception stops the remaining steps.
	 */
	public void upgrade() {
		try {
			int nextLevel = UpgradeMenu.getInstance().getPlayer().getUpgradeLevel() + percetageToIncrease;
			UpgradeMenu.getInstance().getPlayer().setUpgradeLevel(nextLevel);
			

			SoundManager.getInstance().playSound(51);

			CustomAnalytics.PlayerTrain(UpgradeMenu.getInstance().getPlayer().getPlayerId(), UpgradeMenu.getInstance().getPlayer().getUpgradeLevel());
			// Copies the new level into every team-list entry with the same player id, since the
			// menu's player object may not be the instance stored in the list.
			ArrayList<Player> players = PlayerManager.getInst().getTeamList(
					UpgradeMenu.getInstance().getCountryId());
			for (int i = 0; i < players.size(); i++) {
				Player player = players.get(i);
				if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
					player.setUpgradeLevel(nextLevel);
				}
			}

			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {

				// When the engine's previous state is 45, live players are updated only if the
				// menu's country is batting or bowling in the current inning. Otherwise they are
				// always updated.
				if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {
					if (UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBattingTeamId()
							|| UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance()
									.getCurrentInning().getBowlingTeamId()) {

						upgradeGamePlayPlayingPlayer(nextLevel);

					}

				} else {
					upgradeGamePlayPlayingPlayer(nextLevel);
				} 

			}

			// Starts the upgrade effect on the parent row; while it is on, callpointerRealease
			// ignores further purchases.
			UpgradeMenu.getInstance().setPaintEffect(true);
			UpgradeMenu.getInstance().setIdOfControlForEffect(getParent().getId());

			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {

				
				if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {

					// A player already loaded into the current inning has its images unloaded and
					// its timer bar images reloaded, so the inning shows the new level.
					if ((UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBattingTeamId()
							|| UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance()
									.getCurrentInning().getBowlingTeamId())
							&& UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer())){
						WorldOfCricketEngine.getInstance().getCurrentInning().unload( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
						WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
					}

					// Only this branch and the non-state-3 branch set AllTeamUpgradeMenu's flag;
					// all three branches mark the batsman or bowler as trained and flag the
					// matching selection screen.
					AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);

					if (UpgradeMenu.getInstance().isIsbatting()) {
						FtueManager.getInstance().setBatsmanAlreadyTrained(true);
						PlayerSelection.getInstance().setPLayerUpgraded(true);
					} else {
						FtueManager.getInstance().setBowlerAlreadyTrained(true);
						BowlerSelection.getInstance().setPLayerUpgraded(true);
					}

				} else {

					if(UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer())){
						WorldOfCricketEngine.getInstance().getCurrentInning().unload( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
						WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages( (PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
					}

					if (UpgradeMenu.getInstance().isIsbatting()) {
						FtueManager.getInstance().setBatsmanAlreadyTrained(true);
						PlayerSelection.getInstance().setPLayerUpgraded(true);
					} else {
						FtueManager.getInstance().setBowlerAlreadyTrained(true);
						BowlerSelection.getInstance().setPLayerUpgraded(true);
					}

				}

			} else {
				AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);

				if (UpgradeMenu.getInstance().isIsbatting()) {
					FtueManager.getInstance().setBatsmanAlreadyTrained(true);
					PlayerSelection.getInstance().setPLayerUpgraded(true);
				} else {
					FtueManager.getInstance().setBowlerAlreadyTrained(true);
					BowlerSelection.getInstance().setPLayerUpgraded(true);
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Changes nothing during the second innings. In the first innings it updates the other
	 * inning's bowlers when the current inning is batting, and otherwise the other inning's
	 * batsmen, matching by player id.
	 */
	private void upgradeGamePlayPlayingPlayer(int nextLevel) {
		try {
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
					ArrayList<PlayingPlayer> players = WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOtherInning().getBowlers();
					for (int i = 0; i < players.size(); i++) {
						PlayingPlayer player = players.get(i);
						if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
							player.setUpgradeLevel(nextLevel);
						}
					}

				} else {
					ArrayList<PlayingPlayer> players = WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOtherInning().getBatsman();
					for (int i = 0; i < players.size(); i++) {
						PlayingPlayer player = players.get(i);
						if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
							player.setUpgradeLevel(nextLevel);
						}
					}

				}

			}
		} catch (Exception e) {

		}
	}

	@Override
	public void callpointerDragged(int xPos, int yPos) {

	}

}

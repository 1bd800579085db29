/*
 * Draws and handles touches for the coin counter in the top bar, and also draws a trophy counter.
 * handleWalletHud decides from the canvas and engine states whether the bar applies. A press
 * inside the coin box scales it up, and a release there opens the purchase menu by moving to
 * canvas state 21 or engine state 44. While a coin box is selected it paints at 110%. Queued
 * CoinCollection effects are updated each frame and paint over the coin box; when one finishes,
 * its reward is credited to the Wallet.
 */
package com.garlevel.worldofcricket.wallet;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

import java.util.Vector;

public class WalletHud {
	static WalletHud instance;
	public static int bgColorCoinControl = 0xFF028501;
	boolean isCoinControlSelected = false;
	/**
	 * Effects that are still running; tempCoinEffectVector only gathers the finished ones during
	 * an update so they can be removed after the loop.
	 */
	private Vector<CoinCollection> coinEffectVector = new Vector<CoinCollection>();
	private Vector<CoinCollection> tempCoinEffectVector = new Vector<CoinCollection>();

	private WalletHud() {
	}

	public static WalletHud getInstance() {
		if (instance == null) {
			instance = new WalletHud();
		}

		return instance;
	}

	/**
	 * Returns true for the listed canvas states. In canvas state 3 the result depends on the
	 * engine state, and several cases are turned off in multiplayer mode. Engine states 30 and 39
	 * also wait until the player or bowler selection menu has finished its opening animation.
	 * State 41 applies only after a win, and any state not listed gives false.
	 */
	public boolean handleWalletHud() {
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 2:
		case 6:
		case 7:
		case 8:
		case 9:
		case 13:
		case 14:
		case 15:
		case 16:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:

			return true;

		case 3:
			// the hud depends on the engine state while in game
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			case 30:
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					return false;
				} else {
					return PlayerSelection.getInstance().checkMenueStartAnimOver();
				}
			case 31:
				return (!MultiplayerHandler.getInstance().isInMultiplaerMode());

			case 32:
				return (!MultiplayerHandler.getInstance().isInMultiplaerMode());

			case 33:
				return (!MultiplayerHandler.getInstance().isInMultiplaerMode());

			case 34:

				return true;
			case 36:
				return (!MultiplayerHandler.getInstance().isInMultiplaerMode());

			case 39:
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					return false;
				} else {
					return BowlerSelection.getInstance().checkMenueStartAnimOver();
				}
			case 40:
				return !MultiplayerHandler.getInstance().isInMultiplaerMode();

			case 41:

				return WinLooseMenu.getInstance().isWon();

			case 42:
			case 44:

				return true;

			case 45:
				return !MultiplayerHandler.getInstance().isInMultiplaerMode();
			default:
				return false;
			}
		default:
			return false;
		}
	}

	public void paintWalletHud(Canvas g, Paint paintObject) {

		// While the box is pressed it is drawn 10% larger, scaled about its horizontal centre.
		// save and restore keep the scale from affecting later drawing.
		if (isCoinControlSelected == false)
			paintCoinControl(g, paintObject);
		else {
			g.save();

			int pivotX = Constants.COIN_HUD_X + (Constants.COIN_HUD_WIDTH >> 1);
			int pivoteY = Constants.COIN_HUD_VERTICLE_PADDING + (Constants.COIN_HUD_HEIGHT >> 1);
			g.scale(1.1f, 1.1f, pivotX, pivoteY);
			paintCoinControl(g, paintObject);
			g.restore();
		}

	}

	public void paintCoinControl(Canvas g, Paint paintObject) {
		paintObject.setColor(bgColorCoinControl);

		GraphicsUtil.fillRoundRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH,
				Constants.COIN_HUD_HEIGHT, g, paintObject);
	
		
		
		

		
		
		int coinX, coinY;
		// Frame 21 is the coin icon. It is drawn half a horizontal padding in from the box's left
		// edge, and raised by a quarter of its height above the vertical padding line so that it
		// overhangs the box.
		int coinHeight = GGHandler.SMALL_ICON_GG
				.getFrameHeight(21);
		coinX = Constants.COIN_HUD_X + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1);
		coinY = Constants.COIN_HUD_VERTICLE_PADDING - (coinHeight >> 2);
		
		GGHandler.SMALL_ICON_GG.DrawFrame(g, 21,
				coinX, coinY, 0);

		
		// The plus icon (frame 24) sits half a padding in from the right edge and is centred
		// vertically in the box.
		int plusIconX = Constants.COIN_HUD_X
				+ Constants.COIN_HUD_WIDTH
				- GGHandler.SMALL_ICON_GG
						.getFrameWidth(24)
				- (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1);
		int plusIconY = Constants.COIN_HUD_Y
				+ ((Constants.COIN_HUD_HEIGHT >> 1) - (GGHandler.SMALL_ICON_GG
						.getFrameHeight(24) >> 1));
		// The plus icon is hidden in the states the purchase menu itself uses (canvas 21, engine
		// 44), in canvas state 26, and whenever the FTUE manager does not allow the coin button.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 21
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() != 44
				&& WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 26&&FtueManager.getInstance().canHandleCoinsPlusbutton()) {
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 24,
					plusIconX, plusIconY, 0);
		}

		int coinTextX = coinX + (GGHandler.SMALL_ICON_GG.getFrameWidth(21));
		int coinTextY = Constants.COIN_HUD_VERTICLE_PADDING;
		// The text box spans the gap from the right edge of the coin icon to half a padding before
		// the plus icon. The width is worked out the same way even when the plus icon is hidden.
		int coinTextwidth = plusIconX - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
				- coinTextX;
		int coinTextheight = Constants.COIN_HUD_HEIGHT;

		Constants.ARIAL_B.setColor(0x3A);
		Constants.ARIAL_B.drawPage(
				g,
				"" + Wallet.getInstance().getTotalCoins(),
				coinTextX,
				coinTextY,
				coinTextwidth,
				coinTextheight,
				272,
				paintObject);

		// Coin effects are painted last so they appear above the box and its count.
		paintCoinEffect(g, paintObject);

	}
	
	public void updateWalletHud(){
		updateCoinHud();
	}

	/**
	 * Draws the trophy box the same way as the coin box but at the trophy padding, with the trophy
	 * image and the profile's trophy count and no plus icon.
	 */
	public void paintTropyControl(Canvas g, Paint paintObject) {
		paintObject.setColor(bgColorCoinControl);
		int TROPHY_HUD_X = Constants.TROPHY_HUD_HORIZONTAL_PADDING;
		int TROPHY_HUD_Y = Constants.COIN_HUD_VERTICLE_PADDING;

		GraphicsUtil.fillRoundRect(TROPHY_HUD_X, TROPHY_HUD_Y, Constants.TROPHY_HUD_WIDTH,
				Constants.TROPHY_HUD_HEIGHT, g, paintObject);

		int trophyX, trophyY;

		trophyX = TROPHY_HUD_X + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1);
		trophyY = Constants.COIN_HUD_VERTICLE_PADDING - (Constants.TROPHY_IMG.getHeight() >> 2);

		GraphicsUtil.drawBitmap(g, Constants.TROPHY_IMG.getImage(), trophyX,trophyY, 0, paintObject);

		int coinTextX = trophyX + Constants.TROPHY_IMG.getWidth();
		int coinTextY = Constants.COIN_HUD_VERTICLE_PADDING;
		// The width subtracts the text's absolute x from the box width, not from the box's right
		// edge.
		int coinTextwidth = Constants.TROPHY_HUD_WIDTH - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1) - coinTextX;
		int coinTextheight = Constants.COIN_HUD_HEIGHT;

		Constants.ARIAL_B.setColor(0x3A);
		Constants.ARIAL_B.drawPage(g, Integer.toString(PlayerProfileConstant.TROPHIES.getValue()),coinTextX, coinTextY, coinTextwidth, coinTextheight,
				272, paintObject);

	}

	/**
	 * A press only marks the coin box as selected, which enlarges it; the state change happens on
	 * release. While the purchase menu is showing, the selection is cleared instead.
	 */
	public void pointerPressed(int x, int y) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}

		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 21) {
			isCoinControlSelected = false;
		} else {

			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 44) {
				isCoinControlSelected = false;
			} else {
				if(FtueManager.getInstance().canHandleCoinsPlusbutton()){
					
				
				if (Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH,
						Constants.COIN_HUD_HEIGHT, x, y)) {

					if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						isCoinControlSelected = true;
					} else {
						CricketGameActivity.DisplayMsg("Can not Purchased COINS in Multiplayer mode");
					}

				}
				}
			}

		}

	}

	/**
	 * A release inside the box plays sound 17 and opens the purchase menu. The current state is
	 * saved in InAppPurchaseMenu before it is replaced. In game (canvas 3) only the engine state
	 * is switched, so the canvas stays in play; elsewhere the canvas state is switched.
	 */
	public void pointerReleased(int x, int y) {

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 21
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() != 44) {

			if(FtueManager.getInstance().canHandleCoinsPlusbutton()){
			if (Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH,
					Constants.COIN_HUD_HEIGHT, x, y)) {
				SoundManager.getInstance().playSound(17);
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {

					InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketEngine.getWorldOfCricketEngineState());
					WorldOfCricketEngine.setWorldOfCricketEngineState(44);

				} else {
					
					InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}

			}
			}
		}
		// The selection is cleared on every single-player release, even one outside the box, so
		// the enlarged look never stays on.
		isCoinControlSelected = false;

	}

	public void pointerDragged(int x, int y) {

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
	}

	boolean rescaleCoin = false;

	public void setRescaleCoin(boolean isRescale) {
		this.rescaleCoin = isRescale;
	}

	/**
	 * Gives the coin icon's centre x as painted in paintCoinControl. For example, with the box x
	 * at 100, a padding of 20 and a 40-pixel frame, the result is 100 + 10 + 20 = 130.
	 */
	public int getActualCoinX() {
		int coinX;
		coinX = Constants.COIN_HUD_X
				+ (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
				+ ((GGHandler.SMALL_ICON_GG
						.getFrameWidth(21)) >> 1);

		return coinX;
	}

	/**
	 * Gives the icon's painted top (the padding line minus a quarter of its height) plus half its
	 * height, which is the centre y of the icon.
	 */
	public int getActualCoinY() {
		int coinY = Constants.COIN_HUD_VERTICLE_PADDING
				- (GGHandler.SMALL_ICON_GG
						.getFrameHeight(21) >> 2)
				+ ((GGHandler.SMALL_ICON_GG
						.getFrameHeight(21)) >> 1);

		return coinY;
	}

	public void addCoinEffect(CoinCollection collection) {
		coinEffectVector.add(collection);
	}

	/**
	 * True once every queued effect has finished and been credited, or when none was ever added.
	 */
	public boolean isCoinAnimOver() {
		if (coinEffectVector.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A finished effect has its reward credited, which also saves the wallet, and is removed after
	 * the loop so the index walk is not disturbed. An effect is credited only on the update after
	 * it reports being over, and only once, because it is removed at the same time.
	 */
	private void updateCoinHud() {
		
		tempCoinEffectVector.removeAllElements();
		if (!coinEffectVector.isEmpty()) {
			for (int i = 0; i < coinEffectVector.size(); i++) {
				CoinCollection collection = coinEffectVector.elementAt(i);
				if (collection.isEffectOver()) {
					Wallet.getInstance().addCoins(collection.getRewardAmount());
					tempCoinEffectVector.add(collection);
				} else {
					coinEffectVector.elementAt(i).update();
				}
			}
			// remove the finished effects from the list
			coinEffectVector.removeAll(tempCoinEffectVector);
		}
	}

	private void paintCoinEffect(Canvas g, Paint paintObject) {
		if (!coinEffectVector.isEmpty()) {
			for (int i = 0; i < coinEffectVector.size(); i++) {
				coinEffectVector.elementAt(i).paint(g, paintObject);
			}

		}
	}

	
	/**
	 * A scale percentage given to the sprite sheet; 110 draws the coin 10% larger than normal.
	 */
	private int maxCoinPercentage = 110;
	
	/**
	 * paints the bigger coin animation with 110% scale..
	 * @param g
	 * @param paintObject
	 */
	public void paintBigCoin(Canvas g, Paint paintObject) {


	
		// Half of the scaled frame size is subtracted so the enlarged coin stays centred on the
		// same point as the normal icon.
		GGHandler.SMALL_ICON_GG.DrawFrame(g, 21,
				getActualCoinX()-(GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, maxCoinPercentage)>>1),
				getActualCoinY()-(GGHandler.SMALL_ICON_GG.getFrameHeight(21, true, maxCoinPercentage)>>1), 0, true,
				maxCoinPercentage, 
				Tinter.getInstance().getHdPaint());
	}

	/**
	 * Drops all pending effects without crediting their rewards to the wallet.
	 */
	public void reset() {
		coinEffectVector.removeAllElements();
	}
}

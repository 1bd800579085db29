/*
 * Draws a fixed-size cup card and opens the cup's match list after a press and a release on it.
 * The layout is computed once in the constructor. Paint runs every frame and also drives the
 * border blink and, once a release is recorded, the enlarged button and onPlayPressed. Whether the
 * cup is won is read live from ChallengesDeseigner, while lock state, progress and the last-played
 * flag are fixed when the card is built. onPlayPressed hands the cup's id, country and year to
 * ChallengeMenuSubMode before switching the canvas state.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

/**
 * Card of one challenge cup in ChallengeMenuMainMode: the cup's title and year, the flag of the
 * country the player plays with, the progress through its matches and a play button. A release on
 * the card opens the cup's matches on the next paint.
 */
public class ChallengeMenuTrophyCustomControl extends CustomControl {

	private int worldCupId;
	private int totalWidth;
	private int totalHeight;
	private int countryId;
	private int year;
	private int currentMatchCount;
	private int maxMatchCount;
	private boolean isLocked;
	private boolean isLastPlayed;

	int[] normalBgGradientColor = { 0xFF033665, 0xFF031E4D, 0xFF060435 };
	int[] lockBgGradientColor = { 0xFF515254, 0xFF333436, 0xFF171717 };
	int borderColor = 0xFF8D8B8C;
	int tittleBgColor = 0xFF010E17;

	private int offset = com.garlevel.animlib.util.Util.getScaleValue(4, Constants.yScale);
	private int thickness = com.garlevel.animlib.util.Util.getScaleValue(2, Constants.yScale);
	private int playButtonW = com.garlevel.animlib.util.Util.getScaleValue(180, Constants.xScale);
	private int playButtonH = com.garlevel.animlib.util.Util.getScaleValue(60, Constants.yScale);
	private int flagPer = 100;

	private int tittleH;
	private int playButtonX;
	private int playButtonY;
	private int flagX;
	private int flagY;

	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	/**
	 * Counts paints while the border blinks and resets to 0 at maxBlinkCounter, which gives a
	 * cycle of 20 paints.
	 */
	int blinkCounter = 0;
	int maxBlinkCounter = 20;

	public ChallengeMenuTrophyCustomControl(int worldCupId, int totalWidth, int totalHeight, int countryId, int year, int currentMatchCount, int maxMatchCount,
			boolean isLocked, boolean isLastPlayed) {
		this.worldCupId = worldCupId;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.countryId = countryId;
		this.year = year;
		this.currentMatchCount = currentMatchCount;
		this.maxMatchCount = maxMatchCount;
		this.isLocked = isLocked;
		this.isLastPlayed = isLastPlayed;

		// The title rows borrow the button's height, so both title bands and the button share one
		// height.
		tittleH = playButtonH;
		playButtonX = (totalWidth - playButtonW) >> 1;
		playButtonY = totalHeight - playButtonH;
		// The flag is centred in the space between the two title rows and the button.
		flagX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1;
		// Example: a row height of 60, a 400-high card and a 100-high flag give playButtonY 340
		// and flagY 120 + (340-120-100)/2 = 180.
		flagY = (tittleH << 1) + ((playButtonY - (tittleH << 1) - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer)) >> 1);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	private boolean isWon() {
		// Read on every call, so a cup won after this card was built shows as completed without
		// rebuilding the card.
		return ChallengesDeseigner.getIsWonWorldCups()[worldCupId];
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.fillRect(0, 0, totalWidth, tittleH, tittleBgColor, g, paintObject);
		GraphicsUtil.fillGradientRect(0, tittleH, totalWidth, totalHeight - tittleH, g, paintObject, isLocked ? lockBgGradientColor : normalBgGradientColor);
		GraphicsUtil.drawBorder(g, 0, 0, totalWidth, totalHeight, 255, borderColor, thickness, paintObject);

		// The last played cup blinks its border while it is unfinished, as the tournament cards do.
		if (!isLocked && !isWon() && isLastPlayed && currentMatchCount != 0) {
			// The yellow border shows for counter values 1 to 9 and is absent for 10 to 19; at 20
			// the counter resets, so the next paint starts again at 1.
			blinkCounter++;
			if (blinkCounter < (maxBlinkCounter >> 1)) {
				GraphicsUtil.drawBorder(g, 0, 0, totalWidth, totalHeight, 255, Constants.yellowLightColor, thickness, paintObject);
			} else if (blinkCounter >= maxBlinkCounter) {
				blinkCounter = 0;
			}
		}

		Constants.ARIAL_B.setColor(isLocked ? 15 : 18);
		Constants.ARIAL_B.drawPage(g, StringConstant.WORLD_CUP + " " + year, 0, 0, totalWidth, tittleH, 272, paintObject);
		Constants.ARIAL_B.setColor(36);
		// Progress reads as currentMatchCount/maxMatchCount, for example "2/5", after the country
		// name.
		Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryName(countryId) + "  " + currentMatchCount + "/" + maxMatchCount, 0, tittleH, totalWidth, tittleH,
				272, paintObject);
		GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(countryId), flagX, flagY, 0, true, flagPer, paintObject);

		if (isLocked) {
			// The lock frame is drawn after the flag and at the flag's top, so it covers the flag.
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 9, (totalWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(9)) >> 1, flagY, 0, paintObject);
		}

		if (isPlayRelesed) {
			// The released card shows its enlarged button for one frame, then acts.
			g.save();
			g.scale(1.10f, 1.10f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
			paintPlayButton(g, paintObject);
			g.restore();
			onPlayPressed();
		} else {
			paintPlayButton(g, paintObject);
		}
	}

	private void paintPlayButton(Canvas g, Paint paintObject) {
		// Button precedence is locked, then won, then not yet started (count 0), then continue; a
		// won cup never shows continue, whatever its count.
		if (isLocked) {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFF6C150B,
					0xFFAC1F16, g, paintObject);
		} else if (isWon()) {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH, offset,
					0xFF024D91, 0xFF007CE6, g, paintObject);
		} else if (currentMatchCount == 0) {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFF024D91,
					0xFF007CE6, g, paintObject);
		} else {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW, playButtonH, offset,
					Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
		}
	}

	/**
	 * Opens the matches of this cup. A locked cup only plays the click.
	 */
	private void onPlayPressed() {
		isPlayPressed = false;
		isPlayRelesed = false;
		SoundManager.getInstance().playSound(17);
		if (isLocked) {
			return;
		}
		// Opening a cup ends the hand hint of the challenge screen for good.
		WorldOfCricketCanvas.isChallengeHelpOver = true;
		WorldOfCricketCanvas.saveChallengeHelp();
		// The sub mode receives the cup, country and year before the state switch on the last
		// line, so it already holds this cup when state 14 takes over.
		ChallengeMenuSubMode.getInstance().setWorldCupId(worldCupId);
		ChallengeMenuSubMode.getInstance().setCountryId(countryId);
		ChallengeMenuSubMode.getInstance().setYear(year);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(14);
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
		// While a press is pending, later presses are ignored until paint or an off-card release
		// clears it.
		if (isPlayPressed) {
			return;
		}
		if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isPlayPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// A release anywhere on the card counts, as on the tournament cards.
		if (isPlayPressed && !isPlayRelesed) {
			// A release inside the card arms paint to act, and one outside cancels the press;
			// further releases while armed change nothing.
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isPlayRelesed = true;
			} else {
				isPlayPressed = false;
			}
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}

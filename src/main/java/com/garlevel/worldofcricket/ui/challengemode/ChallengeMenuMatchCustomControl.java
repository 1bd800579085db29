/*
 * Draws a fixed-size challenge card and turns a press followed by a release on it into starting
 * the match. The constructor fixes the layout once from the card size and the scaled button size.
 * Each frame, paint draws the background, texts, flag, stars and button in that order. The pointer
 * callbacks only set the two press flags. When paint sees a release, it draws the button once
 * enlarged and calls onPlayPressed, which clears the flags and, for an unlocked card, writes the
 * match settings into shared Constants before switching the canvas state.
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
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

/**
 * Card of one challenge match in ChallengeMenuSubMode: its title, the opponent, the target to
 * chase, the stars earned and a play button. A release on an unlocked card starts the match on
 * the next paint, with the same settings the engine uses when a challenge is restarted.
 */
public class ChallengeMenuMatchCustomControl extends CustomControl {

	public static final int MAX_STARS = 3;

	private int worldCupId;
	private int matchId;
	private int totalWidth;
	private int totalHeight;
	private int opponentId;
	private String title;
	private int difficulty;
	private int target;
	private int starCount;
	private boolean isLocked;
	private boolean isPlayed;

	int[] normalBgGradientColor = { 0xFF033665, 0xFF031E4D, 0xFF060435 };
	int[] lockBgGradientColor = { 0xFF515254, 0xFF333436, 0xFF171717 };
	int borderColor = 0xFF8D8B8C;
	int tittleBgColor = 0xFF010E17;

	/**
	 * Sizes are given for the base layout and scaled by Constants.yScale or xScale when the card
	 * is built, so they do not follow later scale changes.
	 */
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
	private int starsY;

	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;

	public ChallengeMenuMatchCustomControl(int worldCupId, int matchId, int totalWidth, int totalHeight, int opponentId, String title, int difficulty, int target,
			int starCount, boolean isLocked, boolean isPlayed) {
		this.worldCupId = worldCupId;
		this.matchId = matchId;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.opponentId = opponentId;
		this.title = title;
		this.difficulty = difficulty;
		this.target = target;
		this.starCount = starCount;
		this.isLocked = isLocked;
		this.isPlayed = isPlayed;

		// The title and opponent rows borrow the button's height, so all three bands share one
		// height.
		tittleH = playButtonH;
		// Example: a 400-wide card with a 180-wide button puts the button at x 110, and its top
		// sits playButtonH above the card's bottom edge.
		playButtonX = (totalWidth - playButtonW) >> 1;
		playButtonY = totalHeight - playButtonH;
		// Below the title: the opponent row, the flag, the target row and the stars, top to bottom.
		flagX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1;
		// Twice the row height, so the flag starts right under the title and opponent rows.
		flagY = tittleH << 1;
		// The stars sit one star-frame height plus offset above the button; the target text then
		// fills whatever space lies between the flag's bottom and this line.
		starsY = playButtonY - GGHandler.SMALL_ICON_GG.getFrameHeight(11) - offset;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.fillRect(0, 0, totalWidth, tittleH, tittleBgColor, g, paintObject);
		GraphicsUtil.fillGradientRect(0, tittleH, totalWidth, totalHeight - tittleH, g, paintObject, isLocked ? lockBgGradientColor : normalBgGradientColor);
		GraphicsUtil.drawBorder(g, 0, 0, totalWidth, totalHeight, 255, borderColor, thickness, paintObject);

		Constants.ARIAL_B.setColor(isLocked ? 15 : 18);
		Constants.ARIAL_B.drawPage(g, title, 0, 0, totalWidth, tittleH, 272, paintObject);
		Constants.ARIAL_B.setColor(36);
		Constants.ARIAL_B.drawPage(g, StringConstant.VS + " " + PlayerManager.getCountryName(opponentId), 0, tittleH, totalWidth, tittleH, 272, paintObject);
		GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(opponentId), flagX, flagY, 0, true, flagPer, paintObject);

		int targetY = flagY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer);
		Constants.ARIAL_B.setColor(18);
		Constants.ARIAL_B.drawPage(g, StringConstant.TARGET + " " + target, 0, targetY, totalWidth, starsY - targetY, 272, paintObject);

		// Earned stars first, then the empty ones, centred as a row.
		int starW = GGHandler.SMALL_ICON_GG.getFrameWidth(11);
		int starX = (totalWidth - starW * MAX_STARS) >> 1;
		for (int i = 0; i < MAX_STARS; i++) {
			// Example: starCount 2 draws frames 10, 10, 11; a count above MAX_STARS still draws
			// only three stars, all of them full.
			GGHandler.SMALL_ICON_GG.DrawFrame(g, i < starCount ? 10 : 11, starX + i * starW, starsY, 0, paintObject);
		}

		if (isLocked) {
			// The lock frame is drawn after the flag and at the flag's top, so it covers the flag.
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 9, (totalWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(9)) >> 1, flagY, 0, paintObject);
		}

		// The release is acted on here rather than in callpointerRealease, so the enlarged button
		// is painted once before the screen changes; onPlayPressed clears the flag, so this runs
		// only once per release.
		if (isPlayRelesed) {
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
		if (isLocked) {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFF6C150B,
					0xFFAC1F16, g, paintObject);
		} else if (isPlayed) {
			// A card already played gets the yellow button, and an unplayed one gets the blue.
			GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW, playButtonH, offset,
					Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
		} else {
			GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFF024D91,
					0xFF007CE6, g, paintObject);
		}
	}

	/**
	 * Starts this challenge: the player's team of the cup bats, chasing the target in 18 balls,
	 * against this card's opponent and difficulty. A locked card only plays the click.
	 */
	private void onPlayPressed() {
		isPlayPressed = false;
		isPlayRelesed = false;
		SoundManager.getInstance().playSound(17);
		if (isLocked) {
			return;
		}
		// Every setting goes into shared static fields before the state switch on the last line.
		// The user's country is the first entry of this cup's row in worldCups, not a field of the
		// card.
		ChallengesDeseigner.currentPlayingWorldCupId = worldCupId;
		ChallengesDeseigner.currentPlayingWorldCupMatchId = matchId;
		Constants.CURRENT_MATCH_COUNT = 1;
		Constants.USER_COUNTRY_ID = ChallengesDeseigner.worldCups[worldCupId][0];
		Constants.OPP_COUNTRY_ID = opponentId;
		Constants.CURRENT_MATCH_DIFFICULTY = difficulty;
		Constants.CURRENT_MATCH_TARGET = target;
		Constants.CURRENT_MATCH_TITLE = title;
		Constants.TOTAL_BALLS = 18;
		Constants.IS_USER_BATTING = true;
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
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
		// A release inside the card arms paint to act, and one outside cancels the press; further
		// releases while armed change nothing.
		if (isPlayPressed && !isPlayRelesed) {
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

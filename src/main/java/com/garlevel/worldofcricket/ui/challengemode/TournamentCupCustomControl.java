/*
 * Draws one tournament card for challenge mode: a title strip, a gradient body, the trophy, a
 * progress percentage and a bottom button reading Completed, Play, Continue or Locked. The
 * constructor reads the tournament's progress from TournamentDiseigner once and works out every
 * layout position. A press followed by a release inside the card sets two flags. On an unlocked
 * card, the next paint draws the button enlarged and then calls onPlayPressed, which clears the
 * flags and switches the canvas state. A locked card only shows the enlarged button for one paint.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;

public class TournamentCupCustomControl extends CustomControl {

	private int tournamentId;

	private int totalWidth;
	private int totalHeight;
	public boolean isControlSelected;

	/**
	 * Three-stop gradients for the body, one for unlocked cards and one for locked cards.
	 */
	int[] normalBgGradientColor = { 0xFF033665, 0xFF031E4D, 0xFF060435 };
	int[] lockBgGradientColor = { 0xFF515254, 0xFF333436, 0xFF171717 };
	int   borderColor         = 0xFF8D8B8C;
	int   tittleBgColor       = 0xFF010E17;
	int   flagBgColor         = 0xFF515254;
	int   flagBorderColor     = 0xFF767779;
	/**
	 * Vertical gap between the lock icon and the top of the button, 20 units scaled by yScale.
	 */
	int   yPadding            = com.garlevel.animlib.util.Util.getScaleValue(20, com.garlevel.worldofcricket.Constants.yScale);

	private int offset;
	private int thickness;

	private int playButtonW;
	private int playButtonH;
	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	private boolean isLocKed      = false;

	/**
	 * Rescale percentage passed to GraphicsUtil both when the trophy is placed and when it is
	 * drawn, so its position and size use the same value.
	 */
	private int     trophyPer = 100;
	private int     currentMatchCount;
	private int     maxMatchCount;
	private boolean isCompleted;
	/**
	 * Stays -1 unless the tournament is complete and the winner lookup succeeds.
	 */
	private int     wonTeamId = -1;

	private String title;
	private int    tittleH;

	private int tittleX;
	private int tittleY;

	private int customWidth;
	private int customHeight;

	private int playButtonX;
	private int playButtonY;

	private int lockX;
	private int lockY;

	private int trophyX;
	private int trophyY;

	/**
	 * blinkCounter counts paints of a last-played, unfinished card and drives the yellow border
	 * blink over a cycle of maxBlinkCounter paints.
	 */
	boolean isLastPlayed = false;
	int     blinkCounter = 0;
	int     maxBlinkCounter = 20;
	
	
	public TournamentCupCustomControl(int tournamentId, int totalWidth, int totalHeight, String title, boolean isLocked, boolean islastPlayed) {

		this.offset = com.garlevel.animlib.util.Util.getScaleValue(4, com.garlevel.worldofcricket.Constants.yScale);
		this.thickness = com.garlevel.animlib.util.Util.getScaleValue(2, com.garlevel.worldofcricket.Constants.yScale);
		

		this.playButtonW = com.garlevel.animlib.util.Util.getScaleValue(180, com.garlevel.worldofcricket.Constants.xScale);
		this.playButtonH = com.garlevel.animlib.util.Util.getScaleValue(60, com.garlevel.worldofcricket.Constants.yScale);

		this.tournamentId = tournamentId;
		isLastPlayed = islastPlayed;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		// Progress is read once here, so the card shows these values until it is built again.
		currentMatchCount = TournamentDiseigner.getTournament(tournamentId).getMatchesCompleted();
		maxMatchCount = TournamentDiseigner.getTournament(tournamentId).getTotalMatches();
		isCompleted = TournamentDiseigner.getTournament(tournamentId).isComplete();
		if (isCompleted) {
			try {
				// The winner is taken from the last scheduled match at index maxMatchCount - 1.
				// Any exception, such as an index out of range, falls back to -1.
				wonTeamId = ((MatchSchedule) TournamentDiseigner.getTournament(tournamentId).getMatch_Sedule().get(maxMatchCount - 1))
						.getWonTeamID();
			} catch (Exception e) {
				wonTeamId = -1;
			}
		}

		this.title = title;

		this.tittleH = playButtonH;

		this.tittleX = 0;
		this.tittleY = 0;

		this.customWidth = totalWidth;
		// The body is 80% of totalHeight and is drawn below the title strip. For example,
		// totalHeight 500 gives 400.
		this.customHeight = getHeight(80);

		// Centres the button horizontally. With totalWidth 400 and a button width of 180, (400 -
		// 180) >> 1 = 110.
		this.playButtonX = (totalWidth - playButtonW) >> 1;
		// The button's bottom edge sits on the card's bottom edge.
		this.playButtonY = totalHeight - playButtonH;

		this.lockX = (totalWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(9)) >> 1;
		// Places frame 9 of SMALL_ICON_GG centred and above the button, with yPadding between
		// them.
		this.lockY = playButtonY - (GGHandler.SMALL_ICON_GG.getFrameHeight(9) + yPadding);

		isLocKed = isLocked;

		// Centres the trophy horizontally, and vertically between the bottom of the title and the
		// top of the button. With tittleH 60, playButtonY 440 and a trophy height of 200, trophyY
		// = 60 + ((440 - 60 - 200) >> 1) = 150.
		this.trophyX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(getTrophyImage(tournamentId).getWidth(), trophyPer)) >> 1;
		this.trophyY = tittleY
				+ tittleH
				+ ((playButtonY - (tittleY + tittleH) - GraphicsUtil.getRescaleIamgeHeight(getTrophyImage(tournamentId).getHeight(), trophyPer)) >> 1);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (!isLocKed) {
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, g, paintObject);
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, g, paintObject, normalBgGradientColor);
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight + tittleH, 255, borderColor, thickness, paintObject);
			
			// Blinks only while the tournament is unfinished, was the last played, and has at
			// least one percent of progress.
			if (!isCompleted && isLastPlayed && getProgress() != 0) {
				
				blinkCounter++;
				// With maxBlinkCounter 20, the border is yellow at counts 1 to 9 and normal at
				// counts 10 to 19, and count 20 resets to 0. That makes 9 yellow paints in each
				// 20.
				if (blinkCounter < (maxBlinkCounter >> 1)) {
					GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight + tittleH, 255, Constants.yellowLightColor , thickness, paintObject);
				} else if(blinkCounter >= maxBlinkCounter){
					blinkCounter = 0;
				}
				
			}
			
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, customWidth, tittleH, 272, paintObject);
			if (isCompleted) {
				Constants.ARIAL_B.setColor(18);
				// A completed card shows a fixed 100 % instead of getProgress(), one title height
				// below the title.
				Constants.ARIAL_B.drawPage(g, "100 %  ", tittleX, tittleY + tittleH, customWidth, tittleH, 258, paintObject);
			} else if (getProgress() != 0) {
				Constants.ARIAL_B.setColor(36);
				Constants.ARIAL_B.drawPage(g, getProgress() + " %  ", tittleX, tittleY + tittleH, customWidth, tittleH, 258,
						paintObject);
			}
			GraphicsUtil.drawBitmap(g, getTrophyImage(tournamentId), trophyX, trophyY, 0, true, trophyPer, paintObject);
			// A finished press and release is handled here. The button is drawn once at 110% about
			// its centre, then onPlayPressed starts the tournament.
			if (isPlayRelesed) {

				g.save();
				// save and restore keep the scale to the button only.
				g.scale(1.10f, 1.10f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
				if (isCompleted) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW,
							playButtonH, offset, 0xFF024D91, 0xFF007CE6, g, paintObject);
				} else if (getProgress() == 0 && !isLastPlayed) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH,
							offset, 0xFF024D91, 0xFF007CE6, g, paintObject);
					
				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW, playButtonH,
							offset, Constants.yellowDarkColor, Constants.yellowLightColor,
							g, paintObject);
				}

				g.restore();

				onPlayPressed();
			} else {
				if (isCompleted) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW,
							playButtonH, offset, 0xFF024D91, 0xFF007CE6, g, paintObject);
				} else if (getProgress() == 0 && !isLastPlayed) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH,
							offset, 0xFF024D91, 0xFF007CE6, g, paintObject);
					
				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW, playButtonH,
							offset, Constants.yellowDarkColor, Constants.yellowLightColor,
							g, paintObject);
				}
				
			}
		} else {
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, g, paintObject);
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, g, paintObject, lockBgGradientColor);
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight + tittleH, 255, borderColor, thickness, paintObject);

			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, customWidth, tittleH, 272, paintObject);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 9, lockX, lockY, 0, paintObject);

			GraphicsUtil.drawBitmap(g, getTrophyImage(tournamentId), trophyX, trophyY, 0, true, trophyPer,
					com.garlevel.worldofcricket.accessories.Tinter.getInstance().getPaintGrayImageTint());

			// A press on a locked card gives one frame of enlarged Locked feedback, then the flag
			// is cleared. No navigation happens.
			if (isPlayPressed) {

				g.save();
				g.scale(1.10f, 1.10f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));

				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH,
						offset, 0xFF6C150B, 0xFFAC1F16, g, paintObject);

				g.restore();
				isPlayPressed = false;
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 0x27, playButtonX, playButtonY, playButtonW, playButtonH,
						offset, 0xFF6C150B, 0xFFAC1F16, g, paintObject);
			}

		}
	}

	private int getProgress() {
		// Integer percentage, truncated. For example, 3 of 7 matches gives 300 / 7 = 42. A
		// maxMatchCount of 0 throws ArithmeticException.
		return ((currentMatchCount * 100) / maxMatchCount);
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
		// While a press is pending, further presses are ignored until onPlayPressed or the locked
		// paint clears the flag.
		if (isPlayPressed) {
			return;
		}

		if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, playButtonH, x, y)) {
			isPlayPressed = true;
		}
		// This whole-card test also covers the button rectangle, so a press anywhere on the card
		// counts.
		if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isPlayPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// A release counts only after a pending press that has not yet been released. A release
		// outside the card leaves the press pending, so a later release inside still triggers.
		if (isPlayPressed && !isPlayRelesed) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, playButtonH, x, y)) {
				isPlayRelesed = true;
			}

			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {

				isPlayRelesed = true;
			}

		} else {
			return;
		}

	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

	/**
	 * Returns the given percentage of the total height.
	 * 
	 * @param per
	 * @return
	 */
	private int getHeight(int per) {
		// Integer percentage of totalHeight, truncated. For example, totalHeight 333 and per 80
		// give 26640 / 100 = 266.
		return totalHeight * per / 100;
	}

	/**
	 * Returns the given percentage of the total width.
	 * 
	 * @param per
	 * @return
	 */
	private int getWidth(int per) {
		// Integer percentage of totalWidth, truncated in the same way as getHeight.
		return totalWidth * per / 100;
	}

	/**
	 * Clears both flags first, so the following paints do not trigger again.
	 */
	private void onPlayPressed() {
		isPlayPressed = false;
		isPlayRelesed = false;
		Constants.CURRENT_TOURNAMENT_STATE = tournamentId;
		// No saved data for the current play mode: the tournament is reset. The canvas then goes
		// to state 15 when a country is already chosen, with its id copied to USER_COUNTRY_ID, or
		// to state 7 otherwise.
		if (((WorldOfCricketEngine.getInstance().loadTournamentData(Constants.CURRENT_PLAY_MODE_STATE)) == null)) {
			TournamentDiseigner.loadTournaments();
			TournamentDiseigner.lastPlayed = tournamentId;
			TournamentDiseigner.resetTournament(tournamentId);
			WorldOfCricketEngine.getInstance().setCurrentTour(null);
			if (TournamentDiseigner.getCurrentTournament().isCountrySelected()) {
				Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(7);
			}

		}

		else {
			// Saved data exists: the same reset is done, the user country is copied, and the
			// confirmation popup is set to type 0 with the WORLD_CUP text before moving to state
			// 17.
			TournamentDiseigner.loadTournaments();
			TournamentDiseigner.lastPlayed = tournamentId;
			TournamentDiseigner.resetTournament(tournamentId);
			Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
			ConfirmationPopup.getInstance().changeType(0, StringConstant.WORLD_CUP);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
		}
		// Sound 17 plays on both paths.
		SoundManager.getInstance().playSound(17);

	}

	/**
	 * Maps ids 0 to 4 to trophy bitmaps. Any other id returns null, and the constructor's getWidth
	 * call on it then throws NullPointerException.
	 */
	private Bitmap getTrophyImage(int tournamentId) {
		switch (tournamentId) {
		case 0:
			return Constants.WorldCupTournament_IMAGE.getImage();
		case 1:
			return Constants.T20WorldCupTournament_IMAGE.getImage();
		case 2:
			return Constants.ChampionCupTournament_IMAGE.getImage();
		case 3:
			return Constants.AsiaCupODITournament_IMAGE.getImage();
		case 4:
			return Constants.AsiaCupT20Tournament_IMAGE.getImage();
		}
		return null;
	}

}

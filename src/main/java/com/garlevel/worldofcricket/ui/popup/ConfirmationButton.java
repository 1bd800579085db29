/*
 * Draws a confirmation button and acts on its release. Control id 3 is the positive button, drawn
 * with yellow colours, and any other id is the negative one, drawn with blue; the popup's reset
 * gives id 3 the positive text and id 4 the negative text. On release the button reads the
 * ConfirmationPopup singleton's type and the global play mode to decide which saved data to delete
 * and which canvas state to open. A restore choice only takes effect for play modes 0, 1 and 3.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class ConfirmationButton extends CustomControl {

	/**
	 * The size comes from a 200 by 75 base through the scale factors, and the preferred size
	 * returns these values, so both the text anchor and the zoom pivot are half of them: ">> 1" on
	 * a width of 200 gives 100.
	 */
	int controlWidth = Util.getScaleValue(200, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int offset = Util.getScaleValue(4, Constants.yScale);
	String buttonText;

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		// Both branches draw the same rectangle and text and differ only in colour pair and font
		// colour index (11 for id 3, 9 otherwise).
		if (getId() == 3) {
			if (isSelected()) {
				// The save and restore pair confines the 1.1 zoom about the centre to this button,
				// so later drawing on the canvas is not enlarged.
				canvas.save();
				canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas,
						paintObject);
				// The font is the shared static ARIAL_B, so each paint sets its own colour first;
				// the other button may have just changed it.
				Constants.ARIAL_B.setColor(11);
				Constants.ARIAL_B.drawString(canvas, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272,
						paintObject);
				canvas.restore();
			} else {
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas,
						paintObject);
				Constants.ARIAL_B.setColor(11);
				Constants.ARIAL_B.drawString(canvas, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272,
						paintObject);
			}
		} else {
			if (isSelected()) {
				canvas.save();
				canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, canvas,
						paintObject);
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(canvas, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272,
						paintObject);
				canvas.restore();
			} else {
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, canvas,
						paintObject);
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(canvas, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272,
						paintObject);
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
	public void callpointerPressed(int px, int py) {

	}

	@Override
	public void callpointerRealease(int px, int py) {
		// Selection is cleared before acting, so the button draws unzoomed on the next frame.
		setSelected(false);
		if (getId() == 3) {
			switch (ConfirmationPopup.getInstance().getType()) {
			// A buy confirmation only plays the sound here, with either button.
			case ConfirmationPopup.TYPE_BUY_ITEM: {
				SoundManager.getInstance().playSound(17);
				break;
			}
			case ConfirmationPopup.TYPE_RESTORE_GAME: {
				// Modes 0 and 3 share one path and mode 1 has its own; any other mode does nothing
				// and plays no sound.
				switch (Constants.CURRENT_PLAY_MODE_STATE) {
				case 0:
				case 3: {
					// Any status other than 2 discards this mode's saved data and opens state 4;
					// status 2 opens state 19 and keeps the data. getCurrentMatch() must not be
					// null here.
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() != 2) {
						WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
					} else {
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
					}
					SoundManager.getInstance().playSound(17);
				}
					break;
				case 1: {
					// A country id of -1 sends the positive choice through the same full reset the
					// negative button uses.
					if (TournamentDiseigner.getCurrentTournament().getUserCountryId() == -1) {
						restoreTournament();
					} else {
						// The tournament and the country, opponent and title globals are set
						// before the state switch, so the next screen reads them.
						WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
						Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
						if (WorldOfCricketEngine.getInstance().getCurrentMatch() != null) {
							Constants.OPP_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
							Constants.CURRENT_MATCH_TITLE = WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchTittle();
							// State 4 is chosen only when the status is not 2 and the current
							// inning already lists a batsman or a bowler; otherwise, or with no
							// match, state 15.
							if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() == 2) {
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
							} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBatsman().size() == 0
									&& WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBowlers().size() == 0) {
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
							} else {
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
							}
						} else {
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
						}
					}
					SoundManager.getInstance().playSound(17);
				}
					break;
				}

				break;
			}
			}
		} else {
			switch (ConfirmationPopup.getInstance().getType()) {
			case ConfirmationPopup.TYPE_BUY_ITEM: {
				SoundManager.getInstance().playSound(17);
				break;
			}
			case ConfirmationPopup.TYPE_RESTORE_GAME: {
				switch (Constants.CURRENT_PLAY_MODE_STATE) {
				case 0:
				case 3: {
					// For modes 0 and 3 the saved data is deleted and the current tour cleared
					// before state 9 opens.
					WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
					SoundManager.getInstance().playSound(17);
				}
					break;
				case 1: {
					restoreTournament();
					SoundManager.getInstance().playSound(17);
				}
					break;
				}
				break;
			}
			}
		}
	}

	/**
	 * Clears the current tour, deletes the engine data for the play mode and the tournament for
	 * the tournament state, and saves after both deletions. It then reads getCurrentTournament(),
	 * which must not be null after deletion: state 15 if its country is selected, copying that
	 * country id, else state 7.
	 */
	public void restoreTournament() {
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		TournamentDiseigner.deleteTournament(Constants.CURRENT_TOURNAMENT_STATE);
		Constants.saveGameData(false);
		if (TournamentDiseigner.getCurrentTournament().isCountrySelected()) {
			Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(7);
		}
	}

	@Override
	public void callpointerDragged(int px, int py) {

	}

}

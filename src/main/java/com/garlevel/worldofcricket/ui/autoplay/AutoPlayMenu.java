/*
 * Shows the autoplay dialog and plays the "simulating" animation that follows a choice in it. One
 * shared instance holds the state. load builds the control container. reset fills its controls and
 * must run after load, because it looks controls up by id in that container. paint either draws
 * the dialog or, once setShowSimulatedEffect(true) is called, steps a zoom-in, hold and zoom-out
 * sequence by one frame per call. At the end of that sequence it switches the engine to state 28
 * and hands control back to the match.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class AutoPlayMenu implements MenuInterface {

	/**
	 * Created lazily by getInstance; the private constructor leaves this as the only way to get an
	 * instance.
	 */
	static AutoPlayMenu instance;
	public static final int IDENTIFIER_CLOSE = 8001;
	public static final int IDENTIFIER_FLAG = 8002;
	public static final int IDENTIFIER_BUTTON = 8003;
	int opponentCountryId;
	int userCountryId;
	boolean showSimulatedEffect = false;

	/**
	 * zoomCounter runs from 0 up to maxZoomCounter and back. Divided by maxZoomCounter, it gives
	 * the canvas scale, so 15 frames go from nothing to full size.
	 */
	int zoomCounter = 0;
	int maxZoomCounter = 15;


	/**
	 * Counts frames held at full zoom; once it passes maxSustainCounter, the zoom-out starts.
	 */
	int sustainCounter = 0;
	int maxSustainCounter = 80;

	/**
	 * Picks how many dots follow the text, cycling 0 to maxSimulatingCount.
	 */
	int simulatingCount = 0;
	int maxSimulatingCount = 3;

	boolean isSustained = false;
	boolean isEffectShown = false;
	boolean showHand = false;
	
	private AutoPlayMenu() {

	}
	public static final String  ISshownArrowHelp = "ISshownArrowHelp";
	/**
	 * Clearing isEffectShown when enabling lets the animation run again. The frame counters are
	 * zeroed only in reset.
	 */
	public void setShowSimulatedEffect(boolean showSimulatedEffect) {
		this.showSimulatedEffect = showSimulatedEffect;
		if(showSimulatedEffect){
			isEffectShown = false;
		}
	}

	public static AutoPlayMenu getInstance() {
		if (instance == null) {
			instance = new AutoPlayMenu();
		}
		return instance;
	}

	public void setCountryIds(int userCountryId, int oppCountryID) {

		this.userCountryId = userCountryId;
		opponentCountryId = oppCountryID;

	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		if (!showSimulatedEffect) {
			MenuHandler.getInstance().getAutoplayContainer()
					.paintUI(c, paintObject);
			if(showHand){
				// Control 4 is the close button. The hand is drawn over a rectangle that grows by
				// extra on every side, hence extra<<1 added to the size. For example, extra 4
				// turns a 100x40 button into a 108x48 area.
				AutoPLayClose closebtn = (AutoPLayClose)Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 4);
				int extra =  com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
				int x = Util.getActualX(closebtn)-extra;
				int y = Util.getActualY(closebtn)-extra;
				int width = closebtn.getWidth()+(extra<<1);
				int height = closebtn.getHeight()+(extra<<1);
				FtueManager.getInstance().paintHandAnimFromOutside(c, paintObject,x, 
						y, width,
						height, 5);
			}
		} else {
			// Zoom in, hold the "simulating" text for a while, then zoom out and resume the match
			if(!isEffectShown){
				// Grows zoomCounter by one per frame until it is capped at 15, while the hold has
				// not run out. After 81 frames at full zoom (sustainCounter 0 to 80), the else
				// branch shrinks it back by one per frame.
				if (sustainCounter <= maxSustainCounter) {
					zoomCounter++;
					if (zoomCounter > maxZoomCounter) {
						zoomCounter = maxZoomCounter;
					}
				}
				else{
					zoomCounter--;
					isSustained = false;
					// When zoomCounter reaches zero, the effect ends: the menu stops drawing it
					// and the match resumes through afterBallThrown(true). An ad is loaded only
					// once the tutorial is complete.
					if(zoomCounter<=0){
						isEffectShown = true;
						showSimulatedEffect = false;
						WorldOfCricketEngine.setWorldOfCricketEngineState(28);
						WorldOfCricketEngine.getInstance().afterBallThrown(true);
						if(FtueManager.getInstance().isFtueComplete())
						WorldOfCricketActivity.apponAds.loadAd(1);
					}
				}
				// sustainCounter only grows while fully zoomed, so the hold lasts a fixed number
				// of frames after the zoom-in.
				if(zoomCounter>=maxZoomCounter){
					isSustained = true;
					sustainCounter++;
				}
			}
			// Scales about the screen centre, so zoomCounter 5 draws everything at one third of
			// full size.
			float sx = zoomCounter / (float) maxZoomCounter;
			c.save();
			c.scale(sx, sx, Constants.SCREEN_WIDTH >> 1,
					Constants.SCREEN_HEIGHT >> 1);
			Constants.ARIAL_B.setColor(0x4F);
			if (isSustained) {
				switch (simulatingCount) {
				case 0:
					// Each case centres on the width of the text with all three dots. The start of
					// the text stays fixed while dots are added.
					Constants.ARIAL_B
							.drawString(
									c,
									StringConstant.simulating,
									(Constants.SCREEN_WIDTH >> 1)
											- (Constants.ARIAL_B
													.getStringWidth(StringConstant.simulating
															+ "...") >> 1),
									Constants.SCREEN_HEIGHT >> 1,
									257,
									paintObject);
					break;
				case 1:
					Constants.ARIAL_B
							.drawString(
									c,
									StringConstant.simulating + ".",
									(Constants.SCREEN_WIDTH >> 1)
											- (Constants.ARIAL_B
													.getStringWidth(StringConstant.simulating
															+ "...") >> 1),
									Constants.SCREEN_HEIGHT >> 1,
									257,
									paintObject);
					break;
				case 2:
					Constants.ARIAL_B
							.drawString(
									c,
									StringConstant.simulating + "..",
									(Constants.SCREEN_WIDTH >> 1)
											- (Constants.ARIAL_B
													.getStringWidth(StringConstant.simulating
															+ "...") >> 1),
									Constants.SCREEN_HEIGHT >> 1,
									257,
									paintObject);
					break;
				case 3:
					Constants.ARIAL_B
							.drawString(
									c,
									StringConstant.simulating + "...",
									(Constants.SCREEN_WIDTH >> 1)
											- (Constants.ARIAL_B
													.getStringWidth(StringConstant.simulating
															+ "...") >> 1),
									Constants.SCREEN_HEIGHT >> 1,
									257,
									paintObject);
					break;

				default:
					break;
				}
				// sustainCounter rises every held frame, so a dot is added every 4 frames. After
				// three dots, the count wraps back to none.
				if (sustainCounter % 4 == 0) {
					simulatingCount++;
				}

				if (simulatingCount > maxSimulatingCount) {
					simulatingCount = 0;
				}
			} else {
				// During the zoom-out, isSustained is false and the plain text without dots is
				// drawn.
				Constants.ARIAL_B
						.drawString(
								c,
								StringConstant.simulating,
								(Constants.SCREEN_WIDTH >> 1)
										- (Constants.ARIAL_B
												.getStringWidth(StringConstant.simulating
														+ "...") >> 1),
								Constants.SCREEN_HEIGHT >> 1,
								257,
								paintObject);
			}

			// Undoes the scale so later painting is not zoomed.
			c.restore();
		}
	}

	@Override
	public void paintCustomControl(Canvas c, int i, int controlID, int x, int y, int width, int height, Paint paint) {


	}

	@Override
	public void pointerPressed(int x, int y) {
		// Pointer events go straight to the container, so its controls handle all touches.
		MenuHandler.getInstance().getAutoplayContainer().pointerPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getAutoplayContainer().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getAutoplayContainer().pointerReleased(x, y);

	}

	@Override
	public void OnBackPressed() {
		// Uses the same engine state that the end of the simulation sets.
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
	}

	@Override
	public void load() {
		try {
			// Font slot 0 is set before the container is built.
			ResourceManager.getInstance().setFontResource(
					0, Constants.ARIAL_B);

			// The layout was authored for 1280x800 and is scaled to the real screen size. On an
			// exception, the trace is printed and the container is not replaced.
			MenuHandler.getInstance().setAutoplayContainer(
							Util.loadContainer(
									GTantra.getFileByteData("/autoPlay.menuex",
											CricketGameActivity.getInstance()),
									1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void unload() {
		// After this, paint, the pointer handlers and reset need load to run again, since they use
		// the container.
		MenuHandler.getInstance().setAutoplayContainer(null);
	}

	@Override
	public void reset() {
		// Rewinds the animation so the next simulation starts from zoom 0 and a fresh hold.
		sustainCounter = 0;
		showSimulatedEffect = false;
		isEffectShown = false;
		zoomCounter = 0;
		ScrollableContainer resultContainer = (ScrollableContainer) Util
																							.findControl(MenuHandler.getInstance()
																																	.getAutoplayContainer(),
																														2);
		resultContainer.setBgType(2);

		TextControl headerText = (TextControl) Util.findControl(MenuHandler.getInstance()
																											.getAutoplayContainer(),
																								14);
		headerText.setText(StringConstant.AUTO_PLAY);

		headerText.setPallate(9);
		headerText.setSelectionPallate(9);

		AutoPlayFlags autoPlayOppFlag = (AutoPlayFlags) Util.findControl(MenuHandler.getInstance()
																																	.getAutoplayContainer(),
																																7);
		// Control 7 shows the user's team and control 9 shows the opponent's, both read from the
		// current match.
		autoPlayOppFlag.setCountryId(WorldOfCricketEngine.getInstance()
																											.getCurrentMatch()
																											.getUserTeamId());

		AutoPlayFlags autoPlayUserFlag = (AutoPlayFlags) Util.findControl(MenuHandler.getInstance()
																																	.getAutoplayContainer(),
																																9);
		autoPlayUserFlag.setCountryId(WorldOfCricketEngine.getInstance()
																											.getCurrentMatch()
																											.getOpponentTeamId());

		MultilineTextControl message = (MultilineTextControl) Util.findControl(MenuHandler.getInstance()
																																				.getAutoplayContainer(),
																																		10);
		message.setText(StringConstant.DO_YOU_WANT_TO_AUTO_PLAY);
		message.setPallate(58);
		message.setSelectionPallate(58);

		AutoPlayButton button = (AutoPlayButton) Util.findControl(MenuHandler.getInstance()
																											.getAutoplayContainer(),
																								12);
		// Control 12 simulates 12 balls. Control 13 is given -1 together with the complete-innings
		// label.
		button.setBallsToSimulate(12);
		button.setMessege(StringConstant.NEXT_TWO_OVERS);
		
		button = (AutoPlayButton) Util.findControl(MenuHandler.getInstance()
				.getAutoplayContainer(),
				13);
		button.setBallsToSimulate(-1);
		button.setMessege(StringConstant.COMPLETE_INNING);
		
		// Show the pointing hand on the close button only once, during the autoplay tutorial step
		if(GlobalStorage.getInstance().getValue(ISshownArrowHelp)==null){
			// The hint is stored as shown only when the tutorial is on, unfinished and at state
			// 18. If the key is missing and these conditions fail, showHand keeps its last value.
			if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isFtueComplete() && FtueManager.getInstance().getCurrentFtueState() == 18){
				showHand = true;
				GlobalStorage.getInstance().addValue(ISshownArrowHelp,"shown");
			}
		}else{
			showHand = false;
		}
		
		// Runs last, after all texts are set, so the layout fits the new content.
		Util.reallignContainer(MenuHandler.getInstance().getAutoplayContainer());
	}

}

/*
 * Runs the tournament selection menu. load reads a container layout from a menuex file, restyles
 * some of its controls and sets up the arrow animations and the on-screen buttons. reset then
 * fills scrollable container 8 with one cup control per tournament. Touch events reach the
 * container first, then the swipe-arrow state and the buttons. Arrow presses feed a synthetic
 * press, per-frame drags and a release to the container through scrollPressed, update and
 * scrollReleased. load must run before reset, update, paint or any pointer call, since those use
 * the container and animations it sets up.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class TournamentSelectionMode implements MenuInterface {

	/**
	 * Identifier that getCustomWidth and getCustomHeight answer with the size of the arrow
	 * animation.
	 */
	public static final int ARROW_CONTROL_INDENTIFIER = 601;

	/**
	 * Control ids matched by paintCustomControl, scrollPressed, scrollReleased and updateScroll to
	 * tell the two arrows apart.
	 */
	public static final int LEFT_ARROW_CONTROL_ID = 9;
	public static final int RIGHT_ARROW_CONTROL_ID = 10;

	private static TournamentSelectionMode instance;

	private ENAnimation leftArrowAnim;

	private ENAnimation rightArrowAnim;

	/**
	 * Size given to each cup control, scaled from a 280x400 base by the screen scale factors.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);
	private int totalHeight = Util.getScaleValue(400, Constants.yScale);

	/**
	 * X of the last press, used as the baseline for judging drag direction.
	 */
	int pressX = 0;

	/**
	 * Start time of the current swipe-arrow animation; the animation stops once more than
	 * maxAmimTime milliseconds have passed since it.
	 */
	long amimTime = 0;
	long maxAmimTime = 1500;

	/**
	 * pointerDragged sets these as a pair, so at most one is true; paintCustomControl and reset
	 * clear both.
	 */
	private boolean isLeftScrolled = false;
	private boolean isRightScrolled = false;

	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Horizontal offset from the container centre used for synthetic drags and releases, scaled
	 * from a base of 200.
	 */
	private int XpaddIng = Util.getScaleValue(200, Constants.xScale);

	/**
	 * -1 means no arrow scroll is in progress; otherwise it holds LEFT_ARROW_CONTROL_ID or
	 * RIGHT_ARROW_CONTROL_ID.
	 */
	int scollId = -1;

	public static TournamentSelectionMode getInstance() {
		if (instance == null) {
			instance = new TournamentSelectionMode();
		}
		return instance;
	}

	@Override
	public void update() {
		// Runs every frame so a held arrow keeps dragging the container.
		updateScroll();
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// Centres the background by halving the spare space; for example, a 1280 screen and a 1000
		// image give x = 140.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);

		// The container is painted before the buttons so the back button sits on top.
		MenuHandler.getInstance().getTournamentSelectionContainer().paintUI(c, paintObject);

		paintButtons(c, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerPressed(x, y);

		pressX = x;
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerDragged(x, y);
		// A drag must move at least 5 pixels from the press. Pressing at 100 and dragging to 94
		// gives -6, which starts the left animation; dragging to 103 is ignored. Each qualifying
		// drag restarts the timer, so the animation keeps running while the finger moves.
		if (Math.abs(x - pressX) >= 5) {
			if ((x - pressX) < 0) {
				amimTime = System.currentTimeMillis();
				 isLeftScrolled = true;
				isRightScrolled = false;
			} else if ((x - pressX) > 0) {
				amimTime = System.currentTimeMillis();
				isLeftScrolled = false;
				isRightScrolled = true;
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerReleased(x, y);
		
		// The flags are left set, so an active swipe animation restarts from its first frame and
		// runs until its time limit passes.
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		ChallengesDeseigner.loadRms();
		loadButtons();
		try {

			// Animations 4 and 5 of the coin swipe group serve as the right and left arrows.
			rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
			leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);

			// Resource slot 0 is set only for the container load and cleared straight after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is authored for 1280x800 and scaled to the actual screen size.
			MenuHandler
					.getInstance()
					.setTournamentSelectionContainer(
							Util.loadContainer(GTantra.getFileByteData("/ChallengesMenuMode1.menuex", CricketGameActivity.getInstance()),

							1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		// Control 1 also gives the corner returned by getSponsorButtonX and getSponsorButtonY.
		Control control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 1);

		control.setWidthWeight(90);
		control.setHeightWeight(70);

		control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 2);

		// Normal and selected states get the same colours, so selecting control 2 does not change
		// how it looks; the same holds for controls 4 and 5.
		control.setBgColor(0xffefefef);
		control.setSelectionBgColor(0xffefefef);

		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 4);

		control.setBgColor(-13288085);
		control.setSelectionBgColor(-13288085);

		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 5);

		// ARGB with alpha 0x90 gives control 5 a semi-transparent black background.
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0X90000000);

		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(0);

		Util.reallignContainer(MenuHandler.getInstance().getTournamentSelectionContainer());
	}

	@Override
	public void unload() {
		// update, paint and reset all look up controls in this container, so load must run again
		// before they are used.
		MenuHandler.getInstance().setTournamentSelectionContainer(null);
	}

	@Override
	public void reset() {
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;
		// Clears the swipe state, retitles text controls 6 and 7, then rebuilds the cup list.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 6);
		textControl.setPallate(31);
		textControl.setSelectionPallate(31);
		textControl.setText(StringConstant.TOURNAMENTS.toUpperCase());

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 7);
		textControl.setFont(Constants.ARIAL_N);
		textControl.setPallate(36);
		textControl.setSelectionFont(Constants.ARIAL_N);
		textControl.setSelectionPallate(36);
		textControl.setText(StringConstant.TOURNAMENTS_INFO.toUpperCase());

		addCustomControl();
	}

	private void addCustomControl() {

		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 8);

		// Clearing first keeps repeated resets from stacking duplicate cups.
		container.removeAll();

		for (int i = 0; i < TournamentDiseigner.getTournamentCups().length; i++) {

			boolean lastPlayed = false;
			// Only the cup whose index equals lastPlayed is flagged; if that value is outside the
			// cup range, no cup is flagged.
			if (i == TournamentDiseigner.lastPlayed) {
				lastPlayed = true;
			}

			TournamentCupCustomControl control = new TournamentCupCustomControl(i,totalWidth, totalHeight, TournamentDiseigner.getTournamentCups()[i] , false,lastPlayed);

			control.setWidth(totalWidth);
			control.setHeight(totalHeight);

			control.setBorderColor(0xffffffff);
			container.addChildren(control);
		}

		// Realigns the container so the newly added children are laid out.
		Util.reallignContainer(MenuHandler.getInstance().getTournamentSelectionContainer());
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		switch (id) {
		case LEFT_ARROW_CONTROL_ID:
			// Each arrow is drawn centred in its control's box: a still frame while idle, and the
			// running animation after a swipe. For example, a drag at t=0 followed by a paint at
			// t=1600 gives 1600 > 1500, so the animation resets and both flags clear.
			if (!isLeftScrolled)
				leftArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
			else {
				leftArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				if ((System.currentTimeMillis() - amimTime) > maxAmimTime) {
					leftArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}
			}
			break;

		case RIGHT_ARROW_CONTROL_ID:
			if (!isRightScrolled)
				rightArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
			else {
				rightArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				if ((System.currentTimeMillis() - amimTime) > maxAmimTime) {
					rightArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}
			}
			break;
		}

	}

	@Override
	public void OnBackPressed() {
		// Back returns the game canvas to state 2.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
	}

	/**
	 * For 601, returns the height of the first shape in the first time frame of layer 1 of the
	 * right arrow animation, so both arrows take their size from it. For 602, returns the flag
	 * height rescaled by 30; any other identifier gives 0.
	 */
	public int getCustomHeight(int identifier) {
		switch (identifier) {
		case ARROW_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getHeight();

		case 602:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
		}

		return 0;
	}

	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case ARROW_CONTROL_INDENTIFIER:
			// Takes its width from the same shape as the height above.
			return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getWidth();

		case 602:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
		}
		return 0;
	}

	/**
	 * Places the back button at the bottom left and the next button at the bottom right, each
	 * inset by 15 horizontally and 5 vertically after scaling. For example, a 1280 screen, a 100
	 * wide button and a padding of 15 put the right button at x = 1165.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - buttonH - buttonYPadding;
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - buttonW - buttonXPadding;
		buttonY = Constants.SCREEN_HEIGHT - buttonH - buttonYPadding;
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}

	private void paintButtons(Canvas c, Paint paintObject) {
		leftButton.paint(c, paintObject);
	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}
	}

	private void onButtonReleased(int x, int y) {
		// Releasing over the back button plays sound 17, then goes back.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {

		}
	}

	// Simulates a touch at the container's centre so the arrow can drive the scroll
	public void scrollPressed(int id) {
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 8);
		int actualX = Util.getActualX(container) + (container.getWidth() >> 1);
		int actualY = Util.getActualY(container) + (container.getHeight() >> 1);

		switch (id) {
		case LEFT_ARROW_CONTROL_ID:
			// Presses only when no scroll is active, so a second arrow press does not press again.
			// scollId is still updated, so switching arrows mid-hold changes the drag direction.
			if (scollId == -1) {
				container.pointerPressed(actualX, actualY);
			}

			break;
		case RIGHT_ARROW_CONTROL_ID:
			if (scollId == -1) {
				container.pointerPressed(actualX, actualY);
			}
			break;
		}
		scollId = id;
	}

	public void scrollReleased(int id) {
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 8);
		int actualX = Util.getActualX(container) + (container.getWidth() >> 1);
		int actualY = Util.getActualY(container) + (container.getHeight() >> 1);

		// Switches on the stored scollId rather than the argument and releases on that arrow's
		// side of centre. With no scroll active, nothing is sent to the container.
		switch (scollId) {
		case LEFT_ARROW_CONTROL_ID:
			container.pointerReleased(actualX - XpaddIng, actualY);
			break;
		case RIGHT_ARROW_CONTROL_ID:
			container.pointerReleased(actualX + XpaddIng, actualY);
			break;
		}
		scollId = -1;
	}

	public void updateScroll() {
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 8);
		int actualX = Util.getActualX(container) + (container.getWidth() >> 1);
		int actualY = Util.getActualY(container) + (container.getHeight() >> 1);

		// While an arrow is held, each frame drags to a fixed point on that arrow's side of
		// centre. For example, a container at x 100 that is 800 wide has its centre at 500, so an
		// unscaled left drag goes to 500 - 200 = 300.
		switch (scollId) {
		case LEFT_ARROW_CONTROL_ID:

			container.pointerDragged(actualX - XpaddIng, actualY);
			break;
		case RIGHT_ARROW_CONTROL_ID:
			container.pointerDragged(actualX + XpaddIng, actualY);
			break;
		}

	}

	public int getSponsorButtonX() {
		// Together with getSponsorButtonY, gives the bottom-right corner of control 1 in screen
		// coordinates.
		Control control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 1);
		int x = Util.getActualX(control) + control.getWidth();
		return x ;
	}

	public int getSponsorButtonY() {
		Control control = Util.findControl(MenuHandler.getInstance().getTournamentSelectionContainer(), 1);
		int Y = Util.getActualY(control) + control.getHeight();
		return  Y ;
	}
}

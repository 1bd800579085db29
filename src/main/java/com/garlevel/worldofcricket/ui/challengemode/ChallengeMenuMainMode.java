/*
 * Singleton screen for the challenge main menu. load reads saved challenge data, places two corner
 * buttons, fetches animations from the coin swipe group, and builds and styles a container parsed
 * from a menu file. reset relies on load having set the arrow animations. It sets the header
 * texts, fills scroll container 8 with one trophy card per world cup, selects the card for the
 * default country and records its bounds for the hand hint. Pointer events go to the container
 * first and then to the buttons, and horizontal drags start a timed arrow animation. Generic
 * custom controls call back into paintCustomControl and into the size lookups.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Color;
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
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class ChallengeMenuMainMode implements MenuInterface {

	private static ChallengeMenuMainMode instance = null;
	public static final int LEFT_ARROW_CONTROL_ID = 9;
	public static final int RIGHT_ARROW_CONTROL_ID = 10;
	public static final int ARROW_CONTROL_INDENTIFIER = 601;
	private ENAnimation handAnimUp;
	private int handWidth, handHeight, handX, handY;

	/**
	 * Each trophy card is 280 by 400 base units, scaled to the screen.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);
	private int totalHeight = Util.getScaleValue(400, Constants.yScale);

	/**
	 * Set on any drag and cleared only by reset; while false, the hand hint is drawn.
	 */
	boolean isDragHappened;

	/**
	 * X of the latest press; drag direction is measured against it.
	 */
	int pressX = 0;

	/**
	 * Time of the latest drag that counted; an arrow animates until more than maxAmimTime (1500
	 * ms) has passed since then.
	 */
	long amimTime = 0;
	long maxAmimTime = 1500;

	private ENAnimation leftArrowAnim;
	private ENAnimation rightArrowAnim;

	/**
	 * The drag handler sets at most one of these two flags, and the arrow painter clears both when
	 * the time runs out.
	 */
	private boolean isLeftScrolled;

	private boolean isRightScrolled;
	Button leftButton;
	Button rightButton;

	private int XpaddIng;

	public ChallengeMenuMainMode() {
		isRightScrolled = isLeftScrolled = isDragHappened = false;
		leftButton = new Button();
		rightButton = new Button();
		XpaddIng = Util.getScaleValue(200, Constants.xScale);
	}

	public static ChallengeMenuMainMode getInstance() {
		if (instance == null)
			instance = new ChallengeMenuMainMode();
		return instance;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paint) {

		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0,
				paint);

		MenuHandler.getInstance().getChallengesMenuMainModeContainer().paintUI(c, paint);
		paintButtons(c, paint);
		// The hand shows only until the first drag after reset, and paintHand also skips it once
		// the help flag is set.
		if (!isDragHappened) {
			paintHand(c, paint);
		}

	}

	@Override
	public void pointerPressed(int x, int y) {
		// Any exception is dropped, for example when the container was cleared by unload, so a
		// touch never escapes this handler.
		try {
			MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerPressed(x, y);
			pressX = x;
			onButtonPressed(x, y);
	
		} catch (Exception e) {}
	}

	@Override
	public void pointerDragged(int x, int y) {
		try {
			isDragHappened = true;
			MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerDragged(x, y);

			// A move under 5 pixels is ignored. Example: press at 100, drag to 97 gives -3 and
			// does nothing; drag to 90 gives -10, a left scroll that restarts the timer.
			if (Math.abs(x - pressX) >= 5) {
				if (x - pressX < 0) {
					amimTime = System.currentTimeMillis();
					isLeftScrolled = true;
					isRightScrolled = false;
				} else if (x - pressX > 0) {
					amimTime = System.currentTimeMillis();
					isLeftScrolled = false;
					isRightScrolled = true;
				}
			}
		} catch (Exception e) {}
	}

	@Override
	public void pointerReleased(int x, int y) {
		try {
			MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerReleased(x, y);

			// Rewinds both arrows so the next scroll plays from the first frame.
			leftArrowAnim.reset();
			rightArrowAnim.reset();
			onButtonReleased(x, y);
	
		} catch (Exception e) {}
	}

	@Override
	public void load() {
		// Challenge data and buttons are set up before the container is built; the hand animation
		// is fetched outside the try.
		ChallengesDeseigner.loadRms();
		loadButtons();
		handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
		try {
			rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
			leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);

			// Font and image slot 0 are set only while the menu file is parsed and are cleared
			// right after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// Passes a 1280 by 800 design size along with the actual screen size.
			MenuHandler.getInstance().setChallengesMenuMainModeContainer(
					Util.loadContainer(GTantra.getFileByteData("/ChallengesMenuMode1.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {}

		ResourceManager.getInstance().clear();

		// Control 1 also gives the sponsor button position read by getSponsorButtonX and
		// getSponsorButtonY.
		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 1);
		control.setWidthWeight(90);
		control.setHeightWeight(70);

		control = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 2);
		control.setBgColor(0xFFEFEFEF);
		control.setSelectionBgColor(0xFFEFEFEF);
		control.setBorderColor((Color.WHITE));
		control.setSelectionBorderColor((Color.WHITE));
		control.setBgType(2);

		Control control2 = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 4);
		control2.setBgColor(0xFF353D6B);
		control2.setSelectionBgColor(0xFF353D6B);
		control2.setBorderColor((Color.WHITE));
		control2.setSelectionBorderColor((Color.WHITE));
		control2.setBgType(2);

		Control control3 = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 5);
		control3.setBgColor(0x90000000);
		control3.setSelectionBgColor(0x90000000);
		control3.setBorderColor((Color.WHITE));
		control3.setSelectionBorderColor((Color.WHITE));
		control3.setBgType(0);

		// Realigns so the changed weights take effect.
		Util.reallignContainer(MenuHandler.getInstance().getChallengesMenuMainModeContainer());
	}

	@Override
	public void unload() {
		// Dropping the container makes reset skip rebuilding until load runs again.
		MenuHandler.getInstance().setChallengesMenuMainModeContainer(null);
	}

	@Override
	public void reset() {
		isDragHappened = false;
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;
		if (MenuHandler.getInstance().getChallengesMenuMainModeContainer() != null) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 6);
			textControl.setPallate(31);
			textControl.setSelectionPallate(31);
			textControl.setText(StringConstant.CHALLENGE_MODE);

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 7);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setSelectionFont(Constants.ARIAL_N);
			textControl.setPallate(36);
			textControl.setSelectionPallate(36);
			textControl.setText(StringConstant.RELIVE_THE_MOST_EXCITING_MOMENTS);

			// Cards must exist before a child index can be looked up and selected.
			addCustomControl();

			// Maps the default country name to an id, then to the index of its card in container
			// 8.
			int country = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);

			int countrolIndex = ChallengesDeseigner.getCountryChallengeIndex(country);

			ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 8);
			ChallengeMenuTrophyCustomControl challengeMenuTrophyCustomControl = (ChallengeMenuTrophyCustomControl) container.getChild(countrolIndex);
			Util.selectControl(challengeMenuTrophyCustomControl);
			// The hand hint is placed from the selected card's size and on-screen position.
			handWidth = challengeMenuTrophyCustomControl.getWidth();
			handHeight = challengeMenuTrophyCustomControl.getHeight();

			handX = Util.getActualX(challengeMenuTrophyCustomControl);
			handY = Util.getActualY(challengeMenuTrophyCustomControl);
		}
	}

	private void paintHand(Canvas c, Paint paint) {
		if (WorldOfCricketCanvas.isChallengeHelpOver) {
			return;
		}

		c.save();
		// Rotating by 0 degrees leaves the canvas unchanged; save/restore confines any rotation to
		// the hand. With card y 100 and height 400, the y used is 100 + 400 - 100 = 400.
		c.rotate(0, handX + (handWidth >> 2), handY + handHeight - (handHeight >> 2));

		// Anchor x is card x plus a quarter of the width, for example 40 + (280 >> 2) = 110.
		handAnimUp.render(c, handX + (handWidth >> 2), handY + handHeight - (handHeight >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
		c.restore();
	}

	private void addCustomControl() {

		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 8);
		// Clearing first keeps repeated resets from adding duplicate cards.
		container.removeAll();

		// One card per entry of the won array. Row i of worldCups supplies columns 0, 1 and 2,
		// along with the current match count. Only the card whose index equals
		// currentPlayingWorldCupId is marked as last played.
		for (int i = 0; i < ChallengesDeseigner.getIsWonWorldCups().length; i++) {
			boolean isLastPlayed = false;
			if (ChallengesDeseigner.currentPlayingWorldCupId == i) {
				isLastPlayed = true;
			}
			ChallengeMenuTrophyCustomControl memberControl = new ChallengeMenuTrophyCustomControl(i, totalWidth, totalHeight, ChallengesDeseigner.worldCups[i][0], ChallengesDeseigner.worldCups[i][1],
					ChallengesDeseigner.getWorldCupsCurrentMatchCount()[i], ChallengesDeseigner.worldCups[i][2], false, isLastPlayed);

			memberControl.setWidth(totalWidth);
			memberControl.setHeight(totalHeight);
			memberControl.setBorderColor(Color.WHITE);
			container.addChildren(memberControl);

		}

		// Realigning gives the new cards positions before reset reads them.
		Util.reallignContainer(MenuHandler.getInstance().getChallengesMenuMainModeContainer());
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
		// Ids other than 9 and 10 draw nothing.
		switch (id) {
		case LEFT_ARROW_CONTROL_ID:
			// When idle, the arrow is drawn as static frame 1 at the centre. Once scrolled it
			// animates. Example: a drag at t = 10000 still animates at 11400 and reverts after
			// 11500, when both flags are cleared.
			if (!isLeftScrolled) {
				leftArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false, 1);
			} else {
				leftArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
				if (System.currentTimeMillis() - amimTime > maxAmimTime) {
					leftArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}

			}

			break;
		case RIGHT_ARROW_CONTROL_ID:
			if (!isRightScrolled) {
				rightArrowAnim.paintFrame(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false, 1);
			} else {
				rightArrowAnim.render(c, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
				if (System.currentTimeMillis() - amimTime > maxAmimTime) {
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
		// Back leads to canvas state 2.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);

	}

	/**
	 * For 601 the size is taken from the first shape of the first time frame in layer 1 of the
	 * right arrow animation, so it needs load to have run. For 602 it is the flag size rescaled
	 * with 30.
	 */
	public int getCustomHeight(int identifier) {
		int height = 0;
		switch (identifier) {
		case ARROW_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getHeight();
		case 602:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
		}
		return height;
	}

	public int getCustomWidth(int identifier) {
		int width = 0;
		switch (identifier) {
		case ARROW_CONTROL_INDENTIFIER:
			return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getWidth();
		case 602:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);

		}
		return width;
	}

	/**
	 * Both buttons sit 5 scaled units above the bottom. The back button is 15 units from the left,
	 * and the next button is mirrored on the right. Example: screen width 1280, button width 100
	 * gives a right x of 1280 - 115 = 1165.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale), buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int w, h, x, y;

		w = Constants.BUTTON_BG.getWidth();
		h = Constants.BUTTON_BG.getHeight();
		x = buttonXPadding;
		y = Constants.SCREEN_HEIGHT - (h + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), (Constants.BACK).getImage(), -1, x, y, w, h);

		w = Constants.BUTTON_BG.getWidth();
		h = Constants.BUTTON_BG.getHeight();
		x = Constants.SCREEN_WIDTH - (w + buttonXPadding);
		y = Constants.SCREEN_HEIGHT - (h + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), (Constants.NEXT).getImage(), -1, x, y, w, h);

	}

	private void paintButtons(Canvas c, Paint paint) {
		leftButton.paint(c, paint);
	}

	/**
	 * The right button is tested only when the press missed the left one.
	 */
	private void onButtonPressed(int x, int y) {
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}
	}

	/**
	 * Releasing on the back button plays sound 17 and goes back.
	 */
	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else {
			rightButton.isButtonReleased(x, y);
		}
	}

	/**
	 * Right edge of control 1, in screen coordinates.
	 */
	public int getSponsorButtonX() {
		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 1);
		int x = Util.getActualX(control) + control.getWidth();
		return x;
	}

	/**
	 * Bottom edge of control 1, in screen coordinates.
	 */
	public int getSponsorButtonY() {
		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 1);
		int Y = Util.getActualY(control) + control.getHeight();
		return Y;

	}
}

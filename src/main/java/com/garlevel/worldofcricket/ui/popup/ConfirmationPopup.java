/*
 * Runs a singleton popup that asks one yes/no question over the confirmation container stored in
 * MenuHandler. load builds that container from "/confirmationPopup.menuex" and scales it from a
 * 1280 by 800 layout to the screen. changeType sets the type, title and text, and reset then
 * writes them into the controls. changeType must therefore run before reset. Painting and pointer
 * input go straight to the container, whose buttons carry the actions.
 */
package com.garlevel.worldofcricket.ui.popup;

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
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class ConfirmationPopup implements MenuInterface {

	/**
	 * Created lazily on first getInstance() with no locking, so it assumes calls come from one
	 * thread.
	 */
	static ConfirmationPopup instance;

	int type;
	public static final int TYPE_RESTORE_GAME = 0;

	public static final int TYPE_BUY_ITEM = 1;

	String title;
	String messge;
	String positiveButtonText;
	String negativeButtonText;
	public static final int BUTTON_IDENTIFIER = 7501;
	public static final int CLOSE_IDENTIFIER = 7502;

	public int getType() {
		return type;
	}

	public static ConfirmationPopup getInstance() {
		if (instance == null) {
			instance = new ConfirmationPopup();
		}
		return instance;
	}

	/**
	 * Only the two known types set the texts; any other value changes the type and title but keeps
	 * the previous message and button texts.
	 */
	public void changeType(int type,String title) {
		this.type = type;
		this.title = title;
		switch (type) {
		case TYPE_RESTORE_GAME:
			messge = StringConstant.WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME;
			positiveButtonText = StringConstant.RESUME;
			negativeButtonText = StringConstant.NEW;
			break;
		case TYPE_BUY_ITEM:
			messge = StringConstant.WOULD_YOU_LIKE_TO_BUY_THIS_ITEM;
			positiveButtonText = StringConstant.YES;
			negativeButtonText = StringConstant.NO;
			break;
		}
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		// A restore prompt draws the main menu underneath, while a buy prompt paints only the
		// popup container.
		if(type ==TYPE_RESTORE_GAME){
			WorldOfCricketMainMenu.getInstance().paint(canvas, paintObject);
		}
		MenuHandler.getInstance().getConfirmationPopup().paintUI(canvas, paintObject);
	}

	@Override
	public void pointerPressed(int px, int py) {
		MenuHandler.getInstance().getConfirmationPopup().pointerPressed(px, py);
	}

	@Override
	public void pointerDragged(int px, int py) {
		MenuHandler.getInstance().getConfirmationPopup().pointerDragged(px, py);
	}

	@Override
	public void pointerReleased(int px, int py) {
		MenuHandler.getInstance().getConfirmationPopup().pointerReleased(px, py);

	}

	@Override
	public void load() {
		try {
			// Loading always starts as a restore prompt titled for quick play, and the font
			// resource is registered before the container is parsed.
			changeType(TYPE_RESTORE_GAME,StringConstant.QUICK_PLAY_CAP);
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			MenuHandler.getInstance().setConfirmationPopup(
					Util.loadContainer(
							GTantra.getFileByteData("/confirmationPopup.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
			// A failure is only printed, leaving whatever container MenuHandler held before.
			e.printStackTrace();
		}
	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setConfirmationPopup(null);
	}

	@Override
	public void reset() {
		// Controls are looked up by id (9 frame, 5 message, 7 title, 3 and 4 buttons), so the
		// container must be loaded and the casts must match the layout file.
		ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 9);
		scrollableContainer.setBgType(2);
		
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(MenuHandler.getInstance().getConfirmationPopup(), 5);
		multilineTextControl.setText(messge);
		multilineTextControl.setPallate(9);
		multilineTextControl.setSelectionPallate(9);
		
		
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 7);
		textControl.setText(title);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		
		
		ConfirmationButton button = (ConfirmationButton) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 3);
		button.setButtonText(positiveButtonText);
		// For FTUE states 4 through 11 the guided block is set to the positive button's on-screen
		// rectangle, input is enabled and increments are held off.
		if(FtueManager.getInstance().getCurrentFtueState()<= 11 && FtueManager.getInstance().getCurrentFtueState()> 3){
			FtueManager.getInstance().setDoNotIncrement(true);
			int x = Util.getActualX(button);
			int y = Util.getActualY(button);
			int w = button.getWidth();
			int h = button.getHeight();
			FtueManager.getInstance().setFtueBlockSize(x, y, w, h);
			FtueManager.getInstance().setFtueInputEnable(true);
		}
		

		button = (ConfirmationButton) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 4);
		button.setButtonText(negativeButtonText);
		// Realigns the container after the text changes so the layout reflects the new text.
		Util.reallignContainer(MenuHandler.getInstance().getConfirmationPopup());
	}

	@Override
	public void paintCustomControl(Canvas canvas, int paletteId, int identifier, int posX, int posY, int customWidth, int customHeight, Paint paint) {

	}
	
	@Override
	public void OnBackPressed() {
		// Back leaves the popup by returning to the canvas state that came before it.
		WorldOfCricketCanvas
		.setWorldOfCricketCanvasState(WorldOfCricketCanvas
				.getWorldOfCricketCanvasPreveousState());
	}
	
}

/*
 * Runs the combo-pack purchase screen as a single shared instance that builds its UI container
 * from a menu file in load, stores it in MenuHandler and forwards painting and pointer events to
 * it. load must run before reset, setText or any painting, because those all look up controls in
 * the container that MenuHandler holds. Taps arrive in the container's event listener: control 12
 * starts purchase 4 and control 5 sends the in-app purchase menu back to state 0. Pressing back
 * switches the canvas to state 2.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class ComboPackPurchaseMenu implements MenuInterface {

	// singleton
	private static ComboPackPurchaseMenu comboPackPurchaseMenu;

	public static final int IDENTIFIER_BUY_BUTTON	= 780;

	/**
	 * The instance is created on the first call, and every later call returns that same object.
	 */
	public static ComboPackPurchaseMenu getInstance() {
		if (comboPackPurchaseMenu == null) {
			comboPackPurchaseMenu = new ComboPackPurchaseMenu();
		}
		return comboPackPurchaseMenu;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().paintUI(c, paintObject);

	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerReleased(x, y);
	}

	@Override
	public void load() {
		try {
			// Font slot 0 and image slots 0 and 1 are filled before the container is parsed, and
			// the slots are cleared once loading has finished.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.COMBO_PACK.getImage());
			ResourceManager.getInstance().setImageResource(1, GGHandler.SMALL_ICON_GG.getModuleImage(20));

			// The layout comes from /comboPackMenu.menuex and is passed with 1280 by 800 and the
			// current screen size; the resulting container replaces any container MenuHandler held
			// before.
			MenuHandler.getInstance().setComboPackPurchseMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/comboPackMenu.menuex", CricketGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			// setting event manager to the combo pack container
			MenuHandler.getInstance().getComboPackPurchseMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					switch (event.getEventId()) {

					// Only event id 4 is acted on, and within it only controls 12 and 5; every
					// other event or control id falls through and does nothing.
					case 4:
						Control control = event.getSource();
						switch (((Control) control).getId()) {

						case 12:
							SoundManager.getInstance().playSound(17);
							// The purchase is posted to the activity's handler, so doPurchase(4)
							// runs later on that handler's thread instead of inside this event
							// callback; index 4 is the same SKU index whose price the combo button
							// shows.
							CricketGameActivity.getHandler().post(new Runnable() {
								
								@Override
								public void run() {
									SoundManager.getInstance().playSound(17);
									CricketGameActivity.getInstance().doPurchase(4);
								}
							});
							break;
							
						case 5:
							SoundManager.getInstance().playSound(17);
							// Sets the in-app purchase menu back to state 0.
							InAppPurchaseMenu.getInstance().setCurretnState(0);
							break;

						}
						break;

					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();

		// Control 2 gets both border colours set to -1 and background type 2, and the container is
		// realigned after the styling.
		Control control = Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 2);

		control.setBorderColor(-1);
		control.setSelectionBorderColor(-1);
		control.setBgType(2);

		Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());

	}

	/**
	 * Fills text controls 4, 9, 10 and 11 with ARIAL_B. The title uses palette 0 and the three
	 * detail lines use palette 9, and control 10 shows the fixed amount "255000 " followed by the
	 * coins string.
	 */
	public void setText() {
		TextControl tc = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 4);
		tc.setPallate(0);
		tc.setSelectionPallate(0);
		tc.setFont(Constants.ARIAL_B);
		tc.setText(StringConstant.COMBO_PACK_TITLE);

		tc = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 9);
		tc.setFont(Constants.ARIAL_B);
		tc.setPallate(9);
		tc.setSelectionPallate(9);
		tc.setText(StringConstant.COMBO_PACK_PURCHSE_1);

		tc = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 10);
		tc.setFont(Constants.ARIAL_B);
		tc.setPallate(9);
		tc.setSelectionPallate(9);
		tc.setText("255000 " + StringConstant.COINS);

		tc = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 11);
		tc.setFont(Constants.ARIAL_B);
		tc.setPallate(9);
		tc.setSelectionPallate(9);
		tc.setText(StringConstant.COMBO_PACK_PURCHSE_3);
	}

	@Override
	public void unload() {

	}

	/**
	 * The text is applied first, then the container is realigned so that the layout reflects the
	 * new strings.
	 */
	@Override
	public void reset() {
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
	}

	@Override
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);

	}

}

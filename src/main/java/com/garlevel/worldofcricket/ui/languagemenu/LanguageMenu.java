/*
 * Shows a language picker over the dimmed main menu and applies the chosen language when the
 * picker is left. load() builds the menu container from a menu file and installs an event manager
 * that only sets a per-language pressed flag and plays a sound. The container calls
 * paintCustomControl for its custom controls, which dispatches by control id to one paint method
 * per language. A paint method that finds its flag set draws the button enlarged for that frame,
 * stores its index, calls gotoNextState and clears the flag. gotoNextState reloads the font and
 * text only if the index changed, reports it to analytics and moves the canvas to state 2.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class LanguageMenu implements MenuInterface {
	
	/**
	 * Per-density localization switches; isLocalizationEnabeled picks one of these three by the
	 * current resource directory name.
	 */
	private static final boolean IS_LOCALIZATION_ENABELED_FOR_LDPI = false;
	private static final boolean IS_LOCALIZATION_ENABELED_FOR_MDPI = false;
	private static final boolean IS_LOCALIZATION_ENABELED= true;
	
	/**
	 * Each language has two numbers: the *_CONTROL_ID is matched against an event's source id and
	 * against paintCustomControl's id, and the *_IDENTIFIER is matched in getCustomWidth and
	 * getCustomHeight, so both must agree with the controls defined in the menu file.
	 */
	public static final int LANGUAGE_MENU_ENGLISH_CONTROL_ID = 5;
	public static final int LANGUAGE_MENU_ENGLISH_CONTROL_IDENTIFIER = 1901;

	public static final int LANGUAGE_MENU_HINDI_CONTROL_ID = 6;
	public static final int LANGUAGE_MENU_HINDI_CONTROL_IDENTIFIER = 1902;

	public static final int LANGUAGE_MENU_TAMIL_CONTROL_ID = 10;
	public static final int LANGUAGE_MENU_TAMIL_CONTROL_IDENTIFIER = 1903;

	public static final int LANGUAGE_MENU_TELGU_CONTROL_ID = 12;
	public static final int LANGUAGE_MENU_TELGU_CONTROL_IDENTIFIER = 1904;

	public static final int LANGUAGE_MENU_MARATHI_CONTROL_ID = 13;
	public static final int LANGUAGE_MENU_MARATHI_CONTROL_IDENTIFIER = 1905;
	
	public static final int LANGUAGE_MENU_BENGALI_CONTROL_ID = 14;
	public static final int LANGUAGE_MENU_BENGALI_CONTROL_IDENTIFIER = 1906;
	
	public static final int LANGUAGE_MENU_KANADA_CONTROL_ID = 16;
	public static final int LANGUAGE_MENU_KANADA_CONTROL_IDENTIFIER = 1907;

	
	/**
	 * The cross control has only an id; it gets no custom size or paint here and is handled solely
	 * in the event manager.
	 */
	public static final int LANGUAGE_MENU_CROSS_CONTROL_ID = 17;
	

	/**
	 * Scaled size returned for every one of the seven language identifiers, so all language
	 * buttons share one size.
	 */
	int customWidth = Util.getScaleValue(200, Constants.xScale);
	int customHeight = Util.getScaleValue(80, Constants.yScale);
	
	/**
	 * Scaled value passed as the offset argument to every fillDoubleRectWithText call, together
	 * with an outer and an inner colour.
	 */
	int offset = Util.getScaleValue(4, Constants.yScale);
	/**
	 * Colours for a language button that is not the current selection; these pair with text
	 * palette 0.
	 */
	int innerColor = 0xff353d6b;
	int outerColor = 0xff034e91;
	
	/**
	 * Colours for the currently selected language button; these pair with text palette 31.
	 */
	int innerSelColor = 0xffffbb24;
	int outerSelColor =  0xffc08e1b;
	
	/**
	 * Index 0 to 6 of the pending language, the same numbering used by getLanguage and
	 * getLanguageTextAtId; reset copies it from the canvas, a pressed paint method overwrites it,
	 * and gotoNextState compares it with the canvas value.
	 */
	int languageSelectedindex = 0;
	
	/**
	 * Set by the event manager and cleared by the matching paint method after it commits, so a
	 * press takes effect on the next paint of that control rather than inside the touch event.
	 */
	boolean isEnglishPressed = false;
	boolean isHindiPressed = false;
	boolean isTamilPressed = false;
	boolean isTeluguPressed = false;
	boolean isMarathiPressed = false;
	boolean isBengaliPressed = false;
	boolean isKanadaPressed = false;
	
	/**
	 * Chooses the tint strength in paint and which main menu state gotoNextState switches to;
	 * gotoNextState clears it on the first exit, so later exits take the other path.
	 */
	private boolean loadedAtFirst = false;

	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Lazily created single instance; the constructor is private, so getInstance is the only way
	 * to obtain the menu.
	 */
	private static LanguageMenu instance = null;
	
	/**
	 * Static, so the font is created once in load and kept across unload and later loads.
	 */
	private static GFont font = null;
	private LanguageMenu()
	{
		
	}

	public static LanguageMenu getInstance()
	{
		if (instance == null) {
			instance = new LanguageMenu();
		}
		return instance;
	}
	@Override
	public void update() {
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// The main menu is painted first and the tint on top of it, so the language container
		// drawn next appears over a darkened main menu; the tint alpha is 200 on the first showing
		// and 150 otherwise.
		WorldOfCricketMainMenu.getInstance().paint(c, paintObject);
		if(loadedAtFirst)
		{
			Tinter.getInstance().paintAplha(c, 200, paintObject);
		}else
		{
			Tinter.getInstance().paintAplha(c, 150, paintObject);
		}
		
		
		MenuHandler.getInstance().getLanguageMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {
		// Touches go to the container first, which is what raises the events handled by the event
		// manager set up in load.
		MenuHandler.getInstance().getLanguageMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getLanguageMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getLanguageMenuContainer().pointerReleased(x, y);
		onButtonReleased(x,y);
	}

	@Override
	public void load() {
		// Button positions depend only on screen and image sizes, so they are set before the
		// container is built.
		loadButtons();
		
		try {
			// Only the first load creates the font; later loads reuse the static instance.
			if (font == null) {
				font = new GFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());
			}
			
			Constants.CROSS_IMG.loadImage();
			
			// These resource slots are filled before the menu file is parsed and emptied by
			// clear() at the end of load, so they serve only this container build.
			ResourceManager.getInstance().setFontResource(0, font);
			ResourceManager.getInstance().setImageResource(0, Constants.SETTING_ICON.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.CROSS_IMG.getImage());
			
			// The container is built from the menu file with 1280 and 800 passed alongside the
			// real screen width and height.
			MenuHandler.getInstance().setLanguageMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/LanguageMenu.menuex", CricketGameActivity.getInstance()),	1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getLanguageMenuContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Event ids 4 and 0 are both treated as activating a control; any other event
					// id is ignored.
					if(event.getEventId()==4 || event.getEventId()==0)
					{
						// Only flag the press here; the selection is applied on the next paint of that control
						switch (event.getSource().getId()) {
						case LANGUAGE_MENU_ENGLISH_CONTROL_ID:
							// The guard plays the sound once even if several events arrive before
							// the next paint consumes the flag.
							if(!isEnglishPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isEnglishPressed = true;
							}
							
							break;
						case LANGUAGE_MENU_HINDI_CONTROL_ID:
							if(!isHindiPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isHindiPressed = true;
							}
							break;
						case LANGUAGE_MENU_TAMIL_CONTROL_ID:
							if(!isTamilPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isTamilPressed = true;
							}
							break;
						case LANGUAGE_MENU_TELGU_CONTROL_ID:
							if(!isTeluguPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isTeluguPressed = true;
							}
							break;
						case LANGUAGE_MENU_MARATHI_CONTROL_ID:
							if(!isMarathiPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isMarathiPressed = true;
							}
							break;
						case LANGUAGE_MENU_BENGALI_CONTROL_ID:
							if(!isBengaliPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isBengaliPressed = true;
							}
							break;
						case LANGUAGE_MENU_KANADA_CONTROL_ID:
							if(!isKanadaPressed)
							{
							    SoundManager.getInstance().playSound(17);
								isKanadaPressed = true;
							}
							break;
						// Unlike the language buttons, the cross commits at once, with whatever
						// index is currently pending.
						case LANGUAGE_MENU_CROSS_CONTROL_ID:
							SoundManager.getInstance().playSound(17);
							gotoNextState();
							break;
							
						}
					}
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ResourceManager.getInstance().clear();
		
		Control control = null;
		// Controls 1, 2 and 3 are looked up by id and restyled after loading; control 3 gets a
		// black background with alpha 0x90.
		control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 1);
		control.setWidthWeight(70);
		control.setHeightWeight(70);
		
		control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 2);
		
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		
		control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 3);
		
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(0);
		
	
		// Realigning after the weight and style changes lays the container out again so the new
		// weights apply.
		Util.reallignContainer(MenuHandler.getInstance()
				.getLanguageMenuContainer());
	}

	@Override
	public void unload() {
		
		// Paint, the pointer methods and reset all use this container, so load must run again
		// before any of them is used.
		MenuHandler.getInstance().setLanguageMenuContainer(null);
	}

	@Override
	public void reset() {
		// Reset starts the pending choice at the language already in use, so that button is drawn
		// highlighted; it needs the container from load because it looks up text control 4.
		languageSelectedindex = WorldOfCricketCanvas.getLanguageSelected();
		TextControl control =  ((TextControl)Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 4));
		control.setPallate(0);
		control.setSelectionPallate(0);
		control.setText("SELECT LANGUAGE");
		Util.reallignContainer(MenuHandler.getInstance().getLanguageMenuContainer());
		
	}
	
	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		// Only the seven language ids are drawn here; any other id, the cross included, draws
		// nothing from this method.
		switch (id) {
					
					case LANGUAGE_MENU_ENGLISH_CONTROL_ID:
						paintEnglish(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_HINDI_CONTROL_ID:
						paintHindi(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_TAMIL_CONTROL_ID:
						paintTamil(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_TELGU_CONTROL_ID:
						paintTelegu(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_MARATHI_CONTROL_ID:
						paintMarathi(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_BENGALI_CONTROL_ID:
						paintBengali(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
					case LANGUAGE_MENU_KANADA_CONTROL_ID:
						paintKanada(x, y,  prefferedWidth,  prefferedHeight, c,  paintObject);
						break;
		}
	}

	@Override
	public void OnBackPressed() {
		// Back behaves like the cross: it commits the pending index and leaves the menu.
		gotoNextState();
	}
	
	/**
	 * Returns customHeight for each of the seven language identifiers and 0 for any other
	 * identifier.
	 */
	public int getCustomHeight(int identifier)
	{
		switch (identifier) {
		case LANGUAGE_MENU_ENGLISH_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_HINDI_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_TAMIL_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_TELGU_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_MARATHI_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_BENGALI_CONTROL_IDENTIFIER:
			return customHeight;
		case LANGUAGE_MENU_KANADA_CONTROL_IDENTIFIER:
			return customHeight;

		}
		return 0;
	
	}


	/**
	 * Returns customWidth for each of the seven language identifiers and 0 for any other
	 * identifier.
	 */
	public int getCustomWidth(int identifier)
	{
		
		switch (identifier) {
		case LANGUAGE_MENU_ENGLISH_CONTROL_IDENTIFIER:
			return customWidth;
		case LANGUAGE_MENU_HINDI_CONTROL_IDENTIFIER:
			return customWidth;
		case LANGUAGE_MENU_TAMIL_CONTROL_IDENTIFIER:
			return customWidth;
		case LANGUAGE_MENU_TELGU_CONTROL_IDENTIFIER:
	    	return customWidth;
		case LANGUAGE_MENU_MARATHI_CONTROL_IDENTIFIER:
			return customWidth;
		case LANGUAGE_MENU_BENGALI_CONTROL_IDENTIFIER:
			return customWidth;
		case LANGUAGE_MENU_KANADA_CONTROL_IDENTIFIER:
			return customWidth;
		}
		
		return 0;
	}
	
	/**
	 * Set by the caller before the menu is shown to mark the first showing; it changes the tint in
	 * paint and the exit path in gotoNextState.
	 */
	public void loadedAtFirst(boolean isloadedAtfirst)
	{
		loadedAtFirst = isloadedAtfirst;
	}
	private void loadButtons()
	{
		// Both buttons sit bottom-aligned with the same padding; for example, with a 1280 wide
		// screen, a 100 wide button and a padding of 15, the right button starts at x = 1280 -
		// (100 + 15) = 1165, while the left starts at 15.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();
		
		int buttonX= buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH+ buttonYPadding);
		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	
		buttonX= Constants.SCREEN_WIDTH - (buttonW+ buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH+ buttonYPadding);
		
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		
	}
	
	private void paintButtons(Canvas c,Paint paintObject)
	{
	}

	private void onButtonPressed(int x,int y)
	{
	}
	
	private void onButtonReleased(int x,int y)
	{
	}
	
	
	private void gotoNextState()
	{
		
		
		// The font and text sheet are reloaded only when the pending index differs from the active
		// one; for example, active 0 and pending 1 stores 1, switches the font to 1 and reloads
		// the text, while pending 0 skips all three calls.
		if(WorldOfCricketCanvas.getLanguageSelected() != languageSelectedindex){
			WorldOfCricketCanvas.setLanguageSelected(languageSelectedindex);
			WorldOfCricketCanvas.getInstance().changeFont(languageSelectedindex);
			Log.v("MULTY", "Load the text at gotoNextState");
			WorldOfCricketCanvas.getInstance().loadexcelSheet();
			
		}
		
		
		// On the first exit the flag is cleared and the main menu starts in state 0; every later
		// exit sends it to state 1, and both report the language name to analytics with true or
		// false accordingly.
		if(loadedAtFirst)
		{
			loadedAtFirst = false;
			CustomAnalytics.LanguageSelected(getLanguage(languageSelectedindex), true);
			 WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
			 WorldOfCricketMainMenu.getInstance().setCurrent_main_menu_state(0);
		}else
		{
			CustomAnalytics.LanguageSelected(getLanguage(languageSelectedindex), false);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
			 WorldOfCricketMainMenu.getInstance().setCurrent_main_menu_state(1);
		}
	}
	/**
	 * Maps the index 0 to 6 to a language name that is sent to analytics; any other index yields
	 * null.
	 */
	private String getLanguage(int languageSelectedindex){
		switch(languageSelectedindex)
		{
		case 0:return "ENGLISH";
		case 1:return "HINDI";
		case 2:return "TAMIL";
		case 3:return "TELUGU";
		case 4:return "MARATHI";
		case 5:return "BENGALI";
		case 6:return "KANNADA";
		}
		return null;
	}
	public boolean getLoadedAtFirst()
	{
		return loadedAtFirst;
	}

	/**
	 * The directory name is compared without regard to case: "lres" and "mres" give their own
	 * flags, and any other directory gives IS_LOCALIZATION_ENABELED.
	 */
	public static boolean isLocalizationEnabeled()
	{
		if(Resources.getResDirectory().equalsIgnoreCase("lres"))
		{
			return IS_LOCALIZATION_ENABELED_FOR_LDPI;
		}else if(Resources.getResDirectory().equalsIgnoreCase("mres"))
		{
			return IS_LOCALIZATION_ENABELED_FOR_MDPI;
		}
		else
		{
			return IS_LOCALIZATION_ENABELED;
		}
	}

	// A pressed language button is drawn enlarged once, then the selection is applied
	private void paintEnglish(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
	{
		

		if(isEnglishPressed)
		{
			c.save();
			// The canvas is scaled by 1.1 about the button's centre, found by halving width and
			// height with a shift; for x = 100 and width 200 the pivot x is 100 + 100 = 200, so
			// the button grows evenly on both sides.
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			// This check runs before the index is set to 0 below, so on the press frame a button
			// that was not already selected is drawn enlarged in the unselected colours.
			if(languageSelectedindex == 0)
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(0), font,
						31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
						innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(0), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			// Restoring before committing limits the enlargement to this one button's drawing.
			c.restore();
			// Storing the index, committing it and then clearing the flag means one press commits
			// exactly once, even if this control is painted again afterwards.
			languageSelectedindex = 0;
			gotoNextState();
			isEnglishPressed = false;
		}else
		{
							// Without a press, the button is drawn at normal size with palette 31
							// and the selected colours when English is the pending choice, and
							// with palette 0 and the plain colours otherwise.
							if(languageSelectedindex == 0)
							{
								GraphicsUtil
										.fillDoubleRectWithText(
												WorldOfCricketCanvas.getLanguageTextAtId(0), font, 31, x, y, prefferedWidth, prefferedHeight,
												offset, outerSelColor, innerSelColor, c, paintObject);
							}else
							{
								GraphicsUtil
								.fillDoubleRectWithText(
										WorldOfCricketCanvas.getLanguageTextAtId(0), font, 0, x, y, prefferedWidth, prefferedHeight,
										offset, outerColor, innerColor, c, paintObject);
							}
		}
		
		
		
	}
	
	/**
	 * Same pattern as paintEnglish for index 1: a pending press draws an enlarged button, sets
	 * index 1 and commits through gotoNextState.
	 */
	private void paintHindi(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
	{
		
		
		if(isHindiPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 1) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(1), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(1), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			languageSelectedindex = 1;
			gotoNextState();
			isHindiPressed = false;
		}else
		{
			if (languageSelectedindex == 1) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(1), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(1), font, 0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
								innerColor, c, paintObject);
			}
		}
		
		
	}

	/**
	 * Same pattern as paintEnglish for index 2, driven by isTamilPressed.
	 */
	private void paintTamil(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
	{
		
		
		if(isTamilPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 2) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(2), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(2), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			// The index is set only after the enlarged frame is drawn, so the highlight state
			// shown during the press is the one from before it.
			languageSelectedindex = 2;
			gotoNextState();
			isTamilPressed = false;
		}else
		{
			if (languageSelectedindex == 2) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(2), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(2), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
		}
		
		
	}

	/**
	 * Same pattern as paintEnglish for index 3, driven by isTeluguPressed.
	 */
	private void paintTelegu(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
	{
		if(isTeluguPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 3) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(3), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(3), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			languageSelectedindex = 3;
			gotoNextState();
			isTeluguPressed = false;
		}else
		{
			if (languageSelectedindex == 3) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(3), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(3), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
		}
		
		
	}
	
    /**
     * Same pattern as paintEnglish for index 4, driven by isMarathiPressed.
     */
    private void paintMarathi(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
    {
		
		
		if(isMarathiPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 4) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(4), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(4), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			languageSelectedindex = 4;
			gotoNextState();
			isMarathiPressed = false;
		}else
		{
			if (languageSelectedindex == 4) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(4), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(4), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
		}
		
		
    }
    
    /**
     * Same pattern as paintEnglish for index 5, driven by isBengaliPressed.
     */
    private void paintBengali(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
    {
		if(isBengaliPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 5) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(5), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(5), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			languageSelectedindex = 5;
			gotoNextState();
			isBengaliPressed = false;
		}else
		{
			if (languageSelectedindex == 5) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(5), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(5), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
		}
		
    }
    
    /**
     * Same pattern as paintEnglish for index 6, the last index that getLanguage maps to a name.
     */
    private void paintKanada(int x, int y,  int prefferedWidth,  int prefferedHeight, Canvas c, Paint paintObject)
    {
    	
		if(isKanadaPressed)
		{
			c.save();
			c.scale(1.1f, 1.1f,x+(prefferedWidth>>1),y+(prefferedHeight>>1));
			if (languageSelectedindex == 6) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(6), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(6), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
			c.restore();
			// Committing sets the pending index to 6; gotoNextState then compares it with the
			// active language before reloading anything.
			languageSelectedindex = 6;
			gotoNextState();
			isKanadaPressed = false;
		}else
		{
			if (languageSelectedindex == 6) {
				GraphicsUtil
						.fillDoubleRectWithText(
								WorldOfCricketCanvas.getLanguageTextAtId(6), font, 31, x, y, prefferedWidth, prefferedHeight, offset, outerSelColor,
								innerSelColor, c, paintObject);
			}else
			{
				GraphicsUtil.fillDoubleRectWithText(
						WorldOfCricketCanvas.getLanguageTextAtId(6), font,
						0, x, y, prefferedWidth, prefferedHeight, offset, outerColor,
						innerColor, c, paintObject);
			}
		}
		
    }

}

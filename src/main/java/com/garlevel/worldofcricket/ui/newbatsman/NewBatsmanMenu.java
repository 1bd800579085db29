/*
 * Runs the screen shown when a new batsman comes in. A singleton builds its UI container from a
 * menu file and fills it with the current striker's name, batting hand, power, skills and timing.
 * It also draws the custom parts (timing bar, flag, medal, skills label, skip button) when
 * NewBatsmanMenuCustomControl asks. load must run before reset, paint or pointer calls, because
 * they all use the container that load installs in MenuHandler and unload clears. A skip click
 * only sets a flag; the skip control's next paint does the real work. startEndAnimation and
 * isEndAnimationOver let the caller run control 1's closing animation once per reset.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class NewBatsmanMenu implements MenuInterface {
	
	/**
	 * Scale percentage for the flag, shared by the flag drawing and by both custom size methods so
	 * the control's size matches the drawn image.
	 */
	public static final int NEW_BATSMAN_MENU_FLAG_PERCENAGE = 30 ;
	
	private static NewBatsmanMenu instance;
	private int CountryId;
	/**
	 * Batting timing from the striker's upgrade level, used as a percentage of the bar width.
	 */
	int timming;
	private int batsmanMedalType = -1;
	private int batsmanUpgardeLevelIndex;

	/**
	 * Identifiers choose sizes in getCustomHeight and getCustomWidth, while the ids below choose
	 * drawing in paintCustomControl; the two sets are separate.
	 */
	public static final int NEW_BATSMAN_MENU_FLAG_IDENTIFIER = 1000;
	public static final int NEW_BATSMAN_MENU_MEDAL_IDENTIFIER = 1001;
	public static final int NEW_BATSMAN_MENU_BAR_IDENTIFIER = 1002;
	public static final int NEW_BATSMAN_MENU_SKILLS_IDENTIFIER = 1003;
	public static final int NEW_BATSMAN_MENU_SKIP_IDENTIFIER = 1004;

	public static final int NEW_BATSMAN_MENU_FLAG_ID = 12;
	public static final int NEW_BATSMAN_MENU_MEDAL_ID = 19;
	public static final int NEW_BATSMAN_MENU_BAR_ID = 17;
	private static final int NEW_BATSMAN_MENU_SKILLS_ID = 21;
	public static final int NEW_BATSMAN_MENU_SKIP_ID = 24;
	
	/**
	 * Inset scaled by yScale and passed to the skip button's double-rectangle drawing.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);

	/**
	 * Bar geometry copied from PlayerSelection in reset, measured from the top-left corner of the
	 * drawn bar frame.
	 */
	private int barCollisionX;
	private int barCollisionY;
	private int barCollisionW;
	private int barCollisionH;

	/**
	 * Filled width of the bar. For example, timing 60 on a 200-wide bar gives 120.
	 */
	private int barCurrentCollisionW;
	
	/**
	 * Set by the skip click and consumed by the next paint of the skip control.
	 */
	private boolean isSkipPressed = false;
	/**
	 * Stops startEndAnimation from queuing its event again until reset clears it.
	 */
	boolean startEndAnim = false;

	private NewBatsmanMenu() {

	}

	/**
	 * Creates the single shared instance on first call and returns it after that.
	 */
	public static NewBatsmanMenu getInstance() {
		if (instance == null) {
			instance = new NewBatsmanMenu();
		}
		return instance;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// Drawing is delegated to the container; NewBatsmanMenuCustomControl routes its own
		// painting back into paintCustomControl.
		MenuHandler.getInstance().getNewBatsmanContainer().paintUI(c, paintObject);
	}

	@Override
	public void load() {
		// Resource slots 0 to 2 are filled before the container is parsed. The manager is cleared
		// after the try block, so it is cleared whether or not loading threw.
		try {
			ResourceManager.getInstance().setImageResource(0, Constants.BUTTON_BG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.HOME.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.NEXT.getImage());

			// The layout is authored for 1280x800 and scaled to the current screen size.
			MenuHandler.getInstance().setNewBatsmanContainer(
					Util.loadContainer(GTantra.getFileByteData("/NewBatsMan.menuex",
							CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getNewBatsmanContainer().setEventManager(new EventManager() {
						@Override
						public void event(Event event) {
							// event id 4 is a click
							if (event.getEventId() == 4) {
								switch (event.getSource().getId()) {
								case NEW_BATSMAN_MENU_SKIP_ID:
									// Ensures the sound plays once even if several clicks arrive
									// before the skip control is next painted.
									if(!isSkipPressed){
										SoundManager.getInstance().playSound(17);
										isSkipPressed = true;
									}
									break;
								default:
									break;
								}
							}
						}
					});
			// Controls 2 and 3 get the same fill and white border in normal and selected state, so
			// selection does not change how they look.
			Control control = Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 2);

			control.setBgColor(0xff3966aa);
			control.setSelectionBgColor(0xff3966aa);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control.setBgType(2);
			
			control = Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 3);
		
			control.setBgColor(0xff2b2f52);	
			control.setSelectionBgColor(0xff2b2f52);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
			control.setBgType(3);
			
			Util.reallignContainer(MenuHandler.getInstance().getNewBatsmanContainer());
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
		
	}

	@Override
	public void unload() {
		// After this, paint, pointer and reset calls have no container to use until load runs
		// again.
		MenuHandler.getInstance().setNewBatsmanContainer(null);
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getNewBatsmanContainer().pointerPressed(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getNewBatsmanContainer().pointerReleased(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getNewBatsmanContainer().pointerDragged(x, y);
	}

	@Override
	public void reset() {
		// Clears both flags so the new batsman starts with no pending skip and an end animation
		// that can be queued again.
		isSkipPressed = false;
		startEndAnim = false;
		// The striker's batting upgrade level supplies the timing for the bar and the power shown
		// as a percentage.
		PlayingPlayer batsman = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman();

		UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(batsman);

		CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
		timming = u.getTiming();

		batsmanUpgardeLevelIndex = batsman.getUpgradeLevelIndex();
		batsmanMedalType = PlayerManager.getMedalType(batsmanUpgardeLevelIndex);

		barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
		barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
		barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
		barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

		// Float division keeps the fraction before truncation. For example, timing 45 on a
		// 199-wide bar gives 89.55, stored as 89.
		barCurrentCollisionW = (int) ((timming * barCollisionW) / 100f);

		// Text controls 13, 16, 18, 23, 14 and 15 receive the name, hand, power, skills over
		// strength, and the timing and power labels, each with its own palette.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(),
				13);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(batsman.getName());

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 16);
		textControl.setPallate(18);
		textControl.setSelectionPallate(18);

		// hand 0 is right-handed, 1 is left-handed
		if (batsman.getHand() == 0) {
			
			textControl.setText(StringConstant.Right_Hand_BAT);
		} else if (batsman.getHand() == 1) {
			// Any other hand value leaves whatever text control 16 already held.
			textControl.setText(StringConstant.Left_Hand_BAT);
		}

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 18);
		textControl.setPallate(36);
		textControl.setSelectionPallate(36);
		textControl.setText(u.getPower() + "%");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 23);
		textControl.setPallate(36);
		textControl.setSelectionPallate(36);
		textControl.setText(batsman.getBattingSkills() + " / " + batsman.getBatStrength());
		

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 14);
		textControl.setPallate(32);
		textControl.setSelectionPallate(32);
		textControl.setText(StringConstant.TIMMING);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 15);
		textControl.setPallate(32);
		textControl.setSelectionPallate(32);
		textControl.setText(StringConstant.POWER);
		
		Util.reallignContainer(MenuHandler.getInstance().getNewBatsmanContainer());

	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {
		
		// Each case draws relative to the given x, y and preferred size; ids not listed draw
		// nothing.
		switch (id) {
		case NEW_BATSMAN_MENU_BAR_ID:
			// Centres bar frame 3 in the control area. For example, width 300 and frame width 200
			// give an offset of 50.
			int tempX = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(3)) >> 1);
			int tempY = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3)) >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 3, tempX, tempY, 0, Tinter.getInstance().getHdPaint());

			// fill the bar up to the batsman's timing percentage
			c.save();
			// The clip runs from the bar's left edge out to barCurrentCollisionW, so frame 4,
			// drawn at the same spot, shows only that part. save and restore keep the clip from
			// affecting later drawing.
			c.clipRect(barCollisionX + tempX, barCollisionY + tempY, barCollisionX + tempX + barCurrentCollisionW,
					barCollisionY + tempY + barCollisionH);

			GGHandler.SMALL_ICON_GG.DrawFrame(c, 4, tempX, tempY, 0, Tinter.getInstance().getHdPaint());
			c.restore();
			break;
		case NEW_BATSMAN_MENU_FLAG_ID:
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, (float) NEW_BATSMAN_MENU_FLAG_PERCENAGE, paintObject);
			break;
		case NEW_BATSMAN_MENU_MEDAL_ID:

			paintMedal(c, x, y, prefferedWidth, prefferedHeight, batsmanMedalType, batsmanUpgardeLevelIndex, paintObject);
			break;
			
		case NEW_BATSMAN_MENU_SKILLS_ID:
			Constants.ARIAL_B.setColor(32);
			// The bat icon and label are centred as one block. For example, width 300, icon 40 and
			// text 100 give stringW 140 and start 80, so the icon sits at x+80 and the text at
			// x+120.
			int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
			int batY = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0)) >> 1);
			int stringW = batW + Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS);
			int tempX1 = (prefferedWidth - stringW) >> 1;
			
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 0, x + tempX1 , batY, 0,
					Tinter.getInstance().getHdPaint());
			tempX1 += batW;
			Constants.ARIAL_B.drawString(c, StringConstant.SKILLS, x + tempX1 ,
					y + ((prefferedHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1), 0,
					paintObject);
			break;
		case NEW_BATSMAN_MENU_SKIP_ID:
			// A pending skip draws the button at 110% around its centre for this one frame. It
			// then tells the engine the intro is over and clears the flag, so the engine is
			// notified once per click cycle and from inside a paint pass.
			if(isSkipPressed ){
				c.save();
				c.scale(1.1f, 1.1f, ( prefferedWidth >> 1 ) + x, y + ( prefferedHeight >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xff004e93,
						0xff007de8, c, paintObject);
				c.restore();
				onSkipPressed();
				isSkipPressed = false;
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xff004e93,
						0xff007de8, c, paintObject);
			}
			break;
		default:
			break;
		}
		

	}

	@Override
	public void OnBackPressed() {

	}

	/**
	 * Medal, bar and skills take the parent height, and the flag takes its 30% rescaled image
	 * height. The skip button is 60 design pixels scaled by yScale; unknown identifiers give 0.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		
		switch (identifier) {
		case NEW_BATSMAN_MENU_MEDAL_IDENTIFIER:
			return parentHeight;
		case NEW_BATSMAN_MENU_BAR_IDENTIFIER:
			return parentHeight;
		case NEW_BATSMAN_MENU_FLAG_IDENTIFIER:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, NEW_BATSMAN_MENU_FLAG_PERCENAGE);
		case NEW_BATSMAN_MENU_SKILLS_IDENTIFIER:
			return parentHeight;
		case NEW_BATSMAN_MENU_SKIP_IDENTIFIER:
			return Util.getScaleValue(60, Constants.yScale);
		default:
			break;
		}

		return 0;
	}

	/**
	 * Skip is 200 design pixels scaled by xScale, the flag uses its rescaled image width, and the
	 * others take the parent width; unknown identifiers give 0.
	 */
	public int getCustomWidth(int identifier, int parentWidth) {
		switch (identifier) {
		case NEW_BATSMAN_MENU_FLAG_IDENTIFIER:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, NEW_BATSMAN_MENU_FLAG_PERCENAGE);
		case NEW_BATSMAN_MENU_SKILLS_IDENTIFIER:
			return parentWidth;
		case NEW_BATSMAN_MENU_SKIP_IDENTIFIER:
			return Util.getScaleValue(200, Constants.xScale);
		case NEW_BATSMAN_MENU_MEDAL_IDENTIFIER:
			return parentWidth;
		case NEW_BATSMAN_MENU_BAR_IDENTIFIER:
			return parentWidth;
		default:
			break;
		}
		return 0;
	}

	
	/**
	 * medaltype is used directly as the frame index. The upgrade level number is then written in
	 * colour 37 within that frame's bounds.
	 */
	private void paintMedal(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, int medaltype,
			int upgardeLevelIndex, Paint paintObject) {

		GGHandler.SMALL_ICON_GG.DrawFrame(c, medaltype, x, y, 0, paintObject);
		Constants.ARIAL_B.setColor(37);
		
		// 272 centers the text horizontally and vertically
		Constants.ARIAL_B.drawPage(c, "" + upgardeLevelIndex, x, y,
				GGHandler.SMALL_ICON_GG.getFrameWidth(medaltype),
				GGHandler.SMALL_ICON_GG.getFrameHeight(medaltype), 272, paintObject);
	}

	/**
	 * Posts event 0 for control 1 at most once per reset; isEndAnimationOver then polls that
	 * control's end animation.
	 */
	public void startEndAnimation(){
		
		if(!startEndAnim){
		Event eve = new Event(0,
				Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 1), null);
			EventQueue.getInstance().addEvent(eve);
			startEndAnim = true;
		}
	}
	public boolean isEndAnimationOver(){
		return Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), 1).getEndAnimation().isAnimationOver();
	}

	private void onSkipPressed() {
		WorldOfCricketEngine.getInstance().onNewBatsManIntroOver();
		
	}

}

/*
 * Drives the player upgrade popup, a singleton screen whose widget tree is loaded from a menu file
 * and held by MenuHandler. Callers store the target player's index, team and video-control flag
 * through setUPgradeDetails, and reset then resolves the Player and fills the popup from that
 * player's upgrade options. paint draws the screen beneath first (the all-team menu, or batsman or
 * bowler selection while the canvas state is 3) and then the popup on top. makePlayerPro raises
 * the player to full strength and starts a star effect, and once the effect ends paint calls
 * OnBackPressed. OnBackPressed empties the skill lists and returns to the earlier screen.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeDetails;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.upgrades.UpgradeSkill;

import java.util.ArrayList;

public class UpgradeMenu implements MenuInterface {

	/**
	 * Created lazily by getInstance; the constructor is private, so this one object is shared by
	 * every caller.
	 */
	static UpgradeMenu instance;
	public static final int TITLE_IDENTIFIER = 7001;
	public static final int PLAYE_DETAIL_IDENTIFIER = 7002;
	public static final int PRO_UPGRADE_DETAIL_IDENTIFIER = 7003;
	public static final int PRO_BUY_IDENTIFIER = 7004;
	public static final int LEVEL_IDENTIFIER = 7005;
	public static final int BUY_BUTTON_IDENTIFIER = 7008;
	public static final int CLOSE_IDENTIFIER = 7009;

	/**
	 * Star animation taken from index 3 of the stars group in load; it is played over a control
	 * after a pro upgrade.
	 */
	ENAnimation buyEffect;
	/**
	 * Control id whose centre the buy effect is drawn on; -1 until makePlayerPro sets it.
	 */
	int idOfControlForEffect = -1;
	/**
	 * Set by makePlayerPro and cleared by paint once the animation finishes.
	 */
	boolean isPaintEffect;
	Player player;
	boolean isbatting;
	int countryId;
	private int playerId, playerIndex, teamId;
	/**
	 * One-shot flag set by donotReset(); the next reset() clears it and returns at once, so the
	 * popup keeps what it already shows.
	 */
	private boolean donotReset = false;
	boolean isRewardVideoPressed = false;

	/**
	 * Engine previous state captured in reset() while the canvas state is 3; paint and
	 * OnBackPressed use it to choose the screen beneath and the screen to return to.
	 */
	int backUpPrevousState = -1;
	/**
	 * Stored by setUPgradeDetails and passed to the first buy control (id 14) in reset.
	 */
	boolean isVideoControl = false;

	private UpgradeMenu() {

	}

	public void setBuyEffect(ENAnimation buyEffect) {
		this.buyEffect = buyEffect;
	}

	public ENAnimation getBuyEffect() {
		return buyEffect;
	}

	public void setIdOfControlForEffect(int idOfControlForEffect) {
		this.idOfControlForEffect = idOfControlForEffect;
	}

	public void setPaintEffect(boolean isPaintEffect) {
		this.isPaintEffect = isPaintEffect;
	}

	public boolean isPaintEffect() {
		return isPaintEffect;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setRewardVideoPressed(boolean isRewardVideoPressed) {
		this.isRewardVideoPressed = isRewardVideoPressed;
	}

	public boolean isRewardVideoPressed() {
		return isRewardVideoPressed;
	}

	public boolean isIsbatting() {
		return isbatting;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Not synchronized, so the first call is expected on a single thread.
	 */
	public static UpgradeMenu getInstance() {
		if (instance == null) {
			instance = new UpgradeMenu();
		}
		return instance;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// The popup is an overlay, so the screen behind it is drawn first. Outside canvas state 3
		// that screen is always the all-team upgrade menu.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if (backUpPrevousState == 45) {

				AllTeamUpgradeMenu.getInstance().paint(c, paintObject);

			} else {
				// isbatting is only refreshed in reset's non-45 path, so here it holds the value
				// from the last reset that took that path.
				if (isbatting) {

					PlayerSelection.getInstance().paint(c, paintObject);
				} else {

					BowlerSelection.getInstance().paint(c, paintObject);
				}
			}
		} else {
			AllTeamUpgradeMenu.getInstance().paint(c, paintObject);
		}

		MenuHandler.getInstance().getUpgrademenu().paintUI(c, paintObject);
		// The effect runs frame by frame. Each paint renders one step at the centre of the chosen
		// control, and after the last frame it resets the animation and leaves the popup through
		// OnBackPressed.
		if (isPaintEffect) {
			if (!buyEffect.isAnimOver()) {
				Control ctrl = Util.findControl(
						MenuHandler.getInstance().getUpgrademenu(),
						idOfControlForEffect);
				// Centre uses a right shift to halve the size. For example, a control at actual x
				// 100 with width 60 gives x = 100 + 30 = 130.
				int x = Util.getActualX(ctrl) + (ctrl.getWidth() >> 1);
				int y = Util.getActualY(ctrl) + (ctrl.getHeight() >> 1);

				buyEffect.render(c, x, y,
						AnimHandler.STARS_ANIM_GROUP, paintObject, false);
			} else {
				buyEffect.reset();
				isPaintEffect = false;
				OnBackPressed();
			}
		}
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
	}

	@Override
	public void load() {
		try {
			// The popup layout is authored for 1280x800 and scaled to the current screen size by
			// loadContainer.
			buyEffect = AnimHandler.STARS_ANIM_GROUP.getAnimation(3);
			ResourceManager.getInstance().setFontResource(0,
					Constants.ARIAL_B);
			MenuHandler
					.getInstance()
					.setUpgrademenu(
							Util.loadContainer(
									GTantra.getFileByteData(
											"/upgradepopup.menuex",
											CricketGameActivity.getInstance()),
									1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));
			// On the lres and mres resource sets, control 1 gets a width weight of 90 before the
			// realignment below.
			if (Resources.getResDirectory().equalsIgnoreCase("lres")
					|| Resources.getResDirectory().equalsIgnoreCase(
							"mres")) {

				Util.findControl(
						MenuHandler.getInstance().getUpgrademenu(), 1)
						.setWidthWeight(90);
			}
			Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void unload() {
		// After unload, paint, reset and the pointer methods have no container to work on until
		// load runs again.
		MenuHandler.getInstance().setUpgrademenu(null);
	}

	@Override
	public void reset() {
		UpgradeBuyControl upgradecontrol;
		ScrollableContainer container;
		// The skip flag is consumed by one reset only, and the method leaves all controls and the
		// current player as they were.
		if (donotReset) {
			donotReset = false;
			return;
		}
		donotReset = false;
		// setUPgradeDetails must run before this. playerIndex and teamId choose the player, and an
		// index outside the chosen list throws from get().
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			backUpPrevousState = WorldOfCricketEngine
					.getWorldOfCricketEnginePreveousState();
			// When the engine came from state 45, teamId picks the list. It reads the current
			// inning's batsmen or bowlers if the team is batting or bowling, and otherwise reads
			// that team's list in PlayerManager.
			if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {
				if (teamId == WorldOfCricketEngine.getInstance()
						.getCurrentInning().getBattingTeamId()) {
					player = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBatsman().get(playerIndex);
				} else if (teamId == WorldOfCricketEngine.getInstance()
						.getCurrentInning().getBowlingTeamId()) {
					player = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBowlers().get(playerIndex);
				} else {
					player = PlayerManager.getInst().getTeamList(teamId)
							.get(playerIndex);
				}

				countryId = teamId;

			} else {

				// In the other in-match path the inning's batting flag decides both the list and
				// which team id becomes countryId.
				isbatting = (WorldOfCricketEngine.getInstance()
						.getCurrentInning().isBatting());
				if (isbatting) {
					player = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBatsman().get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBattingTeamId();
				} else {
					player = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBowlers().get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBowlingTeamId();
				}
			}
		} else {
			player = PlayerManager.getInst().getTeamList(teamId)
					.get(playerIndex);
			countryId = teamId;
		}
		// Container 5 holds the make-pro offer. It is hidden and dropped from the parent's
		// wrap-size calculation once both strengths are already 100.
		if (player.getBatStrength() == 100 && player.getBowlingStrength() == 100) {
			container = (ScrollableContainer) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 5);
			container.setVisible(false);
			container.setSkipParentWrapSizeCalc(true);
		} else {
			container = (ScrollableContainer) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 5);
			container.setVisible(true);
			container.setSkipParentWrapSizeCalc(false);
		}
		MultilineTextControl text = (MultilineTextControl) Util.findControl(
				MenuHandler.getInstance().getUpgrademenu(), 9);
		text.setPallate(59);
		text.setSelectionPallate(59);
		// Only on lres is the make-pro text given a fixed width of 270 scaled by xScale.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			text.setWidth(Util.getScaleValue(270, Constants.xScale));
		}
		text.setText(StringConstant.MAKE_HIM_PRO);
		TextControl t = (TextControl) Util.findControl(
				MenuHandler.getInstance().getUpgrademenu(), 26);
		t.setPallate(22);
		t.setSelectionPallate(22);
		t.setText(StringConstant.TRAIN_PLAYER);
		// Only the first two upgrade options are shown. Option 0 fills containers and controls 11
		// to 14, option 1 fills 16 to 19, and any further options are skipped by the default case.
		ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst()
				.getUpgradeOptions(player);
		boolean isUpgradehelp = false;
		for (int i = 0; i < upgrades.size(); i++) {
			UpgradeDetails details = UpgradeManager.getInst()
					.getUpgradeDetails(player, upgrades.get(i));
			switch (i) {
			case 0:
				container = (ScrollableContainer) Util.findControl(
						MenuHandler.getInstance().getUpgrademenu(), 12);

				// Skill rows are appended without clearing the container first. OnBackPressed
				// empties containers 12 and 17, so a reset without a back press in between adds
				// duplicate rows.
				for (int j = 0; j < details.getList().size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) details.getList().get(
							j);
					UpgradeParameterControl ctrl = new UpgradeParameterControl();
					// Old and new values are parsed with Integer.parseInt, and a non-numeric value
					// throws NumberFormatException, which nothing here catches.
					ctrl.setProperties(skill.getName(),
							Integer.parseInt(skill.getOldValue()),
							Integer.parseInt(skill.getNewValue()));
					container.addChildren(ctrl);


				}
				t = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getUpgrademenu(), 13);
				t.setPallate(47);
				t.setSelectionPallate(47);
				t.setText("+" + details.getList().size() + " "
						+ StringConstant.SKILLS);
				if (isIsbatting()) {
					// The upgrade is charged normally when the batsman is already trained, FTUE is
					// off, or the FTUE state is neither 18 nor 19. Only during FTUE states 18 and
					// 19 for an untrained batsman does the buy control become free and the
					// tutorial block area get pinned to it.
					if (FtueManager.getInstance().isBatsmanAlreadyTrained()
							|| !FtueManager.getInstance().isFtueOn()
							|| (FtueManager.getInstance().getCurrentFtueState() != 19
									&& FtueManager.getInstance()
											.getCurrentFtueState() != 18)) {

						if (isVideoControl) {
							upgradecontrol = (UpgradeBuyControl) Util.findControl(
									MenuHandler.getInstance().getUpgrademenu(),
									14);
							upgradecontrol.setPrice(details.getCost());
							upgradecontrol.setFree(false);
							upgradecontrol.setVideoControl(true);
							upgradecontrol.setPercetageToIncrease(details
									.getPerToIncr());
							UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
									.findControl(MenuHandler.getInstance()
											.getUpgrademenu(), 11);
							// The level bar shows the level the player would reach, in steps of
							// ten. For example, upgrade level 35 plus 10 to increase gives 45 / 10
							// = 4 under integer division.
							levelCtrl
									.setUpgradeIndex((player.getUpgradeLevel()
											+ details.getPerToIncr()) / 10);

						} else {
							upgradecontrol = (UpgradeBuyControl) Util.findControl(
									MenuHandler.getInstance().getUpgrademenu(),
									14);
							upgradecontrol.setPrice(details.getCost());
							upgradecontrol.setFree(false);

							upgradecontrol
									.setVideoControl(isVideoControl);
							upgradecontrol.setPercetageToIncrease(details
									.getPerToIncr());
							UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
									.findControl(MenuHandler.getInstance()
											.getUpgrademenu(), 11);
							levelCtrl
									.setUpgradeIndex((player.getUpgradeLevel()
											+ details.getPerToIncr()) / 10);

						}

					} else {
						// Marks that the FTUE block rectangle must be recomputed after the final
						// realignment, because the position taken here is from before it.
						isUpgradehelp = true;
						upgradecontrol = (UpgradeBuyControl) Util.findControl(
								MenuHandler.getInstance().getUpgrademenu(), 14);

						FtueManager.getInstance().setFtueBlockSize(
								Util.getActualX(upgradecontrol),
								Util.getActualY(upgradecontrol),
								upgradecontrol.getWidth(),
								upgradecontrol.getHeight());
						FtueManager.getInstance().setFtueInputEnable(true);

						upgradecontrol.setPrice(details.getCost());
						upgradecontrol.setFree(true);
						upgradecontrol.setVideoControl(isVideoControl);
						upgradecontrol.setPercetageToIncrease(details
								.getPerToIncr());
						UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
								.findControl(MenuHandler.getInstance()
										.getUpgrademenu(), 11);
						levelCtrl.setUpgradeIndex((player.getUpgradeLevel()
								+ details.getPerToIncr()) / 10);
					}
				} else {
					// Same rule as the batting branch, but it checks whether the bowler has
					// already been trained.
					if (FtueManager.getInstance().isBowlerAlreadyTrained()
							|| !FtueManager.getInstance().isFtueOn()
							|| (FtueManager.getInstance().getCurrentFtueState() != 19
									&& FtueManager.getInstance()
											.getCurrentFtueState() != 18)) {

						if (isVideoControl) {
							upgradecontrol = (UpgradeBuyControl) Util.findControl(
									MenuHandler.getInstance().getUpgrademenu(),
									14);
							upgradecontrol.setPrice(details.getCost());
							upgradecontrol.setFree(false);
							upgradecontrol.setVideoControl(true);
							upgradecontrol.setPercetageToIncrease(details
									.getPerToIncr());
							UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
									.findControl(MenuHandler.getInstance()
											.getUpgrademenu(), 11);
							levelCtrl
									.setUpgradeIndex((player.getUpgradeLevel()
											+ details.getPerToIncr()) / 10);

						} else {
							upgradecontrol = (UpgradeBuyControl) Util.findControl(
									MenuHandler.getInstance().getUpgrademenu(),
									14);
							upgradecontrol.setPrice(details.getCost());
							upgradecontrol.setFree(false);

							upgradecontrol
									.setVideoControl(isVideoControl);
							upgradecontrol.setPercetageToIncrease(details
									.getPerToIncr());
							UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
									.findControl(MenuHandler.getInstance()
											.getUpgrademenu(), 11);
							levelCtrl
									.setUpgradeIndex((player.getUpgradeLevel()
											+ details.getPerToIncr()) / 10);

						}

					} else {
						isUpgradehelp = true;
						upgradecontrol = (UpgradeBuyControl) Util.findControl(
								MenuHandler.getInstance().getUpgrademenu(), 14);

						FtueManager.getInstance().setFtueBlockSize(
								Util.getActualX(upgradecontrol),
								Util.getActualY(upgradecontrol),
								upgradecontrol.getWidth(),
								upgradecontrol.getHeight());
						FtueManager.getInstance().setFtueInputEnable(true);

						upgradecontrol.setPrice(details.getCost());
						upgradecontrol.setFree(true);
						upgradecontrol.setVideoControl(isVideoControl);
						upgradecontrol.setPercetageToIncrease(details
								.getPerToIncr());
						UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
								.findControl(MenuHandler.getInstance()
										.getUpgrademenu(), 11);
						levelCtrl.setUpgradeIndex((player.getUpgradeLevel()
								+ details.getPerToIncr()) / 10);
					}
				}
				break;
			case 1:
				container = (ScrollableContainer) Util.findControl(
						MenuHandler.getInstance().getUpgrademenu(), 17);
				for (int j = 0; j < details.getList().size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) details.getList().get(
							j);
					UpgradeParameterControl ctrl = new UpgradeParameterControl();
					ctrl.setProperties(skill.getName(),
							Integer.parseInt(skill.getOldValue()),
							Integer.parseInt(skill.getNewValue()));

					container.addChildren(ctrl);

				}


				// The second buy control keeps whatever free and video flags it was last given;
				// only price and percentage are set here.
				upgradecontrol = (UpgradeBuyControl) Util.findControl(
						MenuHandler.getInstance().getUpgrademenu(), 19);
				upgradecontrol.setPrice(details.getCost());
				upgradecontrol.setPercetageToIncrease(details.getPerToIncr());
				UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util
						.findControl(MenuHandler.getInstance()
								.getUpgrademenu(), 16);
				levelCtrl.setUpgradeIndex((player.getUpgradeLevel() + details
						.getPerToIncr()) / 10);
				t = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getUpgrademenu(), 18);
				t.setPallate(47);
				t.setSelectionPallate(47);
				t.setText("+" + details.getList().size() + " "
						+ StringConstant.SKILLS);
				break;

			default:
				break;
			}
		}
		// Both option slots and both buy controls are shown by default, and the size checks below
		// hide whatever is not needed.
		container = (ScrollableContainer) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 7);
		container.setVisible(true);
		container.setSkipParentWrapSizeCalc(false);

		container = (ScrollableContainer) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 15);
		container.setVisible(true);
		container.setSkipParentWrapSizeCalc(false);

		upgradecontrol = (UpgradeBuyControl) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 14);
		upgradecontrol.setVisible(true);
		upgradecontrol.setSkipParentWrapSizeCalc(false);

		upgradecontrol = (UpgradeBuyControl) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 19);
		upgradecontrol.setVisible(true);
		upgradecontrol.setSkipParentWrapSizeCalc(false);
		// With no upgrade options left, the first slot shows the player's maximum upgrade details
		// and the second slot is hidden. The skills text here has no leading "+", unlike the
		// per-option text.
		if (upgrades.size() == 0) {
			container = (ScrollableContainer) Util.findControl(MenuHandler
					.getInstance().getUpgrademenu(), 7);
			container.setVisible(true);
			container.setSkipParentWrapSizeCalc(false);

			container = (ScrollableContainer) Util.findControl(MenuHandler
					.getInstance().getUpgrademenu(), 15);
			container.setVisible(false);
			// upgradecontrol still refers to control 19 from the lines above at this point, so
			// this is the second buy control.
			upgradecontrol.setFree(false);

			container.setSkipParentWrapSizeCalc(true);
			UpgradeDetails details = UpgradeManager.getInst()
					.getMaxUpgradeDetails(player);
			container = (ScrollableContainer) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 12);
			for (int j = 0; j < details.getList().size(); j++) {
				UpgradeSkill skill = (UpgradeSkill) details.getList().get(j);
				UpgradeParameterControl ctrl = new UpgradeParameterControl();


				ctrl.setProperties(skill.getName(),
						Integer.parseInt(skill.getOldValue()),
						Integer.parseInt(skill.getNewValue()));
				container.addChildren(ctrl);
			}
			t = (TextControl) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 13);
			t.setPallate(47);
			t.setSelectionPallate(47);
			t.setText(details.getList().size() + " "
					+ StringConstant.SKILLS);
			upgradecontrol = (UpgradeBuyControl) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 14);
			upgradecontrol.setPrice(details.getCost());
			upgradecontrol.setPercetageToIncrease(details.getPerToIncr());
			UpgradeLevelControl levelCtrl = (UpgradeLevelControl) Util.findControl(MenuHandler
					.getInstance().getUpgrademenu(), 11);
			levelCtrl.setUpgradeIndex((player.getUpgradeLevel()
					+ details.getPerToIncr()) / 10);

		} else if (upgrades.size() == 1) {
			container = (ScrollableContainer) Util.findControl(MenuHandler
					.getInstance().getUpgrademenu(), 15);
			container.setVisible(false);
			container.setSkipParentWrapSizeCalc(true);
		}

		// Realignment has to follow every visibility and child change above so that the layout and
		// actual positions are up to date.
		Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());
		if (isUpgradehelp) {
			// the block area has to follow the buy button after realignment
			upgradecontrol = (UpgradeBuyControl) Util.findControl(
					MenuHandler.getInstance().getUpgrademenu(), 14);
			FtueManager.getInstance().setFtueBlockSize(
					Util.getActualX(upgradecontrol),
					Util.getActualY(upgradecontrol),
					upgradecontrol.getWidth(), upgradecontrol.getHeight());
			FtueManager.getInstance().setFtueInputEnable(true);

		}

	}

	/**
	 * Called both by the framework's back handling and by paint when the buy effect ends.
	 */
	@Override
	public void OnBackPressed() {
		ScrollableContainer container;
		container = (ScrollableContainer) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 17);

		// Clearing both skill containers is what lets the next reset() add fresh rows without
		// repeats.
		container.getChildrens().removeAllElements();
		container = (ScrollableContainer) Util.findControl(MenuHandler
				.getInstance().getUpgrademenu(), 12);
		container.getChildrens().removeAllElements();
		Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());
		// The return target mirrors what paint draws underneath. In canvas state 3 it is engine
		// state 45, 30 or 39, each restored to the engine; otherwise it is canvas state 24.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if (backUpPrevousState == 45) {
				WorldOfCricketEngine
						.setWorldOfCricketEngineState(45);
			} else {
				if (isbatting) {
					// Setting the start animation as over makes the selection screen resume
					// without replaying its opening animation.
					PlayerSelection.getInstance().setStartAnimationOver(true);
					WorldOfCricketEngine
							.setWorldOfCricketEngineState(30);
				} else {
					BowlerSelection.getInstance().setStartAnimationOver(true);
					WorldOfCricketEngine
							.setWorldOfCricketEngineState(39);
				}
			}
		} else {
			WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(24);

		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		// Input goes straight to the popup container, which dispatches to its controls.
		MenuHandler.getInstance().getUpgrademenu().pointerPressed(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getUpgrademenu().pointerReleased(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getUpgrademenu().pointerDragged(x, y);
	}

	/**
	 * Leaves teamId as it was, so reset's team-based paths use the team from an earlier
	 * four-argument call.
	 */
	public void setUPgradeDetails(int playerId, int playerIndex,
			boolean isVideoControl) {
		this.playerId = playerId;
		this.playerIndex = playerIndex;

		this.isVideoControl = isVideoControl;
	}

	public void setUPgradeDetails(int playerId, int playerIndex, int teamId,
			boolean isVideoControl) {

		this.playerId = playerId;
		this.playerIndex = playerIndex;
		this.teamId = teamId;

		this.isVideoControl = isVideoControl;
	}

	/**
	 * Performs the upgrade through the first buy control (id 14), clears the reward-video flag and
	 * resets the team's upgrade hold time in the video reward handler.
	 */
	public void upgradePLayer() {
		UpgradeBuyControl upgradecontrol = (UpgradeBuyControl) Util
				.findControl(MenuHandler.getInstance().getUpgrademenu(), 14);
		upgradecontrol.upgrade();
		setRewardVideoPressed(false);
		UpgradeVideoRewardHandler.getInstance().resetCurrentUpgradeHoldTime(PlayerManager.getInst().getTeamID(player));
	}

	/**
	 * Works on the singleton's current player, so it does nothing until a reset has resolved one.
	 */
	public void makePlayerPro( int idOfCtrlToShowEffect) {
		if (UpgradeMenu.getInstance().getPlayer() != null) {

			UpgradeMenu.getInstance().getPlayer().setBatStrength(100);
			UpgradeMenu.getInstance().getPlayer().setBowlingStregth(100);
			// The menu's player may be a different object from the team-list entry, so entries
			// with the same player id in the country's list are raised to 100 too.
			ArrayList<Player> plyers = PlayerManager.getInst().getTeamList(
					UpgradeMenu.getInstance().getCountryId());
			for (int i = 0; i < plyers.size(); i++) {
				Player player = plyers.get(i);
				if (player.getPlayerId() == UpgradeMenu.getInstance()
						.getPlayer().getPlayerId()) {
					player.setBatStrength(100);
					player.setBowlingStregth(100);
				}
			}
			// The engine's previous state is read again here rather than taken from
			// backUpPrevousState. Inning rosters are updated only when the country plays in the
			// current inning or when the popup came from the selection screens.
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
				if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {
					if (UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine
							.getInstance().getCurrentInning().getBattingTeamId()
							|| UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine
									.getInstance().getCurrentInning()
									.getBowlingTeamId()) {
						upgradeGamePlayPlayingPlayer();
					}

				} else {
					upgradeGamePlayPlayingPlayer();
				}
			}

			// Starts the star effect, and paint closes the popup when the effect finishes.
			UpgradeMenu.getInstance().setPaintEffect(true);
			UpgradeMenu.getInstance().setIdOfControlForEffect(
					idOfCtrlToShowEffect);
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
				if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {
					if ((teamId == WorldOfCricketEngine.getInstance()
							.getCurrentInning().getBattingTeamId() || teamId == WorldOfCricketEngine
							.getInstance().getCurrentInning().getBowlingTeamId())
							&& (UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer)) {
						// A playing player already loaded in the inning is unloaded and its timer
						// bar images loaded again after the strength change.
						if (WorldOfCricketEngine.getInstance()
								.getCurrentInning()
								.isLoaded(((PlayingPlayer) UpgradeMenu
										.getInstance().getPlayer()))) {
							WorldOfCricketEngine.getInstance()
									.getCurrentInning()
									.unload(((PlayingPlayer) UpgradeMenu
											.getInstance().getPlayer()));
							WorldOfCricketEngine
									.getInstance()
									.getCurrentInning()
									.loadTimerBarImages(
											((PlayingPlayer) UpgradeMenu
													.getInstance().getPlayer()));
						}
					}
					// Flags the screen underneath (all-team menu, or batsman or bowler selection)
					// so it can react to the upgrade.
					AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
				} else {
					if ((UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer)) {
						if (WorldOfCricketEngine.getInstance()
								.getCurrentInning()
								.isLoaded(((PlayingPlayer) UpgradeMenu
										.getInstance().getPlayer()))) {
							WorldOfCricketEngine.getInstance()
									.getCurrentInning()
									.unload(((PlayingPlayer) UpgradeMenu
											.getInstance().getPlayer()));
							WorldOfCricketEngine
									.getInstance()
									.getCurrentInning()
									.loadTimerBarImages(
											((PlayingPlayer) UpgradeMenu
													.getInstance().getPlayer()));
						}
					}
					if (UpgradeMenu.getInstance().isIsbatting()) {
						PlayerSelection.getInstance().setPLayerUpgraded(true);
					} else {
						BowlerSelection.getInstance().setPLayerUpgraded(true);
					}
				}

			} else {

				AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
			}
			// Saves the player data after all the in-memory copies have been updated.
			PlayerManager.getInst().saveRms();
			SoundManager.getInstance().playSound(51);

			CustomAnalytics.PlayerTrain(UpgradeMenu.getInstance().getPlayer()
					.getPlayerId(), UpgradeMenu.getInstance().getPlayer()
					.getUpgradeLevel());
		}
	}

	/**
	 * Acts only during the first inning. The other inning's list for the opposite role (bowlers
	 * when the current inning is batting, batsmen otherwise) gets its entries with the player's id
	 * set to 100 in both strengths.
	 */
	private void upgradeGamePlayPlayingPlayer() {
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isSecondInning()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				ArrayList<PlayingPlayer> plyers = WorldOfCricketEngine
						.getInstance().getCurrentMatch().getOtherInning()
						.getBowlers();
				for (int i = 0; i < plyers.size(); i++) {
					PlayingPlayer player = plyers.get(i);
					if (player.getPlayerId() == UpgradeMenu.getInstance()
							.getPlayer().getPlayerId()) {
						player.setBatStrength(100);
						player.setBowlingStregth(100);
					}
				}
			} else {
				ArrayList<PlayingPlayer> plyers = WorldOfCricketEngine
						.getInstance().getCurrentMatch().getOtherInning()
						.getBatsman();
				for (int i = 0; i < plyers.size(); i++) {
					PlayingPlayer player = plyers.get(i);
					if (player.getPlayerId() == UpgradeMenu.getInstance()
							.getPlayer().getPlayerId()) {
						player.setBatStrength(100);
						player.setBowlingStregth(100);
					}
				}
			}

		}
	}

	/**
	 * Called before the menu is re-entered so that the next reset() keeps the current contents
	 * instead of rebuilding them.
	 */
	public void donotReset() {
		donotReset = true;
	}
}

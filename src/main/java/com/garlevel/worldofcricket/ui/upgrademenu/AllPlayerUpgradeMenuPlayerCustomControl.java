/*
 * Draws one row of a player upgrade list and turns taps on it into selection and upgrade actions.
 * A row with id -1 is the header and paints column titles. Any other id is a player row: it caches
 * the player's name, skill strings, medal and batting timing in the constructor and paints them.
 * Both kinds split the width into seven columns from percentageArray, and the constructor
 * precomputes centered positions that paint reuses. Selection lives in the AllTeamUpgradeMenu
 * singleton, which each row reads in paint and writes on tap. A press on the upgrade button sets
 * isTrainPressed, and the next paint draws the pressed button and then runs onTrainPressed.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class AllPlayerUpgradeMenuPlayerCustomControl extends CustomControl {

	/**
	 * Row size from the constructor, returned as the preferred size and used as the base for every
	 * column width.
	 */
	private int totalWidth;
	private int totalHeight;
	private String name;
	/**
	 * Set through setPlayUpgradeEffect; while true, paint plays the shared upgrade star animation
	 * over the medal until it ends, then clears itself.
	 */
	boolean playUpgradeEffect = false;

	private int playerTypeX;
	private int playerTypeY;

	private int playerBatSkillX;
	private int playerBatSkillY;

	private int playerBowSkillX;
	private int playerBowSkillY;

	private int barX;
	private int barY;
	/**
	 * Clip rectangle for the timing bar fill, offset from the bar frame by
	 * PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY taken as x, y, width, height.
	 */
	private int barCollisionX;
	private int barCollisionY;
	private int barCollisionW;
	private int barCollisionH;
	/**
	 * Width of the fill clip in pixels, that is barCollisionW scaled by the timing percentage.
	 */
	private int barCurrentCollisionW;

	private int upgradeButtonX;
	private int upgradeButtonY;
	/**
	 * Set when a press lands on the upgrade button; paint consumes it by calling onTrainPressed,
	 * which clears it, and callpointerPressed ignores new presses until then.
	 */
	boolean isTrainPressed = false;
	/**
	 * Set by any press on a player row so that a release only acts when the press began on this
	 * control.
	 */
	boolean isPointerPressed = false;

	int graybgColor = 0xFF454A5E;
	int bluebgColor = 0xFF353D6B;
	int selectionColor = 0xFF427ED6;
	int disableColor = 0x60427ED6;

	int selectionHighlightColor = 0xFF00FF00;
	int greyColor = 0x334D4D4D;

	int fgColor = 0xFF000000;

	/**
	 * Column widths as percentages of totalWidth, summing to 100; with totalWidth 1000 the columns
	 * are 10, 50, 250, 200, 170, 170 and 150 px, and the last one starts at x = 850.
	 */
	float[] percentageArray = { 1, 5, 25, 20, 17, 17, 15 };
	/**
	 * Alpha of the black overlay over each column, giving alternate shaded and clear columns; its
	 * length sets the column count for every loop.
	 */
	int[] alphaArray = { 70, 0, 70, 0, 70, 0, 70 };
	/**
	 * Row position in the list; index 0 makes itself the selected row in the constructor.
	 */
	int playerIndex = -1;
	int id;
	int textPadding = Util.getScaleValue(15, Constants.xScale);
	Player player;
	int teamId;
	private String playerBatttingSkill = null;
	private String playerBowlingSkill = null;

	private int palyerUpgardeLevelIndex = 1;

	private int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
	private int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
	/**
	 * Inset of the selection fill and the border size passed to the upgrade button drawing.
	 */
	private int offset = Util.getScaleValue(2, Constants.yScale);

	private int playerMedalType = -1;
	private int batsmanSTimming = -1;

	boolean isVideoControl = false;

	public int getUpgradeButtonX() {
		return upgradeButtonX;
	}

	public int getUpgradeButtonY() {
		return upgradeButtonY;
	}

	public int getUpgradeButtonW() {
		return upgradeButtonW;
	}

	public int getUpgradeButtonH() {
		return upgradeButtonH;
	}

	public void setVideoControl(boolean isVideoControl) {
		this.isVideoControl = isVideoControl;
	}

	public boolean isVideoControl() {
		return isVideoControl;
	}

	public AllPlayerUpgradeMenuPlayerCustomControl(int playerindex, int id, int width, int height, Player player, int teamId, boolean isVideoControl) {
		this.playerIndex = playerindex;
		this.id = id;
		// The first row becomes the default selection, so a selection exists as soon as row 0 is
		// built.
		if (playerIndex == 0) {
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(this.id);
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(this.playerIndex);
		}
		this.isVideoControl =isVideoControl;
		totalWidth = width;
		totalHeight = height;
		this.player = player;
		this.teamId = teamId;
		// The header row reads no player data, so no positions are computed on this path.
		if (id == -1) {
			name = StringConstant.Name;
		} else {
			name = this.player.getName();
			playerBatttingSkill = this.player.getBattingSkills() + " / " + this.player.getBatStrength();
			playerBowlingSkill = this.player.getBowlingSkills() + " / " + this.player.getBowlingStrength();
			palyerUpgardeLevelIndex = this.player.getUpgradeLevelIndex();
			playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

			batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player).getTiming();

			// x is the left edge of the current column
			float x = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				if (i == 1) {
					// Subtraction binds tighter than >>, so this is (column width - icon width) /
					// 2 plus the column's left edge; a 50 px column, a 30 px icon and x = 10 give
					// 20.
					playerTypeX = (int) (((int) getWidth(percentageArray[i]) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1) + x);
					// Likewise (height - icon height) >> 1 centers the medal vertically.
					playerTypeY = height - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1;
				} else if (i == 3) {
					playerBatSkillX = (int) (((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill) >> 1) + x);
					playerBatSkillY = height - Constants.ARIAL_B.getStringHeight(playerBatttingSkill) >> 1;
				} else if (i == 4) {
					playerBowSkillX = (int) (((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(playerBowlingSkill) >> 1) + x);
					playerBowSkillY = height - Constants.ARIAL_B.getStringHeight(playerBowlingSkill) >> 1;
				} else if (i == 5) {
					barX = (int) (((int) getWidth(percentageArray[i]) - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1) + x);
					barY = height - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1;

					barCollisionX = barX + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
					barCollisionW = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

					// Fill width treats the timing as a percentage: a 200 px clip width and timing
					// 45 give 90 px.
					barCurrentCollisionW = (int) ((barCollisionW * (batsmanSTimming)) / 100.0f);
				} else if (i == 6) {
					// Button centered in the last column; with a 150 px column starting at 850 and
					// a 110 px button, X is 850 + 20 = 870.
					upgradeButtonX = (int) x + ((int) getWidth(percentageArray[i]) - upgradeButtonW >> 1);
					upgradeButtonY = height - upgradeButtonH >> 1;
				}
				// Advances to the next column's left edge; it runs after the branch so that x is
				// the current column's start inside it.
				x += getWidth(percentageArray[i]);
			}

		}
	}

	@Override
	public int getClassCode() {
		return 0;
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
	public void paint(Canvas g, Paint paintObject) {
		// Header row: gray background, the column overlays and a title for columns 2 to 6; columns
		// 0 and 1 get only their overlay.
		if (id == -1) {
			GraphicsUtil.fillRect(0.0F, 0.0F, totalWidth, totalHeight, graybgColor, g, paintObject);

			float x = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				GraphicsUtil.fillRect(x, 0.0F, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);
				switch (i) {
				case 2:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, name, (int) (x + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(name) >> 1), 0, paintObject);
					break;
				case 3:
					Constants.ARIAL_B.setColor(18);

					int batwidth = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
					int batHeight = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1;
					// Icon and label are centered as one group, so the text starts right after the
					// icon.
					int totalwidth = Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS) + batwidth;

					int tempX = (int) (x + ((int) getWidth(percentageArray[i]) - totalwidth >> 1));
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, tempX, batHeight, 0, paintObject);
					tempX += batwidth;

					Constants.ARIAL_B.drawString(g, " " + StringConstant.SKILLS, tempX, (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) >> 1), 0, paintObject);
					break;
				case 4:
					Constants.ARIAL_B.setColor(18);

					batwidth = GGHandler.SMALL_ICON_GG.getFrameWidth(2);
					batHeight = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2) >> 1;
					totalwidth = Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS) + batwidth;

					tempX = (int) (x + ((int) getWidth(percentageArray[i]) - totalwidth >> 1));
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX, batHeight, 0, paintObject);
					tempX += batwidth;

					Constants.ARIAL_B.drawString(g, " " + StringConstant.SKILLS, tempX, (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) >> 1), 0, paintObject);

					break;
				case 5:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.TIMMING, (int) (x + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING) >> 1)),
							(totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING) >> 1), 0, paintObject);
					break;
				case 6:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.Upgrade, (int) (x + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade) >> 1), 0, paintObject);
					break;

				default:
					break;
				}
				x += getWidth(percentageArray[i]);
			}

		} else {

			GraphicsUtil.fillRect(0.0F, 0.0F, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
			// The selected row gets an inner fill inset by offset on every side and a full-size
			// outline.
			if (id == AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()) {
				GraphicsUtil.fillRect(offset, offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), selectionColor, g, paintObject);
				GraphicsUtil.drawRect(0.0F, 0.0F, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g, paintObject);
			}

			float x = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				GraphicsUtil.fillRect(x, 0.0F, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);

				switch (i) {
				case 1:
					GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType, playerTypeX, playerTypeY, 0, paintObject);
					Constants.ARIAL_B.setColor(37);
					// Writes the upgrade level number inside the medal frame's box.
					Constants.ARIAL_B.drawPage(g, "" + palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType),
							272, paintObject);
					if (playUpgradeEffect) {
						// The animation is shared through EffectManager; once it is over the flag
						// drops and the animation is reset, so the next upgrade plays it from the
						// start.
						if (!EffectManager.getInst().getUpgradeSucessFullAnim().isAnimOver()) {
							EffectManager.getInst()
									.getUpgradeSucessFullAnim()
									.render(g, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1), playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1),
											AnimHandler.STARS_ANIM_GROUP, paintObject, false);
						} else {
							playUpgradeEffect = false;
							EffectManager.getInst().getUpgradeSucessFullAnim().reset();
						}
					}
					break;
				case 2:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, name, (int) (x + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name) >> 1), 0, paintObject);
					if (id == AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()) {
						// Marks the selected row with an icon placed after the name.
						GGHandler.SMALL_ICON_GG.DrawFrame(g, 22,
								(int) (x + textPadding * 2) + Constants.ARIAL_B.getStringWidth(name) + textPadding,
								(totalHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);
					}
					break;
				case 3:

					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBatttingSkill, playerBatSkillX, playerBatSkillY, 0, paintObject);
					break;
				case 4:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBowlingSkill, playerBowSkillX, playerBowSkillY, 0, paintObject);
					break;
				case 5:
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 3, barX, barY, 0, paintObject);
					// Draws the empty bar, then redraws the full bar clipped to
					// barCurrentCollisionW so only the timing share shows; restore drops the clip
					// before later columns paint.
					g.save();
					g.clipRect(barCollisionX, barCollisionY, barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH);
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 4, barX, barY, 0, paintObject);
					g.restore();
					break;
				case 6:
					// Video rows show FREE when no upgrade wait remains for the player's team,
					// otherwise the remaining time text; other rows show the Train button.
					if(isVideoControl){
						if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0){
							if (isTrainPressed) {
								g.save();
								// A pressed button is drawn 10 percent larger around its center,
								// and onTrainPressed runs right after, so the action fires on the
								// frame that shows the press.
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
								g.restore();
								onTrainPressed();
							}else{
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
							}
							
						}else{
							if(isTrainPressed){
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),
										Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH,
										offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
								g.restore();
								onTrainPressed();
							}else{
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH,
										offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
							}
							
						}
					}else{
						if (isTrainPressed) {
							g.save();
							g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, 0xFF1F7D2F, 0xFF3C9A3A, g, paintObject);
							g.restore();
							onTrainPressed();
						} else {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, 0xFF1F7D2F, 0xFF3C9A3A, g, paintObject);
						}
					}
					

					break;

				default:
					break;
				}
				x += getWidth(percentageArray[i]);
			}

		}
	}

	@Override
	public void callpointerPressed(int x, int y) {
		if (isTrainPressed)
			return;
		if (id != -1) {
			// Button bounds are relative to this control, so they are shifted by its position to
			// match the coordinates of the press.
			if (com.garlevel.miniframework.Util.isInRect(getX() + upgradeButtonX, getY() + upgradeButtonY, upgradeButtonW, upgradeButtonH, x, y)) {
				isTrainPressed = true;
			}

			// Set for any press in the row, on the button or not.
			isPointerPressed = true;
		}

	}

	@Override
	public void callpointerRealease(int x, int y) {

		if (id != -1 && isPointerPressed) {

			// A tap on the name column of a row that is already selected opens the upgrade menu;
			// the first tap only selects.
			if (id == AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()) {
				int x1 = getX();
				int y1 = getY();

				// Sums the first two column widths to reach the left edge of the name column.
				for (int i = 0; i < 2; i++) {
					x1 += getWidth(percentageArray[i]);
				}

				// tapping the name column of the selected player opens the upgrade menu
				if (com.garlevel.worldofcricket.accessories.Util.isInRect(x1, y1, (int) getWidth(percentageArray[2]), totalHeight, x, y)) {
					onTrainPressed();
				}
			}

			// Every completed tap selects this row; this comes after the check above so that check
			// compares against the previous selection.
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(id);
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(playerIndex);

		}
		// Cleared even when the press did not start on this control.
		isPointerPressed = false;
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	/**
	 * Converts a percentage to pixels; float division keeps fractions, so 17 percent of 1000 is
	 * 170.0.
	 */
	private float getWidth(float per) {
		return (totalWidth * per) / 100;
	}

	/**
	 * Selects this row, clears the pending press so paint stops calling here, hands the player to
	 * UpgradeMenu and changes state.
	 */
	private void onTrainPressed() {
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(id);
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(playerIndex);
		isTrainPressed = false;

		// The video flag is passed as true only while no upgrade wait remains for the team;
		// otherwise the menu opens as a regular upgrade.
		if (isVideoControl() && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {

			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, teamId, isVideoControl());

		} else {

			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, teamId, false);

		}

		// In canvas state 3 the engine state is switched instead of the canvas state.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			WorldOfCricketEngine.setWorldOfCricketEngineState(36);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(23);
		}
	}

	/**
	 * Reloads the cached text, level, medal and timing fill from player so the row shows the
	 * values after an upgrade.
	 */
	private void resetPlayer() {
		name = player.getName();
		playerBatttingSkill = player.getBattingSkills() + " / " + player.getBatStrength();
		playerBowlingSkill = player.getBowlingSkills() + " / " + player.getBowlingStrength();
		palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
		playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);
		batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player).getTiming();
		barCurrentCollisionW = (int) ((barCollisionW * (batsmanSTimming)) / 100.0f);
	}

	/**
	 * Passing true also refreshes the row's data before the effect starts.
	 */
	public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
		this.playUpgradeEffect = playUpgradeEffect;
		if (this.playUpgradeEffect) {
			resetPlayer();
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public Player getPlayer() {
		return player;
	}
}

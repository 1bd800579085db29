/*
 * Draws and handles touches for one row of the bowler-selection list, or for its header row when
 * built with id -1. The constructor fixes the row's text and precomputes each column's position
 * from percentageArray, so paint only draws at stored coordinates; both walk the same seven
 * columns left to right. The current selection lives in the shared BowlerSelection singleton: rows
 * read it to decide highlighting and write it on release or when the train button fires. A press
 * on the train button sets isTrainPressed, and the next paint draws the button enlarged and then
 * calls onTrainPressed, which hands the row to UpgradeMenu and changes the engine state.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class BowlerSelectionPlayerCustomControl extends CustomControl {

	/**
	 * Set from outside through setPlayUpgradeEffect; paint clears it once the star animation over
	 * the medal has finished.
	 */
	boolean playUpgradeEffect = false;
	int graybgColor = 0xFF454A5E;
	int bluebgColor = 0xFF353D6B;
	int selectionColor = 0xFF427ED6;
	int disableColor = 0x60427ED6;
	int outColor = 0xFF454A5E;
	int fgColor = 0xFF000000;
	
	int greyColor = 0x334D4D4D;

	int selectionHighlightColor = 0xFF00FF00;
	
	/**
	 * Column widths as percentages of the row width, summing to 100. Index 1 holds the medal, 2
	 * the name, 3 the bowling style, 4 the skills text, 5 the accuracy bar and 6 the upgrade
	 * button; column 0 gets no content.
	 */
	float[] percentageArray = new float[] { 1, 5, 25, 20, 17, 17, 15 };

	/**
	 * Per-column alpha for the black overlay drawn under each column, giving alternating shaded
	 * stripes; its length drives every column loop, so it must match percentageArray.
	 */
	int[] alphaArray = new int[] { 70, 0, 70, 0, 70, 0, 70 };

	int textPadding = Util.getScaleValue(15, Constants.xScale);

	private int totalWidth, totalHeight;
	private String name, battingStyle;
	private int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
	private int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
	private int upgradeButtonX, upgradeButtonY;
	private int playerTypeX, playerTypeY;
	private int playerSkillX, playerSkillY;
	private int barX, barY;
	/**
	 * Bar clip rectangle in row coordinates; barCurrentCollisionW is the part of barCollisionW
	 * covered by the player's bowling accuracy.
	 */
	private int barCollisionX, barCollisionY, barCollisionW, barCollisionH, barCurrentCollisionW;
	private int offset = Util.getScaleValue(2, Constants.yScale);
	private String playerBatttingSkill = null;
	private int playerMedalType = -1;
	private int bowlingAccuracy = -1;
	int id;
	PlayingPlayer player;
	public boolean isControlSelected;
	boolean isBolwerSelected = false;
	boolean isMaxOverThrown = false;
	int playerIndex = -1;
	/**
	 * Shown as the number on the medal icon and used to pick the medal frame.
	 */
	private int palyerUpgardeLevelIndex = 1;
	boolean isVideoControl = false;
	/**
	 * An id of -1 builds the header row; any other id needs a non-null player, since its fields
	 * are read straight away.
	 */
	public BowlerSelectionPlayerCustomControl(int playerIndex, int id, int width, int height, PlayingPlayer player,boolean isVideoControl) {
		this.playerIndex = playerIndex;
		this.id = id;
		this.totalWidth = width;
		this.totalHeight = height;
		this.player = player;
		this.isVideoControl = isVideoControl;
		if (id == -1) {
			name = StringConstant.Name;
			battingStyle = StringConstant.Bowling_style;
			// Marking the header as unavailable makes callpointerPressed ignore it.
			isBolwerSelected = true;
		} else { 
			
			// A non-zero bowler status marks the row unavailable: it is greyed out and ignores
			// presses.
			if(this.player.getBowlerStatus()!=0){
				isBolwerSelected = true;
			} 
			
			if(this.player.isMaxOverThrown()){
				isMaxOverThrown = true;
			}
			
			// When nothing is selected yet, the first constructed row whose bowler is available
			// and under the over limit selects itself, so construction order decides the default
			// bowler.
			if (BowlerSelection.getInstance().getSelectedPlayerId() == -1 || BowlerSelection.getInstance().getSelectedPlayerIndex() == -1) {
				if (this.player.getBowlerStatus() == 0 && !isMaxOverThrown) {
					BowlerSelection.getInstance().setSelectedPlayerId(this.id);
					BowlerSelection.getInstance().setSelectedPlayerIndex(this.playerIndex);
					setSelected(true);
				}
			}
			
			
			
			this.name = this.player.getName();
			// bowler type 1 is fast, 0 is spin
			if (this.player.getBowlerType() == 1) { 
				if( this.player.isLeftHandBowlerType()) {
					battingStyle ="Left Arm Fast";
				}else {
					battingStyle ="Right Arm Fast";
				}
					
			} else if (this.player.getBowlerType() == 0) {
				
				// Spin detail 0 gives leg spin and any other value gives off spin. A bowler type
				// other than 0 or 1 leaves battingStyle null.
				if(this.player.getSpinDetails() == 0) {
					if( this.player.isLeftHandBowlerType()) {
						battingStyle ="Left Arm Leg Spin";
					}else {
						battingStyle ="Right Arm Leg Spin";
					}
				}else {
					if( this.player.isLeftHandBowlerType()) {
						battingStyle ="Left Arm Off Spin";
					}else {
						battingStyle ="Right Arm Off Spin";
					}
				}
			 
				 
			}
			// Shown in column 4 as skills over strength, for example "72 / 80".
			playerBatttingSkill = this.player.getBowlingSkills() + " / " + this.player.getBowlingStrength();
			
			palyerUpgardeLevelIndex = this.player.getUpgradeLevelIndex();
			playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);
			// Accuracy is read as a percentage, which scales the bar fill below.
			bowlingAccuracy = UpgradeManager.getInst().getBowlingUpgradeLevel(this.player).getBowlingAccuracy();
			float newX = 0;
			// newX builds up the left edge of column i, so each position below is an offset within
			// that column plus its start.
			for (int i = 0; i < alphaArray.length; i++) {

				if (i == 1) {
					// Centres the medal frame in column 1. With a row 1000 wide, column 1 starts
					// at 10 and is 50 wide; a 30-wide icon gives 10 + (50 - 30) / 2 = 20.
					playerTypeX = (int) (((((int) getWidth(percentageArray[i])) - (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType))) >> 1) + newX);
					playerTypeY = (totalHeight - (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType))) >> 1;
					
				} else if (i == 4) {
					playerSkillX =  (int) (((((int) getWidth(percentageArray[i])) - (Constants.ARIAL_B.getStringWidth(playerBatttingSkill))) >> 1) + newX);
					// Shift binds looser than subtraction, so this is (totalHeight - textHeight)
					// >> 1, the same vertical centring as the other columns.
					playerSkillY= totalHeight - (Constants.ARIAL_B.getStringHeight(playerBatttingSkill)) >> 1;
				} else if (i == 5) {
					
					barX = (int) (((((int) getWidth(percentageArray[i]) ) - (GGHandler.SMALL_ICON_GG.getFrameWidth(3))) >> 1) + newX);
					barY = (totalHeight - (GGHandler.SMALL_ICON_GG.getFrameHeight(3))) >> 1;
					 
					// The bowler-selection array gives the fillable area's x and y offset from the
					// bar frame, then its width and height.
					barCollisionX = barX + BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY + BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
					barCollisionW = BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
					
					// For example, accuracy 60 with a collision width of 200 gives a fill 120
					// wide.
					barCurrentCollisionW = (int) ((bowlingAccuracy * barCollisionW) /100f);
				} else if (i == 6 ) {
					// The button is centred horizontally in column 6 and vertically in the row;
					// callpointerPressed hit-tests against these stored values.
					upgradeButtonX = (int) newX + (((int) getWidth(percentageArray[i]) - upgradeButtonW ) >> 1);
					upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;
					
				}

				newX += getWidth(percentageArray[i]);

			}

		}
	}
	
	public int getUpgradeButtonX() {
		return upgradeButtonX;
	}

	public void setVideoControl(boolean isVideoControl) {
		this.isVideoControl = isVideoControl;
	}
	
	public boolean isVideoControl(){
		return isVideoControl;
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

	private String getRightText() {
		if (Constants.English_Selected) {
			return "Right";
		}

		return StringConstant.RIGHT_D;
	}

	private String getLeftText() {
		if (Constants.English_Selected) {
			return "Left";
		}

		return StringConstant.LEFT_D;
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// The header row draws column titles instead of player data, over a plain grey background.
		if (id == -1) {
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, graybgColor, g, paintObject);

			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {

				GraphicsUtil.fillRect(0 + newX, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);

				switch (i) {
				case 2:
					
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, name, (int) (0 + newX) + textPadding, 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(name))) >> 1), 0, paintObject);
					break;
				case 3:
					
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, battingStyle, (int) (0 + newX) + textPadding, 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(battingStyle))) >> 1), 0, paintObject);

					break;
					
				case 4: // skills header

					
					Constants.ARIAL_B.setColor(18);
					 
					// The skills title is an icon followed by text; the pair is measured together
					// so the whole group centres in the column.
					int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(2) ;
					int batY = totalHeight - (GGHandler.SMALL_ICON_GG.getFrameHeight(2)) >> 1 ;
					
					int stringW = (Constants.ARIAL_B.getStringWidth(" "+StringConstant.SKILLS)) +  batW ;
					
					int tempX =   (int) (newX );
					tempX += (((int) getWidth(percentageArray[i]) - stringW ) >> 1);
					
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX, batY , 0, paintObject);
					
					tempX += batW ;
					
					
					Constants.ARIAL_B.drawString(g, " "+StringConstant.SKILLS, tempX , 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(" "+StringConstant.SKILLS))) >> 1), 0, paintObject);
					
					break;
				case 5: // skills bar 
					Constants.ARIAL_B.setColor(18);
					 
					Constants.ARIAL_B.drawString(g, StringConstant.ACCURACY,  (int) (0 + newX)+ 
							( ( (int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.ACCURACY) )>> 1), 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.ACCURACY))) >> 1), 0, paintObject);
					break;
				case 6:
					Constants.ARIAL_B.setColor(18);  
					Constants.ARIAL_B.drawString(g, StringConstant.Upgrade,  (int) (0 + newX)+ 
							( ( (int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade) )>> 1), 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade))) >> 1), 0, paintObject);
					 
					break;

				}

				newX += getWidth(percentageArray[i]);

			}
		} else {

			// Unavailable rows get a blue border around an inset fill: outColor when the bowler
			// has hit the over limit, disableColor otherwise.
			if(isBolwerSelected){
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
				if(isMaxOverThrown){
					GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), outColor, g, paintObject);
				}else{
					GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), disableColor, g, paintObject);
				}
			}else{
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
				// Only the row whose id matches the shared selection gets the selection fill and
				// the highlight outline.
				if (id == BowlerSelection.getInstance().getSelectedPlayerId()) {
	
					GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), selectionColor, g, paintObject);
					GraphicsUtil.drawRect(0, 0, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g, paintObject);
	
				}
			}
			
			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {

				GraphicsUtil.fillRect(0 + newX, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);

				switch (i) {
				
				case 1:
					
					GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType, playerTypeX, playerTypeY, 0, paintObject);
					 
					Constants.ARIAL_B.setColor(37);
					// The upgrade level number is laid out inside the medal icon's bounds.
					Constants.ARIAL_B.drawPage(g, ""+palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType),GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType),  272, paintObject);
					if(playUpgradeEffect){
						// The star animation is centred on the medal. Resetting it once it ends
						// lets a later upgrade play it again from the start.
						if(!EffectManager.getInst().getUpgradeSucessFullAnim().isAnimOver()){
							EffectManager.getInst().getUpgradeSucessFullAnim().render(g,  playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1) , playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1), AnimHandler.STARS_ANIM_GROUP, paintObject, false);
						}else{
							playUpgradeEffect = false;
							EffectManager.getInst().getUpgradeSucessFullAnim().reset();
						}
						
						
					}
					
					
					
					break;
				case 2:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, name, (int) (0 + newX) + textPadding, 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.Name))) >> 1), 0, paintObject);
					 
					// The extra icon after the name appears only on the available row that is
					// currently selected.
					if (!isBolwerSelected && (id == BowlerSelection.getInstance().getSelectedPlayerId()) ) {
						GGHandler.SMALL_ICON_GG.DrawFrame(g, 22, (int)(newX + (textPadding * 2)) + (Constants.ARIAL_B.getStringWidth(name)) +textPadding  , (totalHeight >> 1)- (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1)  , 0);
					}
					break;
				case 3:
					
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, battingStyle, (int) (0 + newX) + textPadding, 0 + ((totalHeight - (Constants.ARIAL_B.getStringHeight(battingStyle))) >> 1), 0, paintObject);
					break; 
				case 4: // skills

					
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBatttingSkill, playerSkillX , playerSkillY, 0, paintObject);
					
					break;
				case 5: // accuracy bar

					
					
					GGHandler.SMALL_ICON_GG.DrawFrame(g,3, barX, barY, 0,paintObject);
					
					// fill drawn only up to the accuracy percentage
					g.save();
					// Clipping to the filled width makes frame 4 show only as far as the accuracy
					// percentage across frame 3.
					g.clipRect(barCollisionX, barCollisionY,barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH );
					GGHandler.SMALL_ICON_GG.DrawFrame(g,4, barX, barY, 0,paintObject);
					g.restore();

					break;
				case 6: 
					if (isVideoControl) {  
						// When the reward handler reports zero for this player's team, the button
						// reads FREE; otherwise it shows the remaining time text from the same
						// handler.
						if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0){
							// A pending press is drawn at 1.1 times size about the button centre
							// inside save/restore, so the scaling does not leak into later
							// drawing; onTrainPressed then runs from within paint.
							if (isTrainPressed) {
								g.save();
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
							if (isTrainPressed) {
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B,47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
								g.restore();
								onTrainPressed();
							}else{
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B,47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
							    paintObject.setAlpha(255);
							    GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
							}
						}
					} else {
						// Non-video rows show the Train label in fixed green shades, pressed or
						// not.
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

				}
				 // Greys out rows that are unavailable or at the over limit.
				 if(isBolwerSelected || isMaxOverThrown){
					 GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1),  greyColor, g, paintObject);
				 }
				

				newX += getWidth(percentageArray[i]);

			}

		}

	}

	@Override
	public int getPreferredHeight() {
		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	boolean isTrainPressed = false;
	boolean isPointerPressed = false;

	@Override
	public void callpointerPressed(int x, int y) {
		// Ignoring presses while a train press is pending stops a second trigger before the next
		// paint handles the first.
		if (isTrainPressed)
			return;

		if(isBolwerSelected)
			return;
		
		if (id != -1) { 
			// Button coordinates are local to the row, so the row's screen position is added
			// before testing the touch.
			if (com.garlevel.miniframework.Util.isInRect(getX() + upgradeButtonX , getY() + upgradeButtonY , upgradeButtonW, upgradeButtonH, x, y)) {
				
				if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					// Both sides of the OR require at least one played match, so the press
					// registers only then, whatever the first-time-user state.
					if(FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getMatchesPlayed() >= 1  || FtueManager.getInstance().getMatchesPlayed() >= 1){
						isTrainPressed = true;
					}
				} else {
					CricketGameActivity.DisplayMsg("Can not trained player in Multiplayer mode");
				}
			}
			// Set for any press that reaches an available data row; callpointerRealease acts only
			// after this.
			isPointerPressed = true;

		}

	}

	@Override
	public void callpointerRealease(int x, int y) {

		if (id != -1) {
			
			// Disabled and header rows never set isPointerPressed, so a release on them changes
			// nothing.
			if(isPointerPressed){
				
				if(!isBolwerSelected){
					// Releasing inside the name column of the row that is already selected opens
					// the upgrade menu, outside multiplayer.
					if(id == BowlerSelection.getInstance().getSelectedPlayerId()){
						int newX = getX();
						int newY = getY();
						
						// Adds the widths of columns 0 and 1 to reach the left edge of the name
						// column.
						for (int i = 0; i < 2; i++) {
							newX += getWidth(percentageArray[i]);
						}
						
						
						if (com.garlevel.worldofcricket.accessories.Util.isInRect(newX, newY, (int) getWidth(percentageArray[2]), totalHeight, x, y)) {
							if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
								onTrainPressed();
							}
						}
					}
				}
				
				
				// A release selects this row unless its bowler has reached the over limit.
				if(!isMaxOverThrown){
					BowlerSelection.getInstance().setSelectedPlayerId(id);
					BowlerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
				}
				
			}
		}
		// Cleared on every release so the next release needs a fresh press.
		isPointerPressed = false;

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	/**
	 * Converts a column percentage into pixels, for example 25 percent of 1000 is 250.
	 */
	private float getWidth(float per) {

		return (totalWidth * per) / 100;
	}
	
	/**
	 * Opening the upgrade menu also makes this row the selected bowler, unless the bowler has
	 * reached the over limit.
	 */
	private void onTrainPressed(){
		if(!isMaxOverThrown){
			BowlerSelection.getInstance().setSelectedPlayerId(id);
			BowlerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
		}
		// Clearing the flag here stops paint from calling this method again on the next frame.
		isTrainPressed = false;
		// The video flag goes to UpgradeMenu only when this is a video row and the handler reports
		// zero for the team; otherwise false is passed.
		if(isVideoControl() && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0 ){
			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex,isVideoControl);
		}else{
			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex,false);			
		}
		// switch to the upgrade menu
		WorldOfCricketEngine.setWorldOfCricketEngineState(36);
	}

	/**
	 * Starts the star animation over the medal on the next paint.
	 */
	public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
		this.playUpgradeEffect = playUpgradeEffect;
	}
	public int getPlayerIndex() {
		return playerIndex;
	}
}

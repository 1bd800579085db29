/*
 * Draws one row of a batsman selection table and handles the touches on that row. A row built with
 * id -1 is the header, which paints column titles. Any other id paints one player across seven
 * columns: medal and upgrade level, name, batting hand, skills, a timing bar and an upgrade
 * button. Column widths are percentages of the row width. The constructor precomputes where the
 * player cells go, paint reads those positions every frame, and the pointer methods read and write
 * the selected player id and index held by the PlayerSelection singleton. A press on the button
 * only sets a flag; the next paint draws the button enlarged and then opens the upgrade screen.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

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

public class PlayerSelectionPlayerCustomControl extends CustomControl {

    /**
     * -1 marks the header row. Any other value is compared with PlayerSelection's selected id to
     * decide the highlight and the marker icon.
     */
    int id;
    private int totalWidth;
    private int totalHeight;
    
    int graybgColor = 0xff454a5e;
    int bluebgColor = 0xff353d6b;
    int selectionColor = 0xff427ed6;
    int disableColor =  0x60427ed6;
    int outColor = 0xff454a5e;
    int selectionHighlightColor = 0xFF00FF00;
    int greyColor = 0x334d4d4d;
    /**
     * Column widths as percentages of totalWidth, left to right. They sum to 100, so the columns
     * fill the row; with a width of 1000 they are 10, 50, 250, 200, 170, 170 and 150 wide. The
     * loops run over alphaArray's length but index this array, so both must keep the same length.
     */
    float percentageArray[] = { 1, 5, 25, 20, 17, 17, 15 };
    /**
     * Alpha of the black overlay painted over each column, which gives alternating shaded and
     * clear stripes.
     */
    int alphaArray[] = { 70, 0, 70, 0, 70, 0, 70 };
    int fgColor = 0xff000000;
    private String name;
    private String battingStyle;
    int textPadding = Util.getScaleValue(15, Constants.xScale);
    public boolean isControlSelected;

    private int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
    private int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
    /**
     * Local to this control, not screen coordinates. They are set only for player rows, so the
     * header keeps 0.
     */
    private int upgradeButtonX, upgradeButtonY;
    private int offset = Util.getScaleValue(2, Constants.yScale);
    /**
     * Width of the visible, filled part of the timing bar, derived from barCollisionW and the
     * timing value.
     */
    private int barCurrentCollisionW;
    private int playerTypeX, playerTypeY, playerSkillY, playerSkillX;
    private int barX;
    private int barY;
    private int barCollisionX;
    private int barCollisionY;
    private int barCollisionH;
    private int barCollisionW;
    /**
     * Header rows keep these defaults because the constructor fills them only for player rows.
     */
    private String playerBatttingSkill = null;
    private int playerMedalType = -1;
    private int batsmanSTimming = -1;
    PlayingPlayer player;
    /**
     * Set by callpointerPressed on a button hit and cleared by onTrainPressed during the next
     * paint. While it is set, further presses are ignored.
     */
    boolean isTrainPressed = false;
    /**
     * True for the header and for any player whose status is not 0. Such rows are drawn dimmed and
     * are never stored as the selection on release.
     */
    boolean isPlayerSelected = false;
    /**
     * Lets a release act only after a press on this same row.
     */
    boolean isPointerPressed = false;
    int playerIndex = -1;
    /**
     * Chooses the FREE/timer button instead of the Train button, and decides what onTrainPressed
     * passes to the upgrade menu.
     */
    boolean isVideoControl = false;

    public PlayerSelectionPlayerCustomControl(int playerIndex, int id, int totalWidth, int totalHeight, PlayingPlayer player, boolean isVideoControl) {
         this.playerIndex = playerIndex;
        this.id = id;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.player = player;
        this.isVideoControl = isVideoControl;
        if (id == -1) {
            name = StringConstant.Name;
            battingStyle = StringConstant.Batting_style;
            isPlayerSelected = true;
        } else {
            // Any non-zero status makes the row unselectable; status 2 additionally marks it out.
            if(this.player.getCurrentPlayerStatus() != 0)
               isPlayerSelected = true;
            
            if(this.player.getCurrentPlayerStatus() == 2)
                isPlayerOut = true;
            
            // The first status-0 row built while nothing is selected becomes the default
            // selection.
            if((PlayerSelection.getInstance().getSelectedPlayerId()==-1 || PlayerSelection.getInstance().getSelectedPlayerIndex()==-1) && this.player.getCurrentPlayerStatus() == 0){
                PlayerSelection.getInstance().setSelectedPlayerId(this.id);
                PlayerSelection.getInstance().setSelectedPlayerIndex(this.playerIndex);
                setSelected(true);
            }
            name = this.player.getName();
            // Hand 0 is right and 1 is left. Any other value leaves battingStyle null.
            if(this.player.getHand() == 0){
                battingStyle = StringConstant.Right_Hand;
            }else if(this.player.getHand() == 1){
                battingStyle = StringConstant.Left_Hand;
            }
            // Shown as one string in the skills column and also measured below to centre it.
            playerBatttingSkill = this.player.getBattingSkills() + " / " + this.player.getBatStrength();
            palyerUpgardeLevelIndex = this.player.getUpgradeLevelIndex();
            // The medal frame index comes from the upgrade level, and paint draws the level number
            // over that frame.
            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);
            // Used as a percentage of the bar's collision width when the fill is clipped.
            batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player).getTiming();
            // newX accumulates each column's left edge so the cells can be centred inside their
            // own column.
            float newX = 0;
            for (int i = 0; i < alphaArray.length; i++) {
                if (i == 1) {
                    // Subtraction binds tighter than >>, so this halves the spare width of the
                    // column before adding its left edge.
                    playerTypeX = (int) ((((int) getWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1) + newX);
                    playerTypeY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1);
                } else if (i == 4) {
                    playerSkillX = (int) ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill) >> 1) + newX);
                    playerSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill) >> 1);
                } else if (i == 5) {
                    barX = (int) ((((int) getWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1) + newX);
                    barY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1);
                    // The collision array gives the bar's fill area as offsets and size relative
                    // to the bar frame's top-left corner.
                    barCollisionX = barX + PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
                    barCollisionY = barY + PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
                    barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
                    barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
                    // For example, a collision width of 200 with timing 45 gives a fill 90 wide.
                    barCurrentCollisionW = (int) (barCollisionW * batsmanSTimming / 100f);
                } else if (i == 6) {
                    // Example: with a row 1200 wide, column 6 starts at 1020 and is 180 wide; a
                    // 170-wide button gives 1020 + (10 >> 1) = 1025.
                    upgradeButtonX = (int) newX + ((((int) getWidth(percentageArray[i])) - upgradeButtonW) >> 1);
                    upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;
                }
                newX = newX + getWidth(percentageArray[i]);
            }

        }

    }
/**
 * Takes effect on the next paint of column 6 and the next onTrainPressed.
 */
public void setVideoControl(boolean isVideoControl){
    this.isVideoControl = isVideoControl;
}
public boolean isVideoControl(){
    return isVideoControl;
}
    /**
     * These button bounds are local to the control; add getX() and getY() to compare them with
     * screen touches.
     */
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

    @Override
    public int getClassCode() {
        return 0;
    }

    /**
     * The header draws a grey background and column titles; player rows draw state backgrounds,
     * then each column's stripe and content.
     */
    public void paint(Canvas g, Paint paintObject) {
        if (id == -1) {
            GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, graybgColor, g, paintObject);

            float newX = 0;
            for (int i = 0; i < alphaArray.length; i++) {
                // The stripe is drawn before the column's content, so the text and icons stay on
                // top of it.
                GraphicsUtil.fillRect(newX + 0, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);
                switch (i) {
                    case 2:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(g, name, (int)(newX + 0 + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(name) >> 1) + 0, 0,paintObject);
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(g, battingStyle, (int)(newX + 0  + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle) >> 1) + 0, 0,paintObject);
                        break;
                        case 4:
                        Constants.ARIAL_B.setColor(18);
                            int batW, batH, skillW;
                            batW = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
                            batH = GGHandler.SMALL_ICON_GG.getFrameHeight(0);
                            int batX, batY;
                            batY = (totalHeight - batH) >> 1;
                            skillW = Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS);
                            // bat icon and skills label are centred together in the column
                            batX = (int) (newX + 0 + ((((int) getWidth(percentageArray[i])) - (batW + skillW)) >> 1));
                            GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, batX, batY, 0,paintObject);
                            batX += batW;
                            Constants.ARIAL_B.drawString(g, StringConstant.SKILLS, batX, (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) >> 1) + 0, 0,paintObject);
                        break;
                        case 5:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(g, StringConstant.TIMMING, (int)(newX + 0  + ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING)) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING) >> 1) + 0, 0,paintObject);
                        break;
                        case 6:
                        Constants.ARIAL_B.setColor(18);
                      Constants.ARIAL_B.drawString(g, StringConstant.Upgrade, (int)(newX + 0+ ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade)) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade) >> 1) + 0, 0,paintObject);
                        break;  
                }
                newX = newX + getWidth(percentageArray[i]);
            }

        } else {
            // The inner fill stops short of the last column, so the button column keeps the plain
            // blue background. Out players get opaque grey, other rows translucent blue.
            if (isPlayerSelected) {
                GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);                
                if(isPlayerOut)
                   GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1) - (getWidth(percentageArray[percentageArray.length-1])), getPreferredHeight() - (offset << 1), outColor, g,paintObject);
                else
                    GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1) - (getWidth(percentageArray[percentageArray.length-1])), getPreferredHeight() - (offset << 1), disableColor, g,paintObject);
            } else {

                GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
                // Only the currently selected, selectable row gets the solid fill and the green
                // outline.
                if (id == PlayerSelection.getInstance().getSelectedPlayerId()) {
                    GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), selectionColor, g,paintObject);
                    GraphicsUtil.drawRect(0, 0, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g,paintObject);
                }
            }

            float newX = 0;
            int xPosition = 0;
            for (int i = 0; i < alphaArray.length; i++) {
                GraphicsUtil.fillRect(newX + 0, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);                
                switch (i) {
                    case 1:
                        GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType, playerTypeX, playerTypeY, 0,paintObject);
                        Constants.ARIAL_B.setColor(37);
                        // The level number is laid out within the medal frame's bounds, so it sits
                        // on the icon.
                        Constants.ARIAL_B.drawPage(g, "" + "" + palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType), 272, paintObject);
                        // The stars animation plays until it ends. Then the flag is cleared and
                        // the shared animation reset, so it plays once per
                        // setPlayUpgradeEffect(true).
                        if(playUpgradeEffect){
                            if(!EffectManager.getInst().getUpgradeSucessFullAnim().isAnimOver()){
                                EffectManager.getInst().getUpgradeSucessFullAnim().render(g, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)>>1), playerTypeY+ (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)>>1), AnimHandler.STARS_ANIM_GROUP, paintObject, false);
                            } else {
                                playUpgradeEffect = false;
                                EffectManager.getInst().getUpgradeSucessFullAnim().reset();
                            }
                        }
                        break;
                    case 2:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(g, name, (int)(newX + 0+ textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name) >> 1) + 0, 0,paintObject);
                        // A marker icon after the name appears only on the selectable row that is
                        // currently selected.
                        if(!isPlayerSelected && id == PlayerSelection.getInstance().getSelectedPlayerId())
                            GGHandler.SMALL_ICON_GG.DrawFrame(g, 22, (int)(newX + textPadding*2) + Constants.ARIAL_B.getStringWidth(name)+ textPadding, ((totalHeight>>1)-(GGHandler.SMALL_ICON_GG.getFrameHeight(22)>>1)), 0);
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(g, battingStyle, (int)(newX + 0+ textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle) >> 1) + 0, 0,paintObject);
                        break;
                    case 4:
                        Constants.ARIAL_B.setColor(37);
                        xPosition = playerSkillX;
                        Constants.ARIAL_B.drawString(g, playerBatttingSkill, xPosition, playerSkillY, 0,paintObject);
                        break;
                     case 5:
                        // Frame 3 is drawn whole, then frame 4 is drawn clipped to the fill width.
                        // save/restore drops the clip, so later drawing is not cut off.
                        GGHandler.SMALL_ICON_GG.DrawFrame(g, 3, barX, barY, 0,paintObject);
                        g.save();                        
                        g.clipRect(barCollisionX, barCollisionY, barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH);
                        GGHandler.SMALL_ICON_GG.DrawFrame(g, 4, barX, barY, 0,paintObject);
                        g.restore();
                        break;                    
                    case 6:
                        if(isVideoControl){
                            // With zero upgrades remaining for this team id the button reads FREE;
                            // otherwise it shows the remaining time text.
                            if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player))==0){
                              // A pending press draws the button scaled 1.1 about its centre for
                              // this frame, then acts on the press through onTrainPressed.
                              if (isTrainPressed) {
                            g.save();
                            g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g,paintObject);
                            paintObject.setAlpha(255);
                            GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
                            g.restore();
                            onTrainPressed();
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g,paintObject);
                            paintObject.setAlpha(255);
                            GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
                        }                            
                        } else {
                          if (isTrainPressed) {
                            g.save();
                            g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                            GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47 ,upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g,paintObject);
                            paintObject.setAlpha(255);
                            GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
                            g.restore();
                            onTrainPressed();
                        } else {
                            GraphicsUtil.fillDoubleRectWithText( UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g,paintObject);
                            paintObject.setAlpha(255);
                            GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
                        }
                        }
                        } else {
                        // The non-video variant uses the Train label with its own fixed colours,
                        // and the press is handled the same way.
                        if (isTrainPressed) {
                            g.save();
                            g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24,upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, -14713553, -12805574, g,paintObject);
                            g.restore();
                            onTrainPressed();
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, -14713553, -12805574, g,paintObject);
                        }
                        }
                        break;
                }
                // Drawn over the whole row after each column, so it lies above that column's
                // content, including the button.
                if (isPlayerSelected) {
                    GraphicsUtil.fillRect(0 + offset, 0 + offset, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), greyColor, g,paintObject);
                }
                newX = newX + getWidth(percentageArray[i]);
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

    /**
     * Only records the press; selection and opening the upgrade screen happen on release or on the
     * next paint.
     */
    public void callpointerPressed(int x, int y) {
        if (isTrainPressed) {
            return;
        }
        if (id == -1) {

        } else {
            // The button bounds are local, so the control's position is added before testing the
            // touch point.
            if (com.garlevel.miniframework.Util.isInRect(getX()+ upgradeButtonX, getY() + upgradeButtonY, upgradeButtonW, upgradeButtonH, x, y)) {
              if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){  
                  // The first operand also requires matchesPlayed >= 1, so the whole test comes
                  // down to at least one match played.
                  if(FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getMatchesPlayed()>=1 || FtueManager.getInstance().getMatchesPlayed()>=1)
                    isTrainPressed = true;
              } else {
                 CricketGameActivity.DisplayMsg("Can not trained player in Multiplayer mode");
              }
            }
            // Set even when the button is missed, so a release anywhere on the row can still
            // select it.
            isPointerPressed = true;
        }
    }

    /**
     * A release on a selectable row stores it as the selection. If that row was already selected
     * and the release lands in its name column, the upgrade screen also opens.
     */
    public void callpointerRealease(int x, int y) {
        if (id != -1 && isPointerPressed && !isPlayerSelected) {
            if(id == PlayerSelection.getInstance().getSelectedPlayerId()){
            int tempX = getX();
            int tempY = getY();
            int tempH = totalHeight;
            // skip the first two columns to reach the name column
            for (int i = 0; i < 2; i++) {
                tempX = (int) (tempX + getWidth(percentageArray[i]));
            }

            // Name column width, for example 250 in a row 1000 wide.
            int tempW = (int) getWidth(percentageArray[2]);
            if (com.garlevel.worldofcricket.accessories.Util.isInRect(tempX, tempY, tempW, tempH, x, y)) {
                if(!MultiplayerHandler.getInstance().isInMultiplaerMode())
                      onTrainPressed();
            }
            
        }
        // Stored after the name-column check, so that check compares against the selection made by
        // an earlier tap.
        if(!isPlayerSelected){
        PlayerSelection.getInstance().setSelectedPlayerId(id);
        PlayerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
        }
        }
        // Cleared on every release, so a later release without a new press does nothing.
        isPointerPressed = false;
    }

    public void callpointerDragged(int x, int y) {

    }

    /**
     * Converts a percentage to pixels; 1000 * 25 / 100 = 250.
     */
    private float getWidth(float per) {
        return (totalWidth) * per / 100;

    }
    /**
     * Field initializers run before the constructor body, so the constructor's assignments
     * override these defaults even though they are declared further down.
     */
    boolean isPlayerOut = false;
    private int palyerUpgardeLevelIndex = 1;

    /**
     * Clears the pending press first, so the next paint draws the button normally.
     */
    private void onTrainPressed() {
        isTrainPressed = false;
        // The video flag reaches the upgrade menu only when this is a video row with zero upgrades
        // remaining for the team id; every other case passes false.
        if(isVideoControl() && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player))== 0){
            UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, isVideoControl);
        } else {
        UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, false);
        }
        WorldOfCricketEngine.setWorldOfCricketEngineState(36);        
    }
    
    boolean playUpgradeEffect = false;
    /**
     * Starts the stars animation over the medal; paint clears the flag once the animation ends.
     */
    public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
        this.playUpgradeEffect = playUpgradeEffect;
    }
    

}

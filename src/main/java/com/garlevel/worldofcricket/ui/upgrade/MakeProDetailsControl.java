/*
 * Draws a panel with the current player's batting and bowling figures and an unlock message. Each
 * row measures its icon, the skills-plus-slash text, the strength text and "100", then centres
 * them using the width left over. It fills a black rounded box, draws the icon, and draws the
 * three strings left to right, moving tempX by each string's width. tempY is a cursor moving down
 * the panel, and both the panel width and the message position change when the resource directory
 * is "lres".
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

public class MakeProDetailsControl extends CustomControl {


	/**
	 * controlWidth_L is used only when the resource directory is "lres", and the choice is made in
	 * getPreferredWidth.
	 */
	int controlWidth = Util.getScaleValue(250, Constants.xScale);
	int controlWidth_L = Util.getScaleValue(300, Constants.xScale);
	int controlHeight = Util.getScaleValue(150, Constants.yScale);
	int verticlePadding = Util.getScaleValue(10, Constants.yScale);
	int horPadding = Util.getScaleValue(10, Constants.yScale);
	
	int skillsCount = 0;
	
	
	
	public void setSkillsCount(int count) {
		this.skillsCount = count;
		
	}

	

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		// tempY is the running top of the next element, starting one padding below the control's
		// top.
		int tempY = verticlePadding;
		
		int widthBatIcon = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
		Constants.ARIAL_B.setColor(33);
		// Each string is measured after setting the same colour index it is drawn with later, so
		// measuring and drawing use the same font state.
		int widthBatSkill = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBattingSkills()+"/");
		Constants.ARIAL_B.setColor(46); 
		int widthStrenghtBatSkill = Constants.ARIAL_B.getStringWidth(""+UpgradeMenu.getInstance().getPlayer().getBatStrength());
		Constants.ARIAL_B.setColor(60);
		int widthHundrd = Constants.ARIAL_B.getStringWidth("100");
		// This is the free width: preferred width minus the icon, the three strings and four
		// paddings. For example, with width 250, content 150 and padding 10, 250 minus 190 leaves
		// 60, so the row starts at x 30.
		int diffeernceX =getPreferredWidth() -( widthBatIcon+ widthBatSkill+widthStrenghtBatSkill+widthHundrd+(horPadding<<2));
		// fill rectangle
		int tempX = diffeernceX >>1;
		paintObject.setColor(-16777216);
		// The box is one padding wider than the measured row and two text lines tall. The text is
		// then drawn one text height down, in the middle of the box, and the icon is centred on
		// that line.
		GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, widthBatIcon+ widthBatSkill+widthStrenghtBatSkill+widthHundrd+(horPadding<<2) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paintObject);
		// bat icon
		
		
		
		GGHandler.SMALL_ICON_GG.DrawFrame(g,0 ,tempX ,tempY +Constants.ARIAL_B.getStringHeight("0983/")-(GGHandler.SMALL_ICON_GG.getFrameHeight(0)>>1) ,0);
		// batting skill
		tempX+=GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding;
		Constants.ARIAL_B.setColor(33); 
		// tempX has already moved past the icon and one padding, so the skills text starts right
		// after the icon. The strength text and "100" then follow with no gap.
		Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBattingSkills()+"/",tempX , tempY+ Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		// strength skill
		tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBattingSkills()+"/");
		Constants.ARIAL_B.setColor(46); 
		Constants.ARIAL_B.drawString(g, ""+UpgradeMenu.getInstance().getPlayer().getBatStrength(),tempX , tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		// hundred
		tempX += Constants.ARIAL_B.getStringWidth(""+UpgradeMenu.getInstance().getPlayer().getBatStrength());
		Constants.ARIAL_B.setColor(60);
		Constants.ARIAL_B.drawString(g, "100",tempX , tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		
		//bowling skill
		widthBatIcon = GGHandler.SMALL_ICON_GG.getFrameWidth(2);
		Constants.ARIAL_B.setColor(33);
		// The bowling row repeats the batting measurement with frame 2 and the bowling values. Its
		// start x is worked out again, so the two rows are centred on their own.
		widthBatSkill = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingSkills()+"/");
		Constants.ARIAL_B.setColor(46); 
		widthStrenghtBatSkill = Constants.ARIAL_B.getStringWidth(""+UpgradeMenu.getInstance().getPlayer().getBowlingStrength());
		Constants.ARIAL_B.setColor(60);
		widthHundrd = Constants.ARIAL_B.getStringWidth("100");
		tempX = (getPreferredWidth() -( widthBatIcon+ widthBatSkill+widthStrenghtBatSkill+widthHundrd+(horPadding<<2)) )>>1 ;
		
		// The second row starts one padding plus the batting icon's height below the first, not
		// below the box.
		tempY +=verticlePadding+GGHandler.SMALL_ICON_GG.getFrameHeight(0);
		// fill rectangle
		
		paintObject.setColor(-16777216);
		GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, widthBatIcon+ widthBatSkill+widthStrenghtBatSkill+widthHundrd+(horPadding<<2) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paintObject);
		// bowl icon
		
		GGHandler.SMALL_ICON_GG.DrawFrame(g, 2,tempX ,tempY +Constants.ARIAL_B.getStringHeight("0983/")-(GGHandler.SMALL_ICON_GG.getFrameHeight(2)>>1) ,0);
		// bowling skill
		tempX+=GGHandler.SMALL_ICON_GG.getFrameWidth(2) + horPadding;
		Constants.ARIAL_B.setColor(33); 
		Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBowlingSkills()+"/",tempX , tempY+ Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		// strength skill
		tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingSkills()+"/");
		Constants.ARIAL_B.setColor(46); 
		Constants.ARIAL_B.drawString(g, ""+UpgradeMenu.getInstance().getPlayer().getBowlingStrength(),tempX , tempY+ Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		// hundred
		tempX += Constants.ARIAL_B.getStringWidth(""+UpgradeMenu.getInstance().getPlayer().getBowlingStrength());
		Constants.ARIAL_B.setColor(60);
		Constants.ARIAL_B.drawString(g, "100",tempX , tempY+ Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
		
		
		// The cursor moves past the bowling row by the height of frame 2 plus one padding.
		tempY +=verticlePadding+GGHandler.SMALL_ICON_GG.getFrameHeight(2);
		Constants.ARIAL_B.setColor(60);
		Constants.ARIAL_B.drawString(g, "", getPreferredWidth()>>1, tempY + (Constants.ARIAL_B.getStringHeight("+5 skills")>>1), 272, paintObject);
		
		// One padding and one line of text height are reserved before the unlock message.
		tempY += verticlePadding+Constants.ARIAL_B.getStringHeight("+5 skills");
		
		// On "lres" one padding is taken back, which moves the unlock message up.
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			tempY-=verticlePadding;
		}
		
		
		Constants.ARIAL_B.setColor(43);
		// The message is centred horizontally, with its vertical position at tempY plus half its
		// own text height.
		Constants.ARIAL_B.drawString(g, StringConstant.Unlock_player_full_skils, getPreferredWidth()>>1, tempY + (Constants.ARIAL_B.getStringHeight(StringConstant.Unlock_player_full_skils)>>1), 272, paintObject);
		
		
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		// The directory is checked on every call, so paint and layout always use the same width
		// for the current resources.
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			return controlWidth_L;
		}
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
}

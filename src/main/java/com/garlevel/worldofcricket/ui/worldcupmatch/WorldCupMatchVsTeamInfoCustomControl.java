/*
 * Lays out two team flags side by side, with VS between them and each country name centred under
 * its flag. reset orders the teams so the user's country sits on the left and may update the
 * global country ids. It also precomputes the size and name positions that paint and the
 * preferred-size getters read, so it must run before either. When both ids are equal, paint draws
 * one flag with a winner label instead, and it draws only when the identifier is 1303.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;

public class WorldCupMatchVsTeamInfoCustomControl extends CustomControl {

    private int	preferWidth;
    private int preferHeight;
    
    private int flagHeight;
    private int flagWidth;
    private int offset;
    
    private String userTeamName;
    private int userTeamNameX;
    private int userTeamNameY;
    
    private String oppTeamName;
    private int oppTeamNameX;
    private int oppTeamNameY;

	int userTeamId=0;
	int OppTeamId =0;

	public WorldCupMatchVsTeamInfoCustomControl(int id, int identifier) {
		super(id);
		this.setIdentifier(identifier);
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * For example, with USER_COUNTRY_ID 5, reset(3, 5) stores 5 as user and 3 as opponent. If
	 * neither id equals USER_COUNTRY_ID, the pair is still swapped.
	 */
	public void reset(int userTeamId, int OppTeamId) {
		
		// keep the user's country on the left side
		if (Constants.USER_COUNTRY_ID == userTeamId) {

			this.userTeamId = userTeamId;
			this.OppTeamId = OppTeamId;

		} else {

			this.userTeamId = OppTeamId;
			this.OppTeamId = userTeamId;
		}

		// Equal ids mark the single-winner case, so the global ids are left as they were.
		if (userTeamId != OppTeamId) {
			Constants.USER_COUNTRY_ID = this.userTeamId;
			Constants.OPP_COUNTRY_ID = this.OppTeamId;
		}
		
		flagHeight = Constants.FLAG_HEIGHT;
		flagWidth = Constants.FLAG_WIDTH;
		
		userTeamName = PlayerManager.getCountryName(this.userTeamId);
		oppTeamName = PlayerManager.getCountryName(this.OppTeamId);

		Constants.ARIAL_B.setColor(18);
		// The width holds two flags plus a gap of 70% of a flag width, so FLAG_WIDTH 100 gives
		// 270.
		preferWidth = (flagWidth<<1) + (Constants.FLAG_WIDTH*70/100);
		offset = Util.getScaleValue(10, Constants.yScale);
		preferHeight = flagHeight+ offset + Constants.ARIAL_B.getFontHeight();
		
		// Centres the user name under the left flag: a flag of 100 and a name of 40 give x 30.
		userTeamNameX = (flagWidth - Constants.ARIAL_B.getStringWidth(userTeamName))>>1;
		oppTeamNameY = userTeamNameY = flagHeight + offset ;
		// Centres the opponent name under the right flag: preferWidth 270, flag 100 and a name of
		// 40 give 170 + 30 = 200.
		oppTeamNameX = (preferWidth - flagWidth)+((flagWidth - Constants.ARIAL_B.getStringWidth(oppTeamName))>>1);
	}
	
	@Override
	public void paint(Canvas g, Paint p) {
		if (getIdentifier() == 1303) {

			if(userTeamId==OppTeamId) {

				GraphicsUtil.drawBitmap(g,PlayerManager.getFlagImage(userTeamId), (getPreferredWidth()>>1), (offset<<2) +(getPreferredHeight()>>1), 80, p);

				Constants.ARIAL_B.setColor(54);
				Constants.ARIAL_B.drawString(g, StringConstant.WINNER_small, preferWidth>>1, offset, 272, p);

				return;
			}
			
			GraphicsUtil.drawBitmap(g,PlayerManager.getFlagImage(userTeamId), 0, 0, 0 , p);
			
			GraphicsUtil.drawBitmap(g,PlayerManager.getFlagImage(OppTeamId), preferWidth, 0, 6 , p);

			Constants.ARIAL_B.setColor(54);
			Constants.ARIAL_B.drawString(g, StringConstant.VS, preferWidth>>1, Constants.FLAG_HEIGHT>>1, 272, p);
			
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawString(g, userTeamName,userTeamNameX, userTeamNameY, 0, p);
			Constants.ARIAL_B.drawString(g, oppTeamName, oppTeamNameX, oppTeamNameY, 0, p);
		}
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
	
	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}
	
	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}
}

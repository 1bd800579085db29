/*
 * Draws one row of a standings table over an animation frame, either as a header when its id is -1
 * or as one team's statistics otherwise. The constructor copies the six column rectangles and, for
 * team rows, takes a snapshot of the team's figures. paint renders the animation centred in the
 * row and then draws each value in its column rectangle, measured from that centre.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Team;

public class StandingsMenuCustomCtrl extends CustomControl {

	private int preferWidth;
	private int preferHeight;


	/**
	 * Column rectangles are held as offsets from the animation's centre: x, y, width and height.
	 */
	int[] countryNameRect = new int[4];
	int[] matchRect = new int[4];
	int[] winRect = new int[4];
	int[] loseRect = new int[4];
	int[] tieRect = new int[4];
	int[] pointsRect = new int[4];
	ENAnimation anim = null;

	int id;
	int x, y;
	int animX, animY;

	private String countryName;
	private int totalMatch;
	private int winMatch;
	private int loseMatch;
	private int tieMatch;
	private int totalPoints;

	

	/**
	 * The preferred size comes from the caller, and team must be non-null whenever id is not -1,
	 * since its getters are called.
	 */
	public StandingsMenuCustomCtrl(int id, int totalWidth, int totalHeight, int[] _countryNameRect, int[] matchRect, int[] winRect, int[] loseRect, int[] tieRect,
			int[] pointsRect, Team team) {
		setBorderColor(0xffffffff);
		setSelectable(false);
		setClipData(true);
		this.id = id;
		this.preferWidth = totalWidth;
		this.preferHeight = totalHeight;
		x = getX();
		y = getY();
		// The animation is drawn at the row's centre, e.g. a 600 by 80 row at x = 0, y = 0 puts it
		// at (300, 40).
		animX = x + (preferWidth >> 1);
		animY = y + (preferHeight >> 1);
		// The values are copied, so the caller can refill its arrays for other rows without
		// changing this one.
		for (int index = 0; index < 4; index++) {
			countryNameRect[index] = _countryNameRect[index];
			this.matchRect[index] = matchRect[index];
			this.winRect[index] = winRect[index];
			this.loseRect[index] = loseRect[index];
			this.tieRect[index] = tieRect[index];
			this.pointsRect[index] = pointsRect[index];

		}
		// Header rows use the title animation and team rows the info animation; in both, layer 1
		// is hidden before drawing.
		if(id==-1){
			anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(StandingsMenu.ANIM_ID_FOR_TITLE);
			((ENLayer) anim.getLayers().elementAt(1)).setVisible(false);
		
		}else{
			anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(StandingsMenu.ANIM_ID_FOR_INFO);
			((ENLayer) anim.getLayers().elementAt(1)).setVisible(false);
			// Figures are read once here, so later results appear only in newly built rows.
			countryName=PlayerManager.getCountryName( team.getCountryId());
			totalMatch=team.getMatchesPlayed();
			winMatch=team.getMatchesWon();
			loseMatch=team.getMatchesloss();
			tieMatch=team.getMatchesTied();
			totalPoints=team.getPoints();
		}



	}

	public void load() {
		

	}

	@Override
	public void callpointerPressed(int _x, int _y) {

	}

	@Override
	public void callpointerRealease(int _x, int _y) {

	}

	@Override
	public void callpointerDragged(int _x, int _y) {
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

    // The frame is drawn first so the text lands on top of it.
    anim.render(canvas, animX, animY, AnimHandler.FIXTURE_ANIM_GROUP, paint, true);
    if(id!=-1){
    	Constants.ARIAL_B.setColor(24);
    	// Numbers become strings by concatenation, and each value goes into its own column rect,
    	// offset from the animation centre.
    	Constants.ARIAL_B.drawPage(canvas, countryName, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2], countryNameRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, totalMatch + "", animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, winMatch + "", animX + winRect[0], animY + winRect[1], winRect[2], winRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, loseMatch + "", animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, tieMatch + "", animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, totalPoints + "", animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3],  272, paint);
    }else{
    	 
    	Constants.ARIAL_B.setColor(24);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.NAME, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2], countryNameRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_M, animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_W, animX + winRect[0], animY + winRect[1], winRect[2], winRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_L, animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_T, animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3],  272, paint);
    	Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_POINTS, animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3],  272, paint);
    }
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

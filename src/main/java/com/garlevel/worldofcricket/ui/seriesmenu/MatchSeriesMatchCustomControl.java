/*
 * Draws one match card on a match-series screen and starts that match when the card is tapped. The
 * constructor computes a fixed layout, with a title strip on top, a full-width button at the
 * bottom and a flag between them, and reads the completed, locked and winner state from the
 * current tour once. paint shows one of three looks: locked, played with the winner, or open with
 * a play button. A tap moves through isPlayPressed and isPlayRelesed in the pointer handlers, and
 * paint launches the match on the next frame after the release.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;

public class MatchSeriesMatchCustomControl extends CustomControl {
	private String buttonText;
	/** Control is Selected. */
	public boolean isControlSelected;
	int normalBgGradientColor = 0xFF000000; 
	int lockButtonColor = 0xFF494949; 
	int borderColor = 0xFF000000; 
	int tittleBgColor = 0xFF212540; 
	int yPadding = 	Util.getScaleValue(15, Constants.yScale);
	
	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int playButtonX;
	private int playButtonY;
	private int playButtonW;
	private int playButtonH = Util.getScaleValue(80, Constants.yScale);
	
	private int widthReducer = Util.getScaleValue(20, Constants.xScale);
	private int tittleW;
	private int tittleY;
	private int tittleX;
	private int tittleH = Util.getScaleValue(60, Constants.yScale);
	
	private String title;
	
	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	private boolean isPlayed = false;
	private boolean isLocked = false;
	private int matchId;
	private int wonCountryId;
	private int userCountryId, oppCountryId;
	private int totalWidth;
	private int totalHeight;
	
	private int flagX;
	private int flagY;
	
	/**
	 * Used as the rescale percentage both when the layout measures the flag and when drawBitmap
	 * draws it, so both use the same flag size.
	 */
	private int flagPer = 90;
	private boolean isDraw = false;

	public MatchSeriesMatchCustomControl(int matchId,int w, int h, int countryId1, int countryId2) {
		this.matchId = matchId;
		userCountryId = countryId1;
		oppCountryId = countryId2;
		totalWidth = w;
		totalHeight= h;
		// Match numbers are shown 1-based: matchId 0 gives a title ending in "- 1".
		title = StringConstant.MATCH + " - "+ (matchId+1);
		
		// The title strip is inset by widthReducer on both sides and moved down by twice offset;
		// with unscaled values and a width of 300 it spans x 20 to 280 and starts at y 8.
		tittleW = totalWidth - (widthReducer<<1);
		tittleY = 0; 
		tittleX = 0 + widthReducer;
		tittleY += offset << 1;
		
		playButtonW = totalWidth;
		playButtonX = 0;
		// With a height of 400 and an unscaled button height of 80, the button starts at y 320.
		playButtonY = totalHeight - playButtonH;
		
		// flagBgH is the gap between the title strip and the button, 320 - (8 + 60) = 252 in the
		// example above. The flag is centred in that gap and moved down by half of yPadding,
		// measured from countryId1's flag image.
		int flagBgH = playButtonY - (tittleY + tittleH);
		flagX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(PlayerManager.getFlagImage(countryId1).getWidth(), flagPer))>>1;
		flagY = tittleY + tittleH + (yPadding>>1) +  ((flagBgH - GraphicsUtil.getRescaleIamgeHeight(PlayerManager.getFlagImage(countryId1).getHeight(), flagPer))>>1);
		
		// The cast depends on the play mode: the tour must be a TestMatchSeriesTour when the state
		// is 3 and a MatchSeriesTour otherwise, or the cast throws; matchId must be a valid index
		// into its arrays.
		if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			isPlayed = ((TestMatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchCompleted()[this.matchId];
			isLocked = ((TestMatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchLocked()[this.matchId];
			if(isPlayed){
				wonCountryId = ((TestMatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getWonTeamId()[this.matchId];
				// A winner value of 1001 sets isDraw, and the user team is stored as wonCountryId
				// so a flag can still be drawn.
				if(wonCountryId == 1001){
					isDraw = true;
					wonCountryId =  ((TestMatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getUserTeam();
				}
				else {
					isDraw = false;
				}
			}
		}else{
			isPlayed = ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchCompleted()[this.matchId];
			isLocked = ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchLocked()[this.matchId];
			if(isPlayed){
				wonCountryId = ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getWonTeamId()[this.matchId];
				isDraw = false;
			}
		}
	}

	/**
	 * This function is used to draw the graphics on the canvas
	 */

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		// Locked cards keep the title and the matchup but show a grey box with the upcoming-match
		// text instead of the play button.
		if(!isLocked){
			//UnLocked
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, normalBgGradientColor, g, paintObject);
			GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, tittleBgColor, g, paintObject);
			Constants.ARIAL_B.setColor(32);

			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, tittleW,tittleH , 272, paintObject);
			if(isPlayed){
				GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(wonCountryId), flagX, flagY, 0, true, flagPer, paintObject);
				Constants.ARIAL_B.setColor(18);
				if(isDraw){
					Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_DRAW, playButtonX, playButtonY, playButtonW, playButtonH, 272, paintObject);
				}else if(Constants.Hindi_Marathi_Selected()){
					Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryName(wonCountryId).toUpperCase()+ " " + StringConstant.jita, playButtonX, playButtonY, playButtonW, playButtonH, 272, paintObject);
				}else {
					Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryName(wonCountryId).toUpperCase()+ " " + StringConstant.WON, playButtonX, playButtonY, playButtonW, playButtonH, 272, paintObject);
				}
			}else {
				Constants.ARIAL_B.setColor(10);
				Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(),
						0, tittleY + tittleH, totalWidth, playButtonY - (tittleY + tittleH), 272, paintObject);
				// A release recorded by callpointerRealease is acted on here. The button is drawn
				// scaled by 1.1 about its centre for this frame, and save and restore keep the
				// scale from reaching later drawing; then onPlayPressed starts the match.
				if(isPlayRelesed){
					g.save();
					g.scale(1.1f, 1.1f, playButtonX + (playButtonW>>1), playButtonY + (playButtonH>>1));
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, 
							playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFFBE8F1D, 0xFFFDE82B, g, paintObject);
					g.restore();
					onPlayPressed();
				} else{
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, 
							playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xFFBE8F1D, 0xFFFDE82B, g, paintObject);
				}
			}
			
		}else {
			//Locked
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, normalBgGradientColor, g, paintObject);
			GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, tittleBgColor, g, paintObject);
			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, tittleW,tittleH , 272, paintObject);
			
			Constants.ARIAL_B.setColor(80);
			Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(), 
					0, tittleY + tittleH, totalWidth, playButtonY - (tittleY + tittleH), 272, paintObject);
			
			GraphicsUtil.fillRect(playButtonX, playButtonY, playButtonW, playButtonH, lockButtonColor, g, paintObject);
			Constants.ARIAL_B.setColor(31);
			Constants.ARIAL_B.drawPage(g, StringConstant.UPCOMMING_MATCH + "\n" + StringConstant._MATCH, 
					playButtonX, playButtonY, playButtonW, playButtonH, 272, paintObject);
		}
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Gets the preferred height.
	 * 
	 * @return the preferred height
	 */
	@Override
	public int getPreferredHeight() {
		return totalHeight;
	}

	/**
	 * Gets the preferred width.
	 * 
	 * @return the preferred width
	 */
	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		// Played and locked cards ignore taps, and a new press is ignored until the pending one
		// has been handled.
		if(isPlayPressed || isLocked || isPlayed){
			return ;
		}
		// Bounds are absolute, built from getX() and getY(). The whole-card test below also covers
		// the button, so a press anywhere on the card counts.
		if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, playButtonH, x, y)) {
			isPlayPressed = true;
			return;
		}
		if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			isPlayPressed = true;
			return;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// A release counts only after a press and before paint has handled the pending one; like
		// the press, it may land anywhere on the card.
		if(isPlayPressed && !isPlayRelesed && !isLocked && !isPlayed){
			if ((com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, playButtonH, x, y))) {
				isPlayRelesed = true;
				return;
			}
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isPlayRelesed = true;
				return;
			}
		} 
	}

	/**
	 * Integer percentage of the card height, truncated: 25 percent of 401 gives 100.
	 */
	private int getHeight(int per) {
		return totalHeight * per / 100;
	}

	private int getWidth(int per) {
		return totalWidth * per / 100;
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
	
	/**
	 * Clears both tap flags so the card responds to a new tap, then sets canvas state 10 and plays
	 * sound 17.
	 */
	private void onPlayPressed(){
		isPlayPressed = false;
		isPlayRelesed = false;
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
		SoundManager.getInstance().playSound(17);
	}
}

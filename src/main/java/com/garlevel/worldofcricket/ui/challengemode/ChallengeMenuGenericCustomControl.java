/*
 * A menu control with no drawing of its own: paint hands its id and identifier to whichever screen
 * singleton matches the current canvas state (13, 14 or 18). Its size, in every state, comes from
 * ChallengeMenuMainMode's width and height lookup by identifier. Pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class ChallengeMenuGenericCustomControl  extends CustomControl{
	public boolean  isControlSelected;
	int id;
	public int identifier;
	public ChallengeMenuGenericCustomControl( int id, int identifier) {
		this.id = id;
		this.identifier =  identifier;
	}
	@Override
	public int getClassCode() {
		return 0;
	}
	@Override
	public void paint(Canvas g, Paint paintObject) {
		// In any canvas state other than these three, nothing is painted.
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13){
			// Passes x and y as 0 with the preferred size; for ids 9 and 10 the painter centres on
			// half the width and height.
			ChallengeMenuMainMode.getInstance().paintCustomControl(g , id , identifier ,0 , 0  , getPreferredWidth() , getPreferredHeight(),paintObject   );
		}else if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14){
			ChallengeMenuSubMode.getInstance().paintCustomControl(g , id , identifier ,0 , 0  , getPreferredWidth() , getPreferredHeight(),paintObject   );
		}else if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18){
			TournamentSelectionMode.getInstance().paintCustomControl(g , id , identifier ,0 , 0  , getPreferredWidth() , getPreferredHeight(),paintObject   );
		}
		
		
	}
	@Override
	public int getPreferredHeight() {
		// Identifiers other than 601 and 602 give a height of 0, and likewise a width of 0.
		return ChallengeMenuMainMode.getInstance().getCustomHeight(identifier);
	}
	@Override
	public int getPreferredWidth() {
		return ChallengeMenuMainMode.getInstance().getCustomWidth(identifier);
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

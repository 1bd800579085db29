/*
 * A layout custom control that hands its painting and sizing to the series menus according to its
 * id and identifier. In canvas state 19 every paint goes to MatchSeriesMenu. In state 20,
 * identifier 1601 paints through MatchSeriesMenu and 1602 through MatchSeriesVictoryMenu. In any
 * other state nothing is drawn. Drawing is always at 0,0 with the preferred size, and the pointer
 * hooks do nothing.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class MatchSeriesMenuGenericCustomControl extends CustomControl{
	
	public boolean isControlSelected;
	
	/**
	 * id chooses what the owning menu draws (e.g. 7 is the user flag), while identifier chooses
	 * which menu gives the size.
	 */
	int id;
	public int identifier;

	public MatchSeriesMenuGenericCustomControl(int id, int identifier) {
		super();
		this.id = id;
		this.identifier = identifier;
	}
	public int getClassCode() {
		return 0;
	}

	/**
	 * The menus draw at 0,0, so the container is relied on to position the canvas for this
	 * control.
	 */
	public void paint(Canvas canvas, Paint paintObject) {
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()==19){
			MatchSeriesMenu.getInstance().paintCustomControl(canvas, id,
					identifier, 0, 0,
					getPreferredWidth(), getPreferredHeight(), paintObject);
			
		}		
		
		else if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()==20){					
			switch (identifier) {
			case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
				MatchSeriesMenu.getInstance().paintCustomControl(canvas, id,
						identifier, 0, 0,
						getPreferredWidth(), getPreferredHeight(), paintObject);
				break;
			
			case 1602:
				MatchSeriesVictoryMenu.getInstance().paintCustomControl(canvas, id,
						identifier, 0, 0,
						getPreferredWidth(), getPreferredHeight(),paintObject);
				break;
			
		}
		}
		
		
	
	}

	/**
	 * Identifiers other than 1601 and 1602 fall back to MatchSeriesMenu, which returns 0 for them.
	 */
	public int getPreferredHeight() {
		switch (identifier) {
		case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return MatchSeriesMenu.getInstance().getCustomHeight(identifier);
				
		
		case 1602:
			return MatchSeriesVictoryMenu.getInstance().getCustomHeight(identifier);
				
		}
		return MatchSeriesMenu.getInstance().getCustomHeight(identifier);
	}

	public int getPreferredWidth() {
		switch (identifier) {
		case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return MatchSeriesMenu.getInstance().getCustomWidth(identifier);
		case 1602:
			return MatchSeriesVictoryMenu.getInstance().getCustomWidth(identifier);

		}
		return MatchSeriesMenu.getInstance().getCustomWidth(identifier);
		}

	
	public void callpointerPressed(int x, int y) {
		
	}

	public void callpointerRealease(int x, int y) {
		

	}

	public void callpointerDragged(int x, int y) {
		
	}

}

/*
 * Sizes and paints the custom controls of the player-profile screen and passes their touch events
 * on. The identifier picks the size, while painting and pointer events go to the
 * PlayerProfileScreen singleton keyed by id, with painting bounded by the size the identifier
 * chose.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class PlayerProfileScreenCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;
	
    public PlayerProfileScreenCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }
    @Override
    public void paint(Canvas g, Paint paintObject) {
    	PlayerProfileScreen.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }

    @Override
    public int getPreferredHeight() {
    	// 7051 is flag-sized, 7052 is a scaled 200 x 85 box, 7053 is the edit-name background plus
    	// 15 scaled pixels of height, and 7054 is the profile frame; any other identifier falls
    	// back to flag size.
    	if (identifier == 7051) {
			return  Constants.FLAG_HEIGHT;
		}else if (identifier == 7052) {
			return  Util.getScaleValue(85, Constants.yScale);
		}else if (identifier == 7053) {
			return  Constants.EDIT_NAME_BG_IMG.getHeight() + Util.getScaleValue(15, Constants.yScale);
		}else if (identifier == 7054) {
			return  Constants.PROFILE_FRAME_IMG.getHeight();
		}
		return Constants.FLAG_HEIGHT;
    }

    @Override
    public int getPreferredWidth() {
		if (identifier == 7051) {
			return  Constants.FLAG_WIDTH;
		}else if (identifier == 7052) {
			return  Util.getScaleValue(200, Constants.xScale);
		}else if (identifier == 7053) {
			return  Constants.EDIT_NAME_BG_IMG.getWidth();
		}else if (identifier == 7054) {
			return  Constants.PROFILE_FRAME_IMG.getWidth();
		}
		return Constants.FLAG_WIDTH;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

	/**
	 * Coordinates are passed on unchanged together with id, so the screen must tell controls apart
	 * by id, not by identifier.
	 */
	@Override
	public void callpointerPressed(int x, int y) {
		PlayerProfileScreen.getInstance().customControlPointerPressed(x, y, id);
	}
	@Override
	public void callpointerRealease(int x, int y) {
		PlayerProfileScreen.getInstance().customControlPointerReleased(x, y, id);
	}
	@Override
	public void callpointerDragged(int x, int y) {
		PlayerProfileScreen.getInstance().customControlPointerDragged(x, y, id);
	}
}

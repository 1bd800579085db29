/*
 * Draws a box on a result screen that either offers a Facebook sign-in or shows a message, and
 * starts the Facebook login when the box is tapped. The constructor reads collision rectangles
 * from animation 8 of the score-effect group and sizes the control from rectHoleBox. The flags
 * isSignEntry and isLoadingEntry are independent, so both texts can be drawn at once, and
 * LOGIN_SUCCESS swaps the sign-in button for a wait text.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class SignAndLoading extends CustomControl {

	int[] rectNo = new int[4];
	int[] rectImg = new int[4];
	int xAdd;
	int[] rectName = new int[4];
	int[] rectHoleBox = new int[4];
	int[] rectTime = new int[4];
	public boolean isSignEntry=false;
	public boolean isLoadingEntry=false;
	public boolean LOGIN_SUCCESS = false;
	int padding = 10;
	int offset = Util.getScaleValue(4, Constants.yScale);
	String msg = "";
	
	public SignAndLoading                           () {
		enAnimFriendInfoBox = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8);
		enAnimFriendInfoBox = enAnimFriendInfoBox.clone();
		enAnimFriendInfoBox.reset();
		// Each call fills a four-int array from one collision rectangle of animation 8; indexes 2
		// and 3 of rectHoleBox are used below as the box width and height.
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectImg, 2261);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectName, 2262);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectTime, 2264);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectHoleBox, 2260);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectNo, 2263);
		setBorderThickness(0);
		setSizeSettingX(2);
		// padding starts at 10 and is scaled once here; if it scales to 20, the sign-in box starts
		// at x = 10 and the control is 20 narrower than rectHoleBox.
		padding = Util.getScaleValue(padding, Constants.xScale);
		setWidth(rectHoleBox[2] - padding);
		setHeight(rectHoleBox[3]);
		port();
	}

	public void setLoginSuccess(boolean LOGIN_SUCCESS) {
		this.LOGIN_SUCCESS = LOGIN_SUCCESS;
	}
	
	public boolean getLoginSuccess() {
		return LOGIN_SUCCESS;
	}
	
	public void setIsSignEntry(boolean entry) {
		this.isSignEntry = entry;
	}
	
	public void setIsLoadingEntry(boolean entry) {
		this.isLoadingEntry = entry;
	}
		
	public boolean IsSignEntry() {
		return isSignEntry;
	}
	
	public boolean IsLoadingEntry() {
		return isLoadingEntry;
	}
	
	public void setMsg(String msg){
		this.msg = msg;
	}
	
	public String getMsg() {
		return msg;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		if(isSignEntry){
			
			// Before login succeeds a filled button with the sign-in text is drawn; after it, only
			// a wait text is drawn, with no background.
			if(!LOGIN_SUCCESS){
				GraphicsUtil.fillDoubleRectWithShaddow(padding >> 1, 0, rectHoleBox[2] - (padding >> 1), rectHoleBox[3], offset, 0xFF2F3662, 0xFF3F4A8A, g, paintObject);
				Constants.ARIAL_B.setColor(33);
				Constants.ARIAL_B.drawString(g, StringConstant.LOG_IN_FACEBOOK, rectHoleBox[2] >> 1, (rectHoleBox[3] >> 1), 272, paintObject);
			} else {
				Constants.ARIAL_B.setColor(33);
				Constants.ARIAL_B.drawString(g, "Please Wait..", rectHoleBox[2] >> 1, (rectHoleBox[3] >> 1), 272, paintObject);
			}
			
		}  
		// Checked separately from isSignEntry, so with both flags set this message is drawn at the
		// same midpoint as the sign-in content.
		if(isLoadingEntry) {
			Constants.ARIAL_B.setColor(33);
			Constants.ARIAL_B.drawString(g, msg, rectHoleBox[2] >> 1, (rectHoleBox[3] >> 1), 272, paintObject);
			
		}
	}

	@Override
	public int getPreferredHeight() {
		return rectHoleBox[3];
	}

	@Override
	public int getPreferredWidth() {
		return rectHoleBox[2];
	}

	ENAnimation enAnimFriendInfoBox;

	public void init(int width, int height) {
	
	}

	@Override
	public void callpointerPressed                           (int x, int y) {
	}

	@Override
	public void callpointerRealease                           (int x, int y) {
		if(isSignEntry){
			// The hit test uses the control's own origin (0, 0), so x and y are taken as relative
			// to the box.
			if(Util.isInRect(0, 0, rectHoleBox[2], rectHoleBox[3], x, y)) {
				// Login runs only on API level 11 or higher, and any current Facebook session is
				// logged out before the read-permission login is requested.
				if (Build.VERSION.SDK_INT >= 11) {
					LoginManager.getInstance().logOut();
					LoginManager.getInstance().logInWithReadPermissions(CricketGameActivity.getInstance(), Arrays.asList("public_profile", "user_friends", "read_custom_friendlists"));
				}
			}
		}
	}

	@Override
	public void callpointerDragged                           (int x, int y) {
	}
	
}

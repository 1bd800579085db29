/*
 * Draws a chat toggle button, the chat menu, in-game messages and confetti bursts, and routes
 * touch input to them, but only during multiplayer play in the listed engine states. A tap is
 * handled in two steps: chatPointerRelease records a hit on the button, and the next paintChatMenu
 * call shows the pressed look and flips ChatMenu.SHOW_CHAT_MENU. Presses, drags and releases
 * outside the button reach ChatMenu only while that flag is set. updateChat advances messages and
 * the menu in the same states, and all callers share the one lazily created instance.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.conflity.ConflityBlast;

public class ChatButton {
    private static ChatButton instance = null;
    /**
     * Set by chatPointerRelease and cleared by the next paintChatButton call, so the menu toggles
     * at most once per tap and only when a frame is painted.
     */
    boolean isChatpressed = false;
    public static ChatButton getInstance() {
		if (instance == null) {
			instance = new ChatButton();
		}
		return instance;
	}

	// Chat is only available in multiplayer mode and in engine states 28, 37, 38 and 40
	public void paintChatMenu(Canvas canvas, Paint paint) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
					|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 38
					||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {		
				
				 // Draw order sets layering: the button first, then the menu, the messages and the
				 // confetti on top.
				 paintChatButton(canvas, paint);
				 ChatMenu.getInstance().paint(canvas, paint);
				InGameMessageHandler.getInstance().paintMessages(canvas, paint);
				
				// Both confetti flags drive the same ConflityBlast instance; once every blast has
				// been painted, the flag is cleared and initBlast resets the instance for the next
				// trigger.
				if(MultiplayerHandler.confittiBlast) {
					if(!ConflityBlast.getInstace().isAllBlastPainted()) {
						ConflityBlast.getInstace().paint(canvas, paint);
					}
					else{
						MultiplayerHandler.confittiBlast = false;
						ConflityBlast.getInstace().initBlast();
					}
				}
				if(MultiplayerHandler.UserconfittiBlast) {
					if(!ConflityBlast.getInstace().isAllBlastPainted()) {
						ConflityBlast.getInstace().paint(canvas, paint);
					}
					else{
						MultiplayerHandler.UserconfittiBlast = false;
						ConflityBlast.getInstace().initBlast();
					}
				}
			}
		}		
	}

	private void paintChatButton(Canvas canvas, Paint paint) {
		
		int xPadding = Util.getScaleValue(5, Constants.xScale);
		int yPadding =  Util.getScaleValue(5, Constants.yScale);
    	int chatW = Constants.SOUND_BUTTON_BG.getWidth() ;
		int chatH = Constants.SOUND_BUTTON_BG.getHeight();
		// Places the button two button widths and two paddings in from the right edge, e.g. a
		// width of 800, padding 5 and button width 60 give chatX = 800 - 130 = 670.
		int chatX = (Constants.SCREEN_WIDTH - (xPadding + chatW + xPadding + chatW ));
		int chatY = yPadding;
		
		// Centres the icon on the background; a 60-wide button with a 40-wide icon puts it at
		// chatX + 10.
		int chatIconX = chatX + ((chatW - Constants.CHAT_IMG_ICON.getWidth()) >> 1);
		int chatIconY = chatY + ((chatH - Constants.CHAT_IMG_ICON.getHeight()) >> 1);
		
		if(isChatpressed) {
				canvas.save();
			// Enlarges the pressed frame by 10% around the button's centre, so the button grows
			// evenly in every direction; the matching restore below undoes the scale for later
			// drawing.
			canvas.scale(1.1f, 1.1f, (chatW >> 1) + chatX, (chatH >> 1) + chatY);
				GraphicsUtil.drawBitmap(canvas, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), chatX, chatY, 0, paint);
				if(Constants.CHAT_IMG_ICON.getImage() != null){
					GraphicsUtil.drawBitmap(canvas, Constants.CHAT_IMG_ICON.getImage(), chatIconX, chatIconY, 0, paint);
				}
				// The flag is cleared here, so the pressed look lasts a single frame.
				isChatpressed = false;
				
				// a press on the button toggles the chat menu
				if(!ChatMenu.SHOW_CHAT_MENU) {
					ChatMenu.SHOW_CHAT_MENU = true;
				}
				else {
					ChatMenu.SHOW_CHAT_MENU = false;
				}
				
				canvas.restore();
		}else {
			GraphicsUtil.drawBitmap(canvas, Constants.SOUND_BUTTON_BG.getImage(), chatX, chatY, 0, paint);
			if(Constants.CHAT_IMG_ICON.getImage() != null){
				GraphicsUtil.drawBitmap(canvas, Constants.CHAT_IMG_ICON.getImage(), chatIconX, chatIconY, 0, paint);
			}
			
		}
	}

	public boolean chatPointerRelease(int x,int y){
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
					|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 38
					||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {		
				
				int xPadding = Util.getScaleValue(5, Constants.xScale);
				int yPadding =  Util.getScaleValue(5, Constants.yScale);
		    	int chatW = Constants.SOUND_BUTTON_BG.getWidth() ;
				int soundH = Constants.SOUND_BUTTON_BG.getHeight();
				// Must match the geometry in paintChatButton, otherwise taps would miss the drawn
				// button.
				int chatX = (Constants.SCREEN_WIDTH - (xPadding + chatW + xPadding + chatW ));
				int chatY = yPadding;
				
				
				int chatIconX = chatX + ((chatW - Constants.CHAT_IMG_ICON.getWidth()) >> 1);
				int chatIconY = chatY + ((soundH - Constants.CHAT_IMG_ICON.getHeight()) >> 1);
				// A release on the button is consumed and returns true before the menu sees it, so
				// tapping the button while the menu is open only toggles it.
				if(Util.isInRect(chatX, chatY, chatW, soundH, x, y)) {
					isChatpressed = true;
					return true;
				}
				// Outside the button, the release reaches the menu only while it is shown;
				// otherwise false is returned so other handlers can take the event.
				if(ChatMenu.SHOW_CHAT_MENU) {
					return ChatMenu.getInstance().pointerReleased(x, y);
				}
				
			}
		}
		return false;
	}	
	
	public boolean chatPointerDragged(int x,int y){
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
					|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 38
					||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {		
				
				// Drags are forwarded only while the menu is visible; there is no drag handling
				// for the button itself.
				if(ChatMenu.SHOW_CHAT_MENU) {
					return ChatMenu.getInstance().pointerDragged(x, y);
				}
				
			}
		}
		return false;
		
	}
	
	public boolean chatPointerPressed(int x,int y) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
					|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 38
					||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {		
				
				int xPadding = Util.getScaleValue(5, Constants.xScale);
				int yPadding =  Util.getScaleValue(5, Constants.yScale);
		    	int chatW = Constants.SOUND_BUTTON_BG.getWidth() ;
				int soundH = Constants.SOUND_BUTTON_BG.getHeight();
				int chatX = (Constants.SCREEN_WIDTH - (xPadding + chatW + xPadding + chatW ));
				int chatY = yPadding;
				
				
				int chatIconX = chatX + ((chatW - Constants.CHAT_IMG_ICON.getWidth()) >> 1);
				int chatIconY = chatY + ((soundH - Constants.CHAT_IMG_ICON.getHeight()) >> 1);
				Util.isInRect(chatX, chatY, chatW, soundH, x, y);
				
				// Presses go to the menu only while it is shown, and the menu's result is returned
				// as this method's result.
				if(ChatMenu.SHOW_CHAT_MENU) {
					return ChatMenu.getInstance().pointerPressed(x, y);
				}
				
			}
		}
		return false;
		
	}
	public void updateChat() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
					|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37 ||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 38
					||  WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {
				// Runs once per update in the same mode and states as painting, advancing message
				// timing before the menu's own update.
				InGameMessageHandler.getInstance().updateMessages();
				ChatMenu.getInstance().update();
			}
		}		
		
	}
}

/*
 * Runs the multiplayer chat overlay as a single shared instance. load() builds a
 * ScrollableContainer from the "/chat.menuex" layout and caches the screen bounds of control 1. It
 * also installs an event handler that turns button ids into chat message ids sent through
 * MultiplayerHandler. When SHOW_CHAT_MENU is set, paint() draws the container, whose custom
 * controls call back into paintItem to draw each emoji, phrase bubble or action icon by control
 * id. The touch methods send input inside the cached rectangle to the container, and a release
 * elsewhere closes the menu; blockChat is shared state that drops every send and adds overlays
 * while set. load() must run before paint or any touch method, since they use chatContainer
 * without a null check.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ChatMenu {

	

	/**
	 * Built by load(), and null before that and again after unLoad().
	 */
	ScrollableContainer  chatContainer = null ;
	/**
	 * Screen-space bounds of control 1, captured in load(). They serve as the hit area for presses
	 * and releases and as the base of the muted overlays in paint().
	 */
	int  RcontrolX = 0 ;
	int RcontrolY = 0;
	int RcontrolW = 0;
	int RcontrolH = 0;
	
	/**
	 * Global visibility flag. paint() draws only while it is true, and reset() or a release
	 * outside the panel sets it back to false.
	 */
	public static  boolean  SHOW_CHAT_MENU = false ;
	private static ChatMenu instance = null;
	
	/**
	 * Pixel size of an emoji animation frame, from a base of 160 on the y scale. paintItem
	 * subtracts it from the cell size to centre the frame.
	 */
	int  actualValue = Util.getScaleValue(160, Constants.yScale) ;
	/**
	 * Pixel size of the action-button bitmaps, from a base of 72 on the y scale, used the same way
	 * for centring.
	 */
	int  actualValueY = Util.getScaleValue(72, Constants.yScale) ;
	
	/**
	 * Mute toggle, flipped only by button 19. While it is true, sendMesssage returns without
	 * sending, and paint() and paintItem draw the muted overlays and text.
	 */
	boolean blockChat = false ;
	

	/**
	 * Created lazily on first call, with no locking.
	 */
	public static ChatMenu getInstance() {
		if (ChatMenu.instance == null)
			ChatMenu.instance = new ChatMenu();
		return ChatMenu.instance;
	}
	
	
	public void update(){
		if (SHOW_CHAT_MENU) {
		}
	}
	
	
	public void paint(Canvas g , Paint paintObject){
		if (SHOW_CHAT_MENU) {
			chatContainer.paint(g, paintObject);
			
			// When muted, two translucent black rectangles (alpha 0xA0) cover the panel. One runs
			// from 10 scaled px below the top to 105 above the bottom. The other is the bottom 100
			// px strip minus its rightmost 120 px. Example at scale 1 with RcontrolH 600: the
			// first spans Y+10 to Y+505 and the second Y+500 to Y+600, so they overlap by 5 px.
			if(blockChat){
				paintObject.setColor(0xA0000000);
				GraphicsUtil.fillRect(RcontrolX, RcontrolY+Util.getScaleValue(10, Constants.yScale), RcontrolW, RcontrolH-Util.getScaleValue(105, Constants.yScale), g, paintObject);
				paintObject.setColor(0xA0000000);
				GraphicsUtil.fillRect(RcontrolX, RcontrolY+RcontrolH-Util.getScaleValue(100, Constants.yScale), RcontrolW - Util.getScaleValue(120, Constants.xScale), Util.getScaleValue(100, Constants.yScale), g, paintObject);
				// The shared font's colour is set here before drawing, because paintItem leaves it
				// at a different colour.
				Constants.ARIAL_B.setColor(0x000000);
				Constants.ARIAL_B.drawPage(g, "Please unblock mute", RcontrolX, RcontrolY+Util.getScaleValue(10, Constants.yScale), RcontrolW, RcontrolH-Util.getScaleValue(110, Constants.yScale), 272, paintObject);
	        }
		}
	}
	
	public void load(){
		   // Binds animations 4 to 11 of the emoji group to angryAnim1..8. paintItem draws these
		   // for control ids 5 to 8 and 24 to 27.
		   angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(4);
			angryAnim2 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(5);
			angryAnim3 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(6);
			angryAnim4 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(7);
			angryAnim5 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(8);
			angryAnim6 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(9);
			angryAnim7 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(10);
			angryAnim8 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(11);
			
			

		
				// Loads the bitmaps that paintItem draws. CHAT_IMG_ICON's size is also read in
				// pointerReleased.
				Constants.CHAT_IMG_ICON.loadImage(); 
				Constants.CHAT_IMG_BOOM.loadImage();
				Constants.CHAT_IMG_BUTTON_PRESS.loadImage();
				Constants.CHAT_IMG_BUTTON.loadImage();
				Constants.CHAT_IMG_TICK.loadImage();
				Constants.CHAT_IMG_MUTE.loadImage();
				Constants.CHAT_IMG_CLAPS.loadImage(); 
				Constants.CHAT_IMG_CONFFITI.loadImage(); 
				Constants.CHAT_IMG_ANGRY.loadImage(); 
				Constants.CHAT_IMG_SAD.loadImage(); 
				Constants.CHAT_IMG_HAPPY.loadImage(); 
				Constants.CHAT_IMG_NORAML.loadImage(); 
		        
		        // Starts the open/close step counter from zero before a fresh layout is built.
		        currentsteps = 0 ;
				currentsteps = 0 ;
				try {
					// The layout file is authored for 1280x800 and scaled to the real screen size.
					chatContainer = Util.loadContainer(GTantra.getFileByteData("/chat.menuex",
							CricketGameActivity.getInstance()), 1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
							true);
					
					// Realigns before control 1 is measured, so the cached bounds are the final
					// on-screen position.
					Util.reallignContainer(chatContainer);
					((ScrollableContainer) Util.findControl(chatContainer,
							1)).setBgColor(0x80000000);	
					
					Control  Rcontrol = Util.findControl(chatContainer,
							1);
					
					RcontrolX = Util.getActualX(Rcontrol);
					RcontrolY = Util.getActualY(Rcontrol);
					RcontrolW = Rcontrol.getWidth();
					RcontrolH = Rcontrol.getHeight();
					
					// Only event id 4 (button click) is handled; every other event is ignored.
					chatContainer.setEventManager(new EventManager() {
						
						@Override
						public void event(Event event) {
							// event id 4: button clicked
							if (event.getEventId() == 4) {

								// Maps control ids to message ids. Emojis 5-8 send 1-4 and emojis
								// 24-27 send 5-8. Phrases 9, 10, 12, 13, 21 and 22 send 21-26 with
								// their text. Actions 16, 17 and 18 send 9, 10 and 11, and 19
								// toggles mute.
								switch (event.getSource().getId()) {

								case 5:
									// Returning here while muted also skips anything after the
									// send; sendMesssage would drop the message anyway.
									if (blockChat) {
										return;
									}
									sendMesssage(1, "");
									break;
								case 6:
									if (blockChat) {
										return;
									}
									sendMesssage(2, "");
									break;
								case 7:
									if (blockChat) {
										return;
									}
									sendMesssage(3, "");
									break;
								case 8:
									if (blockChat) {
										return;
									}
									sendMesssage(4, "");
									break;
								// Phrase buttons have no guard of their own; sendMesssage's
								// blockChat check still drops them while muted.
								case 9:
									 sendMesssage(21, "Good luck!");
									break;
									
						              case 10:
						            	 sendMesssage(22, "Well played!");
									break;
									
						              case 12:
						            	 sendMesssage(23, "Good Game!");
									break;
									
						              case 13:
						            	 sendMesssage(24, "Oops!");
									break;
									
						              case 21:
						            	 sendMesssage(25, "Wow!");
									break;
									
						              case 22:
						            	 sendMesssage(26, "Thanks");
									break;
									
								case 24:
									if (blockChat) {
										return;
									}
									sendMesssage(5, "");
									break;
									
									
								case 25:
									if (blockChat) {
										return;
									}
									sendMesssage(6, "");
									break;
									
									
								case 26:
									if (blockChat) {
										return;
									}
									sendMesssage(7, "");
									break;
									
									
								case 27:
									if (blockChat) {
										return;
									}
									sendMesssage(8, "");
									break;
									
									
								case 16:
									if (blockChat) {
										return;
									}
									
									// Confetti plays and sends only while UserconfittiBlast is
									// false, and the flag is set here. A repeated press while it
									// is set does nothing.
									if(!MultiplayerHandler.UserconfittiBlast){
										SoundManager.getInstance().playSound(
												55);
										MultiplayerHandler.UserconfittiBlast = true;
										 sendMesssage(9, "Hurray!");
										
									}
									 
									
									break;
								case 17:
									if (blockChat) {
										return;
									}
									// The sound plays after sendMesssage has already closed the
									// menu through reset().
									sendMesssage(10, "Claps!");
									SoundManager.getInstance().playSound(54);
									break;
									
								case 18:
									if (blockChat) {
										return;
									}
									sendMesssage(11, "Boo!");
									SoundManager.getInstance().playSound(53);
									break;
									
								// Button 19 is the only control that still works while muted,
								// because it has no blockChat guard.
								case 19:
									if (!blockChat) {
										blockChat = true;
									}else{
										blockChat = false;
									}
									break;
								}
							}    
						}
					});
					
					
					
				} catch (Exception e) {
					// Any failure while loading is printed and swallowed, which can leave
					// chatContainer null or the cached bounds at zero.
					e.printStackTrace();
				}
	}
	
		

	
	/**
	 * Drops the message while muted. Otherwise it passes the id and text to MultiplayerHandler and
	 * calls reset(), so each successful send closes the menu.
	 */
	private void sendMesssage(int id,String msg){
		if(blockChat){
			return;
		}
		System.out.println("ChatMENU sendMesssage: "
				+ WorldOfCricketEngine.getWorldOfCricketEngineState());
		MultiplayerHandler.getInstance().sendChatMSG(id, msg);
		reset();
	}
	

	/**
	 * Clears only the container; the loaded images and animations stay referenced.
	 */
	public void unLoad() {
		chatContainer = null ;
	}
	
	
	
	
	/**
	 * These stay null until load() runs, and paintItem uses angryAnim1..8 without a null check.
	 */
	private ENAnimation angryAnim1;
	private ENAnimation angryAnim2;
	private ENAnimation angryAnim3;
	private ENAnimation angryAnim4;
	private ENAnimation angryAnim5;
	private ENAnimation angryAnim6;
	private ENAnimation angryAnim7;
	private ENAnimation angryAnim8;
	private ENAnimation angryAnim9;
	private ENAnimation angryAnim10;
	  /**
	   * Not assigned in this class, so they keep Java's default 0 and phrase text starts at the
	   * cell origin.
	   */
	  private int  textX ;
	  private int  textY ;
	  
	  
		/**
		 * Called by ChatMenuCustomControl.paint with x and y of 0 and the control's preferred
		 * size. The id picks what to draw, and identifier is not read here.
		 */
		public void paintItem(Canvas g, int id, int identifier, int x, int y,
				int width, int height, Paint paintObject) {

			switch (id) {

			case 5 :
				g.save();
				  // Scales the emoji to 70% around the cell centre. Example with the base values
				  // 160 and a 112-wide cell: the offset is (112-160)>>1 = -24, which centres the
				  // 160 frame on the cell, and 0.7 scaling shrinks it to exactly 112.
				  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
			      angryAnim1.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
			    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
			    	      g.restore();
			    	     
			    	      
			    	      break;
			    	      
			case  6:
				  g.save();
				  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
			      angryAnim2.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
			    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
			    	      g.restore();
			    	     
			    	      
			    	      break;
			case  7 :
				  g.save();
				  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
			      angryAnim3.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
			    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
			    	      g.restore();
			    	     
			    	      
			    	      break;
			case  8:
				  g.save();
				  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
			      angryAnim4.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
			    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
			    	      g.restore();
			    	     
			    	  
			    	      
			    	      break;
			
			case  9:
				// Phrase bubble: a grey rounded rectangle filling the cell, with the phrase drawn
				// on top. The font colour set here persists for later draws that use the same
				// font.
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Good luck!", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
				
			case  10:
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Well played!", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
				
			case  12:
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Good Game!", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
				
				
			case  13:
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Oops!", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
			case  21:
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Wow!", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
				
			case  22:
				paintObject.setColor(0xffcdcdcd);
				GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), g, paintObject);
				Constants.ARIAL_B.setColor(0x52);
				Constants.ARIAL_B.drawPage(g,"Thanks", x+textX, y+textY,width, height, 272, paintObject);
				break;
				
				
		case  23:
				// Id 23 draws only while muted; otherwise this cell stays empty.
				if(blockChat){
					paintObject.setColor(0xffcdcdcd);
					GraphicsUtil.fillRoundRect(x,  y, width , height,  Util.getScaleValue(20, Constants.xScale), Util.getScaleValue(20, Constants.yScale), g, paintObject);
					Constants.ARIAL_B.setColor(0x52);
					Constants.ARIAL_B.drawPage(g,"Please Unmute chat", x+textX, y+textY,width, height, 272, paintObject);
				}
				
				break;
					
					
			case     24 :
				g.save();
				  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
				angryAnim5.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
			    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
			    	      g.restore();
			    	     
				
				
				
		 	      break;
	  case     25:
		  g.save();
		  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
		angryAnim6.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
	    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
	    	      g.restore();
		 	      break;
	 case     26:
		 g.save();
		  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
		angryAnim7.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
	    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
	    	      g.restore();
		 	      break;
	 case     27 : 
		 g.save();
		  g.scale(0.7f ,0.7f, x+(width>>1), y+(height>>1));
		angryAnim8.paintFrame(g, x + (( width - actualValue ) >> 1), y+ ((height- actualValue ) >> 1), 
	    		  AnimHandler.EMOJII_NIM_GROUP, paintObject, false, 1);
	    	      g.restore();
		 	      break;
	 


			case  16:
				
				g.save();
			    // Scales to 110% around the cell centre. The button background is drawn first and
			    // the icon on top at the same centred spot.
			    g.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_BUTTON.getImage(), x +(( width  - actualValueY) >> 1), y + ((height-actualValueY) >> 1) , 0, paintObject);
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_CONFFITI.getImage(), x +((width - actualValueY ) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
			    	g.restore();
				break;

			case  17:
				g.save();
			    g.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_BUTTON.getImage(), x +(( width   - actualValueY) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_CLAPS.getImage(), x +((width   - actualValueY ) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
			    	g.restore();
				break;

			case  18:
				
				g.save();
			    g.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_BUTTON.getImage(), x +(( width  - actualValueY) >> 1), y + ((height-actualValueY) >> 1) , 0, paintObject);
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_BOOM.getImage(), x +((width  - actualValueY ) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
			    	g.restore();
				break;

			case  19:
				
				g.save();
			    g.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_BUTTON.getImage(), x +(( width  - actualValueY) >> 1), y + ((height-actualValueY) >> 1) , 0, paintObject);
				// The mute button shows the tick bitmap while muted and the mute bitmap otherwise.
				if(blockChat){
					GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_TICK.getImage(), x +((width  - actualValueY ) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
				}else{
					GraphicsUtil.drawBitmap(g, Constants.CHAT_IMG_MUTE.getImage(), x +((width  - actualValueY ) >> 1), y + ((height-actualValueY) >> 1)  , 0, paintObject);
				}
			    	g.restore();
				break;

			}

		}
	
	public boolean pointerPressed(int x, int y) {
		// Clears the global event queue on every press, even one outside the panel.
		EventQueue.getInstance().reset();
		// Returns true only when the press lands inside control 1's bounds and is passed to the
		// container.
		if (Util.isInRect(RcontrolX, RcontrolY, RcontrolW ,RcontrolH, x, y)) {
			System.out.println("ChatMENU pointerPressed: "
					+ WorldOfCricketEngine.getWorldOfCricketEngineState());
			chatContainer.pointerPressed(x, y);
			return true;
		} else {
			return false;
		}

	}

	public boolean pointerReleased(int x, int y) {
		// A release inside the panel goes to the container and is reported as handled.
		if (Util.isInRect(RcontrolX, RcontrolY, RcontrolW ,RcontrolH, x, y)) {
			System.out.println("ChatMENU pointerPressed: "
					+ WorldOfCricketEngine.getWorldOfCricketEngineState());
			chatContainer.pointerReleased(x, y);
			return true;
		} 
		
		
		int X = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5,
				Constants.xScale);
		int Y = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5,
				Constants.yScale);

		int width = Constants.SOUND_BUTTON_BG.getWidth();
		int height = Constants.SOUND_BUTTON_BG.getHeight();

		 
		// Locates the chat toggle button in the top-right corner, second slot from the right.
		// Example: with a screen 1280 wide, a button 80 wide and a margin of 5, x = 1280 -
		// (80+5+80+5) = 1110.
		int soundControlX = Constants.SCREEN_WIDTH - (width + X + width + X);
		int soundControlY = Y;

		int iconX = soundControlX + ((width - Constants.CHAT_IMG_ICON.getWidth()) >> 1);
		int iconY = soundControlY + ((height - Constants.CHAT_IMG_ICON.getHeight()) >> 1);
		
		// a release on the chat button itself is left to the caller
		if (com.garlevel.worldofcricket.accessories.Util.isInRect(soundControlX,
				soundControlY, width, height, x, y)) {
		return false;
	}else{
		SHOW_CHAT_MENU = false;
		return true;
	}
		
		
	}

	public boolean pointerDragged(int x, int y) {
		System.out.println("ChatMENU pointerPressed: "
				+ WorldOfCricketEngine.getWorldOfCricketEngineState());
		// Every drag goes to the container, even outside the panel. Only the return value depends
		// on whether the point lies inside control 1.
		chatContainer.pointerDragged(x, y);
		if (Util.isInRect(RcontrolX, RcontrolY, RcontrolW ,RcontrolH, x, y)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * State for a stepped scale animation, driven by increment() and read through
	 * getControlScale().
	 */
	private int currentsteps;
	private int steps = 3;
	float scale = 0;

	public void reset() {
		// Zeroes the step counter, hides the menu and realigns the container back to its laid-out
		// positions.
		currentsteps = 0;
		SHOW_CHAT_MENU = false;
		Util.reallignContainer(chatContainer);
		
	}

	/**
	 * Sets the scale before advancing the counter, so from 0 the calls give 1/3, 2/3 and 1. The
	 * fourth call sets 4/3, then the counter reaches 4, which is more than 3, so the scale drops
	 * to 0.
	 */
	public void increment() {

		setControlScale(getIncreasedScaleValue());

		currentsteps++;
		if (currentsteps > steps) {
			setControlScale(0);

		}

	}

	float getIncreasedScaleValue() {
		// Uses float division; the +1 makes the first call non-zero.
		return (float) (currentsteps + 1) / (float) steps;
	}

	public void setControlScale(float controlScale) {
		this.scale = controlScale;
	}

	public float getControlScale() {
		
		return scale;
	}
	
}

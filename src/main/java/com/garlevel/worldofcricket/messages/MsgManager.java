/*
 * Queues short text messages and animates one at a time, sliding it to screen centre, holding it
 * and sliding it off to the right. setPlainText either starts a message or appends it to the list.
 * update advances the slide from elapsed time, paint draws at the current x and y, and
 * setMessageOver starts the next queued message. The single shared instance comes from getInst.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundDesigher;

import java.util.ArrayList;

/**
 * Shows queued text messages that slide in from the left, wait briefly and slide out to the right.
 */
public class MsgManager {
	private String plainText;
	long timerHold;
	GFont currentFont;
	ArrayList<Message> message = new ArrayList<Message>();
	static MsgManager inst;
	private boolean messageStarted = false;
	/**
	 * counter runs from 0 to STEPS in each slide phase, and counter/STEPS is the easing fraction
	 * from 0 to 1.
	 */
	private static final float STEPS   = 50f;
	
	public boolean isMessageOver() {
		return isMessageOver;
	}
	private boolean isMessageOver  = true;
	private boolean isMessageCrossedFirst = false;
	private boolean isMessageWaited = false;
	float counter = 0;
	/**
	 * Length of each slide phase in milliseconds: with TIMER 600 and dt 16, counter gains about
	 * 1.33 a frame and reaches 50 after 600 ms.
	 */
	float TIMER = 600;
	int MESSAGE_WAIT_TIME = 300;
	
	
	
	double x,y;
	
	public void setPlainText(String plainText) {
		setPlainText(plainText, null, 600);
	}
	
	
	
	public void  changeYPosition(){
		y = getChangeYPosition();
	}
	public int getChangeYPosition(){
		return (Constants.SCREEN_HEIGHT * 3)/4;
	}
	/**
	 * A null font selects the messaging font coloured by whether the current inning is batting;
	 * given fonts are recoloured for wide-ball and no-ball texts, and a no-ball also plays its
	 * voice-over.
	 */
	public void setPlainText(String plainText, GFont font, int timer){
		// A message already on screen: queue this one for later
		if(this.plainText != null){
			
			Message m = new Message(plainText);
			m.setFont(font);
			m.setTime(timer);
			
			message.add(m);
		}else{
			this.plainText = plainText;
			isMessageOver = false;
			messageStarted = true;
			y =  Constants.SCREEN_HEIGHT / 2;
			x =  Constants.SCREEN_WIDTH ;
			isMessageCrossedFirst = false;
			isMessageWaited = false;
			counter = 0;
			if(font == null){
				currentFont = Constants.messegingFont;
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
					currentFont.setColor(73);
				}else{
					currentFont.setColor(1);
				}
			}else{
				currentFont = font;
				if(this.plainText.contains(StringConstant.WIDE_BALL)){
					
					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
						currentFont.setColor(75);
					}else{
						currentFont.setColor(74);
					}
				}else if(this.plainText.contains(StringConstant.NO_BALL)){
					SoundDesigher.getInstance().playNoBallVoiceOver();
					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
						currentFont.setColor(75);
					}else{
						currentFont.setColor(74);
					}
					}else{
					currentFont.setColor(4);
				}
			}
			TIMER = timer;
		}
		// This runs even when the text was only queued, moving the showing message to three
		// quarters of screen height, e.g. 600 instead of 400 on an 800-pixel screen.
		if(!EffectManager.getInst().isMessageOver()){
			changeYPosition();
		}
		
	}
	
	public static MsgManager getInst() {
		if (inst == null) {
			inst = new MsgManager();
		}
		
		
		return inst;
	}
	
	public void paint(Canvas canvas,Paint paint ) {
		if(plainText == null){return;}
		// Each line is drawn below the previous one, stepping down by that line's tallest
		// character.
		if(plainText.contains("\n")){
 			String[] texts = plainText.split("\n");
 			int _y = (int)y;
 			for(int i = 0; i < texts.length; i++){
 				currentFont.drawString(canvas, texts[i],
 						(int) x, _y, 272, paint);
 				_y += currentFont.getMaxCharHeight(texts[i]);
 			}
 		}else{
 			currentFont.drawString(canvas, plainText,
					(int) x, (int) y, 272, paint);
 		}
	}
	public void setTimerHold(long timerHold) {
		this.timerHold = timerHold;
	}
	
	public void update(long dt) {

		 if(messageStarted && plainText != null){
			  if (!isMessageCrossedFirst) {
				  // Slide in from the left edge to the screen centre
				  counter += dt * STEPS / TIMER;

					 // At counter 25 the fraction is 0.5, so easeOut puts x three quarters of the
					 // way from minus half the text width to the centre.
					 x = easeOut(-currentFont.getStringWidth(plainText)/2, Constants.SCREEN_WIDTH / 2,counter/STEPS);
					 if (counter >= STEPS) {
						// Clamp so the phase ends exactly at the centre, then start the hold
						// clock.
						counter = STEPS;
						isMessageCrossedFirst = true;
						timerHold = System.currentTimeMillis();
					}
					 
					
				} else if (isMessageWaited) {

					// Slide out from the centre past the right edge
					counter += dt * STEPS / TIMER;

					x = easeIn(Constants.SCREEN_WIDTH / 2,
					Constants.SCREEN_WIDTH +  currentFont.getStringWidth(plainText)/2, counter/STEPS);
					
					
					if (counter >= STEPS) {
						setMessageOver();
					}

				} else {

					if(System.currentTimeMillis() - timerHold > MESSAGE_WAIT_TIME){
						isMessageWaited = true;
						// Restart the counter so the slide-out eases from the centre.
						counter = 0;
						x = Constants.SCREEN_WIDTH / 2;
					}
								
				}
			
			 
		}
		
			
		
	}

	public void setMessageOver() {
		if(!message.isEmpty()){
			boolean changeY = false;
			// setPlainText resets y to half height, so remember whether the finished message used
			// the lowered position.
			if(y ==  getChangeYPosition()){
				changeY = true;
			}
			// Clearing the text first makes setPlainText start the next message instead of
			// queueing it again.
			plainText = null;
			setPlainText(message.get(0).getText(), message.get(0).getFont(), message.get(0).getTime());
			message.remove(0);
			if(changeY){
				changeYPosition();
			}
			
		}else{
			isMessageOver = true;
			plainText = null;
		}
	}

	public static float easeIn(float source, float dest, float f) {
		// Quadratic ease-in: at f 0.5 only a quarter of the distance is covered.
		return (float) (source + (dest - source) * Math.pow(f, 2));
	}

	public static float easeOut(float source, float dest, float f) {
		return (float) (source + (dest - source) * (1 - Math.pow(1 - f, 2)));
	}
	
	public void reset(){
		// Ends the current message; queued messages remain and the next one starts.
		setMessageOver();
	}
	
}

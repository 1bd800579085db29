/*
 * Represents one chat message and draws it either as a text box or as an emoji animation, on the
 * left for the local player and on the right for the opponent. The constructor picks the animation
 * from the message id and starts a zoom effect. paintMessage then chooses one of four painters,
 * each of which applies the effect's scale while it runs and advances it once per paint.
 * updateMessage sets a flag once 3000 ms have passed, and the handler checks that flag to drop the
 * message.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.ZoomEffect;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class IngameMessege {

	int messageId;
	long maxWaitTime = 3000;
	boolean isMessageTimeOver = false;
	boolean isUserMsg = false;
	int messageUpdateSpeed = Util.getScaleValue(20, Constants.yScale);
	String msg = "";
	int finalX;
	int finalY;
	String text;
	ENAnimation angryAnim1 = null;
	ZoomEffect effect;
	boolean playSound = true;

	/**
	 * Set when the object is built, not when it is first shown, so time spent waiting in a queue
	 * counts toward maxWaitTime.
	 */
	long messageWaitTime = System.currentTimeMillis();

	public IngameMessege(int messageId, int initialX, int intialY, int finalX, int finalY, String msg, boolean isUserMsg) {
		this.messageId = messageId;
		this.finalX = finalX;
		this.finalY = finalY;
		this.isUserMsg = isUserMsg;

		// Ids 1 to 8 map to animations 4 to 11 of the emoji group (the index is the id plus 3, so
		// id 5 gives animation 8), and each one is reset. Any other id leaves angryAnim1 null,
		// which makes paintMessage draw msg as text instead.
		if (messageId == 1) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(4);
			angryAnim1.reset();
		} else if (messageId == 2) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(5);
			angryAnim1.reset();
		} else if (messageId == 3) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(6);
			angryAnim1.reset();
		} else if (messageId == 4) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(7);
			angryAnim1.reset();
		} else if (messageId == 5) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(8);
			angryAnim1.reset();
		} else if (messageId == 6) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(9);
			angryAnim1.reset();
		} else if (messageId == 7) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(10);
			angryAnim1.reset();
		} else if (messageId == 8) {
			angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(11);
			angryAnim1.reset();
		} else if (messageId == 1002) {
			angryAnim1 = null;
		} else {
			angryAnim1 = null;
		}
		this.msg = msg;

		effect = new ZoomEffect(1.4f, 800);
		effect.reset();
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void paintMessage(Canvas g, Paint painObeject) {
		if (isUserMsg) {
			if (angryAnim1 != null) {
				paintUserAnim(g, painObeject);
			} else {
				paintUserText(g, painObeject);
			}
		} else {
			if (angryAnim1 != null) {
				paintAnim(g, painObeject);
			} else {
				paintText(g, painObeject);
			}
		}
	}

	private void paintUserText(Canvas g, Paint painObeject) {
		
		// Scales around the centre of the text box: x is the 15-unit margin plus half the 160-unit
		// width, and y is CHAT_HUD_Y plus half the 50-unit height. Once the effect reports paused,
		// the box is drawn at normal size with no save or scale.
		if (!effect.isPaused()) {
			g.save();
			g.scale((float) effect.getCurrentScale(), (float) effect.getCurrentScale(), Util.getScaleValue(15, Constants.xScale) + (Util.getScaleValue(160, Constants.xScale) >> 1), GameConstants.CHAT_HUD_Y
					+ (Util.getScaleValue(50, Constants.yScale) >> 1));
		}
		
		painObeject.setColor(-1);
		GraphicsUtil.fillRoundRect(Util.getScaleValue(15, Constants.xScale), GameConstants.CHAT_HUD_Y, Util.getScaleValue(160, Constants.xScale), Util.getScaleValue(50, Constants.yScale),
				g, painObeject);
		Constants.ARIAL_B.setColor(82);
		Constants.ARIAL_B.drawPage(g, msg, Util.getScaleValue(15, Constants.xScale), GameConstants.CHAT_HUD_Y, Util.getScaleValue(170, Constants.xScale),
				Util.getScaleValue(50, Constants.yScale), 272, painObeject);
		
		// update is called only after restore, so nothing in this method changes the effect
		// between the two isPaused checks that pair save with restore.
		if (!effect.isPaused()) {
			g.restore();
			effect.update();
		}
		
	}

	private void paintUserAnim(Canvas g, Paint painObeject) {
		
		if (!effect.isPaused()) {
			g.save();
			// The pivot is half of a 140-unit width in from the left margin, level with the
			// animation's top, which sits 10 scaled units below the default profile image's
			// height.
			g.scale((float) effect.getCurrentScale(), (float) effect.getCurrentScale(), Util.getScaleValue(15, Constants.xScale) + (Util.getScaleValue(140, Constants.xScale) >> 1), Constants.PROFILE_DEFAULT_IMG
					.getHeight() + Util.getScaleValue(10, Constants.yScale));
		}
		
		// Called every frame, but the sound plays only the first time.
		playSound();
		angryAnim1.render(g, Util.getScaleValue(15, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale), AnimHandler.EMOJII_NIM_GROUP, painObeject, true);
		
		if (!effect.isPaused()) {
			g.restore();
			effect.update();
		}
	}

	/**
	 * Plays once: the flag is cleared before the id check, so each message plays at most one
	 * sound, and ids outside 1 to 8 clear the flag with no sound.
	 */
	private void playSound() {
		if (playSound) {
			playSound = false;
			if (messageId == 1) {
				SoundManager.getInstance().playSound(62);
			} else if (messageId == 2) {
				SoundManager.getInstance().playSound(60);
			} else if (messageId == 3) {
				SoundManager.getInstance().playSound(58);
			} else if (messageId == 4) {
				SoundManager.getInstance().playSound(56);
			} else if (messageId == 5) {
				SoundManager.getInstance().playSound(59);
			} else if (messageId == 6) {
				SoundManager.getInstance().playSound(57);
			} else if (messageId == 7) {
				SoundManager.getInstance().playSound(63);
			} else if (messageId == 8) {
				SoundManager.getInstance().playSound(61);
			}
		}
	}

	/**
	 * Mirror of paintUserAnim for the opponent: the animation starts 140 scaled units in from the
	 * right edge, and the zoom pivot is half that width from the edge.
	 */
	private void paintAnim(Canvas g, Paint painObeject) {
		
		if (!effect.isPaused()) {
			g.save();
			g.scale((float) effect.getCurrentScale(), (float) effect.getCurrentScale(), Constants.SCREEN_WIDTH - (Util.getScaleValue(140, Constants.xScale) >> 1), Constants.PROFILE_DEFAULT_IMG
					.getHeight() + Util.getScaleValue(10, Constants.yScale));
		}
		
		playSound();
		angryAnim1.render(g, Constants.SCREEN_WIDTH - Util.getScaleValue(140, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale),
				AnimHandler.EMOJII_NIM_GROUP, painObeject, true);
		
		if (!effect.isPaused()) {
			g.restore();
			effect.update();
		}
	}

	/**
	 * The opponent's text box is 160 units wide and starts 170 units from the right edge, so it
	 * ends 10 units short of the edge. Its top is at the default profile image's height, not at
	 * CHAT_HUD_Y.
	 */
	private void paintText(Canvas g, Paint painObeject) {
		
		if (!effect.isPaused()) {
			g.save();
			g.scale((float) effect.getCurrentScale(), (float) effect.getCurrentScale(), Constants.SCREEN_WIDTH - (Util.getScaleValue(170, Constants.xScale) >> 1), Constants.PROFILE_DEFAULT_IMG
					.getHeight() + (Util.getScaleValue(50, Constants.yScale) >> 1));
		}
		
		painObeject.setColor(-1);
		GraphicsUtil.fillRoundRect(Constants.SCREEN_WIDTH - Util.getScaleValue(170, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight(), Util.getScaleValue(160,
				Constants.xScale), Util.getScaleValue(50, Constants.yScale), g, painObeject);
		Constants.ARIAL_B.setColor(82);
		Constants.ARIAL_B.drawPage(g, msg, Constants.SCREEN_WIDTH - Util.getScaleValue(170, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight(),
				Util.getScaleValue(170, Constants.xScale), Util.getScaleValue(50, Constants.yScale), 272, painObeject);
		
		if (!effect.isPaused()) {
			g.restore();
			effect.update();
		}
	}

	public boolean isMessageTimeOver() {
		return isMessageTimeOver;
	}

	/**
	 * The comparison is strict, so the flag turns true on the first call after more than 3000 ms
	 * have passed; once true, it is never reset.
	 */
	public void updateMessage() {
		if (!isMessageTimeOver) {
			if (System.currentTimeMillis() - messageWaitTime > maxWaitTime) {
				isMessageTimeOver = true;
			}
		}
	}

}

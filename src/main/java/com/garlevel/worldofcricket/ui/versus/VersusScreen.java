/*
 * Plays the versus intro between the user's team and the opponent, then hands control to the next
 * engine state. load takes two animations from AnimHandler.VS_ANIM_GROUP. reset reads both team
 * ids from the current match and re-arms the voice-over. Each paint call draws the background
 * animation, then flags and text chosen by the background's current frame, then the foreground
 * animation on top. Once both animations report they are over, paint calls setNextState, which
 * picks the engine state from the innings and the play mode.
 */
package com.garlevel.worldofcricket.ui.versus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class VersusScreen implements MenuInterface {
	/**
	 * Team ids used for flags and country names; they stay 0 until reset copies them from the
	 * current match.
	 */
	int userTeamId = 0;
	int OppTeamId = 0;
	
	private static VersusScreen instance;

	private VersusScreen() {
	}

	/**
	 * Creates the single instance on first call and returns the same object afterwards, so the
	 * team ids and the voice-over flag carry over between showings until reset runs.
	 */
	public static VersusScreen getInstance() {
		if (instance == null) {
			instance = new VersusScreen();
		}
		return instance;
	}

	private ENAnimation bgAnim;
	private ENAnimation fgAnim;
	
	/**
	 * Counts paints after both animations have finished; with maxWaitCounter at 0, setNextState
	 * runs on the first paint where both are over.
	 */
	private int currentWaitCounter = 0;
	private int maxWaitCounter = 0;
	@Override
	public void update() {
	}

	/**
	 * Makes the frame-4 voice-over play once per showing; reset clears it.
	 */
	boolean isPLayedsound = false;
	@Override
	public void paint(Canvas c, Paint p) {
		
		// Restores full opacity on the shared paint before the animations and flags use it.
		p.setAlpha(255);
		
		Tinter.getInstance().paintAplha(c, 200, Tinter.getInstance().getNormalPaint());
		
		// paint BG and FG animation with effects
		paintAnimations(c, p);

		if (bgAnim.isAnimOver() && fgAnim.isAnimOver()) {
			currentWaitCounter++;
			if (currentWaitCounter >= maxWaitCounter) {
				setNextState();
			}

		}
	}

	/**
	 * The innings check comes first: a second innings or play mode 2 goes to state 31. Otherwise a
	 * batting side with both batsmen set goes to 33, a batting side missing either batsman goes to
	 * 30, and a side that is not batting goes to 39.
	 */
	private void setNextState() {
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.isStrikeBatsManSet()
						&& WorldOfCricketEngine.getInstance().getCurrentInning()
								.isNonStrikeBatsManSet()) {
					WorldOfCricketEngine
							.setWorldOfCricketEngineState(33);
				} else {
					WorldOfCricketEngine
							.setWorldOfCricketEngineState(30);
				}
			} else {
				WorldOfCricketEngine
						.setWorldOfCricketEngineState(39);
			}
		} else {
			WorldOfCricketEngine
					.setWorldOfCricketEngineState(31);
		}
	}
	
	private void paintAnimations(Canvas c, Paint p) {
		
		// Every frame-based step below keys off the background animation's frame; the foreground
		// frame is never checked.
		int frameNo = bgAnim.getCurrentTimeFrame();
		bgAnim.render(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_ANIM_GROUP, p, false);
		if (frameNo == 4 && isPLayedsound == false) {
			isPLayedsound = true;
			SoundDesigher.getInstance().playStartMatchVoiceOver();
		}
		
		// Frames 6 to 11 step the flags through collision entries 0 to 5 (frame minus 6), so frame
		// 8 uses entry 2.
		if (frameNo >= 6 && frameNo <= 11) {
			switch (frameNo) {
			case 6:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 0, p);
				break;
			case 7:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 1, p);
				break;
			case 8:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 2, p);
				break;
			case 9:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 3, p);
				break;
			case 10:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 4, p);
				break;
			case 11:
				paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 5, p);
				break;
			}
		} else if(frameNo >= 6){
			paintFlagsImages(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 5, p);

			if(frameNo >= 13)
			{
				paintText(c,StringConstant.VS, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[0],
									(Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[1],
									AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[2], 
									AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[3], 28, p);
				paintText(c,Constants.CURRENT_MATCH_TITLE, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[0],
									(Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[1],
									AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[2], 
									AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[3], 9, p);
			}
			if(frameNo >= 15)
			{
				paintText(c, PlayerManager.getCountryName(userTeamId) , (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[0],
						(Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[1],
						AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[2], 
						AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[3], 0, p);
				paintText(c, PlayerManager.getCountryName(OppTeamId) , (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[0],
						(Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[1],
						AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[2], 
						AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[3], 0, p);
			}
		}
		// The foreground is rendered last so that it overlays the flags and text.
		fgAnim.render(c, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_ANIM_GROUP, p, false);
	}
	
	/**
	 * Each collision entry holds an offset from the centre plus a width and height, with [ID][0]
	 * for the user flag and [ID][1] for the opponent flag.
	 */
	private void paintFlagsImages(Canvas c, int cx,int cy, int ID, Paint p)
	{
		int userX = cx +AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][0][0];
		int userY = cy +AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][0][1];
		
		int oppX = cx +AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][1][0];
		int oppY = cy +AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][1][1];
		
		float userflgWantedWidth = (float)AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][0][2];
		float userflgWantedHeight = (float)AnimHandler.VS_EFFECT_COLLISION_ARRAY[ID][0][3];
		
		// Scale is a percentage of the flag's native size, so a wanted width of 60 with FLAG_WIDTH
		// 120 gives 50. Only the user entry's size is read, so both flags get the same scale.
		float scalex = (userflgWantedWidth/Constants.FLAG_WIDTH) * 100; 
		float scaley = (userflgWantedHeight/Constants.FLAG_HEIGHT) * 100;
		
		GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(userTeamId), userX, userY, scalex , scaley,	Tinter.getInstance().getHdPaint());//USER FLAG
		GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(OppTeamId), oppX,oppY,scalex , scaley,	Tinter.getInstance().getHdPaint());//OPP FLAG
	}
	
	private void paintText(Canvas c, String message, int colI,int rowI,int width, int height, int clr, Paint p)
	{
		// setColor changes the shared Constants.ARIAL_B, so the colour stays set for later users
		// of that font.
		Constants.ARIAL_B.setColor(clr);
		Constants.ARIAL_B.drawPage(c, message, colI, rowI,width, height, 272, p);
	}

	@Override
	public void load() {
		// Animation 0 is the background and 1 is the foreground; both get reverse play enabled.
		// paint needs this to have run since the last unload.
		bgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(0);
		bgAnim.setReverseAnimEnabeled(true);
		fgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(1);
		fgAnim.setReverseAnimEnabeled(true);
	}

	@Override
	public void unload() {
		bgAnim = null;
		fgAnim = null;
	}

	@Override
	public void pointerPressed(int x, int y) {
		
	}

	@Override
	public void pointerReleased(int x, int y) {
		
	}

	@Override
	public void pointerDragged(int x, int y) {
		
	}

	@Override
	public void reset() {
		isPLayedsound = false;

		// Ids are copied once here rather than read each frame, so a change of match shows only
		// after the next reset.
		userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getUserTeamId();
		OppTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getOpponentTeamId();
	}

	@Override
	public void paintCustomControl(Canvas g, int classCode, int identifier,
			int x, int y, int width, int height, Paint p) {
		
	}

	@Override
	public void OnBackPressed() {
		
	}

}

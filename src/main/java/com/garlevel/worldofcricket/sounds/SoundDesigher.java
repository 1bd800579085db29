/*
 * Plays match commentary clips through SoundManager, using sound ids that are hard-coded in the
 * switch statements. Each event type with several clips keeps its own index field in the
 * singleton. The index starts from WorldOfCricketProjectHelper.getRandomNumber(0, length-1) and
 * moves on by one after every play, returning to 0 from the last position, so repeated events of
 * one type cycle through different clips. The *_VOICE_OVER_ARRAY fields list the same ids, but the
 * play methods use only their lengths for wrapping, so each array and its switch must be changed
 * together. playRunsScoredVoiceOver routes a score to the per-run methods, while wide, LBW and
 * no-ball each play one fixed clip.
 */
package com.garlevel.worldofcricket.sounds;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public class SoundDesigher {
	
	/**
	 * Created on the first getInstance call. Because the rotation indexes are instance fields, all
	 * callers share one rotation.
	 */
	private static SoundDesigher instance;
	
	/**
	 * Every entry is 1.
	 */
	public static int[] PLAYABLE_SOUNDS_ARRAY = { 1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1, 1, 1, 1, 1,
												  1 };
	
	
	public static int[] INAPP_PURCHASED_SOUNDS_ARRAY = { 1, 1, 1, 1,
														 1, 1, 1, 1, 
														 1, 1, 1, 1, 
														 1, 1, 1, 1};
	
	/**
	 * Voice Over Sounds Indexes
	 */
	public static int[] BOWLED_VOICE_OVER_ARRAY = { 43, 44, 45 };
	public static int[] RUN_OUT_VOICE_OVER_ARRAY = { 41, 42 };
	public static int[] MATCH_STARTS_VOICE_OVER_ARRAY = { 47, 48, 49 };
	public static int[] CATCH_OUT_VOICE_OVER_ARRAY = { 34, 35, 36, 37 };
	public static int[] SIX_RUN_VOICE_OVER_ARRAY = { 28, 29, 30, 31, 32, 33 };
	public static int[] FOUR_RUN_VOICE_OVER_ARRAY = { 24, 25, 26, 27 };
	public static int[] ONE_RUN_VOICE_OVER_ARRAY = { 19, 20, 23 };
	/**
	 * The two-run and three-run lists reuse id 19 from the one-run list, so the same clip can
	 * follow a single, a two or a three.
	 */
	public static int[] TWO_RUN_VOICE_OVER_ARRAY = { 21, 19 };
	public static int[] THREE_RUN_VOICE_OVER_ARRAY = { 19, 22 };
	
	
	/**
	 * Static and never reset in this class, so once it is set, playMenuScreenVoiceOver stays
	 * silent for the rest of the process.
	 */
	public static boolean IS_MENU_VOICE_OVER_PLAYED = false;
	
	/**
	 * Voice Over Sounds Current Index of Events
	 */
	private int BOWLED_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, BOWLED_VOICE_OVER_ARRAY.length-1);
	/**
	 * Each index holds the position of the next clip to play for its event; each instance draws
	 * its own starting value.
	 */
	private int RUN_OUT_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, RUN_OUT_VOICE_OVER_ARRAY.length-1);
	private int MATCH_STARTS_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, MATCH_STARTS_VOICE_OVER_ARRAY.length-1);
	private int CATCH_OUT_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, CATCH_OUT_VOICE_OVER_ARRAY.length-1);
	private int SIX_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, SIX_RUN_VOICE_OVER_ARRAY.length-1);
	private int FOUR_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, FOUR_RUN_VOICE_OVER_ARRAY.length-1);
	private int ONE_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, ONE_RUN_VOICE_OVER_ARRAY.length-1);
	private int TWO_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, TWO_RUN_VOICE_OVER_ARRAY.length-1);
	private int THREE_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0, THREE_RUN_VOICE_OVER_ARRAY.length-1);
	
	/**
	 * Lazily creates the single instance, so the rotation state lives as long as this object.
	 */
	public static SoundDesigher getInstance() {
		if (instance == null) {
			instance = new SoundDesigher();
		}
		return instance;
	}
	
	/**
	 * Worked case: at index 2 this plays 45, then 2 < 2 is false so the index goes to 0, and the
	 * next bowled call plays 43.
	 */
	public void playBowledVoiceOver() {
		switch (BOWLED_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(43);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(44);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(45);
			break;

		default:
			break;
		}
		
		// The index moves on only after playing, so it always points at the clip for the next
		// call.
		if(BOWLED_VOICE_OVER_SOUND_INDEX<BOWLED_VOICE_OVER_ARRAY.length-1) {
			BOWLED_VOICE_OVER_SOUND_INDEX++;
		} else {
			BOWLED_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * With two clips, successive calls alternate between 41 and 42.
	 */
	public void playRunOutVoiceOver() {
		switch (RUN_OUT_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(41);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(42);
			break;
			
		default:
			break;
		}
		
		
		if(RUN_OUT_VOICE_OVER_SOUND_INDEX<RUN_OUT_VOICE_OVER_ARRAY.length-1) {
			RUN_OUT_VOICE_OVER_SOUND_INDEX++;
		} else {
			RUN_OUT_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	public void playStartMatchVoiceOver() {
		switch (MATCH_STARTS_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(47);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(48);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(49);
			break;
			
		default:
			break;
		}
		
		if(MATCH_STARTS_VOICE_OVER_SOUND_INDEX<MATCH_STARTS_VOICE_OVER_ARRAY.length-1) {
			MATCH_STARTS_VOICE_OVER_SOUND_INDEX++;
		} else {
			MATCH_STARTS_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	public void playCatchOutVoiceOver() {
		switch (CATCH_OUT_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(34);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(35);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(36);
			break;
			
		case 3:
			SoundManager.getInstance().playSound(37);
			break;

		default:
			break;
		}
		
		
		if(CATCH_OUT_VOICE_OVER_SOUND_INDEX<CATCH_OUT_VOICE_OVER_ARRAY.length-1) {
			CATCH_OUT_VOICE_OVER_SOUND_INDEX++;
		} else {
			CATCH_OUT_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Index 5 plays 33 and then resets to 0, so six sixes in a row play each of the six clips
	 * once.
	 */
	private void playSixVoiceOver() {
		switch (SIX_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(28);
			break;

		case 1:
			SoundManager.getInstance().playSound(29);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(30);
			break;
			
		case 3:
			SoundManager.getInstance().playSound(31);
			break;
			
		case 4:
			SoundManager.getInstance().playSound(32);
			break;
			
		case 5:
			SoundManager.getInstance().playSound(33);
			break;

		default:
			break;
		}
		
		if(SIX_RUN_VOICE_OVER_SOUND_INDEX<SIX_RUN_VOICE_OVER_ARRAY.length-1) {
			SIX_RUN_VOICE_OVER_SOUND_INDEX++;
		} else {
			SIX_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	private void playFourVoiceOver() {
		switch (FOUR_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(24);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(25);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(26);
			break;
			
		case 3:
			SoundManager.getInstance().playSound(27);
			break;

		default:
			break;
		}
		
		if(FOUR_RUN_VOICE_OVER_SOUND_INDEX<FOUR_RUN_VOICE_OVER_ARRAY.length-1) {
			FOUR_RUN_VOICE_OVER_SOUND_INDEX++;
		} else {
			FOUR_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Cycles through 19, 20 and 23 in that order from the starting index.
	 */
	private void playOneVoiceOver() {
		switch (ONE_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(19);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(20);
			break;
			
		case 2:
			SoundManager.getInstance().playSound(23);
			break;

		default:
			break;
		}
		
		if(ONE_RUN_VOICE_OVER_SOUND_INDEX<ONE_RUN_VOICE_OVER_ARRAY.length-1) {
			ONE_RUN_VOICE_OVER_SOUND_INDEX++;
		} else {
			ONE_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Alternates between 21 and 19.
	 */
	private void playTwoVoiceOver() {
		switch (TWO_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(21);
			break;
			
			
		case 1:
			SoundManager.getInstance().playSound(19);
			break;

		default:
			break;
		}
		
		if(TWO_RUN_VOICE_OVER_SOUND_INDEX<TWO_RUN_VOICE_OVER_ARRAY.length-1) {
			TWO_RUN_VOICE_OVER_SOUND_INDEX++;
		} else {
			TWO_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Alternates between 19 and 22.
	 */
	private void playThreeVoiceOver() {
		switch (THREE_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(19);
			break;
			
		case 1:
			SoundManager.getInstance().playSound(22);
			break;
			
		default:
			break;
		}
		
		if(THREE_RUN_VOICE_OVER_SOUND_INDEX<THREE_RUN_VOICE_OVER_ARRAY.length-1) {
			THREE_RUN_VOICE_OVER_SOUND_INDEX++;
		} else {
			THREE_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Plays sound 50 only on the first call, because the flag is set right after playing.
	 */
	public void playMenuScreenVoiceOver() {
		if(!IS_MENU_VOICE_OVER_PLAYED) {
			SoundManager.getInstance().playSound(50);
			IS_MENU_VOICE_OVER_PLAYED = true;
		}
	}
	
	/**
	 * Scores 1, 2, 3, 4 and 6 each move their own rotation forward; 0, 5 and any other score play
	 * nothing and leave every index unchanged.
	 */
	public void playRunsScoredVoiceOver(int score) {
		switch (score) {
		case 1:
			playOneVoiceOver();
			break;
			
		case 2:
			playTwoVoiceOver();
			break;

		case 3:
			playThreeVoiceOver();
			break;
			
		case 4:
			playFourVoiceOver();
			break;
			
		case 6:
			playSixVoiceOver();
			break;

		default:
			break;
		}
	}
	
	/**
	 * One fixed clip with no rotation state, as for LBW and no-ball below.
	 */
	public void playWideVoiceOver() {
		SoundManager.getInstance().playSound(39);
	}
	
	public void playLBWVoiceOver() {
		SoundManager.getInstance().playSound(46);
	}
	
	public void playNoBallVoiceOver() {
		SoundManager.getInstance().playSound(38);
	}
	
}

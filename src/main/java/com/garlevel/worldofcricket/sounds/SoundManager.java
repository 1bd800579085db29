/*
 * Plays the game's sound effects and background music through one shared instance. initSounds runs
 * in stages: stage 0 builds the SoundPool and gets the audio service, and stages 1 to 7 register
 * each sound constant as either a SoundPool sample or a MediaPlayer track. Each constant is both
 * its position in soundList and its key in the sample and stream tables, so playing, stopping and
 * isPlaying all look a sound up by that number. playSound filters requests through the screen flag
 * and the sound and music switches before soundPlay starts them. The canvas and engine state hooks
 * swap between the looping menu track and the looping crowd track.
 */
package com.garlevel.worldofcricket.sounds;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Acts as its own MediaPlayer completion listener, which soundPlay attaches only to the menu track
 * at index 0.
 */
public class SoundManager implements MediaPlayer.OnCompletionListener {
	private Context mContext;
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	/**
	 * Maps a sound constant to the sample ID returned by SoundPool.load; an index has an entry
	 * only if it is a SoundPool sound whose load succeeded.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;
	
	/**
	 * Lazily created single instance; the constructor is private, so getInstance is the only way
	 * to obtain it.
	 */
	private static SoundManager manager;	
	/**
	 * For each SoundPool sound, holds the stream IDs that soundPlay started and that have not yet
	 * been stopped; stopSound empties the list, and isPlaying treats a non-empty list as playing.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes= new Hashtable<Integer, ArrayList<Integer>>(); 	
	/**
	 * Indexed by sound constant: addSound inserts each file at the position equal to its constant,
	 * so positions match constants only if constants are added in ascending order without gaps.
	 */
	private ArrayList<SoundFile> soundList = new ArrayList<SoundFile>();
	
	private SoundManager(){};
	/**
	 * Set by stage 7 of initSounds or by initAllSounds, and cleared by destroySound; the
	 * one-argument playSound, stopSound(int) and isPlaying do nothing until it is true.
	 */
	private boolean inited=false;
	private boolean isdownloadedSoundLoaded=false; 
	private boolean isMultiplayerdownloadedSoundLoaded=false; 
	/**
	 * Menu Sounds
	 */
  	  public static final int SOUND_MENU_BG_MUSIC=0;  	
	  
	/**
	 * Game Sounds
	 */
    	 public static final int SOUND_GAME_BG_MUSIC_CROWED_1=1;  	
	    public static final int SOUND_GAME_BG_MUSIC_CROWED_2=2;  	
  	
  	 /**
  	  * Each constant is used directly as a position in soundList and as an index into
  	  * SoundDesigher.PLAYABLE_SOUNDS_ARRAY, so the values must stay contiguous and follow the
  	  * order in which initSounds adds them.
  	  */
  	 public static final int SOUND_BALL_THROW_SOUND_SPIN=3;
     public static final int SOUND_BALL_HITTING_BAT=4;
     public static final int SOUND_BOWLED=5;
     public static final int SOUND_FOUR_SIX=6;
     public static final int SOUND_FOUR_LBW=7;
     public static final int	SOUND_BOO_SOUND=8;
  	
  	 public static final int SOUND_RANDOM_BG_SOUND=9;
  	 public static final int SOUND_RUN_OUT=10;   	
     public static final int SOUND_TIMING_PERFECT=11;
     public static final int SOUND_COIN_SWIPE=12;
     public static final int SOUND_COIN_COLLECT=13;
     public static final int SOUND_COIN_FALL_DOWN=14;
     public static final int SOUND_POPUP_OPEN=15;
     public static final int SOUND_SCROLL=16;
     public static final int SOUND_BUTTON=17;
     public static final int SOUND_COIN_ADD=18;
     public static final int	 SOUND_VOICE_OVER_GOOD_RUNNING =19;
     public static final int 	 SOUND_VOICE_OVER_1_RUNS =20;
     public static final int 	 SOUND_VOICE_OVER_2_RUNS =21;
     public static final int 	 SOUND_VOICE_OVER_3_RUNS =22;
     public static final int 	 SOUND_VOICE_OVER_EASY_SINGLE =23;
     public static final int 	 SOUND_VOICE_OVER_GOOD_SHOT_4 =24;
     public static final int 	 SOUND_VOICE_OVER_HIT_NICELY_4 =25;
     public static final int 	 SOUND_VOICE_OVER_4_RUNS =26;
     public static final int 	 SOUND_VOICE_OVER_BRILLIANT_TIMING_4 =27;
     public static final int 	 SOUND_VOICE_OVER_HE_GOES_FOR_6 =28;
     public static final int 	 SOUND_VOICE_OVER_THATS_HUGE_6 =29;

     public static final int 	 SOUND_VOICE_OVER_THATS_CLEARED_6 =30;
     public static final int 	 SOUND_VOICE_OVER_ITS_GOING_6 =31;
     public static final int 	 SOUND_VOICE_OVER_BIG_BIG_SHOT_6 =32;
     public static final int 	 SOUND_VOICE_OVER_6_RUNS =33;
     public static final int 	 SOUND_VOICE_OVER_CATCHOUT_POOR_TIMING_OUT =34;
     public static final int 	 SOUND_VOICE_OVER_CATCHOUT_ITS_TAKEN_CATCH =35;
     public static final int 	 SOUND_VOICE_OVER_CATCHOUT_HE_IS_GOT_HIM_CATCH =36;
     public static final int 	 SOUND_VOICE_OVER_CATCHOUT_SENSATIONAL_CATCH =37;
     public static final int 	 SOUND_VOICE_OVER_UMPIRE_GIVE_NOBALL =38;
     public static final int 	 SOUND_VOICE_OVER_WIDE_BALL =39;
     public static final int 	 SOUND_VOICE_OVER_FREE_HIT =40;
     public static final int 	 SOUND_VOICE_OVER_RUN_OUT =41;
     public static final int 	 SOUND_VOICE_OVER_BATSMAN_IN_TROUBLE_RUNOUT =42;
     public static final int 	 SOUND_VOICE_OVER_NICE_BOWLING =43;
     public static final int 	 SOUND_VOICE_OVER_BEAUTIFULLY_BOWL =44;
     public static final int 	 SOUND_VOICE_OVER_BANG_BOWL =45;
     public static final int 	 SOUND_VOICE_OVER_GIVEN_LBW =46;
     public static final int 	 SOUND_VOICE_OVER_START_GAME_GAME_BIGIN =47;
     public static final int 	 SOUND_VOICE_OVER_START_GAME_BOTH_TEAMS_TO_FIELD =48;
     public static final int 	 SOUND_VOICE_OVER_START_GAME_ATMOSPHERE_GOOD =49;
     public static final int 	 SOUND_VOICE_OVER_MENU_SCREEN =50;
     public static final int 	 SOUND_UPGRADE_OR_PURCHASE =51;
     public static final int 	 SOUND_TIMER =52;
     public static final int 	 SOUND_MULTI_BOO_MUSIC =53;
     public static final int 	 SOUND_MULTI_CLAP_MUSIC =54;
     public static final int 	 SOUND_MULTI_FIREWORK_MUSIC =55;
     public static final int 	 SOUND_MENU_ANGRY_MUSIC =56;
     public static final int 	 SOUND_MENU_BIG_O_MUSIC =57;
     public static final int 	 SOUND_MENU_DISFACE_MUSIC =58;
     public static final int 	 SOUND_MENU_HEART_MUSIC =59;
     public static final int 	 SOUND_MENU_LOUD_MUSIC =60;
     public static final int 	 SOUND_MENU_NEUTRAL_MUSIC =61;
     public static final int 	 SOUND_MENU_SIMILE_MUSIC =62;
     public static final int 	 SOUND_MENU_WINKING_MUSIC =63;

  /**
   * Synchronized so that two threads calling at the same moment still create only one instance.
   */
  public static synchronized SoundManager getInstance(){
	  if (manager == null) {
		  manager = new SoundManager();
	  }
	  return manager;
  }

  /**
   * True means sound effects are muted; the value is persisted under the key cricket_isVolume.
   */
  public boolean isSoundOff=false;  
  /**
   * True means the three background tracks, indices 0 to 2, are muted; the value is persisted
   * under cricket_isMusic.
   */
  public boolean isMusicOff=false; 
  
  
	  /**
	   * Restores both switches from GlobalStorage; a missing key leaves the current value in
	   * place, which is false on a fresh instance.
	   */
	  public void loadSoundRMS() {
		  if (GlobalStorage.getInstance().getValue("cricket_isVolume") != null) {
			  isSoundOff = (Boolean) GlobalStorage.getInstance().getValue("cricket_isVolume");
		  }
		  if (GlobalStorage.getInstance().getValue("cricket_isMusic") != null) {
		        isMusicOff = (Boolean) GlobalStorage.getInstance().getValue("cricket_isMusic");
		  }
	  }	
	 
	  public void saveMusicRMS() {		 
	        GlobalStorage.getInstance().addValue("cricket_isMusic",isMusicOff);		          
	 }	 

	  public void saveSoundRMS() {		 
	        GlobalStorage.getInstance().addValue("cricket_isVolume",isSoundOff);		          
	 }
	 
	 /**
	  * Marks the manager as initialised without registering any sounds; the actual loading goes
	  * through initSounds.
	  */
	 public void initAllSounds(Context context){
		 new Thread(new Runnable() {
				
				@Override
				public void run() {
		}}).start();
		 inited=true;
	 }
public boolean isInited(){
	 return inited;
 }
	 /**
	  * Loads in stages that callers invoke one at a time. Stage 0 must run first because later
	  * stages use mSoundPool, mSoundPoolMap and mContext. Stages 1 to 7 must then follow in
	  * ascending order, since addSound inserts at each constant's position. An unknown type does
	  * nothing.
	  */
	 public void initSounds(Context context,int type) {		

		switch (type) {
		case 0:
			// mContext is stored only here and soundPlay later uses it to open assets, so in later
			// stages the context argument is used only for pool loading.
			mContext = context;
			getInstance().loadSoundRMS();
	  	    // SoundPool.Builder and AudioAttributes exist only from API 21, so older devices use
	  	    // the deprecated constructor instead.
	  	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
	  	    	createSoundPoolUsingBuilder();
	  		  } else {
	  			  createSoundPool();
	  		  }
	  		  // Creating a new map here means that re-running stage 0 after destroySound discards
	  		  // the old sample IDs together with the released pool.
	  		  mSoundPoolMap = new HashMap<Integer, Integer>();
	  		  mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			break;
		case 1:
			/************************BG **********************/
			addSound(SOUND_MENU_BG_MUSIC, SoundFile.TYPE_MEDIA_PAYER,"Menu BG.ogg",context);	
			break;
		// The two crowd tracks are MediaPlayer sounds, so each gets its own player and is streamed
		// from its asset each time it is played.
		case 2:
			/************************INGAME SOUNDS**********************/			
		  	 addSound(SOUND_GAME_BG_MUSIC_CROWED_1, SoundFile.TYPE_MEDIA_PAYER,"crowd-mcg-ambience-chantin.ogg",context);	
		  	 addSound(SOUND_GAME_BG_MUSIC_CROWED_2, SoundFile.TYPE_MEDIA_PAYER,"crowd-ambience-medium0.ogg",context);	
			break;
		// No break follows stage 3, so a call with type 3 also runs stage 4 and registers
		// constants 3 through 18 in one go.
		case 3:
		  	 addSound(SOUND_BALL_THROW_SOUND_SPIN, SoundFile.TYPE_SOUND_POOL,"spnier_ball_throw.ogg",context);	  	
		  	 addSound(SOUND_BALL_HITTING_BAT, SoundFile.TYPE_SOUND_POOL,"bat_hitting_ball.ogg",context);	  	
		  	 addSound(SOUND_BOWLED, SoundFile.TYPE_SOUND_POOL,"bowled.ogg",context);	  	
		
		case 4:
			addSound(SOUND_FOUR_SIX, SoundFile.TYPE_SOUND_POOL,"four_or_six.ogg",context);	  	
		  	 addSound(SOUND_FOUR_LBW, SoundFile.TYPE_SOUND_POOL,"LBW.ogg",context);	  	
		  	 addSound(SOUND_BOO_SOUND, SoundFile.TYPE_SOUND_POOL,"BooSound.ogg",context);	  	
		  	 addSound(SOUND_RANDOM_BG_SOUND, SoundFile.TYPE_SOUND_POOL,"random_bg_sound.ogg",context);	  	
		  	 addSound(SOUND_RUN_OUT, SoundFile.TYPE_SOUND_POOL,"run_out.ogg",context);	  	
		  	 addSound(SOUND_TIMING_PERFECT, SoundFile.TYPE_SOUND_POOL,"timing_perfect_sound.ogg",context);
		  	 addSound(SOUND_COIN_SWIPE, SoundFile.TYPE_SOUND_POOL,"Coin Throw Sound.ogg",context);
		  	 addSound(SOUND_COIN_COLLECT, SoundFile.TYPE_SOUND_POOL,"coins collect.ogg",context);
		  	 addSound(SOUND_COIN_FALL_DOWN, SoundFile.TYPE_SOUND_POOL,"Toss Dropping coins.ogg",context);
		  	 addSound(SOUND_POPUP_OPEN, SoundFile.TYPE_SOUND_POOL,"popup_Opern_Close.ogg",context);
		  	 addSound(SOUND_SCROLL, SoundFile.TYPE_SOUND_POOL,"placecoins.wav",context);
		  	 addSound(SOUND_BUTTON, SoundFile.TYPE_SOUND_POOL,"ButtonClick.ogg",context);
		  	 addSound(SOUND_COIN_ADD, SoundFile.TYPE_SOUND_POOL,"coin add.ogg",context);
		  	 break;
		case 5:
		  	 addSound(SOUND_VOICE_OVER_GOOD_RUNNING, SoundFile.TYPE_SOUND_POOL,"Good_running_between_wickets_01.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_1_RUNS, SoundFile.TYPE_SOUND_POOL,"Run_one_02.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_2_RUNS, SoundFile.TYPE_SOUND_POOL,"Runs_2_03.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_3_RUNS, SoundFile.TYPE_SOUND_POOL,"Runs_3_04.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_EASY_SINGLE, SoundFile.TYPE_SOUND_POOL,"Easy_Single_05.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_GOOD_SHOT_4, SoundFile.TYPE_SOUND_POOL,"Good_shot_08.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_HIT_NICELY_4, SoundFile.TYPE_SOUND_POOL,"Hit_nicely_gap_4_runs_11.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_4_RUNS, SoundFile.TYPE_SOUND_POOL,"Runs_4_12.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_BRILLIANT_TIMING_4, SoundFile.TYPE_SOUND_POOL,"Brillant_Timing_4_Runs_13.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_HE_GOES_FOR_6, SoundFile.TYPE_SOUND_POOL,"He_goes_for_big_one_14.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_THATS_HUGE_6, SoundFile.TYPE_SOUND_POOL,"That_Huge_16.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_THATS_CLEARED_6, SoundFile.TYPE_SOUND_POOL,"That_Cleared_the_boundary_17.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_ITS_GOING_6, SoundFile.TYPE_SOUND_POOL,"It_Going_All_6_18.ogg",context);
		  	 addSound(SOUND_VOICE_OVER_BIG_BIG_SHOT_6, SoundFile.TYPE_SOUND_POOL,"Big_Big_Shot_19.ogg",context);
		  	 break;
		case 6:		
		  		  	 addSound(SOUND_VOICE_OVER_6_RUNS, SoundFile.TYPE_SOUND_POOL,"Runs_6_20.ogg",context);
		  		  	 addSound(SOUND_VOICE_OVER_CATCHOUT_POOR_TIMING_OUT, SoundFile.TYPE_SOUND_POOL,"Poor_Timing_23.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_CATCHOUT_ITS_TAKEN_CATCH, SoundFile.TYPE_SOUND_POOL,"Its_Taken_23.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_CATCHOUT_HE_IS_GOT_HIM_CATCH, SoundFile.TYPE_SOUND_POOL,"He_is_got_Catch_24.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_CATCHOUT_SENSATIONAL_CATCH, SoundFile.TYPE_SOUND_POOL,"Sensational_Catch _Out_25.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_UMPIRE_GIVE_NOBALL, SoundFile.TYPE_SOUND_POOL,"Umpire_gives_No_Ball_26.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_WIDE_BALL, SoundFile.TYPE_SOUND_POOL,"Bowler_shakes_Wide_Ball_27.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_FREE_HIT, SoundFile.TYPE_SOUND_POOL,"It_a_Free_Hit_28.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_RUN_OUT, SoundFile.TYPE_SOUND_POOL,"Runout_29.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_BATSMAN_IN_TROUBLE_RUNOUT, SoundFile.TYPE_SOUND_POOL,"Batsman_in_trouble_30.ogg",context);
		 		 	 addSound(SOUND_VOICE_OVER_NICE_BOWLING, SoundFile.TYPE_SOUND_POOL,"Nice_bowling_33.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_BEAUTIFULLY_BOWL, SoundFile.TYPE_SOUND_POOL,"Beautifully_bowl_34.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_BANG_BOWL, SoundFile.TYPE_SOUND_POOL,"Bang_Bowled_In_35.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_GIVEN_LBW, SoundFile.TYPE_SOUND_POOL,"Out_Given_LBW_36.ogg",context);

			  		break;
		  	// Last stage: besides registering constants 47 to 63, it sets inited, which the
		  	// one-argument playSound, stopSound and isPlaying require.
		  	case 7:
		  		 
		  		  	 addSound(SOUND_VOICE_OVER_START_GAME_GAME_BIGIN, SoundFile.TYPE_SOUND_POOL,"The_game_is_37.ogg",context);
		  		  	 addSound(SOUND_VOICE_OVER_START_GAME_BOTH_TEAMS_TO_FIELD, SoundFile.TYPE_SOUND_POOL,"Both_teams_make_38.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_START_GAME_ATMOSPHERE_GOOD, SoundFile.TYPE_SOUND_POOL,"The_atmosphere_is_44.ogg",context);
		 		  	 addSound(SOUND_VOICE_OVER_MENU_SCREEN, SoundFile.TYPE_SOUND_POOL,"Welcome_to_World_48.ogg",context);
		 		  	 addSound(SOUND_UPGRADE_OR_PURCHASE, SoundFile.TYPE_SOUND_POOL,"Upgrade_Buy.ogg",context);
		 		  	addSound(SOUND_TIMER, SoundFile.TYPE_SOUND_POOL,"When timers turns to red.ogg",context);

		 		 	 // These three crowd-reaction clips are MediaPlayer sounds, so
		 		 	 // stopMediaPlayer, which stops only indices 0 to 2, leaves them playing;
		 		 	 // StopAllSounds stops them.
		 		 	 addSound(SOUND_MULTI_BOO_MUSIC, SoundFile.TYPE_MEDIA_PAYER,"Booo.ogg",context);

		  		  	 addSound(SOUND_MULTI_CLAP_MUSIC, SoundFile.TYPE_MEDIA_PAYER,"Clap.ogg",context);

		  		  	 addSound(SOUND_MULTI_FIREWORK_MUSIC, SoundFile.TYPE_MEDIA_PAYER,"Firework.ogg",context);

		 		 	 // Constants 56 to 63 all load the same file, but each still gets its own
		 		 	 // SoundPool sample and its own map entry.
		 		 	 addSound(SOUND_MENU_ANGRY_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_BIG_O_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_DISFACE_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_HEART_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_LOUD_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_NEUTRAL_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_SIMILE_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		  		  	 addSound(SOUND_MENU_WINKING_MUSIC, SoundFile.TYPE_SOUND_POOL,"Winking Face.ogg",context);

		 		   	inited=true;
		  		break;
	
			default:
				 
				break;
		}
	  }

	  public void createSoundPool(){
		  // Allows up to 10 simultaneous streams on the music stream; the final 0 is the
		  // sample-rate-converter quality argument.
		  mSoundPool = new SoundPool( 10, AudioManager.STREAM_MUSIC, 0 );
	  }
	  
	  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	  public void createSoundPoolUsingBuilder(){  
		  // Tags the pool as game sonification audio and keeps the same 10-stream limit as the
		  // older constructor.
		  AudioAttributes audioAttrib = new AudioAttributes.Builder()
		  .setUsage(AudioAttributes.USAGE_GAME)
		  .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
		  .build();
		  
		  mSoundPool = new SoundPool.Builder()
		        .setAudioAttributes(audioAttrib)
		        .setMaxStreams(10)
		        .build();
	  }
	  	 
	  /**
	   * Entry point for one-shot sounds: the call is ignored if the constant's
	   * PLAYABLE_SOUNDS_ARRAY flag is not 1 or initialisation has not finished; otherwise the
	   * sound plays without looping. The looping overload skips both checks and relies on
	   * soundPlay's size check.
	   */
	  public void playSound(int index) {
		  	if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[index]==1) {
			if (!isInited()) return;
			playSound(index, false);
		 }
	  }
	  
	  /**
	   * Drops the request when CricketGameActivity.wasScreenOn is false, then applies the music
	   * switch to indices 0 to 2 and the sound switch to every other index. For example, index 4
	   * with isSoundOff true returns here, while index 1 with only isSoundOff true still plays.
	   */
	  public void playSound(int index , boolean loop) {
			if (!CricketGameActivity.wasScreenOn) {
				return;
			}
			// Background music is governed by the music switch, everything else by the sound switch
			if (isMusicOff && (index == SOUND_MENU_BG_MUSIC || index == SOUND_GAME_BG_MUSIC_CROWED_1 || index == SOUND_GAME_BG_MUSIC_CROWED_2 )) {
			return;
		}else if (isSoundOff && !(index == SOUND_MENU_BG_MUSIC || index == SOUND_GAME_BG_MUSIC_CROWED_1 || index == SOUND_GAME_BG_MUSIC_CROWED_2 )){
				return;
			}
		  soundPlay(index, loop);
	  }
	  
	  private boolean checkSoundStates(){
		  return false;
	  }
	  private static FileInputStream loadAsssetFromExternalStorage(String path, Context context) throws Exception {
			return null;
	    }
	  	private File getExternalStorageFile(String path, Context context) throws Exception {
		  	return null;
	    }
	  /**
	   * Starts one sound by its constant; an index past the end of soundList is ignored, and every
	   * exception or error is caught, so a sound that fails to load or play only goes silent.
	   */
	  private void soundPlay(int index , boolean loop) {
		  try{
			  		 if (index >= soundList.size()) {
						return;
					}
			  		AssetFileDescriptor descriptor = null;
					SoundFile file = soundList.get(index);
					// MediaPlayer sounds are rebuilt on every play: reset returns the player to
					// the idle state so setDataSource can be called again, and prepare then blocks
					// until the file is ready for start.
					if(file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
						try{
						MediaPlayer mp = file.getPlayer();
						mp.reset();	
						try{
							// Try the bundled asset first, fall back to external storage
							descriptor = mContext.getAssets().openFd(file.getPath());
							// Only the menu track gets the completion callback, and onCompletion
							// has no body, so nothing happens when the track ends.
							if (index == 0) {
								mp.setOnCompletionListener(this);
							}
							// An asset can sit inside a larger packed file, so the descriptor's
							// offset and length select just this sound; once setDataSource has
							// returned, the descriptor is no longer needed and is closed.
							mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
							descriptor.close();
						}catch(Exception e) {
							FileInputStream descriptor2 = loadAsssetFromExternalStorage(file.getPath(), mContext);
							if (index == 0) {
								mp.setOnCompletionListener(this);
							}
							mp.setDataSource(descriptor2.getFD());
							descriptor2.close();
						}
						mp.prepare();
						// Looping is set before start; the looping requests come from
						// startSplash_StopIngame and startIngame_StopSplash for the background
						// tracks.
						if (loop) {
							mp.setLooping(true);
						}
						
						mp.start();
						// A false isStop marks the player as started; StopAllSounds skips players
						// whose flag is true.
						file.setStop(false);
						}catch(Exception e) {
							e.printStackTrace();
						}
					}else {					
					// The stream list is created the first time an index is played and is kept
					// afterwards, so later plays append to it.
					ArrayList<Integer> list = playedSoundIndexes.get(index);
					if(list == null ){
						list = new ArrayList<Integer>(); 
						playedSoundIndexes.put(index, list);
					}
					 
					int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					int streamID = 0;
					if (loop) {
						// A loop count of -1 repeats until stopped and 0 plays once; both calls
						// use full left and right volume, priority 1 and normal rate. If no sample
						// ID was stored for the index, unboxing the null throws and the catch
						// below drops the request.
						streamID = mSoundPool.play(mSoundPoolMap.get(index), (float) 1, (float) 1, 1, -1, 1f);
					}else{
						streamID = mSoundPool.play(mSoundPoolMap.get(index), (float) 1, (float) 1, 1, 0, 1f);
					}					
					// SoundPool returns 0 when it could not start a stream, for example while a
					// sample is still loading, since load is asynchronous; such plays are not
					// recorded and do not affect isPlaying.
					if(streamID != 0){ list.add(streamID);}
						      
					}			
			  
		  }catch (Exception e) {
		}catch (Throwable e) {

		}

	  }
	
	  /**
	   * Checks isPlaying first, so the method returns at once for a MediaPlayer sound that has
	   * already ended or a SoundPool sound with no recorded streams.
	   */
	  public void stopSound(int index) {
		 if (!isPlaying(index)) return;
		 
	 		 if (index >= soundList.size()) {
				return;
			}
	 		if(!inited)return;
			SoundFile file = soundList.get(index);
			if(file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				MediaPlayer mp = file.getPlayer();						
				if (mp != null) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.reset();
						file.setStop(true);
					}
				}
			}else {
				// Stops every recorded stream of this sound, not just the latest one; the finally
				// clause removes each ID even if stop throws, so a failing ID is not retried on
				// the next call.
				ArrayList<Integer> list = playedSoundIndexes.get(index);
				if(list != null){
					while (list.size() > 0) {
						try{
							mSoundPool.stop(list.get(0));
						}finally{
							list.remove(0);							
						}
					}
				}
			}	
		 
	  }
	  

	  /**
	   * For SoundPool sounds this reports whether any stream ID is recorded, not whether audio is
	   * actually playing: a one-shot that has finished still counts until stopSound clears its
	   * list. For MediaPlayer sounds it asks the player directly.
	   */
	  public boolean isPlaying(int index) {
		  if(index >= soundList.size()) return false ;
		  if(!inited)return false;
		  SoundFile f = soundList.get(index);
		  if(f.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			  return f.getPlayer().isPlaying();
		  }else {
			  ArrayList<Integer> list = playedSoundIndexes.get(index);
			  if(list != null){
				    return list.size() > 0  ? true: false; 
			  }
			  return false;
		  }
	  }
	  
	  /**
	   * Stops the three background tracks on a new thread, so this returns before they have
	   * actually stopped.
	   */
	  public void stopSound(){	
	   	if (!inited) return;		   	
				new Thread(new Runnable() {					
					@Override
					public void run() {								
						stopMediaPlayer();
					}
				}).start(); 
	  }
	  
	  public boolean isSoundOff(){
		  return isSoundOff;
	  }
	  
	  public boolean isMusicOff(){
		  return isMusicOff;
	  }
	  
	  /**
	   * Turning music back on restarts the background track the current screen calls for: the
	   * engine state decides while in-game, and the canvas state decides otherwise. Turning music
	   * off stops only indices 0 to 2.
	   */
	  public void musicSwitchToggle(){
		  isMusicOff=isMusicOff ? false:true;
		  saveMusicRMS();
		  if (!isMusicOff) {
			// canvas state 3 is in-game
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
				updateSoundInEngineState(WorldOfCricketEngine.getWorldOfCricketEngineState());
			}else {
				updateSoundInCanvasState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
			}
		}else {
			stopMediaPlayer();
		}
	  }
	  
	  /**
	   * Unlike the music switch, this does not stop sounds that are already playing; it affects
	   * only later playSound calls.
	   */
	  public void soundSwitchToggle(){
		  isSoundOff=isSoundOff  ? false:true;
		  saveSoundRMS();
	  }
	  
	  
	  /******************
	   * Private Methods
	   ***********************/
	  
	  private void addSound(int index, int type, String Path,Context c) {
		  // Sounds whose PLAYABLE_SOUNDS_ARRAY flag is not 1 are skipped and leave no soundList
		  // entry. A later add at a higher index then needs soundList to hold at least that many
		  // entries, or add throws IndexOutOfBoundsException.
		  if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[index]==1) {
		  		// Bundled files are read from the sound/ folder of the assets.
		  		SoundFile file = new SoundFile(index,type,"sound/"+Path );
		  		soundList.add(index,file);
		  		if (type == SoundFile.TYPE_SOUND_POOL) {
		  			addPoolSound(index,file.getPath(),c);
		  	}else {	  	
		  			// A MediaPlayer sound gets an idle player now; its data source is set only
		  			// when soundPlay runs.
		  			file.setPlayer(new MediaPlayer());
		  	}
		   }
	 }
	  
	  /**
	   * Registers a sound the same way as addSound, but without the playable check or the sound/
	   * prefix, and with any failure caught and printed.
	   */
	  private void addDownloadedSound(int index, int type, String Path,Context c) {
		  try {
			 
				SoundFile file = new SoundFile(index,type,""+Path );
				soundList.add(index,file);
				if (type == SoundFile.TYPE_SOUND_POOL) {
					addPoolSound(index,file.getPath(),c);
			}else {	  	
					file.setPlayer(new MediaPlayer());		  	 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	 }
	  /**
	   * Loads the file into the pool at priority 1 and stores the returned sample ID. If the asset
	   * cannot be opened, it tries getExternalStorageFile instead, and if both fail the index gets
	   * no map entry.
	   */
	  private void addPoolSound(int Index,String Path,Context conext) {
			try{
				AssetFileDescriptor  fd1 = conext.getAssets().openFd(Path);
				mSoundPoolMap.put(Index, mSoundPool.load(fd1, 1));
				fd1.close();
			}catch (Exception e) {
				try {
					File externalStroageFile = getExternalStorageFile(Path, conext);
					mSoundPoolMap.put(Index, mSoundPool.load(externalStroageFile.getPath(), 1));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			
			 e.printStackTrace();
			}
	  }
	  
	  /**
	   * Returns the entry at the given position; unlike the play methods it has no bounds check,
	   * so an out-of-range index throws.
	   */
	  public SoundFile getFile(int index){	
		  return soundList.get(index);
	  }
	  
	  /**
	   * Releases the pool and every MediaPlayer, then empties the tables and clears inited; stage
	   * 0 and the load stages must run again before any sound can play.
	   */
	  public void destroySound() {
		  mSoundPool.release();	
		  for(int i = 0; i < soundList.size() ; i ++){
			  SoundFile   f = soundList.get(i);
			  if(f.getType() == SoundFile.TYPE_MEDIA_PAYER) {
					if(f.getPlayer().isPlaying()) {
						f.getPlayer().stop();
						f.setStop(true);
						}
					f.getPlayer().release();
					
			}
			  
		 }
		  // soundList must be cleared so that the next load stages can insert at positions
		  // starting from 0 again.
		  soundList.clear();
		  playedSoundIndexes.clear();
		  inited=false;
	  }
	  
	  @Override
	  	public void onCompletion(MediaPlayer mp) {
		}
		/**
		 * Stops only the three background tracks, indices 0 to 2.
		 */
		public void stopMediaPlayer(){
			stopSound(SOUND_MENU_BG_MUSIC);
			stopSound(SOUND_GAME_BG_MUSIC_CROWED_1);
			stopSound(SOUND_GAME_BG_MUSIC_CROWED_2);
		}
	  
		/**
		 * Plays the menu track in any canvas state other than 0, 3, 4 and 5, stops all background
		 * music in states 4 and 5, and leaves music as it is in 0 and 3. For example, state 1
		 * stops crowd track 1 and starts the menu loop.
		 */
		public void updateSoundInCanvasState(int worldOfCricketCanvasState){
			
			// canvas states: 3 in-game, 0 loading, 4 pause, 5 game over
			if (worldOfCricketCanvasState!=3
					&& worldOfCricketCanvasState!=0
					&& worldOfCricketCanvasState!=4
					&& worldOfCricketCanvasState!=5){
				
				startSplash_StopIngame();
			}
			
			if (worldOfCricketCanvasState==4
					|| worldOfCricketCanvasState==5) {
				stopMediaPlayer();
			}
			
		}

		/**
		 * Any engine state other than 29 or 34 switches to the crowd loop, state 34 switches to
		 * the menu loop, and state 29 leaves music unchanged.
		 */
		public void updateSoundInEngineState(int worldOfCricketEngineState){
			
			// engine states: 29 new innings, 34 tool tip
			if (worldOfCricketEngineState!=29
					&& worldOfCricketEngineState!=34) {
				
				startIngame_StopSplash();
			}
			
			if (worldOfCricketEngineState==34) {
				startSplash_StopIngame();
			}
			
		}

		
		/**
		 * The crowd track is stopped only if it is playing, and the menu loop is started only if
		 * it is not already running, so repeated state updates do not restart it. Crowd track 2 is
		 * not touched, and playSound's screen and music checks still apply.
		 */
		public void startSplash_StopIngame() {
			if (getInstance().isPlaying(SOUND_GAME_BG_MUSIC_CROWED_1)) {
				getInstance().stopSound(SOUND_GAME_BG_MUSIC_CROWED_1);
			}
			if (!getInstance().isPlaying(SOUND_MENU_BG_MUSIC)) {
				getInstance().playSound(SOUND_MENU_BG_MUSIC, true);	
			}
		}
		
		/**
		 * Mirror of startSplash_StopIngame: stops the menu track and starts crowd track 1 looping,
		 * each only when needed.
		 */
		public void startIngame_StopSplash() {
			if (getInstance().isPlaying(SOUND_MENU_BG_MUSIC)) {
				getInstance().stopSound(SOUND_MENU_BG_MUSIC);
			}
			if (!getInstance().isPlaying(SOUND_GAME_BG_MUSIC_CROWED_1)) {
				getInstance().playSound(SOUND_GAME_BG_MUSIC_CROWED_1, true);	
			}
		}
		
		
		/**
		 * With true, the stop runs on a new thread and this method returns at once; with false,
		 * everything is stopped before it returns.
		 */
		public void stopSoundAndMusic(boolean StopInthread) {
			if (StopInthread) {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						StopAllSounds();
					}
			 	}).start();
			}else{
				StopAllSounds();
			}
		}
	/**
	 * Stops every SoundPool sound through its recorded stream list, then every MediaPlayer sound.
	 * Each player is reset even if it was not playing, which returns it to idle so soundPlay can
	 * set a new data source.
	 */
	protected void StopAllSounds() {
			try{		
				//Stopping All Sound Effects
				Enumeration<Integer> enu = playedSoundIndexes.keys();
				while (enu.hasMoreElements()) {
					int key = enu.nextElement();
					stopSound(key);
				}
				
			    //Stopping All Music 		 
			    for (int i = 0; i <  soundList.size(); i++) {
			    	 SoundFile  f = soundList.get(i);
			    	 if(f.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			    		 try{
							// The isStop check skips a player that stopSound or destroySound has
							// already marked as stopped.
							if(f.getPlayer().isPlaying() && !f.isStop) {
								f.getPlayer().stop();
								f.setStop(true);
							}
			    		 }catch (Exception e) {
			    			 e.printStackTrace();
			    		}
			    		 f.getPlayer().reset();
			    	}
				}
			}catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	 /**
	  * Describes one registered sound: its constant, whether it is a SoundPool sample or a
	  * MediaPlayer track, its asset path and, for MediaPlayer sounds, its player. As an inner
	  * class, each instance holds a reference to the manager.
	  */
	 class SoundFile {
		  public static final int TYPE_SOUND_POOL = 0;
		  public static final int TYPE_MEDIA_PAYER = 1;
		  
		  MediaPlayer player;
		  int index; 
		  /**
		   * True once this class has stopped the player and false after soundPlay starts it; only
		   * StopAllSounds reads it.
		   */
		  boolean isStop=false;
		  int type = TYPE_SOUND_POOL;
		  String path;
		  
		  public SoundFile(int index, int pType, String pPath) {
		    this.type = pType;
		    this.path = pPath;
		    this.index=index;
		  }

		  public int getIndex(){
			  return index;
		  }
		  
		  public String getPath() {
		    return path;  
		  }

		  public int getType() {
		    return type;
		  }
		  public void setPlayer(MediaPlayer player) {
			 this.player = player;  
		  }
		  public MediaPlayer getPlayer() {
			 return player;  
		  }
		  
		  public boolean isStop() {
				return isStop;
			}
			public void setStop(boolean isStop) {
				this.isStop = isStop;
			}

		}
 	
}

/*
 * Static store for the local and opponent multiplayer profiles. saveProfileData writes name,
 * matches, wins, losses, flag and picture URL as strings into one record, and puts trophies, max
 * score, batting and bowling counts and the first-match flag into GlobalStorage. initProfileData
 * reads both back in the same order and starts the picture download. isUserBatting uses the local
 * and opponent counters to choose which side bats.
 */
package com.garlevel.multiplyer;

import android.graphics.Bitmap;
import android.util.Log;

import com.garlevel.util.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class PlayerProfileConstant {

	public static int OPP_BATTING = 0;
	public static int OPP_BOWLING = 0;
	public static boolean  OPP_FIRST_MATCH;
	public static String COINS ="50";
	public static boolean isServerMaintaince_break = false;
	
	public final static int MULTIPLYAER_COINS = 50;
	public final static int TROPHIES_TRANTFER_PER = 5;
	public final static int MIN_TRANSFER_TROFFIE = 5;	
	public static int MULTIPLAYER_VERSION = 1;
	public static int CURRENT_MULTIPLAYER_VERSION = 11;
	
	//Opponent Profile Constant   
	public static Bitmap opponentPic = null;
	public static String opponent_url = "";
	public static String opponent_playerName = "";
	public static int opponent_flagID = -1;
	public static int TOTAL_MATCHES_OPPONENT = 0;
	public static int TOTAL_TROPHY_OPPONENT = 0;
	public static int TOTAL_WINS_OPPONENT = 0;
	public static int MAX_SCORE_OPPONENT = 0;
	public static String VERSION_OPPONENT = "";
	
	/**
	 * Clears the opponent's counts, flag, picture, name and URL, but leaves MAX_SCORE_OPPONENT,
	 * VERSION_OPPONENT and the OPP_ fields unchanged.
	 */
	public static void resetOpponentProfile() {
		TOTAL_MATCHES_OPPONENT = 0;
		TOTAL_WINS_OPPONENT = 0;
		TOTAL_TROPHY_OPPONENT = 0;
		System.out.println("Reset OPPONENT resetOpponentProfile: ================= " + opponent_flagID);
		opponent_flagID = -1;
		opponentPic = null;
		opponent_playerName = "";
		opponent_url = "";
	}
	
	//Player Profile Constant
	public static String profileSave = "WOC_Profile_Multiplayer";
	public static Bitmap profilePic = null;
	public static String playerPicUrl = "";
	public static String playerName = "Anonymous";
	public static int TOTAL_MATCHES = 0;
	public static int MAX_SCORE = 0;
	/**
	 * Starts at 300 and is replaced only when initProfileData finds a TROPHIES value in
	 * GlobalStorage.
	 */
	public static EncruptedCurrency TROPHIES =  new EncruptedCurrency(300, 1);
	public static int TROPHIES_TRANTFER = 0;
	public static int TOTAL_WINS = 0;
	public static int TOTAL_LOSS = 0;
	public static int flagID = -1;
	
	public static void deleteProfileData() {
		Util.deleteRMS(profileSave);
	}
	
	
	/**
	 * Field order here must match the reads in initProfileData, because the record is read back
	 * positionally; every number is written as a decimal string.
	 */
	public static void saveProfileData() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// A null or empty name is written as an empty string so the record always keeps its
			// six fields.
			if(playerName != null && playerName.length() > 0) {
				com.garlevel.miniframework.Util.writeString(bos, playerName);
			} else {
				com.garlevel.miniframework.Util.writeString(bos, "");
			}
			com.garlevel.miniframework.Util.writeString(bos, Integer.toString(TOTAL_MATCHES));
			com.garlevel.miniframework.Util.writeString(bos, Integer.toString(TOTAL_WINS));
			com.garlevel.miniframework.Util.writeString(bos, Integer.toString(TOTAL_LOSS));
			com.garlevel.miniframework.Util.writeString(bos, Integer.toString(flagID));
			com.garlevel.miniframework.Util.writeString(bos, playerPicUrl);
			Util.updateRecord(profileSave,
					    bos.toByteArray());
			System.out.println("Player profile save : " + playerName);
			System.out.println("Player profile MATCH: " + TOTAL_MATCHES);
			System.out.println("Player profile WIN: " + TOTAL_WINS);
			System.out.println("Player profile TROpy: " + TROPHIES.getValue());
			System.out.println("Player profile flagID: " + flagID);
			
			Log.v("MULTY", "data written: "+Integer.toString(TROPHIES.getValue()) );
			GlobalStorage.getInstance().addValue("TROPHIES", ""+TROPHIES.getValue());
			GlobalStorage.getInstance().addValue("MAX_SCORE", ""+MAX_SCORE);
			GlobalStorage.getInstance().addValue("battingCompleted", ""+battingCompleted);
			GlobalStorage.getInstance().addValue("isFirstMatch", ""+isFirstMatch);
			GlobalStorage.getInstance().addValue("bowlingCompleted", ""+bowlingCompleted);
			
		} catch(Exception e) {
			Log.v("MULTY", "data written issue: "+ e.toString());
			e.printStackTrace();
		}
	}
	
	public static void initProfileData() {
		// A null result means no saved record, and then every field keeps its current value.
		byte[] data = Util.getRmsData(profileSave);
		if(data != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			
			try {
				playerName = com.garlevel.miniframework.Util.readString(bis);
				// parseInt throws on a malformed field; the catch below then leaves the remaining
				// fields at their previous values.
				TOTAL_MATCHES = Integer.parseInt(com.garlevel.miniframework.Util.readString(bis));
				Log.v("MULTY", "data read success: "+ Integer.toString(TROPHIES.getValue()));
				Log.v("MULTY", "data read success 1: "+ GlobalStorage.getInstance().getValue("SKP"));
				TOTAL_WINS = Integer.parseInt(com.garlevel.miniframework.Util.readString(bis));
				TOTAL_LOSS = Integer.parseInt(com.garlevel.miniframework.Util.readString(bis));
				flagID = Integer.parseInt(com.garlevel.miniframework.Util.readString(bis));
				 playerPicUrl = com.garlevel.miniframework.Util.readString(bis);
				 // The download starts only when a URL was stored; an empty URL leaves profilePic
				 // as it was.
				 if(playerPicUrl != null && playerPicUrl.length() > 0 ) {
					 ProfileImageDownloader profileImageDownloader = new ProfileImageDownloader(CricketGameActivity.getInstance());
						 System.out.println("ProfileImageDownloader: " + playerPicUrl);
						 if(playerPicUrl != null &&  playerPicUrl.length() > 0)
							 profileImageDownloader.execute(playerPicUrl );
				 }
			 
				 // When a stored value exists, trophies are restored, marked as initialised and
				 // then handed to the activity's reduceTheTroffies; without one, the default of
				 // 300 stays uninitialised.
				 if(GlobalStorage.getInstance().getValue("TROPHIES") != null) {
					 TROPHIES.setValue(Integer.parseInt(GlobalStorage.getInstance().getValue("TROPHIES").toString()));
					 TROPHIES.setInit(true);
					 CricketGameActivity.getInstance().reduceTheTroffies();
				 }
				
				 if(GlobalStorage.getInstance().getValue("MAX_SCORE") != null) {
					 MAX_SCORE = Integer.parseInt(GlobalStorage.getInstance().getValue("MAX_SCORE").toString());
				 }

				 if(GlobalStorage.getInstance().getValue("battingCompleted") != null) {
					 battingCompleted = Integer.parseInt(GlobalStorage.getInstance().getValue("battingCompleted").toString());
				 }

				 if(GlobalStorage.getInstance().getValue("bowlingCompleted") != null) {
					 bowlingCompleted = Integer.parseInt(GlobalStorage.getInstance().getValue("bowlingCompleted").toString());
				 }


				 if(GlobalStorage.getInstance().getValue("isFirstMatch") != null) {
					 isFirstMatch = Boolean.parseBoolean(GlobalStorage.getInstance().getValue("isFirstMatch").toString());
				 }
				 
				 // Writing the values back means GlobalStorage holds these three keys afterwards,
				 // with the defaults 0, true and 0 on a first run.
				 GlobalStorage.getInstance().addValue("battingCompleted", ""+battingCompleted);
				 GlobalStorage.getInstance().addValue("isFirstMatch", ""+isFirstMatch);
				 GlobalStorage.getInstance().addValue("bowlingCompleted", ""+bowlingCompleted);
				 
			} catch(Exception e) {
				// These GlobalStorage reads sit inside the same try, so a bad record field also
				// skips restoring trophies and the counters.
				e.printStackTrace();
			}
			
		} 
		
		System.out.println("Player profile load: " + playerName);
		System.out.println("Player profile MATCH: " + TOTAL_MATCHES);
		System.out.println("Player profile WIN: " + TOTAL_WINS);
		System.out.println("Player profile TROpy: " + TROPHIES.getValue());
		System.out.println("Player profile flagID: " + flagID);
	}
	
	
	public static int battingCompleted = 0;
	public static boolean isFirstMatch = true;
	public static int bowlingCompleted = 0;
	/**
	 * When useHostAsBatting is set, the handler's own host flag decides and the isHost argument is
	 * ignored. Otherwise, if both players are on a first match the host bats, and if only one is,
	 * that player bats. If neither is, the host bats only when OPP_BATTING exceeds OPP_BOWLING (3
	 * over 2 gives true, a tie gives false). The guest bats unless its own battingCompleted
	 * exceeds bowlingCompleted.
	 */
	public static boolean isUserBatting(boolean isHost) {
		if(MultiplayerHandler.useHostAsBatting) {
			return MultiplayerHandler.getInstance().isHost();
		}
		
		Log.v("MULTY", "batting decision: "+isHost+" : "+ isFirstMatch +" : "+battingCompleted+" : "+bowlingCompleted+" : "
					+OPP_FIRST_MATCH+" : "+OPP_BATTING+" : "+OPP_BOWLING);
		
		boolean returnValue;
	 	if(isFirstMatch && OPP_FIRST_MATCH) {
			returnValue = isHost;
		} else if(isFirstMatch && !OPP_FIRST_MATCH) {
			returnValue = true;
		} else if(!isFirstMatch && OPP_FIRST_MATCH) {
			returnValue = false;
		} else {
			if(isHost) {
				if(OPP_BATTING > OPP_BOWLING) {
					returnValue = true;
				} else {
					returnValue = false;
				}
			} else {
				if(battingCompleted > bowlingCompleted) {
					returnValue = false;
				} else {
					returnValue = true;
				}
			}
		} 
	 	
	 	
	 	// When playing with friends, an even replayCounter, including 0, inverts the choice, so
	 	// the sides alternate on each replay.
	 	if(MultiplayerHandler.isAtuallyInPlayWithFriends && MultiplayerHandler.replayCounter%2==0)
	 		returnValue = !returnValue;
		return returnValue;
	}
	
	
}

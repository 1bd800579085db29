/*
 * Keeps the game's five tournaments as static state and picks one either by an explicit id from 0
 * to 4 or by the integer Constants.CURRENT_TOURNAMENT_STATE. Each tournament is set up from fixed
 * team-id pools and a schedule table of date and location rows. At start, loadWorldCupTournament
 * first restores the saved tournaments from stored bytes, then runs each one's setup with its
 * tables, then restores the per-tournament result-shown flags. serialize and deserialize share one
 * byte layout: the five tournaments in id order, followed by lastPlayed. The reset and delete
 * calls rebuild only the tournament chosen by the current state, and delete also clears and saves
 * that tournament's result flag.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;

/**
 * Has only static members, so every caller in the process shares the same five tournaments, flags
 * and lastPlayed value.
 */
public class TournamentDiseigner {

	/**
	 * Holds one flag per tournament id from 0 to 4. saveResult writes it to GlobalStorage.
	 * loadResult may swap in the stored array, so a reference taken earlier can then point to a
	 * different array.
	 */
	public static boolean[] isResultShown = new  boolean[]{false, false, false, false, false };
	
	/**
	 * The slots are indexed in every switch below as 0 world cup, 1 T20 world cup, 2 champion cup,
	 * 3 Asia cup ODI and 4 Asia cup T20. Each starts as an empty Tournament and may later be
	 * replaced by deserialize, setCurrentTournament or deleteTournament.
	 */
	static Tournament worldCupTournament = new Tournament();
	static Tournament t20WorldCupTournament = new Tournament();
	static Tournament championCupTournament = new Tournament();
	static Tournament asiaCupOdiTournament = new Tournament();
	static Tournament asiaCupT20Tournament = new Tournament();
	/**
	 * Holds -1 until something assigns it. serialize writes it as a 4-byte signed int after the
	 * five tournaments, and deserialize reads it back.
	 */
	public static int lastPlayed = -1;
	
	/**
	 * Lists display names in id order. Index 5 repeats the world cup name, in line with
	 * getCurrentTournamentTeams, which treats state 5 like state 0. reloadText replaces this
	 * array.
	 */
	private static String[] tournamentCups = {
			StringConstant.WorldCupTournament,
			StringConstant.T20WorldCupTournament,
			StringConstant.ChampionCupTournament,
			StringConstant.AsiaCupODITournament,
			StringConstant.AsiaCupT20Tournament,
			StringConstant.WorldCupTournament };

	  /**
	   * Pool A team ids for the world cup. getCurrentTournamentTeams puts them first in the
	   * combined list, and loadWorldCup receives them as the first pool.
	   */
	  public static final int[] WC_POOLATeam = { 2, 7, 4, 5, 3, 14, 10 };

	/**
	 * Pool B team ids for the world cup, placed after all of pool A in the combined list.
	 */
	public static final int[] WC_POOLBTeam = { 0, 6, 1, 8, 9, 12, 15, };
	// date, location
	public static final String [][] WorldCupTournamentTimeAndLocation = {
						{"Tuesday, 14th February 2017","Christchurch"},
						{"Tuesday, 14th February 2017","Melbourne"},
						{"Wednesday, 15th February 2017","Hamilton"},
						{"Wednesday, 15th February 2017","Adelaide"},
						{"Thursday, 16th February 2017","Nelson"},
						{"Friday, 17th February 2017","Dunedin"},
						{"Saturday, 18th February 2017","Canberra"},
						{"Sunday, 19th February 2017","Nelson"},
						{"Monday, 20th February 2017","Wellington"},
						{"Tuesday, 21st February 2017","Christchurch"},
						{"Tuesday, 21st February 2017","Brisbane"},
						{"Wednesday, 22nd February 2017","Dunedin"},
						{"Wednesday, 22nd February 2017","Melbourne"},
						{"Thursday, 23rd February 2017","Christchurch"},
						{"Friday, 24th February 2017","Canberra"},
						{"Saturday, 25th February 2017","Brisbane"},
						{"Sunday, 26th February 2017","Dunedin"},
						{"Sunday, 26th February 2017","Melbourne"},
						{"Monday, 27th February 2017","Sydney"},
						{"Tuesday, 28th February 2017","Perth"},
						{"Tuesday, 28th February 2017","Auckland"},
						{"Wednesday, 1st March 2017","Wellington"},
						{"Wednesday, 1st March 2017","Brisbane"},
						{"Friday, 3rd March 2017","Canberra"},
						{"Saturday, 4th March 2017","Napier"},
						{"Saturday, 4th March 2017","Perth"},
						{"Sunday, 5th March 2017","Nelson"},
						{"Monday, 6th March 2017","Perth"},
						{"Tuesday, 7th March 2017","Auckland"},
						{"Tuesday, 7th March 2017","Hobart"},
						{"Wednesday, 8th March 2017","Napier"},
						{"Wednesday, 8th March 2017","Sydney"},
						{"Thursday, 9th March 2017","Adelaide"},
						{"Friday, 10th March 2017","Hamilton"},	
						{"Saturday, 11th March 2017","Hobart"},
						{"Sunday, 12th March 2017","Wellington"},
						{"Monday, 13th March 2017","Hamilton"},
						{"Monday, 13th March 2017","Sydney"},
						{"Tuesday, 14th March 2017","Auckland"},	
						{"Tuesday, 14th March 2017","Hobart"},
						{"Wednesday, 15th March 2017","Napier"},
						{"Wednesday, 15th March 2017","Adelaide"},
						{"Saturday, 18th March 2017","Sydney"},
						{"Sunday, 19th March 2017","Melbourne"},
						{"Monday, 20th March 2017","Adelaide"},
						{"Tuesday, 21st March 2017","Wellington"},
						{"Friday, 24th March 2017","Auckland"},
						{"Sunday, 26th March 2017","Sydney"},
						{"Wednesday, 29th March 2017","Melbourne"},
	};
	
	/**
	 * The T20 world cup pools hold the same ids as the world cup pools. They are separate arrays,
	 * so either event's teams can be changed alone.
	 */
	public static final int[] T20_WC_POOLATeam = { 2, 7, 4, 5, 3, 14, 10 };

	/**
	 * Pool B for the T20 world cup, appended after T20_WC_POOLATeam in getCurrentTournamentTeams.
	 */
	public static final int[] T20_WC_POOLBTeam = { 0, 6, 1, 8, 9, 12, 15, };
	// date, location
	public static final String [][] T20_WorldCupTournamentTimeAndLocation = {
						{"Wednesday, 8th March 2017","Nagpur"},
						{"Wednesday, 8th March 2017","Dharmasala"},
						{"Thursday, 9th March 2017","Mumbai"},
						{"Thursday, 9th March 2017","New Delhi"},
						{"Friday, 10th March 2017","Kolkatta"},
						{"Friday, 10th March 2017","Pune"},
						{"Saturday, 11th March 2017","Mohali"},
						{"Saturday, 11th March 2017","Nagpur"},
						{"Sunday, 12th March 2017","Dharmasala"},
						{"Sunday, 12th March 2017","Mumbai"},
						{"Monday, 13th March 2017","New Delhi"},
						{"Monday, 13th March 2017","Kolkatta"},
						{"Tuesday, 14th March 2017","Pune"},
						{"Tuesday, 14th March 2017","Mohali"},
						{"Wednesday, 15th March 2017","Nagpur"},
						{"Wednesday, 15th March 2017","Dharmasala"},
						{"Thursday, 16th March 2017","Mumbai"},
						{"Thursday, 16th March 2017","New Delhi"},
						{"Friday, 17th March 2017","Kolkatta"},
						{"Friday, 17th March 2017","Pune"},
						{"Saturday, 18th March 2017","Mohali"},
						{"Saturday, 18th March 2017","Nagpur"},
						{"Sunday, 19th March 2017","Dharmasala"},
						{"Sunday, 19th March 2017","Mumbai"},
						{"Monday, 20th March 2017","New Delhi"},
						{"Monday, 20th March 2017","Kolkatta"},
						{"Tuesday, 21st March 2017","Pune"},
						{"Tuesday, 21st March 2017","Mohali"},
						{"Wednesday, 22nd March 2017","Nagpur"},
						{"Wednesday, 22nd March 2017","Dharmasala"},
						{"Thursday, 23rd March 2017","Mumbai"},
						{"Thursday, 23rd March 2017","New Delhi"},
						{"Friday, 24th March 2017","Kolkatta"},
						{"Friday, 24th March 2017","Pune"},
						{"Saturday, 25th March 2017","Mohali"},
						{"Saturday, 25th March 2017","Nagpur"},
						{"Sunday, 26th March 2017","Dharmasala"},
						{"Sunday, 26th March 2017","Mumbai"},
						{"Monday, 27th March 2017","New Delhi"},
						{"Monday, 27th March 2017","Kolkatta"},
						{"Tuesday, 28th March 2017","Pune"},
						{"Tuesday, 28th March 2017","Mohali"},
						{"Thursday, 30th March 2017","New Delhi"},
						{"Thursday, 30th March 2017","Mumbai"},
						{"Friday, 31st March 2017","Kolkatta"},
						{"Friday, 31st March 2017","Dharmasala"},
						{"Saturday, 1st April 2017","New Delhi"},
						{"Saturday, 1st April 2017","Mumbai"},
						{"Monday, 3rd April 2017","Kolkatta"},
	};

	  /**
	   * The champion cup uses two pools of four team ids each. With pool B, they form an
	   * eight-entry combined list.
	   */
	  public static final int[] CHAMPION_POOLATeam = { 4, 7, 12, 2 };

	/**
	 * Pool B for the champion cup, placed at indexes 4 to 7 of the combined list.
	 */
	public static final int[] CHAMPION_POOLBTeam = { 0, 6, 8, 1 };
	
	/**
	 * Each row is {date, location} for one match, in schedule order. It is passed to
	 * loadChampionTrophy together with both pools.
	 */
	public static final String [][] ChampionCup_TournamentTimeAndLocation = {
			{"Tuesday, 6th June 2017","Cardiff"},
			{"Wednesday, 7th June 2017","London"},
			{"Thursday, 8th June 2017","London"},
			{"Friday, 9th June 2017","Birmingham"},
			{"Saturday, 10th June 2017","Birmingham"},
			{"Sunday, 11th June 2017","London"},
			{"Monday, 12th June 2017","Birmingham"},
			{"Tuesday, 13th June 2017","London"},
			{"Wednesday, 14th June 2017","Cardiff"},
			{"Thursday, 15th June 2017","Birmingham"},
			{"Friday, 16th June 2017","Cardiff"},
			{"Saturday, 17th June 2017","London"},
			{"Monday, 19th June 2017","London"},
			{"Tuesday, 20th June 2017","Cardiff"},
			{"Friday, 23rd June 2017","Birmingham"},

	};

	/**
	 * The Asia cup ODI has a single group with no pools, so loadAsiaCup gets one team array.
	 */
	public static final int[] ASIA_CUP_ODI_Team = { 0, 3, 1, 7, 10 };

	/**
	 * Schedule rows of {date, location} for tournament id 3, passed to loadAsiaCup.
	 */
	public static final String [][] AsiaCup_ODI_TournamentTimeAndLocation = {
			{"Saturday, 25th February 2017","Fatullah"},
			{"Sunday, 26th February 2017","Fatullah"},
			{"Monday, 27th February 2017","Fatullah"},
			{"Tuesday, 28th February 2017","Fatullah"},
			{"Wednesday, 1st March 2017","Fatullah"},
			{"Thursday, 2nd March 2017","Mirpur"},
			{"Friday, 3rd March 2017","Mirpur"},
			{"Saturday, 4th March 2017","Mirpur"},
			{"Sunday, 5th March 2017","Mirpur"},
			{"Monday, 6th March 2017","Mirpur"},
			{"Wednesday, 8th March 2017","Mirpur"},

	};
	
	 /**
	  * Differs from ASIA_CUP_ODI_Team only in its last entry.
	  */
	 public static final int[] ASIA_CUP_T20_Team = { 0, 3, 1, 7, 15 };

	/**
	 * Schedule rows of {date, location} for tournament id 4, passed to loadAsiaCup.
	 */
	public static final String [][] AsiaCup_T20_TournamentTimeAndLocation = {
			{"Friday, 24th February 2017","Mirpur"},
			{"Saturday, 25th February 2017","Mirpur"},
			{"Sunday, 26th February 2017","Mirpur"},
			{"Monday, 27th February 2017","Mirpur"},
			{"Tuesday, 28th February 2017","Mirpur"},
			{"Wednesday, 1st March 2017","Mirpur"},
			{"Thursday, 1st March 2017","Mirpur"},
			{"Friday, 2nd March 2017","Mirpur"},
			{"Saturday, 3rd March 2017","Mirpur"},
			{"Sunday, 4th March 2017","Mirpur"},
			{"Tuesday, 6th March 2017","Mirpur"},

	};

	/**
	 * Storage key for the tournament bytes. loadTournaments reads it, and
	 * saveTournamentnsTournaments places it in Constants.name2.
	 */
	public static String RMS_TOUNAMENTS = "appon_Tournaments";
	
	/**
	 * Loads the tournament state once and sets up all five tournaments, not just the world cup.
	 */
	public static void loadWorldCupTournament() {
		// This restore has to come first because it may replace the static tournament objects. The
		// setup calls that follow then act on whichever objects are in the slots afterwards.
		loadTournaments();
		worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
		t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
		championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
		asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
		asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
	
		// Result flags live in GlobalStorage, apart from the tournament bytes, so they are
		// restored by their own call.
		loadResult();
	}
	
	/**
	 * Stores the given tour in the slot chosen by the current state. A state outside 0 to 4 leaves
	 * every slot as it is. If the Tour is not a Tournament, the cast throws ClassCastException.
	 */
	public static void setCurrentTournament(Tour torunament) {
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		
		case 0:
			worldCupTournament = (Tournament) torunament;
			break;
			
		case 1:
			t20WorldCupTournament = (Tournament) torunament;
			break;
			
		case 2:
			championCupTournament = (Tournament) torunament;
			break;
	
		case 3:
			asiaCupOdiTournament = (Tournament) torunament;
			break;
	
		case 4:
			asiaCupT20Tournament = (Tournament) torunament;
			break;
			
		}
	}
	
	
	/**
	 * Returns null for any state outside 0 to 4, including 5, which getCurrentTournamentTeams does
	 * accept.
	 */
	public static Tournament getCurrentTournament() {
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			return worldCupTournament;
			
		case 1:
			return t20WorldCupTournament;
			
		case 2:
			return championCupTournament;
	
		case 3:
			return asiaCupOdiTournament;
	
		case 4:
			return asiaCupT20Tournament;
	
		default:
			return null;
		}
	}
	
	/**
	 * Unlike getCurrentTournament, an unknown state falls back to the world cup name rather than
	 * null.
	 */
	public static String getCurrentTourName() {
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			return StringConstant.WorldCupTournament;
			
		case 1:
			return StringConstant.T20WorldCupTournament;
			
		case 2:
			return StringConstant.ChampionCupTournament;
	
		case 3:
			return StringConstant.AsiaCupODITournament;
	
		case 4:
			return StringConstant.AsiaCupT20Tournament;
	
		default:
			return StringConstant.WorldCupTournament;
		}
	}
	
	/**
	 * Uses the same id mapping as getCurrentTournament, but the id comes from the caller. Any id
	 * outside 0 to 4 returns null.
	 */
	public static Tournament getTournament(int torunamentid) {
		
	
		switch (torunamentid) {
		
		case 0:
			return worldCupTournament;
			
		case 1:
			return t20WorldCupTournament;
			
		case 2:
			return championCupTournament;
	
		case 3:
			return asiaCupOdiTournament;
	
		case 4:
			return asiaCupT20Tournament;
			
		}
		return null;
	}
	
	/**
	 * Builds a new array on each call, so callers can change the result without touching the
	 * static pools.
	 */
	public static int[] getCurrentTournamentTeams() {
		int[] totalTeam = null; 
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		
		case 0:
		// State 5 shares the world cup pools.
		case 5:

			// Pool A fills the start and pool B is offset by pool A's length. For example, 7 plus
			// 7 gives 14 entries: pool A at indexes 0 to 6 and pool B at indexes 7 to 13, so index
			// 7 holds WC_POOLBTeam[0].
			totalTeam  = new int[WC_POOLATeam.length + WC_POOLBTeam.length];
			
			for (int i = 0; i < WC_POOLATeam.length; i++) {
				totalTeam[i] = WC_POOLATeam[i];
			}
			
			for (int i = 0; i < WC_POOLBTeam.length; i++) {
				totalTeam[WC_POOLATeam.length + i] = WC_POOLBTeam[i];
			}

			break;
			
		case 1:
			
			// Uses the same concatenation as the world cup: T20 pool A first, then pool B offset
			// by pool A's length.
			totalTeam  = new int[T20_WC_POOLATeam.length + T20_WC_POOLBTeam.length];
			
			for (int i = 0; i < T20_WC_POOLATeam.length; i++) {
				totalTeam[i] = T20_WC_POOLATeam[i];
			}
			
			for (int i = 0; i < T20_WC_POOLBTeam.length; i++) {
				totalTeam[T20_WC_POOLATeam.length + i] = T20_WC_POOLBTeam[i];
			}
			break;
					
		case 2:
			
			// Gives 4 plus 4, so 8 entries, with CHAMPION_POOLBTeam[0] at index 4.
			totalTeam  = new int[CHAMPION_POOLATeam.length + CHAMPION_POOLBTeam.length];
			
			for (int i = 0; i < CHAMPION_POOLATeam.length; i++) {
				totalTeam[i] = CHAMPION_POOLATeam[i];
			}
			
			for (int i = 0; i < CHAMPION_POOLBTeam.length; i++) {
				totalTeam[CHAMPION_POOLATeam.length + i] = CHAMPION_POOLBTeam[i];
			}
			break;
	
		case 3:
			
			// The Asia cups have one group, so the result is a plain copy of it.
			totalTeam  = new int[ASIA_CUP_ODI_Team.length];
			
			for (int i = 0; i < ASIA_CUP_ODI_Team.length; i++) {
				totalTeam[i] = ASIA_CUP_ODI_Team[i];
			}
			break;
	
		case 4:
			totalTeam  = new int[ASIA_CUP_T20_Team.length];
			
			for (int i = 0; i < ASIA_CUP_T20_Team.length; i++) {
				totalTeam[i] = ASIA_CUP_T20_Team[i];
			}
			break;
		}
		// Stays null when the state matches no case.
		return totalTeam;
	}
	
	public static String[] getTournamentCups() {
		return tournamentCups;
	}
	
	/**
	 * Returns false when stored data was found and read without error. Returns true when nothing
	 * is stored or any step throws, because the exception is swallowed. A failure partway through
	 * deserialize leaves the earlier slots replaced and the later ones unchanged.
	 */
	public static boolean loadTournaments() {
		byte[] mStored = Util.getRmsData(RMS_TOUNAMENTS);

		if (mStored != null) {
			// Create an Input Stream and Close it
			try {
				try {
					// Saved data is compressed by saveTournamentnsTournaments. On
					// DataFormatException, the bytes are fetched from storage again and parsed as
					// they are.
					mStored = CompressionUtils.decompress(mStored);
				} catch (DataFormatException e2) {
					// not compressed, read the raw stored data
					mStored = Util.getRmsData(RMS_TOUNAMENTS);
				}
				// The stream is read by deserialize, which consumes it in the fixed layout order.
				ByteArrayInputStream bis = new ByteArrayInputStream(mStored);
				deserialize(bis);
				bis.close();
				// False means the saved tournaments were loaded.
				return false;
			} catch (Exception exception) {
			}
		}
		// Reached when the key has no data or reading failed.
		return true;
	}
	
	
	 /**
	  * Does not write storage itself. It places the key and the compressed bytes in
	  * Constants.name2 and Constants.data2. name2 is set before compression, so if serialize or
	  * compress throws, name2 is updated while data2 keeps its old value and the error is only
	  * printed.
	  */
	 public static void saveTournamentnsTournaments() {
		try {

			Constants.name2 = RMS_TOUNAMENTS;
			Constants.data2 = CompressionUtils.compress(serialize());
			System.out.println("tournaments saved ");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	 /**
	  * The write order is a format contract. deserialize reads the same five tournaments in the
	  * same order and then lastPlayed, so any change here must be made there too.
	  */
	 public static byte[] serialize() throws Exception {

	      ByteArrayOutputStream bos = new ByteArrayOutputStream();
	      Serilize.serialize(worldCupTournament, bos);
	      Serilize.serialize(t20WorldCupTournament, bos);
	      Serilize.serialize(championCupTournament, bos);
	      Serilize.serialize(asiaCupOdiTournament, bos);
	      Serilize.serialize(asiaCupT20Tournament, bos);
	      // lastPlayed goes after all five tournaments, as a 4-byte signed int.
	      com.garlevel.miniframework.Util.writeSignedInt(bos, lastPlayed, 4);
	      
	      System.out.println("TournamentDesigner: serialize========================");
	      System.out.println("TournamentDesigner: worldCupTournament.wasUserBatting= "+worldCupTournament.wasUserBatting);
	      System.out.println("TournamentDesigner: t20WorldCupTournament.wasUserBatting= "+t20WorldCupTournament.wasUserBatting);
	      System.out.println("TournamentDesigner: lastPlayed= "+lastPlayed);
	    
	      return bos.toByteArray();
	   }

	   /**
	    * Assigns each slot as soon as it is read, so a failure leaves only the later slots
	    * untouched. Returns the same stream, positioned after the lastPlayed bytes.
	    */
	   public static ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {

		      worldCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		      t20WorldCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		      championCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		      asiaCupOdiTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		      asiaCupT20Tournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		      lastPlayed = com.garlevel.miniframework.Util.readSignedInt(bis, 4);
		      
		      System.out.println("TournamentDesigner: deserialize========================");
		      System.out.println("TournamentDesigner: worldCupTournament.wasUserBatting= "+worldCupTournament.wasUserBatting);
		      System.out.println("TournamentDesigner: t20WorldCupTournament.wasUserBatting= "+t20WorldCupTournament.wasUserBatting);
		      System.out.println("TournamentDesigner: lastPlayed= "+lastPlayed);
		      
		      return bis;
		}

		/**
		 * Chooses the tournament from Constants.CURRENT_TOURNAMENT_STATE. It reruns setup on the
		 * existing object, and unlike deleteTournament it leaves the result flags alone.
		 */
		public static void resetTournament(int torunamentid) {
			switch (Constants.CURRENT_TOURNAMENT_STATE) {
			
			case 0:
				worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
				break;
				
			case 1:
				t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
				break;
				
			case 2:
				championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
				break;
		
			case 3:
				asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
				break;
		
			case 4:
				asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
				break;
				
			}
		}
		
		/**
		 * Chooses the tournament from Constants.CURRENT_TOURNAMENT_STATE. It puts a fresh
		 * Tournament in that slot, runs its setup, clears its result flag and saves the flag
		 * array. The tournament bytes are not saved here.
		 */
		public static void deleteTournament(int torunamentid) {
			
		
			switch (Constants.CURRENT_TOURNAMENT_STATE) {
			
			case 0:
				worldCupTournament = null;
				// A new object is created, so anyone still holding the old Tournament keeps the
				// old state.
				worldCupTournament = new Tournament();
				
				worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
				isResultShown[0] = false;
				// Only the flags are persisted. The rebuilt tournament reaches storage only
				// through a later saveTournamentnsTournaments.
				saveResult();
				break;
				
			case 1:
				t20WorldCupTournament = null;
				t20WorldCupTournament = new Tournament();
				t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
				isResultShown[1] = false;
				saveResult();
				break;
				
			case 2:
				championCupTournament = null;
				championCupTournament  = new Tournament();
				championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
				isResultShown[2] = false;
				saveResult();
				break;
		
			case 3:
				asiaCupOdiTournament = null;
				asiaCupOdiTournament = new Tournament();
				
				asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
				isResultShown[3] = false;
				saveResult();
				break;
		
			case 4:
				asiaCupT20Tournament = null;
				asiaCupT20Tournament = new Tournament();
				
				asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
				isResultShown[4] = false;
				saveResult();
				break;
			
			}

		}
		
		/**
		 * Maps an id to its trophy bitmap through the image holders in Constants. Any id outside 0
		 * to 4 returns null.
		 */
		public static Bitmap getTrophyImage(int tournamnetId) {
			switch (tournamnetId) {
			
			case 0:
				return Constants.WorldCupTournament_IMAGE.getImage();
				
			case 1:
				return Constants.T20WorldCupTournament_IMAGE.getImage();
				
			case 2:
				return Constants.ChampionCupTournament_IMAGE.getImage();
		
			case 3:
				return Constants.AsiaCupODITournament_IMAGE.getImage();
		
			case 4:
				return Constants.AsiaCupT20Tournament_IMAGE.getImage();
	
			}
			return null;
		}
		
		public static void saveResult() {
			// Stores the current array reference under the key that loadResult reads back.
			GlobalStorage.getInstance().addValue("isTournamentResultShown", isResultShown); 
		}
		
		public static void loadResult() {
			// When nothing is stored, the array keeps its current contents, which start out all
			// false.
			if(GlobalStorage.getInstance().getValue("isTournamentResultShown") != null) {
				isResultShown = (boolean[]) GlobalStorage.getInstance().getValue("isTournamentResultShown");
			}
		}
		
		public static boolean[] getIsResultShown() {
			return isResultShown;
		}
		
		/**
		 * Rebuilds the names from the current StringConstant values, so text that has changed
		 * since class load is picked up. The new array has five entries and no repeated name at
		 * index 5.
		 */
		public static void reloadText() {
			tournamentCups = new String[] {
					StringConstant.WorldCupTournament,
					StringConstant.T20WorldCupTournament,
					StringConstant.ChampionCupTournament,
					StringConstant.AsiaCupODITournament,
					StringConstant.AsiaCupT20Tournament, };
			
		}

}

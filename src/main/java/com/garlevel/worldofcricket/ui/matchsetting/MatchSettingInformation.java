/*
 * Holds one match's chosen settings (stadium, overs index, difficulty, series index) with unlock
 * flags for overs and stadiums, and turns the stored indexes into real numbers. The overs and
 * series lookups depend on the global play mode, and test-match mode (3) has its own tables.
 * serialize and deserialize write and read the same fields in the same fixed order, so the two
 * must change together. The static isHard uses the current tournament's settings or the quick-play
 * settings, depending on the play mode, and checks that difficulty.
 */
package com.garlevel.worldofcricket.ui.matchsetting;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MatchSettingInformation implements Serilizable{
	
	public static final int STEDIUM_1 = 0;
	public static final int STEDIUM_2 = 1;
	public static final int STEDIUM_3 = 2;

	public static final int MATHC_OVERS_2 = 0;
	public static final int MATHC_OVERS_5 = 1;
	public static final int MATHC_OVERS_10 = 2;
	public static final int MATHC_OVERS_20 = 3;
	public static final int MATHC_OVERS_30 = 4;
	public static final int MATHC_OVERS_50 = 5;
	
	public static final int SERIES_1 = 0;
	public static final int SERIES_2 = 1;
	public static final int SERIES_3 = 2;
	
	
	static int[] followonRunDiffernce = { 50, 65, 80, 100, 150, 200 };
	
	public static int[] COINS_FOR_UNLOCK_OVERS = {4000, 4000, 4000, 4000, 4000, 4000};
	
	
	// Run difference needed to enforce the follow-on, by test match overs
    public static int getDiffenceForFollowon(int currentOver){
    	
		// Only the six exact test-match over counts match. For example, 45 gives 80, while any
		// other value, such as 50 or 0, falls through to 200.
		switch (currentOver) {
		case 15:
			return 50;
		case 30:

			return 65;
		case 45:
			return 80;
		case 60:
			return 100;
		case 75:
			return 150;
		case 90:
			return 200;
		default:
			break;
		}
		return 200; // default
    	
    }

	private int stediumId = STEDIUM_1;
	private int matchOversIndex = MATHC_OVERS_2;
	private int difficultylevel = 0;
	private int selectedSeriesIndex = SERIES_1;
	

	/**
	 * Overs for non-test modes, read by getOversByIndex; index 0 yields 3.
	 */
	int[] oversArray = { 3, 5, 10, 20, 30, 50 };
	
	/**
	 * Overs for test-match mode, indexed the same way as oversArray.
	 */
	int[] testMatchOversArray = { 15, 30, 45, 60, 75, 90};
		

	
	/**
	 * Unlock flags for each overs entry and each stadium. deserialize replaces both arrays whole,
	 * so their lengths then come from the saved bytes.
	 */
	boolean[] oversUnlockArray = { true, true, true, false, false, false };
	boolean[] stediumUnlock = { true, false, false };

	
	public int getStediumId() {
		return stediumId;
	}

	

	public int getMatchOverCountIndex() {
		return matchOversIndex;
	}



	public int getDifficultylevel() {
		return difficultylevel;
	}



	/**
	 * Static, so it ignores this instance and reads whichever settings object the play mode
	 * selects. Only difficulty 2 counts as hard; any other level returns false.
	 */
	public static boolean isHard() {
		// play mode 1 is the tournament mode, difficulty level 2 is hard
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			return (TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
					.getDifficultylevel() == 2);

		} else {

			return (MatchSettingMenu.getQuickPlayMatchSettingInformation()
					.getDifficultylevel() == 2);
		}
	}
	
	
	

	public int getSelectedSeriesIndex() {
		return selectedSeriesIndex;
	}



	public void setStediumId(int stediumId) {
		this.stediumId = stediumId;
	}



	public void setMatchOversIndex(int matchOversIndex) {
		this.matchOversIndex = matchOversIndex;
	}



	public void setDifficultylevel(int difficultylevel) {
		this.difficultylevel = difficultylevel;
	}



	public void setSelectedSeriesIndex(int selectedSeriesIndex) {
		this.selectedSeriesIndex = selectedSeriesIndex;
	}

	/**
	 * Turns a series index into a match count. Test mode maps 0, 1, 2 to 1, 3, 5; other modes map
	 * them to 1, 2, 3; any unknown index falls back to 1.
	 */
	public int getSeriesByIndex(int seriesIndex) {

		// play mode 3 is the test match mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			switch (seriesIndex) {
			case SERIES_1:
				return 1;
			case SERIES_2:
				return 3;
			case SERIES_3:
				return 5;

			default:
				break;
			}

		} else {
			switch (seriesIndex) {
			case SERIES_1:
				return 1;
			case SERIES_2:
				return 2;
			case SERIES_3:
				return 3;

			default:
				break;
			}
		}
		return 1;
	}

	/**
	 * Test mode reads testMatchOversArray and falls back to its first entry (15) for an index past
	 * the end. Other modes read oversArray and fall back to 1.
	 */
	public int getOversByIndex(int oversIndex) {
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			if(oversIndex < testMatchOversArray.length){
				return testMatchOversArray[oversIndex];
			}else{
				return testMatchOversArray[0];
			}
			
		}
		if(oversIndex < oversArray.length){
			return oversArray[oversIndex];
		}
		return 1;
	}
	
	/**
	 * Indexes straight into stediumUnlock, so the id must lie within that array's current length,
	 * which can change after deserialize.
	 */
	public boolean getIsStediumUnLockd(int stediumId){
		return stediumUnlock[stediumId];
	}
	
	

	public void setIsStediumUnLockdAtIndex(int stediumId, boolean isUnlock) {
		stediumUnlock[stediumId] = isUnlock;
	}


	@Override
	public byte[] serialize() throws Exception {

		// Layout is the four settings as 4-byte signed ints in field order, then the overs unlock
		// array, then the stadium unlock array. deserialize reads exactly this order.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Util.writeSignedInt(bos, stediumId, 4);
		Util.writeSignedInt(bos, matchOversIndex, 4);
		Util.writeSignedInt(bos, difficultylevel, 4);
		Util.writeSignedInt(bos, selectedSeriesIndex, 4);
		Util.writeBooleanArray(bos, oversUnlockArray);
		Util.writeBooleanArray(bos, stediumUnlock);

		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {

		this.stediumId = Util.readSignedInt(bis, 4);
		this.matchOversIndex = Util.readSignedInt(bis, 4);
		this.difficultylevel = Util.readSignedInt(bis, 4);
		this.selectedSeriesIndex = Util.readSignedInt(bis, 4);
		oversUnlockArray = Util.readBooleanArray(bis);
		stediumUnlock = Util.readBooleanArray(bis);

		// Returns the same stream so a caller can keep reading whatever follows this object's
		// bytes.
		return bis;
	}

	@Override
	public int getClassCode() {

		return 110;
	}


}

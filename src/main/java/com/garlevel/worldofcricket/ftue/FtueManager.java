/*
 * Runs the game's first-time tutorial as a single shared object. It saves its progress (step
 * index, matches played, trained flags, balls thrown and a few flags) to a record through
 * serialize and deserialize, and it counts app launches in GlobalStorage. Screens place a
 * highlighted block with setFtueBlockSize or resetFtuePopup and call paintFtue every frame, which
 * dims everything outside the block and adds a hand animation, a text bubble or a loaded popup for
 * the current step. Touches pass through pointerPressed, pointerReleased and pointerDragged. A
 * press followed by a release inside the block moves currentFtueState forward by one and clears
 * the block through resetView.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class FtueManager implements Serilizable, FtueListner {

	/**
	 * GlobalStorage key for the launch counter, kept as a decimal string that the constructor
	 * parses and addSessionCount writes back.
	 */
	public static final String SESSION_COUNT = "Appon_woc_sessionCount";

	public static final int IDENTIFIER_FTUE_IMAGE_CONTROL = 8501;
	public static final int IDENTIFIER_FTUE_BUTTON = 8502;

	public static final int mildAdSessionCount = 2;
	public static final int aggressiveAdSessionCount = 2;

	/**
	 * Tutorial steps in order: pointerReleased moves to the next step with ++. isFtueComplete,
	 * canHandlePause, isButtonEnable and deserialize compare these values with >=, so renumbering
	 * or inserting a step changes all of those checks.
	 */
	public static final int QUICK_PLAY_START = 0;
	public static final int QUICK_PLAY_TEAM_SELECTION = 1;
	public static final int QUICK_PLAY_MATCH_SETTING = 2;
	public static final int QUICK_PLAY_TOSS_WON = 3;
	public static final int QUICK_PLAY_PLAYER_SELECTION = 4;
	public static final int QUICK_PLAY_PLAYER_SELECTION_1 = 5;
	public static final int QUICK_PLAY_WELCOME_POPUP = 6;
	public static final int QUICK_PLAY_SIX_POPUP = 7;
	public static final int QUICK_PLAY_SIX_BUTTON_PRESS = 8;
	public static final int QUICK_PLAY_FOUR_PRESS = 9;
	public static final int QUICK_PLAY_RUN_HELP = 10;
	public static final int QUICK_PLAY_GREAT_WORK = 11;
	public static final int QUICK_PLAY_SELECT_BOWLER = 12;
	public static final int QUICK_PLAY_SELECT_POWER = 13;
	public static final int QUICK_PLAY_SELECT_PITCH_POINT = 14;
	public static final int QUICK_PLAY_SELECT_SPIN = 15;
	public static final int QUICK_PLAY_SELECT_FIELD = 16;
	
	/**
	 * disableFtue jumps to AUTO_PLAY (17) and disableBowlingFtue to UPGRADE (18). isFtueComplete
	 * uses UPGRADE as its threshold.
	 */
	public static final int QUICK_PLAY_AUTO_PLAY = 17;
	public static final int UPGRADE = 18;
	public static final int UPGRADE_PLAYER = 19;
	
	public static int maxRunsForSimulationWin = 20;
	public static int maxMatchesForUpgrade = 0;

	/**
	 * Direction codes for paintHandAnim. Each one picks an anchor point inside the highlighted
	 * block and a rotation for the hand.
	 */
	public static final int BOTTOM_LEFT = 1;
	public static final int BOTTOM_RIGHT = 2;
	public static final int TOP_RIGHT = 3;
	public static final int TOP_LEFT = 0;
	public static final int CENTER = 4;
	public static final int LEFT_CENTER = 5;
	/**
	 * Record name that saveRms writes and loadRms reads.
	 */
	public static String FTUE_RMS = "apppon_ftue_cricket";
	/**
	 * Read only in doNotIncrementFtueState mode, where it chooses the TOP_RIGHT hand over
	 * LEFT_CENTER. A release inside the block clears it.
	 */
	boolean isRightTopAnimationPLay;
	/**
	 * Side mode in which the block is highlighted whatever the current step is. A release inside
	 * the block leaves the mode without moving currentFtueState forward, and canHandleBackPress
	 * refuses back presses while the mode is on.
	 */
	boolean doNotIncrementFtueState = false;
	/** sessionCount is count the how many times game was opened */
	private int sessionCount;

	int ftueSessionCount = 0;

	/** boolean is return the FTUE is ended or not */
	boolean isFtueOn = false;

	/** currentFtueState is return the current state of FTUE */
	int currentFtueState = 0;

	/** matchesPlayed is return the count of played matches */
	int matchesPlayed = 0;

	/** count of balls thrown while the FTUE is tracked */
	int ballsThrown = 0;

	/** boolean is return the Batsman is done */
	boolean isBatsmanAlreadyTrained = false;

	/** boolean is return the Bowler is done */
	boolean isBowlerAlreadyTrained = false;

	/** boolean is block the input outside the FTUE block */
	boolean isFtueInputEnable = false;

	/** boolean turns false once the player scores fast enough or has played enough matches */
	boolean ftueHighStatus = true;

	/** boolean is return the challenge mode FTUE was shown or not */
	boolean isChallengeModeFtueShown = false;

	/** boolean is return this is the first simulation or not */
	boolean isfirstSimulation = true;

	/**
	 * Created on the first getInstance call. Creating it loads saved progress and counts one more
	 * launch.
	 */
	static FtueManager instance;

	/** block x,y,height and width to highlight pocket */
	int ftueBlockX = -1, ftueBlockY = -1;
	/**
	 * A value of -1 in ftueBlockX and ftueBlockY means no block. paintFtue skips drawing only when
	 * both are -1, while isBlockSizeSet treats the block as set if either one differs from -1.
	 */
	int ftueBlockWidth, ftueBlockHeight;

	/**
	 * Text bubble that resetFtueMessge places next to the block. paintFtue draws it for the
	 * lofted-shot, grounded-shot and run steps and for AUTO_PLAY.
	 */
	FtueMessege ftueMessegepopup = new FtueMessege();

	/** time when the current FTUE block was set */
	long holdTime = 0;
	long maxHoldTime = 500;

	/**
	 * Paint controls for FTUE
	 */
	int blockTransmarantColor = 0x99000000;
	/**
	 * Overlay colours: the fill outside the block is black at alpha 0x99 (153 of 255), and the
	 * block has a white border.
	 */
	int blockBorderColor = 0xffffffff;
	/**
	 * While true, paintFtue draws popupContainer and touches inside the block are passed to it. A
	 * release inside the block clears it.
	 */
	boolean isShowingPopup = false;
	/**
	 * paintFtue sets this to false at the start of every frame and to true once it draws
	 * something. isButtonEnable reads it, so a shot button only unlocks on a frame where the
	 * overlay was actually drawn.
	 */
	boolean isFtuePainting = false;
	/**
	 * Only checked in doNotIncrementFtueState mode. Every setFtueBlockSize call turns it back on.
	 */
	boolean showReversRect = true;

	/** hand animation for FTUE */

	ENAnimation handAnimDown;
	/**
	 * Both animations come from COIN_SWIPE_ANIM_GROUP in load(). Only handAnimUp is rendered, so
	 * load must run before any hand is painted.
	 */
	ENAnimation handAnimUp;

	/** FTUE popup xml loading and FTUE popup controls */
	ScrollableContainer popupContainer;

	/**
	 * Set by a press inside the block, and pointerReleased requires it before it moves to the next
	 * step. Only a release outside the block clears it.
	 */
	boolean isPointerPressHandled = false;

	public void setRightTopAnimationPLay(boolean isRightTopAnimationPLay) {
		this.isRightTopAnimationPLay = isRightTopAnimationPLay;
	}
	
	public void setDoNotIncrement(boolean doNotIncrementFtueState) {
		this.doNotIncrementFtueState = doNotIncrementFtueState;
	}
	
	public void setChallengeModeFtueShown(boolean isChallengeModeFtueShown){
		this.isChallengeModeFtueShown = isChallengeModeFtueShown;
	}

	public boolean isChallengeModeFtueShown(){
		return isChallengeModeFtueShown;
	}
	
	
	public boolean isIsfirstSimulation() {
		return isfirstSimulation;
	}

	/**
	 * Unlike the plain setters, this saves to the record straight away.
	 */
	public void setFirstSimulation(boolean isfirst) {
		this.isfirstSimulation = isfirst;
		saveRms();
	}


	/**
	 * Saved progress is loaded first. Then the launch count is read: an absent value starts at 0
	 * and a value that can't be parsed starts at 1, and either way one is added and the result
	 * written back. For example, a stored "3" becomes 4, and a garbled value becomes 2.
	 */
	private FtueManager() {
		loadRms();
		if (GlobalStorage.getInstance().getValue(SESSION_COUNT) != null) {
			try {
				sessionCount = Integer.parseInt((String) GlobalStorage
						.getInstance().getValue(SESSION_COUNT));
			} catch (NumberFormatException e) {
				sessionCount = 1;
				System.out
						.println("value SESSION_COUNT :  "
								+ GlobalStorage.getInstance().getValue(
										SESSION_COUNT));
			}
		} else {
			sessionCount = 0;
		}
		addSessionCount(1);
	}

	/**
	 * Must run before resetFtuePopup or any painting. The popup layout is built for 1280x800 and
	 * scaled to the real screen, and control 1's opening animation is set to 200. If loading
	 * throws, the stack trace is printed and popupContainer stays null, so later popup calls would
	 * fail.
	 */
	public void load() {
		Constants.FTUE_COACH.loadImage();
		Constants.FTUE_DIRECTION_SELECTION.loadImage();
		Constants.FTUE_DIRECTION_SELECTION_FLIP.loadImage();
		Constants.FTUE_FIELD_DIAL.loadImage();

		handAnimDown = AnimHandler.COIN_SWIPE_ANIM_GROUP
				.getAnimation(8);

		handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP
				.getAnimation(7);

		/** Loading the FTUE popup xml */
		ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
		try {
			popupContainer = Util.loadContainer(
					GTantra.getFileByteData("/ftuePopup.menuex",
							CricketGameActivity.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			Control control = Util.findControl(popupContainer, 1);
			control.getStartAnimation().setMaxTimer(200);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isFtueInputEnable() {
		return isFtueInputEnable;
	}

	public void setFtueInputEnable(boolean isFtueInputEnable) {
		this.isFtueInputEnable = isFtueInputEnable;
	}

	/**
	 * Called once per ball and adds one to ballsThrown each time. Because && binds tighter than
	 * ||, ftueHighStatus turns off either when batting after more than 8 balls at a run rate above
	 * 17 with at least 2 matches in the analytics count, or when this class counts more than 5
	 * matches. Nothing here turns it back on, and nothing here saves it.
	 */
	public void updateGameVars(TeamInningStatus inn) {
		ballsThrown = ballsThrown + 1;
		if (inn.isBatting() && inn.getBallsThrown() > 8  && inn.getRunRate() > 17.0 && FlurryAnalyticsData.getInstance().getMatchesPlayed() >= 2 || getInstance().getMatchesPlayed() > 5) {
			ftueHighStatus = false;
		} 
	}

	public boolean isFtuePainting() {
		return isFtuePainting;
	}

	public int getBallsThrown() {
		return ballsThrown;
	}

	/**
	 * Reports false in multiplayer whatever the stored flag says. The paint and pointer methods in
	 * this class read the field directly, so the multiplayer check only applies to callers of this
	 * getter.
	 */
	public boolean isFtueOn() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return false;
		}
		return isFtueOn;
	}

	public void setFtueOn(boolean isFtueOn) {
		this.isFtueOn = isFtueOn;
	}

	public void setCurrentFtueState(int currentFtueState) {
		this.currentFtueState = currentFtueState;
	}

	/** this is return the block size is set or not */
	public boolean isBlockSizeSet() {
		// True if either coordinate differs from the -1 sentinel.
		if (ftueBlockX != -1 || ftueBlockY != -1) {
			return true;
		}
		return false;
	}

	public int getCurrentFtueState() {
		return currentFtueState;
	}

	public int getSessionCount() {
		return sessionCount;
	}

	/**
	 * The count is stored as a string so that the constructor's parseInt can read it back.
	 */
	public void addSessionCount(int count) {
		this.sessionCount = this.sessionCount + count;
		GlobalStorage.getInstance().addValue(SESSION_COUNT,
				this.sessionCount + "");
	}

	/**
	 * Passing -1,-1 clears the highlight. Only a real block stamps holdTime and repositions the
	 * text bubble for the current step. showReversRect is set back to true in both cases.
	 */
	public void setFtueBlockSize(int x, int y, int width, int height) {

		ftueBlockX = x;
		ftueBlockY = y;
		ftueBlockWidth = width;
		ftueBlockHeight = height;

		if (ftueBlockX != -1 && ftueBlockY != -1) {
			holdTime = System.currentTimeMillis();
			resetFtueMessge();
		}
		setShowReversRect(true);
	}

	public void setMatchesPlayed(int matchesPlayed) {
		this.matchesPlayed = matchesPlayed;
	}

	/**
	 * Adds to the count and saves straight away. setMatchesPlayed only changes memory.
	 */
	public void addMatchesPlayed(int matchesPlayed) {
		this.matchesPlayed = this.matchesPlayed + matchesPlayed;
		saveRms();
	}

	public int getMatchesPlayed() {
		return matchesPlayed;
	}

	public void setBatsmanAlreadyTrained(boolean isBatsmanAlreadyTrained) {
		this.isBatsmanAlreadyTrained = isBatsmanAlreadyTrained;
		saveRms();
	}

	public boolean isBatsmanAlreadyTrained() {
		return isBatsmanAlreadyTrained;
	}

	/**
	 * Saves before sending the completion event. The event is sent on every call with true, not
	 * only the first one.
	 */
	public void setBowlerAlreadyTrained(boolean isBowlerAlreadyTrained) {
		this.isBowlerAlreadyTrained = isBowlerAlreadyTrained;

		/// For Appflier event.
		saveRms();
		if (this.isBowlerAlreadyTrained == true) {
			CricketGameActivity.getInstance().appFlierEventForFtueComplete();
		}
	}

	public boolean isBowlerAlreadyTrained() {
		return isBowlerAlreadyTrained;
	}

	/**
	 * The bytes are cached in Constants.ftue_data and written to the record. Any exception is only
	 * printed, and the values in memory stay as they are.
	 */
	public void saveRms() {

		try {
			byte[] rmsData = this.serialize();
			Constants.ftue_data = rmsData;
			com.garlevel.worldofcricket.accessories.Util.updateRecord(FTUE_RMS, rmsData);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A missing record, or any exception while reading it, falls back to resetToDefault. That
	 * method rewrites every saved field except isFtueInputEnable, so a partly read record can
	 * still leave that one flag changed.
	 */
	private void loadRms() {
		byte[] recievedData = com.garlevel.worldofcricket.accessories.Util.getRmsData(FTUE_RMS);
		try {
			if (null != recievedData) {
				ByteArrayInputStream bis = new ByteArrayInputStream(
						recievedData);
				deserialize(bis);
				bis.close();
			} else {
				resetToDefault();
			}
		} catch (Exception exe) {
			resetToDefault();
		}
	}

	/**
	 * Turns the tutorial off at the AUTO_PLAY step. Setting ballsThrown to 100 keeps the zero-ball
	 * rewind in deserialize from firing. Nothing is saved here.
	 */
	public void disableFtue() {
		isFtueOn = false;
		currentFtueState = 17;
		ballsThrown = 100;
		matchesPlayed = 0;
	}

	/**
	 * Keeps the tutorial on but jumps to the UPGRADE step, past all batting and bowling steps.
	 * Like disableFtue, it doesn't save.
	 */
	public void disableBowlingFtue() {
		isFtueOn = true;
		currentFtueState = 18;
		ballsThrown = 100;
		matchesPlayed = 0;
	}

	/**
	 * Fresh-install values: tutorial on, first step, nothing trained.
	 */
	private void resetToDefault() {
		isFtueOn = true;
		currentFtueState = 0;
		matchesPlayed = 0;
		isBatsmanAlreadyTrained = false;
		isBowlerAlreadyTrained = false;
		ballsThrown = 0;
		ftueHighStatus = true;
		isChallengeModeFtueShown = false;
		isfirstSimulation = true;
	}

	/**
	 * Creates the object on first use. The constructor's record load and launch count run only
	 * that one time.
	 */
	public static FtueManager getInstance() {
		if (instance == null) {
			instance = new FtueManager();
		}
		return instance;
	}

	public void setShowingPopup(boolean isShowingPopup) {
		this.isShowingPopup = isShowingPopup;
	}

	public boolean isShowingPopup() {
		return isShowingPopup;
	}

	/**
	 * Sets the bubble text and position for the current step relative to the block. For AUTO_PLAY
	 * the bubble ends one padding left of the block and is centred on the block's top edge. For
	 * the shot and run steps the bubble's right edge lines up with the block's x and its top sits
	 * 1.5 bubble heights above the block. For example, with a bubble height of 40 and block y of
	 * 500, the bubble y is 440. Those four steps also save progress, and other steps leave the
	 * bubble unchanged.
	 */
	public void resetFtueMessge() {
		switch (currentFtueState) {
		case QUICK_PLAY_START:

			break;
		case QUICK_PLAY_AUTO_PLAY:
			ftueMessegepopup.setMessege(StringConstant.FTUE_AUTOPLAY);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth() - Constants.FTUE_MESSGE_PADDING);
			ftueMessegepopup.setY_pos(ftueBlockY - (ftueMessegepopup.getHeight() >> 1));
			getInstance().saveRms();
			break;
			
		case QUICK_PLAY_SIX_BUTTON_PRESS:
			ftueMessegepopup.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT + "\n" + StringConstant.a_Lofted_Shot);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY - (ftueMessegepopup.getHeight() * 3 >> 1));
			getInstance().saveRms();
			break;
		case QUICK_PLAY_FOUR_PRESS:
			ftueMessegepopup.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY - (ftueMessegepopup.getHeight() * 3 >> 1));
			getInstance().saveRms();
			break;
		case QUICK_PLAY_RUN_HELP:
			ftueMessegepopup.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_RUN);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY - (ftueMessegepopup.getHeight() * 3 >> 1));
			getInstance().saveRms();
			break;
		default:
			
			break;
		}
	}

	/**
	 * Needs load() to have built popupContainer. Controls are found by id: 6 is the text, 4 the
	 * image, 7 the button, and 5 the scroll area. Each popup step sets the text with palette 11,
	 * the image and its alignment, and the button label. It then puts the highlight on the button
	 * (or on all of area 5 for the welcome popup) and turns on input blocking. Other steps only
	 * get the background and scrollbar settings. The container is realigned last in every case.
	 */
	public void resetFtuePopup() {
		ScrollableContainer conaienr = (ScrollableContainer) Util.findControl(popupContainer, 2);
		conaienr.setBgType(2);
		ScrollableContainer container = (ScrollableContainer) Util.findControl(popupContainer,
				5);
		container.setScrollBarVisabilityType(2);
		switch (currentFtueState) {
		// Here the highlight covers the whole scroll area, so a tap anywhere in it moves to the
		// next step.
		case QUICK_PLAY_WELCOME_POPUP:
			SoundDesigher.getInstance().playMenuScreenVoiceOver();
			MultilineTextControl control = (MultilineTextControl) Util.findControl(
					popupContainer, 6);
			control.setText(StringConstant.FTUE_BAT_WELCOME
					+ "\n"
					+ StringConstant.I_am_here_to_help_you_for_inital_few_deliveries);
			control.setPallate(11);
			control.setSelectionPallate(11);

			FtuePopupImage imageControl = (FtuePopupImage) Util.findControl(popupContainer, 4);
			imageControl.setImage(Constants.FTUE_COACH.getImage());
			((LinearLayout) imageControl.getParent().getLayout())
					.setAllignmentX(0);
			FtueButton button = (FtueButton) Util
					.findControl(popupContainer, 7);
			button.setMessege(StringConstant.LETS_START);

			getInstance().setFtueBlockSize(Util.getActualX(container),
					Util.getActualY(container), container.getWidth(),
					container.getHeight());

			getInstance().setFtueInputEnable(true);
			break;
		case QUICK_PLAY_SIX_POPUP:

			MultilineTextControl control1 = (MultilineTextControl) Util.findControl(
					popupContainer, 6);
			control1.setText(StringConstant.FTUE_BAT_DIRECTION_MSG);
			control1.setPallate(11);
			control1.setSelectionPallate(11);

			FtuePopupImage imageControl1 = (FtuePopupImage) Util.findControl(
					popupContainer, 4);
			// Right-handed batsmen get the normal direction image and left-handed batsmen the
			// flipped one.
			if (!WorldOfCricketEngine.getInstance().isLeftHandBatsman()) {
				imageControl1.setImage(Constants.FTUE_DIRECTION_SELECTION
						.getImage());
			} else {
				imageControl1
						.setImage(Constants.FTUE_DIRECTION_SELECTION_FLIP
								.getImage());
			}
			((LinearLayout) imageControl1.getParent().getLayout())
					.setAllignmentX(2);

			FtueButton button1 = (FtueButton) Util.findControl(popupContainer,
					7);
			button1.setMessege(StringConstant.OK);

			getInstance().setFtueBlockSize(Util.getActualX(button1),
					Util.getActualY(button1), button1.getWidth(),
					button1.getHeight());

			getInstance().setFtueInputEnable(true);
			break;
		case QUICK_PLAY_SELECT_FIELD:

			MultilineTextControl control8 = (MultilineTextControl) Util.findControl(
					popupContainer, 6);
			control8.setText(StringConstant.FTUE_THE_FIELD_LOOKS);
			control8.setPallate(11);
			control8.setSelectionPallate(11);

			FtuePopupImage imageControl2 = (FtuePopupImage) Util.findControl(
					popupContainer, 4);
			imageControl2.setImage(Constants.FTUE_FIELD_DIAL.getImage());
			((LinearLayout) imageControl2.getParent().getLayout())
					.setAllignmentX(2);

			FtueButton button2 = (FtueButton) Util.findControl(popupContainer,
					7);
			button2.setMessege(StringConstant.LETS_BOWL);

			getInstance().setFtueBlockSize(Util.getActualX(button2),
					Util.getActualY(button2), button2.getWidth(),
					button2.getHeight());

			getInstance().setFtueInputEnable(true);
			break;

		case QUICK_PLAY_GREAT_WORK:
			MultilineTextControl control3 = (MultilineTextControl) Util.findControl(
					popupContainer, 6);
			control3.setText(StringConstant.FTUE_GREAT_WORK_SO_FAR + "\n"
					+ StringConstant.Time_the_shot_PERFECTLY_to_score_more);
			control3.setPallate(11);
			control3.setSelectionPallate(11);

			FtuePopupImage imageControl3 = (FtuePopupImage) Util.findControl(
					popupContainer, 4);
			imageControl3.setImage(Constants.FTUE_COACH.getImage());
			((LinearLayout) imageControl3.getParent().getLayout())
					.setAllignmentX(0);

			FtueButton button3 = (FtueButton) Util.findControl(popupContainer,
					7);
			button3.setMessege(StringConstant.TRY_YOURSELF);
			getInstance().setFtueBlockSize(Util.getActualX(button3),
					Util.getActualY(button3), button3.getWidth(),
					button3.getHeight());

			getInstance().setFtueInputEnable(true);

			break;

		default:
			break;
		}
		Util.reallignContainer(popupContainer);
	}

	public void setShowReversRect(boolean showReversRect) {
		this.showReversRect = showReversRect;
	}

	public boolean isShowReversRect() {
		return showReversRect;
	}

	/**
	 * Nothing is drawn when the tutorial is off, when the canvas state is 0 or 4, or when no block
	 * is set. Popup steps therefore also need the block that resetFtuePopup places.
	 * doNotIncrementFtueState mode ignores the step entirely. Otherwise each step picks its
	 * overlay: a dimmed block, a hand, a bubble or the popup. PITCH_POINT draws nothing but still
	 * counts as painted.
	 */
	public void paintFtue(Canvas g, Paint paintObject) {

		isFtuePainting = false;
		if (!isFtueOn) {
			return;
		}
		if ((WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 0)
				&& (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4)) {

			if (ftueBlockX == -1 && ftueBlockY == -1) {
				return;
			}
			if (doNotIncrementFtueState) {
				if (isShowReversRect()) {
					GraphicsUtil.fillReverseRectangles(g, ftueBlockX,
							ftueBlockY, ftueBlockWidth, ftueBlockHeight,
							blockTransmarantColor, blockBorderColor,
							paintObject, true);
				}
				

				if (isRightTopAnimationPLay) {
					paintHandAnim(g, paintObject, TOP_RIGHT);
				} else {
					paintHandAnim(g, paintObject, LEFT_CENTER);

				}
				isFtuePainting = true;
				// In this mode every frame turns input blocking back on, even after something else
				// has turned it off.
				isFtueInputEnable = true;

			} else {
				switch (currentFtueState) {
				case QUICK_PLAY_START:
					GraphicsUtil.fillReverseRectangles(g, ftueBlockX,
							ftueBlockY, ftueBlockWidth, ftueBlockHeight,
							blockTransmarantColor, blockBorderColor,
							paintObject, true);
					paintHandAnim(g, paintObject, BOTTOM_LEFT);
					isFtuePainting = true;
					break;
				
				case QUICK_PLAY_TEAM_SELECTION:
				case QUICK_PLAY_SELECT_BOWLER:
				case QUICK_PLAY_MATCH_SETTING:
				case QUICK_PLAY_PLAYER_SELECTION:
				case QUICK_PLAY_PLAYER_SELECTION_1:
					paintHandAnim(g, paintObject, TOP_LEFT);
					isFtuePainting = true;
					break;
				case QUICK_PLAY_WELCOME_POPUP:
				case QUICK_PLAY_SIX_POPUP:
				case QUICK_PLAY_GREAT_WORK:
					// Popup steps only draw, and only count as painted, while isShowingPopup is
					// true.
					if (isShowingPopup) {
						popupContainer.paintUI(g, paintObject);
						isFtuePainting = true;
						break;
					}
					break;
				case QUICK_PLAY_TOSS_WON:
					GraphicsUtil.fillReverseRectangles(g, ftueBlockX,
							ftueBlockY, ftueBlockWidth, ftueBlockHeight,
							blockTransmarantColor, blockBorderColor,
							paintObject, true);
					paintHandAnim(g, paintObject, BOTTOM_LEFT);
					isFtuePainting = true;
					break;
				case QUICK_PLAY_SELECT_POWER:
					GraphicsUtil.fillReverseRectangles(g, ftueBlockX,
							ftueBlockY, ftueBlockWidth, ftueBlockHeight,
							blockTransmarantColor, blockBorderColor,
							paintObject, true);
					paintHandAnim(g, paintObject, LEFT_CENTER);
					isFtuePainting = true;
					break;
				case QUICK_PLAY_SELECT_PITCH_POINT:
					isFtuePainting = true;
					break;
				case QUICK_PLAY_SELECT_SPIN:
					paintHandAnim(g, paintObject, LEFT_CENTER);
					isFtuePainting = true;
					break;
				case QUICK_PLAY_SELECT_FIELD:
					if (isShowingPopup) {
						popupContainer.paintUI(g, paintObject);
						isFtuePainting = true;
						break;
					}
					break;

				case QUICK_PLAY_SIX_BUTTON_PRESS:
				case QUICK_PLAY_RUN_HELP:
				case QUICK_PLAY_FOUR_PRESS:
					ftueMessegepopup.paintFtueMessge(g, paintObject);
					paintHandAnim(g, paintObject, TOP_LEFT);
					isFtuePainting = true;
					break;

				case QUICK_PLAY_AUTO_PLAY:
					ftueMessegepopup.paintFtueMessge(g, paintObject);
					paintHandAnim(g, paintObject, BOTTOM_LEFT);
					isFtuePainting = true;
					break;
				case UPGRADE:
				case UPGRADE_PLAYER:
					paintHandAnim(g, paintObject, BOTTOM_LEFT);
					isFtuePainting = true;
					break;

				default:
					isFtuePainting = false;
					break;
				}
			}

		}
	}

	/**
	 * Uses the same anchor and rotation rules as paintHandAnim, but on a block the caller passes
	 * in, so another screen can point the hand without touching the stored highlight.
	 */
	public void paintHandAnimFromOutside(Canvas g, Paint paintObject,
			int ftueBlockX, int ftueBlockY, int ftueBlockWidth,
			int ftueBlockHeight, int direction) {
		switch (direction) {
		// Top Left Position
		case TOP_LEFT:
			int x3 = ftueBlockWidth >> 2;
			int y3 = ftueBlockHeight >> 2;
			g.save();
			g.rotate(60, x3 + ftueBlockX, y3 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x3, ftueBlockY + y3,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case BOTTOM_LEFT:
			int x4 = ftueBlockWidth >> 2;
			int y4 = ftueBlockHeight - (ftueBlockHeight >> 2);
			g.save();
			g.rotate(0, x4 + ftueBlockX, y4 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x4, ftueBlockY + y4,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case BOTTOM_RIGHT:
			int x1 = ftueBlockWidth - (ftueBlockWidth >> 2);
			int y1 = ftueBlockHeight - (ftueBlockHeight >> 2);
			g.save();
			g.rotate(-120, x1 + ftueBlockX, y1 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x1, ftueBlockY + y1,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case TOP_RIGHT:
			int x2 = ftueBlockWidth - (ftueBlockWidth >> 2);
			int y2 = ftueBlockHeight >> 2;
			g.save();
			g.rotate(150, x2 + ftueBlockX, y2 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x2, ftueBlockY + y2,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case CENTER:
			int x5 = ftueBlockWidth >> 1;
			int y5 = ftueBlockHeight - (ftueBlockHeight >> 1);
			g.save();
			g.rotate(0, x5 + ftueBlockX, y5 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x5, ftueBlockY + y5,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;

		case LEFT_CENTER:
			int x6 = Constants.FTUE_MESSGE_PADDING;
			int y6 = ftueBlockHeight - (ftueBlockHeight >> 1);
			g.save();
			g.rotate(0, x6 + ftueBlockX, y6 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x6, ftueBlockY + y6,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		}
	}

	/**
	 * Anchors are quarter or half points of the stored block, and the canvas is rotated about the
	 * anchor between save and restore, so the rotation doesn't affect later drawing. For example,
	 * with a block at (100,200) of size 400x80, TOP_LEFT puts the hand at (200,220) rotated 60
	 * degrees and BOTTOM_RIGHT at (400,260) rotated -120 degrees. A direction code not listed
	 * draws nothing.
	 */
	public void paintHandAnim(Canvas g, Paint paintObject, int direction) {

		switch (direction) {
		// Top Left Position
		case TOP_LEFT:
			int x3 = ftueBlockWidth >> 2;
			int y3 = ftueBlockHeight >> 2;
			g.save();
			g.rotate(60, x3 + ftueBlockX, y3 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x3, ftueBlockY + y3,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case BOTTOM_LEFT:

			int x4 = ftueBlockWidth >> 2;

			int y4 = ftueBlockHeight - (ftueBlockHeight >> 2);

			g.save();
			g.rotate(0, x4 + ftueBlockX, y4 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x4, ftueBlockY + y4,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case BOTTOM_RIGHT:
			int x1 = ftueBlockWidth - (ftueBlockWidth >> 2);
			int y1 = ftueBlockHeight - (ftueBlockHeight >> 2);
			g.save();
			g.rotate(-120, x1 + ftueBlockX, y1 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x1, ftueBlockY + y1,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case TOP_RIGHT:
			int x2 = ftueBlockWidth - (ftueBlockWidth >> 2);
			int y2 = ftueBlockHeight >> 2;
			g.save();
			g.rotate(150, x2 + ftueBlockX, y2 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x2, ftueBlockY + y2,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		case CENTER:
			int x5 = ftueBlockWidth >> 1;
			int y5 = ftueBlockHeight - (ftueBlockHeight >> 1);
			g.save();
			g.rotate(0, x5 + ftueBlockX, y5 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x5, ftueBlockY + y5,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;

		case LEFT_CENTER:
			// LEFT_CENTER is offset by the bubble padding from the block's left edge. height minus
			// half the height rounds up for odd sizes, so a height of 81 gives 41.
			int x6 = Constants.FTUE_MESSGE_PADDING;
			int y6 = ftueBlockHeight - (ftueBlockHeight >> 1);
			g.save();
			g.rotate(0, x6 + ftueBlockX, y6 + ftueBlockY);
			handAnimUp.render(g, ftueBlockX + x6, ftueBlockY + y6,
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			g.restore();
			break;
		}

	}

	public void updateFtue() {
	}

	/**
	 * Returns false while the wallet coin animation is still running. A press inside the block
	 * marks the press as handled, goes to the popup if one is showing, and returns false. A press
	 * outside returns false if an earlier press is still marked handled, and otherwise returns the
	 * input-blocking flag.
	 */
	public boolean pointerPressed(int x, int y) {

		if (!WalletHud.getInstance().isCoinAnimOver()) {
			return false;
		}

		if (isFtueOn) {
			if (com.garlevel.worldofcricket.accessories.Util.isInRect(ftueBlockX,
					ftueBlockY, ftueBlockWidth, ftueBlockHeight, x, y)) {
				isPointerPressHandled = true;
				if (isShowingPopup) {
					popupContainer.pointerPressed(x, y);
				}
				return false;
			} else {
				if (isPointerPressHandled) {
					return false;
				}
				return isFtueInputEnable();
			}
		} else {
			return false;
		}
	}

	/**
	 * True when the tutorial is off, or at step UPGRADE or later with both batsman and bowler
	 * trained. For example, step 18 with only the batsman trained is still false.
	 */
	public boolean isFtueComplete() {
		if (!isFtueOn
				|| (currentFtueState >= UPGRADE && isBatsmanAlreadyTrained && isBowlerAlreadyTrained)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Removes the highlight and input blocking. Reaching SIX_POPUP opens its popup straight away
	 * and saves, which is what chains the welcome popup (6) into the direction popup (7) after one
	 * tap.
	 */
	public void resetView() {
		getInstance().setFtueInputEnable(false);
		getInstance().setFtueBlockSize(-1, -1, -1, -1);
		if (currentFtueState == QUICK_PLAY_SIX_POPUP) {
			getInstance().setShowingPopup(true);
			getInstance().resetFtuePopup();
			getInstance().saveRms();
		}
	}

	/**
	 * Only a release inside the block after a handled press moves to the next step. The engine
	 * callbacks check the step being left (SELECT_FIELD, SIX_POPUP, GREAT_WORK) before the ++.
	 * Moving forward doesn't save by itself. Within this class, saving happens later in resetView
	 * for SIX_POPUP and in resetFtueMessge for the bubble steps. A release outside after a handled
	 * press clears the mark and returns true.
	 */
	public boolean pointerReleased(int x, int y) {

		if (isFtueOn) {
			if (isPointerPressHandled
					&& com.garlevel.worldofcricket.accessories.Util.isInRect(
							ftueBlockX, ftueBlockY, ftueBlockWidth,
							ftueBlockHeight, x, y)) {
				// Leaves the side mode and clears the block, but keeps the current step.
				if (doNotIncrementFtueState) {
					resetView();
					doNotIncrementFtueState = false;
					isRightTopAnimationPLay = false;
					return false;
				}
				if (isShowingPopup) {
					isShowingPopup = false;
					popupContainer.pointerReleased(x, y);
				}

				if (currentFtueState == QUICK_PLAY_SELECT_FIELD) {
					WorldOfCricketEngine.getInstance().changeStateToBall_Throw();
				}

				if (currentFtueState == QUICK_PLAY_SIX_POPUP) {
					WorldOfCricketEngine.getInstance()
							.callBackForVelocitySelection();
				}
				if (currentFtueState == QUICK_PLAY_GREAT_WORK) {
					WorldOfCricketEngine.getInstance()
							.selectVelocityStateFromFtuePopup();
				}
				currentFtueState++;
				resetView();
				return false;
			} else if (isPointerPressHandled) {
				isPointerPressHandled = false;
				return true;
			} else {
				return isFtueInputEnable();
			}
		} else {
			return false;
		}

	}

	/**
	 * Unlike a press, a drag doesn't check or set the handled-press mark. Drags inside the block
	 * go to the showing popup, and drags outside return the input-blocking flag.
	 */
	public boolean pointerDragged(int x, int y) {
		if (isFtueOn) {
			if (com.garlevel.worldofcricket.accessories.Util.isInRect(ftueBlockX,
					ftueBlockY, ftueBlockWidth, ftueBlockHeight, x, y)) {
				if (isShowingPopup) {
					popupContainer.pointerDragged(x, y);
				}
				return false;
			} else {
				return isFtueInputEnable();
			}
		} else {
			return false;
		}

	}

	/**
	 * Byte layout: a boolean, a signed 4-byte step, a 4-byte match count, three booleans, a 4-byte
	 * ball count, then three booleans. deserialize must read in exactly this order.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Util.writeBoolean(bos, isFtueOn);
		Util.writeSignedInt(bos, currentFtueState, 4);
		Util.writeInt(bos, matchesPlayed, 4);
		Util.writeBoolean(bos, isBatsmanAlreadyTrained);
		Util.writeBoolean(bos, isBowlerAlreadyTrained);
		Util.writeBoolean(bos, isFtueInputEnable);
		Util.writeInt(bos, ballsThrown, 4);
		Util.writeBoolean(bos, ftueHighStatus);
		Util.writeBoolean(bos, isChallengeModeFtueShown);
		Util.writeBoolean(bos, isfirstSimulation);
		return bos.toByteArray();

	}

	/**
	 * Reads the fields in the same order serialize writes them. After that, a record with zero
	 * balls and a step of 5 or more is set to step 6. For example, a saved step 12 with
	 * ballsThrown 0 reloads as 6, and a saved step 5 moves forward to 6.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		isFtueOn = Util.readBoolean(bis);
		currentFtueState = Util.readSignedInt(bis, 4);
		matchesPlayed = Util.readInt(bis, 4);

		isBatsmanAlreadyTrained = Util.readBoolean(bis);
		isBowlerAlreadyTrained = Util.readBoolean(bis);
		isFtueInputEnable = Util.readBoolean(bis);
		ballsThrown = Util.readInt(bis, 4);
		ftueHighStatus = Util.readBoolean(bis);
		isChallengeModeFtueShown = Util.readBoolean(bis);
		isfirstSimulation = Util.readBoolean(bis);

		// no ball thrown yet: resume from the welcome popup
		if (ballsThrown == 0 && currentFtueState >= 5) {
			currentFtueState = 6;
		}
		return bis;
	}

	public boolean isFtueHighStatus() {
		return ftueHighStatus;

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void buttonClicked() {
		SoundManager.getInstance().playSound(17);
	}

	/**
	 * Refuses the coins-plus button only while the tutorial is on outside play mode 2, during the
	 * menu setup steps (team, match settings, both player selections and bowler selection). The
	 * toss step isn't included.
	 */
	public boolean canHandleCoinsPlusbutton() {
		if(getInstance().isFtueOn() && Constants.CURRENT_PLAY_MODE_STATE != 2){
			
			if(currentFtueState == QUICK_PLAY_PLAYER_SELECTION || currentFtueState == QUICK_PLAY_PLAYER_SELECTION_1
					|| currentFtueState == QUICK_PLAY_SELECT_BOWLER || currentFtueState == QUICK_PLAY_TEAM_SELECTION
					|| currentFtueState == QUICK_PLAY_MATCH_SETTING){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Back presses are refused only in doNotIncrementFtueState mode.
	 */
	public boolean canHandleBackPress(){
		if(doNotIncrementFtueState){
			return false;
		}
		return true;
	}
	/**
	 * Limits pausing only in the first match while the tutorial is on outside play mode 2. Before
	 * GREAT_WORK pausing is refused. After it, pausing is allowed when batting with at least 3
	 * balls counted by this class, or when bowling with at least 1 ball in the current innings'
	 * own count. For example, step 11, batting, with ballsThrown 2 returns false.
	 */
	public boolean canHandlePause(){
		if(getInstance().isFtueOn() && Constants.CURRENT_PLAY_MODE_STATE != 2){
			if (getInstance().getMatchesPlayed() < 1) {
				if (getInstance().getCurrentFtueState() >= QUICK_PLAY_GREAT_WORK) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isBatting() && getInstance().getBallsThrown() >= 3) {
						return true;
					} else if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isBatting()
							&& WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning()
									.getBallsThrown() >= 1) {
						return true;
					}else{
						return false;
					}
				}else{
					return false;
				}
			}
			else{
				return true;
			}
		}
		return true;
	}
	/**
	 * Button 1 unlocks at SIX_BUTTON_PRESS and button 2 at FOUR_PRESS. On exactly that step each
	 * one follows isFtuePainting, and after it each stays enabled. For example, at step 9 button 1
	 * is true and button 2 equals isFtuePainting. Any other id is always enabled.
	 */
	public boolean isButtonEnable(int buttonId){
		switch (buttonId) {
		case 1:
			if(currentFtueState >= QUICK_PLAY_SIX_BUTTON_PRESS){
				if(currentFtueState == QUICK_PLAY_SIX_BUTTON_PRESS){
					return isFtuePainting;
				}
				return true;
				
			}
			return false;
			
		case 2:
			if(currentFtueState >= QUICK_PLAY_FOUR_PRESS){
				if(currentFtueState == QUICK_PLAY_FOUR_PRESS){
					return isFtuePainting;
				}
				return true;
			}
			return false;
		}
		return true;
	}

}

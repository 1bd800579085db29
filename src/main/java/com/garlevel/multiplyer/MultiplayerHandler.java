package com.garlevel.multiplyer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.Queue;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.chatmenu.InGameMessageHandler;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.security.SecureRandom;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class MultiplayerHandler {

	public static final byte SET_PITCH_POINT_DISTANCE = 0;

	public static final byte SELECT_STRIKE = 9;

	public static final byte SET_BOWLERSIDE = 1;
	public static final byte SELECT_BOWLER = 2;
	public static final byte SELECT_BATSMAN = 3;
	public static final byte SELECT_NON_STRIKE_BATSMAN = 4;

	public static final byte SELECT_VELOCITY = 5;
	public static final byte SELECT_TIP = 6;
	public static final byte SELECT_SWING = 7;
	public static final int SELECT_VELOCITY_STATE = 8;

	public static final byte SELECT_FIELD = 11;
	public static final byte SELECT_FIELDER = 17;

	public static final byte SELECT_TOTAL_RUN = 10;
	public static final byte SELECT_BOWLER_READY = 12;
	public static final byte SELECT_LBW = 13;
	public static final byte SELECT_BOWLED = 14;
	public static final byte SELECT_WIDE = 15;
	public static final byte SELECT_BODY_HIT = 16;
	public static final byte SELECT_SIX = 18;
	public static final byte SELECT_RUN = 19;
	public static final byte SELECT_RUN_OUT = 20;

	public static final byte SELECT_FIELDER_CAUGHT_THE_BALL = 21;
	public static final byte RESEND_VELOCITY = 33;
	public static final byte RESEND_STRIKE = 34;
	public static final byte MATCH_OVER = 35;
	public static final byte FORGET_RESEND = 36;

	public static final byte RESEND_SWING = 37;

	public static final byte INNING_OVER = 38;
	public static final byte SYNC_DATA_MANAGER = 39;

	public static final byte CHAT_SEND_MSG = 40;
	public static final byte SEND_UPGRADE_DATA = 41;
	public static final byte SEND_WIN_LOSE_OCCURED = 42;
	public static final byte REPLAY_SEND_MSG = 43;
	public static final byte CONFIGURATION = 32;

	public static final byte SEND_DATA_AGAIN = 22;
	public static final byte SEND_AT_BATSMAN_OUT_STATE = 24;
	public static final byte SEND_LOADING_COMPLETED = 23;
	public static final byte SEND_SYNC_SCORE = 25;
	public static final byte SEND_BALL_THROW_TRIGGER = 26;
	public static final byte SEND_UNIQUE_ROOM_NAME = 27;
	public static final byte SEND_DATA_LOST_TRIGGER = 28;
	public static final byte SEND_DISABLE_RUN_BUTTON = 29;
	public static final byte SEND_OUT_BATSMAN_ID = 30;
	public static final byte SEND_SECOND_LOADING_COMPLETED = 31;

	public static final int IMAGE_ID1 = 1;
	public static final int IMAGE_ID2 = 2;
	public static final int IMAGE_ID3 = 3;
	public static final int IMAGE_ID4 = 4;
	public static final int IMAGE_ID5 = 5;
	public static final int IMAGE_ID6 = 6;
	public static final int IMAGE_ID7 = 7;
	public static final int IMAGE_ID8 = 8;
	public static final int IMAGE_ID9 = 9;
	public static final int IMAGE_ID10 = 10;
	public static final int IMAGE_ID11 = 11;
	public static final int IMAGE_ID12 = 12;

	public static final int TEXT_MESSAGE_ID1 = 21;
	public static final int TEXT_MESSAGE_ID2 = 22;
	public static final int TEXT_MESSAGE_ID3 = 23;
	public static final int TEXT_MESSAGE_ID4 = 24;
	public static final int TEXT_MESSAGE_ID5 = 25;
	public static final int TEXT_MESSAGE_ID6 = 26;

	public static final int REPLAY_MSG = 1002;

	private static final String base64codes =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	private static final SecureRandom roomNameRandom = new SecureRandom();

	static MultiplayerHandler instance;
	public static boolean confittiBlast = false;
	public static boolean UserconfittiBlast = false;
	public static boolean isReplayButtonClick = false;

	public static String onlineRoomName = "";
	public static int onlineUsers = 0;
	public static int onlineGamesRunning = 0;

	public static boolean isGameSuccessfullyLoaded = true;
	public static boolean isGameRunningFine = false;

	private static boolean timeOutEnable = true;

	public static final int STATE_NOT_CONNECTED = 1;
	public static final int STATE_SEND_CONFIGURATION = 2;
	public static final int STATE_CONFIGURE = 3;
	public static final int STATE_RECONNECTED = 4;
	public static final int STATE_JOINED = 5;
	public static final int STATE_CONNECTED = 0;

	public static boolean fromPause = false;
	static boolean willTryToreconnect = false;

	private static int[] aux = new int[4];

	static int state = STATE_NOT_CONNECTED;

	private static boolean isOpponenetLeftTheGame = false;

	private static boolean isUserLeftTheGame = false;
	public static int MIN_BATSMAN_WAIT_TIME = 1000;

	public static int syncRecieved = -1;

	public static boolean isInitHappended = false;
	public static boolean useHostAsBatting = false;

	static int backupGameStatusReConnect = 0;
	public static boolean isPlayWithFirend = false;
	public static boolean isAtuallyInPlayWithFriends = false;
	public static int replayCounter = 0;

	boolean batsmanSelectionTrigger = false;
	boolean bowlerSelectionTrigger = false;
	boolean pitchPointSetTrigger = false;
	boolean shotFireTrigger = false;
	boolean isPlayerRunOut = false;
	boolean isOpponenetLoadingCompleted = false;
	boolean isSecondLoadingCompleted;
	boolean isMatchOver = false;
	boolean isInningOver = false;

	ArrayList<RunEvent> runEvents = new ArrayList<>();

	boolean isBowlerReady = false;
	boolean isHitSix = false;
	boolean isWideballFinished = false;

	private int velocityFrame = -1;
	private double angle = -1;

	boolean isLBW = false;
	boolean isBowled = false;
	boolean isWide = false;
	boolean isBodyHit = false;
	boolean isBatsmanOutState = false;
	boolean wasBatsmanOut = false;

	boolean hasResetTheSession = false;
	boolean isBallThrown = false;

	String uniqueRoomNameStr = null;

	long swingSelectMinTime = 0;

	boolean isFirstSelection = false;
	private boolean isHost = false;
	private double targetTipX = -1;
	private double targetTipY = -1;
	boolean firstPointReceived = false;
	boolean isSelectingNonStrikeBatsman = false;

	long totalDataSent = 0;
	long totalDataReceived = 0;

	boolean isConnectToPhotonCalled = false;
	int upgradeReceiveId = 0;

	boolean error = false;
	boolean isStrikeBatsmanOut;
	int strikeBatsmanIdReceived;
	int syncScore = 0;
	int syncBalls;
	int syncNonStrikeBatsman;
	int syncWickets;
	int syncstrikeBatsman;
	boolean isReConnecting = false;
	int uniqueIdGenerator = 0;

	public boolean isHost() {
		return isHost;
	}

	public boolean isWideballFinished() {
		return isWideballFinished;
	}

	public void isWideballFinished(boolean isWide) {
		this.isWideballFinished = isWide;
	}

	public long getSwingSelectMinTime() {
		return swingSelectMinTime;
	}

	public void setSecondLoadingCompleted(boolean isSecondLoadingCompleted) {
		this.isSecondLoadingCompleted = isSecondLoadingCompleted;
	}

	public void setUniqueRoomNameStr(String uniqueRoomNameStr) {
		this.uniqueRoomNameStr = uniqueRoomNameStr;
	}

	public static void setState(int state) {
		MultiplayerHandler.state = state;
	}

	public static String getUniqueRoomName() {
		String voice = "";
		String	patterns = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		for (int i = 0; i < 6; i++) {
			voice += (patterns.charAt(roomNameRandom.nextInt(patterns.length())));
		}

		return voice;
	}

	public boolean isMatchOver() {
		return isMatchOver;
	}

	public boolean isInningOver() {
		return isInningOver;
	}

	public void setInningOver(boolean isInningOver) {
		this.isInningOver = isInningOver;
	}

	public void resetSessionOnlyOnce() {
		isSecondLoadingCompleted = false;
		resetBowlerParams();
		isWideballFinished = false;
		isMatchOver = false;
		isInningOver = false;

	}

	public void resetGameStates(boolean isbatting) {
		if (isbatting) {
			gameState = GAME_STATE_SET_PITCH_POINT;
		} else {

			gameState = SELECT_BOWLER_STATE;
		}

		WorldOfCricketEngine.getInstance().hasViewReset = false;
		isFirstSelection = true;
		isWideballFinished = false;
		MultiplayerDataManager.getInstance().reset();
		syncRecieved = -1;
		WorldOfCricketEngine.updateTheSync = false;
	}

	public boolean isSelectingNonStrikeBatsman() {
		return isSelectingNonStrikeBatsman;
	}

	public void setWasBatsmanOut(boolean wasBatsmanOut) {
		this.wasBatsmanOut = wasBatsmanOut;
	}

	public static int getSyncRecieved() {
		return syncRecieved;
	}

	public String getUniqueRoomNameStr() {
		return uniqueRoomNameStr;
	}

	public boolean isBallThrown() {
		return isBallThrown;
	}

	public void setStrikeBatsmanOut(boolean strikeBatsmanOut) {

	}

	public void resetSession() {
		
		isCatchOut = false;
		isFielderDataAplied = false;
		isSelectingNonStrikeBatsman = false;
		batsmanOutStateSent = false;
		isBallThrown = false;
		isFielderCaughtTheBall = false;
		isBatsmanOutState = false;
		isHitSix = false;
		runsTaken = 0;
		isWideballFinished = false;
		velocityFrame = Integer.MIN_VALUE;
		angle = Integer.MIN_VALUE;
		pitchPointSetTrigger = false;
		shotFireTrigger = false;
		this.runEvents.removeAll(this.runEvents);
		isLBW = false;
		isBowled = false;
		isWide = false;
		isBodyHit = false;

		wasBatsmanOut = false;
		targetTipX = -1;
		targetTipY = -1;
		currentTipX = -1;
		currentTipY = -1;
		firstPointReceived = false;
		isPlayerRunOut = false;
		hasResetTheSession = true;
		if (isFirstSelection) {
			isBowlerReady = false;
		} else {
			isBowlerReady = false;
		}
		lastDistance = 0;
		
		swingSelectMinTime = -1;

	}

	public boolean isBowlerReady() {
		return isBowlerReady;
	}

	public boolean isOpponenetLoadingCompleted() {
		return isOpponenetLoadingCompleted;
	}

	public boolean isSecondLoadingCompleted() {
		return isSecondLoadingCompleted;
	}

	public boolean isShotFireTrigger() {
		return shotFireTrigger;
	}

	public double getAngle() {
		return angle;
	}

	public int getVelocityFrame() {
		return velocityFrame;
	}

	public static final int SELECT_BOWLER_STATE = 5;
	public static final int SELECT_WAITING_FOR_BATSMANSELECTION_STATE = 6;
	public static final int SELECT_WAITING_FOR_BOWLER_STATE = 7;

	public static final int GAME_STATE_SET_PITCH_POINT = 0;
	public static final int GAME_STATE_PITCH_POINT_HAS_SET = 1;
	public static final int GAME_STATE_STATE_VELOCITY_SELECTED = 2;
	public static final int GAME_STATE_STATE_SWING_SELECTED = 3;
	public static final int GAME_STATE_BALL_HIT = 4;

	public static final int TOTAL_PACKETS_SIZE = 50;
	private static final int RECONNECT_MAX_TIME = 8000;


	private int gameState;

	public void setGameState(int state) {
		gameState = state;
	}

	public int getGameState() {
		return gameState;
	}

	public static double getAsperWidth(double x) {
		return x / Constants.SCREEN_WIDTH;
	}

	public static double getAsperHeight(double y) {
		return y / Constants.SCREEN_HEIGHT;
	}

	public void setHost(boolean isHost) {
		this.isHost = isHost;
	}

	public boolean isHitSix() {
		return isHitSix;
	}


	boolean isInternetAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) WorldOfCricketActivity.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		if (netInfo == null || !netInfo.isConnected()) {
			// no Internet connection available
			return false;
		}
		// at least one network connection is available
		return true;
	}

	public long getTotalDataReceived() {
		return totalDataReceived;
	}

	public long getTotalDataSent() {
		return totalDataSent;
	}

	public void updateMultiplayer() {
		if (state != STATE_NOT_CONNECTED && getInstance().isInMultiplaerMode()) {
			switch (state) {

			case 0:

				break;

			case STATE_NOT_CONNECTED:

				break;

			case STATE_CONFIGURE:
			case STATE_JOINED:

				while (allEvents.isEmpty() == false && allEvents.size() > 0) {
					try {

						String event = (String) allEvents.dequeue();
						if (event != null) {
							totalCalls++;
							totalDataSent += event.length();
						}
						
						if (isInMultiplaerMode()) {
							sendData(event, true);
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

				while (gamePlayEvents.isEmpty() == false && gamePlayEvents.size() > 0) {
					try {
						String event = gamePlayEvents.dequeue();

						sendDataActual(event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				boolean dataCheck = WorldOfCricketEngine.paintDataInformation;
				if (getInstance().isInMultiplaerMode() && getInstance().isGameRunningFine()
						&& WorldOfCricketEngine.getInstance().getCurrentTour() != null
						&& WorldOfCricketEngine.getInstance().getCurrentMatch() != null
						&& WorldOfCricketEngine.getInstance().getCurrentInning() != null) {
					if (batsmanSelectionTrigger && getGameState() == SELECT_WAITING_FOR_BATSMANSELECTION_STATE) {
						NextBowlerMenu.getInstance().setMultiPlayerState(3);
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
						setGameState(SELECT_VELOCITY_STATE);
						batsmanSelectionTrigger = false;

					}

					if (bowlerSelectionTrigger && getGameState() == SELECT_WAITING_FOR_BOWLER_STATE) {
						NextBowlerMenu.getInstance().setMultiPlayerState(3);
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
						setGameState(GAME_STATE_SET_PITCH_POINT);
						bowlerSelectionTrigger = false;
					}

					
					if (upgradeReceiveId >= 11 && upgradeDataReceived && !upgradeDataApplied && WorldOfCricketEngine
							.getInstance().getCurrentTour() != null
							&& WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch() != null) {

						WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch()
								.initUpgradeMultyPlayer();
						upgradeDataApplied = true;
					}
					if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28) {

						if (isBatting() && WorldOfCricketEngine.getInstance().getInternalState() == 8) {

							if (isTipReceived) {
								selectTip(receivedTipX, receivedTipY);
								isTipReceived = false;
							}
							
							if (MultiplayerDataManager.getInstance().getCurrentData().getVelocityFrame() != Integer.MIN_VALUE
									&& !MultiplayerDataManager.getInstance().getCurrentData().isVelocityApplied()) {
								Log.v("nordelio", "velocity selected for "
										+ MultiplayerDataManager.getInstance().getCurrentData().getVelocityFrame()
										+ " : " + MultiplayerDataManager.getSyncDelivery());
								selectVelocity(MultiplayerDataManager.getInstance().getCurrentData().getVelocityFrame());
								MultiplayerDataManager.getInstance().getCurrentData().setVelocityApplied(true);
							}

							if (System.currentTimeMillis() - swingSelectMinTime > MIN_BATSMAN_WAIT_TIME && swingSelectMinTime != -1 && MultiplayerDataManager
									.getInstance().getCurrentData().getAngle() != Float.MIN_VALUE && !MultiplayerDataManager.getInstance().getCurrentData().isSwingApplied()
									&& WorldOfCricketEngine.getInstance().getBar().isVelocitySelected()) {
								selectSwing(MultiplayerDataManager.getInstance().getCurrentData().getAngle());
								MultiplayerDataManager.getInstance().getCurrentData().setSwingApplied(true);
							}

						} else if (!isBatting() && (WorldOfCricketEngine.getInstance().getInternalState() == 14
								|| WorldOfCricketEngine.getInstance().getInternalState() == 15 || WorldOfCricketEngine.getInstance().getInternalState() == 3) && getInstance().isBallThrown()
								&& MultiplayerDataManager.getInstance().getCurrentData().isShotFireTrigger() && !MultiplayerDataManager.getInstance().getCurrentData().isStrikeApplied()) {
							WorldOfCricketEngine.timeGot = System.currentTimeMillis();
							WorldOfCricketEngine.getInstance().strikeValuesCalculated();
							shotFireTrigger = true;
							MultiplayerDataManager.getInstance().getCurrentData().setStrikeApplied(true);
						}

					}
				}

				break;

			case STATE_RECONNECTED:

				if (uniqueRoomNameStr != null && !isInternetAvailable()) {
					if (!isReconnectGame()) {
						Log.v("MULTY:", "DisconnectDone");
						doNotContinuoueGame(true, 0);
						CricketGameActivity.DisplayMsg("Will not  continue!");
					}
				}

				break;

			default:
				break;
			}
		}
	}

	public void multiplayerGameUpdate() {
	}

	public void init() {
		isReplayButtonClick = false;
		init(null);
	}

	public void initParams() {
		gameresumed = true;
		ServerConstant.RECONNECT_COUNT=0;
		WorldOfCricketCanvas.IsReloadingGameplay = false;
		WorldOfCricketCanvas.waitTimeStored = -1L;
		isResumed = false;
		error = false;
		
		isGameSuccessfullyLoaded = false;
		isCulPit = false;
		callFriendJoin = false;
		Packets.reset();
		gamePlayEvents.clear();
		allEvents.clear();
		WorldOfCricketCanvas.finishTheGame = false;
		isOpponenetLeftTheGame = false;
		isUserLeftTheGame = false;
		TimerBox.wasItOnResend = false;
		wasTasksstoped = false;
		uniqueRoomNameStr = null;
		fromPause = false;
		useHostAsBatting = false;
		isInitHappended = false;
		isOpponenetLoadingCompleted = false;
		isInitialized = false;
		isConnectToPhotonCalled = false;
		upgradeDataReceived = false;
		upgradeDataApplied = false;
		upgradeReceiveId = 0;
		Multiplayer_WinLooseMenu.getInstance().resetReplay();
		ReplayButton.getInstance().reset();
	}
	
	public void configurationReceived() {
		Log.v("nordelio", "configurationReceived");
		state = STATE_CONFIGURE;
		if (isReConnecting) {
			CricketGameActivity.DisplayMsg("Connected!");
		}
		GlobalStorage.getInstance().addValue("DEDUCTTROPHIES", false);

		VersusMultiplayerScreen.isUserFound = true;
		VersusMultiplayerScreen.currentTimeHolder = System.currentTimeMillis();
		PlayerProfileConstant.saveProfileData();
	}

	public void init(String roomName) {
		initParams();
		Log.v("nordelio", "init called");
		Log.v("nordelio", "roomName====== " + roomName + " :: MultiplayerHandler.isPlayWithFirend: " + isPlayWithFirend);
		if (isPlayWithFirend) {
			if (roomName == null) {
				connectToSocketAgain(getInstance().getFriendsRoomName());
			} else {
				connectToSocketAgain(roomName);
			}
		} else {

			disconnectClient(0);

			WebSocketClientHelper.getInst().start(new Runnable() {

				@Override
				public void run() {
					ConnectionDone();
					RestHelper.getInst().joinClosest(

							new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject obj, VolleyError e) {
									System.out.println("nordelio JOIN_CLOSEDT : " + obj);
									try {
										"OK".equals(obj.getString("Result"));
									} catch (Exception e1) {
										e1.printStackTrace();
									}
								}
							}, new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject obj, VolleyError e) {
									System.out.println("nordelio JOIN_CLOSED : " + e);
									CricketGameActivity.DisplayMsg("Issue while connecting server!");
								}
							},

							PlayerProfileConstant.TROPHIES.getValue(), 0);

				}
			}, new Runnable() {

				@Override
				public void run() {
				}
			}, null);

		}
	}

	long time = 0;
	double currentTipX = -1;
	double currentTipY = -1;
	boolean disconnected = false;
	private boolean isInitialized = false;
	private long reconnectTimeHolder = 0;

	public void updateTipPositions() {

		if (getInstance().isInMultiplaerMode() && isBatting()) {
			if (isBatting()) {
				if (currentTipX != targetTipX || currentTipY != targetTipY) {
					if (targetTipY == -1 && targetTipX == -1) {

					} else {

						double currentAngle = Math.atan2(targetTipY - currentTipY, targetTipX - currentTipX);

						double distance = WorldOfCricketProjectHelper.getDistance(currentTipX, currentTipY, targetTipX,
								targetTipY);
						float deltaTime = (System.currentTimeMillis() - time);

						// the tip moves towards its target at 500 pixels per second
						double speed = 500 * deltaTime;
						speed = speed / 1000;
						if (distance > speed) {
							currentTipX = currentTipX + (Math.cos(currentAngle) * speed);
							currentTipY = currentTipY + (Math.sin(currentAngle) * speed);
						} else {
							currentTipX = targetTipX;
							currentTipY = targetTipY;
						}

						WorldOfCricketEngine.getInstance().setTipPositions((int) currentTipX, (int) currentTipY);
						time = System.currentTimeMillis();
					}
				}
			}
		}
	}

	public static MultiplayerHandler getInstance() {
		if (instance == null) {
			instance = new MultiplayerHandler();
		}
		return instance;
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	public void setIsGameRunningFine(boolean isRuning) {
		MultiplayerHandler.isGameRunningFine = isRuning;
		uniqueRoomNameStr = null;
	}

	boolean isResumed = false;

	public void onPause() {
		try {
			gameresumed = false;
			isResumed = false;
			callFriendJoin = false;
			if (getInstance().isInMultiplaerMode()) {
				if (goBackToProfileScreen() == false) {
					if (WorldOfCricketEngine.getWorldOfCricketEngineState() != 51) {
						Log.v("nordelio", "CUlpit changed at 1");
						isCulPit = true;
						backupGameStatusReConnect = WorldOfCricketEngine.getWorldOfCricketEngineState();
					}
					wasTasksstoped = true;
				}

				connectingClosing(4);
				state = STATE_NOT_CONNECTED;
				fromPause = true;
				disconnectClient(4);

			}

		} catch (Throwable e) {

		}

	}

	boolean gameresumed =  true;
	
	public void onResume() {
		gameresumed = true;
		fromPause = false;
		try {

			if (getInstance().isInMultiplaerMode() && wasTasksstoped) {

				wasTasksstoped = false;
				isResumed = true;
				if (goBackToProfileScreen() == false) {
					if (considerGameIsRunningFine() == false) {
						connectToSocketAgainInternetConnectionLost(432);
					}
				}

				reconnectClient(WebSocketClientHelper.currentPlayingRoomName);

			}
		} catch (Throwable e) {
		}

	}

	public synchronized void doNotContinuoueGame(boolean decelareOwnWin, int location) {

		if (considerGameIsRunningFine() == false) {

			if (decelareOwnWin) {
				System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 1");
				WorldOfCricketEngine.getInstance();
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				callLeaveRoom(0);
			}
			
		}
		
		isGameRunningFine = false;
		uniqueRoomNameStr = null;
		Log.v("nordelio", "in do not continuoue: " + decelareOwnWin + " : " + location);
	}

	public boolean isPlayerRunOut() {
		return isPlayerRunOut;
	}

	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	DataOutputStream dos = new DataOutputStream(bos);

	private String friendsRoomName;

	public void addText(String text) {

	}

	public void stateUpdate(int newState) {

	}

	StringBuffer buffer = new StringBuffer();

	// every byte is shifted by 129 so it travels as a printable character
	public String encode(byte[] keys) {
		buffer.delete(0, buffer.length());
		for (int i = 0; i < keys.length; i++) {
			buffer.append((char) (keys[i] + 129));
		}
		return buffer.toString();
	}

	public byte[] decode(String stringacod) {
		byte[] data = new byte[stringacod.length()];

		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (stringacod.charAt(i) - 129);
		}

		return data;
	}

	// alldata and gameplay data

	Queue<String> allEvents = new Queue<String>();
	Queue<String> gamePlayEvents = new Queue<String>();
	ArrayList<Packets> allPackets = new ArrayList<Packets>();

	public void sendConfiguration() {
		ServerConstant.RECONNECT_COUNT=0;
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeString(PlayerProfileConstant.playerPicUrl);
		writeString(PlayerProfileConstant.playerName);
		writeInteger(PlayerProfileConstant.TOTAL_MATCHES);
		writeInteger(PlayerProfileConstant.TOTAL_WINS);
		writeInteger(PlayerProfileConstant.TROPHIES.getValue());
		writeInteger(PlayerProfileConstant.flagID);
		writeInteger(PlayerProfileConstant.MAX_SCORE);
		
		try {
			PackageInfo pInfo = CricketGameActivity.getInstance().getPackageManager().getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0);
			String version = pInfo.versionName;
			writeString(version);//version
		} catch (PackageManager.NameNotFoundException e) {
			writeString("0");//version
			e.printStackTrace();
		}
		
		writeBoolean(PlayerProfileConstant.isFirstMatch);
		writeInteger(PlayerProfileConstant.battingCompleted);
		writeInteger(PlayerProfileConstant.bowlingCompleted);
		byte[] arr = bos.toByteArray();

		String msg = encode(arr);

		String stringTosend = CONFIGURATION + " " + msg;
		WebSocketClientHelper.getInst().sendMessage(stringTosend);
	}

	public void sendDataLocal(String stringTosend) {
		allEvents.enqueue(stringTosend);
		
	}

	public void sendDataGamePlay(DataOutputStream dos) {
		sendDataGamePlay(dos, false);
	}

	public void sendDataGamePlay(DataOutputStream dos, boolean withoutCheckSum) {

		try {
			dos.flush();

		} catch (Exception e1) {
		}

		byte[] byteArray = bos.toByteArray();

		String str = encode(byteArray);
		gamePlayEvents.enqueue(str);
	}

	public Queue<String> getGamePlayEvents() {
		return gamePlayEvents;
	}

	public Queue<String> getAllEvents() {
		return allEvents;
	}

	public void sendDataActual(String stringTosend) {
		if (!isInMultiplaerMode()) {
			return;
		}
		Packets pack = new Packets(Packets.generateNextId(), stringTosend);

		allPackets.add(pack);
		if (allPackets.size() > TOTAL_PACKETS_SIZE) {
			allPackets.remove(0);
		}


		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		
		long checkSum = calculateChecksum(decode(stringTosend));
		
		try {
			dos.writeShort(pack.id);
			dos.writeLong(checkSum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		

		senderBuffer.delete(0, senderBuffer.length());

		// packet layout: marker char 1, encoded id and checksum, then the payload
		String packetInfo = encode(bos.toByteArray());
		senderBuffer.append(packetInfo);
		senderBuffer.insert(0, '\u0001');
		senderBuffer.append(stringTosend);

		if (stringTosend != null) {
			totalCalls++;
			totalDataSent += senderBuffer.toString().length();
		}

		pack.setDataToSend(senderBuffer.toString());

		sendData(senderBuffer.toString(), true);

	}

	StringBuffer senderBuffer = new StringBuffer();

	public int getBatsmanIndex() {
		return batsmanIndex;
	}

	public void setBowlerSelectionTrigger(boolean bowlerSelectionTrigger) {
		this.bowlerSelectionTrigger = bowlerSelectionTrigger;

	}

	int runsTaken = 0;
	int batsmanIndex = 0;

	public int getRunsTaken() {
		return runsTaken;
	}

	long timerToResendTheData = 0;

	public long getTotalCalls() {
		return totalCalls;
	}

	long totalCalls = 0;

	private void selectSwing(float angle1) {
		angle = angle1;
		WorldOfCricketEngine.getInstance().getBar().setAngleToSelect((int) angle);
	}
	
	private void selectVelocity(int velocityFrame) {

		swingSelectMinTime = System.currentTimeMillis();
		this.velocityFrame = velocityFrame;
		setGameState(GAME_STATE_PITCH_POINT_HAS_SET);
		hasResetTheSession = false;

		
	}

	boolean isTipReceived = false;
	float receivedTipX = 0;
	float receivedTipY = 0;

	private void selectTip(float _x, float _y) {
		int x = (int) (_x * Constants.SCREEN_WIDTH);
		int y = (int) (_y * Constants.SCREEN_HEIGHT);

		targetTipX = x;
		targetTipY = y;
		WorldOfCricketEngine.getInstance().pitchPointSet(x, y);
		time = System.currentTimeMillis();
		if (!firstPointReceived) {
			currentTipX = targetTipX;
			currentTipY = targetTipY;
			firstPointReceived = true;
			WorldOfCricketEngine.getInstance().setTipPositions((int) currentTipX, (int) currentTipY);
		}


	}

	public static void setSyncRecieved(int syncRecieved) {
		MultiplayerHandler.syncRecieved = syncRecieved;
	}

	boolean isFielderDataAplied = false;

	public void setFielderDataAplied(boolean isMultiplayerDataApplied) {
		this.isFielderDataAplied = isMultiplayerDataApplied;
	}

	public boolean isFielderDataAplied() {
		return isFielderDataAplied;
	}

	public void resetBowlerParams() {
		isTipReceived = false;
	}

	public byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}
	public long calculateChecksum(byte[] b) {
		CRC32 checkSum = new CRC32();

		checkSum.update(b, 0, b.length);
		return checkSum.getValue();

	}

	DataInputStream dis;

	public void recieveMethod(String recievedTxt) {

		try {
			
			if (recievedTxt != null) {
				totalDataReceived += recievedTxt.length();
				totalCalls++;
			}

			String[] events = null;
			
			byte[] byteArray = null;
			boolean gamePlay = false;
			boolean skipIdCheck = true;
			// game play packets start with 1, packets sent again start with 4 and skip the id check
			if (recievedTxt != null && (recievedTxt.length() >= 1 && recievedTxt.charAt(0) == 1 || recievedTxt.length() >= 0 && recievedTxt.charAt(0) == 4)) {
				gamePlay = true;
				skipIdCheck = recievedTxt.length() >= 0 && recievedTxt.charAt(0) == 4;
				
				String decodedStr = recievedTxt.substring(1, recievedTxt.length());

				byteArray = decode(decodedStr);
				ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
				dis = new DataInputStream(bis);
				int id = readShort();
				
				if (id != Packets.lastReadId + 1 && skipIdCheck == false) {
					Log.v("RECEIVED", "ID " + id);

					if ((System.currentTimeMillis() - timerToResendTheData) > 1000) {

						Log.v("nordelio", "SEND DATA AGAIN ISSUE : " + id + " : " + (Packets.lastReadId + 1));
						sendDataAgain(Packets.lastReadId + 1);
						timerToResendTheData = System.currentTimeMillis();
					}

					return;
				} else {
					Packets.lastReadId = id;
				}
			}
			
			if (gamePlay) {
				long checkSumFound = readLong();
				
				dis.available();
				byte[] bytes = readBytes(dis);
				
				long checksumValue = calculateChecksum(bytes);

				if (checksumValue != checkSumFound) {
					Packets.lastReadId--;
					sendDataAgain(Packets.lastReadId+1);
					Log.v("nordelio", "SEND DATA AGAIN ISSUE for checksum");
					return;
				}
				
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bis);
			}
			

			if (recievedTxt != null && gamePlay == false) {

				try {
					events = recievedTxt.split(" ");

					if (events[0].equals(FORGET_RESEND + "")) {
						Packets.lastReadId = Integer.parseInt(events[1]);
						return;
					}

					if (events[0].equals(CONFIGURATION + "")) {
						String personInfo = recievedTxt.substring((CONFIGURATION + "").length() + 1);
						byte[] resendPacket = decode(personInfo);

						ByteArrayInputStream bis2 = new ByteArrayInputStream(resendPacket);
						dis = new DataInputStream(bis2);
						try {
							String picUrl = dis.readUTF();
							String playerName = dis.readUTF();
							int total = dis.readInt();
							int winmatches = dis.readInt();
							int trophy = dis.readInt();
							int flagID = dis.readInt();
							int maxScore = dis.readInt();
							String vesionNo = dis.readUTF();
							PlayerProfileConstant.opponent_url = picUrl;
							CricketGameActivity instance = CricketGameActivity.getInstance();
							ProfileImageDownloader imageDownloader = new ProfileImageDownloader(instance);

							imageDownloader.setOpponentPic(true);
							if (PlayerProfileConstant.opponent_url != null && PlayerProfileConstant.opponent_url.length() > 0) {

								imageDownloader.execute(PlayerProfileConstant.opponent_url);
							}
							if (playerName == null) {
								PlayerProfileConstant.opponent_playerName = "Anonymous";
							} else {
								if (playerName != null && playerName.length() > 0) {
									PlayerProfileConstant.opponent_playerName = playerName;
								} else {
									PlayerProfileConstant.opponent_playerName = "Anonymous";
								}
							}
							PlayerProfileConstant.TOTAL_MATCHES_OPPONENT = total;
							PlayerProfileConstant.TOTAL_WINS_OPPONENT = winmatches;
							PlayerProfileConstant.TOTAL_TROPHY_OPPONENT = trophy;
							PlayerProfileConstant.opponent_flagID = flagID;
							PlayerProfileConstant.MAX_SCORE_OPPONENT = maxScore;
							PlayerProfileConstant.VERSION_OPPONENT = vesionNo;
							PlayerProfileConstant.OPP_FIRST_MATCH = dis.readBoolean();
							PlayerProfileConstant.OPP_BATTING = dis.readInt();
							PlayerProfileConstant.OPP_BOWLING = dis.readInt();
							useHostAsBatting = false;

							System.out.println("Reset OPPONENT recivevalue: ================= " + PlayerProfileConstant.opponent_flagID);
							System.out.println("flag selected multip: online opp: " + PlayerProfileConstant.opponent_flagID);
						} catch (Exception e2) {
							// fallback for the plain space separated configuration format
							try {
								if (events.length > 7) {
									String []copy  = new String[events.length];
									System.arraycopy(events, 0, copy, 0, events.length);
									
									events[2] = "";
									for (int i = 2; i < copy.length - 4; i++) {
										events[2] = events[2] + copy[i];
										if (i != copy.length - 4 -1) {
											events[2] = events[2] + " ";
										}
									}
									
									events[3] = copy[copy.length - 4];
									events[4] = copy[copy.length - 3];
									events[5] = copy[copy.length - 2];
									events[6] = copy[copy.length - 1];

								}
							} catch (Exception e3) {
								e2.printStackTrace();
							}

							try {

								PlayerProfileConstant.opponent_url = events[1];
								CricketGameActivity instance = CricketGameActivity.getInstance();
								ProfileImageDownloader imageDownloader = new ProfileImageDownloader(instance);

								imageDownloader.setOpponentPic(true);
								System.out.println("ProfileImageDownloader: " + PlayerProfileConstant.opponent_url);
								if (PlayerProfileConstant.opponent_url != null && PlayerProfileConstant.opponent_url.length() > 0) {

									imageDownloader.execute(PlayerProfileConstant.opponent_url);

								}

								String playerName = events[2];

								if (playerName != null && playerName.length() > 0) {
									PlayerProfileConstant.opponent_playerName = playerName;
								} else if (playerName != null && playerName.length() < 0) {
									PlayerProfileConstant.opponent_playerName = "Anonymous";
								}

								String total = events[3];
								String winmatches = events[4];
								String trophy = events[5];
								String flagID = events[6];

								if (total != null && total.length() > 0) {
									PlayerProfileConstant.TOTAL_MATCHES_OPPONENT = Integer.parseInt(total);
								}

								if (winmatches != null && winmatches.length() > 0) {
									PlayerProfileConstant.TOTAL_WINS_OPPONENT = Integer.parseInt(winmatches);
								}
								if (trophy != null && trophy.length() > 0) {
									PlayerProfileConstant.TOTAL_TROPHY_OPPONENT = Integer.parseInt(trophy);
								}
								if (flagID != null && flagID.length() > 0) {
									PlayerProfileConstant.opponent_flagID = (Integer.parseInt(flagID));
								}
								System.out.println("Reset OPPONENT recivevalue: ================= " + PlayerProfileConstant.opponent_flagID);
								System.out.println("flag selected multip: online opp: " + PlayerProfileConstant.opponent_flagID);

								useHostAsBatting = true;

							} catch (Exception e3) {

								PlayerProfileConstant.opponent_playerName = "Anonymous";

								PlayerProfileConstant.opponent_flagID = 2;

								System.out.println("Reset OPPONENT recivevalue error: ================= " + PlayerProfileConstant.opponent_flagID);
								System.out.println("flag selected exceptio " + e2.getMessage());
								e2.printStackTrace();
							}

						}

						state = STATE_SEND_CONFIGURATION;
						Log.v("nordelio", "config received and called:  connectionStablished");
						configurationReceived();
						connectionStablished();
						return;
					}

					if (events[0].equals(SEND_DATA_AGAIN + "")) {
						int id = Integer.parseInt(events[1]);
						int firstPacketFound = -1;
						for (int i = 0; i < allPackets.size(); i++) {
							if (allPackets.get(i).getId() == id) {
								firstPacketFound = i;
								break;
							}
						}
						if (firstPacketFound != -1) {
							Log.v("nordelio", "start sending....");
							Log.v("SENDING", "Sending data again: " + firstPacketFound + " : " + allPackets.size());
							for (int i = firstPacketFound; i < allPackets.size(); i++) {
								if (getInstance().isInMultiplaerMode() == false) {
									return;
								}
								String stringTosend = allPackets.get(i).getDataToSend();
								StringBuffer bufferT = new StringBuffer(stringTosend);
								bufferT.setCharAt(0, '\u0004');
								sendDataLocal(bufferT.toString());
								totalDataSent += allPackets.get(i).getDataToSend().length();
								totalCalls++;
							}
						} else {
							forgetResend(Packets.getIdGenerator() - 1);
						}
						return;
					}
				} catch (Exception e) {
					Log.v("nordelio", "split failed " + e.getMessage());
					e.printStackTrace();
				}
			}

			if (byteArray == null) {
				return;
			}

			byte keyfound = readByte();

			switch (keyfound) {
			case SYNC_DATA_MANAGER:
				syncRecieved = readInteger();
				break;
			case CHAT_SEND_MSG:
				System.out.println();
				int index = readInteger();
				String msg = readString();
				System.out.println("ImageID: " + index);
				System.out.println("ImageID msg: " + msg);

				if (index == IMAGE_ID11) {
					SoundManager.getInstance().playSound(53);
					InGameMessageHandler.getInstance().addMessage(index, msg , false);
				} else if (index == IMAGE_ID10) {
					SoundManager.getInstance().playSound(54);
					InGameMessageHandler.getInstance().addMessage(index, msg , false);
				} else if (index == IMAGE_ID9) {
					SoundManager.getInstance().playSound(55);
					confittiBlast = true;
					InGameMessageHandler.getInstance().addMessage(index, msg , false);
				} else {
					InGameMessageHandler.getInstance().addMessage(index, msg , false);
				}
				break;
				
			case SEND_UPGRADE_DATA:

				if (upgradeReceiveId >= 11) {
					return;
				}
				opponentPlayersUpgrade[upgradeReceiveId] = new Player();
				try {
					byte[] resendPacket;
					resendPacket = readBytes(dis);
					ByteArrayInputStream bis2 = new ByteArrayInputStream(resendPacket);
					opponentPlayersUpgrade[upgradeReceiveId].deserialize(bis2);

				} catch (Exception e) {
					e.printStackTrace();
				}
				upgradeReceiveId++;
				upgradeDataReceived = true;
				break;
			case SEND_WIN_LOSE_OCCURED:
				if (isGameRunningFine) {
					doNotContinuoueGame(true, 3);
				}

				break;
			case SET_PITCH_POINT_DISTANCE:
				double distance = -1;
				distance = readDouble();
				distance = distance * Constants.SCREEN_HEIGHT;

				Log.v("nordelio", "RECEIVED distance: " + distance);

				try {
					WorldOfCricketEngine.getInstance().getBatsmanObj().moveBatsmanMultiplayer(distance);
				} catch (Throwable ee) {
					ee.printStackTrace();
				}

				break;

			case SET_BOWLERSIDE:

				boolean flipSide = readBoolean();
				WorldOfCricketEngine.getInstance().getCurrentBowlerObj().setFlipSideO(flipSide);
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				break;

			case SELECT_BOWLER:
				int bowler_index = readInteger();
				WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBowler(bowler_index, true);
				WorldOfCricketEngine.getInstance().getCurrentBowlerObj().setFlipSideO(true);
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				bowlerSelectionTrigger = true;

				break;

			case SELECT_BATSMAN:
				isSelectingNonStrikeBatsman = true;
				if (!isFirstSelection) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId() != strikeBatsmanIdReceived) {
						WorldOfCricketEngine.getInstance().getCurrentInning().swapBatsman();
					}
					isStrikeBatsmanOut = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId() == batsmanOutId;
				}
				if (wasBatsmanOut) {
					int batsman_index = readInteger();
					if (isStrikeBatsmanOut) {
						WorldOfCricketEngine.getInstance().setStrikeBatsman(batsman_index);
					} else {
						WorldOfCricketEngine.getInstance().setNonStrikeBatsman(batsman_index);
					}
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
					wasBatsmanOut = false;
				} else {
					int batsman_index = readInteger();
					WorldOfCricketEngine.getInstance().setStrikeBatsman(batsman_index);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(batsman_index)).setCurrentPlayerStatus(3);
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setStrikeBatsManSet(true);
				}

				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
				}
				FielderManager.getInstance().reset();
				break;

			case SELECT_NON_STRIKE_BATSMAN:

				if (!isFirstSelection) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId() != strikeBatsmanIdReceived) {
						WorldOfCricketEngine.getInstance().getCurrentInning().swapBatsman();
					}
					isStrikeBatsmanOut = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getPlayerId() == batsmanOutId;
				}
				
				int nonStrickbatsman_index = readInteger();
				
				if (isStrikeBatsmanOut && !isFirstSelection) {
					WorldOfCricketEngine.getInstance().setStrikeBatsman(nonStrickbatsman_index);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(nonStrickbatsman_index)).setCurrentPlayerStatus(3);
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setStrikeBatsManSet(true);
				} else {
					WorldOfCricketEngine.getInstance().setNonStrikeBatsman(nonStrickbatsman_index);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(nonStrickbatsman_index)).setCurrentPlayerStatus(3);
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setNonStrikeBatsManSet(true);
				}

				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
				}
				if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 37) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				}
				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
				}

				batsmanSelectionTrigger = true;
				isFirstSelection = false;
				break;

			case SELECT_VELOCITY:
				int velocityT = readInteger();
				int sync = readInteger();
				MultiplayerDataManager.getInstance().getData(sync).setVelocityFrame(velocityT);
				break;

			case SELECT_TIP:
				if (WorldOfCricketEngine.getInstance().getInternalState() == 8
						&& WorldOfCricketEngine.getWorldOfCricketEngineState() == 28) {
					float _x = readFloat();
					float _y = readFloat();
					selectTip(_x, _y);
				} else {
					isTipReceived = true;
					receivedTipX = readFloat();
					receivedTipY = readFloat();
				}
				break;

			case SELECT_SWING:
				float ANGLE = readFloat();
				int sync1 = readInteger();
				MultiplayerDataManager.getInstance().getData(sync1).setAngle(ANGLE);
				Log.v("nordelio", "SWING RECEIVED FOR: " + sync1 + " : " + sync1);
				break;

			case SELECT_STRIKE:
				int timing = readInteger();
				int shotIndex = readInteger();
				int per = readInteger();
				double strikeAngle = readDouble();
				if (timing != 6 && timing != 5) {
					if (isWide || isLBW || isBowled || isBodyHit) {
						timing = 3;
					}
				} else {
					timing = 3;
				}
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = timing;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().shotIndex = shotIndex;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().per = per;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().angle = strikeAngle;
				// forces are sent for a 1080 pixel high screen
				float yScalePhysc = Constants.SCREEN_HEIGHT / 1080.0F;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedFourceToSend = WorldOfCricketProjectHelper.portFource(readFloat(), yScalePhysc);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedZFourceToSend = WorldOfCricketProjectHelper.portFource(readFloat(), yScalePhysc);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedVelocityToSend = WorldOfCricketProjectHelper.portFource(readFloat(), yScalePhysc);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().aiYShootMultyplayer = readFloat() * Constants.SCREEN_HEIGHT;
				int strikeSync = readInteger();
				MultiplayerDataManager.getInstance().getData(strikeSync).copyResult(WorldOfCricketEngine.getInstance().getBattingAI().getAiResult());
				MultiplayerDataManager.getInstance().getData(strikeSync).setShotFireTrigger(true);
				isBallThrown = true;
				break;

			case SELECT_TOTAL_RUN:
				runsTaken = readInteger();
				break;
				
			case SELECT_FIELD:

				WorldOfCricketEngine.getInstance().getDial().getZoomEffect().reset();
				boolean isRight = readBoolean();

				if (isRight) {
					FielderManager.getInstance().incrementFielderPositionIndex();
				} else {
					FielderManager.getInstance().decrementFielderPositionIndex();
				}

				break;
			case SELECT_BOWLER_READY:
				isBowlerReady = true;
				if (lastDistance != 0) {
					Log.v("gamelive", "send Batsman postion SELECT_BOWLER_READY======");
					sendBatsmanPosition(lastDistance);
				}

				break;
			case SELECT_LBW:
				isLBW = true;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().setStriked(false);
				WorldOfCricketEngine.getInstance().getBall().setWillCollide(false);
				WorldOfCricketEngine.getInstance().getBall().setHitedToBody(false);
				break;
			case SELECT_BOWLED:
				isBowled = true;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().setStriked(false);
				WorldOfCricketEngine.getInstance().getBall().setWillCollide(false);
				WorldOfCricketEngine.getInstance().getBall().setHitedToBody(false);
				break;
			case SELECT_WIDE:
				isWide = true;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().setStriked(false);
				WorldOfCricketEngine.getInstance().getBall().setWillCollide(false);
				WorldOfCricketEngine.getInstance().getBall().setHitedToBody(false);
				break;
			case SELECT_BODY_HIT:
				isBodyHit = true;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().setStriked(false);
				WorldOfCricketEngine.getInstance().getBall().setWillCollide(false);
				WorldOfCricketEngine.getInstance().getBall().setHitedToBody(false);
				break;

			case SELECT_FIELDER:
				int fielderIndex = readInteger();
				double timeFielder = readDouble();
				boolean goForCatch = readBoolean();
				double resultX = readDouble() * Constants.SCREEN_HEIGHT;
				double resultY = readDouble() * Constants.SCREEN_HEIGHT;
				int fielderIndex2 = readInteger();
				double timeFielder2 = readDouble();
				double resultX2 = readDouble() * Constants.SCREEN_HEIGHT;
				double resultY2 = readDouble() * Constants.SCREEN_HEIGHT;
				double timeToReach = readDouble();
				FielderManager.getInstance().multiPlayerDataReceived(fielderIndex, timeFielder, goForCatch, resultX, resultY,
						fielderIndex2, timeFielder2, resultX2, resultY2, timeToReach);
				break;

			case SELECT_SIX:
				isHitSix = true;
				break;

			case SELECT_RUN:
				int runEventIndex = readInteger();
				long runTime = readInteger();
				RunEvent re = new RunEvent();
				re.event = runEventIndex;
				re.time = runTime;
				runEvents.add(re);
				break;

			case SELECT_RUN_OUT:
				isPlayerRunOut = true;
				runsTaken = readInteger();
				batsmanIndex = readInteger();
				playerId = readInteger();
				break;

			case SELECT_FIELDER_CAUGHT_THE_BALL:
				isFielderCaughtTheBall = true;
				fieldderId = readShort();
				isCatchOut = readBoolean();
				if (isCatchOut) {
					Log.v("nordelio", "CATCH OUT RECEIVED");
					FielderManager.getInstance().catchOutTheBatsman(fieldderId);
				}
				break;

			case CONFIGURATION:
				Log.v("nordelio", "RECEIVED CONFIGURATION: " + events[1]);
				break;

			case RESEND_VELOCITY:

				Log.v("nordelio", "Resending velocity");
				int deliveryID = readInteger();
				int vel = MultiplayerDataManager.getInstance().getData(deliveryID).getVelocityFrame();
				Log.v("nordelio", "resend velocity for: " + deliveryID + " : " + vel);
				if (vel != Integer.MIN_VALUE) {
					sendSelectVelocity(vel, deliveryID);
				} else {
					for (int i = 1; i < 12; i++) {
						if (MultiplayerDataManager.getInstance().getData(deliveryID + i).getVelocityFrame() != Integer.MIN_VALUE) {
							Log.v("nordelio", "resend velocity in default: " + (deliveryID + i));
							sendSelectVelocity(MultiplayerDataManager.getInstance().getData(deliveryID + i).getVelocityFrame(), deliveryID);
							break;
						}
					}
				}
				break;

			case RESEND_SWING:
				deliveryID = readInteger();
				float angle1 = MultiplayerDataManager.getInstance().getData(deliveryID).getAngle();
				Log.v("nordelio", "resend velocity for: " + deliveryID + " : " + angle1);
				if (angle1 != Float.MIN_VALUE) {
					sendAngleSelected(angle1, deliveryID);
				} else {
					for (int i = 1; i < 12; i++) {
						if (MultiplayerDataManager.getInstance().getData(deliveryID + i).getAngle() != Float.MIN_VALUE) {
							Log.v("nordelio", "resend angle in default: " + (deliveryID + i));
							sendAngleSelected(MultiplayerDataManager.getInstance().getData(deliveryID + i).getAngle(), deliveryID);
							break;
						}
					}
				}
				break;

			case RESEND_STRIKE:
				deliveryID = readInteger();

				boolean shouldReturn = false;
				if (velocityFrame == Integer.MIN_VALUE && MultiplayerDataManager.getSyncDelivery() <= deliveryID) {
					Log.v("nordelio", "Resend velocity in  strike: " + MultiplayerDataManager.getSyncDelivery() + " : " + deliveryID);
					resendVelocity();
					shouldReturn = true;
				}

				if (angle == Integer.MIN_VALUE && MultiplayerDataManager.getSyncDelivery() <= deliveryID) {
					Log.v("nordelio", "Resend swing in strike: " + MultiplayerDataManager.getSyncDelivery() + " : " + deliveryID);
					resendSwing();
					shouldReturn = true;
				}

				if (shouldReturn) {
					return;
				}

				Log.v("nordelio", "resend strike for: " + deliveryID + " : " + MultiplayerDataManager.getInstance().getData(deliveryID).isShotFireTrigger());
				boolean shouldReturn2 = false;
				int difference = 0;
				if (MultiplayerDataManager.getInstance().getData(deliveryID).isShotFireTrigger() == false) {
					for (int i = 1; i < 12; i++) {
						if (MultiplayerDataManager.getInstance().getData(deliveryID + i).isShotFireTrigger()) {
							shouldReturn2 = true;
							deliveryID = deliveryID + i;
							difference = i;
							Log.v("nordelio", "resend strike in default: " + deliveryID);
							break;
						}
					}
				} else {
					shouldReturn2 = true;
				}

				if (shouldReturn2) {
					BattingAIResult result = MultiplayerDataManager.getInstance().getData(deliveryID).getResult();

					bos = new ByteArrayOutputStream();
					dos = new DataOutputStream(bos);
					writeByte(SELECT_STRIKE);
					writeInteger(result.timing);
					writeInteger(result.shotIndex);
					writeInteger(result.per);
					writeDouble(result.angle);
					writeFloat(result.appliedFourceToSend);
					writeFloat(result.appliedZFourceToSend);
					writeFloat(result.appliedVelocityToSend);
					writeFloat(result.aiYShootMultyplayer);
					writeInteger(deliveryID - difference);
					sendDataGamePlay(dos);
				}

				break;

			case INNING_OVER:
				isInningOver = true;
				break;

			case MATCH_OVER:
				isMatchOver = true;
				break;

			case SEND_LOADING_COMPLETED:
				Log.v("nordelio", "Loading completed received");
				isGameRunningFine = true;
				isOpponenetLoadingCompleted = true;
				if (isHost) {
					sendUniqueRoomName();
				}
				break;

			case SEND_AT_BATSMAN_OUT_STATE:
				if (WorldOfCricketEngine.getWorldOfCricketEngineState() != 30) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					isBatsmanOutState = true;
				}
				break;

			case SEND_SYNC_SCORE:
				syncScore = readInteger();
				syncBalls = readInteger();
				syncstrikeBatsman = readInteger();
				syncNonStrikeBatsman = readInteger();
				syncWickets = readInteger();
				readInteger(); // unused

				WorldOfCricketEngine.getInstance().getCurrentInning().setRuns(getInstance().getSyncScore());
				WorldOfCricketEngine.getInstance().getCurrentInning().setOverThrown(getInstance().getSyncBalls() / 6);
				WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBallCounter(getInstance().getSyncBalls() % 6);
				WorldOfCricketEngine.getInstance().getCurrentInning().setWickets(getInstance().getSyncWickets());

				int otherInningScore = readInteger();

				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
					if (otherInningScore != -1) {
						WorldOfCricketEngine.getInstance().getotherInning().setRuns(otherInningScore);
					}
				}

				if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsmanVar() != getInstance().getSyncstrikeBatsman()) {
					WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentStrikeBatsman(getInstance().getSyncstrikeBatsman());
				}

				if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentNonStrikeBatsmanVar() != getInstance().getSyncNonStrikeBatsman()) {
					WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentNonBatsman(getInstance().getSyncNonStrikeBatsman());
				}

				isScoreSynced = true;

				break;

			case SEND_BALL_THROW_TRIGGER:
				isBallThrown = true;
				break;

			case SEND_UNIQUE_ROOM_NAME:
				uniqueRoomNameStr = readString();
				willTryToreconnect = true;
				break;

			case SEND_DATA_LOST_TRIGGER:

				Log.v("nordelio", "recieveMethod uniqueIdGenerator: " + uniqueIdGenerator);
				Log.v("nordelio", "recieveMethod uniqueRoomNameStr: " + uniqueRoomNameStr);
				uniqueRoomNameStr = uniqueRoomNameStr.substring(0, 6) + ++uniqueIdGenerator;

				WorldOfCricketEngine.getInstance().getTimerBox().setTimeUpdator(System.currentTimeMillis());
				if (51 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(backupGameStatusReConnect);
				}

				isUserLeftTheGame = false;
				isOpponenetLeftTheGame = false;
				Log.v("nordelio", "CUlpit changed at 2");
				isCulPit = false;
				isGameRunningFine = true;

				if (TimerBox.wasItOnResend == true) {
					WorldOfCricketEngine.getInstance().getTimerBox().checkResendStrike();
				}

				break;
				
			case SEND_OUT_BATSMAN_ID:
				batsmanOutId = readInteger();
				strikeBatsmanIdReceived= readInteger();
				break;
				
			case SEND_SECOND_LOADING_COMPLETED:
				isSecondLoadingCompleted = true;
				break;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public boolean isLBW() {
		return isLBW;
	}
	
	public boolean isBodyHit() {
		return isBodyHit;
	}

	public boolean isBowled() {
		return isBowled;
	}

	public int getBatsmanOutId() {
		return batsmanOutId;
	}

	public boolean isWide() {
		return isWide;
	}

	public void updateRunnersMultiplayer() {
		if (runEvents.size() > 0) {
			RunEvent re = runEvents.get(0);
			if (System.currentTimeMillis() - WorldOfCricketEngine.getInstance().getRunTimeChecker() >= re.time) {
				
				RunnerManager.getInst().runAgain(re.event);
				runEvents.remove(0);
				
				if (re.event == 3) {
					RunnerManager.getInst().setAddRunEnabled(true);
				} else {
					RunnerManager.getInst().setAddRunEnabled(false);
				}
			}
		}

	}

	public boolean isPitchPointSetTrigger() {
		return pitchPointSetTrigger;
	}

	public int getPlayerId() {
		return playerId;
	}

	int playerId = 0;
	int batsmanOutId;

	public void sendRunOutSelect(int run, int batsmanIndex, int playerId) {
		if (isBatting()) {

			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_RUN_OUT);
			writeInteger(run);		
			writeInteger(batsmanIndex);
			writeInteger(playerId);
			sendDataGamePlay(dos);
		}
	}

	public void sendWideSelect() {
		if (isBatting()) {
			bos.reset();
			writeByte(SELECT_WIDE);
			sendDataGamePlay(dos);
		}
	}

	public boolean isScoreSynced() {
		return isScoreSynced;
	}

	public int getSyncBalls() {
		return syncBalls;
	}

	public int getSyncScore() {
		return syncScore;
	}

	public int getSyncNonStrikeBatsman() {
		return syncNonStrikeBatsman;
	}

	public int getSyncstrikeBatsman() {
		return syncstrikeBatsman;
	}

	public int getSyncWickets() {
		return syncWickets;
	}

	public void sendSendBallThrowTrigger() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_BALL_THROW_TRIGGER);
		sendDataGamePlay(dos);
	}

	public void sendScore(int score, int balls, int currentStrikeBatsman, int currentNonStrikeBatsman, int wickets, int otherInningscore) {
		if (isBatting()) {

			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SEND_SYNC_SCORE);
			writeInteger(score);
			writeInteger(balls);
			writeInteger(currentStrikeBatsman);
			writeInteger(currentNonStrikeBatsman);
			writeInteger(wickets);
			writeInteger(MultiplayerDataManager.getSyncDelivery());

			writeInteger(otherInningscore);

			sendDataGamePlay(dos);
		}
	}

	public void sendLBWSelect() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_LBW);
			sendDataGamePlay(dos);
		}
	}
	
	public void sendUniqueRoomName() {
		uniqueRoomNameStr = getUniqueRoomName();

		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_UNIQUE_ROOM_NAME);
		writeString(uniqueRoomNameStr);
		willTryToreconnect = true;
		sendDataGamePlay(dos);
	}

	public void sendBowledSelect() {
		if (isBatting()) {

			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_BOWLED);
			sendDataGamePlay(dos);
		}
	}

	public void sendBodyHitSelect() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_BODY_HIT);
			sendDataGamePlay(dos);
		}
	}

	public void sendFieldSelect(boolean isRight) {
		if (!isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_FIELD);
			writeBoolean(isRight);
			sendDataGamePlay(dos);
		}
	}

	public void resendSwing() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(RESEND_SWING);
			writeInteger(MultiplayerDataManager.getSyncDelivery());
			sendDataGamePlay(dos);
			MultiplayerDataManager.getInstance().getCurrentData().setSwingApplied(false);
		}
	}

	public void resendVelocity() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(RESEND_VELOCITY);
			writeInteger(MultiplayerDataManager.getSyncDelivery());
			sendDataGamePlay(dos);
			MultiplayerDataManager.getInstance().getCurrentData().setVelocityApplied(false);
		}
	}

	public void resendStrike() {
		Log.v("nordelio", "Resend strike");
		if (isBatting() == false) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(RESEND_STRIKE);
			writeInteger(MultiplayerDataManager.getSyncDelivery());
			sendDataGamePlay(dos);
			MultiplayerDataManager.getInstance().getCurrentData().setStrikeApplied(false);
		}
	}

	public void sendMatchOver() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(MATCH_OVER);
		sendDataGamePlay(dos);
	}

	public void sendInningOver() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(INNING_OVER);
		sendDataGamePlay(dos);
	}

	public void sendReply(int forIndex, String msg) {
		
	}
	
	public void sendChatMSG(int index, String msg) {
		InGameMessageHandler.getInstance().addMessage(index,msg,true);
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(CHAT_SEND_MSG);
		writeInteger(index);
		writeString(msg);
		sendDataGamePlay(dos);
		System.out.println(" send ChatMSG: "+index+" MSG: "+ msg);
	}

	public void sendSyncManager() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SYNC_DATA_MANAGER);
			writeInteger(MultiplayerDataManager.getSyncDelivery());
			sendDataGamePlay(dos);
		}
	}

	public void sendSelectVelocity(int v) {
		if (isBatting() == false) {
			sendSelectVelocity(v, MultiplayerDataManager.getSyncDelivery());
		}
	}

	public void sendSelectVelocity(int v, int deliveryID) {

		if (isBatting() == false) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			Log.v("nordelio", "SENDING VELOCITY :" + v + " : " + deliveryID);
			writeByte(SELECT_VELOCITY);
			writeInteger(v);
			writeInteger(deliveryID);

			sendDataGamePlay(dos);
		}

	}

	public void sendRunData(int event, int time) {
		if(isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_RUN);
			writeInteger(event);
			writeInteger(time);
			sendDataGamePlay(dos);
		}
		
	}

	BattingAIResult backupResult = new BattingAIResult();

	public void sendStrikeDetails(BattingAIResult aiResult, float aiYShootMultyplayer) {
		sendStrikeDetails(aiResult, aiYShootMultyplayer, false);
	}

	public void sendStrikeDetails(BattingAIResult aiResult, float aiYShootMultyplayer, boolean resendStrke) {
		if (isBatting() && (!WorldOfCricketEngine.getInstance().isStrikeDetailsSent() || resendStrke)) {
			Log.v("nordelio", "SENDING strike details for :" + MultiplayerDataManager.getSyncDelivery());
			WorldOfCricketEngine.getInstance().setStrikeDetailsSent(true);
			WorldOfCricketEngine.getInstance().getGameButtons().getBattingScreen().setEnable(false);
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_STRIKE);
			writeInteger(aiResult.timing);
			writeInteger(aiResult.shotIndex);
			writeInteger(aiResult.per);
			writeDouble(aiResult.angle);
			writeFloat(aiResult.appliedFourceToSend);
			writeFloat(aiResult.appliedZFourceToSend);
			writeFloat(aiResult.appliedVelocityToSend);
			writeFloat(aiYShootMultyplayer);
			writeInteger(MultiplayerDataManager.getSyncDelivery());

			backupResult.timing = aiResult.timing;
			backupResult.shotIndex = aiResult.shotIndex;
			backupResult.per = aiResult.per;
			backupResult.angle = aiResult.angle;
			backupResult.appliedFourceToSend = aiResult.appliedFourceToSend;
			backupResult.appliedZFourceToSend = aiResult.appliedZFourceToSend;
			backupResult.appliedVelocityToSend = aiResult.appliedVelocityToSend;
			backupResult.aiYShootMultyplayer = aiYShootMultyplayer;
			MultiplayerDataManager.getInstance().getCurrentData().copyResult(backupResult);
			MultiplayerDataManager.getInstance().getCurrentData().setShotFireTrigger(true);

			sendDataGamePlay(dos);
		}
	}

	boolean isCatchOut = false;

	public boolean isCatchOut() {
		return isCatchOut;
	}

	public int getFieldderId() {
		return fieldderId;
	}

	public boolean isFielderCaughtTheBall() {
		return isFielderCaughtTheBall;
	}

	int fieldderId = 0;
	boolean isFielderCaughtTheBall = false;

	public void selectFielderCaughtBall(short fielderId, boolean isCatchOut) {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_FIELDER_CAUGHT_THE_BALL);
			writeShort(fielderId);
			writeBoolean(isCatchOut);
			sendDataGamePlay(dos);
		}
	}

	public void forgetResend(int sentId) {

		String stringTosend = FORGET_RESEND + " " + sentId;

		sendDataLocal(stringTosend);

	}

	public void sendDataAgain(int firstExpectedId) {

		String stringTosend = SEND_DATA_AGAIN + " " + firstExpectedId;

		sendDataLocal(stringTosend);

	}

	public void sendAtBatsmanOutState() {
		if (batsmanOutStateSent) {
			return;
		}

		batsmanOutStateSent = true;

		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_AT_BATSMAN_OUT_STATE);
		sendDataGamePlay(dos);
	}

	public void sendSecondLoadingCompleted() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_SECOND_LOADING_COMPLETED);
		sendDataGamePlay(dos);
	}
	
	public void sendLoadingCompleted() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_LOADING_COMPLETED);
		Log.v("nordelio", "SEnding own loading status");
		sendDataGamePlay(dos);
		isOwnLoadingCompleted = true;
	}

	boolean batsmanOutStateSent = false;
	boolean isOwnLoadingCompleted = false;

	public void sendAngleSelected(float angle) {
		sendAngleSelected(angle, MultiplayerDataManager.getSyncDelivery());
	}

	public void sendAngleSelected(float angle1, int sync) {
		if (!isBatting()) {
			Log.v("nordelio", "SENDING angle FOR: " + sync + " : " + angle1);
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_SWING);
			writeFloat(angle1);
			writeInteger(sync);
			sendDataGamePlay(dos);
		}
	}

	public void sendSixSelect() {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_SIX);
			sendDataGamePlay(dos);
		}
	}

	public void sendDataLostTrigger() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_DATA_LOST_TRIGGER);
		sendDataGamePlay(dos);
	}

	public void sendDisableRunButton() {
	}
	
	public void sendOutBatsmanId(int batsmanID,int StrikeBatsmanId) {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SEND_OUT_BATSMAN_ID);
			writeInteger(batsmanID);
			writeInteger(StrikeBatsmanId);
			sendDataGamePlay(dos);
		}
	}

	Player [] opponentPlayersUpgrade = new Player[11];
	boolean upgradeDataReceived = false;
	boolean upgradeDataApplied = false;

	public Player findOponentTeamPlayer(int ID) {

		for (int i = 0; i < opponentPlayersUpgrade.length; i++) {
			if (opponentPlayersUpgrade[i].getPlayerId() == ID) {
				return opponentPlayersUpgrade[i];
			}
		}
		return null;
	}

	public void sendWinLoseNotification() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SEND_WIN_LOSE_OCCURED);
		sendDataGamePlay(dos);
	}

	public void sendUpgradeData(int matchType) {

		ArrayList<Player> li = PlayerManager.getInst().getTeamList(matchType);
		Iterator<Player> iterator = li.iterator();

		while (iterator.hasNext()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SEND_UPGRADE_DATA);
			try {
				Player p = iterator.next();
				dos.write(p.serialize());
			} catch (Exception e) {

			}

			sendDataGamePlay(dos);
		}
	}

	public void sendTip(float x, float y) {
		if (!isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_TIP);
			writeFloat(x);
			writeFloat(y);
			sendDataGamePlay(dos);
		}
	}

	public void sendTotalRuns(int totalRuns) {

		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_TOTAL_RUN);
			writeInteger(totalRuns);
			sendDataGamePlay(dos);
		}

	}

	public void sendFielderSelect(int index, double time, boolean isCatch, double px, double py, int index1, double time1, double px1, double py1,
                                  double timetoReach) {
		if (isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_FIELDER);
			writeInteger(index);
			writeDouble(time);
			writeBoolean(isCatch);
			writeDouble(px);
			writeDouble(py);

			writeInteger(index1);
			writeDouble(time1);
			writeDouble(px1);
			writeDouble(py1);
			writeDouble(timetoReach);
			sendDataGamePlay(dos);
		}
	}


	public void sendSelectStrikeBatsman(int index) {
		if (isBatting()) {

			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_BATSMAN);
			writeInteger(index);
			sendDataGamePlay(dos);
		}
	}

	public void sendSelectNonStrikeBatsman(int index) {
		if (isBatting()) {

			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_NON_STRIKE_BATSMAN);
			writeInteger(index);
			sendDataGamePlay(dos);
		}
	}

	public void writeByte(byte byteData) {
		try {
			dos.writeByte(byteData);
		} catch (Exception e) {

		}
	}

	public void writeDouble(double val) {
		try {
			dos.writeDouble(val);
		} catch (Exception e) {

		}
	}

	public void writeInteger(int val) {
		try {
			dos.writeInt(val);
		} catch (Exception e) {

		}
	}

	public void writeLong(long val) {
		try {
			dos.writeLong(val);
		} catch (Exception e) {

		}
	}

	public void writeShort(short val) {
		try {
			dos.writeShort(val);
		} catch (Exception e) {

		}
	}

	public void writeFloat(Float val) {
		try {
			dos.writeFloat(val);
		} catch (Exception e) {

		}
	}

	public void writeBoolean(boolean val) {
		try {
			dos.writeBoolean(val);
		} catch (Exception e) {

		}
	}

	public void writeString(String val) {
		try {
			dos.writeUTF(val);
		} catch (Exception e) {

		}
	}

	public float readFloat() {
		try {
			return dis.readFloat();
		} catch (Exception e) {

		}

		return 0;
	}

	public double readDouble() {

		try {
			return dis.readDouble();
		} catch (Exception e) {

		}

		return 0;
	}
	
	public long readLong() {

		try {
			return dis.readLong();
		} catch (Exception e) {

		}

		return 0;
	}

	public int readInteger() {

		try {
			return dis.readInt();
		} catch (Exception e) {

		}

		return 0;
	}

	public short readShort() {

		try {
			return dis.readShort();
		} catch (Exception e) {

		}

		return 0;
	}

	public boolean readBoolean() {

		try {
			return dis.readBoolean();
		} catch (Exception e) {

		}

		return true;
	}

	public String readString() {

		try {
			return dis.readUTF();
		} catch (Exception e) {

		}

		return null;
	}

	public byte readByte() {

		try {
			return dis.readByte();
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

		return 1;
	}

	public void sendBatsmanPosition(double batsmanX) {
		if (isBatting()) {
			if (isBowlerReady) {
				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);
				writeByte(SET_PITCH_POINT_DISTANCE);
				writeDouble(batsmanX);
				Log.v("nordelio", "SEND batsman position ");
				sendDataGamePlay(dos);
			} else {
				lastDistance = batsmanX;
			}
		}
	}

	private double lastDistance = 0;

	public void sendBowlerSide(boolean filpSide) {
		if (!isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SET_BOWLERSIDE);
			writeBoolean(filpSide);
			Log.v("nordelio", "SEND bowler side ");
			sendDataGamePlay(dos);
		}
	}

	public void sendBowlerSelected(int index) {
		if (!isBatting()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			writeByte(SELECT_BOWLER);
			writeInteger(index);
			Log.v("nordelio", "SEND bowler selected");
			sendDataGamePlay(dos);
		}
	}

	public boolean isFirstSelection() {
		return isFirstSelection;
	}

	boolean stopSendingBowlerReady = false;

	public void setStopSendingBowlerReady(boolean stopSendingBowlerReady) {
		this.stopSendingBowlerReady = stopSendingBowlerReady;
	}

	public boolean isStopSendingBowlerReady() {
		return stopSendingBowlerReady;
	}
	public void sendBowlerReady() {
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		writeByte(SELECT_BOWLER_READY);
		sendDataGamePlay(dos);
		WorldOfCricketEngine.getInstance().getTimerBox().reset(WorldOfCricketEngine.getInstance().getTimerBox().getVelocityBarX(), WorldOfCricketEngine.getInstance().getTimerBox().getVelocityBarY(), 1, 0, 7, "TIME LEFT");
		WorldOfCricketEngine.getInstance().setDrawTimerBox(true);
	}

	public static boolean multiplayer_mode = false;

	public boolean isInMultiplaerMode() {
		return multiplayer_mode;
	}

	public void setMultiplayer_mode(boolean multiplayer_mode) {
		MultiplayerHandler.multiplayer_mode = multiplayer_mode;
		if (multiplayer_mode == false) {
			TimerBox.wasItOnResend = false;
			allEvents.clear();
			gamePlayEvents.clear();
		}
	}

	public boolean isBatting() {
		return WorldOfCricketEngine.getInstance().getCurrentInning().isBatting();
	}

	public static boolean isIsOpponenetLeftTheGame() {
		return isOpponenetLeftTheGame;
	}

	public synchronized boolean connectingClosing(int backupPitch) {
		isGameRunningFine = false;
		Log.v("nordelio", "connectingClosing:" + backupPitch);
		if (goBackToProfileScreen() == false) {
			Log.v("nordelio", "=============");
			if (considerGameIsRunningFine()) {
				Log.v("nordelio", "=============1111111111111");
				TimerBox.wasItOnResend = false;

				callLeaveRoom(1);

			} else {
				if (uniqueRoomNameStr != null) {
					Log.v("nordelio", "============= 22222222222222 " + uniqueRoomNameStr);
					if (WorldOfCricketEngine.getWorldOfCricketEngineState() != 51 && WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4) {

						Log.v("nordelio", "connectingClosing 1 : " + WorldOfCricketEngine.getWorldOfCricketEngineState() + " : 51 : " + backupPitch);
						backupGameStatusReConnect = WorldOfCricketEngine.getWorldOfCricketEngineState();
						WorldOfCricketEngine.setWorldOfCricketEngineState(51);

					} else {
						if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 4) {
							Log.v("nordelio", "connectingClosing 2 : " + WorldOfCricketEngine.getWorldOfCricketEngineState() + " : 51 : " + backupPitch);
						}
					}

					if (reconnectTimeHolder == -1) {
						reconnectTimeHolder = System.currentTimeMillis();
					}

					timeHolderForLeaveGame = System.currentTimeMillis();
				}
			}

			return true;
		}
		return false;
	}

	boolean wasTasksstoped = false;
	boolean callFriendJoin = false;

	public void HostLeft() {

		if (WorldOfCricketEngine.getWorldOfCricketEngineState() != 42 && WorldOfCricketEngine.getWorldOfCricketEngineState() != 34) {
			CricketGameActivity.DisplayMsg("Opponent left!");
		}
		Log.v("nordelio", "HostLeft ");

		isOpponenetLeftTheGame = true;
		connectingClosing(1);
		reconnectTimeHolder = System.currentTimeMillis();
		state = STATE_NOT_CONNECTED;

		RestHelper.getInst().updateRoomDetails(new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject obj, VolleyError e) {
				Log.v("nordelio", "success in updateRoomDetails" + obj.toString());
			}
		}, new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject obj, VolleyError e) {
				Log.v("nordelio", "error in updateRoomDetails");
				if (e != null) {
					Log.v("nordelio", "error in updateRoomDetails" + e.toString());
				}
			}
		}, false, false, WebSocketClientHelper.currentPlayingRoomName);

	}

	public boolean isCulPit() {
		return isCulPit;
	}

	boolean isCulPit = false;

	public boolean isWillTryToreconnect() {
		return willTryToreconnect;
	}

	public void ConnectionError(int backupPitch) {
		Log.v("nordelio", "CUlpit changed at 3" + backupPitch);
		isCulPit = true;
		Log.v("nordelio", "ConnectionError ");

		isUserLeftTheGame = true;
		connectingClosing(3);

		if (fromPause == false && getInstance().isInMultiplaerMode()) {
			if (goBackToProfileScreen() == false) {
				if (considerGameIsRunningFine() == false) {
					connectToSocketAgainInternetConnectionLost(222);
				}
			}
		}
	}

	public static boolean isIsUserLeftTheGame() {
		return isUserLeftTheGame;
	}

	long timeHolderForLeaveGame = -1;

	public boolean isStopConnection() {
		return isStopConnection;
	}

	boolean isStopConnection = false;

	public boolean goBackToProfileScreen() {
		isStopConnection = true;
		Log.v("nordelio", " called goBackToProfileScreen: " + isGameRunningFine + " : " + isOpponenetLoadingCompleted() + " : " + (isOpponenetLoadingCompleted() == false || isOwnLoadingCompleted == false || willTryToreconnect == false) + " : " + isOwnLoadingCompleted + " : " + willTryToreconnect);
		if (willTryToreconnect && (isGameRunningFine || isOpponenetLoadingCompleted() && isOwnLoadingCompleted && willTryToreconnect)) {
			return false;
		}
		TimerBox.wasItOnResend = false;
		MultiplayerHandler.getInstance().doNotContinuoueGame(false, 4);
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 27) {
			VersusMultiplayerScreen.getInstance().resetVerSesMode();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(26);
			MultiplayerHandler.getInstance().setMultiplayer_mode(false);
			MultiplayerHandler.getInstance().setMultiplayer_mode(false);
			Log.v("nordelio", " called....1");
		} else {

			VersusMultiplayerScreen.getInstance().resetVerSesMode();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(26);
			Log.v("nordelio", " called....2");
		}
		Log.v("gamelive", "goBackToProfileScreen======");
		WebSocketClientHelper.getInst().disconnect();

		return true;
	}

	public boolean isGameRunningFine() {

		return isGameRunningFine;
	}

	public boolean considerGameIsRunningFine() {
		return WorldOfCricketEngine.getWorldOfCricketEngineState() == 42 || WorldOfCricketEngine.getWorldOfCricketEngineState() == 34;
	}
	
	public void reconnected() {
		ServerConstant.RECONNECT_COUNT=0;
		isReConnecting = false;
		state = STATE_CONFIGURE;
		sendDataLostTrigger();
		resetReconnectTimer();
	}

	public void connectionStablished() {
		isPlayWithFirend = false;
		if (isReConnecting) {
			Log.v("gamelive", "inside connectionStablished " + uniqueRoomNameStr);
			sendDataLostTrigger();
		}
		reconnectTimeHolder = -1;
	}

	public void resetReconnectTimer() {
		reconnectTimeHolder = -1;
	}


	public void setFriendsRoomName(String roomname) {

		this.friendsRoomName = roomname;
	}
	
	public String getFriendsRoomName() {
		return friendsRoomName;
	}

	public void ConnectionDone() {
		Log.v("MULTY:", "ConnectionDone");
		Log.v("nordelio:", "ConnectionDone");
		state = STATE_CONNECTED;
		if (isPlayWithFirend) {
			Log.v("nordelio:", "ConnectionDone isPlayWithFriend");
			uniqueRoomNameStr = null;
			isReConnecting = false;
			isStopConnection = false;
			isOwnLoadingCompleted = false;
			willTryToreconnect = false;
			callFriendConnect();
		} else if (uniqueRoomNameStr != null) {
			Log.v("nordelio:", "ConnectionDone uniqueRoom: " + uniqueRoomNameStr);
			isReConnecting = true;
			callFriendConnect();
		} else {
			Log.v("nordelio:", "ConnectionDone ==========");
			uniqueRoomNameStr = null;
			
			isReConnecting = false;
			isStopConnection = false;
			isOwnLoadingCompleted = false;
			willTryToreconnect = false;
		}
	}


	public int getReconnectedTimeLeft() {

		if (reconnectTimeHolder == -1) {
			reconnectTimeHolder = System.currentTimeMillis();
		}

		return (int) ((RECONNECT_MAX_TIME - (System.currentTimeMillis() - reconnectTimeHolder)) / 1000);
	}

	public boolean isReconnectGame() {

		if (timeOutEnable == false) {
			return true;
		}

		if (reconnectTimeHolder == -1) {
			return true;
		}
		if (System.currentTimeMillis() - reconnectTimeHolder > RECONNECT_MAX_TIME) {
			return false;
		}
		return true;
	}

	boolean isScoreSynced = false;

	public void setScoreSynced(boolean isScoreSynced) {
		this.isScoreSynced = isScoreSynced;
	}

	public void reconnectClient(String uniqueRoomNameStr) {
		if (isInsideProcess == false) {
			connectToSocketAgain(uniqueRoomNameStr);
		}
	}

	public void sendData(String send, boolean rel) {
		WebSocketClientHelper.getInst().sendMessage(send);

	}

	public void disconnectClient(int locationId) {

		state = STATE_NOT_CONNECTED;
		RestHelper.getInst().LeaveGame(new NordeLioResponce() {
			
			@Override
			public void handleResponce(JSONObject obj, VolleyError e) {
				Log.v("nordelio", "LeaveGame Success : " + obj);
				
			}
		}, new NordeLioResponce() {
			
			@Override
			public void handleResponce(JSONObject obj, VolleyError e) {
				
				Log.v("nordelio", "LeaveGame error on close" + e);
				
			}
		});
		
		WebSocketClientHelper.getInst().disconnect();

		if (reconnectTimeHolder == -1) {
			reconnectTimeHolder = System.currentTimeMillis();
		}

		Log.v("nordelio", "Client disconnect called : " + locationId);

	}

	
	public void callLeaveRoom(int methodId) {
		disconnectClient(methodId);

		Log.v("nordelio", "callLeaveRoom from: " + methodId);

		
	}
	boolean isInsideProcess = false;
	public void connectToSocketAgainInternetConnectionLost(final  int pos) {
		Log.v("RECONNECT", "connectToSocketAgainInternet ===== ");
		if (isReconnectGame() == false || considerGameIsRunningFine()) {
			Log.v("RECONNECT", "isReconnectGame====   ");
			return;
		}
		
		if (CricketGameActivity.checkInternetConnection() && gameresumed) {
			isInsideProcess = true;
			Log.v("RECONNECT", "connectToSocketAgain called " + ServerConstant.RECONNECT_COUNT);
			Log.v("nordelio", "connectToSocketAgain called: " + pos);
			if (ServerConstant.RECONNECT_COUNT>ServerConstant.MAX_RECONNECT_COUNT) {
				Log.v("RECONNECT", "RECONNECT COUNT GREATER");
				return;
			}
			disconnectClient(25);
			WebSocketClientHelper.getInst().start(new Runnable() {

				@Override
				public void run() {
					ConnectionDone();
					RestHelper.getInst().JoinOrCreateRoom(
							new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject obj, VolleyError e) {

									try {
										if ("OK".equals(obj.getString("Result"))) {
											Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost joinOrCreateRoom Sucess pos: " + pos);
											isInsideProcess = false;
										} else {
											ServerConstant.RECONNECT_COUNT++;
											CricketGameActivity.DisplayMsg("Connection Error!");
											Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost joinOrCreateRoom Sucess pos: " + pos);
										}
									} catch (Exception e1) {
										CricketGameActivity.DisplayMsg("Connection Error!");
										Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost exception : pos:" + pos);
										e1.printStackTrace();
									}
								}
							},
							new NordeLioResponce() {

								@Override

								public void handleResponce(JSONObject obj, VolleyError e) {
									ServerConstant.RECONNECT_COUNT++;
								
										CricketGameActivity.DisplayMsg("Connection Error !");
										Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost joinOrCreateRoom failed pos: " + pos);
									
								}
							},
							WebSocketClientHelper.currentPlayingRoomName, 0, PlayerProfileConstant.TROPHIES.getValue());
					isInsideProcess = false;

				}
			}, new Runnable() {

				@Override

				public void run() {
					Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost disconnect ========pos:" + pos);
					ServerConstant.RECONNECT_COUNT++;
					CricketGameActivity.DisplayMsg("Connection Error!");
				}
			}, null);
		} else {
			Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost no internet ========pos:" + pos);
			// retry after a short pause until the connection is back
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost no internet 1111111111 : pos:"+pos);
						Thread.sleep(300);
						connectToSocketAgainInternetConnectionLost(pos);
					} catch (Exception e) {
						Log.v("RECONNECT", "connectToSocketAgainInternetConnectionLost no internet 2222222 : pos:"+pos);
					}
				}
			});
			t.start();
		}
	}

	public void connectToSocketAgain(final String uniqueRoomNameStr) {
		
		isInsideProcess = true;
		Log.v("nordelio", "connectToSocketAgain called 111111111");
		disconnectClient(30);
		WebSocketClientHelper.getInst().start(new Runnable() {

				@Override
				public void run() {
					ConnectionDone();
					RestHelper.getInst().JoinOrCreateRoom(
							new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject obj, VolleyError e) {

									try {
										if ("OK".equals(obj.getString("Result"))) {
											isInsideProcess = false;
										} else {
											isInsideProcess = false;
										}
									} catch (Exception e1) {
										e1.printStackTrace();
									}
								}
							},
							new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject obj, VolleyError e) {
								}
							},
							uniqueRoomNameStr, 0, PlayerProfileConstant.TROPHIES.getValue());
					isInsideProcess = false;

				}
			}, new Runnable() {

				@Override

				public void run() {
				}
			}, null);

	}
	
	public void callFriendConnect() {
	}
}

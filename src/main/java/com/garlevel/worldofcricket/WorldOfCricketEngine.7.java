package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.Multiplayer_ObjectiveMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,
		ScoreListener, KeeparListener {

	ENAnimation pitchMarker;
	ENAnimation pitchMarkerEntry;
	Point pointPosition;
	/**
	 * Static, so every engine instance shares the same state value.
	 */
	private static int worldOfCricketEngineState;
	TimerBox timerBox = new TimerBox();
	boolean drawTimerBox = false;

	Batsman batsman;
	ENAnimation batsmanMoveArrow;
	Tour currentTour;
	int playerPositionMapX;
	int playerPositionMapY;

	BatsmanHittingShots currentShot;

	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

	/**
	 * Indexed by shot index; index 0 is the no-shot stance and is drawn from the batsman instead.
	 */
	GAnim leftShots[] = new GAnim[56];
	GAnim rightShots[] = new GAnim[56];
	ENAnimationGroup stumpsAnimations;

	TileMapInfo tileMap;
	Dial dial;
	BowlerEngine bowlerEngine;
	GameButtonManager gameButtons;

	private int currentStumpAnim;
	private int DEFAULT_SHOT_ID;
	long time;
	StringBuffer reconnecting;
	BatsmanMovementHelp batsmanMoevementHelper;
	CollisionDetector batCollider;

	private int internalState = 0;

	public int getBatsmanFource(int min, int max, int per, int skills) {
		int thrashHold = 60;

		// Three chained calculatePer calls: a threshold point between min and max, then a
		// skill-based lower bound between min and that point, then the result between that bound
		// and max, driven by per.
		int threashHoldF = WorldOfCricketProjectHelper.calculatePer(min, max,
				thrashHold);
		int newMinF = WorldOfCricketProjectHelper.calculatePer(min, threashHoldF,
				skills);
		int sF = WorldOfCricketProjectHelper.calculatePer(newMinF, max, per);
		return sF;
	}

	public int convertCoordinateToMapX(int x) {
		// Screen centre maps to map centre. For example, with a screen width of 800 and a map
		// width of 2000, x = 500 is 100 right of centre and maps to 1100.
		int diif = x - (Constants.SCREEN_WIDTH / 2);
		return tileMap.getMapWidth() / 2 + diif;
	}

	public int convertCoordinateToMapY(int y) {
		int diif = y - (Constants.SCREEN_HEIGHT / 2);
		return tileMap.getMapHeight() / 2 + diif;
	}

	public int convertCoordinateToMapXScale(int x) {
		int diif = x - (Constants.SCREEN_WIDTH / 2);
		// The offset from screen centre is scaled by ZOOM_VALUE_OF_FIELD as a percentage and
		// truncated toward zero. For example, an offset of 101 at zoom 50 gives 50.
		diif = (int) (((diif) * GameConstants.ZOOM_VALUE_OF_FIELD) / 100);
		return tileMap.getMapWidth() / 2 + diif;
	}

	public int convertCoordinateToMapYScale(int y) {
		int diif = y - (Constants.SCREEN_HEIGHT / 2);
		diif = (int) (((diif) * GameConstants.ZOOM_VALUE_OF_FIELD) / 100);
		return tileMap.getMapHeight() / 2 + diif;
	}

	public void paintPloy(Canvas c, Paint p, int x[], int y[], int camX,
			int camY) {
		p.setColor(Color.RED);
		// The closing edge is drawn separately after this loop. y must be at least as long as x,
		// and an empty x throws when that edge is drawn.
		for (int iCount = 0; iCount < x.length - 1; iCount++) {
			c.drawLine(x[iCount] + camX, y[iCount] + camY, x[iCount + 1] + camX,
					y[iCount + 1] + camY, p);
		}
		c.drawLine(x[x.length - 1] + camX, y[x.length - 1] + camY, x[0] + camX,
				y[0] + camY, p);
	}
	private static float getTextWidth(Paint paint, String text ) {
		Rect bounds = new Rect();
		// This measures the ink bounds of the glyphs, not the advance width, so leading and
		// trailing spaces add little or nothing.
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		return bounds.width();
	}
	private static float setTextSizeForWidth(Paint paint, float desiredWidth, String text, int maxValue ) {
	    
	    // Measure at a fixed test size, then scale to the desired width.
	    final float testTextSize = 48f;
	    paint.setTextSize(testTextSize);

	    Rect bounds = new Rect();
	    paint.getTextBounds(text, 0, text.length(), bounds);

	    // The size is scaled linearly from one measurement. For example, text measuring 400 px at
	    // size 48 with a desired width of 200 gives size 24.
	    float desiredTextSize = testTextSize * desiredWidth / bounds.width();
	    
	    // A maxValue of -1 means no cap; any other value limits the computed size.
	    if(maxValue != -1 && desiredTextSize > maxValue) {
	    	desiredTextSize = maxValue;
	    }
	    
	    paint.setTextSize(desiredTextSize);
	    
	    return desiredTextSize;
	}
	public void paintMyGameEngine(Canvas c, Paint paintObject) {
		// Most states draw the field first and overlay their menu on top. States 34 and 42 draw
		// only the background, because their result screens replace the field.
		switch (getWorldOfCricketEngineState()) {
		case 28:
			paintGamplay(c, paintObject);
			TestHud.getInst().paint(c, paintObject);
			gameButtons.paint(c, paintObject);
			if (PleaseWaitMessege.getInstance().isShowingMessge()) {
				PleaseWaitMessege.getInstance().paint(c, paintObject);
			}
			break;
		case 29:
			paintGamplay(c, paintObject);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, 127,
					Color.BLACK, c, paintObject);
			PauseMenu.getInstance().paint(c, paintObject);
			paintButtons(c, paintObject);
			break;
		case 30:
			paintGamplay(c, paintObject);
			PlayerSelection.getInstance().paint(c, paintObject);

			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				timerBox.paint(c, paintObject);
			}
			break;
		case 31:
			paintGamplay(c, paintObject);
			ObjectiveMenu.getInstance().paint(c, paintObject);
			break;
		case 32:
			paintGamplay(c, paintObject);
			Multiplayer_ObjectiveMenu.getInstance().paint(c, paintObject);
			break;
		case 33:
			paintGamplay(c, paintObject);
			NextBowlerMenu.getInstance().paint(c, paintObject);
			WatchVideoGetExtraBall.getWatchVideoGetExtraBall().paint(c, paintObject);
			break;
		case 34:
			try{
				paintObject.setAlpha(255);
				CricketBackground.getInstance().paint(c, paintObject);  
			}catch(Exception e){
				
			}  
			
			if(Constants.CURRENT_PLAY_MODE_STATE== 2){
				Challenges_ResultMenu.getInstance().paint(c, paintObject);
			}else if(Constants.CURRENT_PLAY_MODE_STATE== 0){
				QuickPlay_ResultMenu.getInstance().paint(c, paintObject);
				ReplayButton.getInstance().paintReplayButton(c, paintObject);
			}else if(Constants.CURRENT_PLAY_MODE_STATE==3){
				TestMatchResultMenu.getInstance().paint(c, paintObject);
			}else{
				
			ResultMenu.getInstance().paint(c, paintObject);
			}
			break;
		case 35:
			paintGamplay(c, paintObject);
			VersusScreen.getInstance().paint(c, paintObject);
			break;
		case 36:
			paintGamplay(c, paintObject);
			UpgradeMenu.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(c, paintObject);
			break;
		case 37:
			paintGamplay(c, paintObject);
			BatsmanOutPopupMenu.getInstance().paint(c, paintObject);
			break;
		case 38:
			paintGamplay(c, paintObject);
			ResetViewScreen.getInstance().paint(c, paintObject);
			break;
		case 39:
			paintGamplay(c, paintObject);
			BowlerSelection.getInstance().paint(c, paintObject);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				timerBox.paint(c, paintObject);
			}
			break;
		case 40:
			paintGamplay(c, paintObject);
			InningResultMenu.getInstance().paint(c, paintObject);
			break;
		case 41:
			paintGamplay(c, paintObject);
			WinLooseMenu.getInstance().paint(c, paintObject);
			break;
		case 42:
			try{
				paintObject.setAlpha(255);
				CricketBackground.getInstance().paint(c, paintObject);
			}catch(Exception e){
				
			}
			
			Multiplayer_WinLooseMenu.getInstance().paint(c, paintObject);
			break;
		case 43:
			paintGamplay(c, paintObject);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, 127,
					Color.BLACK, c, paintObject);
			AutoPlayMenu.getInstance().paint(c, paintObject);
			break;
		case 44:
			paintGamplay(c, paintObject);
			InAppPurchaseMenu.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(c, paintObject);
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().paint(c, paintObject);
			break;
		case 46:
			paintGamplay(c, paintObject);
			gameButtons.paint(c, paintObject);
			if (batsman != null) {
				batsmanMoveArrow.render(c, GameConstants.STUMPS_X
						- (int) batsman.getDiffOnlyX(), GameConstants.STUMPS_Y
						- GameConstants.STUMPS_HEIGHT,
						stumpsAnimations, paintObject, true);
			}
			// In Android's ARGB format, 0x33 alpha is about 20% opaque black. It is drawn after
			// the arrow, so the help guide stays undimmed on top.
			paintObject.setColor(0x33000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, c, paintObject);
			HelpGuide.getInstance().paintHelpGuide(c, paintObject);
			break;
		case 47:
				paintGamplay(c, paintObject);
				FollowOnConfirmationMenu.getInstance().paint(c, paintObject);
			break;
			
		case 48:
				paintGamplay(c, paintObject);
				OpponentFollowOnMenu.getInstance().paint(c, paintObject);
			break;
		
		case 49:
		case 50:
			paintGamplay(c, paintObject);
			NextBowlerMenu.getInstance().paint(c, paintObject);
			break;
		case 51: {
			paintGamplay(c, paintObject);
			Constants.ARIAL_B.setColor(96);
			paintObject.setColor(0xB4000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
			paintObject.setColor(Color.WHITE);
			// The size is chosen so "Waiting for opponent" spans a quarter of the screen width;
			// starting it at width/2 - width/8 centres that quarter, and the dots extend to the
			// right. This also leaves the paint's text size changed.
			int fontSize = (int)setTextSizeForWidth(paintObject, Constants.SCREEN_WIDTH/4, "Waiting for opponent", -1);
			// The dot suffix grows by one on every paint, so the dot animation runs at frame rate;
			// once a sixth dot is added the buffer is cleared, so the cycle is 1 to 5 dots and
			// then none. The buffer must already exist before this state is painted.
			reconnecting.append(".");
			if(reconnecting.length()>5){
				reconnecting.delete(0, reconnecting.length());
			}
			c.drawText("Waiting for opponent "+reconnecting.toString(), Constants.SCREEN_WIDTH/2 - Constants.SCREEN_WIDTH/8, Constants.SCREEN_HEIGHT/2, paintObject);
			// The countdown uses 60% of the heading size, is centred by its measured width, and
			// sits one heading height plus 2 px lower.
			paintObject.setTextSize(fontSize * 60 /100);
			String time = MultiplayerHandler.getInstance().getReconnectedTimeLeft() + " Sec left";
			c.drawText(time, Constants.SCREEN_WIDTH/2 -getTextWidth(paintObject, time)/2, Constants.SCREEN_HEIGHT/2+2+fontSize, paintObject);
			// The game is ended from the paint path, so this runs on every frame that is drawn
			// while state 51 is active and the reconnect time is zero or less.
			if(MultiplayerHandler.getInstance().getReconnectedTimeLeft() <= 0){
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().doNotContinuoueGame(true, 8);
				Log.v("MULTY", "Calling doNotContinuoueGame in reconnect paint");
			}
		}
			break;
		case 52:
				paintGamplay(c, paintObject);
				VersusMultiplayerScreen.getInstance().paint(c, paintObject);
				break;
			}
		// The chat button is drawn after the switch, so it sits above every screen, including
		// states not listed.
		ChatButton.getInstance().paintChatMenu(c, paintObject);
	}

	private void paintsupportForBattingHelp(Canvas c, Paint paintObject) {
		PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman();
		// Scene is drawn bottom to top.
		paintObject.setColor(Color.RED);
		CricketBackground.getInstance().paint(c, paintObject);
		CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
				(int) batsman.getDiffX());
		KeeparManager.getInst().paint(c, paintObject);
		paintDirection(c, paintObject);
		paintPlayer(c, paintObject);

		// The movement arrow shows only while batting, for the first two balls of the inning, and
		// only once at least one match has been played.
		if (getCurrentInning().isBatting()
				&& getCurrentInning().getBallsThrown() < 2
				&& FtueManager.getInstance().getMatchesPlayed() > 0) {
			batsmanMoveArrow.render(c, GameConstants.STUMPS_X
					- (int) batsman.getDiffOnlyX(), GameConstants.STUMPS_Y
					- GameConstants.STUMPS_HEIGHT, stumpsAnimations,
					paintObject, true);
		}
		batCollider.paintC(c, paintObject);
		batCollider.paint(c, paintObject, p.isLeftHanded());
		bowlerEngine.paintIdolBowler(c, paintObject, currentTour
				.getCurrentMatch().getCurrentInning().getCurrentBaller()
				.getBallerObject());

		FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
				batsman, ball);
		dial.paint(c, paintObject, ball);

		// The entry animation plays once at the pitch point and is then replaced by the looping
		// marker. Nothing is drawn until a point is set.
		if (pointPosition != null && !pitchMarkerEntry.isAnimOver()) {
			pitchMarkerEntry.render(c, pointPosition.getX(),
					pointPosition.getY(),
					stumpsAnimations, paintObject, true);
		} else if (pointPosition != null && pitchMarkerEntry.isAnimOver()) {
			pitchMarker.render(c, pointPosition.getX(),
					pointPosition.getY(),
					stumpsAnimations, paintObject, true);
		}

		batCollider.paintTopHudCollider(c, paintObject);

		drawBolwerInformations(c, paintObject);

		// The first-facing info is limited to plain gameplay and only while the new-batsman menu's
		// closing animation is still running.
		if (getWorldOfCricketEngineState() == 28
				&& !NewBatsmanMenu.getInstance().isEndAnimationOver()) {
			if (getCurrentInning().getCurrentStrikeBatsman()
					.isFirstTimeFacingBall()) {
				paintFirstTimeBatsManInfo(c, paintObject);
			}
		}

	// The movement helper is painted last, so it overlays everything else in the scene.
	if (internalState == 19) {
			batsmanMoevementHelper.paint(c, paintObject, batsman);
		}
	

	}

	private void paintStadium_1(Canvas c, Paint paintObject) {
	}

	public boolean isDrawTimerBox() {
		return drawTimerBox;
	}

	private void paintPlayer(Canvas c, Paint paintObject) {
		bowlerEngine.paintGrid(c, paintObject,
				-batsman.getExtraX() - batsman.getExtraDiffX());
		boolean isAI = !(currentTour.getCurrentMatch().getCurrentInning()
				.isBatting());
		// The stumps are drawn before the batsman, so the batsman overlaps them.
		stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
				stumpsAnimations, paintObject, false);

		// In state 33 the batsmen are not drawn at all.
		if (getWorldOfCricketEngineState() != 33) {
			// Shot index 0 means no shot is playing, so the batsman draws his own stance. For any
			// other index the matching left or right shot entry must be loaded, because this
			// method does not check for null.
			if (currentShot.getShotIndex() == 0) {
				batsman.paint(c, paintObject, currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman(), isAI);
				// The non-striker is painted after the striker in every branch.
				batsman.paintNonStrikeBatsman(c, paintObject);
			} else if (DEFAULT_SHOT_ID == 0) {
				if (currentTour.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded()) {
					leftShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				} else {
					rightShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				}
				batsman.paintNonStrikeBatsman(c, paintObject);
			} else {
				displayShotProperties(currentShot, c, paintObject);
				if (currentTour.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded()) {

					leftShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							true, paintObject);

				} else {

					rightShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							true, paintObject);
				}
				batsman.paintNonStrikeBatsman(c, paintObject);
			}
		}
	}

	private void paintPlayerMap(Canvas c, Paint paintObject, int camX, int camY) {
		// Nothing is drawn on the map while a run is being initialised.
		if (RunnerManager.getInst().isInitRun()) {
			return;
		}
		
		paintObject.setAlpha(255);
		// save/restore keeps the zoom scale from leaking into later drawing. For example, a zoom
		// of 80 scales by 0.8 around the map centre on screen.
		c.save();
		float scale = (float)GameConstants.ZOOM_VALUE_OF_FIELD/(float)100;
		int px = FielderManager.getInstance().getMapCenterX() - camX;
		int py = FielderManager.getInstance().getMapCenterY() - camY;
		c.scale(scale, scale, px, py);
		if (currentShot.getShotIndex() == 0) {
			// At index 0 the tapping animation is chosen by the striker's hand.
			batsman.getTappingAnim()[currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().getHand()]
					.render(c,
							playerPositionMapX - camX,
							playerPositionMapY - camY, 0, false, paintObject);
		} else if (currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().isLeftHanded()) {
			// Unloaded shot entries are skipped here, so a missing animation leaves the batsman
			// invisible instead of failing.
			if (leftShots[currentShot.getShotIndex()] != null) {
				leftShots[currentShot.getShotIndex()]
						.render(c, playerPositionMapX - camX,
								playerPositionMapY - camY, 0, false, paintObject);
			}

		} else {
			if (rightShots[currentShot.getShotIndex()] != null) {
				rightShots[currentShot.getShotIndex()]
						.render(c, playerPositionMapX - camX,
								playerPositionMapY - camY, 0, false, paintObject);
			}

		}
		
		c.restore();
	}

	public void paintMapScreen(Canvas c, Paint paintObject, int camX, int camY, boolean paintminiMap) {		
		// The background is scaled by the zoom percentage and truncated, then centred on the map
		// centre. For example, a width of 2000 at zoom 75 gives 1500, so _x is the centre minus
		// 750.
		int w = (int) ((double) Constants.GAME_BG_getWidth() * (double) GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		int h = (int) ((double) Constants.GAME_BG_getHeight() * (double) GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		
		int _x = FielderManager.getInstance().getMapCenterX() - w / 2;
		int _y = FielderManager.getInstance().getMapCenterY() - h / 2;

		// The paint is reset first, so alpha, colour or text size left by earlier drawing does not
		// affect the map.
		paintObject.reset();
		tileMap.drawMap(c, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, camX, camY,
				paintObject, _x - camX, _y - camY, w, h);
		paintRescaleBgImage(c, _x - camX, _y - camY,
				(float) GameConstants.ZOOM_VALUE_OF_FIELD, paintObject);
	
	}

}

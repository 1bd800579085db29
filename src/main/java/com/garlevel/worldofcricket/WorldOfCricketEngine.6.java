package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.GameplayFPSChecker;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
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
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import java.util.ArrayList;

/**
 * Engine for a match screen. The static state picks which screen or menu gets its per-frame
 * update, and batting resolves a shot into a ball reflection, whether the shot is chosen by the
 * AI, by the player or by a multiplayer peer.
 */
@SuppressLint("NewApi") public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener,ThrowBallListener,ScoreListener,KeeparListener {

	/**
	 * Static, so every engine instance reads and dispatches on the same state value.
	 */
	private static int worldOfCricketEngineState ;

	int currentFPS;


	public static int getWorldOfCricketEngineState() {
		return worldOfCricketEngineState;
	}

	/**
	 * The chat button updates every frame whatever the state is. A state value with no case below
	 * gets no other update that frame.
	 */
	@SuppressLint("NewApi") public void updateMyGameEngine() {
		ChatButton.getInstance().updateChat();

		switch ( worldOfCricketEngineState ){
		case 28 : {
			updateGameplay();
			// The FPS reading is refreshed only while the engine is in state 28, after that
			// frame's gameplay update.
			currentFPS = (int)GameplayFPSChecker.getFPS();
			break;

		}

		case 29: {
			PauseMenu.getInstance().update();
			break;
		}

		case 30 : {
			PlayerSelection.getInstance().update();
			break;
		}
		case 31  : {
			ObjectiveMenu.getInstance().update();
			break;
		}
		
		case 32  : {
			Multiplayer_ObjectiveMenu.getInstance().update();
			break;
		}

		case 33  : {
			NextBowlerMenu.getInstance().update();
			break;
		}

		case 34  : {

			// The result screen depends on the play mode. Only mode 0 also updates the replay
			// button.
			if( Constants.CURRENT_PLAY_MODE_STATE == 2){
				Challenges_ResultMenu.getInstance().update();
			}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
				ReplayButton.getInstance().update();
				QuickPlay_ResultMenu.getInstance().update();
			}else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
				TestMatchResultMenu.getInstance().update();
			}else{
				ResultMenu.getInstance().update();
			}

			break;
		}

		case 35  : {
			VersusScreen.getInstance().update();
			break;
		}
		
		case 36  : {
			  UpgradeMenu.getInstance().update();
			  // The wallet HUD is updated only while the upgrade menu is active.
			  WalletHud.getInstance().updateWalletHud();
			  break;
		}

		case 37  : {
			BatsmanOutPopupMenu.getInstance().update();
			break;
		}
		case 38  : {
			ResetViewScreen.getInstance().update();
			break;
		}
		case 39  : {
			BowlerSelection.getInstance().update();
			break;
		}
		case 40  : {
			InningResultMenu.getInstance().update();
			break;
		}
		case 41 : {
			WinLooseMenu.getInstance().update();
			break;
		}
		
		case 42 : {
			Multiplayer_WinLooseMenu.getInstance().update();
			break;
		}

		case 43 : {
			AutoPlayMenu.getInstance().update();
			break;
		}

		case 44 : {
			InAppPurchaseMenu.getInstance().update();
			break;
		}

		case 45 : {
			AllTeamUpgradeMenu.getInstance().update();
			break;
		} 

		case 47 : {
			FollowOnConfirmationMenu.getInstance().update();
			break;
		} 

		case 48 : {
			OpponentFollowOnMenu.getInstance().update();
			break;
		} 

		case 52 : {
			VersusMultiplayerScreen.getInstance().update();
			break;
		} 
		}
	}


	/**
	 * Ball 2D coordinates are relative to the screen centre. For example, a width of 1280 and
	 * getX2D of -40 give 600. Integer halving truncates an odd width.
	 */
	public double getBallXInFieldState() {
		return (  Constants.SCREEN_WIDTH / 2 + ball.getX2D()); 

	}

	public double getBallYInFieldState() {
		return (  Constants.SCREEN_HEIGHT / 2 + ball.getY2D()); 

	}

	public double getBallShadowXInFieldState(){
		return (  Constants.SCREEN_WIDTH / 2 + ball.getShadowX());
	}

	public double getBallShadowYInFieldState(){
		return (  Constants.SCREEN_HEIGHT / 2 + ball.getShadowY());
	}

	Tour currentTour;

	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

	GAnim leftShots[] = new GAnim[56];
	GAnim rightShots[] = new GAnim[56];

	/**
	 * Converts the screen positions of bowler, batsmen, bat collider and keeper to map coordinates.
	 */
	private void resetMapVariables(){

		// The bowler's map position is the last collision rect of the running animation, offset by
		// the run-up X for X and by the release height for Y.
		FielderManager.getInstance().setBolwerPosition(convertCoordinateToMapXScale((bowlerEngine.getBowlerRunningAnim(getCurrentBowlerObj()).getLastCollisionRectX() + (int)bowlerEngine.getBowlerRunup().getX())),
				convertCoordinateToMapYScale((GameConstants.BALL_RELEASE_Y  + bowlerEngine.getBowlerRunningAnim(getCurrentBowlerObj()).getLastCollisionRectY())));

		PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		playerPositionMapX =  convertCoordinateToMapX( (int)batsman.getX());
		playerPositionMapY =  convertCoordinateToMapY((int) batsman.getY());		

		playerPositionMapScaledX =  convertCoordinateToMapXScale( (int)batsman.getX());
		playerPositionMapScaledY =  convertCoordinateToMapYScale((int) batsman.getY());		

		// Only the bat image X and the line start X depend on handedness. The other bat collider
		// values do not.
		batCollider.setPaintImageMapX(convertCoordinateToMapX(batCollider.getImageDrawX(p.isLeftHanded())));
		batCollider.setPaintImageMapY(convertCoordinateToMapY(batCollider.getImageDrawY()));
		batCollider.setMapLineX1(convertCoordinateToMapX(batCollider.getLineDrawX1(p.isLeftHanded())));
		batCollider.setMapLineX2(convertCoordinateToMapX(batCollider.getLineDrawX2()));
		batCollider.setMapLineY(convertCoordinateToMapY(batCollider.getLineDrawY()));

		RunnerManager.getInst().setNonStrikeBatsmanMapX(convertCoordinateToMapX(batsman.getNonStrikeBatsmanX()));
		RunnerManager.getInst().setNonStrikeBatsmanMapY(convertCoordinateToMapY(batsman.getNonStrikeBatsmanY()));
		RunnerManager.getInst().setNonStrikeBatsmanAnim(batsman.getNonStrikeBatsman());

		FielderManager.getInstance().getKeeper().set(convertCoordinateToMapXScale((int)KeeparManager.getInst().getX()),convertCoordinateToMapYScale((int)KeeparManager.getInst().getY()));
	}

	private int currentGrid;	
	Dial dial;

	BowlerEngine bowlerEngine;

	CollisionDecision batCollision;

	Batsman batsman;

	VarTrail trailObject;
	BattingAI battingAI;
	public BattingAI getBattingAI() {
		return battingAI;
	}

	int playerPositionMapX;
	int playerPositionMapY;
	int playerPositionMapScaledX;
	int playerPositionMapScaledY;

	public void setLostWicket(boolean isLost){
		isLostWicket = isLost;
	}
	
	public WorldOfCricketBall getBall(){
		return ball;
	}
	
	
	/**
	 * Returns the smallest angular gap between the given angle and any fielder's original angle.
	 * Negative fielder angles are shifted up by 360 once. With no fielders it returns
	 * Integer.MAX_VALUE.
	 */
	public int getShortedDistance(int angle){
		int shortestD = Integer.MAX_VALUE;
		
		ArrayList<Fielder> f = FielderManager.getInstance().getAllFielders();
		
		
		for(int j=0; j<f.size(); j++){
			int oAngle = f.get(j).getOrigionalAngle();
			
			if(oAngle < 0){
				oAngle += 360;
			}
			
			int d =  (int) WorldOfCricketProjectHelper.AngleDifference(angle, oAngle);
			
			if(shortestD > d){
				shortestD = d;
			}
		}
		
		
		return shortestD;
	}
	
	/**
	 * Samples angles from min up to, but not including, max in steps of 5 and returns the one
	 * farthest from every fielder. On ties the first sample wins. With min 300 and max 420, a best
	 * sample of 400 returns 40. If min >= max nothing is sampled and -1 is returned, because
	 * Java's % keeps the sign.
	 */
	public int findOptimizedAngle(int min, int max){
		
		int maxA = - 1;
		int optiAngle = -1;
		
		for(int i=min; i<max; i+=5){
			
			int a = getShortedDistance(i);
			
			if(a > maxA){
				maxA = a;
				optiAngle = i;
			}
		}
		
		
		return optiAngle % 360;
	}
	
	public void strikeValuesCalculated(){
	
		// Resolves the AI's chosen shot index into a concrete shot from the available list.
		battingAI.getAiResult().shot = availableShots.get(findShotIndex(battingAI.getAiResult().shotIndex));	
		
	}
	
	boolean strikeDetailsSent;

	public long battingAITimeToShoot;
	
	
	// Timing codes: 0 perfect, 1 late, 2 early, 3 miss.
	public void battingAI(){

		// A ball the batsman is leaving never gets a shot assigned or a hit applied.
		if(batsman.isLeavingBall() ){
			return;
		}
		
		boolean isLeft = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
				// In multiplayer, a time of -1 means the shot fires when the ball shadow's Y
				// passes the AI's trigger Y. Otherwise it fires once the clock passes
				// battingAITimeToShoot. Both require the fire trigger to be set.
				if( battingAITimeToShoot == -1 ){
					
					
					if  (MultiplayerHandler.getInstance().isInMultiplaerMode() &&
							MultiplayerHandler.getInstance().isShotFireTrigger() && 
						(ball.getShadowY()< battingAI.getAiResult().aiYShootMultyplayer  && !  ball.isStriked() && currentShot.getShotIndex() == 0)) {
						
						currentShot = battingAI.getAiResult().shot;
						
					}
					
				}else if  (MultiplayerHandler.getInstance().isInMultiplaerMode() &&
							MultiplayerHandler.getInstance().isShotFireTrigger() && 
							( System.currentTimeMillis() > battingAITimeToShoot  && !  ball.isStriked() && currentShot.getShotIndex() == 0)) {
					
					currentShot = battingAI.getAiResult().shot;
					
				}
		}  
		
		// A shot index of 0 means no shot has been chosen yet. Once a shot is chosen, the hit is
		// applied only after its animation for the current handedness reaches the shot's collision
		// frame for the current grid.
		if(  !MultiplayerHandler.getInstance().isInMultiplaerMode()
				&&	(System.currentTimeMillis() > battingAITimeToShoot  && !  ball.isStriked() && currentShot.getShotIndex() == 0) 
				&& 	!MultiplayerHandler.getInstance().isInMultiplaerMode() ){
			
			currentShot = battingAI.getAiResult().shot;
			
		}else if( battingAI.getAiResult().timing != 3 && !  ball.isStriked() && currentShot.getShotIndex() != 0)
			
			if( (  (isLeft && leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot.getCollisionFrame(currentGrid)) ||
					(!isLeft && rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot.getCollisionFrame(currentGrid)) ) 	){
				
				int fource = 0;
				int elevationMin = 0;
				int elevationMax = 0;
				int zfource = 0;

				
				int per =  battingAI.getAiResult().per;
				
				boolean miss = false;
				
				PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
				
				UpgradeLevel   u   =    UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
				
				int batsManPower       =        u.getPower();
				int batsManElevation   =        u.getElevation();
				
				if(  battingAI.getAiResult().timing  == 0  ){
					
					// The shot tables are paired by timing: indices 0 and 1 for early, 2 and 3 for
					// perfect, 4 and 5 for late. Force and loft are picked between each pair by
					// the AI percentage and the upgrade level.
					fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[2];
					elevationMax = currentShot.getLoftedAngles()[3];
					zfource =  getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3],per, batsManElevation );
					
					getCurrentInning().incrementPerfectShot();
					
				}else if( battingAI.getAiResult().timing == 1 ){
				
					fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[4];
					elevationMax = currentShot.getLoftedAngles()[5];
					zfource =  getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5],per, batsManElevation );
					
					getCurrentInning().incrementLateShot();
			
				}else if( battingAI.getAiResult().timing == 2 ){ 
				
					fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[0];
					elevationMax = currentShot.getLoftedAngles()[1];
					zfource =  getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1],per, batsManElevation );
				
					getCurrentInning().incrementEarlyShot();
				}else if( battingAI.getAiResult().timing == 3 ){
					miss = true;
					getCurrentInning().incrementMissedShot();
				}
				
				int elevationAngle = (WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per))  %360;
		
				int startAngle = currentShot.getAngularAngles()[0];
				int endAngle = currentShot.getAngularAngles()[1];
				
				// This handles a shot arc that wraps past 0. With start 330 and end 30, the end
				// becomes 390, so the range 330 to 390 stays increasing.
				if(endAngle < startAngle){
					endAngle += 360;
				}
				
				int angle = -1;
				
				if( BattingAI.findGap ){
					angle = findOptimizedAngle(startAngle, endAngle);
				}
				
				// Falls back to a random angle when gap finding is off or finds no sample.
				if(angle == -1)
				angle  =  (WorldOfCricketProjectHelper.getRandomNumber(startAngle, endAngle))  % 360;
				
				if(    currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()  ){
					// Mirrors the angle for a left-hander. 30 becomes 150, and 200 becomes -20,
					// which is then wrapped to 340.
					angle = 180 - angle;
					
					if(angle < 0){
						angle += 360;
					}
				}
				
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					
					// In multiplayer the received angle replaces the one computed locally, so both
					// sides reflect the ball the same way.
					angle = (int)battingAI.getAiResult().angle;
				}
				
				if( !miss ){
				
				ball.setStriked(true);
				reflect.angle = angle;
				reflect.batAngle = elevationAngle;
				reflect.reset();
				
				int appliedFource = 0;
				
				appliedFource = fource;
				
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					// Multiplayer uses the force values that came with the strike details instead
					// of the local shot values.
					reflect.calculateReflection(ball, battingAI.getAiResult().appliedFourceToSend, battingAI.getAiResult().appliedZFourceToSend, battingAI.getAiResult().appliedVelocityToSend); 
				}else{
					reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor());
				}
				
				runTimeChecker = System.currentTimeMillis();

				// The hit point is recorded only for perfect timing at 65 percent or more.
				// Otherwise -1 marks it as unset.
				if(per >=65 && battingAI.getAiResult().timing == 0) {
					ball.setHitX((int)ball.getX2D()) ;
					ball.setHitY((int)ball.getY2D()) ;
					
				}else{
					ball.setHitX(-1);
					ball.setHitY(-1);
				}
				
				// A struck ball becomes catchable.
				ball.setCatchable(true);

				switchToZoomOutState();
				SoundManager.getInstance().playSound(4);

				
				if(battingAI.getAiResult().timing == 0 && displayPerfectTrail()){
					EffectManager.getInst().changeBallHitAnim(1);
					SoundManager.getInstance().playSound(11);
					
					trailObject.setEnable(true);
				}else{
					EffectManager.getInst().changeBallHitAnim(1);
				}

				}
			}
	}
	 
	public boolean isStrikeDetailsSent() {
		return strikeDetailsSent;
	}
	public void setStrikeDetailsSent(boolean strikedetailsSent) {
		this.strikeDetailsSent = strikedetailsSent;
	} 
	
	
	/**
	 * Applies a hit from the player's bat collision, stores it into the AI result and sends it to
	 * the multiplayer peer before reflecting the ball locally.
	 */
	public void manualStrikeLogic(){
		
		// Starts as 3 (miss), but every branch below replaces it with 0, 1 or 2 to match the
		// collision type.
		battingAI.getAiResult().timing = 3;
		   
		ball.setStriked(true);
		String error = StringConstant.Perfect;
		int per = batCollision.getPercentage();
		
		// The first ball of the tutorial, and any tutorial ball flagged for a perfect hit, is
		// forced to 100 percent. The flagged case also forces the collision type to perfect.
		if(FtueManager.getInstance().getBallsThrown() <= 1){
			per = 100; // during ftue always perfect
		} 
		
		if(isFTUEFourcePrefect()){
			per = 100;
			batCollision.setType(1);
		}
		
		int fource = 0;
		int elevationMin = 0;
		int elevationMax = 0;
		int zfource = 0;
		ballHitX = (int)ball.getShadowX();
		ballHitY = (int)ball.getShadowY();
		
		PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		
		UpgradeLevel   u   =    UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
		
		int batsManPower       =        u.getPower();
		int batsManElevation   =        u.getElevation();		
		
		// Collision type 1 is perfect and type 2 is late. Any other type is treated as early.
		if( batCollision.getType()== 1  ){
			EffectManager.getInst().changeBallHitAnim(1);
			
			fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3],per , batsManPower );
			elevationMin = currentShot.getLoftedAngles()[2];
			elevationMax = currentShot.getLoftedAngles()[3];
			zfource =  getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3],per , batsManElevation );
			
			battingAI.getAiResult().timing = 0;
		}else if( batCollision.getType() == 2 ){
			EffectManager.getInst().changeBallHitAnim(1);
			
			fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5],per, batsManPower );
			elevationMin = currentShot.getLoftedAngles()[4];
			elevationMax = currentShot.getLoftedAngles()[5];
			zfource =  getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5],per , batsManElevation );
			
			error = StringConstant.Late;
			
			battingAI.getAiResult().timing = 1;
		}else{ // Early
			EffectManager.getInst().changeBallHitAnim(1);
		
			fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per, batsManPower );
			elevationMin = currentShot.getLoftedAngles()[0];
			elevationMax = currentShot.getLoftedAngles()[1];
			zfource =  getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1],per , batsManElevation );
			
			error = StringConstant.early;
			
			battingAI.getAiResult().timing = 2;
		}
		
		int elevationAngle = (WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per))  %360;
 
		// For a manual hit the direction comes straight from the dial. Handedness mirroring
		// applies only to the AI path.
		int angle = dial.getAngle();
		
		int randomPart = 0;
		
		angle += randomPart;
 
		
		
		reflect.angle = angle;
		reflect.batAngle = elevationAngle;
		reflect.reset();

		int appliedFource=  fource;

		battingAI.getAiResult().shot = currentShot;
		battingAI.getAiResult().shotIndex = battingAI.getAiResult().shot.getShotIndex();
		battingAI.getAiResult().per = per;
		battingAI.getAiResult().angle = angle;
		
		
		 // The ratio of screen height to 1080. For example, a 720-pixel-high screen gives about
		 // 0.667. The outgoing force values are passed through reversePortFource with this ratio
		 // before they are sent.
		 float yScalePhysc = (Constants.SCREEN_HEIGHT/ 1080.0F); 
		 
		 
		 battingAI.getAiResult().appliedFourceToSend = WorldOfCricketProjectHelper.reversePortFource(appliedFource, yScalePhysc); 
		 battingAI.getAiResult().appliedZFourceToSend = WorldOfCricketProjectHelper.reversePortFource(zfource, yScalePhysc);
		 battingAI.getAiResult().appliedVelocityToSend = WorldOfCricketProjectHelper.reversePortFource((float) currentShot.getBallVelocityFactor(), yScalePhysc);  
		 
		 
		 MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.getAiResult() , -1 ,  false);
		 
		reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor()); 
		

		runTimeChecker = System.currentTimeMillis();

		// Same rule as in the AI path: the hit point is stored only for a perfect collision at 65
		// percent or more.
		if(per >=65 && batCollision.getType()== 1) {
			ball.setHitX((int)ball.getX2D()) ;
			ball.setHitY((int)ball.getY2D()) ;
			
		}else{
			ball.setHitX(-1);
			ball.setHitY(-1);
		}
		
		
		
		ball.setCatchable(true);

		
		SoundManager.getInstance().playSound(4);

		if( batCollision.getType()== 1 && displayPerfectTrail()){
			SoundManager.getInstance().playSound(11);
			trailObject.setEnable(true);
		}
		switchToZoomOutState();

	}

	long runTimeChecker;

	BallReflection reflect;
 

	CollisionDetector batCollider;

	BatsmanHittingShots currentShot;
	
	
	private int ballHitX;
	private int ballHitY;
	
	private boolean isLostWicket;

}

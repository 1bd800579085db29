package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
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
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,ScoreListener, KeeparListener{
   
    Point pointPosition;

    private int tipX, tipY;

    public static boolean enableSelectTipPointHelp=false;

    /**
     * Static, so the top-level state is shared by every engine instance.
     */
    private static int worldOfCricketEngineState;

    Batsman batsman;

    Tour currentTour;

    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);

    private int internalState = 0;

    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();
 
    Dial dial;

    BowlerEngine bowlerEngine;

    GameButtonManager gameButtons;

    BowlerSideSelect bowlerSideSelect;

    BowlerPitchPointSelect bowlerPitchPointSelect;
 
    FieldDial fieldDial;

    BatsmanMovementHelp batsmanMoevementHelper;
 
    ArrayList<BatsmanHittingShots> searchList;

    ArrayList<BatsmanHittingShots> anglesShots;

    ArrayList<BatsmanHittingShots> shortListed;
 
    public int[] perfectEffectFreeShots;
 
    VelocityBar bar;
  
    BatsmanHittingShots currentShot;

    /**
     * Returns an angle drawn from the ranges of one shot allowed in currentGrid, not a shot index.
     * Lofted prefers attack types 0 and 2, ground prefers 1 and 3. Returns -1 only when no shot
     * allows the grid.
     */
    public int getCorrectangle(boolean isLofted, int currentGrid){
        // removeAll with the list itself empties it, so every call starts from empty candidate
        // lists.
        anglesShots.removeAll(anglesShots);
        shortListed.removeAll(shortListed);
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                if(WorldOfCricketProjectHelper.findItemInArray(currentGrid,availableShots.get(i).getGridsAllowed())!=-1){
                    anglesShots.add(availableShots.get(i));
                }
            }
        }

        for(int i=0;i<anglesShots.size();i++){
            if((anglesShots.get(i).getAttackType()==0 || anglesShots.get(i).getAttackType()==2) && isLofted){
                shortListed.add(anglesShots.get(i));
            }else if((anglesShots.get(i).getAttackType()==1 || anglesShots.get(i).getAttackType()==3) && !isLofted){
                shortListed.add(anglesShots.get(i));
            }
        }
  
        // fall back to any shot allowed in this grid
        if(shortListed.size()==0){
            shortListed.addAll(anglesShots);
        }
        if(shortListed.size()==0){
            return -1;
        }else if(shortListed.size()==1){
            return getRandomAngle(shortListed.get(0).getAngularAngles());
        }else{
            // With several candidates one is picked at random, so the same grid and loft flag can
            // give different angles.
            return getRandomAngle(shortListed.get(WorldOfCricketProjectHelper.getRandomNumber(0, shortListed.size())).getAngularAngles());
        }
    }
    /**
     * Ignores the grid. It tries the primary attack type (0 for lofted, 1 for ground), then the
     * secondary one (2 or 3), then any type. The first shot in list order whose angle range covers
     * dialAngle wins, with no random choice. Returns a shot index, not a list position, or -1 when
     * no range matches.
     */
    public int getApplicableShotByAngleOnly(boolean value, int dialAngle){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        for(int i=0;i<availableShots.size();i++){
            if(((availableShots.get(i).getAttackType()==0 && value) || (availableShots.get(i).getAttackType()==1 && !value)) && availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        for(int i=0;i<availableShots.size();i++){
            if(((availableShots.get(i).getAttackType()==2 && value) || (availableShots.get(i).getAttackType()==3 && !value)) && availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        return -1;
    }
    /**
     * True unless the current shot is listed in perfectEffectFreeShots, which therefore must be
     * set before the first call.
     */
    public boolean displayPerfectTrail(){
        if(WorldOfCricketProjectHelper.findItemInArray(currentShot.getShotIndex(), perfectEffectFreeShots)==-1){
            return true;
        }
        return false;
    }

    public void addAllApplicableShots(int firstKey, int dialAngle){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i).getAttackType()==firstKey){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    if(WorldOfCricketProjectHelper.findItemInArray(currentGrid, availableShots.get(i).getGridsAllowed())!=-1){
                        searchList.add(availableShots.get(i));
                    }
                }
            }
        }
    }
    /**
     * Never removes the last remaining shot, because of the size check. After a removal the scan
     * restarts so that the shifted indices are checked again.
     */
    public void removeDefenciveShots(int[] defenciveShots){
        for(int i=0;i<searchList.size();i++){
            for(int j=0;j<defenciveShots.length;j++){
                if(searchList.get(i).getShotIndex()==defenciveShots[j] && searchList.size()>1){
                    searchList.remove(i);
                    i=0;
                }
            }
        }
    }

    private int currentGrid;
    /**
     * Fallback order for lofted is attack type 0, then 2, then 3, then 1; for ground it is 1, then
     * 3, then 2. Each later type is added only when nothing has matched yet. Matches must also
     * allow currentGrid, which has to be set before this is called.
     */
    public int getApplicableShotIndex(int dialAngle, boolean isLofted){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        searchList.removeAll(searchList);
        if(isLofted){
            addAllApplicableShots(0, dialAngle);
        }else{
            addAllApplicableShots(1, dialAngle);
        }
        if(searchList.size()==0){
            if(isLofted){
                addAllApplicableShots(2, dialAngle);
            }else{
                addAllApplicableShots(3, dialAngle);
            }
        }
        if(searchList.size()==0){
            if(isLofted){
                addAllApplicableShots(3, dialAngle);
                if(searchList.size()==0){
                    addAllApplicableShots(1, dialAngle);
                }
            }else{
                addAllApplicableShots(2, dialAngle);
            }
        }
        if(searchList.size()>1){
            removeDefenciveShots(defenciveShots);
        }
        TestHud.getInst().addValue("Shots Found: ", ""+searchList.size());
        if(searchList.size()==1){
            return searchList.get(0).getShotIndex();
        }else if(searchList.size()==0){
            return -1;
        }
        // The value is used as an index into searchList, so it is expected to fall in 0..size-1.
        int temp=WorldOfCricketProjectHelper.getRandomNumber(0, searchList.size());
        TestHud.getInst().addValue("Index: ", temp+"");
        return searchList.get(temp).getShotIndex();
    }

    private int[] defenciveShots;

    /**
     * Returns the position in availableShots, not the shot index, or -1 if no shot has that id.
     */
    public int findShotIndex(int shotId){
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i).getShotIndex()==shotId){
                return i;
            }
        }
        return -1;
    }
    /**
     * Bounds may come in either order and both ends are inclusive. For example, isInRange(5, 10,
     * 3) is true.
     */
    private boolean isInRange(int value, int range1, int range2){
        int max=Math.max(range1, range2);
        int min=Math.min(range1, range2);
        if(value>=min && value<=max){
            return true;
        }else{
            return false;
        }

    }

    /**
     * The bar's angle is marked selected in every mode, but only single-player starts the run-up
     * here. The listener is attached before prepareForDelivery, so run-up callbacks come back to
     * this engine. Play then moves to state 15.
     */
    public void changeStateToBall_Throw() {
        bar.setAngleSelected(true);
        if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {                       
            Bowler currentBowler = getCurrentBowlerObj();
            
            bowlerEngine.getBowlerRunup().setListener(this);
            currentBowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
            bowlerEngine.prepareForDelivery(currentBowler);
            KeeparManager.getInst().setState(0);
            ball.setBowlerStartedRunning(true);
            setInternalState(15);
        }
        

    }

    public void selectTipStateAtBowling() {        
        Bowler currentBowler= getCurrentBowlerObj();
        bar.setBarSelected(true);

        // The pitch point is computed only while it is null; later calls reuse the same point. The
        // x offset is the negated batsman extra offsets.
        if(pointPosition == null) {
            pointPosition= bowlerEngine.getRandomGridPosition(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller(), currentBowler, -batsman.getExtraX()-batsman.getExtraDiffX(),currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());

        }
        
        bowlerPitchPointSelect.reset(pointPosition,getCurrentInning().getCurrentStrikeBatsman(),batsman);        
        
        bar.setSelectTipState(true);
    
        // In FTUE state 14 the whole screen is opened for input so the pitch point can be tapped
        // anywhere.
        if(FtueManager.getInstance().isFtueOn()&& FtueManager.getInstance().getCurrentFtueState()==14){
            FtueManager.getInstance().setFtueBlockSize(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().setFtueInputEnable(true);
        }
        bowlerPitchPointSelect.sendTip(pointPosition.getX(), pointPosition.getY());
        TimerBox timerBox=WorldOfCricketEngine.getInstance().getTimerBox();
        int x = Constants.SCREEN_WIDTH / 2;
        // The timer box sits 10 scaled pixels below the bowler grid, and is moved down a further
        // half of the timer picture's height.
        int y = GameConstants.BOWLER_GRID_Y + GameConstants.BOWLER_GRID_HEIGHT+Util.getScaleValue(10, Constants.yScale);
        timerBox.reset(x,y+(Constants.TIMER_PIC.getHeight()/2),0, 1, 7, "SELECT PITCH POINT");
        // State 13 waits for the pitch point release, handled in gamePlayReleased.
        setInternalState(13);
        MultiplayerHandler.getInstance().isInMultiplaerMode();
    }

    /**
     * Copies the chosen pitch point to tipX and tipY and to the keeper, so later resends in state
     * 14 use the same point.
     */
    public void selectSwingAtBowling(){
        tipX= pointPosition.getX();
        tipY=pointPosition.getY();
        KeeparManager.getInst().setTipX(tipX);
        KeeparManager.getInst().setTipY(tipY);       
        bar.setSelectTipState(false);
        
        bowlerPitchPointSelect.sendTip(tipX, tipY);
      
        TimerBox timerBox=WorldOfCricketEngine.getInstance().getTimerBox();
        WorldOfCricketEngine.getInstance().getTimerBox().reset(timerBox.getVelocityBarX(),timerBox.getVelocityBarY(),1, 2, 7, "TIME LEFT");
        
        setInternalState(14);
        // In FTUE state 15 only a right-hand strip as wide as the dial circle takes input.
        if(FtueManager.getInstance().isFtueOn()){
            if(FtueManager.getInstance().getCurrentFtueState()==15){
                FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
                FtueManager.getInstance().setFtueInputEnable(true);
            }
        }

    }

    /**
     * Dispatches a gameplay release by internalState. The default block sits before cases 12 to 16
     * but ends in a break, and Java matches the numbered cases wherever they appear, so 12 to 16
     * never reach it. Every state, including 9 and 19, still ends with onButtonReleased.
     */
    public void gamePlayReleased(int x,int y,boolean chatStatus){
        switch(internalState){
            case 9:
                NewBatsmanMenu.getInstance().pointerReleased(x, y);
                break; 
            case 19: 
                if(!dial.checkPointerCollisionForRestriction(x,y)) {
                    batsmanMoevementHelper.pointerReleased(x, y);
                    batsman.pointerReleasedMatsmanMove(x, y);
                }
                break;
            default: { 
                CricketBackground.getInstance().poiterRealesed(x, y);
                if(currentShot.getShotIndex() == 0) {
                    if(!gameButtons.canHandleByTestButtons(x, y) && !dial.pointerReleased(x, y)) {
                        batsman.pointerReleasedMatsmanMove(x, y);
                    }
                }

                break;  
            }                
         
            case 12:
                if (!chatStatus && !fieldDial.pointerReleased(x, y) && !bowlerSideSelect.pointerReleased(x, y)) {
                    selectTipStateAtBowling();
                }
                break;
            // When the pitch-point help is on, a release that the pitch selector accepts clears
            // the flag. The same release then goes straight into the block below, so one tap both
            // confirms the point and moves on to swing selection. In multiplayer, the chat button
            // and side selector get the release first.
            case 13:
              
                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if (!chatStatus && !bowlerSideSelect.pointerReleased(x, y)) {
                        if(enableSelectTipPointHelp){
                            if(bowlerPitchPointSelect.pointerReleased(x, y)) {
                                enableSelectTipPointHelp=false;
                            }
                        }
                        if(!enableSelectTipPointHelp) {
                            if(!fieldDial.pointerReleased(x, y)){
                                bowlerPitchPointSelect.pointerReleased(x, y);
                                selectSwingAtBowling();
                            }
                        }

                    }
                } else {
                    if(enableSelectTipPointHelp){
                        if(bowlerPitchPointSelect.pointerReleased(x, y)) {
                            enableSelectTipPointHelp=false;
                        }
                    }
                    if(!enableSelectTipPointHelp) {
                        if(!fieldDial.pointerReleased(x, y)){
                            bowlerPitchPointSelect.pointerReleased(x, y);
                            selectSwingAtBowling();
                        }
                    }
                }
                break;

            // In FTUE state 16 a release only marks the angle selected and shows the tutorial
            // popup; it does not bowl. In multiplayer, the throw also goes ahead if the angle was
            // already selected or the side selector does not take the tap.
            case 14:
       
                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if (!chatStatus && (getBar().isAngleSelected() || !bowlerSideSelect.pointerPressed(x, y))) {
                        if(FtueManager.getInstance().isFtueOn()) {
                            if(FtueManager.getInstance().getCurrentFtueState()==16) {
                                bar.setAngleSelected(true);
                                FtueManager.getInstance().resetFtuePopup();
                                FtueManager.getInstance().setFtueInputEnable(true);
                                FtueManager.getInstance().setShowingPopup(true);
                                FtueManager.getInstance().saveRms();
                            }else {
                                bowlerPitchPointSelect.sendTip(tipX, tipY);
                                changeStateToBall_Throw();
                            }
                        } else {
                            changeStateToBall_Throw();
                        }
                    }
                } else {
                 
                    if(!bowlerPitchPointSelect.pointerReleased(x, y) && !fieldDial.pointerReleased(x, y)) {

                        if(FtueManager.getInstance().isFtueOn()) {
                            if(FtueManager.getInstance().getCurrentFtueState()==16) {
                                bar.setAngleSelected(true);
                                FtueManager.getInstance().resetFtuePopup();
                                FtueManager.getInstance().setFtueInputEnable(true);
                                FtueManager.getInstance().setShowingPopup(true);
                                FtueManager.getInstance().saveRms();
                            }else {
                                bowlerPitchPointSelect.sendTip(tipX, tipY);
                                changeStateToBall_Throw();
                            }
                        }else {
                            changeStateToBall_Throw();
                        }
                    }
                }
                break;
            case 15:
            
                if (!fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerReleased(x, y);
                }
                break;
            // The perfect button is forwarded as a press only while the current shot index is 0.
            // For any other shot, the keeper animation is set to loop and play moves to state 3.
            case 16:
                if(getGameButtons().canHandleByTestButtons(x, y, ScoreChecker.PERFECT_BUTTON_INDEX)) {
                    if(currentShot.getShotIndex() == 0) {
                        gameButtons.pointerPressed(x, y);
                    }
                    
                    if(currentShot.getShotIndex() != 0) {
                        KeeparManager.keeparAnimLoop = true;
                        setInternalState(3);
                    }
                    
                }
                break;
        }
        onButtonReleased(x, y);
    }

    /**
     * The chat button sees every release first. Its result is passed to gameplay so that a chat
     * tap does not also drive the bowling steps in multiplayer.
     */
    public void pointerReleased(int x, int y) {
        boolean chatStatus = ChatButton.getInstance().chatPointerRelease(x, y);
        switch (worldOfCricketEngineState) {
            case 28:
            	PlayerHudpointerRelease(x, y);
            	 gamePlayReleased(x, y,chatStatus);
                break;
            case 29:
            	onButtonReleased(x, y);
                PauseMenu.getInstance().pointerReleased(x, y);
                break;
            case 30:
                PlayerSelection.getInstance().pointerReleased(x, y);
                break;
            case 31:
            	ObjectiveMenu.getInstance().pointerReleased(x, y);
                break;
                case 32:
            	Multiplayer_ObjectiveMenu.getInstance().pointerReleased(x, y);
                break;

            // States 33, 49 and 50 share the next-bowler menu. The watch-video container gets the
            // release first.
            case 33:
            case 49:
            case 50:
                MenuHandler.getInstance().getWatchVideoContainer().pointerReleased(x, y);
                NextBowlerMenu.getInstance().pointerReleased(x, y);
                break;

            // The result screen depends on the play mode: 2 shows challenges, 0 shows quick play
            // with replay, 3 shows a test match, and any other mode shows the default result menu.
            case 34:
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerReleased(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    ReplayButton.getInstance().PointerRelease(x, y);

                    QuickPlay_ResultMenu.getInstance().pointerReleased(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerReleased(x, y);
                } else {
                    ResultMenu.getInstance().pointerReleased(x, y);
                }
                break;

            case 35:
                VersusScreen.getInstance().pointerReleased(x, y);
                
                break;
            case 36:
                UpgradeMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 37:
                BatsmanOutPopupMenu.getInstance().pointerReleased(x, y);
                
                break;
            case 39:
                BowlerSelection.getInstance().pointerReleased(x, y);
                
                break;
                
            case 40:
                InningResultMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 41:
                WinLooseMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 42:
                Multiplayer_WinLooseMenu.getInstance().pointerReleased(x, y);
                break;
               
            case 43:
                AutoPlayMenu.getInstance().pointerReleased(x, y);
                break;

                
            case 44:
                InAppPurchaseMenu.getInstance().pointerReleased(x, y);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerRelease(x, y);
                break;
                
            case 45:
                AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 46:
                HelpGuide.getInstance().pointerReleased(x, y);
                break;
            
            case 47:
                FollowOnConfirmationMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 48:
                OpponentFollowOnMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 52:
                VersusMultiplayerScreen.getInstance().pointerReleased(x, y);
                break;

            default:
                break;
        }

    }

}

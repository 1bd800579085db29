package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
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

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,  ScoreListener, KeeparListener {
    
    private static int worldOfCricketEngineState;
    public static boolean enableSelectTipPointHelp = false;
    Batsman batsman;
    Tour currentTour;
    private int internalState = 0;
    Dial dial;
    GameButtonManager gameButtons;
    Camera camera;
    BowlerPitchPointSelect bowlerPitchPointSelect;
    FieldDial fieldDial;
    BatsmanMovementHelp batsmanMoevementHelper;
    
    int fieldDragX;
    int fieldDragY;
    
    int fieldDragShiftX;
    int fieldDragShiftY;
    
    BatsmanHittingShots currentShot;
    
    /**
     * Routes a drag to whatever owns the screen in the current engine state. Inner gameplay
     * sub-states are only looked at while the engine state is 28. Every other state passes the
     * drag straight to its menu.
     */
    public void pointerDragged(int x, int y) {
        // The chat button sees every drag first, whatever the state. Only the field-setting
        // sub-states 13, 14 and 15 use its result, to keep the drag from also reaching the dial or
        // the pitch-point selector.
        boolean dragged = ChatButton.getInstance().chatPointerDragged(x, y);
        switch (worldOfCricketEngineState) {
            case 28:{
                // gameplay
                if( WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp() == false && FtueManager.getInstance().isButtonEnable(1) == false && FtueManager.getInstance().isBlockSizeSet() == false && FtueManager.getInstance().getCurrentFtueState() == 8){
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                } else if( WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp() == false && FtueManager.getInstance().isButtonEnable(2) == false && FtueManager.getInstance().isBlockSizeSet() == false && FtueManager.getInstance().getCurrentFtueState() == 9){
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                }
                
                switch (internalState) {
                    case 0:
                    case 1:
                    case 3:
                    case 8:{
                        // Only when the shot index is 0 and no test button claims the point. The
                        // dial gets the first chance, and the striker is moved only if the dial
                        // did not take the drag.
                        if (currentShot.getShotIndex() == 0 && !gameButtons.canHandleByTestButtons(x, y)) {
                            if(! dial.pointerDragged(x, y)) {
                                batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                            }
                        }
                        break;
                    }
                    case 9:{
                        NewBatsmanMenu.getInstance().pointerDragged(x, y);
                        break;
                    }
                    case 13:{
                        if (dragged) {
                            
                        } else if (enableSelectTipPointHelp) {
                            // The static help flag is cleared only once the pitch-point selector
                            // accepts a drag, so the help stays up until the user actually drags
                            // there.
                            if (bowlerPitchPointSelect.pointerDragged(x, y)) {
                                enableSelectTipPointHelp = false;
                            }
                            
                        } else if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                        break;
                    }
                    case 14:
                    case 15:{
                        if (dragged) {
                            
                        } else if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                        
                        break;
                    }
                    case 17: {
                        dial.pointerDragged(x, y);
                        break;
                    }
                    case 19: {
                        // The movement helper and the striker move only when the point misses the
                        // dial's restricted area. Otherwise the drag is ignored.
                        if(!dial.checkPointerCollisionForRestriction(x, y)){
                            batsmanMoevementHelper.pointerDragged(x, y);
                            batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                        }
                        break;
                    }
                    case 21:{
                        // scroll the field map by the drag distance
                        fieldDragShiftX -= x - fieldDragX;
                        fieldDragShiftY -= y - fieldDragY;
                        camera.setX(FielderManager.getInstance().getMapCenterX() + fieldDragShiftX);
                        camera.setY(FielderManager.getInstance().getMapCenterY() + fieldDragShiftY);
                        // Saving the last point makes each event apply only its own step. Without
                        // it, every event would add the whole distance from the first point again.
                        fieldDragX = x;
                        fieldDragY = y;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 29:{
                PauseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 30:{
                PlayerSelection.getInstance().pointerDragged(x, y);
                break;
            }
            case 31:{
                ObjectiveMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 32:{
                Multiplayer_ObjectiveMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 33:{
                // Both the watch-video container and the next-bowler menu get the same drag.
                MenuHandler.getInstance().getWatchVideoContainer().pointerDragged(x, y);
                NextBowlerMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 34:{
                // The play mode picks exactly one result menu: 2, 0 and 3 each return early, and
                // any other mode falls through to ResultMenu. Mode 0 also feeds the replay button
                // before its menu.
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    ReplayButton.getInstance().PointerDragged(x, y);
                    QuickPlay_ResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                ResultMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 35:{
                VersusScreen.getInstance().pointerDragged(x, y);
                break;
            }
            case 36:{
                UpgradeMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 37:{
                BatsmanOutPopupMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 39:{
                BowlerSelection.getInstance().pointerDragged(x, y);
                break;
            }
            case 40:{
                InningResultMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 41:{
                WinLooseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 42:{
                Multiplayer_WinLooseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 43:{
                AutoPlayMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 44:{
                InAppPurchaseMenu.getInstance().pointerDragged(x, y);
                
                // The extra-ball video gets the drag as well as the purchase menu.
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerDragged(x, y);
                break;
            }
            case 45:{
                AllTeamUpgradeMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 46:{
                HelpGuide.getInstance().pointerDragged(x, y);
                break;
            }
            case 47:{
                FollowOnConfirmationMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 48:{
                OpponentFollowOnMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 52:{
                VersusMultiplayerScreen.getInstance().pointerDragged(x, y);
                break;
            }
            default:
                break;
        }
    }
    
    public void setCurrentTour(Tour currentTour) {
        this.currentTour = currentTour;
    }
}

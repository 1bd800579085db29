package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.umpire.Umpire;

/**
 * Gameplay engine that paints each in-match phase according to internalState and listens for
 * animation, button, bowling, score and keeper events.
 */
@SuppressLint("NewApi") public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener ,GAnimListener, ThrowBallListener, ScoreListener, KeeparListener{
    /**
     * Static, so every engine instance reads and writes the same state; 28 and 29 change what the
     * entry and first-ball screens draw.
     */
    private static int worldOfCricketEngineState;
    /**
     * When set, the select-tip-point phase (internal state 13) also draws a help animation over
     * the chosen pitch point.
     */
    public static boolean enableSelectTipPointHelp = false;
    private int currentStumpAnim;
    
    ENAnimationGroup stumpsAnimations;
    
    ENAnimationGroup transitionAnims;

    private double zoomValue;
    private double zoomValueBall;
    
    Point pointPosition;
    
    private int internalState = 0;
    Camera camera;
    boolean isStartTheTransitionAnim;
    boolean transitionBackAnim;
    int transitionAnimId;
    Batsman batsman;
    VelocityBar bar;
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
    BallReflection reflect;
    BatsmanMovementHelp batsmanMoevementHelper;
    
    CricketGrid cameraSwitchGrid;
    CricketGrid cameraSwitchOuterGrid; 
    TimerBox timerBox=new TimerBox();
    CollisionDetector batCollider;
    boolean drawTimerBox=false;
    
    FieldDial fieldDial;
    BowlerPitchPointSelect bowlerPitchPointSelect;
    BowlerSideSelect bowlerSideSelect;
    
    ChallangeWonMessage challangeWonMsg;
    long time;
    BowlerEngine bowlerEngine;
    
    private int tipX;
    private int tipY;
    ENAnimation pitchMarker,pitchMarkerExit;
    ENAnimation pitchMarkerAtBowling;
   ENAnimation pitchInvalidMarkerAtBowling;


    ENAnimation batsmanMoveArrow;

    GAnim leftEntryAnim;
    GAnim rightEntryAnim;
    GAnim leftEntryAnim1;
    GAnim rightEntryAnim1;
    
    
    ENAnimation pitchPointAnimatedArrow;
    
    ENAnimation pitchMarkerEntry;

    int currentFPS;
    private boolean isFirstPhaseOver;

    int playerPositionMapScaledX;
    int playerPositionMapScaledY;

    Tour currentTour;
    
    ScoreBoard scoreBoard;
    Dial dial;


    /**
     * Paints one frame: a per-phase scene chosen by internalState, then overlays that are shared
     * by every phase. Within each case the order of calls is the draw order, so later calls appear
     * on top.
     */
    @SuppressLint("NewApi")
    private void paintGamplay(Canvas c, Paint paintObject) {
        switch (internalState) {
        case 6:
            
            CricketBackground.getInstance().paint(c, paintObject);
            KeeparManager.getInst().paint(c, paintObject);
            paintPlayer(c, paintObject);
            ball.paint(c, 0, 0);
            batCollider.paintC(c, paintObject);
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            dial.paint(c, paintObject, ball);
            drawBolwerInformations(c, paintObject);
            break;

        case 1:
            CricketBackground.getInstance().paint(c, paintObject);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            KeeparManager.getInst().paint(c, paintObject);
            paintDirection(c, paintObject);
            paintPlayer(c, paintObject);
            pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
            bowlerEngine.paint(c, paintObject, currentFPS);
            // The trial bar appears only in multiplayer, while batting, and until an angle has
            // been picked.
            if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                if(getCurrentInning().isBatting() && !bar.isAngleSelected())
                bar.paintTrial(c, paintObject);
            } 
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            bar.paint(c, paintObject);
            dial.paint(c, paintObject, ball);
            drawBolwerInformations(c, paintObject);
            batCollider.paintTopHudCollider(c, paintObject);
            break;
            
      
        // Live-ball phases. State 7 is the zoomed view, and state 16 adds the collider image.
        case 10:
      case 7: 
      case 16: 
      case 3: 
      case 4: 
            // Clears style and colour left on the shared Paint by earlier drawing, so this phase
            // starts from defaults.
            paintObject.reset();
            if(internalState==7)
            {
                // zoomValue is a percentage, so 150 gives a canvas scale of 1.5 around the screen
                // centre.
                float scale = (float) (zoomValue/100);
                long timeC=System.currentTimeMillis();
                Thread.yield();
                CricketBackground.getInstance().scaledPaint(c, paintObject, scale);
                System.out.println("Time: "+(System.currentTimeMillis()-timeC));
                // Saved so that the scale can be undone before the ball and HUD are drawn. Every
                // save here must be matched by the restore guarded by the same state 7 check.
                c.save();
                c.scale(scale, scale, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2);
                // The ball is painted after the restore, so it carries its own scale about the
                // same screen centre instead of using the canvas transform.
                ball.setScaleCenterX(Constants.SCREEN_WIDTH/2);
                ball.setScaleCenterY(Constants.SCREEN_HEIGHT/2);
                ball.setScale((float) zoomValueBall);
            }
            else
            {
                CricketBackground.getInstance().paint(c, paintObject);                
            }
            // Camera offset 0,0 and zoom 100 mean the direction blink is drawn in unscaled screen
            // coordinates.
            paintBlinkDirection(c, paintObject, (int)batsman.getX(), (int)batsman.getY(), 0, 0, 100);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            // p is declared in this case group. Later case labels jump past this initializer, so
            // each of them must assign p before using it.
            PlayingPlayer p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
           
           if( currentTour.getCurrentMatch().getCurrentInning().isBatting())
               batCollider.paint(c, paintObject,p.isLeftHanded());
           KeeparManager.getInst().paint(c, paintObject);
           if(getInternalState()==16)
               batCollider.paintColliderImage(c, paintObject, p.isLeftHanded());
           paintDirection(c, paintObject);
            
           paintPlayer(c, paintObject);
            
            // The pitch marker shows until the ball first touches the ground; after that the exit
            // animation plays at the same point.
            if(ball.getTipCount()==0)
            {
            pitchMarker.setAdditionalOverAllScale(calculatePitchMarkerScale());
                
            pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
            }
            else
            {
                pitchMarkerExit.render(c, tipX,tipY, stumpsAnimations, paintObject,false);  
            }
            // The fielders are drawn with this fill style and semi-transparent blue colour still
            // set on the Paint.
            paintObject.setStyle(Paint.Style.FILL);
            paintObject.setColor(0xaa0000ff);
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            
            bowlerEngine.paint(c, paintObject, currentFPS);
            // Ends the zoom started above, so the ball, grids and HUD below are drawn at normal
            // scale.
            if(internalState==7) {
                c.restore();
            }
            ball.paint(c, 0, 0);
            
            cameraSwitchGrid.paint(c, paintObject);;
            cameraSwitchOuterGrid.paint(c, paintObject);
            // The reflection and bat collider are only relevant before the ball is hit.
            if(ball.isStriked()) {
                cameraSwitchGrid.paint(c, paintObject);
            }
            else {
                reflect.paint(c, paintObject);
                batCollider.paintC(c, paintObject);
            }
            
           
            
            bar.paint(c, paintObject);
            // The batting side gets the batting dial and top collider HUD; the fielding side gets
            // the field dial instead.
            if( currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
              dial.paint(c, paintObject, ball);
              batCollider.paintTopHudCollider(c, paintObject);
            }
            else {
               
                fieldDial.paint(c, paintObject, ball, stumpsAnimations, false);
            }
            drawBolwerInformations(c, paintObject);
            break;
        // States 17, 18 and 19 fall through to the idle scene of state 0. Only state 19 adds the
        // movement helper at the end.
        case 17:
   
        case 18:
            
        case 19:
            //for moving batsman
            
        case 0:
            
              p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
            
            paintObject.setColor(0xffff0000);
            CricketBackground.getInstance().paint(c, paintObject);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            KeeparManager.getInst().paint(c, paintObject);
            paintDirection(c, paintObject);
            
            paintPlayer(c, paintObject);
            
            
            
            // The move-batsman arrow appears only in the first two balls of a batting innings, and
            // never in the player's first match.
            if (getCurrentInning().isBatting() && getCurrentInning().getBallsThrown() < 2) {
                if (FtueManager.getInstance().getMatchesPlayed() > 0) {
                    batsmanMoveArrow.render(c, GameConstants.STUMPS_X - (int) batsman.getDiffOnlyX(),
                            GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT,stumpsAnimations, paintObject,true);
                }
            }
            
              batCollider.paintC(c, paintObject);
              batCollider.paint(c, paintObject,p.isLeftHanded());
              bowlerEngine.paintIdolBowler(c, paintObject,  currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
              FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
              
              dial.paint(c, paintObject, ball);
              // The entry animation for the pitch marker plays first. Once it is over, the static
              // marker is drawn at the same point. Nothing is drawn while pointPosition is null.
              if (pointPosition != null&& pitchMarkerEntry.isAnimOver() == false) {
                  pitchMarkerEntry.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
              }
              else
                  
                if(pointPosition!=null &&pitchMarkerEntry.isAnimOver() ==true)
                  pitchMarker.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
              batCollider.paintTopHudCollider(c, paintObject);
              drawBolwerInformations(c, paintObject);
              // Info for a batsman's first ball is shown only while engine state is 28 and the
              // new-batsman menu is still animating out.
              if(getWorldOfCricketEngineState()==28&&!NewBatsmanMenu.getInstance().isEndAnimationOver()&&getCurrentInning().getCurrentStrikeBatsman().isFirstTimeFacingBall())
                  paintFirstTimeBatsManInfo(c, paintObject);
              
              
              
              if(internalState==19)
                  batsmanMoevementHelper.paint(c, paintObject,batsman);
              break;
            
              
              // Field map phases. Everything here is offset by the camera position.
              case 20:
              case 21:
              case 5: 
                  p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                  int camX=camera.getX();
                  int camY=camera.getY();
                  paintMapScreen(c, paintObject, camX, camY, true);
                  paintBlinkDirection(c, paintObject, playerPositionMapScaledX, playerPositionMapScaledY, camX,camY, GameConstants.ZOOM_VALUE_OF_FIELD);
                  batCollider.paintCollideInformationFieldMode(c, paintObject, camX, camY, FielderManager.getInstance().getMapCenterX(), FielderManager.getInstance().getMapCenterY(),ball.isHittedToBody());
                  paintBorderRope(c, paintObject);
                  // Stumps are drawn on the map only when the "lres" resource directory is in use.
                  if(Resources.getResDirectory().equals("lres"))
                      paintStumps(c, paintObject, camX, camY);
                  // Runners are drawn under the fielders, except during the run start, when they
                  // are drawn on top.
                  if(!RunnerManager.getInst().isInitRun())
                      RunnerManager.getInst().paint(c, paintObject, camX, camY);
                  FielderManager.getInstance().paintFielders(c,paintObject, camX, camY);
                  
                  if(RunnerManager.getInst().isInitRun())
                      RunnerManager.getInst().paint(c, paintObject, camX, camY);
                  RunnerManager.getInst().paintRunnerShaddow(c, paintObject, camX, camY);
                  paintPlayerMap(c, paintObject, camX, camY);
                  ball.paint(c, camX, camY);                 
                  
                  if( currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                      dial.paint(c, paintObject, ball,false);
                    }
                    else {
                       
                        fieldDial.paintDial(c, paintObject, ball);
                    }
                  batCollider.paintTopHudCollider(c, paintObject);
                  
                  Umpire.getInstance().paintUmpire(c, paintObject, camX, camY);
                  
                  // Forward transition animations sit at even indices, transitionAnimId*2; the
                  // matching reverse animation is at the next odd index.
                  if(isStartTheTransitionAnim)
                  transitionAnims.getAnimation(transitionAnimId*2).render(c, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2, transitionAnims, paintObject,false);

                break;

            case 8:
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                CricketBackground.getInstance().paint(c, paintObject);
                CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
                KeeparManager.getInst().paint(c, paintObject);
                paintDirection(c, paintObject);
                paintPlayer(c, paintObject);
                bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
                bar.paintTrial(c, paintObject);
                FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
                bar.paint(c, paintObject);
                dial.paint(c, paintObject, ball);
                drawBolwerInformations(c, paintObject);
                batCollider.paintTopHudCollider(c, paintObject);
                break;
            
            // New-batsman entry. States other than 28 and 29 paint only the top collider HUD.
            case 9: 
                

                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                CricketBackground.getInstance().paint(c, paintObject);

                KeeparManager.getInst().paint(c, paintObject);

                batCollider.paintColliderImage(c, paintObject,p.isLeftHanded());
                
                stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paintObject,false);
                batsman.paintNonStrikeBatsman(c, paintObject);
                FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
                
                bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                boolean isOver=false;
                // engine state 28 plays the entry animation, 29 draws it without updating
                if(getWorldOfCricketEngineState()==28||getWorldOfCricketEngineState()==29)
                {
                // The entry plays in two phases with separate animations for each hand. Only the
                // second phase's animation ends the entry.
                if(p.isLeftHanded())
                {
                    if(isFirstPhaseOver)
                    {
                        // Engine state 28 advances the animation; 29 redraws the current frame
                        // without advancing it.
                        if(getWorldOfCricketEngineState()==28)
                            leftEntryAnim.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            leftEntryAnim.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        
                        isOver=leftEntryAnim.isAnimationOver();
                        
                    }
                    else
                    {
                        
                        
                        if(getWorldOfCricketEngineState()==28)
                            leftEntryAnim1.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            leftEntryAnim1.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                    }
                    
                }
                else
                {
                    
                    
                    
                    if(isFirstPhaseOver)
                    {
                        if(getWorldOfCricketEngineState()==28)
                            rightEntryAnim.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            rightEntryAnim.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        
                        isOver=rightEntryAnim.isAnimationOver();
                    }
                    else
                    {
                        
                        if(getWorldOfCricketEngineState()==28)
                            rightEntryAnim1.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            rightEntryAnim1.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                    }
                }
                // Completion is only detected here during paint, so the switch to the idle phase
                // and the menu's end animation are triggered from this frame.
                if(isOver)
                {
                    
                    p.setFirstTimeFacingBall(false);
                    setInternalState(0);
                    NewBatsmanMenu.getInstance().startEndAnimation();
                   
                    
                    
                    
                }
                batCollider.paintTopHudCollider(c, paintObject);
                
                paintFirstTimeBatsManInfo(c, paintObject);
                
                }
                else
                    batCollider.paintTopHudCollider(c, paintObject);
                
                break;

            case 11: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                break;

            case 12:
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                // The bowler-side selector needs both the current bowler and its object; either
                // may be null.
                if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                    bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                bar.paint(c, paintObject, true);
                break;

            // States 13, 14 and 15 render at pointPosition without a null check, so it must be set
            // before entering them.
            case 13: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                bar.paint(c, paintObject, true);

                // The invalid marker replaces the normal one while the chosen pitch point is
                // rejected.
                if (bowlerPitchPointSelect.isInvalid()) {
                    pitchInvalidMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                }
                else
                    pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                        bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                }
                pitchPointAnimatedArrow.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                
                if(enableSelectTipPointHelp)
                {
                    ENAnimation anim=AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(11);
                    anim.render(c, pointPosition.getX(), pointPosition.getY(), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject,true);
                }
                if(drawTimerBox)
                    timerBox.paint(c, paintObject);
                break;
            case 14: 
                
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                bar.paint(c, paintObject, true);

                pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                bar.paintTrial(c, paintObject);
                // In multiplayer the side selector stays visible only until an angle is chosen.
                if(MultiplayerHandler.getInstance().isInMultiplaerMode()&&!getBar().isAngleSelected()) {
                    if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                        bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                }
                if(drawTimerBox)
                    timerBox.paint(c, paintObject);
                break;

            case 15: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p,false);
                pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                bowlerEngine.paint(c, paintObject, currentFPS);
                bar.paint(c, paintObject, true);
                break;
            default:
                break;
        }
        // Shared overlays for every internal state, drawn after the phase scene so they appear on
        // top.
        scoreBoard.paint(c, paintObject);
        EffectManager.getInst().paint(c, paintObject);
        MsgManager.getInst().paint(c, paintObject);
        
        // Engine state 29 hides the buttons and the multiplayer HUD.
        if(worldOfCricketEngineState != 29) {
            paintButtons(c, paintObject);
            if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                paintPlayerHud(c, paintObject);
            }
        }
        
        // The challenge message receives the milliseconds elapsed since time was set.
        challangeWonMsg.paint(c, paintObject, (System.currentTimeMillis()-time));
        // The reverse transition keeps playing over later frames and clears its own flag once the
        // animation is over.
        if(transitionBackAnim)
        {
            transitionAnims.getAnimation(transitionAnimId*2+1).render(c, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2, transitionAnims, paintObject,false);
            if(transitionAnims.getAnimation(transitionAnimId*2+1).isAnimOver()) {
                transitionBackAnim=false;
            }
        }
            
    }
   
}

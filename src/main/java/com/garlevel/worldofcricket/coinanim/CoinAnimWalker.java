/*
 * Animates one coin that first rises along a parabolic arc from its start point, then flies in a
 * straight line to the wallet's coin position once the arc reaches its half. A caller runs init,
 * then calls update and paint each frame. When the line ends, update asks WalletHud to rescale its
 * coin and marks the walker complete, after which paintFinal draws the coin at the wallet
 * position. The owner sets lastPainted after that final paint so it can drop the walker.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class CoinAnimWalker {
    private boolean isMoveTowardDest =false;
   
    private LineWalker lineWalker=new LineWalker();
   

    ProjectileMotion path=new ProjectileMotion();
    private  int x,y;
    
    private int parabolicSpeed;
    private int speed;
    
    private GAnim anim  ;
    private int parabolicPathHeight=Util.getScaleValue(50, Constants.yScale);

   
    private boolean isreachedToDest;

	private boolean isLastPainted = false;
    
    public void setLastPainted(boolean isLastPainted) {
		this.isLastPainted =isLastPainted ;
	}

	
	
	public boolean isLastPainted() {
		return isLastPainted;
	}



	
/**
 * Non-positive speeds fall back to scaled defaults of 10 for the arc and 8 for the line. The line
 * walker's max time is 500 only when the canvas state is 3 and the engine state is 34; otherwise
 * it is 800.
 */
public void init(int initialX, int initialY,int theta,GTantra tantra,  int intialSpeed, int walkerSpeed) 
  {
	if (intialSpeed <= 0) {
		intialSpeed = Util.getScaleValue(10, Constants.yScale);
	}
	if (walkerSpeed <= 0) {
		walkerSpeed = Util.getScaleValue(8, Constants.yScale);
	}

	if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 34) {
			lineWalker.setMaxTime(500);
		} else {
			lineWalker.setMaxTime(800);
		}
	} 
	
	else {
		lineWalker.setMaxTime(800);
	}

	
	
    path.initFromHeight( initialX,  initialY,parabolicPathHeight,theta);

    parabolicSpeed=intialSpeed;
    
    // The lres and mres resource folders add 12 scaled units to the arc speed.
    if (Resources.getResDirectory().equals("lres")
			|| Resources.getResDirectory().equals("mres")) {
		parabolicSpeed += Util.getScaleValue(12, Constants.yScale);
	}

    path.setUpdateSpeed( parabolicSpeed);
    
    // One step is taken here, so the first painted position is already one step along the arc.
    path.update();
    
    x=(int)path.getX();
    
    speed=walkerSpeed;
    y=(int)path.getY();
   

    anim  =new GAnim(GGHandler.COIN_GG,0);
    isreachedToDest=false;
    
    
    isMoveTowardDest=false;
    
    
  }

  
  public void paint(Canvas c, Paint paintObject)
  {
	anim.render(c, x, y, 0,true, paintObject);
    
  }

  public void paintFinal(Canvas c, Paint paintObject)
  {
	  anim.render(c, WalletHud.getInstance().getActualCoinX() ,WalletHud.getInstance().getActualCoinY(), 0,true, paintObject);
  }

  public void update()
  {
    if(!isreachedToDest)
	{
	  if(!isMoveTowardDest){
	    if(!path.isOnHalf())
	    {
		      path.update();
		      x=(int)path.getX();     
		      y=(int)path.getY();
	    }
	    else
		{
		    // after the arc's peak, fly straight to the wallet coin
		    isMoveTowardDest=true;
            
		    // The line starts from the arc's current point and takes its first step in this same
		    // update, so no frame is spent standing still.
		    lineWalker.init( this.x, this.y, WalletHud.getInstance().getActualCoinX(), WalletHud.getInstance().getActualCoinY());
		    lineWalker.update(speed);  
		      x=lineWalker.getX();
		      y=lineWalker.getY();
		  }
      }
      else{
    	  
      	  if(!lineWalker.isOver())
      	  {
      		  lineWalker.update(speed);  
      		  x=lineWalker.getX();
            y=lineWalker.getY();
          }
      	  // This is checked again after the step, so completion is flagged on the same update in
      	  // which the line ends.
      	  if(lineWalker.isOver()){
      		  WalletHud.getInstance().setRescaleCoin(true);
      		  isreachedToDest =true;
      	  }

          
      }
	}
  }

  public boolean isEffectComplete(){
	  return isreachedToDest;
	  
  }
/**
 * Delegates to the line walker, so it tracks only the straight leg, not the arc.
 */
public boolean isEffectGoingToComplete() {
	return lineWalker.isGoingToOver();
}
}

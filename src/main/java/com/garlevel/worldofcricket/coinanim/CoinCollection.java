/*
 * Shows one coin reward. A coin icon with the amount follows the vertical part of a line from a
 * kill point toward the wallet coin position, while a CoinColletionEffect burst of flying coins
 * plays at the same point. addCoinEffect builds a collection, attaches the burst, hands it to
 * WalletHud and plays sound 13. Each update then steps the burst by elapsed time and the label by
 * a fixed speed. isEffectOver becomes true once the line has ended and the finished burst has set
 * the collected flag.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class CoinCollection {

	private int lastX; 
	private int lastY;
	private int currentX;
	private int initialX;
	private int initialY;
    private int currentY;
    private int rewardAmount;

    
    LineWalker line=new LineWalker();
   
    private boolean isCoinCollected =false;
    
    CoinColletionEffect blastEffectRef=null;

    GAnim  anim = new  GAnim(GGHandler.COIN_GG, 0);
    private int coinWidth=GGHandler.COIN_GG.getFrameWidth(0);
    private boolean isAdded=false;
    
    public CoinCollection( ) {
		   	
	}
	public CoinCollection(int rewardAmount) {
		   	  setRewardAmount(rewardAmount);
	}

	public void setIsAdded(boolean isAdded) {
		this.isAdded =isAdded;
	}

	public boolean isadded()
	{
		return isAdded;
	}
	public static  CoinColletionEffect makeBlastOfType(int x,int y) 
	{
 
		CoinColletionEffect blastEffectRef = new CoinColletionEffect();
		blastEffectRef.init(x,y);

		return blastEffectRef;
	}

	
	/**
	 * Blast timing for this collection. Each addCoinEffect call sets it for the new collection only.
	 */
	float count=0;
	long holdTime;
	public static void addCoinEffect(int killedX,int killedY ,int money)
	{
		CoinCollection collection = new CoinCollection(money);
		collection.init(killedX,killedY,WalletHud.getInstance().getActualCoinX(), WalletHud.getInstance().getActualCoinY());
		collection.initBlast(makeBlastOfType(killedX ,killedY));
		  WalletHud.getInstance().addCoinEffect(collection);
		  // holdTime and count are set after the burst is attached, so the first update measures
		  // elapsed time from here.
		  collection.holdTime=System.currentTimeMillis();
		  collection.count=0;
		  
		  SoundManager.getInstance().playSound(13);
	}
  public void init(int initialX, int initialY, int finalX, int finalY)
  {
	  this.initialX=initialX;
	  this.initialY=initialY;
	  this.lastX=finalX;
	  this.lastY=finalY;
	  setIsCoinCollected(false);  
      line.init(this.initialX,this.initialY,this.lastX,this.lastY);
      
      // Same max-time choice as in CoinAnimWalker: 500 only for canvas state 3 with engine state
      // 34, otherwise 800.
      if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
    	if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 34){
    		line.setMaxTime(500);
    	}else{
    		line.setMaxTime(800);
    	}
		}
      else{
    	  line.setMaxTime(800);
      }
      currentX=line.getX();
      currentY = line.getY();
  }
  public void initBlast(CoinColletionEffect blastEffectRef)
  {
    this.blastEffectRef=blastEffectRef;
  }

  public void paint(Canvas g, Paint paintObject)
  {
    
    
   if(blastEffectRef!=null){
     blastEffectRef.paint(g, paintObject);
   }
   // When rewardAmount is 0 the label shows AdsConstants.REWARD_COINS instead. The coin is centred
   // half a coin width right of currentX and half a text height below currentY, and the amount is
   // drawn to its right.
   if(!line.isOver())
   {
		Constants.ARIAL_B.setColor(32);
		if(rewardAmount != 0){
		    anim.render(g, currentX+(coinWidth>>1) , currentY+(Constants.ARIAL_B.getStringHeight(rewardAmount+"")>>1), 0,true, paintObject);
		    Constants.ARIAL_B.drawString(g, ""+rewardAmount, currentX+coinWidth, currentY, 0, paintObject);
			
		}else{
			anim.render(g, currentX+(coinWidth>>1) , currentY+(Constants.ARIAL_B.getStringHeight(AdsConstants.REWARD_COINS+"")>>1), 0,true, paintObject);
		    Constants.ARIAL_B.drawString(g, ""+AdsConstants.REWARD_COINS, currentX+coinWidth, currentY, 0, paintObject);
		}
      
   }
    
  }
  
  
  
  public CoinColletionEffect getBlastEffectRef() {
	return blastEffectRef;
}

  /**
   * Milliseconds per burst step.
   */
  long maxHoldTime=50;
  public void update()
  {
	if(blastEffectRef!=null){
		// advance the blast once per maxHoldTime ms elapsed
		count+=(float)(System.currentTimeMillis()-holdTime)/(float)maxHoldTime;
		// Steps are rounded up and the extra is carried as a negative count. For example, 120 ms
		// gives 2.4, so three steps run and count becomes -0.6, which the next frame's elapsed
		// time pays back.
		int tempCount = (int)Math.ceil(count);
		
		for (int i = 0; i < tempCount; i++) {
			blastEffectRef.update();
			
		}
		count-=(float)tempCount;
		holdTime=System.currentTimeMillis();
	}
   if(!line.isOver())
   {
     line.update(Constants.COIN_UP_MOVE_SPEED);
       // Only Y follows the line; currentX stays at the value init took from the line's start.
       currentY=line.getY() ;
     
   }
   if(line.isOver()){
	   // The collected flag is set only when a burst existed and has finished. The burst is then
	   // dropped, so the timed stepping above stops.
	   if((blastEffectRef != null && blastEffectRef.isEffectOver()) || (blastEffectRef == null)){
		   
		   if(blastEffectRef!=null)
			   setIsCoinCollected(true);
	     blastEffectRef =null;
	     
	   }
   }
   
  }

  public boolean isEffectOver()
  {
		return line.isOver() && isCoinCollected;
  }
public int getRewardAmount() {
	return rewardAmount;
}
public void setRewardAmount(int rewardAmount) {
	this.rewardAmount = rewardAmount;
}
public boolean isCoinCollected() {
	return isCoinCollected;
}
public void setIsCoinCollected(boolean isCoinCollected) {
	this.isCoinCollected = isCoinCollected;
}
}

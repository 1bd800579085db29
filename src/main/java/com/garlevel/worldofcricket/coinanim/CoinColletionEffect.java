/*
 * Spawns a small burst of CoinAnimWalker coins from one point and keeps each coin until it has
 * reached the wallet and been drawn there once. init adds the first coin; each update adds one
 * more until four more exist, then steps and removes coins. The burst is over when the vector is
 * empty.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.util.Vector;

public class CoinColletionEffect {
	Vector<CoinAnimWalker> coinVector = new Vector<CoinAnimWalker>();
    int coinGenerateTimer=0;
 int coinGenerateTime;
 /**
  * counter and angleCounter are static, so all effects share them, and init resets both.
  */
 static int counter=0;

	static int angleCounter=0;

	private  static int LINE_WALER_SPEED=Util.getScaleValue(15, Constants.yScale);
	     
	private static int PARABOLIC_PATH_SPEED=Util.getScaleValue(20, Constants.yScale);
	  
	  int coinCounts;
	 int initX;
	 int initY;
  private int angle[]={65 ,75 ,85,95,105,115 };
		    
    public CoinColletionEffect() 
  	{
	     	 
  	}
 
    public void init(int centerX,int centerY){
	    this.initX = centerX;
	    this.initY=centerY;
	    coinGenerateTime = 4;
	    counter=0;
        angleCounter=0;
	    CoinAnimWalker effct = new CoinAnimWalker();             
	    effct.init(initX, initY, this.angle[angleCounter], GGHandler.COIN_GG,PARABOLIC_PATH_SPEED,LINE_WALER_SPEED);
	    angleCounter=angleCounter+2;
	    coinVector.add(effct);
    }
    	
    
     public Vector<CoinAnimWalker> getCoinVector() {
		return coinVector;
      }  
    	 
    public void paint(Canvas c, Paint paintObject)
    {
    	// A finished coin is drawn at the wallet with the big coin and sound 18, then flagged so
    	// that update can remove it.
    	for(int i = 0;i<coinVector.size();i++)
		{
			CoinAnimWalker effct = (CoinAnimWalker)coinVector.elementAt(i);
                        if(effct.isEffectComplete()){
                        	 SoundManager.getInstance().playSound(18);
                        effct.paintFinal(c,paintObject);
                        WalletHud.getInstance().paintBigCoin(c, paintObject);
                        effct.setLastPainted(true);
                        }else{
			effct.paint(c,paintObject);
		}
    }
    }
    
	public void update()
	{
		 // spawn one coin per update until coinGenerateTime coins exist, alternating angle steps
		 if(coinGenerateTimer<coinGenerateTime){
			 coinGenerateTimer++;
			 // counter toggles between 1 and 0, which makes the angle index step by 1, then by 2.
			 // After init the spawned angles are 85, 95 and 115, then the index wraps at 6 and
			 // gives 65. Each later coin gets a slower arc and a faster line, changed by 2 for
			 // every coin already present.
			 counter =   Math.abs(counter-1);
			 CoinAnimWalker effct = new CoinAnimWalker(); 
			 if(angleCounter>=angle.length){
					angleCounter =0;
			 }
			 effct.init(initX, initY, this.angle[angleCounter], GGHandler.COIN_GG,Math.abs(PARABOLIC_PATH_SPEED-coinVector.size()*2),Math.abs(LINE_WALER_SPEED+coinVector.size()*2 ));    
			 if(counter==0){
					angleCounter=angleCounter+2;
				}else{
					angleCounter = angleCounter +1;
				}
			 coinVector.add(effct);
        }
		// Walking backwards keeps removeElementAt from skipping the next element.
		for(int i = coinVector.size()-1;i>=0;i--)
		{
			CoinAnimWalker effct = (CoinAnimWalker)coinVector.elementAt(i);
			if(!effct.isLastPainted()){
			effct.update();
			}
			if(effct.isEffectComplete() && effct.isLastPainted()){
				coinVector.removeElementAt(i);
			}
		}
	}
		
	public boolean isEffectOver()
	{
		return coinVector.isEmpty() ;
	}

	
    
}

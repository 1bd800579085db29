/*
 * Holds the player's coin balance as a lazily created singleton that starts at DEFAULT_COINS. Each
 * change through addCoins or deductCoins is written straight to GlobalStorage under the
 * APPOON_COINS key, and loadRMS reads it back. The stored figure is a scaled form of the balance,
 * not the balance itself.
 */
package com.garlevel.worldofcricket.wallet;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

public class Wallet {
	
	static Wallet instance;
	private Wallet() {
		reset();
	}
	
	void reset() {

		this.totalCoins = DEFAULT_COINS;
	}

	public static final int DEFAULT_COINS = 100;
	public static String APPOON_COINS="APPOON_COINS"; 
	int totalCoins;
	
	public void loadRMS(){
		// If nothing is stored yet the balance falls back to DEFAULT_COINS. A stored value is cast
		// to Integer, so it must have been saved as one.
		Object object= GlobalStorage.getInstance().getValue(APPOON_COINS);
		if(object!=null){
			
			Integer integer=(Integer)object;
			
			// This reverses the save scaling with integer arithmetic: a stored 20 gives (20*10)/2
			// = 100.
			totalCoins=((integer*10)/2);
			
		}else{
			
			totalCoins=DEFAULT_COINS;
		}
		
	}
	
	
	public void saveRMS(){
		
		// Integer division scales the balance down: 100 coins are saved as 20, while 107 saves as
		// 21 and reloads as 105.
		Integer integer=(totalCoins*2)/10;
		GlobalStorage.getInstance().addValue(APPOON_COINS, integer);
		
	}
	
	
	public void addCoins(int coin) {
		totalCoins+=coin;
		saveRMS();
	}
	
	public void deductCoins(int coin) {
		totalCoins-=coin;
		// The balance is clamped at zero, so deducting 30 from 20 leaves 0, not -10.
		if(totalCoins<0){
			totalCoins=0;
		}
		saveRMS();
	}

	public int getTotalCoins() {
		return totalCoins;
	}

	public static Wallet getInstance() {
		if(instance==null){
			instance=new Wallet();
		}
		return instance;
	}
	
	
	

	
	
}

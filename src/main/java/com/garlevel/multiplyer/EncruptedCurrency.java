/*
 * Stores an int as four byte parts, each kept in data multiplied by its own factor (2, 3, 6, 7).
 * getValue divides the parts back and rejoins the bytes through Util. addValue reads the current
 * value, adds to it and splits the sum again. setValue zeroes the parts first, so it is a plain
 * add onto zero.
 */
package com.garlevel.multiplyer;

import com.garlevel.miniframework.Util;

public class EncruptedCurrency {

	int id;
	boolean init =  false;
	public EncruptedCurrency(int valueToSet, int id) {
		this.id = id;
		setValue(valueToSet);
		getValue();
		
	}
	
	public int getId() {
		return id;
	}
	
	public void setInit(boolean init) {
		this.init = init;
	}
	
	public boolean isInit() {
		return init;
	}
	
	public int[] data = new int[4];
	public byte[] dataBytes = new byte[4]; 
   	
   	public void setValue(int valueToSet) {
   		data[0] = 0;
   		data[1] = 0;
   		data[2] = 0;
   		data[3] = 0;
   		
   		addValue(valueToSet);
   	}
   	
   	public int getValue() {
   		// Each division is exact because addValue stored the byte times the same factor; for
   		// example, byte -5 is stored as -10 and read back as -5.
   		dataBytes[0] = (byte)(data[0]/2);
   		dataBytes[1] = (byte)(data[1]/3);
   		dataBytes[2] = (byte)(data[2]/6);
   		dataBytes[3] = (byte)(data[3]/7);
   		
   		return Util.byteToint(dataBytes, 4);
   	}
   	
   	public void addValue(int sum) {
   		byte[] dataBytes = Util.intToBytes(getValue()+sum, 4);
		
		data[0] = dataBytes[0]*2;
		data[1] = dataBytes[1]*3;
		data[2] = dataBytes[2]*6;
		data[3] = dataBytes[3]*7;
   	}
	
}

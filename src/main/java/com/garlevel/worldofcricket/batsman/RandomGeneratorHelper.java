/*
 * Draws the numbers 0 to 99 without repeats and refills the list once all 100 are used. As a
 * result, isProbability(per) is true for exactly per draws in each full block of 100.
 */
package com.garlevel.worldofcricket.batsman;

import java.util.ArrayList;

public class RandomGeneratorHelper {
    int size;
    int SIZE = 100;
    ArrayList<Integer> list = new ArrayList<Integer>(SIZE);
    
    public int getNextRandomNumber() {
	if (list.size() == 0) {
	    for (int i = 0; i < SIZE; i++) {
		list.add(i);
	    }
	}
	int index = WorldOfCricketProjectHelper.getRandomNumber(0, list.size());
	int temp = list.get(index);
	list.remove(index);
	return temp;
    }
    
    public boolean isProbability(int per) {
	int nextRandomNumber = getNextRandomNumber();
	
	return nextRandomNumber < per;
    }
    
}

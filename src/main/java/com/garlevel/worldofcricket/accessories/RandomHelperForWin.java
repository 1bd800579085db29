/*
 * A lazily created singleton hands out 0 to 9 in random order without repeats, refilling the pool
 * only once all ten are drawn. isProbability(per) is true when the draw is below per, so per 3 is
 * true for three draws in each full cycle.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public class RandomHelperForWin {
	static RandomHelperForWin instance;
	int size;

	int SIZE = 10;

	ArrayList<Integer> list;

	private RandomHelperForWin() {
		list = new ArrayList<Integer>(SIZE);
	}

	public static RandomHelperForWin getInstance() {
		if (instance == null) {
			instance = new RandomHelperForWin();
		}
		return instance;
	}

	public int getNextRandomNumber() {
		if (list.size() == 0) {
			for (int i = 0; i < SIZE; i++) {
				list.add(i);
			}
		}
		int index = WorldOfCricketProjectHelper.getRandomNumber(0, list.size());
		int valueAtIndex = list.get(index);
		list.remove(index);
		return valueAtIndex;
	}

	public boolean isProbability(int per) {
		return (getNextRandomNumber() < per);
	}

}

/*
 * Holds a list of UpgradeSkill entries together with one percentage increase and one cost, each
 * readable and writable through plain accessors.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.players.Player;

import java.util.ArrayList;

public class UpgradeDetails {

	ArrayList<UpgradeSkill> list = new ArrayList<UpgradeSkill>();

	public void printUpgradeDetails(Player player) {
		for (int i = 0; i < list.size(); i++) {

		}

	}

	/**
	 * Returns the live list itself, so adding to the result changes this object.
	 */
	public ArrayList<UpgradeSkill> getList() {
		return list;
	}

	private int perToIncr;

	private int cost;

	public int getPerToIncr() {
		return perToIncr;
	}

	public void setPerToIncr(int perToIncr) {
		this.perToIncr = perToIncr;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

}

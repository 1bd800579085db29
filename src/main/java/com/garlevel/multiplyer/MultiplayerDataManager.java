/*
 * Lazily created single instance that maps a delivery number to its MultiplayerData, creating a
 * record on first lookup. getCurrentData looks up the record for the static syncDelivery counter,
 * which incrSyncDelivery advances. reset empties the map and sets the counter back to 0.
 */
package com.garlevel.multiplyer;

import java.util.Hashtable;

public class MultiplayerDataManager {

	static MultiplayerDataManager inst;
	private static int syncDelivery = 0;
	
	private MultiplayerDataManager() {
		
	}
	
	Hashtable<Integer,MultiplayerData> table = new Hashtable<Integer,MultiplayerData>();
	
	public void reset()
	{
		table.clear();
		syncDelivery = 0;
	}
	
	public static MultiplayerDataManager getInstance() {
		if(null == inst) {
			inst = new MultiplayerDataManager();
		}
		
		return inst;
	}
	
	public void incrSyncDelivery() {
		syncDelivery++;
	}
	
	public static int getSyncDelivery() {
		return syncDelivery;
	}
	public static void setSyncDelivery(int syncDelivery) {
		MultiplayerDataManager.syncDelivery = syncDelivery;
	}
	
	public MultiplayerData getCurrentData() {
		MultiplayerData data = getData(syncDelivery);
		
		return data;
	}
	
	/**
	 * The parameter shadows the static field, so this looks up the given number, not the current
	 * delivery.
	 */
	public MultiplayerData getData(int syncDelivery) {
		MultiplayerData data = table.get(syncDelivery);
		
		if(null == data)
		{
			data = new MultiplayerData();
			table.put(syncDelivery, data);
		}
		
		return data;
	}
	
}

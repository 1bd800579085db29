/*
 * Packet holding an int id and a string payload, plus a separate outgoing string. Static state
 * shared by every packet holds an id counter and the last sent and read ids. reset restores those
 * to 0, -1 and -1.
 */
package com.garlevel.multiplyer;

public class Packets {

	 static private int idGenerator = 0;
	 public static int lastSentId = -1 ;
	 public static int lastReadId = -1 ;

	 public int id ;
	 public String data ;
	 String dataToSend ;
	 
     public Packets(int id,String data) {
		this.id = id;
	this.data = data;
	}
     

     public void setDataToSend(String dataToSend) {
		this.dataToSend = dataToSend;
	}
     
     public String getDataToSend() {
		return dataToSend;
	}
     public static int getIdGenerator() {	
		return idGenerator;
	}
     
     public static void reset()
     {
    	 idGenerator = 0;
    	 lastSentId = -1 ;
    	 lastReadId = -1 ;
     }
	
	public static int generateNextId() {
		// Post-increment, so the first call after reset returns 0, then 1, and so on.
		return idGenerator++;
	}
	public int getId() {
		return id;
	}
	public String getData() {
		return data;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setData(String data) {
		this.data = data;
	}
}

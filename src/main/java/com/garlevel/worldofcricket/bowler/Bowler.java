/*
 * Holds a bowler's deliveries and picks each next one by a weighted draw without replacement.
 * reset gives every delivery a quota of ceil(18 * chances / 100) balls, and generateNextDelivery
 * draws against the remaining quotas, spending one ball of the chosen delivery until the pool
 * empties and is refilled. getCurrentDelivey returns the latest pick. serialize and deserialize
 * write and read the deliveries and counters in one fixed order, which both must keep in step.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Bowler implements Serilizable{

	public static final int SLOW_BOWLER = 0;
	public static final int FAST_BOWLER = 1;
	public static final int NA_BOWLER =  2;

	public static final int SPINER_LEG = 0;
	public static final int SPINER_OFF = 1;
	public static final int SPINER_NA =  2;

	public static final int BOWLER_DIRECTION_RIGHT_1 = 1;
	public static final int BOWLER_DIRECTION_RIGHT_2 = 3;
	public static final int BOWLER_DIRECTION_LEFT_1 = 0;
	public static final int BOWLER_DIRECTION_LEFT_2 = 2;
	
	/**
	 * Pool size per refill: a delivery with 25% chance gets ceil(4.5) = 5 balls; rounding up lets
	 * the pool exceed 18.
	 */
	private static final double RANDOM_BACKET_SIZE = 18; 

	
	ArrayList<Delivery> deliveries = new ArrayList<Delivery>();
	/**
	 * Index into deliveries of the latest pick; 0 until the first draw.
	 */
	private int currentDelivey = 0;
	
	/**
	 * Balls left in the current pool; zero makes the next draw refill it first.
	 */
	int totalDeliveies = 0;

	private int bowlerType = -1;
	private boolean flipSide = false;
	private boolean leftHanded=false;
	int id = 0;
	
	public Bowler() {
		
	}
	public Bowler(int id) {
		
	}
	
	public boolean isleftHanded() {
		return leftHanded;
	}
	public void setleftHanded(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}
	
	/**
	 * Also calls setParentBowler(this) on every delivery already held.
	 */
	public void setBowlerType(int bowlerType) {
		this.bowlerType = bowlerType;
		for (Delivery str : deliveries) {
			str.setParentBowler(this);
		}
	}

	public boolean isFlipSide() {
		return flipSide;
	}

	public void setFlipSide(boolean flipSide) {
	}
	public void setFlipSideO(boolean flipSide) {	
		this.flipSide = flipSide;
	}

	public ArrayList<Delivery> getDeliveries() {
		return deliveries;
	}


	public int getBowlerType() {
		return bowlerType;
	}

	/**
	 * Maps NA_BOWLER to SLOW_BOWLER; -1 (type never set) is returned unchanged.
	 */
	public int getBowlerTypeSafe() {
		if(bowlerType == NA_BOWLER) {
			return SLOW_BOWLER;
		}
		return bowlerType;
	}
	
	public void generateNextDelivery(){
		
		if(totalDeliveies==0){
			reset();
		}
		
		// targetBall is in 0..totalDeliveies-1, a slot in the concatenated quotas.
		int targetBall=WorldOfCricketProjectHelper.getRandomNumber(0, totalDeliveies);
		
		// weighted pick: each delivery owns a range of its remaining counted balls
		int sumTable = 0;
		for (int i = 0; i < deliveries.size( ); i++) {
			// Quotas 5, 9, 4 with targetBall 7: 7 < 5 fails and the sum becomes 5, then 7 < 14
			// picks index 1, whose quota drops to 8.
			if ( targetBall < deliveries.get( i ).getCountedBalls() + sumTable ) {
				deliveries.get( i ).setCountedBalls( deliveries.get( i ).getCountedBalls() - 1 );
				
				this.currentDelivey = i;
				
				break;
			} else {
				sumTable += deliveries.get( i ).getCountedBalls();
			}
		}
		
		totalDeliveies--;
		
	}
	/**
	 * get throws when deliveries is empty, so a delivery list must be present before painting or
	 * grid picks.
	 */
	public Delivery getCurrentDelivey() {
		return deliveries.get(currentDelivey);
	}
	
	public void reset(){
		totalDeliveies = 0;
		
		for (Delivery del: deliveries) {
			del.setCountedBalls( (int) Math.ceil(RANDOM_BACKET_SIZE * del.getChances( ) / 100f));
			totalDeliveies += del.getCountedBalls( );
		}
	}
	
	@Override
	public int getClassCode() {
		return 107;
	}

	@Override
	public byte[] serialize() throws Exception {
		
		ByteArrayOutputStream bos= new ByteArrayOutputStream();
		
		// Order must match deserialize: deliveries, id, currentDelivey, totalDeliveies, bowlerType
		// as a signed int so -1 survives, then flipSide.
		Serilize.serialize(deliveries,bos);

		Util.writeInt( bos,id,4 );

		Util.writeInt( bos,currentDelivey,4 );
		Util.writeInt( bos,totalDeliveies,4 );
		Util.writeSignedInt( bos,bowlerType,4 );
		Util.writeBoolean(bos, flipSide );

		
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		
		// The list is rebuilt and re-linked to this bowler first, then the counters are read in
		// the order serialize wrote them.
		deliveries= (ArrayList<Delivery>) Serilize.deserialize( bis,CricketSerilize.getInstance( ) );
        
        for(Delivery str : deliveries){
        	str.setParentBowler(this);
		}
		
		id = Util.readInt( bis,4 );
		
		currentDelivey = Util.readInt( bis,4 ); 
		totalDeliveies = Util.readInt( bis,4 );
		bowlerType = Util.readSignedInt( bis,4 );
		flipSide = Util.readBoolean(bis);
	
		return bis;
	}

	
}

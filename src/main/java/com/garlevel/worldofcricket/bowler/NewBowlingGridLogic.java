/*
 * Picks the grid cell that a spin delivery lands on. A lazily created single instance fills eight
 * Bowler tables, one for each mix of batsman hand, off or leg spin, and bowling side, each holding
 * three Deliveries of candidate cells. getCalculatedGridIndex keeps asking getCalculatedGridIndexO
 * for a cell until the cell differs from the last two accepted ones, then records it.
 * getCalculatedGridIndexO chooses the spin and the table, lets that Bowler pick its next Delivery,
 * and returns a random cell from it, leaving a leg-spin flag that isTakenLeg reports.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;
import java.util.Iterator;

public class NewBowlingGridLogic {

  private static NewBowlingGridLogic inst;

  /**
   * Creating the instance and filling it happen together here, and resetBowlingGrids is private
   * and called nowhere else. The tables are therefore filled once; a second call would append
   * another three Deliveries to each table.
   */
  public static NewBowlingGridLogic getInst() {
    if (inst == null) {
      inst = new NewBowlingGridLogic();
      inst.resetBowlingGrids();
    }
    return inst;
  }

  RandomGeneratorHelper randomGeneratorHelper = new RandomGeneratorHelper();
  Bowler left_off_leftside = new Bowler();
  Bowler left_off_rightside = new Bowler();
  Bowler left_leg_leftside = new Bowler();
  Bowler left_leg_rightside = new Bowler();

  Bowler right_off_leftside = new Bowler();
  Bowler right_off_rightside = new Bowler();
  Bowler right_leg_leftside = new Bowler();
  Bowler right_leg_rightside = new Bowler();

  /**
   * These are the weights passed as each Delivery's last argument, and they sum to 100 (60 + 35 +
   * 5).
   */
  int GOOD_PER = 60;
  int OK_PER = 35;
  int WIDE_PER = 5;
  private boolean isTakenLeg = false;

  /**
   * Each table receives three Deliveries in the order GOOD, OK, WIDE, each carrying its candidate
   * cells and a weight. The remaining constructor arguments are zero or null for every entry.
   */
  private void resetBowlingGrids() {
    left_off_leftside.getDeliveries().add(new Delivery(new int[] { 1, 2, 5, 6, 7, 10, 11, 15, 16 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    left_off_leftside.getDeliveries().add(new Delivery(new int[] { 20, 12, 8, 3 }, 0, 0, 0f, 0, 0, null, OK_PER));
    left_off_leftside.getDeliveries().add(new Delivery(new int[] { 8, 12, 20, 21 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    left_off_rightside.getDeliveries().add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8, 11, 12 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    left_off_rightside.getDeliveries().add(new Delivery(new int[] { 17, 22, 13 }, 0, 0, 0f, 0, 0, null, OK_PER));
    left_off_rightside.getDeliveries().add(new Delivery(new int[] { 0, 5, 23, 18, 21, 16 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    left_leg_leftside.getDeliveries().add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8, 12 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    left_leg_leftside.getDeliveries().add(new Delivery(new int[] { 11, 17, 21 }, 0, 0, 0f, 0, 0, null, OK_PER));
    left_leg_leftside.getDeliveries().add(new Delivery(new int[] { 22, 13,4, 16 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    left_leg_rightside.getDeliveries().add(new Delivery(new int[] { 1, 2, 3, 7, 8, 12, 13, 18 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    left_leg_rightside.getDeliveries().add(new Delivery(new int[] { 23, 24 }, 0, 0, 0f, 0, 0, null, OK_PER));
    left_leg_rightside.getDeliveries().add(new Delivery(new int[] { 0, 24, 19, 14, 9, 4 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    right_off_leftside.getDeliveries().add(new Delivery(new int[] { 1, 2, 3, 6, 7, 11 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    right_off_leftside.getDeliveries().add(new Delivery(new int[] { 10, 15, 20, 21, 12, 8, 15 }, 0, 0, 0f, 0, 0, null, OK_PER));
    right_off_leftside.getDeliveries().add(new Delivery(new int[] { 13, 22, 0, 5, 10 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    right_off_rightside.getDeliveries().add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8, 11, 12, 13 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    right_off_rightside.getDeliveries().add(new Delivery(new int[] { 17, 18, 22, 18 }, 0, 0, 0f, 0, 0, null, OK_PER));
    right_off_rightside.getDeliveries().add(new Delivery(new int[] { 0, 5, 23 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    right_leg_leftside.getDeliveries().add(new Delivery(new int[] { 2, 3, 7, 8, 12, 17 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    right_leg_leftside.getDeliveries().add(new Delivery(new int[] { 1, 22, 13 }, 0, 0, 0f, 0, 0, null, OK_PER));
    right_leg_leftside.getDeliveries().add(new Delivery(new int[] { 21, 16, 18,6 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

    right_leg_rightside.getDeliveries().add(new Delivery(new int[] { 2, 3, 7, 8, 13, 14 }, 0, 0, 0f, 0, 0, null, GOOD_PER));
    right_leg_rightside.getDeliveries().add(new Delivery(new int[] { 1, 9, 19, 24 }, 0, 0, 0f, 0, 0, null, OK_PER));
    right_leg_rightside.getDeliveries().add(new Delivery(new int[] { 4, 18, 12 }, 0, 0, 0f, 0, 0, null, WIDE_PER));

  }

  public boolean isTakenLeg() {
    return isTakenLeg;
  }

  
  /**
   * Holds at most the two most recently accepted cells, newest first.
   */
  ArrayList<Integer> lastBowlingGrids = new ArrayList<Integer>();
  /**
   * Retries until the cell is not among the last two picks, then pushes it to the front and trims
   * the list. Example: with history [7, 3], a roll of 7 is rejected and a roll of 12 is accepted.
   * The list becomes [12, 7, 3], and the trim drops 3 to leave [12, 7]. Each retry also re-rolls
   * the spin, so isTakenLeg reflects the accepted attempt.
   */
  public int getCalculatedGridIndex(PlayingPlayer bowlerObj, Bowler bowler, boolean isBatsmanLeft) {
    int index;
    do {
      index = getCalculatedGridIndexO(bowlerObj, bowler, isBatsmanLeft);
    } while (isIndexFoundInLast(index));


    lastBowlingGrids.add(0, index);
    if (lastBowlingGrids.size() >= 3) {
      lastBowlingGrids.remove(lastBowlingGrids.size() - 1);

    }
    return index;
  }

  private boolean isIndexFoundInLast(int index) {
    Iterator<Integer> iterator = lastBowlingGrids.iterator();
    while (iterator.hasNext()) {
      Integer value = iterator.next();
      // value is unboxed for the comparison, so this compares numbers rather than Integer
      // identity.
      if (value == index)
        return true;
    }
    return false;
  }
  public int getCalculatedGridIndexO(PlayingPlayer bowlerObj, Bowler bowler, boolean isBatsmanLeft) {
    boolean bowlingFromLeftSide = false;
    // A null bowler counts as bowling from the right, so one of the rightside tables is used.
    if (bowler != null)
      bowlingFromLeftSide = bowler.isFlipSide();
    boolean isOffSpin;
        // Bowler type 0 follows the player's spin detail: 0 gives leg spin and anything else gives
        // off spin. Any other type tosses a 50/50 coin on every call.
        if (bowlerObj.getBowlerType() == 0) {
            if (bowlerObj.getSpinDetails() == 0) {
                isOffSpin = false;
            } else {
                isOffSpin = true;
            }
        } else {
      if (randomGeneratorHelper.isProbability(50)) {
                isOffSpin = true;
            } else {
                isOffSpin = false;
            }
        }
    // Stored on the shared instance so that isTakenLeg reports the spin of the latest call.
    isTakenLeg = !isOffSpin;
        Bowler currentFoundObj = null;
        if (isBatsmanLeft) {
            if (isOffSpin) {
                if (bowlingFromLeftSide) {
                    currentFoundObj = left_off_leftside;
                } else {
                    currentFoundObj = left_off_rightside;
                }
            } else {
                if (bowlingFromLeftSide) {
                    currentFoundObj = left_leg_leftside;
                } else {
                    currentFoundObj = left_leg_rightside;
                }
            }
        } else {
            if (isOffSpin) {
                if (bowlingFromLeftSide) {
                    currentFoundObj = right_off_leftside;
                } else {
                    currentFoundObj = right_off_rightside;
                }
            } else {
                if (bowlingFromLeftSide) {
                    currentFoundObj = right_leg_leftside;
                } else {
                    currentFoundObj = right_leg_rightside;
                }
            }
        }
        if(currentFoundObj == null){
            return -1;
        }
    // The Bowler decides which of its Deliveries is current, and a random position in that
    // Delivery's list then picks the cell. The position is used directly as an array index, so the
    // helper's result must stay below grids.length. The value returned is the cell number, not the
    // position.
    currentFoundObj.generateNextDelivery();
    int[] grids = currentFoundObj.getCurrentDelivey().getGridsAllowed();

    int index = WorldOfCricketProjectHelper.getRandomNumber(0, grids.length);
    return grids[index];
  }
}

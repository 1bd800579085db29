/*
 * Changes bowling speed limits and ball restitution once the current inning's run rate reaches 25.
 * reset decides whether variation applies and advances a step counter. The three getters then map
 * the caller's base value through that step, so one step holds until reset runs again. During
 * FtueManager's high status, while batting, the speed getters instead return fixed values from the
 * UpgradeManager tables.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class BallVaritionAI {
    private static BallVaritionAI inst;
    boolean applyVarition = false;
    float requriedRunRate = 0;

    public static BallVaritionAI getInst() {
        if (inst == null) {
            inst = new BallVaritionAI();
        }
        return inst;
    }

    /**
     * Advances only when variation applies and wraps from 10 back to 1, so after the first wrap it
     * cycles 1 to 9; the getters read it as varCounter - 1, giving steps 0 to 8.
     */
    private int varCounter = 0;

    /**
     * Variation needs all four checks: the current inning is batting, its run rate is at least 25,
     * more than 6 balls have been thrown in it, and FtueManager counts more than 18. Otherwise
     * variation is off, but the counter keeps its value.
     */
    public void reset(Match m) {
        requriedRunRate = (float) m.getCurrentInning().getRunRate();
        if (m.getCurrentInning().isBatting() && requriedRunRate >= 25 && m.getCurrentInning().getBallsThrown() > 6 && FtueManager.getInstance().getBallsThrown() > 18) {
            applyVarition = true;
            varCounter++;
        } else {
            applyVarition = false;
        }

        if (varCounter >= 10) {
            varCounter = 1;
        }
    }

    public int getMinSpeed(int minSpeed) {
        // The tutorial override comes before the variation: index 0 of the fast table for bowler
        // type 1, otherwise index 0 of the spin table.
        if (FtueManager.getInstance().isFtueHighStatus() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 1) {
                return UpgradeManager.SUPER_EAZY_FAST[0];
            } else {
                return UpgradeManager.SUPER_EAZY_SPIN[0];
            }
        } else if (!applyVarition) {
            return minSpeed;
        }
        // Steps 0, 4, 6 and 7 cut the minimum to 70% with integer division, e.g. 120 becomes 84.
        switch (varCounter - 1) {
            case 0:
            case 4:
            case 6:
            case 7:
                return minSpeed * 70 / 100;
        }
        return minSpeed;
    }

    public float getRestitution(float restitution) {
        if (!applyVarition) {
            return restitution;
        }

        // Step 8 (counter 9) matches no case and keeps the caller's restitution; this getter has
        // no tutorial override.
        switch (varCounter - 1) {

            case 0:
            case 1: {
                return .70f;
            }

            case 2:
            case 3: {
                return .76f;
            }

            case 4:
            case 5:
            case 6:
            case 7: {
                return .84f;
            }
        }
        return restitution;
    }

    public int getMaxSpeed(int maxSpeed) {
        if (FtueManager.getInstance().isFtueHighStatus() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 1) {
                return UpgradeManager.SUPER_EAZY_FAST[1];
            } else {
                return UpgradeManager.SUPER_EAZY_SPIN[1];
            }
        } else if (!applyVarition) {
            return maxSpeed;
        }
        // Steps 2, 4, 6 and 7 raise the maximum by 30%, e.g. 100 becomes 130; at steps 4, 6 and 7
        // both speed bounds change together.
        switch (varCounter - 1) {
            case 2:
            case 4:
            case 6:
            case 7:
                return maxSpeed * 130 / 100;
        }
        return maxSpeed;
    }
}

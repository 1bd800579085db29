/*
 * Turns a player's upgrade level and strengths into the skill values an UpgradeLevel carries, and
 * builds the training offers and before-and-after rows an upgrade menu shows. getLevel is the one
 * place these numbers are made. The speed, swing and spin getters then pick the pace or spin value
 * by bowler type. getUpgradeOptions prices each step with getCost, and getUpgradeDetails or
 * getMaxUpgradeDetails compare the current level with an offered one or with itself. The shared
 * instance holds no state of its own, so calls can come in any order.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;

import java.util.ArrayList;

/**
 * Upgrades of players. A player's upgrade level (PlayerManager.DEFAULT_UPGRADE_LEVEL up to 100)
 * times his strength gives his batting and bowling skill (Player.getBattingSkills), and the skills
 * give the values his UpgradeLevel carries: timing, power and loft 50 + skill / 2, batting and
 * bowling accuracy the skill itself, bowling speeds, swing and spin growing with the bowling skill.
 * Training raises the level by 10 or 20 for a price in coins.
 */
public class UpgradeManager {

    /**
     * Upper bound for training: getUpgradeOptions drops any step that would pass it.
     */
    public static final int MAX_UPGRADE_LEVEL = 100;
    /** The level steps offered: option 0 and option 1 of the upgrade menu. */
    public static final int[] UPGRADE_STEPS = { 10, 20 };

    /** Minimum and maximum speed of pace and spin bowlers while the tutorial makes batting easy. */
    public static final int[] SUPER_EAZY_FAST = { 50, 55 };
    public static final int[] SUPER_EAZY_SPIN = { 40, 45 };

    /**
     * Created on the first getInst call and reused after that.
     */
    private static UpgradeManager inst;

    public static UpgradeManager getInst() {
        if (inst == null) {
            inst = new UpgradeManager();
        }
        return inst;
    }

    /**
     * Built from the player's current level, as the bowling getter below is, so both return equal
     * values.
     */
    public UpgradeLevel getBattingUpgradeLevel(Player player) {
        return getLevel(player, player.getUpgradeLevel());
    }

    public UpgradeLevel getBowlingUpgradeLevel(Player player) {
        return getLevel(player, player.getUpgradeLevel());
    }

    /** What the player's skills are at the given upgrade level. */
    private UpgradeLevel getLevel(Player player, int upgradeLevel) {
        // Integer scaling, rounded down: bat strength 80 at level 50 gives 80 * 50 / 100 = 40.
        // That makes timing, power and elevation 50 + 40 / 2 = 70 and batting accuracy 40.
        int bat = player.getBatStrength() * upgradeLevel / 100;
        int bowl = player.getBowlingStrength() * upgradeLevel / 100;
        UpgradeLevel u = new UpgradeLevel();
        // The level in tens, rounded down, so 50 and 55 both give 5.
        u.setPerIndex(upgradeLevel / 10);
        u.setTiming(50 + bat / 2);
        u.setPower(50 + bat / 2);
        u.setElevation(50 + bat / 2);
        u.setBattingAccuracy(bat);
        u.setBowlingAcuricy(bowl);
        // Each product is taken before the division. With bowl 30, fast speeds are 60 + 450 / 100
        // = 64 and 79, and spin speeds are 51 and 56.
        u.setMinFastBowlingSpeed(60 + 15 * bowl / 100);
        u.setMaxFastBowlingSpeed(75 + 15 * bowl / 100);
        u.setMinSpinBowlingSpeed(50 + 5 * bowl / 100);
        u.setMaxSpinBowlingSpeed(55 + 5 * bowl / 100);
        // The easy speeds are 80% of the speeds set just above, so these lines must stay after
        // those setters; 64 gives 64 * 80 / 100 = 51.
        u.setMinFastBowlingSpeedEazy(u.getMinFastBowlingSpeed() * 80 / 100);
        u.setMaxFastBowlingSpeedEazy(u.getMaxFastBowlingSpeed() * 80 / 100);
        u.setMinSpinBowlingSpeedEazy(u.getMinSpinBowlingSpeed() * 80 / 100);
        u.setMaxSpinBowlingSpeedEazy(u.getMaxSpinBowlingSpeed() * 80 / 100);
        // Swing grows from 10 at bowling skill 0 to 30 at 100; bowl 30 gives 10 + 600 / 100 = 16.
        u.setBowlingSwing(10 + 20 * bowl / 100);
        u.setFastBowlerDeliveries(PlayerManager.FAST_DELIVERIES);
        u.setSlowBowlerDeliveries(PlayerManager.SPIN_DELIVERIES);
        return u;
    }

    private static boolean isFast(Player player) {
        return player.getBowlerType() == Bowler.FAST_BOWLER;
    }

    /**
     * Pace bowlers take the fast value; every other bowler type takes the spin value.
     */
    public int getMinBowlingSpeed(UpgradeLevel u, Player player) {
        return isFast(player) ? u.getMinFastBowlingSpeed() : u.getMinSpinBowlingSpeed();
    }

    public int getMaxBowlingSpeed(UpgradeLevel u, Player player) {
        return isFast(player) ? u.getMaxFastBowlingSpeed() : u.getMaxSpinBowlingSpeed();
    }

    public int getMinBowlingSpeedEazy(UpgradeLevel u, Player player) {
        return isFast(player) ? u.getMinFastBowlingSpeedEazy() : u.getMinSpinBowlingSpeedEazy();
    }

    public int getMaxBowlingSpeedEazy(UpgradeLevel u, Player player) {
        return isFast(player) ? u.getMaxFastBowlingSpeedEazy() : u.getMaxSpinBowlingSpeedEazy();
    }

    /**
     * The widest swing (pace) or turn (spin) in degrees either way: swing is the level's bowling
     * swing, turn goes from the level's minimum to its maximum spin angle with the bowling skill.
     */
    public int getMaxSwingSpin(UpgradeLevel u, Player player) {
        if (isFast(player)) {
            return u.getBowlingSwing();
        }
        // getLevel sets no spin angles, so the bounds are whatever the UpgradeLevel holds. Bowling
        // accuracy, which is the bowling skill, places the turn between them: bounds 10 and 30
        // with accuracy 50 give 10 + 20 * 50 / 100 = 20.
        return u.getMinSpinAngle() + (u.getMaxSpinAngle() - u.getMinSpinAngle()) * u.getBowlingAccuracy() / 100;
    }

    public int getMinSwingSpin(UpgradeLevel u, Player player) {
        // Symmetric: the least value is the widest value negated, so the range runs from -max to
        // max.
        return -getMaxSwingSpin(u, player);
    }

    public int getMaxSwingSpin(Player player) {
        return getMaxSwingSpin(getBowlingUpgradeLevel(player), player);
    }

    public int getMinSwingSpin(Player player) {
        return getMinSwingSpin(getBowlingUpgradeLevel(player), player);
    }

    /**
     * The levels the player can be trained to, smaller step first; empty once no step fits under
     * MAX_UPGRADE_LEVEL. Each carries its step (getPercentToIncrAfterUpgrade) and cost.
     */
    public ArrayList<UpgradeLevel> getUpgradeOptions(Player player) {
        ArrayList<UpgradeLevel> options = new ArrayList<UpgradeLevel>();
        // Both steps are measured from the current level. At 85 only the step of 10 fits (95),
        // since 105 passes the limit; at 100 the list is empty.
        int level = player.getUpgradeLevel();
        for (int step : UPGRADE_STEPS) {
            if (level + step <= MAX_UPGRADE_LEVEL) {
                // Skills at the target level; the step and cost are stamped on afterwards for the
                // menu.
                UpgradeLevel u = getLevel(player, level + step);
                u.setPercentToIncrAfterUpgrade(step);
                u.setCost(getCost(level, step));
                options.add(u);
            }
        }
        return options;
    }

    /** Coins to train from a level by a step: the step times the mean of the two levels. */
    public static int getCost(int level, int step) {
        // Sum of the levels passed: from 40, a step of 10 costs 10 * 90 / 2 = 450 and a step of 20
        // costs 20 * 100 / 2 = 1000. With both steps even, the product is even and the halving is
        // exact.
        return step * (level + level + step) / 2;
    }

    /** The skills now and after training to the offered level, with its step and cost. */
    public UpgradeDetails getUpgradeDetails(Player player, UpgradeLevel upgrade) {
        UpgradeDetails details = getDetails(player, upgrade);
        details.setPerToIncr(upgrade.getPercentToIncrAfterUpgrade());
        details.setCost(upgrade.getCost());
        return details;
    }

    /** The skills of a fully trained player; cost -1 marks that no upgrade is left. */
    public UpgradeDetails getMaxUpgradeDetails(Player player) {
        // Compares the current level with itself, so each row shows the same value twice.
        UpgradeDetails details = getDetails(player, getBattingUpgradeLevel(player));
        details.setPerToIncr(0);
        details.setCost(-1);
        return details;
    }

    private UpgradeDetails getDetails(Player player, UpgradeLevel next) {
        // The skills at the player's current level always give the old value of each row.
        UpgradeLevel now = getBattingUpgradeLevel(player);
        UpgradeDetails details = new UpgradeDetails();
        details.getList().add(new UpgradeSkill(StringConstant.TIMMING, now.getTiming(), next.getTiming()));
        details.getList().add(new UpgradeSkill(StringConstant.POWER, now.getPower(), next.getPower()));
        // Timing and power rows are always shown. Accuracy and speed are added only for a player
        // who bowls, and the speed is the top speed for his bowler type.
        if (player.getBowlerType() != Bowler.NA_BOWLER) {
            details.getList().add(new UpgradeSkill(StringConstant.ACCURACY, now.getBowlingAccuracy(),
                    next.getBowlingAccuracy()));
            details.getList().add(new UpgradeSkill(StringConstant.SPEED, getMaxBowlingSpeed(now, player),
                    getMaxBowlingSpeed(next, player)));
        }
        return details;
    }
}

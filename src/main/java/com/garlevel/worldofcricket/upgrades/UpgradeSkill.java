/*
 * Holds one named skill change for display; both values are kept as ints and handed out as text
 * through String.valueOf, so 70 reads back as "70".
 */
package com.garlevel.worldofcricket.upgrades;

/**
 * One skill row of an upgrade offer: its name and its value before and after the upgrade, as the
 * whole numbers UpgradeMenu shows.
 */
public class UpgradeSkill {

    private String name;
    private int oldValue;
    private int newValue;

    public UpgradeSkill(String name, int oldValue, int newValue) {
        this.name = name;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getName() {
        return name;
    }

    public String getOldValue() {
        return String.valueOf(oldValue);
    }

    public String getNewValue() {
        return String.valueOf(newValue);
    }
}

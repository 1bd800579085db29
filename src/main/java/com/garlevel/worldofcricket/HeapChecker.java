/*
 * Counts loads and unloads of named resources in one shared table. Images are keyed with an IMG_
 * prefix and GT entries with a GT_ prefix, so the same name in both kinds stays separate. Each
 * load adds one to its key's count and each unload subtracts one. All tracking is off while the
 * static disableChecker is true, which is its initial value. Once printDetailsSoFarOnce has run
 * with the checker enabled, further loads and unloads are ignored.
 */
package com.garlevel.worldofcricket;

import java.util.Enumeration;
import java.util.Hashtable;

public class HeapChecker {

    private static HeapChecker inst;

    public Hashtable<String, Integer> loadedResource = new Hashtable<String, Integer>();

    public static boolean disableChecker = true;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static HeapChecker getInst() {
        if (inst == null) {
            inst = new HeapChecker();
        }
        return inst;
    }
    boolean printDetails = false;
    boolean disableEntries = false;

    private void loadContent(String identifier) {
        if (disableChecker || disableEntries) {
            return;
        }
        if (loadedResource.containsKey(identifier)) {
            int value = loadedResource.get(identifier).intValue();
            value++;
            loadedResource.remove(identifier);
            loadedResource.put(identifier, value);
        } else {
            loadedResource.put(identifier, 1);
        }
    }

    public void printDetailsSoFar() {
        if (disableChecker) {
            return;
        }
        Enumeration<String> e = loadedResource.keys();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            int value = loadedResource.get(key).intValue();
        }
    }

    public void printDetailsSoFarOnce() {
        if (disableChecker || printDetails) {
            return;
        }
        Enumeration<String> e = loadedResource.keys();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            int value = loadedResource.get(key).intValue();
        }
        // Setting disableEntries freezes the table as it was when it was first reported.
        disableEntries = true;
        printDetails = true;
    }

    public void loadImage(String iname) {
        loadContent("IMG_" + iname);
    }

    public void loadGT(String iname) {
        loadContent("GT_" + iname);
    }

    public void unloadImage(String iname) {
        unloadContent("IMG_" + iname);
    }

    public void unloadGT(String iname) {
        unloadContent("GT_" + iname);
    }

    private void unloadContent(String identifier) {
        if (disableChecker || disableEntries) {
            return;
        }
        if (loadedResource.containsKey(identifier)) {
            int value = loadedResource.get(identifier).intValue();
            value--;
            loadedResource.remove(identifier);
            // A count that falls from 1 to 0 is left out rather than stored as 0, so containsKey
            // means at least one load is still outstanding. Unloading a key that was never loaded
            // does nothing.
            if(value>=1)
            loadedResource.put(identifier, value);
        }
    }
}

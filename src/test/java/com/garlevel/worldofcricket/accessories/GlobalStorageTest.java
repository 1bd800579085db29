/*
 * Checks that GlobalStorage values of several types, and Util records, survive re-initialising the
 * store with the same application, as a restart would. It writes an int, a boolean array, a string
 * later overwritten with null, and a byte record. It then re-runs init, reads each one back and
 * deletes the record.
 */
package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the game stores is still there when the store is opened anew, as after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalStorageTest {

    @Test
    public void valuesAndRecordsOutliveANewInstance() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalStorage.getInstance().init(app, true);
        GlobalStorage.getInstance().addValue("tossCount", 3);
        GlobalStorage.getInstance().addValue("oversUnlockArray", new boolean[] {true, false});
        GlobalStorage.getInstance().addValue("zipUrl", "gone");
        // Writing null over a stored value leaves getValue returning null after the re-init.
        GlobalStorage.getInstance().addValue("zipUrl", null);
        Util.updateRecord("appon_quick_play", new byte[] {1, 2, 3});

        // Same application and flag as before, so this reads what the first init's store wrote.
        GlobalStorage.getInstance().init(app, true);

        assertEquals(3, GlobalStorage.getInstance().getValue("tossCount"));
        assertArrayEquals(new boolean[] {true, false}, (boolean[]) GlobalStorage.getInstance().getValue("oversUnlockArray"));
        assertNull(GlobalStorage.getInstance().getValue("zipUrl"));
        assertArrayEquals(new byte[] {1, 2, 3}, Util.getRmsData("appon_quick_play"));
        // A deleted record reads back as null.
        Util.deleteRMS("appon_quick_play");
        assertNull(Util.getRmsData("appon_quick_play"));
    }
}

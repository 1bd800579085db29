/*
 * Boots the game, plays a quick match and reads the logged analytics events back from the
 * Robolectric log. It then reloads storage to check that the match count was written out, not just
 * held in memory.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 79: the start and a match start send their analytics events (through the Analytics
 * stand-in, which logs them), and the count of matches played is kept in storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AnalyticsTest {

    /**
     * Cuts each message at " UserId=", so events compare by name alone.
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg.split(" UserId=")[0])
                .collect(Collectors.toList());
    }

    @Test
    public void startAndMatchStartAreRecorded() throws Exception {
        GameHost host = MatchDriver.boot();
        assertTrue(events().contains("Game Start"));
        assertTrue(events().contains("Game_Opened"));
        // Read before the match so the expectation is relative: with 4 matches played before,
        // Match_Started5 is expected.
        int played = FlurryAnalyticsData.getInstance().getMatchesPlayed();

        MatchDriver.quickMatch(host, true);
        assertTrue(events().toString(), events().contains("Match_Started" + (played + 1)));
        assertTrue(events().contains("Match_Started"));
        host.stop();

        // Reinitialising storage and reloading the analytics data reads the count back from what
        // was stored.
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        FlurryAnalyticsData.getInstance().loadRMS();
        assertEquals(played + 1, FlurryAnalyticsData.getInstance().getMatchesPlayed());
    }
}

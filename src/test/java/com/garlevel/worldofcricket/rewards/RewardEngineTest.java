/*
 * Runs RewardEngine.checkReward against GlobalStorage alone, with GlobalTimer.serverTime set to
 * now. A first check must give day 1 and a repeat nothing. After the two stored day and time
 * entries are reset to "0", the next check must give day 2 and the one after nothing.
 */
package com.garlevel.worldofcricket.rewards;

import static org.junit.Assert.assertEquals;

import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The day of the daily bonus: day 1 on the first start, nothing more the same day, the next day
 * once the stored day of the last check lies behind.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardEngineTest {

    /**
     * Stands for a nothingRetured answer, not a day.
     */
    private static final int NOTHING = 0;

    @Test
    public void countsOneDayPerNewDayAndNothingTheSameDay() throws Exception {
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        GlobalTimer.serverTime = System.currentTimeMillis();
        assertEquals(1, check());
        assertEquals(NOTHING, check());

        GlobalStorage.getInstance().addValue("ENTRY_FOR_STORING_DAY_SERVER", "0");
        GlobalStorage.getInstance().addValue("REWARD_TIME_SERVER", "0");
        assertEquals(2, check());
        assertEquals(NOTHING, check());
    }

    /** The day the engine offers, or NOTHING. */
    private static int check() throws InterruptedException {
        // Each check uses a new engine and a one-slot queue that either callback fills, so the
        // answer is read synchronously whichever thread calls back.
        final BlockingQueue<Integer> answer = new ArrayBlockingQueue<Integer>(1);
        new RewardEngine().checkReward(new RewardCallBack() {
            @Override
            public void showReward(int day) {
                answer.add(day);
            }

            @Override
            public void nothingRetured() {
                answer.add(NOTHING);
            }
        }, RuntimeEnvironment.getApplication(), true);
        // poll gives null if no callback comes within 10 seconds, and unboxing that null into int
        // throws, so a silent engine fails the test.
        return answer.poll(10, TimeUnit.SECONDS);
    }
}

/*
 * Checks the reminder chain by reading the alarms held by Robolectric's alarm manager and calling
 * the receiver directly with each stored intent. pending finds the one reminder alarm and checks
 * when it is due. fire sets the default time zone so the local clock shows the chosen hour, clears
 * earlier notifications and delivers the intent. Each fire sets the next alarm, which the
 * following pending call reads, so the steps must run in this order.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Job 75: the start sets the come-back reminder a day and ten minutes ahead; each reminder posts
 * a notification with one of the texts, opening the game, and sets the next (three days, then
 * every five); at night it makes no sound, and with the reminders switched off nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RemindersTest {

    /**
     * Milliseconds in a minute; also the tolerance for when an alarm is due.
     */
    private static final long MINUTE = 60000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notes =
            Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** The pending reminder (the only one, checked due about ahead from now): its stage. */
    private Intent pending(long ahead) {
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // Only alarms aimed at RemindersAlerts count. A second one fails the assertion, and none
        // fails at the type check, so exactly one must be pending.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent i = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (RemindersAlerts.class.getName().equals(i.getComponent().getClassName())) {
                assertEquals(null, reminder);
                reminder = alarm;
            }
        }
        assertEquals(AlarmManager.RTC_WAKEUP, reminder.getType());
        // The due time must be within a minute of now plus ahead, which allows for the time the
        // test itself takes.
        assertTrue(Math.abs(reminder.getTriggerAtMs() - System.currentTimeMillis() - ahead) < MINUTE);
        return Shadows.shadowOf(reminder.operation).getSavedIntent();
    }

    /** Delivers the reminder with the clock at that hour of the day; the notification posted. */
    private Notification fire(Intent reminder, int hour) {
        // Shifts the default zone by the gap between the wanted hour and the current UTC hour: at
        // 10 UTC, hour 3 gives an offset of -7 hours, so local time reads 3. The offset in
        // milliseconds is at most 23 hours and fits in an int.
        int now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - now) * 60 * (int) MINUTE, "at" + hour));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new RemindersAlerts().onReceive(app, reminder);
        return notes.getAllNotifications().isEmpty() ? null : notes.getAllNotifications().get(0);
    }

    @Test
    public void remindersFollowTheirScheduleWithText() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        Intent first = pending(DAY + 10 * MINUTE);
        assertEquals("1st", first.getStringExtra("reminderdata"));

        Notification n = fire(first, 15);
        String text = Shadows.shadowOf(n).getContentText().toString();
        // The text must be one of the non-reward alert texts; the assertion message shows the
        // actual text if it is not.
        assertTrue(text, Arrays.asList(AdsConstants.NON_REWARD_BASED_ALERTS_TEXT).contains(text));
        // At 15 o'clock the default sound bit is set.
        assertNotEquals(0, n.defaults & Notification.DEFAULT_SOUND);
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WorldOfCricketActivity.class.getName(), open.getComponent().getClassName());
        Intent second = pending(3 * DAY);
        assertEquals("2nd", second.getStringExtra("reminderdata"));

        // the first one again, at night: no sound
        assertEquals(0, fire(first, 3).defaults & Notification.DEFAULT_SOUND);
        fire(second, 15);
        Intent third = pending(5 * DAY);
        assertEquals("3rd", third.getStringExtra("reminderdata"));
        fire(third, 15);
        // The third stage schedules itself again five days ahead, so the chain stays on "3rd".
        assertEquals("3rd", pending(5 * DAY).getStringExtra("reminderdata"));

        // Switching the stored ALARMON flag off makes the receiver post nothing.
        GlobalStorage.getInstance().addValue("ALARMON", "false");
        assertEquals(null, fire(third, 15));
        host.stop();
    }
}

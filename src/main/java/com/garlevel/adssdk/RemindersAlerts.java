/*
 * Shows reminder notifications and schedules the next one on a fixed chain. When an alarm fires,
 * onReceive prepares GlobalStorage and calls showAlert. showAlert reads the stored sound and
 * reminder switches, picks a random message, posts a notification that opens the app's launch
 * activity, then calls resetAlarm. resetAlarm reads the stage tag from the fired intent and sets
 * one alarm for the next stage: after one day and ten minutes, then three days, then every five
 * days. Every alarm uses request code 0, so each new one replaces the last and cancelAlarms can
 * remove it.
 */
package com.garlevel.adssdk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

public class RemindersAlerts extends BroadcastReceiver {

    private final static int MY_NOTIFICATION_ID = 0;
    private  static final String EXTRA_DATA_ID = "reminderdata";

    private static long timeHold;

    private static String MESSAGE = "";

    public static Random random = new Random();


    /**
     * Only a stored "true" or "false" (in any case) changes a flag; a missing or other value keeps
     * the current static setting.
     */
    public void reteriveSoundSettings()
    {
        try{
            String data = null;

            data = (String) GlobalStorage.getInstance().getValue(
                    "snd1st");
            if(data != null && data.equalsIgnoreCase("true"))
            {
                AdsConstants.PLAY_SOUND_ON_1ST_ALERT = true;
            }
            else if(data != null && data.equalsIgnoreCase("false"))
            {
                AdsConstants.PLAY_SOUND_ON_1ST_ALERT = false;
            }

            data = (String) GlobalStorage.getInstance().getValue(
                    "sndxst");
            if(data != null && data.equalsIgnoreCase("true"))
            {
                AdsConstants.PLAY_SOUND_ON_XST_ALERT = true;
            }
            else if(data != null && data.equalsIgnoreCase("false"))
            {
                AdsConstants.PLAY_SOUND_ON_XST_ALERT = false;
            }

            data = (String) GlobalStorage.getInstance().getValue(
                    "ALARMON");
            if(data != null && data.equalsIgnoreCase("true"))
            {
                AppOnAds.showReminders = true;
            }
            else if(data != null && data.equalsIgnoreCase("false"))
            {
                AppOnAds.showReminders = false;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reseeds from the clock on each call, so calls within the same millisecond return the same
     * value. Example: start 0 and end 4 give a range of 5, and a draw of 17 yields 17 % 5 = 2. The
     * outer abs keeps the remainder non-negative even when abs of Integer.MIN_VALUE stays
     * negative.
     */
    public static int getRandomNumber(int start, int end)
    {
        random.setSeed(System.currentTimeMillis());
        int randomNum = Math.abs(random.nextInt());
        int value = (Math.abs(randomNum %  ((end - start) + 1)) + start);
        if(value > end)
            value = end;
        return value;
    }

    /**
     * A rewardDay of -1 picks a plain message; any other value picks a reward message filled with
     * a coin amount.
     */
    public void showAlert(Context context, Intent intent, int rewardDay)
    {
        try{
            reteriveSoundSettings();

            if(!AppOnAds.showReminders)
                return;

            if(rewardDay == -1)
            {
                int coins= -1;
                if(GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX")!= null)
                {
                    coins= (Integer)GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX");
                }
                MESSAGE = AdsConstants.NON_REWARD_BASED_ALERTS_TEXT[getRandomNumber(0, AdsConstants.NON_REWARD_BASED_ALERTS_TEXT.length-1)];
            }
            else
            {
                // Clamped, then made zero-based: day 1 reads reward index 0, and any value above 6
                // reads index 5.
                if(rewardDay > 6)
                    rewardDay = 6;
                --rewardDay;
                MESSAGE =
                        AdsConstants.REWARD_BASED_ALERTS_TEXT[getRandomNumber(0, AdsConstants.REWARD_BASED_ALERTS_TEXT.length-1)];
                // Every "xx" in the chosen text becomes that day's coin amount.
                MESSAGE = MESSAGE.replaceAll("xx", "" + AdsConstants.DAILY_COIN_REWARDS[rewardDay]);
            }

            String data = null;
            // Stage tag ("1st", "2nd" or "3rd") set by resetAlarm; null when the intent carries no
            // extras.
            if(intent.getExtras() != null){
                data = intent.getExtras().getString(EXTRA_DATA_ID);
            }

            NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);


            PackageManager pm = context.getPackageManager();
            // Tapping the notification reopens the app's own launch activity.
            Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    MY_NOTIFICATION_ID, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context);

            builder.setContentText(MESSAGE);

            builder.setSmallIcon(R.mipmap.notify_icon);

            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            builder.setLargeIcon(bm);

            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(MESSAGE));

            builder.setContentTitle(context.getResources().getText(com.redbricklane.zapr.R.string.app_name));

            builder.setAutoCancel(true);

            builder.setContentIntent(contentIntent);


            Notification notif = builder.build();

            // no sound during night hours
            if(!isNight())
            {
                // The 2nd and 3rd stages follow the later-alert switch and the 1st follows the
                // first-alert switch; an untagged alert needs both.
                if (data != null) {
                    if (data.equalsIgnoreCase("3rd")) {
                        if (AdsConstants.PLAY_SOUND_ON_XST_ALERT)
                            notif.defaults |= Notification.DEFAULT_SOUND;
                    } else if (data
                            .equalsIgnoreCase("2nd")) {
                        if (AdsConstants.PLAY_SOUND_ON_XST_ALERT)
                            notif.defaults |= Notification.DEFAULT_SOUND;
                    } else if (data
                            .equalsIgnoreCase("1st")) {
                        if (AdsConstants.PLAY_SOUND_ON_1ST_ALERT)
                            notif.defaults |= Notification.DEFAULT_SOUND;
                    }
                } else {
                    if(AdsConstants.PLAY_SOUND_ON_1ST_ALERT && AdsConstants.PLAY_SOUND_ON_XST_ALERT)
                        notif.defaults |= Notification.DEFAULT_SOUND;
                }
            }

            // Clears the app's earlier notifications so only this reminder shows.
            nm.cancelAll();

            nm.notify(MY_NOTIFICATION_ID , notif);

            // Passing false with the fired tag moves the chain on to the next stage.
            resetAlarm(false,context, data);

        } catch (Exception e) {
        }

    }

    /**
     * Night is any hour from 23 through 10, so 10:45 counts as night and 11:00 does not.
     */
    private boolean isNight(){
        try {
            String currDate = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
            float time = Float.parseFloat(currDate);
            if(time >= 23 || time <= 10)
                return true;
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Storage is initialized from this context before showAlert reads its settings.
        GlobalStorage.getInstance().init(context, false);
        // Alarms always lead to a non-reward message.
        showAlert(context, intent, -1);

    }

    /**
     * Builds a PendingIntent for this receiver with request code 0, the same one resetAlarm uses,
     * so cancel drops whichever reminder is pending.
     */
    public static void cancelAlarms(Context conext) {
        try {
            AlarmManager am = (AlarmManager) conext
                    .getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(conext, RemindersAlerts.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0,
                    intent, 1073741824);

            am.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetAlarm(boolean calledFromLaunch, Context conext, String data) {
        try {
            if (calledFromLaunch)
                timeHold = System.currentTimeMillis();
            else
                timeHold = System.currentTimeMillis();

            AlarmManager am = (AlarmManager) conext
                    .getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(conext, RemindersAlerts.class);

            // A launch restarts the chain at stage "1st", whatever tag came in.
            if (calledFromLaunch || data == null) {
                intent.putExtra(EXTRA_DATA_ID, "1st");

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
                // extras, so this alarm replaces any earlier one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // one day plus ten minutes
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +  86400000L + 600000L,
                        pendingIntent);

            } else {
                // Maps the fired tag to the next stage: "1st" and unknown tags lead to "2nd", and
                // "2nd" and "3rd" lead to "3rd", so the last stage repeats every five days.
                int day = 0;
                if(data!= null){

                    if(data.equals("1st"))
                        day = 0;
                    else if(data.equals("2nd"))
                        day = 1;
                    else if(data.equals("3rd"))
                        day = 1;

                }
                if (day == 0) {
                    intent.putExtra(EXTRA_DATA_ID, "2nd");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // three days
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()  + 259200000L,
                            pendingIntent);

                } else if (day == 1) {
                    intent.putExtra(EXTRA_DATA_ID, "3rd");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // five days
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()  + 432000000l,
                            pendingIntent);

                }
            }
        } catch (Exception e) {

        }

    }

}

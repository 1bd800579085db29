/*
 * A started service saves up to two named byte arrays passed in the start intent. It reads the
 * extras on the main thread, then writes each non-empty array through Util.updateRecord on a new
 * thread at maximum priority. When that thread ends, it clears Constants.isDataSaveCalled and
 * stops the service for its own start id.
 */
package com.garlevel.worldofcricket.accessories;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garlevel.worldofcricket.Constants;

public class SaveService extends Service {

    public static final String TAG = "SaveService";
    String name1, name2;
    byte[] data1, data2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v(TAG, "save Service start ID ::: " + startId);

        try {
            // A missing extra comes back null, and the checks in run then skip that pair.
            name1 = intent.getStringExtra("name1");
            data1 = intent.getByteArrayExtra("data1");
            name2 = intent.getStringExtra("name2");
            data2 = intent.getByteArrayExtra("data2");

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        Thread thread = new Thread(new MyThread(startId));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        // If the process is killed before stopSelf, the system restarts the service and redelivers
        // this intent.
        return Service.START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    class MyThread implements Runnable {

        int startID;

        public MyThread(int startId) {
            startID = startId;
        }

        @Override
        public void run() {
            synchronized (this) {
                try {
                    if (data1 != null && data2 != null) {
                        Log.v(TAG, "Save Service started " + data1.length + " " + data2.length);

                    }

                    if ((data1 != null) && (data1.length > 0)) {
                        Util.updateRecord(name1, data1);
                    }

                    if ((data2 != null) && (data2.length > 0)) {
                        Util.updateRecord(name2, data2);
                    }
                    Log.v(TAG, "Save Service Completed");

                } catch (Exception e) {
                    Log.v(TAG, "Save Service Completed with exeption");
                    e.printStackTrace();
                }
                // Runs whether or not the saves threw, so the flag is always cleared.
                Constants.isDataSaveCalled = false;
                // Stopping by start id only stops the service if no later start command has
                // arrived.
                stopSelf(startID);

            }
        }
    }
}

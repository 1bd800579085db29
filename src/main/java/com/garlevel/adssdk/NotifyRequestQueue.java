/*
 * Fetches queued URLs on a single background worker thread and discards each response. The
 * singleton's constructor starts the thread. addJob queues one or more URL strings and wakes the
 * worker, which takes one item per pass, opens it with three-second timeouts and reads the reply
 * into a shared buffer. Failures are swallowed, so callers never learn results. The worker loops
 * until shutDown is called.
 */
package com.garlevel.adssdk;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class NotifyRequestQueue implements Runnable {

    public final static int DEFAULT_CONTEXT = -1;
    public final static int DEFAULT_TIME_OUT = 3000;
    private static NotifyRequestQueue instance;
    private Queue<Object> requestQueue;
    private Object synce;
    private boolean shutdown;
    private boolean jobBeingProcessed;
    private boolean forceClosed;
    /**
     * 50 KB read buffer reused for every request; only the worker thread touches it.
     */
    private byte[] data;

    private NotifyRequestQueue() {
        requestQueue = new Queue<Object>();
        synce = new Object();
        shutdown = false;
        jobBeingProcessed = false;
        forceClosed = false;
        data = new byte[1024 * 50];
        // The first getInstance call therefore launches the worker.
        new Thread(this).start();
    }

    public static synchronized NotifyRequestQueue getInstance() {
        if (instance == null) {
            instance = new NotifyRequestQueue();
        }
        return instance;
    }

    /**
     * object must be a URL String; any other type throws a ClassCastException, which run discards.
     */
    private void process(Object object) throws Exception {
        URL url;
        URLConnection conexion;
        BufferedInputStream input;
        int CONERCTION_TIME_OUT = 3000;
        int READ_TIME_OUT = 3000;
        url = new URL((String) object);
        conexion = url.openConnection();
        conexion.setRequestProperty("Connection", "keep-alive");
        conexion.setConnectTimeout(CONERCTION_TIME_OUT);
        conexion.setReadTimeout(READ_TIME_OUT);
        conexion.connect();
        input = new BufferedInputStream(conexion.getInputStream());

        int count;
        long total = 0;

        // the response body is read and discarded
        while ((count = input.read(data)) != -1) {
            total += count;
        }
        // closing streams
        input.close();
    }

    public void run() {
        Object object;
        // Checks shutdown between items; the notify in shutDown wakes a waiting worker so it sees
        // the flag.
        while (!shutdown) {
            synchronized (synce) {
                try {
                    if (requestQueue.isEmpty()) {
                        synce.wait();
                    }
                    // Checked again after waking, because the notify from shutDown arrives with
                    // nothing queued.
                    if (!requestQueue.isEmpty()) {
                        // addJob reads this flag to skip notify, and so avoids blocking on synce,
                        // which the worker holds for the whole request.
                        jobBeingProcessed = true;
                        object = requestQueue.dequeue();
                        try {
                            process(object);
                        } catch (Exception e) {

                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    jobBeingProcessed = false;
                    forceClosed = false;
                }
            }
        }
    }

    /**
     * Drops the queued items; a request already in process still completes.
     */
    public void clearAllRequests() {
        forceClosed = true;
        requestQueue.clear();
        forceClosed = false;
        jobBeingProcessed = false;
    }

    public void addJob(ArrayList<String> packet) {
        if (packet == null || packet.size() == 0) {
            return;
        }
        for (int i = 0; i < packet.size(); i++) {
            requestQueue.enqueue(packet.get(i));
        }
        // Skips notify while a job runs; the worker then finds the new items without waiting,
        // since it waits only on an empty queue.
        if (!jobBeingProcessed) {
            synchronized (synce) {
                synce.notify();
            }
        }
    }

    public void shutDown() {
        shutdown = true;
        synchronized (synce) {
            synce.notify();
        }
    }

    public void addJob(Object packet) {
        if (packet == null) {
            return;
        }

        requestQueue.enqueue(packet);

        if (!jobBeingProcessed) {
            synchronized (synce) {
                synce.notify();
            }
        }
    }

}

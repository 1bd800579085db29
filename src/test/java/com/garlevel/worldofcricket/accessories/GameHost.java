/*
 * Drives the game under Robolectric in place of a device. start restores saved app data and builds
 * the Activity; frame draws and updates the game's view into one fixed bitmap; the input methods
 * dispatch events. Every public action ends in idle, which advances the main looper by one frame's
 * time and runs any services the game started, so posted work is never left waiting for the next
 * call. frame also calls report, which compares the game's static state getters with the last
 * logged values and prints only the changes. start must come before any other call, since
 * controller and activity are null until then, and stop copies the app's data back to the device
 * folder.
 */
package com.garlevel.worldofcricket.accessories;

import android.app.AlarmManager;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ftue.FtueManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Plays the part of the phone that Robolectric doesn't: it starts the game's Activity, runs its
 * frames (the view's draw, then the canvas's update, as CricketGameThread does on a device) at the
 * game's 30 frames a second, hands touches and the back key to the Activity and its view, runs
 * what the game posts to the UI thread and the services it starts, and saves the screen as a PNG.
 * The app's files and databases can be kept in a folder between runs, as a device keeps them.
 */
public class GameHost {

    /**
     * Screen size in pixels of the bitmap every frame draws into; Returning and StartGame give
     * their touch points in this space.
     */
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 800;
    /**
     * One frame's length: 33 ms gives about 30 frames a second (1000 / 33 ≈ 30.3). It sets both
     * the real-time pacing in frames and how far idle advances the main looper.
     */
    private static final long FRAME_MS = 33;

    private final PrintStream log;
    private final File device;
    private ActivityController<WorldOfCricketActivity> controller;
    private WorldOfCricketActivity activity;
    /**
     * One bitmap is reused by every frame and never cleared between frames, so shot saves whatever
     * the latest frame drew.
     */
    private final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    /**
     * Count of frames run so far, printed at the start of every log line.
     */
    private long frames;
    /**
     * The last states report logged. The value -100 only makes the first comparison differ from a
     * real state, so the first frame logs the states it finds.
     */
    private int lastCanvasState = -100;
    private int lastEngineState = -100;
    private int lastFtueState = -100;
    /**
     * The dialog and toast text already logged, so that report logs each new one once.
     */
    private Dialog lastDialog;
    private String lastToast;
    /**
     * The permission request last answered, compared by identity so the same request is never
     * answered twice.
     */
    private ShadowActivity.PermissionsRequest answeredRequest;

    /** device: the folder that keeps the app's data between runs, or null for none. */
    public GameHost(File device, PrintStream log) {
        this.device = device;
        this.log = log;
    }

    /** Restores the app's data from the device folder, then creates and resumes the Activity. */
    public WorldOfCricketActivity start() throws IOException {
        // An hour long: Robolectric's player schedules two playback events on each loop of a
        // looping track, so a short looping track floods the main looper within seconds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Restored before the Activity is built, so the app finds its earlier files and databases
        // when it is created. Without a data folder the app starts empty.
        if (device != null && new File(device, "data").isDirectory()) {
            copyTree(new File(device, "data").toPath(), dataDir().toPath());
        }
        // setup takes the Activity through create, start and resume, as a launch does.
        controller = Robolectric.buildActivity(WorldOfCricketActivity.class).setup();
        activity = controller.get();
        // The starter is halted after setup, and idle runs the looper afterwards, so frames are
        // only ever run by this host.
        haltThreadStarter();
        idle();
        return activity;
    }

    /** Pauses and destroys the Activity and keeps the app's data in the device folder. */
    public void stop() throws IOException {
        // An Activity that finished itself, for example through the game's exit, is not paused and
        // stopped again; destroy still runs for it.
        if (activity != null && !activity.isFinishing()) {
            controller.pause().stop();
        }
        if (activity != null) {
            controller.destroy();
        }
        // Runs work posted during destroy before the data is copied.
        idle();
        if (device != null) {
            // Waited on first so that a save still being written is complete in the copy.
            awaitSaves();
            File data = new File(device, "data");
            // The old copy is deleted first, so files the app removed during the run don't come
            // back on the next start.
            deleteTree(data);
            copyTree(dataDir().toPath(), data.toPath());
        }
    }

    /** Waits for the game's save threads (SaveService writes a file and renames it) to finish. */
    private static void awaitSaves() {
        // Every live thread is checked. One counts as a save thread if any frame of its stack has
        // a class name starting with SaveService's name.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().startsWith(SaveService.class.getName())) {
                    try {
                        // Waits at most 5 s per thread, so a save that hangs delays stop instead
                        // of blocking it for ever. The break stops scanning a thread once it has
                        // been joined.
                        e.getKey().join(5000);
                    } catch (InterruptedException ex) {
                        // The interrupt flag is set again so callers can still see it.
                        Thread.currentThread().interrupt();
                    }
                    break;
                }
            }
        }
    }

    /** Leaves the app (home key) and comes back, as the player does mid-game. */
    public void pauseAndResume() {
        // Goes through pause and stop, then restart, start and resume, the order Android uses for
        // an app sent to the background and reopened. The idle in between runs what the game posts
        // while in the background.
        controller.pause().stop();
        idle();
        log("app in background");
        controller.restart().start().resume();
        // The starter is halted again after the resume, as after setup, so only the host runs
        // frames.
        haltThreadStarter();
        idle();
        log("app in foreground");
    }

    /** One frame: draw, then update, then what the game posted for the UI thread. */
    public void frame() {
        // A new Canvas is made over the same bitmap each frame. Draw comes before update, so the
        // picture shows the state from before this frame's update.
        Canvas c = new Canvas(screen);
        CricketDrawView view = activity.getCanvas();
        // Draw and update run under the holder's lock, so code locking the same holder can't run
        // between them.
        synchronized (view.getHolder()) {
            view.customDraw(c);
            view.getCanvas().update();
        }
        // Counted before idle and report, so their log lines carry this frame's number.
        frames++;
        idle();
        report();
    }

    /** Runs frames at the game's frame rate. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Wall-clock pacing. A frame that took 10 ms sleeps the remaining 23 ms; one that took
            // 40 ms gives left = -7 and no sleep, so slow frames are not made up.
            long start = System.currentTimeMillis();
            frame();
            long left = FRAME_MS - (System.currentTimeMillis() - start);
            if (left > 0) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Runs frames until the canvas (or, with engine, the match engine) is in the state, at most max frames. */
    public boolean until(boolean engine, int state, int max) {
        for (int i = 0; i < max; i++) {
            // The state is checked before each frame. A state already reached returns true with no
            // frame run, and max 0 always returns false; 600 frames is about 20 s.
            if ((engine ? WorldOfCricketEngine.getWorldOfCricketEngineState()
                    : WorldOfCricketCanvas.getWorldOfCricketCanvasState()) == state) {
                return true;
            }
            frames(1);
        }
        return false;
    }

    /**
     * Runs frames until the match is in play (engine state 28) in that gameplay sub-state
     * (WorldOfCricketEngine.getInternalState), at most max frames.
     */
    public boolean untilPlay(int internalState, int max) {
        for (int i = 0; i < max; i++) {
            // All three must hold in the same check: canvas state 3, engine state 28 and the given
            // sub-state.
            if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3
                    && WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
                    && WorldOfCricketEngine.getInstance().getInternalState() == internalState) {
                return true;
            }
            frames(1);
        }
        return false;
    }

    public void tap(int x, int y) {
        // Two frames between press and release let the game's update see the finger down before it
        // lifts; two more let it handle the release.
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** A finger put down at one point, moved in steps (a frame each) to another and lifted. */
    public void drag(int x1, int y1, int x2, int y2, int steps) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int i = 1; i <= steps; i++) {
            // Points are interpolated with integer division after the multiply, so the last step
            // lands exactly on x2, y2. From 640,500 to 640,150 in 8 steps, step 4 gives y = 500 +
            // (-350 × 4) / 8 = 325. With steps of 0 or less, no move is sent.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(2);
    }

    /** Hands one touch to the Activity, which passes it to its view as Android does. */
    public void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. The event is recycled right
        // after dispatch, so the game must not keep it.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    /** Presses a button of the dialog on top: yes (positive), no (negative) or neutral. */
    public boolean dialog(String which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof AlertDialog) || !d.isShowing()) {
            return false;
        }
        // Any text other than yes or no selects the neutral button.
        int b = "yes".equals(which) ? AlertDialog.BUTTON_POSITIVE
                : "no".equals(which) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        Button button = ((AlertDialog) d).getButton(b);
        // A button the dialog doesn't have comes back null, so the method returns false without
        // clicking.
        if (button == null) {
            return false;
        }
        button.performClick();
        idle();
        return true;
    }

    /** Types text into the dialog on top, in place of what its text box (the focused view) holds. */
    public boolean type(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The text box is found as the focused view of a showing dialog; any other focused view,
        // or none, gives false.
        View v = d == null || !d.isShowing() ? null : d.getCurrentFocus();
        if (!(v instanceof EditText)) {
            return false;
        }
        ((EditText) v).setText(text);
        idle();
        return true;
    }

    /** Clicks the view with this resource id name in the dialog on top (custom dialogs). */
    public boolean click(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        // getIdentifier returns 0 for a name the app has no id for, which the next line treats
        // like a missing view.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = d == null || id == 0 ? null : d.findViewById(id);
        if (v == null) {
            return false;
        }
        v.performClick();
        idle();
        return true;
    }

    /** Closes the full-screen ad on top (an ad page or the house ad) with its back key. */
    public boolean closeAd() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any showing dialog that is not an AlertDialog is taken as the ad; alert dialogs are left
        // to dialog.
        if (d == null || !d.isShowing() || d instanceof AlertDialog) {
            return false;
        }
        d.onBackPressed();
        idle();
        log("ad closed");
        return true;
    }

    /**
     * Lets the time pass to the come-back reminder the game has set (its alarm for RemindersAlerts)
     * and delivers it; logs the notification it posts and the reminder set next. False if none.
     */
    public boolean remind() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only the first scheduled alarm whose intent targets RemindersAlerts is delivered; alarms
        // for other components are skipped.
        for (ShadowAlarmManager.ScheduledAlarm a : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            Intent i = Shadows.shadowOf(a.operation).getSavedIntent();
            if (i.getComponent() == null
                    || !RemindersAlerts.class.getName().equals(i.getComponent().getClassName())) {
                continue;
            }
            // Minutes until the alarm is due, truncated: a trigger 5,400,000 ms ahead logs 90, and
            // one 59 s ahead logs 0.
            log("reminder " + i.getStringExtra("reminderdata") + " due in "
                    + (a.getTriggerAtMs() - System.currentTimeMillis()) / 60000 + " min");
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cleared first so the notifications logged below are only the ones this delivery
            // posted.
            nm.cancelAll();
            try {
                // The receiver is run directly with the alarm's own intent. Any Throwable is
                // logged rather than thrown, and the reminder still counts as delivered.
                new RemindersAlerts().onReceive(app, i);
            } catch (Throwable e) {
                log("reminder failed: " + e);
            }
            for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
                log("notification: " + Shadows.shadowOf(n).getContentText()
                        + ((n.defaults & Notification.DEFAULT_SOUND) != 0 ? " (with sound)" : " (silent)"));
            }
            return true;
        }
        return false;
    }

    /**
     * Answers the game's last runtime permission request as the system's dialog would: allow
     * grants the permissions; either way the Activity gets the result. False if nothing is asked.
     */
    public boolean permission(boolean allow) {
        // Robolectric records the last request the Activity made; the identity check against
        // answeredRequest makes a second call for the same request return false.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answeredRequest) {
            return false;
        }
        answeredRequest = request;
        if (allow) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all the same: two permissions allowed give
        // {GRANTED, GRANTED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result goes to the Activity whether allowed or denied, as after the system's dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return true;
    }

    /** Saves the last frame as a PNG. */
    public void shot(File png) throws IOException {
        // getAbsoluteFile gives a bare file name a non-null parent.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        log("screenshot " + png);
    }

    public Bitmap getScreen() {
        return screen;
    }

    public WorldOfCricketActivity getActivity() {
        return activity;
    }

    /** Runs the UI thread's due work for one frame's time, and the services the game started. */
    private void idle() {
        // Advances the main looper's clock by one frame, running the tasks that fall due in that
        // time.
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
        Intent service;
        // getNextStartedService removes each intent it returns, so the loop ends once every
        // started service has been run, including any started by a service run here.
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<?> c = Class.forName(service.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                android.app.Service s = Robolectric.buildService((Class<android.app.Service>) c, service).create().get();
                s.onStartCommand(service, 0, 1);
            } catch (ClassNotFoundException e) {
                // A service class missing from the classpath is logged and skipped instead of
                // failing the run.
                log("no service " + service.getComponent());
            }
        }
        // Idled once more to run what the services posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs what a player would see change: the screen's state, the tutorial's step, dialogs and toasts. */
    private void report() {
        int cs = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
        int es = WorldOfCricketEngine.getWorldOfCricketEngineState();
        // Engine state changes are logged only while the canvas is in state 3, the canvas state
        // untilPlay also requires.
        if (cs != lastCanvasState || (cs == 3 && es != lastEngineState)) {
            log("canvas state " + cs + (cs == 3 ? ", engine state " + es : ""));
            lastCanvasState = cs;
            lastEngineState = es;
        }
        // In canvas state 0 the tutorial is not queried and the last value is kept, so nothing is
        // logged. -1 stands for the tutorial being off.
        int ftue = cs == 0 ? lastFtueState
                : FtueManager.getInstance().isFtueOn() ? FtueManager.getInstance().getCurrentFtueState() : -1;
        if (ftue != lastFtueState) {
            log(ftue == -1 ? "tutorial off" : "tutorial state " + ftue);
            lastFtueState = ftue;
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog is logged once, when it is first seen showing.
        if (d != null && d != lastDialog && d.isShowing()) {
            lastDialog = d;
            if (d instanceof AlertDialog) {
                log("dialog: " + Shadows.shadowOf((AlertDialog) d).getTitle() + " / "
                        + Shadows.shadowOf((AlertDialog) d).getMessage());
            } else {
                log("dialog shown");
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Compared by text, so the same message shown twice in a row is logged once.
        if (toast != null && !toast.equals(lastToast)) {
            lastToast = toast;
            log("toast: " + toast);
        }
    }

    /** Without a surface the starter would retry for ever; the host runs the frames instead. */
    private void haltThreadStarter() {
        if (CricketDrawView.starter != null) {
            CricketDrawView.starter.setHaltOperation(true);
        }
    }

    private void log(String s) {
        // Every line is prefixed with the frame count, for example "[frame 120] canvas state 2".
        log.println("[frame " + frames + "] " + s);
    }

    private static File dataDir() {
        // The Robolectric application's data folder, which holds the files and databases the
        // device folder keeps.
        return RuntimeEnvironment.getApplication().getDataDir();
    }

    private static void copyTree(Path from, Path to) throws IOException {
        // A missing source copies nothing, which covers a first run with no saved data.
        if (!Files.isDirectory(from)) {
            return;
        }
        try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each folder is created before
            // files are copied into it. Existing files are overwritten; other files already in the
            // target are left.
            for (Path p : (Iterable<Path>) paths::iterator) {
                // Relativized and resolved as a string so the relative path applies under the
                // target folder.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(File f) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        // The result of delete is ignored, so a file that can't be deleted is left in place.
        f.delete();
    }
}

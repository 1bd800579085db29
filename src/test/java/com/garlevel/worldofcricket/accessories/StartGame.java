/*
 * Runs a text script of player actions against the game in one JUnit test, taking the script,
 * screenshot folder and device folder from system properties. run reads every line, skips blanks
 * and # comments, echoes each command and hands its words to the static run, which maps it onto a
 * GameHost call. host.stop runs in finally, so the app data is saved to the device folder even
 * when a command throws. Commands that look for something on screen print a line starting with !
 * when it is missing, and the script goes on. An unknown command, or a missing or non-numeric
 * argument, throws and ends the run.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the game in Robolectric as its host (GameHost), driven by a script file.
 * <pre>
 * mvn -q test -Dtest=StartGame -Dscript=scripts/boot.txt -Ddevice=run/device -Dshots=run/shots
 * </pre>
 * One command a line (# starts a comment; x and y are screen points on the 1280x800 screen):
 * <pre>
 * tap x y                 press and release
 * drag x1 y1 x2 y2 [n]    press, move in n steps (default 10), release
 * down x y | move x y | up x y   one touch event
 * back                    the back key
 * wait n                  run n frames (30 a second)
 * until canvas|engine s [n]   run frames until that state (at most n frames, default 900)
 * until canvas|engine s n on e1,e2 tap x y   the same, tapping x y whenever the match waits
 *                         in one of the engine states e1, e2... (each 40 frames there), as a
 *                         player taps Next on over summaries and batsmen's picks (and closes a
 *                         full-screen ad that comes up meanwhile); an entry e:x:y taps x y there
 *                         instead (e.g. 28:1230:50 the pause button in play)
 * until play s [n]        the same for the match's gameplay sub-state (engine state 28; e.g. 3
 *                         the ball in flight, 5 fielding, 12 bowler's speed, 13 pitch point)
 * dialog yes|no|neutral   press that button of the dialog on top
 * click name              click the view with that id in the dialog on top
 * type text              put text (which may hold spaces) in the text box of the dialog on top
 * permission allow|deny   answer the game's permission request as the system's dialog would
 * pause                   leave the app and come back (home key, then the app again)
 * adclose                 close the full-screen ad on top with its back key
 * remind                  let the time pass to the come-back reminder and deliver it (logs the
 *                         notification and the next reminder)
 * store key value         keep a text value under key (which may hold spaces) in the game's
 *                         storage (GlobalStorage), as the time between two runs would leave it
 *                         (e.g. the day of the last daily bonus)
 * storelongs key n,n,...  the same for a list of whole numbers (long[], e.g. per-team times)
 * shot name               save the screen as shots/name.png
 * </pre>
 * device keeps the app's files and databases between runs (default run/device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartGame {

    @Test
    public void run() throws Exception {
        // Relative defaults resolve against the working directory of the test run.
        String script = System.getProperty("script", "scripts/boot.txt");
        File shots = new File(System.getProperty("shots", "run/shots"));
        GameHost host = new GameHost(new File(System.getProperty("device", "run/device")), System.out);
        // The whole script is read before the game starts, so a missing file fails before any
        // boot.
        List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        host.start();
        try {
            for (String line : lines) {
                // Split on runs of whitespace; a blank line gives one empty word and is skipped.
                String[] a = line.trim().split("\\s+");
                if (a[0].isEmpty() || a[0].startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                run(host, a, shots);
            }
        } finally {
            host.stop();
        }
    }

    private static void run(GameHost host, String[] a, File shots) throws Exception {
        switch (a[0]) {
            case "tap":
                host.tap(i(a[1]), i(a[2]));
                break;
            case "drag":
                // The optional fifth number is the step count, 10 when left out.
                host.drag(i(a[1]), i(a[2]), i(a[3]), i(a[4]), a.length > 5 ? i(a[5]) : 10);
                break;
            case "down":
                host.touch(android.view.MotionEvent.ACTION_DOWN, i(a[1]), i(a[2]));
                break;
            case "move":
                host.touch(android.view.MotionEvent.ACTION_MOVE, i(a[1]), i(a[2]));
                break;
            case "up":
                host.touch(android.view.MotionEvent.ACTION_UP, i(a[1]), i(a[2]));
                break;
            case "back":
                host.back();
                host.frames(2);
                break;
            case "wait":
                host.frames(i(a[1]));
                break;
            case "until":
                // The on form needs at least six words: until, target kind, state, max, on and the
                // entry list. Words 7 to 9 ("tap x y") give the default point, otherwise 0,0,
                // which entries carrying their own e:x:y don't use. For example, "until engine 28
                // 900 on 30,33 tap 1190 750" taps 1190,750 in engine states 30 and 33. Any kind
                // word except engine waits on the canvas state.
                if (a.length > 5 && "on".equals(a[4])) {
                    untilTapping(host, "engine".equals(a[1]), i(a[2]), i(a[3]), Arrays.asList(a[5].split(",")),
                            a.length > 8 ? i(a[7]) : 0, a.length > 8 ? i(a[8]) : 0);
                    break;
                }
                // play checks the gameplay sub-state; otherwise engine picks the engine state and
                // any other word the canvas state. The default limit is 900 frames, about 30 s,
                // and missing the state only prints a line.
                if (!("play".equals(a[1]) ? host.untilPlay(i(a[2]), a.length > 3 ? i(a[3]) : 900)
                        : host.until("engine".equals(a[1]), i(a[2]), a.length > 3 ? i(a[3]) : 900))) {
                    System.out.println("! state " + a[1] + " " + a[2] + " not reached");
                }
                break;
            case "dialog":
                if (!host.dialog(a[1])) {
                    System.out.println("! no dialog button " + a[1]);
                }
                host.frames(2);
                break;
            case "click":
                if (!host.click(a[1])) {
                    System.out.println("! no view " + a[1]);
                }
                host.frames(2);
                break;
            case "type":
                // All words after type are joined with single spaces, so runs of spaces in the
                // script become one.
                if (!host.type(String.join(" ", Arrays.copyOfRange(a, 1, a.length)))) {
                    System.out.println("! no text box");
                }
                break;
            case "permission":
                if (!host.permission("allow".equals(a[1]))) {
                    System.out.println("! no permission request");
                }
                host.frames(2);
                break;
            case "store":
                // The last word is the value, kept as a String, and every word before it forms the
                // key: "store best score 40" keeps "40" under "best score".
                GlobalStorage.getInstance().addValue(String.join(" ", Arrays.copyOfRange(a, 1, a.length - 1)), a[a.length - 1]);
                break;
            case "storelongs":
                // "storelongs times 5,7" keeps new long[] {5, 7} under times; a non-number throws
                // NumberFormatException.
                GlobalStorage.getInstance().addValue(a[1], Arrays.stream(a[2].split(",")).mapToLong(Long::parseLong).toArray());
                break;
            case "pause":
                host.pauseAndResume();
                host.frames(2);
                break;
            case "adclose":
                if (!host.closeAd()) {
                    System.out.println("! no ad shown");
                }
                host.frames(2);
                break;
            case "remind":
                if (!host.remind()) {
                    System.out.println("! no reminder set");
                }
                break;
            case "shot":
                host.shot(new File(shots, a[1] + ".png"));
                break;
            default:
                // An unknown command fails the test, and the finally in run still stops the host.
                throw new IllegalArgumentException("unknown command: " + a[0]);
        }
    }

    private static void untilTapping(GameHost host, boolean engine, int state, int max, List<String> on, int x, int y) {
        // shown counts consecutive frames spent in an engine state the list names, with the canvas
        // in state 3; it drops to 0 on any other frame.
        int shown = 0;
        for (int i = 0; i < max; i++) {
            if ((engine ? WorldOfCricketEngine.getWorldOfCricketEngineState()
                    : WorldOfCricketCanvas.getWorldOfCricketCanvasState()) == state) {
                return;
            }
            String es = String.valueOf(WorldOfCricketEngine.getWorldOfCricketEngineState());
            String entry = null;
            for (String e : on) {
                // Matches exactly or as a prefix ending in a colon, so entry 2 doesn't match
                // engine state 28. When several entries match, the last one wins.
                if (e.equals(es) || e.startsWith(es + ":")) {
                    entry = e;
                }
            }
            shown = entry != null && WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 ? shown + 1 : 0;
            // On every 40th frame (i = 39, 79, ...) any full-screen ad on top is closed, whatever
            // the state.
            if (i % 40 == 39) {
                host.closeAd();
            }
            // After 40 frames in a listed state the tap is made, at the entry's own point for
            // e:x:y or else at x, y, and counting starts again. The tap's own four frames are not
            // counted against max.
            if (shown == 40) {
                String[] xy = entry.split(":");
                host.tap(xy.length == 3 ? i(xy[1]) : x, xy.length == 3 ? i(xy[2]) : y);
                shown = 0;
            }
            host.frames(1);
        }
        // Not reaching the state only prints a line, as with the plain until.
        System.out.println("! state " + (engine ? "engine " : "canvas ") + state + " not reached");
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}

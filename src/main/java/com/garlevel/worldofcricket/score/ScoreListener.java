/*
 * Pure notifications with no results: the reporter calls one method per outcome, passing the runs,
 * the fielder involved or a code as needed, and the implementer decides what each outcome does to
 * the match.
 */
package com.garlevel.worldofcricket.score;

import com.garlevel.worldofcricket.fielders.Fielder;

/**
 * The outcomes of a ball that ScoreChecker (and Dial, for the help angle) report to the match.
 */
public interface ScoreListener {

    void runScored(int run);

    /** The ball is on its way over the rope, before the six is counted. */
    void runPreSix();

    void cleanBowled(int rCode);

    void catchOut(Fielder fielder);

    void runOut(Fielder fielder, int currentPlayer);

    void onWideBall();

    void onLBW();

    void onBodyHit();

    void onWithinPerfectTiming();

    void onUserSelectedCorrectHelpAngle();
}

/*
 * Maps the numeric class codes read from a stored stream to fresh, empty instances of the game's
 * tournament, match, team, player and bowling types, for the Serilize reader to fill. One shared
 * factory is created on the first getInstance call and reused after that.
 */
package com.garlevel.cricketSerilize;

import com.garlevel.util.Serilizable;
import com.garlevel.util.SerilizableFactory;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

/**
 * Makes the game's stored objects back from their class codes (the values their getClassCode
 * returns) when Serilize reads them.
 */
public class CricketSerilize implements SerilizableFactory {

    private static CricketSerilize instance;

    public static CricketSerilize getInstance() {
        if (instance == null) {
            instance = new CricketSerilize();
        }
        return instance;
    }

    @Override
    public Serilizable createObject(int classCode) {
        // Each code must be unique: a new stored type needs its own case here, and reusing a
        // number would build the wrong type when reading.
        switch (classCode) {
        case 101:
            return new Tournament();
        case 102:
            return new Match();
        case 103:
            return new Team();
        case 104:
            return new MatchSchedule();
        case 105:
            return new TeamInningStatus();
        case 106:
            return new PlayingPlayer();
        case 107:
            return new Bowler();
        case 108:
            return new Delivery();
        case 109:
            return new MatchSeriesTour();
        case 110:
            return new MatchSettingInformation();
        case 111:
            return new Player();
        case 112:
            return new TestMatchSeriesTour();
        // Unknown codes return null, leaving the caller to deal with the missing object.
        default:
            return null;
        }
    }
}

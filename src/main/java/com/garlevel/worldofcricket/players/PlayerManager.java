/*
 * Builds and keeps the 16 squads of 11 players, and answers lookups about countries, flags, team
 * strength and delivery kinds. The single instance is made on the first getInst call. It fills its
 * team list from the record saveRms wrote or, when that record is absent or unreadable, from
 * createTeam, which derives every player from the team's strength and the per-place tables.
 * Callers change players through the live lists that getTeamList returns, and must call saveRms to
 * keep those changes. The static helpers map a country id 0 to 15 to its name, short name and
 * flag, and need no instance.
 */
package com.garlevel.worldofcricket.players;

import android.graphics.Bitmap;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.DeliveryType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The 16 teams: their names, flags and strengths, and the 11 players of each, whose upgrade level
 * and strengths are kept on the device. Country ids are the ones TeamFlagContainer gives the flags:
 * 0 India, 1 Pakistan, 2 Australia, 3 Bangladesh, 4 England, 5 Netherlands, 6 South Africa,
 * 7 Sri Lanka, 8 West Indies, 9 Zimbabwe, 10 Afghanistan, 11 Canada, 12 New Zealand, 13 Kenya,
 * 14 Scotland, 15 UAE. Also holds the kinds of delivery the bowlers' upgrade levels name.
 */
public class PlayerManager {

    /**
     * Every per-country array here and each switch below has exactly this many entries, and
     * loadRms reads exactly this many lists from a saved record, so changing it changes what a
     * stored record must contain.
     */
    public static final int TOTAL_TEAMS = 16;
    /**
     * Also the length of every per-place table below; createTeam indexes them by place from 0 up
     * to this count.
     */
    public static final int PLAYERS_PER_TEAM = 11;
    /** A player's id is its team id times this, plus its place in the team. */
    public static final int PLAYER_ID_BASE = 100;
    /** The level every player starts at; UpgradeManager raises it up to 100. */
    public static final int DEFAULT_UPGRADE_LEVEL = 40;

    /**
     * Name of the device record holding the saved squads; saveRms overwrites it whole and the
     * constructor reads it once.
     */
    public static final String RMS_PLAYERS = "appon_players";

    private static final String[] SHORT_NAMES = { "IND", "PAK", "AUS", "BAN", "ENG", "NED", "SA", "SL", "WI",
            "ZIM", "AFG", "CAN", "NZ", "KEN", "SCO", "UAE" };

    /** The country the user plays for until he picks another (India). */
    public static String defaultContry = SHORT_NAMES[0];

    /** Batting strength of each team, 50 (weakest) to 100, by country id. */
    public static final int[] TEAM_BATTING_STRENGTH = { 90, 85, 90, 75, 85, 60, 85, 80, 80, 65, 70, 55, 85, 55,
            60, 55 };

    /** Teams whose bowlers bowl at the easy speeds (the weakest ones). */
    public static final int[] EAZY_TEAMS = { 5, 9, 11, 13, 14, 15 };

    // The squad by place: six batsmen, two all-rounders (pace, spin), three bowlers (pace, pace,
    // spin). Strengths are the team's strength less these offsets.
    private static final int[] SKILL_TYPE = { Player.BATSMAN, Player.BATSMAN, Player.BATSMAN, Player.BATSMAN,
            Player.BATSMAN, Player.BATSMAN, Player.ALL_ROUNDER, Player.ALL_ROUNDER, Player.BOWLER, Player.BOWLER,
            Player.BOWLER };
    /**
     * Indexed by place 0 to 10 like the other per-place tables; places 0 to 5 are NA_BOWLER, which
     * getTeamStrength leaves out of the bowling mean.
     */
    private static final int[] BOWLER_TYPE = { Bowler.NA_BOWLER, Bowler.NA_BOWLER, Bowler.NA_BOWLER,
            Bowler.NA_BOWLER, Bowler.NA_BOWLER, Bowler.NA_BOWLER, Bowler.FAST_BOWLER, Bowler.SLOW_BOWLER,
            Bowler.FAST_BOWLER, Bowler.FAST_BOWLER, Bowler.SLOW_BOWLER };
    private static final int[] SPIN = { Bowler.SPINER_NA, Bowler.SPINER_NA, Bowler.SPINER_NA, Bowler.SPINER_NA,
            Bowler.SPINER_NA, Bowler.SPINER_NA, Bowler.SPINER_NA, Bowler.SPINER_OFF, Bowler.SPINER_NA,
            Bowler.SPINER_NA, Bowler.SPINER_LEG };
    private static final int[] HAND = { Player.RIGHT_HAND, Player.LEFT_HAND, Player.RIGHT_HAND, Player.RIGHT_HAND,
            Player.LEFT_HAND, Player.RIGHT_HAND, Player.RIGHT_HAND, Player.RIGHT_HAND, Player.RIGHT_HAND,
            Player.LEFT_HAND, Player.RIGHT_HAND };
    /**
     * Worked example: India (strength 90) at place 8 gets batting 90-30=60 and bowling 90-0=90.
     * The floor of 10 in createTeam never bites with these tables, because the lowest case,
     * strength 55 less 45, is exactly 10.
     */
    private static final int[] BAT_OFFSET = { 0, 2, 0, 4, 6, 10, 12, 14, 30, 35, 40 };
    private static final int[] BOWL_OFFSET = { 45, 45, 40, 45, 40, 40, 10, 12, 0, 4, 6 };

    /** The kinds of delivery, by id: 0 to 3 for pace bowlers, 4 to 6 for spinners. */
    public static final int[] FAST_DELIVERIES = { 0, 1, 2, 3 };
    public static final int[] SPIN_DELIVERIES = { 4, 5, 6 };
    private static final int[] GOOD_GRIDS = { 1, 2, 3, 6, 7, 8, 11, 12, 13 };

    private static PlayerManager inst;

    /**
     * Indexed by country id; each inner list holds one team's players in place order, which is
     * also the order in which saveRms writes them.
     */
    private final ArrayList<ArrayList<Player>> teams = new ArrayList<ArrayList<Player>>();
    private final DeliveryType[] deliveryTypes;

    public static PlayerManager getInst() {
        if (inst == null) {
            inst = new PlayerManager();
        }
        return inst;
    }

    private PlayerManager() {
        // Each delivery's position in this array equals the id passed as its second argument,
        // because getDeliveryType indexes the array by that id; a new kind must be appended with
        // the next id.
        deliveryTypes = new DeliveryType[] {
                new DeliveryType("good length", 0, GOOD_GRIDS, 0.60f, Bowler.BOWLER_DIRECTION_RIGHT_1, 6, 90, 100, 50, 100, 50),
                new DeliveryType("yorker", 1, GOOD_GRIDS, 0.60f, Bowler.BOWLER_DIRECTION_RIGHT_2, 6, 95, 100, 0, 50, 20),
                new DeliveryType("bouncer", 2, GOOD_GRIDS, 0.84f, Bowler.BOWLER_DIRECTION_RIGHT_1, 6, 90, 100, 0, 50, 15),
                new DeliveryType("slower ball", 3, GOOD_GRIDS, 0.70f, Bowler.BOWLER_DIRECTION_RIGHT_2, 6, 70, 80, 50, 100, 15),
                new DeliveryType("stock", 4, GOOD_GRIDS, 0.60f, Bowler.BOWLER_DIRECTION_RIGHT_1, 6, 90, 100, 50, 100, 60),
                new DeliveryType("flighted", 5, GOOD_GRIDS, 0.76f, Bowler.BOWLER_DIRECTION_RIGHT_2, 6, 80, 90, 80, 100, 25),
                new DeliveryType("quicker", 6, GOOD_GRIDS, 0.60f, Bowler.BOWLER_DIRECTION_RIGHT_1, 6, 100, 110, 0, 50, 15) };
        // Fresh teams are built only when nothing could be loaded; loadRms leaves the list empty
        // on failure, so these 16 are never added on top of saved ones.
        if (!loadRms()) {
            for (int teamId = 0; teamId < TOTAL_TEAMS; teamId++) {
                teams.add(createTeam(teamId));
            }
        }
    }

    private static ArrayList<Player> createTeam(int teamId) {
        ArrayList<Player> team = new ArrayList<Player>();
        int strength = TEAM_BATTING_STRENGTH[teamId];
        for (int seq = 0; seq < PLAYERS_PER_TEAM; seq++) {
            // The id follows PLAYER_ID_BASE: Pakistan (1) at place 2 gets 1*100+2=102, and the
            // name is "PAK 3" because the name counts places from 1.
            team.add(new Player(SHORT_NAMES[teamId] + " " + (seq + 1), seq, teamId * PLAYER_ID_BASE + seq,
                    HAND[seq], DEFAULT_UPGRADE_LEVEL, BOWLER_TYPE[seq], Math.max(10, strength - BAT_OFFSET[seq]),
                    Math.max(10, strength - BOWL_OFFSET[seq]), SKILL_TYPE[seq], SPIN[seq]));
        }
        return team;
    }

    /**
     * Reads the teams kept by saveRms; false (and nothing read) when none are kept or they can't be
     * read.
     */
    private boolean loadRms() {
        byte[] data = Util.getRmsData(RMS_PLAYERS);
        if (data == null) {
            return false;
        }
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            // Teams are gathered in a separate list first, so a record that fails partway adds
            // nothing and the constructor's fallback still starts from an empty list.
            ArrayList<ArrayList<Player>> read = new ArrayList<ArrayList<Player>>();
            for (int teamId = 0; teamId < TOTAL_TEAMS; teamId++) {
                // Each call reads the next team list from the shared stream, in the order saveRms
                // wrote them; a read failure or a bad cast lands in the catch below.
                ArrayList<?> list = (ArrayList<?>) Serilize.deserialize(bis, CricketSerilize.getInstance());
                ArrayList<Player> team = new ArrayList<Player>();
                for (Object p : list) {
                    team.add((Player) p);
                }
                read.add(team);
            }
            teams.addAll(read);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Keeps every team's players (levels and strengths) on the device. */
    public void saveRms() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            for (ArrayList<Player> team : teams) {
                Serilize.serialize(team, bos);
            }
            // The stored record is replaced only after every team has been written to the buffer;
            // an exception before this point leaves the old record untouched.
            Util.updateRecord(RMS_PLAYERS, bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The players of a team, in batting order; the list itself, not a copy. */
    public ArrayList<Player> getTeamList(int teamId) {
        return teams.get(teamId);
    }

    /** The team a player plays for, or -1 when his id is no team's. */
    public int getTeamID(Player player) {
        // Integer division drops the place, so 102/100 gives 1. Java truncates toward zero, so
        // -50/100 is 0, and that is why the sign is tested on its own rather than through the
        // quotient.
        int teamId = player.getPlayerId() / PLAYER_ID_BASE;
        if (player.getPlayerId() < 0 || teamId >= TOTAL_TEAMS) {
            return -1;
        }
        return teamId;
    }

    /**
     * The team's mean batting skill and the mean bowling skill of those who bowl, both 0 to 100,
     * so upgrades make a team stronger.
     */
    public int[] getTeamStrength(int teamId) {
        int batting = 0;
        int bowling = 0;
        int bowlers = 0;
        // At default levels India averages batting 837/11=76 and bowling 418/5=83 over places 6 to
        // 10; both divisions truncate.
        for (Player p : teams.get(teamId)) {
            batting += p.getBattingSkills();
            if (p.getBowlerType() != Bowler.NA_BOWLER) {
                bowling += p.getBowlingSkills();
                bowlers++;
            }
        }
        return new int[] { batting / teams.get(teamId).size(), bowlers == 0 ? 0 : bowling / bowlers };
    }

    /** The kind of delivery with that id (see FAST_DELIVERIES and SPIN_DELIVERIES). */
    public DeliveryType getDeliveryType(int deliveryId) {
        return deliveryTypes[deliveryId];
    }

    /**
     * The medal frame (in the small icon sheet) for an upgrade level index (level / 10): frames 5
     * to 8 for the levels up to 4, 5 and 6, 7 and 8, 9 and 10.
     */
    public static int getMedalType(int upgradeLevelIndex) {
        // Example: level 55 gives index 5 and frame 6; any index at or below 4, negatives
        // included, gives frame 5.
        if (upgradeLevelIndex <= 4) {
            return 5;
        } else if (upgradeLevelIndex <= 6) {
            return 6;
        } else if (upgradeLevelIndex <= 8) {
            return 7;
        }
        return 8;
    }

    /** The team's name in the current language. */
    public static String getCountryName(int countryId) {
        switch (countryId) {
        case 0:
            return StringConstant.INDIA;
        case 1:
            return StringConstant.PAKISTAN;
        case 2:
            return StringConstant.AUSTRALIA;
        case 3:
            return StringConstant.BANGLADESH;
        case 4:
            return StringConstant.ENGLAND;
        case 5:
            return StringConstant.NETHERLAND;
        case 6:
            return StringConstant.SOUTH_AFRICA;
        case 7:
            return StringConstant.SRILANKA;
        case 8:
            return StringConstant.WESTINDIES;
        case 9:
            return StringConstant.ZIMBABWE;
        case 10:
            return StringConstant.AFGHANISTAN;
        case 11:
            return StringConstant.CANADA;
        case 12:
            return StringConstant.NEWZEALAND;
        case 13:
            return StringConstant.KENYA;
        case 14:
            return StringConstant.SCOTLAND;
        case 15:
            return StringConstant.UAE;
        default:
            // Ids outside 0 to 15 throw instead of returning null, so callers must pass a valid
            // id.
            throw new IllegalArgumentException("no country " + countryId);
        }
    }

    public static String getCountryShortName(int countryId) {
        // Ids outside 0 to 15 throw ArrayIndexOutOfBoundsException.
        return SHORT_NAMES[countryId];
    }

    /** The country id of a team name or short name (any case), or -1. */
    public static int getCountryIdFromName(String name) {
        for (int i = 0; i < TOTAL_TEAMS; i++) {
            // Short names are compared before full names and the lowest matching id wins. A null
            // name matches nothing and gives -1, and getCountryName cannot throw here because i
            // stays within 0 to 15.
            if (SHORT_NAMES[i].equalsIgnoreCase(name) || getCountryName(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The lowest country id other than the user's: the default opponent. */
    public static int getLowestCounryIndex(int userCountryId) {
        // Example: user 0 gets opponent 1, and any other user gets 0.
        return userCountryId == 0 ? 1 : 0;
    }

    public static Bitmap getFlagImage(int countryId) {
        switch (countryId) {
        case 0:
            return Constants.FLAG_INDIA.getImage();
        case 1:
            return Constants.FLAG_PAKISTAN.getImage();
        case 2:
            return Constants.FLAG_AUSTRALIA.getImage();
        case 3:
            return Constants.FLAG_BANGLADESH.getImage();
        case 4:
            return Constants.FLAG_ENGLAND.getImage();
        case 5:
            return Constants.FLAG_NETHERLAND.getImage();
        case 6:
            return Constants.FLAG_SOUTH_AFRICA.getImage();
        case 7:
            return Constants.FLAG_SRILANKA.getImage();
        case 8:
            return Constants.FLAG_WESTINDIES.getImage();
        case 9:
            return Constants.FLAG_ZIMBABWE.getImage();
        case 10:
            return Constants.FLAG_AFGHANISTAN.getImage();
        case 11:
            return Constants.FLAG_CANADA.getImage();
        case 12:
            return Constants.FLAG_NEWZEALAND.getImage();
        case 13:
            return Constants.FLAG_KENYA.getImage();
        case 14:
            return Constants.FLAG_SCOTLAND.getImage();
        case 15:
            return Constants.FLAG_UAE.getImage();
        default:
            // No country (-1: a player who has not picked a flag yet): no image, which
            // GraphicsUtil.drawBitmap skips.
            return null;
        }
    }
}

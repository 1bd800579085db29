/*
 * Keeps one shared set of player and session counters and mirrors each of them into GlobalStorage
 * as a string under a fixed key. loadRMS is the entry point: it restores or creates the user id,
 * the country code, the day tracking and every counter, counts this launch, and starts a fresh
 * session. The increment and add methods change one field and write its new value back at once, so
 * storage stays in step with memory. loadRMS must run before the getters are used, because until
 * then they return defaults such as null, zero or -1.
 */
package com.garlevel.adssdk;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class FlurryAnalyticsData {
    private static FlurryAnalyticsData flurryAnalyticsData;

    private int launchCounter;
    private String gameStartingDate;
    private String localeInformation;
    private int purchaseCount = 0;
    private int renameCount = 0;
    private int ballCount;
    /**
     * -1 means no match count has been stored yet; loadRMS also resets it to -1 when the key is
     * missing.
     */
    private int matchesPlayed = -1;
    int totalFours;
    int totalSix;
    private static String _userID = "APPON_WOC_userID";
    private static String _physicalDayInMill = "APPON_WOC_physicalDayInMill";
    private static String _lastSeenInMill = "APPON_WOC_lastSeenInMill";
    private static String _physicalDay = "APPON_WOC_physicalDay";
    private static String _launchCount = "APPON_WOC_launchCount";
    private static String _upgradeSequence = "APPON_WOC_upgradeSequence";
    private static String _gameLaunchingDate = "APPON_WOC_launchingDate";
    private static String _CountryCode = "APPON_WOC_CountryCode";
    private static String _purchaseCount = "APPON_WOC_purchaseCount";
    private static String _renameCount = "APPON_WOC_renameCount";
    private static String _ballCount = "APPON_WOC_ballCount";
    public static String _matchesPlayed = "APPON_WOC_matchesPlayed";
    public static String _totalFours = "APPON_WOC_totalFours";
    public static String _totalSix = "APPON_WOC_totalSix";
    public static String isMatchesCountChecked = "APPON_WOC_isMatchesCountChecked";


    private long startingDayTime;
    private long lastSeenTime;
    private int physicalDay;
    private int dayGap;
    /**
     * Milliseconds in 24 hours. Day counts divide elapsed time by this and truncate, so 47 hours
     * counts as one day.
     */
    private static long dayInMillisec = 86400000l;
    /**
     * Alphabet of 62 digits and letters that randomString draws from.
     */
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    static Random rnd = new Random();
    private String userID;
    /**
     * Per-run counter: loadRMS resets it to 0, setSessionDays raises it, and it is never
     * persisted.
     */
    private int sessionLevels;

    /**
     * Random six-character token created in loadRMS and replaced by generateConnectionString; it
     * is not persisted.
     */
    private String connectionString;

    private int upgradeSequence;

    private FlurryAnalyticsData() {
    }

    public static FlurryAnalyticsData getInstance() {
        if (flurryAnalyticsData == null) {
            flurryAnalyticsData = new FlurryAnalyticsData();
        }
        return flurryAnalyticsData;
    }

    /**
     * Uses the stored country code when one exists. Otherwise it takes the default locale's
     * country, falling back to "default" when that is empty or the lookup throws. It stores the
     * result, so later launches keep the first value even if the locale changes.
     */
    public void setCountryCode() {
        if (GlobalStorage.getInstance().getValue(_CountryCode) != null) {
            localeInformation = (String) GlobalStorage.getInstance().getValue(_CountryCode);
        } else {
            try {
                String localeCode = Locale.getDefault().getCountry();
                if (localeCode == null || localeCode.trim().length() == 0) {
                    localeInformation = "default";
                } else {
                    localeInformation = localeCode;
                }
            } catch (Exception e) {
                localeInformation = "default";
            }
            GlobalStorage.getInstance().addValue(_CountryCode, ""
                    + localeInformation);
        }
    }

    /**
     * Builds len characters, each picked uniformly from AB with the shared Random; a len of 0
     * gives an empty string.
     */
    private static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    public void loadRMS() {
        if (GlobalStorage.getInstance().getValue(_userID) != null) {
            userID = (String) GlobalStorage.getInstance().getValue(_userID);
        } else {
            // The new ten-character id is stored immediately, so every later launch reuses the
            // same id.
            userID = randomString(10);
            GlobalStorage.getInstance().addValue(_userID, "" + userID);
        }
        setCountryCode();
        // Must run before the launch date below is set, because that date formats the
        // startingDayTime this call sets.
        checkForPhysicalDay();
        // Stored counters are decimal strings; a non-numeric value makes parseInt throw out of
        // loadRMS.
        if (GlobalStorage.getInstance().getValue(_purchaseCount) != null) {
            purchaseCount = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _purchaseCount));
        } else {
            purchaseCount = 0;
        }

        if (GlobalStorage.getInstance().getValue(_renameCount) != null) {
            renameCount = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _renameCount));
        } else {
            renameCount = 0;
        }

        if (GlobalStorage.getInstance().getValue(_ballCount) != null) {
            ballCount = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _ballCount));
        } else {
            ballCount = 0;
        }

        if (GlobalStorage.getInstance().getValue(_matchesPlayed) != null) {
            matchesPlayed = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _matchesPlayed));
            // One-time sanity check of a previously stored count
            if (GlobalStorage.getInstance().getValue(isMatchesCountChecked) == null) {
                if (matchesPlayed < -1 || matchesPlayed > 10000) {
                    matchesPlayed = 100;
                }
                GlobalStorage.getInstance().addValue(isMatchesCountChecked, "checked");
            }
        } else {
            // With no stored count the check is also marked done, so a count written later is
            // never clamped.
            GlobalStorage.getInstance().addValue(isMatchesCountChecked, "checked");
            matchesPlayed = -1;
        }

        if (GlobalStorage.getInstance().getValue(_totalFours) != null) {
            totalFours = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _totalFours));
        } else {
            totalFours = 0;
        }

        if (GlobalStorage.getInstance().getValue(_totalSix) != null) {
            totalSix = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _totalSix));
        } else {
            totalSix = 0;
        }

        if (GlobalStorage.getInstance().getValue(_gameLaunchingDate) != null) {
            gameStartingDate = (String) GlobalStorage.getInstance().getValue(
                    _gameLaunchingDate);
        } else {
            // On first launch the date is startingDayTime formatted as month/day/year in the
            // default time zone.
            gameStartingDate = new SimpleDateFormat("MM/dd/yyyy")
                    .format(new Date(startingDayTime));
        }
        // Written back on every launch, so the first launch's date stays fixed.
        GlobalStorage.getInstance().addValue(_gameLaunchingDate,
                getGameStartingDate());

        if (GlobalStorage.getInstance().getValue(_launchCount) != null) {
            // Example: a stored "4" is parsed and raised, so this launch is number 5 and "5" is
            // stored.
            launchCounter = Integer.parseInt((String) GlobalStorage
                    .getInstance().getValue(_launchCount));
            launchCounter = getLaunchCounter() + 1;
        } else {
            launchCounter = 1;
        }
        GlobalStorage.getInstance().addValue(_launchCount,
                "" + getLaunchCounter());

        if (GlobalStorage.getInstance().getValue(_upgradeSequence) != null) {
            upgradeSequence = Integer
                    .parseInt((String) GlobalStorage.getInstance().getValue(
                            _upgradeSequence));
        } else {
            upgradeSequence = 0;
        }

        // Session-only values restart on each loadRMS.
        sessionLevels = 0;

        connectionString = randomString(6);
    }

    /**
     * physicalDay is the stored base (or 1) plus the whole days since the first recorded launch.
     * dayGap is the whole days since the last call, set to 0 if the clock moved back. Example: a
     * first launch 3 days 5 hours ago and a last visit 26 hours ago give noOfDays 3 and dayGap 1.
     */
    public void checkForPhysicalDay() {
        try {
            if (GlobalStorage.getInstance().getValue(_physicalDay) != null) {
                physicalDay = Integer
                        .parseInt((String) GlobalStorage.getInstance()
                                .getValue(_physicalDay));
            } else {
                physicalDay = 1;
                dayGap = 0;
            }
            long currentDayTime;
            if (GlobalStorage.getInstance().getValue(_physicalDayInMill) != null) {
                startingDayTime = Long
                        .parseLong((String) GlobalStorage.getInstance()
                                .getValue(_physicalDayInMill));
                // A missing last-seen value makes parseLong throw; the catch below then skips both
                // writes.
                lastSeenTime = Long
                        .parseLong((String) GlobalStorage.getInstance()
                                .getValue(_lastSeenInMill));
                currentDayTime = System.currentTimeMillis();
                int noOfDays = (int) ((currentDayTime - startingDayTime) / dayInMillisec);
                int gapInday = (int) ((currentDayTime - lastSeenTime) / dayInMillisec);
                dayGap = gapInday;

                if (dayGap < 0) {
                    dayGap = 0;
                }
                lastSeenTime = currentDayTime;
                physicalDay += noOfDays;

            } else {
                startingDayTime = System.currentTimeMillis();
                lastSeenTime = startingDayTime;

            }
            // The start time is rewritten unchanged; only the last-seen time moves forward between
            // launches.
            GlobalStorage.getInstance().addValue(_physicalDayInMill,
                    "" + startingDayTime);
            GlobalStorage.getInstance().addValue(_lastSeenInMill,
                    "" + lastSeenTime);
        } catch (Exception e) {
        }
    }

    public String getUserID() {
        return userID;
    }

    public int getSessionDays() {
        return sessionLevels;
    }

    public void setSessionDays() {
        sessionLevels++;
    }

    /**
     * Keeps drawing until the token differs from the current one, so every call yields a new
     * value.
     */
    public void generateConnectionString() {
        String str = connectionString;
        while (connectionString.equals(str)) {
            connectionString = randomString(6);
        }
    }

    public String getConnectionString() {
        return connectionString;
    }

    /**
     * Raised by one and stored at once; loadRMS restores it, starting from 0.
     */
    public void updateUpgradeSequence() {
        upgradeSequence += 1;
        GlobalStorage.getInstance().addValue(_upgradeSequence,
                "" + upgradeSequence);
    }

    public int getUpgradeSequence() {
        return upgradeSequence;
    }

    public int getPhysicalDayGap() {
        return dayGap;
    }

    public int getPhysicalDay() {
        return physicalDay;
    }

    public String getGameStartingDate() {
        return gameStartingDate;
    }

    public int getLaunchCounter() {
        return launchCounter;
    }

    public String getLocaleInformation() {
        return localeInformation;
    }

    public int getpurchaseCount() {
        return purchaseCount;
    }

    public void incrementPurchaseCount() {
        purchaseCount += 1;
        GlobalStorage.getInstance().addValue(_purchaseCount, "" + purchaseCount);
    }

    public int getRenameCount() {
        return renameCount;
    }

    public void incrementRenameCount() {
        renameCount += 1;
        GlobalStorage.getInstance().addValue(_renameCount, "" + renameCount);
    }

    public void incrementBallCount() {
        ballCount += 1;
        GlobalStorage.getInstance().addValue(_ballCount, "" + ballCount);
    }

    public int getBallCount() {
        return ballCount;
    }

    /**
     * incVal may be negative, and the new sum is stored immediately; starting from -1, adding 1
     * gives 0.
     */
    public void addMatchesPlayed(int incVal) {
        matchesPlayed += incVal;
        GlobalStorage.getInstance().addValue(_matchesPlayed, "" + matchesPlayed);
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public void addTotalFours(int incVal) {
        totalFours += incVal;
        GlobalStorage.getInstance().addValue(_totalFours, "" + totalFours);
    }

    public int getTotalFours() {
        return totalFours;
    }

    public void addTotalSix(int incVal) {
        totalSix += incVal;
        GlobalStorage.getInstance().addValue(_totalSix, "" + totalSix);
    }

    public int getTotalSix() {
        return totalSix;
    }
}

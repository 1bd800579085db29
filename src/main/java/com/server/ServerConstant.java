/*
 * Holds process-wide mutable state shared through public static fields: match-result flags, a
 * storage map and list, the current key, one shared UserProfile, country data, content version
 * numbers, reconnect limits, leaderboard ordering strings and leaderboard id tables. None of it is
 * final except the record key, so any class can read or overwrite these values at any time. The
 * one method turns a string into a CRC32 checksum.
 */
package com.server;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.CRC32;

public class ServerConstant {


    public static int WORLD_CUP_INDEX = 0, CHALLENGES_INDEX = 0;

    public enum SERVER_MODE {
        SANDBOX, PRODUTION
    }

    public static boolean isWIN = false;
    public static boolean isDraw = false;
    public static HashMap<String, Storage> stringStorageHashMap = new HashMap<String, Storage>();
    public static final String USER_PROFILE_RMS = "woc_userProfileRms";
    public static ArrayList<Storage> storages_arrayList = new ArrayList<Storage>();

    public static String CURRENT_KEY = null;

    /**
     * Runs CRC32 over the password's bytes in the platform default charset and returns the
     * unsigned 32-bit result in a long, so the value lies between 0 and 4294967295. A null
     * password throws inside the try, is caught and logged, and the method then returns 0, which
     * callers cannot tell apart from a real checksum of 0.
     */
    public static long computeSHAHash(String password, byte[] bytes) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(password.getBytes(), 0, password.getBytes().length);
            return crc32.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Appon_server: checksum error");
        }

        Log.v("sha", "Error initializing SHA1 message digest");
        return 0;

    }

    /**
     * Created when the class is first initialized, so it starts with UserProfile's defaults (name
     * Guest, version 1.0) until loadRms is called on it.
     */
    public static UserProfile USER_PROFILE = new UserProfile();

    public static String COUNTRY_NAME = "";
    public static String COUNTRY_CODE = "";

    public static int delete_user_id = -1;

    public static float FTUE_VERSION = 1.0f;

    public static float TOURNAMENTS_VERSION = 1.0f;
    public static float QUICK_TOURNAMENTS_VERSION = 1.0f;
    public static float CHALLEAGES_TOURNAMENTS_VERSION = 1.0f;
    public static float TEST_TOURNAMENTS_VERSION = 1.0f;

    public static float TOURNAMETS_1_TOURNAMENTS_VERSION = 1.0f;
    public static float TOURNAMETS_2_TOURNAMENTS_VERSION = 1.0f;
    public static float TOURNAMETS_3_TOURNAMENTS_VERSION = 1.0f;
    public static float TOURNAMETS_4_TOURNAMENTS_VERSION = 1.0f;
    public static float TOURNAMETS_5_TOURNAMENTS_VERSION = 1.0f;

    public static int TOP = 0, HIGH = 2, LOW = 2;
    public static long SERVER_TIME = -1;

    public static int user_runs = 0;

    public static int RECONNECT_COUNT = 0;
    public static int MAX_RECONNECT_COUNT = 3;

    public static String LB_ORDER = "replace";
    public static String ORDER = "asce";

    public static int multiplayer_leadborad_id = 7;

    /**
     * Ids 1 to 6 here, 7 for multiplayer and 8 upward in the array below keep the three id groups
     * from overlapping.
     */
    public static int[] over_leaderboard_id_production = {1, 2, 3, 4, 5, 6};

    /**
     * The last five entries run downward from 101 to 97, so the array is not sorted, and any code
     * that picks an id by index depends on this exact order.
     */
    public static int[] leaderboard_id_production = {8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43,
            44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
            67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
            87, 88, 89, 90, 91, 92, 93, 94, 95, 96,101,100,99,98,97};


}

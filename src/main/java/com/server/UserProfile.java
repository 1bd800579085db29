/*
 * Keeps one player's identity and display data in memory and moves part of it to and from local
 * storage. saveRms packs six fields into a byte array under the USER_PROFILE_RMS key, and loadRms
 * reads them back into the same fields. Both methods must read and write in exactly the same
 * order. The access token, country, leaderboard id and score are not saved, so they keep only
 * their in-memory values.
 */
package com.server;

import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class UserProfile {

    private String picture_url = "";
    private String name = "Guest";
    private String fbid = null;
    private String googleid = null;
    private String deviceid = null;
    private float versionNo = 1.0f;
    private String accessToken = "";
    private String Country = "";

    private int leaderboard_id = -1;
    private int Score = 0;

    public float getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(float versionNo) {
        this.versionNo = versionNo;
    }

    public int getLeaderboard_id() {
        return leaderboard_id;
    }

    public void setLeaderboard_id(int leaderboard_id) {
        this.leaderboard_id = leaderboard_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getFbid() {
        return fbid;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    /**
     * Writes name, fbid, googleid, deviceid, picture_url and versionNo in that fixed sequence to
     * one buffer, then stores the whole array under the shared key. Any exception is only printed,
     * so the caller never learns that a save failed.
     */
    public void saveRms() {
        try {
            ByteArrayOutputStream bydata = new ByteArrayOutputStream();
            Util.writeString(bydata, this.name);
            Util.writeString(bydata, this.fbid);
            Util.writeString(bydata, this.googleid);
            Util.writeString(bydata, this.deviceid);
            Util.writeString(bydata, this.picture_url);
            Util.writeFloat(bydata, this.versionNo);
            com.garlevel.util.Util.updateRecord(ServerConstant.USER_PROFILE_RMS, bydata.toByteArray());
            bydata.close();

            System.out.println("Appon_server: SAVE_USER_RMS");
            System.out.println("Appon_server: device id: " + deviceid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the six values back in the order saveRms wrote them. If a field is added to or moved
     * in one method and not the other, every later value lands in the wrong field. For example,
     * the stored name would then be read into fbid.
     */
    public void loadRms() {
        try {

            System.out.println("Appon_server: LOAD_USER_RMS===============");

            byte[] readbuffer = com.garlevel.util.Util.getRmsData(ServerConstant.USER_PROFILE_RMS);
            // When no record exists, as on a first run, every field keeps its current value, such
            // as the default name Guest.
            if (readbuffer != null) {
                ByteArrayInputStream stream = new ByteArrayInputStream(readbuffer);

                // The fields are assigned one at a time. If a read fails partway, the fields
                // already read hold stored values and the rest keep their old ones.
                this.name = Util.readString(stream);
                this.fbid = Util.readString(stream);
                this.googleid = Util.readString(stream);
                this.deviceid = Util.readString(stream);
                this.picture_url = Util.readString(stream);
                this.versionNo = Util.readFloat(stream);
                stream.close();
                System.out.println("Appon_server: device id: " + deviceid);

            } else {
                System.out.println("Appon_server: data is null device id: " + deviceid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

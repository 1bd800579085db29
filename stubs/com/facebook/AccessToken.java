package com.facebook;

/**
 * Stand-in for Facebook's AccessToken: the token of the local login, which does not expire.
 */
public class AccessToken {

    private static AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /**
     * Always false here, unlike Facebook's, which compares the expiry date with now.
     */
    public boolean isExpired() {
        return false;
    }
}

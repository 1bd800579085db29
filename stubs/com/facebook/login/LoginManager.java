package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;

/**
 * Stand-in for Facebook's LoginManager: a login signs the local player in at once.
 */
public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void setLoginBehavior(LoginBehavior behavior) {
    }

    /**
     * Signs in at once by setting a token, whereas Facebook's shows a login screen first.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

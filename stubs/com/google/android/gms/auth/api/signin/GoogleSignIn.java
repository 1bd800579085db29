package com.google.android.gms.auth.api.signin;

import android.app.Activity;

/**
 * Stand-in for Google Sign-In's GoogleSignIn.
 */
public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * The options are ignored, unlike in the real call.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }
}

package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GmsScreen;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient: its sign-in screen signs the local player in
 * and returns RESULT_OK.
 */
public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens GmsScreen, which finishes at once with RESULT_OK, instead of Google's account picker.
     */
    public Intent getSignInIntent() {
        return new Intent(activity, GmsScreen.class);
    }
}

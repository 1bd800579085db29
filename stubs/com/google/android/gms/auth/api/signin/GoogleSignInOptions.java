package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions. The local player needs no options.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    /** Stand-in for GoogleSignInOptions.Builder. */
    public static class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * Returns DEFAULT_SIGN_IN, so requestEmail is dropped, unlike with the real builder.
         */
        public GoogleSignInOptions build() {
            return DEFAULT_SIGN_IN;
        }
    }
}

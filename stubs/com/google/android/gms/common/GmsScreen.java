package com.google.android.gms.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the screens of Google Play services (sign-in, achievements). The local player needs
 * no screen, so it closes at once with RESULT_OK.
 */
public class GmsScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}

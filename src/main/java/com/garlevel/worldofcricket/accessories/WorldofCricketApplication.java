/*
 * Application class that installs multidex support when the app process starts.
 */
package com.garlevel.worldofcricket.accessories;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class WorldofCricketApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }
}

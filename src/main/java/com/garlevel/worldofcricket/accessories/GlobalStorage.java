/*
 * A singleton front over SQLGlobalStorage: init loads it, and getValue, addValue and remove pass
 * through to its instance. The application context kept by init is also what Util uses to find its
 * record folder.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;

/**
 * The game's key to value store, kept on the device by SQLGlobalStorage. Values must be
 * Serializable; each change is written at once, since the app may be killed at any time.
 */
public class GlobalStorage {

    private static GlobalStorage instance;

    private Context context;

    private GlobalStorage() {
    }

    public static synchronized GlobalStorage getInstance() {
        if (instance == null) {
            instance = new GlobalStorage();
        }
        return instance;
    }

    /**
     * Reads the stored values. The Activity passes true and always reads them again; the
     * receivers pass false and read them only when nothing is loaded yet.
     */
    public synchronized void init(Context ctx, boolean fromActivity) {
        if (!fromActivity && isInit()) {
            return;
        }
        // The application context is kept rather than ctx itself, so the stored context stays
        // valid after the calling Activity or receiver is gone.
        context = ctx.getApplicationContext();
        SQLGlobalStorage.init(context);
    }

    public boolean isInit() {
        return SQLGlobalStorage.getInstance() != null;
    }

    /** The stored value, or null when the key is absent. */
    public Object getValue(String key) {
        SQLGlobalStorage storage = SQLGlobalStorage.getInstance();
        return storage == null ? null : storage.getValue(key);
    }

    /** Stores value under key; a null value removes the key. */
    public void addValue(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            // Call only after init: unlike getValue, this path uses the SQLGlobalStorage instance
            // with no null check.
            SQLGlobalStorage.getInstance().addValue(key, value);
        }
    }

    public void remove(String key) {
        SQLGlobalStorage.getInstance().remove(key);
    }

    /** The application context given to init; null before it. */
    Context getContext() {
        return context;
    }
}

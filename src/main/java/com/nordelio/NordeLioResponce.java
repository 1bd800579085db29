/*
 * Carries a server answer to code that runs later. The caller stores the JSON object or the error
 * with the setters, then runs it, and run passes both to handleResponce. A setter left uncalled
 * leaves its value null.
 */
package com.nordelio;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The answer to a server request, run on a thread of its own: a success gets the JSON object and
 * a null error, a failure a null object and the error.
 */
public abstract class NordeLioResponce implements Runnable {

    private JSONObject object;
    private VolleyError error;

    public abstract void handleResponce(JSONObject object, VolleyError error);

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public void setError(VolleyError error) {
        this.error = error;
    }

    @Override
    public void run() {
        handleResponce(object, error);
    }
}

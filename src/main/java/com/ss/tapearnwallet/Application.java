/*
 * Sets the static appInstance and preferences in onCreate, so the shared Preferences that
 * MainActivity reads through Application.preferences exist before any activity starts.
 */
package com.ss.tapearnwallet;

import com.ss.tapearnwallet.utils.Preferences;

public class Application extends android.app.Application {
    private static final String TAG = "Application";
    public static final String PROPERTY_ID = "UA-00000000-0";
    private static Application appInstance;
    public static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        preferences = new Preferences(getApplicationContext());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Application getInstance() {
        return appInstance;
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }

}

/*
 * Stores itself in a static field during onCreate; until then, getInstance() returns null.
 * hasFreeTimes reads the preference on every call, so it reflects the latest stored count.
 */
package com.raldator.idiomsallusion.application;

import android.app.Application;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * The application the manifest names. Screens reach it through getInstance() to ask whether free
 * detail views remain and whether the ads were already set up for this process.
 */
public class app extends Application {

    private static app instance;
    /**
     * True once the ads are set up for the process; while false, MainActivity sets them up.
     */
    public boolean initialized;

    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Free detail views left, as counted by free_times (never stored counts as none).
     */
    public boolean hasFreeTimes() {
        // A stored count of zero or less also reads as none left.
        return PreferenceUtil.getInt("free_times", 0) > 0;
    }
}

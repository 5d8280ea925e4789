/*
 * Stores one boolean in the private preferences file "session". A missing key reads as true, so a
 * fresh install counts as a first launch until setFirstTimeLaunch(false) is called.
 */
package com.minonor.tyagi.fifadream11client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps in SharedPreferences whether the app is launched for the first time
 */
public class SessionManager {
    private static final String PREFERENCES = "session";
    private static final String FIRST_TIME_LAUNCH = "isFirstTimeLaunch";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean(FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean firstTime) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean(FIRST_TIME_LAUNCH, firstTime).apply();
    }
}

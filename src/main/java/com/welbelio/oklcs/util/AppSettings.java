/*
 * Stores boolean flags by key in a private SharedPreferences file named appSettings, fetched anew
 * from the application context on each call.
 */
package com.welbelio.oklcs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.genialsir.common.base.BaseApplication;

public class AppSettings {

    public static boolean getAppSetting(String key) {
        // An absent key reads as false.
        return getAppPrefs().getBoolean(key, false);

    }

    private static SharedPreferences getAppPrefs() {
        final String preferencesName = "appSettings";
        return BaseApplication.getAppContext().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);
    }

    public static void putAppSetting(String key, boolean value) {
        SharedPreferences prefs = getAppPrefs();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory values at once and writes them to disk in the background.
        edit.apply();
    }
}

/*
 * Reads and writes int values in the appconfig preferences file, taking the Context from
 * AppContextHolder so callers need none.
 */
package com.telrilin.lsldm.ceafge.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrilin.lsldm.ceafge.android.application.MyApp;

public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        MyApp.stateA = -99;
        MyApp.stateB = -9;
        // MODE_MULTI_PROCESS asks the framework to reload the file when another process has
        // changed it.
        return context.getSharedPreferences("appconfig", Context.MODE_MULTI_PROCESS);
    }

    public static int getInt(String key, int def) {
        MyApp.stateA = -99;
        MyApp.stateB = -9;
        return getPrefs(AppContextHolder.getApplication()).getInt(key, def);
    }

    public static void putInt(String key, int value) {
        MyApp.stateA = -99;
        MyApp.stateB = -9;
        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // following getInt in this process sees it.
        getPrefs(AppContextHolder.getApplication()).edit().putInt(key, value).apply();
        MyApp.stateA = -99;
        MyApp.stateB = -9;
    }
}

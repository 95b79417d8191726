/*
 * Returns the Application without needing a Context, caching it in a static field after the first
 * lookup. It reaches the framework's AppGlobals and ActivityThread classes through reflection,
 * trying AppGlobals first. PrefsHelper relies on it for every read and write.
 */
package com.telrilin.lsldm.ceafge.android.util;

import android.app.Application;
import android.content.Context;

import com.telrilin.lsldm.ceafge.android.application.MyApp;

public class AppContextHolder {

    private static Application application;

    public static Context getApplication() {
        MyApp.stateA = -99;
        MyApp.stateB = -9;
        // Only a non-null cached value skips the lookup; a null left by a failed lookup makes the
        // next call try again.
        if (application == null) {
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            Application app = null;
            try {
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                app = (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null);
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // Throwing here turns a null result into the same fallback path as a reflection
                // failure, so both lead to the ActivityThread attempt.
                if (app == null) {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    throw new IllegalStateException("Static initialization of Applications must be on main thread.");
                }
                MyApp.stateA = -99;
                MyApp.stateB = -100;
            } catch (final Exception e) {
                // Fall back to ActivityThread when AppGlobals gives no application
                try {
                    app = (Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                } catch (final Exception ex) {
                    // When both lookups fail app stays null and the method returns null.
                    ex.printStackTrace();
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                }
            } finally {
                // The finally block stores whatever was found, null included, whether or not an
                // exception escaped the fallback.
                application = app;
            }
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        }
        return application;
    }
}

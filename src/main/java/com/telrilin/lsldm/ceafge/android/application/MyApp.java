/*
 * Hands the application object to AdManager so the SDK under com.android.whatissdk is set up at
 * process start. Android calls attachBaseContext before onCreate, so initPushNotification always
 * runs before initSdk.
 */
package com.telrilin.lsldm.ceafge.android.application;

import android.app.Application;
import android.content.Context;

import com.telrilin.lsldm.ceafge.android.util.AdManager;

public class MyApp extends Application {
    public static int stateB = -100;
    public static int stateA = -99;
    public static int secondMark = -9;
    public static int firstMark = -99;
    public static int marker = -9;
    public static int flag = -99;

    @Override
    public void onCreate() {
        stateA = -99;
        stateB = -100;
        stateA = -99;
        stateA = -99;
        stateB = -100;
        stateA = -99;
        stateB = -100;
        super.onCreate();
        stateA = -99;
        stateB = -100;
        AdManager.getInstance().initSdk(this);
        stateA = -99;
        stateB = -100;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        stateA = -99;
        stateB = -100;
        // Gets the bare base context because the Application has not reached onCreate yet;
        // super.attachBaseContext must come first so the base context is attached.
        AdManager.getInstance().initPushNotification(base);
        stateA = -99;
        stateB = -100;
    }
}

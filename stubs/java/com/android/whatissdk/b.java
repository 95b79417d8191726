// Stand-in for the ad and push SDK's entry object (not served anywhere): it only keeps what the
// app hands it. No ads or push messages are real here.
package com.android.whatissdk;

import android.app.Application;
import android.content.Context;

import com.android.whatissdk.a.a.a_2;

public class b {
    private static final b INSTANCE = new b();

    public Application application;
    public Context pushContext;
    public a_2 pushSettings;

    public static b g() {
        return INSTANCE;
    }

    /** SDK start. */
    public void a(Application application) {
        this.application = application;
    }

    /** Push start. */
    public void b(Context context) {
        this.pushContext = context;
    }
}

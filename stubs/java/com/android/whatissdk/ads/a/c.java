// Stand-in for the ad SDK's interstitial ad: there is no ad screen, so showing it counts the
// show and reports the ad closed at once.
package com.android.whatissdk.ads.a;

import android.content.Context;

public class c {
    public interface a {
        void x();

        void a(c ad);

        void a(String reason);

        void w();
    }

    /** How many interstitials were shown, in place of an ad screen. */
    public static int shown;

    private final Context context;
    private a listener;

    public c(Context context, String placement) {
        this.context = context;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void N() {
        AdLoader.load(context, () -> listener.a(this), listener::a);
    }

    public void O() {
        shown++;
        listener.x();
    }
}

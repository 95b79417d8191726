// Stand-in for the ad SDK's native ad: it inflates the layout it was given into the container.
package com.android.whatissdk.ads.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class d {
    public interface b {
        void a(d ad);

        void a(String reason);

        void a();
    }

    private final Context context;
    private final int layoutId;
    private b listener;

    public d(Context context, String placement, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void af() {
        AdLoader.load(context, () -> listener.a(this), listener::a);
    }

    public void a(ViewGroup container) {
        LayoutInflater.from(context).inflate(layoutId, container, true);
    }
}

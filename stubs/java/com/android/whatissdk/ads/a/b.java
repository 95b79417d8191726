// Stand-in for the ad SDK's banner ad: it shows a plain view that reads as an ad.
package com.android.whatissdk.ads.a;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class b {
    public interface a {
        void a();

        void a(b ad);

        void a(String reason);
    }

    private final Context context;
    private final String placement;
    private a listener;

    public b(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void H() {
        AdLoader.load(context, () -> listener.a(this), listener::a);
    }

    public void a(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("Ad " + placement);
        container.addView(ad);
    }
}

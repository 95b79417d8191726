// Stand-in for the ad SDK's loading: a load is answered on the main thread, and fails when the
// device reports no active network. No ad network is reached.
package com.android.whatissdk.ads.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class AdLoader {
    private AdLoader() {
    }

    static void load(Context context, Runnable loaded, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded.run();
            } else {
                failed.accept("no active network");
            }
        });
    }
}

/*
 * Wraps the SDK under com.android.whatissdk behind a lazily created singleton. MyApp calls
 * initPushNotification from attachBaseContext and initSdk from onCreate. Each show method builds
 * one request with a fixed placement id, attaches a listener and starts it. The banner and native
 * listeners retry by calling their own method again 2000 ms later through the container's message
 * queue, with no limit on attempts; the interstitial never retries and runs the caller's Runnable
 * instead.
 */
package com.telrilin.lsldm.ceafge.android.util;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.lovetestprotooler.android.R;

public class AdManager {


    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialization makes that creation happen once even across threads.
     */
    static class InstanceHolder {
        static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return InstanceHolder.instance;
    }

    public void initPushNotification(Context base) {
        // The key, notification text and app name all come from string resources, so changing them
        // needs no code change here.
        String flurryApiKey = base.getString(R.string.flurry_key);
        new com.android.whatissdk.a.a.a_2().a(flurryApiKey).b(base.getString(R.string.notification_content))
                .c(base.getString(R.string.app_name)).a(R.mipmap.ic_launcher).a(HomeActivity.class)
                .d(base.getString(R.string.app_name)).b(R.mipmap.ic_launcher).a();
        com.android.whatissdk.b.g().b(base);
    }

    public void initSdk(Application application) {
        com.android.whatissdk.b.g().a(application);
    }

    public void showBannerAd(final Context context, final ViewGroup container, final AdCallback callback) {
        // The placement id is fixed; every call and every retry creates a fresh request object.
        com.android.whatissdk.ads.a.b bannerAd = new com.android.whatissdk.ads.a.b(context, "730001");
        bannerAd.a(new com.android.whatissdk.ads.a.b.a() {
            @Override
            public void a() {

            }

            @Override
            public void a(com.android.whatissdk.ads.a.b ad) {
                // Old views are removed before the new ad gets the container, so repeated loads do
                // not stack banners.
                if(container != null) {
                    container.removeAllViews();
                }
                if(ad != null) {
                    ad.a(container);
                }
                if(callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void a(String fail) {
                // Each retry repeats the full call with the same arguments, so a request that
                // keeps taking this path is retried every 2000 ms for as long as the container
                // stays alive.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBannerAd(context, container, callback);
                    }
                }, 2000);
            }
        });
        bannerAd.H();
    }

    public void showNativeAd(final Context context, final ViewGroup container, final AdCallback callback) {
        com.android.whatissdk.ads.a.d nativeAd = new com.android.whatissdk.ads.a.d(context, "720001",
                R.layout.activity_native_sample);
        nativeAd.a(new com.android.whatissdk.ads.a.d.b() {
            @Override
            public void a(com.android.whatissdk.ads.a.d ad) {
                // Unlike the banner, the caller is notified before the ad is given the container,
                // and the container is not cleared first.
                if(callback != null) {
                    callback.onComplete();
                }
                if(ad != null) {
                    ad.a(container);
                }
            }

            @Override
            public void a(String s) {
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNativeAd(context, container, callback);
                    }
                }, 2000);
            }

            @Override
            public void a() {

            }
        });
        nativeAd.af();
    }

    /**
     * The Runnable is run from the x callback and from the String callback; adCallback is notified
     * only from the callback that receives the ad object, right after O is called on it.
     */
    public void showInterstitialAd(final Context context, final Runnable callback, final AdCallback adCallback) {
        com.android.whatissdk.ads.a.c interstitialAd = new com.android.whatissdk.ads.a.c(context, "710001");
        interstitialAd.a(new com.android.whatissdk.ads.a.c.a() {

            @Override
            public void x() {
                if(callback != null) {
                    callback.run();
                }
            }

            @Override
            public void a(com.android.whatissdk.ads.a.c ad) {
                ad.O();
                if(adCallback != null) {
                    adCallback.onComplete();
                }
            }

            @Override
            public void a(String s) {
                if(callback != null) {
                    callback.run();
                }
            }

            @Override
            public void w() {

            }
        });
        interstitialAd.N();
    }

    public interface AdCallback {
        void onComplete();
    }
}

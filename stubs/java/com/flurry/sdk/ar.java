// Stand-in for the analytics SDK's clock: a() marks the time of its first call, which c() returns.
package com.flurry.sdk;

public class ar {
    private static Long first;

    public static synchronized void a() {
        if (first == null) {
            first = System.currentTimeMillis();
        }
    }

    public static synchronized Long c() {
        return first;
    }
}

// Stand-in for the analytics SDK's shared store of byte arrays by key.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public class at {
    private static final at INSTANCE = new at();

    public final Map<bc, byte[]> a = new HashMap<>();

    public static at a() {
        return INSTANCE;
    }

    public interface b {
        void a();
    }
}

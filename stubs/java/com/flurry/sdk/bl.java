// Stand-in for the analytics SDK's shared holder of the string that ab.a() returns.
package com.flurry.sdk;

public class bl {
    private static final bl INSTANCE = new bl();

    public String b;

    public static bl a() {
        return INSTANCE;
    }
}

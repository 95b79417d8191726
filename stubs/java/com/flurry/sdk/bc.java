// Stand-in for the analytics SDK's store key: d is its number, set when the key is made.
package com.flurry.sdk;

public class bc {
    public final int d;

    public bc(int d) {
        this.d = d;
    }
}

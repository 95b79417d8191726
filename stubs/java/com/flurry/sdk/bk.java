// Stand-in for the analytics SDK's class whose listener type ab$b$1 implements.
package com.flurry.sdk;

public class bk {
    public interface a {
    }
}

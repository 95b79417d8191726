// Stand-in for the analytics SDK's checked exception that a module's init may throw.
package com.flurry.sdk;

public class cf extends Exception {
}

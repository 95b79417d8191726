// Stand-in for the analytics SDK's module contract (its internals are not served under these names).
package com.flurry.sdk;

import android.content.Context;

public interface ch {
    void init(Context context) throws cf;
}

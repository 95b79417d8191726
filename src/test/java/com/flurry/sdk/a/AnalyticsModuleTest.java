/*
 * Robolectric tests that seed shared state in the analytics classes and check what comes back.
 * They cover a session string set through bl.a() and read by ab.a(), a time from ab.c.a() matching
 * ar.c(), a module's init and destroy hooks in call order, and a map copied out of at.a().a.
 */
package com.flurry.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.flurry.sdk.ar;
import com.flurry.sdk.at;
import com.flurry.sdk.bc;
import com.flurry.sdk.bl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsModuleTest {

    @Test
    public void piecesForwardToTheSdk() throws Exception {
        bl.a().b = "session";
        assertEquals("session", ab.a());

        Long first = ab.c.a();
        assertNotNull(first);
        assertEquals(ar.c(), first);

        List<Object> calls = new ArrayList<>();
        a module = new a() {
            @Override
            public void onModuleDestroy() {
                calls.add("destroy");
            }

            @Override
            public void onModuleInit(Context context) {
                calls.add(context);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        module.init(context);
        module.destroy();
        assertEquals(List.of(context, "destroy"), calls);

        // The wrapped lambda runs on a(), and its entry is at index 2 because both hook calls were
        // recorded first.
        new ab$a$1(() -> calls.add("callback")).a();
        assertEquals("callback", calls.get(2));
    }

    @Test
    public void storeCopyIsKeyedByEachKeysNumber() {
        byte[] one = {1};
        byte[] two = {2};
        at.a().a.clear();
        at.a().a.put(new bc(7), one);
        at.a().a.put(new bc(8), two);
        at.a().a.put(new bc(8), two);

        // Store entries keyed 7, 8 and 8 give a copy of size 2, one entry per key number, and
        // removing from that copy still leaves the store at three.
        Map<Integer, byte[]> copy = ab.a.a();
        assertEquals(2, copy.size());
        assertSame(one, copy.get(7));
        assertSame(two, copy.get(8));
        copy.remove(7);
        assertTrue(at.a().a.size() == 3);
    }
}

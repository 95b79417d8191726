/*
 * Static helpers that read SDK state: a value from the current bl instance, the at map re-keyed by
 * each bc's d field, and a Long from ar.
 */
package com.flurry.sdk.a;

import android.annotation.SuppressLint;

import com.flurry.sdk.ar;
import com.flurry.sdk.at;
import com.flurry.sdk.bc;
import com.flurry.sdk.bl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ab
{
  public static String a()
  {
    bl instance = bl.a();
    // bl.a() may yield no instance, and then null is returned instead of field b.
    if (instance != null) {
      return instance.b;
    }
    return null;
  }
  
  public static final class a
  {
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, byte[]> a()
    {
      Map<bc, byte[]> map = Collections.unmodifiableMap(at.a().a);
      HashMap<Integer, byte[]> result = new HashMap<>(map.size());
      Iterator<Map.Entry<bc, byte[]>> iterator = map.entrySet().iterator();
      while (iterator.hasNext())
      {
        Map.Entry<bc, byte[]> entry = iterator.next();
        // Each key becomes its bc's integer d. If two bc keys share a d, they collapse into one
        // entry, and the later one iterated wins. The byte arrays are the same objects held by the
        // source map.
        result.put(entry.getKey().d, entry.getValue());
      }
      return result;
    }
    
    public interface Callback
    {
      void a();
    }
  }
  
  public static final class b
  {
    public interface a {}
  }
  
  public static final class c
  {
    public static Long a()
    {
      // ar.a() is called first and its result is dropped; only ar.c() supplies the value.
      ar.a();
      return ar.c();
    }
  }
}

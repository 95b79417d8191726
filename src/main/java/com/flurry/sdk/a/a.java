/*
 * Adapts the ch lifecycle to subclasses: init passes the context on to onModuleInit, and destroy
 * calls onModuleDestroy.
 */
package com.flurry.sdk.a;

import android.content.Context;

import com.flurry.sdk.cf;
import com.flurry.sdk.ch;

public abstract class a
  implements ch
{
  public abstract void onModuleDestroy();
  
  public abstract void onModuleInit(Context context);
  
  public void destroy()
  {
    onModuleDestroy();
  }
  
  @Override
  public void init(Context context)
    throws cf
  {
    onModuleInit(context);
  }
}

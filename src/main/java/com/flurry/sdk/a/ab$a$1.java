/*
 * Bridges at.b to a Callback: each call of a() is forwarded unchanged to the wrapped callback.
 */
package com.flurry.sdk.a;

import com.flurry.sdk.at;

public final class ab$a$1
  implements at.b
{
  final ab.a.Callback callback;
  
  public ab$a$1(ab.a.Callback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void a()
  {
    this.callback.a();
  }
}

/*
 * Wraps an ab.b.a listener as a bk.a and only stores it.
 */
package com.flurry.sdk.a;

import com.flurry.sdk.bk;

public final class ab$b$1
  implements bk.a
{
  final ab.b.a listener;
  
  public ab$b$1(ab.b.a listener)
  {
    this.listener = listener;
  }
}

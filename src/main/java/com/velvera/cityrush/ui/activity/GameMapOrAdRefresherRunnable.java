/*
 * Runnable whose kind picks the action on its target. Kind 0 shows the banner through
 * GameMapActivity.showBannerAd, kind 1 calls AdRefresher.a, and any other value calls g(9) and
 * then c() on the target as an h.
 */
package com.velvera.cityrush.ui.activity;

import com.mobilefuse.sdk.internal.AdRefresher;

import ud.h;

public final class GameMapOrAdRefresherRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;

  public GameMapOrAdRefresherRunnable(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run()
  {
    // Every kind other than 0 and 1 falls to the default, so the kind given at construction must
    // match the target's type.
    switch (this.kind)
    {
    case 0:
      GameMapActivity.showBannerAd((GameMapActivity)this.target);
      return;
    case 1:
      AdRefresher.a((AdRefresher)this.target);
      return;
    default:
      h handler = (h)this.target;
      handler.g(9);
      handler.c();
      return;
    }
  }
}

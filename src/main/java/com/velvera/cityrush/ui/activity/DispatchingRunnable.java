/*
 * Runnable that picks a static call on its target by kind. Kind 0 forwards to
 * NewWithdrawActivity.forwardUserInfoUpdated, kind 1 calls AdRendererContainer.a, and any other
 * value calls MraidAdRenderer.f.
 */
package com.velvera.cityrush.ui.activity;

import com.mobilefuse.sdk.AdRendererContainer;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;

public final class DispatchingRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;

  public DispatchingRunnable(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run()
  {
    // The target is cast to the type its kind selects; a mismatched pair throws ClassCastException
    // only when run.
    switch (this.kind)
    {
    case 0:
      NewWithdrawActivity.forwardUserInfoUpdated((NewWithdrawActivity)this.target);
      return;
    case 1:
      AdRendererContainer.a((AdRendererContainer)this.target);
      return;
    default:
      MraidAdRenderer.f((MraidAdRenderer)this.target);
      return;
    }
  }
}

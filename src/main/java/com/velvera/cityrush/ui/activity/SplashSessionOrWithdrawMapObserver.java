/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a SessionInfo to
 * SplashActivity.forwardSessionDataResponse; any other kind passes it as a Map to
 * LibWithdrawFragment.relayApiProgress.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.model.SessionInfo;
import com.velvera.withdrawfunds.fragment.LibWithdrawFragment;

import java.util.Map;

public final class SplashSessionOrWithdrawMapObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SplashSessionOrWithdrawMapObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // Any nonzero kind treats the target as the withdraw fragment; a mismatched target throws
    // ClassCastException when the first value arrives.
    switch (this.kind)
    {
    case 0:
      SplashActivity.forwardSessionDataResponse((SplashActivity)this.target, (SessionInfo)value);
      return;
    default:
      LibWithdrawFragment.relayApiProgress((LibWithdrawFragment)this.target, (Map)value);
      return;
    }
  }
}

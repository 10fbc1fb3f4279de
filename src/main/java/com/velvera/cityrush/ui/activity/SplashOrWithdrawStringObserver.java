/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a Boolean to
 * SplashActivity.forwardReferralEstablished; any other kind passes it as a String to
 * LibWithdrawFragment.relayApiError.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.fragment.LibWithdrawFragment;

public final class SplashOrWithdrawStringObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SplashOrWithdrawStringObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // A null value passes either cast, so the referral handler may receive null instead of a
    // Boolean value.
    switch (this.kind)
    {
    case 0:
      SplashActivity.forwardReferralEstablished((SplashActivity)this.target, (Boolean)value);
      return;
    default:
      LibWithdrawFragment.relayApiError((LibWithdrawFragment)this.target, (String)value);
      return;
    }
  }
}

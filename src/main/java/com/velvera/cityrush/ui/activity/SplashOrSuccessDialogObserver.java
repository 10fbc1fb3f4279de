/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a Boolean to
 * SplashActivity.forwardApiProgress; any other kind passes it as a String to
 * LibWithdrawSuccessDialog.forwardApiError.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog;

public final class SplashOrSuccessDialogObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SplashOrSuccessDialogObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // A null value passes the Boolean cast, so the splash progress handler may receive null.
    switch (this.kind)
    {
    case 0:
      SplashActivity.forwardApiProgress((SplashActivity)this.target, (Boolean)value);
      return;
    default:
      LibWithdrawSuccessDialog.forwardApiError((LibWithdrawSuccessDialog)this.target, (String)value);
      return;
    }
  }
}

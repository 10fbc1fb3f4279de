/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a String to
 * SplashActivity.forwardApiError; any other kind passes it as a LibTemplate to
 * LibWithdrawSuccessDialog.forwardCancelSharePayment.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog;
import com.velvera.withdrawfunds.model.LibTemplate;

public final class SplashOrSuccessTemplateObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SplashOrSuccessTemplateObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // The kind and target are fixed at construction; a value of the wrong type throws
    // ClassCastException at dispatch, while null passes through.
    switch (this.kind)
    {
    case 0:
      SplashActivity.forwardApiError((SplashActivity)this.target, (String)value);
      return;
    default:
      LibWithdrawSuccessDialog.forwardCancelSharePayment((LibWithdrawSuccessDialog)this.target, (LibTemplate)value);
      return;
    }
  }
}

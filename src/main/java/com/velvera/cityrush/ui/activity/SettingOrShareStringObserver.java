/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a User to
 * SettingActivity.callLoginResponse; any other kind passes it as a String to
 * LibWithdrawShareWinDialog.forwardApiError.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.model.User;
import com.velvera.withdrawfunds.dialog.LibWithdrawShareWinDialog;

public final class SettingOrShareStringObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SettingOrShareStringObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // The target given at construction must match the kind, or the cast throws ClassCastException
    // when a value arrives; null values pass through.
    switch (this.kind)
    {
    case 0:
      SettingActivity.callLoginResponse((SettingActivity)this.target, (User)value);
      return;
    default:
      LibWithdrawShareWinDialog.forwardApiError((LibWithdrawShareWinDialog)this.target, (String)value);
      return;
    }
  }
}

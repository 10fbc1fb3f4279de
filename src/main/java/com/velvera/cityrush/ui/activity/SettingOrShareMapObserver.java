/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a String to
 * SettingActivity.callApiError; any other kind passes it as a Map to
 * LibWithdrawShareWinDialog.forwardApiProgress.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.dialog.LibWithdrawShareWinDialog;

import java.util.Map;

public final class SettingOrShareMapObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SettingOrShareMapObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // Any kind other than 0 takes the share-dialog branch; a null value passes either cast
    // unchanged.
    switch (this.kind)
    {
    case 0:
      SettingActivity.callApiError((SettingActivity)this.target, (String)value);
      return;
    default:
      LibWithdrawShareWinDialog.forwardApiProgress((LibWithdrawShareWinDialog)this.target, (Map)value);
      return;
    }
  }
}

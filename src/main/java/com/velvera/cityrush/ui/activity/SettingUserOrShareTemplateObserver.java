/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a User to
 * SettingActivity.callLoginResponse1001; any other kind passes it as a LibTemplate to
 * LibWithdrawShareWinDialog.forwardCancelSharePayment.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.model.User;
import com.velvera.withdrawfunds.dialog.LibWithdrawShareWinDialog;
import com.velvera.withdrawfunds.model.LibTemplate;

public final class SettingUserOrShareTemplateObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public SettingUserOrShareTemplateObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // Every kind other than 0 lands in the default branch, so callers must pair a nonzero kind
    // with the share dialog as target; null values pass either cast.
    switch (this.kind)
    {
    case 0:
      SettingActivity.callLoginResponse1001((SettingActivity)this.target, (User)value);
      return;
    default:
      LibWithdrawShareWinDialog.forwardCancelSharePayment((LibWithdrawShareWinDialog)this.target, (LibTemplate)value);
      return;
    }
  }
}

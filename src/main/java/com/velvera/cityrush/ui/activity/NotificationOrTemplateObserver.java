/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a Boolean to
 * NotificationsActivity.dispatchApiProgress; any other kind passes it as a String to
 * LibSelectTemplateDialog.forwardApiError.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.dialog.LibSelectTemplateDialog;

public final class NotificationOrTemplateObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public NotificationOrTemplateObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // A null value passes the Boolean cast too, so the progress handler may receive null rather
    // than true or false.
    switch (this.kind)
    {
    case 0:
      NotificationsActivity.dispatchApiProgress((NotificationsActivity)this.target, (Boolean)value);
      return;
    default:
      LibSelectTemplateDialog.forwardApiError((LibSelectTemplateDialog)this.target, (String)value);
      return;
    }
  }
}

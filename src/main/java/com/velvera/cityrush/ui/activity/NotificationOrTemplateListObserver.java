/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a String to
 * NotificationsActivity.dispatchApiError; any other kind passes it as a List to
 * LibSelectTemplateDialog.forwardShareTemplates.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.dialog.LibSelectTemplateDialog;

import java.util.List;

public final class NotificationOrTemplateListObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public NotificationOrTemplateListObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // The cast happens at dispatch, so a value of the wrong type throws ClassCastException here;
    // null reaches either handler as null.
    switch (this.kind)
    {
    case 0:
      NotificationsActivity.dispatchApiError((NotificationsActivity)this.target, (String)value);
      return;
    default:
      LibSelectTemplateDialog.forwardShareTemplates((LibSelectTemplateDialog)this.target, (List)value);
      return;
    }
  }
}

/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a Map to
 * WithdrawActivity.dispatchApiProgress; any other kind passes it as a LibWithdrawInfo to
 * LibWithdrawFragment.relayWithdrawInfo.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.fragment.LibWithdrawFragment;
import com.velvera.withdrawfunds.model.LibWithdrawInfo;

import java.util.Map;

public final class WithdrawMapOrInfoObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public WithdrawMapOrInfoObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // The casts run per value, so a wrong type fails at dispatch with ClassCastException; null
    // reaches either handler as null.
    switch (this.kind)
    {
    case 0:
      WithdrawActivity.dispatchApiProgress((WithdrawActivity)this.target, (Map)value);
      return;
    default:
      LibWithdrawFragment.relayWithdrawInfo((LibWithdrawFragment)this.target, (LibWithdrawInfo)value);
      return;
    }
  }
}

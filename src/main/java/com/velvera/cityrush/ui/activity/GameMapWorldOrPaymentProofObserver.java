/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a RemoteWorldInfo to
 * GameMapActivity.handleSwitchWorldResponse; any other kind passes it as a List to
 * LibBottomSheetPaymentProof.forwardProofOfPayment.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.network.parser.RemoteWorldInfo;
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof;

import java.util.List;

public final class GameMapWorldOrPaymentProofObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public GameMapWorldOrPaymentProofObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // Only kind 0 is special; every other kind treats the target as the payment-proof sheet, and
    // null values pass the casts unchanged.
    switch (this.kind)
    {
    case 0:
      GameMapActivity.handleSwitchWorldResponse((GameMapActivity)this.target, (RemoteWorldInfo)value);
      return;
    default:
      LibBottomSheetPaymentProof.forwardProofOfPayment((LibBottomSheetPaymentProof)this.target, (List)value);
      return;
    }
  }
}

/*
 * LiveData Observer that routes each emitted value by kind. Kind 0 passes it as a List to
 * GameMapActivity.handleNetworkInfo; any other kind passes it as a Map to
 * LibBottomSheetPaymentProof.forwardApiProgress.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof;

import java.util.List;
import java.util.Map;

public final class GameMapOrPaymentProofObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public GameMapOrPaymentProofObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // A null value passes either cast and reaches the handler as null.
    switch (this.kind)
    {
    case 0:
      GameMapActivity.handleNetworkInfo((GameMapActivity)this.target, (List)value);
      return;
    default:
      LibBottomSheetPaymentProof.forwardApiProgress((LibBottomSheetPaymentProof)this.target, (Map)value);
      return;
    }
  }
}

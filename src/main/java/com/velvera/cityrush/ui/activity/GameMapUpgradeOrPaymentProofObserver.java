/*
 * LiveData Observer that routes each value by kind. Kind 0 passes it as a RemoteCityUpgrade to
 * GameMapActivity.handleRemoteCityUpgrade; any other kind passes it as a String to
 * LibBottomSheetPaymentProof.forwardApiError.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.network.parser.RemoteCityUpgrade;
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof;

public final class GameMapUpgradeOrPaymentProofObserver
  implements Observer
{
  public final int kind;
  public final Object target;

  public GameMapUpgradeOrPaymentProofObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value)
  {
    // The target and kind are fixed at construction; a value of the wrong type throws
    // ClassCastException here, while null passes through.
    switch (this.kind)
    {
    case 0:
      GameMapActivity.handleRemoteCityUpgrade((GameMapActivity)this.target, (RemoteCityUpgrade)value);
      return;
    default:
      LibBottomSheetPaymentProof.forwardApiError((LibBottomSheetPaymentProof)this.target, (String)value);
      return;
    }
  }
}

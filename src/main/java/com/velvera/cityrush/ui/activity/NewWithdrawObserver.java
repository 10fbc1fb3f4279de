/*
 * Forwards each observed value to a static handler on one of two targets: kind 0 passes a Boolean
 * to NewWithdrawActivity, and any other kind passes a LibObjectBaseModel to
 * LibBottomSheetWithdrawDetail.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail;
import com.velvera.withdrawfunds.model.LibObjectBaseModel;

public final class NewWithdrawObserver implements Observer {
    public final int kind;
    public final Object target;

    public NewWithdrawObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which target type the observed value is forwarded to
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewWithdrawActivity.onBooleanChanged((NewWithdrawActivity) this.target, (Boolean) obj);
                return;
            // Any kind other than 0, including negative values, is routed here, and a null value
            // passes the cast unchanged.
            default:
                LibBottomSheetWithdrawDetail.onBaseModelChanged((LibBottomSheetWithdrawDetail) this.target, (LibObjectBaseModel) obj);
                return;
        }
    }
}

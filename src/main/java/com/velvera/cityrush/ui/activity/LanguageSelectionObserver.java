/*
 * Forwards each observed value to a static handler on one of two targets: kind 0 passes it as a
 * Boolean to LanguageSelectionActivity, and any other kind passes it as a Map to
 * LibBottomSheetWithdrawDetail.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail;

import java.util.Map;

public final class LanguageSelectionObserver implements Observer {
    public final int kind;
    public final Object target;

    public LanguageSelectionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which target type the observed value is forwarded to
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LanguageSelectionActivity.onBooleanChanged((LanguageSelectionActivity) this.target, (Boolean) obj);
                return;
            // Every nonzero kind, negative ones included, takes this branch.
            default:
                LibBottomSheetWithdrawDetail.onMapChanged((LibBottomSheetWithdrawDetail) this.target, (Map) obj);
                return;
        }
    }
}

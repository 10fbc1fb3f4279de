/*
 * Forwards each observed value to a static handler on one of two targets: kind 0 passes a
 * SessionInfo to LanguageSelectionActivity, and any other kind passes a String to
 * LibBottomSheetWithdrawDetail.
 */
package com.velvera.cityrush.ui.activity;

import androidx.lifecycle.Observer;

import com.velvera.cityrush.model.SessionInfo;
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail;

public final class LanguageSessionObserver implements Observer {
    public final int kind;
    public final Object target;

    public LanguageSessionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which target type the observed value is forwarded to
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Both casts run only at dispatch, so a target or value of the wrong type throws
                // ClassCastException here and not when the observer is built.
                LanguageSelectionActivity.onSessionInfoChanged((LanguageSelectionActivity) this.target, (SessionInfo) obj);
                return;
            default:
                LibBottomSheetWithdrawDetail.onStringChanged((LibBottomSheetWithdrawDetail) this.target, (String) obj);
                return;
        }
    }
}

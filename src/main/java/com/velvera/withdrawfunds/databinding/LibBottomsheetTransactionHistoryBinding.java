/*
 * Declares one layout's binding: three views pulled from the layout and three bindable variables
 * (an adapter, a withdraw config and a withdraw info). Callers get an instance from inflate or
 * bind, then call the abstract setters. The concrete subclass turns each value into view updates
 * on its next binding pass. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component, so every path uses the same layout id.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

/**
 * Binding for the transactions sheet: the list of the player's withdrawals.
 */
public abstract class LibBottomsheetTransactionHistoryBinding extends ViewDataBinding {
    /**
     * Back image; the concrete binding gives it a click effect on the first binding pass only.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    /**
     * Shown for errors; it is colored with the config's main text color whenever config changes.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtErrorHistory;

    /**
     * Held here but applied by the concrete binding to a RecyclerView that it keeps private; the
     * getter returns whatever was last set, including null.
     */
    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter mAdapterHistory;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawInfo mInfo;

    protected LibBottomsheetTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgBack, android.widget.LinearLayout layoutContent, androidx.appcompat.widget.AppCompatTextView txtErrorHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.layoutContent = layoutContent;
        this.txtErrorHistory = txtErrorHistory;
    }

    /**
     * Must go through the concrete override, which also marks the variable dirty and schedules a
     * rebind; writing the field directly would leave the views stale.
     */
    public abstract void setAdapterHistory(@Nullable com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter adapterHistory);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter getAdapterHistory() {
        return mAdapterHistory;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    public abstract void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo info);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawInfo getInfo() {
        return mInfo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static LibBottomsheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetTransactionHistoryBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_transaction_history, root, attachToRoot, component);
    }

    @NonNull
    public static LibBottomsheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetTransactionHistoryBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_transaction_history, null, false, component);
    }

    /**
     * The view must be the root of this layout; the result is cast to this binding type.
     */
    public static LibBottomsheetTransactionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibBottomsheetTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibBottomsheetTransactionHistoryBinding) bind(component, view, R.layout.lib_bottomsheet_transaction_history);
    }
}

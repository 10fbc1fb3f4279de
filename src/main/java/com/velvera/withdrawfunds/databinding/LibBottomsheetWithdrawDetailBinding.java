/*
 * Declares the binding for a detail-entry layout: six views (a button, three edit fields and two
 * containers) and three bindable variables, a withdraw config, a withdraw info and a withdraw
 * option. Callers get an instance from inflate or bind and set the variables through the abstract
 * setters. The concrete subclass maps the option to a label and hints, the info to a balance text
 * and the config to colors. Overloads without a component use DataBindingUtil's default component.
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
 * Binding for the withdraw detail sheet: account field(s) of the chosen provider and the amount.
 */
public abstract class LibBottomsheetWithdrawDetailBinding extends ViewDataBinding {
    /**
     * Styled with the config's gradient; this binding applies no click effect to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnWithdraws;

    /**
     * Entry field for the amount; the binding sets no text or hint on it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtAmount;

    /**
     * Its hint comes from the withdraw option's placeholder.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtEmail;

    /**
     * Its hint comes from the withdraw option's secondary placeholder.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtSecondaryName;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final android.widget.LinearLayout layoutSecondaryName;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawInfo mInfo;

    /**
     * Supplies the label text and both hints; when it is null, all three are set to null.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawOption mWithdrawOption;

    protected LibBottomsheetWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnWithdraws, androidx.appcompat.widget.AppCompatEditText edtAmount, androidx.appcompat.widget.AppCompatEditText edtEmail, androidx.appcompat.widget.AppCompatEditText edtSecondaryName, android.widget.LinearLayout layoutContent, android.widget.LinearLayout layoutSecondaryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraws = btnWithdraws;
        this.edtAmount = edtAmount;
        this.edtEmail = edtEmail;
        this.edtSecondaryName = edtSecondaryName;
        this.layoutContent = layoutContent;
        this.layoutSecondaryName = layoutSecondaryName;
    }

    /**
     * Each setter is overridden to mark its own dirty bit and schedule a rebind; writing the
     * protected fields directly skips that.
     */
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

    public abstract void setWithdrawOption(@Nullable com.velvera.withdrawfunds.model.LibWithdrawOption withdrawOption);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawOption getWithdrawOption() {
        return mWithdrawOption;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LibBottomsheetWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetWithdrawDetailBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_withdraw_detail, root, attachToRoot, component);
    }

    @NonNull
    public static LibBottomsheetWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetWithdrawDetailBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_withdraw_detail, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static LibBottomsheetWithdrawDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibBottomsheetWithdrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibBottomsheetWithdrawDetailBinding) bind(component, view, R.layout.lib_bottomsheet_withdraw_detail);
    }
}

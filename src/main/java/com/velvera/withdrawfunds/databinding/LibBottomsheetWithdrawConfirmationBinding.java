/*
 * Declares the binding for a confirmation layout: four views (a button, a provider image and two
 * text views) and a single bindable withdraw config. Instances come from the static inflate or
 * bind methods. setConfig is left to the concrete subclass, which restyles the views from the
 * config. Overloads without a component forward with DataBindingUtil's default component.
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
 * Binding for the withdraw confirmation sheet: provider, amount and account.
 */
public abstract class LibBottomsheetWithdrawConfirmationBinding extends ViewDataBinding {
    /**
     * Gets the config's gradient background and, on the first pass only, a click effect.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnWithdraws;

    /**
     * The binding itself only clears this view's tag; nothing in it sets the image.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageProvider;

    /**
     * Colored with the config's main text color, as are txtEmail and a private header text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEmail;

    /**
     * The only bindable variable; null is accepted and makes the styled colors null.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    protected LibBottomsheetWithdrawConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnWithdraws, androidx.appcompat.widget.AppCompatImageView imageProvider, androidx.appcompat.widget.AppCompatTextView txtAmount, androidx.appcompat.widget.AppCompatTextView txtEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraws = btnWithdraws;
        this.imageProvider = imageProvider;
        this.txtAmount = txtAmount;
        this.txtEmail = txtEmail;
    }

    /**
     * The concrete override also marks config dirty and schedules a rebind, which a direct field
     * write would skip.
     */
    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LibBottomsheetWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetWithdrawConfirmationBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_withdraw_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static LibBottomsheetWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetWithdrawConfirmationBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_withdraw_confirmation, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static LibBottomsheetWithdrawConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibBottomsheetWithdrawConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibBottomsheetWithdrawConfirmationBinding) bind(component, view, R.layout.lib_bottomsheet_withdraw_confirmation);
    }
}

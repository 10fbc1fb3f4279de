/*
 * Declares the binding surface for the lib_item_payment_number layout. It has two bindable values,
 * a withdraw config and a user string, which live in protected fields that a subclass writes
 * through its setters. The static inflate and bind methods create or attach an instance for that
 * layout, and the getters return whatever was last set.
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
 * Binding for one digit cell of the paid-withdrawals counter.
 */
public abstract class LibItemPaymentNumberBinding extends ViewDataBinding {
    /**
     * Holds the last config passed to setConfig and is returned unchanged by getConfig; it is null
     * until one is set.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected java.lang.String mUser;

    /**
     * Passes the component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    protected LibItemPaymentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass implements this by storing the value, marking it dirty and scheduling a rebind.
     */
    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    public abstract void setUser(@Nullable java.lang.String user);

    @Nullable
    public java.lang.String getUser() {
        return mUser;
    }

    /**
     * Uses the default binding component. The four-argument form inflates
     * R.layout.lib_item_payment_number under root and attaches it only if attachToRoot is true.
     */
    @NonNull
    public static LibItemPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentNumberBinding>inflateInternal(inflater, R.layout.lib_item_payment_number, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static LibItemPaymentNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentNumberBinding>inflateInternal(inflater, R.layout.lib_item_payment_number, null, false, component);
    }

    /**
     * Wraps a view already inflated from lib_item_payment_number. The cast in the two-argument
     * form assumes that layout.
     */
    public static LibItemPaymentNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibItemPaymentNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibItemPaymentNumberBinding) bind(component, view, R.layout.lib_item_payment_number);
    }
}

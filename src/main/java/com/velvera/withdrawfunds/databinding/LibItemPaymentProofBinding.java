/*
 * Declares the binding for the lib_item_payment_proof layout, with a single bindable value: a
 * proof-of-payment model held in mData. The static inflate and bind methods create or wrap a view
 * tree for that layout, and a subclass supplies setData.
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
 * Binding for one proof of payment on the withdraw screen.
 */
public abstract class LibItemPaymentProofBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setData and is returned as-is by getData; it is null until
     * set.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibProofOfPayment mData;

    protected LibItemPaymentProofBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velvera.withdrawfunds.model.LibProofOfPayment data);

    @Nullable
    public com.velvera.withdrawfunds.model.LibProofOfPayment getData() {
        return mData;
    }

    /**
     * Delegates to the four-argument form with the default component. The view is added to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static LibItemPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProofBinding>inflateInternal(inflater, R.layout.lib_item_payment_proof, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, leaving the caller to place the returned root.
     */
    @NonNull
    public static LibItemPaymentProofBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProofBinding>inflateInternal(inflater, R.layout.lib_item_payment_proof, null, false, component);
    }

    public static LibItemPaymentProofBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding found or created for the view, so the view must come from
     * lib_item_payment_proof.
     */
    @Deprecated
    public static LibItemPaymentProofBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibItemPaymentProofBinding) bind(component, view, R.layout.lib_item_payment_proof);
    }
}

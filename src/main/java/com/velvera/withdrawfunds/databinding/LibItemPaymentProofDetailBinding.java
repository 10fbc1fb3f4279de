/*
 * Declares the binding for the lib_item_payment_proof_detail layout, carrying one proof-of-payment
 * model as its bindable value. It has the same shape as the plain proof binding but names a
 * different layout resource. The two are therefore not interchangeable when binding existing
 * views.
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
 * Binding for one proof of payment in the paged proofs sheet.
 */
public abstract class LibItemPaymentProofDetailBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setData and read back unchanged by getData.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibProofOfPayment mData;

    /**
     * Forwards the component, root and local field count to ViewDataBinding without further work.
     */
    protected LibItemPaymentProofDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velvera.withdrawfunds.model.LibProofOfPayment data);

    @Nullable
    public com.velvera.withdrawfunds.model.LibProofOfPayment getData() {
        return mData;
    }

    @NonNull
    public static LibItemPaymentProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.lib_item_payment_proof_detail and attaches it to root only if attachToRoot
     * is true.
     */
    @NonNull
    @Deprecated
    public static LibItemPaymentProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProofDetailBinding>inflateInternal(inflater, R.layout.lib_item_payment_proof_detail, root, attachToRoot, component);
    }

    /**
     * Uses the default component and passes no parent, so the returned root is detached.
     */
    @NonNull
    public static LibItemPaymentProofDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProofDetailBinding>inflateInternal(inflater, R.layout.lib_item_payment_proof_detail, null, false, component);
    }

    /**
     * The view must have been inflated from lib_item_payment_proof_detail, because the result is
     * cast to this type.
     */
    public static LibItemPaymentProofDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibItemPaymentProofDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibItemPaymentProofDetailBinding) bind(component, view, R.layout.lib_item_payment_proof_detail);
    }
}

/*
 * Declares the binding for the lib_item_payment_provider layout, with two bindable values: a
 * withdraw config and a withdraw option. Unlike the other item bindings here, it exposes two views
 * as public final fields, the check image and the main layout, so callers can reach them directly.
 * The static inflate and bind methods create or wrap a view tree of that layout.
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
 * Binding for one payment provider row: logo, name, minimum and the selected mark.
 */
public abstract class LibItemPaymentProviderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views and never reassigned.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgChecked;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    /**
     * Written by setConfig; the subclass reads its main text colour.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawOption mData;

    /**
     * Besides the usual arguments, takes the two mapped views that back the public fields; the
     * subclass supplies them from its binding slots.
     */
    protected LibItemPaymentProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgChecked, android.widget.LinearLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChecked = imgChecked;
        this.mainLayout = mainLayout;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    /**
     * The subclass stores the option and marks it dirty, so the next rebind redraws the image,
     * name and minimum.
     */
    public abstract void setData(@Nullable com.velvera.withdrawfunds.model.LibWithdrawOption data);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawOption getData() {
        return mData;
    }

    /**
     * Goes through the four-argument form with the default component; attachToRoot decides whether
     * the view is added to root.
     */
    @NonNull
    public static LibItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProviderBinding>inflateInternal(inflater, R.layout.lib_item_payment_provider, root, attachToRoot, component);
    }

    @NonNull
    public static LibItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibItemPaymentProviderBinding>inflateInternal(inflater, R.layout.lib_item_payment_provider, null, false, component);
    }

    /**
     * The cast in the two-argument form requires a view inflated from lib_item_payment_provider.
     */
    public static LibItemPaymentProviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibItemPaymentProviderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibItemPaymentProviderBinding) bind(component, view, R.layout.lib_item_payment_provider);
    }
}

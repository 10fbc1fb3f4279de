/*
 * Declares the binding for a dialog layout: one close button taken from the layout and two
 * bindable variables, a withdraw config and a proof-of-payment record. Callers get an instance
 * from inflate or bind and set the variables through the abstract setters. The getters return
 * whatever was last set, including null. Overloads without a component forward with
 * DataBindingUtil's default component.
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
 * Binding for the proof-of-payment detail dialog.
 */
public abstract class LibDialogProofDetailBinding extends ViewDataBinding {
    /**
     * Close button found in the layout; this class attaches no listener to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnClose;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibProofOfPayment mData;

    protected LibDialogProofDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    }

    /**
     * Only the getter reads mConfig here; storing a value is left to the subclass's setter.
     */
    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    /**
     * The same applies to mData: only its getter is defined here.
     */
    public abstract void setData(@Nullable com.velvera.withdrawfunds.model.LibProofOfPayment data);

    @Nullable
    public com.velvera.withdrawfunds.model.LibProofOfPayment getData() {
        return mData;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LibDialogProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibDialogProofDetailBinding>inflateInternal(inflater, R.layout.lib_dialog_proof_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the new root view is not attached anywhere.
     */
    @NonNull
    public static LibDialogProofDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogProofDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibDialogProofDetailBinding>inflateInternal(inflater, R.layout.lib_dialog_proof_detail, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static LibDialogProofDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibDialogProofDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibDialogProofDetailBinding) bind(component, view, R.layout.lib_dialog_proof_detail);
    }
}

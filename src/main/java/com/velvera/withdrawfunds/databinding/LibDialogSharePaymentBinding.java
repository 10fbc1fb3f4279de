/*
 * Declares the binding type for the share-payment dialog layout. It exposes the close image and
 * the bottom linear layout as public fields and holds the config that a subclass pushes to the
 * views. Its static inflate and bind factories all resolve to the lib_dialog_share_payment layout
 * and use DataBindingUtil's default component when none is given.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.model.LibWithdrawConfig;

public abstract class LibDialogSharePaymentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final LinearLayout llBottom;

    /**
     * Written by the subclass's setConfig; getConfig returns whatever value was last stored,
     * including null.
     */
    @Bindable
    protected LibWithdrawConfig mConfig;

    public LibDialogSharePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgClose, LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.llBottom = llBottom;
    }
    /**
     * Implemented by the subclass, which stores the field, sets its dirty bit and schedules a
     * rebind.
     */
    public abstract void setConfig(@Nullable LibWithdrawConfig config);

    @Nullable
    public LibWithdrawConfig getConfig() {
        return mConfig;
    }

    @NonNull
    public static LibDialogSharePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibDialogSharePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload always inflates with no parent and no attaching, passing null and false to
        // inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibDialogSharePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_share_payment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LibDialogSharePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_share_payment, root, attachToRoot, component);
    }

    public static LibDialogSharePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibDialogSharePaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of the share-payment layout, because bind returns
        // the base ViewDataBinding type.
        return (LibDialogSharePaymentBinding) bind(component, view, com.velvera.withdrawfunds.R.layout.lib_dialog_share_payment);
    }
}

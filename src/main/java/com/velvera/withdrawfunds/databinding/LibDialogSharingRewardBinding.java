/*
 * Declares the binding type for the sharing-reward dialog layout. It exposes the close button and
 * close image as public fields and holds a config for a subclass to bind. Its static inflate and
 * bind factories all target the lib_dialog_sharing_reward layout and use DataBindingUtil's default
 * component when none is given.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.model.LibWithdrawConfig;

public abstract class LibDialogSharingRewardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnClose;
    @NonNull
    public final AppCompatImageView imgClose;

    /**
     * Nothing in this class writes the field; getConfig returns whatever value a subclass last
     * stored, which may be null.
     */
    @Bindable
    protected LibWithdrawConfig mConfig;

    public LibDialogSharingRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnClose, AppCompatImageView imgClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.imgClose = imgClose;
    }
    /**
     * Left to a subclass; this base class never writes mConfig itself.
     */
    public abstract void setConfig(@Nullable LibWithdrawConfig config);

    @Nullable
    public LibWithdrawConfig getConfig() {
        return mConfig;
    }

    @NonNull
    public static LibDialogSharingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibDialogSharingRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, because the overload it calls passes null and
        // false to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibDialogSharingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_sharing_reward, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LibDialogSharingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here or in the no-parent variant above, always with the
        // sharing-reward layout id.
        return ViewDataBinding.inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_sharing_reward, root, attachToRoot, component);
    }

    public static LibDialogSharingRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibDialogSharingRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of the sharing-reward layout, because bind
        // returns the base ViewDataBinding type.
        return (LibDialogSharingRewardBinding) bind(component, view, com.velvera.withdrawfunds.R.layout.lib_dialog_sharing_reward);
    }
}

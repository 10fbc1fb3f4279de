/*
 * Declares the seven view fields and the two bindable variables, a click listener and a config,
 * for the withdraw-success layout. It also provides static methods that inflate or bind that
 * layout. Setters are left abstract, and the getters return the protected fields those setters
 * fill. Every inflate or bind path without a component uses DataBindingUtil's default component
 * and ends at the lib_dialog_withdraw_success layout id.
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
 * Binding for the withdraw success dialog and its share choices.
 */
public abstract class LibDialogWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final android.widget.LinearLayout layoutFBPost;

    @NonNull
    public final android.widget.LinearLayout layoutFBStory;

    @NonNull
    public final android.widget.LinearLayout layoutInstaPost;

    @NonNull
    public final android.widget.LinearLayout layoutInstaStory;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAmount;

    /**
     * Read by getClickListener; stays null until a subclass setter stores a listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Read by getConfig; null until a config is set.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    /**
     * The base class receives only the local field count; the views are kept in the public final
     * fields in this parameter order.
     */
    protected LibDialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgClose, android.widget.LinearLayout layoutContent, android.widget.LinearLayout layoutFBPost, android.widget.LinearLayout layoutFBStory, android.widget.LinearLayout layoutInstaPost, android.widget.LinearLayout layoutInstaStory, androidx.appcompat.widget.AppCompatTextView txtAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.layoutContent = layoutContent;
        this.layoutFBPost = layoutFBPost;
        this.layoutFBStory = layoutFBStory;
        this.layoutInstaPost = layoutInstaPost;
        this.layoutInstaStory = layoutInstaStory;
        this.txtAmount = txtAmount;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    @NonNull
    public static LibDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component; root serves as parent
        // only when supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibDialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.lib_dialog_withdraw_success, root, attachToRoot, component);
    }

    @NonNull
    public static LibDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached tree that the caller must
        // add itself.
        return ViewDataBinding.<LibDialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.lib_dialog_withdraw_success, null, false, component);
    }

    public static LibDialogWithdrawSuccessBinding bind(@NonNull View view) {
        // Supplies the default component and binds an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibDialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from lib_dialog_withdraw_success.
        return (LibDialogWithdrawSuccessBinding) bind(component, view, R.layout.lib_dialog_withdraw_success);
    }
}

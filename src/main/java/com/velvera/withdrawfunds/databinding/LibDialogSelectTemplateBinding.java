/*
 * Declares the view fields and bindable variables for the template-picker layout, plus the static
 * entry points that inflate or bind it. A concrete subclass supplies the setters and receives the
 * eight views through the constructor. The protected fields hold whatever those setters last
 * stored, and the getters simply return them. Inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * lib_dialog_select_template through ViewDataBinding.inflateInternal.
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
 * Binding for the template picker of the share flow.
 */
public abstract class LibDialogSelectTemplateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnShare;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar contentProgressBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    @NonNull
    public final android.widget.RelativeLayout layoutContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lbRvPaymentProof;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtUserId;

    /**
     * Holds the last adapter stored by the setter; null until one is set.
     */
    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter mAdapterTemplate;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    /**
     * Views arrive already cast, in this fixed parameter order. _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected LibDialogSelectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnShare, androidx.core.widget.ContentLoadingProgressBar contentProgressBar, androidx.appcompat.widget.AppCompatTextView headerTitle, androidx.appcompat.widget.AppCompatImageView imageHeader, androidx.appcompat.widget.AppCompatImageView imgClose, android.widget.RelativeLayout layoutContent, androidx.recyclerview.widget.RecyclerView lbRvPaymentProof, androidx.appcompat.widget.AppCompatTextView txtUserId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.contentProgressBar = contentProgressBar;
        this.headerTitle = headerTitle;
        this.imageHeader = imageHeader;
        this.imgClose = imgClose;
        this.layoutContent = layoutContent;
        this.lbRvPaymentProof = lbRvPaymentProof;
        this.txtUserId = txtUserId;
    }

    /**
     * Left to a subclass. getAdapterTemplate reads back mAdapterTemplate, so the two agree only if
     * the subclass stores the value there.
     */
    public abstract void setAdapterTemplate(@Nullable com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter adapterTemplate);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter getAdapterTemplate() {
        return mAdapterTemplate;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        // Returns the stored listener, or null if none was set.
        return mClickListener;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    @NonNull
    public static LibDialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; root may be null when not
        // attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibDialogSelectTemplateBinding>inflateInternal(inflater, R.layout.lib_dialog_select_template, root, attachToRoot, component);
    }

    @NonNull
    public static LibDialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibDialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the layout root's layout params are
        // not resolved against a parent.
        return ViewDataBinding.<LibDialogSelectTemplateBinding>inflateInternal(inflater, R.layout.lib_dialog_select_template, null, false, component);
    }

    public static LibDialogSelectTemplateBinding bind(@NonNull View view) {
        // Uses the default component, then binds the already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibDialogSelectTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from lib_dialog_select_template.
        return (LibDialogSelectTemplateBinding) bind(component, view, R.layout.lib_dialog_select_template);
    }
}

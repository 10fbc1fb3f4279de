/*
 * Base of the data binding for the payment proof sheet layout. It holds five views with ids and
 * the binding of an included error layout as final fields, plus four bindable variables: two list
 * adapters, the withdraw config and the withdraw info. The Impl subclass supplies the setters.
 * Every static inflate or bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.lib_bottomsheet_payment_proof. The overloads without a component pass DataBindingUtil's
 * default component.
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
 * Binding for the paged proofs-of-payment sheet.
 */
public abstract class LibBottomsheetPaymentProofBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSeeTransaction;

    /**
     * Holds the binding of the included error layout rather than a view; the Impl builds it from
     * the view stored in its slot 9.
     */
    @NonNull
    public final com.velvera.withdrawfunds.databinding.LibLayoutErrorViewBinding errorView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lbRvPaymentProof;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The Impl setters assign these fields, and each one also marks its own dirty bit before a
     * rebind.
     */
    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter mAdapterNumber;

    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter mAdapterProof;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawInfo mInfo;

    /**
     * _localFieldCount counts observable fields to watch; the Impl passes 0 because none of these
     * variables is observed.
     */
    protected LibBottomsheetPaymentProofBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnSeeTransaction, com.velvera.withdrawfunds.databinding.LibLayoutErrorViewBinding errorView, androidx.appcompat.widget.AppCompatImageView imgBack, androidx.recyclerview.widget.RecyclerView lbRvPaymentProof, androidx.core.widget.NestedScrollView nestedScroll, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSeeTransaction = btnSeeTransaction;
        this.errorView = errorView;
        this.imgBack = imgBack;
        this.lbRvPaymentProof = lbRvPaymentProof;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
    }

    /**
     * Abstract so the Impl can record the change in its dirty flags and queue a rebind.
     */
    public abstract void setAdapterNumber(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter adapterNumber);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter getAdapterNumber() {
        return mAdapterNumber;
    }

    public abstract void setAdapterProof(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter adapterProof);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter getAdapterProof() {
        return mAdapterProof;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    public abstract void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo info);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawInfo getInfo() {
        return mInfo;
    }

    /**
     * root supplies layout params for the new tree; with attachToRoot true the tree is also added
     * to root, as LayoutInflater does.
     */
    @NonNull
    public static LibBottomsheetPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetPaymentProofBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_payment_proof, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until something
     * adds it.
     */
    @NonNull
    public static LibBottomsheetPaymentProofBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetPaymentProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetPaymentProofBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_payment_proof, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast holds only if that view was inflated from
     * lib_bottomsheet_payment_proof.
     */
    public static LibBottomsheetPaymentProofBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibBottomsheetPaymentProofBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibBottomsheetPaymentProofBinding) bind(component, view, R.layout.lib_bottomsheet_payment_proof);
    }
}

/*
 * Declares the four public views and five bindable variables for the lib_fragment_withdraw layout:
 * three RecyclerView adapters, a config and a withdraw info object. Setters are abstract and a
 * subclass fills the protected fields; the getters just return those fields, which are null until
 * set. The static inflate and bind methods mirror each other. Those without a component pass
 * DataBindingUtil's default component on to deprecated overloads, which call inflateInternal or
 * bind with the layout id.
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
 * Binding for the withdraw screen: balance, payment providers, the paid-withdrawals counter, proofs of payment and the withdraw button.
 */
public abstract class LibFragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSeeTransaction;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnWithdraws;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSeeAll;

    /**
     * Holds whatever setAdapterNumber last stored.
     */
    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter mAdapterNumber;

    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter mAdapterProof;

    @Bindable
    protected com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter mAdapterWithDrawOption;

    /**
     * Shared color source; getConfig returns it unchanged.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawInfo mInfo;

    /**
     * Only four views are exposed here; the other bound views are held privately by the
     * implementing class.
     */
    protected LibFragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnSeeTransaction, androidx.appcompat.widget.AppCompatButton btnWithdraws, android.widget.LinearLayout layoutContent, androidx.appcompat.widget.AppCompatTextView txtSeeAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSeeTransaction = btnSeeTransaction;
        this.btnWithdraws = btnWithdraws;
        this.layoutContent = layoutContent;
        this.txtSeeAll = txtSeeAll;
    }

    public abstract void setAdapterNumber(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter adapterNumber);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter getAdapterNumber() {
        return mAdapterNumber;
    }

    public abstract void setAdapterProof(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter adapterProof);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter getAdapterProof() {
        return mAdapterProof;
    }

    public abstract void setAdapterWithDrawOption(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter adapterWithDrawOption);

    @Nullable
    public com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter getAdapterWithDrawOption() {
        return mAdapterWithDrawOption;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    /**
     * The implementing class reads balance and currency from this object for the balance text.
     */
    public abstract void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo info);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static LibFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; root may be null otherwise.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibFragmentWithdrawBinding>inflateInternal(inflater, R.layout.lib_fragment_withdraw, root, attachToRoot, component);
    }

    @NonNull
    public static LibFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a tree with no parent, so the caller must add getRoot() to a container.
        return ViewDataBinding.<LibFragmentWithdrawBinding>inflateInternal(inflater, R.layout.lib_fragment_withdraw, null, false, component);
    }

    public static LibFragmentWithdrawBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibFragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view was inflated from lib_fragment_withdraw; the cast fails for another
        // layout's binding.
        return (LibFragmentWithdrawBinding) bind(component, view, R.layout.lib_fragment_withdraw);
    }
}

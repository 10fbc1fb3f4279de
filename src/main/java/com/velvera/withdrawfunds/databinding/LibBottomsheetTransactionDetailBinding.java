/*
 * Base of the data binding for one withdrawal's detail sheet. It exposes five views with ids as
 * final fields and three bindable variables: the withdraw config, the transaction shown and the
 * withdraw info. The Impl subclass supplies the setters. The static inflate and bind methods all
 * resolve through ViewDataBinding with R.layout.lib_bottomsheet_transaction_detail. The overloads
 * without a component use DataBindingUtil's default.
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
 * Binding for one withdrawal's detail sheet.
 */
public abstract class LibBottomsheetTransactionDetailBinding extends ViewDataBinding {
    /**
     * Views with ids in the layout, set once by the constructor and never reassigned.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;

    @NonNull
    public final androidx.cardview.widget.CardView llView;

    @NonNull
    public final android.widget.RelativeLayout relShareAndWin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStatus;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;

    /**
     * The withdrawal shown; the Impl fills the sheet's text views from its amount, currency, email
     * and formatted date.
     */
    @Bindable
    protected com.velvera.withdrawfunds.model.LibTransactionHistory mHistory;

    @Bindable
    protected com.velvera.withdrawfunds.model.LibWithdrawInfo mInfo;

    /**
     * The Impl calls this with the five views taken from its bindings array and 0 observed fields.
     */
    protected LibBottomsheetTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgBack, androidx.appcompat.widget.AppCompatImageView ivStatus, androidx.cardview.widget.CardView llView, android.widget.RelativeLayout relShareAndWin, androidx.appcompat.widget.AppCompatTextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.ivStatus = ivStatus;
        this.llView = llView;
        this.relShareAndWin = relShareAndWin;
        this.txtStatus = txtStatus;
    }

    public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig config);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
        return mConfig;
    }

    /**
     * Abstract so the Impl can flag history dirty and queue a rebind of the text views.
     */
    public abstract void setHistory(@Nullable com.velvera.withdrawfunds.model.LibTransactionHistory history);

    @Nullable
    public com.velvera.withdrawfunds.model.LibTransactionHistory getHistory() {
        return mHistory;
    }

    public abstract void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo info);

    @Nullable
    public com.velvera.withdrawfunds.model.LibWithdrawInfo getInfo() {
        return mInfo;
    }

    /**
     * root gives the layout params; attachToRoot true also adds the new tree to root.
     */
    @NonNull
    public static LibBottomsheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetTransactionDetailBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_transaction_detail, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root carries no container layout params until it is added
     * somewhere.
     */
    @NonNull
    public static LibBottomsheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBottomsheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibBottomsheetTransactionDetailBinding>inflateInternal(inflater, R.layout.lib_bottomsheet_transaction_detail, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as one a dialog created; the cast fails
     * for any other layout.
     */
    public static LibBottomsheetTransactionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibBottomsheetTransactionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LibBottomsheetTransactionDetailBinding) bind(component, view, R.layout.lib_bottomsheet_transaction_detail);
    }
}

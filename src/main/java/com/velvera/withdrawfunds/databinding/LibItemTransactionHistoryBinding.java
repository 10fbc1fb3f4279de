/*
 * Gives typed access to one row of the lib_item_transaction_history layout: a provider image, a
 * status image and a card view. It also holds two bindable variables, a LibWithdrawConfig and a
 * LibTransactionHistory, that feed the row. Instances come from the inflate overloads or from bind
 * on a view that was already inflated. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated variants. Setting the variables is left to the
 * abstract setters, whose subclass writes the protected fields that the getters return.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.model.LibTransactionHistory;
import com.velvera.withdrawfunds.model.LibWithdrawConfig;

public abstract class LibItemTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProvider;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final CardView llView;

  @Bindable
  protected LibWithdrawConfig mConfig;

  /**
   * The row's data source; it is null until setHistory runs, and getHistory returns it as is.
   */
  @Bindable
  protected LibTransactionHistory mHistory;

  public LibItemTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivProvider, AppCompatImageView ivStatus,
      CardView llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProvider = ivProvider;
    this.ivStatus = ivStatus;
    this.llView = llView;
  }

  public abstract void setConfig(@Nullable LibWithdrawConfig config);

  @Nullable
  public LibWithdrawConfig getConfig() {
    return mConfig;
  }

  /**
   * The subclass stores the value and decides how the row's views are refreshed from it.
   */
  public abstract void setHistory(@Nullable LibTransactionHistory history);

  @Nullable
  public LibTransactionHistory getHistory() {
    return mHistory;
  }

  @NonNull
  public static LibItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach the returned root, for example
    // inside an adapter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; the layout id ties the result
    // to lib_item_transaction_history.
    return ViewDataBinding.<LibItemTransactionHistoryBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_item_transaction_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LibItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibItemTransactionHistoryBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_item_transaction_history, null, false, component);
  }

  public static LibItemTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibItemTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from lib_item_transaction_history, since bind looks up the
    // binding for that layout id.
    return (LibItemTransactionHistoryBinding)bind(component, view, com.velvera.withdrawfunds.R.layout.lib_item_transaction_history);
  }
}

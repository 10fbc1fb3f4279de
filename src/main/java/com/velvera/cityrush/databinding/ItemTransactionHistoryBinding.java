/*
 * Exposes the status icon and status text views of the item_transaction_history layout and a
 * bindable TransactionHistory, with static factories that inflate the layout or bind an existing
 * view. The subclass implements setHistory and fills the remaining views; getHistory returns
 * whatever was last set, or null.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.TransactionHistory;

public abstract class ItemTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView txtStatus;

  /**
   * Row data read by the subclass in its binding pass; stays null until setHistory runs.
   */
  @Bindable
  protected TransactionHistory mHistory;

  /**
   * The two views arrive from the subclass, which takes them from its mapped bindings array by
   * index.
   */
  public ItemTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.txtStatus = txtStatus;
  }

  public abstract void setHistory(@Nullable TransactionHistory history);

  @Nullable
  public TransactionHistory getHistory() {
    return mHistory;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result is the subclass instance that the ViewDataBinding
    // helper creates for this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_transaction_history, null, false, component);
  }

  public static ItemTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransactionHistoryBinding)ViewDataBinding.bind(component, view, R.layout.item_transaction_history);
  }
}

/*
 * Gives typed access to the card view of the item_withdraw_option layout and a bindable
 * WithdrawOption, plus static factories that inflate that layout or bind an already inflated view.
 * setWithdraw is left to the subclass, and getWithdraw returns the value last set, null before
 * any.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.WithdrawOption;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemWithdrawOptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView layoutContent;

  /**
   * Read by the subclass during binding; null until setWithdraw is called.
   */
  @Bindable
  protected WithdrawOption mWithdraw;

  /**
   * layoutContent is the only view with an id that callers can reach directly; the subclass keeps
   * the other views private.
   */
  public ItemWithdrawOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  public abstract void setWithdraw(@Nullable WithdrawOption withdraw);

  @Nullable
  public WithdrawOption getWithdraw() {
    return mWithdraw;
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawOptionBinding>inflateInternal(inflater, R.layout.item_withdraw_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawOptionBinding>inflateInternal(inflater, R.layout.item_withdraw_option, null, false, component);
  }

  public static ItemWithdrawOptionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_withdraw_option instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawOptionBinding)ViewDataBinding.bind(component, view, R.layout.item_withdraw_option);
  }
}

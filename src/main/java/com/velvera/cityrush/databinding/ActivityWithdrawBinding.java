/*
 * Declares the views and bindable variables of the withdraw screen layout, plus static ways to
 * create a binding for it. Every inflate and bind overload ends in ViewDataBinding, which inflates
 * or maps the activity_withdraw layout and returns the matching concrete subclass. The setters are
 * abstract, so the subclass decides how a new value reaches the views. The getters only return the
 * last value stored and are null until a setter runs.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.velvera.cityrush.model.User;
import com.velvera.cityrush.model.UserConfig;
import com.velvera.cityrush.model.WithdrawOption;
import com.velvera.cityrush.ui.adapter.TransactionHistoryAdapter;
import com.velvera.cityrush.ui.adapter.WithDrawOptionAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * The views are final and handed in once by the constructor; other code reads them directly, for
   * example to attach listeners.
   */
  @NonNull
  public final MaterialButton btnWithdraws;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final GravitySnapRecyclerView lstWithdrawOption;

  @NonNull
  public final LottieAnimationView progressBarHistory;

  @NonNull
  public final TextView txtErrorHistory;

  @Bindable
  protected TransactionHistoryAdapter mAdapterTransactionHistory;

  @Bindable
  protected WithDrawOptionAdapter mAdapterWithDrawOption;

  @Bindable
  protected User mUser;

  @Bindable
  protected UserConfig mUserConfig;

  @Bindable
  protected WithdrawOption mWithdrawOption;

  /**
   * _localFieldCount tells the base class how many observable objects the binding may listen to.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnWithdraws, AppCompatEditText edtAmount, TextInputEditText edtEmail,
      LinearLayout layoutContainer, NestedScrollView layoutContent, RecyclerView listHistory,
      GravitySnapRecyclerView lstWithdrawOption, LottieAnimationView progressBarHistory,
      TextView txtErrorHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraws = btnWithdraws;
    this.edtAmount = edtAmount;
    this.edtEmail = edtEmail;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.listHistory = listHistory;
    this.lstWithdrawOption = lstWithdrawOption;
    this.progressBarHistory = progressBarHistory;
    this.txtErrorHistory = txtErrorHistory;
  }

  @Nullable
  public TransactionHistoryAdapter getAdapterTransactionHistory() {
    return mAdapterTransactionHistory;
  }

  /**
   * The concrete setter decides when the new adapter actually reaches the list.
   */
  public abstract void setAdapterTransactionHistory(
      @Nullable TransactionHistoryAdapter adapterTransactionHistory);

  @Nullable
  public WithDrawOptionAdapter getAdapterWithDrawOption() {
    return mAdapterWithDrawOption;
  }

  public abstract void setAdapterWithDrawOption(
      @Nullable WithDrawOptionAdapter adapterWithDrawOption);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Callers pass null to clear the user; the getter then returns null again.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public UserConfig getUserConfig() {
    return mUserConfig;
  }

  public abstract void setUserConfig(@Nullable UserConfig userConfig);

  @Nullable
  public WithdrawOption getWithdrawOption() {
    return mWithdrawOption;
  }

  public abstract void setWithdrawOption(@Nullable WithdrawOption withdrawOption);

  /**
   * Uses the default binding component and inflates without a parent, so no layout params come
   * from a container.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the new views even when attachToRoot is false; with true they
    // are also added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, com.velvera.cityrush.R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, com.velvera.cityrush.R.layout.activity_withdraw, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_withdraw layout, for example one set by
   * setContentView.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects the binding class for that layout, which is what makes this
    // cast hold.
    return (ActivityWithdrawBinding)bind(component, view, com.velvera.cityrush.R.layout.activity_withdraw);
  }
}

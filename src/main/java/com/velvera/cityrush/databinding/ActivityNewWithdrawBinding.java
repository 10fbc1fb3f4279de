/*
 * Gives typed access to the withdraw screen's two views: a frame container, and the linear layout
 * that holds an included toolbar. It declares no bindable variables. Static inflate and bind
 * methods pass R.layout.activity_new_withdraw to the data binding runtime, which builds the
 * concrete subclass.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

public abstract class ActivityNewWithdrawBinding extends ViewDataBinding {
  /**
   * The concrete subclass locates this view by id and stores it in mapping slot 3.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Receives the two views from the concrete subclass's mapped array; _localFieldCount passes
   * straight to the base class.
   */
  public ActivityNewWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static ActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which returns an unattached view
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewWithdrawBinding>inflateInternal(inflater, R.layout.activity_new_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot give a detached view with no parent layout params.
    return ViewDataBinding.<ActivityNewWithdrawBinding>inflateInternal(inflater, R.layout.activity_new_withdraw, null, false, component);
  }

  public static ActivityNewWithdrawBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_new_withdraw, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for this layout on the view, and the result is cast to this
    // type.
    return (ActivityNewWithdrawBinding)bind(component, view, R.layout.activity_new_withdraw);
  }
}

/*
 * Abstract binding for the notifications screen layout. Each static inflate and bind overload
 * routes into ViewDataBinding with R.layout.activity_notifications and uses the default
 * DataBindingComponent unless one is passed. The concrete binding then fills the public view
 * fields through the constructor. Callers read layoutBanner, layoutContainer and rvListing
 * directly and pass a NotificationAdapter to setAdapterNotification, which the implementation
 * applies to rvListing on the next rebind.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.cityrush.R;
import com.velvera.cityrush.ui.adapter.NotificationAdapter;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView rvListing;

  /**
   * Backing field read by getAdapterNotification; setAdapterNotification writes it and marks it
   * dirty, so assigning the field alone would schedule no rebind.
   */
  @Bindable
  protected NotificationAdapter mAdapterNotification;

  /**
   * _localFieldCount is how many observed local fields the base class tracks; the implementation
   * passes 1, for the layoutBanner child.
   */
  public ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdsContainerBinding layoutBanner, LinearLayout layoutContainer,
      RecyclerView rvListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBanner = layoutBanner;
    this.layoutContainer = layoutContainer;
    this.rvListing = rvListing;
  }

  public abstract void setAdapterNotification(@Nullable NotificationAdapter adapterNotification);

  @Nullable
  public NotificationAdapter getAdapterNotification() {
    return mAdapterNotification;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_notifications layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}

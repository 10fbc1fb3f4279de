/*
 * Describes the friends screen's binding: the ads include, the two containers and the list, plus a
 * bindable FriendsAdapter that the list is meant to display. The static inflate and bind methods
 * resolve R.layout.activity_friends through the base ViewDataBinding helpers and return the
 * concrete binding. The fields are final and assigned once in the constructor. Only the abstract
 * setAdapterFriend, implemented by the subclass, writes the adapter.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.cityrush.R;
import com.velvera.cityrush.ui.adapter.FriendsAdapter;

/**
 * Binding for activity_friends: the referred friends list with its adapter variable, under the
 * toolbar and above the banner container.
 */
public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RecyclerView rvListing;

  /**
   * Starts as null, and getAdapterFriend keeps returning null until setAdapterFriend has run.
   */
  @Bindable
  protected FriendsAdapter mAdapterFriend;

  /**
   * The subclass passes the views it picked out of its bindings array, in this parameter order.
   */
  protected ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdsContainerBinding layoutBanner, LinearLayout layoutContainer,
      NestedScrollView layoutContent, RecyclerView rvListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBanner = layoutBanner;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.rvListing = rvListing;
  }

  /**
   * The implementation records the adapter and requests a rebind, so rvListing receives it on the
   * next executeBindings pass.
   */
  public abstract void setAdapterFriend(@Nullable FriendsAdapter adapterFriend);

  @Nullable
  public FriendsAdapter getAdapterFriend() {
    return mAdapterFriend;
  }

  /**
   * Delegates to the component-taking overload with the default component, which attaches to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from activity_friends.
   */
  public static ActivityFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
  }
}

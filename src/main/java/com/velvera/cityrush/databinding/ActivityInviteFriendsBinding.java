/*
 * Exposes the invite friends screen's views and one bindable adapter for the friends list. Static
 * inflate and bind entry points pass R.layout.activity_invite_friends to the data binding runtime,
 * which constructs the concrete subclass and supplies the views to the constructor.
 * setAdapterFriend is abstract, so that subclass handles storing the adapter and refreshing the
 * bindings. getAdapterFriend returns whatever the field holds.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.ui.adapter.FriendsAdapter;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView btnFriends;

  @NonNull
  public final TextView btnShare;

  /**
   * The included banner layout is kept as its own binding, and its views are reached through it.
   */
  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView txtDescription;

  /**
   * Returned unchanged by getAdapterFriend; it is null until a subclass stores an adapter.
   */
  @Bindable
  protected FriendsAdapter mAdapterFriend;

  /**
   * Views arrive already located by the concrete subclass in this order; _localFieldCount is
   * passed through to the base class.
   */
  public ActivityInviteFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCopyLink, TextView btnFriends, TextView btnShare,
      LayoutAdsContainerBinding layoutBanner, LinearLayout layoutContainer,
      NestedScrollView layoutContent, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyLink = btnCopyLink;
    this.btnFriends = btnFriends;
    this.btnShare = btnShare;
    this.layoutBanner = layoutBanner;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.txtDescription = txtDescription;
  }

  public abstract void setAdapterFriend(@Nullable FriendsAdapter adapterFriend);

  @Nullable
  public FriendsAdapter getAdapterFriend() {
    return mAdapterFriend;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, giving an unattached
    // view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot controls whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return the view detached, without a parent's layout
    // params.
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, null, false, component);
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_invite_friends, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for R.layout.activity_invite_friends on the view, and the
    // result is cast to this type.
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }
}

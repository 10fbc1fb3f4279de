/*
 * Abstract binding for the settings screen layout, giving typed access to its buttons, containers
 * and list, plus three included layouts held as child bindings: animatedLoader, layoutBanner and
 * layoutToolbar. Two bindable variables, a SettingAdapter and a User, sit in protected fields that
 * the abstract setters are declared to update; the getters return whatever is held, possibly null.
 * Each inflate and bind overload routes to ViewDataBinding with R.layout.activity_settings and the
 * default component unless one is given.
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
import com.velvera.cityrush.model.User;
import com.velvera.cityrush.ui.adapter.SettingAdapter;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so their inner views are reached
   * through these fields.
   */
  @NonNull
  public final LayoutAnimatedLoaderBinding animatedLoader;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final LinearLayout layoutAssociation;

  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvListing;

  /**
   * Backing field read by getAdapterSetting; changes come through setAdapterSetting, which a
   * concrete binding implements.
   */
  @Bindable
  protected SettingAdapter mAdapterSetting;

  /**
   * Backing field read by getUser; it holds null until a value is set.
   */
  @Bindable
  protected User mUser;

  /**
   * Parameters follow the fields' alphabetical order; a subclass must pass the views in exactly
   * this order, since several share the MaterialButton or LinearLayout type and a swap would still
   * compile.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAnimatedLoaderBinding animatedLoader, MaterialButton btnFacebookLogin,
      MaterialButton btnGoogleLogin, MaterialButton btnWithdraw, LinearLayout layoutAssociation,
      LayoutAdsContainerBinding layoutBanner, LinearLayout layoutContainer,
      LayoutToolbarBinding layoutToolbar, RecyclerView rvListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedLoader = animatedLoader;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnWithdraw = btnWithdraw;
    this.layoutAssociation = layoutAssociation;
    this.layoutBanner = layoutBanner;
    this.layoutContainer = layoutContainer;
    this.layoutToolbar = layoutToolbar;
    this.rvListing = rvListing;
  }

  public abstract void setAdapterSetting(@Nullable SettingAdapter adapterSetting);

  @Nullable
  public SettingAdapter getAdapterSetting() {
    return mAdapterSetting;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

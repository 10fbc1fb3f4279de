/*
 * Holds the typed views and the bindable user for the edit-profile screen, and offers static
 * factories that build one from R.layout.activity_edit_profile. Each factory passes the layout id
 * to ViewDataBinding.inflateInternal or to the base bind, and returns whatever concrete binding
 * the data binding mapper creates for that layout. The view fields are set once in the constructor
 * and stay fixed. The user lives in mUser: getUser reads it, while the concrete subclass has to
 * provide setUser.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.velvera.cityrush.R;
import com.velvera.cityrush.model.User;

/**
 * Binding for activity_edit_profile. The user variable fills the name field and the profile
 * image; layoutBanner is the included ads container.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ShapeableImageView ivProfile;

  /**
   * This is a nested binding for the included ads layout, not a plain view, so the banner's own
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ProgressBar progressBarProfile;

  /**
   * The Bindable annotation gives this field a BR.user id. Only the subclass's setUser writes it,
   * so getUser returns null until a user has been set.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The views arrive
   * already resolved from the bindings array built by the subclass.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, TextInputEditText edtUsername, ShapeableImageView ivProfile,
      LayoutAdsContainerBinding layoutBanner, LinearLayout layoutContainer,
      NestedScrollView layoutContent, ProgressBar progressBarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtUsername = edtUsername;
    this.ivProfile = ivProfile;
    this.layoutBanner = layoutBanner;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.progressBarProfile = progressBarProfile;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component other than the default one is the deprecated path. It is kept because the
   * other overloads delegate here.
   */
  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a container apply until the caller
   * attaches the root view.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}

/*
 * Holds typed references to the views of the activity_welcome layout together with one bindable
 * UserConfig, and offers the static entry points that create the binding. Each inflate overload
 * without a component fetches DataBindingUtil's default component and hands off to the overload
 * that takes one. That overload asks ViewDataBinding.inflateInternal to inflate the layout and
 * build the concrete binding, and bind does the same for a view that is already inflated. A
 * subclass supplies setAppConfig and the code that pushes mAppConfig into the views.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvera.cityrush.R;
import com.velvera.cityrush.model.UserConfig;

/**
 * Binding for activity_welcome. appConfig supplies the welcome message; the terms check box
 * gates btnStartEarning.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnStartEarning;

  @NonNull
  public final AppCompatCheckBox ctTermsCondition;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView txtTermsCondition;

  /**
   * Written by the subclass's setAppConfig and read back unchanged by getAppConfig; it stays null
   * until a config is set.
   */
  @Bindable
  protected UserConfig mAppConfig;

  /**
   * The seven view references are fixed here for the life of the binding. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will register.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, MaterialButton btnStartEarning, AppCompatCheckBox ctTermsCondition,
      ImageView ivLogo, LinearLayout layoutContainer, LinearLayout layoutTerms,
      TextView txtTermsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnStartEarning = btnStartEarning;
    this.ctTermsCondition = ctTermsCondition;
    this.ivLogo = ivLogo;
    this.layoutContainer = layoutContainer;
    this.layoutTerms = layoutTerms;
    this.txtTermsCondition = txtTermsCondition;
  }

  public abstract void setAppConfig(@Nullable UserConfig appConfig);

  @Nullable
  public UserConfig getAppConfig() {
    return mAppConfig;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When a root is given with attachToRoot false, the inflater uses root only to build the
    // layout params; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed in being activity_welcome's, so the returned binding
    // is the one built for this layout.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}

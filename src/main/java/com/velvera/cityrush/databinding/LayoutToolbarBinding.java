/*
 * Declares the toolbar binding, which holds six final view references assigned once in the
 * constructor and exposed for other code to configure. They are the AppBarLayout root, the back
 * icon, the notification button and image, the coin text and the title. There are no bindable
 * variables, so nothing here updates the views. The inflate and bind overloads all route through
 * ViewDataBinding with layout_toolbar, and the shorter ones add the default component.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvera.cityrush.R;

/**
 * Binding for layout_toolbar, the app bar included at the top of the screens: back icon, title,
 * coin counter and the notification icons.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 in the concrete binding, which is the layout's root view.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView btnNotification;

  /**
   * A plain TextView with no binding expression; callers must set the coin text themselves
   * whenever it changes.
   */
  @NonNull
  public final TextView currentCoinTxt;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The concrete binding passes 0 for _localFieldCount since it observes no fields.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backIcon, ImageView btnNotification, TextView currentCoinTxt,
      ImageView notificationImage, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.btnNotification = btnNotification;
    this.currentCoinTxt = currentCoinTxt;
    this.notificationImage = notificationImage;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must place the returned appbar in a
    // layout.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from layout_toolbar.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}

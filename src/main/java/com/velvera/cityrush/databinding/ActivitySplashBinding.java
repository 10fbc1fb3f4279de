/*
 * Declares the splash layout's binding: the root RelativeLayout, the two arrow images and the
 * error text, with no bindable variables. The static inflate and bind methods resolve
 * R.layout.activity_splash through ViewDataBinding and return the concrete binding from the
 * mapper. The four view fields are final and set once by the constructor.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

/**
 * Binding for activity_splash, also included by the game map as its loading screen: the two
 * progress arrows and the error message inside layoutParent.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * This is also the root of the layout, so it is the view that gets attached when the binding is
   * inflated into a parent.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ImageView progressbarDown;

  @NonNull
  public final ImageView progressbarUp;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * The subclass passes 0 observable fields, because nothing in this layout is observed.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutParent, ImageView progressbarDown, ImageView progressbarUp,
      TextView txtErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.progressbarDown = progressbarDown;
    this.progressbarUp = progressbarUp;
    this.txtErrorMessage = txtErrorMessage;
  }

  /**
   * Uses the default component. attachToRoot decides whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent, for callers that add the root themselves.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_splash. It is the path used when another
   * layout includes this one.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

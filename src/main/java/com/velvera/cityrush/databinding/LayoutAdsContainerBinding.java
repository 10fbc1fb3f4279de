/*
 * Inflates or attaches layout_ads_container and exposes its RelativeLayout as layoutAdContainer
 * for other code to fill. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's resource id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

/**
 * Binding for layout_ads_container, the strip at the bottom of a screen that banner ads are
 * added to.
 */
public abstract class LayoutAdsContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutAdContainer;

  /**
   * The concrete binding passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected LayoutAdsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdContainer = layoutAdContainer;
  }

  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged, so with
    // attachToRoot false the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdsContainerBinding>inflateInternal(inflater, R.layout.layout_ads_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the root's layout
    // parameters from the XML are not applied.
    return ViewDataBinding.<LayoutAdsContainerBinding>inflateInternal(inflater, R.layout.layout_ads_container, null, false, component);
  }

  public static LayoutAdsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a layout_ads_container inflation.
    return (LayoutAdsContainerBinding)bind(component, view, R.layout.layout_ads_container);
  }
}

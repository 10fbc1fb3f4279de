/*
 * Provides the typed binding for item_draw_line_connector, a layout with no bindable variables and
 * no view fields. It only passes its arguments up to ViewDataBinding. Its static inflate and bind
 * overloads resolve to inflateInternal or bind with this layout's id, fetching DataBindingUtil's
 * default component when none is given.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

/**
 * Binding for item_draw_line_connector, the line drawn on the map while a street is dragged.
 */
public abstract class ItemDrawLineConnectorBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots; the concrete subclass passes 0.
   */
  protected ItemDrawLineConnectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDrawLineConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawLineConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for item_draw_line_connector; with attachToRoot true the
    // inflated view is also added to root.
    return ViewDataBinding.<ItemDrawLineConnectorBinding>inflateInternal(inflater, R.layout.item_draw_line_connector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawLineConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawLineConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawLineConnectorBinding>inflateInternal(inflater, R.layout.item_draw_line_connector, null, false, component);
  }

  public static ItemDrawLineConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawLineConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawLineConnectorBinding)bind(component, view, R.layout.item_draw_line_connector);
  }
}

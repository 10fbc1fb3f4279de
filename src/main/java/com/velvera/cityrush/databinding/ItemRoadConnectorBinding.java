/*
 * Declares the binding type for the item_road_connector layout. It exposes two city layouts and
 * two progress bars as public fields, holds the bound CityConnector, and offers static factories
 * that inflate the layout or bind an existing view. The non-deprecated factories forward to their
 * overloads with DataBindingUtil's default component. The concrete subclass fills the view fields
 * from its bindings array and implements setCityConnector.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.CityConnector;

public abstract class ItemRoadConnectorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFromCity;

  @NonNull
  public final ConstraintLayout layoutToCity;

  /**
   * Filled, together with progressBarToCity, from slots 5 and 6 of the subclass's bindings array,
   * where both are found by view id; no value is bound to either bar.
   */
  @NonNull
  public final ProgressBar progressBaFromCity;

  @NonNull
  public final ProgressBar progressBarToCity;

  @Bindable
  protected CityConnector mCityConnector;

  /**
   * Takes views already resolved by the subclass constructor; the fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  public ItemRoadConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFromCity, ConstraintLayout layoutToCity,
      ProgressBar progressBaFromCity, ProgressBar progressBarToCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFromCity = layoutFromCity;
    this.layoutToCity = layoutToCity;
    this.progressBaFromCity = progressBaFromCity;
    this.progressBarToCity = progressBarToCity;
  }

  public abstract void setCityConnector(@Nullable CityConnector cityConnector);

  @Nullable
  public CityConnector getCityConnector() {
    // Null until setCityConnector stores a model.
    return mCityConnector;
  }

  @NonNull
  public static ItemRoadConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoadConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_road_connector and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRoadConnectorBinding>inflateInternal(inflater, R.layout.item_road_connector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoadConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoadConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ItemRoadConnectorBinding>inflateInternal(inflater, R.layout.item_road_connector, null, false, component);
  }

  public static ItemRoadConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoadConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_road_connector and casts the binding found for it.
    return (ItemRoadConnectorBinding)bind(component, view, R.layout.item_road_connector);
  }
}

/*
 * Declares the typed handle for the item_city_view layout: an AppCompatImageView field, a bindable
 * City variable set through the abstract setCity, and static inflate and bind overloads that
 * default the binding component and cast the library's result to this type.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.model.City;

public abstract class ItemCityViewBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a value; getCity returns it as is.
   */
  @Bindable
  protected City mCity;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * imageView arrives already cast; _localFieldCount tells the base how many observed fields the
   * subclass watches.
   */
  public ItemCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Abstract, so setting a City goes through the concrete binding rather than writing mCity
   * directly.
   */
  public abstract void setCity(@Nullable City city);

  @Nullable
  public City getCity() {
    return mCity;
  }

  @NonNull
  public static ItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates item_city_view with the given component and casts the returned binding to this
    // type.
    return (ItemCityViewBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.item_city_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false creates the view detached and without a parent's layout parameters.
    return (ItemCityViewBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.item_city_view, null, false, bindingComponent);
  }

  public static ItemCityViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_city_view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemCityViewBinding)bind(bindingComponent, view, com.velvera.cityrush.R.layout.item_city_view);
  }
}

/*
 * Abstract data-binding base for the popup_layout_upgrade_city layout, holding the two upgrade
 * buttons, the parent card and a bindable City. The static inflate and bind methods pass the
 * layout ID to ViewDataBinding.inflateInternal or to the static bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements setCity.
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

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.City;
import com.google.android.material.card.MaterialCardView;

public abstract class PopupLayoutUpgradeCityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnMaxUpgrade;

  @NonNull
  public final LinearLayout btnUpgrade;

  @NonNull
  public final MaterialCardView layoutParent;

  /**
   * Filled by the subclass's setCity; until then it is null, and getCity returns it as is.
   */
  @Bindable
  protected City mCity;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  public PopupLayoutUpgradeCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMaxUpgrade, LinearLayout btnUpgrade, MaterialCardView layoutParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMaxUpgrade = btnMaxUpgrade;
    this.btnUpgrade = btnUpgrade;
    this.layoutParent = layoutParent;
  }

  @Nullable
  public City getCity() {
    return mCity;
  }

  public abstract void setCity(@Nullable City city);

  @NonNull
  public static PopupLayoutUpgradeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLayoutUpgradeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLayoutUpgradeCityBinding>inflateInternal(inflater, R.layout.popup_layout_upgrade_city, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLayoutUpgradeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLayoutUpgradeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<PopupLayoutUpgradeCityBinding>inflateInternal(inflater, R.layout.popup_layout_upgrade_city, null, false, component);
  }

  public static PopupLayoutUpgradeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLayoutUpgradeCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout ID on the given view and casts the result to this type.
    return (PopupLayoutUpgradeCityBinding)bind(component, view, R.layout.popup_layout_upgrade_city);
  }
}

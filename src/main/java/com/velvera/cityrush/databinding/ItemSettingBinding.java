/*
 * Declares the binding type for the item_setting layout. It exposes the row's LinearLayout as
 * btnItem, holds the bound Setting, and offers static factories that inflate the layout or bind an
 * existing view. The non-deprecated factories forward to their overloads with DataBindingUtil's
 * default component. The concrete subclass implements setSetting.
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
import com.velvera.cityrush.model.Setting;

public abstract class ItemSettingBinding extends ViewDataBinding {
  @Bindable
  protected Setting mSetting;

  @NonNull
  public final LinearLayout btnItem;

  /**
   * The subclass passes in the LinearLayout resolved from slot 1 of its bindings array.
   */
  public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItem = btnItem;
  }

  public abstract void setSetting(@Nullable Setting setting);

  @Nullable
  public Setting getSetting() {
    // Null until setSetting stores a model.
    return mSetting;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_setting and casts the binding found for it.
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}

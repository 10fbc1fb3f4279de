/*
 * Gives typed access to the lib_item_template layout's views: two shaped images and the outer
 * relative layout. It also holds two bindable variables for one template item, a LibWithdrawConfig
 * and a LibTemplate. Callers get an instance by inflating the layout or by binding a view that was
 * already inflated from it. Every overload that lacks a component passes DataBindingUtil's default
 * component to the deprecated variant that takes one. The setters are abstract, and the getters
 * only read back the protected fields that the concrete subclass writes.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.model.LibTemplate;
import com.velvera.withdrawfunds.model.LibWithdrawConfig;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LibItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageTemplate;

  @NonNull
  public final ShapeableImageView imgChecked;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Stays null until the subclass's setConfig stores a value, so getConfig can return null.
   */
  @Bindable
  protected LibWithdrawConfig mConfig;

  @Bindable
  protected LibTemplate mData;

  public LibItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageTemplate, ShapeableImageView imgChecked,
      RelativeLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTemplate = imageTemplate;
    this.imgChecked = imgChecked;
    this.mainLayout = mainLayout;
  }

  /**
   * The subclass decides how a new config reaches the views; getConfig reflects whatever that
   * implementation stores in mConfig.
   */
  public abstract void setConfig(@Nullable LibWithdrawConfig config);

  @Nullable
  public LibWithdrawConfig getConfig() {
    return mConfig;
  }

  public abstract void setData(@Nullable LibTemplate data);

  @Nullable
  public LibTemplate getData() {
    return mData;
  }

  @NonNull
  public static LibItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes this binding to lib_item_template; when attachToRoot is true the
    // inflated layout is added to root.
    return ViewDataBinding.<LibItemTemplateBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_item_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LibItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibItemTemplateBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_item_template, null, false, component);
  }

  public static LibItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from lib_item_template, because bind resolves
    // the binding class for that layout id.
    return (LibItemTemplateBinding)bind(component, view, com.velvera.withdrawfunds.R.layout.lib_item_template);
  }
}

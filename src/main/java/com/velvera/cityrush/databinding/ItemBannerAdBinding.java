/*
 * Declares the typed handle for the item_banner_ad layout, whose only exposed view is the
 * MaxAdView banner, with static inflate and bind overloads that default the binding component and
 * cast the library's result to this type. It declares no bindable variables.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;

public abstract class ItemBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final MaxAdView banner;

  /**
   * banner arrives already cast from the subclass's single binding slot.
   */
  public ItemBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxAdView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates item_banner_ad with the given component and casts the returned binding.
    return (ItemBannerAdBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.item_banner_ad, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return (ItemBannerAdBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.item_banner_ad, null, false, bindingComponent);
  }

  public static ItemBannerAdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_banner_ad instead of inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemBannerAdBinding)bind(bindingComponent, view, com.velvera.cityrush.R.layout.item_banner_ad);
  }
}

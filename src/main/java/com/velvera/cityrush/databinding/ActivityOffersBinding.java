/*
 * Abstract binding for the offers screen layout. It exposes layoutContainer and
 * layoutOfferContainer and declares no bindable variables, so it only gives typed access to views.
 * Each inflate and bind overload goes through ViewDataBinding with R.layout.activity_offers and
 * the default component unless one is given.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

public abstract class ActivityOffersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Located by its id rather than a binding tag, as sViewsWithIds in the implementation records.
   */
  @NonNull
  public final FrameLayout layoutOfferContainer;

  /**
   * The implementation passes a local field count of 0, since no child here is observed for
   * changes.
   */
  public ActivityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, FrameLayout layoutOfferContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutOfferContainer = layoutOfferContainer;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, root, attachToRoot, component);
  }

  public static ActivityOffersBinding bind(@NonNull View view) {
    // The view must be the root of an activity_offers layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOffersBinding)bind(component, view, R.layout.activity_offers);
  }
}

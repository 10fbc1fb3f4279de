/*
 * Declares the terms-and-conditions binding: the outer LinearLayout container and a FrameLayout
 * content area that the code fills at run time. It has no bindable variables. The static inflate
 * and bind methods pass R.layout.activity_terms_condition to the ViewDataBinding helpers and
 * return the concrete binding. Both fields are final and set in the constructor.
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

/**
 * Binding for activity_terms_condition: the toolbar and a content frame that the activity fills
 * with the policy page.
 */
public abstract class ActivityTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * A plain FrameLayout with no bound content, so whatever is shown in it has to be added by code.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Receives the two views that the subclass took from its bindings array.
   */
  protected ActivityTermsConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutContainer, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
  }

  /**
   * Uses the default component. The result is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsConditionBinding>inflateInternal(inflater, R.layout.activity_terms_condition, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsConditionBinding>inflateInternal(inflater, R.layout.activity_terms_condition, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_terms_condition.
   */
  public static ActivityTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTermsConditionBinding)bind(component, view, R.layout.activity_terms_condition);
  }
}

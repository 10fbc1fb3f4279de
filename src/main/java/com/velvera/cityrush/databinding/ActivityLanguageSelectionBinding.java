/*
 * Gives typed access to the language selection screen's views and one bindable list adapter.
 * Static inflate and bind methods pass R.layout.activity_language_selection to the data binding
 * runtime. In ActivityLanguageSelectionBindingImpl, setAdapterLanguage stores the adapter, marks
 * it dirty and requests a rebind, and the next binding pass sets it on rvListing.
 * getAdapterLanguage simply returns the stored field.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.cityrush.R;
import com.velvera.cityrush.ui.adapter.LanguageAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The list that receives mAdapterLanguage during the binding pass.
   */
  @NonNull
  public final RecyclerView rvListing;

  /**
   * It is null until setAdapterLanguage runs, and a null value is handed to the list as it is.
   */
  @Bindable
  protected LanguageAdapter mAdapterLanguage;

  /**
   * The concrete subclass supplies the views taken from its mapped bindings array;
   * _localFieldCount is passed through unchanged.
   */
  public ActivityLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ShapeableImageView ivLogo,
      LinearLayout layoutContainer, NestedScrollView layoutContent, RecyclerView rvListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivLogo = ivLogo;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.rvListing = rvListing;
  }

  public abstract void setAdapterLanguage(@Nullable LanguageAdapter adapterLanguage);

  @Nullable
  public LanguageAdapter getAdapterLanguage() {
    return mAdapterLanguage;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which inflates without a parent or
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSelectionBinding>inflateInternal(inflater, R.layout.activity_language_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view comes back detached, with no parent layout params applied.
    return ViewDataBinding.<ActivityLanguageSelectionBinding>inflateInternal(inflater, R.layout.activity_language_selection, null, false, component);
  }

  public static ActivityLanguageSelectionBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from activity_language_selection, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for this layout on the view, and the result is cast to this
    // type.
    return (ActivityLanguageSelectionBinding)bind(component, view, R.layout.activity_language_selection);
  }
}

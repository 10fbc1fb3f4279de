/*
 * Declares the typed handle for the bottom_sheet_rate layout: view fields for its close, no and
 * yes buttons and two containers, a bindable click listener, and static factories that inflate or
 * bind that layout. Each factory overload fills in the default binding component when none is
 * given and ends in inflateInternal or the base bind with this layout id, casting the result to
 * this type.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * Read back by getClickListener; the subclass's setClickListener writes it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base how many observed fields the subclass watches; the views
   * arrive already cast from its binding slots, one per field.
   */
  public BottomSheetRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnNo, MaterialButton btnYes, LinearLayout layoutAction,
      LinearLayoutCompat layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates bottom_sheet_rate with the given component and casts the binding the library
    // returns for it.
    return (BottomSheetRateBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_rate, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the view is neither attached nor sized against a parent's
    // layout parameters.
    return (BottomSheetRateBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_rate, null, false, bindingComponent);
  }

  public static BottomSheetRateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BottomSheetRateBinding)bind(bindingComponent, view, com.velvera.cityrush.R.layout.bottom_sheet_rate);
  }
}

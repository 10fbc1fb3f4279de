/*
 * Declares the typed handle for the bottom_sheet_rating layout, exposing its close and rating
 * buttons, content container and Lottie progress view, plus a bindable click listener. Static
 * inflate and bind overloads supply the default binding component when none is given and each ends
 * in inflateInternal or the base bind with this layout id, casting the result to this type.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnRating;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Read by getClickListener; the subclass's setClickListener writes it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views are passed in already cast, one per field; _localFieldCount tells the base how many
   * observed fields the subclass has.
   */
  public BottomSheetRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnRating, LinearLayoutCompat layoutContent,
      LottieAnimationView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRating = btnRating;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates bottom_sheet_rating with the given component and casts the returned binding to this
    // type.
    return (BottomSheetRatingBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_rating, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view is created detached and without a
    // parent's layout parameters.
    return (BottomSheetRatingBinding)ViewDataBinding.inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_rating, null, false, bindingComponent);
  }

  public static BottomSheetRatingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRatingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetRatingBinding)bind(bindingComponent, view, com.velvera.cityrush.R.layout.bottom_sheet_rating);
  }
}

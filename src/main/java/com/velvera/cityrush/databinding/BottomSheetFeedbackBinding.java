/*
 * Holds the feedback bottom sheet's views and one bindable click listener, and creates bindings
 * for the bottom_sheet_feedback layout. Every inflate and bind overload ends in ViewDataBinding
 * with that layout id, and uses the default binding component unless one is passed in. The
 * concrete subclass implements setClickListener; getClickListener only returns the stored value.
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
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomSheetFeedbackBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped layout; callers use these views directly.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Null until a subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public BottomSheetFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnSend, TextInputEditText edtMessage,
      LinearLayoutCompat layoutContent, LottieAnimationView progressBar) {
    // The local field count is passed through unchanged for the base class's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.edtMessage = edtMessage;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass decides how and when the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the new views; with attachToRoot true they are also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFeedbackBinding>inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<BottomSheetFeedbackBinding>inflateInternal(inflater, com.velvera.cityrush.R.layout.bottom_sheet_feedback, null, false, component);
  }

  public static BottomSheetFeedbackBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bottom_sheet_feedback layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for that layout, so this cast matches it.
    return (BottomSheetFeedbackBinding)bind(component, view, com.velvera.cityrush.R.layout.bottom_sheet_feedback);
  }
}

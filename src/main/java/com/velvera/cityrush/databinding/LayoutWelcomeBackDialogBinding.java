/*
 * Holds typed references to the welcome-back dialog's views and a click listener variable, and
 * offers static factories that inflate or bind layout_welcome_back_dialog. Every inflate overload
 * ends in inflateInternal with that layout id. The short overloads pass DataBindingUtil's default
 * component, and the overloads without a parent inflate detached. setListener is left to the
 * concrete binding, which stores the listener and schedules the rebind that attaches it.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvera.cityrush.R;

/**
 * Binding for layout_welcome_back_dialog: what the user earned while away, with the watch
 * (double coins) and close buttons reporting to one click listener.
 */
public abstract class LayoutWelcomeBackDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnWatch;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView txtAwayTime;

  @NonNull
  public final TextView txtDoubleCoins;

  @NonNull
  public final TextView txtEarnedCoins;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected OnClickListener mListener;

  /**
   * Stores the views found in the inflated layout in the final fields, in this parameter order;
   * the concrete binding passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected LayoutWelcomeBackDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, MaterialButton btnWatch, RelativeLayout layoutMain,
      TextView txtAwayTime, TextView txtDoubleCoins, TextView txtEarnedCoins, TextView txtMessage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWatch = btnWatch;
    this.layoutMain = layoutMain;
    this.txtAwayTime = txtAwayTime;
    this.txtDoubleCoins = txtDoubleCoins;
    this.txtEarnedCoins = txtEarnedCoins;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the implementation can mark the listener dirty and request a rebind instead of
   * touching the buttons directly.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutWelcomeBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, container, false) takes its layout params from container but does
    // not add the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWelcomeBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomeBackDialogBinding>inflateInternal(inflater, R.layout.layout_welcome_back_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWelcomeBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWelcomeBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no layout params from a parent.
    return ViewDataBinding.<LayoutWelcomeBackDialogBinding>inflateInternal(inflater, R.layout.layout_welcome_back_dialog, null, false, component);
  }

  public static LayoutWelcomeBackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWelcomeBackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_welcome_back_dialog for this cast to hold.
    return (LayoutWelcomeBackDialogBinding)bind(component, view, R.layout.layout_welcome_back_dialog);
  }
}

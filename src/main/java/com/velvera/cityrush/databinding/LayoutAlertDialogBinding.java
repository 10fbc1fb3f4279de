/*
 * Declares the alert dialog binding, which holds seven final view references and a bindable click
 * listener. The views are the close icon, the negative and positive buttons, the icon, the root
 * layout, the message and the title, all assigned once in the constructor. The listener is kept in
 * mListener, and setListener is left abstract. The concrete binding stores the listener, marks it
 * dirty and rebinds, after which the same listener reaches the close, negative and positive views.
 * The inflate and bind overloads all route through ViewDataBinding with layout_alert_dialog.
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
 * Binding for layout_alert_dialog, the shared alert: icon, title, message, positive and
 * negative buttons and a close button, all reporting to one click listener.
 */
public abstract class LayoutAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected OnClickListener mListener;

  protected LayoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnNegative, MaterialButton btnPositive,
      ImageView imageViewIcon, RelativeLayout layoutMain, TextView txtMessage, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imageViewIcon = imageViewIcon;
    this.layoutMain = layoutMain;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must flag the change and request a rebind; only assigning mListener would
   * leave the buttons holding the previous listener.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    // Returns the last value set, or null before any setListener call.
    return mListener;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component; with attachToRoot false the caller adds the returned root
    // to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and its XML
    // layout parameters are not applied.
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, null, false, component);
  }

  public static LayoutAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a layout_alert_dialog inflation.
    return (LayoutAlertDialogBinding)bind(component, view, R.layout.layout_alert_dialog);
  }
}

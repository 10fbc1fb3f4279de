/*
 * Holds typed references to the withdraw dialog's views and its click listener variable, and
 * provides static factories that inflate or bind layout_withdraw_dialog. The overloads without a
 * component pass DataBindingUtil's default one, and those without a parent inflate detached. All
 * inflation goes through inflateInternal with the same layout id. setListener is left to a
 * concrete binding; getListener returns whatever that binding stored in mListener.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for layout_withdraw_dialog: icon, title, messages and the chosen withdraw option,
 * with the positive and close buttons reporting to the listener.
 */
public abstract class LayoutWithdrawDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWithdrawOption;

  @Bindable
  protected OnClickListener mListener;

  /**
   * Each argument goes into the matching final field; a concrete binding passes the views it found
   * in the inflated layout, in this parameter order.
   */
  protected LayoutWithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnPositive, ImageView imageViewIcon,
      LinearLayout layoutContent, RelativeLayout layoutMain, TextView txtMessage,
      TextView txtSubMessage, TextView txtTitle, TextView txtWithdrawOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.imageViewIcon = imageViewIcon;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.txtMessage = txtMessage;
    this.txtSubMessage = txtSubMessage;
    this.txtTitle = txtTitle;
    this.txtWithdrawOption = txtWithdrawOption;
  }

  /**
   * Abstract so the concrete binding can record the change and request a rebind rather than set
   * the listener on views directly.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, container, false) takes its layout params from container without
    // adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWithdrawDialogBinding>inflateInternal(inflater, R.layout.layout_withdraw_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the root without layout params from a parent.
    return ViewDataBinding.<LayoutWithdrawDialogBinding>inflateInternal(inflater, R.layout.layout_withdraw_dialog, null, false, component);
  }

  public static LayoutWithdrawDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWithdrawDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_withdraw_dialog.
    return (LayoutWithdrawDialogBinding)bind(component, view, R.layout.layout_withdraw_dialog);
  }
}

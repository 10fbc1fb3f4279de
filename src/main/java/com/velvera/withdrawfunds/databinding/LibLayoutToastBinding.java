/*
 * Gives typed access to the lib_layout_toast layout's main linear layout and title text view. It
 * also holds one bindable variable, a click listener. Instances come from the inflate overloads or
 * from bind on a view that was already inflated. Every overload without a component passes
 * DataBindingUtil's default component to the deprecated variant that takes one explicitly.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LibLayoutToastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setClickListener is called; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public LibLayoutToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layMain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layMain = layMain;
    this.tvTitle = tvTitle;
  }

  /**
   * Handling of the listener is left to the subclass that implements it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LibLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibLayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibLayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the toast layout is added to root; the layout id ties the result
    // to lib_layout_toast.
    return ViewDataBinding.<LibLayoutToastBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_layout_toast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LibLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibLayoutToastBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_layout_toast, null, false, component);
  }

  public static LibLayoutToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibLayoutToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from lib_layout_toast.
    return (LibLayoutToastBinding)bind(component, view, com.velvera.withdrawfunds.R.layout.lib_layout_toast);
  }
}

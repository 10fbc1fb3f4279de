/*
 * Declares the in-game menu dialog binding, which holds six final view references and a bindable
 * click listener. The views are assigned once in the constructor. The listener, kept in mListener,
 * is handed by the concrete binding to the close, rules and resume buttons and to both switches.
 * The switches get the click listener as well, so toggling sound or vibration reaches the same
 * callback as the buttons. The inflate and bind overloads all route through ViewDataBinding with
 * layout_dialog_game_menu.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvera.cityrush.R;

/**
 * Binding for layout_dialog_game_menu: the sound and vibration switches, the rules and resume
 * buttons and a close button, all reporting to one click listener.
 */
public abstract class LayoutDialogGameMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnResume;

  @NonNull
  public final MaterialButton btnRules;

  /**
   * Has no binding expression and receives no listener; it is exposed only for direct use by
   * callers.
   */
  @NonNull
  public final LinearLayout layoutVibration;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchVibrate;

  @Bindable
  protected OnClickListener mListener;

  protected LayoutDialogGameMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnResume, MaterialButton btnRules,
      LinearLayout layoutVibration, SwitchCompat switchSound, SwitchCompat switchVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnResume = btnResume;
    this.btnRules = btnRules;
    this.layoutVibration = layoutVibration;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
  }

  /**
   * Implementations must flag the change and request a rebind, or the five views keep the previous
   * listener.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    // Null until setListener is first called.
    return mListener;
  }

  @NonNull
  public static LayoutDialogGameMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root to
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogGameMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogGameMenuBinding>inflateInternal(inflater, R.layout.layout_dialog_game_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogGameMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root whose XML layout parameters are
    // not applied.
    return ViewDataBinding.<LayoutDialogGameMenuBinding>inflateInternal(inflater, R.layout.layout_dialog_game_menu, null, false, component);
  }

  public static LayoutDialogGameMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogGameMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_dialog_game_menu.
    return (LayoutDialogGameMenuBinding)bind(component, view, R.layout.layout_dialog_game_menu);
  }
}

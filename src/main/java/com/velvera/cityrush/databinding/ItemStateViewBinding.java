/*
 * Holds typed references to the five id-bearing views of the item_state_view layout together with
 * a bindable State, and offers static factories that inflate that layout or attach to an already
 * inflated view. Every factory ends in a ViewDataBinding call that returns the concrete subclass,
 * which implements setState; getState only returns the value last stored in mState.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.State;

/**
 * Abstract, so a subclass supplies setState and the binding logic; instances come from inflate or
 * bind.
 */
public abstract class ItemStateViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnUnlock;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView layoutLoading;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final AppCompatTextView lblUnlock;

  /**
   * Last State passed to setState, null until one is set; protected so the subclass can read it
   * when binding.
   */
  @Bindable
  protected State mState;

  /**
   * Receives the views already located in the inflated hierarchy; the local field count tells the
   * base class how many observable fields it must track.
   */
  public ItemStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnUnlock, AppCompatImageView imageView, AppCompatTextView layoutLoading,
      ConstraintLayout layoutParent, AppCompatTextView lblUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.imageView = imageView;
    this.layoutLoading = layoutLoading;
    this.layoutParent = layoutParent;
    this.lblUnlock = lblUnlock;
  }

  public abstract void setState(@Nullable State state);

  @Nullable
  public State getState() {
    return mState;
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStateViewBinding>inflateInternal(inflater, R.layout.item_state_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStateViewBinding>inflateInternal(inflater, R.layout.item_state_view, null, false, component);
  }

  public static ItemStateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStateViewBinding)ViewDataBinding.bind(component, view, R.layout.item_state_view);
  }
}

/*
 * Holds typed references to the eleven id-bearing views of the item_world_view layout, from two
 * button containers and four cloud views to an image view and several nested layouts, together
 * with a bindable World. Static factories inflate that layout or bind an existing view, and every
 * path ends in a ViewDataBinding helper keyed by the layout id. setWorld is implemented by a
 * subclass, and getWorld hands back whatever was last stored, null before any.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.World;

public abstract class ItemWorldViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final ImageView cloudBottom;

  /**
   * Typed as plain View, so only View methods are available on the left and right clouds without a
   * cast.
   */
  @NonNull
  public final View cloudLeft;

  @NonNull
  public final View cloudRight;

  @NonNull
  public final ImageView cloudTop;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUnlocked;

  @NonNull
  public final RelativeLayout layoutWorld;

  /**
   * Last World passed to setWorld; protected so the subclass can read it when it binds.
   */
  @Bindable
  protected World mWorld;

  /**
   * Each view is stored as given; the caller supplies views already located in the inflated
   * layout.
   */
  public ItemWorldViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnContinue, LinearLayout btnUnlock, ImageView cloudBottom, View cloudLeft,
      View cloudRight, ImageView cloudTop, LinearLayout container, ImageView ivStateImage,
      RelativeLayout layoutMain, LinearLayout layoutUnlocked, RelativeLayout layoutWorld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnUnlock = btnUnlock;
    this.cloudBottom = cloudBottom;
    this.cloudLeft = cloudLeft;
    this.cloudRight = cloudRight;
    this.cloudTop = cloudTop;
    this.container = container;
    this.ivStateImage = ivStateImage;
    this.layoutMain = layoutMain;
    this.layoutUnlocked = layoutUnlocked;
    this.layoutWorld = layoutWorld;
  }

  public abstract void setWorld(@Nullable World world);

  @Nullable
  public World getWorld() {
    return mWorld;
  }

  @NonNull
  public static ItemWorldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a specific binding component be passed instead of the default
    // one.
    return ViewDataBinding.<ItemWorldViewBinding>inflateInternal(inflater, R.layout.item_world_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemWorldViewBinding>inflateInternal(inflater, R.layout.item_world_view, null, false, component);
  }

  public static ItemWorldViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorldViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_world_view, whose layout id is passed
    // alongside it.
    return (ItemWorldViewBinding)ViewDataBinding.bind(component, view, R.layout.item_world_view);
  }
}

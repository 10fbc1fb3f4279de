/*
 * Declares the typed binding for item_connection_cost_dialog: one view reference, layoutParent,
 * and three bindable values, a World and two nullable Float coordinates. The setters are abstract
 * and the getters return the stored fields, so values flow in through the concrete subclass, which
 * writes these fields and pushes them to the views. The static inflate and bind overloads either
 * use DataBindingUtil's default component or take one explicitly. All of them end in
 * ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.World;

/**
 * Binding for item_connection_cost_dialog, the bubble over the game map that shows what the next
 * street costs, placed at xValueOfCostDialog / yValueOfCostDialog.
 */
public abstract class ItemConnectionCostDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutParent;

  @Bindable
  protected World mWorld;

  /**
   * A boxed Float so the value can be null; the subclass then places the view at 0 on that axis.
   */
  @Bindable
  protected Float mXValueOfCostDialog;

  @Bindable
  protected Float mYValueOfCostDialog;

  /**
   * layoutParent is the LinearLayout that the subclass takes from binding index 0, the view whose
   * x and y the two coordinates move.
   */
  protected ItemConnectionCostDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
  }

  public abstract void setWorld(@Nullable World world);

  @Nullable
  public World getWorld() {
    return mWorld;
  }

  public abstract void setXValueOfCostDialog(@Nullable Float xValueOfCostDialog);

  @Nullable
  public Float getXValueOfCostDialog() {
    return mXValueOfCostDialog;
  }

  public abstract void setYValueOfCostDialog(@Nullable Float yValueOfCostDialog);

  @Nullable
  public Float getYValueOfCostDialog() {
    return mYValueOfCostDialog;
  }

  @NonNull
  public static ItemConnectionCostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConnectionCostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectionCostDialogBinding>inflateInternal(inflater, R.layout.item_connection_cost_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectionCostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConnectionCostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflater has nothing to build layout params from, so the caller sets
    // them when it adds the view.
    return ViewDataBinding.<ItemConnectionCostDialogBinding>inflateInternal(inflater, R.layout.item_connection_cost_dialog, null, false, component);
  }

  public static ItemConnectionCostDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectionCostDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConnectionCostDialogBinding)bind(component, view, R.layout.item_connection_cost_dialog);
  }
}

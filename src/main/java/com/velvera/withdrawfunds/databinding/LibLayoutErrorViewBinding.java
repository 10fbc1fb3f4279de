/*
 * Wraps the lib_layout_error_view layout. The layout's root is itself an AppCompatTextView, so
 * getRoot and txtErrorMsg refer to the same view.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LibLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  private LibLayoutErrorViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtErrorMsg) {
    this.rootView = rootView;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so root stays the inflated text
    // view rather than the parent. A null parent with attachToParent set to true throws at
    // addView.
    View root = inflater.inflate(com.velvera.withdrawfunds.R.layout.lib_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibLayoutErrorViewBinding bind(@NonNull View rootView) {
    // A null view is rejected up front, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not an AppCompatTextView fails here with a ClassCastException.
    AppCompatTextView txtErrorMsg = (AppCompatTextView) rootView;

    return new LibLayoutErrorViewBinding((AppCompatTextView) rootView, txtErrorMsg);
  }
}

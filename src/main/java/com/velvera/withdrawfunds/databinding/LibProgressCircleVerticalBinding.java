/*
 * Wraps the lib_progress_circle_vertical layout: a FrameLayout root holding a
 * ContentLoadingProgressBar that is found by id. inflate either returns the layout detached or
 * adds it to a given parent. bind throws with the resource name when the progress bar is missing.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.withdrawfunds.R;

public final class LibProgressCircleVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private LibProgressCircleVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibProgressCircleVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibProgressCircleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually, so the root stays the FrameLayout. A
    // null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(com.velvera.withdrawfunds.R.layout.lib_progress_circle_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibProgressCircleVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labeled block, leaving id set to the missing view's id.
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new LibProgressCircleVerticalBinding((FrameLayout) rootView, progressBar);
    }
    // The numeric id is turned into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

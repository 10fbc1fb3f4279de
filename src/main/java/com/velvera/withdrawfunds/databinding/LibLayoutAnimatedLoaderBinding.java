/*
 * Wraps the lib_layout_animated_loader layout, which has a relative-layout container and a Lottie
 * animation view, both looked up by id. inflate always merges the layout into a required parent
 * and then binds against that parent. As a result getRoot returns the parent, not a separate
 * inflated root.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.withdrawfunds.R;

public final class LibLayoutAnimatedLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final LottieAnimationView progressBar;

  private LibLayoutAnimatedLoaderBinding(@NonNull View rootView,
      @NonNull RelativeLayout loaderView, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLayoutAnimatedLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because inflation attaches directly into it. A null parent throws an
    // exception that names "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lib_layout_animated_loader, parent);
    // bind searches the parent's children, so the parent becomes this binding's root view.
    return bind(parent);
  }

  @NonNull
  public static LibLayoutAnimatedLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id. That id then names the view in the exception.
    missingId: {
      id = R.id.loaderView;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LibLayoutAnimatedLoaderBinding(rootView, loaderView, progressBar);
    }
    // getResourceName expands the numeric id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

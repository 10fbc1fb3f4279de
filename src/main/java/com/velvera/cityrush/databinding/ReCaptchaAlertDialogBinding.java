/*
 * View binding for the re_captcha_alert_dialog layout. inflate loads the layout and hands its root
 * to bind, which looks up each of seven required child views by ID and builds a holder with final
 * fields. If a lookup fails, bind stops at the first missing ID and throws a NullPointerException
 * naming that resource, so callers get either a fully populated binding or an exception. The root
 * is cast to ConstraintLayout and returned by getRoot.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.cityrush.R;
import com.fenrinix.data.base.view.customviews.VelveraTextView;
import com.ncorti.slidetoact.SlideToActView;

public final class ReCaptchaAlertDialogBinding implements ViewBinding {
  /**
   * Root view as passed to bind; the layout's top-level view must be a ConstraintLayout, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertDialogContentBackgroundConstraintLayout;

  @NonNull
  public final Guideline horizontal50PercentGuideline;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final SlideToActView slider;

  @NonNull
  public final VelveraTextView titleTextView;

  @NonNull
  public final Guideline vertical8PercentGuideline;

  @NonNull
  public final Guideline vertical92PercentGuideline;

  private ReCaptchaAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertDialogContentBackgroundConstraintLayout,
      @NonNull Guideline horizontal50PercentGuideline, @NonNull AppCompatImageView logoImageView,
      @NonNull SlideToActView slider, @NonNull VelveraTextView titleTextView,
      @NonNull Guideline vertical8PercentGuideline, @NonNull Guideline vertical92PercentGuideline) {
    this.rootView = rootView;
    this.alertDialogContentBackgroundConstraintLayout = alertDialogContentBackgroundConstraintLayout;
    this.horizontal50PercentGuideline = horizontal50PercentGuideline;
    this.logoImageView = logoImageView;
    this.slider = slider;
    this.titleTextView = titleTextView;
    this.vertical8PercentGuideline = vertical8PercentGuideline;
    this.vertical92PercentGuideline = vertical92PercentGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReCaptchaAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReCaptchaAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // inflated view rather than the parent. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.re_captcha_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReCaptchaAlertDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can report which lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block; reaching the end of the block means every view
    // was found, and the method returns from inside it.
    missingId: {
      id = R.id.alert_dialog_content_background_constraint_layout;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none match.
      ConstraintLayout alertDialogContentBackgroundConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogContentBackgroundConstraintLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_50_percent_guideline;
      Guideline horizontal50PercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontal50PercentGuideline == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.slider;
      SlideToActView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      VelveraTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.vertical_8_percent_guideline;
      Guideline vertical8PercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical8PercentGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_92_percent_guideline;
      Guideline vertical92PercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical92PercentGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ReCaptchaAlertDialogBinding((ConstraintLayout) rootView,
          alertDialogContentBackgroundConstraintLayout, horizontal50PercentGuideline, logoImageView,
          slider, titleTextView, vertical8PercentGuideline, vertical92PercentGuideline);
    }
    // Example: if the slider is missing, id still holds R.id.slider, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

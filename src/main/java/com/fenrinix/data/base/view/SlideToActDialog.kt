/*
 * Builds a non-dismissible slide-to-confirm popup over any FragmentActivity, but only when
 * AdsBootstrap.lastConsent is true. In that case it rebuilds the ConstraintSet of content_layout
 * to give the logo, title and slider a random vertical order. It then attaches a
 * SlideCompleteListener to the slider and sets the title from R.string.slide. The companion flag
 * shown records whether the most recently constructed instance finished this setup. All views are
 * found through Finder classes that read the lazily inflated dialogView.
 */
package com.fenrinix.data.base.view

import android.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import app.ads.AdsBootstrap
import app.ads.MarkUserRealAction
import app.ads.NoOpAction

internal class SlideToActDialog(
  activity: FragmentActivity,
  markUserRealAction: MarkUserRealAction?,
  shownAction: NoOpAction,
) : AlertDialogBase() {

  companion object {
    /**
     * This flag is shared by every instance and each construction overwrites it. It is true after
     * setup completes and false after the consent check bails out.
     */
    internal var shown = false
  }

  override val isDismissible = false

  val dialogView by lazy { SlideDialogInflater(activity).invoke() }
  /**
   * setView(dialogView) forces the home slide layout to inflate here, before the view properties
   * below are first read.
   */
  override val builder = AlertDialog.Builder(activity).setView(dialogView)
  val contentLayout by lazy { SlideContentLayoutFinder(this).invoke() }
  val logoImageView by lazy { SlideLogoImageViewFinder(this).invoke() }
  val titleTextView by lazy { SlideTitleTextViewFinder(this).invoke() }
  val slider by lazy { SlideSliderFinder(this).invoke() }

  init {
    // Worked cases: a null lastConsent gives null != false, which is true, and false gives true !=
    // false, also true; only true gives false != false and reaches the setup branch.
    if (AdsBootstrap.lastConsent?.not() != false) {
      dialog?.dismiss()
      shown = false
    } else {
      // Index 0 has no case of its own and falls through to else.
      listOf(0, 1, 2).shuffled().first().let {
        // pick a random vertical order of logo, title and slider
        contentLayout.apply {
          val set = ConstraintSet()
          set.clone(this)
          // clear vertical constraints
          set.clear(logoImageView.id, ConstraintSet.TOP)
          set.clear(logoImageView.id, ConstraintSet.BOTTOM)
          set.clear(titleTextView.id, ConstraintSet.TOP)
          set.clear(titleTextView.id, ConstraintSet.BOTTOM)
          set.clear(slider.id, ConstraintSet.TOP)
          set.clear(slider.id, ConstraintSet.BOTTOM)
          when (it) {
            // logo / slide / title
            1 -> {
              // The margins passed to connect are in pixels. Each order pins its first view to the
              // parent top and its last view's bottom to the parent bottom with a margin of 80.
              set.connect(logoImageView.id, ConstraintSet.TOP, contentLayout.id, ConstraintSet.TOP, 30)
              set.connect(slider.id, ConstraintSet.TOP, logoImageView.id, ConstraintSet.BOTTOM, 30)
              set.connect(titleTextView.id, ConstraintSet.TOP, slider.id, ConstraintSet.BOTTOM, 30)
              set.connect(titleTextView.id, ConstraintSet.BOTTOM, contentLayout.id, ConstraintSet.BOTTOM, 80)
            }
            // title / logo / slide
            2 -> {
              set.connect(titleTextView.id, ConstraintSet.TOP, contentLayout.id, ConstraintSet.TOP, 50)
              set.connect(logoImageView.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM, 30)
              set.connect(slider.id, ConstraintSet.TOP, logoImageView.id, ConstraintSet.BOTTOM, 30)
              set.connect(slider.id, ConstraintSet.BOTTOM, contentLayout.id, ConstraintSet.BOTTOM, 80)
            }
            // logo / title / slide
            else -> {
              set.connect(logoImageView.id, ConstraintSet.TOP, contentLayout.id, ConstraintSet.TOP, 30)
              set.connect(titleTextView.id, ConstraintSet.TOP, logoImageView.id, ConstraintSet.BOTTOM, 30)
              set.connect(slider.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM, 60)
              set.connect(slider.id, ConstraintSet.BOTTOM, contentLayout.id, ConstraintSet.BOTTOM, 80)
            }
          }
          // apply
          set.applyTo(this)
        }
      }
      // set on slide complete listener
      slider.onSlideCompleteListener = SlideCompleteListener(markUserRealAction, this)
      // set slide title
      titleTextView.text = activity.resources?.run {
        // If activity.resources is null, run is skipped and the title text is set to null.
        getString(R.string.slide)
      }
      // mark it as shown
      shown = true
    }
  }
}

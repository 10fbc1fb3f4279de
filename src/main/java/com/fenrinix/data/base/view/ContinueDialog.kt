/*
 * Builds an offer popup for GameMapActivity from AdsBootstrap.dataStore by filling the title,
 * description, reward and button texts, tinting the views, loading the offer image with Glide and
 * wiring the continue button. Every view comes from a Finder that reads dialogView, so the lookups
 * depend on that view already being inflated. A tap runs DismissingCallback, which starts the
 * offer and dismisses, and ContinueClickListener then requests dismiss again.
 */
package com.fenrinix.data.base.view

import android.app.AlertDialog
import androidx.annotation.DrawableRes
import app.ads.AdsBootstrap
import app.ads.SetUserFlagAction
import app.ads.StartOfferAction
import com.bumptech.glide.Glide
import com.velvera.cityrush.ui.activity.GameMapActivity

internal class ContinueDialog(
  activity: GameMapActivity,
  startOfferAction: StartOfferAction,
  shownAction: SetUserFlagAction,
  @DrawableRes iconDrawable: Int?,
) : AlertDialogBase() {

  override val isDismissible = true

  val dialogView by lazy { GameMapDialogInflater(activity).invoke() }
  /**
   * Passing dialogView to setView forces its lazy inflation while the builder is initialized,
   * which is before the init block runs.
   */
  override val builder = AlertDialog.Builder(activity).setView(dialogView)
  val continueButton by lazy { ContinueButtonFinder(this).invoke() }

  init {
    // These are local lazy delegates, so a view is looked up only on first use, and a null offer
    // triggers none of the lookups.
    val contentLayout by lazy { AlertContentLayoutFinder(this).invoke() }
    val offerImageView by lazy { OfferImageViewFinder(this).invoke() }
    val titleTextView by lazy { TitleTextViewFinder(this).invoke() }
    val descTextView by lazy { DescTextViewFinder(this).invoke() }
    val rewardTextView by lazy { RewardTextViewFinder(this).invoke() }
    // get offer
    val offer = AdsBootstrap.dataStore
    // With no offer, all setup is skipped, shownAction never runs, and only a dismiss is
    // attempted.
    if (offer == null) {
      dialog?.dismiss()
    } else {
      // set the texts
      titleTextView.text = offer.title
      descTextView.text = offer.description
      rewardTextView.text = "${offer.reward}"
      // use the server's button text or fall back to the default one
      continueButton.text = offer.buttonText
        ?: activity.resources?.run { getString(R.string.offer) }
      // apply bg tint
      activity.resources?.run {
        contentLayout.background.setTint(getColor(R.color.white_1))
        titleTextView.setTextColor(getColor(R.color.grey_1))
        descTextView.setTextColor(getColor(R.color.grey_1))
        rewardTextView.setTextColor(getColor(R.color.grey_1))
        continueButton.background.setTint(getColor(R.color.colorAccent))
        continueButton.setTextColor(getColor(R.color.white_1))
        // A resource id of 0 means no drawable, so the icon appears only at the start of the
        // reward text.
        rewardTextView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable!!, 0, 0, 0)
      }
      // load image
      Glide.with(activity).load(offer.imageUrl).into(offerImageView)
      // set on click listener
      val dismissingCallback = DismissingCallback(startOfferAction, this)
      continueButton.setOnClickListener(ContinueClickListener(dismissingCallback, this))
      // mark it as shown
      shownAction()
    }
  }
}

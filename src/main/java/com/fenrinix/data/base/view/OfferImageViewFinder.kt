/*
 * Finds offer_image_view in a ContinueDialog's view; Glide later loads the offer image into it.
 */
package com.fenrinix.data.base.view

import android.widget.ImageView

internal class OfferImageViewFinder(private val dialog: ContinueDialog) : () -> ImageView {
  override fun invoke(): ImageView = dialog.dialogView.findViewById<ImageView>(R.id.offer_image_view)
}

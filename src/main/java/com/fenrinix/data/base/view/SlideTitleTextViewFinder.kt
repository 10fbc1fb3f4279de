/*
 * Finds title_text_view in a SlideToActDialog's view, which receives the R.string.slide text and a
 * shuffled position.
 */
package com.fenrinix.data.base.view

import com.fenrinix.data.base.view.customviews.VelveraTextView

internal class SlideTitleTextViewFinder(private val dialog: SlideToActDialog) : () -> VelveraTextView {
  override fun invoke(): VelveraTextView = dialog.dialogView.findViewById<VelveraTextView>(R.id.title_text_view)
}

/*
 * Finds title_text_view in a ContinueDialog's view, where the offer title is written, repeating
 * the lookup on every invoke.
 */
package com.fenrinix.data.base.view

import com.fenrinix.data.base.view.customviews.VelveraTextView

internal class TitleTextViewFinder(private val dialog: ContinueDialog) : () -> VelveraTextView {
  override fun invoke(): VelveraTextView = dialog.dialogView.findViewById<VelveraTextView>(R.id.title_text_view)
}

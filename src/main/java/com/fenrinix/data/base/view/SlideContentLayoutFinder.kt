/*
 * Finds content_layout in a SlideToActDialog's view, whose ConstraintSet is rebuilt to reorder the
 * logo, title and slider.
 */
package com.fenrinix.data.base.view

import androidx.constraintlayout.widget.ConstraintLayout

internal class SlideContentLayoutFinder(private val dialog: SlideToActDialog) : () -> ConstraintLayout {
  override fun invoke(): ConstraintLayout = dialog.dialogView.findViewById<ConstraintLayout>(R.id.content_layout)
}

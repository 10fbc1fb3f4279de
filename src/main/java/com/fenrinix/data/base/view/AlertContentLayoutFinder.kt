/*
 * Finds the content_layout ConstraintLayout in a ContinueDialog's inflated view each time it is
 * invoked.
 */
package com.fenrinix.data.base.view

import androidx.constraintlayout.widget.ConstraintLayout

internal class AlertContentLayoutFinder(private val dialog: ContinueDialog) : () -> ConstraintLayout {
  override fun invoke(): ConstraintLayout = dialog.dialogView.findViewById<ConstraintLayout>(R.id.content_layout)
}

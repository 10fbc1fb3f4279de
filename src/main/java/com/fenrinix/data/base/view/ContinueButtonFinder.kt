/*
 * Finds the VelveraButton with id continue_button in a ContinueDialog's inflated view, which
 * becomes its continueButton.
 */
package com.fenrinix.data.base.view

import com.fenrinix.data.base.view.customviews.VelveraButton

internal class ContinueButtonFinder(private val dialog: ContinueDialog) : () -> VelveraButton {
  override fun invoke(): VelveraButton = dialog.dialogView.findViewById<VelveraButton>(R.id.continue_button)
}

/*
 * Finds the Button with id secondary_button in a DialogHolder's view when invoked.
 */
package com.fenrinix.data.base.view

import android.widget.Button

internal class SecondaryButtonFinder(private val dialog: DialogHolder) : () -> Button {
  override fun invoke(): Button = dialog.dialogView.findViewById<Button>(R.id.secondary_button)
}

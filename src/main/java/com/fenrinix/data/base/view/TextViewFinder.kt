/*
 * Finds the TextView with id text_view in a DialogHolder's view when invoked.
 */
package com.fenrinix.data.base.view

import android.widget.TextView

internal class TextViewFinder(private val dialog: DialogHolder) : () -> TextView {
  override fun invoke(): TextView = dialog.dialogView.findViewById<TextView>(R.id.text_view)
}

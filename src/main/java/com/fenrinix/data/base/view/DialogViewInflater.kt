/*
 * Inflates the dialog_offer layout with a null root, so each call returns a new, unattached view.
 */
package com.fenrinix.data.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

internal class DialogViewInflater(private val context: Context) : () -> View {
  override fun invoke(): View =
    LayoutInflater.from(context).inflate(R.layout.dialog_offer, null)
}

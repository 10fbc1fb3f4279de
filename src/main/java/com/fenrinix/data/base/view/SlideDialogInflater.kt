/*
 * Inflates dialog_slide_home with a null root for any FragmentActivity; SlideToActDialog keeps the
 * result as its dialogView.
 */
package com.fenrinix.data.base.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

internal class SlideDialogInflater(private val context: FragmentActivity) : () -> View {
  override fun invoke(): View =
    LayoutInflater.from(context).inflate(R.layout.dialog_slide_home, null)
}

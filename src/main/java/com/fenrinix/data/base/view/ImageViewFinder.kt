/*
 * Finds the ImageView with id image in a DialogHolder's view when invoked.
 */
package com.fenrinix.data.base.view

import android.widget.ImageView

internal class ImageViewFinder(private val dialog: DialogHolder) : () -> ImageView {
  override fun invoke(): ImageView = dialog.dialogView.findViewById<ImageView>(R.id.image)
}

/*
 * On click, runs the optional callback, then dismisses the DialogHolder's dialog when that
 * property is non-null.
 */
package com.fenrinix.data.base.view

import android.view.View

internal class DismissClickListener(
  private val callback: (() -> Unit)?,
  private val dialog: DialogHolder
) : View.OnClickListener {
  override fun onClick(view: View) {
    callback?.invoke()
    dialog.dialog?.dismiss()
  }
}

/*
 * On click, runs the optional callback first, then calls dismiss on the ContinueDialog's dialog
 * property when it is non-null.
 */
package com.fenrinix.data.base.view

import android.view.View

internal class ContinueClickListener(
  private val callback: (() -> Unit)?,
  private val dialog: ContinueDialog
) : View.OnClickListener {
  override fun onClick(view: View) {
    callback?.invoke()
    dialog.dialog?.dismiss()
  }
}

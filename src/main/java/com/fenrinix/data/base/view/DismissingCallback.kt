/*
 * Runs the StartOfferAction first, then dismisses the ContinueDialog's dialog when that property
 * is non-null.
 */
package com.fenrinix.data.base.view

import app.ads.StartOfferAction

internal class DismissingCallback(
  private val callback: StartOfferAction,
  private val dialog: ContinueDialog
) : () -> Unit {
  override fun invoke() {
    callback.invoke()
    dialog.dialog?.dismiss()
  }
}

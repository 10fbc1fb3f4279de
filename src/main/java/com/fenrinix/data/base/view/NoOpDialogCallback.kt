/*
 * Matches the (DialogHolder) -> Unit shape, but its invoke body is empty.
 */
package com.fenrinix.data.base.view

internal object NoOpDialogCallback : (DialogHolder) -> Unit {
  override fun invoke(it: DialogHolder) {
    // no-op
  }
}

/*
 * Invoking it hands the stored DialogHolder to the stored callback.
 */
package com.fenrinix.data.base.view

internal class DialogCallbackRunner(
  private val callback: (DialogHolder) -> Unit,
  private val dialog: DialogHolder
) : () -> Unit {
  override fun invoke() {
    callback.invoke(dialog)
  }
}

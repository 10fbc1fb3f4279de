/*
 * Invoking it passes the stored DialogHolder to the stored callback and does nothing else.
 */
package com.fenrinix.data.base.view

internal class DialogCallbackRunnerAlt(
  private val callback: (DialogHolder) -> Unit,
  private val dialog: DialogHolder
) : () -> Unit {
  override fun invoke() {
    callback.invoke(dialog)
  }
}

/*
 * Wraps a lambda as a back-press callback and runs it each time Back is dispatched to it while it
 * is enabled.
 */
package com.velvera.cityrush.utility

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
    enabled: Boolean,
    private val onBackPressed: () -> Unit
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBackPressed.invoke()
    }
}

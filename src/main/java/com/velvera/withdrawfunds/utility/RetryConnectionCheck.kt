/*
 * Wraps checkLibraryConnection as a function value for delayed retry posting.
 */
package com.velvera.withdrawfunds.utility

internal class RetryConnectionCheck(private val manager: LibNetworkManager) : () -> Unit {
    override fun invoke() {
        manager.checkLibraryConnection()
    }
}

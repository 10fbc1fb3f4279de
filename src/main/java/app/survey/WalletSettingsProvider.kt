/*
 * Builds a WalletRepository from the primary and secondary sources of i.a on each call.
 */
package app.survey

import com.google.gson.internal.i

object WalletSettingsProvider : () -> WalletRepository {
    override fun invoke() = i.a.let { WalletRepository(it.primarySource, it.secondarySource) }
}

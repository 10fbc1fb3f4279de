/*
 * Reads and writes withdraw configuration and info as JSON strings in the shared WithdrawPrefs
 * preferences, using Gson to convert between stored text and model classes. Every method creates
 * the WithdrawPrefs instance on first use, so callers need no setup step before loading or saving.
 */
package app.survey

import app.prefs.WithdrawPrefs
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.google.gson.Gson
import java.lang.ref.WeakReference

object WithdrawStorage {
    var contextRef: WeakReference<Any>? = null
    var configTimestamp: Long? = null
    var infoTimestamp: Long? = null

    /**
     * A missing key yields an empty string, for which Gson returns null, so callers must handle a
     * null config.
     */
    fun loadConfig(): LibWithdrawConfig? {
        val gson = Gson()
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val prefs = WithdrawPrefs.instance!!
        return gson.fromJson(
            prefs.preferences.getString("wallet_fund_WITHDARW_CONFIG", ""),
            LibWithdrawConfig::class.java
        )
    }

    /**
     * Same as loadConfig but for the info key; null when nothing has been saved yet.
     */
    fun loadInfo(): LibWithdrawInfo? {
        val gson = Gson()
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val prefs = WithdrawPrefs.instance!!
        return gson.fromJson(
            prefs.preferences.getString("wallet_fund_WITHDARW_INFO", ""),
            LibWithdrawInfo::class.java
        )
    }

    /**
     * Overwrites the stored info with its JSON form under the same key loadInfo reads.
     */
    fun saveInfo(info: LibWithdrawInfo) {
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val prefs = WithdrawPrefs.instance!!
        prefs.putString("wallet_fund_WITHDARW_INFO", Gson().toJson(info))
    }
}

/*
 * Holds process-wide withdraw settings that callers fill in, and createFragment persists them into
 * the withdraw preferences before returning a new fragment. The fields must be set before
 * createFragment is called, because they are written at that moment; later changes are not stored
 * until the next call.
 */
package app.withdraw

import androidx.appcompat.app.AppCompatActivity
import app.prefs.WithdrawPrefs
import com.velvera.withdrawfunds.fragment.LibWithdrawFragment

object WalletFundConfig {

    var userId: String = ""

    var packageName: String = ""

    var authCode: String = ""

    var facebookAppId: String = ""

    var activity: AppCompatActivity? = null

    var buttonMargin: Int = 0

    var languageCode: String = ""

    var languageName: String = ""

    /**
     * Each save is preceded by a null check that creates the shared preferences instance on
     * demand, so the first call works even if nothing created it earlier; activity is neither
     * saved nor passed on.
     */
    fun createFragment(): LibWithdrawFragment {
        val fragment = LibWithdrawFragment()
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("wallet_fund_user_id", userId)
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("wallet_fund_package_name", packageName)
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("wallet_fund_auth_code", authCode)
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("language_code_pref", languageCode)
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("language_name_pref", languageName)
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        WithdrawPrefs.instance!!.saveString("wallet_fund_facebook_app_id", facebookAppId)
        // The margin goes straight onto the fragment instead of into preferences.
        fragment.buttonMargin = buttonMargin
        return fragment
    }
}

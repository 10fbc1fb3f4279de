/*
 * Wraps the private "WithdrawFund" preferences file and offers string writes. The companion holds
 * one shared instance under three names, and no code here creates it.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.velvera.withdrawfunds.controller.LibController

class WithdrawPrefs {

    companion object {

        /**
         * This stays null until a caller assigns an instance; the two aliases below read and write
         * this same field.
         */
        var instance: WithdrawPrefs? = null

        // Other names callers use for the same shared instance.
        var shared: WithdrawPrefs?
            get() = instance
            set(value) { instance = value }

        var withdrawPrefs: WithdrawPrefs?
            get() = instance
            set(value) { instance = value }
    }

    val prefs: SharedPreferences

    // Other names callers use for the same preferences file.
    val sharedPreference: SharedPreferences get() = prefs

    val preferences: SharedPreferences get() = prefs

    /**
     * This needs LibController.instance to be ready, because it supplies the context.
     */
    constructor() {
        prefs = LibController.instance.getSharedPreferences("WithdrawFund", Context.MODE_PRIVATE)
    }

    constructor(context: Context) {
        prefs = context.getSharedPreferences("WithdrawFund", Context.MODE_PRIVATE)
    }

    fun saveString(key: String, value: String) {
        // apply saves the change in the background, so a crash right after this call can lose the
        // value.
        prefs.edit().putString(key, value).apply()
    }

    fun putString(key: String, value: String) = saveString(key, value)

}

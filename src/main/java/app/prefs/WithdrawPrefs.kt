package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.velvera.withdrawfunds.controller.LibController

class WithdrawPrefs {

    companion object {

        var instance: WithdrawPrefs? = null
    }

    private val prefs: SharedPreferences

    constructor() {
        // Both constructors open the same "WithdrawFund" file, so values saved through either
        // instance are shared.
        prefs = LibController.instance.getSharedPreferences("WithdrawFund", Context.MODE_PRIVATE)
    }

    constructor(context: Context) {
        prefs = context.getSharedPreferences("WithdrawFund", Context.MODE_PRIVATE)
    }

    fun saveString(key: String, value: String) {
        // apply() writes asynchronously and does not report failure.
        prefs.edit().putString(key, value).apply()
    }

}

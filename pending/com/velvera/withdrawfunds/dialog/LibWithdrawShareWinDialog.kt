// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package com.velvera.withdrawfunds.dialog

import androidx.fragment.app.DialogFragment
import withdrawshare.WithdrawShareListener

class LibWithdrawShareWinDialog : DialogFragment() {
    var amount = 0.0
    var withdrawId = ""
    var buttonClick: WithdrawShareListener? = null
}

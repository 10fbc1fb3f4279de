// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package com.fenrinix.data.base.view

import android.app.Activity

class AppOfferDialog(val activity: Activity, val click: Any, val close: Any, val icon: Int) {
    fun create(): AppOfferDialog = this
    fun show() {}
}

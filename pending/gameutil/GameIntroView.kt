// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package gameutil

import android.app.Activity

class GameIntroView(val builder: Builder) {
    class Builder(val activity: Activity) {
        var gameViewsShowCase: Any? = null
    }

    fun buttonOkClick(onOk: (Boolean) -> Unit) {}
}

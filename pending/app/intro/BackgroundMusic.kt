// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package app.intro

import android.media.MediaPlayer

object BackgroundMusic {
    var isEnabled = false
    var isSuspended = false
    var player: MediaPlayer? = null
    var pausedPosition = 0
}

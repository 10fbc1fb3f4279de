package app.intro

import android.media.MediaPlayer
import session.PrefsHolder

/**
 * The one looping background track of the game map. isEnabled is true once a player was created
 * and prepared; isSuspended is set while a dialog or an ad covers the map. pausedPosition keeps
 * the point to seek back to when playing resumes.
 */
object BackgroundMusic {
    var player: MediaPlayer? = null
    var isEnabled = false
    var isSuspended = false
    var pausedPosition = 0

    /**
     * Plays from the current position when sound is on ("game_sound", on by default) and nothing
     * suspends the music.
     */
    fun start() {
        if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
        if (isEnabled && !isSuspended && PrefsHolder.instance!!.prefs.getBoolean("game_sound", true)) {
            player?.start()
        }
    }
}

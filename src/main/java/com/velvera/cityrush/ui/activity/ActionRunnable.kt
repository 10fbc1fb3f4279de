/*
 * Runs one of three actions chosen by type, and casts target to the class that action needs, so
 * each caller must pair type with the matching object or the cast throws ClassCastException. Type
 * 0 reads the game sound preference, replaces the background music player with a fresh looping
 * track at low volume and then calls the activity's onStart. Type 1 starts a withdraw history
 * fetch, and any other type hands the target to SearchBar.b.
 */
package com.velvera.cityrush.ui.activity

import android.media.MediaPlayer
import app.intro.BackgroundMusic
import com.velvera.cityrush.R
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetTransactionHistory
import com.google.android.material.search.SearchBar
import kotlin.jvm.internal.j
import session.PrefsHolder

class ActionRunnable(val target: Any, val type: Int) : Runnable {
  override fun run() = when(type) {
    0 -> {
      val activity = target as GameMapActivity

      // Creates the shared PrefsHolder on first use so the non-null assertion below cannot fail.
      if (PrefsHolder.instance == null) {
        PrefsHolder.instance = PrefsHolder()
      }
      val prefs = PrefsHolder.instance!!
      // game_sound counts as true when the key was never written.
      if (prefs.preferences.getBoolean("game_sound", true)) {
        j.a.stop(j.b)
      }

      // Release the current background track before starting a new one
      val current = BackgroundMusic.player
      if (current != null) {
        current.stop()
        BackgroundMusic.player?.release()
        BackgroundMusic.player = null
      }
      if (BackgroundMusic.player == null) {
        val musicResId = R.raw.zapsplat_game_retro_action_medium_loop_001_95992
        // MediaPlayer.create returns null if the track cannot be prepared; the let block then
        // skips all setup and BackgroundMusic.player stays null.
        val player = MediaPlayer.create(activity, musicResId)

        with(player) {
          BackgroundMusic.player = this

          this?.let {
            BackgroundMusic.isEnabled = true
            isLooping = true
            // 0.15 is 15% of full volume on both the left and the right channel.
            setVolume(0.15f, 0.15f)
            BackgroundMusic.start()
          }
        }
      } else {
        BackgroundMusic.start()
      }

      // Calls onStart directly, outside the normal lifecycle callbacks.
      activity.onStart()
    }
    1 -> LibBottomSheetTransactionHistory.fetchWithdrawHistory(target as LibBottomSheetTransactionHistory)
    else -> SearchBar.b(target as SearchBar)
  }
}

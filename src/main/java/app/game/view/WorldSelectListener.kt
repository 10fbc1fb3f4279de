/*
 * Resolves the id of a clicked world, falling back to the logged-in user's current world. It
 * optionally plays a click sound, then tells the view's world interaction callback to continue in
 * that world.
 */
package app.game.view

import android.view.View
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.World
import com.google.gson.Gson
import kotlin.jvm.internal.j
import listener.ItemClickListener
import session.PrefsHolder
import session.SessionStore

/**
 * Listener for world selection click events.
 * Handles world selection, sound effects, and state updates.
 */
class WorldSelectListener(private val worldView: WorldView) : ItemClickListener {
    override fun onItemClick(view: View?, position: Int?, viewType: Int?, vararg items: Any?) {
        // Throws if no item is passed or if the first item is not a World.
        val clickedWorld = items[0] as World

        // Falls back to the stored user's current world
        val worldId = clickedWorld.id ?: run {
            // The user is read from the user_details JSON only when no session user is cached;
            // when no user or current world results, an empty id is used.
            if (SessionStore.user == null) {
                val gson = Gson()
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                val prefsHolder = PrefsHolder.instance!!
                SessionStore.user = gson.fromJson(prefsHolder.prefs.getString("user_details", ""), User::class.java)
            }
            SessionStore.user?.currentWorldId ?: ""
        }

        // Play click sound
        if (j.a != null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            // Sound is on unless the game_sound preference is stored as false.
            if (PrefsHolder.instance!!.prefs.getBoolean("game_sound", true)) {
                j.b = j.f
                j.a.play(j.b, 0.25f, 0.25f, 1, 0, 1f)
            }
        }

        worldView.worldInteractionCallback.onWorldStateChange(worldId, World.WorldState.CONTINUE)
    }
}

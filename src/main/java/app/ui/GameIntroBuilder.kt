/*
 * Builds the ordered list of intro steps for the game map screen. It reads a JSON user
 * configuration from shared preferences with Gson, then pairs each of six config values with a
 * localized title and a view from the screen's binding. Callers receive the steps in the order
 * they are added below.
 */
package app.ui

import android.content.Context
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityGameMapBinding
import com.velvera.cityrush.model.GameIntro
import com.velvera.cityrush.model.UserConfig
import com.google.gson.Gson
import session.PrefsHolder

object GameIntroBuilder {

    @JvmStatic
    fun buildGameIntros(
        context: Context,
        binding: ActivityGameMapBinding
    ): ArrayList<GameIntro> {

        val gson = Gson()
        // Creates the shared holder on first use so the !! on the next line finds a value.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        // When the key is absent the default is used; if parsing yields null the method returns an
        // empty list, while malformed JSON makes fromJson throw uncaught.
        val dataStr = prefsHolder.prefs.getString("user_config", "")
        val userConfig = gson.fromJson(dataStr, UserConfig::class.java)

        val gameIntros = ArrayList<GameIntro>()

        // Either all six steps are added or none, so callers never get a partial list.
        if (userConfig != null) {

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.lock_island_title),
                    userConfig.lockIsland,
                    binding.introLock,
                )
            )

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.unlock_island_title),
                    userConfig.unlockIsland,
                    binding.introUnlock,
                )
            )

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.connect_cities_title),
                    userConfig.connectCities,
                    binding.introCityConnect,
                )
            )

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.upgrade_city_title),
                    userConfig.upgradeCity,
                    binding.introUpgradeCity,
                )
            )

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.earned_coins_title),
                    userConfig.earnedCoins,
                    binding.btnEarnedCoins,
                )
            )

            gameIntros.add(
                GameIntro(
                    context.getString(R.string.withdraw_title),
                    userConfig.withdrawCoins,
                    binding.btnProfile,
                )
            )

        }

        return gameIntros
    }
}

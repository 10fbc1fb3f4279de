/*
 * Stores the chosen language code in shared preferences under "app_language" and applies it.
 * setLanguage saves the code, makes it the default locale and returns a context configured for it,
 * while getLanguage reads it back with "en" as the default.
 */
package app.draratix.core

import android.content.Context
import android.content.res.Configuration
import session.PrefsHolder
import java.util.Locale

object LanguageUtil {
    fun getLanguage(context: Context): String {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder(context)
        }
        val prefsHolder = PrefsHolder.instance!!
        return prefsHolder.prefs.getString("app_language", "en") ?: "en"
    }

    /**
     * Only the returned context is sure to resolve resources in the new locale.
     */
    fun setLanguage(context: Context, localeCode: String): Context {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder(context)
        }
        val prefsHolder = PrefsHolder.instance!!
        prefsHolder.putString("app_language", localeCode)
        val locale = Locale(localeCode)
        Locale.setDefault(locale)
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

}

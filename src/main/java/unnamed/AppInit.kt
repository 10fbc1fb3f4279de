package unnamed

import android.content.Context
import session.PrefsHolder

/**
 * App-wide setup run once from Application.onCreate, before any screen: the shared preferences
 * holder is opened on the application context.
 */
object AppInit {
    object Setup {
        fun initialize(context: Context) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder(context)
            }
        }
    }
}

/*
 * Abstract listener base whose companion holds a shared listener list and an initialized flag.
 */
package app.ads

import android.os.Handler

abstract class PollfishListenerImpl : PollfishListener
{
    companion object
    {
        @JvmField
        val listeners = ArrayList<PollfishListener>()
        @JvmField
        var initialized = false

        init {
            Handler()
        }
    }
}

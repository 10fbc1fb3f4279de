package heartbeat

import android.os.Handler
import android.os.Looper

/**
 * The periodic beats are posted on this main-thread handler; cancel drops every beat still pending.
 */
object HeartBeat {
    private val handler = Handler(Looper.getMainLooper())

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}

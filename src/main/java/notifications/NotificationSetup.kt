package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import java.util.concurrent.atomic.AtomicInteger

/**
 * The channel that push notifications are posted on, and the ids they are posted under.
 */
object NotificationSetup {
    const val CHANNEL_ID = "velvera_city_rush_general_notification_channel_id"
    private val nextId = AtomicInteger(1)

    /**
     * A new id on each read, so each notification (and its PendingIntent) stays apart from the
     * earlier ones.
     */
    val notificationId: Int
        get() = nextId.getAndIncrement()

    /**
     * Makes the general channel (Android 8.0+); making it again when it exists changes nothing.
     */
    fun setup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val context = Controller.getInstance()
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.general_notification_channel),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}

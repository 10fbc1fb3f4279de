package com.velvera.cityrush.notification

import android.app.PendingIntent
import android.content.Intent
import android.text.Html
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.network.repository.UserRepository
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.SplashActivity
import com.velvera.cityrush.utility.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.flow.launchIn
import notifications.NotificationSetup
import session.PrefsHolder

/**
 * Handles Firebase Cloud Messaging (FCM) message events.
 *
 * It extracts the message data and displays a notification
 * accordingly based on the message type.
 */
class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * Callback invoked when a new FCM message is received.
     *
     * It parses the message payload and displays a notification based on its type and content.
     * Messages of type "general" open [SplashActivity], all others open [GameMapActivity].
     *
     * @param message The incoming remote message payload sent from the server.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("FirebaseNotificationService", "onMessageReceived")
        Log.e("FirebaseNotificationService", message.rawData.toString())

        // An empty data map means there is no title, body or type to build from, so the method
        // returns without posting anything.
        if (message.data.isEmpty()) {
            return
        }

        val data = message.data
        Log.e("FirebaseNotificationService", "Notification Data ${Gson().toJson(data)}")
        val title = data["title"]
        val description = data["body"]
        // A message with no "type" is treated as "general" and opens SplashActivity.
        val type = data["type"] ?: "general"
        // This value is both the PendingIntent request code and the notification id. If it is the
        // same across messages, each notify replaces the earlier notification and updates the
        // earlier PendingIntent.
        val notificationId = NotificationSetup.notificationId

        if (type == "general") {
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12+. FLAG_UPDATE_CURRENT
            // reuses a matching PendingIntent and replaces its extras.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                notificationId,
                Intent(Controller.getInstance(), SplashActivity::class.java).apply {
                    // NEW_TASK lets the intent start from a non-activity context. CLEAR_TOP
                    // removes activities above an existing SplashActivity instance.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The body may contain HTML markup. COMPACT mode renders it with single line breaks
            // between blocks.
            val formattedDescription = Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_COMPACT
            )

            // On Android 8.0+ a notification posted to a channel id that does not exist is not
            // shown. Both branches call setup() before notify.
            NotificationSetup.setup()
            val builder = NotificationCompat.Builder(
                Controller.getInstance(),
                "velvera_city_rush_general_notification_channel_id"
            ).setStyle(
                NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(formattedDescription)
            ).setContentTitle(title)
                .setContentText(formattedDescription)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
            NotificationManagerCompat.from(Controller.getInstance()).notify(notificationId, builder.build())
        } else {
            NotificationSetup.setup()
            val formattedDescription = Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_COMPACT
            )
            // Both message types post to the same channel, so users cannot silence them
            // separately.
            val builder = NotificationCompat.Builder(
                Controller.getInstance(),
                "velvera_city_rush_general_notification_channel_id"
            ).setStyle(
                NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(formattedDescription)
            ).setContentTitle(title)
                .setContentText(formattedDescription)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)

            val pendingIntent = PendingIntent.getActivity(
                Controller.getInstance(),
                notificationId,
                Intent(Controller.getInstance(), GameMapActivity::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(pendingIntent)
            NotificationManagerCompat.from(Controller.getInstance()).notify(notificationId, builder.build())
        }
    }

    /**
     * Callback invoked when a new token for FCM is generated.
     *
     * Sends the new FCM token to [UserRepository] along with the device ID,
     * the stored language and the device type.
     *
     * @param token The new FCM token.
     */
    override fun onNewToken(token: String) {
        val parameters = HashMap<String, String>()
        parameters["notificationToken"] = token
        parameters["deviceId"] = AppUtils.getDeviceId()
        // Create the shared PrefsHolder if it is still null, so the stored language can be read
        // here.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        // "English" is used both when the key is missing and when the stored value is null.
        parameters["language"] = prefsHolder.preferences.getString("language_name", "English") ?: "English"
        parameters["deviceType"] = "Android"
        // The flow is cold: launching it in the repository's IO scope is what sends the request.
        UserRepository.setFcmToken(parameters).launchIn(UserRepository)
    }
}

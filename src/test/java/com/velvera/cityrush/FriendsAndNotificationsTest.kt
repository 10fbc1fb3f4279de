/*
 * Exercises invites, referrals, pairing between apps, the notification inbox and push handling
 * against the local game server. Each player is registered by launching the splash under a chosen
 * ANDROID_ID, so one test can register several devices. The splash must move on to the language
 * screen, after which SessionStore.currentUser holds that player. Checks read the server's request
 * log by path and JSON body, the preferences holder, and Robolectric's shadows for the clipboard,
 * started intents and posted notifications.
 */
package com.velvera.cityrush

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.velvera.cityrush.notification.FirebaseNotificationService
import com.velvera.cityrush.ui.activity.FriendsActivity
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.InviteFriendActivity
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.NotificationsActivity
import com.velvera.cityrush.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.PrefsHolder
import session.SessionStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FriendsAndNotificationsTest {
    /**
     * A new driver for each test resets the server and clears the app's statics, so no player or
     * session carries over from another test.
     */
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** Registers the device through the splash (a link's query, if any, as the launch data); the player's id. */
    private fun register(deviceId: String, query: String? = null): String {
        // The device id tells players apart: registering "device-a" again returns the same player
        // id, as the referral test checks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only the query changes between calls; the tests pass referralId or pairingId through it
        // as the launch data.
        query?.let { intent.data = Uri.parse("https://cityrush.example/open?$it") }
        assertTrue(driver.open(intent) is SplashActivity)
        val next = driver.nextScreen()
        assertTrue("the splash moves on, got $next ${driver.server.requests()}", next is LanguageSelectionActivity)
        // Either !! fails the test if the splash moved on without a user or without an id.
        return SessionStore.currentUser!!.id!!
    }

    private fun screen(type: Class<out Activity>) = driver.open(Intent(app, type))

    /**
     * Waits until the adapter reports exactly size rows, then idles once more so the rows are laid
     * out before they are read.
     */
    private fun list(activity: Activity, size: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rvListing)
        assertTrue("$size rows", driver.waitUntil { list.adapter?.itemCount == size })
        driver.idle()
        return list
    }

    /**
     * Every logged request to that path, oldest first.
     */
    private fun requestsTo(path: String) = driver.server.requests().filter { it.path == path }

    @Test
    fun inviteFriendsCopiesAndSharesTheLinkAndOpensTheFriends() {
        register("device-a")
        val link = SessionStore.currentUser!!.referralLink!!
        val invite = screen(InviteFriendActivity::class.java)
        assertTrue(driver.texts(invite).contains(app.getString(R.string.invite_friends)))

        invite.findViewById<TextView>(R.id.btnCopyLink).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)

        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
        // Registers one activity for text/plain ACTION_SEND, so the package manager can resolve
        // the share intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "chat.example"; name = "chat.example.Share" }
        })
        invite.findViewById<TextView>(R.id.btnShare).performClick()
        // The share goes out wrapped in a chooser; the inner EXTRA_INTENT carries the text, which
        // must end with the referral link.
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        invite.findViewById<TextView>(R.id.btnFriends).performClick()
        assertEquals(FriendsActivity::class.java.name, shadowOf(invite).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinkWithAReferralIdMakesTheNewPlayerAFriendOfTheReferrer() {
        // Two new devices come in through the referrer's link. Each must send
        // setMyReferralEstablished naming the referrer, and the saved referral id ends up empty.
        val referrer = register("device-a")
        register("device-b", "referralId=$referrer")
        register("device-c", "referralId=$referrer")
        val referral = requestsTo("setMyReferralEstablished")
        assertEquals(listOf(referrer, referrer), referral.map { it.body.get("referredFromUser").asString })
        assertEquals("", PrefsHolder.instance!!.prefs.getString("referral_user_id", ""))

        // Registering device-a again must give back the referrer, whose friends list then has two
        // rows with the players' names and numbers.
        assertEquals(referrer, register("device-a"))
        val friends = screen(FriendsActivity::class.java)
        list(friends, 2)
        val texts = driver.texts(friends)
        assertTrue(texts.toString(), texts.containsAll(listOf("1", "Player 2", "2", "Player 3", "1000", "0.0")))
        assertEquals(referrer, requestsTo("getReferralForUser").last().body.get("userId").asString)
    }

    @Test
    fun aPlayerWithoutFriendsSeesTheEmptyState() {
        register("device-a")
        val friends = screen(FriendsActivity::class.java)
        val empty = app.getString(R.string.no_friends_on_your_referral_list)
        assertTrue(driver.waitUntil { driver.texts(friends).contains(empty) })
        // isShown is false when the list or any ancestor is hidden, so the list must not be
        // visible alongside the empty message.
        assertFalse(friends.findViewById<RecyclerView>(R.id.rvListing).isShown)
    }

    @Test
    fun anUnknownReferrerIsKeptForALaterTryAndTheSplashMovesOn() {
        // The referral request is still sent once, but unlike an accepted referral the id stays
        // saved in preferences, and register itself has checked that the splash moved on.
        register("device-a", "referralId=nobody")
        assertEquals(1, requestsTo("setMyReferralEstablished").size)
        assertEquals("nobody", PrefsHolder.instance!!.prefs.getString("referral_user_id", ""))
    }

    @Test
    fun aPairingLinkPairsThePlayerWithItsOtherApp() {
        val player = register("device-a", "pairingId=old-42&appName=com.velvera.other")
        // single() fails unless exactly one pairing request was sent; its body carries the new
        // player, the old id and the app name from the link.
        val pairing = requestsTo("pairUsersBetweenApps").single().body
        assertEquals(player, pairing.get("userId").asString)
        assertEquals("old-42", pairing.get("oldUserId").asString)
        assertEquals("com.velvera.other", pairing.get("appName").asString)
        // Once pairing is sent, the saved pair id is empty.
        assertEquals("", PrefsHolder.instance!!.prefs.getString("pair_user_id", ""))
    }

    @Test
    fun theBellOpensTheInboxWithTheNewOneMarked() {
        register("device-a")
        val invite = screen(InviteFriendActivity::class.java)
        // The bell sits in the invite screen's layout; clicking it must start the inbox, which
        // nextScreen waits for and opens.
        invite.findViewById<android.view.View>(R.id.notificationImage).performClick()
        val inbox = driver.nextScreen()
        assertTrue(inbox is NotificationsActivity)
        val list = list(inbox!!, 3)
        // Of the three rows, only the third is activated, the one the test treats as new.
        assertEquals(listOf(false, false, true), (0 until 3).map { list.getChildAt(it).isActivated })
        assertTrue(driver.texts(inbox).any { it.startsWith("Welcome to City Rush, Player 1") })
    }

    @Test
    fun aPushOfTypeGeneralOpensTheSplashAnyOtherTheMap() {
        register("device-a")
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        // A push built from a data bundle with a title, an HTML body and a type.
        fun push(type: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "City Rush")
            putString("body", "A <b>$type</b> message")
            putString("type", type)
        }))
        push("general")
        push("reward")
        // A message with an empty bundle must post nothing: three messages in, two notifications
        // out.
        service.onMessageReceived(RemoteMessage(Bundle()))

        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        assertEquals(2, posted.size)
        assertEquals("velvera_city_rush_general_notification_channel_id", posted[0].channelId)
        // The channel must exist in the notification manager, not only be named on the
        // notification.
        assertTrue(manager.getNotificationChannel(posted[0].channelId) != null)
        // savedIntent is the intent inside each notification's PendingIntent: the "general" push
        // opens the splash, the "reward" push opens the map.
        val opens = posted.map { shadowOf(it.contentIntent).savedIntent.component!!.className }
        assertEquals(listOf(SplashActivity::class.java.name, GameMapActivity::class.java.name), opens)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        register("device-a")
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onNewToken("token-1")
        // waitUntil runs the main looper and polls the server log until the token request arrives.
        assertTrue(driver.waitUntil { requestsTo("registerForNotificationEstablished").isNotEmpty() })
        val body = requestsTo("registerForNotificationEstablished").single().body
        assertEquals("token-1", body.get("notificationToken").asString)
        // The deviceId sent is the ANDROID_ID that register set.
        assertEquals("device-a", body.get("deviceId").asString)
    }
}

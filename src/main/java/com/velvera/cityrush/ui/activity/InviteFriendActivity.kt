/*
 * Lets the player share their referral link. initUi sets up insets, the toolbar and title, and the
 * description text, then adds a banner ad. onClick dispatches on which button was pressed: copy
 * the link to the clipboard, open the friends screen, or share a text message through the system
 * chooser. The user is read from SessionStore through both currentUser and getUser(), and is
 * restored from the "user_details" prefs JSON whenever currentUser is empty.
 */
package com.velvera.cityrush.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityInviteFriendsBinding
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.AppLog
import com.velvera.cityrush.utility.ViewUtils
import com.google.gson.Gson
import session.PrefsHolder
import session.SessionStore

class InviteFriendActivity : NavigationActivity() {
    private lateinit var mBinding: ActivityInviteFriendsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityInviteFriendsBinding.inflate(layoutInflater)
        val view: View = mBinding.getRoot()
        setContentView(view)
    }

    /**
     * Makes sure a user is loaded before its referral text is read. With no user, description is
     * null and the text view is given null.
     */
    private fun setInviteFriendDescription() {
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = gson.fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        var description: String? = SessionStore.currentUser?.referralTextInfo
        mBinding.txtDescription.setText(description)
    }

    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, isLandscapeMode())
        this.setToolbar(false)
        val title: String = getString(R.string.invite_friends)
        this.setTitle(title)
        setInviteFriendDescription()
        addBannerAds(mBinding.layoutBanner.layoutAdContainer)
    }

    /**
     * Haptic feedback runs for every non-null view before dispatching. Each branch matches the
     * clicked view against a specific button in the binding.
     */
    fun onClick(v: View?) {
        if (v != null) ViewUtils.performHapticFeedback(v)
        if (v == mBinding.btnCopyLink) {
            val user = SessionStore.getUser()
            val referralLink: String? = user?.referralLink
            // Copying happens only when the user has a non-empty referral link. Otherwise the tap
            // does nothing beyond the haptic feedback.
            if (!referralLink.isNullOrEmpty()) {
                val link: String? = SessionStore.getUser()
                    ?.referralLink
                // The link was just checked as non-empty, so toString() yields the link itself
                // rather than "null".
                val textToCopy: String = link.toString()
                val message: String = this.getString(R.string.your_link_has_been_copied_to_clipboard)
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Copied Text", textToCopy)
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        else if (v == mBinding.btnFriends) {
            this.openFriendsActivity()
        }
        else if (v == mBinding.btnShare) {
            val referralLink = SessionStore.getUser()?.referralLink
            // Sharing is also skipped when there is no referral link, so no message is ever built
            // with an empty URL.
            if (!referralLink.isNullOrEmpty()) {
                val refundUrl = "${SessionStore.getUser()?.referralLink}"
                // The %s is filled with the user's name. For a user named X, the subject reads "X
                // wants you to play <app name> with you!". A null name is formatted as the text
                // "null".
                val subjectFormat = "%s wants you to play ${this.getString(R.string.app_name)} with you!"
                // The user is restored here as well, so that the name read on the next line comes
                // from the saved prefs when the session cache is empty.
                if (SessionStore.currentUser == null) {
                    val gson = Gson()
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = PrefsHolder()
                    }
                    SessionStore.currentUser = gson.fromJson(
                        PrefsHolder.instance!!.prefs.getString("user_details", ""),
                        User::class.java
                    )
                }
                var subject = String.format(subjectFormat, SessionStore.currentUser?.name)
                var text = "Let's play ${
                    this.getString(R.string.app_name)
                } together! Use my referrer link: $refundUrl"
                val builder =
                    ShareCompat.IntentBuilder(this).setType("text/plain").setSubject(subject)
                        .setChooserTitle(subject).setText(text)
                // The chooser is started only when some installed app can handle a text/plain
                // intent. Otherwise the message text is logged and no screen opens.
                if (builder.intent.resolveActivity(this.packageManager) != null) {
                    builder.startChooser()
                } else {
                    AppLog.log(this, text)
                }
            }
        }
    }
}

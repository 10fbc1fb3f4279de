/*
 * Serves as three callbacks and holds two static helpers. extract reports the installer package of
 * the running app. c turns FeatureTracker on when passed true. onSuccess launches a
 * PendingIntent's intent sender through AuthManager's shared sign-in launcher. The companion
 * passes codes 1 to 4 through unchanged and appends a flag and a character to a builder.
 */
package androidx.compose.ui.graphics.vector

import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import app.auth.AuthManager
import com.facebook.internal.r_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseCommonRegistrar
import crash.CrashTracker
import feature.FeatureTracker
import versioninfo.LogSink

class GoogleSignInHandler : r_2.a_2, OnSuccessListener<PendingIntent>, LogSink.VersionExtractor {

    companion object {
        @JvmStatic
        fun validateCode(i: Int): Int {
            if (i == 1) {
                return 1;
            }
            if (i == 2) {
                return 2;
            }
            if (i == 3) {
                return 3;
            }
            if (i != 4) {
                throw NullPointerException();
            }
            return 4;
        }

        @JvmStatic
        fun appendFlagAndChar(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            builder.append(flag);
            builder.append(suffix);
            return builder.toString();
        }
    }

    override fun extract(context: Context): String {
        // A null installer name returns an empty string without calling FirebaseCommonRegistrar.a.
        val installerPackageName: String? = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return if (installerPackageName == null) {
            ""
        } else FirebaseCommonRegistrar.a(installerPackageName);
    }

    override fun c(enabled: Boolean) {
        // Passing false does nothing. Passing true sets enabled before initialize, unless
        // CrashTracker has already marked FeatureTracker; a failure is reported, not thrown.
        if (enabled) {
            if (!CrashTracker.getIsTracked(FeatureTracker::class.java)) {
                try {
                    FeatureTracker.enabled = true
                    FeatureTracker.initialize()
                } catch (e: Throwable) {
                    CrashTracker.handleCrash(FeatureTracker::class.java, e)
                }
            }
        }
    }

    override fun onSuccess(result: PendingIntent) {
        try {
            val intentSenderRequest = IntentSenderRequest.Builder(result.getIntentSender()).build();
            AuthManager.googleSignInResultLauncher.launch(intentSenderRequest);
        } catch (e: IntentSender.SendIntentException) {
            Log.e("Google Auth", "Google Sign-in failed")
        }
    }

}

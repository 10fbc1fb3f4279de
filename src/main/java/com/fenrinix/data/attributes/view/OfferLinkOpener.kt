/*
 * Opens the URL carried by a ConfigResponse in another app when the object is invoked as a
 * function. invoke builds an ACTION_VIEW intent and routes it through startActivityLogged, which
 * logs before starting the activity. Nothing happens if the fragment has no context.
 */
package com.fenrinix.data.attributes.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.safedk.android.utils.Logger
import models.ConfigResponse

class OfferLinkOpener(private val fragment: VelveraOffersRegOptionsFragment) : (ConfigResponse) -> Unit {
    override fun invoke(config: ConfigResponse) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(config.url))

        fragment.context?.let { context ->
            if (intent.resolveActivity(context.packageManager) == null) {
                startActivityLogged(context, Intent.createChooser(intent, "Choose an option"))
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.context?.let {
                    startActivityLogged(it, intent)
                }
            }
        }
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

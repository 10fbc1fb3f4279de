/*
 * Process-wide slot that holds one MaxAdView in a static field.
 */
package app.auth

import android.annotation.SuppressLint
import com.applovin.mediation.ads.MaxAdView

@SuppressLint("StaticFieldLeak")
object AdViewHolder {
    var adView: MaxAdView? = null
}

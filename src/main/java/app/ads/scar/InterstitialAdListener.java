/*
 * Ad listener with no overrides, attached to each interstitial load.
 */
package app.ads.scar;

import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {
    public InterstitialAdListener() {
    }
}

/*
 * Holds one interstitial listener, created once, which getListener returns on every call.
 */
package app.ads.scar;

public final class InterstitialListenerHolder {
    public final InterstitialAdListener listener = new InterstitialAdListener();

    public InterstitialListenerHolder() {
    }

    public final InterstitialAdListener getListener() {
        return this.listener;
    }
}

/*
 * Pairs one load callback and one ad-event callback for the rewarded loader; each is created once,
 * and its getter returns that same object every time.
 */
package app.ads.scar;

public final class RewardedCallbackHolder {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback();
    public final RewardedEventCallback adCallback = new RewardedEventCallback();

    public RewardedCallbackHolder() {
    }

    public final RewardedEventCallback getAdCallback() {
        return this.adCallback;
    }

    public final RewardedLoadCallback getLoadCallback() {
        return this.loadCallback;
    }
}

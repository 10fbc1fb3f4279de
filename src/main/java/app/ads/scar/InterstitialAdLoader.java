/*
 * Loads and shows an interstitial ad through the base loader's request path; showing before the ad
 * has loaded reports an error instead.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.scar.common.AdConfig;

public final class InterstitialAdLoader extends BaseAdLoader {
    /**
     * This initializer runs after the base constructor returns, so context is already set when the
     * ad is created.
     */
    public final InterstitialAd interstitialAd = new InterstitialAd(this.context);
    public final InterstitialListenerHolder interstitialListenerHolder = new InterstitialListenerHolder();

    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdConfig adConfig, com.unity3d.scar.adapter.common.d_2 errorHandler) {
        super(context, adConfig, queryInfo, errorHandler);
        this.interstitialAd.setAdUnitId(adConfig.getAdUnitId());
    }

    @Override
    public final void requestAd(AdRequest adRequest) {
        // The listener is attached before loadAd so it is in place for that load's events; the
        // same listener is reused on every request.
        this.interstitialAd.setAdListener(this.interstitialListenerHolder.getListener());
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public final void show(Activity activity) {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(com.unity3d.scar.adapter.common.b.a(this.adConfig));
        }
    }
}

/*
 * Common loading path for query-based ads: loadAd wraps the stored query info and the config's ad
 * string in an AdRequest and passes it to the subclass's requestAd. Without query info, no request
 * is built and an error made from the config goes to the error handler.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.scar.common.AdConfig;
import app.ads.scar.common.AdLoader;
import app.ads.scar.common.LoadCallback;

public abstract class BaseAdLoader implements AdLoader {
    public final AdConfig adConfig;
    public final Context context;
    public final com.unity3d.scar.adapter.common.d_2 errorHandler;
    public final QueryInfo queryInfo;

    /**
     * Subclass field initializers read context and adConfig, and they run only after this
     * constructor has stored them.
     */
    public BaseAdLoader(Context context, AdConfig adConfig, QueryInfo queryInfo, com.unity3d.scar.adapter.common.d_2 errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(LoadCallback loadCallback) {
        AdConfig config = adConfig;
        QueryInfo info = queryInfo;
        if (info != null) {
            requestAd(new AdRequest.Builder().setAdInfo(new AdInfo(info, config.getAdString())).build());
            return;
        }
        errorHandler.handleError(com.unity3d.scar.adapter.common.b.b(config));
    }

    public abstract void requestAd(AdRequest adRequest);
}

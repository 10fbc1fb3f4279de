/*
 * Loads and shows an interstitial through ScarAdLoader. The base class builds the AdRequest,
 * loadRequest attaches the holder's single listener and starts loading, and show displays the ad
 * only once it is loaded; otherwise it passes an error from b.a(adConfig) to the listener's
 * handleError.
 */
package talnenor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b;
import com.unity3d.scar.adapter.common.d_2;

import scar.AdMetadata;

public final class InterstitialLoader extends ScarAdLoader {

	public final InterstitialAd interstitialAd;
	public final ListenerHolder listenerHolder;

	public InterstitialLoader(
			Context context,
			QueryInfo queryInfo,
			AdMetadata adConfig,
			d_2 listener
	) {
		super(context, adConfig, queryInfo, listener);
		this.interstitialAd = new InterstitialAd(context);
		// The ad unit id must be set before any load, and it comes from the same metadata as the
		// ad string.
		interstitialAd.setAdUnitId(adConfig.getAdUnitId());
		this.listenerHolder = new ListenerHolder();
	}

	@Override
	public final void loadRequest(AdRequest adRequest) {
		InterstitialAd ad = interstitialAd;
		ListenerHolder listenerHolder = this.listenerHolder;
		InterstitialListener listener = listenerHolder.getListener();
		ad.setAdListener(listener);
		ad.loadAd(adRequest);
	}

	@Override
	public final void show(Activity activity) {
		InterstitialAd ad = interstitialAd;
		if (ad.isLoaded()) {
			ad.show();
		} else {
			b error = b.a(adConfig);
			listener.handleError(error);
		}
	}

}

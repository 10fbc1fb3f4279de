/*
 * Base for ad loaders that turn the stored QueryInfo and metadata into an AdRequest and hand it to
 * the subclass's loadRequest. Failures in loading and showing go to the shared listener's
 * handleError.
 */
package talnenor;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b;
import com.unity3d.scar.adapter.common.d_2;

import scar.AdMetadata;
import scar.LoadListener;
import scar.ScarAd;

public abstract class ScarAdLoader implements ScarAd {

	public final Context context;
	public final QueryInfo queryInfo;
	public final AdMetadata adConfig;
	public final d_2 listener;

	/**
	 * Subclass constructors take queryInfo before adConfig and swap the two when they call this
	 * one.
	 */
	public ScarAdLoader(
			Context context,
			AdMetadata adConfig,
			QueryInfo queryInfo, d_2 listener
	) {
		this.context = context;
		this.adConfig = adConfig;
		this.queryInfo = queryInfo;
		this.listener = listener;
	}

	public abstract void loadRequest(AdRequest adRequest);

	@Override
	public final void loadAd(LoadListener adLoadCallback) {
		// Without QueryInfo no request is built, and an error from b.b(adConfig) is reported
		// instead.
		if (queryInfo != null) {
			final AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
			AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
			loadRequest(adRequest);
		} else {
			b error = b.b(adConfig);
			listener.handleError(error);
		}
	}

}

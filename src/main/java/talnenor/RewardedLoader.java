/*
 * Loads and shows a rewarded ad through ScarAdLoader. The RewardedAd is bound to the metadata's ad
 * unit id at construction, and loadRequest starts loading with the holder's load callback. show
 * passes the activity and the show callback only when the ad reports that it is loaded.
 */
package talnenor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.unity3d.scar.adapter.common.b;
import com.unity3d.scar.adapter.common.d_2;

import scar.AdMetadata;

public final class RewardedLoader extends ScarAdLoader {

	public final RewardedAd rewardedAd;
	public final RewardedListenerHolder callbacks;

	public RewardedLoader(
			Context context,
			QueryInfo queryInfo,
			AdMetadata adConfig,
			d_2 listener
	) {
		super(context, adConfig, queryInfo, listener);
		this.rewardedAd = new RewardedAd(context, adConfig.getAdUnitId());
		this.callbacks = new RewardedListenerHolder();
	}

	@Override
	public final void loadRequest(AdRequest adRequest) {
		RewardedListenerHolder listenerHolder = this.callbacks;
		RewardedListenerHolder.LoadCallback loadCallback = listenerHolder.getLoadCallback();
		RewardedAd ad = this.rewardedAd;
		ad.loadAd(adRequest, loadCallback);
	}

	@Override
	public final void show(Activity activity) {
		RewardedAd ad = this.rewardedAd;
		if (ad.isLoaded()) {
			RewardedListenerHolder callbacks = this.callbacks;
			RewardedAdCallback callback = callbacks.getShowCallback();
			ad.show(activity, callback);
		} else {
			b error = b.a(adConfig);
			listener.handleError(error);
		}
	}

}

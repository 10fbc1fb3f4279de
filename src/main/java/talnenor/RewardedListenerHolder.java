/*
 * Creates one load callback and one show callback per holder and hands out the same objects each
 * time, so a RewardedLoader reuses them across its loads and shows.
 */
package talnenor;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedListenerHolder {

	public final LoadCallback loadCallback;
	public final ShowCallback showCallback;

	public RewardedListenerHolder() {
		this.loadCallback = new LoadCallback();
		this.showCallback = new ShowCallback();
	}

	public final ShowCallback getShowCallback() {
		return this.showCallback;
	}

	public final LoadCallback getLoadCallback() {
		return this.loadCallback;
	}

	/**
	 * Opened, closed and show-failure events defer to RewardedAdCallback's own handling.
	 */
	public final class ShowCallback extends RewardedAdCallback {
		@Override
		public void onUserEarnedReward(RewardItem item) {
			item.getType();
			item.getAmount();
		}

		@Override
		public void onRewardedAdOpened() {
			super.onRewardedAdOpened();
		}

		@Override
		public void onRewardedAdClosed() {
			super.onRewardedAdClosed();
		}

		@Override
		public void onRewardedAdFailedToShow(int i) {
			super.onRewardedAdFailedToShow(i);
		}
	}
	/**
	 * Load success defers to the superclass, and load failures get RewardedAdLoadCallback's
	 * default handling.
	 */
	public final class LoadCallback extends RewardedAdLoadCallback {
		@Override
		public void onRewardedAdLoaded() {
			super.onRewardedAdLoaded();
		}
	}

}

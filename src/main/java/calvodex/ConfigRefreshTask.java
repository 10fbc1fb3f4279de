/*
 * Refreshes SdkConfig off the main thread: doInBackground passes a path to b.a and parses the
 * returned text into this.config. onPostExecute then reports the outcome to the listener and
 * installs the new config. The order in onPostExecute matters because both the listener call and
 * the first-config check read CalvoDex.config before it is replaced.
 */
package calvodex;

import android.content.Context;
import android.os.AsyncTask;

import listeners.InitializationListener;
import model.SdkConfig;
import unnamed.ConfigEvent;
import unnamed.ConfigListener;
import unnamed.JsonMapper;

public final class ConfigRefreshTask extends AsyncTask {

	public SdkConfig config;
	public final ConfigListener listener;
	public final boolean shouldNotify;
	public final Context context;

	public ConfigRefreshTask(Context context, CalvoDex listener) {
		this.context = context;
		this.listener = listener;
		// Always true, so CalvoDex.onConfigResult treats every result from this task as one that
		// may reschedule.
		this.shouldNotify = true;
	}

	@Override
	public final Object doInBackground(Object[] voids) {
		Void[] voidArray = (Void[]) voids;
		try {
			String path = "Offers/sdk_neo_refresh";
			Context context = this.context;
			String returnString = null;
			String data = com.google.gson.internal.b.a(context, path, returnString);
			// A null text or any exception, including one from parsing, yields FALSE and leaves
			// this.config unset.
			if (data == null) {
				return Boolean.FALSE;
			}
			JsonMapper mapper = new JsonMapper();
			this.config = mapper.parse(data, SdkConfig.class);
		} catch (Exception exception) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	@Override
	public final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		super.onPostExecute(success);
		ConfigListener listener = this.listener;
		if (listener != null) {
			listener.onConfigResult(success, CalvoDex.config, shouldNotify);
		}
		boolean isSuccess = success;
		if (isSuccess) {
			CalvoDex instance = CalvoDex.instance;
			InitializationListener initListener = CalvoDex.initListener;
			if (initListener != null) {
				SdkConfig config = CalvoDex.config;
				SdkConfig newConfig = this.config;
				// onConfigAvailable fires only while the static config is still null, which is on
				// the first successful refresh that yields a config.
				if (newConfig != null && config == null) {
					InitializationListener initListener2 = CalvoDex.initListener;
					initListener2.onConfigAvailable(new ConfigEvent());
				}
			}
			CalvoDex instance2 = CalvoDex.instance;
			Context context = this.context;
			SdkConfig currentConfig = CalvoDex.config;
			if (currentConfig != null) {
				String appKey = null;
				String externalId = null;
				instance2.persistConfig(context, appKey, externalId, currentConfig);
			}
			CalvoDex.config = this.config;
		}
	}
}

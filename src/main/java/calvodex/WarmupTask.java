/*
 * Waits 100 ms off the main thread, then passes a path with a null third argument to b.a and
 * discards the returned text. Any exception is printed, and the result is always true.
 */
package calvodex;

import android.content.Context;
import android.os.AsyncTask;

public final class WarmupTask extends AsyncTask {

	public final Context context;

	public WarmupTask(Context context) {
		this.context = context;
	}

	@Override
	public final Object doInBackground(Object[] voids) {
		Void[] voidArray = (Void[]) voids;
		try {
			long duration = 100L;
			Thread.sleep(duration);
			String path = "S2s/sdk_neo/init";
			Context context = this.context;
			String returnString = null;
			String data = com.google.gson.internal.b.a(context, path, returnString);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return true;
	}
}

/*
 * Holds process-wide SDK state in static fields and runs a refresh cycle. schedulePayload sets a
 * one-shot Timer whose task starts a ConfigRefreshTask, and that task's onPostExecute calls
 * onConfigResult, which cancels the timer and schedules a new one while ActivityTracker's
 * startCount is positive. getInstance creates the instance when none exists, stores the
 * application context, and resolves the app key from its argument or the manifest meta-data.
 * ActivityTracker counts lifecycle events and asks for a refresh through updateSession.
 * application must be assigned before getInstance first runs, and lifecycleTracker before a
 * fromNeo result arrives.
 */
package calvodex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import listeners.AlternateCallback;
import listeners.InitializationListener;
import listeners.PrimaryCallback;
import listeners.SdkCallback;
import model.SdkConfig;
import unnamed.ConfigListener;

public final class CalvoDex implements ConfigListener {

	public static InitializationListener initListener;
	public static Boolean initialized;
	public static CalvoDex instance;

	public static String appKey;
	public static String externalId;
	public static Application application;
	public static SdkConfig config;
	public static Context appContext;
	/**
	 * Non-null while a refresh is pending: schedulePayload does nothing while it is set, and
	 * onConfigResult clears it so that the next schedule can start.
	 */
	public static Timer payloadTimer;

	static {
		initialized = false;
		new HashMap();
		appKey = "";
		externalId = "";
		payloadTimer = null;
	}

	public static ActivityTracker lifecycleTracker;

	/**
	 * Makes sure the instance exists, using the current static application and appKey, then
	 * reports readiness at once without waiting for any configuration.
	 */
	public static void initialize(SdkCallback callback) {
		CalvoDex instance = CalvoDex.getInstance(application, appKey);
		callback.onReady();
	}

	public static CalvoDex getInstance(Application application, String str) {
		if (instance == null) {
			// application is dereferenced here, so a first call made while it is null throws
			// NullPointerException.
			Context orig = application.getApplicationContext();
			instance = new CalvoDex();
			if (orig instanceof Activity) {
				orig = orig.getApplicationContext();
			}
			appContext = orig;
		}
		// A key that is already set is kept, and the argument or manifest lookup is used only
		// while appKey is null or empty, so a later call with a different str does not replace it.
		if (appKey == null || appKey.equals("") || appKey.length() < 1) {
			if (str != null && str.length() > 0) {
				appKey = str;
			} else {
				Context context = appContext;
				String key = "";
				try {
					PackageManager pm = context.getPackageManager();
					ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
					Bundle bundle = appInfo.metaData;
					// Any failure, such as a missing package or an absent meta-data bundle, is
					// swallowed and leaves key as the empty string; a bundle without the entry
					// yields null.
					String bundleKey = bundle.getString("AYET_APP_KEY");
					key = bundleKey;
				} catch (PackageManager.NameNotFoundException e) {
					e.getMessage();
				} catch (NullPointerException e) {
					e.getMessage();
				} catch (Exception e) {
					e.getMessage();
				}
				// An empty or null key is logged but still stored, so the next call repeats this
				// lookup.
				if (key == null || key.equals("") || key.length() <= 0) {
					Log.e("CalvoDex", "AYET_APP_KEY is not declared in AndroidManifest.xml!");
				}
				appKey = key;
			}
		}
		return instance;
	}

	/**
	 * Writes into the private preferences file "default". A null value leaves its key untouched,
	 * and commit writes synchronously on the calling thread.
	 */
	public static void persistConfig(Context context, String appKeyValue, String externalIdValue, SdkConfig currentConfig) {
		String preferencesName = "default";
		SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if (appKeyValue != null) {
			String key = "shared_app_key";
			editor.putString(key, appKeyValue);
		}
		if (externalIdValue != null) {
			String key = "shared_external_id";
			editor.putString(key, externalIdValue);
		}
		editor.commit();
	}

	public static void schedulePayload() {
		// At most one refresh is pending at a time, so a call made while a timer is set does
		// nothing.
		boolean bool = payloadTimer == null;
		if (bool) {
			payloadTimer = new Timer();
			TimerTask taskInvoker = new TimerTask() {
				@Override
				public final void run() {
					getInstance(application, appKey);
					getInstance(application, appKey).getClass();
					Context context = appContext;
					CalvoDex sdkInstance = getInstance(application, appKey);
					// Each run starts a refresh whose result comes back to onConfigResult on this
					// same instance.
					ConfigRefreshTask refreshTask = new ConfigRefreshTask(context, sdkInstance);
					Void[] args = new Void[0];
					refreshTask.execute(args);
				}
			};
			Timer timer = payloadTimer;
			Application appContext = application;
			Context baseContext = appContext.getApplicationContext();
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(baseContext);
			String key = "ayet_payload_rt";
			int defaultRate = 300;
			// The delay is stored in seconds in the default preferences. With no stored value it
			// is 300, so the timer waits 300 * 1000 = 300000 ms.
			int rate = sharedPrefs.getInt(key, defaultRate);
			int multiplier = 1000;
			int delay = rate * multiplier;
			int paramValue = (int) delay;
			// The task runs once, and repetition comes only from onConfigResult scheduling again.
			// A negative delay makes Timer.schedule throw IllegalArgumentException.
			timer.schedule(taskInvoker, paramValue);
		}
	}

	// Feature bits 1 and 5 of the fixed flag value decide which callback types may initialize.
	public static void initializeWithFlags(SdkCallback callback) {
		// With the value 2 only bit 1 is set, so bit13 and bit15 are false and bit12 is true. No
		// early return fires, and every callback reaches initialize.
		long flag2 = 2;
		boolean boolVal0 = BigInteger.valueOf(flag2).testBit(0);
		boolean boolVal1 = BigInteger.valueOf(flag2).testBit(1);
		boolean boolVal2 = BigInteger.valueOf(flag2).testBit(2);
		boolean boolVal3 = BigInteger.valueOf(flag2).testBit(3);
		boolean boolVal4 = BigInteger.valueOf(flag2).testBit(4);
		boolean boolVal5 = BigInteger.valueOf(flag2).testBit(5);
		boolean callbackIsInstanceOfC = callback instanceof PrimaryCallback;
		boolean callbackIsInstanceOfD = callback instanceof AlternateCallback;
		boolean bit13 = boolVal1 && boolVal5;
		boolean bit12 = boolVal1 || boolVal5;
		boolean bit15 = !boolVal1 && boolVal5;
		if (bit13) {
			if (!callbackIsInstanceOfC) return;
		} else if (!bit12) return;
		else if (bit15) {
			if (!callbackIsInstanceOfD) return;
		}
		if (boolVal1) {
			if (boolVal5) {
				initialize(callback);
			} else {
				initialize(callback);
			}
		} else {
			if (boolVal5) {
				initialize(callback);
			} else {
				initialize(callback);
			}
		}
	}

	/**
	 * Only results flagged fromNeo affect scheduling, and ConfigRefreshTask always sets that flag.
	 * The pending timer is cancelled and nulled first, which is what lets schedulePayload create a
	 * new one.
	 */
	@Override
	public final void onConfigResult(boolean bool, Object obj, boolean fromNeo) {
		String.valueOf(bool);
		if (fromNeo) {
			Timer timer = payloadTimer;
			if (timer != null) {
				timer.cancel();
				payloadTimer.purge();
				payloadTimer = null;
			}
			ActivityTracker tracker = lifecycleTracker;
			int resumeCount = tracker.resumeCount;
			int startCount;
			// When both counters are zero, no tracked event has happened yet, so startCount is
			// raised to 1 and the cycle continues. For example, if a pause has left resumeCount at
			// 2 and startCount at 0, no new refresh is scheduled.
			if (resumeCount == 0 && tracker.startCount == 0) {
				startCount = 1;
				tracker.startCount = startCount;
			}
			resumeCount = tracker.startCount;
			if (resumeCount > 0) startCount = 1;
			else startCount = 0;
			if (startCount != 0) {
				schedulePayload();
			}
		}
	}

	/**
	 * Counts lifecycle events. Every resume and every pause increments resumeCount. startCount
	 * rises on a resume unless that resume records lastActivityName, and drops by one on a pause
	 * when it is positive. Started, stopped, resumed and paused events all end in updateSession.
	 */
	public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

		public int startCount;
		public int resumeCount;
		public String lastActivityName;

		public ActivityTracker() {
			this.startCount = 0;
			this.resumeCount = 0;
			this.lastActivityName = null;
		}

		/**
		 * Applies the same zero-to-one rule as onConfigResult. Then, when startCount is positive,
		 * it makes sure the instance exists (a null str falls back to the manifest key) and asks
		 * for a refresh, which does nothing if one is already pending.
		 */
		public final void updateSession() {
			int resumeCount = this.resumeCount;
			int beforeValue;
			boolean shouldUpdateSession;
			if (resumeCount == 0 && startCount == 0) {
				beforeValue = 1;
				startCount = beforeValue;
			}
			beforeValue = startCount;
			if (beforeValue > 0) shouldUpdateSession = true;
			else shouldUpdateSession = false;
			if (shouldUpdateSession) {
				Application application = CalvoDex.application;
				CalvoDex sdkInstance = getInstance(application, null);
				CalvoDex.schedulePayload();
			}
		}

		@Override
		public final void onActivityCreated(Activity activity, Bundle bundle) {
			String message = activity.getLocalClassName();
		}

		@Override
		public final void onActivityPaused(Activity activity) {
			// Pauses also increment resumeCount, so once any resume or pause has happened the
			// zero-to-one rule in updateSession no longer applies.
			int peekCount = this.resumeCount + 1;
			this.resumeCount = peekCount;
			String lastActivityName = this.lastActivityName;
			String currentActivityName;
			// A recorded name that differs, ignoring case, from the pausing activity adds one to
			// startCount before the usual decrement, leaving startCount unchanged overall.
			if (lastActivityName != null) {
				currentActivityName = activity.getLocalClassName();
				boolean equalsIgnoreCase = lastActivityName.equalsIgnoreCase(currentActivityName);
				if (!equalsIgnoreCase) {
					int newStartCount = this.startCount + 1;
					this.startCount = newStartCount;
					currentActivityName = activity.getLocalClassName();
				}
			}
			// Trace: a start sets startCount to 1, the resume records the name with resumeCount 1,
			// and a pause by the same activity then gives resumeCount 2 and startCount 0, so
			// updateSession schedules nothing.
			peekCount = this.startCount;
			if (peekCount > 0) {
				int newStartCount = peekCount - 1;
				this.startCount = newStartCount;
			}
			this.lastActivityName = null;
			currentActivityName = activity.getLocalClassName();
			this.updateSession();
		}

		@Override
		public final void onActivityResumed(Activity activity) {
			int peekCount = this.resumeCount + 1;
			this.resumeCount = peekCount;
			peekCount = this.resumeCount;
			// The name is recorded only on the first resume after onActivityStarted's
			// updateSession has set startCount to 1. Without a prior start, resumeCount is 1 and
			// startCount is 0, so the else branch runs and startCount becomes 1.
			if (peekCount == 1 && startCount == 1) {
				this.lastActivityName = activity.getLocalClassName();
			} else {
				startCount += 1;
			}
			String message = activity.getLocalClassName();
			this.updateSession();
		}

		@Override
		public final void onActivityStarted(Activity activity) {
			String message = activity.getLocalClassName();
			this.updateSession();
		}

		@Override
		public final void onActivityStopped(Activity activity) {
			String message = activity.getLocalClassName();
			this.updateSession();
		}

		@Override
		public final void onActivityDestroyed(Activity activity) {
			String message = activity.getLocalClassName();
		}

		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

	}

}

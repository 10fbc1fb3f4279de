/*
 * Builds a query suffix from a stored referrer and passes it with a path to b.a, off the main
 * thread. It parses the returned text into SdkConfig, stores that in CalvoDex.config, and
 * onPostExecute reports to CalvoDex.initListener.
 */
package calvodex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.net.URLEncoder;

import listeners.InitializationListener;
import model.SdkConfig;
import unnamed.JsonMapper;

public final class SdkInitTask extends AsyncTask {

    public final Context context;

    /**
     * Takes an Application, but doInBackground reads preferences through CalvoDex.application,
     * which must already be set.
     */
    public SdkInitTask(Application context) {
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        Void[] voidArray = (Void[]) voids;
        Boolean returnBool = false;
        try {
            Context appContext = CalvoDex.application.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

            String key = "ayet_install_receiver";
            // The empty default means there is no referrer. Only a non-empty value is URL-encoded
            // into an &install_referrer= parameter; for example, a stored "x y" becomes
            // "&install_referrer=x+y".
            String ch = prefs.getString(key, "");
            if (ch.length() > 0) {
                String fullEndpointRaw = "&install_referrer=" + URLEncoder.encode(ch, "UTF-8");
                ch = fullEndpointRaw;
            }
            String path = "Offers/sdk_init";
            Context context = this.context;
            String responseText = com.google.gson.internal.b.a(context, path, ch);
            // A null text from b.a counts as failure and is not parsed.
            if (responseText == null) {
                returnBool = false;
            } else {
                SdkConfig data = new JsonMapper().parse(responseText, SdkConfig.class);

                CalvoDex.config = data;
                if (data != null) {
                    // raises a NullPointerException that the catch below turns into a failed result
                    throw null;
                }

                returnBool = true;
                CalvoDex.initialized = returnBool;
                Log.e("CalvoDex", "init() failed - please check your internet connection and verify that AYET_APP_KEY is correctly set in AndroidManifest.xml!");
            }
        } catch (Exception e) {
            e.getMessage();
            returnBool = false;
        }
        return returnBool;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The listener is looked up when the task completes, so a listener set after execute
        // started is still notified.
        Boolean sdkInitSuccess = (Boolean) result;
        super.onPostExecute(sdkInitSuccess);
        sdkInitSuccess.toString();

        if (sdkInitSuccess) {
            CalvoDex calvoDex = CalvoDex.instance;
            InitializationListener initializationListener = CalvoDex.initListener;
            if (initializationListener != null) {
                initializationListener.initializationFailed();
            }
        } else {
            InitializationListener initializationListener = CalvoDex.initListener;
            if (initializationListener != null) {
                initializationListener.initializationFailed();
            }
        }
    }
}

/*
 * Wraps one of two deferred static calls as a Runnable. The constructor used fixes type: a
 * callback-and-ad task runs b.a, and a context-and-listener task runs MobileFuse.a. The untyped
 * target and argument fields hold the constructor's objects until run() casts them back.
 */
package ads;

import android.content.Context;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.b;
import com.mobilefuse.sdk.MobileFuse;
import com.mobilefuse.sdk.SdkInitListener;

public final class AdInitTask implements Runnable{
    // Selects which call run() makes
    public final int type;
    public final Object target;
    public final String name;
    public final Object argument;

    public AdInitTask(AdCallback adCallback, Ad ad, String name) {
        this.type = 0;
        this.target = adCallback;
        this.argument = ad;
        this.name = name;
    }

    public AdInitTask(Context context, String name, SdkInitListener listener) {
        this.type = 1;
        this.target = context;
        this.name = name;
        this.argument = listener;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                b.a((AdCallback) target, (Ad) argument, name);
                break;
            // Any type other than 0 lands here; only the second constructor sets one.
            default:
                MobileFuse.a((Context) target, name, (SdkInitListener) argument);
                break;
        }
    }
}

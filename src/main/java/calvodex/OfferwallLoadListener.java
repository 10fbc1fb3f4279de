/*
 * Receives the offerwall load result for one OfferwallActivity. The loading dialog is always
 * hidden, and on success the root layout is emptied and a new OfferwallWebView built from the
 * response is stored and shown.
 */
package calvodex;

import android.widget.RelativeLayout;

import com.ayetstudios.publishersdk.messages.OfferwallResponse;

import unnamed.OfferwallCallback;
import unnamed.OfferwallWebView;

public final class OfferwallLoadListener implements OfferwallCallback {
    public final OfferwallActivity activity;

    public OfferwallLoadListener(OfferwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOfferwallLoaded(boolean success, OfferwallResponse response) {
        String resultString = String.valueOf(success);
        OfferwallActivity activity = this.activity;
        activity.hideLoading();
        // On failure the empty grey layout stays and offerwallView remains null, so back presses
        // do nothing.
        if (success == true) {
            RelativeLayout rootLayout = activity.rootLayout;
            rootLayout.removeAllViews();
            OfferwallWebView offerwallView = new OfferwallWebView(activity, response, activity);
            activity.offerwallView = offerwallView;
            RelativeLayout layout = activity.rootLayout;
            layout.addView(activity.offerwallView);
        }
    }
}

/*
 * Chrome client for a BrowserTab that logs page alerts into the tab's navigation session and
 * serves pop-up windows. An alert is appended to the latest session event and dismissed without
 * any UI. A new-window request gets a fresh child WebView; its first page start is recorded as a
 * navigation URL on the event that matches the opener's URL, and startedViews makes sure each
 * child id is logged only once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class WebChromeClientImpl extends WebChromeClient {
    public final BrowserTab owner;

    public WebChromeClientImpl(BrowserTab owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        
        if (owner.session.events.size() > 0) {
            NavigationLog.Session.Event event = owner.session.events.get(owner.session.events.size() - 1);
            event.messages.add("alert|" + message);
        }
        // Cancelling the result and returning true tells WebView the alert has been handled, so no
        // dialog appears.
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        
        String originUrl = view.getOriginalUrl();
        String curUrl = view.getUrl();
        String sss = resultMsg.toString();

        final WebView childWebView = new WebView(owner.context);
        childWebView.setId((int) (Math.random() * 100000));
        /* List to match URL with current session record(specific webview) */
        int eventIndex = owner.session.events.size() - 1;
        // The last event whose url equals the opener's URL wins; for example, event URLs [a, b, a]
        // with the opener on a give index 2. With no match the index stays on the newest event, or
        // -1 when there are no events.
        for (int index = 0; index < owner.session.events.size(); index++) {
            if (Objects.equals(owner.session.events.get(index).url, view.getUrl()))
                eventIndex = index;
        }
        final int matchedIndex = eventIndex;

        childWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView childView, String url, Bitmap loadedFavicon) {
                int id = childView.getId();
                // The check is keyed by the child's id, so later page starts in the same child,
                // such as redirects, are not added again.
                if (!owner.startedViews.containsKey(childView.getId())) {

                    if (matchedIndex >= 0) {
                        if (owner.session.events.size() > matchedIndex) {
                            owner.session.events.get(matchedIndex).navigationUrls.add(url);
                        }
                    }

                    owner.startedViews.put(childView.getId(), true);
                }
                super.onPageStarted(childView, url, loadedFavicon);
            }
        });

        // Send the WebView to the transport
        final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        // The transport hands the child view to the WebView that requested the window, and
        // sendToTarget completes that request.
        transport.setWebView(childWebView);
        resultMsg.sendToTarget();

        return true;
    }
}

/*
 * ErrorCallback decorator: on error it detaches the browser tab view from the stored parent
 * layout, then passes the error text on unchanged to the wrapped callback.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 包装ErrorCallback：收到回调时先将该对象从父布局中移除，再转发给原回调
 */
public final class ViewCleanupCallback implements ErrorCallback {
    public final ViewGroup parent;
    public final BrowserTab webView;
    public final ErrorCallback callback;

    public ViewCleanupCallback(WebView layout, BrowserTab webView, ErrorCallback errorCallback) {
        this.parent = layout;
        this.webView = webView;
        this.callback = errorCallback;
    }

    @Override
    public void onError(String error) {
        BrowserTab webView = this.webView;
        ViewGroup parent = this.parent;
        if (parent != null && webView != null) {
            // Any exception from this guarded removal is swallowed.
            try {
                parent.removeView(webView);
            }
            catch (Exception e) {
            }
        }
        parent.removeView(webView);
        this.callback.onError(error);
    }
}

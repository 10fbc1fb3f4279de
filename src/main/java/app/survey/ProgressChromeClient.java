/*
 * Publishes a WebView's load progress, starting at 0, through an ObservableValue whose listeners
 * are called on every progress callback.
 */
package app.survey;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Tracks page load progress changes. */
public final class ProgressChromeClient extends WebChromeClient {

        public final ObservableValue<Integer> progress = new ObservableValue<>(0);

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            progress.setValue(newProgress);
        }
    }

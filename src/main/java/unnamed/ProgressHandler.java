/*
 * Handler that refreshes a browser tab's progress in response to message codes, including the
 * per-second ticks that SecondTicker posts. Code 0 refreshes at once. Code 1 refreshes only once
 * more than half of intervalMs has passed since the session started. Code 2 refreshes regardless
 * of elapsed time. None of the codes refresh once the tab is finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import java.util.ArrayList;

public final class ProgressHandler extends Handler {
    public final BrowserTab host;
    public final int intervalMs;
    public final WebView progressView;

    public ProgressHandler(BrowserTab host, int intervalMs, WebView progressView) {
        this.host = host;
        this.intervalMs = intervalMs;
        this.progressView = progressView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ArrayList<NavigationLog.Session.Event> events = host.session.events;
            if (events.size() > 0) {
                events.get(events.size() - 1);
            }
            if (!host.finished)
                host.updateProgress();
        }
        else if (msg.what == 1 || msg.what == 2) {
            // Example: with intervalMs 10000, a code 1 that arrives 4000 ms after startTimeMs is
            // ignored, while one at 6000 ms triggers a refresh.
            if (msg.what == 2 || (System.currentTimeMillis() - host.session.startTimeMs) > intervalMs / 2) {

                if (msg.what != 2) {
                    if (progressView.getProgress() != 100) {
                        System.currentTimeMillis();
                        long lastUpdateMs = host.session.lastUpdateMs;
                    }
                }

                ArrayList<NavigationLog.Session.Event> events = host.session.events;
                if (events.size() > 0) {
                    events.get(events.size() - 1);
                }

                if (!host.finished)
                    host.updateProgress();
            }
        }
    }
}

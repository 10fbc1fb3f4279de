/*
 * Relays numbered lifecycle events from one shared manager to an optional listener, mapping codes
 * 1 to 5 onto create, start, resume, pause and destroy.
 */
package app.ads.core;

import app.ads.model.AdType;
import lifecycle.ViewLifecycle;

public final class ReportManager {
    public static ReportManager instance;
    public AdType adType;

    public int state = 1;

    public ViewLifecycle eventListener;

    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * With no listener set, any code returns at once; negative codes and codes above 5 are
     * ignored, while 0 falls through to the throw below.
     */
    public final void dispatchEvent(int event, String message) {
        ViewLifecycle listener = eventListener;
        if (listener != null) {
            // event codes start at 1; 0 stands for a missing event
            if (event != 0) {
                if (event == 1) {
                    listener.onCreate();
                    return;
                } else if (event == 2) {
                    listener.onStart();
                    return;
                } else if (event == 3) {
                    listener.onResume();
                    return;
                } else if (event == 4) {
                    listener.onPause();
                    return;
                } else if (event == 5) {
                    listener.onDestroy();
                    return;
                } else {
                    return;
                }
            }
            // Throwing null raises a NullPointerException, so code 0 fails loudly whenever a
            // listener is present.
            throw null;
        }
    }
}

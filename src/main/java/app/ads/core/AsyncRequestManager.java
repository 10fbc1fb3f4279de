/*
 * Starts ad requests through one shared manager that keeps a single request task and runs a new
 * worker on it for each request.
 */
package app.ads.core;

import app.ads.model.AdType;
import app.ads.network.AdRequestListener;
import app.ads.network.AsyncRequestTask;

public final class AsyncRequestManager {
    public static AsyncRequestManager instance;
    public AdRequestListener listener;
    public AsyncRequestTask task;

    /**
     * Creates the manager on the first call and returns that same object afterwards.
     */
    public static AsyncRequestManager getInstance() {
        if (instance == null) {
            instance = new AsyncRequestManager();
        }
        return instance;
    }

    public final void startRequest(AdType adType, String primaryValue, String secondaryValue) {
        if (task == null) {
            task = new AsyncRequestTask();
        }
        // The task is reused, so each call overwrites the values the previous call set on it.
        AsyncRequestTask requestTask = task;
        RequestCallback callback = new RequestCallback();
        requestTask.tag = "";
        requestTask.primaryValue = primaryValue;
        requestTask.secondaryValue = secondaryValue;
        requestTask.adType = adType;
        requestTask.new Worker(callback).execute(new Void[0]);
    }
}

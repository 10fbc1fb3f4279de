/*
 * Callback given to each request worker by the manager; it declares no members.
 */
package app.ads.core;

import app.ads.network.AsyncRequestTask;

public final class RequestCallback implements AsyncRequestTask.Callback {
}

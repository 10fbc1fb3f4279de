/*
 * Creates one InterstitialListener per holder and returns that same object on every call.
 */
package talnenor;

public final class ListenerHolder {

	public final InterstitialListener listener = new InterstitialListener();

	public final InterstitialListener getListener() {
		return this.listener;
	}

}

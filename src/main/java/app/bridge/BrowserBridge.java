/*
 * Declares a presenter of BrowserView that is also a MediaHandler, with Context initialization, a
 * callback setter, and lifecycle and reload operations.
 */
package app.bridge;

import android.content.Context;

import banner.Presenter;
import media.MediaHandler;

public interface BrowserBridge extends Presenter<BrowserView>, MediaHandler {

	void initialize(Context context);

	void setCallback(BrowserEvents.Callback callback);
	void close();
	void pause();
	void resume();
	void release();
	void reload();
	void stop();
	void refresh();

}

/*
 * Declares the actions a browser view offers: saving a photo with a Completion, creating a
 * calendar event from JSON, several ways of opening URLs, sharing, and overlay state.
 */
package app.bridge;

import async.Completion;
import core.VoidResult;

public interface BrowserCallbacks {

	Object savePhoto(String photolUrl, Completion<? super VoidResult> completion);
	void createCalendarEvent(String eventJSON);
	void showDraraTixBrowser(String url, String adId);
	void draraTixBrowserClosed();
	void showPlatformBrowser(String url);
	void openOutsideApplication(String url);
	void openShareSheet(String url);
	void setOverlayPresented(boolean presented);

}

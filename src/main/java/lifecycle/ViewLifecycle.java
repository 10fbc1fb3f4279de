/*
 * Declares create, start, stop, destroy and pause hooks, with no resume hook.
 */
package lifecycle;

public interface ViewLifecycle {

	void onCreate();

	void onStart();

	void onStop();

	void onDestroy();

	void onPause();

}

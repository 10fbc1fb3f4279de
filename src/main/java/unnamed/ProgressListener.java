/*
 * Callback interface with start and stop notifications and no arguments.
 */
package unnamed;

public interface ProgressListener {
    void onStart();
    void onStop();
}

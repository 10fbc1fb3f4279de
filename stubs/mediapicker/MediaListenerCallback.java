/*
 * Stand-in for the media file picker library: how the picker reports back.
 */
package mediapicker;

public interface MediaListenerCallback {
    void onMediaFailed();
}

/*
 * Stand-in for the media file picker library: how the picker reports back.
 */
package mediapicker;

import com.evmemex.mediafilepicker.model.Media;

public interface MediaListenerCallback {
    void onMediaFailed();

    void onMediaPicked(Media media);

    void onPickerDismissed();
}

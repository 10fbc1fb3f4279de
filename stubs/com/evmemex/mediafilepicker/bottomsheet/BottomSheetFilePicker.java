/*
 * Stand-in for the media file picker library's bottom sheet. There is no gallery or camera behind
 * it: once shown it reports to the registered callback that no media was picked, and closes.
 */
package com.evmemex.mediafilepicker.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import mediapicker.MediaListenerCallback;

public class BottomSheetFilePicker extends BottomSheetDialogFragment {
    private String applicationId;
    private int action;
    private int actionButtonBg;
    private MediaListenerCallback callback;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setMediaListenerCallback(int action, MediaListenerCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    public void setActionButtonBg(int actionButtonBg) {
        this.actionButtonBg = actionButtonBg;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback != null) {
            callback.onMediaFailed();
        }
        dismissAllowingStateLoss();
    }
}

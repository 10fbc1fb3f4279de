/*
 * Stand-in for the media file picker library's bottom sheet. It has no gallery or camera of its
 * own: once shown it asks the system's picker for an image (ACTION_GET_CONTENT), copies the image
 * picked into the app's cache and hands it to the registered callback as a Media; backing out of
 * the picker reports a dismissal, an unreadable image a failure. Then it closes.
 */
package com.evmemex.mediafilepicker.bottomsheet;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evmemex.mediafilepicker.enumeration.MediaType;
import com.evmemex.mediafilepicker.model.Media;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mediapicker.MediaListenerCallback;

public class BottomSheetFilePicker extends BottomSheetDialogFragment {
    private String applicationId;
    private int action;
    private int actionButtonBg;
    private MediaListenerCallback callback;
    private boolean launched;

    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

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
        if (!launched) {
            launched = true;
            picker.launch("image/*");
        }
    }

    private void onPicked(Uri uri) {
        if (callback != null) {
            if (uri == null) {
                callback.onPickerDismissed();
            } else {
                Media media = copyToCache(requireContext(), uri);
                if (media == null) {
                    callback.onMediaFailed();
                } else {
                    callback.onMediaPicked(media);
                }
            }
        }
        dismissAllowingStateLoss();
    }

    private static Media copyToCache(Context context, Uri uri) {
        String mimeType = null;
        try {
            mimeType = context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // a provider that does not say: the copy keeps the default extension
        }
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        Media media = new Media();
        media.setMediaType(MediaType.IMAGE);
        media.setPath(file.getPath());
        media.setName(file.getName());
        media.setSize(file.length());
        media.setMimeType(mimeType);
        media.setExtension(extension);
        media.setFromFile(true);
        return media;
    }
}

/*
 * Stand-in for the Facebook SDK (share): there is no Facebook app here, so a shown post counts as
 * shared: the registered callback gets a result with a local post id on the main thread.
 */
package com.facebook.share.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private final Fragment fragment;
    private FacebookCallback<Sharer.Result> callback;
    private static int posts;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == SharePhotoContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(SharePhotoContent content) {
        if (callback == null) return;
        String postId = "post-" + (++posts);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) callback.onSuccess(new Sharer.Result(postId));
        });
    }
}

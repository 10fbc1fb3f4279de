/*
 * Holds one target for two callbacks: a Play services failure passes the exception to
 * BaseActivity.onRatingFailure, and a MobileFuse Response passes its value, cast to String, to
 * MobileFuseImpl.a.
 */
package com.velvera.cityrush.ui.base;

import com.google.android.gms.tasks.OnFailureListener;
import com.mobilefuse.sdk.MobileFuseImpl;
import com.mobilefuse.sdk.Response;

public final class ResponseFailureListener implements OnFailureListener, Response {
    public final Object target;

    public ResponseFailureListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        BaseActivity.onRatingFailure((BaseActivity) this.target, exc);
    }

    @Override
    public final void onResponse(Object obj) {
        MobileFuseImpl.a((MobileFuseImpl) this.target, (String) obj);
    }
}

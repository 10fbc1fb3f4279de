/*
 * One held object serves two callback roles: each new OkHttp Call is passed to _UtilJvmKt.a
 * together with the source cast to EventListener, and a completed Play services Task goes to
 * BaseActivity.onTaskComplete together with the source cast to TaskCallback.
 */
package com.velvera.cityrush.ui.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import callback.TaskCallback;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class BaseEventListenerFactory implements OnCompleteListener, EventListener.Factory {
    public final Object source;

    public BaseEventListenerFactory(Object obj) {
        this.source = obj;
    }

    @Override
    public final EventListener create(Call call) {
        return _UtilJvmKt.a((EventListener) this.source, call);
    }

    @Override
    public final void onComplete(Task task) {
        BaseActivity.onTaskComplete((TaskCallback) this.source, task);
    }
}

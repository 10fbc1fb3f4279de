/*
 * Keeps the state of a suspended processEvent call on the given view controller; resuming stores
 * the result and calls the controller's static entry point again with this object.
 */
package app.ads.jobs;

import com.draratix.android.sdk.activity.DraraTixVastViewController;

import app.coroutines.Continuation;
import app.coroutines.jvm.ContinuationImpl;
import app.coroutines.jvm.DebugMetadata;
import vast.ViewingState;

@DebugMetadata(c = "com.draratix.android.sdk.activity.DraraTixVastViewController", f = "DraraTixVastViewController.kt", l = 306, m = "processEvent")
public final class ProcessEventContinuation extends ContinuationImpl {

    public final DraraTixVastViewController vastController;
    public int label;
    public Object result;
    public ViewingState dataHolder;
    public DraraTixVastViewController controller;

    public ProcessEventContinuation(DraraTixVastViewController controller, Continuation<? super ProcessEventContinuation> continuation) {
        super((Continuation) continuation);
        this.vastController = controller;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label while keeping the lower bits, so a label of 1 becomes
        // 0x80000001 before the re-entry call.
        this.label |= Integer.MIN_VALUE;
        return DraraTixVastViewController.a(this.vastController, null, this);
    }
}

/*
 * Coroutine body that logs a page-ready notice and then makes one call on state held by the view
 * controller. It has no suspension point, so a single invokeSuspend does all the work, and create
 * and invoke each bind a fresh instance to the same controller.
 */
package app.ads.jobs;

import com.draratix.android.sdk.activity.DraraTixBaseViewController;
import com.draratix.android.sdk.utility.DraraTixLog;

import app.auth.AuthHelper;
import app.coroutines.Continuation;
import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;
import app.function.Function2;
import tc.Unit;

@DebugMetadata(c = "com.draratix.android.sdk.activity.DraraTixBaseViewController$pageReady$1", f = "DraraTixBaseViewController.kt", l = {}, m = "invokeSuspend")
public final class PageReadyAction extends SuspendLambda implements Function2 {

    public final DraraTixBaseViewController controller;


    public PageReadyAction(DraraTixBaseViewController draraTixBaseViewController, Continuation<? super PageReadyAction> continuation) {
        super(2, (Continuation) continuation);
        this.controller = draraTixBaseViewController;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PageReadyAction(this.controller, (Continuation) continuation);
    }

    @Override 
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored and the new instance runs at once, with Unit handed in as
        // the resumed result.
        PageReadyAction action = new PageReadyAction(this.controller, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return action.invokeSuspend(unit);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        AuthHelper.throwOnFailure(result);
        DraraTixLog.d("pageReady received");
        DraraTixBaseViewController draraTixBaseViewController = this.controller;
        // Calling getClass here only forces a NullPointerException if the controller is null,
        // before any of its fields are read.
        draraTixBaseViewController.getClass();
        draraTixBaseViewController.g_3.a(draraTixBaseViewController.i_3);
        return Unit.INSTANCE;
    }
}

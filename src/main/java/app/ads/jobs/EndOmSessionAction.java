/*
 * Coroutine body that logs the call and then finishes the session held by the view controller, if
 * there is one. It does all its work in one invokeSuspend with no suspension point, and create and
 * invoke each bind a fresh instance to the same controller.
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
import lorvitor.LorviTorController;
import lorvitor.LorviTorSession;

@DebugMetadata(c = "com.draratix.android.sdk.activity.DraraTixBaseViewController$endOMSession$1", f = "DraraTixBaseViewController.kt", l = {}, m = "invokeSuspend")
public final class EndOmSessionAction extends SuspendLambda implements Function2 {

    public final DraraTixBaseViewController controller;

    public EndOmSessionAction(DraraTixBaseViewController controller, Continuation<? super EndOmSessionAction> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EndOmSessionAction(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; the new instance runs straight away with Unit passed as
        // its resumed result.
        return (new EndOmSessionAction(controller, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AuthHelper.throwOnFailure(result);

        DraraTixLog.d("endOMSession");
        LorviTorSession session = controller.j_3;
        // The session is cast to the controller type before finishing, so a session of another
        // class throws ClassCastException, while a null session is simply skipped.
        if (session != null) {
            ((LorviTorController) session).finishSession();
        }
        return Unit.INSTANCE;
    }
}

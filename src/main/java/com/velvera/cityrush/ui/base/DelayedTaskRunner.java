/*
 * Runs one of three deferred actions chosen by kind: kind 0 calls BaseActivity.runDelayedAction,
 * kind 2 advances a SideSheetBehavior settle, and every other kind, 1 included, calls
 * VastAdRenderer.g. The target must be the type its kind expects, or the cast throws.
 */
package com.velvera.cityrush.ui.base;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.mobilefuse.sdk.vast.VastAdRenderer;

public final class DelayedTaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseActivity.runDelayedAction((BaseActivity) this.target);
                return;
            case 2:
                SideSheetBehavior.b tracker = (SideSheetBehavior.b) this.target;
                // Cleared on every run, whichever branch follows.
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                // keep settling while the drag helper still moves, else finish the state change
                if (sideSheetBehavior.viewDragHelper != null && sideSheetBehavior.viewDragHelper.continueSettling(true)) {
                    tracker.a(tracker.a);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(tracker.a);
                    return;
                } else {
                    return;
                }
            default:
                VastAdRenderer.g((VastAdRenderer) this.target);
                return;
        }
    }
}

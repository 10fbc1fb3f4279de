/*
 * Handles a dialog button click for a view controller: it may close the clicked dialog, then
 * launches follow-up work for that controller.
 */
package app.ads.jobs;

import android.app.Dialog;
import android.content.DialogInterface;

import com.draratix.android.sdk.activity.DraraTixBaseViewController;
import com.draratix.android.sdk.activity.a_2;

import kotlinx.coroutines.BuildersKt;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final DraraTixBaseViewController controller;

    public DismissDialogListener(DraraTixBaseViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DraraTixBaseViewController viewController = controller;
        Dialog shownDialog = viewController.I;
        boolean showing = shownDialog != null && shownDialog.isShowing();
        // The check reads the controller's dialog field, not the clicked dialog; if that field is
        // null or hidden, nothing is dismissed, yet the launch below still runs.
        if (showing) {
            dialog.dismiss();
        }
        BuildersKt.c(viewController, null, null, new a_2(viewController, null), 3);
    }
}

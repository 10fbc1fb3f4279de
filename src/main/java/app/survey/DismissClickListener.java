/*
 * Click listener that dismisses the dialog held by a DialogHolder; its handler field is final and
 * set only to null, so a click does nothing beyond the dismiss.
 */
package app.survey;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog when clicked. */
public final class DismissClickListener implements View.OnClickListener {

        public final DialogHolder dialogHolder;
        public final fd.a_2 onDismiss;

        public DismissClickListener(DialogHolder dialogHolder) {
            this.dialogHolder = dialogHolder;
            // With the handler null, the check in onClick is skipped on every click.
            this.onDismiss = null;
        }

        @Override
        public final void onClick(View view) {
            Dialog dialog;
            dialog = this.dialogHolder.dialog;
            (dialog == null ? null : dialog).dismiss();
            fd.a_2 handler = this.onDismiss;
            if (handler != null) {
                handler.invoke();
            }
        }
    }

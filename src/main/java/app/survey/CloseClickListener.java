/*
 * Click listener that dismisses the dialog held by a DialogHolder and then runs the fd.a_2
 * handler, if one was given.
 */
package app.survey;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog and invokes the click handler on click. */
public final class CloseClickListener implements View.OnClickListener {

        public final DialogHolder dialogHolder;
        public final fd.a_2 onDismiss;

        public CloseClickListener(DialogHolder dialogHolder, fd.a_2 onDismiss) {
            this.dialogHolder = dialogHolder;
            this.onDismiss = onDismiss;
        }

        @Override
        public final void onClick(View view) {
            Dialog dialog;
            // The dialog is read from the holder on each click, not at construction, so the
            // listener acts on whatever dialog the holder has at that moment.
            dialog = this.dialogHolder.dialog;
            (dialog == null ? null : dialog).dismiss();
            // The handler runs only after the dismiss call; passing null as the handler means a
            // click only dismisses.
            fd.a_2 handler = this.onDismiss;
            if (handler != null) {
                handler.invoke();
            }
        }
    }

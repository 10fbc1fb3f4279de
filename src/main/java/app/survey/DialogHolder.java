package app.survey;

import android.app.AlertDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a context and the dialog shown in it.
 */
public final class DialogHolder {

    /** Weak reference to the context used for creating the dialog. */
    public final WeakReference<Context> contextRef;

    /** The managed dialog instance (may be null). */
    public AlertDialog dialog;

    /**
     * Only a weak reference is kept, so the holder never keeps the context alive.
     */
    public DialogHolder(Context context) {
        // contextRef.get() returns null once the context has been collected.
        this.contextRef = new WeakReference<Context>(context);
    }
}

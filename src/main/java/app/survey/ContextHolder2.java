/*
 * Holds a single Android Context, set once in the constructor and never reassigned.
 */
package app.survey;

import android.content.Context;

/** Holds the Android context. */
public final class ContextHolder2 {

        public final Context context;

        public ContextHolder2(Context context) {
            this.context = context;
        }
    }

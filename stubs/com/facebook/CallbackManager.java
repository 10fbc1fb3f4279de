/*
 * Stand-in for the Facebook SDK: routes activity results to the login callbacks.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Creates the manager a share or login dialog reports through. */
    final class Factory {
        public static CallbackManager create() {
            return new com.facebook.internal.CallbackManagerImpl();
        }
    }
}

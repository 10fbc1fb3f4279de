/*
 * Stand-in for the media file picker library: what is being done with a media item.
 */
package com.evmemex.mediafilepicker.enumeration;

import java.util.HashMap;
import java.util.Map;

public enum ActionState {
    NONE("none"), UPLOADING("uploading"), DONE("done");

    public static final Map<String, ActionState> byName = new HashMap<>();

    static {
        for (ActionState state : values()) {
            byName.put(state.value, state);
        }
    }

    public final String value;

    ActionState(String value) {
        this.value = value;
    }
}

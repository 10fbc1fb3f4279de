/*
 * Stand-in for the media file picker library: the kinds of media it hands back.
 */
package com.evmemex.mediafilepicker.enumeration;

import java.util.HashMap;
import java.util.Map;

public enum MediaType {
    IMAGE, VIDEO, AUDIO, FILE, TEXT;

    public static final Map<String, MediaType> byName = new HashMap<>();

    static {
        for (MediaType type : values()) {
            byName.put(type.name(), type);
        }
    }
}

/*
 * Stand-in for the Facebook SDK: an error reported by login or Graph.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

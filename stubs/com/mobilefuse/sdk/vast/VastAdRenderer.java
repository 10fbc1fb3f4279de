/*
 * Stand-in for the MobileFuse SDK: the VAST renderer step the app's shared runnable can start.
 */
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    public static void e(VastAdRenderer renderer) {
    }
}

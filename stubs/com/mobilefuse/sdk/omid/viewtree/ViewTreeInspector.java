/*
 * Stand-in for the MobileFuse SDK: the view tree inspection the app's shared runnable can start.
 */
package com.mobilefuse.sdk.omid.viewtree;

public class ViewTreeInspector {
    public static void a(ViewTreeInspector inspector) {
    }
}

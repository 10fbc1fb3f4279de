/*
 * Stand-in for the MobileFuse SDK's RtbCacheMonitor, which no registry serves: it holds the cache
 * check that the app's dispatch runnables post, and b runs it.
 */
package com.mobilefuse.sdk;

public class RtbCacheMonitor {
    private final Runnable check;

    public RtbCacheMonitor(Runnable check) {
        this.check = check;
    }

    public static void b(RtbCacheMonitor monitor) {
        monitor.check.run();
    }
}

package app.draratix.core

import android.webkit.URLUtil

/**
 * Work of the coroutine started when a completion endpoint is received: a valid URL is stored
 * on the event controller, anything else is handed to the event controller to process.
 */
suspend fun e_2.completionUrlCoroutine(completionUrl: String) {
    // The cast throws if w() returns anything other than an a8.i.
    val eventController = b_4.w() as a8.i
    if (URLUtil.isValidUrl(completionUrl)) {
        eventController.h = completionUrl
    } else {
        eventController.c(completionUrl)
    }
}

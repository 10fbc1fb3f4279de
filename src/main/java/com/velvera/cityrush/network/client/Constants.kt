/*
 * Shared strings for local broadcast actions and an intent extra, plus a search request delay.
 */
package com.velvera.cityrush.network.client

object Constants {
    const val SEARCH_REQUEST_DELAY = 1000L
    const val ACTION_FOR_BIDDEN_RESPONSE = "action_for_bidden_response"
    const val ACTION_FOR_BLOCKED = "action_for_blocked"
    const val INTENT_EXTRA_BOOLEAN = "intent_extra_boolean"
}

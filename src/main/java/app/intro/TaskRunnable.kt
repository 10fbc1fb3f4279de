/*
 * Runnable that dispatches on kind: 0 ticks an InterstitialTimer, any other value refreshes a
 * NestedGridPaginationHelper's adapter; target must match or the cast throws.
 */
package app.intro

import com.velvera.withdrawfunds.pagination.NestedGridPaginationHelper

class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as InterstitialTimer).tick()
            else -> (target as NestedGridPaginationHelper).refreshAdapter()
        }
    }
}

/*
 * Wraps a GridPaginationHelper<Any> in a RecyclerView scroll listener. onScrolled calls the base
 * implementation first.
 */
package com.velvera.withdrawfunds.pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * listens when the recyclerview scrolled.
 */
class GridPaginationHelperScrollListener(private val paginationHelper: GridPaginationHelper<Any>) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        throw NullPointerException()
    }
}

/*
 * Triggers the next page load when a NestedScrollView reaches its bottom while scrolling down. It
 * reads and changes the shared state of a NestedGridPaginationHelper. With usePageCallback set, it
 * advances pageOffset by 20 and calls pageLoader. Otherwise it appends a null placeholder and
 * calls pageLoader with the current offset once the RecyclerView cannot scroll further. isLoading
 * blocks repeats until addItems runs.
 */
package com.velvera.withdrawfunds.pagination

import androidx.core.widget.NestedScrollView

/**
 * target is typed Any, but onScrollChange casts it to NestedGridPaginationHelper, so any other
 * object throws ClassCastException.
 */
class PaginationScrollListener(private val target: Any) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val paginationHelper = target as NestedGridPaginationHelper<Any>
        // getChildAt returns null for index -1, so a scroll view with no children is skipped.
        if (v.getChildAt(v.childCount - 1) != null) {
            // With 3000 px of content and a 1200 px viewport, this fires when scrollY is at least
            // 1800. The scrollY > oldScrollY test ignores upward moves at the bottom.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {
                val layoutManager = paginationHelper.layoutManager!!

                val totalItemCount: Int = layoutManager.itemCount
                val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount: Int = layoutManager.childCount

                if (!paginationHelper.isLoading) {
                    val useCallback = paginationHelper.usePageCallback
                    val pageLoader = paginationHelper.pageLoader

                    if (useCallback) {
                        // isLoading is set before the call, so scroll events during the request do
                        // nothing. The first request passes 20, the next 40.
                        paginationHelper.isLoading = true
                        paginationHelper.pageOffset += 20
                        pageLoader.invoke(paginationHelper.pageOffset)
                    } else {

                        val listSize: Int = paginationHelper.items.size
                        val recyclerView = paginationHelper.recyclerView
                        // if we already not came across an empty item indicating end of loadable
                        // list. then we add the empty object to the list.
                        if (listSize > 0 && paginationHelper.items[paginationHelper.items.size - 1] != null) {
                            paginationHelper.items.add(null)


                            // Deferred with post so the adapter changes after this scroll callback
                            // returns rather than inside it.
                            recyclerView.post { paginationHelper.refreshAdapter() }
                        }

                        // if there is free height in this recycler-view
                        // load more (when user reach bottom)
                        val canScroll = recyclerView.canScrollVertically(1)
                        // pageOffset is not advanced on this path, so the loader receives the
                        // offset already in use.
                        if (!canScroll) {
                            paginationHelper.isLoading = true
                            pageLoader.invoke(
                                paginationHelper.pageOffset
                            )
                        }
                    }
                }
            }
        }
    }

}

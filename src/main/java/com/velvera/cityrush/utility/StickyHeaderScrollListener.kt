/*
 * Shows a separate sticky copy of a list header while the header item at headerPosition is off
 * screen. It hides the copy while that item is visible, except when scrolling down with the item
 * first. The list must use a LinearLayoutManager, or the cast in onScrolled throws.
 */
package com.velvera.cityrush.utility

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class StickyHeaderScrollListener(
    private val headerPosition: Int,
    private val stickyHeader: View
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Sticky copy is shown while the header item is off screen, or is the first item while scrolling down
        if (firstVisible <= headerPosition && headerPosition <= lastVisible) {
            // Example with headerPosition 2: a visible range of 2..9 while scrolling down shows
            // the copy, 0..8 hides it, and 3..10 shows it in either direction.
            if (dy > 0) {
                if (headerPosition == firstVisible) {
                    ViewUtils.show(stickyHeader)
                } else {
                    ViewUtils.hide(stickyHeader)
                }
            } else {
                ViewUtils.hide(stickyHeader)
            }
        } else {
            ViewUtils.show(stickyHeader)
        }
    }

}

/*
 * Pages items into a grid RecyclerView that sits inside a NestedScrollView. init attaches a
 * PaginationScrollListener, and that listener reads and changes isLoading, pageOffset,
 * usePageCallback and items. The caller feeds each loaded page back through addItems. A trailing
 * null in items becomes the adapter's progress row.
 */
package com.velvera.withdrawfunds.pagination

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.bottomsheet.PageCallFunction
import com.velvera.withdrawfunds.databinding.LibLayoutErrorViewBinding

class NestedGridPaginationHelper<T>(
    private val context: Context,
    private val errorBinding: LibLayoutErrorViewBinding?,
    val recyclerView: RecyclerView,
    nestedScrollView: NestedScrollView?,
    val layoutManager: GridLayoutManager,
    private val progressView: View?,
    val pageLoader: PageCallFunction
) {
    /**
     * May end with a single null placeholder, which PagedAdapter shows as a loading row.
     */
    internal val items = ArrayList<T?>()
    /**
     * While true, the scroll listener requests nothing. The listener sets it before loading, and
     * addItems clears it on refresh.
     */
    internal var isLoading = false
    /**
     * Advanced by 20 per request in the scroll listener. A value of 0 means the first page.
     */
    internal var pageOffset = 0
    /**
     * When true, the listener asks pageLoader for the next offset. When false, it adds a
     * placeholder and reloads only once the list can no longer scroll down.
     */
    internal var usePageCallback = true

    init {
        nestedScrollView?.setOnScrollChangeListener(
            PaginationScrollListener(
                this
            )
        )
    }

    /**
     * An empty errorText leaves the current message and changes only visibility.
     */
    internal fun showError(visibility: Int, errorText: String) {
        errorBinding?.txtErrorMsg?.visibility = visibility
        if (errorText.isNotEmpty()) {
            errorBinding?.txtErrorMsg?.text = errorText
        }
    }

    /**
     * Copies items into a new list because ListAdapter ignores submitList with the instance it
     * already holds. The cast fails with ClassCastException for any other adapter type.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun refreshAdapter() {
        (recyclerView.adapter as PagedAdapter<RecyclerView.ViewHolder, T>).setList(ArrayList(items) as ArrayList<T>)
    }


    /**
     * The progress view appears only for the first page. Later pages rely on the null row instead.
     */
    internal fun setProgressVisibility(visibility: Int) {
        progressView?.let {
            if (pageOffset == 0) {
                try {
                    progressView.visibility = visibility
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            } else {
                progressView.visibility = View.GONE
            }
        }
    }


    fun addItems(items: List<T>?, isRefreshing: Boolean) {
        setProgressVisibility(View.GONE)
        showError(View.GONE, "")
        if (isRefreshing) {
            isLoading = false
            usePageCallback = true
            // The old placeholder is removed before appending so that null can only sit at the
            // end.
            if (this.items.isNotEmpty() && this.items[this.items.size - 1] == null) {
                this.items.removeAt(this.items.size - 1)
            }

            items?.let { this.items.addAll(it) }
            // Compares the total size with 20. A first page of 12 items stops paging with no
            // placeholder. 20 items give 20 plus a null, and a later page of 5 gives 25 plus a
            // null.
            if (this.items.size < 20) {
                isLoading = true
            } else {
                this.items.add(null)
            }
            refreshAdapter()
        } else {
            // Without a refresh, nothing is added. Only the placeholder is dropped, and isLoading
            // stays as it was.
            if (this.items.isNotEmpty() && this.items[this.items.size - 1] == null) {
                this.items.removeAt(this.items.size - 1)
                refreshAdapter()
            }
        }
        // An empty first page shows the error view with whatever text it already holds.
        if (pageOffset == 0 && this.items.isEmpty()) {
            showError(View.VISIBLE, "")
        }
    }


}

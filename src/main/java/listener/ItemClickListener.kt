package listener

import android.view.View

/**
 * Row click of a list adapter: the clicked view, the row position, a kind chosen by the adapter and
 * the row's items.
 */
interface ItemClickListener {
    fun onItemClick(view: View?, position: Int?, viewType: Int?, vararg objects: Any?)
}

/*
 * Base ListAdapter in which a null item renders as a progress row from progressLayout, and every
 * other item uses the subclass's holder and binding. Each edit helper copies currentList, which
 * ListAdapter exposes read-only, changes the copy and submits it through setList. ListAdapter then
 * diffs the copy with the supplied DiffUtil callback.
 */
package com.velvera.withdrawfunds.pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.R

/**
 * T is the holder type that getItemViewHolder creates, and data is the item type compared by the
 * diff callback.
 */
abstract class PagedAdapter<T : RecyclerView.ViewHolder, data>(
    context: Context,
    diffUtil: DiffUtil.ItemCallback<data>,
    @LayoutRes val progressLayout: Int = R.layout.lib_loading_indicator,
) : ListAdapter<data, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_PROGRESS = 2
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Items already present by equals are skipped. index defaults to the end, so for [a, b],
     * addItem(c, 0) gives [c, a, b], and an index above the size makes ArrayList.add throw.
     */
    fun addItem(item: data, index: Int = currentList.size) {
        val log = ArrayList(currentList)
        if (log.contains(item).not()) {
            log.add(index, item)
            setList(ArrayList(log))
        }
    }

    /**
     * Only the first equal element is removed. An absent item changes nothing.
     */
    fun deleteItem(item: data) {
        val index = currentList.indexOf(item)
        if (index == -1) return
        deleteItem(index)
    }

    /**
     * index must lie in 0 until size, otherwise removeAt throws IndexOutOfBoundsException.
     */
    fun deleteItem(index: Int) {
        val log = ArrayList(currentList)
        log.removeAt(index)
        setList(ArrayList(log))
    }

    /**
     * Removes every element equal to any entry of list.
     */
    fun deleteSelectedItem(list: List<data>) {
        ArrayList(currentList).run {
            removeAll { item -> list.contains(item) }
            setList(this)
        }
    }

    /**
     * ListAdapter computes the diff off the main thread, so currentList may not change right after
     * this call.
     */
    fun setList(list: ArrayList<data>) {
        submitList(list)
    }

    /**
     * The item is located by equals, so the replacement must compare equal to the old entry. With
     * immediate, only that row is rebound through notifyItemChanged. Otherwise the copy with the
     * item in place is submitted and diffed.
     */
    fun updateItem(item: data?, immediate: Boolean = false) {
        if (item == null) return
        val index = currentList.indexOf(item)
        if (index == -1) return
        val itemList = ArrayList(currentList)
        itemList[index] = item
        if (immediate) {
            notifyItemChanged(index)
        } else {
            setList(itemList)
        }
    }

    fun getList() = currentList

    abstract fun getItemViewHolder(parent: ViewGroup): T

    abstract fun onItemBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * A null entry, which is the pagination placeholder, selects the progress row type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) VIEW_TYPE_PROGRESS else VIEW_TYPE_ITEM
    }

    /**
     * Progress rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
        } else {
            onItemBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_PROGRESS) {
            val view = inflater.inflate(progressLayout, parent, false)
            viewHolder = ProgressViewHolder(view)
        } else {
            viewHolder = getItemViewHolder(parent)
        }
        return viewHolder
    }

    /**
     * A plain holder for the inflated progress layout.
     */
    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

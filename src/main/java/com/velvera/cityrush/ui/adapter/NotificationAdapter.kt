/*
 * Lists notifications in a RecyclerView, binding each Notification into an ItemNotificationBinding
 * row and flagging new ones on the row view itself. A click reports the item and its adapter
 * position, with code 1, to the optional listener. updateItems swaps in the caller's list and
 * refreshes rows from position 0 up to the new size.
 */
package com.velvera.cityrush.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.databinding.ItemNotificationBinding
import com.velvera.cityrush.model.Notification
import listener.ItemClickListener
import java.util.ArrayList

class NotificationAdapter(private var mArrayList: ArrayList<Notification>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

  inner class ViewHolder(private val mBinding: ItemNotificationBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

    fun getMBinding(): ItemNotificationBinding { return mBinding }

    override fun onClick(view: View) {
      // The position is read twice within the same click, so both reads see the same value.
      mListener?.onItemClick(view, bindingAdapterPosition, 1, mArrayList[bindingAdapterPosition])
    }
  }

  override fun getItemCount(): Int { return mArrayList.size }
  fun getItems(): ArrayList<Notification> { return mArrayList }

  fun updateItems(myList: ArrayList<Notification>) {
    mArrayList.clear()
    mArrayList = myList
    // Only the first myList.size rows are marked changed.
    notifyItemRangeChanged(0, myList.size)
  }

  override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    // Each bind sets both the data and isActivated, so a recycled row never keeps the previous
    // item's state.
    holder.getMBinding().notification = mArrayList[pos]
    // A new notification is marked by its card's activated background.
    holder.itemView.isActivated = mArrayList[pos].isNew
    holder.getMBinding().executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }
}

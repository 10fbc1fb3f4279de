/*
 * Lists referral users in a RecyclerView, binding each ReferralUser into an ItemFriendBinding row.
 * A click reports the item, its adapter position and the constant code 1 to the optional listener.
 * The list can be appended to or replaced as a whole, and both paths refresh rows starting from
 * position 0.
 */
package com.velvera.cityrush.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.databinding.ItemFriendBinding
import com.velvera.cityrush.model.ReferralUser
import listener.ItemClickListener
import java.util.ArrayList

class FriendsAdapter(private var mArrayList: ArrayList<ReferralUser>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {

  inner class ViewHolder(private val mBinding: ItemFriendBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

    fun getMBinding(): ItemFriendBinding { return mBinding }

    override fun onClick(view: View) {
      // The position is read at click time, so the item reported matches the current list.
      val pos = bindingAdapterPosition
      mListener?.onItemClick(view, pos, 1, mArrayList[pos])
      notifyItemRangeChanged(0, mArrayList.size)
    }
  }

  fun addItems(myList: ArrayList<ReferralUser>) {
    mArrayList.addAll(myList)
    notifyItemRangeChanged(0, mArrayList.size)
  }

  override fun getItemCount(): Int { return mArrayList.size }
  fun getItems(): ArrayList<ReferralUser> { return mArrayList }

  fun updateItems(myList: ArrayList<ReferralUser>) {
    mArrayList.clear()
    // From here on the adapter holds the caller's own list, so later changes the caller makes to
    // it show up here.
    mArrayList = myList
    notifyItemRangeChanged(0, myList.size)
  }

  override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    // executePendingBindings applies the new user at once rather than on the next frame, so a
    // recycled row does not briefly show the previous user.
    holder.getMBinding().user = mArrayList[pos]
    holder.getMBinding().executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }
}

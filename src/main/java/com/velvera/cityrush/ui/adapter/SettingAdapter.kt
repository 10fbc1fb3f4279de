/*
 * Lists settings rows in a RecyclerView, binding each Setting into an ItemSettingBinding layout. A
 * tap on a row's btnItem goes to its holder, which reports the item, its adapter position and code
 * 1 to the optional listener. Rows can be appended or the list replaced, and both refresh rows
 * starting at position 0.
 */
package com.velvera.cityrush.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.databinding.ItemSettingBinding
import com.velvera.cityrush.model.Setting
import listener.ItemClickListener
import java.util.ArrayList

class SettingAdapter(private var mArrayList: ArrayList<Setting>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

  inner class ViewHolder(private val mBinding: ItemSettingBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
    init {
      // Each holder registers itself once, when it is created, so recycling keeps the same
      // listener.
      mBinding.btnItem.setOnClickListener(this)
    }

    fun getMBinding(): ItemSettingBinding { return mBinding }

    override fun onClick(view: View) {
      val pos = bindingAdapterPosition
      mListener?.onItemClick(view, pos, 1, mArrayList[pos])
    }
  }

  fun addItems(myList: ArrayList<Setting>) {
    mArrayList.addAll(myList)
    // Refreshes every row from 0, including the ones just appended.
    notifyItemRangeChanged(0, mArrayList.size)
  }

  override fun getItemCount(): Int { return mArrayList.size }
  fun getItems(): ArrayList<Setting> { return mArrayList }

  fun updateItems(myList: ArrayList<Setting>) {
    mArrayList.clear()
    // The adapter then holds the caller's own list, not a copy.
    mArrayList = myList
    notifyItemRangeChanged(0, myList.size)
  }

  override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    holder.getMBinding().setting = mArrayList[pos]
    holder.getMBinding().executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }
}

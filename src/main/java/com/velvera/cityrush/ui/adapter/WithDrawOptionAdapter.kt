/*
 * Presents withdraw options as a selectable list and shows the current choice by setting each
 * model's isSelected flag. A tap or a call to setSelected stores the chosen option in mSelected
 * and then rebinds every row. Each bind marks an option selected when its type equals the stored
 * one. A tapped option is also passed to the optional ItemClickListener.
 */
package com.velvera.cityrush.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.databinding.ItemWithdrawOptionBinding
import com.velvera.cityrush.model.WithdrawOption
import listener.ItemClickListener

class WithDrawOptionAdapter(private var mArrayList: ArrayList<WithdrawOption>,private val mListener: ItemClickListener?) : RecyclerView.Adapter<WithDrawOptionAdapter.ViewHolder>()
{
    /**
     * Holds the last chosen option; rows are matched to it by type rather than by identity, so an
     * equal-typed copy also counts as selected.
     */
    private var mSelected : WithdrawOption?= null
    inner class ViewHolder(val mBinding: ItemWithdrawOptionBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener{
        init {
            mBinding.layoutContent.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            // The position is read at tap time so that it follows the adapter's current order.
            val position = bindingAdapterPosition
            mSelected = mArrayList[position]
            mListener?.onItemClick(view, position, 1, mArrayList[position])
            // Every row is rebound so the previous selection can lose its flag as well as the new
            // one gaining it.
            notifyItemRangeChanged(0, mArrayList.size)
        }
    }


    val items: ArrayList<WithdrawOption>
        get() = mArrayList


    fun setSelected(selectedItem: WithdrawOption) {
        this.mSelected = selectedItem
        notifyItemRangeChanged(0, mArrayList.size)
    }

    fun updateItems(myList: ArrayList<WithdrawOption>) {
        mArrayList.clear()
        // The old list is cleared before its reference is dropped, so anyone still holding that
        // list sees it empty.
        this.mArrayList = myList
        notifyItemRangeChanged(0, myList.size)
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.withdraw = mArrayList[position]
        // With nothing selected yet, isSelected keeps whatever value the model already carries.
        mSelected?.let {
            mArrayList[position].isSelected = it.type == mArrayList[position].type
        }
        mArrayList[position].backgroundColor?.let{
            // The stroke colour changes only for a non-empty string; otherwise the row keeps its
            // existing stroke colour.
            if (it.isNotEmpty()){
                holder.mBinding.layoutContent.strokeColor = Color.parseColor(mArrayList[position].backgroundColor)
            }
        }
        holder.mBinding.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemWithdrawOptionBinding.inflate(inflater,parent,false)
        return ViewHolder(itemBinding)
    }


}

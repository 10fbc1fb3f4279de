/*
 * Shows proof-of-payment items, capped at the first 20, and reports row taps to an optional
 * listener. Each holder registers itself as the click handler on its root once, at creation, so
 * the tapped item is looked up by adapter position when the click happens.
 */
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.databinding.LibItemPaymentProofBinding
import com.velvera.withdrawfunds.model.LibProofOfPayment
import listener.OnItemClickListener

class LibPaymentProofAdapter(
    private var mArrayList: ArrayList<LibProofOfPayment>,
    private val mListener: OnItemClickListener?
) :
    RecyclerView.Adapter<LibPaymentProofAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // Never more than 20 rows, so a list of 35 shows items 0 to 19 and the rest stay in the
        // list unseen.
        return if (mArrayList.size > 20) 20 else mArrayList.size
    }

    fun getItems(): ArrayList<LibProofOfPayment> {
        return mArrayList
    }

    fun updateItems(myList: ArrayList<LibProofOfPayment>) {
        mArrayList.clear()
        mArrayList = myList
        notifyItemRangeChanged(0, myList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mArrayList[position]
        holder.mBinding.data = data
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        return ViewHolder(LibItemPaymentProofBinding.inflate(mInflater, parent, false))
    }

    inner class ViewHolder(val mBinding: LibItemPaymentProofBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot()), View.OnClickListener {

        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Passes the view, the position, the fixed code 1 and the item; nothing happens if the
            // listener is null.
            mListener?.onItemClick(view, adapterPosition, 1, mArrayList[adapterPosition])
        }
    }
}

/*
 * Feeds a RecyclerView with withdrawal history rows through data binding. Each row binds its entry
 * together with the withdraw config loaded from WithdrawStorage. A click sends the view, position,
 * a fixed 1 and the entry to the optional listener. updateItems replaces the whole list and
 * redraws every row.
 */
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.survey.WithdrawStorage
import com.velvera.withdrawfunds.databinding.LibItemTransactionHistoryBinding
import com.velvera.withdrawfunds.model.LibTransactionHistory
import listener.OnItemClickListener

/**
 * The player's withdrawals, newest first as the server sends them. A tap reports the row's entry.
 */
class LibTransactionHistoryAdapter(
    private var mArrayList: ArrayList<LibTransactionHistory?>,
    private val mListener: OnItemClickListener?
) : RecyclerView.Adapter<LibTransactionHistoryAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later edits to it appear only
     * after another notify call.
     */
    fun updateItems(myList: ArrayList<LibTransactionHistory?>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.history = mArrayList[position]
        // loadConfig runs on every bind, not once per adapter.
        holder.mBinding.config = WithdrawStorage.loadConfig()
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous entry.
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LibItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val mBinding: LibItemTransactionHistoryBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The third argument is always 1 for taps from this adapter.
            mListener?.onItemClick(view, adapterPosition, 1, mArrayList[adapterPosition])
        }
    }
}

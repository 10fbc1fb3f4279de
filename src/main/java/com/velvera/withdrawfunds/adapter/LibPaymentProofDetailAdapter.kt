/*
 * Fills in the hook methods of PagedAdapter for proof-of-payment detail rows, passing
 * PaymentProofDiff to it. getItemViewHolder inflates a row and gives the holder this adapter;
 * onItemBindViewHolder fetches the item with getItem and binds it. Taps are forwarded to the
 * optional listener.
 */
package com.velvera.withdrawfunds.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.databinding.LibItemPaymentProofDetailBinding
import com.velvera.withdrawfunds.diff.PaymentProofDiff
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.pagination.PagedAdapter
import listener.OnItemClickListener

class LibPaymentProofDetailAdapter(
    context: Context,
    private val mListener: OnItemClickListener?
) : PagedAdapter<LibPaymentProofDetailAdapter.DataViewHolder, LibProofOfPayment>(context, PaymentProofDiff()) {
    override fun onItemBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DataViewHolder instances are bound; any other holder type handed in here is left
        // untouched.
        if (holder is DataViewHolder) {
            val dataHolder = holder as DataViewHolder
            val productMode = getItem(position)
            dataHolder.bind(productMode, position)
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): DataViewHolder {
        return DataViewHolder(
            LibItemPaymentProofDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), this
        )
    }

    /**
     * Nested rather than inner, so it keeps an explicit adapter reference to reach mListener.
     */
    class DataViewHolder(
            var binding: LibItemPaymentProofDetailBinding,
            var adapter: LibPaymentProofDetailAdapter
    ) :
            RecyclerView.ViewHolder(binding!!.root) {
        fun bind(data: LibProofOfPayment, position: Int) {
            binding!!.data = data
            binding!!.executePendingBindings()
            // The listener is set on every bind so that it captures the current item, while
            // adapterPosition is read at tap time.
            binding!!.root.setOnClickListener { view ->
                adapter.mListener?.onItemClick(
                    view,
                    adapterPosition,
                    1,
                    data
                )
            }
        }
    }
}

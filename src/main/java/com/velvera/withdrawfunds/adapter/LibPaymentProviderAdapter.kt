/*
 * Shows withdraw options as a ListAdapter diffed by PaymentProviderDiff, styling the selected
 * option differently and remembering where it was last bound. Each bind loads the withdraw config
 * from WithdrawStorage, both for the binding and for the colours. A tap reports the option and the
 * remembered selected position to the optional listener.
 */
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.databinding.LibItemPaymentProviderBinding
import com.velvera.withdrawfunds.diff.PaymentProviderDiff
import com.velvera.withdrawfunds.model.LibWithdrawOption
import listener.OnItemClickListener
import app.survey.WithdrawStorage
import styling.ViewStyler

class LibPaymentProviderAdapter(private val mListener: OnItemClickListener?) :
    ListAdapter<LibWithdrawOption, LibPaymentProviderAdapter.ViewHolder>(PaymentProviderDiff()) {

    /**
     * Stays -1 until a selected option is bound; it is not reset when an option later binds as
     * unselected, so it holds the position of the most recently bound selected row.
     */
    var lastSelectedPosition: Int = -1

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val data = getItem(i)
        holder.bind(data, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LibItemPaymentProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), this
        )
    }

    inner class ViewHolder(
        val mBinding: LibItemPaymentProviderBinding,
        var adapter: LibPaymentProviderAdapter
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: LibWithdrawOption, i: Int) {
            mBinding.data = data
            mBinding.config = WithdrawStorage.loadConfig()
            mBinding.executePendingBindings()
            // Selected rows use the config's marked colour, or the fixed fallback when the config
            // or that colour is null, for both gradient ends; other rows use the item's own
            // backgroundColor; all four corners are 30 in every case.
            if (data.isSelected) {
                lastSelectedPosition = adapterPosition
                ViewStyler.setGradientBackground(
                    mBinding.mainLayout,
                    WithdrawStorage.loadConfig()?.markedWithdrawnOptionColor ?: "#572A93",
                    WithdrawStorage.loadConfig()?.markedWithdrawnOptionColor ?: "#572A93",
                    30f,
                    30f,
                    30f,
                    30f
                )
            } else {
                ViewStyler.setGradientBackground(
                    mBinding.mainLayout,
                    data.backgroundColor,
                    data.backgroundColor,
                    30f,
                    30f,
                    30f,
                    30f
                )
            }
            mBinding.imgChecked.visibility = if (data.isSelected) View.VISIBLE else View.GONE
            // Reads the item from currentList at tap time, so it matches the row's position at
            // that moment rather than when it was bound.
            mBinding.mainLayout.setOnClickListener { view ->
                adapter.mListener?.onItemClick(
                    view,
                    adapterPosition,
                    1,
                    currentList[adapterPosition],
                    lastSelectedPosition
                )
            }
        }
    }
}

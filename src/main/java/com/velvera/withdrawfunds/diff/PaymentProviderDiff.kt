package com.velvera.withdrawfunds.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.velvera.withdrawfunds.model.LibWithdrawOption

/**
 * A provider is the same item when its type is; its row is redrawn when the selection or the
 * texts changed.
 */
class PaymentProviderDiff : DiffUtil.ItemCallback<LibWithdrawOption>() {
    override fun areItemsTheSame(oldItem: LibWithdrawOption, newItem: LibWithdrawOption): Boolean =
        oldItem.type == newItem.type

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: LibWithdrawOption, newItem: LibWithdrawOption): Boolean =
        oldItem.isSelected == newItem.isSelected && oldItem.name == newItem.name &&
            oldItem.minWithdrawAmount == newItem.minWithdrawAmount && oldItem.image == newItem.image
}

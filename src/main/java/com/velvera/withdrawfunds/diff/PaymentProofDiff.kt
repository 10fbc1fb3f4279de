/*
 * Lets a RecyclerView diff treat two proofs as one row when their ids match. The row is kept
 * without a redraw only when id, amount and image all match.
 */
package com.velvera.withdrawfunds.diff

import androidx.recyclerview.widget.DiffUtil
import com.velvera.withdrawfunds.model.LibProofOfPayment

/**
 * Proofs are the same item when their ids are.
 */
class PaymentProofDiff : DiffUtil.ItemCallback<LibProofOfPayment>() {
    override fun areItemsTheSame(oldItem: LibProofOfPayment, newItem: LibProofOfPayment): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LibProofOfPayment, newItem: LibProofOfPayment): Boolean =
        oldItem.id == newItem.id && oldItem.amount == newItem.amount && oldItem.image == newItem.image
}

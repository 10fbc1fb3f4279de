/*
 * Lists withdraw transactions, binding each TransactionHistory into a row and choosing a status
 * icon and label from its isFailed and isSent flags. A click reports the item with code 1 to the
 * optional listener, then marks every row as changed. updateItems swaps in the caller's list and
 * refreshes rows from position 0.
 */
package com.velvera.cityrush.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ItemTransactionHistoryBinding
import com.velvera.cityrush.model.TransactionHistory
import listener.ItemClickListener
import java.util.ArrayList

class TransactionHistoryAdapter(private var mArrayList: ArrayList<TransactionHistory>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

  inner class ViewHolder(private val mBinding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

    fun getMBinding(): ItemTransactionHistoryBinding { return mBinding }

    override fun onClick(view: View) {
      val pos = bindingAdapterPosition
      // Every row is marked changed after the listener returns.
      mListener?.onItemClick(view, pos, 1, mArrayList[pos])
      notifyItemRangeChanged(0, mArrayList.size)
    }
  }

  override fun getItemCount(): Int { return mArrayList.size }
  fun getItems(): ArrayList<TransactionHistory> { return mArrayList }

  fun updateItems(myList: ArrayList<TransactionHistory>) {
    mArrayList.clear()
    mArrayList = myList
    notifyItemRangeChanged(0, myList.size)
  }

  /**
   * Every path below sets both ivStatus and txtStatus, so a recycled row never shows the previous
   * item's status.
   */
  override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    val item: TransactionHistory = mArrayList[pos]
    holder.getMBinding().history = item
    val context = holder.getMBinding().root.context

    // A failed entry takes priority over isSent. It gets the reddish outline and the pending
    // label, then returns early so the lines below cannot overwrite them. A null isFailed counts
    // as not failed.
    if (item.isFailed != null && item.isFailed == true) {
      holder.getMBinding().ivStatus.setImageResource(R.drawable.shape_redish_gradient_outline)
      holder.getMBinding().txtStatus.text = context.getString(R.string.pending)

      holder.getMBinding().executePendingBindings()
      return
    }

    // isSent true gives the green outline and the sent label, while false or null gives the orange
    // outline and the in-progress label. For example, isFailed null with isSent false shows in
    // progress.
    if (item.isSent != null) {
      if (item.isSent == true) {
        holder.getMBinding().ivStatus.setImageResource(R.drawable.shape_greenish_gradient_outline)
        holder.getMBinding().txtStatus.text = context.getString(R.string.sent)
      } else {
        holder.getMBinding().ivStatus.setImageResource(R.drawable.shape_orange_outline)
        holder.getMBinding().txtStatus.text = context.getString(R.string.title_in_progress)
      }
    } else {
      holder.getMBinding().ivStatus.setImageResource(R.drawable.shape_orange_outline)
      holder.getMBinding().txtStatus.text = context.getString(R.string.title_in_progress)
    }

    // Applies the history binding at once, so the row's bound text matches this item before it is
    // drawn.
    holder.getMBinding().executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }
}

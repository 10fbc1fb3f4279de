/*
 * Binds a list of strings into payment-number rows, giving each row the same withdraw config. The
 * config is read once, when the adapter is built: the shared WithdrawPrefs holder is created if
 * absent, and the JSON stored under the config key is parsed with Gson.
 */
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.databinding.LibItemPaymentNumberBinding
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.google.gson.Gson
import app.prefs.WithdrawPrefs

class LibPaymentNumberAdapter(private var mArrayList: ArrayList<String>) :
    RecyclerView.Adapter<LibPaymentNumberAdapter.ViewHolder>() {

    /**
     * Parsed once and handed to every row; it is nullable and is passed to the binding unchanged,
     * so the layout may receive null.
     */
    val config: LibWithdrawConfig?

    init {
        // lazily create the shared preferences holder
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val withdrawPrefs = WithdrawPrefs.instance
        config = Gson().fromJson<LibWithdrawConfig>(
            withdrawPrefs!!.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""),
            LibWithdrawConfig::class.java
        )
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    fun getItems(): ArrayList<String> {
        return mArrayList
    }

    /**
     * Swaps in the new list and notifies changes only for its first myList.size positions.
     */
    fun updateItems(myList: ArrayList<String>) {
        mArrayList.clear()
        mArrayList = myList
        notifyItemRangeChanged(0, myList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mArrayList[position]
        holder.mBinding.user = data
        holder.mBinding.config = config
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        return ViewHolder(LibItemPaymentNumberBinding.inflate(mInflater, parent, false))
    }

    inner class ViewHolder(val mBinding: LibItemPaymentNumberBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())
}

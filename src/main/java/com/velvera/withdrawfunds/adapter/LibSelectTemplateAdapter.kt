/*
 * Lists templates and marks one as selected by key, reporting taps to an optional listener. The
 * selection lives in mSelected; each bind copies it into the item by setting isSelected. A
 * selection change therefore only shows after rows are rebound, which setSelected and a tap both
 * request for the whole list.
 */
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.databinding.LibItemTemplateBinding
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.google.gson.Gson
import listener.OnItemClickListener
import app.prefs.WithdrawPrefs

class LibSelectTemplateAdapter(private var mArrayList: ArrayList<LibTemplate>, private val mListener: OnItemClickListener?) :
    RecyclerView.Adapter<LibSelectTemplateAdapter.ViewHolder>() {

    var mSelected: LibTemplate? = null
    override fun getItemCount(): Int {
        return mArrayList.size
    }

    fun getItems(): ArrayList<LibTemplate> {
        return mArrayList
    }

    fun setSelected(selectedItem: LibTemplate) {
        this.mSelected = selectedItem
        notifyItemRangeChanged(0, mArrayList.size)
    }

    fun updateItems(myList: ArrayList<LibTemplate>) {
        mArrayList.clear()
        mArrayList = myList
        notifyItemRangeChanged(0, myList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val data = mArrayList[i]
        holder.mBinding.data = data
        // lazily create the shared preferences holder
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val withdrawPrefs = WithdrawPrefs.instance
        // The config is parsed again from preferences on every bind, after making sure the shared
        // WithdrawPrefs holder exists.
        holder.mBinding.config = Gson().fromJson<LibWithdrawConfig>(
            withdrawPrefs!!.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""),
            LibWithdrawConfig::class.java
        )
        // While nothing is selected, items keep whatever isSelected they already had; once a
        // selection is set, every item whose key equals the selected key is marked and all others
        // are cleared.
        if (mSelected != null) {
            data.isSelected = mSelected?.key == data.key
        }
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LibItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val mBinding: LibItemTemplateBinding) : RecyclerView.ViewHolder(mBinding.root),
        View.OnClickListener {

        init {
            mBinding.mainLayout.setOnClickListener(this)
        }

        /**
         * Records the selection and notifies the listener before rebinding, so the listener runs
         * while rows still show the old selection.
         */
        override fun onClick(view: View) {
            mSelected = mArrayList[adapterPosition]
            mListener?.onItemClick(view, adapterPosition, 1, mArrayList[adapterPosition])
            notifyItemRangeChanged(0, mArrayList.size)
        }
    }
}

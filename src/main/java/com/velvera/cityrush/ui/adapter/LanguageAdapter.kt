/*
 * Shows languages to pick from, with one choice tracked in mSelected and marked through each
 * Language's selected flag. A tap on a row's btnLanguage is posted to the view's queue. It then
 * marks the tapped language as selected and reports it to the optional listener with code 1.
 * Callers can also preselect a language by name through setSelectedItem.
 */
package com.velvera.cityrush.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.databinding.ItemLanguageBinding
import com.velvera.cityrush.model.Language
import listener.ItemClickListener
import java.util.ArrayList

class LanguageAdapter(private var mArrayList: ArrayList<Language>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
  var mSelected: Language? = null

  inner class ViewHolder(private val mBinding: ItemLanguageBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
    init {
      mBinding.btnLanguage.setOnClickListener(this)
    }

    fun getMBinding(): ItemLanguageBinding { return mBinding }

    override fun onClick(view: View) {
      // Posting runs the selection after the current touch event ends, and the position is read
      // when the posted block runs.
      view.post {
        val pos = bindingAdapterPosition
        setSelectedItem(mArrayList[pos].name)
        mListener?.onItemClick(view, pos, 1, mArrayList[pos])
      }
    }
  }

  override fun getItemCount(): Int { return mArrayList.size }
  fun getItems(): ArrayList<Language> { return mArrayList }

  /**
   * Clears selected on every other entry. If no name matches, all entries are cleared and
   * mSelected keeps its earlier value. With duplicate names all matches become selected and
   * mSelected ends as the last one. No notify call is made, so rows change only when they are next
   * bound.
   */
  fun setSelectedItem(name: String?) {
    for (i in mArrayList) {
      i.selected = (i.name == name)

      if (i.selected) {
        mSelected = i
      }
    }
  }

  /**
   * The annotation silences lint's warning about refreshing the whole list, which is done because
   * the new list may differ in size.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun updateItems(myList: ArrayList<Language>) {
    mArrayList.clear()
    mArrayList = myList
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    holder.getMBinding().language = mArrayList[pos]
    holder.getMBinding().executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }
}

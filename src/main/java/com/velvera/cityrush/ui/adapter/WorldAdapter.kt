/*
 * Shows a row of worlds, each with its own width, and runs a cloud fade-out before reporting which
 * world the user chose. A tap on a row's continue button hides the side clouds and the main
 * layout, then starts fade-out animations on the top and bottom clouds. Only the top cloud's
 * listener carries follow-up work. That work shows the hidden views again, marks the tapped world
 * as current through setSelectedItem, notifies the listener and rebinds all rows. Selection lives
 * in each World's isCurrentWorld flag rather than in the adapter.
 */
package com.velvera.cityrush.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.intro.HolderFadeOutListener
import app.intro.IntroCounters
import app.intro.ItemFadeOutListener
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ItemWorldViewBinding
import com.velvera.cityrush.model.World
import com.velvera.cityrush.utility.BindingAdapters
import com.velvera.cityrush.utility.show
import listener.ItemClickListener

class WorldAdapter(private var mArrayList: ArrayList<World>,private val mListener: ItemClickListener?) : RecyclerView.Adapter<WorldAdapter.ViewHolder>()
{
    inner class ViewHolder(val mBinding: ItemWorldViewBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.cloudTop?.let { BindingAdapters.bindImageSrc(it) }
            mBinding.cloudBottom?.let { BindingAdapters.bindImageSrc(it) }
            // The binding's views are nullable, so each layout variant may lack any of them;
            // missing ones are skipped.
            mBinding.btnContinue?.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            mBinding.cloudLeft?.let { it.visibility = View.INVISIBLE }
            mBinding.cloudRight?.let { it.visibility = View.INVISIBLE }
            mBinding.layoutMain?.let { it.visibility = View.INVISIBLE }

            // Once the top cloud animation ends, restore the views and report the selected world
            val cloudTop = mBinding.cloudTop
            val topAnimation = AnimationUtils.loadAnimation(cloudTop?.context, R.anim.cloud_fade_out_top)
            topAnimation.setAnimationListener(HolderFadeOutListener(cloudTop) {
                mBinding.cloudLeft?.show()
                mBinding.cloudRight?.show()
                mBinding.layoutMain?.show()
                // The position is read inside the callback, after the animation was started, so it
                // reflects the adapter's state at that later moment.
                val position = bindingAdapterPosition
                setSelectedItem(mArrayList[position])
                mListener?.onItemClick(view, position, 1, mArrayList[position])
                notifyItemRangeChanged(0, mArrayList.size)
            })
            cloudTop?.startAnimation(topAnimation)

            val cloudBottom = mBinding.cloudBottom
            val bottomAnimation = AnimationUtils.loadAnimation(cloudBottom?.context, R.anim.cloud_fade_out_bottom)
            // The bottom animation gets an empty callback, so it has no effect on selection or
            // notification.
            bottomAnimation.setAnimationListener(ItemFadeOutListener(cloudBottom) {
            })
            cloudBottom?.startAnimation(bottomAnimation)



        }
    }


    val items: ArrayList<World>
        get() = mArrayList


    /**
     * Sets isCurrentWorld to true only for entries whose worldId equals that of the given world,
     * and to false for every other entry. Each model is notified through notifyChange so that
     * bound views can refresh without a full rebind.
     */
    fun setSelectedItem(world: World?) {
        mArrayList.forEach{
            val isCurrentWorld = world?.worldId == it.worldId
            it.isCurrentWorld = isCurrentWorld
            it.notifyChange()
        }

    }

    fun updateItems(myList: ArrayList<World>) {
        mArrayList.clear()
        this.mArrayList = myList
        // The range covers the new list's size only.
        notifyItemRangeChanged(0, myList.size)
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.world = mArrayList[position]
        // The width comes from IntroCounters.shownCount divided by a fixed divisor for each of the
        // first six positions. For example, a shownCount of 1000 gives (1000 / 16.45).toInt() = 60
        // at position 0 and (1000 / 2.68).toInt() = 373 at position 5. Rows at position 6 and
        // beyond keep the width their layout already has.
        when(position){

            0->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 16.45).toInt()
            }

            1->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 14.25).toInt()
            }

            2->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 10.65).toInt()
            }

            3->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 7.80).toInt()
            }

            4->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 3.65).toInt()
            }

            5->{
                holder.mBinding.layoutWorld.layoutParams.width = (IntroCounters.shownCount / 2.68).toInt()
            }
        }
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemWorldViewBinding.inflate(inflater,parent,false)
        return ViewHolder(itemBinding)
    }


}

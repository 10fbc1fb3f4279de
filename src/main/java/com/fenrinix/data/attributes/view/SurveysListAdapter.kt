/*
 * Supplies the grid of survey provider cards. The constructor picks offers from a key-to-option
 * map, and addOption and removeOption change the list later. Each option kept in init is tagged
 * with its provider before it is added, so the fragment can route clicks by provider. Both
 * mutators post to the main looper, so list changes and notify calls run on the UI thread in the
 * order posted, whatever thread calls them. Taps on a card or on its call-to-action button go to
 * the SurveyClickListener passed in.
 */
package com.fenrinix.data.attributes.view

import app.ads.AdsBootstrap
import app.ads.PollfishManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrinix.data.R
import com.fenrinix.data.base.view.viewHolders.BaseViewHolder
import com.fenrinix.data.databinding.SurveyHeaderImageCellBinding
import com.fenrinix.data.databinding.SurveyOptionViewBinding
import listeners.SurveyClickListener
import models.SurveyItem
import models.SurveyOption
import models.SurveyProvider

class SurveysListAdapter(
    private val listener: SurveyClickListener,
    private val surveysOptionsMap: Map<String, SurveyOption>? = null
) : RecyclerView.Adapter<BaseViewHolder<in SurveyItem>>() {
    /**
     * Backing list for every row; it is changed only in init and in the main-thread posts from
     * addOption and removeOption.
     */
    private val surveysList = mutableListOf<SurveyItem>()

    /**
     * The order of these checks fixes the initial row order: pollfish, then theoremreach, then
     * bitLabs. A missing key or a null map leaves that provider out. The pollfish entry also needs
     * PollfishManager.enabled, and the theoremreach entry needs surveyAvailable to be true.
     */
    init {
        var option = surveysOptionsMap?.get("pollfish")
        option?.run {
            if (PollfishManager.enabled) {
                setSurveyProvider(SurveyProvider.POLLFISH)
                surveysList.add(this)
            }
        }
        option = surveysOptionsMap?.get("theoremreach")
        option?.run {
            val theoremReach = theoremreach.com.theoremreach.b.c()
            // Checks whether TheoremReach can show surveys
            val surveyAvailable =
                if (theoremReach.b() != null && theoremReach.e != null) {
                    theoremReach.k
                } else {
                    theoremReach.i()
                    false
                }
            if (surveyAvailable) {
                setSurveyProvider(SurveyProvider.THEOREM_REACH)
                surveysList.add(this)
            }
        }
        option = surveysOptionsMap?.get("bitLabs")
        // bitLabs is added whenever its key is present, with no availability check.
        option?.run {
            setSurveyProvider(SurveyProvider.BIT_LABS)
            surveysList.add(this)
        }
    }

    fun addOption(surveyOption: SurveyOption) {
        Handler(Looper.getMainLooper()).post {
            // The duplicate check uses equals, so an option already present is not inserted again.
            // The new row goes at the end, hence the notify at size - 1.
            if (!surveysList.contains(surveyOption)) {
                surveysList.add(surveyOption)
                notifyItemInserted(surveysList.size - 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return surveysList.size
    }

    override fun getItemViewType(position: Int): Int {
        val surveyItem = surveysList[position]
        // Returns 1 for every position, so onCreateViewHolder takes the option-row branch.
        return 1
    }

    fun removeOption(surveyOption: SurveyOption) {
        Handler(Looper.getMainLooper()).post {
            // The index is read before removal so the notify reports the row's old position.
            // removeAll drops every entry equal to the option, and the first match's index is the
            // one reported removed.
            val index = surveysList.indexOf(surveyOption)
            if (index != -1) {
                surveysList.removeAll { option -> option == surveyOption }
                notifyItemRemoved(index)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in SurveyItem>, position: Int) {
        holder.bind(surveysList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SurveyItem> {
        // View type 0 inflates the header image cell; any other value inflates an option row wired
        // to the adapter's listener.
        return if (viewType == 0) {
            SurveyHeaderImageHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.survey_header_image_cell,
                    parent,
                    false
                )
            )
        } else {
            val surveyOptionViewBinding = DataBindingUtil.inflate<SurveyOptionViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.survey_option_view,
                parent,
                false
            )
            SurveyViewHolder(surveyOptionViewBinding, listener)
        }
    }

    /**
     * Binds a SurveyOption into a card; other SurveyItem types leave the views untouched.
     */
    class SurveyViewHolder(
        private val binding: SurveyOptionViewBinding,
        private val listener: SurveyClickListener
    ) :
        BaseViewHolder<SurveyItem>(binding) {

        override fun bind(
            data: SurveyItem,
            position: Int
        ) {
            if (data is SurveyOption) {
                binding.title.text = data.title
                binding.creditsTextView.text = data.credits
                // AdsBootstrap.initStarted selects between two drawable sets: here the coins icon
                // or the small logo, and below the pair of hot badges.
                if (AdsBootstrap.initStarted)
                    binding.creditsTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.coins_holder,
                        0
                    )
                else
                    binding.creditsTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_velvera_logo_small_square_rounded,
                        0
                    )
                binding.root.setOnClickListener {
                    listener.onButtonClick(data)
                }
                if (AdsBootstrap.initStarted)
                    // Even positions get a red badge and odd ones purple (or blue in the old set).
                    // For example, position 0 shows red and position 3 shows purple or old blue.
                    if (position % 2 == 0)
                        binding.hotImageView.setImageResource(R.drawable.hot_red)
                    else
                        binding.hotImageView.setImageResource(R.drawable.hot_purple)
                else
                    if (position % 2 == 0)
                        binding.hotImageView.setImageResource(R.drawable.hot_red_old)
                    else
                        binding.hotImageView.setImageResource(R.drawable.hot_blue_old)
                // The button and the whole card both report the same option, so either tap
                // triggers onButtonClick.
                binding.cta.setOnClickListener {
                    listener.onButtonClick(data)
                }
            }
        }
    }

    /**
     * Header cell whose bind does nothing.
     */
    class SurveyHeaderImageHolder(private val binding: SurveyHeaderImageCellBinding) :
        BaseViewHolder<SurveyItem>(binding) {
        override fun bind(
            item: SurveyItem,
            position: Int
        ) {
        }
    }

}

/*
 * Builds the rows of a RecyclerView that lets the user pick an offer source. It holds survey
 * providers from AdsBootstrap.surveys and offerwall networks from the shared StickyHeaderUtils
 * registry. All rows are added once, during construction, and nothing here changes the list
 * afterwards. getItemViewType sends header items to view type 0 and every other item to 1.
 * onCreateViewHolder turns those types into a header holder or an option holder. The option and
 * intro holders have companion helpers that shrink the row to 0.9 scale, restore it, and only then
 * hand the OfferItem to the OfferListener.
 */
package com.fenrinix.data.attributes.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrinix.data.R
import com.fenrinix.data.base.view.viewHolders.BaseViewHolder
import com.fenrinix.data.databinding.OfferOptionHeaderImageCellBinding
import com.fenrinix.data.databinding.OfferOptionIntroViewBinding
import com.fenrinix.data.databinding.OfferOptionViewBinding
import da.AdGemNetwork
import da.AyetNetwork
import da.FyberNetwork
import da.Logger2
import da.OfferToroNetwork
import da.StickyHeaderUtils
import da.TapJoyNetwork
import app.ads.AdsBootstrap
import api.OfferHeaderItem
import api.OfferListItem
import r9.OfferIntroClickListener
import r9.OfferListener
import r9.OfferOptionClickListener
import x9.OfferItem
import x9.OfferProvider

/**
 * A null context is allowed: each string lookup then falls back to a hard-coded English text. The
 * three hex colour strings are passed to every holder this adapter creates.
 */
class AllOffersAdapter(private val context: Context?, private val listener: OfferListener, private val hexColorSurveyOptionBackground: String? = null, private val hexColorOfferwallOptionBackground: String? = null, private val hexColorOptionText: String? = null) : RecyclerView.Adapter<BaseViewHolder<OfferListItem>>() {

    /**
     * Holds the adapter's only data. Its order is the display order and is fixed once init
     * finishes.
     */
    private var offersList: MutableList<OfferListItem> = mutableListOf()

    /**
     * The settings flag decides only which group comes first. When settings are null, or the flag
     * is not true, surveys are placed ahead of offerwalls.
     */
    init {
        if (AdsBootstrap.settings?.getShowOfferwallsFirst() == true) {
            setupOfferwalls()
            setupSurveys()
        } else {
            setupSurveys()
            setupOfferwalls()
        }
    }

    /**
     * Walks the registry's networks in their stored order and keeps those whose type matches a
     * branch and whose provider is enabled in the session. Each kept network gets one OfferItem.
     * The number passed to getCreditsTextColor and getCreditsBackgroundColor picks that network's
     * credit colours. The hard-coded strings are used whenever a lookup returns null.
     */
    private fun setupOfferwalls() {
        // Lazily create the shared offerwall registry
        if (StickyHeaderUtils.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating their own registry.
            synchronized(StickyHeaderUtils::class.java) {
                if (StickyHeaderUtils.instance == null) {
                    StickyHeaderUtils.instance = StickyHeaderUtils()
                }
            }
        }
        val instance = StickyHeaderUtils.instance
        val selectedOfferwalls = ArrayList<OfferItem>()
        val resource = context?.resources

        // Every offerwall row shares this one description.
        val creditsDescription = resource?.getString(R.string.credits_title_with_range_offerwalls) ?: "Earn up to 20M by just completing a offer"
        val session = AdsBootstrap.settings

        // If the registry or its network list is null, no offerwall rows are added. A network type
        // with no matching branch is silently skipped, because the when has no else.
        instance?.networks?.forEach { network ->
            when (network) {
                is TapJoyNetwork -> {
                    if (session?.isTapJoyEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.tap_joy_offer_title)
                                ?: "TapJoy offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(0)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(0)
                                ?: "#123132", OfferProvider.TAP_JOY, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
                is FyberNetwork -> {
                    if (session?.isFyberEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.offerwall_title_fyber) ?: "Fyber offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(1)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(1)
                                ?: "#123132", OfferProvider.FYBER, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
                is AdGemNetwork -> {
                    if (session?.isAdGemEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.offerwall_title_adgem) ?: "AdGem offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(2)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(2)
                                ?: "#123132", OfferProvider.AD_GEM, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
                is AyetNetwork -> {
                    if (session?.isAyetEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.offerwall_title_ayet) ?: "Ayet offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(3)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(3)
                                ?: "#123132", OfferProvider.AYET, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
                is OfferToroNetwork -> {
                    if (session?.isOfferToroEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.offerwall_title_offertoro)
                                ?: "OfferToro offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(4)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(4)
                                ?: "#123132", OfferProvider.OFFERTORO, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
                is Logger2 -> {
                    if (session?.isIronSourceEnabled() == true) {
                        selectedOfferwalls.add(OfferItem(resource?.getString(R.string.offerwall_title_ironsource)
                                ?: "IronSource offers", creditsDescription, "20k - 20M", AdsBootstrap.settings?.getOfferwallBackgroundColor()
                                ?: "#123123", StickyHeaderUtils.getCreditsTextColor(0)
                                ?: "#123132", StickyHeaderUtils.getCreditsBackgroundColor(0)
                                ?: "#123132", OfferProvider.IRON_SOURCE, icon = R.drawable.ic_offerwall, iconColor = R.color.offerwall_icon_color))
                    }
                }
            }
        }

        // Offerwalls are appended after whatever is already in the list, so their position depends
        // on the call order in init.
        if (selectedOfferwalls.isNotEmpty()) {
            offersList.addAll(selectedOfferwalls)
        }
    }

    /**
     * Looks up four fixed keys and appends them in this code's order, not the map's order. A
     * missing key, or a null map, simply adds no row for that provider.
     */
    private fun setupSurveys() {
        val resource = context?.resources
        val surveysMap = AdsBootstrap.surveys

        // A survey's own description always wins. The choice made here applies only to surveys
        // whose description is null, and it depends on whether ad initialisation has started.
        val surveyCreditsDescription = if (AdsBootstrap.initStarted) {
            resource?.getString(R.string.credits_title_with_range) ?: "Earn more coins with completing surveys"
        } else {
            resource?.getString(R.string.credits_title_with_range_no_pre_load) ?: "Earn more coins with completing surveys"
        }

        surveysMap?.get("cpxResearch")?.let {
            offersList.add(OfferItem(it.title, it.description
                    ?: surveyCreditsDescription, it.credits, it.backgroundColor, it.creditsTextColor, it.creditsBackgroundColor, OfferProvider.CPX_RESEARCH))
        }

        surveysMap?.get("pollfish")?.let {
            offersList.add(OfferItem(it.title, it.description
                    ?: surveyCreditsDescription, it.credits, it.backgroundColor, it.creditsTextColor, it.creditsBackgroundColor, OfferProvider.POLLFISH))
        }

        surveysMap?.get("theoremreach")?.let {
            offersList.add(OfferItem(it.title, it.description
                    ?: surveyCreditsDescription, it.credits, it.backgroundColor, it.creditsTextColor, it.creditsBackgroundColor, OfferProvider.THEOREM_REACH))
        }

        surveysMap?.get("bitLabs")?.let {
            offersList.add(OfferItem(it.title, it.description
                    ?: surveyCreditsDescription, it.credits, it.backgroundColor, it.creditsTextColor, it.creditsBackgroundColor, OfferProvider.BIT_LABS))
        }
    }

    /**
     * The count equals the list size, and the list never changes after construction.
     */
    override fun getItemCount() = offersList.size

    /**
     * Only two values come back: 0 for an OfferHeaderItem and 1 for anything else. For example, an
     * offerwall OfferItem yields 1.
     */
    override fun getItemViewType(pos: Int): Int {
        val item = offersList[pos]
        return when (item) {
            is OfferHeaderItem -> 0
            else -> 1
        }
    }

    /**
     * The whole item and its position go to the holder. Each holder decides for itself whether
     * that item's type is one it can render.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<OfferListItem>, position: Int) {
        val item = offersList[position]
        holder.bind(item, position)
    }

    /**
     * The layout is inflated without attaching it to the parent. RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OfferListItem> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Type 0 becomes the header cell and type 1 the option row. Any other value falls to the
        // intro row.
        val viewHolder: BaseViewHolder<OfferListItem> = when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<OfferOptionHeaderImageCellBinding>(layoutInflater, R.layout.offer_option_header_image_cell, parent, false)
                OfferHeaderImageHolder(binding, hexColorOptionText)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<OfferOptionViewBinding>(layoutInflater, R.layout.offer_option_view, parent, false)
                OfferOptionViewHolder(binding, listener, hexColorSurveyOptionBackground, hexColorOfferwallOptionBackground, hexColorOptionText)
            }
            else -> {
                val binding = DataBindingUtil.inflate<OfferOptionIntroViewBinding>(layoutInflater, R.layout.offer_option_intro_view, parent, false)
                OfferOptionIntroViewHolder(binding, listener, hexColorSurveyOptionBackground, hexColorOfferwallOptionBackground, hexColorOptionText)
            }
        }
        return viewHolder
    }

    /**
     * Renders one offer as a radio-style option. Every colour string it reads must be a form
     * Color.parseColor accepts, or bind throws IllegalArgumentException.
     */
    class OfferOptionViewHolder(private val binding: OfferOptionViewBinding, private val listener: OfferListener, private val hexColorSurveyOptionBackground: String? = null, private val hexColorOfferwallOptionBackground: String? = null, private val hexColorOptionText: String? = null) : BaseViewHolder<OfferListItem>(binding) {
        override fun bind(data: OfferListItem, position: Int) {
            // Data that is not an OfferItem leaves the recycled view exactly as it was.
            if (data is OfferItem) {
                binding.title.text = data.title
                binding.desc.text = data.description
                binding.creditsTextView.text = data.credits

                binding.creditsTextView.setTextColor(Color.parseColor(data.creditsTextColor))

                binding.creditsTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.creditsBackgroundColor));

                // Both branches set the title colour, description colour and radio icon. This
                // keeps a recycled view from showing the previous item's selection state.
                if (data.isSelected) {
                    binding.title.setTextColor(Color.parseColor(AdsBootstrap.settings?.getSelectedTitleColor()))
                    binding.desc.setTextColor(Color.parseColor(AdsBootstrap.settings?.getSelectedDescriptionColor()))
                    binding.optionImageView.setImageResource(R.drawable.ic_radio_button_checked)

                } else {
                    binding.title.setTextColor(Color.parseColor(AdsBootstrap.settings?.getTitleColor()))
                    binding.desc.setTextColor(Color.parseColor(AdsBootstrap.settings?.getDescriptionColor()))
                    binding.optionImageView.setImageResource(R.drawable.ic_radio_button_unchecked)
                }

                // The row background is tinted per item. This lets surveys and offerwalls carry
                // different colours from their OfferItem.
                binding.backgroundConstraintLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.backgroundColor))

                // A new listener is created on each bind. It captures this holder and the current
                // data.
                binding.root.setOnClickListener(OfferOptionClickListener(this, data))
            }
        }

        companion object {
            /**
             * Two 90 ms steps, shrinking to 0.9 and then back to 1, so the listener fires about
             * 180 ms after the start. The data must be an OfferItem, because the cast throws
             * otherwise.
             */
            fun startClickAnimation(view: View, holder: OfferOptionViewHolder, data: OfferListItem) {
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(90).withEndAction {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(90).withEndAction {
                        holder.listener.onOfferClicked(data as OfferItem)
                    }
                }
            }
        }
    }

    /**
     * Renders a compact row with an icon, a title and credits. The icon comes from the OfferItem's
     * icon resource id.
     */
    class OfferOptionIntroViewHolder(private val binding: OfferOptionIntroViewBinding, private val listener: OfferListener, private val hexColorSurveyOptionBackground: String? = null, private val hexColorOfferwallOptionBackground: String? = null, private val hexColorOptionText: String? = null) : BaseViewHolder<OfferListItem>(binding) {
        override fun bind(data: OfferListItem, position: Int) {
            if (data is OfferItem) {
                binding.optionImageView.setImageResource(data.icon)

                binding.title.text = data.title
                binding.creditsTextView.text = data.credits

                // A new listener is created on each bind. It captures this holder and the current
                // data.
                binding.root.setOnClickListener(OfferIntroClickListener(this, data))
            }
        }

        companion object {
            /**
             * This is the second half of the click effect: it restores full scale, then notifies
             * the listener.
             */
            fun startScaleUpAnimation(view: View, holder: OfferOptionIntroViewHolder, data: OfferListItem) {
                view.animate().scaleX(1f).scaleY(1f).setDuration(90).withEndAction {
                    notifyOfferClicked(holder, data)
                }
            }

            /**
             * Begins the click effect by shrinking to 0.9 over 90 ms, then chains into
             * startScaleUpAnimation. The listener therefore fires after about 180 ms.
             */
            fun startScaleDownAnimation(view: View, holder: OfferOptionIntroViewHolder, data: OfferListItem) {
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(90).withEndAction {
                    startScaleUpAnimation(view, holder, data)
                }
            }

            /**
             * Throws ClassCastException if the data is not an OfferItem.
             */
            private fun notifyOfferClicked(holder: OfferOptionIntroViewHolder, data: OfferListItem) {
                holder.listener.onOfferClicked(data as OfferItem)
            }
        }
    }

    /**
     * Shows the header cell for OfferHeaderItem rows.
     */
    class OfferHeaderImageHolder(private val binding: OfferOptionHeaderImageCellBinding, private val hexColorOptionText: String? = null) : BaseViewHolder<OfferListItem>(binding) {
        override fun bind(data: OfferListItem, position: Int) {
            if (data is OfferHeaderItem) {
                // Passing resource id 0 clears the image, and the two texts are nulled. The header
                // therefore appears empty instead of keeping a recycled view's content.
                binding.rewardsImage.setImageResource(0)
                binding.titleTextView.text = null
                binding.descTextView.text = null

                // The text colour changes only when a non-empty hex string was supplied. Otherwise
                // the views keep whatever colour they already had.
                if (!hexColorOptionText.isNullOrEmpty()) {
                    binding.titleTextView.setTextColor(Color.parseColor(hexColorOptionText))
                    binding.descTextView.setTextColor(Color.parseColor(hexColorOptionText))
                }
            }
        }
    }
}

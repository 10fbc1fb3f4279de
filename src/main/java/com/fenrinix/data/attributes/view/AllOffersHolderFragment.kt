/*
 * Shows one list of offers fetched through AttributesViewModel. Intro offers, when requested, come
 * first and the offer wall follows. Each reply refills only its own list, and both lists are
 * joined again on every update, so a later reply does not erase the other part. A tapped offer is
 * started on the server before the link it answers is opened. The view model is shared through the
 * activity, and the user id comes from AdsBootstrap.
 */
package com.fenrinix.data.attributes.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.models.Offer
import app.ads.AdsBootstrap
import app.result.Result
import com.fenrinix.data.R
import com.fenrinix.data.attributes.viewModel.AttributesViewModel

/**
 * The offers screen: the intro offer (when asked for) above the user's offer wall, both from the
 * monetization API. The host sets the options before the fragment is attached.
 */
class AllOffersHolderFragment : Fragment() {

    /** Drawable resource for the screen's background; 0 keeps the layout's own. */
    var withBackgroundDrawable: Int = 0

    /** Whether the intro offer is requested and shown first. */
    var shouldMakeGetIntroOffer: Boolean = false

    /**
     * Kept apart so each reply replaces only its own part; showOffers joins them with the intro
     * part first.
     */
    private val introOffers = ArrayList<Offer>()
    private val wallOffers = ArrayList<Offer>()
    /**
     * Every row tap is routed to startOffer with that row's offer.
     */
    private val adapter = OffersAdapter { offer -> startOffer(offer) }
    private lateinit var emptyView: TextView
    private lateinit var viewModel: AttributesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.all_offers_holder_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (withBackgroundDrawable != 0) {
            view.setBackgroundResource(withBackgroundDrawable)
        }
        emptyView = view.findViewById(R.id.offersEmptyTextView)
        val list = view.findViewById<RecyclerView>(R.id.offersRecyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // The provider is scoped to the activity, so this fragment gets the activity's instance of
        // the view model rather than one of its own.
        viewModel = ViewModelProvider(requireActivity())[AttributesViewModel::class.java]
        val appName = requireContext().packageName
        val userId = AdsBootstrap.userId
        // The flag is read only here, once the view is created. Setting it later has no effect
        // until the view is created again.
        if (shouldMakeGetIntroOffer) {
            viewModel.getIntroOfferNewStyle(appName, userId).observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    introOffers.clear()
                    // The offered app, when present, leads the intro part, followed by its
                    // section's offers. A null app or section adds nothing.
                    result.data.app?.let { introOffers.add(it) }
                    result.data.offersSection?.offers?.let { introOffers.addAll(it) }
                    showOffers()
                }
            }
        }
        viewModel.getOfferwallNewStyle(appName, userId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    wallOffers.clear()
                    wallOffers.addAll(result.data)
                    showOffers()
                }
                is Result.Error -> {
                    // A failed wall call shows the server's message, or the default empty text
                    // when the message is null. The list is left as it was.
                    emptyView.text = result.error.message ?: getString(R.string.offers_empty)
                    emptyView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showOffers() {
        // The whole list is rebuilt on each call. For example, 1 intro app plus 2 section offers
        // and 5 wall offers give 8 rows, with the intro offers first.
        adapter.offers = introOffers + wallOffers
        adapter.notifyDataSetChanged()
        // Restores the default text, which an earlier error may have replaced.
        emptyView.setText(R.string.offers_empty)
        emptyView.visibility = if (adapter.offers.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A tapped offer is started on the server, then the link it answers opens in the browser. */
    private fun startOffer(offer: Offer) {
        // A tap on an offer without a link does nothing.
        val url = offer.link ?: return
        // Nothing opens if the call fails or the reply has no URL, because startOffer posts only
        // successful replies.
        viewModel.startOffer(AdsBootstrap.userId, requireContext().packageName, url).observe(viewLifecycleOwner) { reply ->
            reply.url?.let { link ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    /** One row per offer: its title, description and credits. */
    private class OffersAdapter(private val onOfferClicked: (Offer) -> Unit) : RecyclerView.Adapter<OffersAdapter.Holder>() {
        /**
         * Replaced as a whole by showOffers, which then calls notifyDataSetChanged.
         */
        var offers: List<Offer> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.offerTitleTextView)
            val desc: TextView = view.findViewById(R.id.offerDescTextView)
            val credits: TextView = view.findViewById(R.id.offerCreditsTextView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.offer_list_row, parent, false))

        override fun getItemCount() = offers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val offer = offers[position]
            holder.title.text = offer.title
            holder.desc.text = offer.description
            holder.credits.text = offer.credits
            // The listener is set again on every bind, so a recycled row reports the offer it now
            // shows.
            holder.itemView.setOnClickListener { onOfferClicked(offer) }
        }
    }
}

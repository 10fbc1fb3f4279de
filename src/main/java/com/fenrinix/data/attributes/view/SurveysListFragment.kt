/*
 * Shows the surveys screen as a two-column grid of provider cards backed by SurveysListAdapter,
 * and routes a tapped card to the matching survey provider. The fragment adds itself to
 * PollfishListenerImpl.listeners when its view is created and removes itself in onDestroy.
 * onSurveyOptionAvailable and onSurveyOptionUnavailable forward to the current adapter's add and
 * remove. The adapter is rebuilt from surveysOptionsMap on every onStart, so the map must be set
 * before the fragment starts. Taps are blocked with an alert while a VPN transport is active,
 * unless AdsBootstrap.loggingEnabled is set.
 */
package com.fenrinix.data.attributes.view

import app.ads.AdsBootstrap
import app.ads.PollfishListenerImpl
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrinix.data.R
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import com.fenrinix.data.base.view.BaseViewModelFragment
import com.fenrinix.data.databinding.SurveysListFragmentBinding
import helpers.VpnCheckHelper
import listeners.SurveyClickListener
import models.SurveyOption
import models.SurveyProvider
import survey.PollfishSurveyManager

class SurveysListFragment :
    BaseViewModelFragment<AttributesViewModel, SurveysListFragmentBinding>(),
    SurveyClickListener {
    /**
     * Keyed by provider name; the adapter looks up pollfish, theoremreach and bitLabs. It is read
     * only in onStart.
     */
    var surveysOptionsMap: Map<String, SurveyOption>? = null
    /**
     * Background color string, parsed by Color.parseColor in onViewCreated, which throws on a
     * format it does not accept.
     */
    var hexColor: String? = null

    private fun showSurveyDescIfNeeded() {
        // PollfishListenerImpl.initialized is a shared flag, so the start dialog is shown once
        // while that flag stays true, not once per fragment instance.
        if (PollfishListenerImpl.initialized) return
        PollfishListenerImpl.initialized = true
        val transaction = fragmentManager?.beginTransaction()
        // An existing dialog with the same tag is removed in the same transaction so two do not
        // stack.
        val prev = fragmentManager?.findFragmentByTag("SurveyStartFragment")
        if (prev != null)
            transaction?.remove(prev)
        transaction?.addToBackStack(null)
        // Create and show the dialog.
        val newFragment = SurveyStartFragment()
        //Hide cancel option for surveys
        newFragment.setShouldHideCancelOption(true)
        newFragment.setListener(SurveyStartCallbacks())
        // show commits the transaction. Exceptions from it are caught and ignored, and the flag
        // set above stays true.
        try {
            if (transaction != null) {
                newFragment.show(transaction, "SurveyStartFragment")
            }
        } catch (_: Exception) {
        }
    }

    override fun getViewModelClass(): Class<AttributesViewModel> =
        AttributesViewModel::class.java

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): SurveysListFragmentBinding =
        SurveysListFragmentBinding.inflate(inflater, container, false)

    override fun onButtonClick(surveyOption: SurveyOption) {
        context?.let { c ->
            if (AdsBootstrap.loggingEnabled)
                openSurveyOption(surveyOption)
            else {
                val cm =
                    c.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var isVpnEnabled = false
                // Any network whose capabilities include a VPN transport counts; the loop stops at
                // the first one found.
                val networks = cm.allNetworks
                for (n in networks) {
                    val nc = cm.getNetworkCapabilities(n)
                    if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            isVpnEnabled = true
                            break
                    }
                }
                // If a VPN is active, the survey is not opened and a neutral alert with the
                // turn_off_vpn string is shown instead.
                if (isVpnEnabled) {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(c)
                    val b = Bundle()
                    b.putString("packageName", AdsBootstrap.packageName)
                    mFirebaseAnalytics.a(b, "vpn_block_dialog")
                    showNeutralAlertDialog(getString(R.string.turn_off_vpn))
                } else
                    openSurveyOption(surveyOption)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in onViewCreated so the shared listener collection does not keep a
        // reference to this destroyed fragment.
        PollfishListenerImpl.listeners.run { if (contains(this@SurveysListFragment)) remove(this@SurveysListFragment) }
    }

    override fun onStart() {
        super.onStart()
        // initStarted picks the rewards banner drawable, matching the choice the adapter makes for
        // its icons.
        if (AdsBootstrap.initStarted)
            binding.rewardsImage.setImageResource(R.drawable.rectangle_1)
        else
            binding.rewardsImage.setImageResource(R.drawable.rectangle)
        binding.surveysRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // A new adapter is built on each start, so rows added earlier through
        // onSurveyOptionAvailable are discarded and the list restarts from surveysOptionsMap.
        binding.surveysRecyclerView.adapter = SurveysListAdapter(this, surveysOptionsMap)
    }

    /**
     * The cast yields null and nothing happens when no SurveysListAdapter is attached, for example
     * before the first onStart.
     */
    fun onSurveyOptionAvailable(surveyOption: SurveyOption) {
        (binding.surveysRecyclerView.adapter as? SurveysListAdapter)?.addOption(surveyOption)
    }

    fun onSurveyOptionUnavailable(surveyOption: SurveyOption) {
        (binding.surveysRecyclerView.adapter as? SurveysListAdapter)?.removeOption(surveyOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before showSurveyDescIfNeeded and is undone in onDestroy.
        PollfishListenerImpl.listeners.add(this)
        showSurveyDescIfNeeded()
        hexColor?.let {
            val color = Color.parseColor(it)
            binding.rootView.setBackgroundColor(color)
        }
    }

    fun openSurveyOption(surveyOption: SurveyOption) {
        // Each provider opens differently. Pollfish uses its manager only when an instance exists,
        // TheoremReach goes through the calls below, and BitLabs needs a context for
        // VpnCheckHelper. Any other provider does nothing.
        when (surveyOption.surveyProvider) {
            SurveyProvider.POLLFISH -> {
                try {
                    PollfishSurveyManager.instance?.run {
                        PollfishSurveyManager.open(this)
                    }
                } catch (e: IllegalArgumentException) {
                    Log.e("Pollfish", e.message!!)
                }
            }

            SurveyProvider.THEOREM_REACH -> {
                val theoremReach = theoremreach.com.theoremreach.b.c()
                theoremReach.k()
            }

            SurveyProvider.BIT_LABS -> {
                context?.let { c ->
                    VpnCheckHelper.start(c)
                }
            }

            else -> {
            }
        }
    }

    companion object {
    }

}

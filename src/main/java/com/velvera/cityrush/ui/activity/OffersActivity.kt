/*
 * Hosts the offers screen by putting one AllOffersHolderFragment, with a dark red gradient
 * background and its intro-offer flag set, into frame_container once initUi has set up insets,
 * toolbar and title.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityOffersBinding
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.applyInsetsPadding
import com.fenrinix.data.attributes.view.AllOffersHolderFragment

class OffersActivity : NavigationActivity() {

    private lateinit var mBinding: ActivityOffersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun initOffersModule() {
        val holderFrag = AllOffersHolderFragment()
        holderFrag.withBackgroundDrawable = R.drawable.bg_gradient_red_dark
        holderFrag.shouldMakeGetIntroOffer = true

        loadFragment(holderFrag)
    }

    private fun initView() {
        initOffersModule()
    }

    private fun loadFragment(fragment: Fragment) {
        val tx = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container, so loading again swaps it instead
        // of stacking.
        tx.replace(R.id.frame_container, fragment)
        // Commits even after the activity state has been saved instead of throwing, though such a
        // transaction can be lost on restore.
        tx.commitAllowingStateLoss()
    }

    override fun initUi() {
        mBinding.layoutContainer.applyInsetsPadding(true, isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.offers))
        initView()
    }
}

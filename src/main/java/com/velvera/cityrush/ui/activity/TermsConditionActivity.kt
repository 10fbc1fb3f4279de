package com.velvera.cityrush.ui.activity

import com.velvera.cityrush.R
import com.velvera.cityrush.network.api.APis

/**
 * The terms document, shown the way the privacy policy is.
 */
class TermsConditionActivity : PrivacyPolicyActivity() {
    override val documentUrl: String
        get() = System.getProperty("cityrush.terms.url", APis.GET_TERMS_CONDITIONS)!!
    override val documentTitle = R.string.terms_and_conditions
}

/*
 * Downloads a remote PDF and shows it in a pager, with address and title in overridable properties
 * so subclasses can show another document the same way. initUi shows progress and starts the
 * download, and RemotePDFViewPager reports back through the DownloadListener callbacks. On success
 * a PDFPagerAdapter opens the file and the pager fills layoutContent; on failure an error text is
 * shown.
 */
package com.velvera.cityrush.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityTermsConditionBinding
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.applyInsetsPadding
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import pdf.RemoteFileLoader

open class PrivacyPolicyActivity : NavigationActivity(), RemoteFileLoader.DownloadListener {

    /** The document this screen shows, and its title. */
    protected open val documentUrl: String
        get() = System.getProperty("cityrush.privacy.url", "https://app-docs.example/privacy-policy.pdf")!!
    protected open val documentTitle = R.string.privacy_policy

    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null
    private lateinit var mBinding: ActivityTermsConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTermsConditionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(){
        showProgressBar()
        val url = documentUrl
        remotePDFViewPager = RemotePDFViewPager(this, url, this)
        remotePDFViewPager?.setBackgroundColor(0)
    }

    private fun setUpViews() {
        hideProgressBar()
        // Old children are removed first so a repeated success leaves one pager.
        mBinding.layoutContent.removeAllViews()
        mBinding.layoutContent.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initUi() {
        mBinding.layoutContainer.applyInsetsPadding(true, isLandscapeMode())
        setToolbar(true)
        setTitle(getString(documentTitle))
        loadWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // adapter stays null until a download succeeds, so nothing is closed after a failed or
        // unfinished load.
        adapter?.close()
    }

    override fun onSuccess(url: String, filename: String) {
        // The file name is the text after the last '/', so "a/b/policy.pdf" gives "policy.pdf";
        // with no '/', lastIndexOf is -1 and the whole url is used. The filename argument is not
        // read.
        adapter = PDFPagerAdapter(this, url.substring(url.lastIndexOf('/') + 1))
        remotePDFViewPager?.adapter = adapter
        setUpViews()
    }

    override fun onFailure(e: Exception?) {
        hideProgressBar()
        showErrorText(getString(R.string.pdf_error))
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }
}

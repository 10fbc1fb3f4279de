/*
 * Configures a footer view from a FooterUIModel at construction and relays its taps to optional
 * URL and navigation presenters. The init block registers itself with the fragment and sets
 * visibility, height, text and colour. It then launches coroutines on the main dispatcher to load
 * up to two icons through the image cache. Enabling a navigation direction also forces the footer
 * visible.
 */
package footer

import app.media.ImageCache
import app.media.Result
import com.google.gson.internal.c
import com.draratix.android.sdk.footer.FooterContract
import com.draratix.android.sdk.footer.FooterFragment
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class FooterPresenter(
    private val urlPresenter: FooterContract.URLPresenter?,
    private val navigationPresenter: FooterContract.NavigationPresenter?,
    footerUIModel: FooterUIModel,
    fragment: FooterFragment,
    navigationEnabled: Boolean,
    private val imageCacheManager: ImageCache
) : FooterContract.Presenter, CoroutineScope {

    private val job = Job()

    /**
     * The fragment is also the contract view, so coroutine callbacks reach the same object the
     * init block configured.
     */
    private val view: FooterContract.View = fragment

    /**
     * The main dispatcher lets icon callbacks touch the view on the UI thread, and sharing job
     * gives every launched load one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        fragment.setPresenter(this)

        val text = footerUIModel.title
        val hideText = footerUIModel.ignoreText
        val stickyHeader = footerUIModel.image1
        val footerSpec = footerUIModel.image2
        // Reads as (not hidden and non-blank text) or first image present. For example, title "  "
        // with image1 null gives false, and ignoreText true with image1 set gives true. A second
        // image alone never makes the footer visible.
        val hasContent =
            !hideText && !text?.trim().isNullOrEmpty() || stickyHeader != null
        fragment.setVisible(hasContent)
        fragment.setMinimumHeight(footerUIModel.minHeight)
        fragment.enableNavigation(navigationEnabled)

        if (text?.trim()?.isNotEmpty() == true) {
            fragment.setText(text)
        }

        val backgroundColor = footerUIModel.backgroundColor
        if (backgroundColor != null) {
            fragment.setBackgroundColor(c.b(backgroundColor))
        }

        if (stickyHeader != null) {
            // Zero or negative sizes skip the fetch, so no icon is set and nothing is logged.
            if (stickyHeader.width > 0 && stickyHeader.height > 0) {
                launch {
                    val result = imageCacheManager.retrieveBitmap(stickyHeader.url)
                    // Any result other than Success is logged and leaves the first icon unset.
                    when (result) {
                        is Result.Success -> {
                            view.setIcon1(
                                result.value,
                                stickyHeader.width,
                                stickyHeader.height,
                                stickyHeader.link
                            )
                        }
                        else -> DraraTixLog.e("Unable to load footer icon1.")
                    }
                }
            }
        }
        if (footerSpec != null) {
            if (footerSpec.width > 0 && footerSpec.height > 0) {
                launch {
                    val result = imageCacheManager.retrieveBitmap(footerSpec.url)
                    // The view may be gone by the time the icon has loaded.
                    if (view.isContextInvalid()) {
                        return@launch
                    }
                    when (result) {
                        is Result.Success -> {
                            view.setIcon2(
                                result.value,
                                footerSpec.width,
                                footerSpec.height,
                                footerSpec.link
                            )
                        }
                        else -> DraraTixLog.e("Unable to load footer icon2.")
                    }
                }
            }
        }
    }

    /**
     * Taps are forwarded only when a navigation presenter was supplied; otherwise they are
     * dropped.
     */
    override fun didTapBack() {
        navigationPresenter?.didTapBack()
    }

    override fun didTapForward() {
        navigationPresenter?.didTapForward()
    }

    override fun didTapURL(url: String) {
        urlPresenter?.didTapURL(url)
    }

    /**
     * Turning a direction on also shows the footer, but turning it off only disables that button
     * and never hides the footer.
     */
    override fun enableBackwardNavigation(visible: Boolean) {
        if (visible) {
            view.setVisible(visible)
        }
        view.enableBackNavigation(visible)
    }

    override fun enableForwardNavigation(visible: Boolean) {
        if (visible) {
            view.setVisible(visible)
        }
        view.enableForwardNavigation(visible)
    }

    override fun setVisible(visible: Boolean) {
        view.setVisible(visible)
    }
}

/*
 * Drives a header view from a fixed WebTrafficHeader model and forwards header button clicks to a
 * navigation presenter. Construction wires the view to this presenter and applies the background,
 * minimum height and, if requested, the close button. After that, callers switch the header
 * between initial, countdown, spinner, next and finish states. Each state method first hides the
 * controls it does not use and then shows its own, so the view holds one action control at a time.
 * Colour strings from the model pass through b() before reaching the view.
 */
package app.draratix.header

import com.google.gson.internal.b
import com.draratix.android.sdk.header.WebTrafficHeaderFragment
import com.draratix.android.sdk.utility.DraraTixLog

import java.util.UnknownFormatConversionException

/**
 * The view argument must be a WebTrafficHeaderFragment, but it is stored as WebTrafficHeaderView,
 * so the fragment has to implement that interface.
 */
internal class WebTrafficHeaderPresenterImpl(
        initialUIModel: WebTrafficHeader,
        view: WebTrafficHeaderFragment,
        closeButtonVisible: Boolean,
        val navigationPresenter: NavigationPresenter
) : WebTrafficHeaderPresenter {
    private val headerModel = initialUIModel
    val view: WebTrafficHeaderView = view

    init {
        // The back-reference is set first, so any click from the view after this point reaches
        // this presenter.
        view.presenter = this
        if (closeButtonVisible) {
            // The close button is shown only when the flag is set. showInitialState shows it in
            // every case, and showFinishState hides it.
            view.showCloseButton(initialUIModel.closeButtonColor.b())
        }
        initialUIModel
                .bgColor
                .b()
                .let { backgroundColor ->
                    view.setBackgroundColor(backgroundColor)
                }
        view.setMinHeight(initialUIModel.minimumHeaderHeight)
    }

    override fun onNextClicked() {
        navigationPresenter.onNextClicked()
    }

    override fun onCloseClicked() {
        navigationPresenter.onCloseClicked()
    }

    override fun onFinishClicked() {
        navigationPresenter.onFinishClicked()
    }

    override fun showNextState() {
        view.hideCountDown()
        view.hideFinishButton()
        view.hideProgressSpinner()
        view.showNextButton(
            headerModel.nextButtonText,
            headerModel.nextButtonColor.b(),
            headerModel.chevronColor.b(),
            headerModel.nextButtonMinHeight,
            headerModel.nextButtonMinWidth
        )
    }

    override fun showProgressSpinner() {
        view.hideCountDown()
        view.hideFinishButton()
        view.hideNextButton()

        // With a spinnerColor, the tinted overload is called. If spinnerColor is null, or b()
        // yields null, the untinted overload is called.
        headerModel.spinnerColor?.b()?.let { tintColor ->
            view.showProgressSpinner(tintColor)
        } ?: view.showProgressSpinner()
    }

    /**
     * Sets both the indicator count and the title text. Because showInitialState clears the title,
     * this call restores it.
     */
    override fun setPageCount(pageCount: Int) {
        val pageIndicatorColor = headerModel.pageIndicatorColor.b()
        view.setPageCount(pageCount, pageIndicatorColor)
        view.setTitleText(headerModel.titleText)
    }

    /**
     * Marks a page using the selected colour. The base colour comes from setPageCount.
     */
    override fun updatePageCountState(pageCount: Int) {
        val pageIndicatorSelectedColor = headerModel.pageIndicatorSelectedColor.b()
        view.setPageCountState(pageCount, pageIndicatorSelectedColor)
    }

    override fun showFinishState() {
        view.hideCloseButton()
        view.hideCountDown()
        view.hideNextButton()
        view.hideProgressSpinner()
        view.showFinishButton(
            headerModel.finishButtonText,
            headerModel.finishButtonColor.b(),
            headerModel.chevronColor.b(),
            headerModel.finishButtonMinHeight,
            headerModel.finishButtonMinWidth
        )
    }

    /**
     * Despite its name, this hides all four action controls: countdown, next button, spinner and
     * finish button.
     */
    override fun hideFinishButton() {
        view.hideCountDown()
        view.hideNextButton()
        view.hideProgressSpinner()
        view.hideFinishButton()
    }

    override fun setCountDownText(time: String) {
        view.hideFinishButton()
        view.hideNextButton()
        view.hideProgressSpinner()

        // String.format puts the time into the model's template. With the default template and
        // "0:05", the result is the font markup around <b>0:05</b>. Only
        // UnknownFormatConversionException is caught, and in that case the raw time string is
        // shown.
        val formattedTime = try {
            String.format(headerModel.countDownText, time)
        } catch (e: UnknownFormatConversionException) {
            DraraTixLog.e("UnknownFormatConversionException formatting time.  Using default time format.")
            time
        }
        view.setCountDown(formattedTime)
    }

    override fun showInitialState() {
        view.hideCountDown()
        view.hideFinishButton()
        view.hideNextButton()
        // The empty title plus the hidden page count give the blank starting header.
        view.setTitleText("")
        view.hidePageCount()
        view.hideProgressSpinner()
        view.showCloseButton(headerModel.closeButtonColor.b())
    }
}

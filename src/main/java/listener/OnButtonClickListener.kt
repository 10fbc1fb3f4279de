package listener

/**
 * Reports which button of a withdraw-library dialog was used ("Close", "Share", ...).
 */
interface OnButtonClickListener {
    fun onButtonClick(action: String)
}

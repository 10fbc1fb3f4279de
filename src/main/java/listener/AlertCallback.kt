package listener

/**
 * Answer of an alert dialog: true for the positive button, false for the negative or close button.
 */
interface AlertCallback {
    fun onButtonClick(isPositiveButton: Boolean)
}

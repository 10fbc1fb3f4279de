package listeners

/**
 * Receives the action a dialog reports before it closes; the game menu passes the text of the
 * button that was pressed as the first argument.
 */
interface DialogActionListener {
    fun onAction(vararg args: Any?)
}

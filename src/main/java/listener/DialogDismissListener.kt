package listener

/**
 * Type of BaseDialog.dialogDismissListener. That property never stores a listener, so nothing
 * calls into it.
 */
interface DialogDismissListener

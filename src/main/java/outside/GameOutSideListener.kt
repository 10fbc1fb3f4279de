package outside

import app.callback.CostDialogListener

/**
 * The game map's name for the listener that shows the street cost popup.
 */
typealias GameOutSideListener = CostDialogListener

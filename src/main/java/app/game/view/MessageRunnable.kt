package app.game.view

/**
 * Shows a short message over the map (the toast of ToastRunnable).
 */
typealias MessageRunnable = ToastRunnable

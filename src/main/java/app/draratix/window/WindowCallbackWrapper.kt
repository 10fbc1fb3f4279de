/*
 * Wraps an existing Window.Callback and forwards every callback to it unchanged. The one addition
 * is in dispatchTouchEvent: on a touch-down it first calls onUserInteraction on the given
 * activity. All return values come from the wrapped callback, so the wrapper never consumes or
 * changes an event on its own. Installing it in place of a window's callback leaves that window's
 * behaviour as before and adds the interaction notice.
 */
package app.draratix.window

import android.annotation.TargetApi
import android.app.Activity
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import androidx.fragment.app.FragmentActivity

/**
 * Delegating adapter: every override except dispatchTouchEvent is a direct pass-through.
 */
internal class WindowCallbackWrapper(private val wrapped: Window.Callback, activity: FragmentActivity?) :
    Window.Callback {
    /**
     * Stored as a plain Activity, because only onUserInteraction is used. When it is null, touches
     * are still forwarded but no interaction is reported.
     */
    private val activity: Activity? = activity

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return wrapped.dispatchGenericMotionEvent(event)
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return wrapped.onMenuItemSelected(featureId, item)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return wrapped.dispatchKeyEvent(event)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return wrapped.onCreatePanelView(featureId)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
        wrapped.onWindowAttributesChanged(attrs)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        return wrapped.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        return wrapped.dispatchTrackballEvent(event)
    }

    /**
     * These overloads exist on Window.Callback from API 23, so the annotation marks them as
     * targeting that level.
     */
    @TargetApi(23)
    override fun onSearchRequested(searchEvent: SearchEvent): Boolean {
        return wrapped.onSearchRequested(searchEvent)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return wrapped.onMenuOpened(featureId, menu)
    }

    override fun onContentChanged() {
        wrapped.onContentChanged()
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return wrapped.dispatchPopulateAccessibilityEvent(event)
    }

    override fun onSearchRequested(): Boolean {
        return wrapped.onSearchRequested()
    }

    override fun onActionModeFinished(mode: ActionMode) {
        wrapped.onActionModeFinished(mode)
    }

    override fun onDetachedFromWindow() {
        wrapped.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checking only ACTION_DOWN reports one interaction per gesture, not one per move or up
        // event. The report comes before forwarding, so the activity hears of the touch before the
        // wrapped callback handles it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity?.onUserInteraction()
        }

        return wrapped.dispatchTouchEvent(event)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return wrapped.onPreparePanel(featureId, view, menu)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        wrapped.onWindowFocusChanged(hasFocus)
    }

    /**
     * Forwards the typed overload as-is, so the wrapped callback decides which action mode, if
     * any, is returned.
     */
    @TargetApi(23)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        return wrapped.onWindowStartingActionMode(callback, type)
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return wrapped.onCreatePanelMenu(featureId, menu)
    }

    override fun onAttachedToWindow() {
        wrapped.onAttachedToWindow()
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        wrapped.onPanelClosed(featureId, menu)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? {
        return wrapped.onWindowStartingActionMode(callback)
    }

    override fun onActionModeStarted(mode: ActionMode) {
        wrapped.onActionModeStarted(mode)
    }
}

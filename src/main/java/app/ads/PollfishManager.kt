/*
 * Turns survey SDK events into callbacks for the registered PollfishListener objects. On received,
 * not-available, not-eligible and completed events, it reads whether the current SurveyController
 * session state is enabled and broadcasts that through dispatchVisibility. A missing controller or
 * an IllegalArgumentException counts as not enabled. Closing forwards onClosed, while opening and
 * user rejection are ignored.
 */
package app.ads

import android.util.Log
import survey2.SurveyController
import survey3.SurveyClosedListener
import survey3.SurveyCompletedListener
import survey3.SurveyInfo
import survey3.SurveyNotAvailableListener
import survey3.SurveyOpenedListener
import survey3.SurveyReceivedListener
import survey3.UserNotEligibleListener
import survey3.UserRejectedSurveyListener

object PollfishManager : SurveyReceivedListener, SurveyNotAvailableListener, UserRejectedSurveyListener,
    UserNotEligibleListener, SurveyClosedListener, SurveyCompletedListener, SurveyOpenedListener
{
    @JvmField
    val listeners = ArrayList<PollfishListener>()
    @JvmField
    var enabled = false

    @JvmStatic
    fun dispatchVisibility(visible: Boolean)
    {
        // Set before listeners run, so a listener reading enabled already sees the new value.
        enabled = visible
        listeners.forEach {
            if (visible) {
                it.onPollfishShown()
            } else {
                it.onPollfishHidden()
            }
        }
    }

    override fun onSurveyOpened()
    {
        // No-op
    }

    override fun onSurveyCompleted(surveyInfo: SurveyInfo)
    {
        // Example: with SurveyController.instance null, visible is false and each listener gets
        // onPollfishHidden.
        val visible = try {
            val controller = SurveyController.instance
            if (controller != null) controller.session.currentState().isEnabled() else false
        } catch (e: IllegalArgumentException) {
            Log.e("Pollfish", e.message)
            false
        }
        dispatchVisibility(visible)
        // Visibility is dispatched first, so listeners get shown or hidden before onCompleted.
        listeners.forEach { it.onCompleted() }
    }

    override fun onSurveyReceived()
    {
        val visible = try {
            val controller = SurveyController.instance
            if (controller != null) controller.session.currentState().isEnabled() else false
        } catch (e: IllegalArgumentException) {
            Log.e("Pollfish", e.message)
            false
        }
        dispatchVisibility(visible)
    }

    override fun onSurveyClosed()
    {
        listeners.forEach { it.onClosed() }
    }

    override fun onSurveyNotAvailable()
    {
        val visible = try {
            val controller = SurveyController.instance
            if (controller != null) controller.session.currentState().isEnabled() else false
        } catch (e: IllegalArgumentException) {
            Log.e("Pollfish", e.message)
            false
        }
        dispatchVisibility(visible)
    }

    override fun onUserNotEligible()
    {
        val visible = try {
            val controller = SurveyController.instance
            if (controller != null) controller.session.currentState().isEnabled() else false
        } catch (e: IllegalArgumentException) {
            Log.e("Pollfish", e.message)
            false
        }
        dispatchVisibility(visible)
    }

    override fun onUserRejectedSurvey()
    {
        // No-op
    }
}

/*
 * Relays survey open and close events to each listener currently registered on the given
 * SurveyManager, in registration order.
 */
package survey

import surveyevents.SurveyEventCallbacks

class SurveyEventForwarder(private val manager: SurveyManager) : SurveyEventCallbacks {

    fun onSurveysOpened() {
        for (listener in manager.listeners) {
            listener.onSurveysDidOpen()
        }
    }

    override fun onSurveysClosed() {
        for (listener in manager.listeners) {
            listener.onSurveysDidClose()
        }
    }
}

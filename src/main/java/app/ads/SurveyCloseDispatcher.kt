/*
 * Forwards survey close to each AdsBootstrap.pendingCallbacks entry; opens are ignored.
 */
package app.ads

import survey.SurveyListener

class SurveyCloseDispatcher : SurveyListener
{
    override fun onSurveysDidClose()
    {
        AdsBootstrap.pendingCallbacks.forEach { it.onSurveyDidClose() }
    }

    override fun onSurveysDidOpen()
    {
        // No implementation needed
    }
}

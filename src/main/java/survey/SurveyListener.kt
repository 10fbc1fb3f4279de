/*
 * Callbacks fired when the surveys open and when they close.
 */
package survey

interface SurveyListener {

    fun onSurveysDidOpen()

    fun onSurveysDidClose()
}

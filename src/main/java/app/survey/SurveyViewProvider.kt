/*
 * Creates a SurveyView from ShareParametersBuilder's context on each call, throwing when that
 * context is gone.
 */
package app.survey

import core.ShareParametersBuilder

object SurveyViewProvider : () -> SurveyView {
    override fun invoke(): SurveyView = ShareParametersBuilder.contextRef.get()?.let {
        SurveyView(it)
    } ?: throw Exception()
}

/*
 * Process-wide singleton holding a survey list and a selected survey, both initially null.
 */
package api

import base.BaseHolder
import model.Offer

object SurveyHolder:BaseHolder() {
    var surveys:List<Offer>? = null
    var currentSurvey:Offer? = null
}

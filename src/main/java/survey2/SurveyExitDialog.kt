/*
 * Carries the survey, its URL, the user and the style, all nullable, with fixed English exit
 * texts. It is not a data class, so equality is by identity.
 */
package survey2

class SurveyExitDialog(val surveyId: String?,
                                   val surveyUrl: String?,
                                   val userId: String?,
                                   val style: SurveyBannerStyle?) {
    val exitTitle: String = "Leave Survey"
    val exitMessage: String = "Once you leave this survey, you won't be able to try it again.\n\nDo you want to continue?"
    val confirmLabel: String = "Leave Survey"
    val cancelLabel: String = "Cancel"
}

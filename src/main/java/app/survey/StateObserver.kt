/*
 * Forwards only Completed statuses to the presenter's handleCompleted with false; all other
 * statuses are ignored.
 */
package app.survey

class StateObserver(val presenter: SurveyPresenter) : (SurveyStatus) -> Unit {
    override fun invoke(state: SurveyStatus) {
        (state as? SurveyStatus.Completed)?.also {
            presenter.handleCompleted(it, false)
        }
    }
}

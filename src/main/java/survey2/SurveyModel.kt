/*
 * A survey response holding status, counts, transactions and surveys. Because transactions and
 * surveys are Arrays, the data class equals and hashCode compare them by reference, not by their
 * contents.
 */
package survey2

data class SurveyModel(val status: String,
                              @o7.c("count_available_surveys")
                              private val availableSurveysCount: Int,
                              @o7.c("count_returned_surveys")
                              private val returnedSurveysCount: Int,
                              val transactions: Array<Transactions>,
                              val surveys: Array<SurveyItem>,
                              val text: String) {
    /**
     * virtual_currency_amount is stored as a string, not a number.
     */
    data class Transactions(val type: String,
                                   val virtual_currency_amount: String)
}

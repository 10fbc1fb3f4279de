/*
 * One survey entry. Payout and payout_original are kept as strings. The private fields cannot be
 * read from outside the class, but they still count in the generated equals, hashCode, toString
 * and copy. The details and additionalParameter maps and conversionRate may be null.
 */
package survey2

data class SurveyItem(val id: String,
                             val loi: Int,
                             val payout: String,
                             @o7.c("conversion_rate")
                             private val conversionRate: String?,
                             @o7.c("statistics_rating_count")
                             private val statisticsRatingCount: Int,
                             @o7.c("statistics_rating_avg")
                             private val statisticsRatingAvg: Int,
                             val type: String,
                             val top: Int,
                             val details: Map<String, String>?,
                             @o7.c("earned_all")
                             private val earnedAll: Int?,
                             @o7.c("additional_parameter")
                             private val additionalParameter: Map<String, String>?,
                             val payout_original: String)

/*
 * Parses one question's JSON into a plain, select or number question. The kind is chosen by the
 * ordinal mapped from the "Type" string. QuestionParser.parse catches every exception, so a
 * missing required key or an unmapped ordinal comes back as Result.Error with code 0 instead of
 * being thrown.
 */
package app.adcache

import app.media.Result
import org.json.JSONObject
import unnamed.EnumOrdinals

interface Question {

    fun getTitle(): String
    fun getName(): String

    /**
     * Parses a [Question] from its JSON description.
     */
    object QuestionParser {
        /**
         * The broad catch also covers NoWhenBranchMatchedException, which is thrown for an ordinal
         * other than 0, 1 or 2.
         */
        fun parse(questionJson: String): Result<Question> {
            try {

                val questionMetadata = JSONObject(questionJson)
                // Shared keys are capitalised ("Type", "Title", "Name"), while the number-question
                // extras use lowercase keys.
                val questionType = questionMetadata.getString("Type")
                // The type string is mapped to its question kind, then to that kind's ordinal
                val question: Question = when (EnumOrdinals.ordinal(androidx.core.text.l_2.c(questionType))) {
                    0 -> {
                        PlainQuestion(
                            QuestionInfo(
                                questionMetadata.getString("Title"),
                                questionMetadata.getString("Name")
                            )
                        )
                    }
                    1 -> {
                        val title = questionMetadata.getString("Title")
                        val name = questionMetadata.getString("Name")
                        val optionsList = ArrayList<QuestionOption>()
                        // "Values" is optional and a missing array gives an empty option list.
                        // Each element is turned into a string and parsed again, so it must be a
                        // JSON object. An option without "Label" or "Value" fails the whole
                        // question.
                        questionMetadata.optJSONArray("Values")?.let {
                            for (i in 0 until it.length()) {
                                val optionMetadata =
                                    JSONObject(it.get(i).toString())
                                optionsList.add(
                                    QuestionOption(
                                        optionMetadata.getString("Label"),
                                        optionMetadata.getString("Value")
                                    )
                                )
                            }
                        }
                        SelectQuestion(
                            QuestionInfo(
                                title,
                                name
                            ),
                            optionsList
                        )
                    }
                    2 -> {
                        val title = questionMetadata.getString("Title")
                        val name = questionMetadata.getString("Name")
                        // Defaults are "-" for hint, 0 for min and 199 for max. The default
                        // message uses the values actually read, so min 18 and max 65 give "Please
                        // enter a number between 18 and 65."
                        val hint = questionMetadata.optString("hint", "-")
                        val minValue = questionMetadata.optInt("min", 0)
                        val maxValue = questionMetadata.optInt("max", 199)
                        val invalidAnswerMessage = questionMetadata.optString(
                            "invalid_answer_message",
                            "Please enter a number between $minValue and $maxValue."
                        )
                        NumberQuestion(
                            QuestionInfo(
                                title,
                                name
                            ),
                            hint,
                            minValue,
                            maxValue,
                            invalidAnswerMessage
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Result.Success(question)
            } catch (e: Exception) {
                return Result.Error("Exception parsing required information.", 0, e)
            }
        }
    }
}

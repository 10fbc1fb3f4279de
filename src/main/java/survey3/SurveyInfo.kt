/*
 * Holds seven nullable survey and reward fields with hand-written value equality, hashing and
 * multi-line text. equals and hashCode read the same seven fields, so equal instances always hash
 * alike.
 */
package survey3

class SurveyInfo(val surveyCPA:Int?,
                 val surveyIR:Int?,
                 val surveyLOI:Int?,
                 val surveyClass:String?,
                 val rewardName:String?,
                 val rewardValue:Int?,
                 val remainingCompletes:Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyInfo) return false
        // Kotlin == on nullable values compares contents and treats two nulls as equal.
        if (surveyCPA != other.surveyCPA) return false
        if (surveyIR != other.surveyIR) return false
        if (surveyLOI != other.surveyLOI) return false
        if (surveyClass != other.surveyClass) return false
        if (rewardName != other.rewardName) return false
        if (rewardValue != other.rewardValue) return false
        if (remainingCompletes != other.remainingCompletes) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step adds a field and then multiplies by 31. With
        // surveyCPA=1 and the rest null, the steps give 31, 961, 29791, 923521, 28629151 and
        // 887503681, and adding 0 leaves 887503681. All null gives 0.
        var result = surveyCPA?.hashCode()?.times(31) ?:0
        result = (result + (surveyIR?.hashCode() ?:0)) * 31
        result = (result + (surveyLOI?.hashCode() ?:0)) * 31
        result = (result + (surveyClass?.hashCode() ?:0)) * 31
        result = (result + (rewardName?.hashCode() ?:0)) * 31
        result = (result + (rewardValue?.hashCode() ?: 0)) * 31
        // The last field is added without a final multiply.
        result += remainingCompletes?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // Null fields are omitted entirely. When all are null, the output is the header line
        // followed by "]".
        return StringBuilder("SurveyInfo : [\n")
            .append(surveyCPA?.let { "\tsurveyCPA: $it\n" } ?:"")
            .append(surveyIR?.let { "\tsurveyIR: $it\n" } ?:"")
            .append(surveyLOI?.let { "\tsurveyLOI: $it\n" } ?:"")
            .append(surveyClass?.let { "\tsurveyClass: $it\n" } ?:"")
            .append(rewardName?.let { "\trewardName: $it\n" } ?:"")
            .append(rewardValue?.let { "\trewardValue: $it\n" } ?:"")
            .append(remainingCompletes?.let { "\tremainingCompletes: $it\n" } ?:"")
            .append("]").toString()
    }
}

package app.errorlog

class ReportAgeComparator : Comparator<ErrorReport?> {
    /**
     * Orders newer timestamps first: with o1 at 5 and o2 at 9 it returns 1, so 9 sorts ahead; a
     * first report without a timestamp always gets -1.
     */
    override fun compare(o1: ErrorReport?, o2: ErrorReport?): Int {
        val secondReport = o2!!
        val firstCreated = o1!!.timestamp ?: return -1
        val secondCreated = secondReport.timestamp ?: return 1
        return when {
            secondCreated < firstCreated -> -1
            secondCreated == firstCreated -> 0
            else -> 1
        }
    }
}

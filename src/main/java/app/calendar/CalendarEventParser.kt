/*
 * Turns a JSON calendar event into a map of calendar fields, rejecting malformed input with
 * IllegalArgumentException. parseEvent first reads the JSON into a CalendarEvent inside a Result.
 * It then checks the required fields and converts each date string to epoch milliseconds through
 * the companion parse. If the event has a recurrence rule, it also builds an iCalendar-style RRULE
 * string. The companion parse has no state of its own: it tries each pattern in dateFormats in
 * list order, and only the private constants are shared.
 */
package app.calendar

import app.adcache.CalendarEvent
import app.adcache.RecurrenceRule
import app.media.JsonFieldReader
import app.media.Result
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class CalendarEventParser {

    /**
     * Returns a map that holds only the keys whose source fields are present: title and beginTime
     * always, then endTime, eventLocation, description, availability and rrule as available.
     * Malformed JSON, a recurrence that fails to parse, missing required fields, unparseable dates
     * and out-of-range recurrence values all end in IllegalArgumentException.
     */
    @Throws(IOException::class)
    fun parseEvent(calEventString: String): HashMap<String, Any> {
        // A JSONException from the constructor is turned into Result.Error here, so bad JSON takes
        // the same failure path as a bad recurrence below.
        val parseResult = try {
            JSONObject(calEventString).let {
                // id and status are read but not used
                JsonFieldReader.getStringOrNull(it, FIELD_NAME_ID)
                val description = JsonFieldReader.getStringOrNull(it, FIELD_NAME_DESCRIPTION)
                val location = JsonFieldReader.getStringOrNull(it, FIELD_NAME_LOCATION)
                val title = JsonFieldReader.getStringOrNull(it, FIELD_NAME_SUMMARY)
                val start = JsonFieldReader.getStringOrNull(it, FIELD_NAME_START)
                val end = JsonFieldReader.getStringOrNull(it, FIELD_NAME_END)
                JsonFieldReader.getStringOrNull(it, FIELD_NAME_STATUS)
                val transparency = JsonFieldReader.getStringOrNull(it, FIELD_NAME_TRANSPARENCY)
                // The recurrence is parsed only when the key exists. A non-success result leaves
                // the let block through return@let, so no CalendarEvent is built and parseResult
                // becomes an Error.
                val recurrenceRule = if (it.has(FIELD_NAME_RECURRENCE)) {
                    when (val rrule = RecurrenceRule.parse(JsonFieldReader.getStringOrNull(it, FIELD_NAME_RECURRENCE))) {
                        is Result.Success -> {
                            rrule.value
                        }
                        else -> return@let Result.Error("Exception parsing repeat rule.", 0, null)
                    }
                } else {
                    null
                }
                Result.Success(
                    CalendarEvent(
                        description = description,
                        location = location,
                        title = title,
                        start = start,
                        end = end,
                        transparency = transparency,
                        recurrenceRule = recurrenceRule
                    )
                )
            }
        } catch (e: JSONException) {
            Result.Error("Exception parsing calendar event.", 0, e)
        }

        val result = HashMap<String, Any>()
        // Any Error result is logged and rethrown as IllegalArgumentException; the Error's message
        // and cause are not passed on.
        val event = when (parseResult) {
            is Result.Success -> {
                parseResult.value
            }
            else -> {
                DraraTixLog.e("Unable to parse calendar event")
                throw IllegalArgumentException("Unable to parse calendar event")
            }
        }

        // Only the summary field, held in title, and start are required; if either is null, the
        // whole event is rejected.
        val eventDescription = event.title
        val eventStart = event.start

        // fail if required fields are missing
        if (eventDescription == null || eventStart == null) {
            throw IllegalArgumentException("missing description or start fields")
        }

        result["title"] = eventDescription!!

        // start time
        when {
            // A null start has already been rejected above, so this catches only the empty string,
            // which no pattern in dateFormats could match anyway.
            eventStart.isEmpty() -> throw IllegalArgumentException("calendar start is null")
        }
        // parse returns null when no pattern matches. Date.time is milliseconds since the epoch,
        // and a string without a zone is read as UTC.
        val startDate = parse(eventStart) ?: throw IllegalArgumentException("calendar start time is malformed")
        result["beginTime"] = startDate.time

        // optional end time
        if (!event.end.isNullOrEmpty()) {
            // An end that is null or empty is simply left out of the map, but a non-empty end that
            // fails to parse rejects the event.
            val endDate = parse(event.end!!) ?: throw IllegalArgumentException("calendar end time is malformed")

            result["endTime"] = endDate.time
        }

        // optional location
        event.location?.let {
            result["eventLocation"] = it
        }

        // optional description
        event.description?.let {
            result["description"] = it
        }

        // optional availability
        event.transparency?.let {
            // The exact string "transparent" maps to 1 and any other value maps to 0; when
            // transparency is null, the key is omitted.
            result["availability"] = if (event.transparency == TRANSPARENCY_TRANSPARENT) 1 else 0
        }

        // Every part appended below ends with ";". When frequency is null, nothing is appended,
        // UNTIL included, and rrule maps to an empty string.
        event.recurrenceRule?.let { recurrenceRule ->
            // recurrence rule
            val rrule = StringBuilder()

            // An interval of 0 or below becomes the sentinel -1, which leaves INTERVAL out. For
            // example, interval 3 gives "INTERVAL=3;".
            recurrenceRule.frequency?.let { frequency ->
                val interval = if (recurrenceRule.interval > 0) recurrenceRule.interval.toInt() else -1

                // The frequency must exactly match one of the four lowercase names; anything else,
                // such as "DAILY", throws.
                when (frequency) {
                    "daily" -> {
                        rrule.append("FREQ=DAILY;")
                        if (interval != -1) {
                            rrule.append("INTERVAL=$interval;")
                        }
                    }
                    "weekly" -> {
                        rrule.append("FREQ=WEEKLY;")
                        if (interval != -1) {
                            rrule.append("INTERVAL=$interval;")
                        }
                        recurrenceRule.daysInWeek.let { daysInWeek ->
                            if (daysInWeek.isEmpty()) {
                                throw IllegalArgumentException("invalid daysInWeek")
                            }

                            if (daysInWeek.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 day of the week")
                            }

                            // Days are numbered with 0 as Sunday up to 6 as Saturday. For example,
                            // weekly with interval 2 and days [1, 3] gives
                            // "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;".
                            rrule.append(
                                "BYDAY=${
                                    daysInWeek.joinToString(",") {
                                        when (it) {
                                            0.toShort() -> "SU"
                                            1.toShort() -> "MO"
                                            2.toShort() -> "TU"
                                            3.toShort() -> "WE"
                                            4.toShort() -> "TH"
                                            5.toShort() -> "FR"
                                            6.toShort() -> "SA"
                                            else -> throw IllegalArgumentException("invalid day of the week: $it")
                                        }
                                    }
                                };"
                            )
                        }
                    }
                    "monthly" -> {
                        rrule.append("FREQ=MONTHLY;")
                        if (interval != -1) {
                            rrule.append("INTERVAL=$interval;")
                        }
                        recurrenceRule.daysInMonth.let { daysInMonth ->
                            if (daysInMonth.isEmpty()) {
                                throw IllegalArgumentException("invalid daysInMonth")
                            }

                            if (daysInMonth.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 day of the month")
                            }

                            // Accepted values are 1 to 31 and -30 to -1. One bad entry throws from
                            // inside joinToString, so nothing partial is kept.
                            rrule.append(
                                "BYMONTHDAY=${
                                    daysInMonth.joinToString(",") {
                                        if (it == 0.toShort() || it <= -31 || it > 31) {
                                            throw IllegalArgumentException("invalid day of the month: $it")
                                        }

                                        it.toString()
                                    }
                                };"
                            )
                        }
                    }
                    "yearly" -> {
                        rrule.append("FREQ=YEARLY;")
                        if (interval != -1) {
                            rrule.append("INTERVAL=$interval;")
                        }
                        // For a yearly rule, both BYYEARDAY and BYMONTH are optional and appended
                        // only when their lists are non-empty. Year days are accepted from 1 to
                        // 366 and from -365 to -1.
                        recurrenceRule.daysInYear.let { daysInYear ->
                            if (daysInYear.isNotEmpty()) {
                                if (daysInYear.isEmpty()) {
                                    throw IllegalArgumentException("must have at least 1 day of the year")
                                }

                                rrule.append(
                                    "BYYEARDAY=${
                                        daysInYear.joinToString(",") {
                                            if (it == 0.toShort() || it <= -366 || it > 366) {
                                                throw IllegalArgumentException("invalid day of the year: $it")
                                            }

                                            it.toString()
                                        }
                                    };"
                                )
                            }
                        }
                        recurrenceRule.monthsInYear.let { monthsInYear ->
                            if (monthsInYear.isNotEmpty()) {
                                if (monthsInYear.isEmpty()) {
                                    throw IllegalArgumentException("must have at least 1 month of the year")
                                }

                                // Rejects 0 and any value above 12; the values are written as
                                // given, joined with commas.
                                rrule.append(
                                    "BYMONTH=${
                                        monthsInYear.joinToString(",") {
                                            if (it == 0.toShort() || it > 12) {
                                                throw IllegalArgumentException("invalid month of the year: $it")
                                            }

                                            it.toString()
                                        }
                                    };"
                                )
                            }
                        }
                    }
                    else -> throw IllegalArgumentException("unsupported frequency: $frequency")
                }

                // UNTIL is reparsed with the same pattern list as start and end, then rewritten in
                // compact UTC form: eight date digits, T, six time digits and Z.
                recurrenceRule.until?.let { until ->
                    val untilDate = parse(until)!!

                    val pattern = "yyyyMMdd'T'HHmmss'Z'"

                    var untilString: String? = null

                    try {
                        // A new formatter is created for each call and set to UTC so that the
                        // trailing literal Z matches the time written.
                        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
                        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        untilString = simpleDateFormat.format(untilDate)
                    } catch (e: Exception) {
                        DraraTixLog.e(e.message)
                    }

                    if (untilString == null) {
                        throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                    }

                    rrule.append("UNTIL=$untilString;")
                }
            }

            // The builder is stored even when it is empty, so rrule is present whenever a
            // recurrence rule was parsed.
            result["rrule"] = rrule.toString()
        }

        return result
    }

    companion object {
        /**
         * The order matters because SimpleDateFormat.parse(String) can succeed without reading the
         * whole input. Longer patterns and patterns with a zone come first, so that seconds,
         * milliseconds and offsets are not silently dropped by a shorter pattern that matches only
         * a prefix.
         */
        private val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyyMMdd'T'HH:mm:ss.SSSX",
            "yyyyMMdd'T'HH:mm:ss.SSSZ",
            "yyyyMMdd'T'HH:mm:ssX",
            "yyyyMMdd'T'HH:mm:ssZ",
            "yyyyMMdd'T'HH:mmX",
            "yyyyMMdd'T'HH:mmZ",
            "yyyyMMdd'T'HH:mm:ss.SSS",
            "yyyyMMdd'T'HH:mm:ss",
            "yyyyMMdd'T'HH:mm",
            "yyyy-MM-dd'T'HHmmss.SSSX",
            "yyyy-MM-dd'T'HHmmss.SSSZ",
            "yyyy-MM-dd'T'HHmmssX",
            "yyyy-MM-dd'T'HHmmssZ",
            "yyyy-MM-dd'T'HHmmX",
            "yyyy-MM-dd'T'HHmmZ",
            "yyyy-MM-dd'T'HHmmss.SSS",
            "yyyy-MM-dd'T'HHmmss",
            "yyyy-MM-dd'T'HHmm",
            "yyyyMMdd'T'HHmmss.SSSX",
            "yyyyMMdd'T'HHmmss.SSSZ",
            "yyyyMMdd'T'HHmmssX",
            "yyyyMMdd'T'HHmmssZ",
            "yyyyMMdd'T'HHmmX",
            "yyyyMMdd'T'HHmmZ",
            "yyyyMMdd'T'HHmmss.SSS",
            "yyyyMMdd'T'HHmmss",
            "yyyyMMdd'T'HHmm"
        )

        fun parse(
            dateString: String
        ): Date? {
            var date: Date? = null
            var successfulFormat: String? = null
            // The first pattern that yields a non-null Date wins and stops the loop. If no pattern
            // succeeds, date stays null and the method returns null.
            for (format in dateFormats) {
                try {
                    // Each try builds a new formatter fixed to UTC, so strings without an offset
                    // are read as UTC, while X or Z patterns use the offset in the string. A
                    // pattern rejected by the constructor or a failed parse just moves on to the
                    // next pattern.
                    date = SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(dateString)
                } catch (e: IllegalArgumentException) {
                    continue
                } catch (e: ParseException) {
                    continue
                }
                if (date != null) {
                    successfulFormat = format
                    break
                }
            }

            // Logs which pattern succeeded, or that none did, which helps trace why a date was
            // rejected.
            DraraTixLog.d(if (date == null) "No parser for $dateString" else "$dateString parsed with $successfulFormat")

            return date
        }

        /**
         * Compared with the raw transparency value when setting availability.
         */
        private const val TRANSPARENCY_TRANSPARENT = "transparent"

        // field names used in the calendar event JSON
        private const val FIELD_NAME_ID = "id"
        private const val FIELD_NAME_DESCRIPTION = "description"
        private const val FIELD_NAME_END = "end"
        private const val FIELD_NAME_LOCATION = "location"
        private const val FIELD_NAME_RECURRENCE = "recurrence"
        private const val FIELD_NAME_START = "start"
        private const val FIELD_NAME_STATUS = "status"
        private const val FIELD_NAME_SUMMARY = "summary"
        private const val FIELD_NAME_TRANSPARENCY = "transparency"
    }
}

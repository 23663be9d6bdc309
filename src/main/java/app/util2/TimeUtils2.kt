/*
 * Formats and compares epoch-millisecond timestamps for display: calendar-date checks, localized
 * dates and times for Korean, Japanese and other languages, relative labels such as days or weeks
 * ago, elapsed and clock durations, and ISO-8601 parsing. Every notion of now is read through
 * getNowMillis, which returns ServerClock's current time, except formatRelativeDate, which takes
 * today from the device's LocalDate. Joda formatters and java.text formatters are shared companion
 * fields, created eagerly or lazily, and calendar-day logic uses defaultZone. Higher-level
 * formatters build on formatDate and formatTime, so changes to those two spread to all relative
 * and combined outputs.
 */
package app.util2

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.extensions.translate
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import clock.ServerClock
import com.dordavel.channel.desk.android.enumerate.dayOfWeekTranslationKey
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import io.channel.desk.android.domain.enumerate.DayOfWeek
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

class TimeUtils2 {

    companion object {

        // Only stored here; the current time is always read from ServerClock.
        private var overrideNow: Long = 0L

        /**
         * Computed once when the companion is initialized, so every Joda formatter bound to it
         * keeps the zone that was default at that moment.
         */
        val defaultZone: DateTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault())

        private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withZone(defaultZone)

        private val monthDayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MM-dd").withZone(defaultZone)

        /**
         * Prints a 12-hour clock with an English AM/PM marker in UTC, whatever the device zone or
         * language.
         */
        private val dateTimeUtcFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a")
            .withLocale(Locale.ENGLISH)
            .withZoneUTC()

        private val monthDayShortFormat by lazy { SimpleDateFormat("MMM d", Locale.ENGLISH) }

        /**
         * The quoted '%s' parts come out as literal %s, so the result is itself a format string;
         * callers fill both slots with translated month and day units through String.format.
         */
        private val monthDayPlaceholderFormat by lazy { SimpleDateFormat("M'%s'd'%s'", Locale.ENGLISH) }

        private val japaneseMonthDayFormat by lazy { SimpleDateFormat("M'%s' d'%s'", Locale.ENGLISH) }

        private val koreaTimeFormat by lazy { SimpleDateFormat("a h:mm", Locale.KOREA) }

        private val japanTimeFormat by lazy { SimpleDateFormat("ah:mm", Locale.JAPAN) }

        private val usTimeFormat by lazy { SimpleDateFormat("h:mm a", Locale.US) }

        private val twentyFourHourFormat by lazy { SimpleDateFormat("HH:mm", Locale.US) }

        private val yearPlaceholderFormat by lazy { SimpleDateFormat("yyyy'%s'", Locale.ENGLISH) }

        private val yearFormat by lazy { SimpleDateFormat("yyyy", Locale.ENGLISH) }

        private val isoDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }

        private val monthDayNumericFormat by lazy { SimpleDateFormat("MM-dd", Locale.ENGLISH) }

        /**
         * Each optional parser is tried in turn, so input with milliseconds, with seconds only, or
         * with minutes only is accepted, each ending in a zone offset.
         */
        private val isoDateTimeParser: DateTimeFormatter = DateTimeFormatterBuilder().apply {
            appendOptional(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parser)
            appendOptional(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parser)
            appendOptional(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ").parser)
        }.toFormatter()

        fun setOverrideNow(timestamp: Long) {
            overrideNow = timestamp
        }

        // Only stored here too; calendar days use defaultZone.
        private var timeZoneOffset: Int = 0

        fun setTimeZoneOffset(offset: Int) {
            timeZoneOffset = offset
        }

        /**
         * Two timestamps share a date when both print the same yyyy-MM-dd in defaultZone; two
         * nulls count as equal, and one null as different.
         */
        fun isSameDate(timestamp1: Long?, timestamp2: Long? = getNowMillis()): Boolean {
            return when {
                timestamp1 == null && timestamp2 == null -> true
                timestamp1 == null || timestamp2 == null -> false
                else -> dateFormatter.print(timestamp1) == dateFormatter.print(timestamp2)
            }
        }

        /**
         * Needs both the same calendar date and the same HH:mm, so seconds are ignored: two
         * instants 30 seconds apart within one minute match.
         */
        fun isSameDayAndTime(timestamp1: Long?, timestamp2: Long?): Boolean {
            return if (timestamp1 == null || timestamp2 == null) {
                false
            } else {
                isSameDate(timestamp1, timestamp2) && twentyFourHourFormat.format(timestamp1) == twentyFourHourFormat.format(timestamp2)
            }
        }

        // Compares only the year of the timestamp with the current year.
        fun isToday(timestamp: Long?): Boolean {
            if (timestamp == null) return false

            val format = yearFormat.format(timestamp)
            val now = yearFormat.format(getNowMillis())

            return format == now
        }

        /**
         * The state is remembered per timestamp and starts as Today only when the timestamp falls
         * on the current date.
         */
        @Composable
        fun rememberSpecialDate(timestamp: Long): DateFilter {
            var specialDate by remember(timestamp) {
                mutableStateOf(
                    if (this.isSameDate(timestamp, getNowMillis())) {
                        DateFilter.Today
                    } else {
                        DateFilter.None
                    }
                )
            }

            // Keyed on the state itself: while Today, it waits until the next local midnight and
            // then flips to None, and that change restarts the effect, which then does nothing.
            LaunchedEffect(specialDate) {
                if (specialDate == DateFilter.Today) {
                    delay(getDayLengthMillis())
                    specialDate = DateFilter.None
                }
            }

            return specialDate
        }

        /**
         * Milliseconds left until the next midnight in defaultZone; at 18:00 that is six hours, or
         * 21,600,000.
         */
        fun getDayLengthMillis(): Long {
            val now = DateTime(getNowMillis(), defaultZone)
            val nextDay = now.plusDays(1).withTimeAtStartOfDay()
            return nextDay.millis - now.millis
        }

        /**
         * Starts from midnight today in the system zone and steps forward a day at a time until it
         * reaches Sunday, staying put if today is already Sunday.
         */
        fun getEndOfWeekMillis(): Long {
            var now = Instant.ofEpochMilli(getNowMillis())
                .atZone(ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.DAYS)

            while (now.dayOfWeek != java.time.DayOfWeek.SUNDAY) {
                now = now.plusDays(1)
            }

            // Moves to Monday 00:00, so the value returned sits just before the week's end
            // boundary.
            now = now.plusDays(1)
            return now.toInstant().toEpochMilli() - TimeUnit.SECONDS.toMillis(1)
        }

        /**
         * One second before the next midnight in defaultZone, so the result is 23:59:59.000 of the
         * current day.
         */
        fun getEndOfDayMillis(): Long {
            val now = DateTime(getNowMillis(), defaultZone)
            val endOfDay = now.plusDays(1).withTimeAtStartOfDay().millis
            return endOfDay - 1000L
        }

        fun formatUtcDateTime(milliseconds: Long?): String? {
            return milliseconds?.let { dateTimeUtcFormatter.print(it) }
        }

        /**
         * With no callback, the Default strategy returns an empty string for a timestamp on
         * today's date, and other strategies fall through to ordinary formatting; a null timestamp
         * always gives an empty string.
         */
        fun formatDate(
            timestamp: Long?,
            language: String? = FormatUtils2.getDeviceLanguage(),
            dateFormatStrategy: DateFormatType = DateFormatType.Default,
            onToday: (() -> String)? = null,
        ): String {
            if (timestamp == null) return ""

           if(isSameDate(timestamp, getNowMillis())) {
               when {
                   onToday != null -> return onToday()
                   dateFormatStrategy == DateFormatType.Default -> return ""
                   else -> {}
               }
           }

            // The ISO strategies ignore language; IsoOptionalYear drops the year to MM-dd when the
            // timestamp is in the current year.
            if (dateFormatStrategy in listOf(DateFormatType.IsoOptionalYear, DateFormatType.Iso)) {
                return when {
                    dateFormatStrategy == DateFormatType.IsoOptionalYear && isToday(timestamp) -> monthDayNumericFormat.format(timestamp)
                    else -> isoDateFormat.format(timestamp)
                }
            }

            // For Default and DateFixed, the year is left out within the current year; Korean and
            // Japanese put the translated year unit after the digits.
            val year = when {
                dateFormatStrategy in listOf(DateFormatType.Default, DateFormatType.DateFixed) && isToday(timestamp) -> null
                language in listOf(Locale.KOREAN.language, Locale.JAPANESE.language) ->
                    yearPlaceholderFormat.format(timestamp).format(ResUtils2.getString2("common.year"))

                else -> yearFormat.format(timestamp)
            }

            // Korean places a space between the month and day parts, while Japanese writes them
            // together; other languages use the English short form "MMM d".
            val monthDate = when (language) {
                Locale.KOREAN.language -> japaneseMonthDayFormat.format(timestamp)
                    .format(ResUtils2.getString2("common.month"), ResUtils2.getString2("common.day"))

                Locale.JAPANESE.language -> monthDayPlaceholderFormat.format(timestamp)
                    .format(ResUtils2.getString2("common.month"), ResUtils2.getString2("common.day"))

                else -> monthDayShortFormat.format(timestamp)
            }

            // Korean joins year and month-day with a space, Japanese with nothing, and others put
            // the month-day first and then ", year", so an English date in the current year prints
            // as just "MMM d".
            return when (language) {
                Locale.KOREAN.language -> listOfNotNull(year, monthDate).joinToString(" ")
                Locale.JAPANESE.language -> listOfNotNull(year, monthDate).joinToString("")
                else -> listOfNotNull(monthDate, year).joinToString(", ")
            }
        }

        /**
         * The string must be yyyy-MM-dd; it becomes midnight of that day in defaultZone, and
         * unparsable input or null gives null instead of an exception.
         */
        fun formatDateString(
            date: String?,
            language: String? = FormatUtils2.getDeviceLanguage(),
            dateFormatStrategy: DateFormatType = DateFormatType.Default,
            onToday: (() -> String)? = null
        ): String? {
            return date?.let {
                runCatching {
                    dateFormatter.parseLocalDate(it).toDateTimeAtStartOfDay(defaultZone).millis
                }.getOrNull()
            }
                ?.let { formatDate(it, language, dateFormatStrategy, onToday = onToday) }
        }


        /**
         * Today comes from the device's LocalDate in the system zone, and day, week and month gaps
         * are counted as whole calendar units between the two dates.
         */
        fun formatRelativeDate(datetimeMillisecond: Long,): String {
            val createdAt = Instant.ofEpochMilli(datetimeMillisecond)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

            val today = LocalDate.now()

            val daysBetween = ChronoUnit.DAYS.between(createdAt, today)
            val weeksBetween = ChronoUnit.WEEKS.between(createdAt, today)
            val monthsBetween = ChronoUnit.MONTHS.between(createdAt, today)

            return when {
                // A future date gives a negative gap, so it is also labeled today.
                daysBetween <= 0 -> {
                    ResUtils2.getString2("common.calendar.range.today")
                }

                // A gap of 1 or 2 days both give the yesterday label.
                daysBetween < 3 -> {
                    ResUtils2.getString2("common.calendar.range.yesterday")
                }

                daysBetween in 3..5 -> {
                    ResUtils2.getString2("desk_alf.date.days_ago").format(daysBetween)
                }

                // Reached only from 6 days on: 6 to 13 days give the single-week label, and 20
                // days gives 2 weeks, filling the weeks-ago format.
                weeksBetween <= 1 -> {
                    ResUtils2.getString2("team_alf.history.duration.week")
                }

                weeksBetween in 2..3 -> {
                    ResUtils2.getString2("desk_alf.date.weeks_ago").format(weeksBetween)
                }

                // From 28 days up to just under two calendar months the single-month label is
                // used, and anything older falls back to formatDate with its defaults.
                monthsBetween <= 1 -> {
                    ResUtils2.getString2("team_alf.history.duration.month")
                }


                else -> {
                    formatDate(datetimeMillisecond)
                }
            }
        }

        /**
         * When the strategy's getTranslate returns false, the language is null, so both parts take
         * their non-Korean, non-Japanese branches; trim drops the leading space that remains when
         * the date part is empty.
         */
        fun formatDateAndTime(
            context: Context,
            timestamp: Long?,
            dateFormatStrategy: DateFormatType
        ): String {
            return dateFormatStrategy
                .translate
                .let { if (it) FormatUtils2.getDeviceLanguage() else null }
                .let {
                    "${
                        formatDate(timestamp, it, dateFormatStrategy)
                    } ${formatTime(timestamp, DateFormat.is24HourFormat(context), it)}"
                }
                .trim()
        }

        fun formatDateAndTimeInApp(timestamp: Long?, dateFormatStrategy: DateFormatType): String {
            return formatDateAndTime(ChannelDeskApplication.application, timestamp, dateFormatStrategy)
        }

        /**
         * Whole units are truncated: 30,000 ms shows 1 minute because of the floor of one,
         * 5,400,000 ms shows 1 hour, and a negative value gives an empty string.
         */
        fun formatElapsedTime(milliseconds: Long?): String {
            return when {
                milliseconds == null || milliseconds < 0 -> ""
                milliseconds < 3600000 -> "${maxOf(1, milliseconds / 60000)}${ResUtils2.getString2("min")}"
                milliseconds < 86400000 -> "${milliseconds / 3600000}${ResUtils2.getString2("hour")}"
                else -> "${milliseconds / 86400000}${ResUtils2.getString2("day")}"
            }
        }

        /**
         * The parsed offset is kept on the intermediate value, but the returned epoch millis do
         * not depend on it; any parse failure yields null.
         */
        fun parseIsoDate(isoDate: String): Long? {
            return runCatching {
                isoDateTimeParser.withOffsetParsed().parseMillis(isoDate)
            }.getOrNull()
        }

        fun formatRelativeDay(
            context: Context,
            timestamp: Long,
            use24Format: Boolean = DateFormat.is24HourFormat(context),
            nowDatetime: DateTime = DateTime(getNowMillis(), defaultZone)
        ): String {
            // The gap in days compares local dates in defaultZone, not 24-hour spans, so 23:00
            // yesterday is one day back even at 00:30 today.
            val datetime = DateTime(timestamp, defaultZone)
            val differentDays = Days.daysBetween(
                datetime.toLocalDate(),
                nowDatetime.toLocalDate()
            ).days
            val language = FormatUtils2.getDeviceLanguage(context)

            return when {
                differentDays == 0 -> {
                    formatTime(timestamp, use24Format, FormatUtils2.getDeviceLanguage(context))
                }

                // Covers 1 to 6 days back and, because of the negative gap, any future date; Joda
                // numbers Monday to Sunday as 1 to 7, so the value passed is 0 to 6.
                differentDays < 7 -> {
                    val dayOfWeek = DayOfWeek.fromIndex(datetime.dayOfWeek - 1)
                    dayOfWeek?.dayOfWeekTranslationKey?.translate(context) ?: ""
                }

                else -> {
                    formatDate(timestamp, language, DateFormatType.DateFixed)
                }
            }
        }

        fun formatTimeAgo(
            timestamp: Long?,
            showAgo: Boolean,
            nowDatetime: DateTime = DateTime(getNowMillis(), defaultZone),
            context: Context = ChannelDeskApplication.application
        ): String {
            // Zero is treated like null, so an unset timestamp prints nothing.
            if(timestamp==null||timestamp==0L) return ""
            val datetime = DateTime(timestamp, defaultZone)
            val duration = Duration(datetime, nowDatetime)
            // Without the "ago" wording, the number and unit are simply joined, such as the count
            // followed by the translated minute unit.
            val format = if(showAgo) ResUtils2.getStringByName(context, "common.time_formats.relative.before") else "%s%s"

            return when {
                // Timestamps less than a minute old, or in the future, skip every branch and show
                // the just-now string.
                datetime < nowDatetime && datetime.plusMinutes(1) <= nowDatetime -> when {
                    // The unit follows the elapsed span: 90 minutes fails the one-hour test and
                    // passes the 24-hour test, so it prints 1 with the hour unit.
                    datetime.plusHours(1) > nowDatetime -> {
                        format.format(
                            duration.toStandardMinutes().minutes.toString(),
                            ResUtils2.getStringByName(context, "min")
                        )
                    }

                    datetime.plusHours(24) > nowDatetime -> {
                        format.format(
                            duration.toStandardHours().hours.toString(),
                            ResUtils2.getStringByName(context, "hour")
                        )
                    }

                    datetime.plusDays(7) > nowDatetime -> {
                        format.format(
                            duration.toStandardDays().days.toString(),
                            ResUtils2.getStringByName(context, "day")
                        )
                    }

                    // From seven days back, the year alone decides between MM-dd and the full
                    // yyyy-MM-dd.
                    datetime.year == nowDatetime.year -> {
                        monthDayFormatter.print(datetime)
                    }

                    else -> {
                        dateFormatter.print(datetime)
                    }
                }

                else -> {
                    Defaults.strings.relativeTime.justNow.resolveString(context)
                }
            }
        }

        /**
         * Treats the count as an offset from midnight and prints it in UTC so that no zone shift
         * applies: 90 becomes 5,400,000 ms and prints "01:30".
         */
        fun formatMinutesOfDay(minutes: Int?): String {
            if (minutes == null) return ""
            val formatter = DateTimeFormat.forPattern("HH:mm").withZoneUTC()
            return formatter.print(minutes.toLong() * 60 * 1000)
        }

        /**
         * A 24-hour setting overrides the language, and only the 12-hour output depends on it:
         * Korean and Japanese put the AM/PM marker first.
         */
        fun formatTime(
            timestamp: Long?,
            use24Format: Boolean = DateFormat.is24HourFormat(ChannelDeskApplication.application),
            language: String? = FormatUtils2.getDeviceLanguage()
        ): String {
            return when {
                timestamp == null -> ""
                use24Format -> twentyFourHourFormat.format(Date(timestamp))
                else -> {
                    when (language) {
                        Locale.KOREAN.language -> koreaTimeFormat.format(Date(timestamp))
                        Locale.JAPANESE.language -> japanTimeFormat.format(
                            Date(
                                timestamp
                            )
                        )

                        else -> usTimeFormat.format(Date(timestamp))
                    }
                }
            }
        }

        /**
         * Sub-second parts are dropped, and hours appear only from one hour up: 3,725,000 ms
         * prints "01:02:05", while 125,000 ms prints "02:05".
         */
        fun formatClockDuration(milliseconds: Long): String {
            val durationSeconds = milliseconds / 1000
            return if (durationSeconds >= 3600) {
                String.format(
                    "%02d:%02d:%02d",
                    durationSeconds / 3600,
                    (durationSeconds % 3600) / 60,
                    durationSeconds % 60
                )
            } else {
                String.format(
                    "%02d:%02d",
                    durationSeconds / 60,
                    durationSeconds % 60
                )
            }
        }

        fun getNowLocalDateTime(): LocalDateTime {
            return Instant.ofEpochMilli(getNowMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime()
        }

        /**
         * The single source of now for every method here except formatRelativeDate.
         */
        fun getNowMillis(): Long {
            return ServerClock.currentTime
        }

        // The names other callers use for the same readings and formats.
        fun now(): Long = getNowMillis()

        fun format(timestamp: Long?, formatType: DateFormatType = DateFormatType.Default): String =
            formatDate(timestamp, dateFormatStrategy = formatType)

        fun formatDuration(milliseconds: Long): String = formatClockDuration(milliseconds)

        fun formatDateTime(timestamp: Long?): String = formatDateAndTimeInApp(timestamp, DateFormatType.Default)

        fun formatTimestamp(utcMillis: Long?, is24HoursFormat: Boolean): String =
            formatTime(utcMillis, is24HoursFormat, FormatUtils2.getDeviceLanguage())
    }
}

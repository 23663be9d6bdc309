/*
 * Groups holidays into runs of back-to-back dates that can travel in a Parcel. createRange expands
 * a start-to-end span into the holidays that are today or later. mergeRanges sorts any holiday
 * list and splits it into consecutive runs. Parceling writes the count and then each holiday,
 * which RensaRaCreator reads back in the same order.
 */
package app.holiday2

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * 날짜가 이어지는 휴일들을 하나로 묶은 범위입니다.
 */
class RensaRa2(val holidays: List<Holiday>): Parcelable {

    fun copyWithHolidays(holidays: List<Holiday>): RensaRa2 {
        return RensaRa2(holidays)
    }

    fun first(): Holiday = holidays.first()

    /**
     * True when no holiday is left in the range, as createRange gives for a span whose days have
     * all passed.
     */
    val isRemoved: Boolean
        get() = holidays.isEmpty()

    /**
     * Like first and last, this throws NoSuchElementException on an empty range, which createRange
     * returns when every day in its span is already past.
     */
    fun isSingleDay(): Boolean {
        return last().localDate.isEqual(first().localDate)
    }

    override fun describeContents(): Int = 0

    /**
     * The size is written first so createFromParcel knows how many Serializable entries to read
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(holidays.size)
        holidays.forEach { dest.writeSerializable(it) }
    }

    fun isSingleToday(): Boolean {
        return holidays.size == 1 && holidays.any { holiday -> holiday is Holiday.Today }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RensaRa2) return false
        if (holidays != other.holidays) return false
        return true
    }

    override fun hashCode(): Int {
        return holidays.hashCode()
    }

    fun last(): Holiday = holidays.last()

    override fun toString(): String {
        return "RensaRa(holidays=$holidays)"
    }

    companion object RensaRaFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<RensaRa2> = RensaRaCreator()

        fun createRange(
            startDate: LocalDate,
            endDate: LocalDate,
            channelTimeZone: DateTimeZone,
            now: LocalDate = LocalDate.now(channelTimeZone),
        ): RensaRa2? {
            // A reversed span yields null, while equal dates give a one-day span.
            if (startDate > endDate) return null

            // daysBetween excludes the end date, so one is added: a start and an end two days
            // later give 3 days.
            val numDays = Days.daysBetween(startDate, endDate).days + 1

            // Each day is formatted and reparsed with the same now, so past days become PassedDate
            // and the Holiday filter drops them.
            return generateSequence(seed = startDate) { date ->
                date.plusDays(1)
            }.take(numDays)
                .asIterable()
                .map { date ->
                    date.toString("yyyy-MM-dd")
                }
                .map { text ->
                    DateEntry.DATE_FORMATS.parseDate(text, channelTimeZone, now)
                }.filterIsInstance<Holiday>()
                .let(::RensaRa2)
        }

        /**
         * 휴일을 날짜순으로 정렬해 이어지는 날짜끼리 한 범위로 묶습니다.
         * 앞 범위의 마지막 휴일이 오늘이면 새 범위를 시작합니다.
         */
        fun mergeRanges(
            holidays: List<DateEntry>,
        ): List<RensaRa2> {
            // Among holidays sharing a date only the first is kept, and the rest are sorted by
            // date before folding.
            return holidays.filterIsInstance<Holiday>()
                .distinctBy(Holiday::localDate)
                .sortedWith(HolidayDateComparator())
                .fold(mutableListOf<RensaRa2>()) { acc, holiday ->
                    val isFirst = acc.isEmpty()
                    val lastHolidays = acc.lastOrNull()?.holidays ?: emptyList()
                    val nextDate =
                        lastHolidays.lastOrNull()?.localDate?.plusDays(1)
                    // nextDate is null only before any range exists, hence the true default. A
                    // holiday joins the last range only when it falls on the day after that
                    // range's end and that end is not Today, so with today as day 10, days 10, 11,
                    // 12 and 14 give [10], [11, 12] and [14].
                    val shouldCompactOnPrevious =
                        (nextDate?.isEqual(holiday.localDate) ?: true)
                                && (lastHolidays.lastOrNull() !is Holiday.Today)

                    if (!isFirst && shouldCompactOnPrevious) {
                        acc.lastOrNull()?.let { pickedRensaRa ->
                            acc[acc.lastIndex] = pickedRensaRa.copyWithHolidays(
                                pickedRensaRa.holidays + holiday
                            )
                        }
                    } else {
                        acc.add(
                            RensaRa2(listOf(holiday))
                        )
                    }
                    acc
                }
        }
    }

    /**
     * Reads the count and then that many Serializable entries, in the same order that
     * writeToParcel wrote them.
     */
    class RensaRaCreator : Parcelable.Creator<RensaRa2> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RensaRa2 {
            val holidaySize = parcel.readInt()
            val holidays = buildList<Serializable?>(capacity = holidaySize) {
                repeat(times = holidaySize) {
                    add(parcel.readSerializable())
                }
            }
            return RensaRa2(holidays as List<Holiday>)
        }

        override fun newArray(size: Int): Array<RensaRa2?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds the rows of a holiday list: one item per country for national holidays, then custom
 * holidays merged into date ranges. The factory parses custom dates in the channel's time zone. It
 * may prepend today as a holiday, then passes the combined list to
 * RensaRa.FACTORY.buildRanges. Each item gets a random UUID key by default, so rebuilding the
 * list always yields new keys.
 */
package app.holiday.item

import app.holiday2.DateEntry
import app.holiday2.Holiday
import app.holiday2.RensaRa2 as RensaRa
import app.holiday2.parseDate
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.getDisplayName
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.HolidayInfo
import java.util.UUID
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

sealed interface HolidayItem {
    val key: String

    data class NationalItem(
        val country: String,
        val displayName: String,
        val holidays: List<ChannelHoliday.National>,
        override val key: String = UUID.randomUUID().toString(),
    ) : HolidayItem

    data class CustomRangeItem(
        val rensaRa: RensaRa,
        override val key: String = UUID.randomUUID().toString()
    ) : HolidayItem

    companion object HolidayItemFactory {
        fun buildHolidayItems(
            holidayInfo: HolidayInfo?,
            channelTimeZone: DateTimeZone,
            isTodayHoliday: Boolean,
            countries: List<NationalHolidayCountriesResponse.Country>,
        ): List<HolidayItem> {
            val nationHolidayItems: List<NationalItem> =
                holidayInfo?.national?.groupBy { it.country }?.map {
                    val country = it.key
                    val displayName = countries.getDisplayName(country)

                    NationalItem(
                        country = country,
                        displayName = displayName,
                        holidays = it.value
                    )
                } ?: emptyList()

            // This is null when holidayInfo or its custom list is null; orEmpty below treats that
            // as no custom holidays.
            val holidays = holidayInfo?.custom?.map {
                DateEntry.parseDate(
                    it.date,
                    channelTimeZone = channelTimeZone
                )
            }

            // Today's holiday is placed ahead of the custom holidays.
            val todayHoliday = if (isTodayHoliday) {
                // Today is read in the channel's time zone, not the device's, so it lines up with
                // the parsed custom dates.
                val today = LocalDate.now(channelTimeZone)
                listOf(Holiday.Today(localDate = today)) + holidays.orEmpty()
            } else {
                holidays.orEmpty()
            }

            val customHolidayItems =
                RensaRa.mergeRanges(holidays = todayHoliday)
                    .map { CustomRangeItem(rensaRa = it) }

            return nationHolidayItems + customHolidayItems
        }
    }
}

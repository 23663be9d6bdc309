/*
 * What the operation-hours presenter asks of its screen: show the loaded operation, the time zone,
 * the holiday items and the holiday pickers, open the custom-range and national-holiday editors,
 * and show a toast.
 */
package allarex

import app.holiday.item.HolidayItem
import app.holiday2.RensaRa2
import base.BaseView2
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import org.joda.time.DateTimeZone

interface AllaRexSettingsView : BaseView2 {
    fun bindChannelOperation(channelOperation: ChannelOperation)

    fun updateTimeZoneText(timeZone: TimeZone)

    fun showWeekTimeRanges(items: List<HolidayItem>, isMoreButtonExpanded: Boolean)

    fun showHolidayTypeSheet()

    fun showNationalHolidayCountries(countries: List<NationalHolidayCountriesResponse.Country>)

    fun openRensaRaSelector(
        channelTimeZone: DateTimeZone,
        updateTargetRensaRa: RensaRa2?,
        originalHolidayRanges: List<RensaRa2>,
    )

    fun openNationalHolidaySelector(
        holidays: List<ChannelHoliday.National>,
        isEditMode: Boolean,
        countryName: String,
    )

    fun showToastMessage(message: String)
}

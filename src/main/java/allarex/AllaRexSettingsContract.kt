/*
 * What the operation-hours settings screen asks of its presenter: load the channel operation into
 * the week-range editor it is given, read back the edited operation, time zone, week ranges and
 * holiday items, take the user's holiday, time-zone and week-range edits, and save.
 */
package allarex

import app.holiday.item.HolidayItem
import app.holiday2.RensaRa2
import base.Releasable
import com.dordavel.channel.desk.android.model.api.TimeZone
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.WeekTimeRange
import timerange.WeekTimeRangeContract

interface AllaRexSettingsContract : Releasable {
    fun setWeekTimeRangeAdapter(weekTimeRangeContract: WeekTimeRangeContract)

    fun load(channelId: String, channelOperationId: String)

    fun getChannelOperation(): ChannelOperation?

    fun getWeekTimeRanges(): List<WeekTimeRange>

    fun getTimeZone(): String?

    fun getTimeZones(): List<TimeZone>

    fun getHolidayItems(): List<HolidayItem>

    fun addHoliday()

    fun addCustomHoliday()

    fun addNationalHoliday()

    fun editRensaRa(rensaRa: RensaRa2)

    fun editNationalHoliday(item: HolidayItem.NationalItem)

    fun setCustomHolidayRanges(rensaRas: List<RensaRa2>)

    fun setNationalHolidays(countryCode: String, holidays: List<ChannelHoliday.National>)

    fun selectCountry(countryCode: String)

    fun selectTimeZone(timeZone: TimeZone)

    fun toggleMoreButton()

    fun deleteWeekTimeRange(key: String)

    /**
     * A null key adds a new range; otherwise the range with that key is replaced.
     */
    fun updateWeekTimeRange(key: String?, dayOfWeeks: Set<DayOfWeek>?, from: Int, to: Int)

    fun saveChannelOperation(
        channelId: String,
        channelOperationId: String,
        inOperation: Boolean,
        operationTimeScheduling: Boolean,
        awayOption: AwayOption,
    )
}

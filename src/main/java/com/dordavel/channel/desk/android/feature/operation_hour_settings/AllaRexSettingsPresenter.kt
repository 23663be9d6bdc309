/*
 * Drives the operation-hours settings screen by loading a channel operation, the available time
 * zones and the holiday countries, then holding the user's edits until they are saved. load must
 * run first, because the holiday editors, the country names and the save call all read the state
 * it fills. Weekly time ranges live in a WeekTimeRangeContract, which must be set before load for
 * the loaded ranges to reach it. Holiday items are national items, one per chosen country, and
 * custom ranges. Each change to them goes through setItems so the view is re-rendered.
 * saveChannelOperation flattens all of this into one update request.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings

import app.channeloperation.GetChannelOperation
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.error.IllegalArgumentError
import com.dordavel.channel.desk.android.model.error.ValidationError
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.getDisplayName
import allarex.AllaRexSettingsContract
import allarex.AllaRexSettingsView
import timerange.WeekTimeRangeContract
import app.extensions.addTo
import app.holiday2.Holiday.Upcoming as UpcomingHoliday
import app.holiday2.RensaRa2 as HolidayRange
import app.holiday.item.HolidayItem
import app.holiday.item.HolidayItem.CustomRangeItem
import app.holiday.item.HolidayItem.NationalItem
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.HolidayInfo
import io.channel.desk.android.domain.model.WeekTimeRange
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import usecase.GetTimeZonesUseCase
import usecase.GetNationalHolidayCountriesUseCase
import usecase.GetNationalHolidaysUseCase
import usecase.UpdateChannelOperationRequestUseCase

class AllaRexSettingsPresenter constructor(
    private val view: AllaRexSettingsView,
    private val getChannelOperationUseCase: GetChannelOperation,
    private val updateChannelOperationRequestUseCase: UpdateChannelOperationRequestUseCase,
    private val getAvailableTimeZoneUseCase: GetTimeZonesUseCase,
    private val getNationalHolidayCountriesUseCase: GetNationalHolidayCountriesUseCase,
    private val getNationalHolidaysUseCase: GetNationalHolidaysUseCase,
) : ScopedDisposablePresenter(), AllaRexSettingsContract {

    /**
     * Stays null until load succeeds; the holiday editor openers silently do nothing while it is
     * null.
     */
    private var channelOperation: ChannelOperation? = null
    /**
     * Starts as the loaded operation's zone id and is replaced by onTimeZoneSelected; saving sends
     * nothing while it is null.
     */
    private var timeZone: String? = null
    /**
     * While unset, edits are dropped and getWeekTimeRanges returns an empty list.
     */
    private var weekTimeRangeContract: WeekTimeRangeContract? = null
    /**
     * Starts false and changes only through toggleMoreButton; it is passed to the view with every
     * item render.
     */
    private var operationEnabled = false
    private var timeZones = emptyList<TimeZone>()
    private var holidayCountries = emptyList<NationalHolidayCountriesResponse.Country>()
    /**
     * After any edit here, national items come before custom range items.
     */
    private var items: List<HolidayItem> = emptyList()

    override fun deleteWeekTimeRange(key: String) {
        weekTimeRangeContract?.removeRange(key)
    }

    override fun updateWeekTimeRange(key: String?, dayOfWeeks: Set<DayOfWeek>?, from: Int, to: Int) {
        weekTimeRangeContract?.upsertRange(key, dayOfWeeks.orEmpty(), from, to)
    }

    override fun setWeekTimeRangeAdapter(weekTimeRangeContract: WeekTimeRangeContract) {
        this.weekTimeRangeContract = weekTimeRangeContract
    }

    override fun getWeekTimeRanges(): List<WeekTimeRange> {
        return weekTimeRangeContract?.getTimeRanges() ?: emptyList()
    }

    override fun load(
        channelId: String,
        channelOperationId: String
    ) {
        // The progress state is cleared at the end of the coroutine on both success and failure,
        // but not on cancellation.
        view.setContentHidden(true)
        presenterScope.launch {
            try {
                // The three fetches run one after another; if any throws, no state is stored and
                // the screen is finished.
                val operation = getChannelOperationUseCase(channelId, channelOperationId)
                val timeZones = getAvailableTimeZoneUseCase.getTimeZones()
                val countries = getNationalHolidayCountriesUseCase()
                setChannelOperation(operation)
                setTimeZone(operation.timeZone)
                setTimeZones(timeZones)
                setHolidayCountries(countries)
                // Reaches the week editor only if setWeekTimeRangeAdapter was called before this
                // point.
                weekTimeRangeContract?.setTimeRanges(operation.operationTimeRanges ?: emptyList())
                val holidayInfo: HolidayInfo? = operation.holidayInfo
                val todayHoliday = operation.todayHoliday
                // Holiday items are built in the operation's own zone, not in a zone the user
                // picks later.
                val timeZone = DateTimeZone.forID(operation.timeZone)
                setItems(HolidayItem.buildHolidayItems(holidayInfo, timeZone, todayHoliday, countries))
                view.bindChannelOperation(operation)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ChannelError.newInstance(e)
                view.finish()
            }
            view.hideProgress()
        }
    }

    override fun getChannelOperation(): ChannelOperation? {
        return channelOperation
    }

    override fun getTimeZone(): String? {
        return timeZone
    }

    /**
     * Asks which kind of holiday to add; the sheet answers through addCustomHoliday or
     * addNationalHoliday.
     */
    override fun addHoliday() {
        view.showHolidayTypeSheet()
    }

    override fun addCustomHoliday() {
        val operation = channelOperation ?: return
        val timezone = operation.timeZone ?: return
        val currentTimeZone = DateTimeZone.forID(timezone) ?: return
        // The editor receives every existing custom range; the null second argument means a new
        // range is being created.
        val customRanges = items.filterIsInstance<CustomRangeItem>().map { it.rensaRa }
        view.openRensaRaSelector(currentTimeZone, null, customRanges)
    }

    /**
     * Same checks as addCustomHoliday, but the given range is passed in to be edited.
     */
    override fun editRensaRa(rensaRa: HolidayRange) {
        val operation = channelOperation ?: return
        val timezone = operation.timeZone ?: return
        val currentTimeZone = DateTimeZone.forID(timezone) ?: return
        val customRanges = items.filterIsInstance<CustomRangeItem>().map { it.rensaRa }
        view.openRensaRaSelector(currentTimeZone, rensaRa, customRanges)
    }

    fun getHolidayCountries(): List<NationalHolidayCountriesResponse.Country> {
        return holidayCountries
    }

    override fun addNationalHoliday() {
        view.showNationalHolidayCountries(getHolidayCountries())
    }

    override fun selectCountry(countryCode: String) {
        presenterScope.launch {
            view.dismissKeyboard()
            try {
                val result = getNationalHolidaysUseCase(countryCode)

                // Each fetched holiday becomes a national channel holiday linked to this
                // operation's id, keeping its date, holiday id, country and localized names.
                val channelHolidays = result.holidays.map { holiday ->
                    ChannelHoliday.National(
                        "",
                        holiday.date,
                        channelOperation?.id ?: "",
                        holiday.id,
                        result.country,
                        holiday.nameI18nMap
                    )
                }

                val displayName = holidayCountries.getDisplayName(countryCode)
                // false marks a fresh pick, while editNationalHoliday passes true when reopening a
                // country already in the items.
                view.openNationalHolidaySelector(channelHolidays, false, displayName)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any failure is shown as a validation message, and the message is empty when the
                // error has none.
                view.showToastMessage(ChannelError.newInstance(e).message.orEmpty())
            }
            view.hideProgress()
        }
    }

    /**
     * Reopens the holiday list of a country already chosen, with its stored holidays and display
     * name.
     */
    override fun editNationalHoliday(holidayItem: NationalItem) {
        view.openNationalHolidaySelector(holidayItem.holidays, true, holidayItem.displayName)
    }

    /**
     * Replaces the national holidays of the given country; an empty list removes that country.
     */
    override fun setNationalHolidays(countryCode: String, holidays: List<ChannelHoliday.National>) {
        // Example: with items [KR, US, range1], choosing two US holidays gives [KR, US(new),
        // range1], while choosing none for US gives [KR, range1].
        val otherNationalItems = items.filterIsInstance<NationalItem>()
            .filter { it.country != countryCode }
        val customItems = items.filterIsInstance<CustomRangeItem>()
        val selectedItems = if (holidays.isNotEmpty()) {
            val displayName = getHolidayCountries().getDisplayName(countryCode)
            listOf(NationalItem(countryCode, displayName, holidays))
        } else {
            emptyList()
        }
        setItems(otherNationalItems + selectedItems + customItems)
    }

    /**
     * The given list replaces all custom ranges, and national items keep their place ahead of
     * them.
     */
    override fun setCustomHolidayRanges(holidayRanges: List<HolidayRange>) {
        val nationalItems = items.filterIsInstance<NationalItem>()
        val customItems = holidayRanges.map { CustomRangeItem(it) }
        setItems(nationalItems + customItems)
    }

    /**
     * Only the id and the view change; holiday items and the range editors still use the
     * operation's original zone.
     */
    override fun selectTimeZone(timeZone: TimeZone) {
        setTimeZone(timeZone.id)
        view.updateTimeZoneText(timeZone)
    }

    /**
     * Saves the operation hours and holidays, closing the screen on success.
     */
    override fun saveChannelOperation(
        channelId: String,
        channelOperationId: String,
        operation: Boolean,
        operationScheduling: Boolean,
        awayOption: AwayOption
    ) {
        view.dismissKeyboard()

        // The zone chosen by the user, or the loaded one, is what the request sends.
        val timezone = getTimeZone() ?: return

        // For user holidays
        val userHolidays = items.filterIsInstance<CustomRangeItem>()
            .map { it.rensaRa.holidays }
            .asSequence()
            .flatten()
            .filterIsInstance<UpcomingHoliday>()
            .toList()

        // For national holidays
        val nationalHolidays = items.filterIsInstance<NationalItem>()
            .map { it.holidays }
            .asSequence()
            .flatten()
            .toList()


        // Comes from the week editor, so it is empty when no contract is set.
        val workingDays = weekTimeRangeContract?.getTimeRanges() ?: emptyList()

        // Only upcoming holidays from the custom ranges are sent, while every national holiday is
        // sent in item order. Progress is hidden once the call finishes either way. Validation and
        // illegal-argument errors show their message, other errors are shown generically, and
        // success closes the screen. addTo ties the subscription to this presenter's disposal.
        updateChannelOperationRequestUseCase(
            channelId,
            channelOperationId,
            operation,
            operationScheduling,
            workingDays,
            awayOption,
            timezone,
            userHolidays,
            nationalHolidays
        )
            .onCompleteSingle { view.hideProgress() }
            .onError { error ->
                when (error) {
                    is ValidationError, is IllegalArgumentError -> view.showToastMessage((error as HttpError).message)
                    else -> view.showChannelError(error)
                }
            }
            .onSuccess { view.finish() }
            .addTo(this)
    }

    override fun getHolidayItems(): List<HolidayItem> {
        return items
    }

    /**
     * The view is rendered before the field is stored and uses the current operationEnabled flag.
     */
    fun setItems(items: List<HolidayItem>) {
        view.showWeekTimeRanges(items, operationEnabled)
        this.items = items
    }

    override fun getTimeZones(): List<TimeZone> {
        return timeZones
    }

    /**
     * Flips the flag and re-renders the current items with it.
     */
    override fun toggleMoreButton() {
        setOperationEnabled(!operationEnabled)
    }

    fun setChannelOperation(operation: ChannelOperation?) {
        this.channelOperation = operation
    }

    fun setHolidayCountries(holidayCountries: List<NationalHolidayCountriesResponse.Country>) {
        this.holidayCountries = holidayCountries
    }

    fun setTimeZone(timeZone: String?) {
        this.timeZone = timeZone
    }

    fun setTimeZones(timeZones: List<TimeZone>) {
        this.timeZones = timeZones
    }

    /**
     * The view is re-rendered with the new flag before the field changes, so items appear in the
     * toggled state at once.
     */
    private fun setOperationEnabled(enabled: Boolean) {
        view.showWeekTimeRanges(getHolidayItems(), enabled)
        this.operationEnabled = enabled
    }

    /**
     * Closes the screen without saving any pending edits.
     */
    fun onCloseRequested() {
        view.finish()
    }
}

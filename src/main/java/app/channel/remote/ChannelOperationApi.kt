/*
 * Declares the suspending calls for a channel's operation settings: listing, creating, renaming
 * and deleting operations, editing their schedule, away option, time zone and holidays, setting
 * reply-blocking and expected-delay overrides, and reading national holiday countries and dates.
 * Every call except the two holiday lookups is scoped by a channel id. Most calls that change one
 * operation also take that operation's id and return a ChannelOperationResponse.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.ChannelOperationResponse
import com.dordavel.channel.desk.android.model.response.ChannelOperationsResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidaysResponse
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.WeekTimeRange

interface ChannelOperationApi {
    suspend fun deleteChannelOperation(channelId: String, channelOperationId: String)

    /**
     * Filtering combines a free-text query with an AndExpression. sortField and sortOrder are
     * plain strings and are not checked at this level.
     */
    suspend fun getChannelOperations(
        channelId: String,
        query: String?,
        expression: AndExpression,
        limit: Int,
        sortField: String?,
        sortOrder: String?,
    ): ChannelOperationsResponse

    /**
     * Each override pairs a custom flag with its value, and both are always required. The time
     * arrives as a string, not as a parsed type.
     */
    suspend fun updateBlockReplyingAfterClosed(
        channelId: String,
        channelOperationId: String,
        customBlockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosedTime: String,
    ): ChannelOperationResponse

    suspend fun createChannelOperation(
        channelId: String,
        channelOperationName: String
    ): ChannelOperationResponse

    suspend fun updateExpectedResponseDelay(
        channelId: String,
        channelOperationId: String,
        customExpectedResponseDelay: Boolean,
        expectedResponseDelay: ExpectedResponseDelay,
    ): ChannelOperationResponse

    /**
     * Takes the whole operation setup at once, so the weekly ranges, away option, zone id and both
     * holiday lists must all be supplied together.
     */
    suspend fun updateChannelOperation(
        channelId: String,
        channelOperationId: String,
        inOperation: Boolean,
        operationTimeScheduling: Boolean,
        operationTimeRanges: List<WeekTimeRange>,
        awayOption: AwayOption,
        timeZoneId: String,
        holidays: List<String>,
        nationalHolidays: List<ChannelHoliday.National>
    ): ChannelOperationResponse

    suspend fun getNationalHolidayCountries(): NationalHolidayCountriesResponse

    suspend fun renameChannelOperation(
        channelId: String,
        channelOperationId: String,
        channelOperationName: String
    ): ChannelOperationResponse

    /**
     * Takes only the channel id, unlike the other single-operation calls, which also need an
     * operation id.
     */
    suspend fun getChannelOperation(channelId: String): ChannelOperationResponse

    suspend fun getNationalHolidays(countryCode: String): NationalHolidaysResponse
}

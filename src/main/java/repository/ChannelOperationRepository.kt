/*
 * Contract for a channel's operation settings. It lets callers observe the current operation and
 * the full list as Flows, query or fetch operations, and create, rename, delete or update them; it
 * also reads national holiday data by country. Updates are split so that the schedule and away
 * settings, the block-replying-after-closed rule and the expected response delay are each written
 * by a separate call.
 */
package repository

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidaysResponse
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.WeekTimeRange
import kotlinx.coroutines.flow.Flow

interface ChannelOperationRepository {
    /**
     * The Flow's element type is nullable, so collectors must handle emissions with no current
     * operation.
     */
    fun observeChannelOperation(channelId: String): Flow<ChannelOperation?>
    fun observeChannelOperations(channelId: String): Flow<List<ChannelOperation>>

    suspend fun queryChannelOperations(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): List<ChannelOperation>

    suspend fun getNationalHolidays(countryCode: String): NationalHolidaysResponse
    suspend fun getNationalHolidayCountries(): List<NationalHolidayCountriesResponse.Country>

    /**
     * The result is nullable, so callers must handle the case where no operation is returned for
     * the id.
     */
    suspend fun getChannelOperation(
        channelId: String,
        id: String
    ): ChannelOperation?

    suspend fun createChannelOperation(channelId: String, channelOperationName: String)
    suspend fun deleteChannelOperation(channelId: String, channelOperationId: String)
    suspend fun updateChannelOperationName(channelId: String, channelOperationId: String, channelOperationName: String)

    /**
     * Writes the schedule, away option, time zone and both kinds of holiday in one call and
     * returns the resulting ChannelOperation. Plain holidays are passed as strings, while national
     * ones use ChannelHoliday.National.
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
    ): ChannelOperation

    suspend fun updateBlockReplyingAfterClosed(
        channelId: String,
        channelOperationId: String,
        customBlockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosedTime: String
    )

    /**
     * expectedResponseDelay is nullable, so it may be sent as null alongside the
     * customExpectedResponseDelay flag.
     */
    suspend fun updateExpectedResponseDelay(
        channelId: String,
        channelOperationId: String,
        customExpectedResponseDelay: Boolean,
        expectedResponseDelay: ExpectedResponseDelay
    )
}

/*
 * Implements ChannelOperationApi over DeskApi for a channel's operating-hour settings, holidays
 * and reply options. Reads pass their identifiers straight through. Partial updates send typed
 * UpdateChannelOperationRequestBody variants to updateChannelOperation, while the full update
 * builds a PayloadBuilder payload and sends it to replaceChannelOperation. Enum values are turned
 * into serial names with an "_Unknown" fallback, and no state is held.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.request_body.CreateChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.request_body.QueryChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.response.ChannelOperationResponse
import com.dordavel.channel.desk.android.model.response.ChannelOperationsResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidaysResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.WeekTimeRange
import app.network5.DeskApi
import app.util2.PayloadBuilder

internal class ChannelOperationApiImpl(private val channelService: DeskApi) : ChannelOperationApi {
    override suspend fun getNationalHolidayCountries(): NationalHolidayCountriesResponse {
        return channelService.getNationalHolidayCountries()
    }

    override suspend fun deleteChannelOperation(channelId: String, channelOperationId: String) {
        // The delete call returns nothing to the caller.
        channelService.deleteChannelOperation(channelId, channelOperationId)
    }

    override suspend fun renameChannelOperation(
        channelId: String,
        channelOperationId: String,
        channelOperationName: String
    ): ChannelOperationResponse {
        // The Name variant carries only the new name, so this call sends no other operation field.
        return channelService.updateChannelOperation(
            channelId,
            channelOperationId,
            UpdateChannelOperationRequestBody.Name(
                name = channelOperationName
            )
        )
    }

    override suspend fun updateChannelOperation(
        channelId: String,
        channelOperationId: String,
        inOperation: Boolean,
        operationTimeScheduling: Boolean,
        operationTimeRanges: List<WeekTimeRange>,
        awayOption: AwayOption,
        timeZoneId: String,
        holidays: List<String>,
        nationalHolidays: List<ChannelHoliday.National>
    ): ChannelOperationResponse {
        // Every setting goes out in one payload to replaceChannelOperation; this class offers no
        // partial form of this call.
        return channelService.replaceChannelOperation(
            channelId,
            channelOperationId,
            PayloadBuilder.create()
                .putBoolean("inOperation", inOperation)
                .putBoolean("operationTimeScheduling", operationTimeScheduling)
                .putLazy("operationTimeRanges") {
                    // Each WeekTimeRange is turned into a map by toMap(); an empty list maps to an
                    // empty list.
                    operationTimeRanges.map { it.toMap() }
                }
                // Enums without a serial name are sent as "_Unknown".
                .putString("awayOption", awayOption.serialNameOrNull() ?: "_Unknown")
                .putString("timeZone", timeZoneId)
                .putStringList("holidays", holidays)
                .putLazy("nationalHolidays") {
                    // Each national holiday becomes a map with "id" and "date"; for example, two
                    // holidays give a list of two such maps.
                    nationalHolidays.map { mapOf("id" to it.nationalHolidayId, "date" to it.date) }
                }
                .build()
        )
    }

    override suspend fun getChannelOperation(channelId: String): ChannelOperationResponse {
        return channelService.getChannelOperation(
            channelId = channelId
        )
    }

    override suspend fun createChannelOperation(
        channelId: String,
        channelOperationName: String
    ): ChannelOperationResponse {
        return channelService.createChannelOperation(
            channelId = channelId,
            body = CreateChannelOperationRequestBody(
                name = channelOperationName
            )
        )
    }

    override suspend fun getChannelOperations(
        channelId: String,
        query: String?,
        expression: AndExpression,
        limit: Int,
        sortField: String?,
        sortOrder: String?
    ): ChannelOperationsResponse {
        // limit is sent as first, sortField as after and sortOrder as afterId; for example, limit
        // 20 with null sort values sends first=20 and null after and afterId.
        return channelService.queryChannelOperations(
            channelId = channelId,
            body = QueryChannelOperationRequestBody(
                query = query,
                queryExtraExpression = expression,
                first = limit,
                after = sortField,
                afterId = sortOrder
            )
        )
    }

    override suspend fun getNationalHolidays(countryCode: String): NationalHolidaysResponse {
        // The country code is forwarded unchanged.
        return channelService.getNationalHolidays(
            countryCode = countryCode
        )
    }

    override suspend fun updateBlockReplyingAfterClosed(
        channelId: String,
        channelOperationId: String,
        customBlockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosedTime: String
    ): ChannelOperationResponse {
        // All three block-reply values are sent together in one typed body.
        return channelService.updateChannelOperation(
            channelId,
            channelOperationId,
            UpdateChannelOperationRequestBody.DormeLor(
                customBlockReplyingAfterClosed = customBlockReplyingAfterClosed,
                blockReplyingAfterClosed = blockReplyingAfterClosed,
                blockReplyingAfterClosedTime = blockReplyingAfterClosedTime
            )
        )
    }

    override suspend fun updateExpectedResponseDelay(
        channelId: String,
        channelOperationId: String,
        customExpectedResponseDelay: Boolean,
        expectedResponseDelay: ExpectedResponseDelay
    ): ChannelOperationResponse {
        // Uses the same "_Unknown" fallback as awayOption when the enum has no serial name.
        return channelService.updateChannelOperation(
            channelId,
            channelOperationId,
            UpdateChannelOperationRequestBody.ResponseDelay(
                customExpectedResponseDelay = customExpectedResponseDelay,
                expectedResponseDelay = expectedResponseDelay.serialNameOrNull() ?: "_Unknown"
            )
        )
    }
}

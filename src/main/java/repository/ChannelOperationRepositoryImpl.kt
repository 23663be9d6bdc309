/*
 * Sits between a remote API and a local store for channel operations. Each change goes to the
 * remote side first, then saves the channel operation from the response locally, so the local copy
 * holds what the server answered rather than the arguments sent. Observation and single lookups
 * read only the local store. They rely on those writes, and on the refresh run when the
 * default-operation flow starts, to stay current. Holiday and country lookups pass straight to the
 * remote API and are never cached.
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import app.teamchat.repository.ChannelOperationRepository as LocalChannelOperationDataSource
import app.channel.remote.ChannelOperationApi

class ChannelOperationRepositoryImpl(
    private val remoteChannelOperationDataSource: ChannelOperationApi,
    private val localChannelOperationDataSource: LocalChannelOperationDataSource,
) : ChannelOperationRepository {

    override suspend fun getNationalHolidayCountries(): List<NationalHolidayCountriesResponse.Country> =
        remoteChannelOperationDataSource.getNationalHolidayCountries().countries

    override suspend fun deleteChannelOperation(
        channelId: String,
        channelOperationId: String
    ) {
        // The remote delete runs first; if it throws, the local delete below never runs and the
        // cached operation stays in place.
        remoteChannelOperationDataSource.deleteChannelOperation(channelId, channelOperationId)
        localChannelOperationDataSource.deleteChannelOperation(channelOperationId)
    }

    override suspend fun updateChannelOperationName(
        channelId: String,
        channelOperationId: String,
        channelOperationName: String
    ) {
        // The remote rename returns the updated operation, and that response, not the passed name,
        // is what gets cached.
        val response =
            remoteChannelOperationDataSource.renameChannelOperation(
                channelId,
                channelOperationId,
                channelOperationName
            )
        localChannelOperationDataSource.saveChannelOperation(response.channelOperation)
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
    ): ChannelOperation {
        // All nine settings go out in one remote call; the returned operation is cached inside
        // also and then handed back to the caller unchanged.
        return remoteChannelOperationDataSource.updateChannelOperation(
            channelId = channelId,
            channelOperationId = channelOperationId,
            inOperation = inOperation,
            operationTimeScheduling = operationTimeScheduling,
            operationTimeRanges = operationTimeRanges,
            awayOption = awayOption,
            timeZoneId = timeZoneId,
            holidays = holidays,
            nationalHolidays = nationalHolidays
        ).channelOperation.also {
            localChannelOperationDataSource.saveChannelOperation(it)
        }
    }

    /**
     * Reads only the local store, so it emits nothing newer than the last save made by the other
     * methods here.
     */
    override fun observeChannelOperations(channelId: String) =
        localChannelOperationDataSource.observeChannelOperations(channelId)

    /**
     * onStart runs a remote fetch of the default operation on every new collection, before the
     * local flow is collected, and that fetch saves into the local store, so the observed value is
     * refreshed; if the fetch throws, the flow fails with it. filterNotNull drops null emissions,
     * so collectors receive nothing until a stored operation exists.
     */
    override fun observeChannelOperation(
        channelId: String,
    ): Flow<ChannelOperation> =
        localChannelOperationDataSource.observeChannelOperation(channelId)
            .onStart { getDefaultChannelOperation(channelId) }
            .filterNotNull()

    /**
     * Local-only lookup, with no remote call.
     */
    override suspend fun getChannelOperation(channelId: String, id: String) =
        localChannelOperationDataSource.fetchChannelOperation(channelId, id)

    /**
     * Declared without override, so it is reachable only through this class; it fetches the
     * channel's default operation remotely, caches it, and returns that same object.
     */
    suspend fun getDefaultChannelOperation(channelId: String): ChannelOperation {
        val channelOperation = remoteChannelOperationDataSource.getChannelOperation(
            channelId = channelId
        ).channelOperation
        localChannelOperationDataSource.saveChannelOperation(channelOperation)
        return channelOperation
    }

    override suspend fun createChannelOperation(
        channelId: String,
        channelOperationName: String
    ) {
        // The created operation is cached but not returned; callers see it through the local
        // observe methods.
        val response = remoteChannelOperationDataSource.createChannelOperation(channelId, channelOperationName)
        localChannelOperationDataSource.saveChannelOperation(response.channelOperation)
    }

    override suspend fun queryChannelOperations(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): List<ChannelOperation> {
        // Search arguments are forwarded as given; the whole result list is then
        // cached in one saveChannelOperations call and returned.
        val operations = remoteChannelOperationDataSource.getChannelOperations(
            channelId = channelId,
            query = query,
            expression = expression,
            limit = limit,
            sortField = sortField,
            sortOrder = sortOrder
        ).channelOperations
        localChannelOperationDataSource.saveChannelOperations(operations)
        return operations
    }

    /**
     * Returns the raw remote response without storing anything locally.
     */
    override suspend fun getNationalHolidays(countryCode: String): NationalHolidaysResponse =
        remoteChannelOperationDataSource.getNationalHolidays(countryCode)

    override suspend fun updateBlockReplyingAfterClosed(
        channelId: String,
        channelOperationId: String,
        customBlockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosedTime: String
    ) {
        // Sends the three block-reply settings together; the operation in the response replaces
        // the cached one.
        val response = remoteChannelOperationDataSource.updateBlockReplyingAfterClosed(
            channelId = channelId,
            channelOperationId = channelOperationId,
            customBlockReplyingAfterClosed = customBlockReplyingAfterClosed,
            blockReplyingAfterClosed = blockReplyingAfterClosed,
            blockReplyingAfterClosedTime = blockReplyingAfterClosedTime
        )
        localChannelOperationDataSource.saveChannelOperation(response.channelOperation)
    }

    override suspend fun updateExpectedResponseDelay(
        channelId: String,
        channelOperationId: String,
        customExpectedResponseDelay: Boolean,
        expectedResponseDelay: ExpectedResponseDelay
    ) {
        // Follows the same remote-then-cache order as the block-reply update, sending only the
        // delay settings.
        val response = remoteChannelOperationDataSource.updateExpectedResponseDelay(
            channelId = channelId,
            channelOperationId = channelOperationId,
            customExpectedResponseDelay = customExpectedResponseDelay,
            expectedResponseDelay = expectedResponseDelay
        )
        localChannelOperationDataSource.saveChannelOperation(response.channelOperation)
    }
}

/*
 * Copies every ChannelOperation field one-to-one between the entity and the domain model, in both
 * directions, with no conversion or defaults applied.
 */
package app.entity

import io.channel.desk.android.domain.model.ChannelOperation

/**
 * Each named argument mirrors a field of ChannelOperationEntity. A field added to either class
 * must be passed here and in toChannelOperationEntity, or it will not carry over a round trip.
 */
fun ChannelOperationEntity.toChannelOperation(): ChannelOperation {
    return ChannelOperation(
        id = id,
        name = name,
        channelId = channelId,
        inOperation = inOperation,
        defaultOperation = defaultOperation,
        timeZone = timeZone,
        utcOffset = utcOffset,
        customExpectedResponseDelay = customExpectedResponseDelay,
        expectedResponseDelay = expectedResponseDelay,
        operationTimeScheduling = operationTimeScheduling,
        operationTimeRanges = operationTimeRanges,
        awayOption = awayOption,
        holidays = holidays,
        holidayInfo = holidayInfo,
        todayHoliday = todayHoliday,
        customBlockReplyingAfterClosed = customBlockReplyingAfterClosed,
        blockReplyingAfterClosed = blockReplyingAfterClosed,
        blockReplyingAfterClosedTime = blockReplyingAfterClosedTime,
        teamIds = teamIds,
        updatedAt = updatedAt,
    )
}

/**
 * This is the inverse of toChannelOperation. Nullable values such as holidays, holidayInfo and
 * updatedAt pass through as null rather than being filled in, so a null read back means the domain
 * value was null.
 */
fun ChannelOperation.toChannelOperationEntity(): ChannelOperationEntity {
    return ChannelOperationEntity(
        id = id,
        name = name,
        channelId = channelId,
        inOperation = inOperation,
        defaultOperation = defaultOperation,
        timeZone = timeZone,
        utcOffset = utcOffset,
        customExpectedResponseDelay = customExpectedResponseDelay,
        expectedResponseDelay = expectedResponseDelay,
        operationTimeScheduling = operationTimeScheduling,
        operationTimeRanges = operationTimeRanges,
        awayOption = awayOption,
        holidays = holidays,
        holidayInfo = holidayInfo,
        todayHoliday = todayHoliday,
        customBlockReplyingAfterClosed = customBlockReplyingAfterClosed,
        blockReplyingAfterClosed = blockReplyingAfterClosed,
        blockReplyingAfterClosedTime = blockReplyingAfterClosedTime,
        teamIds = teamIds,
        updatedAt = updatedAt,
    )
}

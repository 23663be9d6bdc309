/*
 * Holds a channel's operating-hours settings as a serializable record, with defaults so omitted
 * fields decode as not in operation, normal response delay, active away option and no scheduled
 * ranges. It derives two values: a block-reply time converted once from the stored duration text,
 * and a display label joining time zone and UTC offset.
 */
package io.channel.desk.android.domain.model

import app.dormelor.time.converter
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Equality and copy use only constructor fields. Each copy recomputes dormeLorTime, and a null
 * blockReplyingAfterClosedTime parses "P1D", giving the same one day as unparsable text.
 */
@Serializable
data class ChannelOperation(
    val id: String,
    val name: String,
    val channelId: String,
    val inOperation: Boolean = false,
    val defaultOperation: Boolean,
    val timeZone: String,
    val utcOffset: String,
    val customExpectedResponseDelay: Boolean,
    val expectedResponseDelay: ExpectedResponseDelay = ExpectedResponseDelay.Normal,
    val operationTimeScheduling: Boolean = false,
    val operationTimeRanges: List<WeekTimeRange>? = null,
    val awayOption: AwayOption = AwayOption.Active,
    val holidays: List<ChannelHoliday.Custom>? = emptyList(),
    val holidayInfo: HolidayInfo? = null,
    val todayHoliday: Boolean = false,
    val customBlockReplyingAfterClosed: Boolean,
    val blockReplyingAfterClosed: Boolean,
    val blockReplyingAfterClosedTime: String?,
    val teamIds: List<String> = emptyList(),
    val updatedAt: Long? = null,
    val nextOperatingAt: Long? = null,
) {
    // Parsed from the ISO-8601 duration text; falls back to one day when it can't be parsed.
    val dormeLorTime: DormeLorTime =
        runCatching { Duration.parse(blockReplyingAfterClosedTime ?: "P1D") }
            .getOrElse { 1.toDuration(DurationUnit.DAYS) }
            .converter()

    /**
     * How long a closed chat still takes replies (ms), from the same duration text; null when the
     * operation doesn't block replies after closing.
     */
    val blockReplyingAfterClosedTimeDuration: Long?
        get() = if (blockReplyingAfterClosed) {
            runCatching { Duration.parse(blockReplyingAfterClosedTime ?: "P1D").inWholeMilliseconds }.getOrNull()
        } else null

    /**
     * Rebuilt on every read without checking either part; for example, timeZone "Asia/Seoul" with
     * utcOffset "+09:00" gives "Asia/Seoul (UTC +09:00)".
     */
    val timeZoneWithUtcOffset: String
        get() = "$timeZone (UTC $utcOffset)"
}

/*
 * Stores a channel's operating schedule as flat data: time zone and UTC offset, weekly time
 * ranges, holidays, away option, expected response delay, reply-blocking settings and linked team
 * ids. ChannelOperationMapper converts it to and from the domain ChannelOperation, field for
 * field.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.HolidayInfo
import io.channel.desk.android.domain.model.WeekTimeRange

/**
 * The time ranges, holidays, holiday info, blockReplyingAfterClosedTime and updatedAt are nullable
 * and may be absent. The Boolean flags and teamIds always hold a value.
 */
data class ChannelOperationEntity(
    val id: String,

    val name: String,

    val channelId: String,

    val inOperation: Boolean,

    val defaultOperation: Boolean,

    val timeZone: String,

    val utcOffset: String,

    val customExpectedResponseDelay: Boolean,

    val expectedResponseDelay: ExpectedResponseDelay,

    val operationTimeScheduling: Boolean,

    val operationTimeRanges: List<WeekTimeRange>?,

    val awayOption: AwayOption,

    val holidays: List<ChannelHoliday.Custom>?,

    val holidayInfo: HolidayInfo?,

    val todayHoliday: Boolean,

    val customBlockReplyingAfterClosed: Boolean,

    val blockReplyingAfterClosed: Boolean,

    val blockReplyingAfterClosedTime: String?,

    val teamIds: List<String>,

    val updatedAt: Long?,
)

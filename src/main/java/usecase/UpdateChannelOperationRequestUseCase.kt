/*
 * Saves a channel operation's switches, weekly ranges, away option, time zone and holidays in one
 * request. The custom holidays go as their date texts; the national ones as they are.
 */
package usecase

import app.holiday2.Holiday
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.WeekTimeRange
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChannelOperationRepository

class UpdateChannelOperationRequestUseCase(
    private val channelOperationRepository: ChannelOperationRepository,
) {
    operator fun invoke(
        channelId: String,
        channelOperationId: String,
        inOperation: Boolean,
        operationTimeScheduling: Boolean,
        operationTimeRanges: List<WeekTimeRange>,
        awayOption: AwayOption,
        timeZoneId: String,
        holidays: List<Holiday>,
        nationalHolidays: List<ChannelHoliday.National>,
    ): Single<ChannelOperation> = rxSingle {
        channelOperationRepository.updateChannelOperation(
            channelId,
            channelOperationId,
            inOperation,
            operationTimeScheduling,
            operationTimeRanges,
            awayOption,
            timeZoneId,
            holidays.map { it.asText() },
            nationalHolidays,
        )
    }
}

/*
 * Derives a live yes/no stream for the meet feature from a channel and its billing setting.
 */
package app.chat.usecase

import app.billing.ChannelBillSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import repository.BillSettingRepository
import repository.ChannelRepository

class HasMeetFeatureFlowUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
) {
    /**
     * Nothing emits until both sources have emitted once; afterwards each emission from either
     * re-checks billability.
     */
    fun observeHasMeetFeature(channelId: String): Flow<Boolean> =
        combine(
            channelRepository.observeChannel(channelId),
            billSettingRepository.observeBillSetting(channelId),
            ::ChannelBillSetting,
        ).map {
            it.isBillable
        }
}

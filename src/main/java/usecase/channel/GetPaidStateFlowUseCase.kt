/*
 * Builds a stream of billing status for one channel by pairing its bill-setting stream with its
 * channel stream and mapping each pair through BillStatus.factory.
 */
package usecase.channel

import app.billing.BillStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.BillSettingRepository
import repository.ChannelRepository

class GetPaidStateFlowUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository
) {

    /**
     * combine emits only after both sources have emitted at least once, and distinctUntilChanged
     * drops repeated equal statuses.
     */
    operator fun invoke(channelId: String): Flow<BillStatus> =
        billSettingRepository.observeBillSetting(channelId).combine(
            channelRepository.observeChannel(channelId)
        ) { billSetting, channel ->
            BillStatus.createBillStatus(billSetting, channel)
        }.distinctUntilChanged()
}

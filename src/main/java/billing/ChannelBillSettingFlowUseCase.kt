/*
 * Observes a channel together with its bill setting, so callers read the billing state
 * (ChannelBillSetting.billStatus, isBillPaid) as it changes.
 */
package billing

import app.billing.ChannelBillSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.BillSettingRepository
import repository.ChannelRepository

class ChannelBillSettingFlowUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
) {
    operator fun invoke(channelId: String): Flow<ChannelBillSetting> =
        combine(
            channelRepository.observeChannel(channelId),
            billSettingRepository.observeBillSetting(channelId),
            ::ChannelBillSetting,
        )
}

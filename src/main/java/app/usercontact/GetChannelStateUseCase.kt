/*
 * Builds a live channel-state stream that merges channel updates with bill-setting updates for the
 * same channel into a paid-status bundle.
 */
package app.usercontact

import app.billing.BillStatus
import com.dordavel.channel.desk.android.model.bundle.ChannelPaidBundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.BillSettingRepository
import repository.ChannelRepository
import kotlinx.coroutines.flow.distinctUntilChanged

class GetChannelStateUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository
) {
    fun getChannelState(channelId: String): Flow<ChannelPaidBundle> {
        return channelRepository.observeChannel(channelId)
                .combine(
                    billSettingRepository.observeBillSetting(channelId),
                    transform = { channel, billSetting ->
                        ChannelPaidBundle(
                            BillStatus.createBillStatus(billSetting, channel),
                            channel.state,
                            channel.dayUntilIndebted
                        )
                    }
                ).distinctUntilChanged()
    }
}

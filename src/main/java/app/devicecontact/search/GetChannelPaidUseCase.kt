/*
 * Decides whether a channel is paid by loading the channel and the first emitted bill setting,
 * then asking a ChannelBillSetting built from both.
 */
package app.devicecontact.search

import app.billing.ChannelBillSetting
import kotlinx.coroutines.flow.first
import repository.BillSettingRepository
import repository.ChannelRepository

class GetChannelPaidUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository
) {
    suspend fun isChannelPaid(channelId: String): Boolean {
        // A missing channel counts as unpaid, and bill settings are then never read.
        val channelEntity = channelRepository.getChannel(channelId) ?: return false
        // first() suspends until the flow emits once and throws if it completes without emitting.
        val billSettingEntity = billSettingRepository.observeBillSetting(channelId).first()

        val model = ChannelBillSetting(
            channel = channelEntity,
            billSetting = billSettingEntity
        )

        return model.isBillPaid
    }
}

/*
 * Computes a channel's current billing status once by reading the channel and its bill setting,
 * then deriving the status through ChannelBillSetting.
 */
package usecase.channel

import app.billing.BillStatus
import app.billing.ChannelBillSetting
import repository.BillSettingRepository
import repository.ChannelRepository

class GetPaidStateUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository
) {

    suspend operator fun invoke(channelId: String): BillStatus {
        // A missing channel yields AfterTrial directly, and the bill setting is never read.
        val channel = channelRepository.getChannel(channelId) ?: return BillStatus.TrialPeriod.AfterTrial
        val billSetting = billSettingRepository.getBillSetting2(channelId)
        return ChannelBillSetting(channel, billSetting).billStatus
    }
}

/*
 * Tells, and keeps telling as the channel or its bill setting changes, whether the channel is on
 * a paid plan, which is what lets its users' contact details be shown.
 */
package usecase

import app.billing.BillStatus
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asFlowable
import repository.BillSettingRepository
import repository.ChannelRepository

class IsChannelAllowPaidFlowableUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
) {
    fun execute(channelId: String): Flowable<Boolean> =
        channelRepository.observeChannel(channelId)
            .combine(billSettingRepository.observeBillSetting(channelId)) { channel, billSetting ->
                BillStatus.createBillStatus(billSetting, channel).isPaid()
            }
            .distinctUntilChanged()
            .asFlowable()
}

/*
 * Emits, for a channel, whether it is entVerified while its resolved service plan is known and not
 * Enterprise, recomputing whenever the channel or its bill setting changes.
 */
package app.usecase2

import io.channel.desk.android.domain.enumerate.ServicePlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.BillSettingRepository
import repository.ChannelRepository

class IsEnterpriseServicePlanNeeded(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository
) {
    operator fun invoke(channelId: String): Flow<Boolean> {
        return combine(
            channelRepository.observeChannel(channelId),
            billSettingRepository.observeBillSetting(channelId)
        ) { channel, billSetting ->
            channel.entVerified && billSetting?.resolvedServicePlan?.let { it != ServicePlan.Enterprise } == true
        }
    }
}

/*
 * Returns the same repository flow as ObserveChannelOperation for the same channel id, since both
 * call observeChannelOperation; changing one class without the other makes them diverge.
 */
package app.channeloperation

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow
import repository.ChannelOperationRepository

/**
 * Observe the channel operation of a channel (same as [ObserveChannelOperation]).
 */
class ObserveChannelOperationFlow(
    private val repository: ChannelOperationRepository,
) {
    operator fun invoke(channelId: String): Flow<ChannelOperation?> =
        repository.observeChannelOperation(channelId)
}

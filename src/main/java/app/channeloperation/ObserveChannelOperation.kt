/*
 * Passes through the repository's Flow for one channel's operation; emissions may be null, so
 * collectors must handle the case where there is no operation.
 */
package app.channeloperation

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow
import repository.ChannelOperationRepository

/**
 * Observe the channel operation of a channel.
 */
class ObserveChannelOperation(
    private val repository: ChannelOperationRepository,
) {
    operator fun invoke(channelId: String): Flow<ChannelOperation?> =
        repository.observeChannelOperation(channelId)
}

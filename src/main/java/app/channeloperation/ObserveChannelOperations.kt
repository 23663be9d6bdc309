/*
 * invoke does not suspend and returns the repository's Flow directly, so the timing and content of
 * emissions come entirely from the repository.
 */
package app.channeloperation

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow
import repository.ChannelOperationRepository

/**
 * Observe all channel operations for a channel.
 */
class ObserveChannelOperations(
    private val repository: ChannelOperationRepository,
) {
    operator fun invoke(channelId: String): Flow<List<ChannelOperation>> =
        repository.observeChannelOperations(channelId)
}

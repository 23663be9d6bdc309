/*
 * Returns one channel operation by channel id and operation id through getChannelOperation; an
 * operation the repository does not return fails with IllegalStateException, so this never
 * returns null.
 */
package app.channeloperation

import io.channel.desk.android.domain.model.ChannelOperation
import repository.ChannelOperationRepository

/**
 * Get a channel operation by ID.
 */
class GetChannelOperation(
    private val repository: ChannelOperationRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        channelOperationId: String,
    ): ChannelOperation = checkNotNull(repository.getChannelOperation(channelId, channelOperationId))
}

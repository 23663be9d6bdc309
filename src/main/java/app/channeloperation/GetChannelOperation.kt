/*
 * Returns one channel operation by channel id and operation id through getChannelOperation2; the
 * result type is non-null, so this class never returns null.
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
    ): ChannelOperation = repository.getChannelOperation2(channelId, channelOperationId)
}

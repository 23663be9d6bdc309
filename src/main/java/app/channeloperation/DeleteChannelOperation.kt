/*
 * Deletes one operation, identified by channel id plus operation id, by forwarding both to the
 * repository; any repository exception reaches the caller.
 */
package app.channeloperation

import repository.ChannelOperationRepository

/**
 * Delete a channel operation.
 */
class DeleteChannelOperation(
    private val repository: ChannelOperationRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        channelOperationId: String,
    ) {
        repository.deleteChannelOperation(channelId, channelOperationId)
    }
}

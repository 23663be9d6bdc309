/*
 * Renames one channel operation by passing the ids and the new name straight to the repository;
 * nothing here checks the name, not even for an empty string.
 */
package app.channeloperation

import repository.ChannelOperationRepository

/**
 * Update channel operation name.
 */
class RenameChannelOperation(
    private val repository: ChannelOperationRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        channelOperationId: String,
        channelOperationName: String,
    ) {
        repository.updateChannelOperationName(channelId, channelOperationId, channelOperationName)
    }
}

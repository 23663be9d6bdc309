/*
 * Creates a channel operation by forwarding the channel id and the name to the repository; invoke
 * suspends until that call returns and yields nothing.
 */
package app.channeloperation

import repository.ChannelOperationRepository

/**
 * Create a channel operation with the given name.
 */
class ExecuteChannelOperation(
    private val repository: ChannelOperationRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        channelOperationName: String,
    ) {
        repository.createChannelOperation(channelId, channelOperationName)
    }
}

/*
 * Forwards the block-replying-after-closed settings for one channel operation to the repository
 * unchanged.
 */
package app.channeloperation

import repository.ChannelOperationRepository

/**
 * Update the block replying after closed setting on a channel operation.
 */
class UpdateBlockReplyingAfterClosed(
    private val repository: ChannelOperationRepository,
) {
    /**
     * Arguments are passed by position, and swapping the two Boolean flags still compiles, so keep
     * their order matching the repository signature.
     */
    suspend operator fun invoke(
        channelId: String,
        channelOperationId: String,
        customBlockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosed: Boolean,
        blockReplyingAfterClosedTime: String,
    ) {
        repository.updateBlockReplyingAfterClosed(
            channelId,
            channelOperationId,
            customBlockReplyingAfterClosed,
            blockReplyingAfterClosed,
            blockReplyingAfterClosedTime,
        )
    }
}

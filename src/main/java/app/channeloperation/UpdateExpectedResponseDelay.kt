/*
 * Sends the expected response delay settings for one channel operation to the repository without
 * changing them.
 */
package app.channeloperation

import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import repository.ChannelOperationRepository

/**
 * Update the expected response delay setting on a channel operation.
 */
class UpdateExpectedResponseDelay(
    private val repository: ChannelOperationRepository,
) {
    /**
     * Both the custom flag and the delay enum are always sent, even when the flag is false, so how
     * that combination is read is left to the repository.
     */
    suspend operator fun invoke(
        channelId: String,
        channelOperationId: String,
        customExpectedResponseDelay: Boolean,
        expectedResponseDelay: ExpectedResponseDelay,
    ) {
        repository.updateExpectedResponseDelay(
            channelId,
            channelOperationId,
            customExpectedResponseDelay,
            expectedResponseDelay,
        )
    }
}

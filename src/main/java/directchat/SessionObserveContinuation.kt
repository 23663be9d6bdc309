/*
 * Observes the caller's own session for the chat described by the metadata. It calls onRead each
 * time a session arrives whose unread value is greater than zero.
 */
package directchat

import chat.direct.DirectChatMetadata

internal class SessionObserveContinuation(
    private val viewModel: DirectChatViewModel,
) {

    suspend operator fun invoke(
        metadata: DirectChatMetadata,
    ) {
        val collector = SessionCollector(
            viewModel,
            metadata
        )
        // collect suspends for as long as the observed flow runs, so invoke returns only when that
        // flow completes.
        UnreadSessionFlow(
            viewModel.handleMyChatSessionUpsertUseCase.observe(
                channelId = metadata.channelId,
                chatType = metadata.chatType,
                chatId = metadata.chatId,
                myManagerId = metadata.myManagerId
            )
        ).collect(collector)
    }

}

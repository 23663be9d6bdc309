package directchat

import chat.direct.DirectChatMetadata

private class SessionObserveContinuation(
    private val viewModel: DirectChatViewModel,
) {

    suspend operator fun invoke(
        metadata: DirectChatMetadata,
    ) {
        val collector = SessionCollector(
            viewModel,
            metadata
        )
        UnreadSessionFlow(
            viewModel.handleMyChatSessionUpsertUseCase(
                channelId = metadata.channelId,
                chatType = metadata.chatType,
                chatId = metadata.chatId,
                managerId = metadata.userId
            )
        ).collect(collector)
    }

}

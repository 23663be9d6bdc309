/*
 * Applies a chosen workflow revision to a user chat by passing all four ids to the user chat
 * repository. It returns nothing.
 */
package app.workflow

import repository.UserChatRepository

class ReviseWorkflowUseCase(
    private val userChatRepository: UserChatRepository,
) {

    suspend fun reviseWorkflow(channelId: String, chatId: String, workflowId: String, revisionId: String) {
        userChatRepository.applyWorkflowRevision(
            channelId = channelId,
            chatId = chatId,
            workflowId = workflowId,
            revisionId = revisionId,
        )
    }
}

/*
 * Contract a chat screen uses to reach its use cases and its message state. Eleven properties hand
 * out use case instances for socket flows, invitations, message ids and the log fold guide dialog.
 * The functions read pending outgoing messages and sender events by key, submit or delete a
 * pending message, and get or set the first visible message.
 */
package chat.presentation

import app.chat.state.FirstVisibleMessage
import app.chat2.ChatManagerUpdateUseCase
import app.chat2.ChatUpdateUseCase
import app.chat2.GenerateInvitationFailedItemUseCase
import app.chat2.GenerateInvitationItemUseCase
import app.chat2.GetChatSocketJoinedFlowUseCase
import app.chat2.GetMessageIdAtTimeUseCase
import app.chat2.InviteThreadUseCase
import app.chat2.MarkLogFoldGuideShownUseCase
import app.chat2.MessageDeltaUseCase
import app.chat2.MessageSocketFlowProvider
import app.chat2.ShouldShowLogFoldGuideDialogUseCase
import log.content.SendingMessageItem
import kotlinx.coroutines.flow.Flow
import repository.ChatAction2

interface ChatActions {
    val getInviteToChatRequestUseCase: ChatManagerUpdateUseCase
    val getHandleChatUpdateUseCase: ChatUpdateUseCase
    val getGenerateInvitationFailedItemUseCase: GenerateInvitationFailedItemUseCase
    val getHandleMessageDeltaSocketUseCase: MessageDeltaUseCase
    val getGenerateInvitationItemUseCase: GenerateInvitationItemUseCase
    val getHandleNewMessageSocketUseCase: MessageSocketFlowProvider
    val getGetUniqueIdRequestUseCase: GetMessageIdAtTimeUseCase
    val getSetLogFoldGuideDialogShownUseCase: MarkLogFoldGuideShownUseCase
    val getGetChatSocketJoinedFlowUseCase: GetChatSocketJoinedFlowUseCase
    val getInviteToThreadRequestUseCase: InviteThreadUseCase
    val getShouldShowLogFoldGuideDialogUseCase: ShouldShowLogFoldGuideDialogUseCase

    /**
     * Returns the sender event stream for the given key as a Flow of ChatAction2.
     */
    fun getSenderEventFlow(key: String): Flow<ChatAction2>
    fun getSendingMessageItems(key: String): List<SendingMessageItem>
    fun sendChatMessage(item: SendingMessageItem)
    /**
     * Paired with setFirstVisibleMessage; null means no message is recorded.
     */
    fun getFirstVisibleMessage(): FirstVisibleMessage?
    fun setFirstVisibleMessage(firstVisibleMessage: FirstVisibleMessage?)
    fun deleteSendingMessage(item: SendingMessageItem)
}

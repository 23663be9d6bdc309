/*
 * Implements ChatActions by constructor injection: every interface property is a getter returning
 * the matching constructor parameter, and each function forwards to one injected use case, calling
 * the key-based ones directly as functions. The only state the class owns is the first visible
 * message, a nullable field kept in memory that starts at null and is replaced on each set call.
 * Callers therefore get the same use case instances for the life of the object, and the first
 * visible message lasts only as long as this instance.
 */
package chat.presentation

import app.chat.state.FirstVisibleMessage
import app.chat2.ChatManagerUpdateUseCase
import app.chat2.ChatListFilterUseCase
import app.chat2.ChatMessageRemoveUseCase
import app.chat2.ChatMessageStoreUseCase
import app.chat2.ChatUpdateUseCase
import app.chat2.GenerateInvitationFailedItemUseCase
import app.chat2.GenerateInvitationItemUseCase
import app.chat2.GetChatSocketJoinedFlowUseCase
import app.chat2.GetMessageIdAtTimeUseCase
import app.chat2.GetSenderEventFlowUseCase
import app.chat2.InviteThreadUseCase
import app.chat2.MarkLogFoldGuideShownUseCase
import app.chat2.MessageDeltaUseCase
import app.chat2.MessageSocketFlowProvider
import app.chat2.SendTypingUseCase
import app.chat2.ShouldShowLogFoldGuideDialogUseCase
import log.content.SendingMessageItem

class ChatActionsImpl(
    private val getChatSocketJoinedFlowUseCase: GetChatSocketJoinedFlowUseCase,
    private val getUniqueIdRequestUseCase: GetMessageIdAtTimeUseCase,
    private val handleNewMessageSocketUseCase: MessageSocketFlowProvider,
    private val handleMessageDeltaSocketUseCase: MessageDeltaUseCase,
    private val handleChatUpdateUseCase: ChatUpdateUseCase,
    private val generateInvitationItemUseCase: GenerateInvitationItemUseCase,
    private val generateInvitationFailedItemUseCase: GenerateInvitationFailedItemUseCase,
    private val inviteToChatRequestUseCase: ChatManagerUpdateUseCase,
    private val inviteToThreadRequestUseCase: InviteThreadUseCase,
    private val shouldShowLogFoldGuideDialogUseCase: ShouldShowLogFoldGuideDialogUseCase,
    private val setLogFoldGuideDialogShownUseCase: MarkLogFoldGuideShownUseCase,
    private val getSendingMessageItemsUseCase: ChatListFilterUseCase,
    private val getSenderEventFlowUseCase: GetSenderEventFlowUseCase,
    private val sendChatMessageUseCase: ChatMessageRemoveUseCase,
    private val deleteSendingMessageItem: ChatMessageStoreUseCase,

    private val sendTypingUseCase: SendTypingUseCase,
) : ChatActions {
    /**
     * These are custom getters with no backing field, so each read returns the injected instance
     * and two reads yield the same object.
     */
    override val getGetChatSocketJoinedFlowUseCase: GetChatSocketJoinedFlowUseCase get() = getChatSocketJoinedFlowUseCase
    override val getGetUniqueIdRequestUseCase: GetMessageIdAtTimeUseCase get() = getUniqueIdRequestUseCase
    override val getHandleNewMessageSocketUseCase: MessageSocketFlowProvider get() = handleNewMessageSocketUseCase
    override val getHandleMessageDeltaSocketUseCase: MessageDeltaUseCase get() = handleMessageDeltaSocketUseCase
    override val getHandleChatUpdateUseCase: ChatUpdateUseCase get() = handleChatUpdateUseCase
    override val getGenerateInvitationItemUseCase: GenerateInvitationItemUseCase get() = generateInvitationItemUseCase
    override val getGenerateInvitationFailedItemUseCase: GenerateInvitationFailedItemUseCase get() = generateInvitationFailedItemUseCase
    override val getInviteToChatRequestUseCase: ChatManagerUpdateUseCase get() = inviteToChatRequestUseCase
    override val getInviteToThreadRequestUseCase: InviteThreadUseCase get() = inviteToThreadRequestUseCase
    override val getShouldShowLogFoldGuideDialogUseCase: ShouldShowLogFoldGuideDialogUseCase get() = shouldShowLogFoldGuideDialogUseCase
    override val getSetLogFoldGuideDialogShownUseCase: MarkLogFoldGuideShownUseCase get() = setLogFoldGuideDialogShownUseCase

    /**
     * Both use cases are invoked as functions with the key, and the result types come from those
     * use cases' invoke.
     */
    override fun getSendingMessageItems(key: String) = getSendingMessageItemsUseCase(key)
    override fun getSenderEventFlow(key: String) = getSenderEventFlowUseCase(key)
    /**
     * Passes the item unchanged to removeChatMessage on the injected ChatMessageRemoveUseCase and
     * returns nothing.
     */
    override fun sendChatMessage(item: SendingMessageItem) {
        sendChatMessageUseCase.removeChatMessage(item)
    }

    /**
     * Starts at null, so getFirstVisibleMessage returns null until the first set call.
     */
    private var firstVisibleMessage: FirstVisibleMessage? = null
    override fun getFirstVisibleMessage() = firstVisibleMessage
    /**
     * Overwrites unconditionally, so passing null clears the value and the last write wins.
     */
    override fun setFirstVisibleMessage(firstVisibleMessage: FirstVisibleMessage?) {
        this.firstVisibleMessage = firstVisibleMessage
    }

    /**
     * Passes the item unchanged to storeChatMessage on the injected ChatMessageStoreUseCase.
     */
    override fun deleteSendingMessage(item: SendingMessageItem) {
        deleteSendingMessageItem.storeChatMessage(item)
    }
}

/*
 * Invites managers either to the whole chat or to a message thread, depending on whether the
 * target has a root message id. Thread invitations that partly fail produce a failure item on
 * _logFoldedIds. On success, and on any error other than a connection error, the target key is
 * emitted to logFoldedIdsState. Other errors also show a toast.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatMetadata
import app.chat.state.ToastString
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConnectionError
import log.content.RootMessageItem
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ChatViewModel<*, *, *>.invite(
    target: RootMessageItem,
    meta: ChatMetadata,
    managerId: List<String>,
) {
    try {
        val rootMessageId = target.rootMessageId
        // With no root message, the managers are added to the chat itself rather than to a thread.
        if (rootMessageId == null) {
            chatDelegate.getInviteToChatRequestUseCase.invoke(
                channelId = meta.channelId,
                chatType = meta.chatType,
                chatId = meta.chatId,
                managerIds = managerId,
            )
        } else {
            val res = chatDelegate.getInviteToThreadRequestUseCase.invoke(
                channelId = meta.channelId,
                groupId = meta.chatId,
                messageId = rootMessageId,
                managerIds = managerId,
            )
            // A failure item is emitted only when some managers failed; a full success emits
            // nothing here.
            if (res.failedManagerIds.isNotEmpty()) {
                val content = chatDelegate.getGenerateInvitationFailedItemUseCase
                    .generateInvitationFailedItem(
                        originMessageId = target.originMessageId,
                        rootMessageId = rootMessageId,
                        failedManagerIds = res.failedManagerIds,
                    )
                invitationRejectedIdSubject.emit(content)
            }
        }

        logFoldedIdsState.emit(target.key)
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine does not become a toast.
        if (e is CancellationException) throw e
        val r = ChannelError.newInstance(e)
        // A ConnectionError emits nothing, not even the key. Any other error shows its message as
        // a toast and still emits the key.
        when (r) {
            is ConnectionError -> Unit
            else -> {
                scrollRequests.emit(ToastString(r.message))
                logFoldedIdsState.emit(target.key)
            }
        }
    }
}

/*
 * Describes what a message action applies to: a URL, a file, a preview, or a whole message item.
 * Each target carries the chat type, chat id and message id. Only ItemTarget can enable reactions;
 * the other targets fix showReactions to false.
 */
package app.messages.dialog

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.RemoteAttachment
import log.content.ChatMessageItem as ChatMessageItem2

sealed class MessageTarget(
    val chatType: ChatType,
    val chatId: String,
    val messageId: String,
    val showReactions: Boolean
) {
    class UrlTarget(
        chatType: ChatType,
        chatId: String,
        messageId: String,
        val url: String
    ) : MessageTarget(chatType, chatId, messageId, showReactions = false)

    class FileTarget(
        chatType: ChatType,
        chatId: String,
        messageId: String,
        val file: RemoteAttachment
    ) : MessageTarget(chatType, chatId, messageId, showReactions = false)

    /**
     * Takes the chat type and ids from the item itself rather than from separate arguments.
     */
    class ItemTarget(
        val item: ChatMessageItem2,
        val isOwner: Boolean,
        private val isThirdParty: Boolean
    ) : MessageTarget(
        item.chatType,
        item.chatId,
        item.messageId,
        showReactions = when {
            /**
             * The checks run in order. A third-party viewer sees reactions only on private items,
             * and immutable or removed items hide them. For example, a third party viewing a
             * public, mutable item gets false.
             */
            isThirdParty && item.isPrivate.not() -> false
            item.isImmutable -> false
            item.removed -> false
            else -> true
        }
    )

    class PreviewTarget(
        chatType: ChatType,
        chatId: String,
        messageId: String,
        val url: String
    ) : MessageTarget(chatType, chatId, messageId, showReactions = false)
}

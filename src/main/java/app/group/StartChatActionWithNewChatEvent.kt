/*
 * Bundles a chat's id and type with a ChatAction and an optional message id as one event value.
 */
package app.group

import app.chat.action.ChatAction2 as ChatAction
import io.channel.desk.android.domain.enumerate.ChatType

data class StartChatActionWithNewChatEvent(
    val chatId: String,
    val chatType: ChatType,
    val chatAction: ChatAction,
    val messageId: String?,
)

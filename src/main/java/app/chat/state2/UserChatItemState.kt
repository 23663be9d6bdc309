/*
 * Holds what one user chat row shows: who the user is, who the chat is assigned to, the title, a
 * preview line, tags and counters for alerts and unread messages. Nullable fields may be missing.
 */
package app.chat.state2

import app.chat.preview.UserChatPreviewSubText
import app.medium.MediumIdentity
import app.tag.TagContainerElement

data class UserChatItemState(
    val chatId: String,
    val userProfileUrl: String?,
    val channelMedium: MediumIdentity?,
    val userName: String?,
    val blocked: Boolean?,
    val assigneeName: String?,
    val updatedAt: String,
    val title: String?,
    val userChatPreviewSubText: UserChatPreviewSubText,
    val isJoinableMeet: Boolean,
    val alert: Int,
    val unread: Int,
    val notResponded: Boolean,
    val tagContainerElements: List<TagContainerElement>
)

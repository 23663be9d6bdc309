/*
 * Pairs a chat item with its display data: manager names, an isMe flag and tag elements.
 */
package app.userchat.list

import app.tag.TagContainerElement

data class UserChatEntry(
    val userChatItem: UserChatItem,
    val assignedManagerName: String?,
    val messageManagerName: String?,
    val isMe: Boolean,
    val tagElements: List<TagContainerElement>
)

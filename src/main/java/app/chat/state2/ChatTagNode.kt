/*
 * One chat tag in the lounge's tag tree: its key, its last name segment, its colour, how many open
 * chats carry it, whether the manager has it unfolded, and the child tags that have open chats.
 */
package app.chat.state2

import io.channel.bezier.component.Tag

data class ChatTagNode(
    val key: String,
    val name: String,
    val color: Tag.ChatTagColor,
    val count: Int,
    val isOpened: Boolean,
    val children: List<ChatTagNode>,
)

/*
 * One tag row of the apply-chat-tag screen: the channel's tag and whether the chat has it selected.
 * Rows are matched by the tag's name.
 */
package app.chattag.ui

import io.channel.desk.android.domain.model.ChatTag

data class ChatTagItemUiModel(
    val tag: ChatTag,
    val isSelected: Boolean,
) {
    val name: String get() = tag.name
}

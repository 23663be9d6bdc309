/*
 * Told which chat of the lounge's chat list the user tapped or long-pressed, by its id.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.listener

internal interface OnChatItemClickListener {
    fun onClick(chatId: String)
    fun onLongClick(chatId: String)
}

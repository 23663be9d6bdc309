/*
 * Told which team chat row was tapped, by its chat type and id.
 */
package chatclick

import io.channel.desk.android.domain.enumerate.ChatType

fun interface OnTeamChatItemClickListener {
    fun onClick(chatType: ChatType, chatId: String)
}

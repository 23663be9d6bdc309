/*
 * Declares releasable chat commands for opening a chat and snoozing a user chat for a given
 * duration.
 */
package chat.actions

import app.snooze.SnoozeDuration
import base.Releasable

interface ChatCommandActions : Releasable {
    fun openChat(channelId: String, chatId: String)
    fun snoozeUserChat(
        channelId: String,
        userChatId: String,
        snoozeDuration: SnoozeDuration
    )
}

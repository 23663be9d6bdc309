/*
 * Holds one message with its optional key, root message and bot.
 */
package app.message

import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message

data class MessageBundle (
    val message: Message,
    val key: String?,
    val rootMessage: Message?,
    val bot: Bot?
)

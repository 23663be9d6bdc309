/*
 * Pairs a list of chats with an optional deferred value.
 */
package app.chat.state3

import io.channel.desk.android.domain.entity.Chat
import k01.x_2

data class AddChatBundle(
    val chats: List<Chat>,
    val deferred: x_2<Unit>?,
)

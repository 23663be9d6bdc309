/*
 * Pairs a list of chats with an optional deferred value.
 */
package app.chat.state3

import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.CompletableDeferred

data class AddChatBundle(
    val chats: List<Chat>,
    val deferred: CompletableDeferred<Unit>?,
)

/*
 * Combines per-thread ThreadSetBundle entries with the chats, messages and translated messages,
 * plus saved message ids and an optional next string.
 */
package app.thread5

import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

internal data class ThreadsBundle(
    val threadSetBundles: List<ThreadSetBundle>,
    val chats: List<Chat>,
    val messages: List<Message>,
    val savedMessageIds: Set<String>,
    val next: String?,
    val translatedMessages: List<TranslatedMessage>,
)

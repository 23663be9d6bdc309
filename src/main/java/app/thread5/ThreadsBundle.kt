/*
 * One page of thread results: per-thread summaries plus flat chats, messages, saved message ids,
 * translations, and the repository's next value.
 */
package app.thread5

import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

data class ThreadsBundle(
    val threadSetBundles: List<ThreadSetBundle>,
    val chats: List<Chat>,
    val messages: List<Message>,
    val savedMessageIds: Set<String>,
    val next: String?,
    val translatedMessages: List<TranslatedMessage>
)

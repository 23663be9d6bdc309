/*
 * Carries a batch of messages with users, bots, root messages and workflows in string-keyed maps,
 * plus saved message ids, a list of translated messages and nullable prev and next strings.
 */
package app.message

import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow

/**
 * savedMessageIds is a set, so a repeated id is kept only once.
 */
data class MessagesBundle (
    val messages: Map<String, Message>,
    val users: Map<String, User>,
    val bots: Map<String, Bot>,
    val rootMessages: Map<String, Message>,
    val savedMessageIds: Set<String>,
    val workflows: Map<String, Workflow>,
    val prev: String?,
    val next: String?,
    val translatedMessages: List<TranslatedMessage>
)

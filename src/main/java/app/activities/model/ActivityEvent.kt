/*
 * What happened to an activity of the feed, as ActivityEventUseCase reads it from the socket:
 * an activity changed (created or updated) or deleted, or a plain message was updated.
 */
package app.activities.model

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.model.Message

sealed interface ActivityEvent {
    val messageId: String
}

data class MessageChangedEvent(override val messageId: String, val indexedMessage: IndexedMessage) : ActivityEvent

data class MessageDeletedEvent(override val messageId: String, val indexedMessage: IndexedMessage) : ActivityEvent

data class MessageUpdatedEvent(override val messageId: String, val message: Message) : ActivityEvent

/*
 * Builds one stream of activity events from the chat state repository's change feed. The feed is
 * subscribed twice through asFlow. One subscription keeps indexed-message buses marked as
 * activities and turns them into deleted or changed events. The other keeps plain message updates.
 * merge interleaves both in arrival order.
 */
package app.activities

import app.activities.model.ActivityEvent
import app.activities.model.MessageChangedEvent
import app.activities.model.MessageDeletedEvent
import app.activities.model.MessageUpdatedEvent
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.IndexedMessageBus
import com.dordavel.channel.desk.android.model.event.MessageBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import repository.ChatStateRepository
import kotlinx.coroutines.reactive.asFlow

class ActivityEventUseCase(
    private val socketRepository: ChatStateRepository
) {
    fun getActivityEvents(): Flow<ActivityEvent> {
        val activitiesFlow: Flow<ActivityEvent> = socketRepository.observeChanges().asFlow()
            .filter { it is IndexedMessageBus && it.indexedMessage.isActivities }
            .map { event ->
                val bus = event as IndexedMessageBus
                // This when is the lambda's result, so it must cover every MessageAction. Adding
                // an action without a branch fails to compile.
                when (bus.messageAction) {
                    MessageAction.Delete ->
                        MessageDeletedEvent(bus.indexedMessage.messageId, bus.indexedMessage)
                    // Create and Update both become MessageChangedEvent, so subscribers cannot
                    // tell a new activity from an edited one.
                    MessageAction.Update, MessageAction.Create ->
                        MessageChangedEvent(bus.indexedMessage.messageId, bus.indexedMessage)
                }
            }

        // Plain message updates that carry a message
        val messageFlow: Flow<MessageUpdatedEvent> = socketRepository.observeChanges().asFlow()
            .filterIsInstance<MessageBus>()
            .filter { it.messageAction == MessageAction.Update && it.message != null }
            .mapNotNull { bus ->
                bus.message?.let { message -> MessageUpdatedEvent(message.id, message) }
            }

        return merge(activitiesFlow, messageFlow)
    }
}

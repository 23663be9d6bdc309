/*
 * Turns the repository's change stream into saved-message events: Saved-type indexed-message
 * changes and plain message updates both become MessageIdentity items in one merged Flow.
 */
package usecase2

import app.chat.message.IndexedMessageItem
import app.chat.message.IndexedMessageWrapper
import app.chat.message.MessageIdentity
import app.chat.message.MessageItem2
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.IndexedMessage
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

class GetSavedsEventUseCase(
    private val socketRepository: ChatStateRepository
) {
    operator fun invoke(): Flow<MessageIdentity> {
        // Each branch wraps the repository's event stream as a Flow of its own
        val stateFlow = socketRepository.observeChanges().asFlow()
            .filter {
                // For non-indexed events, as? yields null, so the type comparison is false and the
                // event is dropped.
                val bus = (it as? IndexedMessageBus)
                bus?.indexedMessage?.type == IndexedMessage.Type.Saved
            }
            .map {
                // This cast cannot fail, because the filter above passes only IndexedMessageBus
                // values.
                val bus = it as IndexedMessageBus
                // Create and Update both give an IndexedMessageItem keyed by message id, while
                // Delete gives an IndexedMessageWrapper, so removals arrive as a distinct type.
                when (bus.messageAction) {
                    MessageAction.Update,
                    MessageAction.Create -> {
                        IndexedMessageItem(bus.indexedMessage.messageId, bus.indexedMessage)
                    }
                    MessageAction.Delete -> {
                        IndexedMessageWrapper(bus.indexedMessage.messageId, bus.indexedMessage)
                    }
                }
            }
        // Keeps only Update events that carry a message; creates, deletes and message-less updates
        // are dropped.
        val savedMessages =  socketRepository.observeChanges().asFlow()
            .filterIsInstance<MessageBus>()
            .filter { it.messageAction == MessageAction.Update && it.message != null }
            .mapNotNull {
                if (it.message != null) {
                    MessageItem2(it.message!!.id, it.message!!)
                }else{
                    null
                }
            }
        // merge collects both branches concurrently and emits items as they arrive, with no
        // ordering between branches.
        return merge(stateFlow, savedMessages)
    }
}

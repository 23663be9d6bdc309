/*
 * The instant chat of one live meet: reads the room's data messages on the given scope, keeps the
 * instant meet messages among them as text items with their sender's name and avatar, and counts
 * the messages received.
 */
package app.dormedex

import app.extensions.TypedFilterFlow
import app.meet.model.InstantMeetMessage
import app.meet.model.MeetMessageType
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorlaRaManager(
    val room: Room,
    scope: CoroutineScope,
) {
    private val messages = MutableSharedFlow<MessageItem2>(extraBufferCapacity = 64)
    val incomingMessages: SharedFlow<MessageItem2> = messages.asSharedFlow()

    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCount.asStateFlow()

    init {
        scope.launch {
            TypedFilterFlow(room.events.events).collect { event ->
                // Payloads that are not instant meet messages are other data channel events.
                val message = runCatching {
                    channelJson.decodeFromString(InstantMeetMessage.serializer(), event.data.toString(Charsets.UTF_8))
                }.getOrNull()
                if (message == null || message.event != MeetMessageType.InstantMeetMessage) return@collect
                val sender = event.participant?.metadata?.let { json ->
                    runCatching { channelJson.decodeFromString(LivePerson.serializer(), json) }.getOrNull()
                }
                messages.emit(
                    MessageItem2.Text(
                        avatarUrl = sender?.avatarUrl.orEmpty(),
                        name = sender?.getName() ?: event.participant?.name.orEmpty(),
                        timeStamp = System.currentTimeMillis(),
                        plainText = message.plainText,
                    )
                )
                unreadCount.update { it + 1 }
            }
        }
    }
}

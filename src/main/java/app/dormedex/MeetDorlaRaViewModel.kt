/*
 * Backs the instant chat sheet of a live meet. initialize attaches it to the meet's DorlaRaManager,
 * whose incoming messages it keeps in the list from then on; the operator's own messages are sent
 * to the room as instant meet messages and added to the list. Messages that arrive while the sheet
 * is closed (after release) follow a new-message divider, to which the sheet scrolls when it opens
 * again. Scroll requests go out as one-time events; the latest is replayed to a late collector.
 */
package app.dormedex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.Event2
import app.meet.model.InstantMeetMessage
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import dorlara.event.DorlaRaScrollEvent
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeetDorlaRaViewModel : ViewModel() {

    private val uiStateFlow = MutableStateFlow(MeetDorlaRaUiState())
    val uiState: StateFlow<MeetDorlaRaUiState> = uiStateFlow.asStateFlow()

    private val scrollEvents = MutableSharedFlow<Event2<DorlaRaScrollEvent>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val results: SharedFlow<Event2<DorlaRaScrollEvent>> = scrollEvents.asSharedFlow()

    private var manager: DorlaRaManager? = null
    private var messagesJob: Job? = null
    private var opened = false

    /**
     * A new meet's manager starts an empty list; the same manager keeps the messages gathered so
     * far and the sheet opens at the divider, or at the end when nothing came in meanwhile.
     */
    fun initialize(manager: DorlaRaManager) {
        if (this.manager !== manager) {
            messagesJob?.cancel()
            this.manager = manager
            uiStateFlow.value = MeetDorlaRaUiState()
            messagesJob = viewModelScope.launch {
                manager.incomingMessages.collect(::addIncomingMessage)
            }
        }
        opened = true
        val dividerIndex = uiStateFlow.value.messages.indexOf(MessageItem2.NewMessage)
        scrollEvents.tryEmit(
            Event2(
                if (dividerIndex >= 0) DorlaRaScrollEvent.ScrollToIndex(dividerIndex + 1)
                else DorlaRaScrollEvent.ScrollToLast
            )
        )
    }

    /**
     * The messages already seen lose their divider, so the next one marks what comes in while
     * the sheet is closed.
     */
    fun release() {
        opened = false
        uiStateFlow.update { state -> state.copy(messages = state.messages - MessageItem2.NewMessage) }
    }

    fun updateInputText(inputText: String) {
        uiStateFlow.update { state -> state.copy(inputText = inputText) }
    }

    fun sendMessage() {
        val room = manager?.room ?: return
        val plainText = uiStateFlow.value.inputText
        uiStateFlow.update { state -> state.copy(inputText = "") }
        viewModelScope.launch {
            val payload = channelJson.encodeToString(InstantMeetMessage.serializer(), InstantMeetMessage(plainText))
            // A message the room did not take is not shown as sent.
            if (runCatching { room.localParticipant.publishData(payload.toByteArray()) }.isFailure) return@launch
            val sender = room.localParticipant.metadata?.let { json ->
                runCatching { channelJson.decodeFromString(LivePerson.serializer(), json) }.getOrNull()
            }
            val message = MessageItem2.Text(
                avatarUrl = sender?.avatarUrl.orEmpty(),
                name = sender?.getName() ?: room.localParticipant.name.orEmpty(),
                timeStamp = System.currentTimeMillis(),
                plainText = plainText,
            )
            uiStateFlow.update { state -> state.copy(messages = state.messages + message) }
            scrollEvents.emit(Event2(DorlaRaScrollEvent.ScrollToLast))
        }
    }

    private fun addIncomingMessage(message: MessageItem2) {
        uiStateFlow.update { state ->
            val divider = if (!opened && MessageItem2.NewMessage !in state.messages) {
                listOf(MessageItem2.NewMessage)
            } else {
                emptyList()
            }
            state.copy(messages = state.messages + divider + message)
        }
        if (opened) scrollEvents.tryEmit(Event2(DorlaRaScrollEvent.ScrollToLastIfAtEnd))
    }
}

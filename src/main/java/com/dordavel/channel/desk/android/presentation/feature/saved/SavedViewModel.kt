/*
 * Keeps a saved-messages screen state in step with the server. Nested job classes each collect one
 * source flow and turn its values into ChatAction2 actions, sent through a shared
 * ProducerScopeWrapper that also yields the current SavedScreenStatePrototype. One job waits for
 * the manager's connection to reach Joined, then compares the newest indexedAt against the state
 * and reloads with Init when the server is ahead. Another maps saved-message events to delete,
 * create or reload actions and hands plain messages to the view model. A third relays selection
 * pairs from the view model as UpdateReversibleMessageId actions.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import chat.IndexedMessageItem
import app.chat.message.IndexedMessageWrapper
import app.chat.message.MessageIdentity
import app.chat.message.MessageItem2
import app.extensions.ProducerScopeWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import app.message.MessagesViewModel
import app.saved2.SavedMetadata
import app.saved2.SavedScreenStatePrototype
import account.socket.ConnectionEvent
import usecase2.GetManagerUseCase
import usecase2.GetSavedsEventUseCase
import usecase2.GetSavedsRequestUseCase

class SavedViewModel : MessagesViewModel() {
    /**
     * Read by ToggleCollectJob; a MutableSharedFlow built with defaults has no replay, so only
     * values emitted while a collector is active reach it.
     */
    private val messageSelectionFlow: SharedFlow<Pair<String?, Boolean>> = MutableSharedFlow()

    class JoinedStateCollectJob(
        private val getManager: GetManagerUseCase,
        private val metadata: SavedMetadata,
        private val request: GetSavedsRequestUseCase,
        private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>
    ) {
        // collectLatest cancels a sync still running when another Joined arrives, so only the sync
        // for the latest join runs to the end.
        suspend fun CoroutineScope.start() {
            val joinedFlow = JoinedStateFlow(getManager.observeManager(metadata.managerId))
            joinedFlow.collectLatest {
                SavedStateSyncAction(request, metadata, wrapper).start()
            }
        }

        // Each collect wraps the downstream collector in a fresh filter, so every non-Joined
        // ConnectionEvent is dropped before reaching the sync.
        class JoinedStateFlow(private val source: Flow<ConnectionEvent>) : Flow<ConnectionEvent> {
            override suspend fun collect(collector: FlowCollector<ConnectionEvent>) {
                val wrapper = FilteredJoinedEmitter(collector)
                source.collect(wrapper)
            }

            class FilteredJoinedEmitter(private val downstream: FlowCollector<ConnectionEvent>) :
                FlowCollector<ConnectionEvent> {
                override suspend fun emit(value: ConnectionEvent) {
                    val condition = value == ConnectionEvent.Joined
                    if (condition) {
                        downstream.emit(value)
                    }
                }
            }
        }

        class SavedStateSyncAction(
            private val request: GetSavedsRequestUseCase,
            private val metadata: SavedMetadata,
            private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>
        ) {
            /**
             * Fetches a one-item page and compares its first indexedAt with the first item in the
             * current state. For example, state 100 and response 150 sends Init. Equal values of
             * 150 do nothing. An empty state with a response of 90 sends Init. An empty response
             * never reloads.
             */
            suspend fun start() {
                try {
                    val page = request.fetchPage(metadata.channelId, null, 1)
                    val state = wrapper.produceResult()
                    val stateMillis = state.prototypeItems.firstOrNull()?.indexedMessage?.indexedAt
                    val responseMillis = page.items.firstOrNull()?.indexedMessage?.indexedAt
                    // Reload when the server holds a newer saved message than the current state.
                    val isNewer = (responseMillis != null) && (stateMillis == null || stateMillis < responseMillis)
                    if (isNewer) {
                        wrapper.send(ChatAction2.Init)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Failures are ignored; cancellation is rethrown above.
                }
            }
        }
    }

    class MessageEventsCollectJob(
        private val eventsUseCase: GetSavedsEventUseCase,
        private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>,
        private val viewModel: SavedViewModel
    ) {
        /**
         * collect suspends for as long as the events flow lives, and each event is handled fully
         * before the next is taken.
         */
        suspend fun CoroutineScope.start() {
            val eventFlow = eventsUseCase.invoke()
            eventFlow.collect(MessageEventCollector(wrapper, viewModel))
        }

        class MessageEventCollector(
            private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>,
            private val viewModel: SavedViewModel
        ) : FlowCollector<MessageIdentity> {
            override suspend fun emit(value: MessageIdentity) {
                handleEvent(value)
            }

            /**
             * The branch is chosen by the event's runtime type; any other MessageIdentity subtype
             * matches no branch and is ignored.
             */
            suspend fun handleEvent(eventItem: MessageIdentity) {
                when (eventItem) {
                    is IndexedMessageWrapper -> {
                        wrapper.send(ChatAction2.DeleteSaved(eventItem.messageId, eventItem.indexedMessage))
                    }

                    is IndexedMessageItem -> {
                        wrapper.send(ChatAction2.CreateSaved(eventItem.messageId, eventItem.indexedMessage))
                        // The state is read after the first CreateSaved has been sent. If the
                        // message id is present, CreateSaved is sent again; if it is absent, the
                        // whole list is reloaded with Init.
                        val items = wrapper.produceResult().prototypeItems
                        val containsMessage = items.any { it.messageId == eventItem.messageId }
                        if (containsMessage) {
                            wrapper.send(ChatAction2.CreateSaved(eventItem.messageId, eventItem.indexedMessage))
                        } else {
                            wrapper.send(ChatAction2.Init)
                        }
                    }

                    is MessageItem2 -> {
                        // Plain message events do not change the saved list; they are passed to
                        // the view model's emitMessage instead.
                        val message = eventItem.message
                        viewModel.emitMessage(message)
                    }
                }
            }
        }
    }

    class ToggleCollectJob(
        private val viewModel: SavedViewModel,
        private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>
    ) {
        /**
         * Suspends until the scope is cancelled, because a SharedFlow never completes.
         */
        suspend fun CoroutineScope.start() {
            val selectionPairs = viewModel.messageSelectionFlow
            selectionPairs.collect(ToggleEmitter(wrapper))
        }

        class ToggleEmitter(
            private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>
        ) : FlowCollector<Pair<String?, Boolean>> {
            override suspend fun emit(value: Pair<String?, Boolean>) {
                // The nullable id and the flag are passed on unchanged, in pair order.
                wrapper.send(ChatAction2.UpdateReversibleMessageId(value.first, value.second))
            }
        }
    }
}

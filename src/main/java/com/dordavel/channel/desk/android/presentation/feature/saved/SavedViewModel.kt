/*
 * Keeps a saved-messages screen state in step with the server. Nested job classes each collect one
 * source flow and turn its values into ChatAction2 actions, sent through a shared
 * ProducerScopeWrapper that also yields the current SavedScreenStatePrototype. One job waits for
 * the manager's connection to reach Joined, then compares the newest indexedAt against the state
 * and reloads with Init when the server is ahead. Another maps saved-message events to delete,
 * create or reload actions and hands plain messages to the view model. A third relays selection
 * pairs from the view model as UpdateReversibleMessageId actions.
 *
 * Drives the saved-messages screen: each distinct SavedsMetadata passed to init triggers one fetch
 * of saved items, and the result becomes a LoadState that starts as LoadingState. The fetched
 * response seeds a prototype with items, chats and a message bundle. Two collectors then push
 * message and chat updates into the state producer as ChatAction values. Message-related overrides
 * read the current idle state, and chat-meta calls are handed to the injected ChatRepository.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import app.chat.message.IndexedMessageItem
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
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenStatePrototype
import account.socket.ConnectionEvent
import usecase2.GetManagerUseCase
import usecase2.GetSavedsEventUseCase
import usecase2.GetSavedsRequestUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.action4.ChatAction2 as ChatAction
import app.chat.message.SavedsResponseBundle
import app.chat.state3.ChatRepository
import app.chat4.ChatMetaItemsBundle
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import kotlinx.coroutines.flow.channelFlow
import app.message.MessagesUseCases
import app.activities2.SavedIndexedMessageItem
import app.saved2.SavedChatItem
import app.saved2.SavedScreenState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.entity.Chat
import log.content.ChatMessageItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SavedViewModel(
    getSavedsRequestUseCase: GetSavedsRequestUseCase,
    joinSavedsSocketUseCase: GetManagerUseCase,
    getSavedsEventUseCase: GetSavedsEventUseCase,
    messagesViewModelDelegate: MessagesUseCases,
    private val chatMetaViewModelDelegate: ChatRepository,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    savedStateHandle: SavedStateHandle
) : MessagesViewModel(
    savedStateHandle,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate
), ChatRepository {

    class JoinedStateCollectJob(
        private val getManager: GetManagerUseCase,
        private val metadata: SavedsMetadata,
        private val request: GetSavedsRequestUseCase,
        private val wrapper: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>
    ) {
        // collectLatest cancels a sync still running when another Joined arrives, so only the sync
        // for the latest join runs to the end.
        suspend fun CoroutineScope.start() {
            val joinedFlow = JoinedStateFlow(getManager.observeManager(metadata.myManagerId).filterNotNull())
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
            private val metadata: SavedsMetadata,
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
                        // The state is read before anything is sent. If the message id is
                        // present, CreateSaved is sent; if it is absent, the whole list is
                        // reloaded with Init.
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
                        // the view model's updateMessage instead.
                        val message = eventItem.message
                        viewModel.updateMessage(message)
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
        ) : FlowCollector<Pair<String, Boolean>> {
            override suspend fun emit(value: Pair<String, Boolean>) {
                // The nullable id and the flag are passed on unchanged, in pair order.
                wrapper.send(ChatAction2.UpdateReversibleMessageId(value.first, value.second))
            }
        }
    }

    // External triggers
    private val metadataFlow = MutableSharedFlow<SavedsMetadata>()
    /**
     * Holds at most one pending signal: emit never suspends, and further signals are dropped while
     * one is still buffered.
     */
    internal val fetchNextTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    /**
     * Pairs a message id with a flag: true comes from onDeleteSavedMessage and false from
     * onDeleteSavedMessageFailed.
     *
     * Read by ToggleCollectJob; a MutableSharedFlow built with defaults has no replay, so only
     * values emitted while a collector is active reach it.
     */
    private val messageSelectionFlow = MutableSharedFlow<Pair<String, Boolean>>()

    /**
     * Each init refetches, even with equal metadata, as the screen's refresh and retry call it;
     * flatMapLatest cancels the previous pipeline and its update collectors. Eager sharing starts
     * collecting metadataFlow at construction, so emissions from init are not lost.
     */
    val state: StateFlow<LoadState<SavedScreenState>> = metadataFlow
        .flatMapLatest { metadata ->
            channelFlow(
                SavedLoadStateFlow(
                    getSavedsRequestUseCase,
                    metadata,
                    this@SavedViewModel,
                    joinSavedsSocketUseCase,
                    getSavedsEventUseCase,
                )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    private val reconnectTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * The manager's saved-messages socket room for the current metadata: null before its first
     * event, then Joined or Disconnected. reconnect subscribes to the room again.
     */
    val networkState: StateFlow<ConnectionEvent?> = combine(
        metadataFlow.distinctUntilChanged(),
        reconnectTrigger.onStart { emit(Unit) }
    ) { metadata, _ -> metadata }
        .flatMapLatest { joinSavedsSocketUseCase.observeManager(it.myManagerId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun reconnect() {
        reconnectTrigger.tryEmit(Unit)
    }

    /**
     * Fire-and-forget: the emit is launched in viewModelScope, so the caller never waits.
     */
    fun fetchNextMessages() {
        viewModelScope.launch { fetchNextTrigger.emit(Unit) }
    }

    fun init(metadata: SavedsMetadata) {
        viewModelScope.launch { metadataFlow.emit(metadata) }
    }

    /**
     * Only indexed saved items take part, grouped by chat type and chat id. For example, three
     * saved messages in one chat and one in another give two processAutoTranslation calls. Each
     * call receives only the translations whose messageId belongs to that chat's messages.
     */
    internal fun groupSavedsByChat(
        savedsResponse: SavedsResponseBundle, channelId: String
    ) {
        savedsResponse.items
            .filterIsInstance<SavedIndexedMessageItem>()
            .groupBy { it.chat.chatType to it.chat.chatId }
            .forEach { (key, savedItems) ->
                val idSet = savedItems.map { it.message.id }.toSet()
                // Keeps the order of the saved items within the group.
                val messages = savedItems.map { it.message }
                val translatedMessages =
                    savedsResponse.translatedMessages.filter { idSet.contains(it.messageId) }
                processAutoTranslation(
                    channelId,
                    key.first,
                    key.second,
                    messages,
                    translatedMessages
                )
            }
    }

    /**
     * Returns an empty list while loading or whenever there is no idle value, and only the
     * SavedChatItem entries contribute messages.
     */
    override fun getMessages(): List<ChatMessageItem> = state.idleValueOrNull()
        ?.items
        ?.filterIsInstance<SavedChatItem>()
        ?.map { it.chatMessageItem }
        ?: emptyList()

    /**
     * Returns every loaded message that has at least one image file; a null file list counts as
     * having no images.
     */
    override fun getImageMessageItems(clickedImageId: String): List<ChatMessageItem> =
        state.idleValueOrNull()?.items?.filterIsInstance<SavedChatItem>()
            ?.map { it.chatMessageItem }?.filter { message ->
                message.files?.any { it.isImage } == true
            } ?: emptyList()

    /**
     * The chat list is kept by the delegate, not by this view model.
     */
    override suspend fun addChats(newChats: List<Chat>): Deferred<Unit> =
        chatMetaViewModelDelegate.addChats(newChats)

    override fun observeState2() = chatMetaViewModelDelegate.observeState2()

    /**
     * A failed unsave is reported with false.
     */
    override suspend fun onDeleteSavedMessageFailed(messageId: String) {
        messageSelectionFlow.emit(messageId to false)
    }

    /**
     * A failed delete is reported with true.
     */
    override suspend fun onDeleteSavedMessage(messageId: String) {
        messageSelectionFlow.emit(messageId to true)
    }

    /**
     * Suspends for as long as the delegate keeps collecting, which is why it runs in its own
     * launch in onStart.
     */
    override suspend fun collectChatState(
        initChats: List<Chat>,
        channelId: String,
        myManagerId: String,
        onCollect: suspend (ChatMetaItemsBundle) -> Unit
    ) = chatMetaViewModelDelegate.collectChatState(
        initChats, channelId, myManagerId, onCollect
    )
}

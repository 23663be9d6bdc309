/*
 * Filters the chat's socket message flow through nested Flow and FlowCollector wrappers and passes
 * what survives into screen state. Each wrapper's collect hands its downstream collector to a
 * filter, and the filter's emit decides whether to forward an item. One path forwards thread
 * messages that carry a progress value straight to the producer channel. The other keeps messages
 * that isEditable accepts for the page, drops thread messages, then records each one when the
 * loaded list has no next page. Both paths start from the same messageFlow call on the chat
 * delegate.
 *
 * Base view model for a chat screen that turns a chat's metadata and a fetch filter into one
 * loaded page of messages and exposes state derived from it to the UI. updateMetadata both starts
 * refreshChat and, together with the latest ChatFilter given to emitEvent and the current manager,
 * drives chatPagesState. That state (loadChatState) fetches the chat bundle once the chat's socket
 * room is joined, requests the messages around the filter's message, lets subclasses adjust the
 * bundle and wraps the result as an IdleState ChatPage. messagesState,
 * chatState, fetchKeyState and profileState are all read from that single page state; messagesState
 * runs each page through the chat state pipeline, and chatState follows the page's chat through its
 * updates. User actions such as sending, folding logs and scrolling go to ChatActions or
 * to internal shared flows, and subclasses supply how chats and messages are fetched and
 * refreshed.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.message.MessageBundle
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.content.MessageLogContent
import repository.ChatAction2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.presentation.common.chat.ScrollToBottomButtonState
import chat.presentation.ChatActions
import app.chat.state.ChatBundle
import app.chat.state.ChatEvent
import app.chat.state.ChatFilter
import app.chat.state.ChatMetadata
import app.chat.state.FirstVisibleMessage
import app.chat.state.ProvidedChatState
import app.chat.state.ToastMessage
import app.chat.state.ScrollRequest
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.RootMessageItem
import app.chat.action3.ChatAction2 as ChatAction
import log.content.SendingMessageItem
import app.message.MessagesBundle
import app.message.MessagesUseCases
import app.message.MessagesViewModel
import app.extensions.orDefault
import app.extensions.syncFlow
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.chat.action3.UpdateState
import app.chat.state.ChatState
import chat.view.AvatarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.channelFlow
import app.chat2.GetChannelUseCase
import app.group.StartChatActionWithNewChatEvent
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink

@Suppress("UNCHECKED_CAST")
abstract class ChatViewModel<M : ChatMetadata, C : Chat, B : ChatBundle<C>>(
    savedStateHandle: SavedStateHandle,
    internal val chatDelegate: ChatActions,
    messagesViewModelDelegate: MessagesUseCases,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : MessagesViewModel(
    savedStateHandle = savedStateHandle,
    messagesViewModelDelegate = messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate = defaultViewModelErrorHandleDelegate,
) {
    class ChatStateCollector(
        private val chatViewModel: ChatViewModel<*, *, *>,
        private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
    ) {
        suspend fun collectStates() {
            // collectStates stays suspended for as long as collecting this flow runs, so callers
            // normally launch it in its own coroutine.
            val messageStream = chatViewModel.chatDelegate.getHandleNewMessageSocketUseCase.observe()
            // The producer's channelProducer is the final collector; only items that pass
            // ThreadProgressMessageFilter reach it.
            ThreadProgressMessageFlow(flow = messageStream).collect {
                scope.send(ChatAction.AddAlfThreadMessage(it.message))
            }
        }

        class ThreadProgressMessageFlow(
            private val flow: Flow<MessageSocketData>,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    ThreadProgressMessageFilter(
                        collector,
                    )
                )
            }

            class ThreadProgressMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    // Both conditions must hold. A thread message with null alfProgress, or a
                    // progress value on a non-thread message, is dropped silently.
                    if (
                        socketData.message.alfThreadMsg
                        && (socketData.message.alfProgress != null)
                    ) {
                        collector.emit(socketData)
                    }
                }
            }
        }
    }

    class MessageCollectionJob(
        private val chatViewModel: ChatViewModel<*, *, *>,
        private val chatPage: ChatViewModel<*, *, *>.ChatPage,
        private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
    ) {
        suspend fun collectMessages() {
            val messageStream = chatViewModel.chatDelegate.getHandleNewMessageSocketUseCase.observe()
            // The inner FilteredMessageFlow filters first, so isEditable is evaluated for thread
            // messages too, before NonThreadMessageFilter discards them.
            NonThreadMessageFlow(
                FilteredMessageFlow(
                    flow = messageStream,
                    chatViewModel = chatViewModel,
                    chatPage = chatPage,
                )
            ).collect(
                MessageStateCollector(
                    scope = scope,
                    chatPage = chatPage,
                    chatViewModel = chatViewModel,
                )
            )
        }
        /**
         * Terminal collector of collectMessages; receives only editable non-thread messages.
         */
        class MessageStateCollector(
            private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
            private val chatPage: ChatViewModel<*, *, *>.ChatPage,
            private val chatViewModel: ChatViewModel<*, *, *>
        ) : FlowCollector<MessageSocketData> {
            override suspend fun emit(socketData: MessageSocketData) {
                // next is non-null while the producer's result still has a newer page to load, in
                // which case the message is not added here.
                val logs = scope.produceResult().messageItems
                val next = scope.produceResult().next
                val message = socketData.message
                // If PersonType.Manager has no serial name, ownership is checked against the
                // literal "_Unknown" instead.
                val isMine = message.isOwnedBy(PersonType.Manager.serialNameOrNull() ?: "_Unknown", chatPage.metadata.myManagerId)

                val sending = if (isMine) {
                    val store = scope.produceResult()
                    // For the page manager's own messages, the pending send with the same
                    // requestId supplies the sendKey; no match, or a message from someone else,
                    // gives null.
                    store.sendingItems.find { it.requestId == message.requestId }?.key
                } else {
                    null
                }

                val lastMessageId = (logs.firstOrNull() as MessageLogContent<*>?)?.messageId

                // 바로 아래 메세지가 존재하지 않는 다면 send
                if (next == null) {
                    val bundle = MessageBundle(
                        message = message,
                        key = sending,
                        rootMessage = socketData.rootMessage,
                        bot = socketData.bot
                    )
                    // Awaiting means processAutoTranslation runs only after addMessage has finished, and
                    // always with a one-item list.
                    chatViewModel.addMessage(bundle).await()
                    chatViewModel.processAutoTranslation(chatPage.metadata, listOf(message))
                }

                // Runs whether or not the message was added above; only Create actions reach
                // receivedMessages, while other actions skip this step.
                if (socketData.action == MessageAction.Create) {
                    chatViewModel.receivedMessages.emit(message)
                }
            }
        }

        /**
         * Drops messages that isEditable rejects for this page's metadata.
         */
        class FilteredMessageFlow(
            private val flow: Flow<MessageSocketData>,
            private val chatViewModel: ChatViewModel<*, *, *>,
            private val chatPage: ChatViewModel<*, *, *>.ChatPage,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    SessionMessageFilter(
                        collector = collector,
                        chatViewModel = chatViewModel,
                        chatPage = chatPage
                    )
                )
            }

            class SessionMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
                private val chatViewModel: ChatViewModel<*, *, *>,
                private val chatPage: ChatViewModel<*, *, *>.ChatPage
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    val message = socketData.message
                    // A rejected message ends here and never reaches the later filters or the
                    // state collector.
                    if ((chatViewModel as ChatViewModel<ChatMetadata, *, *>).isEditable(chatPage.metadata, message)) {
                        collector.emit(socketData)
                    }
                }
            }
        }

        /**
         * Removes thread messages from the state path.
         */
        class NonThreadMessageFlow(
            private val flow: Flow<MessageSocketData>,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    NonThreadMessageFilter(
                        collector,
                    )
                )
            }

            class NonThreadMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    // This is the opposite of the first check in ThreadProgressMessageFilter, so a
                    // thread message can reach only the progress path, and only when it has a
                    // progress value.
                    if (socketData.message.alfThreadMsg.not()) {
                        collector.emit(socketData)
                    }
                }
            }
        }
    }

    // holds current chat metadata to subscribe messages
    protected val metadataState = MutableStateFlow<M?>(null)

    /**
     * Replay of 1 keeps the last filter, so fetchLatestMessages can repeat it and the combine in
     * chatPagesState can start from it. Nothing loads until at least one filter has been emitted.
     * With DROP_OLDEST, a newer filter replaces a pending one instead of suspending the sender.
     */
    private val messageEvents2 = MutableSharedFlow<ChatFilter>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * With DROP_LATEST, a request made while another is still buffered is discarded, so rapid
     * repeated calls collapse into one.
     */
    internal val fetchPreviousEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    internal val fetchNextEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * DROP_OLDEST keeps the newest message when the scroll-button collector falls behind.
     */
    internal val receivedMessages = MutableSharedFlow<Message>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val clearHighlightIds = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val unfoldLogIds = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    internal val foldLogIds = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Replay of 1 lets a subscriber that arrives late still receive the last guide-dialog signal.
     */
    private val sendMessageEvents = MutableSharedFlow<Event2<Unit>>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    val sendMessageFlow: SharedFlow<Event2<Unit>> = sendMessageEvents.asSharedFlow()

    internal val scrollPositionState =
        MutableStateFlow<BottomScrollPosition>(BottomScrollPosition.OnBottom)

    internal val logFoldedIdsState = MutableSharedFlow<String>(0, 0)

    /**
     * Items for the managers an invitation could not add; the chat shows them among its invite items.
     */
    internal val invitationRejectedIdSubject = MutableSharedFlow<RootMessageItem>(0, 0)

    /**
     * With no replay and no buffer, a value emitted while nothing is subscribed is lost.
     */
    private val scrollEvents = MutableSharedFlow<ScrollRequest>(0, 0)

    internal val scrollRequests = MutableSharedFlow<ToastMessage>(0, 0)
    val scrollRequestFlow: SharedFlow<ToastMessage> = scrollRequests.asSharedFlow()

    /**
     * Signals each successful page load; like the flows above it, it keeps nothing for late
     * subscribers.
     */
    private val loadedEvents = MutableSharedFlow<Unit>(0, 0)
    private val loadedEventFlow = loadedEvents.asSharedFlow()

    /**
     * Signals, in user chats, each send that the server refused because the user is blocked.
     */
    internal val typingEventsEmitter = MutableSharedFlow<Unit>(0, 0)

    // reloads the chat page whenever the metadata, the fetch event or my manager changes
    private val chatPagesState: StateFlow<LoadState<ChatPage>> =
        combine(metadataState.filterNotNull(), messageEvents2, managerFlow.filterNotNull(), ::Triple)
            .transformLatest { triple ->
                // Because this runs inside transformLatest, a new metadata, filter or manager
                // cancels the load (loadChatState: once the chat's socket room is joined, the page
                // around the filter's message), so only the newest combination reaches the state.
                try {
                    FlatMapLatestLoadStateCollector(this@ChatViewModel)(this as FlowCollector<LoadState<*>>, triple)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A failed load shows as the error, which the screen offers to retry.
                    emit(ErrorState(e))
                }
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    // only the successfully loaded pages
    protected val chatPageFlow: Flow<ChatPage> = chatPagesState
        .filterIsInstance<IdleState<*>>()
        .map { it.value as ChatViewModel<M, C, B>.ChatPage }

    /**
     * Each page that reaches chatPageFlow, including a reload with a new filter, emits one
     * loadedEvents signal.
     */
    init {
        viewModelScope.launch {
            chatPageFlow.collect {
                loadedEvents.emit(Unit)
            }
        }
    }

    /**
     * Left for subclasses to emit chats to highlight.
     */
    internal val highlightEvents = MutableSharedFlow<C>(0, 0)

    /**
     * Holds the chat of the last loaded page, then each newer one: a chat that highlightEvents
     * carries (a joined group) and the repository's updates of it (FlatMapLatestChatLogCollector);
     * null until the first page arrives.
     */
    internal val chatState: StateFlow<Chat?> = chatPageFlow
        .transformLatest<ChatPage, Chat?> { page -> FlatMapLatestChatLogCollector(this@ChatViewModel)(this as FlowCollector<Any>, page) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    internal val messagesState: StateFlow<LoadState<ProvidedChatState<M, C, B>>> = chatPagesState
        .transformLatest { state ->
            // A page runs the chat state pipeline (loadStateFlatMap): its messages through
            // setMessages, the socket's new messages, deltas, sender events and paging, each page
            // of states one IdleState. A failed lookup of a message's sender shows as the error,
            // as a failed load does.
            try {
                loadStateFlatMap(this as FlowCollector<Any?>, state)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emit(ErrorState(e))
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /**
     * Null until the first page. As a StateFlow, it does not re-emit when a reload carries an
     * equal fetchKey.
     */
    val fetchKeyState: StateFlow<String?> = chatPagesState
        .mapLatest { state -> ((state as? IdleState<*>)?.value as ChatViewModel<M, C, B>.ChatPage?)?.fetchKey }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read synchronously when a message is received, so a message arriving before the first page
     * is dispatched with a null profile.
     */
    private val profileState: StateFlow<ProfileEntity?> = chatPagesState
        .mapLatest { state -> ((state as? IdleState<*>)?.value as ChatViewModel<M, C, B>.ChatPage?)?.myManager }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // driven by the scroll position and the messages received while scrolled away
    val scrollToBottomButtonStateFlow: Flow<ScrollToBottomButtonState> =
        syncFlow<UpdateState, ScrollToBottomButtonState>(
            ScrollToBottomStateContinuation,
            {
                // Each scroll position change, with whether a newer page remains, updates the button.
                launch {
                    ScrollToBottomButtonStateCollector(this@ChatViewModel, this@syncFlow)(this)
                }
                launch {
                    // The button shows my manager's avatar while it is visible.
                    ScrollToBottomButtonMyManagerProfileCollector(this@ChatViewModel, this@syncFlow)(this)
                }
            },
            ScrollToBottomButtonStateMapper(),
        )

    /**
     * collectLatest cancels a refresh that is still running when new metadata arrives. Equal
     * metadata does not re-emit, so it does not refresh again.
     */
    init {
        viewModelScope.launch {
            metadataState.filterNotNull().collectLatest { metadata ->
                refreshChat(metadata)
            }
        }
    }

    // Each chat's pages start at its message id, or at the latest messages without one.
    init {
        viewModelScope.launch {
            metadataState.filterNotNull().collect { metadata -> messageIdHandler(metadata) }
        }
    }

    /**
     * Returns an empty list while nothing has loaded, and otherwise only the ChatMessageItem2
     * entries among the items.
     */
    override fun getMessages(): List<ChatMessageItem2> {
        return ((messagesState.value as? IdleState<*>)?.value as ProvidedChatState<*, *, *>?)
            ?.items
            ?.filterIsInstance<ChatMessageItem2>()
            ?: listOf()
    }

    /**
     * An item whose files list is null is excluded, because null == true is false.
     */
    override fun getImageMessageItems(clickedImageId: String): List<ChatMessageItem2> {
        return ((messagesState.value as? IdleState<*>)?.value as ProvidedChatState<*, *, *>?)
            ?.items
            ?.filterIsInstance<ChatMessageItem2>()
            ?.filter { item -> item.files?.any { it.isImage } == true }
            ?: listOf()
    }

    fun clearHighlight(messageId: String) {
        viewModelScope.launch {
            clearHighlightIds.emit(messageId)
        }
    }

    fun deleteSendingMessage(item: SendingMessageItem) {
        chatDelegate.deleteSendingMessage(item)
    }

    /**
     * A new filter goes into the combine and reloads the page with its since, limit and sort
     * order.
     */
    fun emitEvent(event: ChatFilter) {
        viewModelScope.launch {
            messageEvents2.emit(event)
        }
    }

    // A team chat meet link into this chat (same channel, type and id) emits Empty, which opens the
    // chat's meet, on the chat's action sink; a link to another chat emits a new-chat event for it
    // with no message id. The group and direct chat view models pass their channel lookup and sinks.
    protected fun onTeamChatMeetLinkClick(
        link: TeamChatMeetLink,
        chatMetadata: ChatMetadata,
        awaitGetChannelByDomainUseCase: GetChannelUseCase,
        chatActionSink: MutableSharedFlow<app.chat.action.ChatAction2>,
        startChatActionSink: MutableSharedFlow<StartChatActionWithNewChatEvent>,
    ) {
        viewModelScope.launch {
            val channel = awaitGetChannelByDomainUseCase.getChannel(link.channelDomain)
            val isSameChat = channel.id == chatMetadata.channelId &&
                link.chatType == chatMetadata.chatType &&
                link.chatId == chatMetadata.chatId
            val action = app.chat.action.ChatAction2.Empty
            if (isSameChat) {
                chatActionSink.tryEmit(action)
            } else {
                startChatActionSink.tryEmit(
                    StartChatActionWithNewChatEvent(link.chatId, link.chatType, action, null)
                )
            }
        }
    }

    /**
     * What the user asks of the message list: a date jumps to the messages at that time, latest to
     * the newest messages.
     */
    fun onEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.JumpToDate -> emitEvent(ChatFilter.ChatFilterAll(event.timestamp))
            ChatEvent.JumpToLatest -> emitEvent(ChatFilter.Latest)
        }
    }

    fun fetchNextMessages() {
        viewModelScope.launch {
            fetchNextEvents.emit(Unit)
        }
    }

    fun fetchPreviousMessages() {
        viewModelScope.launch {
            fetchPreviousEvents.emit(Unit)
        }
    }

    // logs
    fun foldLog(logMessageId: String) {
        // The fold request is emitted first; the guide check that follows cannot hold it back.
        viewModelScope.launch {
            foldLogIds.emit(logMessageId)

            // show guide dialog if not shown yet
            val shouldShowUseCase = chatDelegate.getShouldShowLogFoldGuideDialogUseCase
            // The guide is signalled through sendMessageEvents and then marked as shown, so it
            // appears at most once while the use case keeps reporting it as shown.
            if (shouldShowUseCase(channelId)) {
                sendMessageEvents.emit(Event2(Unit))
                chatDelegate.getSetLogFoldGuideDialogShownUseCase()
            }
        }
    }

    abstract fun isEditable(metadata: M, message: Message): Boolean

    /**
     * Called on Dispatchers.IO for every reload, before the message list is requested.
     */
    abstract suspend fun fetchChatBundle(metadata: M): B

    abstract suspend fun requestMessageList(
        metadata: M,
        chatBundle: B,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean,
    ): MessageListResponse

    /**
     * Invoked for each new non-null metadata, and cancelled if newer metadata arrives first.
     */
    abstract suspend fun refreshChat(metadata: M)

    /**
     * One loaded snapshot. It is inner so it can use the view model's M and B types; prev and next
     * hold the paging cursors from the response.
     */
    inner class ChatPage(
        val metadata: M,
        val chatBundle: B,
        val messagesBundle: MessagesBundle,
        val scrollRequest: ScrollRequest,
        val prev: String?,
        val next: String?,
        val fetchKey: String,
        val myManager: Manager
    )

    /**
     * Setting metadata equal to the current value does not re-emit, so it causes neither a reload
     * nor a refresh.
     */
    fun updateMetadata(metadata: M) {
        metadataState.value = metadata
    }

    fun refreshManagers(
        managerIds: List<String>,
        item: RootMessageItem
    ) {
        // Does nothing when no metadata has been set yet.
        val metadata = metadataState.value
        if (metadata != null) {
            viewModelScope.launch {
                invite(item, metadata, managerIds)
            }
        }
    }

    /**
     * Empty default for subclasses to override.
     */
    internal open suspend fun handleChatEvent (event: ChatAction2) {
    }

    /**
     * Empty default for subclasses to override.
     */
    internal open suspend fun handleMessageEvent(
        item: SendingMessageItem,
        message: Message
    ) {
    }

    /**
     * Applied by sendMessage before the item is handed to ChatActions; by default the item is
     * returned unchanged.
     */
    protected open suspend fun prepareItem(
        metadata: M,
        item: SendingMessageItem
    ): SendingMessageItem = item

    internal open suspend fun prepareMessagesBundle(
        metadata: M,
        chatBundle: B,
        messagesBundle: MessagesBundle
    ): MessagesBundle = messagesBundle

    // repeats the last fetch event, or fetches the latest messages if there was none
    fun fetchLatestMessages() {
        // SharedFlow does not drop equal values, so emitting the same filter again still reloads
        // the page. With no earlier filter, ChatFilter.Latest is used.
        emitEvent(messageEvents2.replayCache.getOrNull(0).orDefault(ChatFilter.Latest))
    }

    fun sendMessage(item: SendingMessageItem) {
        // The item is dropped when no metadata has been set yet.
        metadataState.value?.let { metadata ->
            viewModelScope.launch {
                chatDelegate.sendChatMessage(prepareItem(metadata, item))
            }
        }
    }

    fun unfoldLog(logMessageId: String) {
        viewModelScope.launch {
            unfoldLogIds.emit(logMessageId)
        }
    }

    /**
     * The message whose reaction selector is open; null when none is.
     */
    private val selectedMessageIdState = MutableStateFlow<String?>(null)
    val selectedMessageIdFlow: StateFlow<String?> = selectedMessageIdState.asStateFlow()

    fun selectMessage(messageId: String?) {
        selectedMessageIdState.value = messageId
    }

    fun updateFirstVisibleItem(firstVisibleItem: FirstVisibleMessage?) {
        chatDelegate.setFirstVisibleMessage(firstVisibleItem)
    }

    fun updateScrollToBottomButtonScrollPosition(position: BottomScrollPosition) {
        viewModelScope.launch {
            // As a StateFlow, an equal position is not emitted again, so the scroll-button state
            // machine only sees changes.
            scrollPositionState.emit(position)
        }
    }
}

/*
 * Classes in this file are function or flow objects that build the chat screen's streams:
 * scroll-to-bottom button state, the manager avatar on that button, a filter that lets only idle
 * load states through, and per-value bodies that turn inputs into load-state and chat-log flows.
 * The two button collectors write into one shared ProducerScopeWrapper.
 * ScrollToBottomButtonStateMapper folds each UpdateState it sends into the current
 * ScrollToBottomButtonState.
 */
class ScrollToBottomButtonStateCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val state: ProducerScopeWrapper<UpdateState, ScrollToBottomButtonState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged keeps equal consecutive values from ScrollToBottomFlow from
        // re-triggering combine. collectLatest cancels a running effect as soon as a newer message
        // and scroll-position pair arrives.
        ScrollToBottomFlow(viewModel.messagesState).distinctUntilChanged().combine(
            viewModel.scrollPositionState,
            ScrollPositionPairContinuation
        ).collectLatest(ScrollToBottomEffectContinuation(state))
    }
}

class ScrollToBottomButtonMyManagerProfileCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val state: ProducerScopeWrapper<UpdateState, ScrollToBottomButtonState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest means only the newest manager value is handled if several arrive while one
        // is still being processed.
        viewModel.managerFlow.collectLatest { manager ->
            val currentState = state.produceResult().receiverManagerState
            // An update is sent only once a button state already exists. A manager emitted before
            // that is dropped and is not replayed later.
            if (currentState != null) {
                // A null manager and a manager with a null avatarUrl both give AvatarState.Empty.
                val avatar: AvatarState = manager?.avatarUrl?.let { imageUrl ->
                    AvatarState.Avatar(avatarUrl = imageUrl)
                } ?: AvatarState.Empty
                state.send(UpdateState(avatar))
            }
        }
    }
}

class ScrollToBottomButtonStateMapper : suspend (UpdateState, ScrollToBottomButtonState) -> ScrollToBottomButtonState {
    override suspend fun invoke(
        event: UpdateState,
        state: ScrollToBottomButtonState,
    ): ScrollToBottomButtonState {
        // copy replaces only receiverManagerState and keeps every other field of the current
        // state.
        return state.copy(receiverManagerState = event.state)
    }
}

class IdleStateFlow(
    private val flow: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every upstream value goes through the filter below, in its original order.
        flow.collect(IdleStateFilterCollector(collector))
    }
}

class IdleStateFilterCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not IdleState are dropped without being emitted.
        if (value is IdleState<*>) {
            collector.emit(value)
        }
    }
}

class FlatMapLatestLoadStateCollector(
    private val viewModel: ChatViewModel<*, *, *>,
) : suspend (FlowCollector<LoadState<*>>, Triple<ChatMetadata, ChatFilter, Manager?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<LoadState<*>>,
        triple: Triple<ChatMetadata, ChatFilter, Manager?>,
    ) {
        val (chatMetadata, chatState, manager) = triple
        // A null manager gives an empty flow, so that triple produces no LoadState at all.
        val loadStates = manager?.let {
            channelFlow<LoadState<*>> {
                (viewModel as ChatViewModel<ChatMetadata, Chat, ChatBundle<Chat>>).loadChatState(
                    fetchMethod = chatState,
                    meta = chatMetadata,
                    manager = it,
                ) { state -> send(state) }
            }
        } ?: flowOf<LoadState<*>>()
        // emitAll suspends until loadStates completes or the collecting coroutine is cancelled.
        collector.emitAll(loadStates)
    }
}

class FlatMapLatestChatLogCollector(
    private val viewModel: ChatViewModel<*, *, *>,
) : suspend (FlowCollector<Any>, ChatViewModel<*, *, *>.ChatPage) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        collector.emitAll(channelFlow { viewModel.chatStateFlowCollector(page, this) })
    }
}

/*
 * Builds the chat list's data streams out of small Flow and FlowCollector classes nested in the
 * view model. InitChatDataCoroutine starts two collectors in one scope, one for tag updates and
 * one for filter arguments. Both push the current filters-and-tags pair into one producer channel.
 * CombinedChatFlow re-filters each pair by state, filter type and query, and ResultFlow turns any
 * failure into a ChannelError. Other helpers follow only the newest sort order when fetching
 * closed chats, or re-emit the query on every socket-connected event.
 *
 * Builds the chat list screen's four lists (opened, snoozed, closed and queued chats) for one
 * filter read from saved state. Each list follows the same path: wait for a connected socket on
 * the current channel, load the first page, then keep a local copy in sync with chat-tag updates,
 * shared socket events and next-page requests. Every snapshot is narrowed to the list's filter and
 * state, joined with manager names and billing settings, and exposed as a load state. All four
 * lists are started and restarted under one sharing key.
 *
 * Builds the per-query chat flows that a list screen switches between, with each helper writing
 * into a FlowCollector through emitAll so it can run as the body of a switching operator. Some
 * helpers start from the socket-state flow that the use case returns for the query. Others restart
 * on every sortOrder value, or on every pair of sortOrder and openedCallState. transformLatest
 * cancels the inner work for an old value when a new one arrives, so a slow load never outlives a
 * newer sort order.
 */
package app.userchat.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat.state2.UserChatItemState
import app.chattag.ChatTagsFlowUseCase
import app.error.ErrorHandleDelegate
import app.extensions.asLoadStateFromResult
import app.extensions.asResult
import app.extensions.isGreaterThan
import app.main2.usercontact.ControlRegistry
import app.medium.MediumIdentityCollector
import billing.ChannelBillSettingFlowUseCase
import app.socket2.ConnectionState
import app.usecase2.GetSocketStateFlowUseCase
import app.userchat.GetManagerNamesMap
import app.userchat.GetUserChat
import app.userchat.GetUserChatsByAlfState
import app.userchat.GetUserChatsByAlfV2State
import app.userchat.GetUserChatsByAssignee
import app.userchat.GetUserChatsByChatTag
import app.userchat.GetUserChatsByFilter
import app.userchat.GetUserChatsByManagerSorted
import app.userchat.GetUserChatsByMediumKey
import app.userchat.GetUserChatsBySortOrder
import app.userchat.GetUserChatsByState
import app.userchat.UserChatListSocketFlowSource
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.enumerate.UserChatAlfState
import com.dordavel.channel.desk.android.enumerate.UserChatAlfV2State
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.event.ChatBookmarkBus
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import com.dordavel.channel.desk.android.model.event.ChatTagBus
import com.dordavel.channel.desk.android.model.event.MessageBus
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import quadedex.serialNameOrNull
import androidx.lifecycle.viewModelScope

/**
 * Shares two delegates: main-screen calls go to MainViewModelContract, and error handling goes to
 * ErrorHandleDelegate. The four list StateFlows are the outputs, and the public setters feed their
 * inputs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserChatListViewModel(
    savedStateHandle: SavedStateHandle,
    handleUserChatsSocketUseCase: UserChatListSocketFlowSource,
    getSocketConnectedListenerUseCase: GetSocketStateFlowUseCase,
    private val mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getAllUserChatsRequestUseCase: GetUserChatsByState,
    private val getUserChatByIdRequestUseCase: GetUserChat,
    private val getUserChatsWithFilterUseCase: GetUserChatsByFilter,
    private val getMyUserChatsRequestUseCase: GetUserChatsBySortOrder,
    private val getAssignedUserChatsRequestUseCase: GetUserChatsByAssignee,
    private val getUserChatListByChatTagRequestUseCase: GetUserChatsByChatTag,
    private val getUserChatListOpenedCallUseCase: GetUserChatsByManagerSorted,
    private val getAlfUserChatListV1UseCase: GetUserChatsByAlfState,
    private val getAlfUserChatListV2UseCase: GetUserChatsByAlfV2State,
    private val getManagerNamesMapFlowUseCase: GetManagerNamesMap,
    private val getCachedChatTagsFlowUseCase: ChatTagsFlowUseCase,
    private val getMediumTypeUserChatsRequestUseCase: GetUserChatsByMediumKey,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val getChannelMediumUseCase: MediumIdentityCollector,
    private val sharingControl: ControlRegistry
) : ViewModel(),
    MainViewModelContract by mainViewModelDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate
{
    private class ResultFlow(
        private val flow: Flow<Result<List<UserChatItem>>>
    ): Flow<Result<List<UserChatItem>>>{
        override suspend fun collect(collector: FlowCollector<Result<List<UserChatItem>>>) {
            flow.collect(ResultWrapCollector(collector))
        }
    }

    private class ResultWrapCollector(
        private val collector: FlowCollector<Result<List<UserChatItem>>>
    ): FlowCollector<Result<List<UserChatItem>>> {
        override suspend fun emit(value: Result<List<UserChatItem>>) {
            // A failed result is re-emitted as a failure holding ChannelError.newInstance of the
            // original exception. A successful result is emitted as it is.
            value.exceptionOrNull()?.let {
                collector.emit(Result.failure(ChannelError.newInstance(it)))
            } ?: collector.emit(value)
        }
    }

    private class ChatListFlatMapLatest(
        private val getSocketStateFlowUseCase: GetSocketStateFlowUseCase
    ) {
        suspend operator fun invoke(
            collector: FlowCollector<String>,
            query: String
        ) {
            // Every socket-connected event from the use case becomes one emission of the same
            // query string.
            collector.emitAll(ChatFlowMapper(getSocketStateFlowUseCase(query), query))
        }
    }

    private class ChatFlowMapper(
        private val flow: Flow<ConnectionState.SocketConnectedEvent>,
        private val query: String
    ): Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ChatMapCollector(collector, query))
        }
    }

    private class ChatMapCollector(
        private val collector: FlowCollector<String>,
        private val query: String
    ): FlowCollector<ConnectionState.SocketConnectedEvent> {
        override suspend fun emit(value: ConnectionState.SocketConnectedEvent) {
            // The event's contents are ignored. Only its arrival matters.
            collector.emit(query)
        }
    }

    // Read once at construction. valueOf throws IllegalArgumentException when the saved name
    // matches no UserChatFilterType entry. A missing key falls back to "All".
    internal val selectedQuery: UserChatFilterType =
        UserChatFilterType.valueOf(savedStateHandle["userChatListQuery"] ?: "All")
    // Passed to the filters as their query identifier: an assignee, tag, team, medium key or
    // manager id, depending on selectedQuery. It is empty when the key is absent.
    private val chatListId: String = savedStateHandle["userChatListId"] ?: ""

    // The list pipelines read sortOrder.value when they call initUserChatData; a new order
    // restarts them (setSortOrder), as a channel change or a socket reconnect does.
    private val sortOrderFlow = MutableStateFlow("desc")
    val sortOrder: StateFlow<String> = sortOrderFlow
    private val openedCallFlow = MutableStateFlow(savedStateHandle.get<Boolean>("openedCall") ?: false)
    val openedCall: StateFlow<Boolean> = openedCallFlow.asStateFlow()

    // Carries next-page requests to the lists. With one extra slot and DROP_OLDEST, tryEmit never
    // fails, and only the newest pending request survives a burst. There is no replay, so a
    // request emitted while no list is collecting is lost.
    private val publishedState = MutableSharedFlow<UserChatState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Collected eagerly in viewModelScope, so one upstream socket collection serves all four
    // lists. It has no replay: a list sees only events emitted after its own collector subscribes.
    private val hotExposedChatChannel: SharedFlow<Any> =
        handleUserChatsSocketUseCase().shareIn(viewModelScope, SharingStarted.Eagerly)

    // Each new channel id waits for the first true from the socket-state flow. flatMapLatest then
    // cancels the previous list whenever the channel changes or the socket reports connected
    // again, and rebuilds it from the first page. Exceptions in the Result are handled with an
    // empty callback. Sharing starts with the strategy the registry holds for Action.FetchChats,
    // and the initial value is LoadingState.
    val openedUserChats: StateFlow<LoadState<List<UserChatItemState>>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            getSocketConnectedListenerUseCase(channelId).map { channelId }
        }
        // The call filter toggle rebuilds the list, with the OpenedCall filter while it is on.
        .combine(openedCall) { channelId, callsOnly -> channelId to callsOnly }
        .flatMapLatest { (channelId, callsOnly) ->
            val chatFilter = if (callsOnly) UserChatFilterType.OpenedCall else selectedQuery
            val queryIdentifier = if (callsOnly) fetchManagerId(channelId).orEmpty() else chatListId
            initUserChatData(channelId, sortOrder.value, chatFilter, queryIdentifier, UserChatState.Opened, publishedState)
                .toUserChatItemStatesResult(channelId)
        }
        .onEach { result -> result.onError(onException = { }) }
        .asLoadStateFromResult()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // Same pipeline as openedUserChats, but for Snoozed chats and without the handleException
    // step.
    val secondaryChatsState: StateFlow<LoadState<List<UserChatItemState>>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            getSocketConnectedListenerUseCase(channelId).map { channelId }
        }
        .flatMapLatest { channelId ->
            initUserChatData(channelId, sortOrder.value, selectedQuery, chatListId, UserChatState.Snoozed, publishedState)
                .toUserChatItemStatesResult(channelId)
        }
        .asLoadStateFromResult()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // Same pipeline for Closed chats.
    val tertiaryChatsState: StateFlow<LoadState<List<UserChatItemState>>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            getSocketConnectedListenerUseCase(channelId).map { channelId }
        }
        .flatMapLatest { channelId ->
            initUserChatData(channelId, sortOrder.value, selectedQuery, chatListId, UserChatState.Closed, publishedState)
                .toUserChatItemStatesResult(channelId)
        }
        .asLoadStateFromResult()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // Same pipeline for Queued chats.
    val quaternaryChatsState: StateFlow<LoadState<List<UserChatItemState>>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            getSocketConnectedListenerUseCase(channelId).map { channelId }
        }
        .flatMapLatest { channelId ->
            initUserChatData(channelId, sortOrder.value, selectedQuery, chatListId, UserChatState.Queued, publishedState)
                .toUserChatItemStatesResult(channelId)
        }
        .asLoadStateFromResult()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // Same pipeline for Missed chats, which the list's missed tab shows.
    val missedUserChats: StateFlow<LoadState<List<UserChatItemState>>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            getSocketConnectedListenerUseCase(channelId).map { channelId }
        }
        .flatMapLatest { channelId ->
            initUserChatData(channelId, sortOrder.value, selectedQuery, chatListId, UserChatState.Missed, publishedState)
                .toUserChatItemStatesResult(channelId)
        }
        .asLoadStateFromResult()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    override fun openChannel(channelId: String) {
        mainViewModelDelegate.openChannel(channelId)
    }

    // Asks the registry to restart the sharing keyed by Action.FetchChats. All four list states
    // were started with that same key.
    fun fetchChats() {
        sharingControl.restart(Action.FetchChats)
    }

    fun toggleOpenedCall() {
        openedCallFlow.update { !it }
    }

    fun setSortOrder(sortOrder: String) {
        sortOrderFlow.value = sortOrder
        fetchChats()
    }

    // Requests the next page for the one list whose fetchState equals userChatState. The other
    // lists ignore it, and a list with no next cursor does nothing.
    fun setUserChatState(userChatState: UserChatState) {
        publishedState.tryEmit(userChatState)
    }

    /**
     * Loads the first page, then keeps the list in sync with chat tags, socket events
     * and further page requests for [fetchState].
     */
    private fun initUserChatData(
        channelId: String,
        sortOrder: String,
        chatFilter: UserChatFilterType,
        queryIdentifier: String,
        fetchState: UserChatState,
        fetchRequests: SharedFlow<UserChatState>
    ): Flow<Pair<List<UserChatItem>, List<ChatTag>>> = channelFlow {
        // The first page is requested with a null cursor. It is awaited before any of the three
        // collectors below are launched, so socket events emitted during this request do not reach
        // this list.
        val initialResponse = async {
            resolveUserChatQuery(channelId, chatFilter, queryIdentifier, sortOrder, fetchState, null)
        }
        // chatItems, next and chatTags are state shared by the three launched coroutines. Each
        // coroutine replaces a whole list instead of mutating it, then sends the current pair as a
        // snapshot.
        var chatItems = UserChatResponseMapper.toUserChats(initialResponse.await())
        var next = initialResponse.await().next
        // Tags start empty. The first page reaches collectors only through one of the sends below,
        // so the first emission waits for the tag flow, a socket event or a page request.
        var chatTags = emptyList<ChatTag>()
        val chatDataMutex = Mutex()

        launch {
            getCachedChatTagsFlowUseCase(channelId).collect { tags ->
                chatDataMutex.withLock {
                    chatTags = tags
                    send(chatItems to chatTags)
                }
            }
        }
        // Each socket event is folded into the current items and tags by resolveSocketEvent.
        // Because that call can suspend on a network fetch, later events wait behind it.
        launch {
            hotExposedChatChannel.collect { socketEvent ->
                chatDataMutex.withLock {
                    val (resolvedChatItems, resolvedChatTags) =
                        resolveSocketEvent(channelId, socketEvent, chatItems, chatTags)
                    chatItems = resolvedChatItems
                    chatTags = resolvedChatTags
                    send(chatItems to chatTags)
                }
            }
        }
        // Page requests for other states are skipped. A null next means there are no more pages,
        // so the request is ignored. New items are appended after the existing ones.
        launch {
            fetchRequests.collect { requestedState ->
                if (requestedState != fetchState) return@collect
                chatDataMutex.withLock {
                    val since = next ?: return@collect
                    val response = resolveUserChatQuery(channelId, chatFilter, queryIdentifier, sortOrder, fetchState, since)
                    next = response.next
                    chatItems = chatItems + UserChatResponseMapper.toUserChats(response)
                    // Every send passes through the map below, which applies filterUserChats.
                    // Socket-added chats that fail the filter stay in chatItems but are not shown.
                    send(chatItems to chatTags)
                }
            }
        }
    }.map { (chatItems, chatTags) ->
        filterUserChats(chatItems, fetchState, chatFilter, queryIdentifier) to chatTags
    }

    // For each snapshot, combines the latest manager names and billing setting into one entry per
    // item. flatMapLatest drops the previous combine when a newer snapshot arrives, and entries
    // are rebuilt whenever either combined flow emits.
    private fun Flow<Pair<List<UserChatItem>, List<ChatTag>>>.mapToUserChatEntries(channelId: String): Flow<List<UserChatEntry>> =
        flatMapLatest { (chatItems, chatTags) ->
            val managerIds = (chatItems.mapNotNull { it.userChat.assigneeId } +
                chatItems.mapNotNull { item -> item.message?.takeIf { it.personType == "manager" }?.personId }).distinct()
            combine(
                getManagerNamesMapFlowUseCase(managerIds),
                getChannelBillSettingFlowUseCase(channelId),
                MapToUserChatEntryLambda(chatItems, fetchManagerId(channelId).orEmpty(), chatTags)
            )
        }

    // Chains entry building, item-state mapping and asResult, so the list pipelines receive a
    // Result per snapshot.
    private fun Flow<Pair<List<UserChatItem>, List<ChatTag>>>.toUserChatItemStatesResult(channelId: String): Flow<Result<List<UserChatItemState>>> =
        mapToUserChatEntries(channelId).mapToUserChatItemStates().asResult()

    private fun Flow<List<UserChatEntry>>.mapToUserChatItemStates(): Flow<List<UserChatItemState>> {
        // Called once, when this operator is applied to the flow, not once per emitted list.
        val channelMediums = getChannelMediumUseCase.getMediums()
        return flow { this@mapToUserChatItemStates.collect(UserChatItemCollector(this, this@UserChatListViewModel, channelMediums)) }
    }

    // Fetches one chat on Dispatchers.IO and wraps the response in a UserChatItem.
    // CancellationException is rethrown so that cancelling the list, for example through
    // flatMapLatest, still stops the coroutine. Any other failure returns null, and the caller
    // then leaves the list unchanged.
    private suspend fun fetchChatAsUnresolvedEntry(
        channelId: String,
        chatId: String
    ): UserChatItem? {
        val newChat = try {
            withContext(Dispatchers.IO) { getUserChatByIdRequestUseCase(channelId, chatId) }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            null
        }
        return newChat?.let { response ->
            UserChatItem(
                userChat = response.userChat,
                session = response.session,
                message = response.message,
                bookMark = response.bookmark,
                user = response.user
            )
        }
    }

    // Folds one socket event into new lists without mutating the inputs. Chat, session, bookmark
    // and message events find the item by chat id. A match is replaced in place, or for chats
    // removed on Delete. With no match and a non-Delete event that carries an id, the chat is
    // fetched and appended at the end. Example: [A,B,C] with a ChatBus update for B gives
    // [A,B',C]; a Delete for B gives [A,C]; an update for an unknown D gives [A,B,C,D] once the
    // fetch succeeds. Other event types return the inputs unchanged.
    private suspend fun resolveSocketEvent(
        channelId: String,
        socketEvent: Any,
        chatItems: List<UserChatItem>,
        chats: List<ChatTag>
    ): Pair<List<UserChatItem>, List<ChatTag>> {
        return when (socketEvent) {
            is ChatBus -> {
                val chatItemIndex = chatItems.indexOfFirst { it.userChat.id == socketEvent.chatId }
                if (chatItemIndex != -1) {
                    val newChatItems = if (socketEvent.messageAction == MessageAction.Delete)
                        chatItems.subList(0, chatItemIndex) + chatItems.subList(chatItemIndex + 1, chatItems.size)
                    else {
                        val item = chatItems[chatItemIndex]
                        // The item keeps its old message when the event carries none. The user is
                        // replaced only when the event's person is a User.
                        val newItem = item.copy(
                            userChat = socketEvent.chat as UserChat,
                            message = socketEvent.message ?: item.message,
                            user = if (socketEvent.person is User) socketEvent.person as User
                            else item.user
                        )
                        chatItems.subList(0, chatItemIndex) + newItem + chatItems.subList(chatItemIndex + 1, chatItems.size)
                    }
                    newChatItems to chats
                } else {
                    // Unknown chats are ignored on Delete or when the event has no chat id.
                    // Otherwise the chat is fetched and appended.
                    if (socketEvent.messageAction === MessageAction.Delete || socketEvent.chatId == null) {
                        chatItems to chats
                    } else {
                        val resolvedChatItem = fetchChatAsUnresolvedEntry(channelId, socketEvent.chatId!!)
                        (if (resolvedChatItem != null) (chatItems + resolvedChatItem) else chatItems) to chats
                    }
                }
            }

            is ChatSessionBus -> {
                // Session events are dropped when the session is null, belongs to another channel,
                // or is not owned by the current manager of this channel.
                val chatSessionNonNull = socketEvent.chatSession ?: return chatItems to chats

                if (chatSessionNonNull.channelId != channelId) return chatItems to chats

                if (!chatSessionNonNull.isOwnedBy("manager", fetchManagerId(channelId))) return chatItems to chats

                val chatItemIndex = chatItems.indexOfFirst { it.userChat.id == chatSessionNonNull.chatId }
                if (chatItemIndex != -1) {
                    val item = chatItems[chatItemIndex]
                    // A deleted session only clears the session of the listed chat
                    val newItem = if (socketEvent.messageAction == MessageAction.Delete)
                        item.copy(session = null)
                    else item.copy(session = chatSessionNonNull)
                    val newChatItems =
                        chatItems.subList(0, chatItemIndex) + newItem + chatItems.subList(chatItemIndex + 1, chatItems.size)
                    newChatItems to chats
                } else {
                    if (socketEvent.messageAction === MessageAction.Delete || chatSessionNonNull.chatId == null) {
                        chatItems to chats
                    } else {
                        val resolvedChatItem = fetchChatAsUnresolvedEntry(channelId, chatSessionNonNull.chatId!!)
                        (if (resolvedChatItem != null) (chatItems + resolvedChatItem) else chatItems) to chats
                    }
                }
            }

            is ChatBookmarkBus -> {
                // Bookmark events follow the same pattern, keyed by the bookmark's chat id:
                // replace, clear on Delete, or fetch and append when unknown.
                val chatItemIndex = chatItems.indexOfFirst { item -> item.userChat.id == socketEvent.bookmark.chatId }
                if (chatItemIndex != -1) {
                    val item = chatItems[chatItemIndex]
                    // A deleted bookmark only clears the bookmark of the listed chat
                    val newItem = if (socketEvent.messageAction == MessageAction.Delete)
                        item.copy(bookMark = null)
                    else item.copy(bookMark = socketEvent.bookmark)
                    val newChatItems =
                        chatItems.subList(0, chatItemIndex) + newItem + chatItems.subList(chatItemIndex + 1, chatItems.size)
                    newChatItems to chats
                } else {
                    if (socketEvent.messageAction === MessageAction.Delete || socketEvent.bookmark.chatId == null) {
                        chatItems to chats
                    } else {
                        val resolvedChatItem = fetchChatAsUnresolvedEntry(channelId, socketEvent.bookmark.chatId!!)
                        (if (resolvedChatItem != null) (chatItems + resolvedChatItem) else chatItems) to chats
                    }
                }
            }

            is MessageBus -> {
                // Matches the item whose chat id equals the message's chat id. A null message
                // matches nothing and leaves the list unchanged.
                val chatItemIndex = chatItems.indexOfFirst { item -> item.userChat.id == socketEvent.message?.chatId }
                if (chatItemIndex != -1) {
                    val item = chatItems[chatItemIndex]
                    // Delete keeps the item as is. Otherwise the message replaces the item's
                    // message only when some listed chat's deskMessageId equals the event message
                    // id; the check looks across the whole list.
                    val newItem = if (socketEvent.messageAction == MessageAction.Delete) {
                        item
                    } else {
                        val messageId = socketEvent.message?.id
                        if (chatItems.any { it.userChat.deskMessageId == messageId })
                            item.copy(message = socketEvent.message)
                        else item
                    }
                    val newChatItems =
                        chatItems.subList(0, chatItemIndex) + newItem + chatItems.subList(chatItemIndex + 1, chatItems.size)
                    newChatItems to chats
                } else {
                    if (socketEvent.messageAction === MessageAction.Delete || socketEvent.message?.chatId == null) {
                        chatItems to chats
                    } else {
                        val resolvedChatItem = fetchChatAsUnresolvedEntry(channelId, socketEvent.message!!.chatId!!)
                        (if (resolvedChatItem != null) (chatItems + resolvedChatItem) else chatItems) to chats
                    }
                }
            }

            is ChatTagBus -> {
                // Tag events change only the tag list, never the chat items.
                chatItems to chats.updateChatTags(socketEvent.messageAction, socketEvent.chatTag)
            }

            else -> chatItems to chats
        }
    }

    // Picks the request for the filter. The state is sent as the enum's serial name, or
    // UNKNOWN_KEY when it has none. Queued, Bookmark, Unread and Following send a null state. The
    // Alf filters map Opened to InProgress or Active, and every other state to Completed or
    // Inactive.
    private suspend fun resolveUserChatQuery(
        channelId: String,
        chatFilter: UserChatFilterType,
        queryIdentifier: String,
        sortOrder: String,
        fetchState: UserChatState,
        since: String?
    ): UserChatListResponse {
        val chatState = fetchState.serialNameOrNull() ?: UNKNOWN_KEY
        return when(chatFilter) {
            UserChatFilterType.All -> getAllUserChatsRequestUseCase(channelId, sortOrder, chatState, since)
            UserChatFilterType.Me -> getMyUserChatsRequestUseCase(channelId, sortOrder, chatState, since)
            UserChatFilterType.Assigned -> getAssignedUserChatsRequestUseCase(channelId, queryIdentifier, sortOrder, chatState, since)
            UserChatFilterType.Tag -> getUserChatListByChatTagRequestUseCase(channelId, queryIdentifier, sortOrder, chatState, since)
            UserChatFilterType.Team -> getUserChatsWithFilterUseCase.invoke(channelId, "unassigned", sortOrder, chatState, since, queryIdentifier)
            UserChatFilterType.Unassigned -> getUserChatsWithFilterUseCase.invoke(channelId, "unassigned", sortOrder, chatState, since)
            UserChatFilterType.Queued -> getUserChatsWithFilterUseCase.invoke(channelId, "queued", sortOrder, null, since, queryIdentifier)
            UserChatFilterType.Medium -> getMediumTypeUserChatsRequestUseCase(channelId, queryIdentifier, sortOrder, chatState, since)
            UserChatFilterType.OpenedCall -> {
                // Suspends until the manager state is available. This request takes no cursor, so
                // the since value is not passed on.
                val managerId = fetchDataState().managerId
                getUserChatListOpenedCallUseCase(channelId, managerId, sortOrder)
            }
            UserChatFilterType.Bookmark, UserChatFilterType.Unread, UserChatFilterType.Following -> getUserChatsWithFilterUseCase(channelId, chatFilter.key, sortOrder, null, since)
            UserChatFilterType.AlfV1, UserChatFilterType.Alf -> {
                val alfV1State = if (fetchState === UserChatState.Opened)
                    UserChatAlfState.InProgress else UserChatAlfState.Completed
                getAlfUserChatListV1UseCase(channelId, alfV1State, since, sortOrder)
            }

            UserChatFilterType.AlfV2 -> {
                val alfV2State = if (fetchState === UserChatState.Opened)
                    UserChatAlfV2State.Active else UserChatAlfV2State.Inactive
                getAlfUserChatListV2UseCase(channelId, alfV2State, since, sortOrder)
            }
        }
    }

    // Keeps, in their original order, the items that match the filter for fetchState. For example,
    // All with fetchState Snoozed keeps only Snoozed chats. Queued ignores fetchState and always
    // requires state Queued, so all four lists keep the same items under that filter. The Alf,
    // Bookmark, Unread and Following branches do not check the chat's state.
    private fun filterUserChats(
        list: List<UserChatItem>,
        fetchState: UserChatState,
        chatFilter: UserChatFilterType,
        queryIdentifier: String
    ): List<UserChatItem> = buildList(list.size) {
        for (userChatItem in list) {
            val shouldAppend = when(chatFilter) {
                UserChatFilterType.All -> {
                    userChatItem.userChat.state === fetchState
                }
                UserChatFilterType.Me, UserChatFilterType.Assigned -> {
                    userChatItem.userChat.assigneeId == queryIdentifier && userChatItem.userChat.state === fetchState
                }
                UserChatFilterType.Tag -> {
                    // A chat with null tags is excluded.
                    userChatItem.userChat.tags?.any { UserChatResponseMapper.matchesTag(it, queryIdentifier) } == true &&
                            userChatItem.userChat.state === fetchState
                }
                // Team requires an unassigned chat whose teamId equals the query identifier.
                UserChatFilterType.Team -> {
                    userChatItem.userChat.assigneeId == null &&
                            userChatItem.userChat.teamId == queryIdentifier &&
                            userChatItem.userChat.state === fetchState
                }
                UserChatFilterType.Unassigned -> {
                    userChatItem.userChat.assigneeId == null && userChatItem.userChat.state === fetchState
                }
                UserChatFilterType.Queued ->
                    userChatItem.userChat.assigneeId == null &&
                            userChatItem.userChat.teamId == queryIdentifier &&
                            userChatItem.userChat.state === UserChatState.Queued
                UserChatFilterType.Medium -> {
                    userChatItem.userChat.mediumKey == queryIdentifier &&
                            userChatItem.userChat.state === fetchState
                }
                UserChatFilterType.OpenedCall -> {
                    userChatItem.userChat.assigneeId == queryIdentifier &&
                            userChatItem.userChat.state === fetchState &&
                            userChatItem.userChat.mediumType === MediumType.Phone
                }
                // Matches when alfStateKey contains the state's serial name. A null key is
                // excluded.
                UserChatFilterType.AlfV1, UserChatFilterType.Alf -> {
                    val alfState = if (fetchState === UserChatState.Opened)
                        UserChatAlfState.InProgress else UserChatAlfState.Completed
                    userChatItem.userChat.alfStateKey
                        ?.contains(alfState.serialNameOrNull() ?: UNKNOWN_KEY) == true
                }
                UserChatFilterType.AlfV2 -> {
                    val alfV2State = if (fetchState === UserChatState.Opened)
                        UserChatAlfV2State.Active else UserChatAlfV2State.Inactive
                    userChatItem.userChat.frontAlfStateKey
                        ?.contains(alfV2State.serialNameOrNull() ?: UNKNOWN_KEY) == true
                }
                UserChatFilterType.Bookmark -> {
                    userChatItem.bookMark?.isOwnedBy("manager", queryIdentifier) == true
                }
                UserChatFilterType.Unread -> {
                    // A null session is excluded. Otherwise the session must be owned by the
                    // manager given as the query identifier and have an unread count above zero.
                    userChatItem.session?.run {
                        isOwnedBy("manager", queryIdentifier) && unread.isGreaterThan(0)
                    } == true
                }
                UserChatFilterType.Following -> userChatItem.userChat.managerIds?.contains(queryIdentifier) == true
            }

            if (shouldAppend) add(userChatItem)
        }
    }

    // Replaces a tag with the same id in place, removes it on Delete, and appends an unknown tag
    // unless the action is Delete. Example: [t1,t2] with an update for t2 gives [t1,t2']; a Delete
    // for t1 gives [t2]; a new t3 gives [t1,t2,t3].
    private fun List<ChatTag>.updateChatTags(messageAction: MessageAction?, chatTag: ChatTag): List<ChatTag> {
        val tagIndex = indexOfFirst { it.id == chatTag.id }
        val resolvedChatTags = if (tagIndex != -1) {
            if (messageAction === MessageAction.Delete) subList(0, tagIndex) + subList(tagIndex + 1, size) else
                subList(0, tagIndex) + chatTag + subList(tagIndex + 1, size)
        } else {
            if (messageAction !== MessageAction.Delete) (this + chatTag) else this
        }
        return resolvedChatTags
    }

    override fun release() {
        mainViewModelDelegate.release()
    }

    companion object {
        /**
         * Fallback for enum values with no serial name. It is used both as the request state and
         * in the Alf key contains checks.
         */
        private const val UNKNOWN_KEY = "_Unknown"
    }

    private suspend fun userChatFlatMapLatest1(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        // The use case is called once for each query. emitAll then suspends until the wrapped flow
        // completes or the caller is cancelled.
        val socketState = useCase(query)
        collector.emitAll(
            OpenedUserChatsFlow(socketState, query)
        )
    }

    private suspend fun userChatFlatMapLatest3(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        val socketState = useCase(query)
        collector.emitAll(
            FilteredChatFlow(socketState, query)
        )
    }

    private suspend fun userChatFlatMapLatest5(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        val socketState = useCase(query)
        collector.emitAll(
            MissedUserChatsFlow(socketState, query)
        )
    }

    /**
     * Turns every socket-connected event into one emission of the keyword, so the downstream can
     * reload that query each time a connected event arrives.
     */
    private class FilteredChatFlow(
        private val upstream: Flow<ConnectionState.SocketConnectedEvent>,
        private val keyword: String,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(
                FilteredChatCollector(collector, keyword)
            )
        }
    }

    private class FilteredChatCollector<T>(
        private val downstream: FlowCollector<String>,
        private val keyword: String,
    ) : FlowCollector<T> {
        /**
         * Only the arrival of an event matters here. Its contents are never read, and the same
         * keyword is passed downstream every time.
         */
        override suspend fun emit(value: T) {
            val event = value as ConnectionState.SocketConnectedEvent
            downstream.emit(keyword)
        }
    }

}

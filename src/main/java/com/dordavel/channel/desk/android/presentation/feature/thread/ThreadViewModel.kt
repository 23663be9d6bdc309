/*
 * Derives thread-related state for a chat screen from the chat, session and manager flows. One
 * flow pairs the session with a person-store flow for the current thread. Two more flows give the manager's default watch setting for the chat type and the thread's
 * visibility. Each derived flow uses flatMapLatest, mapLatest or collectLatest, so a new upstream
 * value cancels the work started for the old one.
 *
 * Backs a screen showing one message thread: a root message and its replies, the thread session,
 * the edit mode for a reply, and join, leave and read actions. Most public state is derived from
 * metadataState with flatMapLatest, so each change of metadata drops the old inner flow and starts
 * a new one. Whether a thread exists comes from two sources: the bundle loaded in fetchChatBundle,
 * and a small state machine fed by thread creation on first send and by thread deletion. Editing
 * keeps each message's original content in pendingMessages until the edit is sent, cancelled or
 * fails for good, so cancelEditRetry can put the original content back.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import chat.command.Action2 as ActionResult
import app.command.CommandHandler as ActionHandleResultDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat4.ChatProfileItem
import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.manager6.GetManagerFlowUseCase
import app.message.MessagesBundle
import app.thread3.JoinGroupUseCase
import app.thread3.MyThreadSessionUpsertFlow
import channel.thread.ThreadMetadata
import chat.presentation.ChatActions as ChatViewModelDelegate
import app.chat.state3.ChatRepository as ChatMetaViewModelDelegate
import app.chat2.MyChatSessionDeleteUseCase as HandleMyChatSessionDeleteUseCase
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import com.dordavel.channel.desk.android.model.loading.map
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import draritia.MobiusApiHandler
import app.chat.input.MessageContent2 as EditorParam
import repository.ChatAction2
import app.error.ErrorHandleDelegate
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.ThreadSession
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.isInThread
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.SendingMessageItem
import app.manager6.GetManagersFlowUseCase as GetManagersByChannelIdFlowUseCase
import app.message.MessagesUseCases
import app.chat.mobius.MobiusConfigGenerator as GenerateMobiusConfigUseCase
import permission.GetMyRolePermissionUseCase
import person.state.PersonStore as PersonViewModelDelegate
import app.extensions.syncFlow as stateMachineFlow
import threadbundle.ThreadBundle
import threadevent.ThreadIdEvent
import channel.thread.ThreadVisibility
import thread.usecase.HandleThreadChatDeleteUseCase
import thread.usecase.ThreadDeleteUseCase as JoinThreadRequestUseCase
import thread.usecase.ThreadSyncUseCase as LeaveThreadRequestUseCase
import thread.usecase.ThreadUpdateUseCase as ReadThreadRequestUseCase
import threadstate.ThreadContent
import threadstate.ThreadIdState
import channel.thread.ThreadActionResult as ThreadUiState
import app.thread3.ThreadRequestUseCase as CreateThreadRequestUseCase
import threadusecase.GetThreadMessagesRequestUseCase
import threadusecase.GetThreadRequestUseCase
import threadusecase.HandleMyThreadSessionUpsertUseCase
import threadusecase.HandleThreadUpdateUseCase

/**
 * Extends ChatViewModel for ThreadMetadata and ThreadBundle and forwards the chat-meta, person and
 * action-result interfaces to the injected delegates. The exception is actionResultFlow, which is
 * overridden to also carry the Mobius handler's results.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ThreadViewModel(
    private val getThreadRequestUseCase: GetThreadRequestUseCase,
    private val createThreadRequestUseCase: CreateThreadRequestUseCase,
    private val getThreadMessagesRequestUseCase: GetThreadMessagesRequestUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val getMyRolePermissionUseCase: GetMyRolePermissionUseCase,
    private val readThreadRequestUseCase: ReadThreadRequestUseCase,
    private val handleThreadChatDeleteUseCase: HandleThreadChatDeleteUseCase,
    private val handleMyChatSessionDeleteUseCase: HandleMyChatSessionDeleteUseCase,
    private val handleMyThreadSessionUpsertUseCase: HandleMyThreadSessionUpsertUseCase,
    private val handleThreadUpdateUseCase: HandleThreadUpdateUseCase,
    private val mobiusApiHandler: MobiusApiHandler,
    private val generateMobiusConfigUseCase: GenerateMobiusConfigUseCase,
    private val generateMobiusDynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
    private val getManagersByChannelIdFlowUseCase: GetManagersByChannelIdFlowUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val leaveThreadRequestUseCase: LeaveThreadRequestUseCase,
    private val joinThreadRequestUseCase: JoinThreadRequestUseCase,
    private val personStoreFactory: MyThreadSessionUpsertFlow,
    private val savedStateHandle: SavedStateHandle,
    chatViewModelDelegate: ChatViewModelDelegate,
    messagesViewModelDelegate: MessagesUseCases,
    chatMetaViewModelDelegate: ChatMetaViewModelDelegate,
    personViewModelDelegate: PersonViewModelDelegate,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val actionHandleResultDelegate: ActionHandleResultDelegate
) : ChatViewModel<ThreadMetadata, Chat, ThreadBundle>(
    savedStateHandle,
    chatViewModelDelegate,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate,
),
    ChatMetaViewModelDelegate by chatMetaViewModelDelegate,
    PersonViewModelDelegate by personViewModelDelegate,
    ActionHandleResultDelegate by actionHandleResultDelegate {

    /**
     * The metadata is read from the loaded page once per session emission, and the thread id
     * from the thread-id state machine.
     */
    private val threadSessionStateFlow = chatPageFlow.flatMapLatest { page ->
        val session = page.chatBundle.session
        val chatMetadata = page.metadata
        threadIdStateFlow
            .flatMapLatest { threadId ->
                if (threadId != null) {
                    // The session is emitted alongside the person store's values for this thread.
                    merge(
                        flowOf(session),
                        personStoreFactory.observeMyThreadSession(
                            chatMetadata.channelId,
                            chatMetadata.chatType,
                            chatMetadata.chatId,
                            threadId,
                            chatMetadata.myManagerId,
                        ),
                    )
                } else {
                    // With no thread id, only the session is emitted, and flatMapLatest cancels
                    // any earlier person-store flow.
                    flowOf(session)
                }
            }
    }

    internal val managerDefaultWatchStateFlow = metadataState
        .flatMapLatest { state ->
            val chatMetadata = state
            // Group and direct chats take the manager's per-type default, which is null when there
            // is no manager. Any other chat type always gets WatchType.Default.
            managerFlow.map { manager ->
                when (chatMetadata?.chatType) {
                    ChatType.Group -> manager?.defaultGroupWatch
                    ChatType.DirectChat -> manager?.defaultDirectChatWatch
                    else -> WatchType.Default
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val threadVisibilityFlow = messagesState
        .mapLatest { state ->
            ThreadVisibility(
                state is LoadingState,
                (state.idleValueOrNull?.chat as? Group)?.scope != Group.Scope.Private,
            )
        }

    // Both flags are written only in fetchChatBundle and read only in onRead, where they decide
    // whether a read request is worth sending.
    private var hasThread = false
    private var isThreadWatched = false

    // Serializes thread creation in handleSendMessage, so that concurrent sends of a thread's
    // first replies do not each call createThreadRequestUseCase.
    private val sendMessageMutex = Mutex()

    // Holds the id returned by a successful thread creation, here or by the composer's sends through
    // the screen's one handler, and feeds it to the thread-id state machine as a Created event. It
    // stays null until then.
    private val createdThreadIdFlow = mobiusApiHandler.createdThreadIdFlow

    // Has no replay and no buffer, so a Joined or Left event emitted while nothing is collecting
    // is dropped.
    private val mutableThreadEvents = MutableSharedFlow<ThreadUiState>()
    val threadEvents: SharedFlow<ThreadUiState> = mutableThreadEvents

    // Eager sharing starts the session subscription at construction time. The value is null until
    // a session arrives and while no session exists. A failed request goes to the error handler.
    val threadSessionState: StateFlow<ThreadSession?> = metadataState
        .flatMapLatest { metadata -> handleMyThreadSessionUpsertUseCase.sessionFlow(metadata) }
        .catch { handleError(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val watchTypeState: StateFlow<WatchType?> = metadataState
        .flatMapLatest { threadSessionState.map { session -> session?.watch } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Editing is allowed exactly when a thread session exists, so it turns false again when the
    // session flow emits null.
    val canEditState: StateFlow<Boolean> = metadataState
        .flatMapLatest { threadSessionState.map { session -> session != null } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val trackingState: StateFlow<ChatProfileItem?> = metadataState
        .flatMapLatest { observeState2() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val statusTextState: StateFlow<String?> = metadataState
        .flatMapLatest { metadata -> handleThreadUpdateUseCase.statusTextFlow(metadata) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Replay of 1 gives late subscribers the latest permission action. A null metadata passes a
    // null channelId on to actionsFlow. A failed request goes to the error handler.
    val permissionActionFlow: SharedFlow<Permission.Action> = metadataState
        .mapLatest { metadata -> metadata?.channelId }
        .flatMapLatest { channelId -> getMyRolePermissionUseCase.actionsFlow(channelId) }
        .catch { handleError(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Subscribers see action results from both the delegate and the Mobius handler, interleaved in
    // arrival order.
    override fun observeState(): Flow<ActionResult> = merge(
        actionHandleResultDelegate.observeState(),
        mobiusApiHandler.commandResultFlow
    )

    // Pairs the editor content built from a message with that message's id while edit mode is
    // active.
    data class EditModeData(
        val param: EditorParam.TextContent,
        val messageId: String
    )

    // A non-null value means edit mode is active. exitEditMode and the EditMessageStarted event
    // reset it to null.
    private val editModeDataState = MutableStateFlow<EditModeData?>(null)
    // The message being edited, shown in the editing banner above the composer.
    val editingMessage: StateFlow<EditModeData?>
        get() = editModeDataState
    val editMessageIdFlow: StateFlow<String?> = editModeDataState.map { it?.messageId }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Original message items keyed by message id. putIfAbsent keeps the first stored copy when a
    // message is put into edit mode again. Entries are removed on cancel, on a successful send, or
    // on a failure that will not be retried.
    private val pendingMessages = mutableMapOf<String, ChatMessageItem2>()
    // The last non-edit origin. It starts as Public and is replaced from the Mobius config
    // whenever enterEditMode starts a fresh edit.
    private var threadUiState: MessageOrigin = MessageOrigin.Public

    // Carries the origin the composer should show: a plain origin when leaving edit mode, and an
    // Edit wrapper when entering it.
    private val threadUiEvents = MutableSharedFlow<MessageOrigin>()
    // A spare buffer slot lets a single value be handed over without waiting for a slow collector.
    // errorMessageEvents is filled with tryEmit, so a second message arriving before the first is
    // taken is not queued.
    private val editItemEvents = MutableSharedFlow<ChatMessageItem2>(extraBufferCapacity = 1)
    val editItemFlow = editItemEvents.asSharedFlow()
    private val errorMessageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessageFlow = errorMessageEvents.asSharedFlow()

    private val _checkboxState = MutableStateFlow(Checkbox.CheckboxState.Off)
    val checkboxState: StateFlow<Checkbox.CheckboxState> get() = _checkboxState

    // Skips null metadata and regenerates the config/param pair on every manager emission; the
    // config's input type follows the origins that edit mode emits. It starts lazily, but
    // loadState subscribes eagerly, so collection begins as soon as the view model is built.
    val personSelectionState: StateFlow<Pair<MobiusConfig, MobiusDynamicParam>?> = metadataState
        .filterNotNull()
        .flatMapLatest { metadata ->
            getManagerFlowUseCase(metadata.myManagerId).map { manager ->
                generateMobiusConfigUseCase(metadata.channelId, metadata.chatType, metadata.chatId, metadata.rootMessageId) to
                    generateMobiusDynamicParamUseCase.createPlaceholder("", MobiusDynamicParam.PlaceHolderType.Thread).first()
            }.flatMapLatest { (config, param) ->
                threadUiEvents.onStart(MobiusStateEmitter(config)()).map { type -> config.copy(inputType = type) to param }
            }
        }
        .catch { handleError(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // All three sources are StateFlows, so combine emits at once. map keeps loading and
    // error states as they are and wraps only loaded content together with the checkbox state and
    // the Mobius state.
    val loadState: StateFlow<LoadState<ThreadContent>> = combine(
        messagesState,
        checkboxState,
        personSelectionState
    ) { pages, checkbox, mobiusState ->
        pages.map { content -> ThreadContent(content, checkbox, mobiusState) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    // Starts from an empty ThreadIdState and applies Created and Deleted events through reduce.
    // Only the resulting threadId is exposed, and it is null before any event.
    private val threadIdStateFlow: StateFlow<String?> = stateMachineFlow<ThreadIdEvent, ThreadIdState>(
        { ThreadIdState() },
        {
            // filterNotNull keeps the initial null of createdThreadIdFlow from being sent as a
            // creation event.
            launch { createdThreadIdFlow.filterNotNull().collect { send(ThreadIdEvent.Created(it)) } }
            launch {
                metadataState.filterNotNull()
                    .flatMapLatest { metadata -> handleThreadChatDeleteUseCase(metadata.chatType, metadata.chatId) }
                    .collect { send(ThreadIdEvent.Deleted) }
            }
        },
        { event, state -> state.reduce(event) }
    ).map { it.threadId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Reports every emitted value to the Mobius handler. Because mapping happens before onEach, a
    // change from one thread id to another reports true again.
    private val hasThreadStateFlow = threadIdStateFlow
        .map { threadId -> threadId != null }
        .onEach { hasThread -> mobiusApiHandler.setCreated(hasThread) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hasThreadState: StateFlow<Boolean> get() = hasThreadStateFlow

    init {
        // When the current channel's chat session is deleted, the screen gets a Left event. A
        // metadata change moves the subscription to the new channel.
        viewModelScope.launch {
            metadataState
                .filterNotNull()
                .flatMapLatest { metadata ->
                    handleMyChatSessionDeleteUseCase.observeMyChatSessionDelete(
                        metadata.channelId,
                        metadata.chatType,
                        metadata.chatId,
                        metadata.myManagerId
                    )
                }
                .collectLatest { mutableThreadEvents.emit(ThreadUiState.LeaveThreadSuccess) }
        }
    }

    // Fetches the thread bundle for the root message and, as a side effect, records whether the
    // root already has a thread and whether it is watched. onRead relies on both values.
    override suspend fun fetchChatBundle(metadata: ThreadMetadata): ThreadBundle {
        val chatBundle = getThreadRequestUseCase.request(
            metadata.channelId,
            metadata.chatType,
            metadata.chatId,
            metadata.rootMessageId
        )
        hasThread = chatBundle.rootMessage.thread != null
        isThreadWatched = chatBundle.isWatched
        return chatBundle
    }

    // Builds editor content from the item and announces edit mode, but unlike enterEditMode it
    // neither clears the message's edit flag nor refreshes threadUiState from the Mobius config.
    fun switchEditMode(item: ChatMessageItem2) {
        viewModelScope.launch pendingJob@{
            // Returns silently when metadata or its channelId is still null, so edit mode is not
            // entered.
            val metadata = metadataState.value ?: return@pendingJob
            val channelId = metadata.channelId ?: return@pendingJob
            // Takes only the current manager list. The id-to-name map is passed to the editor as a
            // one-time snapshot.
            val managers = getManagersByChannelIdFlowUseCase.getManagersFlow(channelId).first()

            val managerStore = managers.associate { manager ->
                manager.id to manager.getName()
            }
            pendingMessages.putIfAbsent(item.messageId, item)

            editModeDataState.value = EditModeData(
                param = EditorParam.TextContent(
                    item.irNode,
                    managerStore,
                    emptyList(),
                    emptyList(),
                    item.files.orEmpty(),
                    item.buttons.orEmpty(),
                    item.webPage?.let {
                        // A web page preview on the message starts the editor in the Idle preview
                        // state.
                        MobiusWebPagePreviewState.Idle(it)
                    },
                    (item.form as? CustomForm)?.inputs.orEmpty(),
                    null,
                    false,
                    false
                ),
                messageId = item.messageId
            )

            // Emits the plain origin first, then the Edit wrapper, so collectors see both events
            // in that order.
            threadUiEvents.emit(threadUiState)
            val editModeData = editModeDataState.value ?: return@pendingJob
            // Unwraps a nested Edit so that the new Edit never wraps another Edit. For example, if
            // threadUiState is Edit(Public, …), the new event uses Public.
            val origin = when (val current = threadUiState) {
                is MessageOrigin.OriginVisibility -> current
                is MessageOrigin.Edit -> current.origin
            }
            threadUiEvents.emit(MessageOrigin.Edit(origin, editModeData.param, editModeData.messageId))
        }
    }

    // Drops the stored original and, if one existed, restores its irNode, files and buttons
    // through markEditSendFailed with false. Without a stored original, only the flag is passed.
    fun cancelEditRetry(messageId: String) {
        viewModelScope.launch editJob@{
            val pendingMessage = pendingMessages.remove(messageId)
            if (pendingMessage != null) {
                markEditSendFailed(
                    messageId,
                    false,
                    pendingMessage.irNode,
                    pendingMessage.files.orEmpty(),
                    pendingMessage.buttons.orEmpty()
                )
            } else {
                markEditSendFailed(messageId, false)
            }
        }
    }

    // While an edit is already active, the item is only forwarded on editItemEvents and no new
    // edit state is built. Otherwise the original is stored, the message's edit flag is cleared,
    // and edit mode is set up.
    fun enterEditMode(item: ChatMessageItem2) {
        val editModeData = editModeDataState.value
        if (editModeData != null) {
            viewModelScope.launch editJob@{ editItemEvents.emit(item) }
            return
        }

        viewModelScope.launch editJob@{
            val metadata = metadataState.value ?: return@editJob
            val channelId = metadata.channelId ?: return@editJob
            val managers = getManagersByChannelIdFlowUseCase.getManagersFlow(channelId).first()

            val managerStore = managers.associate { manager ->
                manager.id to manager.getName()
            }

            pendingMessages.putIfAbsent(item.messageId, item)
            // Clears the message's edit flag before the editor opens, so a stale flag from an
            // earlier failed edit is not shown.
            markEditSendFailed(item.messageId, false)

            // Suspends until personSelectionState has a config, then takes its origin as the
            // origin to return to when the edit ends.
            val mobiusState = personSelectionState.filterNotNull().first()
            threadUiState = mobiusState.first.inputType

            editModeDataState.value = EditModeData(
                param = EditorParam.TextContent(
                    item.irNode,
                    managerStore,
                    emptyList(),
                    emptyList(),
                    item.files.orEmpty(),
                    item.buttons.orEmpty(),
                    item.webPage?.let {
                        MobiusWebPagePreviewState.Idle(it)
                    },
                    (item.form as? CustomForm)?.inputs.orEmpty(),
                    null,
                    false,
                    false
                ),
                messageId = item.messageId
            )

            val state = editModeDataState.value!!
            val origin = when (val current = threadUiState) {
                is MessageOrigin.OriginVisibility -> current
                is MessageOrigin.Edit -> current.origin
            }
            threadUiEvents.emit(MessageOrigin.Edit(origin, state.param, state.messageId))
        }
    }

    // Waits on pagesStateFlow until a loaded page contains the message. If the message never
    // appears, the coroutine waits until viewModelScope is cancelled.
    fun enterEditModeById(messageId: String) {
        viewModelScope.launch {
            // Waits for the message to be loaded when it is not in the current list yet
            val item = getMessages().firstOrNull { it.messageId == messageId }
                ?: messagesState
                    .map { getMessages() }
                    .first { items -> items.any { it.messageId == messageId } }
                    .firstOrNull { it.messageId == messageId }
            if (item != null) {
                enterEditMode(item)
            }
        }
    }

    // Clears the edit state synchronously, so editMessageIdFlow updates at once, then emits the
    // saved origin from a coroutine.
    fun exitEditMode() {
        editModeDataState.value = null
        viewModelScope.launch { threadUiEvents.emit(threadUiState) }
    }

    // Acts only for Group chats and emits the join result into chatEvents.
    fun join() {
        viewModelScope.launch {
            val metadata = metadataState.value
                ?.takeIf { it.chatType == ChatType.Group }
                ?: return@launch
            try {
                highlightEvents.emit(joinGroupUseCase.join(metadata.channelId, metadata.chatId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Join failures are ignored
            }
        }
    }

    fun joinThread() {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            try {
                joinThreadRequestUseCase.deleteThread(
                    metadata.channelId,
                    metadata.chatType,
                    metadata.chatId,
                    metadata.rootMessageId
                )
                // Emitted only after the request returns. If the request throws, Joined is not
                // emitted and the error goes to handleError.
                mutableThreadEvents.emit(ThreadUiState.JoinThreadSuccess)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            }
        }
    }

    fun leaveThread() {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            try {
                leaveThreadRequestUseCase.syncThread(
                    metadata.channelId,
                    metadata.chatType,
                    metadata.chatId,
                    metadata.rootMessageId
                )
                mutableThreadEvents.emit(ThreadUiState.LeaveThreadSuccess)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            }
        }
    }

    // Skips the request when no thread id came from the state machine and the loaded root either
    // has no thread or is not watched. For example, hasThread true, isThreadWatched false and a
    // null thread id means no request is sent. Once a thread id exists, the request is always
    // sent.
    suspend fun onRead(metadata: ThreadMetadata) {
        if (threadIdStateFlow.value == null && (!hasThread || !isThreadWatched)) {
            return
        }

        try {
            readThreadRequestUseCase.updateThread(
                metadata.channelId,
                metadata.chatType,
                metadata.chatId,
                metadata.rootMessageId
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Read failures are ignored
        }
    }

    // Each loaded page of the thread is a chance to mark it read; onRead decides whether to send.
    override suspend fun refreshChat(metadata: ThreadMetadata) {
        chatPageFlow.collect { onRead(metadata) }
    }

    // Sends the item's current irNode, files, buttons and web page again as an edit of the same
    // message id.
    fun resendMessage(pendingMessage: ChatMessageItem2) {
        val messageId = pendingMessage.messageId
        val irNode = pendingMessage.irNode
        val files = pendingMessage.files.orEmpty()
        val buttons = pendingMessage.buttons.orEmpty()
        mobiusApiHandler.editMessage(
            messageId = messageId,
            irNode = irNode,
            files = files,
            buttons = buttons,
            webPage = pendingMessage.webPage
        )
    }

    // A message counts for this screen only if it matches the metadata, has the same root message
    // id, and is in a thread.
    override fun isEditable(metadata: ThreadMetadata, message: Message): Boolean =
        message.`is`(metadata) && message.rootMessageId == metadata.rootMessageId && message.isInThread

    // chatBundle and logFolded are not used. Paging is driven only by since, limit and sortOrder.
    override suspend fun requestMessageList(
        metadata: ThreadMetadata,
        chatBundle: ThreadBundle,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean
    ): MessageListResponse {
        return getThreadMessagesRequestUseCase.request(
            metadata.channelId,
            metadata.chatType,
            metadata.chatId,
            metadata.rootMessageId,
            since,
            limit,
            sortOrder
        )
    }

    // Always puts the root message among the root messages. It joins the messages only when the
    // bundle says the root is included. A translated message,
    // if present, is added to the existing translations.
    override suspend fun prepareMessagesBundle(
        metadata: ThreadMetadata,
        chatBundle: ThreadBundle,
        messagesBundle: MessagesBundle
    ): MessagesBundle {
        val rootMessageId = chatBundle.rootMessage.id
        return messagesBundle.copy(
            rootMessages = messagesBundle.rootMessages.plus(
                rootMessageId to chatBundle.rootMessage
            ),
            messages = messagesBundle.messages.let {
                if (chatBundle.includesRootMessage) it.plus(rootMessageId to chatBundle.rootMessage) else it
            },
            translatedMessages = chatBundle.translatedMessage?.let { translatedLog ->
                messagesBundle.translatedMessages + translatedLog
            } ?: messagesBundle.translatedMessages
        )
    }

    // Uses double-checked locking. The unlocked check skips the mutex once a thread exists, and
    // the locked check catches a creation finished by another send while this one was waiting.
    override suspend fun prepareItem(metadata: ThreadMetadata, item: SendingMessageItem): SendingMessageItem {
        if (hasThreadStateFlow.value) {
            return item
        }

        sendMessageMutex.withLock {
            if (hasThreadStateFlow.value) {
                return item
            }

            try {
                // The new id reaches hasThreadStateFlow through the state machine. On failure the
                // error is handled silently and the item is returned with sendFailed set.
                createdThreadIdFlow.value = createThreadRequestUseCase.createChannelThread(
                    metadata.channelId,
                    metadata.chatType,
                    metadata.chatId,
                    metadata.rootMessageId
                ).message.thread?.id
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e, consumed = true)
                return item.copy(sendFailed = true)
            }
        }

        return item
    }

    // Reacts to the edit sender's lifecycle. Start leaves edit mode, Sent replaces the message
    // with the server copy, and Failed decides between allowing a retry and giving up. All other
    // events are ignored.
    override suspend fun handleChatEvent(event: ChatAction2) {
        when (event) {
            is ChatAction2.EditMessageStarted -> {
                exitEditMode()
                val item = getMessages().firstOrNull { message ->
                    message.messageId == event.messageId
                }
                // Marks the message with its edited content unless the message is known to be
                // removed. A message not in the list is still updated.
                if (item == null || item.removed.not()) {
                    markEditSendFailed(
                        event.messageId,
                        false,
                        event.editedIrNode,
                        event.editedFiles,
                        event.editedButtons
                    )
                }
            }
            is ChatAction2.EditMessageSent -> {
                pendingMessages.remove(event.messageId)
                updateMessage(event.message)
            }
            is ChatAction2.EditMessageFailed -> {
                val chatError = ChannelError.newInstance(event.error)
                val item = getMessages().firstOrNull { it.messageId == event.messageId }

                // Reads as (item exists and is removed) or (HTTP 422). Either case drops the
                // original, and a message that is not removed gets its content restored with the
                // last flag true. Any other failure only sets the retry flag, for example after a
                // 500 error. The error text is emitted in every case.
                if (item != null && item.removed || chatError is HttpError && chatError.httpStatus.code == 422) {
                    val original = pendingMessages.remove(event.messageId) ?: item
                    if (item == null || !item.removed) {
                        markEditSendFailed(
                            event.messageId,
                            false,
                            original?.irNode,
                            original?.files,
                            original?.buttons,
                            true
                        )
                    }
                } else {
                    markEditSendFailed(event.messageId, true)
                }
                errorMessageEvents.tryEmit(chatError.message)
            }
            else -> {
                // do nothing
            }
        }
    }
}

/*
 * Drives the group chat screen. It extends the shared chat view model by supplying how a group
 * bundle and its message pages are fetched. From the base chatPageFlow, metadataState and
 * messagesState it derives state flows for chat meta, session, team chat section, header,
 * permissions, composer config, content, meet actions and the meet banner; most of them start
 * eagerly when the view model is built. User actions such as joining, leaving, copying links and
 * starting meets run in viewModelScope and report through one-shot shared flows. Message editing
 * is coordinated by editModeData, editedItems, composerMode and composerModeSink: entering edit
 * mode keeps a snapshot of the original item, and later edit-sender events restore it, confirm the
 * edit or mark it failed.
 */
package app.presentation.group

import chat.command.Action2 as ActionResult
import app.command.CommandHandler as ActionHandleResultDelegate
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat2.CloseChatUseCase
import app.chat2.GetChannelUseCase
import app.chat2.GetMessageListUseCase
import app.chat2.GetTeamChatMeetLinkUseCase
import app.chat2.HandleTypingSocketUseCase
import app.chat2.InsertRecentChatUseCase
import app.chat2.MyChatSessionDeleteUseCase
import app.chat2.MyChatSessionUpsertFlow
import app.team.ChatReopenUseCase as ReadChatRequestUseCase
import app.chat.action.ChatAction2 as ChatAction
import chat.presentation.ChatActions as ChatViewModelDelegate
import app.chatname.GetChatLinkUseCase
import app.chat.state3.ChatRepository as ChatMetaViewModelDelegate
import app.chat.state.ChatFilter
import app.chat.state.ChatMetadata
import coachmark.DismissChatPanelsDragGestureCoachmarkUseCase
import coachmark.ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase
import com.dordavel.channel.desk.android.feature.ring.CameraState as RingType
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import com.dordavel.channel.desk.android.model.loading.map
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import app.composer.MessageOrigin as ComposerMode
import app.composer.MobiusDynamicParam as ComposerOptions
import app.composer.MobiusConfig as ComposerState
import app.chat.input.MessageContent2.TextContent as MessageEditParam
import repository.ChatAction2 as EditSenderEvent
import app.group.GroupBundle
import group.GroupContent
import app.group.ChatKey as GroupMetadata
import app.group.StartChatActionWithNewChatEvent
import groups.GetGroupRequestUseCase
import app.thread3.JoinGroupUseCase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.PersonType
import directchat.UnreadSessionFlow
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.chat4.ChatProfileItem
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.manager6.GetManagerFlowUseCase
import app.manager6.GetManagersFlowUseCase
import app.userchat3.HandleMeetActionUseCase
import app.userchat3.MeetActionState
import app.meet3.GetMeetBannerStateUseCase
import app.meet3.MeetBannerState
import log.content.ChatMessageItem as MessageItem
import log.content.TypingMessageItem as TypingState
import app.message.MessagesUseCases as MessagesViewModelDelegate
import draritia.MobiusApiHandler
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import permission.GetMyRolePermissionUseCase
import app.meet.request.MeetRequestFailure as RequestMeetState
import app.meet.request.RequestMeetStateMachine
import app.meet.request.ResumeUpdatingOperatorStatus
import app.meet.request.ResumeUpdatingOperatorStatus2
import usecase.GetChatSessionsUseCase
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import app.extensions.isOneOf
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event

/**
 * Implements ChatMetaViewModelDelegate and ActionHandleResultDelegate by Kotlin delegation, so
 * their members come from the injected objects; observeState alone is overridden so that
 * mobius results are added. Property initializers and the init blocks run top to bottom, so a
 * property may only read properties declared above it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GroupViewModel(
    private val getGroupRequestUseCase: GetGroupRequestUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    internal val getMyRolePermissionUseCase: GetMyRolePermissionUseCase,
    private val getMessagesUseCase: GetMessageListUseCase,
    private val handleTypingSocketUseCase: HandleTypingSocketUseCase,
    private val readChatRequestUseCase: ReadChatRequestUseCase,
    private val handleMyChatSessionUpsertUseCase: MyChatSessionUpsertFlow,
    private val handleMyChatSessionDeleteUseCase: MyChatSessionDeleteUseCase,
    private val insertRecentChatUseCase: InsertRecentChatUseCase,
    val handleMeetActionUseCase: HandleMeetActionUseCase,
    internal val getMeetBannerStateUseCase: GetMeetBannerStateUseCase,
    private val getTeamChatMeetLinkUseCase: GetTeamChatMeetLinkUseCase,
    private val getChatLinkUseCase: GetChatLinkUseCase,
    private val leaveChatUseCase: CloseChatUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val getTeamChatSectionsFlowUseCase: ObserveTeamChatSectionsUseCase,
    private val getChatSessionsFlowUseCase: GetChatSessionsUseCase,
    private val awaitGetChannelByDomainUseCase: GetChannelUseCase,
    private val mobiusApiHandler: MobiusApiHandler,
    private val generateMobiusConfigUseCase: MobiusConfigGenerator,
    private val generateMobiusDynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
    private val getManagersByChannelIdFlowUseCase: GetManagersFlowUseCase,
    shouldShowChatPanelsDragGestureCoachmarkFlowUseCase: ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase,
    private val dismissChatPanelsDragGestureCoachmarkUseCase: DismissChatPanelsDragGestureCoachmarkUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    chatViewModelDelegate: ChatViewModelDelegate,
    messagesViewModelDelegate: MessagesViewModelDelegate,
    chatMetaViewModelDelegate: ChatMetaViewModelDelegate,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val actionHandleResultDelegate: ActionHandleResultDelegate,
) : ChatViewModel<GroupMetadata, Group, GroupBundle>(
    savedStateHandle,
    chatViewModelDelegate,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate
), ChatMetaViewModelDelegate by chatMetaViewModelDelegate,
    ActionHandleResultDelegate by actionHandleResultDelegate {

    // Pairs each meta state with the chat context it came from. flatMapLatest drops the old meta
    // subscription whenever the context changes, and a null context yields a single null so that
    // consumers can tell there is no chat.
    private val chatMetaPair: StateFlow<Pair<ChatProfileItem, ChatViewModel<GroupMetadata, Group, GroupBundle>.ChatPage>?> =
        chatPageFlow.flatMapLatest { context ->
            if (context == null) {
                flowOf(null)
            } else {
                observeState2().filterNotNull().map { chatMeta -> chatMeta to context }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // filterNotNull keeps the last meta value when the context turns null, so chatMeta only starts
    // as null and never returns to null after the first value.
    val chatMeta: StateFlow<ChatProfileItem?> = chatMetaPair.filterNotNull()
        .map { it.first }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The group's profile item for each page, from the chat meta delegate through
    // ChatMetaItemPrototypeFlow; null until the first page's item exists. A failed fetch of the
    // chat's managers or users goes to the error handler.
    val chatProfile: StateFlow<ChatProfileItem?> = chatPageFlow
        .transformLatest { page -> ChatMetaItemPrototypeFlow(this@GroupViewModel, page)(this) }
        .map { pair -> ChatMetaItemStateFlow()(pair) }
        .catch { handleError(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Starts as null and holds the latest value for managerId; the id is read once, at
    // construction.
    val myManager: StateFlow<Manager?> = getManagerFlowUseCase(managerId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // channelFlow lets the inner collect send values from inside collectLatest.
    // distinctUntilChanged on the metadata avoids restarting the session query on every chat state
    // emission that has the same metadata. When the metadata becomes null, the running query is
    // cancelled and nothing is sent, so the last session stays.
    val chatSession: StateFlow<ChatSession?> = channelFlow {
        chatPageFlow.map { it?.metadata }.distinctUntilChanged().collectLatest { metadata ->
            if (metadata != null) {
                getChatSessionsFlowUseCase.getChatSessions(metadata.channelId, PersonType.Manager, metadata.myManagerId)
                    .collect { sessions -> send(sessions.firstOrNull { it.`is`(metadata) }) }
            }
        }
    }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Picks the section whose id equals the session's teamChatSectionId; the result is null when there is
    // no session or no id matches. combine emits nothing until both sources have emitted once, so
    // the value stays null until then.
    val teamChatSection: StateFlow<TeamChatSection?> = combine(
        chatSession,
        getTeamChatSectionsFlowUseCase(channelId, managerId)
    ) { session, sections ->
        sections.firstOrNull { section -> section.id == session?.teamChatSectionId }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Collectors see the delegate's results and the mobius handler's results interleaved in
    // arrival order.
    override fun observeState(): Flow<ActionResult> =
        merge(actionHandleResultDelegate.observeState(), mobiusApiHandler.commandResultFlow)

    // Non-null exactly while the composer edits a message; holds the edit param and the edited
    // message id.
    private val editModeData = MutableStateFlow<EditModeData?>(null)

    // Lazily starts the mapping at the first subscriber and then keeps it running for the life of
    // the scope.
    val editingMessageId: StateFlow<String?> = editModeData.map { it?.messageId }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Original items of messages whose edit is still pending, keyed by message id.
    private val editedItems: MutableMap<String, MessageItem> = LinkedHashMap()

    // Composer mode saved when edit mode is entered; exitEditMode re-emits it so the composer
    // returns to it. It is Public until enterEditMode reads composerState.
    private var composerMode: ComposerMode = ComposerMode.Public

    // Has no replay and no buffer: emit suspends until every current subscriber has taken the
    // value, and a value emitted with no subscriber is lost.
    private val composerModeSink = MutableSharedFlow<ComposerMode>()

    // The one-slot buffer lets emit return without waiting for a slow collector of editRequests.
    private val editRequestSink = MutableSharedFlow<MessageItem>(extraBufferCapacity = 1)

    val editRequests: SharedFlow<MessageItem> = editRequestSink.asSharedFlow()

    val showChatPanelsDragGestureCoachmark: StateFlow<Boolean> =
        shouldShowChatPanelsDragGestureCoachmarkFlowUseCase()

    init {
        // Runs at construction, so the handler is set up for ChatType.Group before onItemMacroSend
        // can call sendMessage.
        mobiusApiHandler.initialize(ChatType.Group, savedStateHandle)
    }

    // Only loaded data produces a header. Loading and failed states are skipped by idleValueOrNull, so
    // the header keeps its last loaded value, and distinctUntilChanged suppresses equal headers.
    private val groupHeader: StateFlow<String?> = messagesState
        .mapNotNull { loadState -> loadState.idleValueOrNull }
        .map { data -> (data.chat as? Group)?.title.orEmpty() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // shareIn with replay 1 gives a late subscriber the latest permission action. A null metadata
    // maps to emptyFlow, which emits nothing, so the previous replayed action stays. The deletion
    // of my chat session in the chat emits null, which closes the screen. A failed request for my
    // role goes to the error handler.
    val permissionAction: SharedFlow<Permission.Action?> = chatPageFlow.map { it?.metadata }
        .flatMapLatest { metadata ->
            if (metadata == null) {
                emptyFlow()
            } else {
                channelFlow {
                    launch { getMyRolePermissionUseCase(metadata.channelId, metadata.chatId).collect { send(it) } }
                    handleMyChatSessionDeleteUseCase.observeMyChatSessionDelete(
                        metadata.channelId, metadata.chatType, metadata.chatId, metadata.myManagerId
                    ).collect(LeaveChatSignalCollector(this))
                }
            }
        }.catch { handleError(it) }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Records the chat as recent for each page, under the group's profile item once it exists;
    // collectLatest cancels an unfinished insert when a newer page arrives.
    init {
        viewModelScope.launch {
            chatPageFlow.filterNotNull().collectLatest { page ->
                insertRecentChatUseCase(page.metadata, page.chatBundle.chat, chatProfile.filterNotNull().first())
            }
        }
    }

    // Not shared, so every collector opens its own typing subscription. With null metadata it
    // emits nothing, and that holds back groupContent's combine.
    private val typingState: Flow<TypingState> = metadataState.flatMapLatest { metadata ->
        if (metadata == null) {
            emptyFlow()
        } else {
            handleTypingSocketUseCase(metadata.chatType, metadata.chatId, metadata.myManagerId)
        }
    }

    // groupHeader must be declared above this line: a property declared later would still be null
    // when this initializer runs. The mobius config and the dynamic params are rebuilt for each
    // new header, and the config's input type follows the composer mode that edit mode emits. The
    // value stays null until both a context and a loaded header exist.
    val composerState: StateFlow<Pair<ComposerState, ComposerOptions>?> = chatPageFlow.filterNotNull()
        .flatMapLatest { context ->
            val config = generateMobiusConfigUseCase(context.metadata.channelId, context.metadata.chatType, context.metadata.chatId)
            groupHeader.filterNotNull().flatMapLatest { header ->
                generateMobiusDynamicParamUseCase.createPlaceholder(header).map { param -> config to param }
            }.combine(composerModeSink.onStart { emit(config.inputType) }) { (base, param), mode ->
                base.copy(inputType = mode) to param
            }
        }.catch { handleError(it) }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    // combine waits for a value from all three sources. So even after the chat has loaded, this
    // stays LoadingState until typing has emitted once and a composer config exists. Each load
    // state is then mapped with the newest typing and composer values.
    val groupContent: StateFlow<LoadState<GroupContent>> = combine(
        messagesState,
        typingState,
        composerState.filterNotNull()
    ) { loadState, typing, composer ->
        loadState.map { data -> GroupContent(data, typing, composer.first, composer.second) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    // With no chat context the initial meet action state is shown again; otherwise the state
    // follows the use case for the current chat.
    val meetActionState: StateFlow<MeetActionState> = chatPageFlow.flatMapLatest { context ->
        if (context == null) {
            flowOf(MeetActionState.empty())
        } else {
            handleMeetActionUseCase.observeMeetAction(context.chatBundle.chat)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MeetActionState.empty())

    // Like the other sinks below, it has a one-slot buffer with no replay: tryEmit never suspends,
    // a value sent while nobody collects is lost, and a second value sent while the slot is full
    // is dropped.
    private val operatorStatusSink = MutableSharedFlow<Event<OperatorStatusType.Type>>(extraBufferCapacity = 1)

    val operatorStatusEvents: SharedFlow<Event<OperatorStatusType.Type>> = operatorStatusSink.asSharedFlow()

    private val teamChatMeetLinkSink = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val teamChatMeetLinks: SharedFlow<String> = teamChatMeetLinkSink.asSharedFlow()

    // Receives a link only when getChatLinkUseCase returned a non-null one.
    private val chatLinkSink = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val chatLinks: SharedFlow<String> = chatLinkSink.asSharedFlow()

    private val chatActionSink = MutableSharedFlow<ChatAction>(extraBufferCapacity = 1)

    val chatActions: SharedFlow<ChatAction> = chatActionSink.asSharedFlow()

    private val errorMessageSink = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val errorMessages: SharedFlow<String?> = errorMessageSink.asSharedFlow()

    private val startChatActionSink = MutableSharedFlow<StartChatActionWithNewChatEvent>(extraBufferCapacity = 1)

    // Exposes the mutable sink itself rather than a read-only view, so a collector can also emit
    // into it.
    val startChatActions: MutableSharedFlow<StartChatActionWithNewChatEvent> = startChatActionSink

    // A null context maps to emptyFlow, so the banner keeps its last value rather than resetting,
    // and stays null until the first chat.
    val meetBannerState: StateFlow<MeetBannerState?> = chatPageFlow.flatMapLatest { context ->
        if (context == null) {
            emptyFlow()
        } else {
            getMeetBannerStateUseCase(context.chatBundle.chat)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // replay = 1 keeps the latest meet request state for new subscribers, for example a screen
    // that subscribes again; each state is wrapped in Event.
    private val requestMeetStateSink = MutableSharedFlow<Event<RequestMeetState>>(replay = 1)

    val requestMeetStateEvents: SharedFlow<Event<RequestMeetState>> = requestMeetStateSink.asSharedFlow()

    // The join request in flight, if any; the screen shows a progress overlay while it runs, and
    // cancelling the overlay cancels it.
    private var joinJob: Job? = null

    private val progressState = MutableStateFlow(false)

    val isProgressVisible: StateFlow<Boolean> = progressState.asStateFlow()

    fun cancelProgress() {
        joinJob?.cancel()
    }

    // Reads the current metadata once and does nothing without it. The bundle returned by
    // joinGroupUseCase is emitted into highlightEvents. CancellationException is rethrown so
    // that cancelling the scope still stops the coroutine.
    fun join(sectionId: String?) {
        joinJob = viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            progressState.value = true
            try {
                val bundleUpdates = highlightEvents
                bundleUpdates.emit(joinGroupUseCase.join(metadata.channelId, metadata.chatId, sectionId))
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            } finally {
                progressState.value = false
            }
        }
    }

    // Failures other than cancellation go to handleError.
    fun leaveChat() {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            try {
                leaveChatUseCase.closeChat(metadata.channelId, metadata.chatType, metadata.chatId)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            }
        }
    }

    // Resolves the link's channel by its domain, then compares channel id, chat type and chat id
    // with the open chat. Example: a link to the open chat highlights link.messageId and emits
    // JoinMeetIfExist(meetId) on chatActions; a link whose chatId differs instead emits a
    // StartChatActionWithNewChatEvent carrying that chat, the same action and the message id.
    fun onDalreLinLinkClick(link: DalreLinLink, chatMetadata: ChatMetadata) {
        viewModelScope.launch {
            val channel = awaitGetChannelByDomainUseCase.getChannel(link.channelDomain)
            val isSameChat = channel.id == chatMetadata.channelId &&
                link.chatType == chatMetadata.chatType &&
                link.chatId == chatMetadata.chatId
            val action = ChatAction.JoinMeetIfExist(link.meetId)
            if (isSameChat) {
                emitEvent(ChatFilter.Highlight(link.messageId, null, true, false))
                chatActionSink.tryEmit(action)
            } else {
                startChatActionSink.tryEmit(
                    StartChatActionWithNewChatEvent(link.chatId, link.chatType, action, link.messageId)
                )
            }
        }
    }

    // Marks the chat as read through readChatRequestUseCase; cancellation is rethrown so it is not
    // swallowed together with other errors.
    suspend fun onRead(metadata: GroupMetadata) {
        try {
            readChatRequestUseCase(metadata.channelId, metadata.chatType, metadata.chatId)
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            // A failed read mark is ignored.
        }
    }

    fun onTeamChatMeetLinkClick(link: TeamChatMeetLink, chatMetadata: ChatMetadata) =
        onTeamChatMeetLinkClick(link, chatMetadata, awaitGetChannelByDomainUseCase, chatActionSink, startChatActionSink)

    // Sends the item as it was built, not as the channel.
    fun onItemMacroSend(item: MessageItem) {
        viewModelScope.launch {
            mobiusApiHandler.sendAlfMessage(false, item)
        }
    }

    // A message is editable only when message.`is`(metadata) holds and its view type is Stream,
    // ThreadBroadcasted or MeetRoot; any other type returns false.
    override fun isEditable(metadata: GroupMetadata, message: Message): Boolean {
        return message.`is`(metadata) && message.viewType.isOneOf(
            MessageViewType.Stream,
            MessageViewType.ThreadBroadcasted,
            MessageViewType.MeetRoot
        )
    }

    // The chat type is always ChatType.Group here, whatever the metadata says; the state machine's
    // result is published on requestMeetStateEvents.
    fun startJoinMeet(
        meetId: String,
        isVideoEnabled: Boolean?,
        ring: RingType?,
        isAudioRequired: Boolean = false
    ) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val requestMeetState = requestMeetStateMachine.requestPelroNia(
                metadata.channelId,
                metadata.myManagerId,
                ChatType.Group,
                metadata.chatId,
                meetId,
                isVideoEnabled,
                ring,
                isAudioRequired
            )
            requestMeetStateSink.emit(Event(requestMeetState))
        }
    }

    // Unlike startJoinMeet, this passes the chat type from the metadata.
    fun startPelroNia(meetMode: MeetMode) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val requestMeetState = requestMeetStateMachine.requestMeetForChatType(
                metadata.channelId,
                metadata.myManagerId,
                metadata.chatType,
                metadata.chatId,
                meetMode
            )
            requestMeetStateSink.emit(Event(requestMeetState))
        }
    }

    // Replaces the item being edited. It first re-emits the saved composerMode, then emits an Edit
    // mode built on the normal part of that saved mode. Unlike enterEditMode, it neither calls
    // markEditSendFailed nor refreshes composerMode from composerState.
    fun switchEditMode(item: MessageItem) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val channelId = metadata.channelId ?: return@launch
            // first() takes the current manager list once and maps manager ids to names for the
            // edit param.
            val managerNames = getManagersByChannelIdFlowUseCase.getManagersFlow(channelId).first().associate { manager ->
                manager.id to manager.getName()
            }
            // putIfAbsent keeps the first snapshot, so switching to the same message again does
            // not overwrite its original content.
            editedItems.putIfAbsent(item.messageId, item)
            val webPage = item.webPage
            val customForm = item.form as? CustomForm
            editModeData.value = EditModeData(
                MessageEditParam(
                    item.irNode,
                    managerNames,
                    emptyList(),
                    emptyList(),
                    item.files ?: emptyList(),
                    item.buttons ?: emptyList(),
                    if (webPage != null) MobiusWebPagePreviewState.Idle(webPage) else null,
                    customForm?.inputs ?: emptyList(),
                    null,
                    false,
                    false
                ),
                item.messageId
            )
            composerModeSink.emit(composerMode)
            val data = editModeData.value!!
            // If the saved mode is itself an Edit, its normal part is used, so edit modes never
            // nest.
            val normal = when (val mode = composerMode) {
                is ComposerMode.OriginVisibility -> mode
                is ComposerMode.Edit -> mode.origin
            }
            composerModeSink.emit(ComposerMode.Edit(normal, data.param, data.messageId))
        }
    }

    // Asks the state machine for the state that follows the given one and publishes it wrapped in
    // Event.
    fun updateRequestMeetState(requestMeetState: RequestMeetState) {
        viewModelScope.launch {
            val nextState = requestMeetStateMachine.nextState(requestMeetState)
            requestMeetStateSink.emit(Event(nextState))
            // An operator status chosen before the meet is shown in a toast.
            val operatorStatusType = when (requestMeetState) {
                is ResumeUpdatingOperatorStatus -> requestMeetState.selectedOperatorStatusType
                is ResumeUpdatingOperatorStatus2 -> requestMeetState.selectedOperatorStatusType
                else -> null
            }
            operatorStatusType?.let { operatorStatusSink.tryEmit(Event(it)) }
        }
    }

    // Tracks leaving the team chat screen before the base class clears its state.
    override fun onCleared() {
        eventTracker.track(AnalyticsEvent.Leave(Screen.TEAM_CHAT))
        super.onCleared()
    }

    // Drops the pending edit. With a snapshot, the message is restored to its original node, files
    // and buttons; without one, only the flag that the Failed branch sets to true is reset to
    // false.
    fun cancelEditRetry(messageId: String) {
        viewModelScope.launch {
            val item = editedItems.remove(messageId)
            if (item != null) {
                markEditSendFailed(
                    messageId,
                    false,
                    item.irNode,
                    item.files ?: emptyList(),
                    item.buttons ?: emptyList()
                )
            } else {
                markEditSendFailed(messageId, false)
            }
        }
    }

    // A null link emits nothing; failures other than cancellation go to handleError.
    fun copyChatLink() {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            try {
                val link = getChatLinkUseCase(
                    metadata.channelId,
                    metadata.chatType,
                    metadata.chatId,
                    metadata.myManagerId
                )
                if (link != null) {
                    chatLinkSink.tryEmit(link)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            }
        }
    }

    // Builds the link from the arguments, not from metadataState, and emits its URL form.
    fun copyTeamChatMeetLink(channelId: String, chatId: String, chatType: ChatType, chatName: String) {
        viewModelScope.launch {
            val teamChatMeetLink = getTeamChatMeetLinkUseCase(channelId, chatId, chatType, chatName)
            teamChatMeetLinkSink.tryEmit(teamChatMeetLink.toUrl())
        }
    }

    fun dismissChatPanelsDragGestureCoachmark() {
        dismissChatPanelsDragGestureCoachmarkUseCase()
    }

    // If an edit is already active, the item is only emitted on editRequests and nothing else
    // changes; switchEditMode is the method that replaces an active edit.
    fun enterEditMode(item: MessageItem) {
        if (editModeData.value != null) {
            viewModelScope.launch {
                editRequestSink.emit(item)
            }
            return
        }
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val channelId = metadata.channelId ?: return@launch
            val managerNames = getManagersByChannelIdFlowUseCase.getManagersFlow(channelId).first().associate { manager ->
                manager.id to manager.getName()
            }
            editedItems.putIfAbsent(item.messageId, item)
            // Resets the message's flag to false before the composer takes over.
            markEditSendFailed(item.messageId, false)
            // Saves the composer's current mode for exitEditMode to restore; Public is used when
            // no composer config exists yet.
            composerMode = composerState.value?.first?.inputType ?: ComposerMode.Public
            val webPage = item.webPage
            val customForm = item.form as? CustomForm
            editModeData.value = EditModeData(
                MessageEditParam(
                    item.irNode,
                    managerNames,
                    emptyList(),
                    emptyList(),
                    item.files ?: emptyList(),
                    item.buttons ?: emptyList(),
                    if (webPage != null) MobiusWebPagePreviewState.Idle(webPage) else null,
                    customForm?.inputs ?: emptyList(),
                    null,
                    false,
                    false
                ),
                item.messageId
            )
            val data = editModeData.value!!
            val normal = when (val mode = composerMode) {
                is ComposerMode.OriginVisibility -> mode
                is ComposerMode.Edit -> mode.origin
            }
            composerModeSink.emit(ComposerMode.Edit(normal, data.param, data.messageId))
        }
    }

    // getMessages() is read at once; if the id is missing, the coroutine waits on each
    // messagesState emission until it appears. If the id never appears, it waits until
    // viewModelScope is cancelled.
    fun enterEditModeById(messageId: String) {
        val item = getMessages().firstOrNull { it.messageId == messageId }
        if (item != null) {
            enterEditMode(item)
            return
        }
        // The message is not loaded yet, so wait until it shows up.
        viewModelScope.launch {
            val items = messagesState.map { getMessages() }.first { loadedItems ->
                loadedItems.any { it.messageId == messageId }
            }
            val loadedItem = items.firstOrNull { it.messageId == messageId }
            if (loadedItem != null) {
                enterEditMode(loadedItem)
            }
        }
    }

    // Started leaves edit mode and shows the new content unless the message was removed. Succeeded
    // discards the snapshot and upserts the message from the server. Failed converts the error and
    // always emits its message, which may be null, on errorMessages.
    override suspend fun handleChatEvent(event: EditSenderEvent) {
        if (event is EditSenderEvent.EditMessageStarted) {
            exitEditMode()
            val item = getMessages().firstOrNull { it.messageId == event.messageId }
            if (item == null || !item.removed) {
                markEditSendFailed(event.messageId, false, event.editedIrNode, event.editedFiles, event.editedButtons)
            }
        } else if (event is EditSenderEvent.EditMessageSent) {
            editedItems.remove(event.messageId)
            updateMessage(event.message)
        } else if (event is EditSenderEvent.EditMessageFailed) {
            val error = ChannelError.newInstance(event.error)
            val item = getMessages().firstOrNull { it.messageId == event.messageId }
            // A removed message or a 422 response drops the pending edit instead of marking it failed.
            if (item != null && item.removed || error is HttpError && error.httpStatus.code == 422) {
                val original = editedItems.remove(event.messageId) ?: item
                if (item == null || !item.removed) {
                    markEditSendFailed(event.messageId, false, original?.irNode, original?.files, original?.buttons, true)
                }
            } else {
                markEditSendFailed(event.messageId, true)
            }
            errorMessageSink.tryEmit(error.message)
        }
    }

    // Clears the edit data and re-emits the mode saved by enterEditMode, which is Public if edit
    // mode was never entered.
    fun exitEditMode() {
        viewModelScope.launch {
            editModeData.value = null
            composerModeSink.emit(composerMode)
        }
    }

    // Marks the chat as read whenever my session in it comes back with unread messages, as the
    // direct chat does.
    override suspend fun refreshChat(metadata: GroupMetadata) {
        UnreadSessionFlow(
            handleMyChatSessionUpsertUseCase.observe(metadata.channelId, metadata.chatType, metadata.chatId, metadata.myManagerId)
        ).collect { onRead(metadata) }
    }

    // Loads the group and wraps its group and session into the bundle the base class works with.
    override suspend fun fetchChatBundle(metadata: GroupMetadata): GroupBundle {
        val response: GroupResponse = getGroupRequestUseCase(metadata.channelId, metadata.chatId)
        return GroupBundle(response.group, response.session)
    }

    // Passes the paging arguments through unchanged, adding the channel, type and id from the
    // metadata.
    override suspend fun requestMessageList(
        metadata: GroupMetadata,
        chatBundle: GroupBundle,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean
    ): MessageListResponse {
        return getMessagesUseCase(
            metadata.channelId,
            metadata.chatType,
            metadata.chatId,
            since,
            limit,
            sortOrder,
            logFolded
        )
    }

    // Pairs the composer edit param with the id of the message being edited.
    data class EditModeData(
        val param: MessageEditParam,
        val messageId: String
    )
}

/*
 * Turns a stream of direct-chat pages into narrower derived flows, and adds helpers for building
 * profile items and team sections. Each nested Flow class wraps one upstream flow and emits
 * exactly one derived value per upstream element, so they can be chained: page to DirectChat to
 * first manager id. They are cold, so nothing runs until collect is called, and each collect
 * subscribes to the upstream again. The private extensions use FlowCollector receivers so they can
 * emit from inside a transform step.
 */
package directchat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.input.MessageContent2
import app.chat.input.MessageContent2.TextContent as MessageEditParam
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import app.chat.state.ChatMetadata
import app.chat.state3.ChatRepository
import app.chat2.GetChannelUseCase
import app.chat2.GetMessageListUseCase
import app.chat2.GetTeamChatMeetLinkUseCase
import app.chat2.HandleTypingSocketUseCase
import app.chat2.InsertRecentChatUseCase
import app.chat2.MyChatSessionUpsertFlow
import app.chat2.UpdateChatSessionUseCase
import app.chat4.ChatProfileItem
import app.chatname.GetChatLinkUseCase
import app.command.CommandHandler
import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.directchat.DirectChatUseCase
import app.error.ErrorHandleDelegate
import app.manager6.GetManagerFlowUseCase
import app.manager6.GetManagersFlowUseCase
import app.meet.request.RequestMeetStateMachine
import app.meet3.GetMeetBannerStateUseCase
import app.meet3.MeetBannerState
import app.message.MessagesUseCases
import app.preferences.FlagFlowProvider
import app.preferences.OnboardingFlagResetter
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import app.userchat3.HandleMeetActionUseCase
import app.userchat3.MeetActionState
import chat.direct.DirectChatBundle
import chat.direct.DirectChatMetadata
import chat.direct.MyDirectChatMetadata
import chat.presentation.ChatActions
import app.chat.state3.ChatAction2
import app.chat.state.ScrollRequest
import app.team.ChatReopenUseCase as ReadChatRequestUseCase
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import com.dordavel.channel.desk.android.model.api.Event
import draritia.MobiusApiHandler
import app.extensions.isOneOf
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.meet.request.MeetRequestFailure as RequestMeetState
import log.content.ChatMessageItem
import log.content.TypingMessageItem
import usecase.GetChatSessionsUseCase
import app.chat.action.ChatAction2 as ChatAction
import repository.ChatAction2 as EditSenderEvent
import app.chat2.CloseChatUseCase
import coachmark.DismissChatPanelsDragGestureCoachmarkUseCase
import coachmark.ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase
import app.chat.state.ChatFilter
import app.group.StartChatActionWithNewChatEvent
import app.error.Event2
import app.meet.request.ResumeUpdatingOperatorStatus
import app.meet.request.ResumeUpdatingOperatorStatus2

/**
 * The direct chat's view model: ChatViewModel supplied with how a direct chat bundle and its
 * message pages are fetched, as GroupViewModel does for groups, plus the profile, meet, manager and
 * section state and the actions that the direct chat screen and its collectors read.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DirectChatViewModel(
    savedStateHandle: SavedStateHandle,
    chatViewModelDelegate: ChatActions,
    messagesViewModelDelegate: MessagesUseCases,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    chatMetaViewModelDelegate: ChatRepository,
    internal val directChatRequestUseCase: DirectChatUseCase,
    private val getMessagesUseCase: GetMessageListUseCase,
    private val readChatRequestUseCase: ReadChatRequestUseCase,
    internal val insertRecentChatUseCase: InsertRecentChatUseCase,
    internal val handleTypingSocketUseCase: HandleTypingSocketUseCase,
    internal val handleMyChatSessionUpsertUseCase: MyChatSessionUpsertFlow,
    internal val generateMobiusDynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
    private val generateMobiusConfigUseCase: MobiusConfigGenerator,
    internal val managerFlowUseCase: GetManagerFlowUseCase,
    private val getManagersByChannelIdFlowUseCase: GetManagersFlowUseCase,
    private val getChatSessionsFlowUseCase: GetChatSessionsUseCase,
    private val getTeamChatSectionsFlowUseCase: ObserveTeamChatSectionsUseCase,
    private val handleMeetActionUseCase: HandleMeetActionUseCase,
    private val getMeetBannerStateUseCase: GetMeetBannerStateUseCase,
    private val leaveChatUseCase: CloseChatUseCase,
    private val getTeamChatMeetLinkUseCase: GetTeamChatMeetLinkUseCase,
    private val awaitGetChannelByDomainUseCase: GetChannelUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    shouldShowChatPanelsDragGestureCoachmarkFlowUseCase: ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase,
    private val dismissChatPanelsDragGestureCoachmarkUseCase: DismissChatPanelsDragGestureCoachmarkUseCase,
    actionHandleResultDelegate: CommandHandler,
) : ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>(
    savedStateHandle,
    chatViewModelDelegate,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate
), ChatRepository by chatMetaViewModelDelegate,
    CommandHandler by actionHandleResultDelegate {

    // 1. DirectChatFlow: 채팅 페이지에서 DirectChat만 추출
    class DirectChatFlow(
        private val chatPageFlow: Flow<ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>
    ) : Flow<DirectChat> {
        /**
         * Emits every page's direct chat in order with no filtering, so repeated pages produce
         * repeated emissions.
         */
        override suspend fun collect(collector: FlowCollector<DirectChat>) {
            chatPageFlow.collect {
                collector.emit(it.chatBundle.directChat)
            }
        }
    }

    // 2. ChatIdFlow: EditModeData의 채팅 ID 추출
    class ChatIdFlow(
        private val editModeDataFlow: Flow<EditModeData?>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            editModeDataFlow.collect {
                // A null EditModeData is passed on as a null id rather than skipped, so collectors
                // still see the change.
                collector.emit(it?.messageId)
            }
        }
    }

    // 3. ManagerIdsFlow: 다이렉트 채팅에서 관리자 ID 추출
    class ManagerIdsFlow(
        private val directChatFlow: Flow<DirectChat>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {

            directChatFlow.collect {
                // Only the first manager id is kept; an empty managerIds list emits null instead
                // of throwing, because firstOrNull is used.
                collector.emit(it.managerIds.firstOrNull())
            }
        }
    }

    // 4. ManagerNameFlow: 관리자 정보로부터 MyDirectChatMetadata 생성
    class ManagerNameFlow(
        private val managerProfileFlow: Flow<Manager?>
    ) : Flow<MyDirectChatMetadata> {
        override suspend fun collect(collector: FlowCollector<MyDirectChatMetadata>) {
            managerProfileFlow.collect {
                // A null manager still produces metadata, with a null name, so every upstream
                // value yields one emission.
                collector.emit(
                    MyDirectChatMetadata(
                        it?.name
                    )
                )
            }
        }
    }

    internal suspend fun FlowCollector<Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>>.prototypeChatMetaFlow(
        chatPage: ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage,
    ) {
        // The page's own direct chat is the only item requested. The result is looked up by the
        // (chatType, chatId) pair, and an update with no matching item emits nothing.
        collectChatState(
            listOf(
                chatPage.chatBundle.directChat
            ),
            chatPage.metadata.channelId,
            chatPage.metadata.myManagerId
        ) { profiles ->
            profiles.items[
                chatPage.metadata.chatType to chatPage.metadata.chatId
            ]?.let { item ->
                emit(item to chatPage)
            }
        }
    }

    // 프로토타입 쌍에서 ChatProfileItem만 추출
    private fun Flow<Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>>.chatMetaItemFlow(): Flow<ChatProfileItem> =
        map { it.first }

    private suspend fun FlowCollector<TeamChatSection?>.teamSectionTransform(
        data: Pair<Boolean, String?>,
    ) {
        // The first element of the pair is the edit-mode flag, and the second is the session id to
        // look up.
        val (isEditMode, sessionId) = data
        // In edit mode this emits a single null and never subscribes to the session or section
        // flows.
        if (isEditMode) emit(null)
        else {
            // emitAll suspends for as long as the combined flow runs. combine emits only after
            // both sources have produced a value, then again whenever either one changes.
            emitAll(
                getChatSessionsFlowUseCase.getChatSessions(
                    channelId,
                    PersonType.Manager,
                    managerId
                ).combine(
                    getTeamChatSectionsFlowUseCase(channelId, managerId)
                ) { sessions, teamSections ->
                    val session = sessions.firstOrNull { it.id == sessionId }
                    teamSections.firstOrNull { it.id == session?.teamChatSectionId }
                }
            )

        }
    }

    // The profile of the chat on the current page, kept by the chat meta delegate; null until the
    // first page and its profile item exist.
    val profile: StateFlow<ChatProfileItem?> = chatPageFlow
        .transformLatest { chatPage -> prototypeChatMetaFlow(chatPage) }
        .chatMetaItemFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Each loaded page records the chat as a recent chat under its profile's name, as the group
    // does.
    init {
        viewModelScope.launch {
            chatPageFlow
                .mapLatest { page -> profile.filterNotNull().first() to page }
                .collect(SendChatCollector(this@DirectChatViewModel))
        }
    }

    // Meet actions of the chat on the current page; the empty state until a page is loaded.
    val meetState: StateFlow<MeetActionState> = chatPageFlow.flatMapLatest { chatPage ->
        handleMeetActionUseCase.observeMeetAction(chatPage.chatBundle.directChat)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MeetActionState.empty())

    val meetBannerState: StateFlow<MeetBannerState?> = chatPageFlow.flatMapLatest { chatPage ->
        getMeetBannerStateUseCase(chatPage.chatBundle.directChat)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The signed-in manager; its default watch setting is shown in the chat settings.
    val manager: StateFlow<Manager?> = managerFlowUseCase(managerId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The team chat section that the chat's session is filed under, or null when there is none.
    val teamChatSection: StateFlow<TeamChatSection?> = combine(
        chatPageFlow,
        getTeamChatSectionsFlowUseCase(channelId, managerId)
    ) { chatPage, sections ->
        sections.firstOrNull { section -> section.id == chatPage.chatBundle.session?.teamChatSectionId }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The signed-in manager's name while the chat is the manager's chat with itself (one manager),
    // which the welcome item shows; null for any other direct chat.
    val chatStateFlow2: StateFlow<MyDirectChatMetadata?> = ManagerNameFlow(
        ManagerIdsFlow(SingleManagerDirectChatFlow(DirectChatFlow(chatPageFlow)))
            .filterNotNull()
            .flatMapLatest { managerId -> managerFlowUseCase(managerId) }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Who else is typing in the chat, shown in the typing row above the composer; null until the
    // first typing item.
    val typingState: StateFlow<TypingMessageItem?> = metadataState
        .transformLatest { chat -> ChatTypeFlatMapLatest(this@DirectChatViewModel)(this, chat) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The message being edited, shown in the editing banner above the composer.
    val banner: StateFlow<EditModeData?>
        get() = editModeData

    private val operatorStatusSink = MutableSharedFlow<Event2<OperatorStatusType.Type>>(extraBufferCapacity = 1)

    // The operator status chosen while a meet request resumed, once it has been applied.
    val operatorStatusFlow: SharedFlow<Event2<OperatorStatusType.Type>> = operatorStatusSink.asSharedFlow()

    private val toastSink = MutableSharedFlow<Event2<Unit>>(extraBufferCapacity = 1)

    // One event when leaving the chat has succeeded.
    val toastFlow: SharedFlow<Event2<Unit>> = toastSink.asSharedFlow()

    private val chatActionSink = MutableSharedFlow<ChatAction>(extraBufferCapacity = 1)

    val chatActions: SharedFlow<ChatAction> = chatActionSink.asSharedFlow()

    private val teamChatMeetLinkSink = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val teamChatMeetLinks: SharedFlow<String> = teamChatMeetLinkSink.asSharedFlow()

    private val startChatActionSink = MutableSharedFlow<StartChatActionWithNewChatEvent>(extraBufferCapacity = 1)

    val startChatActions: SharedFlow<StartChatActionWithNewChatEvent> = startChatActionSink.asSharedFlow()

    // replay = 1 keeps the latest meet request state for a screen that subscribes again.
    private val meetRequestFailureSink = MutableSharedFlow<RequestMeetState>(replay = 1)

    val meetRequestFailures: SharedFlow<RequestMeetState> = meetRequestFailureSink.asSharedFlow()

    // Non-null exactly while a message is being edited; holds the edit param and the edited
    // message id.
    private val editModeData = MutableStateFlow<EditModeData?>(null)

    val editingMessageId: StateFlow<String?> = editModeData.map { it?.messageId }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The composer's config and dynamic parameter for the chat on the current page, with the
    // profile's name as the placeholder. While a message is edited the config holds the edit, so
    // that the composer's send saves it. Null until a page and its profile exist.
    val composerState: StateFlow<Pair<MobiusConfig, MobiusDynamicParam>?> = chatPageFlow
        .flatMapLatest { page ->
            val config = generateMobiusConfigUseCase(page.metadata.channelId, page.metadata.chatType, page.metadata.chatId)
            val origin = config.inputType as MessageOrigin.OriginVisibility
            combine(
                profile.filterNotNull().flatMapLatest { generateMobiusDynamicParamUseCase.createPlaceholder(it.name ?: "") },
                editModeData,
            ) { param, edit ->
                MobiusConfigCombiner(config)(param, edit?.let { MessageOrigin.Edit(origin, it.param, it.messageId) } ?: config.inputType, edit)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Original items of messages whose edit is still pending, keyed by message id.
    private val editedItems: MutableMap<String, ChatMessageItem> = LinkedHashMap()

    // A message asked to be edited while another edit is active; the screen asks before switching.
    private val editItemSink = MutableSharedFlow<ChatMessageItem>(extraBufferCapacity = 1)

    val editItemFlow: SharedFlow<ChatMessageItem> = editItemSink.asSharedFlow()

    private val errorMessageSink = MutableSharedFlow<String>(extraBufferCapacity = 1)

    // Messages of failed edits, shown as toasts.
    val errorFlow2: SharedFlow<String> = errorMessageSink.asSharedFlow()

    // If an edit is already active, the item only goes out on editItemFlow; switchEditMode is the
    // method that replaces an active edit.
    fun enterEditMode(item: ChatMessageItem) {
        if (editModeData.value != null) {
            editItemSink.tryEmit(item)
            return
        }
        viewModelScope.launch {
            // Resets the message's flag before the edit starts.
            markEditSendFailed(item.messageId, false)
        }
        switchEditMode(item)
    }

    // Edits the given message, replacing any active edit. The first snapshot of a message is kept.
    fun switchEditMode(item: ChatMessageItem) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val managerNames = getManagersByChannelIdFlowUseCase.getManagersFlow(metadata.channelId).first().associate { manager ->
                manager.id to manager.getName()
            }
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
        }
    }

    // Edits the message with the given id, waiting until it is loaded when it is not yet.
    fun enterEditModeById(messageId: String) {
        val item = getMessages().firstOrNull { it.messageId == messageId }
        if (item != null) {
            enterEditMode(item)
            return
        }
        viewModelScope.launch {
            val items = messagesState.map { getMessages() }.first { loadedItems ->
                loadedItems.any { it.messageId == messageId }
            }
            items.firstOrNull { it.messageId == messageId }?.let { enterEditMode(it) }
        }
    }

    fun exitEditMode() {
        editModeData.value = null
    }

    // Started leaves edit mode and shows the new content unless the message was removed. Sent
    // discards the snapshot and puts the server's message in. Failed marks the message and shows
    // the error's message.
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
            error.message?.let { errorMessageSink.tryEmit(it) }
        }
    }

    // Whether the guide to dragging the chat panels open still shows over the chat.
    val showChatPanelsDragGestureCoachmark: StateFlow<Boolean> =
        shouldShowChatPanelsDragGestureCoachmarkFlowUseCase()

    fun dismissChatPanelsDragGestureCoachmark() {
        dismissChatPanelsDragGestureCoachmarkUseCase()
    }

    // Joins a meet of this chat through the state machine and publishes the state it returns.
    fun joinMeet(
        meetId: String,
        isVideoEnabled: Boolean?,
        ring: CameraState?,
        isAudioRequired: Boolean = false
    ) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val requestMeetState = requestMeetStateMachine.requestPelroNia(
                metadata.channelId,
                metadata.myManagerId,
                metadata.chatType,
                metadata.chatId,
                meetId,
                isVideoEnabled,
                ring,
                isAudioRequired
            )
            meetRequestFailureSink.emit(requestMeetState)
        }
    }

    // Starts a new meet of the given mode in this chat.
    fun startMeet(meetMode: MeetMode) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val requestMeetState = requestMeetStateMachine.requestMeetForChatType(
                metadata.channelId,
                metadata.myManagerId,
                metadata.chatType,
                metadata.chatId,
                meetMode
            )
            meetRequestFailureSink.emit(requestMeetState)
        }
    }

    // Asks the state machine for the state that follows the given one and publishes it.
    fun handleMeetRequestFailure(requestMeetState: RequestMeetState) {
        viewModelScope.launch {
            meetRequestFailureSink.emit(requestMeetStateMachine.nextState(requestMeetState))
            val operatorStatusType = when (requestMeetState) {
                is ResumeUpdatingOperatorStatus -> requestMeetState.selectedOperatorStatusType
                is ResumeUpdatingOperatorStatus2 -> requestMeetState.selectedOperatorStatusType
                else -> null
            }
            operatorStatusType?.let { operatorStatusSink.tryEmit(Event2(it)) }
        }
    }

    // Marks the chat as read; a failed read mark is ignored, cancellation is rethrown.
    suspend fun onRead(metadata: DirectChatMetadata) {
        try {
            readChatRequestUseCase(metadata.channelId, metadata.chatType, metadata.chatId)
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            // A failed read mark is ignored.
        }
    }

    // Failures other than cancellation go to handleError.
    fun leaveChat() {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            try {
                leaveChatUseCase.closeChat(metadata.channelId, metadata.chatType, metadata.chatId)
                toastSink.tryEmit(Event2(Unit))
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                handleError(th)
            }
        }
    }

    // Builds the meet link from the arguments and emits its URL form on teamChatMeetLinks.
    fun createMeetLink(channelId: String, chatId: String, chatType: ChatType, chatName: String) {
        viewModelScope.launch {
            val teamChatMeetLink = getTeamChatMeetLinkUseCase(channelId, chatId, chatType, chatName)
            teamChatMeetLinkSink.tryEmit(teamChatMeetLink.toUrl())
        }
    }

    // A link to this chat highlights its message and emits JoinMeetIfExist on chatActions; a link
    // to another chat emits a StartChatActionWithNewChatEvent for that chat instead.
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

    fun onTeamChatMeetLinkClick(link: TeamChatMeetLink, chatMetadata: ChatMetadata) =
        onTeamChatMeetLinkClick(link, chatMetadata, awaitGetChannelByDomainUseCase, chatActionSink, startChatActionSink)

    // A message is editable only when it belongs to this chat and its view type is Stream,
    // ThreadBroadcasted or MeetRoot.
    override fun isEditable(metadata: DirectChatMetadata, message: Message): Boolean {
        return message.`is`(metadata) && message.viewType.isOneOf(
            MessageViewType.Stream,
            MessageViewType.ThreadBroadcasted,
            MessageViewType.MeetRoot
        )
    }

    // Loads the direct chat and wraps it and its session into the bundle the base class works with.
    override suspend fun fetchChatBundle(metadata: DirectChatMetadata): DirectChatBundle {
        val response = directChatRequestUseCase(metadata.channelId, metadata.chatId)
        return DirectChatBundle(response.directChat, response.session)
    }

    // Passes the paging arguments through unchanged, adding the channel, type and id from the
    // metadata.
    override suspend fun requestMessageList(
        metadata: DirectChatMetadata,
        chatBundle: DirectChatBundle,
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

    // While the chat is open, each update of the manager's own session for it that leaves unread
    // messages marks the chat as read again.
    override suspend fun refreshChat(metadata: DirectChatMetadata) {
        SessionObserveContinuation(this)(metadata)
    }

    // Pairs the composer edit param with the id of the message being edited.
    data class EditModeData(
        val param: MessageEditParam,
        val messageId: String
    )
}


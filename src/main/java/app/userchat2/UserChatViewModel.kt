/*
 * The user chat's view model: ChatViewModel supplied with how a user chat bundle and its message
 * pages are fetched, as DirectChatViewModel does for direct chats, plus the state that the user
 * chat screen reads (the chat, its user and profile, the header's call and meet actions and the
 * one dialog shown at a time) and the actions it calls. Commands and WAM actions and events go to
 * the command handler it delegates to.
 */
package app.userchat2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.content.Intent
import app.chat.state4.ChatSessionState
import app.userchat3.ChatBannerAccess
import app.userchat3.UserChatLimitationUseCase
import chatstate.UserChatUiState
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.messages.ReportMessageUseCase
import app.ui.text.TextRes
import app.ui.text.TranslationKeys
import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType
import io.channel.desk.android.domain.model.CallClientParams
import app.chat.state.ChatFilter
import app.userinfo.MediumItem
import billing.ChannelBillSettingFlowUseCase
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import app.chat.state3.ChatRepository
import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import app.chat2.GetMessageListUseCase
import app.chat4.ChatProfileItem
import app.command.CommandHandler
import app.error.ErrorHandleDelegate
import app.group.ChatKey
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.message.MessagesUseCases
import chat.presentation.ChatActions
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import app.extensions.isOneOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import repository.UserChatRepository
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.composer.MobiusMediumInfo
import app.composer.MobiusWritingType

@OptIn(ExperimentalCoroutinesApi::class)
class UserChatViewModel(
    savedStateHandle: SavedStateHandle,
    chatViewModelDelegate: ChatActions,
    messagesViewModelDelegate: MessagesUseCases,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    chatMetaViewModelDelegate: ChatRepository,
    private val userChatRepository: UserChatRepository,
    private val getMessagesUseCase: GetMessageListUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    private val channelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val reportMessageUseCase: ReportMessageUseCase,
    private val userChatLimitationUseCase: UserChatLimitationUseCase,
    private val generateMobiusConfigUseCase: MobiusConfigGenerator,
    private val generateMobiusDynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
    actionHandleResultDelegate: CommandHandler,
) : ChatViewModel<UserChatMetadata, UserChat, SolroVio>(
    savedStateHandle,
    chatViewModelDelegate,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate
), ChatRepository by chatMetaViewModelDelegate,
    CommandHandler by actionHandleResultDelegate {

    // The user chat of the current page; null until the first page is loaded.
    val userChat: StateFlow<UserChat?> = chatPageFlow
        .map { it.chatBundle.chat }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The chat's user as the chat bundle carries it.
    val user: StateFlow<User?> = chatPageFlow
        .map { it.chatBundle.user }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val userId: StateFlow<String?> = userChat
        .map { it?.userId?.takeIf { id -> id.isNotEmpty() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The profile of the chat on the current page, kept by the chat meta delegate.
    val profile: StateFlow<ChatProfileItem?> = chatPageFlow
        .transformLatest { chatPage ->
            collectChatState(
                listOf(chatPage.chatBundle.chat),
                chatPage.metadata.channelId,
                chatPage.metadata.myManagerId,
            ) { profiles ->
                profiles.items[chatPage.metadata.chatType to chatPage.metadata.chatId]?.let { emit(it) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Meet is offered for every loaded chat; the call action only when the user has a number.
    val headerState: StateFlow<UserChatHeaderState> = user
        .map { user ->
            val phoneNumber = user?.mobileNumber ?: user?.landlineNumber
            UserChatHeaderState(
                isMeetEnabled = user != null,
                isCallEnabled = phoneNumber != null,
                phoneNumber = phoneNumber,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserChatHeaderState())

    // The composer's config and dynamic params for the chat of the current page, as the group's
    // composerState; null until a page is loaded. The config is built once per page with the
    // chat's medium and inbox messaging info, and the params follow the chat, manager and user.
    val composer: StateFlow<Pair<MobiusConfig, MobiusDynamicParam>?> = chatPageFlow
        .flatMapLatest { page ->
            val bundle = page.chatBundle
            val chat = bundle.chat
            val config = generateMobiusConfigUseCase(
                chat.channelId,
                ChatType.UserChat,
                chat.chatId,
                null,
                chat.mediumType,
                MobiusMediumInfo(
                    chat.mediumType,
                    chat.mediumId,
                    chat.mediumKey,
                    chat.mediumTopicKey,
                    chat.mediumTopicLabels,
                    chat.userId,
                ),
                MobiusWritingType.fromInboxMessagingInfo(bundle.inboxMessagingInfo),
            )
            generateMobiusDynamicParamUseCase(
                bundle.user?.name ?: "",
                chat,
                bundle.appMessenger,
                bundle.isAppMediumInstalled,
                page.metadata.myManagerId,
            ).map { param -> config to param }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val unavailableLoadingState = MutableStateFlow(false)

    // True from a refresh of the limited state until the next content arrives.
    val isUnavailableLoading: StateFlow<Boolean> = unavailableLoadingState.asStateFlow()

    // The loaded messages, or the limited state while the chat's access is limited by the
    // channel's trial.
    val contentState: StateFlow<LoadState<UserChatUiState>> = messagesState
        .flatMapLatest { loadState ->
            when (loadState) {
                is IdleState -> {
                    val chatState = loadState.value
                    val bundle = chatState.initChatBundle
                    val appMessenger = bundle.appMessenger
                    if (appMessenger == null) {
                        flowOf(IdleState(UserChatUiState.Loaded(chatState)))
                    } else {
                        userChatLimitationUseCase(
                            chatState.metadata,
                            bundle.chat,
                            appMessenger,
                            channelBillSettingFlowUseCase(chatState.metadata.channelId).map { it.billStatus },
                        ).map { access ->
                            when (access) {
                                is ChatBannerAccess.Allowed -> IdleState(UserChatUiState.Loaded(chatState))
                                is ChatBannerAccess.Limited -> IdleState(
                                    UserChatUiState.Unavailable(
                                        ChatSessionState.Limited(
                                            access.metadata,
                                            access.userBlocked,
                                            access.firstOpenedAt,
                                            access.userAvatarUrl,
                                            access.hasAssignee,
                                            access.assigneeAvatarUrl,
                                            access.freePaidState,
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                is LoadingState -> flowOf(LoadingState)
                is ErrorState -> flowOf(loadState)
            }
        }
        .onEach { unavailableLoadingState.value = false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    // Loads the chat again, which also reads the channel's bill state anew.
    fun onUnavailableAction() {
        unavailableLoadingState.value = true
        reload()
    }

    // One-shot effects for the screen: a send the server refused because the user is blocked (the
    // chat state pipeline signals it on the typing emitter) asks for the blocked-user dialog.
    val effects: Flow<UserChatEffect> = typingEventsEmitter.map { UserChatEffect.ShowUserIsBlockedDialog }

    private val dialogState = MutableStateFlow<MeetSheetAction>(MeetSheetAction.Hide)

    val dialog: StateFlow<MeetSheetAction> = dialogState.asStateFlow()

    // Screens the view model opens, such as a user chat created for another medium.
    private val intentSink = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    val intents: SharedFlow<Intent> = intentSink.asSharedFlow()

    // replay = 1 keeps the latest meet request state for a screen that subscribes again.
    private val meetRequestFailureSink = MutableSharedFlow<MeetRequestFailure>(replay = 1)

    val meetRequestFailures: SharedFlow<MeetRequestFailure> = meetRequestFailureSink.asSharedFlow()

    fun bindChat(key: ChatKey) {
        updateMetadata(UserChatMetadata(key.channelId, key.myManagerId, key.chatType, key.chatId, key.messageId))
    }

    fun reload() = fetchLatestMessages()

    fun loadPrevious() = fetchPreviousMessages()

    fun scrollToMessage(messageId: String) {
        emitEvent(ChatFilter.Highlight(messageId, null, true, false))
    }

    // Opens the sheet that offers the user's phone numbers and a front meet; on a channel whose
    // bill is not paid, the sheet that asks for a plan instead.
    fun startMeet() {
        val user = user.value ?: return
        val hideFrontMeetItems = userChat.value?.mediumType == MediumType.Phone
        viewModelScope.launch {
            val isPaid = channelBillSettingFlowUseCase(channelId).first().isBillPaid
            dialogState.value = if (isPaid) {
                MeetSheetAction.ShowSelectingMeetInUserChatBottomSheet(
                    mobileNumber = user.mobileNumber,
                    landlineNumber = user.landlineNumber,
                    hasMultipleCallNumbers = false,
                    hideFrontMeetItems = hideFrontMeetItems,
                )
            } else {
                MeetSheetAction.ShowSelectingMeetNotPaidInUserChatBottomSheet(
                    showMobileNumberItem = user.mobileNumber != null,
                    showLandlineNumberItem = user.landlineNumber != null,
                    hideFrontMeetItems = hideFrontMeetItems,
                )
            }
        }
    }

    fun dismissDialog() {
        dialogState.value = MeetSheetAction.Hide
    }

    // A messenger medium opens no chat from here; the sheet closes.
    fun selectMedium(medium: MediumItem.Primitive) {
        dismissDialog()
    }

    // Creates a user chat for the user on the app's medium and opens it.
    suspend fun openLinkedMedium(entity: ChannelManagerEntity, medium: MediumItem.App, userId: String?) {
        val mediumId = medium.medium.mediumId ?: return
        if (userId == null) return
        dismissDialog()
        createAndOpenUserChat(entity.channelId, entity.managerId, userId, mediumId, "", emptyList(), emptyMap())
    }

    // A WAM asked to open a user chat with the user on the given medium.
    fun openUserChatWithMedium(
        userId: String,
        mediumId: String?,
        mediumTopicKey: String?,
        mediumTopicLabels: List<String>?,
        mediumProfile: Map<String, String>?,
    ) {
        mediumId ?: return
        viewModelScope.launch {
            createAndOpenUserChat(
                channelId,
                managerId,
                userId,
                mediumId,
                mediumTopicKey ?: "",
                mediumTopicLabels ?: emptyList(),
                mediumProfile ?: emptyMap(),
            )
        }
    }

    private suspend fun createAndOpenUserChat(
        channelId: String,
        managerId: String,
        userId: String,
        mediumId: String,
        mediumTopicKey: String,
        mediumTopicLabels: List<String>,
        mediumProfile: Map<String, String>,
    ) {
        try {
            val chat = userChatRepository.createUserChatFromMedium(
                channelId,
                userId,
                mediumId,
                mediumTopicKey,
                mediumTopicLabels,
                mediumProfile,
            )
            intentSink.emit(
                ChatIntentFactory.buildIntent(ChannelDeskApplication.application, channelId, managerId, ChatType.UserChat, chat.chatId)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            handleError(th)
        }
    }

    // The custom message a WAM handed over, for the composer to send.
    private val customPayloadState = MutableStateFlow<CallClientParams.SubmitCustomMessage?>(null)

    val customPayload: StateFlow<CallClientParams.SubmitCustomMessage?> = customPayloadState.asStateFlow()

    fun updateCustomPayload(payload: CallClientParams.SubmitCustomMessage) {
        customPayloadState.value = payload
    }

    // The composer has taken the custom message over.
    fun clearCustomPayload() {
        customPayloadState.value = null
    }

    private val reasonDialogState = MutableStateFlow<SubmitDialogData?>(null)

    // The submit button of a message waiting for the manager's reason; null when none is.
    val reasonDialog: StateFlow<SubmitDialogData?> = reasonDialogState.asStateFlow()

    private val notificationSink = MutableSharedFlow<TextRes>(extraBufferCapacity = 1)

    // Texts the screen shows as toasts.
    val notifications: SharedFlow<TextRes> = notificationSink.asSharedFlow()

    fun submitAction(buttonTitle: String, messageId: String, key: SubmitKey, submitType: SubmitType) {
        reasonDialogState.value = SubmitDialogData(buttonTitle, messageId, key, submitType)
    }

    fun dismissReasonDialog() {
        reasonDialogState.value = null
    }

    // Sends the message's submit with the manager's reason; the dialog stays open, busy, until the
    // request ends, and closes when it succeeds.
    fun submitReason(
        channelId: String,
        chatId: String,
        messageId: String,
        key: SubmitKey,
        submitType: SubmitType,
        reason: String,
    ) {
        reasonDialogState.value = reasonDialogState.value?.copy(isLoading = true)
        viewModelScope.launch {
            try {
                reportMessageUseCase.submitReport(channelId, chatId, messageId, key, submitType, reason)
                reasonDialogState.value = null
                notificationSink.emit(TranslationKeys.message.formContent.submittedNotice)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                reasonDialogState.value = reasonDialogState.value?.copy(isLoading = false)
                handleError(th)
            }
        }
    }

    // Calls the given number from this user chat through the call state machine.
    fun startCall(phoneNumber: String, callNumberId: String?, meetId: String?) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val chat = userChat.value ?: return@launch
            val state = if (meetId != null) {
                requestMeetStateMachine.requestJoinMeet(
                    channelId = metadata.channelId,
                    managerId = metadata.myManagerId,
                    callNumberId = callNumberId,
                    userContactNumber = phoneNumber,
                    userChatId = metadata.chatId,
                    meetId = meetId,
                )
            } else {
                requestMeetStateMachine.requestObroDex(
                    metadata.channelId,
                    metadata.myManagerId,
                    callNumberId,
                    phoneNumber,
                    metadata.chatId,
                    chat.userId,
                )
            }
            meetRequestFailureSink.emit(state)
        }
    }

    fun startPhoneCall(phoneNumber: String) = startCall(phoneNumber, null, null)

    // Starts a front meet with the user of this chat in the given mode.
    fun startFrontMeet(meetMode: MeetMode) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val state = requestMeetStateMachine.startFrontMeetForChat(
                metadata.channelId,
                metadata.myManagerId,
                meetMode,
                metadata.chatId,
            )
            meetRequestFailureSink.emit(state)
        }
    }

    // Starts a team meet in this chat in the given mode.
    fun startPelroNia(meetMode: MeetMode) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val state = requestMeetStateMachine.requestMeetForChatType(
                metadata.channelId,
                metadata.myManagerId,
                metadata.chatType,
                metadata.chatId,
                meetMode,
            )
            meetRequestFailureSink.emit(state)
        }
    }

    // Joins a meet of this chat through the state machine and publishes the state it returns.
    fun joinMeet(
        meetId: String,
        isVideoEnabled: Boolean?,
        ring: CameraState?,
        isAudioRequired: Boolean = false,
    ) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val state = requestMeetStateMachine.requestPelroNia(
                metadata.channelId,
                metadata.myManagerId,
                metadata.chatType,
                metadata.chatId,
                meetId,
                isVideoEnabled,
                ring,
                isAudioRequired,
            )
            meetRequestFailureSink.emit(state)
        }
    }

    // Opens a front meet of this chat that already exists.
    fun openFrontMeet(meetId: String, meetMode: MeetMode) {
        viewModelScope.launch {
            val metadata = metadataState.value ?: return@launch
            val state = requestMeetStateMachine.startFrontMeet(
                metadata.channelId,
                metadata.myManagerId,
                meetMode,
                metadata.chatId,
                meetId,
            )
            meetRequestFailureSink.emit(state)
        }
    }

    // Calls back the counterpart of a call meet of this chat; the channel's own number is the
    // state machine's choice.
    fun openCall(meetId: String, counterpartNumber: String, ownNumber: String) {
        if (counterpartNumber.isEmpty()) return
        startCall(counterpartNumber, null, meetId)
    }

    fun handleMeetRequestFailure(requestMeetState: MeetRequestFailure) {
        viewModelScope.launch {
            meetRequestFailureSink.emit(requestMeetStateMachine.nextState(requestMeetState))
        }
    }

    // A message is editable only when it belongs to this chat and its view type is Stream,
    // ThreadBroadcasted or MeetRoot.
    override fun isEditable(metadata: UserChatMetadata, message: Message): Boolean {
        return message.`is`(metadata) && message.viewType.isOneOf(
            MessageViewType.Stream,
            MessageViewType.ThreadBroadcasted,
            MessageViewType.MeetRoot
        )
    }

    // Loads the user chat with its user, messenger and sessions into the bundle the base class
    // works with.
    override suspend fun fetchChatBundle(metadata: UserChatMetadata): SolroVio {
        val response = userChatRepository.fetchUserChatResponse(metadata.channelId, metadata.chatId)
        return SolroVio(
            response.userChat,
            response.appMessenger,
            response.user,
            false,
            response.session,
            response.userSession,
            null,
            response.appMessenger != null,
        )
    }

    override suspend fun requestMessageList(
        metadata: UserChatMetadata,
        chatBundle: SolroVio,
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

    // The chat is fetched again so its state is current.
    override suspend fun refreshChat(metadata: UserChatMetadata) {
        userChatRepository.fetchUserChat(metadata.channelId, metadata.chatId)
    }
}

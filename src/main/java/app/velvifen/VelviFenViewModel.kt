/*
 * Drives the team chat assistant panel: it holds one VelviFenUiState in a StateFlow and pushes
 * one-off UI effects through a replaying SharedFlow. A channel change resets the state and calls
 * initialize, which either loads an existing chat's history or starts a blank chat with suggested
 * prompts. send starts a single generationJob that streams the reply into receivingMessage, and
 * onSendFinished moves that message into the list once the job ends. Attachment uploads run as
 * separate jobs keyed by attachment id in uploadJobs, and the send button's state is recomputed by
 * sendability from the input, the attachments and whether generationJob is still running.
 */
package app.velvifen

import androidx.lifecycle.ViewModel
import draritia.UploadingItem
import app.error.Event2
import app.error.ErrorHandleDelegate
import parse.tree.extractPairs
import parse.tree.parseTree
import app.model.TeamAlfSendEvent
import feature.velvifen.composable.VelviFenReferenceItem
import app.device3.ClientIdGenerator
import repository.AttachmentUploadState
import velvifen.GetVelviFenMessagesUseCase
import velvifen.GetVelviFenSuggestedPromptsUseCase
import velvifen.SendVelviFenMessageUseCase
import velvifen.VelviFenMessageUseCase
import velvifen.VelviFenSendError
import velvifen.UploadVelviFenAttachmentUseCase
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import com.dordavel.channel.desk.android.model.api.VelviFenMessage
import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import com.dordavel.channel.desk.android.model.api.VelviFenToolUse
import com.dordavel.channel.desk.android.model.api.ToolResult
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchMode
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchType
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConnectionError
import com.dordavel.channel.desk.android.model.error.UnknownError
import com.dordavel.channel.desk.android.util.mixpanel.CreateNewVelviFenChat
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.push.VelviFenPushMessage
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser
import androidx.lifecycle.viewModelScope

class VelviFenViewModel(
    private val getVelviFenMessagesUseCase: GetVelviFenMessagesUseCase,
    private val getVelviFenSuggestedPromptsUseCase: GetVelviFenSuggestedPromptsUseCase,
    private val sendVelviFenMessageUseCase: SendVelviFenMessageUseCase,
    private val uploadVelviFenAttachmentUseCase: UploadVelviFenAttachmentUseCase,
    private val terminateMessageRequestUseCase: VelviFenMessageUseCase,
    private val generateRequestIdUseCase: ClientIdGenerator,
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate,
    MainViewModelContract by mainViewModelDelegate {
    /**
     * The current send stream, or null when idle; onSendFinished resets it to null, and
     * handleAction uses non-null to mean the button should stop instead of send.
     */
    private var generationJob: Job? = null

    private val mutableState = MutableStateFlow(VelviFenUIState.empty())
    val uiState: StateFlow<VelviFenUIState> = mutableState

    /**
     * Replay of 1 means a collector that subscribes late still receives the most recent effect.
     */
    private val mutableEvents = MutableSharedFlow<Event2<VelviFenEffect>>(1)
    val events: SharedFlow<Event2<VelviFenEffect>> = mutableEvents

    // VelviFen 첨부 파일 업로드 Job 트래킹 (attachmentId -> Job)
    private val uploadJobs = mutableMapOf<String, Job>()

    init {
        // 채널이 바뀌면 상태를 초기화한다
        viewModelScope.launch {
            // distinctUntilChangedBy { it } lets only real channel changes through, so re-emitting
            // the same id does not wipe the panel; isVisible is carried over so a reset does not
            // hide or show the panel.
            currentChannelIdFlow().distinctUntilChangedBy { it }.collect { channelId ->
                mutableState.update { state ->
                    VelviFenUIState.empty().copy(
                        isInitializing = true,
                        isChannelIdOne = channelId == "1",
                        isVisible = state.isVisible
                    )
                }
                // With null arguments this resets to a blank chat, clears isInitializing and loads
                // suggested prompts for the new channel.
                initialize(null, null)
            }
        }
    }

    /**
     * 첨부 파일을 업데이트합니다.
     */
    private fun updateAttachment(id: String, transform: (Attachment) -> Attachment) {
        // The attachment is found by id rather than by equality, because its state may have
        // changed since the upload began; an unknown id leaves the input untouched.
        updateInput { currentInput ->
            val index = currentInput.attachment.indexOfFirst { it.id == id }
            if (index == -1) {
                currentInput
            } else {
                currentInput.copy(
                    attachment = currentInput.attachment.toPersistentList().mutate {
                        it[index] = transform(it[index])
                    }
                )
            }
        }
    }

    /**
     * The defaults read the current input, so callers pass only what they are about to change;
     * updateText passes the new text because the state has not been updated yet.
     */
    private fun sendability(
        text: String = uiState.value.input.text,
        attachment: List<Attachment> = uiState.value.input.attachment
    ): VelviFenInputState.SendState {
        // The flag is true only while a job exists and has not finished; a null job gives null,
        // which is not false, so the flag is false.
        val inProgress =
            generationJob?.isCompleted == false

        return when {
            // The checks run in order: a running send always shows Stoppable, even if the input is
            // empty or an upload is pending.
            inProgress -> VelviFenInputState.SendState.Stoppable
            // Any LocalAttachment is one that has not finished uploading, so sending is blocked
            // until every file is remote.
            attachment.any { it is LocalAttachment } -> VelviFenInputState.SendState.Empty
            text.isEmpty() && attachment.isEmpty() -> VelviFenInputState.SendState.Empty
            else -> VelviFenInputState.SendState.Sendable
        }
    }

    private fun updateInput(block: (VelviFenInputState) -> VelviFenInputState) {
        mutableState.update { state ->
            state.copy(input = block(state.input))
        }
    }

    /**
     * 로컬 첨부 파일을 업로드합니다.
     * - attachment.id로 업로드 관리
     */
    fun uploadAttachment(attachment: Attachment, retry: Boolean) {
        // A second call for an id that is already uploading is ignored; the entry is removed on
        // Completed or Error, and by cancelUpload or initialize.
        if (uploadJobs.containsKey(attachment.id)) {
            return
        }

        // Only local files need uploading; remote ones are already on the server.
        if (attachment !is LocalAttachment) return

        // 업로드 Job 시작
        uploadJobs[attachment.id] = viewModelScope.launch {
            // 1. UI에 업로드 중 상태 추가
            updateInput { state ->
                if (retry) {
                    // On a retry the failed entry is already in the list, so it is matched by
                    // equality and switched back to FileUploading instead of being added a second
                    // time.
                    state.copy(
                        attachment = state.attachment.map { att ->
                            if (att == attachment) {
                                attachment.copy(state = AttachmentState.FileUploading)
                            } else {
                                att
                            }
                        }.toImmutableList()
                    )
                } else {
                    // On a first upload the attachment is appended, which makes sendability report
                    // Empty until the upload finishes.
                    val attachments = (state.attachment + attachment).toImmutableList()
                    state.copy(
                        attachment = attachments,
                        sendState = sendability(text = state.text, attachment = attachments)
                    )
                }
            }

            // The channel and manager ids are read once, after the UI update, and used for the whole
            // upload.
            val channelIdState = fetchDataState()

            // 2. 업로드 실행
            uploadVelviFenAttachmentUseCase(channelIdState.channelId, channelIdState.managerId, attachment).collect { uploadState ->
                when (uploadState) {
                    is AttachmentUploadState.Uploading -> {
                        // 업로드 진행률 업데이트
                        updateInput { state ->
                            state.copy(
                                uploadingItem = UploadingItem(
                                    id = uploadState.attachmentId,
                                    progress = (uploadState.progress * 100).toInt()
                                )
                            )
                        }
                    }

                    is AttachmentUploadState.Uploaded -> {
                        // 업로드 성공: attachment 교체
                        updateAttachment(attachment.id) { uploadState.remoteAttachment }
                        // 전송 가능 상태 갱신 및 업로드 중 상태 제거
                        updateInput { state ->
                            state.copy(
                                sendState = sendability(),
                                uploadingItem = null
                            )
                        }
                        // Job 제거
                        uploadJobs.remove(attachment.id)
                    }

                    is AttachmentUploadState.Error -> {
                        // 업로드 실패: 에러 첨부 파일로 교체
                        updateAttachment(attachment.id) { uploadState.errorAttachment }
                        // Input에서 업로드 중 상태 제거
                        updateInput { state ->
                            state.copy(uploadingItem = null)
                        }
                        // Job 제거
                        uploadJobs.remove(attachment.id)
                    }

                    is AttachmentUploadState.Completed -> {
                        // 처리하지 않는다.
                    }
                }
            }
        }
    }

    /**
     * A suggested prompt is sent straight away with an empty input that holds only its text, so
     * the user's draft, search type and generation mode are not used; the prompt id goes with the
     * action for logging.
     */
    fun clickSuggestedPrompt(prompt: VelviFenSuggestedPrompt) {
        send(
            VelviFenInputState.empty.copy(text = prompt.fullText),
            VelviFenSendType.Read(promptId = prompt.id)
        )
    }

    /**
     * The job is assigned before invokeOnCompletion is registered below; the completion handler
     * then clears the job and recomputes the button state.
     */
    private fun send(currentInput: VelviFenInputState, type: VelviFenSendType) {
        generationJob = viewModelScope.launch {
            // The logging call records the action's source and prompt id each time a message is
            // sent.
            logMixpanel(CreateNewVelviFenChat(type.source, type.promptId))

            // 입력창 초기화 및 사용자 메시지 추가
            mutableState.update { velviFenUiState ->
                velviFenUiState.copy(
                    input = VelviFenInputState.empty.copy(
                        selectedSearchType = currentInput.selectedSearchType,
                        sendState = VelviFenInputState.SendState.Stoppable,
                        generationMode = currentInput.generationMode
                    ),
                    messages = (
                        velviFenUiState.messages + VelviFenMessage2.My(
                            "",
                            persistentListOf(VelviFenMessage2.My.MessageContent.Text(currentInput.text)),
                            currentInput.attachment.filterIsInstance<RemoteAttachment>().toImmutableList()
                        )
                    ).toImmutableList()
                )
            }

            // Events either stream the growing bot reply into receivingMessage or supply the chat
            // id and name; a new chat starts with a null velviFenChatId, which these events then
            // fill in.
            try {
                sendVelviFenMessageUseCase(
                    channelId = fetchCurrentChannelId(),
                    velviFenChatId = mutableState.value.velviFenChatId,
                    requestId = generateRequestIdUseCase.generateClientId(),
                    message = currentInput.text,
                    files = currentInput.attachment,
                    documentSearch = when (currentInput.selectedSearchType) {
                        VelviFenSearchType.Auto -> VelviFenSearchMode.Auto
                        VelviFenSearchType.Web -> VelviFenSearchMode.Never
                        VelviFenSearchType.Document -> VelviFenSearchMode.Always
                    },
                    webSearch = when (currentInput.selectedSearchType) {
                        VelviFenSearchType.Auto -> VelviFenSearchMode.Auto
                        VelviFenSearchType.Web -> VelviFenSearchMode.Always
                        VelviFenSearchType.Document -> VelviFenSearchMode.Never
                    },
                    generationMode = currentInput.generationMode
                ).collect { event ->
                    when (event) {
                        is TeamAlfSendEvent.ReceivingMessage -> {
                            // Each event replaces receivingMessage with the latest snapshot of the
                            // reply; it joins the messages list only in onSendFinished.
                            mutableState.update { velviFenUiState ->
                                velviFenUiState.copy(
                                    velviFenChatId = event.message.velviFenChatId,
                                    receivingMessage = event.message
                                )
                            }
                        }

                        is TeamAlfSendEvent.ReceivedChat -> {
                            // A chat event carries the chat's name, which becomes the chat title.
                            mutableState.update { velviFenUiState ->
                                velviFenUiState.copy(
                                    velviFenChatId = event.chat.id,
                                    velviFenChatName = event.chat.name
                                )
                            }
                        }
                    }
                }
            } catch (throwable: CancellationException) {
                // CancellationException은 Job이 cancel될 때 발생하는 정상적인 예외이므로 rethrow
                throw throwable
            } catch (throwable: Throwable) {
                // Errors are caught inside the job, so the job still ends normally and
                // onSendFinished gets a null cause.
                val mappedError = ChannelError.newInstance(throwable)

                // UnknownError일 경우 cause를, ConnectionError일 경우 mappedError를 handleSendError에 전달하고
                // 그 외에는 기본 에러 처리
                when (mappedError) {
                    is UnknownError -> handleSendError(mappedError.cause)
                    is ConnectionError -> handleSendError(mappedError)
                    else -> handleError(mappedError)
                }
            }
        }
        // generationJob이 완료되면 (cancel, success, 에러) 자동 호출
        generationJob?.invokeOnCompletion { throwable ->
            onSendFinished(this, throwable) // 원본 cause 전달
        }
    }

    /**
     * A VelviFenSendError with a non-empty message shows that message in a popup; a null error,
     * another type or an empty message all give the generic failure effect.
     */
    private suspend fun handleSendError(error: Throwable?) {
        val event: VelviFenEffect = if (error is VelviFenSendError && error.message.isNotEmpty()) {
            // message가 있는 경우 popup으로 표시
            ShowToastMessageEffect(error.message)
        } else {
            // 그 외의 에러는 알 수 없는 이유의 전송 실패로 처리
            SendFailUnknownReasonEffect
        }

        // receivingMessage is cleared after the emit, so by the time onSendFinished runs no
        // partial reply is left to append.
        mutableEvents.emit(Event2(event))
        mutableState.update { it.copy(receivingMessage = null) }
    }

    /**
     * Runs from the job's completion handler, so throwable is non-null only for cancellation or
     * for a failure that escaped the catch blocks in send; only a normal end promotes the reply.
     */
    private fun onSendFinished(scope: VelviFenViewModel, throwable: Throwable?) {
        val receivingMessage = scope.mutableState.value.receivingMessage

        // 정상 종료된 경우 수신 중이던 메시지를 목록에 추가
        if (throwable == null && receivingMessage != null) {
            scope.mutableState.update { velviFenUiState ->
                velviFenUiState.copy(
                    messages = (velviFenUiState.messages + receivingMessage).toImmutableList(),
                    receivingMessage = null
                )
            }
        }

        // Recomputed even when nothing was appended, so the button leaves Stoppable; the job has
        // already completed, so sendability no longer counts it as in progress.
        scope.mutableState.update { velviFenUiState ->
            velviFenUiState.copy(
                input = velviFenUiState.input.copy(
                    sendState = scope.sendability()
                )
            )
        }
        // Clearing the job last means handleAction sends again instead of cancelling on the next
        // press.
        scope.generationJob = null
    }

    fun handleAction(type: VelviFenAction) {
        when (type) {
            VelviFenAction.GenerationMode -> showGenerationModeSelectBottomSheet()
            VelviFenAction.SearchOptions -> showSearchSettingBottomSheet()
            VelviFenAction.Send -> {
                // Pressing Send while a job exists means stop, never queue a second message.
                if (generationJob != null) {
                    // 전송 중이면 전송 취소
                    cancelSend()
                    return
                }
                send(mutableState.value.input, VelviFenSendType.Input)
            }
        }
    }

    /**
     * Stopping depends on whether a reply has started streaming.
     */
    private fun cancelSend() {
        val receivingMessage = uiState.value.receivingMessage
        // 수신 중인 메시지가 있으면 서버에 요청 중단을 알린다
        if (receivingMessage is VelviFenMessage2.ReceivingMessage.Content) {
            viewModelScope.launch {
                runCatching {
                    terminateMessageRequestUseCase.deleteMessage(
                        channelId = fetchCurrentChannelId(),
                        chatId = receivingMessage.velviFenChatId,
                        messageId = receivingMessage.messageId
                    )
                }
            }
            // The early return means the local job is not cancelled here.
            return
        }

        // 그 외에는 즉시 취소
        mutableState.update { it.copy(receivingMessage = null) }
        generationJob?.cancel()
    }

    /**
     * The job is cancelled and forgotten, so a later upload of the same id can start again.
     */
    private fun cancelUpload(attachment: LocalAttachment) {
        uploadJobs[attachment.id]?.cancel()
        uploadJobs.remove(attachment.id)
        // Progress is cleared only when it belongs to this attachment, so progress shown for a
        // different upload stays on screen.
        if (uiState.value.input.uploadingItem?.id == attachment.id) {
            updateInput { it.copy(uploadingItem = null) }
        }
    }

    /**
     * The attachment is removed by equality, so it must be the exact instance held in the input;
     * for a local file the upload is then stopped as well.
     */
    fun removeAttachment(attachment: Attachment) {
        updateInput { it.copy(attachment = (it.attachment - attachment).toImmutableList()) }
        if (attachment is LocalAttachment) {
            cancelUpload(attachment)
        }
    }

    /**
     * Text and send state are updated together, so an empty text with no attachments turns the
     * button to Empty right away.
     */
    fun updateText(text: String) {
        updateInput { it.copy(text = text, sendState = sendability(text)) }
    }

    /**
     * The push content is ignored; a notification is wanted only while the panel is hidden.
     */
    fun shouldShowPushNotification(velviFenPushMessage: VelviFenPushMessage): Boolean {
        return !uiState.value.isVisible
    }

    /**
     * Each state leads to a different effect; only a remote attachment in the Sendable state opens
     * a preview.
     */
    fun clickAttachment(attachment: Attachment) {
        viewModelScope.launch {
            when (attachment.state) {
                AttachmentState.Sendable -> {
                    if (attachment is RemoteAttachment) {
                        // 원격 첨부파일의 경우 => 미리보기로 이동
                        val state = fetchDataState()
                        mutableEvents.emit(Event2(
                            VelviFenEffect.ShowImageEffect(
                                channelId = state.channelId,
                                managerId = state.managerId,
                                file = attachment
                            )
                        ))
                    }
                }

                AttachmentState.Empty -> {
                    // 아무것도 하지 않는다.
                }

                AttachmentState.FileUploading -> {
                    // 클릭해도 아무 일도 일어나지 않는다.
                }

                // The failed attachment goes with the dialog effect, so the dialog can offer a
                // retry through uploadAttachment with retry true.
                AttachmentState.FileUploadError -> {
                    // 파일 업로드에 실패한 첨부파일의 경우 => 다이얼로그를 호출한다.
                    mutableEvents.emit(Event2(VelviFenEffect.ShowUploadFailedDialogEffect(attachment)))
                }
            }
        }
    }

    /**
     * Whatever the tool use is, this emits the same desktop-only dialog effect; the argument is not used.
     */
    fun clickMyToolUse(toolUse: VelviFenToolUse) {
        viewModelScope.launch {
            mutableEvents.emit(Event2(VelviFenEffect.ShowOnlyEnableDesktopDialogEffect))
        }
    }


    // 생성 모드 bottom sheet
    private fun showGenerationModeSelectBottomSheet() {
        viewModelScope.launch {
            mutableEvents.emit(Event2(VelviFenEffect.ShowGenerationModeSheetEffect))
        }
    }

    // 검색 설정 bottom sheet
    private fun showSearchSettingBottomSheet() {
        viewModelScope.launch {
            // 파일 첨부 + 검색 설정을 같이 하려는 경우의 차단
            if (uiState.value.input.attachment.isNotEmpty()) {
                mutableEvents.emit(Event2(DeclineFileAndSearchSettingBothEffect))
            } else {
                mutableEvents.emit(Event2(VelviFenEffect.ShowSearchSettingSheetEffect))
            }
        }
    }


    /**
     * The list is emptied first, so old prompts are never shown next to a new channel's or chat's
     * prompts while the fetch runs.
     */
    fun refreshSuggestedPrompts() {
        mutableState.update {
            it.copy(
                suggestedQuestions = persistentListOf()
            )
        }
        viewModelScope.launch {
            // A failed fetch gives an empty list instead of an error; cancellation is rethrown so
            // the coroutine still stops.
            val items = try {
                getVelviFenSuggestedPromptsUseCase.getSuggestedPrompts(fetchCurrentChannelId())
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                emptyList()
            }.toImmutableList()

            mutableState.update {
                it.copy(
                    suggestedQuestions = items
                )
            }
        }
    }

    /**
     * This flag decides whether push notifications are shown and is kept across channel resets and
     * new chats.
     */
    fun setPanelVisible(isVisible: Boolean) {
        mutableState.update { state ->
            state.copy(
                isVisible = isVisible
            )
        }
    }

    fun setGenerationMode(generationMode: GenerationMode) {
        updateInput { it.copy(generationMode = generationMode) }
    }

    fun setSearchType(searchType: VelviFenSearchType) {
        updateInput { it.copy(selectedSearchType = searchType) }
    }


    /**
     * Used both for the channel reset and for opening or starting a chat, so every running upload
     * and send is stopped first and cannot write into the new state.
     */
    fun initialize(chatId: String?, chatName: String?) {
        uploadJobs.forEach { (_, job) ->
            job.cancel()
        }
        uploadJobs.clear()

        // The job is cancelled and also cleared right away, so the send button does not stay in
        // stop mode while its completion handler has not run yet.
        generationJob?.cancel()
        generationJob = null
        mutableState.update { state ->
            state.copy(
                receivingMessage = null
            )
        }
        // A non-null chatId loads that chat's history; a null one starts an empty chat.
        if (chatId != null) {
            viewModelScope.launch {
                // The open-chat effect is emitted before the history is loaded; isInitializing
                // stays true until the messages arrive.
                mutableEvents.emit(Event2(VelviFenEffect.ReadChatEffect(fetchCurrentChannelId(), chatId)))
                mutableState.update { state ->
                    state.copy(
                        isInitializing = true
                    )
                }

                // Messages and tool results come back separately; tool results are later joined to
                // bot messages by id.
                val (messages, toolResults) = try {
                    getVelviFenMessagesUseCase.getMessages(fetchCurrentChannelId(), chatId)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    handleError(ChannelError.newInstance(throwable))
                    mutableState.update { it.copy(isInitializing = false) }
                    return@launch
                }
                mutableState.update { velviFenUiState ->
                    val parser = MarkdownParser(GFMFlavourDescriptor())
                    val toolResultsMap = toolResults.associateBy { it.id }
                    velviFenUiState.copy(
                        messages = messages.sortedBy { it.createdAt }.map { message ->
                            if (message.personType == PersonType.Bot) {
                                toBotMessage(message, parser, toolResultsMap)
                            } else {
                                // For user messages only text and tool uses that have a payload
                                // are kept; other content is dropped, and missing content or files
                                // become empty lists.
                                VelviFenMessage2.My(
                                    message.id,
                                    message.content?.mapNotNull { entry ->
                                        when (entry) {
                                            is VelviFenContentEntry.TextContent -> VelviFenMessage2.My.MessageContent.Text(entry.text)
                                            is VelviFenContentEntry.ToolUseContent ->
                                                entry.createPayload()?.let { VelviFenMessage2.My.MessageContent.ToolUse(it) }
                                            else -> null
                                        }
                                    }?.toImmutableList() ?: persistentListOf(),
                                    (message.files ?: emptyList()).toImmutableList()
                                )
                            }
                        }.toImmutableList(),
                        velviFenChatId = chatId,
                        velviFenChatName = chatName,
                        isInitializing = false
                    )
                }
            }
        } else {
            // A new chat keeps only isChannelIdOne and isVisible, and it is shown as ready at once
            // while suggested prompts load.
            mutableState.update { state ->
                VelviFenUIState.empty().copy(
                    isInitializing = false,
                    isChannelIdOne = state.isChannelIdOne,
                    isVisible = state.isVisible
                )
            }
            refreshSuggestedPrompts()
        }
    }

    /**
     * Builds the display form of a stored bot reply: text becomes parsed markdown, tool calls
     * become collapsed tool entries, and tool results are written into the tool entry before them.
     */
    private fun toBotMessage(
        message: VelviFenMessage,
        parser: MarkdownParser,
        toolResultsMap: Map<String, ToolResult>
    ): VelviFenMessage2.ReceivingMessage.Content {
        val entries = mutableListOf<VelviFenMessage2.ReceivingMessage.Content.Entry>()
        val content = message.content
        if (content != null) {
            // Remembers the latest tool call, because a result entry does not say which call it
            // belongs to.
            var lastTool: VelviFenMessage2.ReceivingMessage.Content.Entry.Tool? = null
            for (entry in content) {
                when (entry) {
                    is VelviFenContentEntry.TextContent -> {
                        // Both the parsed tree and the built blocks are stored, along with the raw
                        // text.
                        val node = entry.text.parseTree(parser)
                        entries.add(
                            VelviFenMessage2.ReceivingMessage.Content.Entry.Text(
                                entry.text,
                                node,
                                node.extractPairs(entry.text).toImmutableMap(),
                                false
                            )
                        )
                    }

                    is VelviFenContentEntry.ToolUseContent -> {
                        // 도구 이름은 "_"로 구분되며 두 번째 부분과 나머지 부분으로 나눈다
                        val nameParts = entry.name.split("_")
                        // The name is split on underscores; the second part is the server and the
                        // rest is joined back as the tool, so "a_docs_read_page" gives "docs" and
                        // "read_page", and a name with fewer parts leaves the missing values
                        // empty.
                        val serverName = if (nameParts.size >= 2) nameParts[1] else ""
                        val toolName = if (nameParts.size >= 3) nameParts.drop(2).joinToString("_") else ""
                        // The input is stored as its JSON text, or empty when it is JSON null; the
                        // result starts empty, not an error, and collapsed.
                        val tool = VelviFenMessage2.ReceivingMessage.Content.Entry.Tool(
                            serverName,
                            toolName,
                            if (entry.input !is JsonNull) entry.input.toString() else "",
                            "",
                            false
                        )
                        lastTool = tool
                        entries.add(tool)
                    }

                    is VelviFenContentEntry.ToolResultContent -> {
                        // 도구 결과는 가장 마지막 도구 항목에 반영한다
                        val tool = lastTool
                        // A result before any tool call, or one whose id has no matching tool
                        // result, is skipped.
                        if (tool != null) {
                            val toolResult = toolResultsMap[entry.toolResultId]
                            if (toolResult != null) {
                                // A JSON null result content is stored as an empty string.
                                val updated = tool.copy(
                                    result = if (toolResult.content !is JsonNull) toolResult.content.toString() else "",
                                    isError = toolResult.isError
                                )
                                // The last Tool in the list is always the one just added for
                                // lastTool, so the updated copy takes its place.
                                val index = entries.indexOfLast { it is VelviFenMessage2.ReceivingMessage.Content.Entry.Tool }
                                if (index != -1) {
                                    entries[index] = updated
                                }
                            }
                        }
                    }
                }
            }
        }

        // References without a type are dropped; the url is used both for the item and for its
        // source.
        val references = message.references?.mapNotNull { reference ->
            val title = reference.data.title
            val type = reference.type
            if (type == null) {
                null
            } else {
                val url = reference.data.url
                VelviFenReferenceItem(
                    title,
                    type,
                    url,
                    VelviFenReferenceItem.FaqArticleData(
                        reference.data.spaceId,
                        reference.data.faqId,
                        reference.data.articleId,
                        reference.data.revisionId,
                        reference.data.language,
                        reference.data.url
                    )
                )
            }
        }

        // A null reference list becomes an empty one, so the UI always receives a list.
        return VelviFenMessage2.ReceivingMessage.Content(
            message.chatId,
            message.id,
            entries.toImmutableList(),
            (references ?: emptyList()).toImmutableList()
        )
    }

    /**
     * Only the given message is touched, and only when the entry at toolEntryIndex is a Tool; any
     * other index or entry type is left as it was.
     */
    fun toggleToolEntry(messageId: String, toolEntryIndex: Int) {
        mutableState.update { state ->
            state.copy(
                messages = state.messages.map { streamItem ->
                    if (streamItem is VelviFenMessage2.ReceivingMessage.Content && streamItem.messageId == messageId) {
                        streamItem.copy(
                            entry = streamItem.entry.mapIndexed { index, entry ->
                                if (index == toolEntryIndex && entry is VelviFenMessage2.ReceivingMessage.Content.Entry.Tool) {
                                    entry.copy(expanded = !entry.expanded)
                                } else {
                                    entry
                                }
                            }.toImmutableList()
                        )
                    } else {
                        streamItem
                    }
                }.toImmutableList()
            )
        }
    }
}

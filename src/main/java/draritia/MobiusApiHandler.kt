/*
 * Acts as the composer's gateway to the backend for one chat. It holds the chat's identity and
 * passes drafts, attachments, macros, mentions, commands, emoji and AI writer requests to the
 * injected use cases, and it assembles outgoing messages. initialize must run first, because
 * almost every method reads the lateinit channel, manager, chat type and chat ids that it fills
 * from the SavedStateHandle. A non-null rootMessageId switches many calls to thread mode. Send
 * paths resolve the manager, decide whether to post as the channel, build a payload map and hand a
 * SendingMessageItem to sendChatMessageUseCase. Command and editor results go to
 * commandResultFlow, typing changes go to typingStateFlow, and upload progress comes from
 * uploadProcessFlow filtered by the current chat id.
 */
package draritia

import android.text.Spannable
import android.text.Spanned
import androidx.lifecycle.SavedStateHandle
import app.draritia.ClearDrariTiaHistoryUseCase
import app.draritia.PostDrariTiaMessageUseCase
import app.draritia.PostDrariTiaThreadMessageUseCase
import app.channel.GetChannelUseCase
import app.chat.input.MessageDraft as AttachmentPreviewState
import draritia.CommandInputState
import app.chat.input.MobiusParamChip.ParamType
import app.chat.input.ComposerTextState
import app.chat.input.ComposerToolbar
import app.chat.input.MessageContent
import app.chat.json.AnyMapConverter
import app.chat.json.ButtonListConverter
import app.chat.key.ChatKey
import app.chat.key.ChatReference
import app.chat.mapping.chatTypeKey
import app.chat.messages.LinkPreview
import app.chat.mobius.UpsertMobiusSnapshotUseCase
import app.chat2.ChatMessageRemoveUseCase
import app.chat2.SendTypingUseCase
import app.command.action.AppCommandSearcher
import app.command.action.FetchCommandChoicesUseCase
import app.command.action.GetAppsCommandsUseCase
import app.command.action.HandleCommandActionUseCase
import app.command.action.HandleCustomEditorUseCase
import app.command.action.HandleMediumTopicSelectorUseCase
import app.command.action.HandleWamActionUseCase
import app.command.action.WebActionCommandMapper
import app.composer.MessageDelivery
import app.composer.MacroItem
import app.composer.MentionTarget
import app.composer.MobiusTyping
import app.draft.CreateDraftMessageUseCase
import app.email.EmailSender
import app.email.EmailUserFinder
import app.emoji.EmojiSnapshotUseCase
import app.extensions.copyToArrayList
import app.feature.FeatureFlagChecker
import app.imagequality.ImageQualityReader
import app.imagequality.ImageQualityWriter
import app.ir.render.isEmpty
import app.chat.usecase.GetManagerOnlineItemFlowUseCase as ManagerOnlineItemFlowUseCase
import app.manager6.GetManagerDetailUseCase
import log.content.ChatMessageItem as ChatMessageItem2
import media.MediaItem
import app.mention.MentionSuggestionUseCase
import app.messages.EditMessageUseCase
import app.messages.GetWebPageUseCase
import operatorstatus.GetManagerOperatorStatusUseCase
import app.richtext2.TypedTagSpan
import app.spans.toIrNode
import usecase.GetChannelTeamsUseCase
import app.device3.ClientIdGenerator
import app.thread3.ThreadRequestUseCase
import repository.AttachmentUploadState
import app.util2.ChainedComparator
import app.util2.EmojiSearch
import app.util2.PayloadBuilder
import app.workflow.QueryWorkflowsByTriggerUseCase
import popup.usecase.GetBookmarkedMacrosUseCase
import popup.usecase.GetMacrosUseCase
import popup.usecase.GetTemplatesUseCase
import app.workflow.ReviseWorkflowUseCase
import xms.preview.GetXmsPreviewUseCase
import xms.preview.PreviewPreferenceReader
import xms.preview.PreviewPreferenceWriter
import xms.preview.XmsPreviewResult
import app.autocomplete.AutoCompleteArg
import chat.command.AppCommand
import chat.command.Action2 as AppCommandEvent
import chat.command.CommandActionResult
import chat.command.Failure
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.api.EmailPayload
import com.dordavel.channel.desk.android.model.api.Macro
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.FrequentlyUsedEmoji
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.util.mixpanel.WysiwygToolBarButtonClick
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.EmojiType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.AlfSuggestion
import io.channel.desk.android.domain.model.AllSuggestion
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Choice
import io.channel.desk.android.domain.model.DefaultSuggestion
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.EmojiMap
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.ManagerSuggestion
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.TeamSuggestion
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.Workflow
import io.channel.desk.android.domain.model.alias.Emoji as EmojiAlias
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.form.mapToCustomForm
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.toIr
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import io.channel.desk.android.domain.model.ir.visitor.plainText
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import io.channel.desk.android.domain.serialization.core.channelJson
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import log.content.SendingMessageItem
import log.content.PreviewMessageItem
import androidx.compose.ui.text.TextRange
import usecase.channel.GetPaidStateUseCase
import usecase.media.AttachmentRepositoryHolder
import usecase.media.CancelAttachmentUploadingUseCase
import usecase.media.ClearAttachmentInSnapshotUseCase
import usecase.media.GetMediaListUseCase
import usecase.media.HasAttachmentUseCase
import usecase.media.ObserveAttachmentsUseCase
import usecase.media.UploadAttachmentsUseCase

/**
 * The dependencies are injected and the per-chat state lives in the mutable fields below, so after
 * initialize one instance works for exactly one chat or thread.
 */
class MobiusApiHandler(
    private val getChannelUseCase: GetChannelUseCase,
    private val upsertMobiusSnapshotUseCase: UpsertMobiusSnapshotUseCase,
    private val getImageQualityUseCase: ImageQualityReader,
    private val getMediaItemsUseCase: GetMediaListUseCase,
    private val uploadLocalAttachmentUseCase: UploadAttachmentsUseCase,
    private val cancelAttachmentUploadingUseCase: CancelAttachmentUploadingUseCase,
    private val clearUploadingQueueUseCase: AttachmentRepositoryHolder,
    private val getUploadProcessUseCase: ObserveAttachmentsUseCase,
    private val clearAttachmentInSnapshotUseCase: ClearAttachmentInSnapshotUseCase,
    private val hasUploadingProcessUseCase: HasAttachmentUseCase,
    private val crawlWebPageUseCase: GetWebPageUseCase,
    private val getTemplatesUseCase: GetTemplatesUseCase,
    private val getTemplateSuggestionsUseCase: GetMacrosUseCase,
    private val getBookmarkedMacrosUseCase: GetBookmarkedMacrosUseCase,
    private val getValidTeamsUseCase: GetChannelTeamsUseCase,
    private val getManagerOnlineItemFlowUseCase: ManagerOnlineItemFlowUseCase,
    private val getEmojiSnapshotUseCase: EmojiSnapshotUseCase,
    private val queryWorkflowsByTriggerUseCase: QueryWorkflowsByTriggerUseCase,
    private val getMentionSuggestionUseCase: MentionSuggestionUseCase,
    private val getAppsCommandsUseCase: GetAppsCommandsUseCase,
    private val getPaidStateUseCase: GetPaidStateUseCase,
    private val callAutoCompleteUseCase: FetchCommandChoicesUseCase,
    private val createThreadRequestUseCase: ThreadRequestUseCase,
    private val sendChatMessageUseCase: ChatMessageRemoveUseCase,
    private val editMessageRequestUseCase: EditMessageUseCase,
    private val startWorkflowUseCase: ReviseWorkflowUseCase,
    private val queryAppCommandsUseCase: AppCommandSearcher,
    private val handleCommandActionUseCase: HandleCommandActionUseCase,
    private val handleWamActionUseCase: HandleWamActionUseCase,
    private val handleWebActionUseCase: WebActionCommandMapper,
    private val handleMediumTopicSelectorUseCase: HandleMediumTopicSelectorUseCase,
    private val handleCustomEditorUseCase: HandleCustomEditorUseCase,
    private val createDraftMessageUseCase: CreateDraftMessageUseCase,
    private val getCachedManagerUseCase: GetManagerDetailUseCase,
    private val sendTypingUseCase: SendTypingUseCase,
    private val updateImageQualityUseCase: ImageQualityWriter,
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val generateRequestIdUseCase: ClientIdGenerator,
    private val hasFeatureFlagUseCase: FeatureFlagChecker,
    private val postDrariTiaMessageUseCase: PostDrariTiaMessageUseCase,
    private val postDrariTiaThreadMessageUseCase: PostDrariTiaThreadMessageUseCase,
    private val clearDrariTiaHistoryUseCase: ClearDrariTiaHistoryUseCase,
    private val createEmailMessageUseCase: EmailSender,
    private val searchUserByEmailUseCase: EmailUserFinder,
    private val getXmsPreviewUseCase: GetXmsPreviewUseCase,
    private val hasConfirmedXmsSendUseCase: PreviewPreferenceReader,
    private val confirmXmsSendUseCase: PreviewPreferenceWriter,
) {
    // Set only by initialize. Reading any of these four before it runs throws
    // UninitializedPropertyAccessException, and that also applies to chatKey and to the filter
    // inside uploadProcessFlow.
    lateinit var channelId: String
    // Id of the acting manager. It is used to look up sender details and to mark the manager's own
    // entry in mention results.
    lateinit var managerId: String
    // Drives branching across the class. Only UserChat allows sending as the channel, forwards
    // isPrivate for mention lookups and gets per-chat macro suggestions.
    lateinit var chatType: ChatType
    lateinit var chatId: String

    // Non-null when the composer targets a thread. It then extends chatKey, triggers thread
    // creation before a send, routes AI writer calls to the thread use case and turns typing
    // updates into no-ops. Only initialize changes it.
    var rootMessageId: String? = null
        private set

    // Filled by the first getCommandByKeyword call and reused for every later search. An empty
    // fetched list is cached as well, because only null triggers a fetch.
    private var cachedCommands: List<AppCommand>? = null
    // Tells sendMessage whether the thread behind rootMessageId already exists. It changes only
    // through setCreated, so it stays false until a caller sets it.
    private var isCreated = false

    // The id of the thread that a send created, for the thread screen, which follows it.
    val createdThreadIdFlow = MutableStateFlow<String?>(null)

    // Public and mutable, and results from executeCommand, handleCustomEditor and
    // executeMediumTopicSelector all arrive here. With the default no-replay, no-buffer
    // configuration, emit waits until every current collector takes the event, and the event is
    // dropped when nobody collects.
    val commandResultFlow = MutableSharedFlow<AppCommandEvent>()

    // Kept private so that only updateTyping can emit. Collectors see it through the read-only
    // typingStateFlow.
    private val typingChannel = MutableSharedFlow<MobiusTyping>()
    val typingStateFlow: SharedFlow<MobiusTyping> = typingChannel.asSharedFlow()

    // Built at construction, but the filter reads chatId for every emitted process, so collection
    // must start after initialize. Only processes of the current chat id pass through.
    val uploadProcessFlow: Flow<AttachmentUploadState> =
        getUploadProcessUseCase.observeAttachments().filter { process -> process.chatId == chatId }

    // Thread chats also carry the root message id in their key.
    private val chatKey: ChatKey
        get() {
            // Copied to a local so the smart cast to non-null holds for the string template below.
            val rootMessageId = rootMessageId
            if (rootMessageId != null) {
                // Example of a thread key: channelId c1, chatId 42 and rootMessageId m9 give
                // c1-<type key>-42-m9. The text _Unknown is used in the middle when chatTypeKey
                // returns null.
                return ChatKey("$channelId-${chatTypeKey(chatType) ?: "_Unknown"}-$chatId-$rootMessageId")
            }
            // Without a root message, the key comes from ChatKey.of over the three ids.
            return ChatKey.of(channelId, chatType, chatId)
        }

    // Must run before any other call. The three required ids are read with !!, so a missing
    // channelId, managerId or chatId throws NullPointerException. rootMessageId may be absent,
    // which leaves the handler in non-thread mode.
    fun initialize(chatType: ChatType, savedStateHandle: SavedStateHandle) {
        channelId = savedStateHandle.get<String>("channelId")!!
        managerId = savedStateHandle.get<String>("managerId")!!
        this.chatType = chatType
        chatId = savedStateHandle.get<String>("chatId")!!
        rootMessageId = savedStateHandle.get<String>("rootMessageId")
    }

    // Records through the preference writer that sending has been confirmed. hasConfirmedXmsSend
    // reads the same preference back.
    fun confirmXmsSend() {
        confirmXmsSendUseCase.enable()
    }

    // Passes the fixed argument 200 to the media use case and returns its list unchanged.
    suspend fun getMediaItems(): List<MediaItem> {
        return getMediaItemsUseCase.getMedia(200)
    }

    fun getImageQuality(): ImageQuality {
        return getImageQualityUseCase.getImageQuality()
    }

    fun updateImageQuality(imageQuality: ImageQuality) {
        updateImageQualityUseCase.setImageQuality(imageQuality)
    }

    // Requests an XMS preview of the given blocks, scoped to this handler's channel and chat ids.
    suspend fun getXmsPreview(blocks: List<Block>): XmsPreviewResult {
        return getXmsPreviewUseCase(channelId, chatId, blocks)
    }

    fun hasConfirmedXmsSend(): Boolean {
        return hasConfirmedXmsSendUseCase.isEnabled()
    }

    // The only writer of isCreated. While it is false and a root message is set, each send through
    // the private sendMessage first requests thread creation.
    fun setCreated(isCreated: Boolean) {
        this.isCreated = isCreated
    }

    // Uploads are registered under this chat's ids plus rootMessageId, and their progress comes
    // back through uploadProcessFlow.
    suspend fun uploadLocalAttachments(attachments: List<LocalAttachment>) {
        uploadLocalAttachmentUseCase.uploadAttachments(channelId, chatType, chatId, rootMessageId, attachments)
    }

    // Cancelling an upload and hasUploadingProcess both key on chatId alone, without the channel
    // or the root message.
    suspend fun cancelAttachmentUploading(id: String) {
        cancelAttachmentUploadingUseCase.cancelUploading(chatId, id)
    }

    fun hasUploadingProcess(): Boolean {
        return hasUploadingProcessUseCase.hasAttachment(chatId)
    }

    // Clears the attachments held in the saved snapshot for this chat, or for this thread when
    // rootMessageId is set.
    suspend fun clearAttachmentInSnapshot() {
        clearAttachmentInSnapshotUseCase.clearAttachments(channelId, chatType, chatId, rootMessageId)
    }

    suspend fun getWebPage(url: String): WebPage? {
        return crawlWebPageUseCase.getWebPage(channelId, url)
    }

    // The save methods below store the composer draft as a snapshot keyed by channel, chat, chat
    // type and root message. There is one method per composer mode: custom, email, text and
    // command.
    suspend fun saveCustomSnapshot(content: String, files: List<Attachment>, customPayload: JsonElement) {
        upsertMobiusSnapshotUseCase.upsertCustomSnapshot(channelId, chatId, chatType, rootMessageId, content, files, customPayload)
    }

    suspend fun saveEmailSnapshot(
        text: Spannable,
        attachments: List<Attachment>,
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        subject: String,
        replyToMessageId: String?,
        hasHistory: Boolean,
    ) {
        upsertMobiusSnapshotUseCase.upsertEmailSnapshot(
            channelId, chatId, chatType, rootMessageId, text, attachments, to, cc, bcc, subject, replyToMessageId,
            hasHistory,
        )
    }

    suspend fun saveTextSnapshot(
        text: Spannable,
        isPrivate: Boolean,
        attachments: List<Attachment>,
        recommendedMacroIds: List<String>,
        usedMacroIds: List<String>,
        buttons: List<Button>,
        webPagePreviewState: MobiusWebPagePreviewState?,
        formInputs: List<CustomFormInput>,
        aiPrompt: String?,
        isDrariTiaUsed: Boolean,
        isDrariTiaMode: Boolean,
    ) {
        // Arguments are forwarded in the use case's order, which differs from this method's:
        // buttons and webPagePreviewState come before the macro id lists.
        upsertMobiusSnapshotUseCase.upsertTextSnapshot(
            channelId, chatId, chatType, rootMessageId, text, isPrivate, attachments, buttons, webPagePreviewState,
            recommendedMacroIds, usedMacroIds, formInputs, aiPrompt, isDrariTiaUsed, isDrariTiaMode,
        )
    }

    suspend fun saveCommandSnapshot(
        appId: String,
        commandId: String,
        isPrivate: Boolean,
        chipValues: Map<String, String>,
    ) {
        // Command mode stores only the privacy flag, the app and command ids, and the current chip
        // values, not any composed text.
        upsertMobiusSnapshotUseCase.upsertCommandSnapshot(
            channelId, chatId, chatType, rootMessageId, isPrivate, appId, commandId, chipValues,
        )
    }

    // Flattens a Macro into a MacroItem. Every field taken from the message is null when the macro
    // carries no message.
    private fun Macro.toMacroItem(): MacroItem {
        return MacroItem(
            id,
            name,
            message?.getContentText(),
            messagePayload,
            message?.blocks,
            message?.files?.filterNotNull(),
            message?.buttons,
            message?.form,
            message?.webPage,
        )
    }

    // Emits exactly one IdleState. A failed fetch becomes an empty list, so this flow never
    // reports an error. CancellationException is rethrown so that coroutine cancellation still
    // propagates.
    private fun getMacroFlow(keywords: List<String>): Flow<LoadState<List<MacroItem>>> = flow {
        val macros = try {
            getTemplatesUseCase.fetchTemplates(channelId, keywords)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        emit(IdleState(macros.map { it.toMacroItem() }))
    }

    // Follows the same single-emission, empty-on-failure pattern as getMacroFlow, but it fetches
    // suggestions for this specific chat instead of searching by keyword.
    private fun getMacroSuggestionFlow(): Flow<LoadState<List<MacroItem>>> = flow {
        val macros = try {
            getTemplateSuggestionsUseCase.fetchMacros(channelId, chatType, chatId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        emit(IdleState(macros.map { it.toMacroItem() }))
    }

    // Unlike the other two flows, it emits null instead of an empty IdleState when there are no
    // bookmarks, which empties that slot of the suggestion triple.
    private fun getBookmarkedMacroFlow(): Flow<LoadState<List<MacroItem>>?> = flow {
        val macros = try {
            getBookmarkedMacrosUseCase.fetchBookmarkedMacros(channelId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        val items = macros.map { it.toMacroItem() }
        if (items.isNotEmpty()) {
            emit(IdleState(items))
        } else {
            emit(null)
        }
    }

    // Returns three slots whose meaning depends on the case. Each fetching flow is prefixed with
    // LoadingState, and combine waits until every source has emitted once. The first value
    // therefore shows every fetching slot as loading, and later values replace each slot as its
    // fetch finishes.
    fun getSuggestionFlow(
        keywords: List<String>,
    ): Flow<Triple<LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?>> {
        // With keywords, only the search slot is filled, giving (null, null, search results).
        if (keywords.isNotEmpty()) {
            return combine(
                flowOf(null),
                flowOf(null),
                getMacroFlow(keywords).onStart { emit(LoadingState) },
                ::Triple,
            )
        }
        // Without keywords, the slot layout depends on the chat type.
        return when (chatType) {
            // Team chat types get (null, bookmarks, unfiltered macros). getMacroFlow is called
            // here with the empty keyword list.
            ChatType.Group, ChatType.DirectChat -> combine(
                flowOf(null),
                getBookmarkedMacroFlow().onStart { emit(LoadingState) },
                getMacroFlow(keywords).onStart { emit(LoadingState) },
                ::Triple,
            )
            // User chats get (suggestions for this chat, unfiltered macros, bookmarks), so
            // bookmarks sit in the third slot here instead of the second.
            ChatType.UserChat -> combine(
                getMacroSuggestionFlow().onStart { emit(LoadingState) },
                getMacroFlow(keywords).onStart { emit(LoadingState) },
                getBookmarkedMacroFlow().onStart { emit(LoadingState) },
            ) { first, second, third ->
                Triple(first, second, third)
            }
        }
    }

    // Runs a command typed in the composer and reports the outcome both as the return value and on
    // commandResultFlow. Any failure, including an Undefined action result, becomes a Failure
    // event with the Input action, so the method returns normally unless it is cancelled.
    suspend fun executeCommand(
        chatTitle: String,
        isPrivate: Boolean,
        state: CommandInputState,
        toolbarState: ComposerToolbar,
    ): AppCommandEvent {
        val result = try {
            // Each parameter's composer type maps one-to-one onto the definition type before its
            // raw value is wrapped into a typed value.
            val params = state.params.mapValues { (_, param) ->
                val type = when (param.paramType) {
                    ParamType.Int -> ParamDefinition.Type.Int
                    ParamType.Bool -> ParamDefinition.Type.Bool
                    ParamType.Float -> ParamDefinition.Type.Float
                    ParamType.String -> ParamDefinition.Type.String
                    ParamType.Unknown -> ParamDefinition.Type.Unknown
                }
                ParamDefinition.TypedValue.create(type, param.chipValue)
            }
            // Commands run with a Manual trigger. The returned result decides which handler
            // produces the final event.
            val actionResult = handleCommandActionUseCase.handle(
                channelId, managerId, chatType, chatId, state.appId, state.commandId, Trigger.Manual, params,
            )
            // Wam results need the chat title, thread root, toolbar primary option and privacy
            // flag. Web results only need mapping into an event.
            val event = when (actionResult) {
                is CommandActionResult.Wam -> handleWamActionUseCase.handleWamAction(
                    channelId,
                    managerId,
                    chatType,
                    chatId,
                    chatTitle,
                    rootMessageId,
                    toolbarState.primaryOption,
                    isPrivate,
                    actionResult.action,
                    AppCommandEvent.Cause.Input,
                )
                is CommandActionResult.Web ->
                    handleWebActionUseCase.createWebCommand(actionResult.action, AppCommandEvent.Cause.Input)
                // Thrown only to reach the catch below, which turns it into a Failure event
                // carrying this message.
                CommandActionResult.Undefined -> throw IllegalStateException("undefine command action result")
            }
            Result.success(event)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        val event: AppCommandEvent = if (error != null) {
            // A failure without a message is reported with an empty string.
            Failure(AppCommandEvent.Cause.Input, error.message ?: "")
        } else {
            result.getOrThrow()
        }
        // Emitted before returning, so the call suspends while collectors receive the event.
        commandResultFlow.emit(event)
        return event
    }

    // Fetches choices for the focused command chip. Every chip becomes an argument, and only the
    // one whose key equals focusedChipId is flagged. For example, chips a and b with focus on b
    // give (false, a, value) and (true, b, value). Failures produce an empty list.
    suspend fun getCommandAutoComplete(
        appId: String,
        commandId: String,
        focusedChipId: String,
        chipStates: Map<String, String>,
    ): ImmutableList<Choice> {
        val choices = try {
            callAutoCompleteUseCase.fetchChoices(
                channelId,
                chatType,
                chatId,
                appId,
                commandId,
                chipStates.map { (key, value) -> AutoCompleteArg(key == focusedChipId, key, value) },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        return choices.toImmutableList()
    }

    suspend fun getMentionByKeyword(query: String, isPrivate: Boolean?): ImmutableList<MentionTarget> {
        // isPrivate is forwarded only for UserChat, and every other chat type passes null.
        val suggestions = getMentionSuggestionUseCase(
            channelId,
            chatType,
            chatId,
            query,
            if (chatType == ChatType.UserChat) isPrivate else null,
        )
        // Suggestions are joined against the first current snapshot of online managers, indexed by
        // manager id. Teams are indexed by id the same way on the next line.
        val managerItems = getManagerOnlineItemFlowUseCase(channelId).first().associateBy { it.manager.id }
        val teams = getValidTeamsUseCase.getChannelTeams(channelId).first().associateBy { it.id }

        // A manager or team suggestion whose id is missing from the snapshots is dropped, as is
        // DefaultSuggestion, so the result can be shorter than the suggestion list.
        return suggestions.mapNotNull { suggestion ->
            when (suggestion) {
                is AllSuggestion -> MentionTarget.AllMention2
                is AlfSuggestion -> MentionTarget.AlfMention2
                is ManagerSuggestion -> managerItems[suggestion.id]?.let { item ->
                    val manager = item.manager
                    // Any non-null online value counts as online.
                    val online = item.online
                    // Email falls back to an empty string. The final flag is true only when the
                    // suggested manager is the one using this composer.
                    MentionTarget.Manager(
                        manager.id,
                        manager.avatarUrl,
                        manager.getName(),
                        manager.defaultName,
                        manager.email ?: "",
                        manager.statusEmoji,
                        online != null,
                        manager.doNotDisturb,
                        suggestion.joined,
                        managerId == manager.id,
                    )
                }
                is TeamSuggestion -> teams[suggestion.id]?.let { team ->
                    MentionTarget.Team(team.id, team.name, team.icon, team.managerIds?.size ?: 0)
                }
                DefaultSuggestion -> null
            }
        }.toImmutableList()
    }

    suspend fun getWorkflowByKeyword(keyword: String): ImmutableList<Workflow> {
        return queryWorkflowsByTriggerUseCase.queryWorkflowsByTrigger(channelId, chatId, keyword).toImmutableList()
    }

    // The first call fetches Desk-scope app commands for the channel and stores them. Every later
    // call searches the stored list without fetching again.
    suspend fun getCommandByKeyword(keyword: String): ImmutableList<AppCommand> {
        var commands = cachedCommands
        if (commands == null) {
            commands = getAppsCommandsUseCase(channelId, AppScope.Desk)
            cachedCommands = commands
        }
        return queryAppCommandsUseCase.searchCommands(keyword, commands)
    }

    // An empty keyword returns every known emoji in a fixed order. Any other keyword runs a search
    // that also receives the frequently used emoji.
    suspend fun getEmojiByKeyword(keyword: String): ImmutableList<EmojiEntity> {
        if (keyword.isEmpty()) {
            // Sorting uses the category order from EmojiType first. The emoji's index is compared
            // only when two categories tie.
            val emojis = EmojiMap.emojiMap.values.sortedWith { first, second ->
                ChainedComparator.of(first, second)
                    .addComparator { a, b ->
                        EmojiType.fromCategoryKey(a.categoryKey).compareTo(EmojiType.fromCategoryKey(b.categoryKey))
                    }
                    .addComparator { a, b -> a.index.compareTo(b.index) }
                    .compare()
            }
            return emojis.toImmutableList()
        }
        val snapshots = getEmojiSnapshotUseCase()
        // Only the 30 most used snapshot entries are kept, highest count first. Entries that
        // FrequentlyUsedEmoji cannot build are dropped.
        val frequentlyUsed = snapshots.sortedByDescending { it.useCount }
            .take(30)
            .mapNotNull { FrequentlyUsedEmoji.newInstance(it) }
        val emojis = EmojiSearch.searchEmojis(frequentlyUsed, EmojiMap.emojiMap.values.toList(), keyword)
        return emojis.toImmutableList()
    }

    // Uses the ids passed in, not the handler's own fields. The outcome goes only to
    // commandResultFlow. Errors are normalised through ChannelError and reported as a Failure with
    // the InboxMessaging action.
    suspend fun handleCustomEditor(
        channelId: String,
        managerId: String,
        appId: String,
        userChatId: String,
        customPayload: JsonElement,
    ) {
        val result = try {
            Result.success(handleCustomEditorUseCase(channelId, managerId, appId, userChatId, customPayload))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            commandResultFlow.emit(result.getOrThrow())
        } else {
            val channelError = ChannelError.newInstance(error)
            commandResultFlow.emit(Failure(AppCommandEvent.Cause.InboxMessaging, channelError.message))
        }
    }

    // Follows the same pattern as handleCustomEditor, with explicit ids and the InboxMessaging
    // failure action, but for the medium topic selector.
    suspend fun executeMediumTopicSelector(channelId: String, managerId: String, appId: String, userId: String) {
        val result = try {
            Result.success(handleMediumTopicSelectorUseCase(channelId, managerId, appId, userId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            commandResultFlow.emit(result.getOrThrow())
        } else {
            val channelError = ChannelError.newInstance(error)
            commandResultFlow.emit(Failure(AppCommandEvent.Cause.InboxMessaging, channelError.message))
        }
    }

    // Builds a preview of the macro as a message from the current manager, stamped with the
    // current time. It returns the preview together with the macro, range and sendable flag
    // unchanged. If the manager is not cached, the person id is empty and the name, avatar and
    // status emoji are null.
    suspend fun handleMacro(macro: MacroItem, range: TextRange, sendable: Boolean): MessageDelivery.Macro {
        val manager = getCachedManagerUseCase(managerId)
        val createdAt = System.currentTimeMillis()
        val irNode = macro.blocks?.toIr()
        val buttons = macro.buttons
        // Null entries in the macro's file list are removed.
        val files = macro.files?.filterNotNull()
        val personId = manager?.id ?: ""
        val avatarUrl = manager?.avatarUrl
        val name = manager?.getName()
        val statusEmoji = manager?.statusEmoji?.let { EmojiAlias(it) }
        val form = macro.form
        val webPageData = LinkPreview.fromWebPage(macro.webPage)
        val preview = PreviewMessageItem(
            personType = PersonType.Manager,
            personId = personId,
            createdAt = createdAt,
            irNode = irNode,
            buttons = buttons,
            files = files,
            avatarUrl = avatarUrl,
            name = name,
            statusEmoji = statusEmoji,
            form = form,
            webPageData = webPageData,
        )
        return MessageDelivery.Macro(macro, preview, range, sendable)
    }

    fun logToolbarButtonClick(buttonType: String) {
        // Analytics group every chat type other than UserChat under TeamChat.
        val chatTypeName = if (chatType == ChatType.UserChat) "UserChat" else "TeamChat"
        logMixpanel(WysiwygToolBarButtonClick(buttonType, chatTypeName))
    }

    // Edits never mark the payload private and never include a form or custom payload. The same
    // irNode, files and buttons go both into the request body and to the use case, which receives
    // chatKey including any thread root.
    fun editMessage(
        messageId: String,
        irNode: IrNode?,
        files: List<RemoteAttachment>,
        buttons: List<Button>,
        webPage: WebPage?,
    ) {
        val payload = buildPayload(false, irNode, files, buttons, null, webPage, null)
        val body = PayloadBuilder.create().merge(payload).build()
        editMessageRequestUseCase.editMessage(chatKey.value, channelId, chatType, chatId, messageId, body, irNode, files, buttons)
    }

    fun editMessageWithInput(
        messageId: String,
        textState: ComposerTextState,
        attachmentPreviewState: AttachmentPreviewState,
    ) {
        // Trimmed text is converted to an IR tree, and an empty tree becomes null, so an edit can
        // clear the text while keeping attachments.
        var irNode: IrNode? = (textState.text.trim() as Spanned).toIrNode()
        if (irNode!!.isEmpty) {
            irNode = null
        }
        // Only remote attachments are kept, so local files are not part of the edit.
        val files = attachmentPreviewState.attachments.filterIsInstance<RemoteAttachment>()
        val webPagePreviewState = attachmentPreviewState.previewState
        // A link preview counts only when its state is Idle. Any other preview state sends no web
        // page.
        val webPage = if (webPagePreviewState is MobiusWebPagePreviewState.Idle) webPagePreviewState.webPage else null
        val payload = buildPayload(false, irNode, files, attachmentPreviewState.buttons, null, webPage, null)
        val body = PayloadBuilder.create().merge(payload).build()
        editMessageRequestUseCase.editMessage(
            chatKey.value, channelId, chatType, chatId, messageId, body, irNode, files, attachmentPreviewState.buttons,
        )
    }

    suspend fun searchUserByEmail(query: String): User? {
        return searchUserByEmailUseCase.findUserByEmail(channelId, chatId, query)
    }

    // Sends a message built elsewhere, always as public. Sending as the channel requires a
    // UserChat plus either the manager's own displayAsChannel setting or the caller's flag. In
    // that case the sender's name and avatar come from the channel, and otherwise from the
    // manager.
    suspend fun sendAlfMessage(displayAsChannel: Boolean, chatMessageItem: ChatMessageItem2) {
        val isPrivate = false
        val manager = getCachedManagerUseCase(managerId)
        val sendAsChannel = chatType == ChatType.UserChat && !isPrivate &&
            (manager?.displayAsChannel == true || displayAsChannel)
        val sender = when (sendAsChannel) {
            true -> getChannelUseCase(channelId)
            false -> manager
        }
        // Operator status is fetched only when the manager is known.
        val operatorStatus = if (manager == null) null else getManagerOperatorStatusUseCase(managerId)

        val files = chatMessageItem.files ?: emptyList()
        val form = chatMessageItem.form
        val requestId = generateRequestIdUseCase.generateClientId()
        // This reference's chatKey comes from ChatKey.of over the three ids, and rootMessageId is
        // carried separately as messageId.
        val chatReference = object : ChatReference {
            override val managerId: String = this@MobiusApiHandler.managerId
            override val messageId: String? = this@MobiusApiHandler.rootMessageId
            override val channelId: String = this@MobiusApiHandler.channelId
            override val chatType: ChatType = this@MobiusApiHandler.chatType
            override val chatId: String = this@MobiusApiHandler.chatId
            override val chatKey: ChatKey = ChatKey.of(channelId, chatType, chatId)
        }
        val currentRootMessageId = rootMessageId
        val createdAt = System.currentTimeMillis()
        val irNode = chatMessageItem.irNode
        val buttons = chatMessageItem.buttons
        val senderName = sender?.getName()
        val senderAvatarUrl = sender?.avatarUrl
        val managerName = manager?.getName()
        // The manager's name is attached only when sending as the channel.
        val channelManagerName = if (sendAsChannel) managerName else null
        val mentionedManagerIdAndNames = emptyMap<String, String>()
        // The payload carries blocks, files, buttons and form, but no web page or custom payload.
        val payload = buildPayload(
            false,
            chatMessageItem.irNode,
            files,
            chatMessageItem.buttons ?: emptyList(),
            form,
            null,
            null,
        )
        val paidState = getPaidStateUseCase(channelId)

        val statusEmoji = manager?.statusEmoji?.let { EmojiAlias(it) }
        // Arguments follow the constructor's positional order, with WritingType.Standard and empty
        // macro id lists.
        sendChatMessageUseCase.removeChatMessage(
            SendingMessageItem(
                requestId,
                chatReference,
                currentRootMessageId,
                createdAt,
                isPrivate,
                false,
                irNode,
                buttons,
                files,
                null,
                form,
                senderAvatarUrl,
                senderName,
                channelManagerName,
                sendAsChannel,
                statusEmoji,
                paidState,
                false,
                manager?.operator,
                operatorStatus,
                WritingType.Standard,
                payload,
                emptyList(),
                emptyList(),
                mentionedManagerIdAndNames,
            )
        )
    }

    // Sends composer content in custom mode. It never checks privacy: the item is built with
    // isPrivate false and WritingType.Custom. The custom payload is stored in the payload map
    // under customPayload.
    suspend fun sendCustomPayload(displayAsChannel: Boolean, customInputState: MessageContent) {
        val manager = getCachedManagerUseCase(managerId)
        val sendAsChannel = chatType == ChatType.UserChat && (manager?.displayAsChannel == true || displayAsChannel)
        val sender = when (sendAsChannel) {
            true -> getChannelUseCase(channelId)
            false -> manager
        }
        val operatorStatus = if (manager == null) null else getManagerOperatorStatusUseCase(managerId)

        val irNode = customInputState.text?.toIr()
        val requestId = generateRequestIdUseCase.generateClientId()
        // Unlike sendAlfMessage, this reference's chatKey includes the thread root, matching the
        // chatKey property.
        val chatReference = object : ChatReference {
            override val managerId: String = this@MobiusApiHandler.managerId
            override val messageId: String? = this@MobiusApiHandler.rootMessageId
            override val channelId: String = this@MobiusApiHandler.channelId
            override val chatType: ChatType = this@MobiusApiHandler.chatType
            override val chatId: String = this@MobiusApiHandler.chatId
            override val chatKey: ChatKey = this@MobiusApiHandler.rootMessageId.let { rootMessageId ->
                if (rootMessageId != null) {
                    ChatKey("$channelId-${chatTypeKey(chatType) ?: "_Unknown"}-$chatId-$rootMessageId")
                } else {
                    ChatKey.of(channelId, chatType, chatId)
                }
            }
        }
        val currentRootMessageId = rootMessageId
        val createdAt = System.currentTimeMillis()
        val files = customInputState.attachments
        val senderName = sender?.getName()
        val senderAvatarUrl = sender?.avatarUrl
        val managerName = manager?.getName()
        val channelManagerName = if (sendAsChannel) managerName else null
        val mentionedManagerIdAndNames = emptyMap<String, String>()
        val payload = buildPayload(
            false,
            irNode,
            customInputState.attachments ?: emptyList(),
            emptyList(),
            null,
            null,
            customInputState.payload,
        )
        val paidState = getPaidStateUseCase(channelId)

        val statusEmoji = manager?.statusEmoji?.let { EmojiAlias(it) }
        sendChatMessageUseCase.removeChatMessage(
            SendingMessageItem(
                requestId,
                chatReference,
                currentRootMessageId,
                createdAt,
                false,
                false,
                irNode,
                null,
                files,
                null,
                null,
                senderAvatarUrl,
                senderName,
                channelManagerName,
                sendAsChannel,
                statusEmoji,
                paidState,
                false,
                manager?.operator,
                operatorStatus,
                WritingType.Custom,
                payload,
                null,
                null,
                mentionedManagerIdAndNames,
            )
        )
    }

    // Creates an email message from the composer. Trimmed text becomes IR blocks, an empty body
    // sends an empty block list, and only remote attachments are included.
    suspend fun createEmailMessage(
        textState: ComposerTextState,
        attachmentPreviewState: AttachmentPreviewState,
        emailPayload: EmailPayload,
    ): Message {
        var irNode: IrNode? = (textState.text.trim() as Spanned).toIrNode()
        if (irNode!!.isEmpty) {
            irNode = null
        }
        val blocks = irNode?.getBlocks() ?: emptyList()
        val files = attachmentPreviewState.attachments.filterIsInstance<RemoteAttachment>()
        return createEmailMessageUseCase.sendEmail(channelId, chatId, blocks, files, emailPayload)
    }

    // Sends a macro as a message. The payload is the macro's own stored payload, not one produced
    // by buildPayload, with an options entry added for private sends. The macro's id is recorded
    // as used, and the given recommended ids pass through.
    suspend fun sendMacro(
        isPrivate: Boolean,
        displayAsChannel: Boolean,
        toolbarState: ComposerToolbar,
        macroItem: MacroItem,
        recommendedMacroIds: ImmutableList<String>,
    ) {
        val manager = getCachedManagerUseCase(managerId)
        val sendAsChannel = chatType == ChatType.UserChat && !isPrivate &&
            (manager?.displayAsChannel == true || displayAsChannel)
        val sender = when (sendAsChannel) {
            true -> getChannelUseCase(channelId)
            false -> manager
        }
        val operatorStatus = if (manager == null) null else getManagerOperatorStatusUseCase(managerId)

        // Null file entries are removed, and a missing list becomes empty.
        val files = macroItem.files?.filterNotNull() ?: emptyList()
        val requestId = generateRequestIdUseCase.generateClientId()
        val chatReference = object : ChatReference {
            override val managerId: String = this@MobiusApiHandler.managerId
            override val messageId: String? = this@MobiusApiHandler.rootMessageId
            override val channelId: String = this@MobiusApiHandler.channelId
            override val chatType: ChatType = this@MobiusApiHandler.chatType
            override val chatId: String = this@MobiusApiHandler.chatId
            override val chatKey: ChatKey = ChatKey.of(channelId, chatType, chatId)
        }
        val currentRootMessageId = rootMessageId
        val createdAt = System.currentTimeMillis()
        val primaryOption = toolbarState.primaryOption
        val irNode = macroItem.blocks?.toIr()
        val buttons = macroItem.buttons
        val webPageData = LinkPreview.fromWebPage(macroItem.webPage)
        val form = macroItem.form
        val senderName = sender?.getName()
        val senderAvatarUrl = sender?.avatarUrl
        var managerName = manager?.getName()
        // The manager name is kept only when sending as the channel.
        if (!sendAsChannel) {
            managerName = null
        }
        val mentionedManagerIdAndNames = emptyMap<String, String>()
        // A missing macro payload starts from AnyMap.Empty. A private macro with no payload
        // therefore sends just the options entry.
        var payload = macroItem.messagePayload ?: AnyMap.Empty
        if (isPrivate) {
            payload = payload.plus("options", listOf("private"))
        }
        val paidState = getPaidStateUseCase(channelId)

        val statusEmoji = manager?.statusEmoji?.let { EmojiAlias(it) }
        val usedMacroIds = listOf(macroItem.id)
        sendChatMessageUseCase.removeChatMessage(
            SendingMessageItem(
                requestId,
                chatReference,
                currentRootMessageId,
                createdAt,
                isPrivate,
                primaryOption,
                irNode,
                buttons,
                files,
                webPageData,
                form,
                senderAvatarUrl,
                senderName,
                managerName,
                sendAsChannel,
                statusEmoji,
                paidState,
                false,
                manager?.operator,
                operatorStatus,
                WritingType.Standard,
                payload,
                recommendedMacroIds,
                usedMacroIds,
                mentionedManagerIdAndNames,
            )
        )
    }

    // Email counterpart of sendMacro: the macro's stored blocks and non-null files are sent as
    // they are.
    suspend fun createMacroEmailMessage(macroItem: MacroItem, emailPayload: EmailPayload): Message {
        val blocks = macroItem.blocks ?: emptyList()
        val files = macroItem.files?.filterNotNull() ?: emptyList()
        return createEmailMessageUseCase.sendEmail(channelId, chatId, blocks, files, emailPayload)
    }

    // Any exception from the clear call is caught and dropped, so callers never see a failure.
    suspend fun clearDrariTiaHistory() {
        runCatching {
            clearDrariTiaHistoryUseCase(channelId, chatType, chatId, rootMessageId)
        }
    }

    // Wraps plain text into IR and passes it to the private sendMessage with default buttons,
    // files and payload, so the payload is built there.
    suspend fun sendPlainTextMessage(
        isPrivate: Boolean,
        displayAsChannel: Boolean,
        plainText: String,
        toolbarState: ComposerToolbar,
    ) {
        sendMessage(isPrivate, displayAsChannel, toolbarState, plainText.toIr())
    }

    // Sends the composer content. Manager mention spans become an id-to-name map. The trimmed text
    // is converted to IR for the payload, with empty text dropped. Only remote attachments and an
    // Idle link preview are included. The built payload and the command id lists go to the private
    // sendMessage.
    suspend fun sendMessage(
        isPrivate: Boolean,
        displayAsChannel: Boolean,
        textState: ComposerTextState,
        attachmentPreviewState: AttachmentPreviewState,
        toolbarState: ComposerToolbar,
    ) {
        val spans = textState.text.getSpans(0, textState.text.length, TypedTagSpan::class.java)
        // Only manager tags that have an id count. For a span with id m1 and text @Support, the
        // map gets m1 to Support.
        val managerSpans = spans.filter { span -> span.value != null && span.type == TypedTagSpan.MemberRole.Manager }
        // Mention text starts with '@', which is dropped from the stored name.
        val mentionedManagerIdAndNames = managerSpans.associate { span -> span.value!! to span.name.drop(1) }
        val files = attachmentPreviewState.attachments.filterIsInstance<RemoteAttachment>()
        val form = attachmentPreviewState.formInputs.mapToCustomForm()
        val node = (textState.text.trim() as Spanned).toIrNode()
        val irNode = if (!node.isEmpty) node else null
        val webPagePreviewState = attachmentPreviewState.previewState
        val webPage = if (webPagePreviewState is MobiusWebPagePreviewState.Idle) webPagePreviewState.webPage else null
        // The IR passed for display is converted from the untrimmed text, while the payload uses
        // the trimmed irNode, which may be null.
        sendMessage(
            isPrivate,
            displayAsChannel,
            toolbarState,
            textState.text.toIrNode(),
            attachmentPreviewState.buttons,
            files,
            LinkPreview.fromWebPage(webPage),
            form,
            mentionedManagerIdAndNames,
            buildPayload(isPrivate, irNode, files, attachmentPreviewState.buttons, form, webPage, null),
            textState.usedMacroIds,
            textState.recommendedMacroIds,
        )
    }

    // Shared send path. It works out the sender and channel display, creates the thread if needed,
    // builds a payload when none was supplied and passes a SendingMessageItem to
    // sendChatMessageUseCase.
    private suspend fun sendMessage(
        isPrivate: Boolean,
        displayAsChannel: Boolean,
        toolbarState: ComposerToolbar,
        irNode: IrNode?,
        linkButtons: List<Button> = emptyList(),
        files: List<RemoteAttachment> = emptyList(),
        webPageData: LinkPreview? = null,
        form: Form? = null,
        mentionedManagerIdAndNames: Map<String, String> = emptyMap(),
        payload: AnyMap? = null,
        usedCommandIds: ImmutableList<String>? = null,
        recommendedCommandIds: ImmutableList<String>? = null,
    ) {
        val manager = getCachedManagerUseCase(managerId)
        val sendAsChannel = chatType == ChatType.UserChat && !isPrivate &&
            (manager?.displayAsChannel == true || displayAsChannel)
        val sender = when (sendAsChannel) {
            true -> getChannelUseCase(channelId)
            false -> manager
        }
        val operatorStatus = if (manager == null) null else getManagerOperatorStatusUseCase(managerId)

        // A thread that does not exist yet is created before its first reply.
        if (rootMessageId != null && !isCreated) {
            createdThreadIdFlow.value = createThreadRequestUseCase.createChannelThread(channelId, chatType, chatId, rootMessageId!!).message.thread?.id
        }

        // The thread request above has finished by this point, so the item for a thread's first
        // reply is built only after the thread exists.
        val requestId = generateRequestIdUseCase.generateClientId()
        val chatReference = object : ChatReference {
            override val managerId: String = this@MobiusApiHandler.managerId
            override val messageId: String? = this@MobiusApiHandler.rootMessageId
            override val channelId: String = this@MobiusApiHandler.channelId
            override val chatType: ChatType = this@MobiusApiHandler.chatType
            override val chatId: String = this@MobiusApiHandler.chatId
            // This key includes the thread root, like the chatKey property.
            override val chatKey: ChatKey = this@MobiusApiHandler.rootMessageId.let { rootMessageId ->
                if (rootMessageId != null) {
                    ChatKey("$channelId-${chatTypeKey(chatType) ?: "_Unknown"}-$chatId-$rootMessageId")
                } else {
                    ChatKey.of(channelId, chatType, chatId)
                }
            }
        }
        val currentRootMessageId = rootMessageId
        val createdAt = System.currentTimeMillis()
        val primaryOption = toolbarState.primaryOption
        val senderName = sender?.getName()
        val senderAvatarUrl = sender?.avatarUrl
        var managerName = manager?.getName()
        if (!sendAsChannel) {
            managerName = null
        }
        // A payload supplied by the caller wins. Callers that pass none get one built here, with
        // no web page and no custom payload.
        val messagePayload = payload ?: buildPayload(isPrivate, irNode, files, linkButtons, form, null, null)
        val paidState = getPaidStateUseCase(channelId)

        val statusEmoji = manager?.statusEmoji?.let { EmojiAlias(it) }
        sendChatMessageUseCase.removeChatMessage(
            SendingMessageItem(
                requestId,
                chatReference,
                currentRootMessageId,
                createdAt,
                isPrivate,
                primaryOption,
                irNode,
                linkButtons,
                files,
                webPageData,
                form,
                senderAvatarUrl,
                senderName,
                managerName,
                sendAsChannel,
                statusEmoji,
                paidState,
                false,
                manager?.operator,
                operatorStatus,
                WritingType.Standard,
                messagePayload,
                recommendedCommandIds,
                usedCommandIds,
                mentionedManagerIdAndNames,
            )
        )
    }

    // Saves the composer content as a draft. The payload is built as non-private from the trimmed
    // text, remote files, buttons, form and any Idle link preview. An empty payload map is sent as
    // null, and the toolbar's primary and secondary options go along with it.
    suspend fun createDraftMessage(
        textState: ComposerTextState,
        attachmentPreviewState: AttachmentPreviewState,
        toolbarState: ComposerToolbar,
    ): CreateDraftMessageResponse {
        val files = attachmentPreviewState.attachments.filterIsInstance<RemoteAttachment>()
        val form = attachmentPreviewState.formInputs.mapToCustomForm()
        val node = (textState.text.trim() as Spanned).toIrNode()
        val irNode = if (!node.isEmpty) node else null
        val webPagePreviewState = attachmentPreviewState.previewState
        val webPage = if (webPagePreviewState is MobiusWebPagePreviewState.Idle) webPagePreviewState.webPage else null
        val payload = buildPayload(false, irNode, files, attachmentPreviewState.buttons, form, webPage, null)
        return createDraftMessageUseCase(
            channelId,
            chatId,
            chatType,
            managerId,
            PersonType.Manager,
            if (payload.size == 0) null else payload,
            rootMessageId,
            toolbarState.primaryOption,
            toolbarState.secondaryOption,
        )
    }

    // Asks the AI writer to work on the composer content with the given instruction. In thread
    // mode the thread use case is called and isPrivateMessage is not forwarded. Otherwise the chat
    // use case receives it as its last argument.
    suspend fun generateDrariTiaResponse(
        isPrivateMessage: Boolean?,
        instruction: String,
        textState: ComposerTextState,
        attachmentPreviewState: AttachmentPreviewState,
    ): DrariTiaResponse {
        var irNode: IrNode? = (textState.text.trim() as Spanned).toIrNode()
        if (irNode!!.isEmpty) {
            irNode = null
        }
        // Blocks stay null when the text is empty, whereas createEmailMessage sends an empty list
        // instead.
        val blocks = irNode?.getBlocks()
        val buttons = attachmentPreviewState.buttons
        val files = attachmentPreviewState.attachments.filterIsInstance<RemoteAttachment>()
        val form = attachmentPreviewState.formInputs.mapToCustomForm()
        val rootMessageId = rootMessageId
        if (rootMessageId != null) {
            return postDrariTiaThreadMessageUseCase(
                channelId, chatType, chatId, rootMessageId, instruction, false, blocks, buttons, files, form,
            )
        }
        return postDrariTiaMessageUseCase(
            channelId, chatType, chatId, instruction, false, blocks, buttons, files, form, isPrivateMessage,
        )
    }

    // Starts the workflow's current revision in this chat.
    suspend fun startWorkflow(workflow: Workflow) {
        startWorkflowUseCase.reviseWorkflow(channelId, chatId, workflow.id, workflow.revisionId)
    }

    // In thread mode nothing happens, so neither the local typing flow nor the typing use case is
    // reached. Otherwise the local flow is updated first, then the typing state is sent.
    suspend fun updateTyping(isPrivate: Boolean, isTyping: Boolean) {
        if (rootMessageId != null) return
        typingChannel.emit(MobiusTyping(isTyping, isPrivate))
        sendTypingUseCase(channelId, managerId, chatType, chatId, isTyping, isPrivate)
    }

    // Assembles the request payload map. Keys appear in insertion order and only when their input
    // is present: blocks, files, buttons, form, webPage, customPayload, then options. For example,
    // a private text-only message gives blocks plus options set to a list holding private.
    private fun buildPayload(
        isPrivate: Boolean,
        ir: IrNode?,
        files: List<RemoteAttachment>,
        buttons: List<Button>,
        form: Form?,
        webPage: WebPage?,
        customPayload: Any?,
    ): AnyMap {
        // Recursively turns a block and its children into plain maps with type, value and nested
        // blocks. Null children stay as null entries.
        fun toBlockMap(block: Block?): Map<String, Any?>? {
            if (block == null) return null
            return mapOf(
                "type" to block.type,
                "value" to block.value,
                "blocks" to block.blocks?.map { toBlockMap(it) },
            )
        }

        val map = LinkedHashMap<String, Any?>()
        // If extracting or mapping the blocks throws, the error is recorded to Crashlytics and
        // blocks fall back to plain text, with a null value when there is no IR.
        runCatching {
            val blocks = ir?.getBlocks()
            if (blocks != null) {
                map["blocks"] = blocks.map { toBlockMap(it) }
            }
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
            // Fall back to a single plain-text block.
            map["blocks"] = listOf(mapOf("type" to "text", "value" to ir?.plainText('-')))
        }
        if (files.isNotEmpty()) {
            // Only files with an origin payload are included, and the others are skipped.
            map["files"] = files.mapNotNull { it.originPayload?.map }.copyToArrayList()
        }
        if (buttons.isNotEmpty()) {
            // Buttons are converted to JSON and decoded back into maps. If decoding fails, the
            // buttons key is still set, with a null value.
            val buttonsJson = ButtonListConverter().toJson(buttons)
            if (buttonsJson != null) {
                val decoded = runCatching { channelJson.decodeFromString<List<AnyMap>>(buttonsJson) }.getOrNull()
                map["buttons"] = decoded?.map { it.map }
            }
        }
        if (form != null) {
            val converter = AnyMapConverter()
            // If encoding the form fails, a null JSON string is handed to the converter. The web
            // page below is handled the same way.
            val formJson = runCatching { channelJson.encodeToString(form) }.getOrNull()
            map["form"] = converter.decodeAnyMap(formJson).map
        }
        if (webPage != null) {
            val converter = AnyMapConverter()
            val webPageJson = runCatching { channelJson.encodeToString(webPage) }.getOrNull()
            map["webPage"] = converter.decodeAnyMap(webPageJson).map
        }
        if (customPayload != null) {
            // The custom payload is stored as given, without conversion.
            map["customPayload"] = customPayload
        }
        if (isPrivate) {
            // No earlier step sets options, so this is the only place the private flag enters the
            // built payload.
            map["options"] = listOf("private")
        }
        return AnyMap(map)
    }
}

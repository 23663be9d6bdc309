/*
 * Suspend helpers of a messages view model load the role type, manager and chat-delete permission
 * into state flows, load the current account, and handle message translation. Pending translation
 * requests live in pendingTranslations, keyed by request id. Socket events get through only
 * while their id is still in that map. The timeout helpers remove the id after ten seconds and
 * then translate or emit a header. Confirming a nudge updates the account's translation settings,
 * stores the returned account and emits an event.
 *
 * Shared base for screens that show a chat's messages. It turns user actions such as reactions,
 * deletes, saves, link copies and translations into use case calls, then publishes the results as
 * MessageAction2 values on one shared flow. setMessages hands that flow to handleMessagesUseCase,
 * which folds the actions into item bundles for the subclass. The init block starts collectors for
 * the account, the manager's role and profile, socket-delivered translations and refresh signals,
 * and the account they load gates passive translation and the nudges. Translation requests wait in
 * pendingTranslations under their request id until receiveTranslatedMessages or a timeout removes
 * them, and translatingFlow stays true while any auto-translation entry remains.
 *
 * Starts message translations in viewModelScope and reports progress as MessageAction2 events. A
 * header request first shows a loading state, then the use case runs with a fresh request id. The
 * outcome is either applied at once or parked in pendingTranslations with a timeout job until a
 * later result arrives.
 */
package app.message

import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlin.time.Duration.Companion.seconds
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.ChatKind
import app.keys.MessageItemsBundle
import app.keys.MessageNeighbor as SortOrder
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.MessageTranslationState
import app.chat.messages.Translation2
import app.error.ErrorHandleDelegate
import app.error.Event2
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.toIr
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.util2.FormatUtils2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base class for all ViewModels that handle messages.
 *
 * Use cases and error handling are shared through Kotlin delegation
 * (MessagesUseCases and ErrorHandleDelegate).
 */
abstract class MessagesViewModel(
    savedStateHandle: SavedStateHandle,
    private val messagesViewModelDelegate: MessagesUseCases,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), MessagesUseCases by messagesViewModelDelegate, ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    // emit the role type for the channel and manager
    private suspend fun translationsFetcher() {
        roleTypeState.emit(getRoleTypeByManagerIdUseCase.getRoleTypeByManagerId(channelId, managerId))
    }

    // emit the manager for the manager's id
    private suspend fun languageCodesFetcher() {
        managerState.emit(getMyManagerUseCase.getManager(managerId))
    }

    // emit whether the user chat may be deleted in the channel
    private suspend fun chatFetcher() {
        translatingState.emit(hasUserChatDeletePermissionUseCase.hasUserChatDeletePermission(channelId))
    }

    // load the current account and store it
    private suspend fun accountLoader() {
        account = getMyAccountUseCase.getMyAccount()
    }

    // collect translated messages whose request id is still pending
    private suspend fun translationEventCollection() {
        handleTranslatedMessageSocketUseCase.observe()
            .filter {
                // Events whose id was already removed, for example after the ten-second timeout,
                // are dropped here.
                pendingTranslations.containsKey(it.requestId)
            }
            .collect { event ->
                receiveTranslatedMessages(event.requestId, event.translatedMessages)
            }
    }

    // apply the chosen nudge to the account's translation settings, then emit an event
    private suspend fun confirmTranslationNudge(nudge: TranslationNudge) {
        val userDefinedAccountResponse = when (nudge) {
            // None returns at once, so the account and the event flow stay untouched.
            TranslationNudge.None -> { return }
            is TranslationNudge.AutoTranslateNudge -> { updatePassiveTranslationEnabledUseCase(true) }
            is TranslationNudge.FavoriteLanguageNudge -> {
                val excluded = account?.passiveTranslationExcludedLanguages.orEmpty()
                val language = nudge.language
                // An empty language or one already excluded gives null and sends no update. For
                // example, excluded [ja] with language ja gives null.
                if (language.isNotEmpty() && language !in excluded) {
                    updatePassiveTranslationExcludedLanguagesUseCase(excluded + language)
                } else { null }
            }
        }
        // The stored account is replaced only when the response carries an account.
        userDefinedAccountResponse?.account?.let { account = it }
        if (nudge is TranslationNudge.FavoriteLanguageNudge) undoTranslationsByLanguage(nudge.language)
        // This event is emitted for every nudge except None, even when no update was sent.
        events.emit(Event2(Unit))
    }

    /**
     * After ten seconds, drops the pending id and translates the messages with the
     * translatedMessages passed in at the start.
     */
    private suspend fun translationTimeoutJob(id: String, channelChat: ChannelChatEntity, messages: List<Message>, translatedMessages: List<TranslatedMessage>) {
        delay(10.seconds)
        // Removing the id before translating makes the collector filter out any later socket event
        // for this request.
        pendingTranslations.remove(id)
        processAutoTranslation(channelChat, messages, translatedMessages)
    }

    // drop the pending request after the timeout and emit for the language
    private suspend fun requestTranslationTimeout(id: String, destLang: String, arg: Boolean) {
        delay(10.seconds)
        pendingTranslations.remove(id)
        emitHeaderRequest(destLang, arg)
    }

    /**
     * Stays null until getMyAccountUseCase first emits. Every passive translation check compares
     * against true, so until then passive translation is treated as off and processAutoTranslation
     * returns at once.
     */
    protected var account: Account? = null

    /**
     * requireNotNull throws IllegalArgumentException during construction if the saved state lacks
     * this key, so the ViewModel cannot exist without both ids.
     */
    val channelId: String = requireNotNull(savedStateHandle.get<String>("channelId"))
    val managerId: String = requireNotNull(savedStateHandle.get<String>("managerId"))

    /**
     * Flow for message events (add, update, etc.).
     */
    private val messageEvents: MutableSharedFlow<MessageAction2> = MutableSharedFlow()

    /**
     * Has no replay or buffer, so a link emitted while nothing collects chatLinkFlow is dropped
     * rather than delivered later.
     */
    private val chatLinkEvents: MutableSharedFlow<String> = MutableSharedFlow()
    val chatLinkFlow: SharedFlow<String> = chatLinkEvents.asSharedFlow()

    /**
     * Holds _Unknown until getRoleTypeByManagerIdUseCase returns in init.
     */
    private val roleTypeState: MutableStateFlow<RoleType> = MutableStateFlow(RoleType._Unknown)
    val roleType: StateFlow<RoleType> = roleTypeState.asStateFlow()
    private val managerState: MutableStateFlow<Manager?> = MutableStateFlow(null)
    val managerFlow: StateFlow<Manager?> = managerState.asStateFlow()

    /**
     * Mirrors the account's passiveTranslationEnabled, and is false when the account is null or
     * not yet loaded.
     */
    private val passiveTranslationEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val passiveTranslationEnabled: StateFlow<Boolean> = passiveTranslationEnabledState.asStateFlow()

    // translation requests waiting for their result, keyed by request id
    private val pendingTranslations: MutableMap<String, TranslationRequest> = mutableMapOf()

    /**
     * Holds only one nudge at a time. checkPassiveTranslationNudge,
     * showFavoriteLanguageNudgeIfNeeded and showNudge overwrite it, and clearNudge resets it.
     */
    private val nudgeState: MutableStateFlow<TranslationNudge> = MutableStateFlow(TranslationNudge.None)
    val nudgeStateFlow: StateFlow<TranslationNudge> = nudgeState.asStateFlow()

    /**
     * replay = 1 keeps the latest refresh signal, so a collector that subscribes after the refresh
     * still receives it once.
     */
    internal val events: MutableSharedFlow<Event2<Unit>> = MutableSharedFlow(replay = 1)
    val eventFlow: SharedFlow<Event2<Unit>> = events.asSharedFlow()

    /**
     * Set to true only when an auto-translation actually starts. It is then recomputed from
     * hasPendingTranslation, so it stays true while any other auto-translation request still waits
     * for socket results.
     */
    private val translatingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val translatingFlow: StateFlow<Boolean> = translatingState.asStateFlow()

    // launches a child whose ordinary failures are ignored, so its siblings keep running
    private fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit) = launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    init {
        // Each collector runs as its own child coroutine, so the endless collects and the one-shot
        // lookups proceed concurrently instead of waiting on one another.
        viewModelScope.launch {
            try {
                launchCatching {
                    getMyAccountUseCase().collect {
                        account = it
                        // Both fields change on every account emission, which keeps
                        // passiveTranslationEnabled in step with the account that the translation
                        // gates read.
                        passiveTranslationEnabledState.value = it?.passiveTranslationEnabled == true
                    }
                }
                launchCatching { roleTypeState.value = getRoleTypeByManagerIdUseCase.getRoleTypeByManagerId(channelId, managerId) }
                launchCatching { managerState.value = getMyManagerUseCase.getManager(managerId) }
                launchCatching {
                    // Socket results go through receiveTranslatedMessages, the same entry point
                    // that resolves entries in pendingTranslations.
                    handleTranslatedMessageSocketUseCase.observe().collect { event ->
                        receiveTranslatedMessages(event.requestId, event.translatedMessages)
                    }
                }
                // Each refresh from the provider becomes a fresh Event2 on eventFlow.
                launchCatching { messagesRefreshFlowProvider().collect { events.emit(Event2(Unit)) } }
            } catch (e: CancellationException) {
                // CancellationException is rethrown so that clearing the ViewModel still cancels
                // this coroutine. The Throwable catch below would otherwise swallow it, and this
                // pattern repeats in every launch here.
                throw e
            } catch (e: Throwable) {
                // failures while starting the collectors are ignored
            }
        }
    }

    /**
     * Finds the continuous message group starting from the message with headerMessageId.
     *
     * The returned list starts with the item that corresponds to headerMessageId
     * (if found) and includes all subsequent continuous messages.
     *
     * @param headerMessageId The ID of the header message to start the search from.
     * @return A list of [ChatMessageItem2] representing the continuous message group.
     *         Returns an empty list if the headerMessageId is not found.
     */
    private fun findMessageGroup(headerMessageId: String): List<ChatMessageItem2> {
        // The group relies on getMessages returning items in display order, because continuity is
        // only checked between neighbours.
        val messages = getMessages()

        // find the index of the message with the headerMessageId
        val startIndex = messages.indexOfFirst { it.messageId == headerMessageId }
        // An unknown header id yields an empty group. Callers then emit actions with no ids, and
        // requestContinuousTranslations sends no request at all.
        if (startIndex == -1) return emptyList()

        // collect messages starting from startIndex, including continuous ones
        val group = mutableListOf(messages[startIndex])

        // include subsequent continuous messages
        var lastIndex = startIndex + 1
        // The walk extends while each item isSameMessage as the one before it. Example: for items
        // A, B, C, D where A~B and B~C but C is not ~D, header A gives [A, B, C], header B gives
        // [B, C] and header D gives [D].
        while (lastIndex < messages.size) {
            val previous = messages[lastIndex - 1]
            val current = messages.getOrNull(lastIndex)

            // if items are continuous, continue to next item
            if (current != null && previous.isSameMessage(current)) {
                group.add(current)
                lastIndex++
                continue
            }

            // else stop searching for continuous messages
            break
        }

        return group
    }

    private fun hasPendingTranslation(): Boolean {
        // Only auto-translation entries count. Manual and header requests never keep
        // translatingFlow true.
        return pendingTranslations.values.any { it.isAutoTranslation }
    }

    private suspend fun getLanguageDisplayName(code: String): String {
        // The language list is fetched on every call. An unknown code falls back to the raw code
        // itself, so the nudge always has a label.
        val languages = getAvailableLanguagesRequestUseCase.getLanguages()
        return languages.find { it.code == code }
            ?.localizedName
            ?: code
    }

    private suspend fun showFavoriteLanguageNudgeIfNeeded(language: String?) {
        // The gates run in order: feature flag, then passive translation enabled on the account,
        // then whether the nudge has already been shown. Failing any one of them leaves nudgeState
        // untouched.
        if (!hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.PassiveTranslation)) {
            return
        }

        if (account?.passiveTranslationEnabled != true) {
            return
        }

        if (hasShownFavoriteLanguageNudgeUseCase.isEnabled()) {
            return
        }

        // normalize language code to prevent null
        val targetLanguage = language.orEmpty()
        val languageDisplayName = getLanguageDisplayName(targetLanguage)

        // mark as shown before showing
        markFavoriteLanguageNudgeShownUseCase.activate()

        nudgeState.value = TranslationNudge.FavoriteLanguageNudge(
            language = targetLanguage,
            displayName = languageDisplayName
        )
    }

    /**
     * Group and DirectChat both report as TEAM_CHAT. Because this when is used as an expression,
     * it must stay exhaustive over ChatType.
     */
    private fun ChatType.toChatKind(): ChatKind = when (this) {
        ChatType.UserChat -> ChatKind.USER_CHAT
        ChatType.Group -> ChatKind.TEAM_CHAT
        ChatType.DirectChat -> ChatKind.TEAM_CHAT
    }

    /**
     * Runs synchronously before a continuous translation request. The auto-translate nudge appears
     * only when the flag is on, passive translation is off and the nudge has never been shown. It
     * is marked shown before being published, and a user who already has passive translation gets
     * nothing.
     */
    private fun checkPassiveTranslationNudge() {
        // this nudge is only shown to users who have access to Passive Translation feature
        if (hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.PassiveTranslation)) {
            if (account?.passiveTranslationEnabled == true) {
                return
            }

            if (!hasShownAutoTranslateNudgeUseCase.isFlagSet()) {
                markAutoTranslateNudgeShownUseCase.enable()
                nudgeState.value = TranslationNudge.AutoTranslateNudge
                return
            }
        }
    }

    // removes the translations of all translated messages written in the given language
    private suspend fun undoTranslationsByLanguage(language: String) {
        val messageIdToTranslation = getMessages()
            .filter { it.language == language && it.translationState is Translation2.Translated }
            .associate { it.messageId to null }
        if (messageIdToTranslation.isNotEmpty()) {
            messageEvents.emit(MessageAction2.HandleUpdateTranslation(messageIdToTranslation))
        }
    }

    /**
     * Reverts a whole continuous group started by the header. The header's translation state goes
     * back to TranslateState first, then every member's translation is cleared by mapping its id
     * to null.
     */
    fun undoContinuousTranslations(headerMessageId: String) {
        viewModelScope.launch {
            try {
                val messageGroup = findMessageGroup(headerMessageId)
                // Null languages are dropped before deduplicating. For languages [ja, ja, null]
                // the result is [ja], which offers the favourite-language nudge for ja, while [ja,
                // en] offers no nudge.
                val languages = messageGroup.mapNotNull { it.language }.distinct()
                if (languages.size == 1) showFavoriteLanguageNudgeIfNeeded(languages.first())

                val messageIds = messageGroup.map { it.messageId }
                messageEvents.emit(
                    MessageAction2.HandleTranslatable(
                        headerMessageId,
                        MessageTranslationState.Translate
                    )
                )
                messageEvents.emit(MessageAction2.HandleUpdateTranslation(messageIds.associateWith { null }))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * The parameter shadows the field, hence the qualified assignment. The nudge is published only
     * after the empty HandleAutoTranslation action has been delivered, because both steps run in
     * order inside the same coroutine.
     */
    fun showNudge(nudgeState: TranslationNudge) {
        viewModelScope.launch {
            messageEvents.emit(MessageAction2.HandleAutoTranslation(mapOf()))
            this@MessagesViewModel.nudgeState.value = nudgeState
        }
    }

    /**
     * Clear the current nudge
     */
    fun clearNudge() {
        nudgeState.value = TranslationNudge.None
    }

    fun undoTranslation(messageId: String) {
        viewModelScope.launch {
            try {
                // A null translation for the id clears that single message's translation.
                messageEvents.emit(MessageAction2.HandleUpdateTranslation(mapOf(messageId to null)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * The server's returned message replaces the local copy before analytics runs. The AddReaction
     * event is tracked only when isReactionAddedUseCase confirms the reaction, and any failure
     * goes to handleError.
     */
    fun addReaction(chatEntity: ChannelChatEntity, messageId: String, emoji: String) {
        viewModelScope.launch {
            try {
                val message = addReactionRequestUseCase.addReaction(chatEntity, messageId, emoji)
                updateMessage(message)
                if (addReactedMessageIdUseCase(messageId, emoji)) {
                    eventTracker.track(
                        AnalyticsEvent.AddReaction(chatEntity.chatType.toChatKind(), messageId, emoji)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Unlike addReaction, this tracks no analytics and ignores failures silently.
     */
    fun removeReaction(chatEntity: ChannelChatEntity, messageId: String, emoji: String) {
        viewModelScope.launch {
            try {
                val message = removeReactionRequestUseCase.removeReaction(chatEntity, messageId, emoji)
                updateMessage(message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * The channelId parameter shadows the property, so the caller's value is what reaches
     * deleteMessageUseCase.
     */
    fun deleteMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ) {
        viewModelScope.launch {
            try {
                val message = deleteMessageRequestUseCase.getMessage(
                    channelId,
                    chatType,
                    chatId,
                    messageId
                )
                updateMessage(message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * Runs before the delete request, so a subclass can react before the server answers.
     */
    protected open suspend fun onDeleteSavedMessage(messageId: String) {}

    /**
     * Runs only when the delete path threw a non-cancellation error.
     */
    protected open suspend fun onDeleteSavedMessageFailed(messageId: String) {}

    fun deleteSavedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ) {
        viewModelScope.launch {
            // An exception from onDeleteSavedMessage, deleteSavedMessageUseCase or the emit makes
            // succeeded false. HandleUpdateSaved is emitted only after the server call returns.
            val succeeded = try {
                onDeleteSavedMessage(messageId)
                deleteSavedMessageRequestUseCase.deleteMessage(
                    channelId,
                    chatType,
                    chatId,
                    messageId
                )
                messageEvents.emit(MessageAction2.HandleUpdateSaved(messageId, false))
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
            // The failure hook runs outside the try, so any exception it throws is not caught
            // here.
            if (!succeeded) onDeleteSavedMessageFailed(messageId)
        }
    }

    fun addSavedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
    ) {
        viewModelScope.launch {
            try {
                // On success the saved flag flips to true through the message flow, while failures
                // go to handleError with consumed = true.
                addSavedMessageRequestUseCase.getIndexedMessage(channelId, chatType, chatId, messageId)
                messageEvents.emit(MessageAction2.HandleUpdateSaved(messageId, true))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e, consumed = true)
            }
        }
    }

    fun copyChatLink(myManagerId: String, chatLink: ChatLink) {
        viewModelScope.launch {
            try {
                // The generated link reaches the UI through chatLinkFlow, and generator failures
                // are ignored.
                chatLinkEvents.emit(generateDeepLinkUseCase.generate(myManagerId, chatLink))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    suspend fun getLink(channelId: String, url: String): Link {
        // Errors from the parser propagate to the suspending caller.
        return parseUrlToLinkUseCase.parse(channelId, url)
    }

    suspend fun markEditSendFailed(
        messageId: String,
        sendFailed: Boolean,
        editedIrNode: IrNode? = null,
        editedFiles: List<RemoteAttachment>? = null,
        editedButtons: List<Button>? = null,
        removed: Boolean? = null,
    ) {
        // The edit-failure state is emitted first, and only then is a translation requested for
        // the same message. Both run in the caller's coroutine, so exceptions from either reach
        // the caller.
        messageEvents.emit(
            MessageAction2.HandleEditSendFailed(
                messageId,
                sendFailed,
                editedIrNode,
                editedFiles,
                editedButtons,
                removed
            )
        )
        invalidateTranslationCacheUseCase.requestTranslations(listOf(messageId))
    }

    fun processAutoTranslation(
        chatEntity: ChannelChatEntity,
        messages: List<Message>,
        translatedMessages: List<TranslatedMessage> = emptyList(),
    ) {
        // account is read synchronously before launching, so calls made before the account loads
        // or while passive translation is off do nothing.
        if (account?.passiveTranslationEnabled != true) return
        viewModelScope.launch {
            val language = FormatUtils2.getDeviceLanguage()
            // A failed lookup becomes null, and like an empty result it ends the run without
            // touching translatingFlow.
            val untranslatedMessages = try {
                messagesViewModelDelegate.filterAutoTranslatableMessagesUseCase.getUntranslatedMessageIds(
                    messages,
                    translatedMessages,
                    account?.passiveTranslationExcludedLanguages?.toSet() ?: emptySet(),
                    language
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            if (untranslatedMessages.isNullOrEmpty()) return@launch

            // Set only once there is real work. Every exit below recomputes the flag from
            // hasPendingTranslation instead of just clearing it, so other pending
            // auto-translations keep it true.
            translatingState.value = true
            val translateResult = try {
                Result.success(
                    messagesViewModelDelegate.translateMessagesUseCase.translate(chatEntity, untranslatedMessages, language)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            translateResult.onFailure { error ->
                if (error is CancellationException) throw error
                ChannelError.newInstance(error)
                translatingState.value = hasPendingTranslation()
            }
            // On failure the flag was already recomputed above, so returning here leaves nothing
            // half-done.
            val result = translateResult.getOrNull() ?: return@launch

            val requestId = result.requestId
            // A translation with null blocks becomes an empty block list before conversion.
            val messageIdToTranslation = result.savedTranslations.mapValues { (_, translation) ->
                Translation2.Translated(translation.blocks.orEmpty().toIr(), translation.language, false)
            }
            // With no request id, all results came back in the response. They are emitted straight
            // away, and an empty map emits nothing.
            if (requestId == null) {
                // translations are already available
                if (messageIdToTranslation.isNotEmpty()) {
                    messageEvents.emit(MessageAction2.HandleAutoTranslation(messageIdToTranslation))
                }
                translatingState.value = hasPendingTranslation()
            } else {
                // the remaining translations arrive later through receiveTranslatedMessages
                val timeoutJob = viewModelScope.launch {
                    delay(10.seconds)
                    if (pendingTranslations.remove(requestId) != null) {
                        translatingState.value = hasPendingTranslation()
                    }
                }
                // Arguments by position: header id, the translations that came back immediately,
                // not a header request, is an auto-translation, and the timeout job. The stored
                // translations are merged with the socket results later.
                pendingTranslations[requestId] =
                    TranslationRequest("", messageIdToTranslation, false, true, timeoutJob)
            }
        }
    }

    fun processAutoTranslation(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messages: List<Message>,
        translatedMessages: List<TranslatedMessage>,
    ) {
        // Wraps the ids in a ChannelChatEntity.Instance and delegates to the overload above.
        processAutoTranslation(
            ChannelChatEntity.Instance(channelId, chatType, chatId),
            messages,
            translatedMessages
        )
    }

    suspend fun receiveTranslatedMessages(
        requestId: String,
        messages: List<TranslatedMessage>
    ) {
        // Translations are saved for the device language even when the request id is unknown here.
        saveTranslatedMessagesUseCase.saveTranslations(FormatUtils2.getDeviceLanguage(), messages)

        // Unknown or already timed-out ids stop here. Otherwise the entry is removed and its
        // timeout cancelled, so each request resolves only once.
        val pendingTranslation = pendingTranslations.remove(requestId) ?: return
        pendingTranslation.timeoutJob?.cancel()
        // The last flag is true only for a manual single-message request, meaning neither a header
        // request nor an auto-translation.
        val messageIdToTranslation = messages
            .associateBy { it.messageId }
            // TranslatedMessage to IrNode
            .mapValues { (_, message) ->
                Translation2.Translated(
                    message.blocks.toIr(),
                    "",
                    !pendingTranslation.headerRequest && !pendingTranslation.isAutoTranslation
                )
            }

        // Routing follows the entry's flags: header requests update the whole group from its
        // header, auto-translations go through HandleAutoTranslation, and single manual requests
        // through HandleUpdateTranslation. In each merge the stored map is on the right, so on a
        // shared id it wins. Example: socket {m1:T1} plus stored {m1:S1, m2:S2} gives {m1:S1,
        // m2:S2}.
        if (pendingTranslation.headerRequest) {
            messageEvents.emit(
                MessageAction2.UpdateTranslatedMessagesFromHeader(
                    pendingTranslation.headerMessageId,
                    messageIdToTranslation + pendingTranslation.savedTranslations
                )
            )
        } else if (pendingTranslation.isAutoTranslation) {
            messageEvents.emit(
                MessageAction2.HandleAutoTranslation(messageIdToTranslation + pendingTranslation.savedTranslations)
            )
        } else {
            messageEvents.emit(
                MessageAction2.HandleUpdateTranslation(messageIdToTranslation + pendingTranslation.savedTranslations)
            )
        }
        // Update translation state after processing messages
        if (pendingTranslation.isAutoTranslation) {
            // Only auto-translation entries affect translatingFlow, consistent with
            // hasPendingTranslation.
            translatingState.value = hasPendingTranslation()
        }
    }

    private fun requestTranslations(
        chatEntity: ChannelChatEntity,
        headerMessageId: String,
        headerRequest: Boolean,
        requestMessageIds: List<String>,
    ) {
        viewModelScope.launch {
            try {
                // Manual and header requests are registered with no timeout job and no immediate
                // translations, so such an entry leaves the map only when
                // receiveTranslatedMessages gets its id.
                val requestId = requestMessageTranslationsUseCase(
                    chatEntity,
                    requestMessageIds,
                    FormatUtils2.getDeviceLanguage()
                )
                pendingTranslations[requestId] =
                    TranslationRequest(headerMessageId, emptyMap(), headerRequest, false, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // When the request itself fails, the message or group goes back to its
                // untranslated state.
                emitHeaderRequest(headerMessageId, headerRequest)
            }
        }
    }

    // restores the untranslated state of the header or of the single message
    private suspend fun emitHeaderRequest(headerMessageId: String, headerRequest: Boolean) {
        // A header request resets the header to TranslateState, while a single request clears that
        // message's translation instead.
        if (headerRequest) {
            messageEvents.emit(
                MessageAction2.HandleTranslatable(headerMessageId, MessageTranslationState.Translate)
            )
            return
        }
        messageEvents.emit(MessageAction2.HandleUpdateTranslation(mapOf(headerMessageId to null)))
    }

    /**
     * Saves the translations of the bundle and keeps only those that should be shown:
     * not for the manager's own messages, not in the device language and not in an excluded language.
     */
    fun MessagesBundle.withApplicableTranslations(): MessagesBundle {
        // Every translation in the bundle is saved, including those the filter below drops.
        saveTranslations(translatedMessages)
        // A message counts as the manager's own when personType is "manager" and personId equals
        // this screen's managerId.
        val (ownMessages, otherMessages) = messages.values.partition {
            it.personType == "manager" && it.personId == managerId
        }
        // Exclusions apply only while passive translation is on. A null excluded list from the
        // account means nothing is excluded.
        val excludedLanguages = if (account?.passiveTranslationEnabled == true) {
            account?.passiveTranslationExcludedLanguages
        } else {
            emptyList()
        }
        val ownMessageIds = ownMessages.map { it.id }.toSet()
        val otherMessagesById = otherMessages.associateBy { it.id }
        val deviceLanguage = FormatUtils2.getDeviceLanguage()
        // Example: with device language ko and excluded [ja], another person's en message keeps
        // its translation, while a ko message, a ja message and any of the manager's own messages
        // lose theirs.
        val applicableTranslations = translatedMessages.filter { translatedMessage ->
            val messageId = translatedMessage.messageId
            val language = otherMessagesById[messageId]?.language ?: ""
            !ownMessageIds.contains(messageId) && language != deviceLanguage &&
                    (excludedLanguages == null || !excludedLanguages.contains(language))
        }
        return copy(translatedMessages = applicableTranslations)
    }

    protected fun saveTranslations(translatedMessages: List<TranslatedMessage>) {
        viewModelScope.launch {
            // The language is read and saved inside the coroutine, and failures are ignored so the
            // caller never waits for storage.
            val language = FormatUtils2.getDeviceLanguage()
            try {
                saveTranslatedMessagesUseCase.saveTranslations(language, translatedMessages)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    suspend fun setMessages(
        channelId: String,
        bundle: MessagesBundle,
        onCollect: suspend (MessageItemsBundle) -> Unit,
    ) {
        // Suspends for as long as the item flow runs. It hands the shared messageEvents to the use
        // case so that every action emitted here reaches this pipeline, and the passive
        // translation flag is read once, at call time.
        handleMessagesUseCase(channelId, bundle, messageEvents, account?.passiveTranslationEnabled == true)
            .collect(SetMessagesCollector(onCollect))
    }

    /**
     * The expanded state is toggled by the pipeline via messageEvents, not stored here.
     */
    fun toggleAlfReferenceExpanded(messageId: String) {
        viewModelScope.launch {
            messageEvents.emit(MessageAction2.HandleToggleAlfReferenceExpanded(messageId = messageId))
        }
    }

    fun requestTranslation(chatEntity: ChannelChatEntity, messageId: String) {
        // The message serves as its own header with headerRequest false, so a failed request
        // clears just that message.
        requestTranslations(chatEntity, messageId, false, listOf(messageId))
    }

    fun requestContinuousTranslations(chatEntity: ChannelChatEntity, headerMessageId: String) {
        // The nudge check runs first, even when no translation request follows.
        checkPassiveTranslationNudge()
        val excludedLanguages = account?.passiveTranslationExcludedLanguages
            ?.takeIf { account?.passiveTranslationEnabled == true && it.isNotEmpty() }
            ?: emptyList()
        // Messages with no translatableState or in an excluded language are skipped. Example:
        // group [m1 en, m2 ja, m3 with no content] with excluded [ja] requests only [m1], and an
        // empty result sends nothing.
        val messageIds = findMessageGroup(headerMessageId)
            .filter { it.translatableState != null }
            .filter { !excludedLanguages.contains(it.language ?: "") }
            .map { it.messageId }
        if (messageIds.isEmpty()) return
        requestTranslations(chatEntity, headerMessageId, true, messageIds)
    }

    suspend fun updateMessage(message: Message) {
        // messageEvents has no buffer, so this suspends until current subscribers have taken the
        // action, and returns at once if none are collecting.
        messageEvents.emit(MessageAction2.UpdateMessage(message))
    }

    /**
     * The returned Deferred is the same object carried inside the action, so whoever handles
     * AddMessage decides when it completes.
     */
    suspend fun addMessage(bundle: MessageBundle): Deferred<Unit> =
        CompletableDeferred<Unit>().also { completable ->
            messageEvents.emit(
                MessageAction2.AddMessage(
                    bundle = bundle,
                    deferred = completable,
                    isAutoTranslateEnabled = account?.passiveTranslationEnabled == true
                )
            )
        }

    /**
     * Like addMessage, but for a batch in the given sort order. The caller can await the Deferred
     * until the handler completes it.
     */
    suspend fun addMessages(bundle: MessagesBundle, sortOrder: SortOrder): Deferred<Unit> =
        CompletableDeferred<Unit>().also { completable ->
            messageEvents.emit(
                MessageAction2.AddMessages(
                    bundle = bundle,
                    addMessagesSortOrder = sortOrder,
                    deferred = completable,
                    isAutoTranslateEnabled = account?.passiveTranslationEnabled == true
                )
            )
        }

    /**
     * Must return items in display order, because findMessageGroup treats list neighbours as
     * adjacent messages.
     */
    abstract fun getMessages(): List<ChatMessageItem2>

    abstract fun getImageMessageItems(clickedImageId: String): List<ChatMessageItem2>

    /**
     * Adapts a suspend block into a FlowCollector. Each bundle's event is completed only after the
     * block returns, so anyone waiting on it resumes after processing; if the block throws,
     * completion is skipped.
     */
    private class SetMessagesCollector(
        private val block: suspend (MessageItemsBundle) -> Unit
    ) : FlowCollector<MessageItemsBundle> {
        override suspend fun emit(value: MessageItemsBundle) {
            block(value)
            value.event.apply()
        }
    }

    private fun requestTranslation(
        headerMessageId: String,
        headerRequest: Boolean,
        entity: ChannelChatEntity,
        messageIds: List<String>
    ) {
        viewModelScope.launch {
            // A header request marks the header as loading. Otherwise the header's translation is
            // reset to Untranslated before any work starts.
            if (headerRequest) {
                messageEvents.emit(
                    MessageAction2.HandleTranslatable(
                        headerMessageId,
                        MessageTranslationState.Loading
                    )
                )
            } else {
                messageEvents.emit(
                    MessageAction2.HandleUpdateTranslation(mapOf(headerMessageId to Translation2.Untranslated))
                )
            }

            val translateRequestId = FormatUtils2.newRequestId()

            // Cancellation is passed on instead of being treated as a failed translation.
            (try {
                Result.success(
                    translateMessagesUseCase.translate(
                        entity,
                        messageIds,
                        translateRequestId
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }).onFailure { error ->
                if (error is CancellationException) throw error
                // On failure the error is wrapped by ChannelError.newInstance and emitHeaderRequest is
                // called for the header. getOrNull then yields null, so the success branch below
                // never runs.
                ChannelError.newInstance(error)
                emitHeaderRequest(headerMessageId, headerRequest)
            }.getOrNull()?.let { result ->
                val requestId = result.requestId
                // Each saved translation becomes IR blocks, with a missing blocks list treated as
                // empty. The third argument is the inverse of headerRequest, so a header request
                // passes false.
                val savedTranslations = result.savedTranslations.mapValues {
                    Translation2.Translated(
                        it.value.blocks.orEmpty().toIr(),
                        it.value.language,
                        !headerRequest
                    )
                }

                // A non-null requestId keeps savedTranslations pending rather than emitting them.
                // A null id means this response is final.
                if (requestId != null) {
                    // Keep the request pending until its result arrives or the timeout job fires.
                    val timeoutJob = viewModelScope.launch {
                        requestTranslationTimeout(requestId, headerMessageId, headerRequest)
                    }

                    // The map is keyed by requestId, so a second request with the same id replaces
                    // the earlier entry.
                    pendingTranslations[requestId] = TranslationRequest(
                        headerMessageId = headerMessageId,
                        savedTranslations = savedTranslations,
                        headerRequest = headerRequest,
                        timeoutJob = timeoutJob
                    )
                } else {
                    // With no pending id, a header request rolls back its loading state before the
                    // saved translations are applied in one update.
                    if (headerRequest) {
                        messageEvents.emit(
                            MessageAction2.HandleTranslatable(
                                headerMessageId,
                                MessageTranslationState.Rollback
                            )
                        )
                    }
                    messageEvents.emit(MessageAction2.HandleUpdateTranslation(savedTranslations))
                }
            }
        }
    }
}

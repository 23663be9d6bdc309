/*
 * Builds the screen state for a meeting's speech-to-text transcript, which is anchored on one root
 * message, on top of ChatViewModel's message loading. The overridden hooks fetch an SttBundle and
 * message pages scoped to the root message id, and merge the root message into the loaded bundle.
 * sttState then combines the loaded messages with the masked user schema keys for the channel. It
 * takes the root message out of the item list and derives the two banner flags from the root
 * message's meet. The flow starts lazily and reports LoadingState until both sources have produced
 * a value.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chat.presentation.ChatActions
import log.content.ChatMessageItem as ChatMessageItem2
import app.message.MessagesBundle
import app.message.MessagesUseCases
import app.chat.state.ScrollRequest
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import app.error.ErrorHandleDelegate
import app.extensions.isOneOf
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.UserChat
import kotlin.time.Duration.Companion.hours
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import app.bundle.SttBundle
import chat.stt.SttMetadata
import chat.stt.SttState
import app.message2.MessageListUseCase
import app.message2.SttRequestUseCase
import userschema.GetMaskedUserSchemaWatchesFlowUseCase

class SttViewModel(
    private val getSttRequestUseCase: SttRequestUseCase,
    private val getSttMessagesRequestUseCase: MessageListUseCase,
    private val getMaskedUserSchemaWatchesFlowUseCase: GetMaskedUserSchemaWatchesFlowUseCase,
    chatViewModelDelegate: ChatActions,
    messagesViewModelDelegate: MessagesUseCases,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    savedStateHandle: SavedStateHandle,
) : ChatViewModel<SttMetadata, UserChat, SttBundle>(
    savedStateHandle = savedStateHandle,
    chatDelegate = chatViewModelDelegate,
    messagesViewModelDelegate = messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate = defaultViewModelErrorHandleDelegate,
) {
    /**
     * Emits only once messagesState is idle with a non-null channelId. flatMapLatest drops the
     * previous schema subscription whenever the channel id changes, and each emitted schema list
     * is reduced to its keys.
     */
    private val watchKeys: Flow<List<String>> = messagesState
        .mapNotNull { it.idleValueOrNull?.channelId }
        .flatMapLatest { getMaskedUserSchemaWatchesFlowUseCase(it) }
        .map { it.map { it.key } }

    /**
     * combine waits for both sources, so sttState stays LoadingState while messages are already
     * idle but watchKeys has not yet emitted.
     */
    val sttState: StateFlow<LoadState<SttState>> = combine(
        messagesState,
        watchKeys,
    ) { messagesState, watchKeys ->
        when (messagesState) {
            LoadingState -> LoadingState
            is ErrorState -> ErrorState(messagesState.throwable)
            is IdleState -> {
                // The metadata's rootMessageId must match a ChatMessageItem2 in the loaded items.
                // Otherwise error() throws IllegalStateException inside the combine transform.
                val metadata = messagesState.value.metadata
                val rootMessage = messagesState.value.items
                    .filterIsInstance<ChatMessageItem2>()
                    .find { item -> item.messageId == metadata.rootMessageId }
                    ?: error("not found rootMessage")

                // The root message must also carry a meet, or the same IllegalStateException is
                // thrown.
                val meet = rootMessage.meet
                    ?: error("not found rootMessage meet")

                // The root message is handed over separately, so it is left out of the list
                val items = messagesState.value.items
                    .filterNot { item -> item is ChatMessageItem2 && item.messageId == metadata.rootMessageId }
                    .toImmutableList()

                // The root message was removed from items, so an initial scroll aimed at it has no
                // target. In that case it falls back to ScrollRequest.None, and any other
                // request is kept as is.
                val initialScrollRequest = messagesState.value.initialScrollRequest.let {
                    if (it is ScrollRequest.Anchored &&
                        it.messageId == metadata.rootMessageId
                    ) ScrollRequest.None
                    else it
                }

                IdleState(
                    value = SttState(
                        metadata = metadata,
                        state = messagesState.value.copy(
                            items = items,
                            initialScrollRequest = initialScrollRequest,
                        ),
                        maskedUserSchema = watchKeys.toImmutableList(),
                        showBetaBanner = with(messagesState.value) {
                            // True only when no further page remains and the recording duration is
                            // at least 3600. For example, 3599 gives false and 3600 gives true. A
                            // missing recording or duration also gives false.
                            !hasNext && meet.recording?.duration?.let {
                                it >= 1.hours.inWholeSeconds
                            } ?: false
                        },
                        showSttWithManagerTranscribingBanner = with(meet) {
                            // All three touched flags must be set, and the meet state must be
                            // neither Transcribed nor TranscribeFailed. So the banner disappears
                            // once transcription finishes either way.
                            isAlfTouched && isManagerTouched && isUserTouched
                                    && state != MessageMeetState.Transcribed
                                    && state != MessageMeetState.TranscribeFailed
                        },
                        rootMessageItem = rootMessage,
                        rootMessageMeet = meet,
                    )
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = LoadingState,
    )

    /**
     * Intentionally empty: this screen has no chat-level refresh.
     */
    override suspend fun refreshChat(metadata: SttMetadata) {

    }

    override suspend fun prepareMessagesBundle(
        metadata: SttMetadata,
        chatBundle: SttBundle,
        messagesBundle: MessagesBundle,
    ): MessagesBundle {
        // Adds the root message from chatBundle to the message collection under its own id. This
        // keeps it available even when no fetched page contains it.
        val messages = with(messagesBundle) {
            messages + (chatBundle.rootMessage.id to chatBundle.rootMessage) }
        // When the bundle reports the root message as saved, its id joins the saved ids.
        val savedMessageIds = if (chatBundle.isRootMessageSaved) {
            messagesBundle.savedMessageIds + chatBundle.rootMessage.id
        } else {
            messagesBundle.savedMessageIds
        }

        return messagesBundle.copy(
            messages = messages ,
            savedMessageIds = savedMessageIds,
            translatedMessages = messagesBundle.translatedMessages,
        )
    }

    /**
     * A message is editable only if it matches the metadata through `is`, belongs to the same root
     * message thread, and has the MeetStream view type.
     */
    override fun isEditable(
        metadata: SttMetadata,
        message: Message,
    ) = message.`is`(metadata) &&
            message.rootMessageId == metadata.rootMessageId &&
            message.viewType.isOneOf(MessageViewType.MeetStream)

    /**
     * The SttBundle is requested for the chat identified by channel id, chat type and chat id,
     * narrowed to the root message id.
     */
    override suspend fun fetchChatBundle(metadata: SttMetadata): SttBundle {
        return with(metadata) {
            getSttRequestUseCase.fetchSttRequest(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                rootMessageId = rootMessageId,
            )
        }
    }

    /**
     * Pages are requested with the root message id, so only that meeting's transcript thread is
     * listed. Paging is controlled by since, limit and sortOrder.
     */
    override suspend fun requestMessageList(
        metadata: SttMetadata,
        chatBundle: SttBundle,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean,
    ): MessageListResponse {
        return with(metadata) {
            getSttMessagesRequestUseCase.getMessageList(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                rootMessageId = rootMessageId,
                since = since,
                limit = limit,
                sortOrder = sortOrder,
            )
        }
    }
}

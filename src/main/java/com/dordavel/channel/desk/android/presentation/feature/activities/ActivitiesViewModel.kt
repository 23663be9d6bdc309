/*
 * Loads a channel's activity feed, turns it into screen state and keeps it live. Calling init
 * emits metadata. Each new metadata cancels the previous pipeline and runs ActivitiesLoadStateFlow,
 * which fetches the first page, seeds the state from it and starts jobs for message, chat and
 * person updates, socket joining, incoming events and paging. Its states are exposed as a
 * StateFlow that starts at LoadingState.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenState
import activities2.ActivitiesScreenStatePrototype
import activities2.ActivityChatItem
import app.activities.model.ActivitiesPage
import app.activities2.ActivitiesIndexedMessageItem
import app.message.MessagesBundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.state3.ChatRepository
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.extensions.idleValueOrNull
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import log.content.ChatMessageItem as ChatMessageItem2
import app.message.MessagesUseCases
import app.message.MessagesViewModel
import person.state.PersonStore
import app.activities.ActivitiesRequestUseCase
import app.activities.ActivityEventUseCase
import app.activities.ManagerStatusUseCase

class ActivitiesViewModel(
    getActivitiesRequestUseCase: ActivitiesRequestUseCase,
    joinActivitiesSocketUseCase: ManagerStatusUseCase,
    getActivitiesEventUseCase: ActivityEventUseCase,
    messagesViewModelDelegate: MessagesUseCases,
    private val chatMetaViewModelDelegate: ChatRepository,
    private val personViewModelDelegate: PersonStore,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    savedStateHandle: SavedStateHandle
) : MessagesViewModel(
    savedStateHandle, messagesViewModelDelegate, defaultViewModelErrorHandleDelegate
), ChatRepository by chatMetaViewModelDelegate, PersonStore by personViewModelDelegate {
    /**
     * Has no replay, so metadata emitted with no collector would be lost; the eagerly started
     * state flow subscribes at construction, so init's emission is received.
     */
    private val metadataFlow = MutableSharedFlow<ActivitiesMetadata>()
    /**
     * One buffered slot with DROP_LATEST means emit never suspends: while the collector is busy
     * dispatching, one extra request queues and any further ones are discarded.
     */
    internal val nextMessagesFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * flatMapLatest cancels the previous pipeline, including every job launched inside it,
     * whenever new metadata arrives.
     */
    internal val state = metadataFlow.filterNotNull().flatMapLatest { metadata ->
        channelFlow(
            ActivitiesLoadStateFlow(
                getActivitiesRequestUseCase,
                metadata,
                this@ActivitiesViewModel,
                joinActivitiesSocketUseCase,
                getActivitiesEventUseCase,
            )
        )
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = LoadingState)

    private val refreshTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * The manager's activity socket room for the current metadata: null before its first event,
     * then Joined or Disconnected. refresh subscribes to the room again.
     */
    val bannerState: StateFlow<ConnectionEvent?> = combine(
        metadataFlow.filterNotNull(), refreshTrigger.onStart { emit(Unit) }
    ) { metadata, _ -> metadata }
        .flatMapLatest { joinActivitiesSocketUseCase.observeManager(it.myManagerId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }

    // The page's messages with the translations that apply to them
    fun mapChatMeta(bundle: MessagesBundle): MessagesBundle = bundle.withApplicableTranslations()

    // Hands each chat's messages, with their translations, to auto translation
    internal fun dispatchGroupedMessages(page: ActivitiesPage, channelId: String) {
        // Messages are grouped per chat; for example, two messages in one chat and one in another
        // give two calls. Each call gets only the translations whose messageId is in that group.
        page.items.filterIsInstance<ActivitiesIndexedMessageItem>()
            .groupBy { it.chat.chatType to it.chat.chatId }
            .forEach { (key, value) ->
                val messageIds = value.map { it.message.id }.toSet()
                val (type, chatId) = key
                processAutoTranslation(
                    channelId,
                    type,
                    chatId,
                    value.map { it.message },
                    page.translations.filter { messageIds.contains(it.messageId) }
                )
            }
    }

    /**
     * With replay at zero, a signal emitted before any pipeline is collecting is dropped.
     */
    fun fetchNextMessages() {
        viewModelScope.launch {
            nextMessagesFlow.emit(Unit)
        }
    }

    fun getState(): StateFlow<LoadState<ActivitiesScreenState>> {
        return state
    }

    fun init(metadata: ActivitiesMetadata) {
        viewModelScope.launch {
            metadataFlow.emit(metadata)
        }
    }

    override fun getMessages(): List<ChatMessageItem2> {
        // Returns an empty list while the state is still loading; only chat items in the feed
        // contribute messages.
        return state.idleValueOrNull()?.items?.filterIsInstance<ActivityChatItem>()
            ?.map { it.chatMessageItem } ?: listOf()
    }

    override fun getImageMessageItems(clickedImageId: String): List<ChatMessageItem2> {
        // Keeps only messages with at least one image file, and gives an empty list while loading.
        return state.idleValueOrNull()?.items?.filterIsInstance<ActivityChatItem>()
            ?.map { it.chatMessageItem }?.filter { messageItem ->
                messageItem.files?.any { it.isImage } == true
            } ?: listOf()
    }
}

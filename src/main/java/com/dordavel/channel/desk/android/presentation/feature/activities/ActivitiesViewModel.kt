/*
 * Loads a channel's activity feed, turns it into screen state and keeps it live. Calling init
 * emits metadata. Each new metadata cancels the previous pipeline, fetches the first page and
 * pushes its chat messages into the message store. It then seeds a Store from the page and starts
 * jobs for message updates, socket joining, incoming events and paging. All of those jobs dispatch
 * into that one store, and its state is exposed as a StateFlow that starts at LoadingState.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activitiesaction.ActivitiesAction
import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenState
import activities2.ActivitiesScreenStatePrototype
import activities2.ActivityChatItem
import activities2.ActivityDescription
import activitiesstate.toFeedItems
import activityevent.MessageActivity
import activitypage.ActivitiesPage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.state3.ChatRepository
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import common.Store
import app.extensions.idleValueOrNull
import app.extensions.takeIfNotEmpty
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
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
     * flatMapLatest cancels the previous channelFlow, including every job launched inside it,
     * whenever new metadata arrives.
     */
    internal val state = metadataFlow.filterNotNull().flatMapLatest { metadata ->
        channelFlow {
            val page = getActivitiesRequestUseCase(metadata)
            // Runs before the store and the message subscription are built, so the page's messages
            // are handed over first.
            page.applyChatMessages(metadata.channelId)
            val store = Store<ActivitiesAction, ActivitiesScreenStatePrototype> {
                ActivitiesScreenStatePrototype(
                    items = page.toFeedItems(),
                    nextMessages = listOf(),
                    nextToken = page.next,
                    isLoadingMore = false,
                    chatMeta = mapChatMeta(
                        ChatListMapper.toChatState(page)
                    ),
                    chats = ChatListMapper.getChats(page),
                    isListeningToSocket = false,
                )
            }
            // Read once from the initial state; setMessages keeps this snapshot even if chatMeta
            // later changes in the store.
            val chatMeta = store.getState().chatMeta
            launch {
                // Each update is dispatched first, so the person lookup below sees the items after
                // the update.
                setMessages(metadata.channelId, chatMeta) { update ->
                    store.dispatch(ActivitiesAction.MessagesUpdated(update))
                    // Load the people referenced by the updated items
                    val personEntities = store.getState().items
                        .filter { it.description is ActivityDescription.WithPerson }
                        .mapNotNull { it.personEntity }
                        .takeIfNotEmpty() ?: return@setMessages
                    // Suspends this update until the people are loaded, so updates are handled one
                    // after another.
                    buildPersonFlow(personEntities).await()
                }
            }
            launch {
                joinActivitiesSocketUseCase(metadata)
            }
            launch {
                getActivitiesEventUseCase(metadata).collect { event ->
                    store.dispatch(ActivitiesAction.EventReceived(event))
                }
            }
            launch {
                nextMessagesFlow.collect {
                    store.dispatch(ActivitiesAction.FetchNextMessages)
                }
            }
            // This collection never ends on its own, which keeps the channelFlow and its launched
            // jobs alive until cancelled.
            store.state.collect { prototype ->
                send(LoadState.Idle(prototype.toScreenState()))
            }
        }
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = LoadingState)

    // Hands each chat's messages, with their translations, to the message store
    private fun ActivitiesPage.applyChatMessages(channelId: String) {
        // Messages are grouped per chat; for example, two messages in one chat and one in another
        // give two updateChatMessages calls. Each call gets only the translations whose messageId
        // is in that group.
        events.filterIsInstance<MessageActivity>()
            .groupBy { it.chat.chatType to it.chat.chatId }
            .forEach { (key, value) ->
                val messageIds = value.map { it.message.id }.toSet()
                val (type, chatId) = key
                updateChatMessages(
                    channelId,
                    type,
                    chatId,
                    value.map { it.message },
                    translatedMessages.filter { messageIds.contains(it.messageId) }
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

    override fun findMessagesByImage(clickedImageId: String): List<ChatMessageItem2> {
        // Keeps only messages with at least one image file, and gives an empty list while loading.
        return state.idleValueOrNull()?.items?.filterIsInstance<ActivityChatItem>()
            ?.map { it.chatMessageItem }?.filter { messageItem ->
                messageItem.files?.any { it.isImage() } == true
            } ?: listOf()
    }
}

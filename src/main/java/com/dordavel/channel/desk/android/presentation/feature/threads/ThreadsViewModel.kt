/*
 * Presents a channel's message threads and the actions taken on them. Metadata passed to init
 * feeds two eagerly started state flows. One watches a manager. The other first runs a session
 * update, then streams thread load states and loads further pages on request. getMessages and
 * findMessagesByImage read the current loaded snapshot. Join, leave and read call their use cases
 * and report through shared flows. The ChatRepository members forward to the injected repository.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

import app.thread.ThreadActionResult
import app.thread.ThreadSetItem
import app.thread.ThreadsMetadata

import app.chat4.ChatMetaItemsBundle
import app.chat4.ChatProfileItem

import app.chat.state3.ChatRepository

import app.error.ErrorHandleDelegate

import app.manager6.GetManagerFlowUseCase

import app.message.MessagesUseCases
import app.message.MessagesViewModel

import app.thread4.GetThreadsRequestUseCase
import app.thread4.ThreadSessionUpdateUseCase

import app.thread5.ThreadsBundle

import io.channel.desk.android.domain.entity.Chat

import log.content.ChatMessageItem as ChatMessageItem2

import thread.usecase.ThreadDeleteUseCase
import thread.usecase.ThreadSyncUseCase
import thread.usecase.ThreadUpdateUseCase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

import java.util.concurrent.CancellationException

/**
 * Takes the message screen behaviour from MessagesViewModel and serves ChatRepository by
 * forwarding to chatMetaViewModelDelegate, so callers can use one object for both.
 */
class ThreadsViewModel(
    getThreadsRequestUseCase: GetThreadsRequestUseCase,
    readThreadRequestUseCase: ThreadUpdateUseCase,
    joinThreadRequestUseCase: ThreadDeleteUseCase,
    leaveThreadRequestUseCase: ThreadSyncUseCase,
    getManagerFlowUseCase: GetManagerFlowUseCase,
    handleThreadsThreadSessionUpdateUseCase: ThreadSessionUpdateUseCase,
    messagesViewModelDelegate: MessagesUseCases,
    chatMetaViewModelDelegate: ChatRepository,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    savedStateHandle: SavedStateHandle,
) : MessagesViewModel(
    savedStateHandle,
    messagesViewModelDelegate,
    defaultViewModelErrorHandleDelegate,
), ChatRepository {

    private val chatMetaDelegate = chatMetaViewModelDelegate
    internal val threadsRequestUseCase = getThreadsRequestUseCase
    private val readThreadRequestUseCase = readThreadRequestUseCase
    private val joinThreadRequestUseCase = joinThreadRequestUseCase
    private val leaveThreadRequestUseCase = leaveThreadRequestUseCase
    private val managerFlowUseCase = getManagerFlowUseCase
    internal val threadSessionUpdateUseCase = handleThreadsThreadSessionUpdateUseCase

    /**
     * This flow has no replay and no buffer, so a value emitted while nothing collects is lost.
     * Both derived flows below start eagerly at construction, so values sent by init reach them.
     */
    private val metadataFlow = MutableSharedFlow<ThreadsMetadata>()
    /**
     * The single extra buffer slot with DROP_LATEST means emit never suspends. While one next-page
     * request is still waiting, further requests are dropped, so rapid calls queue at most one
     * extra page load.
     */
    private val nextMessagesFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * Without a buffer, readThread's emit suspends until collectors take the id, and the id is
     * lost if none are collecting.
     */
    private val readRootMessageFlow = MutableSharedFlow<String>()
    val readRootMessageSharedFlow = readRootMessageFlow.asSharedFlow()

    private val eventFlow2 = MutableSharedFlow<ThreadActionResult>()
    val eventSharedFlow: SharedFlow<ThreadActionResult> = eventFlow2

    /**
     * distinctUntilChanged stops an equal metadata value from restarting the watch, and
     * flatMapLatest cancels the previous watch when the metadata changes. The value stays null
     * until init first runs.
     */
    val watchTypeState = metadataFlow
        .distinctUntilChanged()
        .flatMapLatest { metadata ->
            ManagerWatchFlow(
                managerFlowUseCase(metadata.myManagerId).filterNotNull(),
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Begins as LoadingState. Each new, distinct metadata cancels the previous channelFlow,
     * including its next-page collector, and starts over for the new channel.
     */
    val threadsState: StateFlow<LoadState<List<ThreadSetItem>>> = metadataFlow
        .distinctUntilChanged()
        .flatMapLatest { metadata ->
            channelFlow<LoadState<List<ThreadSetItem>>> {
                val threadsPager = ThreadsPager(this@ThreadsViewModel, metadata)
                // Runs once per metadata before any page request is collected or any load state is
                // forwarded.
                dispatchSessionUpdate(
                    threadsBundle = threadsPager.open(),
                    channelId = metadata.channelId,
                )

                // Each request for the next page loads more threads into the same stream
                launch {
                    // This collector is launched before the open collection below, because that
                    // collect suspends for the life of the stream. It is cancelled along with this
                    // channelFlow.
                    nextMessagesFlow.collect {
                        threadsPager.openNext()
                    }
                }

                // Each load state is forwarded as it arrives, and the latest one becomes
                // threadsState's value.
                threadsPager.items().collect { state ->
                    send(state)
                }
            }.catch { cause -> emit(ErrorState(cause)) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /**
     * Flattens the loaded threads in order, each root followed by its replies. Threads with 2
     * replies and 0 replies give root1, reply1a, reply1b, root2. While the state is not IdleState,
     * the result is empty.
     */
    override fun getMessages(): List<ChatMessageItem2> {
        val threadSetItems =
            (threadsState.value as? IdleState<List<ThreadSetItem>>)?.value ?: return emptyList()

        val messageItems = threadSetItems.flatMap { threadSetItem ->
            val messageItems = mutableListOf<ChatMessageItem2>()
            messageItems.add(threadSetItem.rootMessageItem)
            messageItems.addAll(threadSetItem.messageItems)
            messageItems
        }

        return messageItems
    }

    /**
     * Finds the first thread whose root or any reply has an attachment with the clicked id. It
     * returns only that thread's messages that carry at least one image, root first. The result is
     * empty if nothing matches or the threads are not loaded.
     */
    override fun getImageMessageItems(clickedImageId: String): List<ChatMessageItem2> {
        val threadSetItems =
            (threadsState.value as? IdleState<List<ThreadSetItem>>)?.value ?: return emptyList()

        val threadSetItem =
            threadSetItems.find { threadSetItem ->
                val findInRootMessage = threadSetItem.rootMessageItem.files.orEmpty().any { remoteAttachment ->
                    remoteAttachment.id == clickedImageId
                }

                var findInMessages = false
                threadSetItem.messageItems.forEach { message ->
                    message.files?.forEach { remoteAttachment ->
                        if (remoteAttachment.id == clickedImageId) {
                            findInMessages = true
                            // This label ends only the current file's lambda call. The remaining
                            // files and messages are still scanned, but the flag cannot return to
                            // false.
                            return@forEach
                        }
                    }
                }

                findInRootMessage || findInMessages
            } ?: return listOf()

        // Example: a root with an image and two replies, one with only a non-image file and one
        // with an image, gives the root and the second reply.
        val messageItems =
            (listOf(threadSetItem.rootMessageItem) + threadSetItem.messageItems).filter { chatMessageItem ->
                chatMessageItem.files.orEmpty().any { remoteAttachment ->
                    remoteAttachment.isImage
                }
            }

        return messageItems
    }

    /**
     * Requests made before init has started a thread stream find no collector and are dropped.
     */
    fun fetchNextMessages() {
        viewModelScope.launch {
            nextMessagesFlow.emit(Unit)
        }
    }

    /**
     * Sending metadata equal to the current value has no effect on either derived flow.
     */
    fun init(metadata: ThreadsMetadata) {
        viewModelScope.launch {
            metadataFlow.emit(metadata)
        }
    }

    /**
     * JoinThreadSuccess is emitted only after deleteThread returns normally. If it throws, no
     * event is sent.
     */
    fun joinThread(
        channelId: String,
        item: ThreadSetItem,
    ) {
        viewModelScope.launch {
            joinThreadRequestUseCase.deleteThread(
                channelId = channelId,
                chatType = item.chatType,
                chatId = item.chatId,
                rootMessageId = item.rootMessageId,
            )

            eventFlow2.emit(ThreadActionResult.JoinThreadSuccess)
        }
    }

    /**
     * Mirrors joinThread: LeaveThreadSuccess follows only a completed syncThread.
     */
    fun leaveThread(
        channelId: String,
        item: ThreadSetItem,
    ) {
        viewModelScope.launch {
            leaveThreadRequestUseCase.syncThread(
                channelId = channelId,
                chatType = item.chatType,
                chatId = item.chatId,
                rootMessageId = item.rootMessageId,
            )

            eventFlow2.emit(ThreadActionResult.LeaveThreadSuccess)
        }
    }

    /**
     * Unlike join and leave, failures here are caught. Cancellation is rethrown so the coroutine
     * still stops when viewModelScope is cancelled.
     */
    fun readThread(
        channelId: String,
        item: ThreadSetItem,
    ) {
        viewModelScope.launch {
            runCatching {
                readThreadRequestUseCase.updateThread(
                    channelId = channelId,
                    chatType = item.chatType,
                    chatId = item.chatId,
                    rootMessageId = item.rootMessageId,
                )

                // The root message id is emitted only after updateThread succeeds.
                readRootMessageFlow.emit(item.rootMessageId)
            }
                .onFailure { cause ->
                    if (cause is CancellationException) throw cause
                    ChannelError.newInstance(cause)
                }
        }
    }

    /**
     * Groups thread sets by chat type and chat id, then calls processAutoTranslation once per
     * chat with that chat's messages and translations. Example: two sets in one chat with roots A
     * and B and replies [C] and [] give ids {A, C, B} and one call.
     */
    private fun dispatchSessionUpdate(
        threadsBundle: ThreadsBundle,
        channelId: String,
    ) {
        // associateBy keeps the last message for a repeated id. Ids missing from this map are
        // skipped by mapNotNull below.
        val messages = threadsBundle.messages.associateBy { message -> message.id }
        val messageGroups = threadsBundle.threadSetBundles.groupBy { threadSetBundle ->
            threadSetBundle.chatEntity.chatType to threadSetBundle.chatEntity.chatId
        }
        messageGroups.forEach { (chatInfo, threadSetBundles) ->
            val originMessageIds = threadSetBundles.flatMap { threadSetBundle ->
                listOf(threadSetBundle.rootMessageId) + threadSetBundle.messageIds
            }.toSet()

            processAutoTranslation(
                channelId = channelId,
                chatType = chatInfo.first,
                chatId = chatInfo.second,
                messages = originMessageIds.mapNotNull { messageId ->
                    messages[messageId]
                },
                translatedMessages = threadsBundle.translatedMessages.filter { translatedMessage ->
                    originMessageIds.contains(translatedMessage.messageId)
                },
            )
        }
    }

    /**
     * The chat profile state comes straight from the injected repository. This view model adds no
     * state of its own.
     */
    override fun observeState2(): StateFlow<ChatProfileItem?> {
        return chatMetaDelegate.observeState2()
    }

    override suspend fun collectChatState(
        initChats: List<Chat>,
        channelId: String,
        myManagerId: String,
        onCollect: suspend (ChatMetaItemsBundle) -> Unit
    ) {
        // Collection runs entirely in the delegate, which calls onCollect for each bundle it
        // produces.
        return chatMetaDelegate.collectChatState(initChats, channelId, myManagerId, onCollect)
    }

    /**
     * The delegate's Deferred is returned as is, so awaiting it waits on the delegate's own work.
     */
    override suspend fun addChats(newChats: List<Chat>): Deferred<Unit> {
        return chatMetaDelegate.addChats(newChats)
    }
}

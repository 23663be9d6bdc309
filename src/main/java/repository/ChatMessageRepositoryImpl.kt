/*
 * Keeps a map of outgoing chat messages keyed by request id and sends them through MessageApi,
 * reporting every state change on pendingStateStream. addItem stores an item and, unless it is an
 * edit, launches a job that calls replyToMessage or sendMessage; on success the item is dropped,
 * on failure a failed copy is stored. removeItem cancels that job and drops the item.
 * updateMessage calls the API directly and only emits events, without touching the map.
 * The map is only ever replaced, always under sendMutex, and each send runs under editMutex, so
 * sendMutex is only taken inside editMutex.
 */
package repository

import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConstraintClientError
import okhttp3.RequestBody
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.ir.node.IrNode
import log.content.SendingMessageItem
import app.channel.remote.MessageApi
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements CoroutineScope by delegating to its own scope, so every launch here runs on
 * Dispatchers.Default as a child of one SupervisorJob, and one failed send does not cancel the
 * others.
 */
internal class ChatMessageRepositoryImpl(
    private val remoteMessageDataSource: MessageApi
) : PendingMessageRepository, CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * A read-only map that is swapped for a new one on each change; getItems copies the values of
     * whichever map is current.
     */
    private var items: Map<String, SendingMessageItem> = mapOf()
    override fun getItems(): List<SendingMessageItem> = items.values.toList()

    /**
     * Built with no replay and no buffer, so emit suspends until every current subscriber takes
     * the event, and events emitted while nobody collects are lost.
     */
    private val pendingStateStream =
        MutableSharedFlow<ChatAction2>()
    override fun getPendingStateStream(): Flow<ChatAction2> = pendingStateStream

    /**
     * Holds the send job of each non-edited item by request id, so removeItem can cancel a send
     * that is waiting or in flight.
     */
    private val sendingJobs = ConcurrentHashMap<String, Job>()

    // Coroutine Mutex is not re-entrant.
    // It can cause a deadlock by "lock-after-lock",
    // If you try to acquire a mutex after locking it, it waits for the mutex to be unlocked. but it can never be unlocked.
    // Please use only in a case sendMutex will lock after editMutex lock.
    private val sendMutex = Mutex()
    /**
     * Held for the whole network call, so only one send runs at a time; kotlinx Mutex is fair, so
     * queued sends take the lock in arrival order.
     */
    private val editMutex = Mutex()

    override fun updateMessage(
        chatKey: String,
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String,
        body: RequestBody,
        editedIrNode: IrNode?,
        editedFiles: List<RemoteAttachment>,
        editedButtons: List<Button>
    ) {
        // Runs as its own coroutine and is not stored in sendingJobs, so removeItem cannot cancel
        // it; messageId doubles as the requestId of every event it emits.
        launch {
            pendingStateStream.emit(
                ChatAction2.EditMessageStarted(
                    chatKey = chatKey,
                    messageId = messageId,
                    editedIrNode = editedIrNode,
                    editedFiles = editedFiles,
                    editedButtons = editedButtons,
                )
            )
            val result = try {
                Result.success(
                    remoteMessageDataSource.updateMessage(
                        channelId = channelId,
                        chatPath = chatPath,
                        chatId = chatId,
                        messageId = messageId,
                        body = body,
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than wrapped, so cancelling the scope stops this
                // coroutine instead of emitting a FailedEvent.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess {
                pendingStateStream.emit(
                    ChatAction2.EditMessageSent(
                        chatKey = chatKey,
                        message = it.message,
                        messageId = messageId
                    )
                )
            }.onFailure {
                pendingStateStream.emit(
                    ChatAction2.EditMessageFailed(
                        chatKey = chatKey,
                        error = it,
                        messageId = messageId
                    )
                )
            }
        }
    }

    /**
     * Cancelling first means a send still waiting for editMutex never starts; if the send already
     * succeeded, the item is already gone from the map and no DeletedEvent is emitted.
     */
    override fun removeItem(item: SendingMessageItem) {
        // Remove sending job.
        sendingJobs.remove(item.requestId)?.cancel()
        // Remove pending item.
        launch {
            // The null check makes removal idempotent: a second call for the same request id finds
            // nothing and emits nothing.
            sendMutex.withLock {
                val pendingItem = items[item.requestId]
                if (pendingItem != null) {
                    items = items.minus(item.requestId)
                    pendingStateStream.emit(ChatAction2.SendingItemDelete(item = pendingItem))
                }
            }
        }
    }

    override fun addItem(item: SendingMessageItem) {
        val addJob = launch(start = CoroutineStart.LAZY) {
            // The item is stored and announced before any send starts, and a second add with the
            // same request id replaces the earlier entry.
            sendMutex.withLock {
                ensureActive()
                items = items.plus(item.requestId to item)
                pendingStateStream.emit(ChatAction2.SendingItemUpsert(item))
            }

            // Edited items are not sent from here.
            if (!item.isEdited) {
                // Launched as a child of the add coroutine, which is itself a child of scope; its
                // Job is recorded only after this launch returns.
                val job = launch {
                    editMutex.withLock {
                        val messageId = item.rootMessageId
                        val result = try {
                            // A reply goes out only for Group or DirectChat with a rootMessageId:
                            // a Group item with rootMessageId set calls replyToMessage, while any
                            // chat type with a null rootMessageId calls sendMessage.
                            Result.success(
                                if (item.chatType in listOf(ChatType.Group, ChatType.DirectChat)
                                    && messageId != null
                                ) {
                                    remoteMessageDataSource.replyToMessage(
                                        channelId = item.channelId,
                                        chatType = item.chatType,
                                        chatId = item.chatId,
                                        rootMessageId = messageId,
                                        requestId = item.requestId,
                                        broadcast = item.isBroadcast,
                                        payload = item.payload,
                                    ).message
                                } else {
                                    check(messageId == null) {
                                        TODO()
                                    }
                                    remoteMessageDataSource.sendMessage(
                                        channelId = item.channelId,
                                        chatType = item.chatType,
                                        chatId = item.chatId,
                                        requestId = item.requestId,
                                        payload = item.payload,
                                    ).message
                                }
                            )
                        } catch (e: CancellationException) {
                            // Rethrown so that a cancel from removeItem ends the job without
                            // marking the item as failed.
                            throw e
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        // Any other failure yields null; a ConstraintClientError also emits
                        // ConstraintErrorEvent, ahead of the failed update below.
                        val ret = result.getOrElse {
                            if (ChannelError.newInstance(it) is ConstraintClientError) {
                                pendingStateStream.emit(
                                    ChatAction2.UserBlocked
                                )
                            }
                            null
                        }

                        // Put Result
                        if (ret != null) {
                            // On success the pending item leaves the map, and EditedEvent carries
                            // the server's message together with the original item.
                            sendMutex.withLock {
                                items = items.minus(item.requestId)
                                pendingStateStream.emit(
                                    ChatAction2.MessageSent(
                                        message = ret,
                                        item = item
                                    )
                                )
                            }
                        } else {
                            // On failure the item stays in the map as a copy with isFailed set
                            // under the same request id, so it overwrites the pending entry and a
                            // later removeItem still finds it.
                            sendMutex.withLock {
                                // copy sending message item, marked as failed
                                val retry = item.copy(sendFailed = true)

                                items = items.plus(retry.requestId to retry)
                                pendingStateStream.emit(
                                    ChatAction2.SendingItemUpsert(
                                        retry
                                    )
                                )
                            }
                        }
                    }
                }
                // Stored from the outer coroutine once launch returns; removeItem or the job's
                // completion takes the entry out.
                sendingJobs[item.requestId] = job
                job.invokeOnCompletion { sendingJobs.remove(item.requestId, job) }
            }
        }
        sendingJobs[item.requestId] = addJob
        addJob.invokeOnCompletion { sendingJobs.remove(item.requestId, addJob) }
        addJob.start()
    }



}

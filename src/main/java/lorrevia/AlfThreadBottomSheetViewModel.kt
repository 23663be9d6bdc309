/*
 * Holds one thread's messages for a bottom sheet by combining a one-time fetch of the thread with
 * live socket updates tied to a single root message id. `initialize` clears old state, stores that
 * id and then runs socket collection and the fetch side by side in one tracked job.
 * `fetchingAlfThreadMessages` only fetches, and it replaces the whole state with the result. Both
 * publish through `alfThreadState` and `loading` and send failures to the delegated `handleError`.
 * `reset` clears the id and the state and cancels the tracked initialize or fetch job.
 */
package lorrevia

import androidx.lifecycle.ViewModel
import app.chat.state.AlfThread
import app.chat2.MessageDeltaUseCase
import app.chat2.MessageSocketFlowProvider
import app.error.ErrorHandleDelegate
import app.userchat3.GetAlfThreadMessagesUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class AlfThreadBottomSheetViewModel(
    private val getAlfThreadMessagesUseCase: GetAlfThreadMessagesUseCase,
    private val handleMessageDeltaSocketUseCase: MessageDeltaUseCase,
    private val handleNewMessageSocketUseCase: MessageSocketFlowProvider,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * The first map holds messages keyed by id; the second holds, per item id, the deltas received
     * so far.
     */
    private val mutableAlfThreadState = MutableStateFlow(AlfThread(emptyMap(), emptyMap()))
    val alfThreadState: StateFlow<AlfThread> = mutableAlfThreadState

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    /**
     * Read by the socket filters on every event, so changing it changes which events pass from
     * then on.
     */
    private var messageId: String? = null

    private var initializeJob: Job? = null

    fun initialize(channelId: String, userChatId: String, messageId: String) {
        // Cancels any earlier initialize job first, so its socket collectors are stopped before
        // new ones start.
        reset()
        this.messageId = messageId

        initializeJob = viewModelScope.launch {
            mutableLoading.emit(true)
            // Both children belong to `initializeJob`, so cancelling it stops the collectors and
            // the fetch together; collection runs until cancelled, so this job does not finish on
            // its own.
            coroutineScope {
                launch {
                    collectSocketEvent()
                }
                launch {
                    // Cancellation is rethrown; every other error becomes a failed result
                    val result = try {
                        val messageResponse = getAlfThreadMessagesUseCase(
                            channelId = channelId,
                            userChatId = userChatId,
                            messageId = messageId
                        )
                        val messages = messageResponse.messages.associateBy { it.id }
                        // Merges rather than replaces, so socket messages that arrived before the
                        // fetch finished are kept; on a shared id the fetched copy wins, e.g.
                        // state {a} plus fetched {a, b} gives the fetched a and b.
                        mutableAlfThreadState.update { it.copy(messages = it.messages + messages) }
                        mutableLoading.emit(false)
                        Result.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    result.onFailure { throwable ->
                        handleError(throwable, consumed = true)
                        mutableLoading.emit(false)
                    }
                }
            }
        }
    }

    private suspend fun collectSocketEvent() {
        coroutineScope {
            launch {
                // For each matching item, the message is stored under its id and the delta is
                // appended to that item's list, e.g. deltas[x] = [d1] plus d2 gives [d1, d2].
                handleMessageDeltaSocketUseCase.observeMessageDeltas()
                    .filter { it.rootMessageId == messageId || it.id == messageId }
                    .collect { item ->
                        mutableAlfThreadState.update { current ->
                            current.copy(
                                messages = current.messages + (item.message.id to item.message),
                                deltas = current.deltas + (item.id to ((current.deltas[item.id]
                                    ?: emptyList()) + item.delta))
                            )
                        }
                    }
            }

            launch {
                // Passes the thread root itself, or a thread message under that root that carries
                // a progress value.
                handleNewMessageSocketUseCase.observe()
                    .filter { (it.message.alfThreadRoot && it.message.id == messageId) || (it.message.rootMessageId == messageId && it.message.alfThreadMsg && it.message.alfProgress != null) }
                    .collect { socketItem ->
                        mutableAlfThreadState.update { current ->
                            current.copy(
                                messages = current.messages + (socketItem.message.id to socketItem.message)
                            )
                        }
                    }
            }
        }
    }

    fun fetchingAlfThreadMessages(channelId: String, userChatId: String, messageId: String) {
        reset()

        initializeJob = viewModelScope.launch {
            mutableLoading.emit(true)
            // Cancellation is rethrown; every other error becomes a failed result
            val result = try {
                val messageResponse = getAlfThreadMessagesUseCase(
                    channelId = channelId,
                    userChatId = userChatId,
                    messageId = messageId
                )
                // Builds a fresh thread with no deltas; on success it replaces the state wholesale
                // instead of merging.
                Result.success(AlfThread(messageResponse.messages.associateBy { it.id }, emptyMap()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { alfThread ->
                mutableAlfThreadState.value = alfThread
                mutableLoading.emit(false)
            }
            result.onFailure { throwable ->
                handleError(throwable, consumed = true)
                mutableLoading.emit(false)
            }
        }
    }

    /**
     * Used both before each load and on its own to return to an empty thread with no socket
     * collection from `initialize`.
     */
    fun reset() {
        messageId = null
        mutableAlfThreadState.value = AlfThread(emptyMap(), emptyMap())
        initializeJob?.cancel()
        initializeJob = null
    }
}

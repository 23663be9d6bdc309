/*
 * Drives the bottom sheet for one alf thread. initialize stores the opening data, subscribes to
 * bus events, and then either loads a finished thread once or loads a running thread while live
 * events keep arriving. Thread state lives in currentAlfThreadInfo, a message map plus per-id
 * delta lists, and every path replaces it whole instead of mutating it. Incoming messages and
 * deltas are filtered to the opened chat and root message, merged into that state and pushed to
 * the view. isCompleted picks in-progress or completed rendering and only ever goes from false to
 * true.
 */
package io.channel.plugin.android.view.alf.bottomsheet

import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.base.presenter.BasePresenter
import com.dordavel.channel.desk.android.model.api.MessageDelta
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.view.alf.AlfThreadInfo

import java.util.concurrent.CancellationException

internal class AlfThreadBottomSheetPresenter(
    private val view: AlfThreadBottomSheetContract.View,
) : BasePresenter(), AlfThreadBottomSheetContract.Presenter {

    /**
     * Set by initialize. Both load methods return early while it is null, so initialize must run
     * first.
     */
    private var openingData: AlfThreadBottomSheetOpeningData? = null
    private var isCompleted = false

    /**
     * Starts empty so deltas arriving before the first fetch have a map to merge into.
     */
    private var currentAlfThreadInfo = AlfThreadInfo(
        messageMap = emptyMap(),
        deltaMap = emptyMap()
    )

    override fun initialize(openingData: AlfThreadBottomSheetOpeningData) {
        this.openingData = openingData
        // A null completed flag counts as in progress.
        this.isCompleted = openingData.alfThread.completed == true

        // The lambda captures the parameter, so filtering uses this opening data even if the field
        // changes later.
        RxBus.bind({ obj ->
            onSocketReceived(obj, openingData)
        }, this)

        if (isCompleted) {
            // A missing duration is shown as 0.
            view.showCompletedHeader(duration = openingData.alfThread.duration ?: 0L)
            loadCompletedAlfThread()
        } else {
            view.showInProgressHeader()
            startStreamingAlfThread()
        }

    }

    private fun startStreamingAlfThread() {
        val chatId = openingData?.chatId ?: return
        val messageId = openingData?.messageId ?: return

        view.showLoading()

        presenterScope.launch {
            runCatching {
                val result = ApiService.frontApi.getAlfThreadMessages(chatId, messageId)
                val alfThreadInfo = AlfThreadInfo(
                    result.messages.associateBy { it.id },
                    currentAlfThreadInfo.deltaMap
                )
                // Fetched messages override socket copies with the same id, and deltas received
                // before the response are kept. For example, existing {a} plus fetched {a, b}
                // gives {a(fetched), b}.
                currentAlfThreadInfo = AlfThreadInfo(
                    messageMap = currentAlfThreadInfo.messageMap + alfThreadInfo.messageMap,
                    deltaMap = currentAlfThreadInfo.deltaMap
                )
                updateUI()
            }.onFailure {
                // Cancellation is rethrown so the scope can stop the coroutine. Other failures
                // render the state collected so far in place of the loading view.
                if (it is CancellationException) throw it
                updateUI()
            }
        }
    }

    private fun loadCompletedAlfThread() {
        val chatId = openingData?.chatId ?: return
        val messageId = openingData?.messageId ?: return

        view.showLoading()

        presenterScope.launch {
            runCatching {
                val result = ApiService.frontApi.getAlfThreadMessages(chatId, messageId)
                val alfThreadInfo = AlfThreadInfo(result.messages.associateBy { it.id }, emptyMap())
                // Replaces the whole state, so any deltas collected before this point are
                // discarded.
                currentAlfThreadInfo = alfThreadInfo
                view.showCompletedContent(alfThreadInfo)
            }.onFailure {
                if (it is CancellationException) throw it
                updateUI()
            }
        }
    }

    private fun onSocketReceived(event: Any, openingData: AlfThreadBottomSheetOpeningData) {
        when (event) {
            is MessageDelta -> {
                if (event.rootMessageId == openingData.messageId &&
                    event.message.chatId == openingData.chatId) {
                    handleMessageDelta(event)
                }
            }
            is Message -> {
                // Accepts replies that belong to this root thread, or a fresh copy of the root
                // message itself.
                val isAlfThreadMessage = event.rootMessageId == openingData.messageId && event.alfThreadMsg == true
                val isCompletedMessage = event.id == openingData.messageId
                if (event.chatId == openingData.chatId && (isAlfThreadMessage || isCompletedMessage)) {
                    handleNewMessage(event)
                }
            }
            else -> {}
        }
    }

    private fun handleMessageDelta(messageDelta: MessageDelta) {
        val newMessageMap = currentAlfThreadInfo.messageMap.toMutableMap()
        // The message entry is overwritten with the snapshot carried by the delta.
        newMessageMap[messageDelta.message.id] = messageDelta.message

        val newDeltaMap = currentAlfThreadInfo.deltaMap.toMutableMap()
        // Deltas are grouped by the delta's own id and kept in arrival order. Two deltas with id x
        // give [d1, d2].
        val currentDeltas = newDeltaMap[messageDelta.id]?.toMutableList() ?: mutableListOf()
        currentDeltas.add(messageDelta.delta)
        newDeltaMap[messageDelta.id] = currentDeltas

        currentAlfThreadInfo = AlfThreadInfo(newMessageMap, newDeltaMap)
        updateUI()
    }

    private fun handleNewMessage(message: Message) {
        val newMessageMap = currentAlfThreadInfo.messageMap.toMutableMap()
        newMessageMap[message.id] = message

        currentAlfThreadInfo = AlfThreadInfo(newMessageMap, currentAlfThreadInfo.deltaMap)

        // Once the merged state reports completion, later updateUI calls render completed content
        // too.
        if (currentAlfThreadInfo.isAlfThreadCompleted) {
            isCompleted = true
            view.showCompletedHeader(duration = message.alfThread?.duration ?: 0L)
            view.showCompletedContent(currentAlfThreadInfo)
        } else {
            updateUI()
        }
    }

    private fun updateUI() {
        if (isCompleted) {
            view.showCompletedContent(currentAlfThreadInfo)
        } else {
            view.showInProgressContent(currentAlfThreadInfo)

            // The header changes only when a non-empty title exists, so the previous header stays
            // otherwise.
            val lastTitle = currentAlfThreadInfo.lastTitle
            val iconType = currentAlfThreadInfo.lastIcon()

            if (!lastTitle.isNullOrEmpty()) {
                view.updateHeader(lastTitle, iconType)
            }

            // Scrolls on every in-progress update so the newest streamed content stays visible.
            view.scrollToBottom()
        }
    }
}

/*
 * Classes in this file are function or flow objects that build the chat screen's streams:
 * scroll-to-bottom button state, the manager avatar on that button, a filter that lets only idle
 * load states through, and per-value bodies that turn inputs into load-state and chat-log flows.
 * The two button collectors write into one shared ProducerScopeWrapper.
 * ScrollToBottomButtonStateMapper folds each UpdateState it sends into the current
 * ScrollToBottomButtonState.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.UpdateState
import app.chat.state.ChatMetadata
import app.chat.state.ChatState
import app.extensions.ProducerScopeWrapper
import chat.view.AvatarState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ScrollToBottomButtonStateCollector(
    private val viewModel: ChatViewModel,
    private val state: ProducerScopeWrapper<UpdateState, ScrollToBottomButtonState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged keeps equal consecutive values from ScrollToBottomFlow from
        // re-triggering combine. collectLatest cancels a running effect as soon as a newer message
        // and scroll-position pair arrives.
        ScrollToBottomFlow(viewModel.messagesState).distinctUntilChanged().combine(
            viewModel.getScrollPositionState(),
            ScrollPositionPairContinuation()
        ).collectLatest(ScrollToBottomEffectContinuation(state))
    }
}

class ScrollToBottomButtonMyManagerProfileCollector(
    private val viewModel: ChatViewModel,
    private val state: ProducerScopeWrapper<UpdateState, ScrollToBottomButtonState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest means only the newest manager value is handled if several arrive while one
        // is still being processed.
        viewModel.getMyManagerState().collectLatest { manager ->
            val currentState = state.produceResult().state
            // An update is sent only once a button state already exists. A manager emitted before
            // that is dropped and is not replayed later.
            if (currentState != null) {
                // A null manager and a manager with a null avatarUrl both give AvatarState.Empty.
                val avatar: AvatarState = manager?.avatarUrl?.let { imageUrl ->
                    AvatarState.Avatar2(imageUrl = imageUrl)
                } ?: AvatarState.Empty
                state.send(UpdateState(avatar))
            }
        }
    }
}

class ScrollToBottomButtonStateMapper : suspend (UpdateState, ScrollToBottomButtonState) -> ScrollToBottomButtonState {
    override suspend fun invoke(
        event: UpdateState,
        state: ScrollToBottomButtonState,
    ): ScrollToBottomButtonState {
        // copy replaces only receiverManagerState and keeps every other field of the current
        // state.
        return state.copy(receiverManagerState = event.state)
    }
}

class IdleStateFlow(
    private val flow: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every upstream value goes through the filter below, in its original order.
        flow.collect(IdleStateFilterCollector(collector))
    }
}

class IdleStateFilterCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not IdleState are dropped without being emitted.
        if (value is IdleState) {
            collector.emit(value)
        }
    }
}

class FlatMapLatestLoadStateCollector(
    private val viewModel: ChatViewModel,
) : suspend (FlowCollector<LoadState>, Triple<ChatMetadata, ChatState, Manager?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<LoadState>,
        triple: Triple<ChatMetadata, ChatState, Manager?>,
    ) {
        val (chatMetadata, chatState, manager) = triple
        // A null manager gives an empty flow, so that triple produces no LoadState at all.
        val loadStates = manager?.let {
            flow(
                ChatStateLoaderContinuation(
                    chatState = chatState,
                    viewModel = viewModel,
                    chatMetadata = chatMetadata,
                    myManager = it,
                )
            )
        } ?: flowOf<LoadState>()
        // emitAll suspends until loadStates completes or the collecting coroutine is cancelled.
        collector.emitAll(loadStates)
    }
}

class FlatMapLatestChatLogCollector(
    private val viewModel: ChatViewModel,
) : suspend (FlowCollector<Any>, ChatViewModel.ChatPage) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any>,
        page: ChatViewModel.ChatPage,
    ) {
        collector.emitAll(flow(ChatStateFlowCollector(page, viewModel)))
    }
}

/*
 * Turns one LoadState of a chat session into a flow and forwards every item of that flow to the
 * given collector. It suspends until that flow completes.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.syncFlow
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun ChatViewModel<*, *, *>.loadStateFlatMap(collector: FlowCollector<Any?>, loadState: LoadState<ChatViewModel<*, *, *>.ChatPage>) {
  // An idle state wraps its session value in a ChatStateFlow. That flow is built by syncFlow from
  // a builder, an observer and a reducer, all tied to this view model. Error and loading states
  // are re-emitted as a single new state each.
  val flow: Flow<*> = when (loadState) {
    is IdleState -> ChatStateFlow(
      syncFlow(
        ChatStateBuilder(loadState.value, this@loadStateFlatMap)::invoke,
        ChatStateObserverLambda(loadState.value, this@loadStateFlatMap)::invoke,
        ChatStateReducer::reduce
      )
    )
    is ErrorState -> flowOf(ErrorState(loadState.throwable))
    LoadingState -> flowOf(LoadingState)
  }
  collector.emitAll(flow)
}

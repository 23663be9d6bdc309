/*
 * For an idle load state, passes a new flow's collector and the state to
 * UnreadAuthorFlowCollector. Error and loading states yield a single null, and all items reach the
 * given collector.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun ChatViewModel<*, *, *>.idleStateFlatMap(collector: FlowCollector<Any?>, loadState: LoadState<*>) {
  // No else branch is needed because this when covers every LoadState case. A new subtype would
  // stop this from compiling.
  val flow: Flow<*> = when (loadState) {
    is ErrorState, LoadingState -> flowOf(null)
    is IdleState -> flow { UnreadAuthorFlowCollector(this@flow, loadState) }
  }
  collector.emitAll(flow)
}

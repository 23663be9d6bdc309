/*
 * Builds the per-query chat flows that a list screen switches between, with each helper writing
 * into a FlowCollector through emitAll so it can run as the body of a switching operator. Some
 * helpers start from the socket-state flow that the use case returns for the query. Others restart
 * on every sortOrder value, or on every pair of sortOrder and openedCallState. transformLatest
 * cancels the inner work for an old value when a new one arrives, so a slow load never outlives a
 * newer sort order.
 */
package app.userchat.list

import app.socket2.ConnectionState
import app.usecase2.GetSocketStateFlowUseCase
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import app.chat.state2.UserChatItemState

internal class UserChatListViewModel {

    private suspend fun userChatFlatMapLatest1(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        // The use case is called once for each query. emitAll then suspends until the wrapped flow
        // completes or the caller is cancelled.
        val socketState = useCase(query)
        collector.emitAll(
            OpenedUserChatsFlow(socketState, query)
        )
    }

    private suspend fun userChatFlatMapLatest2(
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        // combine emits nothing until both sortOrder and openedCallState have produced a value,
        // and after that it emits on every change to either one.
        val combined = sortOrder.combine(
            openedCallState,
            ::Pair,
        )
        // Whenever a new pair arrives, the running OpenedUserChatsLambda block is cancelled, so
        // only the newest sort order and call state drive the output.
        collector.emitAll(
            combined.transformLatest(
                OpenedUserChatsLambda(this, query)
            )
        )
    }

    private suspend fun userChatFlatMapLatest3(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        val socketState = useCase(query)
        collector.emitAll(
            FilteredChatFlow(socketState, query)
        )
    }

    private suspend fun userChatFlatMapLatest4(
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        collector.emitAll(
            sortOrder.transformLatest { value ->
                SnoozedChatsFlow(query).invoke(this, value)
            }
        )
    }

    private suspend fun userChatFlatMapLatest5(
        useCase: GetSocketStateFlowUseCase,
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        val socketState = useCase(query)
        collector.emitAll(
            MissedUserChatsFlow(socketState, query)
        )
    }

    private suspend fun userChatFlatMapLatest6(
        collector: FlowCollector<Any?>,
        query: String,
    ) {
        collector.emitAll(
            sortOrder.transformLatest(
                MissedUserChatsLambda(this, query)
            )
        )
    }

    /**
     * Turns every socket-connected event into one emission of the keyword, so the downstream can
     * reload that query each time a connected event arrives.
     */
    private class FilteredChatFlow(
        private val upstream: Flow<ConnectionState.SocketConnectedEvent>,
        private val keyword: String,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(
                FilteredChatCollector(collector, keyword)
            )
        }
    }

    private class FilteredChatCollector<T>(
        private val downstream: FlowCollector<String>,
        private val keyword: String,
    ) : FlowCollector<T> {
        /**
         * Only the arrival of an event matters here. Its contents are never read, and the same
         * keyword is passed downstream every time.
         */
        override suspend fun emit(value: T) {
            val event = value as ConnectionState.SocketConnectedEvent
            downstream.emit(keyword)
        }
    }

    /**
     * Declared inner, so it can reach the enclosing view model while it builds a request for each
     * sort value.
     */
    private inner class SnoozedChatsFlow(
        private val query: String,
    ) {
        /**
         * Builds an Unassigned request limited to snoozed chats from the query, the sort value,
         * and the tags, user ids and call state read at this moment. It then forwards every load
         * result that request produces.
         */
        suspend fun invoke(collector: FlowCollector<Result<List<UserChatItemState>>>, value: String) {
            collector.emitAll(
                Unassigned(
                    query,
                    value,
                    unassignedTags(),
                    userIdsOf(),
                    UserChatState.Snoozed,
                    openedCallStateValue()
                ).toLoadStateFlow()
            )
        }
    }
}

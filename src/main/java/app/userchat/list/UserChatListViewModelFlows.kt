/*
 * Flow pieces of another version of UserChatListViewModel: the filter-and-tag producer, the
 * closed-chat fetch by sort order, and the opened, snoozed and missed list switches. They name
 * members that the view model in the tree doesn't have (cachedChatTagsFlow, filterArgumentsFlow,
 * toLoadStateFlowOf, userChatsOf, openedCallState, Unassigned) and nothing calls them; they stay
 * out of the build beside OpenedUserChatsLambda and MissedUserChatsLambda.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

private object UserChatListViewModelFlows {
    /**
     * Keeps the last known filters and tags as mutable state shared by its two inner collectors.
     * Each collector replaces only its own half, then sends the whole pair, so every send carries
     * the newest value of both.
     */
    private class InitChatDataCoroutine(
        private val viewModel: UserChatListViewModel,
        private val query: String,
        private val collector: ProducerScope<Pair<List<UserChatFilterType>, List<ChatTag>>>
    ) {
        /**
         * Both halves start empty, so the first send from either collector carries an empty list
         * for the other half until that source emits.
         */
        private var chatFilters: List<UserChatFilterType> = emptyList()
        private var chatTags: List<ChatTag> = emptyList()

        // Sends the latest filters and tags whenever either source changes.
        suspend operator fun invoke(scope: CoroutineScope) {
            // The two launches run at the same time in the caller's scope, and invoke returns as
            // soon as both have started. The collections run as long as that scope does.
            scope.launch {
                viewModel.cachedChatTagsFlow.getChatTagsFlow(query).collect(ChatListCollector())
            }
            scope.launch {
                viewModel.filterArgumentsFlow.collect(ChatPageCollector())
            }
        }
        inner class ChatPageCollector: FlowCollector<FilterArguments> {

            override suspend fun emit(value: FilterArguments) {
                // resolveSocketEvent receives the current filters and tags, but only the first
                // element of its result is kept. Tags still come only from the tag flow.
                viewModel.resolveSocketEvent(this@InitChatDataCoroutine.query, value, chatFilters, chatTags).let {
                    this@InitChatDataCoroutine.chatFilters = it.first
                    collector.send(Pair(this@InitChatDataCoroutine.chatFilters, chatTags))
                }
            }
        }

        inner class ChatListCollector: FlowCollector<List<ChatTag>> {
            override suspend fun emit(value: List<ChatTag>) {
                // For example, if tags change to [A, B] before any filter arguments arrive, the
                // pair sent is (empty list, [A, B]).
                chatTags = value
                collector.send(Pair(chatFilters, chatTags))
            }

        }
    }

    private class CombinedChatFlow(
        private val flow: Flow<Pair<List<UserChatFilterType>, List<ChatTag>>>,
        private val viewModel: UserChatListViewModel,
        private val state: UserChatState,
        private val filter: UserChatFilterType,
        private val query: String,
    ): Flow<Pair<List<UserChatFilterType>, List<ChatTag>>> {
        override suspend fun collect(collector: FlowCollector<Pair<List<UserChatFilterType>, List<ChatTag>>>) {
            flow.collect(CombinedChatCollector(collector, viewModel, state, filter, query))
        }
    }

    private class CombinedChatCollector(
        private val collector: FlowCollector<Pair<List<UserChatFilterType>, List<ChatTag>>>,
        private val viewModel: UserChatListViewModel,
        private val state: UserChatState,
        private val filter: UserChatFilterType,
        private val query: String,
    ): FlowCollector<Pair<List<UserChatFilterType>, List<ChatTag>>> {
        /**
         * Only the filter list goes through filterChats with this flow's state, filter type and
         * query. The tag list passes through unchanged.
         */
        override suspend fun emit(value: Pair<List<UserChatFilterType>, List<ChatTag>>) {
            collector.emit(
                Pair(
                    viewModel.filterChats(value.first, state, filter, query),
                    value.second
                )
            )
        }
    }

    private class ChatQueryFlatMapLatest(
        private val viewModel: UserChatListViewModel
    ) {
        suspend operator fun invoke(
            collector: FlowCollector<Result<List<UserChatItem>>>,
            query: String
        ) {
            // transformLatest cancels the closed-chat fetch for the previous sort order as soon as
            // a new order arrives, so only results for the newest order keep flowing.
            collector.emitAll(
                viewModel.sortOrder.transformLatest<String, Result<List<UserChatItem>>> { sortOrder ->
                    ClosedChatsFetcher(viewModel, query).invoke(this, sortOrder)
                }
            )
        }
    }

    private class ClosedChatsFetcher(
        private val viewModel: UserChatListViewModel,
        private val query: String
    ) {
        //--------------------------
        // 채팅방 리스트 가져오기 closed
        //--------------------------

        suspend operator fun invoke(
            collector: FlowCollector<Result<List<UserChatItem>>>,
            sortOrder: String
        ) {
            // Always asks for Closed chats. The selected query, chat list id and opened call state
            // are read from the view model each time a fetch starts.
            collector.emitAll(
                viewModel.toLoadStateFlowOf(
                    viewModel.userChatsOf(query, sortOrder, viewModel.selectedQuery, viewModel.chatListId, UserChatState.Closed, viewModel.openedCall)
                )
            )

        }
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

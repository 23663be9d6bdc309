/*
 * Builds the chat list's data streams out of small Flow and FlowCollector classes nested in the
 * view model. InitChatDataCoroutine starts two collectors in one scope, one for tag updates and
 * one for filter arguments. Both push the current filters-and-tags pair into one producer channel.
 * CombinedChatFlow re-filters each pair by state, filter type and query, and ResultFlow turns any
 * failure into a ChannelError. Other helpers follow only the newest sort order when fetching
 * closed chats, or re-emit the query on every socket-connected event.
 */
package app.userchat.list

import app.socket2.ConnectionState
import app.usecase2.GetSocketStateFlowUseCase
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class UserChatListViewModel {
    /**
     * Keeps the last known filters and tags as mutable state shared by its two inner collectors.
     * Each collector replaces only its own half, then sends the whole pair, so every send carries
     * the newest value of both.
     */
    private class InitChatDataCoroutine(
        private val viewModel: UserChatListViewModel,
        private val query: String,
        private val collector: ProducerScope<Pair<List<ChatFilter>, List<ChatTag>>>
    ) {
        /**
         * Both halves start empty, so the first send from either collector carries an empty list
         * for the other half until that source emits.
         */
        private var chatFilters: List<ChatFilter> = emptyList()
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
        private val flow: Flow<Pair<List<ChatFilter>, List<ChatTag>>>,
        private val viewModel: UserChatListViewModel,
        private val state: UserChatState,
        private val filter: UserChatFilterType,
        private val query: String,
    ): Flow<Pair<List<ChatFilter>, List<ChatTag>>> {
        override suspend fun collect(collector: FlowCollector<Pair<List<ChatFilter>, List<ChatTag>>>) {
            flow.collect(CombinedChatCollector(collector, viewModel, state, filter, query))
        }
    }

    private class CombinedChatCollector(
        private val collector: FlowCollector<Pair<List<ChatFilter>, List<ChatTag>>>,
        private val viewModel: UserChatListViewModel,
        private val state: UserChatState,
        private val filter: UserChatFilterType,
        private val query: String,
    ): FlowCollector<Pair<List<ChatFilter>, List<ChatTag>>> {
        /**
         * Only the filter list goes through filterChats with this flow's state, filter type and
         * query. The tag list passes through unchanged.
         */
        override suspend fun emit(value: Pair<List<ChatFilter>, List<ChatTag>>) {
            collector.emit(
                Pair(
                    viewModel.filterChats(value.first, state, filter, query),
                    value.second
                )
            )
        }
    }

    private class ResultFlow(
        private val flow: Flow<Result<List<UserChatItem>>>
    ): Flow<Result<List<UserChatItem>>>{
        override suspend fun collect(collector: FlowCollector<Result<List<UserChatItem>>>) {
            flow.collect(ResultWrapCollector(collector))
        }
    }

    private class ResultWrapCollector(
        private val collector: FlowCollector<Result<List<UserChatItem>>>
    ): FlowCollector<Result<List<UserChatItem>>> {
        override suspend fun emit(value: Result<List<UserChatItem>>) {
            // A failed result is re-emitted as a failure holding ChannelError.newInstance of the
            // original exception. A successful result is emitted as it is.
            value.exceptionOrNull()?.let {
                collector.emit(Result.failure(ChannelError.newInstance(it)))
            } ?: collector.emit(value)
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
                viewModel.getSortOrder().transformLatest<String, Result<List<UserChatItem>>> { sortOrder ->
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
                    viewModel.userChatsOf(query, sortOrder, viewModel.selectedQueryOf(), viewModel.chatListIdOf, UserChatState.Closed, viewModel.openedCallStateOf)
                )
            )

        }
    }

    private class ChatListFlatMapLatest(
        private val getSocketStateFlowUseCase: GetSocketStateFlowUseCase
    ) {
        suspend operator fun invoke(
            collector: FlowCollector<String>,
            query: String
        ) {
            // Every socket-connected event from the use case becomes one emission of the same
            // query string.
            collector.emitAll(ChatFlowMapper(getSocketStateFlowUseCase(query), query))
        }
    }

    private class ChatFlowMapper(
        private val flow: Flow<ConnectionState.SocketConnectedEvent>,
        private val query: String
    ): Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ChatMapCollector(collector, query))
        }
    }

    private class ChatMapCollector(
        private val collector: FlowCollector<String>,
        private val query: String
    ): FlowCollector<ConnectionState.SocketConnectedEvent> {
        override suspend fun emit(value: ConnectionState.SocketConnectedEvent) {
            // The event's contents are ignored. Only its arrival matters.
            collector.emit(query)
        }
    }
}

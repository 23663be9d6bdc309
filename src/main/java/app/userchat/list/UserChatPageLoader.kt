/*
 * Drives paging for one chat state. States from the shared flow are filtered to userState and
 * gated on the nextPage cursor, and each state that passes makes UserChatPageCollector fetch and
 * append one page. The gate and the collector share the same Ref holders, so the gate sees each
 * cursor update.
 */
package app.userchat.list

import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.takeWhile

class UserChatPageLoader(
    private val flow: SharedFlow<UserChatState>,
    private val userState: UserChatState,
    private val nextPage: Ref.ObjectRef<String?>,
    private val viewModel: UserChatListViewModel,
    private val key: String,
    private val filter: UserChatFilterType,
    private val tag: String,
    private val query: String,
    private val userChats: Ref.ObjectRef<List<UserChatItem>>,
    private val stateFlow: ProducerScope<Pair<List<UserChatItem>, List<ChatTag>>>,
    private val chatTags: Ref.ObjectRef<List<ChatTag>>
) {
    suspend fun load() {
        val hasNextPage = HasNextPageCheck(nextPage)
        // The cursor is checked before each matching state. If it is null from the start, the
        // first matching state ends collection without a fetch.
        val stateFiltered = UserChatStateFlow(flow, userState)
            .takeWhile { state -> hasNextPage.invoke(state) }
        // A SharedFlow never completes, so load returns only when the gate closes or the coroutine
        // is cancelled.
        stateFiltered.collect(
            UserChatPageCollector(
                viewModel = viewModel,
                key = key,
                filter = filter,
                tag = tag,
                query = query,
                userState = userState,
                nextPage = nextPage,
                userChats = userChats,
                stateFlow = stateFlow,
                chatTags = chatTags
            )
        )
    }
}

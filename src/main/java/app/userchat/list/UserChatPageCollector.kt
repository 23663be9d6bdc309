/*
 * Collects paging triggers: each emitted state fetches the page at the shared nextPage cursor,
 * appends its mapped items to the shared userChats list, advances the cursor and sends both lists
 * through the producer scope.
 */
package app.userchat.list

import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class UserChatPageCollector(
    private val viewModel: UserChatListViewModel,
    private val key: String,
    private val filter: UserChatFilterType,
    private val tag: String,
    private val query: String,
    private val userState: UserChatState,
    private val nextPage: Ref.ObjectRef<String?>,
    private val userChats: Ref.ObjectRef<List<UserChatItem>>,
    private val stateFlow: ProducerScope<Pair<List<UserChatItem>, List<ChatTag>>>,
    private val chatTags: Ref.ObjectRef<List<ChatTag>>
) : FlowCollector<UserChatState> {

    override suspend fun emit(value: UserChatState) {
        collectState(value)
    }

    /**
     * Fetches the next page for [userState], appends it and sends the updated lists.
     */
    suspend fun collectState(state: UserChatState) {
        // The request always uses userState and the current cursor, so the emitted state only
        // triggers the fetch.
        val response = viewModel.fetchUserChats(
            key = key,
            filter = filter,
            tag = tag,
            query = query,
            state = userState,
            page = nextPage.element
        )
        userChats.element = userChats.element + UserChatResponseMapper.toUserChats(response)
        // A null next makes the loader's takeWhile stop at the following matching emission, so no
        // further page is requested.
        nextPage.element = response.next
        // send suspends while the channel cannot accept the pair.
        stateFlow.send(userChats.element to chatTags.element)
    }
}

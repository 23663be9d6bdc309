/*
 * Hands the view model's socket event flow to a ChatPageCollector built from this object's key,
 * shared list holders and producer scope, so fetch suspends for as long as that collection runs.
 */
package app.userchat.list

import io.channel.desk.android.domain.model.ChatTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class UserChatFetchCoroutine(
    private val viewModel: UserChatListViewModel,
    private val key: String,
    private val userChats: Ref.ObjectRef<List<UserChatItem>>,
    private val chatTags: Ref.ObjectRef<List<ChatTag>>,
    private val stateFlow: ProducerScope<Pair<List<UserChatItem>, List<ChatTag>>>
) {
    suspend fun fetch() {
        // Each call builds a new collector, but it gets the same Ref holders, so list contents
        // carry over between calls.
        viewModel.socketEventsOf().collect(
            ChatPageCollector(
                viewModel = viewModel,
                key = key,
                userChats = userChats,
                chatTags = chatTags,
                stateFlow = stateFlow
            )
        )
    }
}

/*
 * For a search keyword, loads the fixed channel's chats in the Missed state and forwards their
 * load-state results to the given collector. The filter, chat list id and opened-call state are
 * read from the view model at each call.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * [UserChatState.Missed] 상태의 유저챗 목록을 로딩하여 [collector] 로 방출하는 람다
 */
internal class MissedUserChatsLambda(
    private val viewModel: UserChatListViewModel,
    private val channelId: String,
) : suspend (FlowCollector<Result<List<UserChatItemState>>>, String) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Result<List<UserChatItemState>>>,
        keyword: String
    ) {
        // emitAll suspends until the loading flow completes, so invoke returns only after every
        // result has been forwarded.
        collector.emitAll(
            viewModel.toLoadStateFlowOf(
                viewModel.userChatsWithStateOf(
                    channelId = channelId,
                    keyword = keyword,
                    filter = viewModel.selectedQueryOf(),
                    chatListId = viewModel.chatListIdOf(),
                    userChatState = UserChatState.Missed,
                    openedCallState = viewModel.openedCallStateOf(),
                )
            )
        )
    }
}

/*
 * Loads the fixed channel's chats in the Opened state for a keyword and flag pair, and forwards
 * the load-state results to the collector. The flag lets the caller replace the view model's
 * selected filter with OpenedCall.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * [UserChatState.Opened] 상태의 유저챗 목록을 로딩하여 [collector] 로 방출하는 람다
 *
 * [Pair.second] 가 true 이면 [UserChatFilterType.OpenedCall] 필터를 사용합니다.
 */
internal class OpenedUserChatsLambda(
    private val viewModel: UserChatListViewModel,
    private val channelId: String
) : suspend (FlowCollector<Result<List<UserChatItemState>>>, Pair<String, Boolean>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Result<List<UserChatItemState>>>,
        searchResult: Pair<String, Boolean>
    ) {
        val keyword = searchResult.first
        // For example, ("abc", true) searches "abc" with the OpenedCall filter whatever is
        // selected, while ("abc", false) uses the selected query.
        val filter = if (searchResult.second) {
            UserChatFilterType.OpenedCall
        } else {
            viewModel.selectedQueryOf()
        }

        // emitAll returns only once the loading flow completes.
        collector.emitAll(
            viewModel.toLoadStateFlowOf(
                viewModel.userChatsWithStateOf(
                    channelId = channelId,
                    keyword = keyword,
                    filter = filter,
                    chatListId = viewModel.chatListIdOf(),
                    userChatState = UserChatState.Opened,
                    openedCallState = viewModel.openedCallStateOf(),
                )
            )
        )
    }
}

/*
 * Builds a MobiusConfig for one chat page and re-emits it to the given collector whenever any of
 * three view model flows changes. The config is computed once, from the page's channel id, chat
 * type and chat id, with both callbacks set to null. The combined flow decides only when that same
 * config is emitted again.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import app.composer.MobiusConfig
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

private class ChatFlatMapLatestContinuation(
    private val viewModel: DirectChatViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<MobiusConfig>,
        chatState: ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage
    ) {

        val mobiusConfig: MobiusConfig = viewModel.mobiusConfigUseCase(
            channelId = chatState.chatBundle.chat.channelId,
            chatType = chatState.chatBundle.chat.chatType,
            chatId = chatState.chatBundle.chat.chatId,
            onSend = null,
            onNavigateToQuest = null
        )

        // combine emits nothing until all three sources have produced a value; filterNotNull drops
        // null requests, so those never count. After that, every emission from any source yields
        // the same captured config, and the request, composer state and error values are ignored.
        val flow = combine(
            viewModel.directChatRequestUseCase().filterNotNull().flatMapLatest { flowOf(it) },
            viewModel.composerStateFlow.mapLatest { mobiusConfig },
            viewModel.errorMessageFlow()
        ) { request, composerState, errorMessage -> mobiusConfig }

        collector.emitAll(flow)
    }

}

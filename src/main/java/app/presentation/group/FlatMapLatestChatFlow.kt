/*
 * Builds the combined state stream for one chat page. A config is generated once from the page's
 * chat, and then three view model sources are merged and reduced against that config.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class FlatMapLatestChatFlow(
    private val viewModel: GroupViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage,
    ) {
        val chat = page.chatBundle.chat
        val config = viewModel.generateMobiusConfigUseCase(
            chat.channelId,
            chat.chatType,
            chat.chatId,
            threadId = null,
            parentMessageId = null,
        )
        // combine waits until each source has produced a value, then re-runs MobiusConfigReducer
        // on the latest values whenever any source changes. distinctUntilChanged stops a repeated
        // group request from restarting the flatMapLatest inner flow.
        val flow = combine(
            viewModel.groupRequestUseCase.distinctUntilChanged().flatMapLatest(MobiusConfigFlatMapLatest(viewModel)),
            viewModel.chatMetaFlow.mapLatest(MobiusConfigEmitter(config)),
            viewModel.editModeDataFlow,
            MobiusConfigReducer(config),
        )
        collector.emitAll(flow)
    }
}

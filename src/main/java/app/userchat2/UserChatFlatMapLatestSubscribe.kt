/*
 * Builds the composer stream for a user chat page. It first derives one configuration from the
 * chat's ids, medium fields and inbox messaging info. It then merges four view model flows into
 * values made by MobiusConfigCombiner. The onStart seeds give mobius state and composer events a
 * first value at once, because combine emits only after every source has emitted.
 */
package app.userchat2

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import app.composer.MobiusMediumInfo
import app.composer.MobiusWritingType
import kotlinx.coroutines.flow.filterNotNull

internal class UserChatFlatMapLatestSubscribe(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        val chatBundle = page.chatBundle
        val chat = chatBundle.chat
        val inboxMessagingInfo = chatBundle.inboxMessagingInfo
        // The config is computed once per page and shared by the seed emitter and the combiner.
        // The chat type is fixed to UserChat and the fourth argument is always null here.
        val config =
            viewModel.emailSender.invoke(
                chat.channelId,
                ChatType.UserChat,
                chat.chatId,
                null,
                chat.mediumType,
                MobiusMediumInfo(
                    chat.mediumType,
                    chat.mediumId,
                    chat.mediumKey,
                    chat.mediumTopicKey,
                    chat.mediumTopicLabels,
                    chat.userId,
                ),
                MobiusWritingType.of(inboxMessagingInfo),
            )
        // transformLatest cancels the composer work for an older input when a newer one arrives,
        // so combine sees only the latest input's result.
        val flow =
            combine(
                viewModel.composerInputFlow().filterNotNull().transformLatest { value ->
                    UserChatFlatMapLatestComposer(viewModel, page).invoke(this, value)
                },
                viewModel.mobiusStateFlow.onStart { MobiusConfigEmitter(config).invoke(this) },
                viewModel.composerEventFlow.onStart { ComposerEventStartEmitter().invoke(this) },
                viewModel.composerStateFlow,
            ) { input, mobiusState, composerEvent, composerState ->
                MobiusConfigCombiner(config).invoke(input, mobiusState, composerEvent, composerState)
            }
        collector.emitAll(flow)
    }
}

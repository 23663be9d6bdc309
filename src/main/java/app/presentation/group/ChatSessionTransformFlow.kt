/*
 * Turns a stream of chat ids into chat sessions by handing every upstream id to
 * ChatSessionTransformCollector, which streams sessions for that id through SessionByChatFlow.
 */
package app.presentation.group

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatSessionTransformFlow(
    private val upstream: Flow<String>,
    private val viewModel: GroupViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ChatSession>) {
        upstream.collect(
            ChatSessionTransformCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}

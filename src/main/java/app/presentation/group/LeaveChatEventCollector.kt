/*
 * Runs a permission check for each distinct group visibility and sends the results on the sink.
 */
package app.presentation.group

import app.group.ChatKey
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class LeaveChatEventCollector(
    private val viewModel: GroupViewModel,
    private val sink: SendChannel<Permission.Action?>,
    private val chatKey: ChatKey
) {
    suspend operator fun invoke() {
        // Equal repeated values are skipped, and collectLatest cancels a check still running when
        // a new visibility arrives; that cancellation is rethrown, so no fallback request is sent.
        viewModel.groupVisibilityFlow
            .distinctUntilChanged()
            .collectLatest(
                LeaveChatPermissionCheck(
                    sink = sink,
                    viewModel = viewModel,
                    chatKey = chatKey
                )::invoke
            )
    }
}

/*
 * Adapts a stream of optional edit mode data into a stream of optional message ids.
 */
package app.presentation.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatIdOptionalFlow(
    private val upstream: Flow<GroupViewModel.EditModeData?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ChatIdOptionalFlowCollector(collector))
    }
}

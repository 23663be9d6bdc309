/*
 * Wraps an upstream flow of attachment upload states so that each collection passes on only the
 * states for the handler's current chat.
 */
package draritia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.AttachmentUploadState

class ChatIdFilterFlow(
    private val upstream: Flow<AttachmentUploadState>,
    private val handler: MobiusApiHandler
) : Flow<AttachmentUploadState> {
    override suspend fun collect(collector: FlowCollector<AttachmentUploadState>) {
        upstream.collect(ChatIdFilterCollector(collector, handler))
    }
}

/*
 * Collector that passes a value downstream only when its chatId equals handler.getChatId2(), which
 * is read again on every emission.
 */
package draritia

import kotlinx.coroutines.flow.FlowCollector
import repository.AttachmentUploadState

class ChatIdFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val handler: MobiusApiHandler
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as AttachmentUploadState).chatId == handler.getChatId2()) {
            downstream.emit(value)
        }
    }
}

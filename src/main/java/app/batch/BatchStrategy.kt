/*
 * Declares what a batch strategy provides: whether it accepts an event, batch start and end hooks,
 * reset, a snapshot, and a link to a next strategy.
 */
package app.batch

import app.event.BatchEvent
import app.event.BatchEventType

internal interface BatchStrategy {
    fun accepts(event: BatchEvent, batchMetadata: ByteArray?, eventType: BatchEventType): kotlin.Boolean
    fun onBatchStart(batchId: String)
    fun onBatchEnd(batchId: String)
    fun reset()
    fun getSnapshot(): Snapshot?
    fun setNext(targetStrategy: BatchStrategy)

    interface Listener {
    }

    class Snapshot {
    }
}

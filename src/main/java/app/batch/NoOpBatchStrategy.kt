/*
 * Does nothing for every hook: it accepts no event, keeps no next strategy and returns no
 * snapshot, so it can fill a strategy slot without effect.
 */
package app.batch

import app.event.BatchEvent
import app.event.BatchEventType

internal class NoOpBatchStrategy : BatchStrategy {
    override fun accepts(event: BatchEvent, batchMetadata: ByteArray?, eventType: BatchEventType): kotlin.Boolean = false
    override fun onBatchStart(batchId: String) { }
    override fun onBatchEnd(batchId: String) { }
    override fun setNext(targetStrategy: BatchStrategy) { }
    override fun reset() { }
    override fun getSnapshot(): BatchStrategy.Snapshot? = null
}

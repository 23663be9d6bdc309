/*
 * Implements BatchFileListener with empty callbacks, for use where batch closes and removals need
 * no reaction.
 */
package batch

import java.io.File

class NoOpBatchFileListener : BatchFileListener {
    override fun onBatchClosed(batchFile: File, batchMetadata: BatchClosedMetadata) {
        // No-op
    }

    override fun onBatchRemoved(
        batchFile: File,
        removalReason: BatchRemovalReason,
        numPendingBatches: Int
    ) {
        // No-op
    }
}

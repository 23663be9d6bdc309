package batch

import java.io.File

/** Listener interface with callbacks for file-batch processing. */
interface BatchFileListener {

    /**
     * Called when a file batch has been closed and is, thus, no longer accepting events.
     */
    fun onBatchClosed(
        batchFile: File,
        batchMetadata: BatchClosedMetadata
    )

    /**
     * Called when the file associated with an event batch was removed.
     *
     * @param batchFile the file of the event batch that was removed.
     * @param removalReason the reason for which the file was removed.
     * @param numPendingBatches the number of batches still pending.
     */
    fun onBatchRemoved(
        batchFile: File,
        removalReason: BatchRemovalReason,
        numPendingBatches: Int
    )
}

package batch

/**
 * Metadata of a batch file that is no longer accepting writes.
 *
 * @property lastTimeWasUsedInMs the timestamp, in milliseconds, when the batch was last used.
 * @property eventsCount the number of events inside the batch.
 */
data class BatchClosedMetadata(
    val lastTimeWasUsedInMs: Long,
    val eventsCount: Long
)

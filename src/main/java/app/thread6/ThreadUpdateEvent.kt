/*
 * Sealed set of two events, each carrying a nullable thread id.
 */
package app.thread6

sealed interface ThreadUpdateEvent {
    data class UpdateApiThreadExists(
        val threadId: String?,
    ) : ThreadUpdateEvent

    data class UpdateBundleThreadExists(
        val threadId: String?,
    ) : ThreadUpdateEvent
}

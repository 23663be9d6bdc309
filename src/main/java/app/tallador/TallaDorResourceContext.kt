/*
 * Inputs a ResourceFilter needs: resource id, event time in nanoseconds and a nullable view
 * creation time.
 */
package app.tallador

internal data class TallaDorResourceContext(
    val resourceId: String,
    val eventCreatedAtNanos: Long,
    val viewCreatedTimestamp: Long?,
)

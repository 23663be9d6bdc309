/*
 * Call result state that keeps the call request entry that produced it.
 */
package app.meet.request

internal data class AlreadyOnMeeting internal constructor(
    val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}

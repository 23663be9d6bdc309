/*
 * ObroDexResult variant that carries only the original request entry.
 */
package app.meet.request

data class ResumeAlreadyOnMeeting(
    val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}

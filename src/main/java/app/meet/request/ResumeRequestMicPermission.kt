/*
 * ObroDexResult variant wrapping the request entry alone, with no extra data.
 */
package app.meet.request

data class ResumeRequestMicPermission(
    val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}

/*
 * ObroDexResult variant wrapping the request entry alone, with no extra data.
 */
package app.meet.request

data class ResumeRequestMicPermission(
    override val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult

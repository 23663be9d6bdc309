/*
 * Another ObroDexResult variant holding just the request entry, nothing more.
 */
package app.meet.request

data class ResumeBlockedUserExists(
    val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
